/*
 * Lets the user tick several products for delivery information and returns the ticked ones.
 * initData reads the previously checked products from the intent and fetches the product list for
 * the saved service space. loadProducts fills products and, once the request finishes, flags every
 * product whose ID appears in checkedProducts. Row taps add or remove products in checkedProducts
 * by ID. A submitted search filters the already loaded products locally, while clearing the query
 * reloads from the server. The confirm action returns the checkedProducts entries whose checked
 * flag is set, under "Data".
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.workorder.LogisticsChooseProductAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.domain.workorder.ProductSearchBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送信息中，选择产品Activity
 */

public class LogisticsChooseProductActivity extends BaseAnnotationActivity {


    /**
     * initData replaces this with the list passed in; entries are matched to products by getID,
     * not by identity.
     */
    List<ProductNewBean.ResultValueBean.Bean> checkedProducts = new ArrayList<>();
    List<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();
    /**
     * Scratch list that filterProducts refills on each run.
     */
    List<ProductNewBean.ResultValueBean.Bean> filteredProducts = new ArrayList<>();
    ListView mListView;
    SimpleSearchView mSimpleSearchView;
    ImageView mImgNodata;
    TitleLayout tl;
    private LogisticsChooseProductAdapter adapter;
    private Preferences preferences;
    private String serviceParam;
    private String queryText = "";
    /**
     * Declared as ArrayList so it can go into the result Intent as a Serializable extra.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_choose_product;
    }

    @Override
    public void initView() {
        // The close control is disabled here, but its listener would open MainActivity with
        // fragment_type 3.
        tl.setCloseVisible(false).setRightTextEnable(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type",3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // The list is rebuilt on each press from checkedProducts, keeping only beans whose
                // flag is set.
                selectedProducts.clear();
                for (ProductNewBean.ResultValueBean.Bean productChecked : checkedProducts) {
                    if (productChecked.isChecked()) {
                        selectedProducts.add(productChecked);
                    }
                }
                if (selectedProducts.size()==0){
                    showToast("请选择产品");
                }else {
                    Intent intent = new Intent();
                    intent.putExtra("Data", selectedProducts);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        adapter = new LogisticsChooseProductAdapter(mContext);
        mListView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        serviceParam = preferences.getServiceSpaceId();
        checkedProducts = (List<ProductNewBean.ResultValueBean.Bean>) this.getIntent().getSerializableExtra("checkedProductFlag");
        loadProducts(queryText);//加载Products数据
    }

    @Override
    public void addListneer() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the row. Example: with checkedProducts [A], tapping A unchecks it
                // and removes it. Tapping B checks B and gives [A, B]. The empty-list branch does
                // the same as the fall-through add.
                if (checkedProducts.size() == 0) {
                    products.get(position).setChecked(true);
                    checkedProducts.add(products.get(position));
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < checkedProducts.size(); i++) {
                        if (products.get(position).getID().equals(checkedProducts.get(i).getID())) {
                            products.get(position).setChecked(false);
                            checkedProducts.remove(i);
                            adapter.notifyDataSetChanged();
                            // The return stops after the first ID match, so only one entry is
                            // removed per tap.
                            return;
                        }
                    }
                    products.get(position).setChecked(true);
                    checkedProducts.add(products.get(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mSimpleSearchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                queryText = "";
                loadProducts(queryText);
                // The no-data image is hidden at once; loadProducts sets it again when the
                // response arrives.
                mImgNodata.setVisibility(View.GONE);
            }
        });
        mSimpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The text is read from the view rather than from the query argument.
                queryText = mSimpleSearchView.getQueryText();
                if (TextUtils.isEmpty(queryText)) {
                    CommonUtil.showToast(mContext, "请输入产品编码、名称、型号");
                } else {
                    // Filtering narrows only the current products. A second search filters the
                    // already filtered list, and only clearing the query restores the full list
                    // from the server.
                    filterProducts(queryText);
                }
                return false;
            }
        });
    }

    //加载Products数据
    private void loadProducts(String queryText) {
        // serviceParam is appended straight after searchProductList, so that constant must end
        // with the parameter name. queryText is not URL-encoded.
        String initUrl = ConstantValue.searchProductList + serviceParam + "&searchKey=" + queryText;
        showLoadingDialog();
        HttpRequestUtils.request(initUrl, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String return_result) {
                super.onSuccess(return_result);
                // products is cleared before parsing, so a failed parse leaves an empty list.
                products.clear();
                Gson gson = new Gson();
                ProductSearchBean baseData = gson.fromJson(return_result, ProductSearchBean.class);
                List<ProductNewBean.ResultValueBean.Bean> productSearchBean = baseData.getResultValue();
                // Only a null ResultValue shows the no-data image; an empty list keeps the
                // ListView visible with no rows.
                if (productSearchBean != null) {
                    products.addAll(productSearchBean);
                    mImgNodata.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                } else {
                    mImgNodata.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Marking runs after every load, so newly fetched beans get their checked flags
                // back from checkedProducts before the adapter sees them.
                markChecked(checkedProducts);
                adapter.setData(products);
                hideLoadingDialog();
            }
        });
    }

    //过滤Products
    private void filterProducts(String keyWords) {
        filteredProducts.clear();
        for (int i = 0; i < products.size(); i++) {
            // These are plain case-sensitive substring matches on name, code and type.
            if (products.get(i).getName().contains(keyWords) || products.get(i).getCode().contains(keyWords)
                    || products.get(i).getType().contains(keyWords)) {
                filteredProducts.add(products.get(i));
            }
        }
        products.clear();
        // copy, so the next filter run does not clear the product list itself
        products = new ArrayList<>(filteredProducts);
        // products is now a new list object, so it is marked and handed to the adapter again.
        markChecked(checkedProducts);
        adapter.setData(products);
    }

    //标记勾选上的Products数据
    private void markChecked(List<ProductNewBean.ResultValueBean.Bean> checkedProductsList) {
        // This pass only ever sets the flag to true. Unchecking happens only in the tap handler,
        // which sets false directly.
        for (ProductNewBean.ResultValueBean.Bean product : products) {
            for (ProductNewBean.ResultValueBean.Bean checkedProducts : checkedProductsList) {
                if (product.getID().equals(checkedProducts.getID())) {
                    product.setChecked(true);
                }
            }
        }
    }
}
