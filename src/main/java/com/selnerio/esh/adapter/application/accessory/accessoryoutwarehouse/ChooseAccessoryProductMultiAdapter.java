package com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.view.form.AddAndSubView;

import java.util.List;

/**
 * A level of a warehouse's stock tree: categories to open, and accessories (typeInt 3) with the
 * stock held, ticked when chosen. A ticked line takes its count here (at least 1), since the forms
 * that open this picker show the count read-only and post it.
 */
public class ChooseAccessoryProductMultiAdapter extends BaseCommonAdapter<OrganizeInventoryBean.ResultValueBean.Bean> {

    public ChooseAccessoryProductMultiAdapter(Context context) {
        super(context);
    }

    /**
     * Takes a new level; the ticks are the rows' own checked flags.
     */
    public void initViewMap(List<OrganizeInventoryBean.ResultValueBean.Bean> list) {
        setData(list);
    }

    protected boolean isGoods(OrganizeInventoryBean.ResultValueBean.Bean item) {
        return item.getTypeInt() == 3;
    }

    protected OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean getGoods(OrganizeInventoryBean.ResultValueBean.Bean item) {
        return item.getAccessory();
    }

    protected int getStock(OrganizeInventoryBean.ResultValueBean.Bean item) {
        return item.getAccessoryCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_in_storage_type, position);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_check = holder.getView(R.id.iv_check);
        LinearLayout number_add_sub = holder.getView(R.id.number_add_sub);
        final OrganizeInventoryBean.ResultValueBean.Bean item = list.get(position);
        number_add_sub.removeAllViews();
        if (isGoods(item) && getGoods(item) != null) {
            tv_name.setText(getGoods(item).getName() + "（" + getGoods(item).getCode() + "）  库存：" + getStock(item));
            iv_check.setVisibility(View.VISIBLE);
            iv_check.setImageResource(item.isChecked() ? R.mipmap.choose_pay_type_checked : R.mipmap.choose_pay_type_unchecked);
            if (item.isChecked()) {
                item.setCount(Math.max(item.getCount(), 1));
                AddAndSubView addAndSubView = new AddAndSubView(context, item.getCount(), 1);
                addAndSubView.setOnNumChangeListener((view, num) -> item.setCount(num));
                number_add_sub.addView(addAndSubView);
            }
        } else {
            tv_name.setText(item.getName());
            iv_check.setVisibility(View.GONE);
        }
        return holder.getConvertView();
    }
}
