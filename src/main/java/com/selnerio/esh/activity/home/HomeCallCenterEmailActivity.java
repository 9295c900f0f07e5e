/*
 * Shows two tabbed email lists in one fragment container and applies one shared filter to both
 * lists. initView builds the filter popup, styles the indicator, creates both fragments and adds
 * them hidden, showing only the first. initData fills the tab entries and requests filter options
 * from the server. A successful response stores the options in filterResult and reveals the
 * title-bar filter icon; tapping the icon opens the popup with those options. Submitting the popup
 * serialises the chosen filter to JSON, builds a comma-joined label and pushes both to each
 * fragment, while refreshData clears the JSON and sends an empty filter to both fragments.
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
import com.selnerio.esh.domain.application.customerservice.customeremail.CallCenterEamilFilterPostBean;
import com.selnerio.esh.domain.application.customerservice.customeremail.CallCenterEmailBean;
import com.selnerio.esh.domain.application.customerservice.customeremail.CallCenterEmailFilterBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.home.HomeCallCenterEmailNoReviewFragment;
import com.selnerio.esh.fragment.home.HomeCallCenterEmailReviewFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.customerservice.customeremail.CallCenterEmailFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomeCallCenterEmailActivity extends BaseAnnotationActivity{
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    private BaseIndicatorAdapter indicatorAdapter;
    private HomeCallCenterEmailNoReviewFragment noReviewFragment;
    private HomeCallCenterEmailReviewFragment reviewFragment;
    private FragmentManager fragmentManager;
    /**
     * Tab entries for the indicator. Index 0 maps to noReviewFragment and index 1 to
     * reviewFragment in the click listener, so their order here must match.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    /**
     * Filter options from the last successful loadFilterData response. It is null until then and
     * is handed to the popup on every filter-icon tap.
     */
    private CallCenterEmailFilterBean.ResultValueBean filterResult;
    private CallCenterEmailFilterPop filterPop;
    private List<CallCenterEmailBean.ResultValueBean> emailList = new ArrayList<>();
    private CallCenterEamilFilterPostBean filterPostBean;
    /**
     * JSON form of the last submitted filter. An empty string means no filter, and refreshData
     * restores it to that.
     */
    private String filterJson="";

    /**
     * Display labels, cleared and rebuilt from the label bean on each submit.
     */
    private List<String> filterLabels = new ArrayList<>();
    @Override
    public void addListneer() {
        // Tab taps swap the visible fragment by position. Positions other than 0 and 1 change
        // nothing.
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

        // The popup returns two beans: emailFilter is serialised as the query sent to the
        // fragments, and filterLabel only supplies readable text for the label line.
        filterPop.setOnSubmitClickListener(new CallCenterEmailFilterPop.OnSubmitClickListener() {

            @Override
            public void onSubmit(CallCenterEamilFilterPostBean emailFilter, CallCenterEamilFilterPostBean filterLabel) {
                filterPostBean=emailFilter;
                if(filterPop!=null&&filterPop.isShowing()){
                    filterPop.dismiss();
                }
                if(filterPostBean!=null){
                    emailList.clear();
                    // This is the only place filterJson takes a filter value, so a null
                    // emailFilter keeps the previous JSON while the labels are still rebuilt
                    // below.
                    filterJson=new Gson().toJson(emailFilter);

                }
                filterLabels.clear();

                // Only the first selected customer id becomes a label, even when several are
                // present.
                if(filterLabel.getCustomerids()!=null&&filterLabel.getCustomerids().size()!=0){
                    filterLabels.add(filterLabel.getCustomerids().get(0));
                }

                if(filterLabel.getState()!=null&&filterLabel.getState().size()!=0){
                    for(int i=0;i<filterLabel.getState().size();i++){
                        filterLabels.add(filterLabel.getState().get(i));
                    }
                }

                // The date label covers three cases: both dates give start and end joined, and a
                // single date appears alone. With neither date, no date label is added.
                if(!TextUtils.isEmpty(filterLabel.getStartdate())&&!TextUtils.isEmpty(filterLabel.getEnddate())){
                    filterLabels.add("服务日期："+filterLabel.getStartdate() + "至"+filterLabel.getEnddate());
                }else if(!TextUtils.isEmpty(filterLabel.getStartdate())&&TextUtils.isEmpty(filterLabel.getEnddate())){
                    filterLabels.add("服务日期："+filterLabel.getStartdate());
                }else if(TextUtils.isEmpty(filterLabel.getStartdate())&&!TextUtils.isEmpty(filterLabel.getEnddate())){
                    filterLabels.add("服务日期："+filterLabel.getEnddate());
                }

                // join the selected filter labels with commas for display
                if(filterLabels.size()!=0){
                    String curtLabel="";
                    for(int i=0;i<filterLabels.size();i++){
                        curtLabel=curtLabel+filterLabels.get(i)+",";
                    }
                    // Removes the trailing separator left by the loop. For example, labels A and B
                    // build "A,B," and trimming gives "A,B".
                    if(curtLabel.endsWith(",")){
                        curtLabel = curtLabel.substring(0,curtLabel.length()-1);
                    }
                    noReviewFragment.setFilter(filterJson,curtLabel);
                    reviewFragment.setFilter(filterJson,curtLabel);

                }else{
                    // With no labels, both fragments still receive the JSON filter but with an
                    // empty label.
                    noReviewFragment.setFilter(filterJson,"");
                    reviewFragment.setFilter(filterJson,"");
                }

            }
        });
    }

    @Override
    public void initData() {

        staffNums.add(new StaffNum(0,"待处理",true));
        staffNums.add(new StaffNum(0,"已处理"));
        indicatorAdapter = new BaseIndicatorAdapter(this,staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);

        // Filter options are fetched here, and the filter icon stays hidden until a successful
        // response arrives.
        loadFilterData();

    }


    @Override
    public void initView() {
        hideLoadingDialog();
        filterPop = new CallCenterEmailFilterPop(this);
        // The filter icon starts hidden. Only a ResultCode 0 response in loadFilterData makes it
        // visible, so the popup can open only after options have loaded.
        tl.setRightTextVisible(false)
                .setRight3Icon(R.mipmap.icon_titilelayout_filter)
                .setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {

                        // Options are set on every open because loadFilterData can replace
                        // filterResult after refreshData.
                        filterPop.setFilterData(filterResult);
                        filterPop.setReset(false);
                        filterPop.showBelow(tl);

                    }
                });
        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this,15));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.shape_split_line));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this,R.color.colorPrimary),5));
        // Both fragments and the popup created in initView are used by addListneer and
        // refreshData, which assume they exist. initFragments also needs fragmentManager assigned
        // first.
        noReviewFragment = new HomeCallCenterEmailNoReviewFragment();
        reviewFragment = new HomeCallCenterEmailReviewFragment();
        fragmentManager = getSupportFragmentManager();
        initFragments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_customeremail;
    }


    private void loadFilterData(){
        // The URL is the filter endpoint constant followed directly by the account id, then the
        // user id and the service network type and id as query parameters, all read from
        // preferences.
        HttpRequestUtils.request(ConstantValue.getCustomerMailFilter+getPreferences().getServiceSpaceId()+"&userId="+getPreferences().getUserId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType()+"&serviceNetworkId="+getPreferences().getServiceNetworkId(),new HttpCommonCallBackListener(){

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                if(result!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int ResultCode = jsonObject.getInt("ResultCode");
                        // Only ResultCode 0 stores the options and shows the icon. Other codes, a
                        // null result or a parse exception leave filterResult and the icon
                        // unchanged.
                        if(ResultCode==0){
                            CallCenterEmailFilterBean emailFilterBean = new Gson().fromJson(result, CallCenterEmailFilterBean.class);
                            filterResult=emailFilterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    private void initFragments() {
        // Both fragments are added once and afterwards only toggled with hide and show. Each
        // therefore keeps its state and any filter already set on it when the tabs switch.
        fragmentManager.beginTransaction().add(R.id.container_my_approval, noReviewFragment).hide(noReviewFragment).
                add(R.id.container_my_approval, reviewFragment).hide(reviewFragment).show(noReviewFragment).commit();
    }
    /**
     * Reloads the filter options and clears the filter on both fragments with an empty label. The
     * reload is asynchronous, so resetFilterData receives the filterResult stored at call time,
     * before the new response returns.
     */
    public void refreshData(){
        loadFilterData();
        filterJson="";
        filterPop.resetFilterData(filterResult);
        reviewFragment.setFilter(filterJson,"");
        noReviewFragment.setFilter(filterJson,"");
    }
    private void switchFragment(Fragment fragment) {
        // Hiding both fragments before showing the target leaves exactly one visible, whichever
        // tab was active before.
        fragmentManager.beginTransaction().hide(noReviewFragment).hide(reviewFragment).show(fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void launchLogin() {
        // Opens login and finishes this screen, so back navigation does not return to it.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
