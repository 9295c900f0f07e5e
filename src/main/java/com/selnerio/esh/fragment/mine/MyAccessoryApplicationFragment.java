/*
 * Shows a paged, searchable list of the user's accessory applications, fetched from a server
 * endpoint and appended into the items list that backs the adapter. Every reload path (first
 * inflate, pull-to-refresh, becoming visible again, search submit, clearing the query, or a flag
 * set in Preferences) resets pageIndex to 1 and calls loadApplications, while load-more keeps the
 * current page. The network callback clears items when the field pageIndex is 1, appends the
 * parsed page on ResultCode 0 and then advances pageIndex, so after a successful load the field
 * names the next page to request. onFinished stops the list's refresh and load-more indicators,
 * hides the progress bar and redraws the adapter.
 */
package com.selnerio.esh.fragment.mine;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.mine.MyAccessoryApplicationAdapter;
import com.selnerio.esh.base.BaseFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.AccessoryResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的申请(我的配件)
 */
public class MyAccessoryApplicationFragment extends BaseFragment implements
        XListView.IXListViewListener, View.OnClickListener {

    private XListView listView;
    private ImageView emptyImage;
    private ProgressBar progressBar;
    private SimpleSearchView searchView;
    private MyAccessoryApplicationAdapter adapter;
    /**
     * Passed to the adapter in initViews and only ever cleared or appended, never reassigned, so
     * the adapter and the callback work on one list.
     */
    private List<AccessoryItemDetail> items = new ArrayList<>();

    /**
     * Set only by onLoadMore and reset in onFinished; while true, a ResultCode of -1 shows the
     * no-more-data toast instead of the empty image.
     */
    private boolean loadingMore;
    private Preferences preferences;
    private int pageSize = 10;// 每一页显示的子条目数量
    /**
     * Next page to request: reset to 1 by every reload path and incremented only after a
     * ResultCode 0 response, e.g. 1 becomes 2 once the first page arrives.
     */
    private int pageIndex = 1; // 开始加载的页码
    /**
     * Never changed in this class, so every request carries additionalPara=1.
     */
    private int additionalPara = 1;
    /**
     * Current filter sent as searchkey; the empty string means no filter and is still appended to
     * the URL.
     */
    private String searchKey = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here because onJustDoIt and loadApplications read it, so both rely on onAttach
        // having run first.
        preferences = new Preferences(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgV_searchBtn) {
            // Stores the box text in the field before searching, so later refresh and load-more
            // keep the same filter; an empty text is stored too even though search then refuses
            // it.
            searchKey = searchView.getQueryText();
            search(searchKey);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.log("MyAccessoryApplicationF","onHiddenChanged--:"+hidden);
        // Each time the fragment is shown again it reloads from page 1, keeping the current
        // filter.
        if (!hidden){
            pageIndex = 1;
            loadApplications(pageIndex,searchKey);
        }
    }

    @Override
    public void onJustDoIt(boolean createViewDone) {
        super.onJustDoIt(createViewDone);
        // Both flags are read and then cleared at once, so each one triggers at most one reload;
        // they are cleared even when createViewDone is false, and that reload is then skipped.
        boolean isDeleteMyApplication = preferences.getBooleanByKey("isDeleteMyApplication");
        boolean isCreateApplicationOrder = preferences.getBooleanByKey("isCreateApplicationOrder");
        preferences.setBoolean("isCreateApplicationOrder", false);
        preferences.setBoolean("isDeleteMyApplication", false);
        if (createViewDone && (isDeleteMyApplication || isCreateApplicationOrder)) {
            pageIndex = 1;
            loadApplications(pageIndex,searchKey);
        }
    }

    @Override
    public void onLoadMore() {
        // Keeps pageIndex unchanged because it already points at the page after the last
        // successful load.
        loadingMore = true;
        loadApplications(pageIndex,searchKey);
    }

    @Override
    public void onRefresh() {
        // Reloading page 1 makes onSuccess clear items before appending, so the list is replaced
        // rather than extended.
        pageIndex = 1;
        loadApplications(pageIndex,searchKey);
    }

    private void setSearchListeners() {

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchKey = s;
                search(searchKey);
                return false;
            }
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // The delete control drops the filter and reloads page 1 directly, avoiding the
                // empty-key toast that search would show.
                pageIndex = 1;
                searchKey = "";
                loadApplications(pageIndex,searchKey);
            }
        });

        searchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, but only an emptied box reloads; typing text alone never
                // starts a search.
                if (editable != null && editable.length() == 0) {
                    pageIndex = 1;
                    searchKey = "";
                    loadApplications(pageIndex,searchKey);
                }
            }
        });
    }

    private void hideSoftInput() {
        // Needs an attached activity and an initialised searchView, since both are dereferenced
        // without checks.
        InputMethodManager manager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        manager.hideSoftInputFromWindow(searchView.getEdit_searchInput()
                        .getWindowToken(),
                0);
    }

    @NonNull
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // initViews must run before loadApplications because the callback and the offline branch
        // use listView, progressBar, emptyImage and adapter; the search listeners are attached
        // only after the first request is sent.
        View view = inflater.inflate(R.layout.fragment_my_application_accessory, container,
                false);
        initViews(view);
        loadApplications(pageIndex,searchKey);
        setSearchListeners();
        return view;
    }

    private void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.listView);
        // Load-more stays off until a response leaves items non-empty.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        emptyImage = (ImageView) view.findViewById(R.id.iv_default);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        searchView = (SimpleSearchView) view.findViewById(R.id.searchView);
        view.findViewById(R.id.imgV_searchBtn).setOnClickListener(this);

        adapter = new MyAccessoryApplicationAdapter(getActivity(), items);
        listView.setAdapter(adapter);
    }

    // 请求数据
    private void loadApplications(int pageIndex, String searchKey) {
        // The parameters shadow the fields: the URL and onSuccess use the page asked for, as a
        // refresh may set the field back to 1 while a load-more is still pending.
        if (CommonUtil.isNetworkAvailable(getActivity())) {

            // With pageSize 10 and pageIndex 2 the query ends in
            // &pageSize=10&pageIndex=2&searchkey= followed by the URL-encoded key, so a key with &
            // or = stays one value.
            String url = ConstantValue.getStockOrders + "?serviceSpaceId="
                    + preferences.getStringByKey("ServiceSpaceID")
                    + "&serviceNetworkId="
                    + preferences.getStringByKey("ServiceNetworkID")
                    + "&serviceNetworkType="
                    + getPreferences().getServiceNetworkType()
                    + "&userId=" + preferences.getUserId()
                    + "&additionalPara=" + additionalPara
                    + "&pageSize=" + pageSize
                    + "&pageIndex=" + pageIndex
                    + "&searchkey=" + Uri.encode(searchKey);
            LogUtils.log("TAG","获取我的申请url"+url);
            HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Clearing loadingMore here ends the load-more state for this request, so a
                    // later refresh is not mistaken for load-more.
                    loadingMore = false;
                    // 加载完成，停止加载更多或者刷新
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    // 设置最后刷新时间
                    listView.setRefreshTime(getResources().getString(R.string.just_now));
                    progressBar.setVisibility(View.GONE);
                    // Appended items only become visible through this redraw; onSuccess itself
                    // does not notify the adapter.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // A page-1 request replaces the list and any later page appends to it.
                    if (pageIndex == 1) {
                        items.clear();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            AccessoryResult accessoryResult = new Gson().fromJson(result,
                                    AccessoryResult.class);
                            List<AccessoryItemDetail> newItems = accessoryResult.getResultValue();
                            emptyImage.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            items.addAll(newItems);
                            // Advances only on success, so a failed load-more asks for the same
                            // page again next time.
                            MyAccessoryApplicationFragment.this.pageIndex = pageIndex + 1;
                        } else if (loadingMore && jsonObject.getInt("ResultCode") == -1) {
                            Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            // Any other result shows the empty image and hides the list, even if
                            // earlier pages are held in items.
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                        //如果拿到的数据为空禁止上拉加载更多
                        if (items.size() == 0) {
                            listView.setPullLoadEnable(false);
                        } else {
                            listView.setPullLoadEnable(true);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; for page 1 the list has already been
                        // cleared by then.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // No request is sent offline, so pageIndex and items stay unchanged, the pull that
            // asked ends and only the empty image is shown.
            Toast.makeText(getActivity(), R.string.network_fail,
                    Toast.LENGTH_SHORT).show();
            loadingMore = false;
            listView.stopRefresh();
            listView.stopLoadMore();
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    private void search(String searchKey) {
        // An empty key is refused with a toast and no request, so clearing the filter goes through
        // the delete and text-change listeners instead.
        if (TextUtils.isEmpty(searchKey)) {
            Toast.makeText(getActivity(), R.string.search_box_key_null, Toast.LENGTH_SHORT).show();
        } else {
            hideSoftInput();
            // A new search always starts from page 1, so onSuccess replaces the previous results.
            pageIndex = 1;
            loadApplications(pageIndex,searchKey);
        }
    }

}
