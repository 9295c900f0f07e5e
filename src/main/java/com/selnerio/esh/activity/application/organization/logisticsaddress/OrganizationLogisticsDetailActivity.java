/*
 * Shows one organization logistics address fetched by id. It offers set-as-default, edit and
 * delete actions from a title-bar popup, plus a save button that posts the edited fields. The id
 * arrives as the "addressId" intent extra in initData, and loadDetail runs on every onPostResume.
 * On success, fillViews and refreshMenuItems rebuild the screen from the shared addressDetail
 * field. Popup taps go through onMenuItemClicked, which opens a confirmation dialog whose
 * callback, wired in addListneer, calls deleteAddress or setAsDefault. Save, delete and
 * set-default all send the address id with user and service ids from preferences, and a zero
 * ResultCode finishes the activity.
 */
package com.selnerio.esh.activity.application.organization.logisticsaddress;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.logisticsaddress.OrganizationLogisticsDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.citypicker.model.DistrictInfo;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取地址详情
 */
public class OrganizationLogisticsDetailActivity extends BaseAnnotationActivity {
    /**
     * Replaced by every successful detail response; fillViews, refreshMenuItems and the save
     * handler all read it, so they depend on a detail load having succeeded first.
     */
    private OrganizationLogisticsDetailBean.ResultValueBean addressDetail;//地址详情
    /**
     * Popup labels in display order. onMenuItemClicked matches the tapped entry against these
     * exact strings, so a label changed here must also change there.
     */
    private List<String> menuItems = new ArrayList<>();
    private ListPopupWindow moreOperationPopup;
    private DeleteDialog deleteDialog;
    /**
     * A second DeleteDialog instance reused as the set-default confirmation, with its own confirm
     * callback.
     */
    private DeleteDialog setDefaultDialog;
    /**
     * Filled from the intent in initData; sent as ID by delete and set-default, and as addressId
     * in the detail query.
     */
    private String addressId = "";
    /**
     * Compared in onActivityResult, where a parameter of the same name shadows it, hence the this.
     * prefix there.
     */
    private final int requestCode = 1008;
    /**
     * These views are assigned by the generated view binder from the layout and set back to null
     * when it unbinds.
     */
    TitleLayout tl;
    TextView et_name;
    TextView et_address;
    TextView et_phone;
    TextView tvConstractArea;
    Button btn;

    /**
     * Set either from a district picked in onActivityResult, or created and filled by
     * applyDistrict from the stored area text.
     */
    private DistrictInfo districtInfo;

