/*
 * Shows the goods lines of one return or exchange order in the stock-in detail layout. A single
 * type value, set together with the data through setTypedData, chooses the name prefix for every
 * row, so the adapter shows either accessories or products at any one time.
 */
package com.selnerio.esh.adapter.application.accessory.sellexchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeDetailBean;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.List;

/**
 * The goods of a return or exchange order; type 1 rows are accessories, type 2 products.
 */
public class SellExchangeGoodsAdapter extends BaseCommonAdapter<SaledExchangeDetailBean.ResultValueBean.DetailsBean> {

    /**
     * Starts at 1, so rows bound before setTypedData is called are labelled as accessories; any
     * value other than 2 also gets the accessory label.
     */
    private int type = 1;

    public SellExchangeGoodsAdapter(Context context) {
        super(context);
    }

    public void setTypedData(List<SaledExchangeDetailBean.ResultValueBean.DetailsBean> list, int type) {
        // Stored before setData so that the new type is already in place when the rows of the new
        // list are drawn.
        this.type = type;
        setData(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_accessory_in_storage_detail, position);
        SaledExchangeDetailBean.ResultValueBean.DetailsBean item = list.get(position);
        HttpRequestUtils.loadImage((ImageView) holder.getView(R.id.img), item.getImgUrl());
        ((TextView) holder.getView(R.id.tv_name)).setText((type == 2 ? "产品：" : "配件：") + item.getName());
        ((TextView) holder.getView(R.id.tv_code)).setText("编码：" + item.getCode());
        ((TextView) holder.getView(R.id.tv_brand)).setText("品牌：" + item.getBrand() + "  型号：" + item.getType());
        ((TextView) holder.getView(R.id.tv_count)).setText("x" + item.getCount());
        return holder.getConvertView();
    }
}
