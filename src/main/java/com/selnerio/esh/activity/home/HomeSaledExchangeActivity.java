/*
 * Shows pending and processed sales return and exchange approvals as two tabs, each a fragment,
 * with a filter popup in the title bar. initView builds the popup and both fragments, then adds
 * both fragments to the container and shows the pending one. addListneer wires the tabs and the
 * popup, so it relies on those objects already existing. loadFilterData fetches the filter options
 * and only then shows the filter icon. Submitting the popup turns its selections into a JSON
 * condition and a comma-joined label text and passes both to the two fragments, and reload clears
 * that condition.
 */
package com.selnerio.esh.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseIndicatorAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeFilterBean;
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeFilterPostBean;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeSaledExchangeNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeSaledExchangeReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.sellexchange.SaledExchangeFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 销售退换待审批首页
 */

public class HomeSaledExchangeActivity extends BaseAnnotationActivity {


    @BindView(R.id.indicator_my_approval)
    FixedIndicatorView indicatorMyApproval;
    @BindView(R.id.container_my_approval)
    FrameLayout containerMyApproval;
    @BindView(R.id.tl)
    TitleLayout tl;

    private FragmentManager fragmentManager;
    private HomeSaledExchangeNoReviewFragment noReviewFragment;
    private HomeSaledExchangeReviewFragment reviewFragment;

