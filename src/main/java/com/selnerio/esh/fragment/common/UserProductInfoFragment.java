/*
 * Lists the products one customer has on file and returns the tapped one to the calling activity.
 * initData sends a single request for customerId. It fills two parallel lists, products and
 * display rows, so a row index is also an index into products. The tap handler converts that
 * product into the catalogue bean type and sets the same result extras that ProdectInfoFragment
 * sets.
 */
package com.selnerio.esh.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品档案: the products the customer already has on file; tapping one returns it under "Data" as a
 * product (its id, name and model).
 */
public class UserProductInfoFragment extends BaseAnnotationFragment {

    private ListView listView;
    /**
     * Must be set before initData runs, because the only request is sent there.
     */
    private String customerId;
    private List<ProductInfo> products = new ArrayList<>();
    /**
     * Display text for each product, in the same order as products. It is the list the adapter was
     * built with, so it is cleared and refilled rather than reassigned.
     */
    private List<String> rows = new ArrayList<>();
    private MoreOperationAdapter adapter;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_product_info;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        listView = (ListView) getView().findViewById(R.id.lv_product);
        adapter = new MoreOperationAdapter(mContext, rows);
        listView.setAdapter(adapter);
        HttpRequestUtils.get(ConstantValue.getCustomerProductsByCustomerId + customerId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<List<ProductInfo>> response = new Gson().fromJson(result,
                        new TypeToken<BaseResponse<List<ProductInfo>>>() {
                        }.getType());
                // Both lists are cleared even when the response is unsuccessful, leaving an empty
                // list instead of stale rows.
                products.clear();
                rows.clear();
                if (response != null && response.isSuccess() && response.getResultValue() != null) {
                    for (ProductInfo product : response.getResultValue()) {
                        products.add(product);
                        // Each row is name-type, followed by two spaces and the first serial
                        // number when that is non-empty. Name Heater, type H2 and serial S1 give
                        // "Heater-H2  S1".
                        rows.add(product.getProductName() + "-" + product.getProductType()
                                + (TextUtils.isEmpty(product.getSerialNumber1()) ? "" : "  " + product.getSerialNumber1()));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only ID, name and type are copied into the bean, which is enough for the Data
                // and multiSelect extras the catalogue picker also returns.
                ProductNewBean.ResultValueBean.Bean bean = new ProductNewBean.ResultValueBean.Bean();
                bean.setID(products.get(position).getID());
                bean.setName(products.get(position).getProductName());
                bean.setType(products.get(position).getProductType());
                Intent intent = new Intent();
                intent.putExtra("Data", bean);
                intent.putExtra(ProdectInfoFragment.KEY_MULTI_SELECT, false);
                mContext.setResult(Activity.RESULT_OK, intent);
                mContext.finish();
            }
        });
    }
}
