/*
 * Lets the user walk a product catalogue category by category and tick products across levels. A
 * horizontal breadcrumb (pathItems) and a list (listItems) share one loader, loadProducts, which
 * replaces the list with the categories and products under one category ID. List taps either drill
 * down, adding a crumb, or toggle a product in checkedItems; crumb taps climb back up.
 * checkedItems is seeded from the intent before the first load and outlives every reload, so ticks
 * made on other levels persist until the title's confirm hands them back to the caller.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ChooseProductMultipleAdapter;
import com.selnerio.esh.adapter.common.ProductRecycleAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品(多选): the product catalogue category by category with a breadcrumb; taps tick or untick
 * products, and the title's confirm returns the ticked ones under "Data". The caller's list comes
 * in as "checked_product_flag"; with a "warehouseId" the catalogue is that warehouse's stock.
 */
public class ChooseProductMultipleActivity extends BaseAnnotationActivity implements ProductRecycleAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private ListView listView;
    private ProductRecycleAdapter pathAdapter;
    private ChooseProductMultipleAdapter listAdapter;
    /**
     * Breadcrumb entries; the "请选择" entry made in initData always stays last, and each crumb
     * before it holds a category's name together with that category's parent ID.
     */
    private List<ProductNewBean.ResultValueBean.Bean> pathItems = new ArrayList<>();
    /**
     * The level on screen: categories tagged type 2 first, then products tagged type 3.
     */
    private List<ProductNewBean.ResultValueBean.Bean> listItems = new ArrayList<>();
    /**
     * Ticked products across all levels, matched by ID rather than by object, since entries seeded
     * from the intent are different objects from those parsed later.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> checkedItems = new ArrayList<>();
    /**
     * Null or empty means the whole catalogue is listed; otherwise the stock of that warehouse is
     * listed.
     */
    private String warehouseId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_product_multiple;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("选择产品").setRightTextVisible(true)
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        // An empty choice is refused, so a RESULT_OK result always carries at
                        // least one product.
                        if (checkedItems.isEmpty()) {
                            showToast("请选择产品");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("Data", checkedItems);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        listView = (ListView) findViewById(R.id.lv_product);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal so the breadcrumb reads left to right.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        pathAdapter = new ProductRecycleAdapter(mContext);
        pathAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(pathAdapter);
        listAdapter = new ChooseProductMultipleAdapter(mContext);
        listView.setAdapter(listAdapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        warehouseId = getIntent().getStringExtra("warehouseId");
        // The key comes from checkedKey so subclasses can read the caller's list from a different
        // extra.
        List<ProductNewBean.ResultValueBean.Bean> given =
                (List<ProductNewBean.ResultValueBean.Bean>) getIntent().getSerializableExtra(checkedKey());
        if (given != null) {
            checkedItems.addAll(given);
        }
        // The root entry has ID "0", the same ID used for the first load below, and its name is
        // what onItemClick checks to ignore taps on it.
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
                // Only products toggle; a category row opens the level beneath it instead.
                if (item.getTypeInt() == 3) {
                    // Removing the copy found by ID removes the entry actually held, whether it
                    // came from the intent or from a load.
                    ProductNewBean.ResultValueBean.Bean chosen = findChecked(item.getID());
                    if (chosen != null) {
                        checkedItems.remove(chosen);
                    } else {
                        checkedItems.add(item);
                    }
                    // chosen == null means the product was just added, so the row now shows
                    // ticked.
                    item.setChecked(chosen == null);
                    listAdapter.notifyDataSetChanged();
                    return;
                }
                // The crumb keeps the tapped category's parent ID, so tapping it later reloads the
                // level this category was picked from.
                ProductNewBean.ResultValueBean.Bean crumb = new ProductNewBean.ResultValueBean.Bean();
                crumb.setName(item.getName());
                crumb.setID(item.getParentID());
                // Inserts before the trailing "请选择" entry so that entry stays last; e.g. [请选择]
                // becomes [A, 请选择], then [A, B, 请选择].
                pathItems.add(pathItems.size() - 1, crumb);
                pathAdapter.setData(pathItems);
                loadProducts(item.getID());
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The trailing root entry stands for the level already on screen, so tapping it does
        // nothing.
        if (pathItems.get(position).getName().contains("请选择")) {
            return;
        }
        loadProducts(pathItems.get(position).getID());
        // Drops the tapped crumb and every crumb after it but keeps the last entry; e.g. tapping A
        // in [A, B, 请选择] clears indices 0 to 1, leaving [请选择] while A's parent level loads.
        pathItems.subList(position, pathItems.size() - 1).clear();
        pathAdapter.setData(pathItems);
    }

    /**
     * The extra the caller's chosen products come in.
     */
    protected String checkedKey() {
        return "checked_product_flag";
    }

    /**
     * Linear search by ID; ticked entries with a null ID never match.
     */
    private ProductNewBean.ResultValueBean.Bean findChecked(String id) {
        for (ProductNewBean.ResultValueBean.Bean checked : checkedItems) {
            if (checked.getID() != null && checked.getID().equals(id)) {
                return checked;
            }
        }
        return null;
    }

    private void loadProducts(String categoryId) {
        // An empty warehouseId uses the catalogue URL with only the service space and category;
        // otherwise the stock URL adds network, user, warehouse and queryType=1.
        String url = TextUtils.isEmpty(warehouseId)
                ? ConstantValue.getCategoryAndProductList + getPreferences().getServiceSpaceId() + "&categoryId=" + categoryId
                : ConstantValue.getStockCategoryAndProductList + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&warehouseId=" + warehouseId
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId() + "&categoryId=" + categoryId + "&queryType=1";
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing, so a reply without a result value leaves an empty list
                // rather than the previous level.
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
                            // Tick state is rebuilt from checkedItems on every load, which is how
                            // ticks survive leaving a level and coming back.
                            item.setChecked(findChecked(item.getID()) != null);
                            listItems.add(item);
                        }
                    }
                }
                listAdapter.setData(listItems);
            }
        });
    }
}
