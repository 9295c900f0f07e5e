/*
 * Binds accessory rows for a multiple-choice list, taking each row's tick from the accessory's own
 * checked flag every time the row is drawn. Ticks therefore live on the items themselves, not in
 * the adapter. A caller resets them with initViewMap, sets the chosen ones, and then has the list
 * redrawn.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;

import java.util.List;

/**
 * Accessories a staff member holds, to tick several; each row shows its accessory's own checked
 * flag, and the held count when showCount is set.
 */
public class ChooseUserAccessoryAdapter extends BaseCommonAdapter<AccessoryItemDetail> {

    /**
     * Fixed at construction; when false the held-count line is hidden on every row, though its
     * text is still filled in.
     */
    private boolean showCount;

    public ChooseUserAccessoryAdapter(Context context, List<AccessoryItemDetail> list, boolean showCount) {
        super(context, list);
        this.showCount = showCount;
    }

    /**
     * Unticks every accessory, so the caller can tick the ones chosen before.
     */
    public void initViewMap(List<AccessoryItemDetail> list) {
        // Changes only the flags on the items passed in and does not redraw; the rows show the new
        // state only after the caller triggers a redraw.
        for (AccessoryItemDetail item : list) {
            item.setChecked(false);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_choose_user_accessory, position);
        CheckBox cb_check = holder.getView(R.id.cb_check);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_code = holder.getView(R.id.tv_code);
        TextView tv_brand = holder.getView(R.id.tv_brand);
        TextView tv_count = holder.getView(R.id.tv_count);
        // The tick is read from the item on each bind, so a flag changed elsewhere shows up the
        // next time this row is drawn.
        AccessoryItemDetail item = list.get(position);
        cb_check.setChecked(item.isChecked());
        tv_name.setText(item.getName());
        tv_code.setText("编码：" + item.getCode());
        tv_brand.setText("品牌：" + item.getBrand() + "  型号：" + item.getType());
        tv_count.setText("持有数量：" + item.getHoldenCount());
        // The count text is set even when hidden, so switching showCount needs no other change to
        // the row.
        tv_count.setVisibility(showCount ? View.VISIBLE : View.GONE);
        return holder.getConvertView();
    }
}
