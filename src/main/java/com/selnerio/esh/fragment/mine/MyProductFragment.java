/*
 * Shows the user's products as a searchable, paged list in a pull-to-refresh XListView. The fields
 * products, searchKey and pageIndex are shared state. The search-box listeners, the visibility
 * callback and the refresh and load-more callbacks all set that state and then call loadProducts,
 * which builds the request from it and from the stored user and service identifiers. A response
 * for page 1 replaces the list, and a response for any later page appends to it. The adapter holds
 * the same list instance, so every change appears only after notifyDataSetChanged.
 */
package com.selnerio.esh.fragment.mine;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.mine.MyProductAdpter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.domain.workorder.ProductSearchBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的产品
 */
public class MyProductFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {
    /**
     * Created in initView over the products list, so the HTTP callbacks depend on initView having
     * run first.
     */
    private MyProductAdpter productAdapter;
    /**
     * The adapter receives this exact list, so it must be cleared and filled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();//产品数据
    /**
     * Sent as the searchKey parameter; the empty string is used for the unfiltered list.
     */
    private String searchKey = "";//查询关键字
    /**
     * One-based page number, sent with a fixed page size of 20; the value 1 tells the callbacks to
     * replace the rows rather than append.
     */
    private int pageIndex = 1;//页码

    @BindView(R.id.list_view)
    XListView list_view;//listview

    @BindView(R.id.mySimpleSearchView)
    SimpleSearchView mySimpleSearchView;//搜索框


    @Override
    public void addListneer() {
        mySimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {///搜索框完成输入
                // Submitting a query restarts from page 1 with the new key; searchProducts refuses
                // an empty key before any request is sent.
                searchKey = query;
                pageIndex = 1;
                searchProducts();
                return false;
            }
        });

        // Clearing through the delete control drops the filter and reloads the first unfiltered
        // page.
        mySimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {///当搜索框被清空的时候，重新加载数据
            @Override
            public void onQueryDelete() {
                searchKey = "";
                pageIndex = 1;
                products.clear();
                loadProducts();
            }
        });

        mySimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {///搜索文字被清空时重新加载数据
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {//文字改变之后
                // Only a fully emptied box triggers a reload; partial edits wait for an explicit
                // submit.
                if (s != null && s.length() == 0) {//全都删除掉了
                    searchKey = "";
                    pageIndex = 1;
                    products.clear();
                    loadProducts();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        list_view.setPullRefreshEnable(true);//下拉头
        // Load-more starts off and is switched on by loadProducts once a page comes back with
        // rows.
        list_view.setPullLoadEnable(false);//上拉加载进去
        productAdapter = new MyProductAdpter(getActivity(), products);
        list_view.setAdapter(productAdapter);

        // The list starts empty, so no earlier rows show before the first load.
        products.clear();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_product;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onJustDoIt(boolean isViewInitiated) {//现在这个页面是可视的了
        super.onJustDoIt(isViewInitiated);
        // Loads only once the view exists, because the callbacks touch list_view and the adapter;
        // each time the page becomes visible it restarts at page 1 with a loading dialog.
        if (isViewInitiated) {
            pageIndex = 1;
            products.clear();
            showLoadDialog();
            loadProducts();
        }
    }


    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {
        // The page number is advanced before the request. For example, after page 1 has shown 20
        // rows, pulling up requests pageIndex=2, and the result is appended.
        pageIndex++;
        loadProducts();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh keeps the current searchKey, so it reloads the first page of the filtered
        // results.
        pageIndex = 1;
        loadProducts();
    }

    /**
     * 加载产品信息
     */
    private void loadProducts() {
        // The query is assembled from searchKey, pageIndex and the space, network, network-type
        // and user ids in preferences, with pageSize fixed at 20.
        String url = ConstantValue.getProductsByUserIdQuery + "searchKey=" + Uri.encode(searchKey) + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&pageIndex=" + pageIndex + "&pageSize=20&userId=" + getPreferences().getUserId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // If page 1 fails, the list is emptied and the empty view is shown; if a later
                // page fails, the rows already loaded stay visible.
                if (pageIndex == 1) {
                    products.clear();
                    showEmptyView();
                } else {
                    pageIndex--;
                    hideEmptyView();
                }
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                // The list is cleared before parsing, so a page-1 response replaces the old rows
                // even if what follows finds no data.
                if (pageIndex == 1) {
                    products.clear();
                    productAdapter.notifyDataSetChanged();
                }
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A ResultCode of 0 marks success; any other code is handled like an empty
                    // page.
                    if (0 == jsonObject.getInt("ResultCode")) {
                        Gson gson = new Gson();
                        List<ProductNewBean.ResultValueBean.Bean> dataList = gson.fromJson(result, ProductSearchBean.class).getResultValue();
                        // An empty first page shows the empty view and disables load-more; an
                        // empty later page keeps load-more on. A null list changes nothing.
                        if (dataList != null && dataList.size() == 0) {
                            if (pageIndex == 1) {
                                list_view.setPullLoadEnable(false);//加载更多设置为false
                                showEmptyView();
                            } else {
                                hideEmptyView();
                                list_view.setPullLoadEnable(true);
                            }
                        } else if (dataList != null && dataList.size() > 0) {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);//加载更多设置为true
                            // Appends, so the rows of page 2 follow those of page 1.
                            products.addAll(dataList);
                            productAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (pageIndex == 1) {
                            showEmptyView();
                            list_view.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            list_view.setPullLoadEnable(true);
                        }
                    }

                } catch (JSONException e) {

                    // A malformed body only prints the stack trace and leaves the view as it was
                    // set above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Both indicators are stopped because the same request serves both pull-to-refresh
                // and load-more.
                list_view.stopRefresh();
                list_view.stopLoadMore();
                list_view.setRefreshTime(getResources().getString(R.string.just_now));
                // Dismisses the dialog that onJustDoIt shows before the first load.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 搜索产品
     */
    private void searchProducts() {
        // An empty key only shows a toast, and no request is made.
        if (TextUtils.isEmpty(searchKey)) {
            showToast(R.string.res_input_search_text_empty);
        } else {
            // Hides the keyboard, then clears the rows so the search results replace them instead
            // of following them.
            hideSoftInput();
            products.clear();
            loadProducts();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput() {
        ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mySimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
    }
}
