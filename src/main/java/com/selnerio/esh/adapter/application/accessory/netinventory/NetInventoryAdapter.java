/*
 * Lists inventory held by service networks, one row per
 * OrganizeInventoryBean.ResultValueBean.Bean, with a thumbnail that opens PhotoDetailActivity when
 * tapped. getView picks its data source by getTypeInt: 2 reads from getProduct and the product
 * counts, and any other value reads from getAccessory and the accessory counts. Both branches fill
 * the same fields and wire the same click behaviour, so a change to one branch usually needs the
 * same change in the other. The shared imageUrls list is rebuilt on each tap before it is put into
 * the Intent.
 */
package com.selnerio.esh.adapter.application.accessory.netinventory;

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

public class NetInventoryAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {

    /**
     * Shared by every row's click handler; each tap clears it and adds one URL, so after a tap it
     * holds only the image of that row.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public NetInventoryAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_net_inventory, position);
        TextView name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_scrap = (TextView) holder.getView(R.id.tv_scrap);
        TextView tv_code = (TextView) holder.getView(R.id.tv_coding);
        TextView tv_brand = (TextView) holder.getView(R.id.tv_brand);
        TextView tv_product_type = (TextView) holder.getView(R.id.tv_type);
        // The network name goes into the view with id tv_code and the good-product count into the
        // view with id tv_count, while the item code goes into tv_coding.
        TextView tv_net_name = (TextView) holder.getView(R.id.tv_code);
        TextView tv_good_product = (TextView) holder.getView(R.id.tv_count);
        ImageView imageView = (ImageView) holder.getView(R.id.img);


        // Type 2 is the product case; every other type falls to the accessory branch, not just one
        // other value.
        if (list.get(position).getTypeInt() == 2) {

            name.setText(list.get(position).getProduct().getName());
            tv_scrap.setText("废品数量：" + list.get(position).getBackProductCount());
            tv_net_name.setText("网点名称：" + list.get(position).getServiceNetworkName());
            tv_brand.setText("品牌：" + list.get(position).getProduct().getBrand());
            tv_product_type.setText("型号：" + list.get(position).getProduct().getType());
            tv_code.setText("编码：" + list.get(position).getProduct().getCode());
            tv_good_product.setText("良品数量：" + list.get(position).getProductCount());


            HttpRequestUtils.loadImage(imageView, list.get(position).getProduct().getImgUrl());

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // An empty or null URL shows a toast instead of opening the viewer, since
                    // TextUtils.isEmpty covers both cases.
                    if (TextUtils.isEmpty(list.get(position).getProduct().getImgUrl())) {
                        CommonUtil.showAppToast("暂无图片");
                    } else {
                        //重新组合图片地址数据
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getProduct().getImgUrl());

                        //跳转到图片查看界面
                        Intent intent = new Intent(context, PhotoDetailActivity.class);
                        // The list holds exactly one URL, so the viewer is told to start at index
                        // 0.
                        intent.putExtra("ImageUrlList", imageUrls);
                        intent.putExtra("Position", 0);
                        context.startActivity(intent);
                    }

                }
            });
        } else {
            // Uses the same layout as the product branch, but every value comes from getAccessory,
            // and the scrap and good counts come from getBackAccessoryCount and getAccessoryCount.
            name.setText(list.get(position).getAccessory().getName());
            tv_scrap.setText("废品数量：" + list.get(position).getBackAccessoryCount());
            tv_net_name.setText("网点名称：" + list.get(position).getServiceNetworkName());
            tv_brand.setText("品牌：" + list.get(position).getAccessory().getBrand());
            tv_product_type.setText("型号：" + list.get(position).getAccessory().getType());
            tv_code.setText("编码：" + list.get(position).getAccessory().getCode());
            tv_good_product.setText("良品数量：" + list.get(position).getAccessoryCount());

            HttpRequestUtils.loadImage(imageView, list.get(position).getAccessory().getImgUrl());

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the accessory URL again at click time, so it reflects the list as it
                    // is when tapped, not as it was when the row was bound.
                    if (TextUtils.isEmpty(list.get(position).getAccessory().getImgUrl())) {
                        CommonUtil.showAppToast("暂无图片");
                    } else {
                        //重新组合图片地址数据
                        imageUrls.clear();
                        imageUrls.add(list.get(position).getAccessory().getImgUrl());

                        //跳转到图片查看界面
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


}
