/*
 * Lets the user pick customers from a searchable list fetched from the server, with a leading 全部
 * row whose id is empty. init sets the title and mode and loads with the current search text. Each
 * submitted search reloads the rows and drops any ticks. Picks arrive from the base class as
 * positions and are mapped to ids and names for the listener.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.content.Context;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.CustomerBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the customer a filter is narrowed to, from the space's customers found by the search box;
 * "全部" (an empty id) lifts the filter.
 */
public class SelectListSinglePullPop extends SelectListPop {

    private Preferences preferences;
    private OnSelectLsitener onSelectListener;

    public SelectListSinglePullPop(Context context) {
        super(context);
        preferences = new Preferences(context);
        // The base layout holds the search box; it is made visible here.
        searchView.setVisibility(android.view.View.VISIBLE);
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Reloading replaces every row, so ticks made before the search are lost.
                loadCustomers(query);
                return true;
            }
        });
    }

    /** Sets the title and whether several customers may be ticked, and loads the customers. */
    public void init(AppCompatActivity activity, String title, boolean multiple) {
        setTitle(title, multiple);
        // Loads with whatever text the search box holds, so a call after an earlier search keeps
        // that search.
        loadCustomers(searchView.getQueryText());
    }

    private void loadCustomers(String searchKey) {
        // Only the first page of up to 50 customers is fetched, and the search key is URI-encoded
        // before it is added.
        String url = ConstantValue.getCustomers + preferences.getServiceSpaceId()
                + "&serviceNetworkID=" + preferences.getServiceNetworkId()
                + "&userId=" + preferences.getUserId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType()
                + "&pageSize=50&pageIndex=1&searchKey=" + Uri.encode(searchKey);
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CustomerBean bean = new Gson().fromJson(result, CustomerBean.class);
                List<String> optionIds = new ArrayList<>();
                List<String> optionNames = new ArrayList<>();
                // The 全部 row is always first, even when the request fails, so position 0 always
                // means no filter.
                optionIds.add("");
                optionNames.add("全部");
                if (bean != null && bean.isSuccess() && bean.getResultValue() != null) {
                    for (CustomerBean.ResultValueBean customer : bean.getResultValue()) {
                        optionIds.add(customer.getID());
                        optionNames.add(customer.getName());
                    }
                }
                // null means no row starts ticked.
                setOptions(optionIds, optionNames, null);
            }
        });
    }

    @Override
    protected void onChosen(List<Integer> positions) {
        // Without a listener the pick is dropped, though the base class still closes the popup.
        if (onSelectListener == null) return;
        List<String> chosenIds = new ArrayList<>();
        List<String> chosenNames = new ArrayList<>();
        // Positions index the base lists, e.g. [0, 2] gives ids ["", the second customer's id] and
        // names [全部, the second customer's name]. In multiple mode 全部 can be reported alongside
        // customers.
        for (int position : positions) {
            chosenIds.add(ids.get(position));
            chosenNames.add(names.get(position));
        }
        onSelectListener.onSelect(chosenIds, chosenNames);
    }

    public void setOnSelectListener(OnSelectLsitener listener) {
        this.onSelectListener = listener;
    }

    public interface OnSelectLsitener {
        void onSelect(List<String> idList, List<String> nameList);
    }
}
