/*
 * Shows the call-center mall return/exchange records in two tabs, pending and processed, each a
 * fragment kept in one container. On start it builds the two tab labels, fetches filter options
 * from the server, and only then reveals the title-bar search icon that opens the filter popup.
 * Submitting the popup turns the chosen criteria into JSON and the chosen labels into a
 * comma-joined tag string, and pushes both to both fragments so the tabs stay in step. refresh
 * clears that JSON and resets both fragments. The fragments and the popup are created in initView,
 * and the listeners and filter handling depend on them existing.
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
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseIndicatorAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledFilterBean;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeFilterPostBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeCallCenterShopReturnExchangeNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeCallCenterShopReturnExchangeReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customerservice.shopreturnexchange.CallCenterReturnExchangeFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 呼叫中心商城退换
 */

public class HomeCallCenterShopReturnExchangeActivity extends BaseAnnotationActivity {
    /**
     * The view binder assigns these from the layout, so they stay non-private and are null before
     * binding and after unbinding.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    /**
     * Tab labels fed to the indicator adapter; index 0 is pending and index 1 is processed,
     * matching the positions handled in the click listener.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;
    private CallCenterShopReturnExchangeFilterPostBean filterPostBean;
    private CallCenterReturnExchangeFilterPop filterPop;
    /**
     * JSON form of the last submitted filter; the empty string means no filter and is what refresh
     * restores.
     */
    private String filterJson = "";
    private List<CallCenterAdviceBean.ResultValueBean> adviceList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private HomeCallCenterShopReturnExchangeReviewFragment reviewFragment;
    private HomeCallCenterShopReturnExchangeNoReviewFragment noReviewFragment;
    /**
     * Filter options from the server, null until loadSaledFilter succeeds; handed to the popup
     * each time it opens and on refresh.
     */
    private CallCenterSaledFilterBean.ResultValueBean resultValue;
    /**
     * Rebuilt from scratch on every submit, so labels from an earlier selection never linger.
     */
    private List<String> filterTags = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_call_center_shop_return_exchange;
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Positions follow the order of staffNums; any other position leaves the current
                // tab shown.
                switch (position) {
                    case 0:
                        switchFragment(noReviewFragment);
                        break;
                    case 1:
                        switchFragment(reviewFragment);
                        break;
                }
                // Returns false, so the click is not reported as consumed by this listener.
                return false;
            }
        });

        filterPop.setOnSubmitClickListener(new CallCenterReturnExchangeFilterPop.OnSubmitClickListener() {

            @Override
            public void onSubmit(CallCenterShopReturnExchangeFilterPostBean filterPostBean,
                                 CallCenterShopReturnExchangeFilterPostBean filterTag) {
                // Stores the submitted criteria in the field, which the parameter of the same name
                // shadows here; when the bean is null, filterJson keeps its previous value.
                HomeCallCenterShopReturnExchangeActivity.this.filterPostBean = filterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                if (HomeCallCenterShopReturnExchangeActivity.this.filterPostBean != null) {
                    adviceList.clear();
                    Gson gson = new Gson();
                    filterJson = gson.toJson(filterPostBean);
                }

                filterTags.clear();

                // Type labels come first, then state labels, then at most one date label, which
                // fixes their order in the tag string.
                if (filterTag.getTypelist() != null && filterTag.getTypelist().size() != 0) {
                    for (int i = 0; i < filterTag.getTypelist().size(); i++) {
                        filterTags.add(filterTag.getTypelist().get(i));
                    }
                }

                if (filterTag.getStatelist() != null && filterTag.getStatelist().size() != 0) {
                    for (int i = 0; i < filterTag.getStatelist().size(); i++) {
                        filterTags.add(filterTag.getStatelist().get(i));
                    }
                }

                // Three cases: both dates give a range joined by 至, a single date is shown alone,
                // and no date adds nothing.
                if (!TextUtils.isEmpty(filterTag.getCreatetime1()) && !TextUtils.isEmpty(filterTag.getCreatetime2())) {
                    filterTags.add("创建日期：" + filterTag.getCreatetime1() + "至" + filterTag.getCreatetime2());

                } else if (!TextUtils.isEmpty(filterTag.getCreatetime1()) && TextUtils.isEmpty(filterTag.getCreatetime2())) {
                    filterTags.add("创建日期：" + filterTag.getCreatetime1());

                } else if (TextUtils.isEmpty(filterTag.getCreatetime1()) && !TextUtils.isEmpty(filterTag.getCreatetime2())) {
                    filterTags.add("创建日期：" + filterTag.getCreatetime2());
                }


                // Joins the labels with commas and drops the trailing one: for labels A and B the
                // loop yields "A,B," and the trim gives "A,B".
                String tags = "";

                if (filterTags.size() != 0) {
                    for (int i = 0; i < filterTags.size(); i++) {
                        tags += filterTags.get(i) + ",";
                    }

                    if (tags.endsWith(",")) {
                        tags = tags.substring(0, tags.length() - 1);
                    }

                    // Both fragments get the same JSON and tags, so switching tabs shows the same
                    // filter.
                    noReviewFragment.applyFilter(filterJson, tags);
                    reviewFragment.applyFilter(filterJson, tags);

                } else {
                    // With no labels, both fragments still get the current JSON, with an empty tag
                    // string.
                    reviewFragment.applyFilter(filterJson, "");
                    noReviewFragment.applyFilter(filterJson, "");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Two fixed tabs whose order must match positions 0 and 1 in the indicator click listener.
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));

        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // Starts the request for filter options; the search icon stays hidden until it succeeds.
        loadSaledFilter();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        filterPop = new CallCenterReturnExchangeFilterPop(this);
        // The search icon starts hidden and is shown only on the success path of loadSaledFilter.
        // Clicking it hands the latest server options to the popup, then shows the popup anchored
        // to the title bar.
        tl.setTitle("商城退换").setRight3Visible(false).setRight3Icon(R.drawable.user_ic_search_n).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterBean(resultValue);
                filterPop.showAt(tl);
            }
        });

        indicatorMyApproval.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.drawable_line_gray));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.app_color), 5));
        // Created here, before initFragments and before any listener or filter call uses them.
        noReviewFragment = new HomeCallCenterShopReturnExchangeNoReviewFragment();
        reviewFragment = new HomeCallCenterShopReturnExchangeReviewFragment();
        fragmentManager = getSupportFragmentManager();
        initFragments();
    }

    @Override
    protected void launchLogin() {

        // Opens login and finishes this screen so that back does not return to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 加载过滤条件
     */
    private void loadSaledFilter() {
        // Appends the stored token, service network id, user id and network type to the base
        // filter URL as query values.
        HttpRequestUtils.request(ConstantValue.getSaledOrderFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog once the request finishes.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (response != null) {
                    try {
                        JSONObject js = new JSONObject(response);
                        int code = js.getInt("ResultCode");
                        // Only ResultCode 0 counts as success; other codes and parse errors leave
                        // resultValue and the hidden search icon unchanged.
                        if (code == 0) {
                            CallCenterSaledFilterBean filterBean = new Gson().fromJson(response, CallCenterSaledFilterBean.class);
                            resultValue = filterBean.getResultValue();
                            //可以进行筛选了
                            tl.setRight3Visible(true);

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void initFragments() {
        // Adds both fragments to the same container and hides both before showing the pending one,
        // so exactly one is visible at start.
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval, noReviewFragment)
                .hide(noReviewFragment)
                .add(R.id.container_my_approval, reviewFragment)
                .hide(reviewFragment)
                .show(noReviewFragment)
                .commit();
    }

    /**
     * Hides both and then shows the target, which works whether or not the target was already
     * visible.
     */
    private void switchFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(noReviewFragment)
                .hide(reviewFragment)
                .show(fragment)
                .commit();
    }

    /**
     * Re-requests the filter options, clears the JSON filter, resets the popup and applies an
     * empty filter to both fragments. The request is asynchronous, so resetFilter receives
     * resultValue as it stood before the new response.
     */
    public void refresh() {
        loadSaledFilter();
        filterJson = "";
        filterPop.resetFilter(resultValue);
        reviewFragment.applyFilter(filterJson,"");
        noReviewFragment.applyFilter(filterJson,"");
    }
}
