/*
 * Shows one row per accessory receive or return record, giving name, brand, model, code, count, a
 * timestamp and a coloured status badge. The time label depends on operationType, which starts at
 * 1001 and can be changed through setOperationType. Rows read that value only when they are bound,
 * so it should be set before the list is drawn, or the adapter refreshed afterwards.
 */
package com.selnerio.esh.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.AccessoryUsedResult;

import java.text.SimpleDateFormat;
import java.util.List;
import com.selnerio.esh.R;

public class AccessoryGetReturnAdpter extends BaseCommonAdapter<AccessoryUsedResult.ResultValueEntity> {
    private Context context;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<AccessoryUsedResult.ResultValueEntity> items;
    /**
     * 1001 selects the receive-time label; any other value selects the return-time label.
     */
    private int operationType = 1001;
    public AccessoryGetReturnAdpter(Context context, List<AccessoryUsedResult.ResultValueEntity> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.adapter_accessory_get_return, position);
        TextView accessoryTitle = (TextView) viewHolder.getView(R.id.tv_beijian_name);
        TextView accessoryTime = (TextView) viewHolder.getView(R.id.tv_get_time);
        TextView accessoryCount = (TextView) viewHolder.getView(R.id.tv_beijian_num);
        TextView accessoryCode = (TextView) viewHolder.getView(R.id.tv_code);
        TextView accessoryBrand = (TextView) viewHolder.getView(R.id.tv_brand);
        TextView accessoryType = (TextView) viewHolder.getView(R.id.tv_type);
        TextView accessoryStatus = (TextView) viewHolder.getView(R.id.tv_accessory_status);
        // The status view's background must be a GradientDrawable or this cast throws; setColor
        // changes only its fill.
        GradientDrawable myGrad2 = (GradientDrawable) accessoryStatus.getBackground();
        // Types 0 and 1 both show the good label on green, and type 2 shows the scrap label on
        // amber; any other value leaves both the text and the colour unchanged.
        if (items.get(position).getAccessoryType() == 1 ||
                items.get(position).getAccessoryType() == 0) {
            myGrad2.setColor(Color.parseColor("#FF2DB793"));
            accessoryStatus.setText("良品");
        } else if (items.get(position).getAccessoryType() == 2) {
            accessoryStatus.setText("废品");
            myGrad2.setColor(Color.parseColor("#FFEFB76D"));
        }
        accessoryTitle.setText(items.get(position).getAccessory().getName());
        accessoryBrand.setText("品牌：" + items.get(position).getAccessory().getBrand());
        accessoryType.setText("型号：" + items.get(position).getAccessory().getType());
        // Only the code line reads from the inherited list, while the other fields read from
        // items, so both must hold the same records at every position.
        accessoryCode.setText("编码：" + list.get(position).getAccessory().getCode());
        // For example, after setOperationType(1002) every row gets the return-time label; the time
        // string is shown exactly as the record returns it.
        if (operationType == 1001) {
            accessoryTime.setText("领料时间：" + items.get(position).getCreateTime());
        } else {
            accessoryTime.setText("退料时间：" + items.get(position).getCreateTime());
        }
        accessoryCount.setText("数量：" + items.get(position).getAccessoryCount() + "件");
        return viewHolder.getConvertView();
    }
}
