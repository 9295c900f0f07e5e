/*
 * Shows a screen with two tabs, pending and processed, by swapping two fragments inside one
 * container. initView builds the title bar, the filter popup and both fragments, initData fills
 * the tab indicator and starts fetching filter options, and addListneer wires tab clicks and
 * filter submission. addListneer needs initView to have run first, because it uses selectPopWindow
 * and the fragments. Filter options from the server are cached and given to the popup each time it
 * opens. On submit, the chosen filter is turned into JSON plus a readable summary, and both
 * fragments get the same pair so the two tabs stay in step.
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
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationCreateActivity;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationSearchActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseIndicatorAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationFilterBean;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationFilterResulter;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeAccessoryNetAllocationNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeAccessoryNetAllocationReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.netallocation.AllocationSelectPopWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAccessoryNetAllocationActivity extends BaseAnnotationActivity {
    /**
     * Set by the ViewBinder; null before binding and again after unbind.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    /**
     * Tab entries: index 0 is pending and index 1 is processed; these indexes must match the
     * switch in the indicator click listener.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;
    private HomeAccessoryNetAllocationNoReviewFragment noReviewFragment;
    private HomeAccessoryNetAllocationReviewFragment reviewFragment;
    private FragmentManager fragmentManager;
    private AllocationSelectPopWindow selectPopWindow;
    /**
     * JSON of the last submitted filter; an empty string means no filter, and resetFilter restores
     * it.
     */
    private String filterJson = "";
    private AllocationFilterResulter filterResulter = new AllocationFilterResulter();
    /**
     * Stays null until loadFilterData's request returns ResultCode 0, so the popup can be opened
     * before any options are loaded.
     */
    private AllocationFilterBean.ResultValueBean filterResultValue;
    /**
     * Readable labels for the current filter, rebuilt from scratch on every submit.
     */
    private List<String> selectedFilters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_my_approval;
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Position 0 shows the pending fragment and 1 the processed one; any other
                // position does nothing.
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
        selectPopWindow.setOnSubmitClickListener(new AllocationSelectPopWindow.OnSubmitClickListener() {
            @Override
            public void onSubmit(AllocationFilterResulter filterResulter, AllocationFilterResulter filterResulterAlt) {
                HomeAccessoryNetAllocationActivity.this.filterResulter = filterResulter;
                if (selectPopWindow != null && selectPopWindow.isShowing()) {
                    selectPopWindow.dismiss();
                }

                if (HomeAccessoryNetAllocationActivity.this.filterResulter != null) {
                    // Serializes the parameter, which shadows the field; the field was just
                    // assigned the same object, so both give the same JSON.
                    filterJson = new Gson().toJson(filterResulter);
                }

                // Cleared first so labels from an earlier submit never carry over.
                selectedFilters.clear();
                if (filterResulterAlt.getType() != null && filterResulterAlt.getType().size() != 0) {
                    for (int i = 0; i < filterResulterAlt.getType().size(); i++) {
                        selectedFilters.add(filterResulterAlt.getType().get(i));
                    }
                }

                if (filterResulterAlt.getProducttype() != null && filterResulterAlt.getProducttype().size() != 0) {
                    for (int i = 0; i < filterResulterAlt.getProducttype().size(); i++) {
                        selectedFilters.add(filterResulterAlt.getProducttype().get(i));
                    }
                }
                if (filterResulterAlt.getState() != null && filterResulterAlt.getState().size() != 0) {
                    for (int i = 0; i < filterResulterAlt.getState().size(); i++) {
                        selectedFilters.add(filterResulterAlt.getState().get(i));
                    }
                }

                // Only null is checked here; an empty list simply runs zero iterations.
                if (filterResulterAlt.getRequestnetworkids() != null) {
                    for (int i = 0; i < filterResulterAlt.getRequestnetworkids().size(); i++) {
                        selectedFilters.add(filterResulterAlt.getRequestnetworkids().get(i));
                    }
                }

                // Date label: with both ends set it reads "创建日期：A至B"; with one end it shows that
                // date alone; with neither, no date label is added.
                if (!TextUtils.isEmpty(filterResulterAlt.getStartdate())
                        && !TextUtils.isEmpty(filterResulterAlt.getEnddate())) {
                    selectedFilters.add("创建日期：" + filterResulterAlt.getStartdate() + "至" + filterResulterAlt.getEnddate());
                } else if (!TextUtils.isEmpty(filterResulterAlt.getStartdate())
                        && TextUtils.isEmpty(filterResulterAlt.getEnddate())) {
                    selectedFilters.add("创建日期：" + filterResulterAlt.getStartdate());
                } else if (TextUtils.isEmpty(filterResulterAlt.getStartdate())
                        && !TextUtils.isEmpty(filterResulterAlt.getEnddate())) {
                    selectedFilters.add("创建日期：" + filterResulterAlt.getEnddate());
                }


                // Joins the labels with commas and trims the trailing one, so ["X","Y"] becomes
                // "X,Y," and then "X,Y".
                if (selectedFilters.size() != 0) {
                    String showFilterText = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        showFilterText += selectedFilters.get(i) + ",";
                    }

                    if (showFilterText.endsWith(",")) {
                        showFilterText = showFilterText.substring(0, showFilterText.length() - 1);
                    }
                    // Both fragments get the same JSON and summary so each tab lists under the
                    // same filter; the two fragment types name this method differently.
                    noReviewFragment.applyCondition(filterJson, showFilterText);
                    reviewFragment.filterByCondition(filterJson, showFilterText);
                } else {
                    // No labels were produced, so the summary is empty, yet filterJson still
                    // carries whatever the submit serialized.
                    noReviewFragment.applyCondition(filterJson, "");
                    reviewFragment.filterByCondition(filterJson, "");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only the first entry passes the extra true argument, matching the pending fragment that
        // initFragments shows first.
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        // Asynchronous; filterResultValue is filled in later, when the response arrives.
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Created here so addListneer can attach its submit listener to it.
        selectPopWindow = new AllocationSelectPopWindow(this);
        tl.setTitle("网点调拨").setBackVisible(false)
                .setRight1Icon(R.mipmap.add_bg)
                .setRight2Icon(R.mipmap.search)
                .setRight3Icon(R.mipmap.filter)
                .setRightTextVisible(false)
                .setRight2Visible(true)
                .setRight3Visible(true)
                .setOnRight1Listener(new TitleLayout.OnRight1Listener() {
            @Override
            public void onRight1Click() {
                startActivity(new Intent(mContext, AllocationCreateActivity.class));
            }
        }).setOnRight2Listener(new TitleLayout.OnRight2Listener() {
            @Override
            public void onRight2Click() {
                startActivity(new Intent(mContext, AllocationSearchActivity.class));
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // Hands over the cached options on every open, so the popup reflects the latest
                // successful load, or null if none has finished.
                selectPopWindow.setFilter(filterResultValue);
                selectPopWindow.showAt(tl);
            }
        });
        indicatorMyApproval.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color),
                5));
        // Both fragments are created once; switchFragment and the filter callbacks always refer to
        // these instances.
        noReviewFragment = new HomeAccessoryNetAllocationNoReviewFragment();
        reviewFragment = new HomeAccessoryNetAllocationReviewFragment();
        fragmentManager = getSupportFragmentManager();
        initFragments();
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this activity so it is removed from the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Appends the stored space id, user id, network id and network type as query parameters. The
     * ResultValue is kept only when ResultCode is 0; any other code, or a JSON parse error, leaves
     * the previous value in place.
     */
    private void loadFilterData() {
        HttpRequestUtils.request(ConstantValue.getAllocationFilter + "serviceSpaceId="
                + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String responseBody) {
                super.onSuccess(responseBody);
                if (responseBody != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            AllocationFilterBean filterBean = new Gson().fromJson(responseBody, AllocationFilterBean.class);
                            filterResultValue = filterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Adds both fragments to the same container once and leaves only the pending one visible.
     * Later tab changes use hide and show, so each fragment keeps its state instead of being
     * recreated.
     */
    private void initFragments() {
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval, noReviewFragment).hide(noReviewFragment)
                .add(R.id.container_my_approval, reviewFragment).hide(reviewFragment)
                .show(noReviewFragment)
                .commit();
    }

    /**
     * Clears the filter JSON and reloads both fragments with no condition. The popup is reset with
     * whatever options are cached at this moment, because loadFilterData updates filterResultValue
     * only when its response arrives.
     */
    public void resetFilter() {
        loadFilterData();
        filterJson = "";
        selectPopWindow.reset(filterResultValue);
        reviewFragment.filterByCondition(filterJson, "");
        noReviewFragment.applyCondition(filterJson, "");
    }

    /**
     * Hides both fragments and then shows the target, so exactly one is visible no matter which
     * one was showing before.
     */
    private void switchFragment(Fragment target) {
        fragmentManager.beginTransaction()
                .hide(noReviewFragment)
                .hide(reviewFragment)
                .show(target)
                .commit();
    }
}
