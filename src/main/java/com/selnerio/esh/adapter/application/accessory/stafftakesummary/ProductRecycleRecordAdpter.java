/*
 * Binds accessory recovery records to recycle_record_item rows: name, code, brand, model, recovery
 * time, quantity, work order number and a status badge chosen from the record's accessory type.
 * Type 0 falls into the scrap branch here, while the take/return list shows it as good.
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

public class ProductRecycleRecordAdpter extends BaseCommonAdapter<ProductUsedResult.ResultValueEntity> {
    public ProductRecycleRecordAdpter(Context context, List<ProductUsedResult.ResultValueEntity> list) {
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
        TextView tv_code = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tv_count = (TextView) viewHolder.findView(R.id.tv_product_count);
        TextView tv_product_status = (TextView) viewHolder.findView(R.id.tv_product_status);

        // The status view's background must be a GradientDrawable for this cast. Its fill is
        // changed in place.
        GradientDrawable gradientDrawable = (GradientDrawable) tv_product_status.getBackground();
        // Only type 1 gets the good-item label and first color. Type 2 and any other value, such
        // as 0 or 3, get the scrap label and second color, so the badge is set on every bind.
        if (list.get(position).getAccessoryType() == 1) {
            gradientDrawable.setColor(Color.parseColor("#FF2DB793"));
            tv_product_status.setText("良品");
        } else if (list.get(position).getAccessoryType() == 2) {
            tv_product_status.setText("废品");
            gradientDrawable.setColor(Color.parseColor("#FFEFB76D"));
        } else {
            tv_product_status.setText("废品");
            gradientDrawable.setColor(Color.parseColor("#FFEFB76D"));
        }

        tv_product_name.setText(list.get(position).getAccessoryProduct().getName());
        tv_code.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
        tv_brand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
        tv_type.setText("型号：" + list.get(position).getAccessoryProduct().getType());
        // Shows createTime under the recovery-time label. The used-record list shares this layout
        // but uses a different time label and a fixed badge.
        tv_time.setText("回收时间：" + list.get(position).getCreateTime());
        tv_count.setText("数量：" + list.get(position).getProductCount() + "件");
        // The work order number comes straight from the record, after a label prefix.
        tv_work_number.setText("工单编号：" + list.get(position).getWorkOrderNumber());
        return viewHolder.getConvertView();
    }
}
