/*
 * Shows two tabs, pending and processed, for accessory sales, each backed by its own fragment in
 * one shared container. The title-bar filter icon appears only after the filter options load from
 * the server. When the user submits the filter popup, the chosen filter becomes a JSON string plus
 * a readable comma-joined summary, and both fragments receive the same pair so the two lists stay
 * filtered alike. initView must run before addListneer, because the listeners dereference
 * filterPop and both fragments, which are created there. refresh clears the filter and pushes an
 * empty one to both fragments.
 */
package com.selnerio.esh.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseIndicatorAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellFilterBean;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellFilterPostBean;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeAccessorySellNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeAccessorySellReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.accessorysell.AccessorySellFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeAccessorySellActivity extends BaseAnnotationActivity {

    /**
     * Package-private rather than private so the generated ViewBinder in this package can assign
     * and clear them.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    private FragmentManager fragmentManager;
    private HomeAccessorySellNoReviewFragment noReviewFragment;
    private HomeAccessorySellReviewFragment reviewFragment;

    private BaseIndicatorAdapter indicatorAdapter;
    private List<StaffNum> staffNums = new ArrayList<>();

    private AccessorySellFilterPop filterPop;
    /**
     * Null until loadFilter gets a ResultCode of 0; the icon that opens the popup stays hidden
     * until then.
     */
    private AccessorySellFilterBean.ResultValueBean filterResult;
    private AccessorySellFilterPostBean postFilter;
    /**
     * Stays empty until a submit whose first bean is non-null, and refresh sets it back to empty.
     */
    private String filterJson = "";

    private List<CallCenterAdviceBean.ResultValueBean> adviceList = new ArrayList<>();
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_my_approval;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        filterPop = new AccessorySellFilterPop(this);
        // The filter icon starts hidden and is shown by loadFilter on success; each click first
        // copies the latest filterResult into the popup, so the options reflect the most recent
        // load.
        tl.setTitle("备件销售").setRight3Visible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setFilterData(filterResult);
                filterPop.togglePopup(tl);
            }
        });

        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider));
        // Draws the colored bar under the selected tab; the divider settings above only place a
        // divider between the two tabs.
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color), 5));

        noReviewFragment = new HomeAccessorySellNoReviewFragment();
        reviewFragment = new HomeAccessorySellReviewFragment();
        fragmentManager = getSupportFragmentManager();
        // Must come after fragmentManager and both fragments are assigned, since initFragments
        // uses all three.
        initFragments();
    }

    @Override
    public void initData() {

        // The tab order here must match the switch in addListneer: index 0 shows the pending
        // fragment, index 1 the processed one.
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // Asynchronous; the filter icon appears only when the response arrives and passes the
        // ResultCode check.
        loadFilter();
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Only positions 0 and 1 exist; any other position would change nothing.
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

        filterPop.setOnSubmitClickListener(new AccessorySellFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(AccessorySellFilterPostBean b, AccessorySellFilterPostBean b1) {
                postFilter = b;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // If b is null, filterJson keeps whatever it held before, so the fragments get the
                // previous filter with new labels.
                if (postFilter != null) {
                    adviceList.clear();
                    Gson gson = new Gson();
                    filterJson = gson.toJson(b);
                }

                filterLabels.clear();
                // Each selected state becomes one label as is, for example two states give two
                // labels before any date label.
                if (b1.getStatelist() != null && b1.getStatelist().size() != 0) {
                    for (int i = 0; i < b1.getStatelist().size(); i++) {
                        filterLabels.add(b1.getStatelist().get(i));
                    }
                }
                // Date label cases: both dates give "start至end", only one date gives that date
                // alone, and neither adds no date label.
                if (!TextUtils.isEmpty(b1.getCreatetime1()) && !TextUtils.isEmpty(b1.getCreatetime2())) {
                    filterLabels.add("创建日期：" + b1.getCreatetime1() + "至" + b1.getCreatetime2());
                } else if (!TextUtils.isEmpty(b1.getCreatetime1()) && TextUtils.isEmpty(b1.getCreatetime2())) {
                    filterLabels.add("创建日期：" + b1.getCreatetime1());
                } else if (TextUtils.isEmpty(b1.getCreatetime1()) && !TextUtils.isEmpty(b1.getCreatetime2())) {
                    filterLabels.add("创建日期：" + b1.getCreatetime2());
                }

                // Join the selected filter labels into a comma-separated summary
                if (filterLabels.size() != 0) {
                    String condition = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        condition += filterLabels.get(i) + ",";
                    }
                    // Drops the trailing comma left by the loop, for example labels A and B build
                    // "A,B," and end as "A,B".
                    if (condition.endsWith(",")) {
                        condition = condition.substring(0, condition.length() - 1);
                    }
                    // Both fragments get the same JSON and summary so switching tabs never shows a
                    // differently filtered list.
                    noReviewFragment.applyFilter(filterJson, condition);
                    reviewFragment.applyFilter(filterJson, condition);
                } else {
                    // An empty label list still passes the current filterJson, which may be
                    // non-empty, with a blank summary.
                    reviewFragment.applyFilter(filterJson, "");
                    noReviewFragment.applyFilter(filterJson, "");
                }
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing here keeps the back button from returning to this screen without a login.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadFilter() {
        // The company id is appended straight onto the constant, so the constant must already end
        // with the company query key; the other values follow as &key=value pairs.
        String url = ConstantValue.getOrderDistFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any code other than 0 leaves filterResult and the icon unchanged, and a
                    // parse error is only printed, so the icon stays hidden.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        AccessorySellFilterBean bean = new Gson().fromJson(result, AccessorySellFilterBean.class);
                        filterResult = bean.getResultValue();
                        tl.setRight3Visible(true);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void initFragments() {

        // Both fragments are added once to the same container in one transaction and only the
        // pending one is left visible; later switches only hide and show, so each fragment keeps
        // its state.
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval, noReviewFragment)
                .hide(noReviewFragment)
                .add(R.id.container_my_approval, reviewFragment)
                .hide(reviewFragment)
                .show(noReviewFragment)
                .commit();
    }

    public void refresh() {
        // The request is asynchronous, so the reset below works with the filterResult already
        // held, not the one being fetched.
        loadFilter();
        filterJson = "";
        filterPop.reset(filterResult);
        // Empty JSON and an empty summary are sent to both fragments, so both drop any filter they
        // had.
        reviewFragment.applyFilter(filterJson, "");
        noReviewFragment.applyFilter(filterJson, "");
    }

    private void showFragment(Fragment fragment) {
        // Hiding both before showing the target leaves exactly one fragment visible, whatever was
        // showing before.
        fragmentManager.beginTransaction()
                .hide(noReviewFragment)
                .hide(reviewFragment)
                .show(fragment)
                .commit();
    }

}
