/*
 * Runs the call-center shop-order screen: two tabs (pending and processed order lists) share one
 * container, a title-bar button opens a filter popup, and another title button opens order
 * creation. initView builds the popup, title bar and both fragments, and addListneer attaches
 * listeners to the popup and indicator, so it must run after initView. initData fills the tab
 * adapter and fires two asynchronous requests: one stores filter options in filterResult for the
 * popup, the other decides whether the create button shows. Submitting the popup turns the chosen
 * criteria into JSON plus a readable label and pushes both to each fragment through applyFilter.
 * refresh clears them again.
 */
package com.selnerio.esh.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customerservice.shoporder.CallCenterCustomerOrderCreateActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseIndicatorAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterPostBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderPerBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeCallCenterOrderNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeCallCenterOrderReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customerservice.shoporder.CallCenterOrderFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * desc: 首页->呼叫中心->商城订单
 * <p>
 * 在商城订单界面创建订单
 */

public class HomeCallCenterOrderActivity extends BaseAnnotationActivity {

    /**
     * Tab strip filled from staffNums. An item click picks which fragment the container shows.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;

    /**
     * Tab entries in display order: index 0 is pending and index 1 is processed. The click switch
     * and showInitialFragment both rely on this order.
     */
    private List<StaffNum> staffNums = new ArrayList<>();

    private BaseIndicatorAdapter indicatorAdapter;

    private HomeCallCenterOrderNoReviewFragment noReviewFragment;
    private HomeCallCenterOrderReviewFragment reviewFragment;
    private FragmentManager fragmentManager;

    private CallCenterOrderFilterPop filterPop;
    private CallCenterOrderFilterPostBean filterPostBean;

    /**
     * JSON of the last submitted filter bean, passed to both fragments. refresh resets it to an
     * empty string.
     */
    private String filterJson = "";
    /**
     * Filter options from the server, set only when loadStaffNums succeeds. It stays null until
     * then, so opening the popup earlier hands it null.
     */
    private CallCenterOrderFilterBean.ResultValueBean filterResult;
    private List<CallCenterOrderBean.ResultValueBean> orders = new ArrayList<>();
    private List<String> filterLabels = new ArrayList<>();

