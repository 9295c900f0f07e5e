/*
 * Runs the stock allocation screen. Two tabs share one container and switch between a pending
 * fragment and a processed fragment. A filter pop-up in the title bar narrows both lists at once.
 * initView builds the pop-up and both fragments, and initData fills the tabs and starts
 * loadFilterData; a good response supplies the filter options and reveals the filter icon.
 * addListneer registers on filterPop and calls into both fragments, so initView must run before
 * it. Every submit or reset sends the same filterJson and comma-joined tag string to both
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
import com.selnerio.esh.domain.application.accessory.inventoryallocation.InventoryAllocationFilterBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeAccessoryAllocationNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeAccessoryAllocationReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.inventoryallocation.InventoryAllocationFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用-配件管理-库存调拨
 */
public class HomeAccessoryAllocationActivity extends BaseAnnotationActivity {


    /**
     * Not private because the ViewBinder in this package assigns these three views directly by
     * field and sets them back to null on unbind.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;

    private BaseIndicatorAdapter indicatorAdapter;
    /**
     * Tab entries for the indicator, filled once in initData; the adapter is built on this list.
     */
    private List<StaffNum> staffNums=new ArrayList<>();

    private HomeAccessoryAllocationNoReviewFragment noReviewFragment;
    private HomeAccessoryAllocationReviewFragment reviewFragment;
    private FragmentManager fragmentManager;

    private InventoryAllocationFilterPop filterPop;
    /**
     * Filter options from the last response whose ResultCode was 0; null until then, and handed to
     * the pop-up each time it opens or resets.
     */
    private InventoryAllocationFilterBean.ResultValueBean filterResult;
    /**
     * Gson form of the last submitted filter, sent to both fragments; the empty string means no
     * filter and is what reset restores.
     */
    private String filterJson="";
    private AccessoryInStorageFilterPostBean filterPostBean =new AccessoryInStorageFilterPostBean();


