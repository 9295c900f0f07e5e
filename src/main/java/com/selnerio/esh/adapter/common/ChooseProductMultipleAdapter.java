/*
 * Adapts product entries for a multiple-choice product list in two row kinds. Entries with type
 * code 3 get a detail row with a visible radio button, name, code, brand, model and a tappable
 * image; all other entries get a group header with the name. setData stores the list in the base
 * adapter and in this class's own field, which getItemViewType and getView read. Tapping an image
 * opens PhotoDetailActivity on that single URL, or shows a toast when the entry has none.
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

public class ChooseProductMultipleAdapter extends BaseCommonAdapter<ProductNewBean.ResultValueBean.Bean> {
    /**
     * Replaced by setData; positions passed to getItemViewType and getView must be valid indices
     * into that list.
     */
    private List<ProductNewBean.ResultValueBean.Bean> list = new ArrayList<ProductNewBean.ResultValueBean.Bean>();
    /**
     * Reused by every image click: cleared and refilled with one URL before being sent as the
     * ImageUrlList extra.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public ChooseProductMultipleAdapter(Context context) {
        super(context);
        // No context field is declared here, so this assigns the field inherited from
        // BaseCommonAdapter, which the click handler uses.
        this.context = context;
    }

    /**
     * Type code 3 gives view type 0 (detail row); any other code, for example 2, gives 1 (header).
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
     * Must match the two values getItemViewType returns, so recycled views are reused only for
     * rows of the same kind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (getItemViewType(position) == 0) {
            holder = ViewHolder.get(convertView, parent, R.layout.multipleproduct_product_choose_item, position);
            TextView name = holder.getView(R.id.tv_productName);
            TextView code = holder.getView(R.id.tv_productCode);
            TextView brand = holder.getView(R.id.tv_productBrand);
            TextView type = holder.getView(R.id.tv_productType);
            ImageView productImage = holder.getView(R.id.iv_product);
            RadioButton radioButton = holder.getView(R.id.rb_choose);
            // Made visible on every bind, so the radio shows regardless of how a recycled view was
            // left.
            radioButton.setVisibility(View.VISIBLE);
            // Each entry keeps its own checked flag, so several rows can show as ticked at once.
            radioButton.setChecked(list.get(position).isChecked());
            name.setText(list.get(position).getName());
            code.setText("编码：" + list.get(position).getCode());
            brand.setText("品牌：" + list.get(position).getBrand());
            type.setText("型号：" + list.get(position).getType());
            //加载图片
            HttpRequestUtils.displayImage(productImage, list.get(position).getImgUrl());

            // Replaced on every bind, so the captured position refers to the entry this recycled
            // row currently shows.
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
                    // Index 0 selects the only URL placed in the list.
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
        // After this call the base adapter and this field reference the same list object.
        super.setData(listByNet);
        this.list = listByNet;
    }

}