    /**
     * Tab models for the indicator; their order fixes the tab positions 0 and 1 used by the click
     * listener.
     */
    private List<StaffNum> staffNums=new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;
    private SaledExchangeFilterPop filterPop;
    /**
     * Filter options from the server; null until loadFilterData succeeds, and handed to the popup
     * each time it opens.
     */
    private SaledExchangeFilterBean.ResultValueBean filterResult;
    private SaledExchangeFilterPostBean filterPostBean;
    /**
     * JSON form of the last submitted filter, sent to both fragments; reload sets it back to
     * empty.
     */
    private String filterJson="";
    private List<CallCenterAdviceBean.ResultValueBean> adviceList = new ArrayList<>();
    private List<String> filterLabels=new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_sale_exchange;
    }

    @Override
    public void addListneer() {
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItem, int position) {
                // Tab 0 shows the pending fragment and tab 1 the processed one; other positions
                // change nothing.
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
        //筛选框相应
        filterPop.setOnSubmitClickListener(new SaledExchangeFilterPop.OnSubmitClickListener() {
            @Override
            public void onSubmit(SaledExchangeFilterPostBean bean, SaledExchangeFilterPostBean postBean) {
                // bean is the condition sent to the fragments as JSON, while postBean carries the
                // display text used for the labels.
                filterPostBean = bean;
                if (filterPop != null && filterPop.isShowing()) {
                    filterPop.dismiss();
                }
                // When bean is null, filterJson keeps its previous value, so the fragments get the
                // last condition again with the new labels.
                if (filterPostBean != null) {
                    adviceList.clear();
                    filterJson = new Gson().toJson(bean);
                }
                filterLabels.clear();
                if(postBean.getTypelist() != null&&postBean.getTypelist().size()!=0){
                    for(int i=0;i<postBean.getTypelist().size();i++){
                        filterLabels.add(postBean.getTypelist().get(i));
                    }
                }
                if(postBean.getStatelist() != null&&postBean.getStatelist().size()!=0){
                    for(int i=0;i<postBean.getStatelist().size();i++){
                        filterLabels.add(postBean.getStatelist().get(i));
                    }
                }
                // The date range yields at most one label: both ends give "start至end", one end
                // alone gives just that date, and neither gives no label.
                if(!TextUtils.isEmpty(postBean.getCreatetime1())&&!TextUtils.isEmpty(postBean.getCreatetime2())){
                    filterLabels.add("创建日期："+postBean.getCreatetime1()+"至"+postBean.getCreatetime2());
                }else if(!TextUtils.isEmpty(postBean.getCreatetime1())&&TextUtils.isEmpty(postBean.getCreatetime2())){
                    filterLabels.add("创建日期："+postBean.getCreatetime1());
                }else if(TextUtils.isEmpty(postBean.getCreatetime1())&&!TextUtils.isEmpty(postBean.getCreatetime2())) {
                    filterLabels.add("创建日期：" + postBean.getCreatetime2());
                }
                // Joins all labels with commas; for example types [A], states [B] and only a start
                // date S build "A,B,创建日期：S," and the trailing comma is then cut to give
                // "A,B,创建日期：S".
                String labels = "";
                if(filterLabels.size()!=0){
                    for(int i=0;i<filterLabels.size();i++){
                        labels+=filterLabels.get(i) + ",";
                    }
                    if (labels.endsWith(","))
                        labels = labels.substring(0, labels.length() - 1);
                    noReviewFragment.applyCondition(filterJson,labels);
                    reviewFragment.applyCondition(filterJson,labels);
                }else{
                    // With no selections at all, both fragments still get the current filterJson
                    // but an empty label text.
                    reviewFragment.applyCondition(filterJson,"");
                    noReviewFragment.applyCondition(filterJson,"");
                }
            }
        });
    }

    @Override
    public void initData() {
        staffNums.add(new StaffNum(0,"待处理",true));
        staffNums.add(new StaffNum(0,"已处理"));
        indicatorAdapter=new BaseIndicatorAdapter(this,staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        // Starts the filter option request; the filter icon stays hidden until it succeeds.
        loadFilterData();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The popup is created here, before addListneer attaches its submit listener to it.
        filterPop = new SaledExchangeFilterPop(this);
        // The filter icon starts hidden; its click hands the latest filterResult to the popup
        // before toggling the popup under the title bar.
        tl.setTitle("销售退换").setBackVisible(false).setRight3Icon(R.mipmap.ic_filter_off).setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        filterPop.setResultValue(filterResult);
                        filterPop.toggle(tl);
                    }
                });
        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.home_fragment_indicator_divider));
        indicatorMyApproval.setScrollBar(new ColorBar(this,ContextCompat.getColor(this,R.color.color_mcu_blue),5));

        // Both fragments are created once and kept; switching tabs only hides and shows them.
        noReviewFragment=new HomeSaledExchangeNoReviewFragment();
        reviewFragment=new HomeSaledExchangeReviewFragment();

        fragmentManager=getSupportFragmentManager();
        showInitialFragment();
    }

    @Override
    protected void launchLogin() {
        //跳转登录页面
        Intent intent = new Intent(this, LoginActivity.class);
        // finish removes this screen, so going back from the login page does not return to it.
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void loadFilterData(){
        // Builds the URL from getSaledDistFilter followed directly by the contact ID, then the
        // service network ID, user ID and service network type, all from the stored preferences.
        String url = ConstantValue.getSaledDistFilter +
                getPreferences().getServiceSpaceId()+"&serviceNetworkId="+
                getPreferences().getServiceNetworkId() +"&userId="+getPreferences().getUserId()+
                "&serviceNetworkType="+getPreferences().getServiceNetworkType();//服务商类型
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        // The reply is parsed twice: first as a JSONObject to read ResultCode,
                        // then by Gson into the bean, but only when ResultCode is 0.
                        JSONObject object = new JSONObject(response);
                        int ResultCode = object.getInt("ResultCode");
                        if (ResultCode == 0) {//请求成功
                            Gson gson=new Gson();
                            SaledExchangeFilterBean bean = gson.fromJson(response, SaledExchangeFilterBean.class);
                            filterResult = bean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showInitialFragment(){
        // Adding both fragments once means later switches never add them again, so each keeps its
        // state across tab switches.
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        //两个fragment都add并hide，再show默认的那个
        transaction.add(R.id.container_my_approval,noReviewFragment).hide(noReviewFragment)
                .add(R.id.container_my_approval,reviewFragment).hide(reviewFragment).show(noReviewFragment)
                .commit();
    }

    public void reload(){
        // loadFilterData is started first; filterPop.reset then gets whatever filterResult holds
        // at this point, and both fragments get an empty condition and empty labels.
        loadFilterData();
        filterJson="";
        filterPop.reset(filterResult);
        reviewFragment.applyCondition(filterJson,"");
        noReviewFragment.applyCondition(filterJson,"");
    }

    private void switchFragment(Fragment fragment) {
        //切换的时候就是一个隐藏一个显示就行了
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // Hiding both fragments before showing the target works whichever tab was visible before.
        transaction.hide(noReviewFragment).hide(reviewFragment).show(fragment).commit();
    }

}
