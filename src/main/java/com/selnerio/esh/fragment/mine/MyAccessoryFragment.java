/*
 * Lists the user's accessories page by page with a search box and pull-to-refresh list, using a
 * base class that supplies the layout id, preferences and a loading dialog. Its pageIndex is
 * advanced before the request in onLoadMore rather than after success, and each request asks for
 * 20 items. Every reload path sets pageIndex to 1 and calls loadData with the current or new key;
 * onSuccess clears items on page 1, appends non-empty pages, and toggles the empty view and
 * load-more from the result. list_view and mySimpleSearchView are assigned by
 * MyAccessoryFragment$$ViewBinder, so they must be bound before initView and addListneer use them.
 */
package com.selnerio.esh.fragment.mine;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.mine.AccessoryAdpter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.AccessoryResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccessoryFragment extends BaseAnnotationFragment implements
        XListView.IXListViewListener {
    /**
     * Package-private so the binder in the same package can assign it directly.
     */
    XListView list_view;
    SimpleSearchView mySimpleSearchView;
    /**
     * Handed to the adapter in initView and only cleared or appended afterwards, so both share one
     * list.
     */
    private List<AccessoryItemDetail> items = new ArrayList<>();
    private AccessoryAdpter adapter;
    /**
     * Filter reused by refresh and load-more; empty means no filter.
     */
    private String searchKey = "";
    /**
     * Page the next request asks for; onLoadMore raises it before requesting, e.g. 1 becomes 2 and
     * page 2 is fetched.
     */
    private int pageIndex = 1; // 开始加载的页码
    private boolean pageLoaded;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accessory;
    }

    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                // Reset here because search does not touch pageIndex, so a new key starts from
                // page 1.
                pageIndex=1;
                search(searchKey);
                return false;
            }
        });

        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex=1;
                // Shows the dialog before loading; onFinished hides it again.
                showLoadDialog();
                loadData(searchKey);
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box reloads; other edits are ignored.
                if (editable != null && editable.length() == 0) {
                    searchKey = "";
                    pageIndex=1;
                    showLoadDialog();
                    loadData(searchKey);
                }
            }
        });
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);
        list_view.setPullLoadEnable(false);
        adapter = new AccessoryAdpter(getActivity(), items);
        list_view.setAdapter(adapter);
        // Starts the shared list empty so no earlier rows show before the first load.
        items.clear();
    }
    @Override
    public void onRefresh() {
        // Refresh uses the list's own pull indicator, so no loading dialog is shown.
        pageIndex=1;
        loadData(searchKey);
    }
    @Override
    public void onLoadMore() {
        // Incremented before the request, so the request fetches the page after the one last
        // requested.
        pageIndex++;
        loadData(searchKey);
    }
    @Override
    public void onJustDoIt(boolean createViewDone) {
        super.onJustDoIt(createViewDone);
        // Reloads page 1 every time the base class reports a created view, with no preference flag
        // check.
        if (createViewDone) {
            pageIndex = 1;
            showLoadDialog();
            loadData(searchKey);
        }
    }
    @Override
    public void initData() {

    }

    private void search(String key) {
        // Rejects an empty key with a toast; the caller is responsible for setting searchKey and
        // pageIndex.
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(getActivity(), R.string.search_box_key_null,
                    Toast.LENGTH_SHORT).show();
        } else {
            hideSoftInput();
            showLoadDialog();
            loadData(key);
        }
    }
    private void hideSoftInput() {
        InputMethodManager manager = (InputMethodManager) getActivity()
                .getSystemService(getActivity().INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        manager.hideSoftInputFromWindow(mySimpleSearchView.getEdit_searchInput()
                        .getWindowToken(),
                0);
    }
    /**
     * Builds the URL by appending the space id straight after the constant, then the other
     * parameters; pageSize is fixed at 20.
     */
    private void loadData(String key) {
        pageLoaded = false;
        HttpRequestUtils
                .request(ConstantValue.getAccessoriesByUserIdAndSpace
                        + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId="+getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType="+getPreferences().getServiceNetworkType()
                        + "&userId="+getPreferences().getUserId()
                        + "&searchKey="+Uri.encode(key)
                        + "&pageIndex="+pageIndex
                        + "&pageSize="+20, new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        if (!pageLoaded && pageIndex > 1) {
                            pageIndex--;
                        }
                        list_view.stopLoadMore();
                        list_view.stopRefresh();
                        list_view.setRefreshTime(getResources().getString(
								R.string.just_now));
                        // Closes the dialog opened by the reload paths, and stops both list
                        // indicators for every path.
                        hideLoadingDialog();
                    }
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A page-1 response replaces the list; later pages are appended.
                        if (pageIndex == 1) {
                            items.clear();
                            adapter.notifyDataSetChanged();
                        }
                        try {
                            JSONObject jb = new JSONObject(result);
                            if (jb.getInt("ResultCode") == 0) {
                                AccessoryResult tacc_result =
                                        new Gson().fromJson(result,
                                        AccessoryResult.class);
                                List<AccessoryItemDetail> newItems = tacc_result
                                        .getResultValue();
                                pageLoaded = true;
                                // An empty page 1 shows the empty view and disables load-more; an
                                // empty later page keeps load-more on and leaves the list as it
                                // is.
                                if (newItems != null && newItems.size() == 0) {
                                    if (pageIndex==1){
                                        showEmptyView();
                                        list_view.setPullLoadEnable(false);
                                    }else {
                                        hideEmptyView();
                                        list_view.setPullLoadEnable(true);
                                    }
                                } else if (newItems != null
                                        && newItems.size() > 0) {
                                    hideEmptyView();
                                    list_view.setPullLoadEnable(true);
                                    items.addAll(newItems);
                                    // The adapter is redrawn only when rows were added.
                                    adapter.notifyDataSetChanged();
                                }
                            } else if(jb.getInt("ResultCode") == -1){
                                if (pageIndex==1){
                                    showEmptyView();
                                    list_view.setPullLoadEnable(false);
                                }else {
                                    hideEmptyView();
                                    list_view.setPullLoadEnable(true);
                                }
                            }
                        }catch (JSONException e) {
                            // Malformed JSON is only logged; for page 1 the list has already been
                            // cleared.
                            e.printStackTrace();
                        }
                    }
                });

    }

}
