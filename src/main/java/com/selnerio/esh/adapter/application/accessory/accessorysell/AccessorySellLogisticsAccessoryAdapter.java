/*
 * Binds each AccessoryItemDetail to an item_accessory_in_storage_detail row with image, name,
 * code, brand and model, and the count, written x3 for a count of 3. A new list arrives through
 * setData, which stores it through the base class and then hands the adapter's list to the
 * listener, if one is set.
 */
package com.selnerio.esh.adapter.application.accessory.accessorysell;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.utils.HttpRequestUtils;

import java.util.List;

/**
 * The accessories a sale ships: name, code, brand and model, and the count; the listener hears of each
 * new list.
 */
public class AccessorySellLogisticsAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    /**
     * Optional; while it is null, setData only stores the list. Setting it later does not replay a
     * list already given.
     */
    private AddBeijianListener addBeijianListener;

    public AccessorySellLogisticsAccessoryAdapter(Context context) {
        super(context);
    }

    public void setAddBeijianListener(AddBeijianListener addBeijianListener) {
        this.addBeijianListener = addBeijianListener;
    }

    @Override
    public void setData(List<AccessoryItemDetail> list) {
        super.setData(list);
        if (addBeijianListener != null) {
            // Passes this.list as super.setData left it, not the argument; items edited in place
            // reach the listener only at the next setData.
            addBeijianListener.onAddBeijian(this.list);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_accessory_in_storage_detail, position);
        AccessoryItemDetail item = list.get(position);
        // The image url goes to HttpRequestUtils.loadImage together with the row's img view on
        // every bind.
        HttpRequestUtils.loadImage((ImageView) holder.getView(R.id.img), item.getImgUrl());
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
        ((TextView) holder.getView(R.id.tv_code)).setText("编码：" + item.getCode());
        ((TextView) holder.getView(R.id.tv_brand)).setText("品牌：" + item.getBrand() + "  型号：" + item.getType());
        ((TextView) holder.getView(R.id.tv_count)).setText("x" + item.getCount());
        return holder.getConvertView();
    }

    public interface AddBeijianListener {
        void onAddBeijian(List<AccessoryItemDetail> list);
    }
}
