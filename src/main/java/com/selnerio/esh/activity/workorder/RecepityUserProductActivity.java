/*
 * Lets a user pick products for a work order in a searchable pull-to-refresh list and returns the
 * chosen ones to the caller. The caller's already chosen products arrive as a serializable extra
 * and become checkedProducts. That selection state is toggled by ID on row taps, copied onto the
 * fresh rows as check flags after each completed load (before they go to the adapter), and
 * filtered into the "Data" result by the right-text button. The list, search view and title bar
 * fields are filled by the generated view binder below.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.ChooseProductMultipleReturnAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.domain.workorder.ProductSearchBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class RecepityUserProductActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    /**
     * Assigned by RecepityUserProductActivity$$ViewBinder, which must be able to reach these
     * fields, and set back to null when it unbinds.
     */
    XListView mListView;

    SimpleSearchView mSimpleSearchView;

    TitleLayout tl;


    private String workOrderId;
    /**
     * Selection, matched by getID(); initData replaces it with the caller's list.
     */
    List<ProductNewBean.ResultValueBean.Bean> checkedProducts = new ArrayList<ProductNewBean.ResultValueBean.Bean>();
    /**
     * Rows from the latest load, handed to the adapter through setData after each load.
     */
    List<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<ProductNewBean.ResultValueBean.Bean>();
    private ChooseProductMultipleReturnAdapter adapter;
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<ProductNewBean.ResultValueBean.Bean>();
    private String searchKey = "";

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // position - 1 is used because the list position is one ahead of products. With an
                // empty selection, the tapped row is checked and added. Otherwise the selection is
                // searched for the row's ID: a match unchecks the row, removes that one entry and
                // returns, while no match checks and adds it. Example: selection [A], tap B gives
                // [A, B], tap A again gives [B].
                if (checkedProducts.size() == 0) {
                    products.get(position - 1).setChecked(true);
                    checkedProducts.add(products.get(position - 1));
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < checkedProducts.size(); i++) {
                        if (products.get(position - 1).getID().equals(checkedProducts.get(i).getID())) {

                            products.get(position - 1).setChecked(false);
                            checkedProducts.remove(i); //删除数据中的这条数据
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }//长度已大于0，但是没有相同的。所以添加
                    products.get(position - 1).setChecked(true);
                    checkedProducts.add(products.get(position - 1));
                    adapter.notifyDataSetChanged();
                }


            }
        });

        //删除搜索条件
        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                searchKey = "";
                // The loading dialog is shown before each search load and hidden in onFinished.
                // The empty view is hidden right away rather than after the response.
                showLoadingDialog();
                loadProducts(searchKey);
                hideEmptyView();
            }
        });

        //搜索
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The key is read from the search view itself, not from the query argument; an
                // empty key only shows a hint.
                searchKey = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(searchKey)) {
                    CommonUtil.showToast(mContext, "请输入产品编码、名称、型号");
                } else {
                    showLoadingDialog();
                    loadProducts(searchKey);
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderIdFlag");
        checkedProducts = (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra("checkedProductFlag");
        // Every product passed in is flagged checked, so the confirm filter keeps it even if it
        // never appears in the loaded rows.
        for (int i = 0; i < checkedProducts.size(); i++) {
            checkedProducts.get(i).setChecked(true);
        }
        showLoadingDialog();
        loadProducts(searchKey);
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        selectedProducts.clear();
                        // Only selection entries whose checked flag is set are returned, under
                        // "Data" as a serializable ArrayList. With none, a toast is shown and the
                        // screen stays open.
                        for (ProductNewBean.ResultValueBean.Bean bean : checkedProducts) {
                            if (bean.isChecked()) {
                                selectedProducts.add(bean);
                            }
                        }
                        if (selectedProducts.size() == 0) {
                            Toast.makeText(RecepityUserProductActivity.this.getApplicationContext(), "请选择产品", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("Data", selectedProducts);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
        // 绑定产品列表
        adapter = new ChooseProductMultipleReturnAdapter(mContext);
        // The adapter starts without data; rows reach it only through setData in each load's
        // onFinished. Pull-load is off and refresh events go to onRefresh.
        mListView.setAdapter(adapter);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        // Refresh reuses the last search key and shows no loading dialog.
        loadProducts(searchKey);
    }

    @Override
    public void onLoadMore() {

    }

    private void loadProducts(String searchKey) {
        // The query parameters follow USER_PRODUCT_URL directly, with no separator added here.
        // They carry the service space and network IDs from preferences, the user ID, the work
        // order ID and the search key.
        String url = ConstantValue.getProductsByUserIdQuery + "serviceSpaceId=" + getPreferences().getStringByKey("ServiceSpaceID") + "&serviceNetworkId=" + getPreferences().getStringByKey("ServiceNetworkID") +
                "&userId=" + getPreferences().getUserId() + "&workOrderId=" + workOrderId + "&searchKey=" + Uri.encode(searchKey);

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Calls mListView.stopLoadMore() and stopRefresh(), re-applies the selection flags to the new rows and
                // then gives the rows to the adapter, so the flags are set before setData.
                mListView.stopLoadMore();
                mListView.stopRefresh();
                markChecked(checkedProducts);

                adapter.setData(products);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Rows are cleared before parsing. A null result value shows the empty view and
                // hides the list, while a non-null list, even an empty one, shows the list.
                products.clear();
                List<ProductNewBean.ResultValueBean.Bean> temp = new Gson().fromJson(response,
                        ProductSearchBean.class).getResultValue();
                if (temp != null) {
                    products.addAll(temp);
                    hideEmptyView();
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    showEmptyView();
                    mListView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The parameter shadows the field. Sets checked on each row whose ID is in the given list and
     * never clears a flag. Example: selection {P1} and rows P1, P2 leave only P1 checked.
     */
    private void markChecked(List<ProductNewBean.ResultValueBean.Bean> checkedProducts) {
        for (ProductNewBean.ResultValueBean.Bean product : products) {
            for (ProductNewBean.ResultValueBean.Bean temp : checkedProducts) {
                if (product.getID().equals(temp.getID())) {
                    product.setChecked(true);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout handed to the base class; it must contain views with the IDs mListView,
        // mSimpleSearchView and tl for the binder.
        return R.layout.fragment_product;
    }

}
