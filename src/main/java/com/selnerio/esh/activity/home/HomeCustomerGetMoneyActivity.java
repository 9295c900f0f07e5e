/*
 * Shows pending and processed customer-payment records as two tabs that share one container and
 * one filter popup. initView creates the popup, the title bar and both fragments. addListneer uses
 * filterPop and both fragments, so it needs initView to have run first. initData builds the two
 * tabs and requests the filter options; when they arrive, the title bar's filter icon is shown. A
 * submitted filter is turned into JSON and, with a comma-joined summary of the chosen labels,
 * pushed to both fragments so they always show the same filter.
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
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormBean;
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterBean;
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterPostBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeCustomerGetMoneyNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeCustomerGetMoneyReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.customersettlementform.CustomerSettlementFormFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 客户收款
 */

public class HomeCustomerGetMoneyActivity extends BaseAnnotationActivity {
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    private FragmentManager fragmentManager;
    private BaseIndicatorAdapter indicatorAdapter;
    private HomeCustomerGetMoneyNoReviewFragment noReviewFragment;
    private HomeCustomerGetMoneyReviewFragment reviewFragment;
    /**
     * Tab models for the indicator; their order fixes which click position maps to which fragment.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    /**
     * Filter options returned by the server; stays null until loadFilterData succeeds, and is
     * handed to the popup each time it opens.
     */
    private CustomerSettlementFormFilterBean.ResultValueBean filterResult;
    private CustomerSettlementFormFilterPostBean filterPost;
    private CustomerSettlementFormFilterPop filterPop;
    /**
     * Current filter as JSON, sent to both fragments; refresh sets it back to "".
     */
    private String filterJson = "";
    private List<CustomerSettlementFormBean.ResultValueBean> resultValues = new ArrayList<>();
    /**
     * Reused buffer of display labels, cleared and rebuilt on every submit.
     */
    private List<String> filterItems = new ArrayList<>();

