/*
 * Shows one customer project: a header of text fields, a four-tab indicator that switches among
 * four fragments stacked in one container, and a title-bar menu of the actions the user's
 * permissions allow. initView builds the title bar, tab titles, dialogs and fragment manager.
 * initData reads the project id from the intent and adds the fragments, and addListneer wires tab
 * clicks and the delete confirmation. Each onResume reloads the permissions, which rebuild the
 * menu list, and the project detail, which fills the header and records the record and customer
 * ids that the edit, delete and create-device actions send.
 */
package com.selnerio.esh.activity.application.customer.project;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.project.AppCustomerProjectBean;
import com.selnerio.esh.domain.application.customer.project.ProjectPermissionsBean;
import com.selnerio.esh.fragment.application.customer.project.CustomerProjectDetailFragment;
import com.selnerio.esh.fragment.application.customer.project.ProjectDeviceFragment;
import com.selnerio.esh.fragment.application.customer.project.ProjectFileFragment;
import com.selnerio.esh.fragment.application.customer.project.ProjectOrderFragment;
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

/**
 * 客户项目详情
 */
public class AppCustomerProjectDetailActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    FixedIndicatorView indicator;
    TextView tv_name;
    TextView tv_info;
    TextView tv_address;
    TextView tv_code;
    TextView tv_type;
    TextView tv_area;

    private IndicatorViewUtil indicatorViewUtil;                //选项卡工具

    private DeleteDialog deleteDialog;                          //删除弹窗
    private ListPopupWindow morePopupWindow;                    //更多弹窗
    /**
     * Holds menu labels in permission order; onMoreItemClick matches them by text, so the labels
     * here and in loadPermissions must be identical.
     */
    private List<String> moreOperationItems = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();         //选项卡标题
    private CustomerProjectDetailFragment detailFragment;
    private ProjectDeviceFragment deviceFragment;
    private ProjectOrderFragment orderFragment;
    private ProjectFileFragment fileFragment;
    private FragmentManager fragmentManager;

    /**
     * Null until loadPermissions succeeds; getPermissions hands out this same reference.
     */
    private ProjectPermissionsBean.ResultValueBean permissions;

    private String projectId;       //项目id
    /**
     * Set from the loaded detail, not from the intent; deleteProject and the edit action send this
     * id, while projectId is used for loading and for the fragments.
     */
    private String projectRecordId; //项目记录id
    private String customerId;      //客户id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_customer_project_detail;
    }

    @Override
    public void addListneer() {
        //选项卡点击
        indicator.setOnIndicatorItemClickListener((v, position) -> {
            // Positions follow the order of tabTitles built in initView: 0 details, 1 devices, 2
            // service records, 3 attachments; any other position leaves the current fragment
            // shown.
            switch (position) {
                case 0:
                    showFragment(detailFragment);
                    break;
                case 1:
                    showFragment(deviceFragment);
                    break;
                case 2:
                    showFragment(orderFragment);
                    break;
                case 3:
                    showFragment(fileFragment);
                    break;
            }
            return false;
        });
        //删除弹窗确定按钮
        deleteDialog.setOnConfirmListener(this::deleteProject);
    }

    //初始化
    @Override
    public void initData() {
        projectId = getIntent().getStringExtra("projectId");
        // initFragments uses fragmentManager, which initView assigns, so it relies on initView
        // having run first.
        initFragments();
    }


    @Override
    public void initView() {
        hideLoadingDialog();
        // The menu button starts hidden; loadPermissions shows it once at least one action is
        // allowed.
        tl.setCloseVisible(true)
                .hideLeft()
                .setRight3Icon(R.mipmap.mord_list)              //设置更多按钮
                .setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {      //设置关闭按钮
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // Opens MainActivity with fragment_type set to 3; this screen itself is
                        // not finished here.
                        intent.putExtra("fragment_type",3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Clicks are ignored while the popup is already showing; a fresh adapter
                        // is built each time so the list reflects the latest permissions.
                        if(morePopupWindow != null && !morePopupWindow.isShowing()){
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, moreOperationItems);
                            morePopupWindow.setAdapter(adapter);
                            morePopupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext,10.0F));
                        }
                    }
                });
        tabTitles.add("详细资料");
        tabTitles.add("关联设备");
        tabTitles.add("服务记录");
        tabTitles.add("相关附件");
        deleteDialog = new DeleteDialog(this);
        morePopupWindow = new ListPopupWindow(this);
        morePopupWindow.setOnItemClickListener(i -> onMoreItemClick(i));
        fragmentManager = getSupportFragmentManager();
        indicatorViewUtil = new IndicatorViewUtil(mContext,indicator,tabTitles);
        indicatorViewUtil.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first stops entries from piling up across resumes, since loadPermissions
        // appends to this list.
        moreOperationItems.clear();
        loadPermissions();
        loadProjectDetail();
    }

    //更多item点击
    private void onMoreItemClick(int position) {
        // Example: with create and delete allowed but not edit, the list is [新建产品档案, 删除客户项目], so
        // position 1 opens the delete dialog.
        String item = moreOperationItems.get(position);
        if ("编辑客户项目".equals(item)) {
            Intent intent = new Intent(this, CreateCustomerProjectActivity.class);
            intent.putExtra("projectId",projectId);
            intent.putExtra("id",projectRecordId);
            intent.putExtra(CreateCustomerProjectActivity.IS_EDIT,true);
            startActivity(intent);
        } else if ("删除客户项目".equals(item)) {
            // Deletion only happens after the dialog's confirm button is pressed, which
            // addListneer routes to deleteProject.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认要删除该客户项目吗？");
            }
        } else if ("新建产品档案".equals(item)) {
            Intent intent = new Intent(this, CustomerProjectCreateDeviceActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("customerId", customerId);
            intent.putExtra("isEdit", true);
            startActivity(intent);
        }
    }

    //初始化Fragment
    private void initFragments() {
        detailFragment = new CustomerProjectDetailFragment();
        deviceFragment = new ProjectDeviceFragment();
        orderFragment = new ProjectOrderFragment();
        fileFragment = new ProjectFileFragment();
        detailFragment.setProjectId(projectId);
        deviceFragment.setProjectId(projectId);
        orderFragment.setProjectId(projectId);
        fileFragment.setProjectId(projectId);
        // All four fragments are added once and hidden, then only the details fragment is shown;
        // later switching only toggles visibility, so no fragment is recreated.
        fragmentManager.beginTransaction()
                .add(R.id.ll_container, detailFragment)
                .hide(detailFragment)
                .add(R.id.ll_container, deviceFragment)
                .hide(deviceFragment)
                .add(R.id.ll_container, orderFragment)
                .hide(orderFragment)
                .add(R.id.ll_container, fileFragment)
                .hide(fileFragment)
                .show(detailFragment)
                .commit();
    }

    //删除项目
    private void deleteProject() {
        String url = ConstantValue.deleteCustomerProject;
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        // Sends the record id, which is only set once loadProjectDetail has succeeded.
        map.put("ProjectID", projectRecordId);
        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog shown above once the request ends.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode 0 means success, which shows a toast and closes the screen; any
                    // other code only shows a failure toast, and unparsable JSON is just logged.
                    if (object.getInt("ResultCode") == 0) {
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

    private void loadPermissions() {
        // The service space id is appended directly to the base URL, followed by the user id as a
        // userId query parameter.
        String httpUrl = ConstantValue.getProjectPermissions+getPreferences().getServiceSpaceId()+"&userId="+getPreferences().getUserId();
        HttpRequestUtils.get(httpUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        // The response is parsed a second time with Gson, and only after the code
                        // check passes.
                        ProjectPermissionsBean bean = new Gson().fromJson(result, ProjectPermissionsBean.class);
                        permissions = bean.getResultValue();
                        // With none of the three permissions the menu button stays hidden;
                        // otherwise items are appended in the order create, edit, delete.
                        if(!permissions.isCanCreateProduct() && !permissions.isCanEditProject() && !permissions.isCanDeleteProject()){
                            tl.setRight3Visible(false);
                        }else {
                            tl.setRight3Visible(true);
                            if(permissions.isCanCreateProduct()){moreOperationItems.add("新建产品档案");}
                            if(permissions.isCanEditProject()){moreOperationItems.add("编辑客户项目");}
                            if(permissions.isCanDeleteProject()){moreOperationItems.add("删除客户项目");}
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Returns null until the permission request has succeeded.
     */
    public ProjectPermissionsBean.ResultValueBean getPermissions(){
        return permissions;
    }

    //显示项目信息
    private void showProjectInfo(AppCustomerProjectBean.ResultValueBean resultValueBean) {
        // Keeps the ids needed by the menu actions before filling the header text.
        projectRecordId = resultValueBean.getID();
        customerId = resultValueBean.getCustomerID();
        tv_name.setText(resultValueBean.getProjectName());
        tv_code.setText("项目编号：" + resultValueBean.getNumber());
        tv_info.setText("所属客户：" + resultValueBean.getCustomerName());
        tv_type.setText("项目类型：" + resultValueBean.getProjectTypeName());
        tv_area.setText("所属区域：" + resultValueBean.getArea());
        tv_address.setText("详细地址：" + resultValueBean.getAddress());
    }

    //加载客户项目信息
    private void loadProjectDetail() {
        String url = ConstantValue.getCustomerProject + projectId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Dismisses the loading dialog whether or not the detail loaded; initView also
                // hides it at start.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parsed with Gson directly, unlike the other requests, which read ResultCode
                // through JSONObject first.
                AppCustomerProjectBean bean = new Gson().fromJson(result, AppCustomerProjectBean.class);
                // A non-zero ResultCode shows the server's error message instead of updating the
                // header.
                if (bean.getResultCode() == 0) {
                    AppCustomerProjectBean.ResultValueBean resultValueBean = bean.getResultValue();
                    showProjectInfo(resultValueBean);
                } else {
                    showToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    //显示Fragment
    private void showFragment(Fragment show) {
        // Hiding all four before showing the chosen one leaves a single visible fragment,
        // including when the chosen one is already visible.
        fragmentManager.beginTransaction()
                .hide(detailFragment)
                .hide(deviceFragment)
                .hide(orderFragment)
                .hide(fileFragment)
                .show(show)
                .commit();
    }
}
