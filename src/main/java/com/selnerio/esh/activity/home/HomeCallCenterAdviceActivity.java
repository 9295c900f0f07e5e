/*
 * Shows the complaint and advice records in two tabs, pending and processed, using one fragment
 * per tab inside a single container. Filter options come from the server, and the title-bar filter
 * icon stays hidden until they load. A submitted filter is serialized to JSON and turned into a
 * comma-joined label summary. The pending fragment receives the pair through applyFilter and the
 * processed fragment through applyCondition. The listeners set up in addListneer rely on filterPop
 * and the fragments that initView creates, so initView has to run first.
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
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceFilterBean;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceFilterPostBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeCallCenterAdviceNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeCallCenterAdviceReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customerservice.complaintadvice.CallCenterAdviceFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeCallCenterAdviceActivity extends BaseAnnotationActivity {

    /**
     * Not private, so the ViewBinder in the same package can write and clear these fields.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    private FragmentManager fragmentManager;
    private HomeCallCenterAdviceNoReviewFragment noReviewFragment;
    private HomeCallCenterAdviceReviewFragment reviewFragment;

    private BaseIndicatorAdapter indicatorAdapter;
    private List<StaffNum> staffNums = new ArrayList<>();

    private CallCenterAdviceFilterPop filterPop;
    /**
     * Remains null until a successful filter load; the popup is fed this value each time the icon
     * is clicked.
     */
    private CallCenterAdviceFilterBean.ResultValueBean filterResult;
    private CallCenterAdviceFilterPostBean postFilter;
    /**
     * Empty until a submit with a non-null first bean; refresh empties it again.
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
        filterPop = new CallCenterAdviceFilterPop(this);
        // The icon starts invisible; a click hands the current filterResult to the popup and then
        // shows it anchored to the title bar.
        tl.setTitle("投诉建议").setRight3Visible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterResult);
                filterPop.showAtAnchor(tl);
            }
        });

        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider));
        // The colored bar marks the selected tab, and a divider is drawn only between the two
        // tabs.
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color), 5));

        noReviewFragment = new HomeCallCenterAdviceNoReviewFragment();
        reviewFragment = new HomeCallCenterAdviceReviewFragment();
        fragmentManager = getSupportFragmentManager();
        // Depends on fragmentManager and both fragments being assigned just above.
        initFragments();
    }

    @Override
    public void initData() {

        // The tab order has to match the click switch: position 0 is the pending fragment and
        // position 1 the processed one.
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // Starts the asynchronous filter request that later reveals the filter icon.
        loadFilter();
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Positions other than 0 and 1 are ignored.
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

        filterPop.setOnSubmitClickListener(new CallCenterAdviceFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CallCenterAdviceFilterPostBean b, CallCenterAdviceFilterPostBean b1) {
                postFilter = b;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // With a null b the old filterJson is kept, and only the labels change.
                if (postFilter != null) {
                    adviceList.clear();
                    Gson gson = new Gson();
                    filterJson = gson.toJson(b);
                }

                filterLabels.clear();
                // Every chosen source becomes one label, copied as is.
                if (b1.getSource() != null && b1.getSource().size() != 0) {
                    for (int i = 0; i < b1.getSource().size(); i++) {
                        filterLabels.add(b1.getSource().get(i));
                    }
                }
                // Both dates give one "start至end" label, a single date gives just that date, and
                // no dates add nothing.
                if (!TextUtils.isEmpty(b1.getStartdate()) && !TextUtils.isEmpty(b1.getEnddate())) {
                    filterLabels.add("创建日期：" + b1.getStartdate() + "至" + b1.getEnddate());
                } else if (!TextUtils.isEmpty(b1.getStartdate()) && TextUtils.isEmpty(b1.getEnddate())) {
                    filterLabels.add("创建日期：" + b1.getStartdate());
                } else if (TextUtils.isEmpty(b1.getStartdate()) && !TextUtils.isEmpty(b1.getEnddate())) {
                    filterLabels.add("创建日期：" + b1.getEnddate());
                }

                // Join the selected filter labels into a comma-separated summary
                if (filterLabels.size() != 0) {
                    String condition = "";
                    for (int i = 0; i < filterLabels.size(); i++) {
                        condition += filterLabels.get(i) + ",";
                    }
                    // Strips the last comma, so labels X, Y and Z end up as "X,Y,Z".
                    if (condition.endsWith(",")) {
                        condition = condition.substring(0, condition.length() - 1);
                    }
                    // The two fragments take the filter through different methods, applyFilter and
                    // applyCondition, but always with the same arguments.
                    noReviewFragment.applyFilter(filterJson, condition);
                    reviewFragment.applyCondition(filterJson, condition);
                } else {
                    // No labels still sends the current filterJson, which may be non-empty, with a
                    // blank summary.
                    reviewFragment.applyCondition(filterJson, "");
                    noReviewFragment.applyFilter(filterJson, "");
                }
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen from the back stack once the login screen opens.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadFilter() {
        // The company id goes directly after the constant, so that constant has to end with the
        // company query key; the other values follow as &key=value pairs.
        String url = ConstantValue.getCustomerFeedbackFilter + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId()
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
                    // Only ResultCode 0 stores the options and shows the icon; other codes, or a
                    // parse failure, which is only printed, leave both unchanged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        CallCenterAdviceFilterBean bean = new Gson().fromJson(result, CallCenterAdviceFilterBean.class);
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

        // Adds both fragments once, in a single transaction, and leaves only the pending one
        // showing; later tab switches hide and show them without re-adding.
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval, noReviewFragment)
                .hide(noReviewFragment)
                .add(R.id.container_my_approval, reviewFragment)
                .hide(reviewFragment)
                .show(noReviewFragment)
                .commit();
    }

    public void refresh() {
        // The fetch is asynchronous, so the reset below uses the old filterResult, not the newly
        // requested one.
        loadFilter();
        filterJson = "";
        filterPop.reset(filterResult);
        // Both fragments get empty JSON and an empty summary, clearing any active filter.
        reviewFragment.applyCondition(filterJson, "");
        noReviewFragment.applyFilter(filterJson, "");
    }

    private void showFragment(Fragment fragment) {
        // Hiding both first means exactly one fragment is visible after each switch.
        fragmentManager.beginTransaction()
                .hide(noReviewFragment)
                .hide(reviewFragment)
                .show(fragment)
                .commit();
    }

}
