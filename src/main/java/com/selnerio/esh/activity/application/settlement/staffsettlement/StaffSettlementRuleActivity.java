/*
 * Shows a list of settlement rules fetched from the server and hands the one the user taps back to
 * the screen that opened it. A single request fills ruleList, which is the same list the adapter
 * displays and the click handler indexes. A tap puts the chosen rule in the result intent as the
 * "data" extra, sets RESULT_OK and finishes, so a caller only receives it if it started this
 * screen for a result.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlement;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.netsettlement.NetSettlementRuleAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementRuleBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

/**
 * Desc    规则选择界面
 */

public class StaffSettlementRuleActivity extends BaseAnnotationActivity {

    /**
     * Package-private rather than private so the generated view binder in the same package can
     * assign it.
     */
    ListView list_view;
    TitleLayout tl;

    private NetSettlementRuleAdapter adapter;

    /**
     * One list instance for the activity's lifetime: each load clears and refills it, and a click
     * reads element n for list row n.
     */
    private List<NetSettlementRuleBean.ResultValueBean> ruleList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_rule;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // The cast needs the rule bean to implement Serializable at runtime; otherwise the
                // click throws ClassCastException.
                intent.putExtra("data",(Serializable)ruleList.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        loadRules();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        adapter=new NetSettlementRuleAdapter(this);
        this.list_view.setAdapter(adapter);
    }

    private void loadRules(){
        // The three preference values are appended to the base string, and the first follows
        // ConstantValue.getStaffStatementRules with no separator added here.
        String URL = ConstantValue.getStaffStatementRules
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId="
                + getPreferences().getServiceNetworkId()
                +"&serviceNetworkType="
                +getPreferences().getServiceNetworkType();

        HttpRequestUtils.get(URL, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The empty view appears on a network or server error; the loading dialog is
                // hidden in onFinished, which runs after either outcome.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing so a repeated load replaces the rules instead of
                // appending to them.
                ruleList.clear();
                Gson gson = new Gson();
                NetSettlementRuleBean bean = gson.fromJson(result, NetSettlementRuleBean.class);
                // A result code of -1 only shows a toast; the code still goes on to add
                // getResultValue to the list when it is present.
                if(bean.getResultCode()==-1){
                    showToast(R.string.no_more_data);
                }
                if(bean.getResultValue()!=null){
                    ruleList.addAll(bean.getResultValue());
                }
                // No rules shows the empty view, any rule hides it; in both cases the adapter
                // receives the same list instance.
                if(ruleList==null||ruleList.size()==0){
                    showEmptyView();
                }else{
                    hideEmptyView();
                }
                adapter.setData(ruleList);
            }
        });
    }
}
