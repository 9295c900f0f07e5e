/*
 * Shows products as a tickable list in a drop-down popup and reports the ticked ones on confirm.
 * The adapter is built on the products list itself, which is only cleared and refilled, never
 * replaced, so notifyDataSetChanged after each change is all the redraw needs. A tap flips the
 * product's own checked flag. Confirm gathers the ticked products in list order, closes the popup,
 * then calls the listener. setData fills the list directly, and setCategoryId loads it from the
 * server and ends in setData.
 */
package com.selnerio.esh.view.popanddialog.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ChooseStaffFlagAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择产品: products to filter by, ticked several at a time; confirm reports the ticked ids and
 * names (none ticked means all). The products are given, or loaded for a product category.
 */
public class SelectProductPopWindow extends PopupWindow {

    private final Context context;
    private final List<BaseFilter> products = new ArrayList<>();
    private final ChooseStaffFlagAdapter adapter;
    private OnProductSelectLsitener listener;

    public SelectProductPopWindow(Context context) {
        // Focusable, full width, as tall as its content.
        super(LayoutInflater.from(context).inflate(R.layout.pop_select_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        // The background, together with setOutsideTouchable, lets a touch outside the popup close
        // it.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        ((TextView) getContentView().findViewById(R.id.tv_title)).setText("产品");
        ListView lv = (ListView) getContentView().findViewById(R.id.lv);
        adapter = new ChooseStaffFlagAdapter(context, products, null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tick is stored on the product object itself; the adapter only redraws from
                // it.
                products.get(position).setChecked(!products.get(position).isChecked());
                adapter.notifyDataSetChanged();
            }
        });
        getContentView().findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> ids = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (BaseFilter product : products) {
                    if (product.isChecked()) {
                        ids.add(product.getID());
                        names.add(product.getName());
                    }
                }
                // Closed before the listener runs; with no listener, confirm only closes the
                // popup.
                dismiss();
                if (listener != null) {
                    listener.onProductSelect(ids, names);
                }
            }
        });
    }

    public void setData(List<BaseFilter> list) {
        products.clear();
        // list must not be null, as addAll throws on null. The items are the caller's own objects,
        // so ticks made here are written into them.
        products.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Loads the products of the category (all products for an empty one).
     */
    public void setCategoryId(String categoryId) {
        // A null categoryId is sent as an empty value. Only onSuccess is handled here.
        HttpRequestUtils.get(ConstantValue.getCategoryAndProductList + new Preferences(context).getServiceSpaceId()
                + "&categoryId=" + (categoryId == null ? "" : categoryId), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProductNewBean bean = new Gson().fromJson(result, ProductNewBean.class);
                List<BaseFilter> list = new ArrayList<>();
                // Any missing level of the response gives an empty list, which still clears the
                // products shown before.
                if (bean != null && bean.getResultValue() != null && bean.getResultValue().getProduct() != null) {
                    for (ProductNewBean.ResultValueBean.Bean product : bean.getResultValue().getProduct()) {
                        // Each product becomes a fresh BaseFilter, so ticks from an earlier load
                        // are not kept.
                        BaseFilter filter = new BaseFilter();
                        filter.setID(product.getID());
                        filter.setName(product.getName());
                        list.add(filter);
                    }
                }
                setData(list);
            }
        });
    }

    public void setOnProductSelectListener(OnProductSelectLsitener listener) {
        this.listener = listener;
    }

    public void showPop(View anchor) {
        showAsDropDown(anchor);
    }

    public void toggleAt(View anchor) {
        // One call shows the popup below the anchor, and the next call closes it.
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    public interface OnProductSelectLsitener {
        void onProductSelect(List<String> ids, List<String> names);
    }
}
