/*
 * Binds accessory pick records to item_collection_pick rows. A type code of 2 reads the item from
 * getAccessoryProduct() with getProductCount(); any other code reads it from getAccessory() with
 * getAccessoryCount(). The take time is set after either branch. Tapping the thumbnail opens
 * PhotoDetailActivity with that one image URL, or shows a toast if it is empty, using a shared
 * imageUrls buffer.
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
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionPickBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class StaffICollectionPickAdapter extends BaseCommonAdapter<StaffCollectionPickBean.ResultValueBean.Bean> {

    /**
     * Shared by all taps: cleared and refilled with one URL each time, so the viewer gets a
     * single-element list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public StaffICollectionPickAdapter(Context context) {
        super(context);
        // Used by the click handlers to build the Intent and start the photo viewer.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.item_collection_pick, position);
        TextView tvName = (TextView) viewHolder.findView(R.id.tv_name);
        // tv_subtitle holds the take time. It is filled once after the type branches because
        // createTime sits on the bean itself.
        TextView tvTime = (TextView) viewHolder.findView(R.id.tv_subtitle);
        TextView tvBrand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tvType = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tvCode = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tvCount = (TextView) viewHolder.findView(R.id.tv_count);
        ImageView ivImage = (ImageView) viewHolder.findView(R.id.iv_image);
        // Example: a row with type 2 and productCount 4 shows its accessoryProduct's name and 4. A
        // row with type 1 shows getAccessory() fields and its accessoryCount instead.
        if (list.get(position).getTypeInt() == 2) {
            tvName.setText(list.get(position).getAccessoryProduct().getName());
            tvBrand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
            tvType.setText("型号：" + list.get(position).getAccessoryProduct().getType());
            tvCount.setText("数量：" + list.get(position).getProductCount());
            tvCode.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
            HttpRequestUtils.loadImage(ivImage, list.get(position).getAccessoryProduct().getImgUrl());
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty URL shows a toast and returns without touching the shared
                    // buffer.
                    if(TextUtils.isEmpty(list.get(position).getAccessoryProduct().getImgUrl())){
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getAccessoryProduct().getImgUrl());
                    // "Position" 0 selects the only URL in the list just built.
                    Intent intent1 = new Intent(context, PhotoDetailActivity.class);
                    intent1.putExtra("ImageUrlList", imageUrls);
                    intent1.putExtra("Position", 0);
                    context.startActivity(intent1);
                }
            });
        } else {
            tvName.setText(list.get(position).getAccessory().getName());
            tvBrand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            tvType.setText("型号：" + list.get(position).getAccessory().getType());
            // Non-type-2 rows use the separate accessoryCount field, not productCount.
            tvCount.setText("数量：" + list.get(position).getAccessoryCount());
            tvCode.setText("编码：" + list.get(position).getAccessory().getCode());
            HttpRequestUtils.loadImage(ivImage, list.get(position).getAccessory().getImgUrl());
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same empty-URL guard as the type 2 branch, applied to the accessory's image.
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
        // Runs after both branches, so every row shows createTime under the take-time label.
        tvTime.setText("领料时间：" + list.get(position).getCreateTime());
        return viewHolder.getConvertView();
    }
}
