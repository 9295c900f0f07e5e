/*
 * Lists customer labels with a radio button each, pre-ticking labels whose ID appears in a string
 * of selected IDs. The constructor splits that string on the enumeration comma and sets the
 * checked flag on the matching label objects. getView then reads each label's own flag.
 */
package com.selnerio.esh.adapter.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.customer.CustomerLabel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCustomerLabelAdapter extends BaseCommonAdapter<CustomerLabel> {

    private Context context;

    private List<CustomerLabel> labels;

    private String labelIds;

    private List<String> selectedIds;

    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    public ChooseCustomerLabelAdapter(Context context, List<CustomerLabel> resultValue, String label) {
        super(context, resultValue);
        this.context = context;
        this.labels = resultValue;
        this.labelIds = label;
        selectedIds = splitIds(label);
        initViewMap(resultValue);
    }

    /**
     * Splits the labelIds field, which the constructor sets before calling this; for example "3、7"
     * gives ["3", "7"]. Returns null when no string was given.
     */
    private List<String> splitIds(String labelIds) {
        List<String> ids = null;
        if (labelIds != null) {
            ids = Arrays.asList(this.labelIds.split("、"));
        }
        return ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.yc_store_choose_item, position);
        RadioButton checkBox = holder.getView(R.id.rb_store_choose);
        TextView st_name = holder.getView(R.id.tv_addressStartName);
        holder.getView(R.id.tv_addressStart);
        // The radio button mirrors the label's checked flag, which initViewMap sets for
        // preselected IDs.
        checkBox.setChecked(labels.get(position).isChecked());
        st_name.setText(labels.get(position).getName());
        return holder.getConvertView();
    }

    /**
     * Only sets flags to true and never clears them, so labels already checked stay checked. Each
     * label is compared against every selected ID.
     */
    public void initViewMap(List<CustomerLabel> resultBeans) {
        for (int i = 0; i < resultBeans.size(); i++) {
            for (String id : selectedIds) {
                if (id.equals(resultBeans.get(i).getID())){
                    resultBeans.get(i).setChecked(true);
                }
            }
        }
    }

}
