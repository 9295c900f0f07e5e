/*
 * A paged, searchable multi-select list of a customer's product files that returns the chosen
 * products to the caller. initData reads the customer id and any products chosen earlier, marks
 * them as selected, and loads the first page. loadProducts builds a paged URL and appends the
 * results to products, and after every request markCheckedProducts flags each row whose ID is in
 * selectedProducts. Item taps add or remove a product from selectedProducts by ID, and the title's
 * right text returns that list. Refresh, search and clearing the search all reset pageIndex to 1
 * and empty products before loading.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.ChooseProductInfo;
import com.selnerio.esh.domain.common.ProductSeriResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceMultipleSeriActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    @BindView(R.id.rlSearchTitle)
    LinearLayout rlSearchTitle;
    @BindView(R.id.mSimpleSearchView)
    SimpleSearchView mSimpleSearchView;
    @BindView(R.id.list_product_file)
    XListView mListProductFile;
    @BindView(R.id.tl)
    TitleLayout tl;
    private String customerId;
    /**
     * The next page to request. It starts at 1 and advances only when a page returns at least one
     * product.
     */
    private int pageIndex = 1;
    /**
     * Set true by onLoadMore and false only by onRefresh, so it stays true through later searches
     * until a refresh. It decides which list indicator onFinished stops.
     */
    private boolean loadingMore;
    private DeviceMultipleAdapter adapter;
    /**
     * Rows gathered across all loaded pages. The adapter is always given this list.
     */
    private List<ChooseProductInfo> products = new ArrayList<>();
    private String searchKey = "";
    /**
     * Products passed in by the caller, used only to seed selectedProducts.
     */
    private List<ChooseProductInfo> checkedDevices = new ArrayList<>();
    /**
     * The current selection, matched to rows by getID. This list is the activity's result.
     */
    private ArrayList<ChooseProductInfo> selectedProducts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_multiple_seri;
    }

    @Override
    public void addListneer() {
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchKey = query;
                search(searchKey);
                return false;
            }
        });
        mSimpleSearchView.setOnTextChangedListener(new SimpleSearchView.OnTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //输入文字后的相关操作
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is read from the search view's text rather than from the callback
                // argument.
                searchKey = mSimpleSearchView.getQueryText();
                search(searchKey);
                return false;
            }
        });

        //清除搜索文字
        mSimpleSearchView.setOnQueryDeleteListener(() -> {
            searchKey = "";
            pageIndex = 1;
            products.clear();
            loadProducts(customerId, searchKey);
        });
        mListProductFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works as a toggle. If the tapped product's ID is already selected, it is
                // unchecked and removed, and otherwise it is checked and added. Example: with
                // selection [A], tapping A (position 1, index 0) removes it, and tapping B adds
                // it.
                if (selectedProducts.size() == 0) {
                    products.get(position - 1).setChecked(true);
                    selectedProducts.add(products.get(position - 1));
                    adapter.setData(products);
                } else {
                    for (int i = 0; i < selectedProducts.size(); i++) {
                        if (products.get(position - 1).getID().equals(selectedProducts.get(i).getID())) {
                            products.get(position - 1).setChecked(false);
                            selectedProducts.remove(i);
                            adapter.setData(products);
                            // Returning here keeps the code below from adding back the product
                            // just removed.
                            return;
                        }
                    }
                    products.get(position - 1).setChecked(true);
                    selectedProducts.add(products.get(position - 1));
                    adapter.setData(products);
                }
            }
        });
    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("mCustomerIdFlag");
        // This is null when the extra is absent, and then nothing starts selected.
        checkedDevices = getIntent().getParcelableArrayListExtra("checked_device_flag");
        if (checkedDevices != null) {
            //标记选中的产品
            for (ChooseProductInfo product : checkedDevices) {
                product.setChecked(true);
            }
            // The server returns different objects for the same products, so the loaded rows are
            // marked by ID in markCheckedProducts rather than by reference.
            selectedProducts.addAll(checkedDevices);
        }
        loadProducts(customerId, searchKey);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Returning an empty selection is blocked, and a toast asks the user to choose.
                if (selectedProducts.size() == 0) {
                    showToast("请选择产品档案");
                    return;
                }
                Intent intent = new Intent();
                // The result includes products chosen earlier even if they are not on any loaded
                // page, because selectedProducts was seeded from checkedDevices.
                intent.putParcelableArrayListExtra("Data", selectedProducts);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        adapter = new DeviceMultipleAdapter(this);
        mListProductFile.setAdapter(adapter);
        mListProductFile.setPullRefreshEnable(true);
        mListProductFile.setPullLoadEnable(true);
        mListProductFile.setXListViewListener(this);
    }

    @Override
    public void onLoadMore() {
        // pageIndex and products are kept, so the next page is appended.
        loadingMore = true;
        loadProducts(customerId, searchKey);
    }

    @Override
    public void onRefresh() {
        // A refresh also drops the search filter and goes back to page 1.
        pageIndex = 1;
        products.clear();
        searchKey = "";
        loadingMore = false;
        loadProducts(customerId, searchKey);
    }

    private void hideSoftKeyboard() {
        if (mContext != null) {
            ((InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mSimpleSearchView.getEdit_searchInput().getWindowToken(), 0);
        }
    }

    /**
     * Only ever sets the flag to true. Unchecking happens in the click handler, which also removes
     * the product from selectedProducts.
     */
    private void markCheckedProducts() {
        for (ChooseProductInfo productInfo : products) {
            for (ChooseProductInfo selectedProduct : selectedProducts) {
                if (productInfo.getID().equals(selectedProduct.getID())) {
                    productInfo.setChecked(true);
                }
            }
        }
        adapter.setData(products);
    }

    private void loadProducts(String customerId, String searchKey) {
        // The page size is fixed at 20. searchKey is URL-encoded, and an empty key sends an
        // empty searchKey parameter.
        String loadProductUrl = ConstantValue.getCustomerProductsBySearchKey + "?customerId=" + customerId + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&searchKey=" + Uri.encode(searchKey) + "&pageSize=20&pageIndex=" + pageIndex;
        // The list stays hidden during the request, and onFinished shows it again only if products
        // is non-empty.
        mListProductFile.setVisibility(View.GONE);
        HttpRequestUtils.request(loadProductUrl, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Runs after success or error, so visibility depends on all products gathered so
                // far, not just this page.
                if (products.size() > 0) {
                    hideEmptyView();
                    mListProductFile.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    mListProductFile.setVisibility(View.GONE);
                }
                markCheckedProducts();
                if (loadingMore) {
                    mListProductFile.stopLoadMore();
                } else {
                    mListProductFile.stopRefresh();
                }
                mListProductFile.setRefreshTime(getResources().getString(R.string.label_refresh_time_value));
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 means success. A non-zero code shows a toast during load-more
                    // and otherwise shows the empty view.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        ProductSeriResult videoResult = new Gson().fromJson(result, ProductSeriResult.class);
                        List<ChooseProductInfo> newProducts = videoResult.getProductInfos();
                        if (newProducts != null && newProducts.size() > 0) {
                            products.addAll(newProducts);
                            // An empty page leaves pageIndex unchanged, so the next load-more asks
                            // for the same page again.
                            pageIndex++;
                        }
                    } else if (jsonObject.getInt("ResultCode") != 0 && loadingMore) {
                        Toast.makeText(mContext, R.string.something_error, Toast.LENGTH_SHORT).show();
                    } else {
                        showEmptyView();
                        mListProductFile.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void search(String v) {
        // An empty query only shows a toast and loads nothing.
        if (TextUtils.isEmpty(v)) {
            Toast.makeText(mContext, mContext.getString(R.string.msg_input_search_content), Toast.LENGTH_SHORT).show();
        } else {
            hideSoftKeyboard();
            products.clear();
            pageIndex = 1;
            // The searchKey field is passed rather than v. Both callers set the field to the query
            // first, so the two are the same.
            loadProducts(customerId, searchKey);
        }
    }
}
