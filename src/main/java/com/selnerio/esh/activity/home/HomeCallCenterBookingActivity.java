/*
 * Shows service bookings on two tabs: an indicator bar switches between a pending fragment and a
 * processed fragment that share one container, with only one shown at a time. At start it fetches
 * filter options and a create permission from two URLs built from the same stored preference
 * values, and the permission decides whether the create button is visible. When the filter popup
 * is submitted, the filter becomes a JSON string plus a comma-joined summary of the chosen items,
 * and both fragments receive the same pair so they stay in step. resetFilter empties the JSON and
 * pushes empty values to both fragments.
 */
package com.selnerio.esh.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customerservice.servicebooking.CallCenterBookingCreateActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseIndicatorAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingBean;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterBean;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterPostBean;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingPerBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeCallCenterBookingNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeCallCenterBookingReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customerservice.servicebooking.CallCenterBookingFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeCallCenterBookingActivity extends BaseAnnotationActivity {

    /**
     * These view fields have no initializer and are package-private; the companion ViewBinder
     * assigns them by resource id in bind, so they are null until binding has run.
     */
    ImageView img_create;
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;
    private HomeCallCenterBookingNoReviewFragment noReviewFragment;
    private HomeCallCenterBookingReviewFragment reviewFragment;
    private FragmentManager fragmentManager;
    private CallCenterBookingFilterPop filterPop;
    /**
     * Filter options from the last successful filter request. It stays null until a response with
     * ResultCode 0 arrives, and it is handed to the popup each time the popup opens.
     */
    private CallCenterBookingFilterBean.ResultValueBean filterResult;
    /**
     * Last submitted filter for the request side; here it is only checked for null before
     * serializing.
     */
    private CallCenterBookingFilterPostBean filterPost;
    /**
     * Display labels of the current filter, cleared and rebuilt on every submit.
     */
    private List<String> selectedFilters = new ArrayList<>();
    /**
     * Gson JSON of the last non-null submitted filter, or empty at start and after resetFilter;
     * both fragments receive it.
     */
    private String filterJson = "";
    /**
     * Cleared whenever a non-null filter is submitted.
     */
    private List<CallCenterBookingBean.ResultValueBean> bookingList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenterbooking;
    }

    @Override
    public void initView() {
        this.hideLoadingDialog();
        // Created here so the title action below and the submit listener in addListneer work on
        // the same popup instance.
        filterPop = new CallCenterBookingFilterPop(this);

        tl
                .setTitle("服务预约")
                .setCloseVisible(false)
                .setRight3Icon(R.mipmap.icon_filter)
                .setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // filterResult may still be null if the filter request has not succeeded
                        // yet; it is passed as is on every open.
                        filterPop.setFilterData(filterResult);
                        filterPop.setNeedRefresh(false);
                        filterPop.showAtView(tl);
                    }
                });

        //Set FixedIndicaor Attribute
        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.shape_line));
        // The bar under the selected tab uses the common colour, with 5 as its height argument.
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.commoncolor), 5));


        //Initial Fragment
        noReviewFragment = new HomeCallCenterBookingNoReviewFragment();
        // Both fragments are created once and reused; switching tabs only hides and shows them and
        // never recreates them.
        reviewFragment = new HomeCallCenterBookingReviewFragment();

        //Get Fragment Manager
        fragmentManager = this.getSupportFragmentManager();

        //Add intial Fragment to change visibility
        showInitialFragment();
    }

    @Override
    public void addListneer() {
        img_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the booking creation screen; this button's visibility is set from the
                // response in loadCreatePermission.
                Intent myintent = new Intent(mContext, CallCenterBookingCreateActivity.class);
                startActivity(myintent);

            }
        });


        //FixedIndicaor ItemClick Listener
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {

            @Override
            public boolean onItemClick(View v, int position) {
                // Positions follow the order of staffNums in initData: 0 is the pending tab and 1
                // is the processed tab. Any other position changes nothing.
                switch (position) {
                    case 0:
                        showFragment(noReviewFragment);
                        break;
                    case 1:
                        showFragment(reviewFragment);
                        break;
                }
                return false;
            }
        });

        filterPop.setOnSubmitClickListener(new CallCenterBookingFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(CallCenterBookingFilterPostBean distributionFilterPostBean, CallCenterBookingFilterPostBean pageFilterData) {
                // The first argument is serialized for the fragments; the second, pageFilterData,
                // only supplies the labels collected below.
                filterPost = distributionFilterPostBean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // If the submitted filter is null, filterJson keeps its previous value, so the
                // fragments get the old JSON together with the new labels.
                if (filterPost != null) {
                    bookingList.clear();
                    filterJson = new Gson().toJson(distributionFilterPostBean);
                }

                selectedFilters.clear();
                // Only the first customer id becomes a label, even when several were chosen.
                if (pageFilterData.getCustomerids() != null && pageFilterData.getCustomerids().size() != 0) {
                    selectedFilters.add(pageFilterData.getCustomerids().get(0));
                }
                if (pageFilterData.getCategoryids() != null && pageFilterData.getCategoryids().size() != 0) {
                    for (int i = 0; i < pageFilterData.getCategoryids().size(); i++) {
                        selectedFilters.add(pageFilterData.getCategoryids().get(i));
                    }
                }
                if (!TextUtils.isEmpty(pageFilterData.getProcategoryid())) {
                    selectedFilters.add(pageFilterData.getProcategoryid());
                }
                if (pageFilterData.getProductids() != null && pageFilterData.getProductids().size() != 0) {
                    for (int i = 0; i < pageFilterData.getProductids().size(); i++) {
                        selectedFilters.add(pageFilterData.getProductids().get(i));
                    }
                }
                if (pageFilterData.getState() != null && pageFilterData.getState().size() != 0) {
                    for (int i = 0; i < pageFilterData.getState().size(); i++) {
                        selectedFilters.add(pageFilterData.getState().get(i));
                    }
                }
                if (pageFilterData.getChannel() != null && pageFilterData.getChannel().size() != 0) {
                    for (int i = 0; i < pageFilterData.getChannel().size(); i++) {
                        selectedFilters.add(pageFilterData.getChannel().get(i));
                    }
                }
                // The date label takes one of three forms: start S and end E give "创建日期：S至E", a
                // single non-empty end gives "创建日期：" plus that date, and two empty ends add no
                // label.
                if (!TextUtils.isEmpty(pageFilterData.getStartdate()) && !TextUtils.isEmpty(pageFilterData.getEnddate())) {
                    selectedFilters.add("创建日期：" + pageFilterData.getStartdate() + "至" + pageFilterData.getEnddate());
                } else if (!TextUtils.isEmpty(pageFilterData.getStartdate()) && TextUtils.isEmpty(pageFilterData.getEnddate())) {
                    selectedFilters.add("创建日期：" + pageFilterData.getStartdate());
                } else if (TextUtils.isEmpty(pageFilterData.getStartdate()) && !TextUtils.isEmpty(pageFilterData.getEnddate())) {
                    selectedFilters.add("创建日期：" + pageFilterData.getEnddate());
                }
                // Labels are joined with commas. For example, [A, B] builds "A,B," and the
                // trailing comma is then cut, which leaves "A,B".
                if (selectedFilters.size() != 0) {
                    String selectedFilterString = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        selectedFilterString = selectedFilterString + selectedFilters.get(i) + ",";
                    }
                    if (selectedFilterString.endsWith(",")) {
                        selectedFilterString = selectedFilterString.substring(0, selectedFilterString.length() - 1);
                    }
                    noReviewFragment.applyCondition(filterJson, selectedFilterString);
                    reviewFragment.applyCondition(filterJson, selectedFilterString);
                } else {
                    // With no labels, both fragments still receive filterJson, only with an empty
                    // summary.
                    noReviewFragment.applyCondition(filterJson, "");
                    reviewFragment.applyCondition(filterJson, "");
                }
            }
        });
    }

    @Override
    public void initData() {

        //StaffNums
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));

        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // The two requests do not depend on each other; each one updates its own state in its own
        // callback.
        loadFilterData();
        loadCreatePermission();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadFilterData() {
        // Both request URLs are built from the same four preference values; only the base constant
        // differs. getServiceSpaceId() is appended directly after the constant, and the other three go in as named
        // query parameters.
        String filterUrl = ConstantValue.getCustomerSubscribeFilter +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.get(filterUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject root = new JSONObject(response);
                        int resultcode = root.getInt("ResultCode");
                        // Any other ResultCode leaves filterResult and the title unchanged. Parse
                        // failures are caught and only printed.
                        if (resultcode == 0) {
                            Gson gson = new Gson();
                            CallCenterBookingFilterBean filterBean = gson.fromJson(response, CallCenterBookingFilterBean.class);
                            filterResult = filterBean.getResultValue();
                            // Reached only after filterResult has been set; initView passes false
                            // to this same method.
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loadCreatePermission() {
        String noAearUrl = ConstantValue.getSubscribePermissions +
                getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.get(noAearUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        // Parsed only to reject responses that are not valid JSON
                        new JSONObject(response);

                        Gson gson = new Gson();
                        CallCenterBookingPerBean callCenterBookingPerBean = gson.fromJson(response, CallCenterBookingPerBean.class);
                        // A missing result value throws inside the try block and is only printed,
                        // so the button keeps its previous visibility.
                        if (callCenterBookingPerBean.getResultValue().isCanCreateSubscribe()) {
                            img_create.setVisibility(View.VISIBLE);
                        } else {
                            img_create.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showInitialFragment() {
        // Both fragments are added to the one container and hidden, and then the pending one is
        // shown, all in one transaction, so showFragment can toggle them later without adding them
        // again.
        fragmentManager.beginTransaction()
                .add(R.id.containerMyApproval, noReviewFragment)
                .hide(noReviewFragment)
                .add(R.id.containerMyApproval, reviewFragment)
                .hide(reviewFragment)
                .show(noReviewFragment)
                .commit();
    }

    /**
     * loadFilterData only starts a request here. The popup is given filterResult as it stands when
     * the next lines run, and selectedFilters is left unchanged until the next submit rebuilds it.
     */
    public void resetFilter() {
        loadFilterData();
        filterJson = "";
        filterPop.resetFilter(filterResult);
        reviewFragment.applyCondition(filterJson, "");
        noReviewFragment.applyCondition(filterJson, "");
    }

    private void showFragment(Fragment fragment) {
        // Hides both fragments and then shows the target, so exactly one is visible no matter
        // which one was shown before.
        fragmentManager.beginTransaction()
                .hide(noReviewFragment)
                .hide(reviewFragment)
                .show(fragment).commit();
    }

}
