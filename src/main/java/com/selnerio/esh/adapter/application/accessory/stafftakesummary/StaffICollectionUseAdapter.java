/*
 * Turns staff accessory usage records into list rows showing name, usage time, work order number,
 * brand, model, code and used quantity, with an image that opens PhotoDetailActivity when tapped.
 * getView fetches the record at the given position from the inherited list. It fills the row from
 * the product object when typeInt is 2 and from the accessory object otherwise. A shared URL list
 * carries the tapped image to the viewer.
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
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionUseBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class StaffICollectionUseAdapter extends BaseCommonAdapter<StaffCollectionUseBean.ResultValueBean.Bean> {
    /**
     * Reused on every tap. It is cleared and refilled with one URL, matching the Position extra of
     * 0.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public StaffICollectionUseAdapter(Context context) {
        super(context);
        // Assigns the context field inherited from BaseCommonAdapter, which the click handlers
        // later pass to the Intent and use to start the activity.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Uses the same row layout as the recovery list, so the two lists look alike and differ
        // only in the 使用 labels. Recycled rows are reused, so each field is set on every call.
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.item_list_stafficrecovery, position);
        TextView name = viewHolder.getView(R.id.item_stafficrecovery_tv_user);
        TextView time = viewHolder.getView(R.id.item_stafficrecovery_tv_time);
        TextView brand = viewHolder.getView(R.id.item_stafficrecovery_tvbrand);
        TextView type = viewHolder.getView(R.id.item_stafficrecovery_tvtype);
        TextView workorder = viewHolder.getView(R.id.item_stafficrecovery_tvworkorder);
        TextView number = viewHolder.getView(R.id.item_stafficrecovery_tvnumber);
        TextView recoverycount = viewHolder.getView(R.id.item_stafficrecovery_tv_recoverycount);
        ImageView image = viewHolder.getView(R.id.item_stafficrecovery_iv_user);
        // With typeInt 2, name, brand, model, code and image come from getAccessoryProduct() and
        // the quantity from getProductCount(). For example, productCount 3 shows 使用数量：3. Other
        // typeInt values use getAccessory() and getAccessoryCount().
        if (list.get(position).getTypeInt() == 2) {
            name.setText(list.get(position).getAccessoryProduct().getName());
            time.setText("使用时间：" + list.get(position).getCreateTime());
            workorder.setText("工单编号：" + list.get(position).getWorkOrderNumber());
            brand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
            type.setText("型号：" + list.get(position).getAccessoryProduct().getType());
            number.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
            recoverycount.setText("使用数量：" + list.get(position).getProductCount());
            HttpRequestUtils.loadImage(image, list.get(position).getAccessoryProduct().getImgUrl());
            // The listener captures the final position and is set anew on each bind, so it follows
            // the row's current record.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty image URL shows the 暂无图片 toast and returns before any Intent
                    // is built.
                    if (TextUtils.isEmpty(list.get(position).getAccessoryProduct().getImgUrl())) {
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    // Clearing before adding keeps exactly one URL in the list.
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getAccessoryProduct().getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    // Position 0 selects the only entry in the URL list.
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            });
        } else {
            // The accessory branch fills the same views from getAccessory() and reports
            // getAccessoryCount() as the used quantity.
            name.setText(list.get(position).getAccessory().getName());
            time.setText("使用时间：" + list.get(position).getCreateTime());
            workorder.setText("工单编号：" + list.get(position).getWorkOrderNumber());
            brand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            type.setText("型号：" + list.get(position).getAccessory().getType());
            number.setText("编码：" + list.get(position).getAccessory().getCode());
            recoverycount.setText("使用数量：" + list.get(position).getAccessoryCount());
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
        // The filled row view is handed back to the list.
        return viewHolder.getConvertView();
    }
}
