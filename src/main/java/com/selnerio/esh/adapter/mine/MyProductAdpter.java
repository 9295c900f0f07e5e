/*
 * Shows a row per held product with its labelled code, brand, model and count, and loads its
 * picture from the bean's URL; tapping the picture opens PhotoDetailActivity with a one-item URL
 * list, and a product with no picture URL ignores the tap.
 */
package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.PhotoDetailActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * My products: name, code, brand, model and count held, with the product's picture; tapping the
 * picture opens it full screen.
 */
public class MyProductAdpter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {

    public MyProductAdpter(Context context, List<ProductNewBean.ResultValueBean.Bean> products) {
        super(context, products);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_my_product, position);
        // Declared final so the click listener below can read it; each bind sets a new listener,
        // so a reused row opens the picture of the product it now shows.
        final ProductNewBean.ResultValueBean.Bean item = list.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_code)).setText("编码：" + item.getCode());
        ((TextView) holder.getView(R.id.tv_brand)).setText("品牌：" + item.getBrand());
        ((TextView) holder.getView(R.id.tv_type)).setText("型号：" + item.getType());
        ((TextView) holder.getView(R.id.tv_count)).setText("数量：" + item.getHoldenCount());
        ImageView image = holder.getView(R.id.img);
        HttpRequestUtils.displayImage(image, item.getImgUrl());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so either one ends the tap here
                // instead of opening an empty viewer.
                if (TextUtils.isEmpty(item.getImgUrl())) {
                    return;
                }
                ArrayList<String> urls = new ArrayList<>();
                urls.add(item.getImgUrl());
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                // The viewer gets the URLs under "ImageUrlList" and the start index under
                // "Position"; with one URL, index 0 is the only valid start.
                intent.putStringArrayListExtra("ImageUrlList", urls);
                intent.putExtra("Position", 0);
                context.startActivity(intent);
            }
        });
        return holder.getConvertView();
    }
}
