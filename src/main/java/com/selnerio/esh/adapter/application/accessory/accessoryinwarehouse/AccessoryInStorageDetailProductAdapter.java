/*
 * The 产品 lines of a stock order's detail: image, name, code, brand and model, and the count.
 */
package com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.List;

/**
 * Each row is drawn from the BaseProductBean at that position, using the same row layout as the
 * accessory lines adapter.
 */
public class AccessoryInStorageDetailProductAdapter extends BaseCommonAdapter<BaseProductBean> {

    /**
     * BaseCommonAdapter keeps this list, and getView reads each row from it.
     */
    public AccessoryInStorageDetailProductAdapter(Context context, List<BaseProductBean> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView and the row layout go to ViewHolder.get; the holder's convert
        // view is what this returns.
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_accessory_in_storage_detail, position);
        ImageView img = holder.getView(R.id.img);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_code = holder.getView(R.id.tv_code);
        TextView tv_brand = holder.getView(R.id.tv_brand);
        TextView tv_count = holder.getView(R.id.tv_count);
        BaseProductBean bean = list.get(position);
        // The product image is loaded through HttpRequestUtils.loadImage from getImgUrl.
        HttpRequestUtils.loadImage(img, bean.getImgUrl());
        tv_name.setText(bean.getName());
        tv_code.setText("编码：" + bean.getCode());
        // Brand and getType are joined on one line with two spaces between them, and getType is
        // labelled as the model.
        tv_brand.setText("品牌：" + bean.getBrand() + "  型号：" + bean.getType());
        // The count is prefixed with "x", so a count of 5 reads "x5".
        tv_count.setText("x" + bean.getCount());
        return holder.getConvertView();
    }
}
