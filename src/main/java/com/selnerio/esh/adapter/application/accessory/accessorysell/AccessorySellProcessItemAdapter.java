/*
 * Draws the process history of an accessory sale as a vertical timeline, one row per process
 * record taken from the list held by BaseCommonAdapter. Row 0 is the newest-looking entry: black
 * text, a connecting line below and no dot. Every later row uses grey text, a dashed line above
 * and a grey dot. setActionText decides, from each record's action code, whether an extra
 * link-style label is shown next to the entry.
 */
package com.selnerio.esh.adapter.application.accessory.accessorysell;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellDetailBean;

/**
 * 配件销售流程记录的适配器
 */

public class AccessorySellProcessItemAdapter extends BaseCommonAdapter<AccessorySellDetailBean.ResultValueBean.ProcessesBean> {

    /**
     * Also stores the context in the inherited field.
     */
    public AccessorySellProcessItemAdapter(Context context) {
        super(context);
        this.context = context;

    }
    /**
     * Only action codes 3 and 4 show a label, reading "view out-storage sheet" and "view delivery
     * sheet". Every other code hides the view with GONE so it takes no space. The isactive
     * argument does not affect the result.
     */
    private void setActionText(int action, boolean isactive, TextView tv_action ) {
        switch (action) {
            case 3:
                tv_action.setText("查看出库单");
                tv_action.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_action.setText("查看发货单");
                tv_action.setVisibility(View.VISIBLE);
                break;

            default:
                tv_action.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent,
                R.layout.fault_item_process, position);

        View view_up = holder.getView(R.id.view_up);
        View view_down = holder.getView(R.id.view_down);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_description = holder.getView(R.id.tv_description);
        TextView tv_point = holder.getView(R.id.tv_point);
        TextView tv_action = holder.getView(R.id.tv_action);
        TextView tv_startdate_time = holder.getView(R.id.tv_startdate_time);
        TextView tv_servicenetwork = holder.getView(R.id.tv_servicenetwork);
        TextView tv_action_check = holder.getView(R.id.tv_action_check);


        // The start-date view is always hidden in this timeline.
        tv_startdate_time.setVisibility(View.GONE);
        // The label goes into tv_action_check; tv_action itself later receives the record's action
        // name.
        setActionText(list.get(position).getAction(), false, tv_action_check);

        // On row 0 the dot is INVISIBLE, not GONE, so its space is kept and the text lines up with
        // the rows below.
        if (position == 0) {
            view_down.setVisibility(View.VISIBLE);
            view_up.setVisibility(View.GONE);
            tv_point.setVisibility(View.INVISIBLE);
        } else {
            view_down.setVisibility(View.GONE);
            view_up.setVisibility(View.VISIBLE);
            tv_point.setVisibility(View.VISIBLE);
            tv_point.setBackgroundColor(Color.parseColor("#cccccc"));
            view_up.setBackgroundResource(R.drawable.line_dashed_vertical);
        }
        // Row 0 text is black and all later rows are grey #999999, applied to time, description,
        // action and service network alike.
        if (position == 0) {
            tv_time.setTextColor(Color.parseColor("#000000"));
            tv_description.setTextColor(Color.parseColor("#000000"));
            tv_action.setTextColor(Color.parseColor("#000000"));
            tv_servicenetwork.setTextColor(Color.parseColor("#000000"));
        } else {
            tv_time.setTextColor(Color.parseColor("#999999"));
            tv_description.setTextColor(Color.parseColor("#999999"));
            tv_action.setTextColor(Color.parseColor("#999999"));
            tv_servicenetwork.setTextColor(Color.parseColor("#999999"));
        }

        tv_time.setText(list.get(position).getHandedTime());
        tv_action.setText(list.get(position).getActionName());

        tv_description.setText(list.get(position).getDescription());
        tv_servicenetwork.setText(list.get(position).getServiceNetworkName());

        return holder.getConvertView();

    }
}
