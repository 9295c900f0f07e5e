/*
 * Lists net entries with a radio button each and keeps a comma-separated string of preselected
 * IDs. The constructor splits that string into selectedIds. When initViewMap is called with the
 * entries, it ticks every entry whose ID is in that list. getView shows each entry's name and
 * reads the entry's own checked flag.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseNetMoreAdapter extends BaseCommonAdapter<NetSettlementChooseNetBean.ResultValueBean> {
    private Context context;

    private List<NetSettlementChooseNetBean.ResultValueBean> netBeans;

    private String netIds;

    private List<String> selectedIds;

    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public ChooseNetMoreAdapter(Context context, List<NetSettlementChooseNetBean.ResultValueBean> resultValue, String netIds) {
        super(context, resultValue);
        this.context = context;
        this.netBeans = resultValue;
        this.netIds = netIds;
        selectedIds = splitIds(this.netIds);
    }

    /**
     * Splits the netIds field, which the constructor sets just before this call; "12,15" gives
     * ["12", "15"]. A null string leaves the result null.
     */
    private List<String> splitIds(String appointIds) {
        List<String> ids = null;
        if (appointIds != null) {
            ids = Arrays.asList(netIds.split(","));
        }
        return ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.yc_store_choose_item, position);
        RadioButton checkBox = holder.getView(R.id.rb_store_choose);
        TextView st_name = holder.getView(R.id.tv_addressStartName);
        holder.getView(R.id.tv_addressStart);
        // The tick comes from the entry object, so whatever sets its checked flag controls what
        // this row shows.
        checkBox.setChecked(netBeans.get(position).isChecked());
        st_name.setText(netBeans.get(position).getName());
        return holder.getConvertView();
    }

    /**
     * Only ever sets flags to true. An ID listed twice in the string just sets the same flag
     * twice.
     */
    public void initViewMap(List<NetSettlementChooseNetBean.ResultValueBean> resultBeans) {
        if (selectedIds == null) {
            return;
        }

        for (int i = 0; i < resultBeans.size(); i++) {
            for (String id : selectedIds) {
                if (id.equals(resultBeans.get(i).getID())){
                    resultBeans.get(i).setChecked(true);
                }
            }
        }
    }

}
