/*
 * Lets the user pick several accessories from a list fetched for the current work order, keeping
 * the picks in the shared ChooseAccessoryMultipleActivity.selectedAccessories list. initView sets
 * up the adapter, and initData creates preferences and starts loadAccessories. After a load
 * finishes, after a search, or when the fragment becomes visible again, markChecked brings the
 * checked flags on accessoryItems in line with that shared selection before the adapter is
 * refreshed. Tapping a row adds its item to the selection or removes it, matching by ID. Searching
 * narrows accessoryItems in place, and deleting the query reloads the full list.
 */
package com.selnerio.esh.fragment.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.common.ChooseAccessoryMultipleActivity;
import com.selnerio.esh.adapter.common.LogisticsChooseAccessoryAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.AccessorySearchBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.selnerio.esh.R;

public class ChooseAccessoryBomMultipleFragment extends BaseAnnotationFragment {
    XListView mListView;

    SimpleSearchView mSimpleSearchView;
    private LogisticsChooseAccessoryAdapter adapter;
    private Preferences preferences;
    /**
     * Rows currently shown. Each search replaces it with a copy of filteredItems, so it may hold
     * only part of what the server returned.
     */
    private List<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    //过滤后的数据列表
    private List<AccessoryItemDetail> filteredItems = new ArrayList<>();
    private String searchText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_accessory_bom_multiple;
    }

    @Override
    public void addListneer() {
        // Rows map to accessoryItems at position - 1, so list row 0 is never treated as an item.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With an empty selection the item can only be added, so the ID scan is skipped.
                if (ChooseAccessoryMultipleActivity.selectedAccessories.size() == 0) {
                    accessoryItems.get(position - 1).setChecked(true);
                    ChooseAccessoryMultipleActivity.selectedAccessories.add(accessoryItems.get(position - 1));
                    adapter.notifyDataSetChanged();
                } else {
                    // Toggles by ID rather than by reference: if a selected entry has the same ID,
                    // it is removed and the row unchecked, and return skips the add below.
                    // Example: with selection [id 5], tapping item id 5 removes it, while tapping
                    // id 7 finds no match and adds it.
                    for (int i = 0; i < ChooseAccessoryMultipleActivity.selectedAccessories.size(); i++) {
                        if (accessoryItems.get(position - 1).getID().equals(ChooseAccessoryMultipleActivity.selectedAccessories.get(i).getID())) {
                            accessoryItems.get(position - 1).setChecked(false);
                            ChooseAccessoryMultipleActivity.selectedAccessories.remove(i);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    accessoryItems.get(position - 1).setChecked(true);
                    ChooseAccessoryMultipleActivity.selectedAccessories.add(accessoryItems.get(position - 1));
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the query fetches from the server again, which is the only way back to
                // the full list after filterItems has narrowed it.
                searchText = "";
                loadAccessories(searchText);
                hideEmptyView();
            }
        });

        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String targetKey) {
                // Reads the text from the view itself, not from the targetKey argument.
                searchText = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchText)) {
                    showToast("请输入配件编码/配件名称");
                } else {
                    //搜索
                    filterItems(searchText);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        loadAccessories(searchText);
    }

    @Override
    public void initView() {
        //禁止上下拉
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);

        adapter = new LogisticsChooseAccessoryAdapter(mContext);
        mListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        // On becoming visible the checks are re-synced, since the shared selection may have
        // changed elsewhere. The adapter null check guards calls that come before initView has
        // created it.
        if (isVisibleToUser) {
            markChecked(ChooseAccessoryMultipleActivity.selectedAccessories);
            if (adapter != null) {
                adapter.setData(accessoryItems);
            }
        }
    }

    /**
     * 过滤数据
     */
    private void filterItems(String str) {
        // Keeps items whose name, code or type contains str as a case-sensitive substring, then
        // makes them the shown list. Because it searches accessoryItems rather than the original
        // response, searches stack. Example: if only A of items A, B, C matches "x", the list
        // becomes [A], and a later search for "y" looks only at A.
        filteredItems.clear();
        for (int index = 0; index < accessoryItems.size(); index++) {
            if (accessoryItems.get(index).getName().contains(str) || accessoryItems.get(index).getCode().contains(str) || accessoryItems.get(index).getType().contains(str)) {
                filteredItems.add(accessoryItems.get(index));
            }
        }
        accessoryItems.clear();
        // copy so that the next filter does not clear the shown list together with filteredItems
        accessoryItems = new ArrayList<>(filteredItems);
        markChecked(ChooseAccessoryMultipleActivity.selectedAccessories);
        adapter.setData(accessoryItems);
    }

    /**
     * 加载配件
     */
    private void loadAccessories(String str) {
        // The URL is the getAccessoryByBoms base followed directly by the work order id, then the
        // service space, network, user and network type from preferences. This needs initData to
        // have created preferences first.
        StringBuilder builder = new StringBuilder(ConstantValue.getAccessoryByBoms);
        builder.append(ChooseAccessoryMultipleActivity.workOrderId);//工单Id
        builder.append("&serviceSpaceId=");
        builder.append(preferences.getServiceSpaceId());
        builder.append("&serviceNetworkId=");
        builder.append(preferences.getServiceNetworkId());
        builder.append("&userId=");
        builder.append(preferences.getUserId());
        builder.append("&serviceNetworkTypes=");
        builder.append(preferences.getServiceNetworkType());
        String url = builder.toString();
        // The dialog is hidden again in onFinished.
        showLoadDialog();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                // Refreshes the adapter from whatever accessoryItems holds at this point and
                // re-applies the selection, then hides the dialog opened in loadAccessories.
                super.onFinished();
                markChecked(ChooseAccessoryMultipleActivity.selectedAccessories);
                adapter.setData(accessoryItems);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing, so a non-zero ResultCode, an empty ResultValue or a
                // parse exception all leave the list empty.
                accessoryItems.clear();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    // A ResultCode of 0 is taken as success, and only then is the whole body
                    // mapped by Gson into AccessorySearchBean.
                    if (resultCode == 0) {
                        Gson gson = new Gson();
                        AccessorySearchBean accessorySearchBean = gson.fromJson(result, AccessorySearchBean.class);
                        List<AccessoryItemDetail> accessoryBeans = accessorySearchBean.getResultValue();
                        if (accessoryBeans != null && accessoryBeans.size() != 0) {
                            accessoryItems.addAll(accessoryBeans);
                            hideEmptyView();
                            mListView.setVisibility(View.VISIBLE);
                        } else {
                            showEmptyView();
                            mListView.setVisibility(View.GONE);
                        }
                    } else {
                        showEmptyView();
                        mListView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 标记选中
     */
    private void markChecked(List<AccessoryItemDetail> list) {
        // Resets every flag first, so items dropped from the selection lose their check. It then
        // sets the flag when any entry in list has the same ID, comparing each shown item against
        // every selected one.
        for (AccessoryItemDetail itemDetail : accessoryItems) {
            itemDetail.setChecked(false);
            for (AccessoryItemDetail checkItem : list) {
                if (itemDetail.getID().equals(checkItem.getID())) {
                    itemDetail.setChecked(true);
                }
            }
        }
    }
}
