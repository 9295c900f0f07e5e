/*
 * Shows an organization's inventory as rows. Each bean is treated as a product when getTypeInt()
 * is 2 and as an accessory otherwise, and the matching nested object and count fill name, brand,
 * model, code, stock count, lower limit and photo. mode controls whether the status and
 * lower-limit labels are shown, but the low-stock check runs afterwards and has the final say over
 * the status label. Tapping the photo opens PhotoDetailActivity with a one-image list, or shows a
 * toast when there is no image URL. One imageUrls list is shared by all rows.
 */
package com.selnerio.esh.adapter.application.accessory.companyinventory;

import android.content.Context;
import android.content.Intent;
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
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;

public class OrganizeInventoryAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {

    /**
     * Only the value 1 is tested; any other value hides the status and lower-limit labels.
     */
    private int mode;
    public OrganizeInventoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent,
                R.layout.organize_inventory_adapter, position);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_stockStatus = holder.getView(R.id.tv_stockStatus);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_code = holder.getView(R.id.tv_code);
        TextView tv_stockCount = holder.getView(R.id.tv_stockCount);
        TextView tv_lowerLimit = holder.getView(R.id.tv_lowerLimit);
        ImageView iv_photo = (ImageView)holder.getView(R.id.iv_photo);
        TextView tv_brand = holder.getView(R.id.tv_brand);
        // Type 2 reads getProduct() and getProductCount(); every other type reads getAccessory()
        // and getAccessoryCount().
        if(list.get(position).getTypeInt() == 2){//产品
            tv_name.setText(list.get(position).getProduct().getName());
            if(mode == 1){
                tv_stockStatus.setVisibility(View.VISIBLE);
                tv_lowerLimit.setVisibility(View.VISIBLE);
            }else{
                tv_stockStatus.setVisibility(View.GONE);
                tv_lowerLimit.setVisibility(View.GONE);
            }
            // The cast requires tv_stockStatus's background in the layout to be a
            // GradientDrawable, otherwise getView throws ClassCastException.
            GradientDrawable gradientDrawable = (GradientDrawable)tv_stockStatus.getBackground();
            // This runs after the mode check, so it decides the status label's visibility in the
            // end. A count strictly below the lower limit shows the red "out of stock" label with
            // a 2-pixel red border, whatever the mode. For example, count 3 with limit 5 shows it;
            // count 5 with limit 5 hides it, even in mode 1.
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
            // The image is requested with the product URL whether or not that URL is empty.
            HttpRequestUtils.loadImage(iv_photo, list.get(position).getProduct().getImgUrl());

            // The listener is replaced on every getView and captures this call's position, so it
            // always reads the current bean at that index.
            iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty is true for both null and "", so both cases show the "no
                    // image" toast instead of opening the viewer.
                    if(TextUtils.isEmpty(list.get(position).getProduct().getImgUrl())){
                        CommonUtil.showAppToast("暂无图片");
                    }else{
                        // The shared list is cleared first, so it never holds more than the one
                        // tapped URL; Position 0 makes the viewer open on that image.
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
            // Same visibility rule as the product branch.
            if(mode == 1) {
                tv_stockStatus.setVisibility(View.VISIBLE);
                tv_lowerLimit.setVisibility(View.VISIBLE);
            }else{
                tv_stockStatus.setVisibility(View.GONE);
                tv_lowerLimit.setVisibility(View.GONE);
            }
            GradientDrawable gradientDrawable = (GradientDrawable)tv_stockStatus.getBackground();
            // Same strict less-than check, compared against the accessory count.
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

            // The image is requested with the accessory URL, whether or not it is empty.
            HttpRequestUtils.loadImage(iv_photo, list.get(position).getAccessory().getImgUrl());

            // Same photo-tap handling as for products, using the accessory's image URL.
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
     * Read only in getView, so call notifyDataSetChanged afterwards to redraw the rows already
     * shown.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
    /**
     * A single instance reused by every photo tap in every row; its contents are replaced on each
     * tap.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
}
