/*
 * Binds one row per staff inventory entry to the item_position_inventory layout. Each bean's type
 * code decides whether name, brand, model, code and image come from its product or its accessory
 * sub-object. Staff name, held count and recovered count always come from the bean itself. Tapping
 * the thumbnail opens PhotoDetailActivity with that row's single image URL, or shows a toast when
 * the URL is empty. Rows come from the list inherited from BaseCommonAdapter, and all taps share
 * one imageUrls buffer.
 */
package com.selnerio.esh.adapter.application.accessory.staffinventory;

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
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class StaffInventoryAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {

    /**
     * Shared by every thumbnail tap. Each tap clears it and adds one URL, so the viewer is handed
     * a one-element list and never sees URLs from earlier taps.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public StaffInventoryAdapter(Context context) {
        super(context);
        // Stores the context that the click handlers use to build the Intent and start
        // PhotoDetailActivity.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every text, the image and the click listener are set again on each call in both
        // branches, so no field from a previously bound row is left on a reused view. position is
        // final so the listeners can read the row when tapped.
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.item_position_inventory, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvCode = (TextView) viewHolder.findView(R.id.tv_subtitle);
        TextView tvBrand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tvType = (TextView) viewHolder.findView(R.id.tv_type);
        // The view with id tv_code shows the staff name, while tv_subtitle (tvCode above) shows
        // the item code.
        TextView tvStaffName = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tvCount = (TextView) viewHolder.findView(R.id.tv_count);
        TextView tvBackCount = (TextView) viewHolder.findView(R.id.tv_back_count);
        ImageView ivImage = (ImageView) viewHolder.findView(R.id.iv_image);
        // Type code 2 takes name, brand, model, code and image from getProduct(). Any other value,
        // for example 1, takes them from getAccessory().
        if (list.get(position).getTypeInt() == 2) {
            tvName.setText(list.get(position).getProduct().getName());
            tvStaffName.setText("员工姓名：" + list.get(position).getStaffName());
            tvBrand.setText("品牌：" + list.get(position).getProduct().getBrand());
            tvType.setText("型号：" + list.get(position).getProduct().getType());
            tvCode.setText("编码：" + list.get(position).getProduct().getCode());
            tvCount.setText("备件数量：" + list.get(position).getCount());
            tvBackCount.setText("回收数量：" + list.get(position).getBackCount());
            HttpRequestUtils.loadImage(ivImage, list.get(position).getProduct().getImgUrl());
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // TextUtils.isEmpty treats null and "" alike: a toast is shown and the method
                    // returns before the shared list is touched.
                    if(TextUtils.isEmpty(list.get(position).getProduct().getImgUrl())){
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getProduct().getImgUrl());
                    // The "Position" extra of 0 points the viewer at the only entry in the list
                    // just built.
                    Intent intent1 = new Intent(context, PhotoDetailActivity.class);
                    intent1.putExtra("ImageUrlList", imageUrls);
                    intent1.putExtra("Position", 0);
                    context.startActivity(intent1);
                }
            });
        } else {
            tvName.setText(list.get(position).getAccessory().getName());
            tvStaffName.setText("员工姓名：" + list.get(position).getStaffName());
            tvBrand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            tvType.setText("型号：" + list.get(position).getAccessory().getType());
            tvCode.setText("编码：" + list.get(position).getAccessory().getCode());
            tvCount.setText("备件数量：" + list.get(position).getCount());
            tvBackCount.setText("回收数量：" + list.get(position).getBackCount());
            HttpRequestUtils.loadImage(ivImage, list.get(position).getAccessory().getImgUrl());
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as the product branch, applied to the accessory's URL.
                    if(TextUtils.isEmpty(list.get(position).getAccessory().getImgUrl())){
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getAccessory().getImgUrl());
                    Intent intent1 = new Intent(context, PhotoDetailActivity.class);
                    intent1.putExtra("ImageUrlList", imageUrls);
                    intent1.putExtra("Position", 0);
                    context.startActivity(intent1);
                }
            });
        }
        return viewHolder.getConvertView();
    }
}
