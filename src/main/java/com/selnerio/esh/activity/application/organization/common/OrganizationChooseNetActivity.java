/*
 * Lets the user pick a service network. initData reads the network chosen so far from the intent,
 * fetches the networks for the space, network and type in preferences, and marks as checked the
 * entry whose ID matches. The fetched list is kept in netList, which feeds the adapter and is also
 * what the click handler indexes, returning the tapped entry with RESULT_OK before closing.
 * Pull-to-refresh and load-more are both turned off, so the list loads only once.
 */
package com.selnerio.esh.activity.application.organization.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.settlement.netsettlement.NetSettlementChooseNetAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.List;

/**
 * 选择所属网点：列出服务空间的服务网点，勾选进入时传来的网点（"fromBean"），点一行即以 "data" 返回该网点。
 */
public class OrganizationChooseNetActivity extends BaseAnnotationActivity {

    private XListView xlist_view;
    private NetSettlementChooseNetAdapter adapter;
    /**
     * Null until the first successful reply; the click handler checks for that before indexing.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> netList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_choose_role;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("选择所属网点");
        xlist_view = (XListView) findViewById(R.id.xlist_view);
        // With both gestures off, initData's single request is the only load.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        adapter = new NetSettlementChooseNetAdapter(mContext);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Declared final so the anonymous callback can read it. It is null when the caller passes
        // no fromBean, and then no row ends up checked.
        final NetSettlementChooseNetBean.ResultValueBean selected = (NetSettlementChooseNetBean.ResultValueBean) getIntent().getSerializableExtra("fromBean");
        showLoadingDialog();
        HttpRequestUtils.get(ConstantValue.getPersonServiceNetworks + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                NetSettlementChooseNetBean bean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);
                if (bean.getResultCode() != 0) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                netList = bean.getResultValue();
                for (NetSettlementChooseNetBean.ResultValueBean net : netList) {
                    // Every entry's flag is set, not just the match. For example, with a selected
                    // ID of "7", only the network with ID "7" is checked and any checked state
                    // that came from the server is cleared.
                    net.setChecked(selected != null && net.getID().equals(selected.getID()));
                }
                adapter.setData(netList);
                if (netList.isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view instead of a toast, and netList keeps its
                // earlier value.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's first position is its header, so rows start at 1.
                if (netList == null || position < 1 || position > netList.size()) {
                    return;
                }
                Intent intent = new Intent();
                // Position 1 maps to netList.get(0). With three networks, positions 1 to 3 return
                // a network and any other position returns nothing.
                intent.putExtra("data", netList.get(position - 1));
                // The caller receives the whole entry object under "data" together with RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
