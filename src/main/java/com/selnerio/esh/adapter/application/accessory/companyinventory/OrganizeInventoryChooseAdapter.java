/*
 * Works like the inventory list, with a radio button on each row that shows whether the bean is
 * currently chosen. A bean whose getTypeInt() is 2 is drawn from its product object and product
 * count, and any other bean from its accessory object and accessory count. mode sets the first
 * visibility of the status and lower-limit labels, and the low-stock test then overrides the
 * status label. Tapping the photo either shows a "no image" toast or starts PhotoDetailActivity
 * with a list holding that single URL. That list is one field shared by all rows.
 */
package com.selnerio.esh.adapter.application.accessory.companyinventory;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.PhotoDetailActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class OrganizeInventoryChooseAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {

    /**
     * Only the value 1 makes the status and lower-limit labels visible at first.
     */
    private int mode;
    public OrganizeInventoryChooseAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent,
                R.layout.organize_inventory_choose_adapter, position);
        TextView tv_name = (TextView)holder.getView(R.id.tv_name);
        TextView tv_stockStatus = (TextView)holder.getView(R.id.tv_stockStatus);
        TextView tv_brand = (TextView)holder.getView(R.id.tv_brand);
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        TextView tv_code = (TextView)holder.getView(R.id.tv_code);
        TextView tv_stockCount = (TextView)holder.getView(R.id.tv_stockCount);
        TextView tv_lowerLimit = (TextView)holder.getView(R.id.tv_lowerLimit);
        ImageView iv_photo = (ImageView)holder.getView(R.id.iv_photo);
        RadioButton rb_check = (RadioButton)holder.getView(R.id.rb_check);
        // The button only mirrors the bean's isChecked; nothing here changes that flag, so a
        // selection change must update the bean and refresh the adapter.
        rb_check.setChecked(list.get(position).isChecked());
        // Type 2 means product; every other value, including unexpected ones, falls into the
        // accessory branch.
        if(list.get(position).getTypeInt() == 2){//产品
            tv_name.setText(list.get(position).getProduct().getName());
            if(mode == 1){
                tv_stockStatus.setVisibility(View.VISIBLE);
                tv_lowerLimit.setVisibility(View.VISIBLE);
            }else{
                tv_stockStatus.setVisibility(View.GONE);
                tv_lowerLimit.setVisibility(View.GONE);
            }
            // The background must be a GradientDrawable in the layout, or this cast throws
            // ClassCastException.
            GradientDrawable gradientDrawable = (GradientDrawable)tv_stockStatus.getBackground();
            // The strict less-than test runs after the mode check and overrides it. With count 2
            // and limit 4 the red "out of stock" label with its 2-pixel border is shown even when
            // mode is not 1. With count 4 and limit 4 the label is hidden even in mode 1.
            if (list.get(position).getProductCount() < list.get(position).getLowerLimit()) {
                tv_stockStatus.setVisibility(View.VISIBLE);
                tv_stockStatus.setText("库存不足");
                tv_stockStatus.setTextColor(context.getResources().getColor(R.color.red));
                gradientDrawable.setStroke(2, context.getResources().getColor(R.color.red));
            } else {
                tv_stockStatus.setVisibility(View.GONE);
            }

            tv_brand.setText("品牌：" + list.get(position).getProduct().getBrand());
            tv_type.setText("型号：" + list.get(position).getProduct().getType());
            tv_code.setText("编码：" + list.get(position).getProduct().getCode());
            tv_stockCount.setText("库存数量：" + list.get(position).getProductCount());
            tv_lowerLimit.setText("安全库存：" + list.get(position).getLowerLimit());
            // The product's image URL is handed to loadImage even when it is empty.
            HttpRequestUtils.loadImage(iv_photo, list.get(position).getProduct().getImgUrl());
            // A new listener is set on each getView, bound to this position through the final
            // parameter.
            iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null and empty URLs both count as missing and only show a toast.
                    if(TextUtils.isEmpty(list.get(position).getProduct().getImgUrl())){
                        CommonUtil.showAppToast("暂无图片");
                    }else{
                        // Clearing first keeps exactly one URL in the shared list, and Position 0
                        // opens the viewer on it.
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getProduct().getImgUrl());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList", imageUrls);
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }
                }
            });

        }else{//备件
            tv_name.setText(list.get(position).getAccessory().getName());
            // Same visibility rule as the product branch, before the stock test overrides it.
            if(mode == 1) {
                tv_stockStatus.setVisibility(View.VISIBLE);
                tv_lowerLimit.setVisibility(View.VISIBLE);
            }else{
                tv_stockStatus.setVisibility(View.GONE);
                tv_lowerLimit.setVisibility(View.GONE);
            }
            // Same cast requirement on the status view's background as for products.
            GradientDrawable gradientDrawable = (GradientDrawable)tv_stockStatus.getBackground();
            // Compares the accessory count with the lower limit, using the same strict less-than
            // rule as for products.
            if (list.get(position).getAccessoryCount() < list.get(position).getLowerLimit()) {
                tv_stockStatus.setVisibility(View.VISIBLE);
                tv_stockStatus.setText("库存不足");
                tv_stockStatus.setTextColor(context.getResources().getColor(R.color.red));
                gradientDrawable.setStroke(2, context.getResources().getColor(R.color.red));
            } else {
                tv_stockStatus.setVisibility(View.GONE);
            }

            tv_brand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            tv_type.setText("型号：" + list.get(position).getAccessory().getType());
            tv_code.setText("编码：" + list.get(position).getAccessory().getCode());
            tv_stockCount.setText("库存数量：" + list.get(position).getAccessoryCount());
            tv_lowerLimit.setText("安全库存：" + list.get(position).getLowerLimit());

            // The image is requested with the accessory's URL, even when it is empty.
            HttpRequestUtils.loadImage(iv_photo, list.get(position).getAccessory().getImgUrl());
            // Same photo-tap handling as for products, with the accessory's image URL.
            iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(list.get(position).getAccessory().getImgUrl())){
                        CommonUtil.showAppToast("暂无图片");
                    }else{
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getAccessory().getImgUrl());
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        intent.putExtra("ImageUrlList", imageUrls);
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }
                }
            });
        }

        return holder.getConvertView();
    }

    /**
     * Read only in getView, so it affects only rows drawn after it is called.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * One list serves every row and every tap; each tap replaces its contents before starting the
     * viewer.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
}
