/*
 * Shows one service plan: a header with the plan's name, number, types and coloured state, three
 * tabbed fragments, and a "more" menu built from the user's permissions. Every onResume clears the
 * menu and reloads the detail by plan ID, and only a successful detail load triggers the
 * permission request, whose result rebuilds the menu and decides whether the title bar's menu
 * button appears. Edit and adjust entries open other screens with the loaded detail. Delete,
 * terminate and restore entries open a confirm dialog whose confirm posts the matching request.
 * initView must run before initData and addListneer, since they use the fragment manager, popup
 * and dialogs it creates.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanDetailBean;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanPerBean;
import com.selnerio.esh.fragment.application.customer.serviceplan.PlanDeviceFragment;
import com.selnerio.esh.fragment.application.customer.serviceplan.PlanRemindFragment;
import com.selnerio.esh.fragment.application.customer.serviceplan.ServicePlanDetailFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.IndicatorViewUtil;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePlanDetailActivity extends BaseAnnotationActivity {

    @BindView(R.id.indicator)
    FixedIndicatorView indicator;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_type_plan)
    TextView tv_type_plan;
    @BindView(R.id.tv_type_service)
    TextView tv_type_service;
    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.tl)
    TitleLayout tl;

    private IndicatorViewUtil indicatorViewUtil;
    private FragmentManager fragmentManager;
    private ListPopupWindow moreOperationPopup;
    private DeleteDialog deleteDialog;
    private DeleteDialog terminateDialog; // 终止服务计划
    private DeleteDialog restoreDialog; // 恢复服务计划

    private ServicePlanDetailFragment detailFragment;
    private PlanRemindFragment remindFragment;
    private PlanDeviceFragment deviceFragment;

    private String servicePlanId; // 服务计划ID
    private List<String> tabTitles = new ArrayList<>();

    private List<String> menuItems = new ArrayList<>();
    /**
     * Null until the first permission response with ResultCode 0 arrives.
     */
    private ServicePlanPerBean.ResultValueBean permissionBean;
    /**
     * Detail from the last successful load, passed as the "data" extra to the edit and adjust
     * screens; the menu only becomes visible after such a load.
     */
    private ServicePlanDetailBean.ResultValueBean planDetail;
    /**
     * Set from each successful detail load.
     */
    private int planState;

    @Override
    public void initView() {
        // The third right view starts hidden and is only shown by buildMenuItems once permissions
        // yield at least one menu entry.
        tl.setCloseVisible(true).setBackVisible(true).setTitle(R.string.string_service_plan_detail).setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // Opens MainActivity with a fragment_type extra of 3 instead of only
                        // finishing this screen.
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The adapter is rebuilt on every open so the popup lists the current
                        // menuItems; a tap while the popup is already showing does nothing.
                        if(moreOperationPopup != null && !moreOperationPopup.isShowing()) {
                            MoreOperationAdapter popupAdapter = new MoreOperationAdapter(mContext, menuItems);
                            moreOperationPopup.setAdapter(popupAdapter);
                            moreOperationPopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
                        }
                    }
                });

        // The order of these titles must match positions 0, 1 and 2 in addListneer's indicator
        // listener.
        tabTitles.add("详细资料");
        tabTitles.add("服务提醒");
        tabTitles.add("关联设备");

        // These are created here because addListneer attaches listeners to them and would hit a
        // NullPointerException if they were still null.
        moreOperationPopup = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
        terminateDialog = new DeleteDialog(this);
        restoreDialog = new DeleteDialog(this);

        // initFragments uses fragmentManager, so it must be set before initData runs.
        fragmentManager = getSupportFragmentManager();
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorViewUtil.init();
    }

    @Override
    public void initData() {
        // This ID is handed to all three fragments and goes into every request; it stays null if
        // the extra is missing.
        servicePlanId = getIntent().getStringExtra("servicePlanId");
        initFragments();
    }

    @Override
    public void addListneer() {
        // Positions follow the tabTitles order; any other position leaves the current fragment
        // showing.
        indicator.setOnIndicatorItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    showFragment(detailFragment);
                    break;
                case 1:
                    showFragment(remindFragment);
                    break;
                case 2:
                    showFragment(deviceFragment);
                    break;

            }
            return false;
        });

        // The popup reports the clicked position, and handleMenuItem turns it into an action
        // through the label stored at that position.
        moreOperationPopup.setOnItemClickListener(PopupRightItemPos -> handleMenuItem(PopupRightItemPos));

        // Confirming a dialog sends the matching POST request; handleMenuItem is what shows the
        // dialog and sets its text.
        deleteDialog.setOnConfirmListener(() -> deletePlan()
        );

        terminateDialog.setOnConfirmListener(() -> terminatePlan());

        restoreDialog.setOnConfirmListener(() -> restorePlan());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_plan_detail;
    }

    @Override
    protected void onResume() {
        // Runs every time the screen returns, for example after the edit or adjust screen, so the
        // header and menu follow the server's current plan; the menu stays empty until permissions
        // come back.
        super.onResume();
        menuItems.clear();
        loadDetail();
    }

    /**
     * Sends a GET with company, user and service network IDs appended as query parameters. Only
     * ResultCode 0 stores the permissions and rebuilds the menu. Any other code, or JSON that
     * can't be parsed, leaves menuItems as onResume cleared it.
     */
    private void loadPermission() {
        HttpRequestUtils.get(ConstantValue.getServicePlanPermissions + getPreferences().getServiceSpaceId()
                        + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Hides the loading dialog whether the request succeeded or not.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsStr = new JSONObject(result);
                            if (jsStr.getInt("ResultCode") == 0) {
                                ServicePlanPerBean bean = new Gson().fromJson(
                                        result, ServicePlanPerBean.class);
                                permissionBean = bean.getResultValue();
                                buildMenuItems();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds labels in a fixed order, and handleMenuItem matches these exact strings, so a label
     * changed here must change there too. Edit permission alone adds the edit, terminate and
     * restore entries. Example: edit and adjust allowed but delete not gives four items and shows
     * the button; no permissions gives an empty list and hides it.
     */
    private void buildMenuItems() {
        menuItems.clear();
        if (permissionBean.isCanEditServicePlan()) {
            menuItems.add("编辑服务计划");
        }
        if (permissionBean.isCanDeleteServicePlan()) {
            menuItems.add("删除服务计划");
        }
        if (permissionBean.isCanEditServicePlan()) {
            menuItems.add("终止服务计划");
        }

        if (permissionBean.isCanEditServicePlan()) {
            menuItems.add("恢复服务计划");
        }

        if (permissionBean.isCanAdjustmentServicePlan()) {
            menuItems.add("调整服务计划");
        }


        if (menuItems.size() != 0){
            tl.setRight3Visible(true);
        }else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * Posts the plan, user and service network IDs. On ResultCode 0 it shows a success toast and
     * finishes this screen; any other code only shows the failure toast. onFinished hides the
     * loading dialog in both cases.
     */
    private void deletePlan() {
        final String url = ConstantValue.deleteServicePlan;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServicePlanID", servicePlanId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.post(url, params,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsStr = new JSONObject(result);
                            if ((jsStr.getInt("ResultCode") == 0)) {
                                showToast(R.string.string_delete_succed);
                                finish();
                            } else {
                                showToast(R.string.string_delete_failed);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sends the same three parameters as deletePlan, to the stop URL. On success it calls onResume
     * directly to reload the header and menu, then calls onJustDoIt(true) on the detail fragment
     * if it exists.
     */
    private void terminatePlan() {
        final String url = ConstantValue.stopServicePlan;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServicePlanID", servicePlanId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.post(url, params,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsStr = new JSONObject(result);
                            if ((jsStr.getInt("ResultCode") == 0)) {
                                showToast("终止计划成功");
                                hideLoadingDialog();
                                onResume();

                                if (detailFragment != null) {
                                    detailFragment.onJustDoIt(true);
                                }
                            } else {
                                showToast("终止计划失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Does the same as terminatePlan, but against the resume URL, with identical success and
     * failure handling.
     */
    private void restorePlan() {
        final String url = ConstantValue.startUpServicePlan;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("ServicePlanID", servicePlanId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.post(url, params,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsStr = new JSONObject(result);
                            if ((jsStr.getInt("ResultCode") == 0)) {
                                showToast("恢复计划成功");
                                hideLoadingDialog();
                                onResume();

                                if (detailFragment != null) {
                                    detailFragment.onJustDoIt(true);
                                }
                            } else {
                                showToast("恢复计划失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Gets the detail with the plan ID appended to the URL. On ResultCode 0 it fills the header
     * and stores the detail and state, and only then requests permissions, so the menu is never
     * built before the detail it acts on exists. A non-zero code shows the server's error message.
     */
    private void loadDetail() {
        HttpRequestUtils.get(ConstantValue.getServicePlan + servicePlanId,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The response is parsed straight into the bean with Gson, with no
                        // JSONObject ResultCode check first as in the other callbacks.
                        ServicePlanDetailBean baseInfo = new Gson()
                                .fromJson(result, ServicePlanDetailBean.class);
                        if (baseInfo.getResultCode() == 0) {
                            bindDetail(baseInfo.getResultValue());
                            planDetail = baseInfo.getResultValue();
                            planState = baseInfo.getResultValue().getPlanState();
                            loadPermission();
                        } else {
                            showToast(baseInfo.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallBack) {
                        super.onError(ex, isOnCallBack);
                        hideLoadingDialog();
                    }
                });

    }

    /**
     * The state badge colour comes from getPlanStateClass and is parsed with Color.parseColor,
     * which accepts forms such as #RRGGBB. If the background isn't a GradientDrawable, or the
     * string can't be parsed, the exception is swallowed and the badge keeps its previous colour.
     */
    private void bindDetail(ServicePlanDetailBean.ResultValueBean parent) {
        tv_name.setText(parent.getPlanName());
        tv_code.setText("计划编号：" + parent.getPlanNumber());
        tv_type_plan.setText("计划类型：" + parent.getPlanTypeName());
        tv_type_service.setText("服务类型：" + parent.getServiceCategoryName());
        tv_state.setText(parent.getPlanStateName());
        try {
            GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
            drawable.setColor(Color.parseColor(parent.getPlanStateClass()));
        } catch (Exception e) {

        }
    }

    private void initFragments() {
        detailFragment = new ServicePlanDetailFragment();
        remindFragment = new PlanRemindFragment();
        deviceFragment = new PlanDeviceFragment();

        detailFragment.setServicePlanId(servicePlanId);
        remindFragment.setServicePlanId(servicePlanId);
        deviceFragment.setServicePlanId(servicePlanId);

        // All three fragments are added once and hidden, then the detail tab is shown. Later tab
        // switches only toggle visibility, so each fragment keeps its state.
        fragmentManager.beginTransaction()
                .add(R.id.fl_content, detailFragment)
                .hide(detailFragment)
                .add(R.id.fl_content, remindFragment)
                .hide(remindFragment)
                .add(R.id.fl_content, deviceFragment)
                .hide(deviceFragment)
                .show(detailFragment)
                .commit();
    }

    /**
     * Hides all three and shows the chosen one in a single transaction, so exactly one tab is
     * visible afterwards.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(detailFragment)
                .hide(remindFragment)
                .hide(deviceFragment)
                .show(fragment)
                .commit();
    }

    /**
     * Returns null until a permission response with ResultCode 0 has been handled.
     */
    public ServicePlanPerBean.ResultValueBean getPermissionBean() {
        return permissionBean;
    }

    /**
     * 处理更多操作的点击事件
     * @param PopupRightItemPos 更多操作menu当前位置
     */
    private void handleMenuItem(int PopupRightItemPos) {
        // The position indexes menuItems, the same list the popup's adapter was given. The action
        // is chosen by comparing label text, so it doesn't depend on where an entry sits.
        String str = menuItems.get(PopupRightItemPos);
        if ("编辑服务计划".equals(str)) {
            Intent intent = new Intent(this, CreateServicePlanActivity.class);
            // putExtra only accepts this bean if it is Serializable or Parcelable; the target
            // screen receives it under the key "data".
            intent.putExtra("data", planDetail);
            startActivity(intent);
        } else if ("调整服务计划".equals(str)) {
            Intent intent = new Intent(this, ServicePlanAdjustActivity.class);
            intent.putExtra("data", planDetail);
            startActivity(intent);
        } else if ("删除服务计划".equals(str)) {
            // The null and isShowing checks stop the dialog from being opened again while it is
            // already up.
            if(deleteDialog != null && !deleteDialog.isShowing()){
                deleteDialog.show();
                deleteDialog.setContent("您确认删除吗？");
            }

        } else if ("终止服务计划".equals(str)) {
            if(terminateDialog != null && !terminateDialog.isShowing()){
                terminateDialog.show();
                terminateDialog.setContent("您确认终止该计划吗？");
                terminateDialog.setConfirmText("确认");
            }
        } else if ("恢复服务计划".equals(str)) {
            if (restoreDialog !=null && !restoreDialog.isShowing()){
                restoreDialog.show();
                restoreDialog.setContent("您确认恢复该计划吗？");
                restoreDialog.setConfirmText("确认");
            }
        }
    }

}
