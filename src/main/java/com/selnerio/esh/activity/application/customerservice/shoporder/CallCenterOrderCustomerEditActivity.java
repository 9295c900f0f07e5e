/*
 * Edits the contact side of an existing work order: contact, phone, area, address and remark.
 * initData reads the order id and loads the detail. fillOrder copies it into the form and derives
 * district and geoResult from the "province-city-district" area string. The pickers for contact
 * (request 1006), map address and district report back through onActivityResult, which updates the
 * fields and that shared state. The btn case of onViewClicked validates the form and copies it
 * into orderDetail, and submitEdit posts the whole bean. countryCode starts as "+86" and nothing
 * in this class assigns it again, so the domestic branches are the ones taken.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseAddressActivity;
import com.selnerio.esh.activity.common.ChooseContactActivity;
import com.selnerio.esh.activity.common.SelectCicyInfoDialogActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;
import com.selnerio.esh.domain.common.ContractsInfo;
import com.selnerio.esh.domain.workorder.MapGeoResultInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.citypicker.model.DistrictInfo;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑客户
 */
public class CallCenterOrderCustomerEditActivity extends BaseAnnotationActivity {

    /**
     * These view fields are set by the companion view binder before they are used here.
     */
    TextView tv_customer;            //客户名称
    TextView tv_dial;
    TextView tv_contact;             //联系人
    EditText et_phone;               //联系电话
    EditText et_address;             //服务地址
    EditText et_remark;              //备注
    TextView   tvConstractArea;

    TitleLayout tl;
    Button      btn;

    /**
     * Filled only from the loaded order in fillOrder; while it is empty, both submitting and
     * opening the contact chooser stop with a toast.
     */
    private String customerId = "";                  //客户id
    /**
     * Edited in place and posted whole by submitEdit, so order fields that the form does not show
     * keep their loaded values.
     */
    private CallCenterOrderDetailBean.ResultValueBean orderDetail; //工单详情
    /**
     * The last contact picked; it is handed back to the contact chooser as EXTRA_CONTACT.
     */
    private ContractsInfo.ResultValueEntity contract;
    private String extraText = "";
    /**
     * Built from the order's area, the map result or the district picker, and passed to the
     * district picker under "districtInfoFlag".
     */
    private DistrictInfo district;


    private String orderId = "";    //工单id
    /**
     * contactId and contactName start from the order and are replaced only when a contact is
     * picked; on submit they are written as they are, while phone, area and address come from the
     * text fields.
     */
    private String contactId = "";  //联系人id
    private String contactName = ""; //联系人

