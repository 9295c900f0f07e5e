/*
 * Lets the user pick a product by drilling through a category tree fetched from the server for the
 * service space stored in preferences. A list shows the current level's categories followed by its
 * products. A horizontal breadcrumb row records the path and always ends with a "请选择" entry.
 * Tapping a category reloads the list one level down and inserts a crumb; tapping a crumb reloads
 * that level and trims the path; tapping a product returns it to the caller and closes. initView
 * must run before initData, because addDefaultItem pushes data into the breadcrumb adapter that
 * initView creates.
 */
package com.selnerio.esh.activity.common;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ProductAdapter;
import com.selnerio.esh.adapter.common.ProductRecycleAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductActivity extends BaseAnnotationActivity implements ProductRecycleAdapter.OnItemClickListener {

    TitleLayout tl;
    RecyclerView mRecyclerView;
    ListView mListView;
    ImageView mImgNodata;


    private ProductRecycleAdapter recycleAdapter;
    private ProductAdapter listAdapter;
    /**
     * Breadcrumb entries; the "请选择" default item stays last, and every new crumb is inserted just
     * before it.
     */
    List<ProductNewBean.ResultValueBean.Bean> pathItems = new ArrayList<>();
    /**
     * Rows of the level shown now, categories (type 2) first and then products (type 3); refilled
     * on every successful load.
     */
    List<ProductNewBean.ResultValueBean.Bean> listItems = new ArrayList<>();
    /**
     * Holds the service space id read from preferences, not a category; it is passed as the space
     * argument of every load.
     */
    private String categoryId;
    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.common_a_choose_product;
    }

    @Override
    public void addListneer() {
        // A tapped row either finishes with a product or descends one level into a category.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItems.get(position).getTypeInt() == 3) {//类型：产品
                    returnResult(listItems.get(position));
                } else {
                    // Descending requests the children of the tapped category by passing its ID as
                    // the categoryId parameter.
                    loadProducts(categoryId, listItems.get(position).getID());
                    ProductNewBean.ResultValueBean.Bean item = new ProductNewBean.ResultValueBean.Bean();
                    item.setName(listItems.get(position).getName());
                    // The crumb keeps the category's name but its parent's ID, so tapping it later
                    // reloads the level where this category was chosen: tapping crumb C (parent P)
                    // shows C among its siblings again.
                    item.setID(listItems.get(position).getParentID());
                    // Inserting at size-1 keeps "请选择" last, so [请选择] becomes [C, 请选择].
                    pathItems.add(pathItems.size() - 1, item);
                    recycleAdapter.setData(pathItems);
                    mRecyclerView.scrollToPosition(pathItems.size() - 1);
                }
            }
        });

    }


    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        categoryId = preferences.getServiceSpaceId();
        // The root level is requested with categoryId "0", the same ID the default crumb carries.
        loadProducts(categoryId, "0");
        addDefaultItem();

    }

    @Override
    public void initView() {
        tl.setRight3Visible(false);
        listAdapter = new ProductAdapter(mContext);
        mListView.setAdapter(listAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        recycleAdapter = new ProductRecycleAdapter(mContext);
        mRecyclerView.setAdapter(recycleAdapter);
        recycleAdapter.setOnItemClickListener(this);
    }

    /**
     * 添加默认项
     */
    private void addDefaultItem() {
        ProductNewBean.ResultValueBean.Bean item = new ProductNewBean.ResultValueBean.Bean();
        item.setName("请选择");
        item.setID("0");
        item.setChecked(true);
        pathItems.add(item);
        recycleAdapter.setData(pathItems);
    }

    /**
     * 载入服务空间产品数据
     */
    private void loadProducts(String spaceId, String categoryId) {
        // The space id and category id are concatenated as they are, with no encoding.
        String url = ConstantValue.getCategoryAndProductList + spaceId + "&categoryId=" + categoryId;
        showLoadingDialog();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Cleared before parsing, so each response replaces the previous level instead of
                // adding to it.
                listItems.clear();
                Gson gson = new Gson();
                ProductNewBean product = gson.fromJson(result, ProductNewBean.class);
                List<ProductNewBean.ResultValueBean.Bean> items_Prod = product.getResultValue().getProduct();
                List<ProductNewBean.ResultValueBean.Bean> items_Cate = product.getResultValue().getCategory();
                // Either list may be absent from the response. Each list is tagged with its type
                // before merging, and the list tap handler reads that type to tell products from
                // categories.
                if (items_Cate != null) {
                    for (int i = 0; i < items_Cate.size(); i++) {
                        items_Cate.get(i).setTypeInt(2);//类型：分类
                    }
                    listItems.addAll(items_Cate);
                }
                if (items_Prod != null) {
                    for (int i = 0; i < items_Prod.size(); i++) {
                        items_Prod.get(i).setTypeInt(3);//类型：产品
                    }
                    listItems.addAll(items_Prod);
                }
                // With neither categories nor products, the no-data image takes the list's place.
                if (listItems == null || listItems.size() == 0) {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                } else {
                    mImgNodata.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                }
                listAdapter.setData(listItems);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        //根据item不同监听做出不同反应
        if(pathItems.get(position).getName().contains("请选择")){//顶级服务空间不更换类别
            return;
        }
        // Reloads the level under this crumb's ID, then drops this crumb and all after it except
        // the trailing "请选择". With [A, B, 请选择] and position 1, subList(1, 2) removes B and leaves
        // [A, 请选择]; position 0 leaves [请选择].
        loadProducts(categoryId, pathItems.get(position).getID());
        pathItems.subList(position, pathItems.size() - 1).clear();
        recycleAdapter.setData(pathItems);
        mRecyclerView.scrollToPosition(pathItems.size() - 1);
    }


    /**
     * 返回结果
     *
     * @param item
     */
    private void returnResult(ProductNewBean.ResultValueBean.Bean item) {
        // The caller receives the product ID as key and "name-type" as the display value, plus the
        // product's category ID under a separate extra.
        KeyValueBean.ObjArrayEntity result = new KeyValueBean.ObjArrayEntity();
        result.setKey(item.getID());
        result.setValue(item.getName()+"-"+item.getType());
        Intent intent = new Intent();
        intent.putExtra("productCategoryIdFlag",item.getCategoryID());
        intent.putExtra("Data", result);
        setResult(RESULT_OK, intent);
        finish();
    }

}
