/*
 * Lists accessory recycling records, each row giving name, brand, model, code, count, work-order
 * number, recycle time and a status badge. The list given to the constructor is passed to the base
 * class and also kept in items, and every bind rebuilds the row from the record at that position.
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

//回收记录
public class AccessoryRecycleRecordAdpter extends BaseCommonAdapter<AccessoryUsedResult.ResultValueEntity> {
    private Context context;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<AccessoryUsedResult.ResultValueEntity> items;
    private int operationType = 1001;

    public AccessoryRecycleRecordAdpter(Context context, List<AccessoryUsedResult.ResultValueEntity> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This layout ID is shared with the usage-record adapter, so both adapters fill the same
        // set of view IDs.
        final ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.adapter_accessory_record, position);
        TextView accessoryTitle = (TextView) viewHolder.getView(R.id.tv_accessory_name);
        TextView accessoryBrand = (TextView) viewHolder.getView(R.id.tv_brand);
        TextView accessoryType = (TextView) viewHolder.getView(R.id.tv_type);
        TextView accessoryTaskNo = (TextView) viewHolder.getView(R.id.tv_worker_order_no);
        TextView accessoryTime = (TextView) viewHolder.getView(R.id.tv_use_time);
        TextView accessoryCode = (TextView) viewHolder.getView(R.id.tv_code);
        TextView accessoryCount = (TextView) viewHolder.getView(R.id.tv_beijian_num);
        TextView accessoryStatus = (TextView) viewHolder.getView(R.id.tv_accessory_status);
        // The cast requires the status view's background to be a GradientDrawable, and its fill
        // colour is set on every bind.
        GradientDrawable myGrad2 = (GradientDrawable) accessoryStatus.getBackground();
        // Only type 1 gives the green good badge; type 2 and every other value, including 0, give
        // the amber scrap badge, so each row always gets both a text and a colour. Example: a
        // record with type 0 shows as scrap here, but the receive/return list shows it as good.
        if (items.get(position).getAccessoryType() == 1) {
            myGrad2.setColor(Color.parseColor("#FF2DB793"));
            accessoryStatus.setText("良品");
        } else if (items.get(position).getAccessoryType() == 2) {
            accessoryStatus.setText("废品");
            myGrad2.setColor(Color.parseColor("#FFEFB76D"));
        } else {
            accessoryStatus.setText("废品");
            myGrad2.setColor(Color.parseColor("#FFEFB76D"));
        }

        accessoryTitle.setText(items.get(position).getAccessory().getName());
        accessoryBrand.setText("品牌：" + items.get(position).getAccessory().getBrand());
        accessoryType.setText("型号：" + items.get(position).getAccessory().getType());
        // The code is read through the inherited list and the other fields through items, so the
        // two must line up by position.
        accessoryCode.setText("编码：" + list.get(position).getAccessory().getCode());
        accessoryTime.setText("回收时间：" + items.get(position).getCreateTime());
        accessoryCount.setText("数量：" + items.get(position).getAccessoryCount() + "件");
        // The work-order number is concatenated as returned, so a null value shows as the text
        // "null".
        accessoryTaskNo.setText("工单编号：" + items.get(position).getWorkOrderNumber());
        return viewHolder.getConvertView();
    }
}