    /**
     * 刷新更多操作菜单项
     */
    private void refreshMenuItems() {
        // Cleared first so repeated loads don't duplicate entries. A default address gets only the
        // edit entry. A non-default one gets set-default, edit and delete, in that order.
        menuItems.clear();
        if (!addressDetail.isIsDefaulted()) {
            menuItems.add("设为默认");
        }
        menuItems.add("编辑");
        if (!addressDetail.isIsDefaulted()) {
            menuItems.add("删除");
        }
        // Passes true whenever at least one entry exists.
        if (menuItems.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }


    /**
     * 将地址详情填充到界面
     */
    private void fillViews() {
        // Copies the four address fields into the views, then splits the area text so districtInfo
        // matches what is shown.
        et_name.setText(addressDetail.getConsignee());
        et_phone.setText(addressDetail.getConsigneeNumber());
        tvConstractArea.setText(addressDetail.getConsigneeArea());
        et_address.setText(addressDetail.getConsigneeAddress());
        //需要解析area 到districtInfo匹配
        parseArea(addressDetail.getConsigneeArea());
    }


    @Override
    public void addListneer() {
        // Popup row taps are routed by position to onMenuItemClicked; confirming either dialog
        // fires its network action directly.
        moreOperationPopup.setOnItemClickListener(position -> onMenuItemClicked(position));
        deleteDialog.setOnConfirmListener(() -> deleteAddress());
        setDefaultDialog.setOnConfirmListener(() -> setAsDefault());
    }

    @Override
    public void initData() {
        // Overwrites the empty default with the id passed by the caller.
        addressId = getIntent().getStringExtra("addressId");
    }

    @Override
    public void initView() {
        // Chained title-bar setup: the close listener jumps to MainActivity with fragment_type 3,
        // and the right-side listener opens the operations popup.
        tl.setCloseVisible(true)
                .setRight3Icon(R.mipmap.mord_list)
                .setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent i = new Intent(mContext, MainActivity.class);
                        i.putExtra("fragment_type", 3);
                        startActivity(i);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Ignores taps while the popup is already open or not yet created.
                        if (moreOperationPopup == null || moreOperationPopup.isShowing()) {
                            return;
                        }
                        // A fresh adapter over the current menuItems is set on each opening, so
                        // the popup reflects the latest refreshMenuItems.
                        MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, menuItems);
                        moreOperationPopup.setAdapter(adapter);
                        // Anchored below the right title view, shifted down by the value
                        // DensityUtil.dip2px returns for 10.
                        moreOperationPopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));


                    }
                });
        // The popup and both dialogs live for the whole activity and are reused each time they
        // open.
        moreOperationPopup = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
        setDefaultDialog = new DeleteDialog(this);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this screen's own request code is handled. The picked
        // district object and its display text come back as extras.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            districtInfo = data.getParcelableExtra("districtInfoFlag");
            String area = data.getStringExtra("Data");
            tvConstractArea.setText(area);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Fetching here rather than once at start means every return to this screen, such as after
        // editing, reloads the address and rebuilds the menu.
        loadDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_logistics_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Save handler: reads the four text fields and validates them in order, stopping at the first
     * failure with a toast.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                String contactName = et_name.getText().toString();
                String area = tvConstractArea.getText().toString();
                String receiverAddress = et_address.getText().toString();
                String phoneNumber = et_phone.getText().toString();

                if (TextUtils.isEmpty(contactName)) {
                    showToast("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入收货电话");
                    return;
                }
                // The phone is rejected only when both CommonUtil checks fail; passing either one
                // is enough.
                if (!CommonUtil.isMobilePhone(phoneNumber) && !CommonUtil.isTelephone(phoneNumber)) {
                    showToast("收货电话格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(area)) {
                    showToast("收货区域不能为空");
                    return;
                }
                if (TextUtils.isEmpty(receiverAddress)) {
                    showToast("收货人地址不能为空");
                    return;
                }

                // Disabling the button blocks a second submit until onFinished re-enables it.
                btn.setClickable(false);
                showLoadingDialog();
                Map<String, String> params = new HashMap();
                // The ID comes from the loaded addressDetail, not from addressId.
                params.put("ID", addressDetail.getID());
                params.put("Consignee", contactName);
                params.put("ConsigneeNumber", phoneNumber);
                params.put("ConsigneeArea", area);
                params.put("ConsigneeAddress", receiverAddress);
                // User, space and network ids come from stored preferences, through the same
                // accessors the other requests use.
                params.put("UserID", getPreferences().getUserId());
                params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
                params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
                HttpRequestUtils.post(ConstantValue.editNetworkAddress, params, new HttpCommonCallBackListener() {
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
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject.getInt("ResultCode");
                            // A zero ResultCode means saved and closes the screen; any other code
                            // shows the server's ErrorMsg.
                            if (resultCode == 0) {
                                showToast("保存成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast(jsonObject.getString("ErrorMsg"));
                            }

                        } catch (JSONException e) {
                            // A malformed response is only logged, and the loading dialog is
                            // hidden.
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });

                break;
        }
    }

    /**
     * Posts the address id with user and service ids; success shows one string resource and
     * finishes, failure shows another and keeps the screen open.
     */
    private void deleteAddress() {
        String url = ConstantValue.deleteNetworkAddress;
        showLoadingDialog();
        Map<String, String> params = new HashMap();
        params.put("ID", addressId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.res_delete_success);
                        finish();
                    } else {
                        showToast(R.string.res_delete_failed);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The space id is appended directly after ConstantValue.getNetworkAddress with no parameter name of its own,
     * so that base string must end where the first value belongs; the other ids follow as named
     * query values.
     */
    private void loadDetail() {
        String url = ConstantValue.getNetworkAddress + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId() + "&addressId=" + addressId;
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
                Gson gson = new Gson();
                // Only a zero code replaces addressDetail and refreshes the views and menu, so a
                // failed reload keeps the address that the views still show.
                OrganizationLogisticsDetailBean bean = gson.fromJson(result, OrganizationLogisticsDetailBean.class);
                if (bean.getResultCode() == 0) {
                    addressDetail = bean.getResultValue();
                    fillViews();
                    refreshMenuItems();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }
        });

    }

    /**
     * Same request shape as deleteAddress against ConstantValue.setDefaultNetworkAddress; success finishes the activity,
     * failure leaves it open with a toast.
     */
    private void setAsDefault() {
        String url = ConstantValue.setDefaultNetworkAddress;
        showLoadingDialog();
        Map<String, String> params = new HashMap();
        params.put("ID", addressId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("设置默认成功");
                        finish();
                    } else {
                        showToast("设置默认失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Null or empty area leaves districtInfo untouched; otherwise the text is split on hyphens.
     */
    private void parseArea(String area) {
        if (!TextUtils.isEmpty(area)) {
            String[] split = area.split("-");
            applyDistrict(split);
        }
    }

    /**
     * For "A-B-C", setProvince gets A, setCity gets B and setDistrict gets C. For "A-B" only setProvince and setCity are called, and parts
     * past the third are ignored. An existing districtInfo, such as one picked in
     * onActivityResult, is updated in place.
     */
    private void applyDistrict(String[] split) {
        if (districtInfo == null) {
            districtInfo = new DistrictInfo();
        }
        if (split.length > 0) {
            districtInfo.setProvince(split[0]);
        }
        if (split.length > 1) {
            districtInfo.setCity(split[1]);
        }
        if (split.length > 2) {
            districtInfo.setDistrict(split[2]);
        }
    }

    private void onMenuItemClicked(int position) {
        // Dispatches by label rather than by position, because positions shift when set-default
        // and delete are left out for a default address.
        String item = menuItems.get(position);
        if ("删除".equals(item)) {
            // A tap while the dialog is already open is ignored; the message is set after show.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该地址吗?");
            }
        } else if ("设为默认".equals(item)) {
            if (setDefaultDialog != null && !setDefaultDialog.isShowing()) {
                setDefaultDialog.show();
                setDefaultDialog.setMessageAndConfirmText("您确认要把该地址设置为默认吗?", "确定");

            }

        } else if ("编辑".equals(item)) {
            // Opens the create screen with this address id; onPostResume reloads the detail on
            // return.
            Intent i = new Intent(mContext, OrganizationLogisticsCreateActivity.class);
            i.putExtra("addressId", addressId);
            startActivity(i);
        }
    }
}
