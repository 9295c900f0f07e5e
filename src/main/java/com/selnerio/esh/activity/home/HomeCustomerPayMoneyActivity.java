/*
 * Shows pending and processed customer-settlement records as two tabs sharing one container and
 * one filter popup. initView creates the popup, title bar and both fragments. addListneer relies
 * on those objects existing, and initData builds the tabs and fetches the filter options that make
 * the filter icon visible. On submit, one argument is serialized to JSON and the other supplies
 * labels for a comma-joined summary. The pending fragment receives the filter through setFilter
 * and the processed one through applyFilter.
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
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterBean;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeCustomerPayMoneyNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeCustomerPayMoneyReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeCustomerPayMoneyActivity extends BaseAnnotationActivity {
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    private FragmentManager fragmentManager;
    private BaseIndicatorAdapter indicatorAdapter;
    private HomeCustomerPayMoneyNoReviewFragment noReviewFragment;
    private HomeCustomerPayMoneyReviewFragment reviewFragment;
    /**
     * Tab models; their order matches click positions 0 and 1.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    /**
     * Filter options from the server; null until loadFilterData succeeds.
     */
    private CustomerSettlementFilterBean.ResultValueBean filterResult;
    private CustomerSettlementFilterPostBean filterPost;
    private CustomerSettlementFilterPop filterPop;
    /**
     * Current filter JSON given to both fragments; "" after refresh.
     */
    private String filterJson = "";
    private List<CallCenterAdviceBean.ResultValueBean> resultValues = new ArrayList<>();
    /**
     * Label buffer rebuilt on each submit.
     */
    private List<String> filterItems = new ArrayList<>();

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View v, int position) {
                // Position 0 is pending and position 1 is processed, matching the order in which
                // initData adds the tabs.
                switch (position) {
                    case 0: {
                        // Hide/show switching keeps each fragment's state.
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

        filterPop.setOnSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(CustomerSettlementFilterPostBean showData,CustomerSettlementFilterPostBean resultValue) {
                // Here the first argument is the one serialized into filterJson, and the second
                // supplies the display labels.
                filterPost = showData;
                //关闭条件弹框
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                //条件查询
                if (filterPost != null) {
                    resultValues.clear();

                    Gson gson = new Gson();
                    // When the query object is null, filterJson keeps its previous value.
                    filterJson = gson.toJson(showData);
                }

                //处理筛选项
                filterItems.clear();
                // Only the first customer in the list becomes a label.
                if (resultValue.getCustomerlist()!=null&&resultValue.getCustomerlist().size()!=0){
                    filterItems.add(resultValue.getCustomerlist().get(0));
                }
                // A non-null project list is appended entirely; an empty one adds nothing.
                if (resultValue.getProlist()!=null){
                    for (int i=0;i<resultValue.getProlist().size();i++){
                        filterItems.add(resultValue.getProlist().get(i));
                    }
                }
                // The category list is read without a null check, unlike the lists above.
                if (!resultValue.getCategorylist().isEmpty()){
                    for (int i=0;i<resultValue.getCategorylist().size();i++){
                        filterItems.add(resultValue.getCategorylist().get(i));
                    }
                }
                // Both dates give "start至end", a single date is shown alone, and no dates add no
                // label.
                if (!TextUtils.isEmpty(resultValue.getStartdate())&&!TextUtils.isEmpty(resultValue.getEnddate())){
                    filterItems.add("创建时间："+resultValue.getStartdate()+"至"+resultValue.getEnddate());
                }else if (!TextUtils.isEmpty(resultValue.getStartdate())&&TextUtils.isEmpty(resultValue.getEnddate())){
                    filterItems.add("创建时间："+resultValue.getStartdate());
                }else if (TextUtils.isEmpty(resultValue.getStartdate())&&!TextUtils.isEmpty(resultValue.getEnddate())){
                    filterItems.add("创建时间："+resultValue.getEnddate());
                }
                // Joins the labels with commas and strips the last one. For example, ["X","Y"]
                // becomes "X,Y".
                if (filterItems.size()!=0){
                    String strItems = "";
                    for (int i=0;i<filterItems.size();i++){
                        String item = filterItems.get(i);
                        strItems+=item+",";
                    }
                    if (strItems.endsWith(",")){
                        strItems = strItems.substring(0,strItems.length()-1);
                    }
                    // The pending fragment receives the filter through setFilter, while the
                    // processed fragment uses applyFilter.
                    noReviewFragment.setFilter(filterJson,strItems);
                    reviewFragment.applyFilter(filterJson,strItems);
                }else {
                    noReviewFragment.setFilter(filterJson,"");
                    reviewFragment.applyFilter(filterJson,"");
                }
            }
        });
    }

    @Override
    public void initData() {
        // Pending and processed tabs; only the first gets the extra true argument.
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
        filterPop = new CustomerSettlementFilterPop(this);
        // The icon starts hidden and is shown only after the options load, so the popup opens with
        // filterResult already set.
        tl.setTitle("客户结算").setBackVisible(false).setRight3Icon(R.mipmap.ic_sift).setRight3Visible(false).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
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

        // Both fragments must exist before addFragments and before any callback that uses them.
        noReviewFragment = new HomeCustomerPayMoneyNoReviewFragment();
        reviewFragment = new HomeCustomerPayMoneyReviewFragment();

        fragmentManager = getSupportFragmentManager();
        addFragments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_todo;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // finish() keeps back navigation from returning here after login.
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
        // The token is appended directly to the base constant, followed by network id, user id and
        // network type read from preferences.
        String url = ConstantValue.getCustomerStatementFilter+getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&userId="+getPreferences().getUserId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden when the finish callback fires, whatever the
                // outcome.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // A null body is ignored, and parse errors are caught and printed, leaving the
                // previous options untouched.
                if (json!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Only ResultCode 0 updates the options and shows the filter icon.
                        if (resultCode==0){
                            Gson gson = new Gson();
                            CustomerSettlementFilterBean filterBean = gson.fromJson(json,CustomerSettlementFilterBean.class);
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
        // A single transaction adds both fragments, hides them and then shows only the pending
        // one.
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval, noReviewFragment).hide(noReviewFragment)
                .add(R.id.container_my_approval, reviewFragment).hide(reviewFragment)
                .show(noReviewFragment).commit();
    }

    /**
     * 刷新页面
     */

    public void refresh(){
        // Reloads the options asynchronously, clears the filter, resets the popup with the options
        // it already holds, and sends an empty filter to both fragments.
        loadFilterData();
        filterJson = "";
        filterPop.reset(filterResult);
        reviewFragment.applyFilter(filterJson,"");
        noReviewFragment.setFilter(filterJson,"");
    }

    /*Fragment切换*/
    private void switchFragment(Fragment f) {
        // Hides both fragments first, so the target ends up the only one visible.
        fragmentManager.beginTransaction().hide(noReviewFragment).hide(reviewFragment).show(f).commit();
    }

}
