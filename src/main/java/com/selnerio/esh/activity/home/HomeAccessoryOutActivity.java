/*
 * Shows the outbound review screen, with pending and processed tabs held as two fragments that
 * swap inside one container. initView builds the title bar, the filter popup and both fragments,
 * initData fills the indicator and fetches filter options, and addListneer wires tab clicks and
 * filter submission, so initView must run before addListneer. Filter options come from their own
 * endpoint but are parsed into the inbound storage filter bean. A submit turns the chosen
 * warehouses, categories and date range into JSON plus a readable summary, and both fragments
 * receive that pair.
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
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeAccessoryOutNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeAccessoryOutReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPop;
import com.selnerio.esh.view.popanddialog.application.accessory.accessoryoutwarehouse.AccessoryOutStorageFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAccessoryOutActivity extends BaseAnnotationActivity {
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;
    private HomeAccessoryOutNoReviewFragment noReviewFragment;
    private HomeAccessoryOutReviewFragment reviewFragment;
    private FragmentManager fragmentManager;
    /**
     * Its submit callback uses the listener type declared on AccessoryInStorageFilterPop.
     */
    private AccessoryOutStorageFilterPop filterPop;
    /**
     * Stays null until loadFilterData returns ResultCode 0, so the popup can be opened with no
     * options.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterResultValue;
    /**
     * Parameters from the last submit; they are what gets serialized into filterJson.
     */
    private AccessoryInStorageFilterPostBean filterPostBean;
    /**
     * An empty string means no filter, and resetFilter restores it.
     */
    private String filterJson = "";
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
                // Position 0 shows the pending fragment and 1 the processed one; other positions
                // do nothing.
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

        filterPop.setOnSubmitClickListener(new AccessoryInStorageFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean params, AccessoryInStorageFilterPostBean selectedFilterParams) {
                filterPostBean = params;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }

                if (filterPostBean != null) {
                    filterJson = new Gson().toJson(params);
                }

                // Cleared first so labels from an earlier submit never carry over.
                selectedFilters.clear();
                if (selectedFilterParams.getWarehouselist() != null && selectedFilterParams.getWarehouselist().size() != 0) {
                    for (int i = 0; i < selectedFilterParams.getWarehouselist().size(); i++) {
                        selectedFilters.add(selectedFilterParams.getWarehouselist().get(i));
                    }
                }

                if (selectedFilterParams.getCategorylist() != null && selectedFilterParams.getCategorylist().size() != 0) {
                    for (int i = 0; i < selectedFilterParams.getCategorylist().size(); i++) {
                        selectedFilters.add(selectedFilterParams.getCategorylist().get(i));
                    }
                }

                // Date label: both ends give "创建日期：A至B", a single end gives just that date, and
                // neither adds nothing.
                if (!TextUtils.isEmpty(selectedFilterParams.getStartdate())
                        && !TextUtils.isEmpty(selectedFilterParams.getEnddate())) {
                    selectedFilters.add("创建日期：" + selectedFilterParams.getStartdate() + "至" + selectedFilterParams.getEnddate());
                } else if (!TextUtils.isEmpty(selectedFilterParams.getStartdate())
                        && TextUtils.isEmpty(selectedFilterParams.getEnddate())) {
                    selectedFilters.add("创建日期：" + selectedFilterParams.getStartdate());
                } else if (TextUtils.isEmpty(selectedFilterParams.getStartdate())
                        && !TextUtils.isEmpty(selectedFilterParams.getEnddate())) {
                    selectedFilters.add("创建日期：" + selectedFilterParams.getEnddate());
                }

                // Joins the labels with commas and drops the trailing one, so ["W","C"] becomes
                // "W,C".
                if (selectedFilters.size() != 0) {
                    String showFilterText = "";
                    for (int i = 0; i < selectedFilters.size(); i++) {
                        showFilterText += selectedFilters.get(i) + ",";
                    }

                    if (showFilterText.endsWith(",")) {
                        showFilterText = showFilterText.substring(0, showFilterText.length() - 1);
                    }

                    //执行一次有这次筛选条件的列表加载
                    noReviewFragment.filterByCondition(filterJson, showFilterText);
                    reviewFragment.applyFilter(filterJson, showFilterText);
                } else {
                    // No labels were built, so the summary is empty, while filterJson may still
                    // hold the submitted parameters.
                    noReviewFragment.filterByCondition(filterJson, "");
                    reviewFragment.applyFilter(filterJson, "");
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
        // Asynchronous; filterResultValue is set later, when the response arrives.
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Must exist before addListneer attaches its submit listener.
        filterPop = new AccessoryOutStorageFilterPop(this);
        tl.setTitle("出库审核").setBackVisible(false)
                .setRight3Icon(R.mipmap.filter)
                .setRight3Visible(true)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Passes the cached options on every tap, so the popup reflects the latest
                        // successful load, or null.
                        filterPop.setFilterData(filterResultValue);
                        filterPop.togglePopup(tl);
                    }
                });
        indicatorMyApproval.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color),
                5));
        // Created once; switchFragment and the filter callbacks always refer to these two
        // instances.
        noReviewFragment = new HomeAccessoryOutNoReviewFragment();
        reviewFragment = new HomeAccessoryOutReviewFragment();
        fragmentManager = getSupportFragmentManager();
        initFragments();
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this activity so it leaves the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadFilterData() {
        // The space id is appended straight after the endpoint constant with no parameter name,
        // unlike the parameters that follow; the response data is kept only when ResultCode is 0.
        HttpRequestUtils.request(ConstantValue.getExportStockFilter + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String responseBody) {
                super.onSuccess(responseBody);
                if (responseBody != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        int code = jsonObject.getInt("ResultCode");
                        if (code == 0) {
                            AccessoryInstorageFilterBean filterBean =
                                    new Gson().fromJson(responseBody, AccessoryInstorageFilterBean.class);
                            filterResultValue = filterBean.getResultValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog when the request finishes, in addition to the call in
                // initView.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Adds both fragments to one container once and leaves only the pending one visible; later
     * switches use hide and show, so each keeps its state.
     */
    private void initFragments() {
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval, noReviewFragment).hide(noReviewFragment)
                .add(R.id.container_my_approval, reviewFragment).hide(reviewFragment)
                .show(noReviewFragment)
                .commit();
    }

    /**
     * Clears the filter and reloads both lists with no condition. The popup is reset with the
     * options cached at this moment, since loadFilterData replaces them only when its response
     * arrives.
     */
    public void resetFilter() {
        loadFilterData();
        filterJson = "";
        filterPop.reset(filterResultValue);
        //执行一次无筛选条件的列表加载
        reviewFragment.applyFilter(filterJson, "");
        noReviewFragment.filterByCondition(filterJson, "");
    }

    /**
     * Hides both fragments and then shows the target, so exactly one is visible whatever was
     * showing before.
     */
    private void switchFragment(Fragment target) {
        fragmentManager.beginTransaction()
                .hide(noReviewFragment)
                .hide(reviewFragment)
                .show(target)
                .commit();
    }
}
