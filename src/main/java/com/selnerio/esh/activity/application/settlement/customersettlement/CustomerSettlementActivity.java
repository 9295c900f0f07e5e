/*
 * Shows two settlement list fragments behind a two-tab indicator, with a filter popup opened from
 * an icon in the title bar. initView creates the popup, title bar and both fragments, and
 * addListneer uses the popup and fragments, so initView has to run before it. initData fills the
 * tab labels and requests the filter options. A successful response stores those options and
 * reveals the filter icon. Submitting the popup turns the chosen filter into JSON and joins its
 * readable labels with commas, then passes both to each fragment through setCondition, while tab
 * clicks only change which fragment is visible.
 */
package com.selnerio.esh.activity.application.settlement.customersettlement;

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
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterBean;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.selnerio.esh.domain.common.StaffNum;
import com.selnerio.esh.fragment.application.settlement.CustomerSettlementDoFragment;
import com.selnerio.esh.fragment.application.settlement.CustomerSettlementNoFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.settlement.customersettlement.CustomerSettlementFilterPop;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomerSettlementActivity extends BaseAnnotationActivity
{

    /**
     * These three fields are package-private so the generated binder in the same package can
     * assign them once the layout is inflated.
     */
    FixedIndicatorView indicatorMyApproval;
    FrameLayout containerMyApproval;
    TitleLayout tl;
    /**
     * The order of these tab entries must match the click positions handled in addListneer: index
     * 0 maps to noFragment and index 1 to doFragment.
     */
    private List<StaffNum> staffNums = new ArrayList<>();
    private BaseIndicatorAdapter indicatorAdapter;
    private FragmentManager fragmentManager;
    private CustomerSettlementDoFragment doFragment;
    private CustomerSettlementNoFragment noFragment;
    private CustomerSettlementFilterPop filterPop;
    /**
     * Stays null until loadFilter gets a ResultCode of 0, and is handed to the popup each time it
     * opens.
     */
    private CustomerSettlementFilterBean.ResultValueBean filterResult;
    private CustomerSettlementFilterPostBean filterPostBean;
    /**
     * Holds the JSON of the last submitted filter; reset() clears it back to empty.
     */
    private String filterJson = "";
    private List<CallCenterAdviceBean.ResultValueBean> adviceResults = new ArrayList<>();
    /**
     * Emptied and rebuilt on every submit, so labels never carry over between filters.
     */
    private List<String> filterLabels = new ArrayList<>();

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_customer_settlement;
    }

    @Override
    public void addListneer()
    {
        // Any position other than 0 or 1 falls through the switch and changes nothing.
        indicatorMyApproval.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener()
        {
            @Override
            public boolean onItemClick(View clickItemView, int position)
            {
                switch( position )
                {
                    case 0:
                        showFragment(noFragment);
                        break;
                    case 1:
                        showFragment(doFragment);
                        break;
                }
                return false;
            }
        });

        filterPop.setOnSubmitClickListener(new CustomerSettlementFilterPop.OnSubmitClickListener()
        {
            @Override
                public void onSubmit(CustomerSettlementFilterPostBean actualCommitBean, CustomerSettlementFilterPostBean
                        labBean)
                {
                    // The commit bean is stored even when it is null, but then filterJson keeps
                    // the JSON from the previous submit.
                    filterPostBean = actualCommitBean;
                    if( filterPop != null && filterPop.isShowing() )
                    {
                        filterPop.dismiss();
                    }
                    if( filterPostBean != null )
                    {
                        adviceResults.clear();
                        Gson gson = new Gson();
                        filterJson = gson.toJson(actualCommitBean);
                    }
                    // The label text comes from labBean, a separate bean from the one that is
                    // serialised, so the displayed text can differ from the submitted values.
                    filterLabels.clear();
                    if( labBean.getCustomerlist() != null && labBean.getCustomerlist().size() != 0 )
                    {
                        // Only the first customer entry is shown as a label, even when more were
                        // chosen.
                        filterLabels.add(labBean.getCustomerlist().get(0));
                    }
                    if( labBean.getProlist() != null )
                    {
                        for( int i = 0; i < labBean.getProlist().size(); i++ )
                        {
                            filterLabels.add(labBean.getProlist().get(i));
                        }
                    }
                    if( !labBean.getCategorylist().isEmpty() )
                    {
                        for( int i = 0; i < labBean.getCategorylist().size(); i++ )
                        {
                            filterLabels.add(labBean.getCategorylist().get(i));
                        }
                    }
                    // Both dates give "start至end", and a single date is shown alone, so a lone
                    // start date and a lone end date produce the same label format.
                    if( !TextUtils.isEmpty(labBean.getStartdate()) && !TextUtils.isEmpty(labBean.getEnddate()) )
                    {
                        filterLabels.add("创建时间：" + labBean.getStartdate() + "至" +
                                labBean.getEnddate());
                    }
                    else if( !TextUtils.isEmpty(labBean.getStartdate()) && TextUtils.isEmpty(labBean
                            .getEnddate()) )
                    {
                        filterLabels.add("创建时间：" + labBean.getStartdate());
                    }
                    else if( TextUtils.isEmpty(labBean.getStartdate()) && !TextUtils.isEmpty(labBean
                            .getEnddate()) )
                    {
                        filterLabels.add("创建时间：" + labBean.getEnddate());
                    }

                    // With labels ["A","B"] the loop builds "A,B," and the trailing comma is
                    // removed, giving "A,B".
                    int size = filterLabels.size();
                    String label = "";
                    if( size != 0 )
                    {
                        for( int index = 0; index < filterLabels.size(); index++ )
                        {
                            label += filterLabels.get(index) + ",";
                        }
                        if( label.endsWith(",") )
                        {
                            label = label.substring(0, label.length() - 1);
                        }
                        noFragment.setCondition(filterJson, label);
                        doFragment.setCondition(filterJson, label);
                    }
                    else
                    {
                        // When no labels were built, both fragments still get the current
                        // filterJson but with an empty label.
                        doFragment.setCondition(filterJson, "");
                        noFragment.setCondition(filterJson, "");
                    }
                }
        });
    }

    @Override
    public void initData()
    {
        staffNums.add(new StaffNum(0, "待结算", true));
        staffNums.add(new StaffNum(0, "已结算"));
        indicatorAdapter = new BaseIndicatorAdapter(this, staffNums);
        indicatorMyApproval.setAdapter(indicatorAdapter);
        loadFilter();
    }

    @Override
    public void initView()
    {
        hideLoadingDialog();
        filterPop = new CustomerSettlementFilterPop(this);
        // The record icon opens every statement, settled or not, in CustomerSettlementMoreActivity.
        tl.setTitle("客户结算").setRight2Icon(R.mipmap.icon_detail).setRight2Visible(true).setOnRight2Listener(new TitleLayout.OnRight2Listener()
        {
            @Override
            public void onRight2Click()
            {
                startActivity(new Intent(mContext, CustomerSettlementMoreActivity.class));
            }
        });
        // The filter icon starts hidden and is shown only by a successful loadFilter, so the popup
        // cannot be opened before filter options exist.
        tl.setRight3Visible(false).setRight3Icon(R.mipmap.filter).setRight3Visible(false)
                .setOnRight3Listener(new TitleLayout.OnRight3Listener()
        {
            @Override
            public void onRight3Click()
            {
                // The options are passed again on every open because filterResult may be replaced
                // by a later loadFilter.
                filterPop.setResultValue(filterResult);
                filterPop.toggleAt(tl);
            }
        });

        indicatorMyApproval.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A divider padding of 15 dp is converted to pixels for the current screen density.
        indicatorMyApproval.setDividerPadding(DensityUtil.dip2px(this, 15.0F));
        indicatorMyApproval.setDividerDrawable(getResources().getDrawable(R.drawable.indicator_divider));
        indicatorMyApproval.setScrollBar(new ColorBar(this, ContextCompat.getColor(this, R.color.main_color), 5));

        // Both fragments must exist before addFragments, the tab listener, the submit handler and
        // reset() use them.
        noFragment = new CustomerSettlementNoFragment();
        doFragment = new CustomerSettlementDoFragment();
        fragmentManager = getSupportFragmentManager();
        addFragments();
    }

    @Override
    protected void launchLogin()
    {
        // Finishing after starting login removes this screen from the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    private void loadFilter()
    {
        // The service space id is appended directly to the base constant, followed by the network id, user id
        // and network type as query parameters.
        String loadFilterUrl = ConstantValue.getCustomerStatementFilter + getPreferences()
                .getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences()
                .getUserId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.get(loadFilterUrl, new HttpCommonCallBackListener()
        {
            @Override
            public void onFinished()
            {
                super.onFinished();
                // The loading dialog is hidden from onFinished as well as from initView.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String res)
            {
                super.onSuccess(res);
                if( res != null )
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(res);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // Any ResultCode other than 0 leaves filterResult and the icon's
                        // visibility unchanged.
                        if( resultCode == 0 )
                        {
                            Gson gson = new Gson();
                            CustomerSettlementFilterBean filterBean = gson.fromJson(res,
                                    CustomerSettlementFilterBean.class);
                            filterResult = filterBean.getResultValue();
                            tl.setRight3Visible(true);
                        }
                    }
                    catch( Exception e )
                    {
                        // Parse failures are only printed, so the previous filter state stays in
                        // place.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void addFragments()
    {
        // Both fragments share one container and are added hidden, then noFragment is shown so the
        // starting view matches tab 0.
        fragmentManager.beginTransaction()
                .add(R.id.container_my_approval, noFragment)
                .hide(noFragment)
                .add(R.id.container_my_approval, doFragment)
                .hide(doFragment)
                .show(noFragment)
                .commit();
    }

    public void reset()
    {
        // Reloads the filter options from the server, clears the stored JSON, resets the popup
        // with the options currently held, and sends an empty condition and label to both
        // fragments.
        loadFilter();
        filterJson = "";
        filterPop.reset(filterResult);
        doFragment.setCondition(filterJson, "");
        noFragment.setCondition(filterJson, "");
    }

    private void showFragment(Fragment fragment)
    {
        // Hiding both fragments before showing the target leaves exactly one visible, whatever was
        // shown before.
        fragmentManager.beginTransaction()
                .hide(noFragment)
                .hide(doFragment)
                .show(fragment)
                .commit();
    }
}