    TitleLayout tl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_call_center_order;
    }

    @Override
    public void addListneer() {
        //每个tab的点击监听事件
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            // Positions follow staffNums order; any other position changes nothing.
            public boolean onItemClick(View v, int position) {
                switch (position) {
                    case 0:
                        switchFragment(noReviewFragment);
                        break;
                    case 1:
                        switchFragment(reviewFragment);
                        break;
                }
                return false;
            }
        });

        filterPop.setOnSubmitClickListener(new CallCenterOrderFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterOrderFilterPostBean bean, CallCenterOrderFilterPostBean selectedBean) {
                // bean is the payload serialized for the fragments; selectedBean supplies only the
                // display values used for the label text.
                filterPostBean = bean;

                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                // Only a non-null bean replaces filterJson. A null bean leaves the previous JSON
                // in place, and it is sent again below.
                if (filterPostBean != null) {
                    orders.clear();
                    filterJson = new Gson().toJson(bean);
                }

                // Labels are rebuilt from scratch on every submit, so selections from an earlier
                // submit never carry over.
                filterLabels.clear();

                // 添加选中的客户
                if (selectedBean.getCustomerids() != null && selectedBean.getCustomerids().size() != 0) {
                    // Only the first selected customer is labelled; any further customer entries
                    // are ignored here.
                    filterLabels.add(selectedBean.getCustomerids().get(0));
                }

                // 添加选中的订单类型
                if (selectedBean.getType() != null && selectedBean.getType().size() != 0) {
                    for (int i = 0; i < selectedBean.getType().size(); i++) {
                        filterLabels.add(selectedBean.getType().get(i));
                    }
                }

                // 添加选中的订单状态
                if (selectedBean.getState() != null && selectedBean.getState().size() != 0) {
                    for (int i = 0; i < selectedBean.getState().size(); i++) {
                        filterLabels.add(selectedBean.getState().get(i));
                    }
                }

                // 发票状态
                if (selectedBean.getInvoicestate() != null && selectedBean.getInvoicestate().size() != 0) {
                    for (int i = 0; i < selectedBean.getInvoicestate().size(); i++) {
                        filterLabels.add(selectedBean.getInvoicestate().get(i));
                    }
                }

                // 渠道
                if (selectedBean.getChannel() != null && selectedBean.getChannel().size() != 0) {
                    for (int i = 0; i < selectedBean.getChannel().size(); i++) {
                        filterLabels.add(selectedBean.getChannel().get(i));
                    }
                }

                // 时间
                if (!TextUtils.isEmpty(selectedBean.getStartdate()) && !TextUtils.isEmpty(selectedBean.getEnddate())) {
                    filterLabels.add("创建日期：" + selectedBean.getStartdate() + "至" + selectedBean.getEnddate());
                } else if (!TextUtils.isEmpty(selectedBean.getStartdate()) && TextUtils.isEmpty(selectedBean.getEnddate())) {
                    filterLabels.add("创建日期：" + selectedBean.getStartdate());
                } else if (TextUtils.isEmpty(selectedBean.getStartdate()) && !TextUtils.isEmpty(selectedBean.getEnddate())) {
                    filterLabels.add("创建日期：" + selectedBean.getEnddate());
                }

                // Join example: labels ["A","B"] build "A,B," and the trailing comma is cut,
                // giving "A,B". Both fragments get the same JSON and label, so the two tabs always
                // show the same filter.
                if (filterLabels.size() != 0) {
                    String filterLabel = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        filterLabel = filterLabel + filterLabels.get(i) + ",";
                    }
                    if (filterLabel.endsWith(",")) {
                        filterLabel = filterLabel.substring(0, filterLabel.length() - 1);
                    }
                    noReviewFragment.applyFilter(filterJson, filterLabel);
                    reviewFragment.applyFilter(filterJson, filterLabel);
                } else {
                    noReviewFragment.applyFilter(filterJson, "");
                    reviewFragment.applyFilter(filterJson, "");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Pending is listed first to match showInitialFragment, which shows noReviewFragment at
        // start.
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // Both requests are asynchronous. Their results land in callbacks after initData has
        // returned.
        loadStaffNums();
        loadCreatePermission();
    }

    @Override
    protected void launchLogin() {
        // Finishing removes this screen, so going back from login does not return to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // 初始化筛选条件窗口
        filterPop = new CallCenterOrderFilterPop(this);

        // 设置标题
        tl.setTitle("商城订单").setRight1Visible(false).setRight2Icon(R.mipmap.common_tianjia).setRight2Visible(false)
                .setRight3Icon(R.mipmap.ic_search_blue_true).setRight3Visible(true)
                .setOnRight2Listener(new TitleLayout.OnRight2Listener() {
                    @Override
                    public void onRight2Click() {
                        // 创建订单页面
                        Intent intent = new Intent(mContext, CallCenterCustomerOrderCreateActivity.class);
                        startActivity(intent);
                    }
                }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The current filterResult is passed on every open, so options that arrive after
                // the popup was built still reach it.
                filterPop.setFilterBean(filterResult);
                filterPop.showAt(tl);
            }
        });

        indicatorMyApproval.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        // Divider drawable taken by its R.drawable name.
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.blue), 5));

        // Each fragment is created once and added once. switchFragment only hides and shows them,
        // so each keeps its state across tab changes.
        noReviewFragment = new HomeCallCenterOrderNoReviewFragment();
        reviewFragment = new HomeCallCenterOrderReviewFragment();
        fragmentManager = getSupportFragmentManager();
        showInitialFragment();
    }

    /**
     * 加载筛选条件
     */
    private void loadStaffNums() {
        // The token is appended directly after the endpoint constant, followed by the
        // service-network and user query parameters taken from preferences.
        HttpRequestUtils.request(ConstantValue.getCustomerOrderFilter+
                        getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (s != null) {
                            try {
                                JSONObject object = new JSONObject(s);
                                int resultCode = object.getInt("ResultCode");
                                // A non-zero ResultCode, or any parse exception (printed and
                                // swallowed), leaves filterResult as it was.
                                if (resultCode == 0) {
                                    Gson gson = new Gson();
                                    CallCenterOrderFilterBean bean = gson.fromJson(s, CallCenterOrderFilterBean.class);
                                    filterResult = bean.getResultValue();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 是否有创建的权限
     */
    private void loadCreatePermission() {
        // Same query layout as loadStaffNums, sent to the order-permission endpoint.
        HttpRequestUtils.request(ConstantValue.getOrderPermissions+
                        getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (s != null) {
                            try {
                                JSONObject object = new JSONObject(s);
                                Gson gson = new Gson();
                                CallCenterOrderPerBean bean = gson.fromJson(s, CallCenterOrderPerBean.class);
                                // Any failure here, such as a missing resultValue, is caught and
                                // printed. The button then keeps its previous visibility, which is
                                // hidden at start.
                                if (bean.getResultValue().isCanCreateOrder()) {
                                    tl.setRight2Visible(true);
                                } else {
                                    tl.setRight2Visible(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 展示初始化的fragment
     */
    private void showInitialFragment() {
        // Both fragments are added to the same container and hidden, then only the pending one is
        // shown. This matches the first tab being the default.
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval, noReviewFragment)
                .hide(noReviewFragment)
                .add(R.id.container_my_approval, reviewFragment)
                .hide(reviewFragment)
                .show(noReviewFragment)
                .commit();
    }


    /**
     * 可以被其他的界面调用进行刷新
     */
    public void refresh() {
        // The reload is asynchronous, so resetFilter below receives the filterResult held before
        // this reload finishes.
        loadStaffNums();

        // Both fragments are then given an empty JSON and an empty label, which drops whatever
        // filter was last submitted.
        filterJson = "";
        filterPop.resetFilter(filterResult);
        reviewFragment.applyFilter(filterJson, "");
        noReviewFragment.applyFilter(filterJson, "");
    }

    /**
     * 切换fragment
     *
     * @param fragment
     */
    private void switchFragment(Fragment fragment) {
        // Hiding both before showing the target leaves exactly one visible, whichever one was
        // showing before.
        fragmentManager.beginTransaction()
                .hide(noReviewFragment)
                .hide(reviewFragment)
                .show(fragment)
                .commit();
    }

}
