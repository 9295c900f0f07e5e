/*
 * Filter popup of the engineer pickers: the sort order (only when shown), the skills and the work
 * states the server offers, each a row of check boxes, and a distance range in km. Submit hands
 * the listener two beans: the keys to send and the names to show.
 */
package com.selnerio.esh.view.popanddialog.workorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.workorder.WorkOrderChoosePrincipalFilterBean;
import com.selnerio.esh.domain.workorder.WorkOrderChoosePrincipalFilterPostBean;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * The option beans themselves hold the ticks: each check box writes into its BaseFilter, and reset
 * and submit read those flags back, so the caller's bean keeps the state between openings.
 */
public class WorkOrderChoosePrincipalFilterPop extends PopupWindow {
    private Context context;
    /**
     * Only hides the order group; submit still reads the order options' flags.
     */
    private boolean showOrderBy;
    private LinearLayout groupLayout;
    private EditText distanceStartInput;
    private EditText distanceEndInput;
    /**
     * The bean last shown; the reset button resets this one.
     */
    private WorkOrderChoosePrincipalFilterBean.ResultValueBean filterValue;
    private OnSubmitClickListener listener;

    public WorkOrderChoosePrincipalFilterPop(Context context, boolean showOrderBy) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_work_order_principal_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.showOrderBy = showOrderBy;
        setOutsideTouchable(true);
        View view = getContentView();
        groupLayout = (LinearLayout) view.findViewById(R.id.ll_groups);
        distanceStartInput = (EditText) view.findViewById(R.id.et_distance_start);
        distanceEndInput = (EditText) view.findViewById(R.id.et_distance_end);
        view.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the stored bean, so a reset before any setFilterValue only empties the
                // range.
                resetFilter(filterValue);
            }
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given options, keeping their checked flags.
     */
    public void setFilterValue(WorkOrderChoosePrincipalFilterBean.ResultValueBean filterValue) {
        this.filterValue = filterValue;
        // Views are rebuilt from scratch on each call; a null bean leaves the popup with no
        // groups.
        groupLayout.removeAllViews();
        if (filterValue == null) {
            return;
        }
        // Groups appear in this order: sort, skills, work state; an empty or missing list adds no
        // title.
        if (showOrderBy) {
            addGroup("排序", filterValue.getOrderByList());
        }
        addGroup("技能", filterValue.getSkillTagList());
        addGroup("工作状态", filterValue.getWorkingList());
    }

    /**
     * Unchecks every option and empties the distance range.
     */
    public void resetFilter(WorkOrderChoosePrincipalFilterBean.ResultValueBean filterValue) {
        // Flags are cleared before setFilterValue rebuilds, so every box comes back unticked. The
        // bean passed here becomes the one shown, even if it differs from the stored one.
        if (filterValue != null) {
            for (List<BaseFilter> options : allGroups(filterValue)) {
                for (BaseFilter option : options) {
                    option.setChecked(false);
                }
            }
        }
        // The range is emptied even for a null bean.
        distanceStartInput.setText("");
        distanceEndInput.setText("");
        setFilterValue(filterValue);
    }

    public void showPopup(SimpleSearchView anchor) {
        showAsDropDown(anchor);
    }

    private List<List<BaseFilter>> allGroups(WorkOrderChoosePrincipalFilterBean.ResultValueBean value) {
        List<List<BaseFilter>> groups = new ArrayList<>();
        // Always returns three lists in the fixed order sort, skills, work state, with a missing
        // one as an empty list, so submit can index 0 to 2 without null checks.
        for (List<BaseFilter> options : new List[]{value.getOrderByList(), value.getSkillTagList(), value.getWorkingList()}) {
            groups.add(options == null ? new ArrayList<BaseFilter>() : options);
        }
        return groups;
    }

    private void addGroup(String title, List<BaseFilter> options) {
        if (options == null || options.isEmpty()) {
            return;
        }
        TextView titleText = new TextView(context);
        titleText.setText(title);
        // Padding is in raw pixels.
        titleText.setPadding(0, 16, 0, 8);
        groupLayout.addView(titleText);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // All boxes of a group go into one horizontal row.
        for (final BaseFilter option : options) {
            final CheckBox box = new CheckBox(context);
            box.setText(option.getName());
            box.setChecked(option.isChecked());
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box has already toggled when onClick runs, so its new state is copied
                    // into the option.
                    option.setChecked(box.isChecked());
                }
            });
            row.addView(box);
        }
        groupLayout.addView(row);
    }

    private void submit() {
        WorkOrderChoosePrincipalFilterPostBean postBean = new WorkOrderChoosePrincipalFilterPostBean();
        WorkOrderChoosePrincipalFilterPostBean sortBean = new WorkOrderChoosePrincipalFilterPostBean();
        // Without a bean, only the distances are set and the lists are left unset.
        if (filterValue != null) {
            List<List<BaseFilter>> groups = allGroups(filterValue);
            // postBean gets each ticked option's key and sortBean its name, from the same ticks in
            // the same order.
            postBean.setOrderbys(checkedKeys(groups.get(0), false));
            sortBean.setOrderbys(checkedKeys(groups.get(0), true));
            postBean.setSkillids(checkedKeys(groups.get(1), false));
            sortBean.setSkillids(checkedKeys(groups.get(1), true));
            postBean.setWorkings(checkedKeys(groups.get(2), false));
            sortBean.setWorkings(checkedKeys(groups.get(2), true));
        }
        // The range is passed as trimmed text, unparsed and unchecked; empty boxes give empty
        // strings.
        String start = distanceStartInput.getText().toString().trim();
        String end = distanceEndInput.getText().toString().trim();
        postBean.setDisstart(start);
        postBean.setDisend(end);
        sortBean.setDisstart(start);
        sortBean.setDisend(end);
        if (listener != null) {
            listener.onSubmitClick(postBean, sortBean);
        }
    }

    private List<String> checkedKeys(List<BaseFilter> options, boolean names) {
        List<String> keys = new ArrayList<>();
        for (BaseFilter option : options) {
            if (option.isChecked()) {
                // Example: skills A (key s1, ticked), B (s2) and C (s3, ticked) give [s1, s3] for
                // keys and [A, C] for names.
                keys.add(names ? option.getName() : option.getKey());
            }
        }
        return keys;
    }

    public interface OnSubmitClickListener {
        void onSubmitClick(WorkOrderChoosePrincipalFilterPostBean postBean, WorkOrderChoosePrincipalFilterPostBean sortBean);
    }
}
