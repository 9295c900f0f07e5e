/*
 * Lets the user tick service networks from a searchable list fetched from the server, keeping a
 * running set of chosen networks across searches. setData seeds the chosen set and loads the list.
 * Each search first folds the current ticks into the chosen set and then loads new rows, which
 * start ticked when their id is already chosen. On confirm the ticks are folded in once more and
 * the whole chosen set goes to the listener, not just the visible rows.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticks the service networks a filter is narrowed to, from the space's networks found by the
 * search box; the networks chosen before start ticked, and those ticked stay chosen when a search
 * leaves them out.
 */
public class SelectListNetPullPop extends SelectListPop {

    private Preferences preferences;
    /**
     * Beans of the rows on screen, index by index with the base class's ids, names and checked
     * lists, since all are filled from the same response in the same order.
     */
    private final List<NetSettlementChooseNetBean.ResultValueBean> networks = new ArrayList<>();
    /**
     * chosenIds and chosenNetworks are kept in step: entry k of one belongs to entry k of the
     * other, and keepTicks adds and removes at the same index in both.
     */
    private List<String> chosenIds = new ArrayList<>();
    private List<NetSettlementChooseNetBean.ResultValueBean> chosenNetworks = new ArrayList<>();
    private OnSelectLsitener onSelectListener;

    public SelectListNetPullPop(Context context) {
        super(context);
        preferences = new Preferences(context);
        searchView.setVisibility(android.view.View.VISIBLE);
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Ticks are saved before the rows are replaced; otherwise changes made on the
                // current results would be lost.
                keepTicks();
                loadNetworks(query);
                return true;
            }
        });
    }

    /** Sets the title and the networks chosen before, and loads the networks. */
    public void setData(String title, List<NetSettlementChooseNetBean.ResultValueBean> chosen) {
        // Always uses the multiple mode, so rows tick and the confirm button is shown.
        setTitle(title, true);
        // New lists are built so the caller's list is not changed by later ticking.
        chosenIds = new ArrayList<>();
        chosenNetworks = new ArrayList<>();
        if (chosen != null) {
            for (NetSettlementChooseNetBean.ResultValueBean network : chosen) {
                chosenIds.add(network.getID());
                chosenNetworks.add(network);
            }
        }
        loadNetworks(searchView.getQueryText());
    }

    private void loadNetworks(String searchKey) {
        // Only the first page of at most 50 networks is requested. The search key is URI-encoded,
        // so "a b" becomes "a%20b".
        String url = ConstantValue.getStatementServiceNetworks + preferences.getServiceSpaceId()
                + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&userId=" + preferences.getUserId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=50&pageIndex=1";
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                NetSettlementChooseNetBean bean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);
                networks.clear();
                List<String> optionIds = new ArrayList<>();
                List<String> optionNames = new ArrayList<>();
                // A result code other than 0, or an empty body, leaves no rows.
                if (bean != null && bean.getResultCode() == 0 && bean.getResultValue() != null) {
                    for (NetSettlementChooseNetBean.ResultValueBean network : bean.getResultValue()) {
                        networks.add(network);
                        optionIds.add(network.getID());
                        optionNames.add(network.getName());
                    }
                }
                setOptions(optionIds, optionNames, chosenIds);
            }
        });
    }

    /** Takes the ticks on the networks shown into the networks chosen, as a search replaces them. */
    private void keepTicks() {
        // Example: with chosenIds [A] and rows [A, B] checked [false, true], A is removed and B
        // added, leaving [B]. Chosen networks not on screen are left as they are.
        for (int i = 0; i < networks.size(); i++) {
            int at = chosenIds.indexOf(networks.get(i).getID());
            if (checked.get(i) && at < 0) {
                chosenIds.add(networks.get(i).getID());
                chosenNetworks.add(networks.get(i));
            } else if (!checked.get(i) && at >= 0) {
                chosenIds.remove(at);
                chosenNetworks.remove(at);
            }
        }
    }

    /** Hands on every network chosen, in the order chosen, also those the current search leaves out. */
    @Override
    protected void onChosen(List<Integer> positions) {
        // Without a listener this returns before keepTicks, so the ticks are not folded in.
        if (onSelectListener == null) return;
        keepTicks();
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // positions is not used; the result comes from the chosen set, which is copied so the
        // listener gets its own list.
        List<NetSettlementChooseNetBean.ResultValueBean> chosen = new ArrayList<>(chosenNetworks);
        for (NetSettlementChooseNetBean.ResultValueBean network : chosen) {
            ids.add(network.getID());
            names.add(network.getName());
        }
        onSelectListener.onSelect(ids, names, chosen);
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.onSelectListener = listener;
    }

    public interface OnSelectLsitener {
        void onSelect(List<String> ids, List<String> names, List<NetSettlementChooseNetBean.ResultValueBean> chosen);
    }
}
