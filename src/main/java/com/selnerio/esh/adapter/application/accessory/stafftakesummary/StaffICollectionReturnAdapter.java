/*
 * Turns staff accessory return records into list rows showing name, return time, brand, model,
 * code and quantity, an image that opens PhotoDetailActivity on tap, and a colored good/scrap
 * status badge. getView first fills the shared fields from either the product or the accessory
 * object, chosen by typeInt. Then it sets the badge text from accessoryType and its color from
 * accessoryTypeClass. A single URL list field is reused by every row's click handler.
 */
package com.selnerio.esh.adapter.application.accessory.stafftakesummary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.PhotoDetailActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionReturnBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class StaffICollectionReturnAdapter extends BaseCommonAdapter<StaffCollectionReturnBean.ResultValueBean.Bean> {
    /**
     * One list for all rows. A tap empties it and puts in the tapped row's URL, so
     * PhotoDetailActivity gets one image at index 0.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public StaffICollectionReturnAdapter(Context context) {
        super(context);
        // Stores the context in the field inherited from BaseCommonAdapter, which the image click
        // handlers need for startActivity.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The return layout is looked up with the same item_stafficrecovery_* ids that the
        // recovery adapter uses with its own layout, plus the status view id. All of these must
        // exist in item_list_staffreturncollection. Because the row may be recycled, every field
        // is rewritten on each call.
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.item_list_staffreturncollection, position);
        TextView name = viewHolder.getView(R.id.item_stafficrecovery_tv_user);
        TextView time = viewHolder.getView(R.id.item_stafficrecovery_tv_time);
        TextView status = viewHolder.getView(R.id.item_staffreturncollection_tv_status);
        TextView brand = viewHolder.getView(R.id.item_stafficrecovery_tvbrand);
        TextView type = viewHolder.getView(R.id.item_stafficrecovery_tvtype);
        TextView number = viewHolder.getView(R.id.item_stafficrecovery_tvnumber);
        TextView recoverycount = viewHolder.getView(R.id.item_stafficrecovery_tv_recoverycount);
        ImageView image = viewHolder.getView(R.id.item_stafficrecovery_iv_user);
        // typeInt 2 takes data from getAccessoryProduct() and quantity from getProductCount().
        // Every other value falls to the accessory branch with getAccessoryCount(). Unlike the
        // recovery and use rows, no work order number is shown here.
        if (list.get(position).getTypeInt() == 2) {
            name.setText(list.get(position).getAccessoryProduct().getName());
            time.setText("退料时间：" + list.get(position).getCreateTime());
            brand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
            type.setText("型号：" + list.get(position).getAccessoryProduct().getType());
            number.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
            recoverycount.setText("数量：" + list.get(position).getProductCount());
            HttpRequestUtils.loadImage(image, list.get(position).getAccessoryProduct().getImgUrl());
            // The final position is captured by this listener. The listener is replaced on each
            // bind, so it matches the record shown now.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null and empty URLs both end here with the 暂无图片 toast and no navigation.
                    if (TextUtils.isEmpty(list.get(position).getAccessoryProduct().getImgUrl())) {
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    // Emptying first means the extra never carries URLs from earlier taps.
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getAccessoryProduct().getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            });
        } else {
            // The accessory branch fills the same views; only the source object and the count
            // getter differ.
            name.setText(list.get(position).getAccessory().getName());
            time.setText("退料时间：" + list.get(position).getCreateTime());
            brand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            type.setText("型号：" + list.get(position).getAccessory().getType());
            number.setText("编码：" + list.get(position).getAccessory().getCode());
            recoverycount.setText("数量：" + list.get(position).getAccessoryCount());
            HttpRequestUtils.loadImage(image, list.get(position).getAccessory().getImgUrl());
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(list.get(position).getAccessory().getImgUrl())) {
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getAccessory().getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            });
        }

        // The cast requires the status view's background to be a GradientDrawable, such as a shape
        // drawable. Any other background type throws ClassCastException here. Changing this
        // drawable's color is what tints the badge per row.
        GradientDrawable drawable = (GradientDrawable) status.getBackground().mutate();
        //0、1：良品，2：废品
        if (list.get(position).getAccessoryType() == 1 || list.get(position).getAccessoryType() == 0) {
            // Color.parseColor only accepts forms such as "#RRGGBB" or "#AARRGGBB". An
            // unrecognized accessoryTypeClass throws IllegalArgumentException and the row fails to
            // bind.
            drawable.setColor(Color.parseColor(list.get(position).getAccessoryTypeClass()));
            status.setText("良品");
        } else if (list.get(position).getAccessoryType() == 2) {
            status.setText("废品");
            drawable.setColor(Color.parseColor(list.get(position).getAccessoryTypeClass()));
        }
        // Returns the filled row view from the ViewHolder.
        return viewHolder.getConvertView();
    }
}
