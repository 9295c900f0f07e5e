/*
 * Runs the stock-in review screen. Two tabs over one container switch between a pending fragment
 * and a processed fragment. A title-bar filter pop-up narrows both lists together. initView
 * creates the pop-up, title bar and fragments, and initData fills the tabs and requests the filter
 * options. addListneer wires the tab clicks and the filter submit, so it expects initView to have
 * run first. Each submit or reset sends one filterJson and one comma-joined tag string to both
 * fragments.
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
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeAccessoryInNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeAccessoryInReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用-配件管理-入库审核
 */
public class HomeAccessoryInActivity extends BaseAnnotationActivity {


    /**
     * Package-private so the ViewBinder in this package can assign these views directly and set
     * them back to null on unbind.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    private BaseIndicatorAdapter indicatorAdapter;
    private List<StaffNum> staffNums=new ArrayList<>();

    private HomeAccessoryInNoReviewFragment noReviewFragment;
    private HomeAccessoryInReviewFragment reviewFragment;
    private FragmentManager fragmentManager;


    private AccessoryInStorageFilterPop filterPop;
    /**
     * Last submitted filter bean; null until the first submit, and reset does not clear it.
     */
    private AccessoryInStorageFilterPostBean filterPostBean;
    /**
     * Options from the last response whose ResultCode was 0; null until then, and passed to the
     * pop-up each time it opens.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterResult;

    private List<InStorageListBean.ResultValueBean> storageItems =new ArrayList<>();
    /**
     * Display labels, rebuilt on every submit and joined into the tag string for both fragments.
     */
    private List<String> selectedTags =new ArrayList<>();
    /**
     * Gson form of the submitted filter; the empty string stands for no filter and is restored by
     * reset.
     */
    private String filterJson="";



    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_my_approval;

    }

    @Override
    public void addListneer() {
        // Position 0 shows the pending fragment and position 1 the processed one; other positions
        // change nothing.
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {

            @Override
            public boolean onItemClick(View clickItemView, int position) {
                switch (position){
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
            public void onSubmit(AccessoryInStorageFilterPostBean filterPostBean, AccessoryInStorageFilterPostBean data) {

                HomeAccessoryInActivity.this.filterPostBean =filterPostBean;
                if(filterPop!=null&&filterPop.isShowing()){
                    filterPop.dismiss();
                }
                // A null first bean leaves filterJson as it was, so the previous filter JSON is
                // sent with the new tags.
                if(HomeAccessoryInActivity.this.filterPostBean !=null){
                    storageItems.clear();
                    filterJson=new Gson().toJson(filterPostBean);
                }

                // Labels are built from scratch in a fixed order: warehouses, then accessory
                // categories, then the date range.
                selectedTags.clear();
                //构建筛选的tag
                //入库仓库
                if(data.getWarehouselist()!=null&&data.getWarehouselist().size()!=0){
                    for(int i=0;i<data.getWarehouselist().size();i++){
                        selectedTags.add(data.getWarehouselist().get(i));
                    }
                }
                //配件类别
                if(data.getCategorylist()!=null&&data.getCategorylist().size()!=0){
                    for(int i=0;i<data.getCategorylist().size();i++){
                        selectedTags.add(data.getCategorylist().get(i));
                    }
                }
                // 时间段
                if(!TextUtils.isEmpty(data.getStartdate())&&!TextUtils.isEmpty(data.getEnddate())){
                    selectedTags.add("创建日期："+data.getStartdate()+"至"+data.getEnddate());
                }
                else if(!TextUtils.isEmpty(data.getStartdate())&&TextUtils.isEmpty(data.getEnddate())){
                    // 选择了开始日期
                    selectedTags.add("创建日期："+data.getStartdate());
                }else if(TextUtils.isEmpty(data.getStartdate())&&!TextUtils.isEmpty(data.getEnddate())){
                    //选择了 结束日期
                    selectedTags.add("创建日期："+data.getEnddate());
                }


                // Even with no labels, filterJson still goes to both fragments, paired with an
                // empty tag string.
                if(selectedTags.size()==0){
                    //没有选择筛选项目
                    noReviewFragment.applyCondition(filterJson,"");
                    reviewFragment.applyCondition(filterJson,"");
                }else{
                    // Every tag gets a trailing comma and the final one is removed. For example,
                    // warehouses [W1], categories [C1] and a start S alone give W1,C1,创建日期：S.
                    String tags="";
                    for(int i=0;i<selectedTags.size();i++){
                        tags+=selectedTags.get(i)+",";
                    }
                    if(tags.endsWith(",")){
                        // 去掉最后一个逗号
                        tags=tags.substring(0,tags.length()-1);
                    }
                    noReviewFragment.applyCondition(filterJson,tags);
                    reviewFragment.applyCondition(filterJson,tags);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both counts start at 0. Only the first entry gets the extra true argument, matching the
        // pending fragment shown first.
        staffNums.add(new StaffNum(0,"待处理",true));
        staffNums.add(new StaffNum(0,"已处理"));
        indicatorAdapter =new BaseIndicatorAdapter(this,staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // This starts the request; filterResult is only set later, in the callback.
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        filterPop =new AccessoryInStorageFilterPop(this);
        // The filter icon is visible from the start. A tap before loadFilterData has stored
        // filterResult hands the pop-up null.
        tl.setTitle("入库审核").setRight3Visible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(true).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                filterPop.setResultValue(filterResult);
                filterPop.toggle(tl);
            }
        });



        indicatorMyApproval.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this,15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider));

        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color), 5));

        // Created once and reused by the tab clicks, the submit handler and reset.
        noReviewFragment=new HomeAccessoryInNoReviewFragment();
        reviewFragment=new HomeAccessoryInReviewFragment();
        fragmentManager = getSupportFragmentManager();

        initFragments();

    }

    @Override
    protected void launchLogin() {
        // Starts the login screen and finishes this activity so it is not left on the back stack.
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }



    private void loadFilterData() {
        // The service space id goes straight after the constant's serviceSpaceId=. userId,
        // serviceNetworkType and serviceNetworkId from preferences follow as query parameters.
        String url= ConstantValue.getEnterStockFilter
                +getPreferences().getServiceSpaceId()+"&userId="+getPreferences().getUserId()
                +"&serviceNetworkType="+getPreferences().getServiceNetworkType()
                +"&serviceNetworkId="+getPreferences().getServiceNetworkId();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener(){

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                if(data!=null){
                    //判断是否有错误提示
                    try {
                        // org.json reads only ResultCode, and Gson builds the typed bean only when
                        // that code is 0. Any other code leaves filterResult as it was.
                        JSONObject jsonObject=new JSONObject(data);
                        int resultCode=jsonObject.getInt("ResultCode");
                        if(resultCode==0){
                            // 解析数据
                            AccessoryInstorageFilterBean filterBean=new Gson().fromJson(data,AccessoryInstorageFilterBean.class);
                            filterResult = filterBean.getResultValue();

                        }

                    } catch (JSONException e) {
                        // Invalid JSON or a missing ResultCode is only printed here; filterResult
                        // keeps its earlier value.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    //初始化子Fragment
    private void initFragments() {
        // Both fragments go into the same container hidden, and only the pending one is then
        // shown, so the screen opens on tab 0.
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval,noReviewFragment)
                .hide(noReviewFragment)
                .add(R.id.container_my_approval,reviewFragment)
                .hide(reviewFragment)
                .show(noReviewFragment)
                .commit();
    }

    /**
     * Reloads the options, clears filterJson and resets the pop-up with the current filterResult.
     * It then sends an empty filter and empty tags to both fragments, and clearing filterJson
     * first is what makes them receive the empty string.
     */
    public void reset() {
        loadFilterData();
        filterJson="";

        filterPop.reset(filterResult);
        reviewFragment.applyCondition(filterJson,"");
        noReviewFragment.applyCondition(filterJson,"");
    }

    /**
     * Hiding both before showing the chosen one keeps exactly one fragment visible, whichever tab
     * was active.
     */
    private void switchFragment(Fragment fragment){
        fragmentManager.beginTransaction()
                .hide(noReviewFragment)
                .hide(reviewFragment)
                .show(fragment)
                .commit();
    }
}
