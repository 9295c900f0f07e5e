/*
 * Rows of stock orders (stock-in, stock-out and transfer lists, and the approval lists of the
 * home screen): number, category, warehouse, creator, date and audit state. The warehouse label
 * follows the mode (1 = stock-out) or the order's Type (2 = stock-out) and, for a transfer (Type 3),
 * the target warehouse is shown too.
 */
package com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;

import java.util.List;

public class AccessoryInStorageAdapter extends BaseCommonAdapter<InStorageListBean.ResultValueBean> {

    /**
     * 0 入库，1 出库
     */
    private int mode;

    public AccessoryInStorageAdapter(Context context, List<InStorageListBean.ResultValueBean> list) {
        super(context, list);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_accessory_in_storage, position);
        TextView tv_code = holder.getView(R.id.tv_code);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_warehouse = holder.getView(R.id.tv_warehouse);
        TextView tv_target_warehouse = holder.getView(R.id.tv_target_warehouse);
        TextView tv_user = holder.getView(R.id.tv_user);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_state = holder.getView(R.id.tv_state);
        InStorageListBean.ResultValueBean bean = list.get(position);
        tv_code.setText(bean.getNumber());
        tv_type.setText(bean.getCategoryName());
        if (bean.getType() == 3) {
            tv_warehouse.setText("调出仓库：" + bean.getWarehouseName());
            tv_target_warehouse.setVisibility(View.VISIBLE);
            tv_target_warehouse.setText("调入仓库：" + bean.getTargetWarehouseName());
        } else {
            tv_warehouse.setText((mode == 1 || bean.getType() == 2 ? "出库仓库：" : "入库仓库：") + bean.getWarehouseName());
            tv_target_warehouse.setVisibility(View.GONE);
        }
        tv_user.setText("制单人：" + bean.getOperatorName());
        tv_date.setText(bean.getCreateTime());
        tv_state.setText(bean.getState() == 2 ? "已审核" : "待审核");
        return holder.getConvertView();
    }
}
