/*
 * Adapts product entries for a chooser that also shows stock count, in two row kinds. Entries with
 * type code 3 get a detail row with a visible radio button, name, code, brand, model, stock count
 * and a tappable image; all other entries get a group header with the name. setData puts the list
 * in both the base adapter and this class's own field, which the row-type and binding methods
 * read. Tapping an image opens PhotoDetailActivity on that one URL, or shows a toast when the
 * entry has none.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.PhotoDetailActivity;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductCategoryNumAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    /**
     * Replaced by setData; getItemViewType and getView index into it, so positions must stay
     * within that list.
     */
    private List<ProductNewBean.ResultValueBean.Bean> list = new ArrayList<ProductNewBean.ResultValueBean.Bean>();
    /**
     * Shared by all image clicks: cleared and refilled with a single URL per tap.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public ChooseProductCategoryNumAdapter(Context context) {
        super(context);
        // No context field is declared here, so this assigns the one inherited from
        // BaseCommonAdapter, which the click handler uses to start the activity.
        this.context = context;
    }

    /**
     * Type code 3 maps to view type 0 (detail row); any other code, such as 1, maps to 1 (header).
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getTypeInt() == 3) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Must equal the number of values getItemViewType can return, so the list recycles views only
     * within the same kind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (getItemViewType(position) == 0) {
            holder = ViewHolder.get(convertView, parent, R.layout.choose_product_type_item, position);
            TextView name = holder.getView(R.id.tv_productName);
            TextView code = holder.getView(R.id.tv_productCode);
            TextView brand = holder.getView(R.id.tv_productBrand);
            TextView type = holder.getView(R.id.tv_productType);
            TextView holdinCount = holder.getView(R.id.tv_holdinCount);
            ImageView productImage = holder.getView(R.id.iv_product);
            RadioButton radioButton = holder.getView(R.id.rb_choose);
            // Made visible on every bind, so the radio shows whatever state the recycled view was
            // left in.
            radioButton.setVisibility(View.VISIBLE);
            radioButton.setChecked(list.get(position).isChecked());
            name.setText(list.get(position).getName());
            code.setText("编码：" + list.get(position).getCode());
            brand.setText("品牌：" + list.get(position).getBrand());
            type.setText("型号：" + list.get(position).getType());
            // Stock count is appended as given; a null count would print as "null".
            holdinCount.setText("库存数量：" + list.get(position).getHoldenCount());
            //加载图片
            HttpRequestUtils.displayImage(productImage, list.get(position).getImgUrl());

            // Set anew on every bind, so the captured position matches the entry this recycled row
            // currently shows.
            productImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(list.get(position).getImgUrl())) {
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    // Index 0 selects the only URL in the list.
                    intent.putExtra("Position", 0);
                    context.startActivity(intent);
                }
            });

        } else {
            holder = ViewHolder.get(convertView, parent, R.layout.product_list_group_item_new, position);
            TextView categoryName = holder.getView(R.id.productCategoryName);
            categoryName.setText(list.get(position).getName());

        }
        return holder.getConvertView();
    }

    @Override
    public void setData(List<ProductNewBean.ResultValueBean.Bean> listByNet) {
        // Both the base adapter and this field now reference the same list object.
        super.setData(listByNet);
        this.list = listByNet;
    }

}
