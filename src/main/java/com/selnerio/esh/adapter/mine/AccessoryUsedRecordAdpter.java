/*
 * Lists accessory usage records with name, brand, model, code, count, work-order number and use
 * time, using the same row layout and view IDs as the recycling-record list. Every row's status
 * badge is fixed to the green good state, whatever type the record carries.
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

//使用记录
public class AccessoryUsedRecordAdpter extends BaseCommonAdapter<AccessoryUsedResult.ResultValueEntity> {
    private Context context;
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private List<AccessoryUsedResult.ResultValueEntity> items;
    private int operationType = 1001;

    public AccessoryUsedRecordAdpter(Context context, List<AccessoryUsedResult.ResultValueEntity> items) {
        super(context, items);
        this.context = context;
        this.items = items;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.adapter_accessory_record, position);
        TextView accessoryTitle = (TextView) viewHolder.getView(R.id.tv_accessory_name);
        TextView accessoryBrand = (TextView) viewHolder.getView(R.id.tv_brand);
        TextView accessoryType = (TextView) viewHolder.getView(R.id.tv_type);
        TextView accessoryTaskNo = (TextView) viewHolder.getView(R.id.tv_worker_order_no);
        TextView accessoryTime = (TextView) viewHolder.getView(R.id.tv_use_time);
        TextView accessoryCode = (TextView) viewHolder.getView(R.id.tv_code);
        TextView accessoryCount = (TextView) viewHolder.getView(R.id.tv_beijian_num);
        TextView accessoryStatus = (TextView) viewHolder.getView(R.id.tv_accessory_status);
        // This needs a GradientDrawable background. The green fill and the good label are applied
        // unconditionally, so no row here ever shows the scrap state.
        GradientDrawable myGrad2 = (GradientDrawable) accessoryStatus.getBackground();

        myGrad2.setColor(Color.parseColor("#FF2DB793"));
        accessoryStatus.setText("良品");

        accessoryTitle.setText(items.get(position).getAccessory().getName());
        accessoryBrand.setText("品牌：" + items.get(position).getAccessory().getBrand());
        accessoryType.setText("型号：" + items.get(position).getAccessory().getType());
        // The code comes from the inherited list and the other fields from items, so both must be
        // indexed the same way.
        accessoryCode.setText("编码：" + list.get(position).getAccessory().getCode());
        accessoryTime.setText("使用时间：" + items.get(position).getCreateTime());
        // The count is concatenated straight from the record; for example, 5 renders as the
        // quantity label, then 5, then the pieces suffix.
        accessoryCount.setText("数量：" + items.get(position).getAccessoryCount() + "件");
        accessoryTaskNo.setText("工单编号：" + items.get(position).getWorkOrderNumber());
        return viewHolder.getConvertView();
    }
}
