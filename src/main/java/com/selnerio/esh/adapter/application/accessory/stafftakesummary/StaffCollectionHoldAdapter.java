/*
 * Binds a staff member's held accessories to item_collection_hold rows. Name, brand, model, code,
 * held count, recovered count and image URL are read directly from each bean, not from a nested
 * product object. Tapping the thumbnail opens PhotoDetailActivity with just that row's image, or
 * shows a toast when there is none. Rows come from the list held by BaseCommonAdapter, and all
 * taps share one imageUrls buffer.
 */
package com.selnerio.esh.adapter.application.accessory.stafftakesummary;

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
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionHoldBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class StaffCollectionHoldAdapter extends BaseCommonAdapter<StaffCollectionHoldBean.ResultValueBean.AccessoryBean> {

    /**
     * Shared buffer that each tap clears and refills with one URL, so the viewer receives a
     * one-element list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public StaffCollectionHoldAdapter(Context context) {
        super(context);
        // Kept for the click handlers, which build the Intent and start the photo viewer from it.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // All six texts, the image and the listener are set on each call, so values from a
        // previously bound row are overwritten. position is final for the listeners.
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.item_collection_hold, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        TextView tvBrand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tvType = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tvCode = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tvCount = (TextView) viewHolder.findView(R.id.tv_count);
        TextView tvBackCount = (TextView) viewHolder.findView(R.id.tv_back_count);
        ImageView ivImage = (ImageView) viewHolder.findView(R.id.iv_image);
        // Type code 2 and all other values run separate branches, and both branches read the
        // bean's own getters for every field shown.
        if (list.get(position).getTypeInt() == 2) {
            tvName.setText(list.get(position).getName());
            tvBrand.setText("品牌：" + list.get(position).getBrand());
            tvType.setText("型号：" + list.get(position).getType());
            tvCode.setText("编码：" + list.get(position).getCode());
            tvCount.setText("备件数量：" + list.get(position).getCount());
            tvBackCount.setText("回收数量：" + list.get(position).getBackCount());
            HttpRequestUtils.loadImage(ivImage, list.get(position).getImgUrl());
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty URL shows a toast and returns before the shared buffer is
                    // cleared.
                    if(TextUtils.isEmpty(list.get(position).getImgUrl())){
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getImgUrl());
                    // Opens the viewer on the single URL just added, with "Position" 0 selecting
                    // it.
                    Intent intent1 = new Intent(context, PhotoDetailActivity.class);
                    intent1.putExtra("ImageUrlList", imageUrls);
                    intent1.putExtra("Position", 0);
                    context.startActivity(intent1);
                }
            });
        } else {
            tvName.setText(list.get(position).getName());
            tvBrand.setText("品牌：" + list.get(position).getBrand());
            tvType.setText("型号：" + list.get(position).getType());
            tvCode.setText("编码：" + list.get(position).getCode());
            tvCount.setText("备件数量：" + list.get(position).getCount());
            tvBackCount.setText("回收数量：" + list.get(position).getBackCount());
            HttpRequestUtils.loadImage(ivImage, list.get(position).getImgUrl());
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as the first branch: the toast replaces the viewer when the URL
                    // is null or empty.
                    if(TextUtils.isEmpty(list.get(position).getImgUrl())){
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getImgUrl());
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
