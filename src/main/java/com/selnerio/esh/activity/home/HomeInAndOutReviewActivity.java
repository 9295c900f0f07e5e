/*
 * Hosts two tabs of stock in-and-out reviews, pending and processed, each a fragment in one
 * container, plus a filter popup opened from the title bar. initView creates the popup and both
 * fragments and adds them with only the pending one shown. initData fills the tab labels and
 * requests the filter options; a successful response reveals the filter icon. Submitting the popup
 * turns the chosen criteria into a JSON string and a comma-separated label text and passes both to
 * the two fragments, so they filter alike. reload clears the filter and fetches the options again.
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
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeInAndOutReviewFragment;
import com.selnerio.esh.fragment.home.HomeInAndOutReviewNoReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.inandoutaudit.InAndOutReviewFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeInAndOutReviewActivity extends BaseAnnotationActivity {
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    private BaseIndicatorAdapter indicatorAdapter;
    /**
     * Tab labels in display order: index 0 is pending and index 1 is processed, matching the
     * positions in the click switch.
     */
    private List<StaffNum> statusList = new ArrayList<>();
    private HomeInAndOutReviewNoReviewFragment noReviewFragment;
    private HomeInAndOutReviewFragment reviewFragment;
    private InAndOutReviewFilterPop filterPop;
    /**
     * Filter options from the server; null until loadFilterConfig succeeds, and handed to the
     * popup each time it opens.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterResult;
    /**
     * JSON of the last submitted criteria, shared by both fragments; an empty string means no
     * filter.
     */
    private String filterJson = "";//筛选条件
    private AccessoryInStorageFilterPostBean filterPostBean;
    private List<CallCenterAdviceBean.ResultValueBean> itemList = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * Display labels, rebuilt from scratch on every submit.
     */
    private List<String> selectedFilterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_in_and_out_review;
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Any position other than 0 or 1 falls through without changing the visible
                // fragment.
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
        // filterPop is created in initView, so addListneer must run after initView or this call
        // fails on null.
        filterPop.setSubmitListener(new InAndOutReviewFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessoryInStorageFilterPostBean postBean, AccessoryInStorageFilterPostBean filterShowBean) {
                filterPostBean = postBean;
                if (filterPop != null) {
                    if (filterPop.isShowing()) {
                        filterPop.dismiss();
                    }
                }
                // filterJson is replaced only when a criteria bean arrives; a null one keeps the
                // earlier JSON, but the labels are still rebuilt.
                if (filterPostBean != null) {
                    itemList.clear();
                    filterJson = new Gson().toJson(postBean);
                }
                selectedFilterLabels.clear();
                // Labels are gathered in a fixed order: warehouses, then categories, then states,
                // then the date range.
                if (filterShowBean.getWarehouselist() != null) {
                    if (filterShowBean.getWarehouselist().size() != 0) {
                        for (int i = 0; i < filterShowBean.getWarehouselist().size(); i++) {
                            selectedFilterLabels.add(filterShowBean.getWarehouselist().get(i));
                        }
                    }
                }
                if (filterShowBean.getCategorylist() != null) {
                    if (filterShowBean.getCategorylist().size() != 0) {
                        for (int i = 0; i < filterShowBean.getCategorylist().size(); i++) {
                            selectedFilterLabels.add(filterShowBean.getCategorylist().get(i));
                        }
                    }
                }
                if (filterShowBean.getStatelist() != null) {
                    if (filterShowBean.getStatelist().size() != 0) {
                        for (int i = 0; i < filterShowBean.getStatelist().size(); i++) {
                            selectedFilterLabels.add(filterShowBean.getStatelist().get(i));
                        }
                    }
                }
                // A date range gives one label: both dates joined by 至, or whichever date is set.
                // If neither is set, no date label is added.
                if (!TextUtils.isEmpty(filterShowBean.getStartdate()) && !TextUtils.isEmpty(filterShowBean.getEnddate())) {
                    selectedFilterLabels.add("创建日期：" + filterShowBean.getStartdate() + "至" + filterShowBean.getEnddate());
                } else if (!TextUtils.isEmpty(filterShowBean.getStartdate()) && TextUtils.isEmpty(filterShowBean.getEnddate())) {
                    selectedFilterLabels.add("创建日期：" + filterShowBean.getStartdate());
                } else if (TextUtils.isEmpty(filterShowBean.getStartdate()) && !TextUtils.isEmpty(filterShowBean.getEnddate())) {
                    selectedFilterLabels.add("创建日期：" + filterShowBean.getEnddate());
                }
                // Example: warehouses [A] and categories [B] with no states or dates build "A,B,",
                // and the trailing comma is trimmed to give "A,B".
                if (selectedFilterLabels.size() != 0) {
                    String result = "";
                    for (int i = 0; i < selectedFilterLabels.size(); i++) {
                        result = result + selectedFilterLabels.get(i) + ",";
                    }
                    if (result.endsWith(",")) {
                        result = result.substring(0, result.length() - 1);
                    }
                    // Both fragments get the same JSON and the same label text, so switching tabs
                    // keeps the filter.
                    noReviewFragment.setFilter(filterJson, result);
                    reviewFragment.setFilter(filterJson, result);
                } else {
                    noReviewFragment.setFilter(filterJson, "");
                    reviewFragment.setFilter(filterJson, "");
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first label gets an extra true argument that the second does not.
        statusList.add(new StaffNum(0, "待处理", true));
        statusList.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, statusList);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        //获取状态、仓库、配件类别筛选数据
        loadFilterConfig();
    }

    @Override
    public void initView() {
        // Dismisses any loading dialog before the views are set up.
        hideLoadingDialog();
        filterPop = new InAndOutReviewFilterPop(this);
        // The filter icon is set but hidden, so it cannot be tapped until loadFilterConfig has
        // succeeded and filterResult holds options.
        tl.setTitle("出入库审核").setBackVisible(false).setRight3Icon(R.mipmap.title_filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The latest options are passed in before each toggle, so options fetched by a
                // reload are used.
                filterPop.setResultValue(filterResult);
                filterPop.toggle(tl);
            }
        });
        indicatorMyApproval.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.shape_line_indicator_divider));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.color_common_red), 5));
        // Both fragments are created here because initFragments, showFragment and the submit
        // listener all use them.
        noReviewFragment = new HomeInAndOutReviewNoReviewFragment();
        reviewFragment = new HomeInAndOutReviewFragment();
        fragmentManager = getSupportFragmentManager();
        initFragments();
    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and closes this one.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //加载筛选条件数据
    private void loadFilterConfig() {
        // Uses the same token, user and network preferences as the list requests, with no paging.
        String url = ConstantValue.getStockOrdersFilter + getPreferences().getServiceSpaceId() +
                "&userId=" + getPreferences().getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        // Only ResultCode 0 stores the options and shows the filter icon; other
                        // codes and parse errors leave filterResult as it was.
                        int code = json.getInt("ResultCode");
                        if (code == 0) {
                            Gson gson = new Gson();
                            AccessoryInstorageFilterBean filterBean = gson.fromJson(result, AccessoryInstorageFilterBean.class);
                            filterResult = filterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //初始化fragment
    private void initFragments() {
        // Both fragments are added to the same container and hidden, then the pending one is
        // shown, so later tab switches only toggle visibility instead of recreating them.
        fragmentManager
                .beginTransaction()
                .add(R.id.container_my_approval, noReviewFragment)
                .hide(noReviewFragment)
                .add(R.id.container_my_approval, reviewFragment)
                .hide(reviewFragment)
                .show(noReviewFragment)
                .commit();
    }

    //重新加载方法
    public void reload() {
        //需要清空之前的筛选条件
        loadFilterConfig();
        // loadFilterConfig is asynchronous, so the popup is reset with the filterResult held
        // before this call; the new options reach the popup the next time it opens.
        filterJson = "";
        filterPop.reset(filterResult);
        // Empty JSON and empty label text clear the filter in both fragments.
        reviewFragment.setFilter(filterJson, "");
        noReviewFragment.setFilter(filterJson, "");
    }

    //显示某个fragment
    private void showFragment(Fragment fragment) {
        // Hides both fragments and then shows the chosen one, so exactly one is visible after any
        // tab click.
        fragmentManager
                .beginTransaction()
                .hide(noReviewFragment)
                .hide(reviewFragment)
                .show(fragment)
                .commit();
    }
}
