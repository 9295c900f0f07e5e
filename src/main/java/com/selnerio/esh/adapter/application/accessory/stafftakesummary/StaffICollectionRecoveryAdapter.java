/*
 * Turns staff accessory recovery records into list rows that show name, recovery time, work order
 * number, brand, model, code and recovered quantity, plus a thumbnail that opens
 * PhotoDetailActivity when tapped. getView reads one record from the inherited list and picks one
 * of two nested objects by the record's type value. All of a row's fields come from the object it
 * picks. One URL list field is shared by every row's click handler and is rewritten on each tap.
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
import com.selnerio.esh.domain.application.accessory.stafftakesummary.StaffCollectionRecoveryBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class StaffICollectionRecoveryAdapter extends BaseCommonAdapter<StaffCollectionRecoveryBean.ResultValueBean.Bean> {
    /**
     * Shared by all rows. Each tap clears it and adds one URL, so the viewer always gets a
     * one-element list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public StaffICollectionRecoveryAdapter(Context context) {
        super(context);
        // Sets the context field inherited from BaseCommonAdapter. The click handlers below use it
        // to start the photo activity.
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is passed in so a recycled row can be reused. Because of that, every text
        // and listener below is set again on each call rather than once per view.
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.item_list_stafficrecovery, position);
        TextView name = viewHolder.getView(R.id.item_stafficrecovery_tv_user);
        TextView time = viewHolder.getView(R.id.item_stafficrecovery_tv_time);
        TextView brand = viewHolder.getView(R.id.item_stafficrecovery_tvbrand);
        TextView type = viewHolder.getView(R.id.item_stafficrecovery_tvtype);
        TextView workorder = viewHolder.getView(R.id.item_stafficrecovery_tvworkorder);
        TextView number = viewHolder.getView(R.id.item_stafficrecovery_tvnumber);
        TextView recoverycount = viewHolder.getView(R.id.item_stafficrecovery_tv_recoverycount);
        ImageView image = viewHolder.getView(R.id.item_stafficrecovery_iv_user);
        // A typeInt of 2 reads from getAccessoryProduct() with the count from getProductCount().
        // Any other value, such as 0 or 1, reads getAccessory() and getAccessoryCount(). For
        // example, typeInt 2 with productCount 5 shows 回收数量：5, with name, brand, model and code
        // all taken from the product object.
        if (list.get(position).getTypeInt() == 2) {
            name.setText(list.get(position).getAccessoryProduct().getName());
            time.setText("回收时间：" + list.get(position).getCreateTime());
            workorder.setText("工单编号：" + list.get(position).getWorkOrderNumber());
            brand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
            type.setText("型号：" + list.get(position).getAccessoryProduct().getType());
            number.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
            recoverycount.setText("回收数量：" + list.get(position).getProductCount());
            HttpRequestUtils.loadImage(image, list.get(position).getAccessoryProduct().getImgUrl());
            // position is final so the anonymous listener can capture it. Since a new listener
            // replaces the old one on every bind, a recycled row's tap always refers to the record
            // it currently shows.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty is true for both null and "". Either way the user sees the
                    // 暂无图片 toast and no activity is started.
                    if (TextUtils.isEmpty(list.get(position).getAccessoryProduct().getImgUrl())) {
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    // Clearing before adding keeps the list at exactly one entry however many rows
                    // have been tapped before.
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getAccessoryProduct().getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    // Index 0 points at the single URL just added.
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            });
        } else {
            // Same fields filled from the accessory object. The only other difference from the
            // branch above is the count getter.
            name.setText(list.get(position).getAccessory().getName());
            time.setText("回收时间：" + list.get(position).getCreateTime());
            workorder.setText("工单编号：" + list.get(position).getWorkOrderNumber());
            brand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            type.setText("型号：" + list.get(position).getAccessory().getType());
            number.setText("编码：" + list.get(position).getAccessory().getCode());
            recoverycount.setText("回收数量：" + list.get(position).getAccessoryCount());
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
        // The row view held by the ViewHolder, now filled for this position.
        return viewHolder.getConvertView();
    }
}
