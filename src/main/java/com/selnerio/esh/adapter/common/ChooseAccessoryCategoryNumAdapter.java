/*
 * Adapts a list of accessory entries for a chooser list with two row kinds. Entries whose type
 * code is 3 get a detail row with a radio button, name, code, brand, model, stock count and a
 * tappable image; all other entries get a group header showing only the name. setData stores the
 * list both in the base adapter and in this class's own field, which getItemViewType and getView
 * read. It then rebuilds checkedMap from each entry's checked flag. Tapping an image opens
 * PhotoDetailActivity with that one URL, or shows a toast when the entry has no image.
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
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAccessoryCategoryNumAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    /**
     * Replaced by setData; getItemViewType and getView index into it, so every position they
     * receive must lie within the list last passed there.
     */
    private List<AccessoryItemDetail> list = new ArrayList<AccessoryItemDetail>();

    /**
     * Position-to-flag map filled by initViewMap; its keys are indices into the list last given to
     * setData.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public boolean multiSelect = false;

    private Context context;

    /**
     * Shared by every image click: it is cleared and refilled with one URL before being passed as
     * the ImageUrlList extra.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    public ChooseAccessoryCategoryNumAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Type code 3 maps to view type 0 (the detail row); any other code, for example 1 or 2, maps
     * to 1 (the group header).
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getTypeInt() == 3 ){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Must equal the number of distinct values getItemViewType returns, so the list only hands
     * getView a recycled view of the matching kind.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (getItemViewType(position) == 0) {
            holder = ViewHolder.get(convertView, parent, R.layout.yc_stock_material_choose_item, position);
            TextView name = holder.getView(R.id.tv_productName);
            TextView code = holder.getView(R.id.tv_productCode);
            TextView brand = holder.getView(R.id.tv_productBrand);
            TextView type = holder.getView(R.id.tv_productType);
            TextView holdinCount = holder.getView(R.id.tv_holdinCount);
            ImageView materialImage = holder.getView(R.id.iv_product);
            RadioButton radioButton = holder.getView(R.id.rb_choose);
            // Read from the entry on every bind, so a recycled row never keeps the previous
            // entry's selection.
            radioButton.setChecked(list.get(position).isChecked());
            name.setText(list.get(position).getName());
            code.setText("编码：" + list.get(position).getCode());
            brand.setText("品牌：" + list.get(position).getBrand());
            type.setText("型号：" + list.get(position).getType());
            holdinCount.setText("库存数量：" + list.get(position).getHoldenCount());
            //加载图片
            HttpRequestUtils.loadImage(context, materialImage, list.get(position).getImgUrl());

            // A new listener is set on each bind, so the captured position always matches the
            // entry this recycled row currently shows.
            materialImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(list.get(position).getImgUrl())){
                        CommonUtil.showAppToast("暂无图片");
                        return;
                    }
                    imageUrls.clear();
                    imageUrls.add(list.get(position).getImgUrl());
                    Intent intent = new Intent(context, PhotoDetailActivity.class);
                    intent.putExtra("ImageUrlList", imageUrls);
                    // Position 0 points at the only URL in the list.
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

    /**
     * Rebuilds checkedMap by index from each entry's checked flag. Unchecked entries map to false,
     * and a checked entry maps to true only when multiSelect is false.
     */
    public void initViewMap(List<AccessoryItemDetail> resultBeans) {
        Boolean has = false;
        for (int i = 0; i < resultBeans.size(); i++) {
            if (resultBeans.get(i).isChecked()) {
                if (multiSelect) {
                    this.checkedMap.put(i, has);
                } else {
                    this.checkedMap.put(i, true);
                }
            } else {
                this.checkedMap.put(i, has);
            }
        }
    }

    @Override
    public void setData(List<AccessoryItemDetail> listByNet) {
        // After this call the base adapter and this class hold references to the same list object.
        super.setData(listByNet);
        this.list = listByNet;
        initViewMap(listByNet);
    }
}
