/*
 * Shows the details of one service reminder, whose id comes from the launching intent, and lets
 * the user dial the contact, open the create-order screen or delete the reminder. Every resume
 * reloads the detail, and only a successful detail load goes on to request the user's permissions.
 * updateMoreOperations then decides whether the action button and the "more" icon are shown. The
 * fields resultValue and moreOperationItems are shared by the network callbacks, the click
 * handlers and the popup. The permission request must follow bindDetail, because
 * updateMoreOperations reads the stored detail.
 */
package com.selnerio.esh.activity.application.customer.serviceremind;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanPerBean;
import com.selnerio.esh.domain.application.customer.serviceremind.ServiceRemindDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.form.ScrollEditText;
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
 * 服务提醒详情
 */

public class ServiceRemindDetailActivity extends BaseAnnotationActivity {

    /**
     * The view fields are package-visible so that the generated binder in the same package can
     * assign them and later set them back to null.
     */
    TextView tv_customer;
    TextView tv_name;
    TextView tv_service_type;
    TextView tv_contact;
    TextView tv_phone;
    TextView tv_date;
    TextView tv_state;
    ScrollEditText et_explain;
    ImageView iv_callTel;
    Button btn;
    TitleLayout tl;

    /**
     * Taken from the intent in initData, appended to the detail URL, sent as ServiceReminderID on
     * delete and forwarded to the create-order screen.
     */
    private String serviceReminderId;
    private DeleteDialog deleteDialog;
    /**
     * These are the labels shown in the "more" popup, and a clicked position indexes into this
     * list. The list stays empty until the permission response arrives.
     */
    private List<String> moreOperationItems = new ArrayList<>();
    private ListPopupWindow listPopupWindow;
    /**
     * Holds the detail bound by the latest successful load and stays null before then; the click
     * handlers and updateMoreOperations read from it.
     */
    private ServiceRemindDetailBean.ResultValueBean resultValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_remind_detail;
    }

    @Override
    public void addListneer() {
        // Both objects are created at the end of initView, so this registration relies on initView
        // having run first.
        listPopupWindow.setOnItemClickListener((position) -> onMoreItemClicked(position));//监听listpopwindow
        deleteDialog.setOnConfirmListener(() -> deleteServiceRemind());//删除服务提醒
    }

    @Override
    public void initData() {
        // If the extra is missing this is null, and string concatenation then puts the text "null"
        // into the detail URL.
        serviceReminderId = getIntent().getStringExtra("serviceReminderId");
    }

    @Override
    public void initView() {
        // The "more" icon starts visible and is hidden later by updateMoreOperations when no
        // operation is permitted.
        tl.setCloseVisible(true)
                .setTitle(R.string.string_service_remind_detail)
                .setRight3Visible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {//点击关闭
                    @Override
                    public void onClose() {
                        // Closing goes to MainActivity with fragment_type 3 rather than simply
                        // finishing this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {//更多
                    @Override
                    public void onRight3Click() {
                        // A new adapter is built on each opening, so the popup always shows the
                        // list as last updated by the permission response.
                        if (listPopupWindow != null && !listPopupWindow.isShowing()) {//显示listpopwindow
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperationItems);
                            listPopupWindow.setAdapter(adapter);
                            // The vertical offset of 10 dp is converted to pixels for the current
                            // screen density.
                            listPopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                });
        listPopupWindow = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload runs on every resume, so returning from the create-order screen or another
        // screen shows the current state.
        loadServiceRemindDetail();//请求服务提醒详情
    }

    public void onViewClicked(View view) {
        if (resultValue == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_callTel:
                if (!TextUtils.isEmpty(resultValue.getContactTelephone())) {
                    // Only the telephone is checked for emptiness, and the dial prefix is joined
                    // to it with no separator. For example, a prefix of "0951" and a telephone of
                    // "1234567" give "tel: 09511234567".
                    String tel = "tel: " + resultValue.getCustomerDial() + resultValue.getContactTelephone();
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
                    startActivity(intent);
                } else {
                    showToast("暂无电话信息");
                }
                break;
            case R.id.btn:
                // These extras match the 新建工单 branch of onMoreItemClicked, so the two places need
                // to stay in step.
                Intent intent = new Intent(this, ServiceRemindCreateOrderActivity.class);
                intent.putExtra("serviceReminderId", serviceReminderId);
                intent.putExtra("ServicePattern", resultValue.getServiceCategoryID());
                intent.putExtra("ServiceCategoryName", resultValue.getServiceCategoryName());
                intent.putExtra("isEdited", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * 删除服务提醒
     */
    private void deleteServiceRemind() {
        String url = ConstantValue.deleteServiceReminder;
        // The loading dialog is hidden in onFinished, whatever the outcome of the request.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServiceReminderID", serviceReminderId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.postRequest(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    int resultCode = object.getInt("ResultCode");
                    // A ResultCode of 0 closes this screen, and any other code only shows a toast.
                    // A body that cannot be parsed as JSON is only logged.
                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 服务提醒详情
     */
    private void loadServiceRemindDetail() {
        // The id is appended directly to the base URL without any encoding.
        String url = ConstantValue.getServiceReminder + serviceReminderId;
        HttpRequestUtils.getRequest(url, new HttpCommonCallBackListener() {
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
                ServiceRemindDetailBean bean = new Gson()
                        .fromJson(s, ServiceRemindDetailBean.class);
                // The detail is bound before the permissions are requested, because
                // updateMoreOperations compares the stored detail's process state.
                if (bean.getResultCode() == 0) {//成功
                    bindDetail(bean.getResultValue());
                    //请求更多操作按钮权限
                    loadServicePlanPermissions();
                } else {//失败
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    /**
     * 请求服务规划权限
     */
    private void loadServicePlanPermissions() {
        // The company id is appended straight after the base URL, followed by userId and
        // serviceNetworkId query parameters, all read from preferences.
        String url = ConstantValue.getServicePlanPermissions + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.getRequest(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject object = new JSONObject(s);
                    int resultCode = object.getInt("ResultCode");
                    // On a non-zero code the button and the menu keep their earlier visibility and
                    // items.
                    if (resultCode == 0) {
                        ServicePlanPerBean result = new Gson().fromJson(s, ServicePlanPerBean.class);
                        updateMoreOperations(result.getResultValue());//更新权限
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 更多操作选项点击
     */
    private void onMoreItemClicked(int position) {
        // The position refers to the list as it was when the popup adapter was built.
        String s = moreOperationItems.get(position);
        if ("新建工单".equals(s)) {
            Intent intent = new Intent(this, ServiceRemindCreateOrderActivity.class);
            intent.putExtra("serviceReminderId", serviceReminderId);
            intent.putExtra("ServicePattern", resultValue.getServiceCategoryID());
            intent.putExtra("ServiceCategoryName", resultValue.getServiceCategoryName());
            intent.putExtra("isEdited", true);
            startActivity(intent);
        } else if ("删除服务提醒".equals(s)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                // The message is set after show().
                deleteDialog.setMessage("您确认删除吗？");
            }
        }
    }

    /**
     * 更多操作选项权限控制
     */
    private void updateMoreOperations(ServicePlanPerBean.ResultValueBean resultValue) {
        // The list is cleared first so that repeated resumes do not add the same entry more than
        // once.
        moreOperationItems.clear();
        // The parameter shadows the field: this.resultValue is the reminder detail and resultValue
        // is the permission result. The button is shown only when the process state is 1 and
        // processing is permitted.
        if (this.resultValue.getProcessState()==1&&resultValue.isCanProcessServiceReminder()) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }
        if (resultValue.isCanDeleteServiceReminder()) {
            moreOperationItems.add("删除服务提醒");
        }
        // The icon is hidden when no operation is permitted, so the user never opens an empty
        // popup.
        if (moreOperationItems.size() > 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * 服务提醒详情绑定展示
     */
    private void bindDetail(ServiceRemindDetailBean.ResultValueBean resultValue) {
        // The detail is stored for later use by the click handlers and the permission check.
        this.resultValue = resultValue;
        tv_customer.setText(resultValue.getCustomerName());
        tv_name.setText(resultValue.getCustemerProductName());
        tv_service_type.setText(resultValue.getServiceCategoryName());
        tv_contact.setText(resultValue.getContact());
        // The displayed number puts a space between the prefix and the telephone, while the dial
        // string in onViewClicked joins them directly.
        tv_phone.setText(resultValue.getCustomerDial() + " " + resultValue.getContactTelephone());
        tv_date.setText(resultValue.getServiceDate());
        tv_state.setText(resultValue.getProcessStateName());
        et_explain.setText(resultValue.getDescription());
    }
}
