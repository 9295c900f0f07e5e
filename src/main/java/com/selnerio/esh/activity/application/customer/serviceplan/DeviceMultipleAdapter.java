/*
 * Renders each ChooseProductInfo as a row with a selection radio button, brand, product name,
 * model, serial number, product image and warranty badge. The checked state comes from the item's
 * own flag, which the selecting activity changes before it calls setData, so the adapter keeps no
 * selection state of its own. Tapping the image opens PhotoDetailActivity with a one-item URL
 * list, or shows a toast when the item has no image URL.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.PhotoDetailActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.ChooseProductInfo;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class DeviceMultipleAdapter extends BaseCommonAdapter<ChooseProductInfo> {
    private Activity context;
    /**
     * One list is reused for every image tap. It is cleared before each use, so it only ever holds
     * the tapped item's URL.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public DeviceMultipleAdapter(Activity mcontext) {
        super(mcontext);
        context = mcontext;
    }

    @Override
    public View getView(final int position, View views, ViewGroup viewGroup) {
        // A recycled row may be handed back, so every field below is set on each call to keep one
        // item's values from showing on another.
        ViewHolder viewHolder = ViewHolder.get(views, viewGroup, R.layout.item_device_multiple, position);
        TextView tv_brand_name_value = (TextView) viewHolder.getView(R.id.tv_brand_name_value);
        TextView tv_product_name_value = (TextView) viewHolder.getView(R.id.tv_product_name_value);
        TextView tv_product_code_value = (TextView) viewHolder.getView(R.id.tv_product_code_value);
        TextView tv_serial_value = (TextView) viewHolder.getView(R.id.tv_serial_value);
        TextView tv_warranty_view = (TextView) viewHolder.getView(R.id.tv_warranty_view);
        ImageView iv_device = (ImageView) viewHolder.getView(R.id.iv_device);
        RadioButton rb_selected = (RadioButton) viewHolder.getView(R.id.rb_selected);

        // The radio button only mirrors the item's flag. Taps are handled by the list's item click
        // listener in the activity.
        rb_selected.setChecked(list.get(position).isChecked());
        tv_brand_name_value.setText("品牌：" + list.get(position).getProductBrand());
        tv_product_name_value.setText(list.get(position).getProductName());
        tv_product_code_value.setText("型号：" + list.get(position).getProductType());

        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
        // serial text.
        if (!TextUtils.isEmpty(list.get(position).getSerialNumber1())) {
            tv_serial_value.setText("序列号：" + (list.get(position).getSerialNumber1()));
        } else {
            tv_serial_value.setText("产品序列号：暂无产品序列号");
        }

        // With no image URL, Picasso loads the local placeholder drawable. Otherwise
        // HttpRequestUtils loads the remote image.
        if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
            RequestCreator preview = Picasso.with(context).load(R.mipmap.img_street);
            preview.placeholder(R.mipmap.img_street);
            preview.into(iv_device);
        } else {
            HttpRequestUtils.loadImage(context, iv_device, list.get(position).getProductImgUrl());
        }

        //0是不计保   1是保内       保内绿色，保外红色
        GradientDrawable gd = (GradientDrawable) tv_warranty_view.getBackground();
        // State 0 hides the badge. State 1 shows "保内" in green, and every other value shows "保外"
        // in red, with a 2-pixel stroke of the same colour on the background drawable.
        if (list.get(position).getGuaranteedState() == 0) {
            tv_warranty_view.setVisibility(View.GONE);
        } else {
            tv_warranty_view.setVisibility(View.VISIBLE);
            if (list.get(position).getGuaranteedState() == 1) {
                tv_warranty_view.setText("保内");
                tv_warranty_view.setTextColor(context.getResources().getColor(R.color.green_76));
                gd.setStroke(2, context.getResources().getColor(R.color.green_76));
            } else {
                tv_warranty_view.setText("保外");
                tv_warranty_view.setTextColor(context.getResources().getColor(R.color.red_FB));
                gd.setStroke(2, context.getResources().getColor(R.color.red_FB));
            }
        }

        // The listener is set again on every bind and captures this position, so a recycled row
        // opens the image of the item it now shows.
        iv_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(list.get(position).getProductImgUrl())) {
                    CommonUtil.showAppToast("暂无图片");
                    return;
                }
                imageUrls.clear();
                imageUrls.add(list.get(position).getProductImgUrl());
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                // Position 0 picks the only URL in the one-item list.
                intent.putExtra("Position", 0);
                context.startActivity(intent);
            }
        });

        return viewHolder.getConvertView();
    }
}
