/*
 * Browses the service space's product catalogue one category level at a time, using the same
 * breadcrumb scheme as the accessory chooser, and picks a single product. loadProducts fills
 * listItems with categories (type 2) and then products (type 3), ticking the product whose ID
 * equals productKey. Tapping a product finishes the hosting activity with that product as the
 * result, but only after setEditProductFlag(true). productKey is read while each response is
 * parsed.
 */
package com.selnerio.esh.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ChooseProductAdapter;
import com.selnerio.esh.adapter.common.ProductRecycleAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品: the space's product catalogue, category by category with a breadcrumb. While products
 * may be chosen (editProductFlag), tapping one returns it under "Data", with KEY_MULTI_SELECT
 * false; the product given as productKey shows ticked.
 */
public class ProdectInfoFragment extends BaseAnnotationFragment implements ProductRecycleAdapter.OnItemClickListener {

    /**
     * Result extra name, always sent as false next to the single product under Data;
     * UserProductInfoFragment sends the same key.
     */
    public static final String KEY_MULTI_SELECT = "multiSelect";

    private RecyclerView recyclerView;
    private ListView listView;
    private ProductRecycleAdapter pathAdapter;
    private ChooseProductAdapter listAdapter;
    /**
     * The placeholder crumb (ID 0) stays last, and each earlier crumb holds the parent ID of the
     * category it names.
     */
    private List<ProductNewBean.ResultValueBean.Bean> pathItems = new ArrayList<>();
    private List<ProductNewBean.ResultValueBean.Bean> listItems = new ArrayList<>();
    /**
     * False by default, which makes product rows ignore taps and leaves the page browse-only.
     */
    private boolean editProductFlag;
    /**
     * ID of the product shown ticked; null ticks nothing.
     */
    private String productKey;

    public void setEditProductFlag(boolean editProductFlag) {
        this.editProductFlag = editProductFlag;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prodect_info;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        listView = (ListView) getView().findViewById(R.id.lv_product);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        pathAdapter = new ProductRecycleAdapter(mContext);
        pathAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(pathAdapter);
        listAdapter = new ChooseProductAdapter(mContext);
        listView.setAdapter(listAdapter);

        ProductNewBean.ResultValueBean.Bean top = new ProductNewBean.ResultValueBean.Bean();
        top.setName("请选择");
        top.setID("0");
        top.setChecked(true);
        pathItems.add(top);
        pathAdapter.setData(pathItems);
        loadProducts("0");
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ProductNewBean.ResultValueBean.Bean item = listItems.get(position);
                // Type 3 marks products, set during parsing; any other row is a category to open.
                if (item.getTypeInt() == 3) {
                    if (editProductFlag) {
                        Intent intent = new Intent();
                        intent.putExtra("Data", item);
                        intent.putExtra(KEY_MULTI_SELECT, false);
                        // mContext is the hosting activity here. The chosen product goes back
                        // under Data with RESULT_OK, and the activity closes.
                        mContext.setResult(Activity.RESULT_OK, intent);
                        mContext.finish();
                    }
                    return;
                }
                // The crumb keeps the parent, so tapping it reloads the level that listed this
                // category.
                ProductNewBean.ResultValueBean.Bean crumb = new ProductNewBean.ResultValueBean.Bean();
                crumb.setName(item.getName());
                crumb.setID(item.getParentID());
                // Inserting at size - 1 keeps the placeholder last: [placeholder] becomes [A,
                // placeholder].
                pathItems.add(pathItems.size() - 1, crumb);
                pathAdapter.setData(pathItems);
                loadProducts(item.getID());
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        if (pathItems.get(position).getName().contains("请选择")) {
            return;
        }
        // Loads the crumb's parent level, then removes this crumb and the ones after it, but not
        // the placeholder. With [A, B, placeholder], tapping B (which holds A's ID) shows A's
        // contents and leaves [A, placeholder].
        loadProducts(pathItems.get(position).getID());
        pathItems.subList(position, pathItems.size() - 1).clear();
        pathAdapter.setData(pathItems);
    }

    private void loadProducts(String categoryId) {
        HttpRequestUtils.get(ConstantValue.getCategoryAndProductList + getPreferences().getServiceSpaceId()
                + "&categoryId=" + categoryId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Rows are cleared before parsing, so a response with no resultValue shows an
                // empty level.
                listItems.clear();
                ProductNewBean product = new Gson().fromJson(result, ProductNewBean.class);
                if (product != null && product.getResultValue() != null) {
                    if (product.getResultValue().getCategory() != null) {
                        for (ProductNewBean.ResultValueBean.Bean category : product.getResultValue().getCategory()) {
                            category.setTypeInt(2);
                            listItems.add(category);
                        }
                    }
                    if (product.getResultValue().getProduct() != null) {
                        for (ProductNewBean.ResultValueBean.Bean item : product.getResultValue().getProduct()) {
                            item.setTypeInt(3);
                            // Recomputed for every product on each load, so only a row whose
                            // non-null ID equals productKey is ticked.
                            item.setChecked(item.getID() != null && item.getID().equals(productKey));
                            listItems.add(item);
                        }
                    }
                }
                // Categories come before products because they are added first.
                listAdapter.setData(listItems);
            }
        });
    }
}
