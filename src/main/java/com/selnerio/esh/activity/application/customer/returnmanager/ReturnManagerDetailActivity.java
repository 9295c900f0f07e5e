/*
 * Shows one receivables plan. On each resume it loads the plan detail using the id from the
 * launching intent, fills the header views and stores the status. It then loads the user's
 * contract permissions and rebuilds the title bar's more-menu from both results. Two fragments
 * share one container: both are added at setup and toggled by hide and show when an indicator tab
 * is clicked. The menu entries either open CreateReturnOrderActivity with the same id, or open a
 * confirm dialog whose sure button posts the delete request and closes the screen on success. A
 * matching EventBus message reruns the whole load through onResume.
 */
package com.selnerio.esh.activity.application.customer.returnmanager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnManagerDetailBean;
import com.selnerio.esh.fragment.application.customer.returnmanager.ReturnManagerDetailFragment;
import com.selnerio.esh.fragment.application.customer.returnmanager.ReturnOrderFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.IndicatorViewUtil;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotated view fields below are assigned by the matching ViewBinder from the layout returned
 * by getLayoutId.
 */
public class ReturnManagerDetailActivity extends BaseAnnotationActivity{
    @BindView(R.id.indicator)
    FixedIndicatorView indicator;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_name_customer)
    TextView tv_name_customer;

    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.tv_plan_price)
    TextView tv_plan_price;

    @BindView(R.id.tv_now_price)
    TextView tv_now_price;

    @BindView(R.id.tl)
    TitleLayout tl;

    private ListPopupWindow moreWindow;//更多按钮弹出对话框
    private DeleteDialog deleteDialog;//删除回款计划dialog对话框

    private IndicatorViewUtil indicatorUtil;
    private FragmentManager fragmentManager;

    /**
     * Holds the two indicator labels in tab order; index 0 maps to detailFragment and index 1 to
     * orderFragment in the indicator click listener.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Shared by the popup adapter and handleMenuItem, so a clicked position indexes the same list
     * the popup showed; cleared on every resume and rebuilt by updateTitleMenu.
     */
    private List<String> menuItems = new ArrayList<>();

    //两个tab对应的fragment
    private ReturnManagerDetailFragment detailFragment;
    private ReturnOrderFragment orderFragment;

    /**
     * Set from the detail response before loadPermissions is called, so updateTitleMenu tests the
     * current plan's value.
     */
    private int status;//回款计划状态
    /**
     * Read from the intent's receivablesPlanId extra; it is appended to the detail URL, sent as
     * the delete parameter, given to both fragments and passed on to CreateReturnOrderActivity.
     */
    private String receivablesPlanId;

    private ContractPermissionsBean.ResultValueBean permissions;

    /**
     * Both fragments get the plan id before being added. The transaction adds and hides each one,
     * then shows detailFragment so tab 0 is visible first. Relies on fragmentManager, which
     * initView assigns.
     */
    private void setupFragments(){
        detailFragment = new ReturnManagerDetailFragment();

        orderFragment = new ReturnOrderFragment();

        detailFragment.setBillId(receivablesPlanId);
        orderFragment.setContractId(receivablesPlanId);
        fragmentManager.beginTransaction()
                .add(R.id.fl_content, detailFragment)
                .hide(detailFragment)
                .add(R.id.fl_content, orderFragment)
                .hide(orderFragment)
                .show(detailFragment)
                .commit();

    }

    @Override
    public void addListneer() {
        // Positions follow tabTitles order; any position other than 0 or 1 changes nothing.
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                switch (position){
                    case 0:
                        switchFragment(detailFragment);
                        break;
                    case 1:
                        switchFragment(orderFragment);
                        break;
                }
                return false;
            }
        });

        // The position indexes menuItems, because the right-icon handler builds the popup adapter
        // from that list.
        moreWindow.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                handleMenuItem(position);
            }
        });

        deleteDialog.setOnSureListener(new DeleteDialog.OnSureListener() {
            @Override
            public void onSure() {
                deleteReceivablesPlan();
            }
        });

    }

    @Override
    public void initData() {
        // Paired with unregister in onDestroy; onMessageEvent receives events only between the two
        // calls.
        EventBus.getDefault().register(this);

        receivablesPlanId = getIntent().getStringExtra("receivablesPlanId");

        // Runs after the id is read so the fragments receive it.
        setupFragments();
    }

    @Override
    public void initView() {
        // Close starts MainActivity with the fragment_type extra set to 3. The right icon opens
        // the popup only when it exists and is not already showing, rebuilding the adapter from
        // the current menuItems each time.
        tl.setBackVisible(true).setCloseVisible(true).setRight3Icon(R.drawable.more).setRight3Visible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                if (moreWindow != null && !moreWindow.isShowing()) {
                    MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, menuItems);
                    moreWindow.setAdapter(adapter);
                    // Anchored under the right icon and shifted down by 10dp, converted to pixels.
                    moreWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });

        tabTitles.add("详细资料");
        tabTitles.add("回款单");

        // The dialog and moreWindow must exist before addListneer attaches listeners to them.
        deleteDialog = new DeleteDialog(this);


        // setupFragments, called from initData, uses this manager, so it must be assigned first.
        fragmentManager = getSupportFragmentManager();
        indicatorUtil = new IndicatorViewUtil( mContext,indicator, tabTitles);
        indicatorUtil.init();//初始化导航栏

        moreWindow = new ListPopupWindow(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail_fragment;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        String eventCode = event.getMessage();
        // Reuses onResume, which clears the menu and reloads the detail and the permissions.
        if (eventCode.equals("Return_Manager_Detail_Activity_refresh")) {
            onResume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing first leaves the more-menu empty until a successful permissions response
        // rebuilds it.
        menuItems.clear();

        loadDetail();
    }


    /**
     * Builds a parameter map of the plan id plus the stored user and service network ids and
     * passes it with a callback to HttpRequestUtils.post. ResultCode 0 shows the success toast and
     * finishes this screen; any other code shows the failure toast and stays. onFinished hides the
     * loading dialog shown here.
     */
    private void deleteReceivablesPlan() {
        String url = ConstantValue.deleteReceivablesPlan;
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();
        params.put("ReceivablesPlanID", receivablesPlanId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");

                    if (resultCode == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_defeat);
                    }

                } catch (JSONException e) {
                    // A response that fails to parse only prints the trace; no toast appears.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Appends the plan id to the endpoint constant. On ResultCode 0 it fills the header, stores
     * the status, then chains loadPermissions; otherwise it toasts the server's ErrorMsg and the
     * menu stays empty.
     */
    private void loadDetail() {
        String url = ConstantValue.getReceivablesPlan + receivablesPlanId;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ReturnManagerDetailBean returnManagerDetailBean = new Gson().fromJson(result, ReturnManagerDetailBean.class);
                if (returnManagerDetailBean.getResultCode() == 0) {
                    fillDetail(returnManagerDetailBean.getResultValue());
                    // Must be set before loadPermissions so that updateTitleMenu reads the fresh
                    // status.
                    status = returnManagerDetailBean.getResultValue().getStatus();
                    loadPermissions();
                } else {
                    showToast(returnManagerDetailBean.getErrorMsg());
                }

            }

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
        });
    }

    private void loadPermissions(){
        // The company id is appended directly to the constant, followed by the userId and
        // serviceNetworkId query parameters.
        String url = ConstantValue.getContractPermissions + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");

                    // On a non-zero code, permissions and menuItems stay as they were, so the list
                    // remains as onResume cleared it.
                    if (resultCode == 0) {
                        ContractPermissionsBean contractPermissionsBean = new Gson().fromJson(result, ContractPermissionsBean.class);

                        permissions = contractPermissionsBean.getResultValue();

                        updateTitleMenu();//根据权限信息刷新标题栏右侧按钮菜单
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Returns null until a permissions response with ResultCode 0 has been received.
     */
    public ContractPermissionsBean.ResultValueBean getPermissions() {
        return permissions;
    }

    /**
     * 根据权限信息刷新标题栏右侧按钮弹出菜单
     */
    private void updateTitleMenu(){
        // Example: status 2 with both permissions gives the add and delete entries; status 3 with
        // both gives only delete; status 3 without delete permission gives an empty list, which
        // hides the right icon.
        menuItems.clear();

        // 回款计划状态不为3，且用户有权编辑回款计划
        if (status != 3 && permissions.isCanEditReceivablesPlan()) {
            menuItems.add("新增回款单");
        }

        // 用户只要有权删除回款计划
        if (permissions.isCanDeleteReceivablesPlan()) {
            menuItems.add("删除回款计划");
        }

        // Hiding the icon when nothing is allowed keeps an empty popup from being opened.
        if(menuItems.size() != 0) {
            tl.setRight3Visible(true);
        }else{
            tl.setRight3Visible(false);
        }
    }

    /**
     * 处理标题栏更多按钮中条目
     */
    private void handleMenuItem(int position) {
        // Entries are matched by label rather than index, because an absent add entry shifts the
        // delete entry to position 0.
        String item = menuItems.get(position);

        if ("新增回款单".equals(item)) {
            Intent intent = new Intent(this, CreateReturnOrderActivity.class);
            intent.putExtra("receivablesPlanId", receivablesPlanId);
            startActivity(intent);
        } else if ("删除回款计划".equals(item)) {
            // The guard keeps a visible dialog from being shown again; its content is set right
            // after show.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setContent("您确认要删除该回款计划吗？");
            }
        }
    }



    /**
     * Prefixes each value with its label; the actual amount goes through CommonUtil.formatFloat
     * and gets a yuan suffix.
     */
    private void fillDetail(ReturnManagerDetailBean.ResultValueBean resultValueBean){
        tv_name.setText(resultValueBean.getCustomerContractName());
        tv_name_customer.setText("所属客户：" + resultValueBean.getCustomerName());
        tv_code.setText("回款编号：" + resultValueBean.getReceivablesNum());
        tv_plan_price.setText("预计回款日期：" + resultValueBean.getPlanedDate());
        tv_now_price.setText("实际回款金额：" + CommonUtil.formatFloat(resultValueBean.getActualAmount()) + " 元");
        tv_state.setText(resultValueBean.getStatusStr());
        try {
            // The badge colour is parsed from the status class string. If the background is not a
            // GradientDrawable or the string does not parse, the exception is swallowed and the
            // colour stays unchanged.
            GradientDrawable bg= (GradientDrawable) tv_state.getBackground();
            bg.setColor(Color.parseColor(resultValueBean.getStatusClass()));
        }catch (Exception e){}
    }

    /**
     * Hides both fragments before showing the target, so exactly one is visible whichever was
     * shown before.
     */
    private void switchFragment(Fragment fragment){
        fragmentManager.beginTransaction()
                .hide(detailFragment)
                .hide(orderFragment)
                .show(fragment)
                .commit();
    }
}
