/*
 * Binds accessory take or return records to staff_getreturn_item rows: name, code, brand, model,
 * quantity with a unit suffix, a status badge and a timestamp. The timestamp's label depends on
 * operateType, which the owner sets through setOperateType. The badge text and fill color depend
 * on each record's accessory type.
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

public class ProductGetReturnAdpter extends BaseCommonAdapter<ProductUsedResult.ResultValueEntity> {
    /**
     * 1001 selects the take-time label for the time line, and any other value selects the
     * return-time label. The default is 1001, so a list shown without calling the setter labels
     * its rows as takes.
     */
    private int operateType = 1001;

    public ProductGetReturnAdpter(Context context, List<ProductUsedResult.ResultValueEntity> list) {
        super(context, list);
    }

    /**
     * Only views bound after this call pick up the new label. Rows already on screen keep their
     * old text until they are bound again.
     */
    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(convertView, parent, R.layout.staff_getreturn_item, position);
        TextView tv_product_name = (TextView) viewHolder.findView(R.id.tv_accessory_name);
        TextView tv_getreturan_time = (TextView) viewHolder.findView(R.id.tv_getreturan_time);
        TextView tv_count = (TextView) viewHolder.findView(R.id.tv_product_count);
        TextView tv_code = (TextView) viewHolder.findView(R.id.tv_code);
        TextView tv_brand = (TextView) viewHolder.findView(R.id.tv_brand);
        TextView tv_type = (TextView) viewHolder.findView(R.id.tv_type);
        TextView tv_product_status = (TextView) viewHolder.findView(R.id.tv_product_status);
        // The status view's background must be a GradientDrawable or this cast throws. Its fill
        // color is changed in place rather than replaced.
        GradientDrawable gradientDrawable = (GradientDrawable) tv_product_status.getBackground();
        // Accessory types 0 and 1 both show the good-item label on the first color. Type 2 shows
        // the scrap label on the second color.
        if (list.get(position).getAccessoryType() == 1 || list.get(position).getAccessoryType() == 0) {
            gradientDrawable.setColor(Color.parseColor("#FF2DB793"));
            tv_product_status.setText("良品");
        } else if (list.get(position).getAccessoryType() == 2) {
            tv_product_status.setText("废品");
            gradientDrawable.setColor(Color.parseColor("#FFEFB76D"));
        }
        tv_product_name.setText(list.get(position).getAccessoryProduct().getName());
        tv_code.setText("编码：" + list.get(position).getAccessoryProduct().getCode());
        tv_brand.setText("品牌：" + list.get(position).getAccessoryProduct().getBrand());
        tv_type.setText("型号：" + list.get(position).getAccessoryProduct().getType());
        // Example: after setOperateType(1002), every row bound from then on shows the same
        // createTime under the return-time label.
        if (operateType == 1001) {
            tv_getreturan_time.setText("领料时间：" + list.get(position).getCreateTime());
        } else {
            tv_getreturan_time.setText("退料时间：" + list.get(position).getCreateTime());
        }

        // Printed as label, getProductCount(), then the unit. A count of 3 shows the number 3
        // between the two.
        tv_count.setText("数量：" + list.get(position).getProductCount() + "件");

        return viewHolder.getConvertView();
    }
}