    /**
     *  区县选择框类型+国家区号+服务地址
     */
    private final int districtRequestCode = 0x1008;
    private final String defaultCountryCode = "+86";
    private String countryCode = defaultCountryCode;
    /**
     * The three request codes in use are 0x1007 for the map address, 0x1008 for the district and
     * 1006 for the contact.
     */
    private final int addressRequestCode = 0x1007;
    /**
     * Either the last map result or one built from the order's area; a district picked by hand
     * clears its location.
     */
    private MapGeoResultInfo geoResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_order_customer_edit;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        loadOrderDetail();//查询工单
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity with fragment_type 1; this activity itself is not
                // finished here.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 1);
                startActivity(intent);
            }
        });
    }


    /**
     * 选择结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == addressRequestCode && resultCode == Activity.RESULT_OK) {
            MapGeoResultInfo result = data.getParcelableExtra("Data");
            this.geoResult =  result;
            // district is refreshed from the map result, including its semantic description as the
            // address, before the area text is touched.
            if (result != null) setDistrictFromGeo(geoResult);

            if (result != null) {
                //根据国家设置区县
                if (TextUtils.isEmpty(countryCode) || "+86".equals(countryCode)) {
                    String countryInfo;
                    MapGeoResultInfo.AddressComponent address = result.getAddressDetail();
                    if (address != null && address.countryCode == 0) {         //国内
                        countryInfo = address.province + "-" + address.city + "-" + address.district;
                        tvConstractArea.setText(countryInfo);
                    }
                } else {
                    tvConstractArea.setText("");
                }

                // For a domestic result the address field gets the semantic description, with the
                // cursor at its end. Otherwise the area is cleared and the address joins province,
                // city, district and description with spaces.
                if (result.getAddressDetail() != null && result.getAddressDetail().countryCode == 0) { //国内
                    et_address.setText(result.getSematicDescription());
                    if (!TextUtils.isEmpty(result.getSematicDescription())) {
                        et_address.setSelection(result.getSematicDescription().length());
                    }
                } else { //国外
                    tvConstractArea.setText("");
                    MapGeoResultInfo.AddressComponent address = result.getAddressDetail();
                    if (address != null) {
                        String countryName = address.province + " " + address.city + " " + address.district + " " + result.getSematicDescription();
                        et_address.setText(countryName);
                    } else {
                        et_address.setText(result.getSematicDescription());
                    }
                }

            }
        } else if (requestCode == districtRequestCode && resultCode == Activity.RESULT_OK) {

            // The district picker returns its DistrictInfo under "districtInfoFlag" and the
            // display text under "Data".
            district = data.getParcelableExtra("districtInfoFlag");
            String districtd = data.getStringExtra("Data");

            tvConstractArea.setText(districtd);
            // The location stored in geoResult is set to null, so the earlier map point is not
            // kept next to a hand-picked district.
            if(geoResult != null) geoResult.setLocation(null);
        }else if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {
            // A contact result with no data leaves all contact state as it was.
            if (data == null) return;
            ContractsInfo.ResultValueEntity contract = data.getParcelableExtra("Data");
            if (contract == null) return;
            contactId = contract.getID();
            contactName = contract.getName();
            this.contract = contract;
            if (this.contract != null) {
                fillContact();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Checks run in order (customer, contact, phone, phone format), and the first
                // failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(tv_contact.getText().toString())) {
                    showToast("请选择联系人");
                    return;
                }

                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showToast(R.string.input_customer_tel);
                    return;
                }
                String phone = this.et_phone.getText().toString();
                // The two country conditions are exact opposites, so exactly one phone check runs:
                // the foreign-number check for a non-empty code other than "+86", or the mobile
                // check otherwise.
                if (!TextUtils.isEmpty(countryCode) && !defaultCountryCode.equals(countryCode)) {//非国区
                    if (!CommonUtil.isDigitsOrDashes(phone)) {
                        Toast.makeText(this, R.string.input_correct_tel_number, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (TextUtils.isEmpty(countryCode) || defaultCountryCode.equals(countryCode)) {
                    if (!CommonUtil.isMobilePhone(phone)) {
                        Toast.makeText(this, R.string.input_correct_tel_number, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The form values are copied into the loaded order just before posting, and the
                // current user is recorded as the operator.
                orderDetail.setContactID(contactId);
                orderDetail.setContactName(contactName);
                orderDetail.setContactTelephone(et_phone.getText().toString());
                orderDetail.setArea(tvConstractArea.getText().toString());
                orderDetail.setAddress(et_address.getText().toString());
                orderDetail.setRemark(et_remark.getText().toString());
                orderDetail.setOperatorID(getPreferences().getUserId());   //操作人id
                submitEdit();
                break;
            case R.id.iv_choose_customer:
                // The customer is fixed for an existing order, so this control only shows a toast.
                showToast("客户不能编辑");
                break;
            case R.id.iv_choose_contact:
                // The contact chooser needs a customer id to list contacts, so it stays closed
                // until the order has loaded.
                if (TextUtils.isEmpty(customerId)) {
                    showToast(R.string.res_select_customer_first);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(ChooseContactActivity.EXTRA_CUSTOMER_ID, customerId);
                intent.putExtra(ChooseContactActivity.EXTRA_CONTACT, contract);
                intent.putExtra(ChooseContactActivity.EXTRA_COUNTRY_CODE, countryCode);
                intent.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(intent, 1006);


                break;
            case R.id.technicalMyAddressSelectFullImageView:

                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent1, addressRequestCode);

                break;
            case R.id.technicalMyAddressSelectDistrictImageView:
                // Only the "+86" country code opens the district picker; any other code gets a
                // toast instead.
                if(defaultCountryCode.equals(countryCode)){
                    Intent intent2 = new Intent(this, SelectCicyInfoDialogActivity.class);
                    intent2.putExtra("districtInfoFlag", district);
                    startActivityForResult(intent2, districtRequestCode);
                    break;
                }else {
                    showToast(R.string.res_not_area_info_select);
                }
                break;
        }
    }

    /**
     * 工单编辑提交
     */
    private void submitEdit() {
        // The button stays unclickable until onFinished, so only one edit request is in flight at
        // a time.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.editCustomerByCustomerOrderId, orderDetail, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                JSONObject submit = null;
                try {
                    submit = new JSONObject(s);
                    // ResultCode 0 closes the screen and shows a success toast; any other code
                    // shows the server's ErrorMsg. A reply that cannot be parsed is only logged,
                    // and onFinished still re-enables the button.
                    if (submit.getInt("ResultCode") == 0) {
                        finish();
                        showToast("成功");
                    } else {
                        showToast(submit.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 填充联系人信息
     *
     */
    private void fillContact() {
        // Picking a contact overwrites the area, phone and address fields with the contact's
        // values, replacing anything typed there.
        tv_contact.setText(contract.getName());
        tvConstractArea.setText(contract.getArea());
        et_phone.setText(contract.getTelephone());
        et_address.setText(contract.getAddress());
    }


    /**
     * 填充订单详情
     */
    private void fillOrder() {
        // Stores the ids and name as well as showing them, because the submit checks and the
        // contact chooser read these fields.
        customerId = orderDetail.getCustomerID();
        contactId = orderDetail.getContactID();
        contactName = orderDetail.getContactName();
        tv_customer.setText(orderDetail.getCustomerName());
        tv_contact.setText(orderDetail.getContactName());
        et_phone.setText(orderDetail.getContactTelephone());
        tvConstractArea.setText(orderDetail.getArea());
        et_address.setText(orderDetail.getAddress());
        et_remark.setText(orderDetail.getRemark());

        // Derives the district and geo state from the stored area, so the pickers have a starting
        // point before the user picks anything.
        ensureGeoFromArea(orderDetail.getArea());
    }

    private void loadOrderDetail() {
        HttpRequestUtils.get(ConstantValue.getEditCustomerByCustomerOrderId + orderId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                CallCenterOrderDetailBean detailBean = new Gson().fromJson(s, CallCenterOrderDetailBean.class);
                // On a non-zero code only the error message is shown; orderDetail and the form
                // stay as they were.
                if (detailBean.getResultCode() == 0) {
                    orderDetail = detailBean.getResultValue();
                    fillOrder();
                } else {
                    showToast(detailBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Sets only as many levels as there are parts. For example, ["A", "B"] sets province A and
     * city B and leaves any earlier district value untouched.
     */
    private void setDistrictParts(String[] parts) {
        if (district == null) {
            district = new DistrictInfo();
        }
        if (parts.length > 0) {
            district.setProvince(parts[0]);
        }
        if (parts.length > 1) {
            district.setCity(parts[1]);
        }
        if (parts.length > 2) {
            district.setDistrict(parts[2]);
        }
    }

    /**
     * An empty area changes nothing. Otherwise "A-B-C" splits into three parts, and district is
     * always updated from them.
     */
    private void ensureGeoFromArea(String area) {
        if (TextUtils.isEmpty(area)) {
            return;
        }
        String[] parts = area.split("-");
        setDistrictParts(parts);
        // geoResult is built from the parts only when none exists, so an address already picked on
        // the map is never replaced by the area text.
        if (geoResult == null) {
            geoResult = new MapGeoResultInfo();
            MapGeoResultInfo.AddressComponent address = geoResult.getAddressDetail();
            // A fresh MapGeoResultInfo may lack an address component, so one is created before the
            // parts are written into it.
            if (address == null) {
                address = new MapGeoResultInfo.AddressComponent();
            }
            if (parts.length > 0) {
                address.province = parts[0];
            }
            if (parts.length > 1) {
                address.city = parts[1];
            }
            if (parts.length > 2) {
                address.district = parts[2];
            }
            geoResult.setAddressDetail(address);
        }
    }

    /**
     * Overwrites the district fields from the map result, replacing any values set earlier
     * from the order's area; the three area levels are set only when it has an address component.
     */
    private void setDistrictFromGeo(MapGeoResultInfo result) {
        if (district == null) {
            district = new DistrictInfo();
        }
        MapGeoResultInfo.AddressComponent address = result.getAddressDetail();
        if (address != null) {
            district.setProvince(address.getProvince());
            district.setCity(address.getCity());
            district.setDistrict(address.getDistrict());
        }
        district.setAddress(result.getSematicDescription());
    }
}
