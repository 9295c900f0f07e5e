/*
 * Lists accessory stock items, each row showing name, code, good and scrap counts, brand, model
 * and a photo, with receive and return buttons that open creation screens keyed by the item's ID.
 * The inherited list supplies the visibility flags and IDs, while the items field given to the
 * constructor supplies the displayed values and counts, so the two must hold the same elements in
 * the same order. Tapping the photo opens a viewer with a one-element URL list, or shows a toast
 * when the item has no image.
 */
package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.activity.mine.QuickCreateGetAccessoryActivity;
import com.selnerio.esh.activity.mine.QuickCreateReturnAccessoryActivity;
import com.selnerio.esh.activity.msg.PhotoDetailActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class AccessoryAdpter extends BaseCommonAdapter<AccessoryItemDetail> {
    /**
     * Kept here so the click listeners can start activities from it.
     */
    private Context context;
    /**
     * Shared by every photo click: it is cleared and refilled with a single URL before each
     * launch, so it holds one entry when it is passed on.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();

    public AccessoryAdpter(Context context, List<AccessoryItemDetail> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    /**
     * The same list the constructor hands to the base class; getView and all three listeners index
     * it by row position.
     */
    private List<AccessoryItemDetail> items;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.adapter_accessory_list, position);
        TextView accessoryTitle = (TextView) viewHolder.getView(R.id.tv_beijian_name);
        TextView accessoryCode = (TextView) viewHolder.getView(R.id.tv_code);
        TextView accessoryGoodCount = (TextView) viewHolder.getView(R.id.tv_beijian_num);
        TextView accessoryBadCount = (TextView) viewHolder.getView(R.id.tv_huai_num);
        TextView accessoryReceive = (TextView) viewHolder.getView(R.id.tv_take);
        TextView accessoryReturn = (TextView) viewHolder.getView(R.id.tv_return);
        TextView accessoryBrand = (TextView) viewHolder.getView(R.id.tv_brand);
        TextView accessoryType = (TextView) viewHolder.getView(R.id.tv_type);
        ImageView accessoryPhoto = (ImageView) viewHolder.getView(R.id.img);

        // Each button appears only when the item's receive or return flag is set; GONE also
        // removes it from the layout, so a hidden button takes no space.
        accessoryReceive.setVisibility(list.get(position).isReceive() ? View.VISIBLE : View.GONE);
        accessoryReturn.setVisibility(list.get(position).isReturn() ? View.VISIBLE : View.GONE);
        HttpRequestUtils.loadImage(accessoryPhoto, items.get(position).getImgUrl());
        accessoryTitle.setText(items.get(position).getName());
        accessoryCode.setText("编码：" + items.get(position).getCode());
        accessoryGoodCount.setText("良品：" + items.get(position).getCount() + "件");
        accessoryBadCount.setText("废品：" + items.get(position).getBackCount() + "件");
        accessoryBrand.setText("品牌：" + items.get(position).getBrand());
        accessoryType.setText("型号：" + items.get(position).getType());

        // Listeners are attached on every bind and replace any listener on a recycled view, so
        // each one captures the position of the row currently shown.
        accessoryReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //领料
                Intent intent = new Intent(context, QuickCreateGetAccessoryActivity.class);
                intent.putExtra("accessoryId", list.get(position).getID());
                intent.putExtra("productType", 1);
                context.startActivity(intent);
            }
        });

        accessoryReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退料
                Intent intent = new Intent(context, QuickCreateReturnAccessoryActivity.class);
                // Both buttons send the same accessory ID and productType, but the return screen
                // also receives both counts.
                intent.putExtra("accessoryId", list.get(position).getID());
                intent.putExtra("productType", 1);
                intent.putExtra("goodCount", items.get(position).getCount());
                intent.putExtra("badCount", items.get(position).getBackCount());
                // warehouseType is chosen from the counts: good and scrap both above zero gives 0,
                // only good above zero gives 1, and everything else gives 2. For example, count 3
                // with backCount 0 sends 1, and count 0 with backCount 0 also falls through to 2.
                if (items.get(position).getCount() > 0 && items.get(position).getBackCount() > 0) {
                    intent.putExtra("warehouseType", 0);
                } else if (items.get(position).getCount() > 0) {
                    //退良品
                    intent.putExtra("warehouseType", 1);
                } else {
                    //退废品
                    intent.putExtra("warehouseType", 2);
                }
                context.startActivity(intent);
            }
        });

        accessoryPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty is true for both null and empty strings, so the viewer is only
                // opened when there is a URL to show.
                if (TextUtils.isEmpty(items.get(position).getImgUrl())) {
                    CommonUtil.showAppToast("暂无图片");
                    return;
                }
                imageUrls.clear();
                imageUrls.add(items.get(position).getImgUrl());
                Intent intent = new Intent(context, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                // Position 0 points the viewer at the single URL that was just added.
                intent.putExtra("Position", 0);
                context.startActivity(intent);
            }
        });

        return viewHolder.getConvertView();
    }
}
