/*
 * Shows a full-screen filter panel for allocation records and collects the user's choices into two
 * parallel result objects, which the submit button hands to a registered listener. setFilter
 * supplies the option lists and binds them into three multi-select rows. Each row's callback
 * writes the selected values into one result and the matching names into the other, and the
 * network pull-down and date picker feed the same pair. showAt must run before the network row can
 * open its pull-down, because it records the anchor view. Reset unchecks every option, clears the
 * remembered names and swaps in fresh result objects.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.netallocation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationFilterBean;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationFilterResulter;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListNetPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click and date listener, so one onClick switch routes every button and
 * onDateChange picks its target field from the last clicked view.
 */
public class AllocationSelectPopWindow extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private SelectItemNormal typeSelect, accessoryTypeSelect, stateSelect;

    private RelativeLayout netLayout;
    private TextView netText;

    private AppCompatActivity activity;

    private SelectListNetPullPop netPullPop;

    private OnSubmitClickListener submitListener;

    private TextView startTimeView, endTimeView;
    /**
     * Id of the most recently clicked view. Both date labels open the same picker, so
     * onDateChange reads this to tell whether the picked date is the start or the end.
     */
    private int lastClickedId;
    /**
     * Set by showAt and reused as the anchor for the network pull-down; it stays null until the
     * panel has been shown once.
     */
    private View anchorView;
    // filterResult receives the selected values, filterResultAlt the matching selected names
    private AllocationFilterResulter filterResult = new AllocationFilterResulter(), filterResultAlt = new AllocationFilterResulter();

    /**
     * Formats picked dates as zero-padded year, month and day joined by hyphens. The same string
     * goes to the label and to both results.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Names last reported by each selection row. bindFilter passes these lists back to the rows
     * through setAllNames, and reset clears them.
     */
    private List<String> accessoryTypeNames = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    /**
     * Networks last chosen in the pull-down, handed back to it on the next open; reset empties it.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetworks = new ArrayList<>();

    /**
     * Option lists stored by setFilter. reset walks this bean to uncheck items, so setFilter must
     * have been called first.
     */
    private AllocationFilterBean.ResultValueBean filterBean;

    /**
     * Chains to the two-argument constructor, which chains to the three-argument one. Each
     * constructor in the chain runs initView, so this entry point runs it three times, and each
     * pass inflates a new layout and rebinds the listeners.
     */
    public AllocationSelectPopWindow(Context context) {
        this(context, null);
        initView(context);
    }

    public AllocationSelectPopWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public AllocationSelectPopWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener l) {
        submitListener = l;
    }

    private void initView(Context context) {
        // The context must be an AppCompatActivity or this cast throws ClassCastException. The
        // activity later hosts the date picker and the network pull-down.
        activity = (AppCompatActivity) context;

        // Width and height both fill the parent below, so this backdrop covers the screen behind
        // the panel content.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopupWindowAnim);
        setOutsideTouchable(true);
        setTouchable(true);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        View root = LayoutInflater.from(context).inflate(R.layout.pop_allocation_info_filter, null);
        typeSelect = root.findViewById(R.id.select_normal_allocation_filter_type);
        accessoryTypeSelect = root.findViewById(R.id.select_normal_allocation_filter_accessory_type);
        stateSelect = root.findViewById(R.id.select_normal_allocation_filter_state);

        startTimeView = root.findViewById(R.id.text_allocation_filter_start_date);
        endTimeView = root.findViewById(R.id.text_allocation_filter_end_date);

        netLayout = root.findViewById(R.id.item_allocation_filter_network);
        netText = root.findViewById(R.id.text_allocation_filter_network);

        TextView reset = root.findViewById(R.id.text_allocation_filter_reset);
        TextView submit = root.findViewById(R.id.text_allocation_filter_submit);

        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        reset.setOnClickListener(this);
        submit.setOnClickListener(this);

        netLayout.setOnClickListener(this);

        // Created once per initView and reused on every open of the network row. Its selection
        // callback is attached in bindListeners.
        netPullPop = new SelectListNetPullPop(activity);

        setContentView(root);
        // Runs after the views are looked up, because bindListeners dereferences netPullPop and
        // the three selection rows.
        bindListeners();

        // Only touches that no child view consumes reach the root's listener, so a tap on empty
        // space closes the panel. Returning false leaves the event unconsumed.
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void showDatePicker() {
        // A new dialog is built on each open. Its result comes back through onDateChange.
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setTitle(true, "请选择时间");
        dialog.show();
    }

    /**
     * The network row appears only when the stored service network type is 1 and the bean lists at
     * least one request network; a null or empty list hides it. Each row then gets its options and
     * the names it last reported.
     */
    private void bindFilter(AllocationFilterBean.ResultValueBean bean) {
        if (new Preferences(activity).getServiceNetworkType() == 1 && bean.getRequestNetworkList() != null && bean.getRequestNetworkList().size() != 0) {
            netLayout.setVisibility(View.VISIBLE);
        } else {
            netLayout.setVisibility(View.GONE);
        }
        typeSelect.setData(bean.getTypeList());
        accessoryTypeSelect.setData(bean.getAccessoryTypeList());
        stateSelect.setData(bean.getAllocationStateList());

        accessoryTypeSelect.setAllNames(accessoryTypeNames);
        stateSelect.setAllNames(stateNames);
        typeSelect.setAllNames(typeNames);
    }

    /**
     * Stores the bean for later resets and then binds it.
     */
    public void setFilter(AllocationFilterBean.ResultValueBean filter) {
        this.filterBean = filter;

        bindFilter(filter);
    }

    private void bindListeners() {
        netPullPop.setOnSelectListener(new SelectListNetPullPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> commitId, List<String> allId, List<NetSettlementChooseNetBean.ResultValueBean> list) {
                // commitId goes to the value result and allId to the name result. An empty allId
                // shows 全部 (all) and clears the names, while ids A and B would display as A,B.
                filterResult.setRequestnetworkids(commitId);
                selectedNetworks = list;

                if (allId != null && allId.size() == 0) {
                    netText.setText("全部");
                    filterResultAlt.setRequestnetworkids(null);
                } else {
                    StringBuilder buffer = new StringBuilder();
                    // Puts a comma between items but none after the last one: with three ids the
                    // separator is added at i = 0 and i = 1 only.
                    for (int i = 0; i < allId.size(); i++) {
                        buffer.append(allId.get(i));
                        if (i < allId.size() - 1) {
                            buffer.append(",");
                        }
                    }
                    filterResultAlt.setRequestnetworkids(allId);
                    netText.setText(buffer.toString());
                }
            }
        });

        typeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> tags, int dataPosition, List<String> allTags) {
                // The list was just cleared, so the containsAll check skips the add only when
                // allTags is empty. Either way the list ends up equal to allTags.
                typeNames.clear();
                if (!typeNames.containsAll(allTags)) {
                    typeNames.addAll(allTags);
                }
                filterResult.setType(tags);
                filterResultAlt.setType(allTags);
            }
        });

        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> tags, int dataPosition, List<String> allTags) {
                stateNames.clear();
                if (!stateNames.containsAll(allTags)) {
                    stateNames.addAll(allTags);
                }
                filterResult.setState(tags);
                filterResultAlt.setState(allTags);
            }
        });

        accessoryTypeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> tags, int dataPosition, List<String> allTags) {
                accessoryTypeNames.clear();
                if (!accessoryTypeNames.containsAll(allTags)) {
                    accessoryTypeNames.addAll(allTags);
                }
                filterResult.setProducttype(tags);
                filterResultAlt.setProducttype(allTags);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Recorded before the switch for every click, so a reset or submit click also overwrites
        // it.
        lastClickedId = v.getId();
        switch (v.getId()) {
            case R.id.item_allocation_filter_network:
                // Does nothing until showAt has stored an anchor.
                if (anchorView != null) {
                    netPullPop.setData("申请网点", selectedNetworks);
                    netPullPop.showAt(anchorView);
                }
                break;
            case R.id.text_allocation_filter_reset://重置
                reset(filterBean);
                break;
            case R.id.text_allocation_filter_submit:
                if (submitListener != null) {
                    // Passes the live result objects. reset later replaces them rather than
                    // clearing them, so a listener that kept them still holds the submitted
                    // values.
                    submitListener.onSubmit(filterResult, filterResultAlt);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.text_allocation_filter_end_date:
            case R.id.text_allocation_filter_start_date:
                showDatePicker();
                break;
        }
    }

    @Override
    public void onDateChange(Date date) {
        String time = format.format(date);

        // If the last click was anything other than a date label, such as reset or submit, both
        // dates stay unchanged.
        switch (lastClickedId) {
            case R.id.text_allocation_filter_start_date:
                startTimeView.setText(time);
                filterResult.setStartdate(time);
                filterResultAlt.setStartdate(time);
                break;
            case R.id.text_allocation_filter_end_date:
                endTimeView.setText(time);
                filterResult.setEnddate(time);
                filterResultAlt.setEnddate(time);
                break;
        }
    }

    /**
     * Toggles: calling this while the panel is showing dismisses it instead. The anchor is stored
     * either way.
     */
    public void showAt(View anchor) {
        anchorView = anchor;

        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 重置筛选项(所有筛选都会重置)
     */
    public void reset(AllocationFilterBean.ResultValueBean bean) {
        // Labels return to their placeholders: 全部 (all), 开始时间 (start time) and 结束时间 (end time).
        netText.setText("全部");
        startTimeView.setText("开始时间");
        endTimeView.setText("结束时间");

        // Iterates the stored filterBean. Every list element must be a BaseFilter, or the cast
        // throws ClassCastException.
        for (int i = 0; i < filterBean.getAllocationStateList().size(); i++) {
            filterBean.getAllocationStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getAccessoryTypeList().size(); i++) {
            filterBean.getAccessoryTypeList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getTypeList().size(); i++) {
            filterBean.getTypeList().get(i).setChecked(false);
        }

        // The names and networks are cleared before bindFilter runs, so the rows receive empty
        // name lists.
        stateNames.clear();
        typeNames.clear();
        accessoryTypeNames.clear();
        selectedNetworks.clear();

        stateSelect.reset();
        typeSelect.reset();
        bindFilter(bean);

        // Fresh result objects replace the old ones, so no dates, ids or names from before the
        // reset reach the next submit.
        filterResult = null;
        filterResultAlt = null;

        filterResult = new AllocationFilterResulter();
        filterResultAlt = new AllocationFilterResulter();
    }

    /**
     * Receives the value result first and the name result second.
     */
    public interface OnSubmitClickListener {
        void onSubmit(AllocationFilterResulter filterResult, AllocationFilterResulter allNames);
    }

}
