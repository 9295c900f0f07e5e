/*
 * Binds accessory usage records to the same recycle_record_item layout as the recovery list: name,
 * code, brand, model, usage time, quantity and work order number. The status badge is fixed rather
 * than read from the record.
 */
package com.selnerio.esh.adapter.application.accessory.stafftakesummary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.ProductUsedResult;

import java.util.List;

public class ProductUsedRecordAdpter extends BaseCommonAdapter<ProductUsedResult.ResultValueEntity> {
    public ProductUsedRecordAdpter(Context context, List<ProductUsedResult.ResultValueEntity> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.recycle_record_item, position);
        TextView tv_product_name = (TextView) viewHolder.findView(R.id.tv_product_name);
        TextView tv_brand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tv_type = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tv_work_number = (TextView) viewHolder.findView(R.id.tv_work_number);
        TextView tv_time = (TextView) viewHolder.findView(R.id.tv_time);
        TextView tv_count = (TextView) viewHolder.findView(R.id.tv_product_count);
        TextView tv_code = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tv_product_status = (TextView) viewHolder.findView(R.id.tv_product_status);

        // Every row gets the good-item label and first color whatever getAccessoryType() returns.
        // The cast requires the status view's background to be a GradientDrawable, whose fill is
        // altered in place.
        GradientDrawable gradientDrawable = (GradientDrawable) tv_product_status.getBackground();
        gradientDrawable.setColor(Color.parseColor("#FF2DB793"));
        tv_product_status.setText("良品");

        tv_product_name.setText(list.get(position).getAccessoryProduct().getName());
        tv_code.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
        tv_brand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
        tv_type.setText("型号：" + list.get(position).getAccessoryProduct().getType());
        // Reads the same createTime field as the recovery list, but shows it under the usage-time
        // label.
        tv_time.setText("使用时间：" + list.get(position).getCreateTime());
        // Printed as label, getProductCount(), then the unit suffix.
        tv_count.setText("数量：" + list.get(position).getProductCount() + "件");
        tv_work_number.setText("工单编号：" + list.get(position).getWorkOrderNumber());

        return viewHolder.getConvertView();
    }
}