    /**
     * Display labels, rebuilt on every submit and then joined into the tag string the fragments
     * receive.
     */
    private List<String> selectedTags =new ArrayList<>();;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_my_approval;
    }

    @Override
    public void addListneer() {
        // Tab 0 shows the pending fragment and tab 1 the processed one; any other position does
        // nothing, and every click returns false.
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

        filterPop.setOnSubmitClickListener(new InventoryAllocationFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmitClick(AccessoryInStorageFilterPostBean filterPostBean, AccessoryInStorageFilterPostBean filterPostBean1) {
                HomeAccessoryAllocationActivity.this.filterPostBean =filterPostBean;
                if(filterPop!=null&&filterPop.isShowing()){
                    filterPop.dismiss();
                }
                // A null bean leaves filterJson as it was, so the fragments get the previous
                // filter JSON together with the new tags.
                if(HomeAccessoryAllocationActivity.this.filterPostBean !=null){
                    filterJson=new Gson().toJson(filterPostBean);
                }

                // Clearing first keeps labels from an earlier submit out of this one. Labels are
                // added in a fixed order: source warehouses, then target warehouses, then the date
                // range.
                selectedTags.clear();
                //构建筛选的tag
                //入库仓库
                if(filterPostBean1.getWarehouselist()!=null&&filterPostBean1.getWarehouselist().size()!=0){
                    for(int i=0;i<filterPostBean1.getWarehouselist().size();i++){
                        selectedTags.add(filterPostBean1.getWarehouselist().get(i));
                    }
                }
                //调拨仓库
                if(filterPostBean1.getTargetwarehouselist()!=null&&filterPostBean1.getTargetwarehouselist().size()!=0){
                    for(int i=0;i<filterPostBean1.getTargetwarehouselist().size();i++){
                        selectedTags.add(filterPostBean1.getTargetwarehouselist().get(i));
                    }
                }
                // 时间段
                if(!TextUtils.isEmpty(filterPostBean1.getStartdate())&&!TextUtils.isEmpty(filterPostBean1.getEnddate())){
                    selectedTags.add("创建日期："+filterPostBean1.getStartdate()+"至"+filterPostBean1.getEnddate());
                }
                else if(!TextUtils.isEmpty(filterPostBean1.getStartdate())&&TextUtils.isEmpty(filterPostBean1.getEnddate())){
                    // 选择了开始日期
                    selectedTags.add("创建日期："+filterPostBean1.getStartdate());
                }else if(TextUtils.isEmpty(filterPostBean1.getStartdate())&&!TextUtils.isEmpty(filterPostBean1.getEnddate())){
                    //选择了 结束日期
                    selectedTags.add("创建日期："+filterPostBean1.getEnddate());
                }


                // With no labels the fragments still receive filterJson, only with an empty tag
                // string.
                if(selectedTags.size()==0){
                    //没有选择筛选项目
                    noReviewFragment.applyFilter(filterJson,"");
                    reviewFragment.applyCondition(filterJson,"");
                }else{
                    // Each tag gets a trailing comma, and the last comma is then cut off. For
                    // example, warehouses [W1], targets [W2] and dates S and E give
                    // W1,W2,创建日期：S至E.
                    String tags="";
                    for(int i=0;i<selectedTags.size();i++){
                        tags+=selectedTags.get(i)+",";
                    }
                    if(tags.endsWith(",")){
                        // 去掉最后一个逗号
                        tags=tags.substring(0,tags.length()-1);
                    }
                    noReviewFragment.applyFilter(filterJson,tags);
                    reviewFragment.applyCondition(filterJson,tags);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both tab counts start at 0. Only the first entry gets the extra true argument, which
        // matches the pending fragment that initFragments shows first.
        staffNums.add(new StaffNum(0,"待处理",true));
        staffNums.add(new StaffNum(0,"已处理"));
        indicatorAdapter =new BaseIndicatorAdapter(this,staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);


        // Only the request starts here; filterResult and the icon are set later, inside its
        // callback.
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();

        // Must exist before addListneer runs, because that method registers the submit listener on
        // it.
        filterPop =new InventoryAllocationFilterPop(this);
        // The filter icon starts hidden. It is made visible only in loadFilterData, right after
        // filterResult has been set from a response with ResultCode 0.
        tl.setTitle("库存调拨").setRight3Visible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // The latest options are passed on every open, so options reloaded through
                        // reset reach the pop-up the next time it is shown.
                        filterPop.setFilterData(filterResult);
                        filterPop.show(tl);
                    }
                });



        indicatorMyApproval.setShowDividers(FixedIndicatorView.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this,15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider));

        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color), 5));

        // Both fragments are created once and reused; the tab clicks, the submit handler and reset
        // all call these same instances.
        noReviewFragment=new HomeAccessoryAllocationNoReviewFragment();
        reviewFragment=new HomeAccessoryAllocationReviewFragment();
        fragmentManager = getSupportFragmentManager();

        initFragments();

    }

    @Override
    protected void launchLogin() {
        // Opens the login screen and finishes this activity, so back navigation does not return to
        // it.
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void loadFilterData() {
        // The service space id is appended straight after the constant's serviceSpaceId=. userId,
        // serviceNetworkType and serviceNetworkId from the stored preferences follow as further
        // query parameters.
        String url= ConstantValue.getAllocateStockFilter
                +getPreferences().getServiceSpaceId()+"&userId="+getPreferences().getUserId()
                +"&serviceNetworkType="+getPreferences().getServiceNetworkType()
                +"&serviceNetworkId="+getPreferences().getServiceNetworkId();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener(){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if(data!=null){
                    //判断是否有错误提示
                    try {
                        // The body is parsed twice. org.json reads only ResultCode, and Gson
                        // builds the typed bean only when that code is 0. Any other code leaves
                        // filterResult and the hidden icon unchanged.
                        JSONObject jsonObject=new JSONObject(data);
                        int resultCode=jsonObject.getInt("ResultCode");
                        if(resultCode==0){
                            // 解析数据
                            InventoryAllocationFilterBean filterBean=new Gson().fromJson(data,InventoryAllocationFilterBean.class);
                            filterResult = filterBean.getResultValue();
                            tl.setRight3Visible(true);

                        }

                    } catch (JSONException e) {
                        // Malformed JSON or a missing ResultCode lands here and is only printed,
                        // so the previous filterResult stays in place.
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    //初始化子Fragment
    private void initFragments() {
        // Both fragments are added to the same container and hidden, then the pending one is
        // shown. The screen therefore starts on tab 0, in step with the indicator.
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval,noReviewFragment)
                .hide(noReviewFragment)
                .add(R.id.container_my_approval,reviewFragment)
                .hide(reviewFragment)
                .show(noReviewFragment)
                .commit();
    }

    /**
     * Clears the filter. It reloads the options, empties filterJson and resets the pop-up with the
     * filterResult currently held. It then sends an empty filter and empty tags to both fragments;
     * filterJson is emptied before those calls so they receive the empty string.
     */
    public void reset() {
        loadFilterData();
        filterJson="";
        //重置筛选条件
        filterPop.resetFilterData(filterResult);

        reviewFragment.applyCondition(filterJson,"");
        noReviewFragment.applyFilter(filterJson,"");
    }

    /**
     * Hides both fragments before showing the requested one, so exactly one is visible whichever
     * tab was active before.
     */
    private void switchFragment(Fragment fragment){
        fragmentManager.beginTransaction()
                .hide(noReviewFragment)
                .hide(reviewFragment)
                .show(fragment)
                .commit();
    }
}
