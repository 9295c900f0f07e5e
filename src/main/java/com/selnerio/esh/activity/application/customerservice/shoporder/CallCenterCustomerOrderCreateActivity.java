/*
 * Collects a call-center customer order on one form and posts it to the server. Each clickable row
 * in onViewClicked starts a picker activity with its own request code, and onActivityResult fills
 * the matching fields from the returned extras. Shared fields carry state between the handlers:
 * the customer's dialing code decides the domestic or foreign path for area, address and phone,
 * and the goods list and price fields feed the totals. On submit, the validated values are copied
 * into orderBean and posted. The adapter must exist (set up in initView) before addListneer
 * attaches its callbacks.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseAddressActivity;
import com.selnerio.esh.activity.common.ChooseContactActivity;
import com.selnerio.esh.activity.common.ChooseCustomerActivity;
import com.selnerio.esh.activity.common.SelectCicyInfoDialogActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderCreateGoodsAdapter;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterGoodsRightBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderCreateBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderCreateInvoiceBean;
import com.selnerio.esh.domain.common.ContractsInfo;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.MapGeoResultInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.citypicker.model.DistrictInfo;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterCustomerOrderCreateActivity extends BaseAnnotationActivity {

    /**
     * Request code for the map address picker, matched in onActivityResult.
     */
    private final int addressRequestCode = 0x1007;
    TextView tv_customer;
    TextView tv_contact;
    Button btn;
    TextView tv_dial;
    private String customerId = "";
    private String customerName = "";
    private String contactId = "";
    private String contactName = "";
    private CallCenterOrderCreateGoodsAdapter goodsAdapter;
    /**
     * Request code for the province/city/district picker, only started for the default dialing
     * code.
     */
    private final int districtRequestCode = 0x1008;
    /**
     * Area picked so far, filled from the picker, the customer's "-"-separated area or the map
     * result, and passed back into the picker so it opens at the current choice.
     */
    private DistrictInfo districtInfo;
    private final String defaultDialCode = "+86";
    /**
     * Dialing code of the selected customer; it falls back to the default whenever the customer
     * has none, and every domestic/foreign branch compares against the default.
     */
    private String dial = defaultDialCode;
    private MapGeoResultInfo geoResult;
    EditText et_phone;
    EditText et_address;
    EditText et_remark;
    EditText et_price;
    TextView tvConstractArea;
    /**
     * Order type key sent with the order and to the goods picker; it starts at "1", matching the
     * option that initData marks checked.
     */
    private String orderType = "1";
    TitleLayout tl;
    TextView tv_price_goods;
    TextView tv_price_should;
    TextView tv_type;
    ExpendListView lv_goods;
    private List<KeyValueBean> typeOptions = new ArrayList<>();
    /**
     * Position tapped in the type dialog, or -1 while nothing has been tapped since the dialog
     * opened.
     */
    private int selectedIndex = -1;
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter dialogAdapter;
    private List<CallCenterGoodsRightBean.ResultValueBean> goodsList = new ArrayList<>();
    private ContractsInfo.ResultValueEntity contract;
    private CallCenterOrderCreateBean orderBean = new CallCenterOrderCreateBean();
    private CallCenterOrderCreateInvoiceBean invoiceBean = new CallCenterOrderCreateInvoiceBean();
    TextView tv_is_propety;

    /**
     * Sum of price times count over the chosen goods, recomputed in full by calculateGoodsTotal.
     */
    private float goodsTotal = 0;
    private float discount = 0;
    /**
     * Goods total minus discount as a decimal string, which is also what the payable-amount view
     * shows.
     */
    private String chargeAmount = "0";
    private int invoiceState = 0;//是否开具发票0(否)、1(是)

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_order_create;
    }

    @Override
    public void addListneer() {
        // Every change the adapter reports recomputes the totals from the full list it passes, so
        // this relies on goodsAdapter having been created in initView first.
        goodsAdapter.setOnServiceAddClickListener(new CallCenterOrderCreateGoodsAdapter.onServiceAddClickListener() {
            @Override
            public void onServiceAddClick(List<CallCenterGoodsRightBean.ResultValueBean> list) {
                calculateGoodsTotal(list);
            }
        });
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s.toString())&&!s.toString().equals("0")){
                        discount=Float.valueOf(s.toString());
                        // A discount equal to or above the total is rejected and reset. Writing
                        // "0" into the field fires this watcher again, and that pass takes the
                        // else branch and shows the plain goods total.
                        if (discount>=goodsTotal){
                            showToast("优惠金额必须小于商品金额");
                            discount=0;
                            et_price.setText("0");
                        }
                        // Both floats go through their string forms into BigDecimal so the
                        // subtraction does not add float noise: a total of 25.0 and a discount of
                        // 5.0 give "20.0".
                        BigDecimal bigDecimal1 = new BigDecimal("" + goodsTotal);
                        BigDecimal bigDecimal2 = new BigDecimal("" + discount);
                        chargeAmount=""+bigDecimal1.subtract(bigDecimal2);
                        tv_price_should.setText(chargeAmount+"");
                    }else {
                        discount=0;
                        tv_price_should.setText(goodsTotal+"");
                    }
                } catch (Exception e) {
                    discount=0;
                    tv_price_should.setText(goodsTotal+"");
                }
            }
        });
    }
    @Override
    public void initData() {
        // Builds the three type options with the first one checked, matching the starting
        // orderType.
        fillTypeOptions("1");
    }

    @Override
    public void initView() {
        // The title bar's close action returns to MainActivity with fragment_type 3 instead of
        // only finishing this screen.
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // The adapter is created here, and addListneer registers on it, so that method depends on
        // this one having run.
        goodsAdapter = new CallCenterOrderCreateGoodsAdapter(this);
        lv_goods.setAdapter(goodsAdapter);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Map picker result. The area text follows the dialing code and the map's countryCode, and
        // the address text follows countryCode alone.
        if (requestCode == addressRequestCode && resultCode == Activity.RESULT_OK) {// 地址选择
            MapGeoResultInfo geoData = (MapGeoResultInfo) data.getParcelableExtra("Data");
            geoResult = geoData;
            // Copies province, city, district and description into districtInfo before the null
            // check that follows.
            setDistrictFromGeo(geoResult);

            if (geoData != null) {
                // For a foreign customer, the area text is cleared, because the area picker is
                // only offered for the default code.
                if (!TextUtils.isEmpty(dial) && !defaultDialCode.equals(dial)) {
                    tvConstractArea.setText("");// 清空地址选择
                } else {
                    // 设置 tvConstractArea 的文本
                    MapGeoResultInfo.AddressComponent addressDetail = geoData.getAddressDetail();
                    // A countryCode of 0 takes the "province-city-district" form, the same format
                    // that the customer branch splits on "-".
                    if (addressDetail != null && addressDetail.countryCode == 0) {
                        String areadata = addressDetail.province + "-" + addressDetail.city + "-" + addressDetail.district;
                        tvConstractArea.setText(areadata);
                    }
                }
                // 处理 countryCode 为 0 的情况
                if (geoData.getAddressDetail().countryCode == 0) {
                    et_address.setText(geoData.getSematicDescription());
                    if (!TextUtils.isEmpty(geoData.getSematicDescription())) {
                        et_address.setSelection(geoData.getSematicDescription().length());
                    }
                } else {
                    tvConstractArea.setText("");
                    MapGeoResultInfo.AddressComponent addressDetail = geoData.getAddressDetail();
                    if (addressDetail != null) {
                        String data2 = addressDetail.province + " " + addressDetail.city + " " + addressDetail.district + " " + geoData.getSematicDescription();
                        et_address.setText(data2);
                    } else {
                        et_address.setText(geoData.getSematicDescription());
                    }
                }
            }

        } else if (requestCode == districtRequestCode && resultCode == Activity.RESULT_OK) {// 区镇街道
            // The area picker returns both the structured district and its display string.
            districtInfo = (DistrictInfo) data.getParcelableExtra("districtInfoFlag");
            String area = data.getStringExtra("Data");
            tvConstractArea.setText(area);
            // A hand-picked area drops the location held by any earlier map result.
            if (geoResult != null) {
                geoResult.setLocation(null);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4371) {
            if (data != null) {
                CustomerInfo.CustomerMessage customerMessage = (CustomerInfo.CustomerMessage) data.getParcelableExtra("Data");
                customerId = customerMessage.getID();
                customerName = customerMessage.getName();
                // The customer's dial code is kept, and an empty one is replaced by the default so
                // that later comparisons treat it as domestic.
                dial = customerMessage.getDial();
                if (TextUtils.isEmpty(dial)) {
                    dial = defaultDialCode;
                }
                tv_customer.setText(customerName);
                tv_dial.setText(customerMessage.getDial());
                tv_contact.setText(customerMessage.getContact());
                et_phone.setText(customerMessage.getTelephone());
                contactId = customerMessage.getContactID();
                contactName = customerMessage.getContact();
                // Only domestic customers fill area and address. The area string is split on "-"
                // into up to three district parts.
                if (defaultDialCode.equals(dial)) {//如果是国内
                    tvConstractArea.setText(customerMessage.getArea());
                    et_address.setText(customerMessage.getAddress());
                    setDistrictParts(customerMessage.getArea().split("-"));
                } else {
                    //否则国外
                    tvConstractArea.setText("");
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4627) {
            if (data != null) {
                goodsList = (List<CallCenterGoodsRightBean.ResultValueBean>) data.getSerializableExtra("Data");
                goodsAdapter.setData(goodsList);
            }
        } else if (requestCode == 1006 && resultCode == Activity.RESULT_OK && data != null) {
            contract = (ContractsInfo.ResultValueEntity) data.getParcelableExtra("Data");
            if (contract != null) {
                contactName = contract.getName();
                contactId = contract.getID();
                tv_contact.setText(contactName);
                fillContractInfo();
            }
        }else if (requestCode==4614&&resultCode==RESULT_OK){
            String state = data.getStringExtra("state");
            String content = data.getStringExtra("content");
            invoiceBean = (CallCenterOrderCreateInvoiceBean) data.getSerializableExtra("data");
            // State 0 shows the "no" label. Any other value shows the returned summary and
            // attaches the invoice to the order.
            invoiceState=Integer.valueOf(state);
            if (invoiceState==0){
                tv_is_propety.setText("否");
            }else {
                tv_is_propety.setText(content);
                orderBean.setInvoice(invoiceBean);
            }
        }
    }

    /**
     * One click handler for all rows. Each row starts a picker whose request code is matched in
     * onActivityResult, and the submit button validates and posts.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer://客户
                Intent intent3 = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(intent3, 4371);
                break;
            case R.id.ll_contact:
                // Contacts are listed per customer, so a customer must be chosen first.
                if (TextUtils.isEmpty(customerId)){
                    showToast(R.string.input_pleace_select_customer);
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putExtra(ChooseContactActivity.KEY_CUSTOMER_ID, customerId);
                // The current contact and dialing code are passed so the picker can show them.
                intent2.putExtra(ChooseContactActivity.KEY_CONTACT, contract);
                intent2.putExtra(ChooseContactActivity.KEY_DIAL, dial);
                intent2.setClass(mContext, ChooseContactActivity.class);
                startActivityForResult(intent2, 1006);
                break;
            case R.id.ll_type:
                showKeyValueDialog(typeOptions, "类型");
                break;
            case R.id.ll_district:
                // The area picker only opens for the default dialing code; foreign customers get a
                // warning instead.
                if (defaultDialCode.equals(dial)) {
                    Intent intent = new Intent(CallCenterCustomerOrderCreateActivity.this, SelectCicyInfoDialogActivity.class);
                    intent.putExtra("districtInfoFlag", districtInfo);
                    startActivityForResult(intent, districtRequestCode);
                } else {
                    showToast(R.string.input_warn_information);
                }
                break;
            case R.id.ll_address:
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                startActivityForResult(intent1, addressRequestCode);
                break;
            case R.id.ll_goods:
                Intent intent4 = new Intent(this, CallCenterOrderGoodsChooseServiceActivity.class);
                // The picker receives the current type and the goods already chosen.
                intent4.putExtra("type", orderType);
                intent4.putExtra("checkList", (Serializable) goodsList);
                startActivityForResult(intent4, 4627);
                break;
            case R.id.ll_invoice:
                Intent intent5 = new Intent(this, CallCenterCustomerOrderCreateChooseInvoiceActivity.class);
                intent5.putExtra("data", invoiceBean);
                // The current invoice and state are sent back in so the picker reopens with them.
                intent5.putExtra("state", "" + invoiceState);
                intent5.putExtra("customerId", customerId);
                startActivityForResult(intent5, 4614);
                break;
            case R.id.btn:
                // Checks run in order — customer, contact, phone, goods — and the first failure
                // shows a toast and stops.
                if (TextUtils.isEmpty(tv_customer.getText().toString())) {
                    showToast("请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(tv_contact.getText().toString())){
                    showToast("请选择联系人");
                    return;
                }
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showToast(R.string.input_warn_phone);
                    return;
                } else {
                    String phone = et_phone.getText().toString();
                    // 国外号码与国内号码使用不同的格式校验
                    if (!TextUtils.isEmpty(dial) && !defaultDialCode.equals(dial) && !CommonUtil.isDigitsOrDashes(phone)) {
                        Toast.makeText(this, R.string.input_correct_tel_number, Toast.LENGTH_SHORT).show();
                        return;
                    } else if ((TextUtils.isEmpty(dial) || defaultDialCode.equals(dial)) && !CommonUtil.isMobilePhone(phone)) {
                        Toast.makeText(this, R.string.input_correct_tel_number, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (goodsList.isEmpty()) {
                    showToast("请选择商品");
                    return;
                }
                // Space, network and creator IDs come from the stored preferences, and the rest
                // comes from the form's current state.
                orderBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                orderBean.setServiceNetworkID(getPreferences().getServiceNetworkId());
                orderBean.setCreateID(getPreferences().getUserId());
                orderBean.setCustomerID(customerId);
                orderBean.setContactID(contactId);
                orderBean.setContactName(contactName);
                orderBean.setContactTelephone(et_phone.getText().toString());
                orderBean.setArea(tvConstractArea.getText().toString());
                orderBean.setAddress(et_address.getText().toString());
                orderBean.setType(orderType);
                orderBean.setDetails(goodsList);
                // The amounts are read back from the displayed text, so they are whatever the last
                // calculation or discount edit wrote there.
                orderBean.setAmount(tv_price_goods.getText().toString());
                orderBean.setDiscountAmount(discount+"");
                orderBean.setChargeAmount(tv_price_should.getText().toString());
                orderBean.setInvoiceState(invoiceState);
                orderBean.setInvoice(invoiceBean);
                orderBean.setRemark(et_remark.getText().toString());
                submitOrder();
                break;
        }
    }

    //type:订单类型 1服务 2配件 3产品
    private void fillTypeOptions(String type) {
        // Clearing first lets this rebuild the list without duplicating options.
        typeOptions.clear();
        KeyValueBean kv1 = new KeyValueBean();
        kv1.setKey("1");
        kv1.setValue("服务");
        KeyValueBean kv2 = new KeyValueBean();
        kv2.setKey("2");
        kv2.setValue("配件");
        KeyValueBean kv3 = new KeyValueBean();
        kv3.setKey("3");
        kv3.setValue("产品");
        // The option whose key equals type is checked. For any other value, none of the three is
        // set checked here.
        if (type.equals("1")) {
            kv1.setChecked(true);
            kv2.setChecked(false);
            kv3.setChecked(false);
        } else if (type.equals("2")) {
            kv2.setChecked(true);
            kv1.setChecked(false);
            kv3.setChecked(false);
        } else if (type.equals("3")) {
            kv3.setChecked(true);
            kv1.setChecked(false);
            kv2.setChecked(false);
        }
        typeOptions.add(kv1);
        typeOptions.add(kv2);
        typeOptions.add(kv3);
    }


    private void submitOrder() {
        // The button stays disabled until onFinished, so a second tap cannot post the order twice
        // while the request runs.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.postJson(ConstantValue.createCustomerOrder, orderBean, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // ResultCode 0 means success and closes the screen. Any other code shows the
                    // server's ErrorMsg. A reply that fails to parse as JSON is only logged.
                    if (resultCode == 0) {
                        finish();
                        showToast("创建成功");
                    } else {
                        String msg = jsonObject.getString("ErrorMsg");
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                // Runs after either success or error, so the button and loading dialog are always
                // restored.
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    //选择联系人之后需要把地址，联系电话这些自动填好
    private void fillContractInfo() {
        // The contact's area, phone and address overwrite the ones filled from the customer.
        tvConstractArea.setText(contract.getArea());
        et_phone.setText(contract.getTelephone());
        et_address.setText(contract.getAddress());
    }

    private void calculateGoodsTotal(List<CallCenterGoodsRightBean.ResultValueBean> list) {
        // Resets the total and sums price times count across the whole list: price 12.5 with count
        // 2 plus 3.0 with count 1 gives 28.0. The current discount is then subtracted to give the
        // payable amount.
        goodsTotal = 0;
        for (int i = 0; i < list.size(); i++) {
            goodsTotal += (list.get(i).getPrice()) * (list.get(i).getCount());
        }
        tv_price_goods.setText(""+goodsTotal);
        if (discount>0&&discount>=goodsTotal){
            discount=0;
            et_price.setText("0");
        }
        BigDecimal bigDecimal1 = new BigDecimal("" + goodsTotal);
        BigDecimal bigDecimal2 = new BigDecimal("" + discount);
        chargeAmount=""+bigDecimal1.subtract(bigDecimal2);
        tv_price_should.setText(chargeAmount+"");
    }

    //设置区镇
    private void setDistrictParts(String[] parts) {
        // Creates the district holder on first use. The parts fill province, city and district in
        // order, and missing parts leave the earlier values in place.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (parts.length > 0) {
            districtInfo.setProvince(parts[0]);
        }
        if (parts.length > 1) {
            districtInfo.setCity(parts[1]);
        }
        if (parts.length > 2) {
            districtInfo.setDistrict(parts[2]);
        }
    }
    //从地图结果设置区镇街道
    private void setDistrictFromGeo(MapGeoResultInfo mapGeoResultInfo) {
        // The map result's address detail replaces the province, city and district, and its
        // description becomes the address.
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        districtInfo.setProvince(mapGeoResultInfo.getAddressDetail().getProvince());
        districtInfo.setCity(mapGeoResultInfo.getAddressDetail().getCity());
        districtInfo.setDistrict(mapGeoResultInfo.getAddressDetail().getDistrict());
        districtInfo.setAddress(mapGeoResultInfo.getSematicDescription());
    }

    private void showKeyValueDialog(List<KeyValueBean> options, String title) {
        // Each opening forgets any earlier tap, so confirming without a new tap leaves the type
        // unchanged.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        // show() runs before setContentView so the custom layout replaces the content the dialog
        // installs when it is first shown. The views are then looked up through the dialog's
        // window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.dialog_select_single_keyvalue);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tv_no_data = (TextView) dialog.getWindow().findViewById(R.id.tv_no_data);
        // An empty option list shows the no-data text instead of the list.
        if (options.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        lv.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming copies the tapped option's key into orderType and its label into the
                // type view, then moves the checked flag to that option.
                dismissDialog();
                if (selectedIndex != -1) {
                    orderType = options.get(selectedIndex).getKey();
                    tv_type.setText(options.get(selectedIndex).getValue());
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Resets the adapter's selection map, then marks only the tapped row, so one row
                // is highlighted at a time.
                dialogAdapter.initViewMap(options);
                dialogAdapter.getSelectedMap().put(i, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = i;
            }
        });
    }

    /**
     * Nulling the reference after dismissing stops a second call from dismissing the same dialog
     * again.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
