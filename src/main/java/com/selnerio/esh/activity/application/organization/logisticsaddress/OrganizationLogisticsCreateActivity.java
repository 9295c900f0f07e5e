/*
 * Form for creating or editing one delivery address, with contact name, phone, area and street
 * address. When the intent carries an "addressId", the stored address is fetched, and fillForm
 * copies it into the fields and splits its area text into a DistrictInfo; otherwise the form
 * starts empty. The area is picked in SelectCicyInfoDialogActivity, started with requestCode and
 * answered in onActivityResult. Submitting checks the fields in a fixed order, then posts them to
 * one of two endpoints chosen by whether the loaded address has an ID, and closes the screen when
 * the server returns result code 0.
 */
package com.selnerio.esh.activity.application.organization.logisticsaddress;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.SelectCicyInfoDialogActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.logisticsaddress.OrganizationLogisticsDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.citypicker.model.DistrictInfo;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 新建/编辑物流地址
 */

public class OrganizationLogisticsCreateActivity extends BaseAnnotationActivity {


    TextView et_name;
    EditText et_address;
    TextView et_phone;
    TextView tvConstractArea;
    TitleLayout tl;
    Button btn;

    /**
     * Kept between picks so the area picker opens on the last chosen or loaded district.
     */
    private DistrictInfo district; //读取和设置区域信息需要使用
    /**
     * Identifies the picker request in onActivityResult; the parameter of that method has the same
     * name, so the field must be read as this.requestCode.
     */
    private final int requestCode = 1008;
    private String addressId = "";//编辑物流地址信息的时候用到
    /**
     * Replaced by the fetched bean in edit mode; onViewClicked treats a null ID on it as "create"
     * and a non-null ID as "edit".
     */
    private OrganizationLogisticsDetailBean.ResultValueBean address = new OrganizationLogisticsDetailBean.ResultValueBean(); //编辑物流地址信息的时候使用



    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_logistics_create;
    }

    @Override
    public void initData() {
        addressId = getIntent().getStringExtra("addressId");
        // A missing or empty id means create mode.
        if (!TextUtils.isEmpty(addressId)) {
            loadAddressDetail();
            tl.setTitle("编辑地址");
        } else {
            // Create mode sends no request, so the loading dialog is hidden straight away.
            hideLoadingDialog();
            tl.setTitle("新建地址");
        }
    }


    @Override
    public void initView() {


        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });


    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored and the area shown stays as it was.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // The structured district is kept for the next picker launch, while the field shows
            // the separate "Data" text.
            district = data.getParcelableExtra("districtInfoFlag");
            String Data = data.getStringExtra("Data");
            tvConstractArea.setText(Data);

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The local address shadows the field, so the stored bean is reached through
                // this.address below.
                final String name = et_name.getText().toString();
                final String area = tvConstractArea.getText().toString();
                final String address = et_address.getText().toString();
                final String phone = et_phone.getText().toString();
                // Checks run in order: name, phone present, phone format, area, street address;
                // the first failure shows a toast and returns before anything is sent.
                if (TextUtils.isEmpty(name)) {
                    showToast("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入收货电话");
                    return;
                }
                // The phone passes if either of the two CommonUtil checks accepts it.
                if (!(CommonUtil.isMobilePhone(phone) || CommonUtil.isTelephone(phone))) {
                    showToast("收货电话格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    showToast("收货区域不能为空");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("收货人地址不能为空");
                    return;
                }
                // The button stays unclickable until onFinished, so a second tap cannot send
                // another request while one is open.
                btn.setClickable(false);
                showLoadingDialog();

                Map<String, String> map = new HashMap<>();
                // The ID is sent only when editing, and the same null test below picks the
                // endpoint.
                if (this.address.getID() != null) {
                    map.put("ID", this.address.getID());
                }
                map.put("Consignee", name);
                map.put("ConsigneeNumber", phone);
                map.put("ConsigneeArea", area);
                map.put("ConsigneeAddress", address);
                map.put("UserID", getPreferences().getUserId());
                map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
                map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());

                String url = this.address.getID() == null ? ConstantValue.createNetworkAddress : ConstantValue.editNetworkAddress;
                HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject json = new JSONObject(result);
                            // Only result code 0 counts as success: the toast wording follows the
                            // same ID test, then the screen closes; any other code shows the
                            // server's ErrorMsg and keeps the form open.
                            if (json.getInt("ResultCode") == 0) {
                                if (OrganizationLogisticsCreateActivity.this.address.getID() == null) {
                                    showToast("新建成功");
                                } else {
                                    showToast("编辑成功");
                                }
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast(json.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }});
                break;
            case R.id.areaView:
                //选择收货区域
                Intent intent = new Intent(this,SelectCicyInfoDialogActivity.class);
                intent.putExtra("districtInfoFlag", district);
                this.startActivityForResult(intent, requestCode);
                break;
        }
    }

    /**
     * The area text is both shown and parsed back into district, so the picker opens on the saved
     * area.
     */
    private void fillForm() {
        et_name.setText(address.getConsignee());
        et_phone.setText(address.getConsigneeNumber());
        tvConstractArea.setText(address.getConsigneeArea());
        et_address.setText(address.getConsigneeAddress());
        setDistrictFromString(address.getConsigneeArea());
    }

    private void loadAddressDetail() {
        String url = ConstantValue.getNetworkAddress + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&addressId=" + addressId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizationLogisticsDetailBean bean = new Gson().fromJson(result, OrganizationLogisticsDetailBean.class);
                // Only result code 0 takes the fetched address and fills the form; otherwise the
                // server's ErrorMsg is shown and the fields stay empty.
                if (bean.getResultCode() == 0) {
                    address = bean.getResultValue();
                    fillForm();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Reuses the current district or creates one, then sets at most three parts in order; for
     * "A-B-C" the three setters get "A", "B" and "C", while "A-B" sets only the first two and
     * leaves the third part as it was.
     */
    private void setDistrictFromArray(String[] strings) {
        if (district == null) {
            district = new DistrictInfo();
        }
        if (strings.length > 0) {
            district.setProvince(strings[0]);
        }
        if (strings.length > 1) {
            district.setCity(strings[1]);
        }
        if (strings.length > 2) {
            district.setDistrict(strings[2]);
        }
    }

    private void setDistrictFromString(String string) {
        // Null or empty area text leaves district unchanged.
        if (!TextUtils.isEmpty(string)) {
            setDistrictFromArray(string.split("-"));
        }
    }

}
