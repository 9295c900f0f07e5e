/*
 * Lets the user tick service items for an order and hands the ticked ones back to the caller. The
 * caller's already chosen items arrive through the intent, are marked checked, and serve as the
 * running selection. Every fetch rebuilds serviceItems from the server and then re-ticks the rows
 * whose ID is in that selection. Taps on the list add rows to the selection or remove them. The
 * right title text returns the still checked entries as the activity result under "Data".
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.workorder.ServiceItemsAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChooseServiceByOrderActivity  extends BaseAnnotationActivity implements XListView.IXListViewListener
{
    SimpleSearchView search_view;

    XListView xlist_view;

    TitleLayout title_layout;

    /**
     * Sent as the searchKey query parameter on every fetch. It starts empty and is reset to empty
     * when the search box is cleared, so a refresh after clearing sends an empty term.
     */
    private String searchKey = "";
    private String productCategoryId = "";
    private ServiceItemsAdapter adapter ;
    /**
     * Rows shown by the adapter. The adapter is built on this same list instance, so the list is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    /**
     * The current selection, seeded from the caller's list. Entries stay here even when a later
     * search no longer returns their row, so a choice survives filtering.
     */
    private ArrayList<OtherServiceItem.ServiceItem> selectedItems ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_service;
    }

    @Override
    public void initData() {
        productCategoryId = getIntent().getStringExtra("productCategoryIdFlag");
        // The caller must pass a list under serviceItemsFlag, because its size is read straight
        // away. An empty list simply leaves nothing preselected.
        selectedItems = getIntent().getParcelableArrayListExtra("serviceItemsFlag");
        if(selectedItems.size()>0)
        {
            for (OtherServiceItem.ServiceItem childInfo : selectedItems)
            {
                childInfo.setChecked(true);
            }
        }

        // The adapter exists before the first fetch, so results only need to be refilled into
        // serviceItems and notified.
        adapter = new ServiceItemsAdapter(this,serviceItems);
        xlist_view.setAdapter(adapter);
        loadServiceItems();
    }

    @Override
    public void initView() {
        title_layout.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener()
        {
            @Override
            public void onClose()
            {
                // Closing jumps to the main screen instead of finishing with a result.
                startActivity(new Intent(mContext,MainActivity.class));
            }
        })
        .setOnRightTextListener(new TitleLayout.OnRightTextListener()
        {
            @Override
            public void onRightTextClick()
            {
                // Only entries still checked are returned, so an item from the caller's list that
                // was unticked is dropped. An empty result keeps the screen open and shows a
                // prompt instead.
                ArrayList<OtherServiceItem.ServiceItem> items = new ArrayList<>();
                for(OtherServiceItem.ServiceItem item : selectedItems )
                {
                    if(item.isChecked())
                    {
                        items.add(item);
                    }
                }

                if(items.size()>0)
                {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("Data",items);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                else
                {
                    showToast("请选择服务项目");
                }
            }
        });

        // Only pull-to-refresh is switched on, and onLoadMore is empty, so the list always comes
        // from a single unpaged fetch.
        xlist_view.setPullRefreshEnable(true);
        xlist_view.setPullLoadEnable(false);
        xlist_view.setXListViewListener(this);
    }

    @Override
    public void addListneer() {
        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // position 0 is the list header
                serviceItems.get(position-1).setChecked(!serviceItems.get(position-1).isChecked());
                // The tap flips the row's flag first, so the branches below read the new state. A
                // newly checked row that is not yet selected is added. A newly unchecked row that
                // is selected is removed by matching ID, which also finds the copy that came from
                // the intent.
                OtherServiceItem.ServiceItem info = serviceItems.get(position-1);
                if(!isSelected(info))
                {
                    if(info.isChecked())
                    {
                        selectedItems.add(info);
                    }
                }
                else
                {
                    if(!info.isChecked())
                    {
                        for(int i=0;i<selectedItems.size();i++)
                        {
                            OtherServiceItem.ServiceItem item = selectedItems.get(i);
                            if(item.getID().equals(info.getID()))
                            {
                                selectedItems.remove(item);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        search_view.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // The typed text is stored before searchServices checks it, so an empty submit
                // still overwrites searchKey.
                searchKey = query;
                searchServices();
                return false;
            }

        });

        search_view.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener()
        {
            @Override
            public void onQueryDelete() {
                // Clearing the box drops the filter and reloads the full list, without the
                // empty-input check that searchServices applies.
                searchKey = "";
                loadServiceItems();
            }
        });
    }

    @Override
    public void onRefresh()
    {
        loadServiceItems();
    }

    @Override
    public void onLoadMore()
    {

    }

    private void searchServices()
    {
        // An empty term only shows the hint toast, and no request is sent.
        if(TextUtils.isEmpty(searchKey))
        {
            showToast(getString(R.string.str_input_service_item_name_hint));
        }
        else
        {
            hideKeyboard();
            loadServiceItems();
        }
    }

    private void hideKeyboard()
    {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(search_view.getEdit_searchInput().getWindowToken(),0);
    }

    private void loadServiceItems()
    {
        // searchKey is URL-encoded, productCategoryId is appended as it is, and serviceSpaceId comes from
        // the stored preferences.
        String url = ConstantValue.getFeeItemsByKey + "?serviceSpaceId="+getPreferences().getServiceSpaceId()
                +"&productCategoryId="+productCategoryId
                +"&searchKey="+Uri.encode(searchKey);

        HttpRequestUtils.doGet(url, new HttpCommonCallBackListener()
        {
            @Override
            public void onFinished() {
                // Stops the loading dialog and the pull-refresh indicator. It then re-applies the
                // selection to whatever serviceItems now holds before the adapter rebuilds its
                // view map and redraws.
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopRefresh();
                restoreChecked(selectedItems);
                adapter.initViewMap(serviceItems);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                // The list is emptied before parsing, so a non-zero ResultCode or a parse failure
                // leaves no rows rather than the previous results.
                serviceItems.clear();
                try
                {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    // Only ResultCode 0 is turned into items. Any other code shows the empty view
                    // and toasts the server's ErrorMsg.
                    if(code==0)
                    {
                        OtherServiceItem other = new Gson().fromJson(result, OtherServiceItem.class);
                        ArrayList<OtherServiceItem.ServiceItem> items = other.getResultValue();
                        serviceItems.addAll(items);
                        hideEmptyView();
                    }
                    else
                    {
                        showEmptyView();
                        String errmsg = jsonObject.getString("ErrorMsg");
                        showToast(errmsg);
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Marks each row whose ID appears in items, and only ever sets the flag to true. For example,
     * with items holding IDs 7 and 9 and rows 7, 8 and 9, rows 7 and 9 become checked while row 8
     * keeps whatever flag it had.
     */
    private void restoreChecked(ArrayList<OtherServiceItem.ServiceItem> items)
    {
        for(OtherServiceItem.ServiceItem info : serviceItems)
        {
            for (OtherServiceItem.ServiceItem item : items)
            {
                if(info.getID().equals(item.getID()))
                {
                    info.setChecked(true);
                }
            }
        }
    }

    /**
     * Linear search of the selection by ID rather than by object identity, since rows rebuilt by a
     * fetch are new objects. An empty selection returns false.
     */
    private boolean isSelected(OtherServiceItem.ServiceItem item)
    {
        boolean result = false;
        if(selectedItems.size()>0)
        {
            for(int i=0;i<selectedItems.size();i++)
            {
                if(selectedItems.get(i).getID().equals(item.getID()))
                {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }
}
