/*
 * Loads the settlement rules for the current organization and service network, lists them, and
 * returns the tapped one to the screen that started this one for a result. initData calls
 * loadRules, whose GET request refills rules and hands the list to the adapter. addListneer makes
 * a row tap put that rule in the "data" extra with RESULT_OK and finish. A failed request or an
 * empty result shows the empty view.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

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
 * 结账规则
 */
public class NetSettlementRuleActivity extends BaseAnnotationActivity {
    ListView list_view;
    TitleLayout tl;
    /**
     * Backs the adapter and supplies the tapped rule; refilled on each successful load.
     */
    private List<NetSettlementRuleBean.ResultValueBean> rules = new ArrayList<>();
    private NetSettlementRuleAdapter adapter;

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes rules directly, which matches the rows because the adapter was
                // given this same list; the cast needs each rule to be Serializable.
                intent.putExtra("data", (Serializable) rules.get(position));
                setResult(RESULT_OK, intent);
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
                // Unlike the other settlement screens, close opens MainActivity with no
                // fragment_type extra.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        adapter = new NetSettlementRuleAdapter(this);
        list_view.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_rule;
    }

    private void loadRules() {
        // The service space id goes straight after the base URL, so that URL must end ready for its
        // value; network id and type follow as named query parameters.
        String url = ConstantValue.getNetWorkStatementRules + getPreferences().getServiceSpaceId()+"&serviceNetworkId="+getPreferences().getServiceNetworkId()+"&serviceNetworkType="+getPreferences().getServiceNetworkType();
        HttpRequestUtils.getRequest(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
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
                // Old rows are dropped before parsing so a reload never duplicates entries.
                rules.clear();
                NetSettlementRuleBean rule = new Gson().fromJson(result, NetSettlementRuleBean.class);
                // ResultCode -1 shows a toast from a string resource, and ResultValue is added
                // only when the reply carries one.
                if (rule.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                if (rule.getResultValue() != null) {
                    rules.addAll(rule.getResultValue());
                }
                //显示emptyView
                if (rules==null||rules.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                // The adapter gets the activity's own list, the same one the click listener reads
                // from.
                adapter.setData(rules);

            }
        });
    }
}