    @Override
    public void addListneer() {
        // Position 0 is the pending tab and position 1 the processed tab, matching the order in
        // which initData adds staffNums.
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                switch (position) {
                    case 0: {
                        // Switching only hides and shows, so each fragment keeps its list and
                        // filter state instead of being recreated.
                        switchFragment(noReviewFragment);
                        break;
                    }
                    case 1: {
                        switchFragment(reviewFragment);
                        break;
                    }
                }
                return false;
            }
        });

        filterPop.setOnSubmitClickListener(new CustomerSettlementFormFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFormFilterPostBean resultValue,CustomerSettlementFormFilterPostBean showData) {
                // The first argument is the query that gets serialized, and the second carries the
                // human-readable labels used for the summary.
                filterPost = resultValue;
                //关闭条件弹框
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                //条件查询
                if (filterPost != null) {
                    resultValues.clear();

                    Gson gson = new Gson();
                    // Runs only when a query object came back; otherwise filterJson keeps its
                    // previous value and that is what the fragments receive.
                    filterJson = gson.toJson(resultValue);
                }

                //处理筛选项
                filterItems.clear();
                // Labels are appended in a fixed order: categories, service staff, guarantee
                // states, statement states, then the date range; null or empty lists add nothing.
                if (showData.getCategorylist()!=null&&showData.getCategorylist().size()!=0){
                    for (int i=0;i<showData.getCategorylist().size();i++){
                        filterItems.add(showData.getCategorylist().get(i));
                    }
                }
                if (showData.getServicestafflist()!=null&&showData.getServicestafflist().size()!=0){
                    for (int i=0;i<showData.getServicestafflist().size();i++){
                        filterItems.add(showData.getServicestafflist().get(i));
                    }
                }
                if (showData.getGuaranteedstate()!=null&&showData.getGuaranteedstate().size()!=0){
                    for (int i=0;i<showData.getGuaranteedstate().size();i++){
                        filterItems.add(showData.getGuaranteedstate().get(i));
                    }
                }
                if (showData.getStatementstates()!=null&&showData.getStatementstates().size()!=0){
                    for (int i=0;i<showData.getStatementstates().size();i++){
                        filterItems.add(showData.getStatementstates().get(i));
                    }
                }
                // Date label cases: both dates give "start至end", only one date gives that date
                // alone, and no dates add no label.
                if (!TextUtils.isEmpty(showData.getStartdate())&&!TextUtils.isEmpty(showData.getEnddate())){
                    filterItems.add("创建日期："+showData.getStartdate()+"至"+showData.getEnddate());
                }else if (!TextUtils.isEmpty(showData.getStartdate())&&TextUtils.isEmpty(showData.getEnddate())){
                    filterItems.add("创建日期："+showData.getStartdate());
                }else if (TextUtils.isEmpty(showData.getStartdate())&&!TextUtils.isEmpty(showData.getEnddate())){
                    filterItems.add("创建日期："+showData.getEnddate());
                }
                // Joins the labels with commas and drops the final one. For example, ["A","B"]
                // first becomes "A,B," and then "A,B".
                if (filterItems.size()!=0){
                    String strItems = "";
                    for (int i=0;i<filterItems.size();i++){
                        String item = filterItems.get(i);
                        strItems+=item+",";
                    }
                    if (strItems.endsWith(",")){
                        strItems = strItems.substring(0,strItems.length()-1);
                    }
                    // Both fragments get the same JSON and summary so the two tabs always filter
                    // alike.
                    noReviewFragment.applyFilter(filterJson, strItems);
                    reviewFragment.applyFilter(filterJson,strItems);
                }else {
                    // With no labels the summary is empty, but the JSON from this submit is still
                    // applied.
                    reviewFragment.applyFilter(filterJson,"");
                    noReviewFragment.applyFilter(filterJson,"");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Two tabs, pending and processed; only the first is built with the extra true argument.
        staffNums.add(new StaffNum(0, "待处理", true));
        staffNums.add(new StaffNum(0, "已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // The filter icon stays hidden until this request succeeds.
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        //筛选条件数据
        filterPop = new CustomerSettlementFormFilterPop(this);
        // The filter icon starts hidden and is made visible only in loadFilterData's success path,
        // so the popup opens only after filterResult has been set at least once.
        tl.setTitle("客户收款").setBackVisible(false).setRight3Icon(R.mipmap.ic_sift).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                //筛选
                filterPop.setResultValue(filterResult);
                filterPop.toggleAt(tl);
            }
        });

        indicatorMyApproval.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider_f2f2f2_shape));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.colorPrimary), 5));

        // Both fragments must exist before addFragments, switchFragment and the filter callbacks,
        // all of which use them directly.
        noReviewFragment = new HomeCustomerGetMoneyNoReviewFragment();
        reviewFragment = new HomeCustomerGetMoneyReviewFragment();

        fragmentManager = getSupportFragmentManager();
        addFragments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_todo;
    }

    @Override
    protected void launchLogin() {
        // finish() removes this screen, so pressing back from the login screen does not return to
        // it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 加载筛选数据
     */

    private void loadFilterData(){
        // The token is appended straight onto the base constant, followed by network id, user id
        // and network type as query parameters, all read from preferences on each call.
        String url = ConstantValue.getCustomerStatementOrderFilter+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&userId="+getPreferences().getUserId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden when the request's finish callback fires, whatever
                // the outcome.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // A null body is ignored. A parse failure or a missing ResultCode is caught and
                // printed, which leaves filterResult and the icon unchanged.
                if (json!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Only ResultCode 0 counts as success; any other code leaves the previous
                        // options in place.
                        if (resultCode==0){
                            Gson gson = new Gson();
                            CustomerSettlementFormFilterBean filterBean = gson.fromJson(json,CustomerSettlementFormFilterBean.class);
                            filterResult = filterBean.getResultValue();

                            tl.setRight3Visible(true);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * 添加Fragment
     */

    private void addFragments() {
        // One transaction adds both fragments to the same container, hides them and then shows
        // only the pending one, so tab 0's list is the one visible at start.
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval, noReviewFragment).hide(noReviewFragment)
                .add(R.id.container_my_approval, reviewFragment).hide(reviewFragment)
                .show(noReviewFragment).commit();
    }

    /**
     * 刷新页面
     */

    public void refresh(){
        // Starts an asynchronous reload of the options, clears the filter, resets the popup with
        // the options it already holds, and pushes an empty filter to both fragments.
        loadFilterData();
        filterJson = "";
        filterPop.reset(filterResult);
        reviewFragment.applyFilter(filterJson,"");
        noReviewFragment.applyFilter(filterJson,"");
    }

    /*Fragment切换*/
    private void switchFragment(Fragment f) {
        // Hiding both before showing the target works whichever fragment was visible before.
        fragmentManager.beginTransaction().hide(noReviewFragment).hide(reviewFragment).show(f).commit();
    }

}
