/*
 * Shows a full-screen filter panel for network allocation info and gathers the choices into a pair
 * of post-filter objects, one of selected values and one of display names, for a submit listener.
 * setFilter feeds the type, product type and state lists into multi-select rows. Their callbacks,
 * together with the network pull-down and the date picker, write into both objects. The anchor
 * passed to showAt is reused to place the network pull-down. Reset unchecks the options, empties
 * the remembered names and networks, and starts new result objects.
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
import com.selnerio.esh.domain.application.accessory.netallocation.NetAllocationInfoFilterBean;
import com.selnerio.esh.domain.application.accessory.netallocation.NetAllocationInfoPostFilter;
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
 * One onClick switch handles every button, and onDateChange uses the id from the latest click to
 * route the picked date.
 */
public class NetAllocationInfoPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private SelectItemNormal typeSelect, productTypeSelect, stateSelect;

    private RelativeLayout netLayout;
    private TextView netText;

    private AppCompatActivity activity;

    private SelectListNetPullPop netPullPop;

    private OnSubmitClickListener submitListener;

    private TextView startTimeView, endTimeView;
    /**
     * Written on every click; onDateChange relies on it to know which of the two date labels
     * opened the picker.
     */
    private int lastClickedId;
    /**
     * Null until showAt runs; until then a tap on the network row opens nothing.
     */
    private View anchorView;
    // filterResult receives the selected values, filterResultAlt the matching selected names
    private NetAllocationInfoPostFilter filterResult = new NetAllocationInfoPostFilter(), filterResultAlt = new NetAllocationInfoPostFilter();

    /**
     * Produces zero-padded year-month-day strings separated by hyphens, used for both the label
     * and the results.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Last names reported by the product type, state and type rows. bindFilter passes them to the
     * rows and reset empties them.
     */
    private List<String> productTypeNames = new ArrayList<>();
    private List<String> stateNames = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    /**
     * Network choices from the pull-down, passed back to it on the next open.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetworks = new ArrayList<>();

    /**
     * Filled by setFilter. reset reads its three lists, so it must be set before reset runs.
     */
    private NetAllocationInfoFilterBean.ResultValueBean filterBean;

    /**
     * Chains through the two- and three-argument constructors, each of which calls initView, so
     * building from this constructor inflates and wires the layout three times.
     */
    public NetAllocationInfoPop(Context context) {
        this(context, null);
        initView(context);
    }

    public NetAllocationInfoPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public NetAllocationInfoPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener l) {
        submitListener = l;
    }

    private void initView(Context context) {
        // Throws ClassCastException unless the context is an AppCompatActivity. The activity later
        // hosts the date dialog and the network pull-down.
        activity = (AppCompatActivity) context;

        // The window fills the parent in both directions, so this backdrop lies behind the whole
        // panel.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.PopupWindowAnim);
        setOutsideTouchable(true);
        setTouchable(true);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Inflated without a parent; the popup's own width and height settings size it.
        View root = LayoutInflater.from(context).inflate(R.layout.pop_net_allocation_info_filter, null);

        typeSelect = root.findViewById(R.id.select_normal_allocation_filter_type);
        productTypeSelect = root.findViewById(R.id.select_normal_allocation_filter_accessory_type);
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

        // One pull-down instance serves every open of the network row.
        netPullPop = new SelectListNetPullPop(activity);

        setContentView(root);
        // Needs netPullPop and the three rows to exist already, since it attaches callbacks to
        // them.
        bindListeners();

        // A touch reaches this listener only when no child consumed it, so tapping blank space
        // dismisses the panel while the event stays unconsumed.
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
        // The dialog reports back through onDateChange on this object.
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setTitle(true, "请选择时间");
        dialog.show();
    }

    /**
     * Unlike the request network list, only the stored service network type decides visibility:
     * the row shows for type 1 and hides for any other. The rows then receive their option lists
     * and previously reported names.
     */
    private void bindFilter(NetAllocationInfoFilterBean.ResultValueBean bean) {
        if (new Preferences(activity).getServiceNetworkType() != 1 ) {
            netLayout.setVisibility(View.GONE);
        } else {
            netLayout.setVisibility(View.VISIBLE);
        }
        typeSelect.setData(bean.getTypeList());
        productTypeSelect.setData(bean.getProductTypeList());
        stateSelect.setData(bean.getStateList());

        productTypeSelect.setAllNames(productTypeNames);
        stateSelect.setAllNames(stateNames);
        typeSelect.setAllNames(typeNames);
    }

    /**
     * Keeps the bean so reset can uncheck its items, then binds it to the rows.
     */
    public void setFilter(NetAllocationInfoFilterBean.ResultValueBean filter) {
        this.filterBean = filter;

        bindFilter(filter);
    }

    private void bindListeners() {
        netPullPop.setOnSelectListener(new SelectListNetPullPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> commitId, List<String> allId, List<NetSettlementChooseNetBean.ResultValueBean> list) {
                // Values go to filterResult and names to filterResultAlt. An empty allId shows 全部
                // (all) and nulls the names, while ids A and B would display as A,B.
                filterResult.setRequestnetworkids(commitId);
                selectedNetworks = list;

                if (allId != null && allId.size() == 0) {
                    netText.setText("全部");
                    filterResultAlt.setRequestnetworkids(null);
                } else {
                    StringBuilder buffer = new StringBuilder();
                    // The comma is appended only while i is below the last index, so two ids give
                    // exactly one separator.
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
                // Because the list was just cleared, the add is skipped only for an empty allTags,
                // leaving the list equal to allTags.
                typeNames.clear();
                if (!typeNames.containsAll(allTags)) {
                    typeNames.addAll(allTags);
                }
                // Selected values go to the value filter and their names to the parallel name
                // filter.
                filterResult.setTypelist(tags);
                filterResultAlt.setTypelist(allTags);
            }
        });

        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> tags, int dataPosition, List<String> allTags) {
                stateNames.clear();
                if (!stateNames.containsAll(allTags)) {
                    stateNames.addAll(allTags);
                }
                filterResult.setStatelist(tags);
                filterResultAlt.setStatelist(allTags);
            }
        });

        productTypeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> tags, int dataPosition, List<String> allTags) {

                productTypeNames.clear();
                if (!productTypeNames.containsAll(allTags)) {
                    productTypeNames.addAll(allTags);
                }
                filterResult.setProducttypelist(tags);
                filterResultAlt.setProducttypelist(allTags);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Stored before the switch, so a reset or submit click also replaces the id.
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
                // Hands over the current objects themselves. reset assigns new ones afterwards, so
                // objects already given to the listener keep their values.
                if (submitListener != null) {
                    submitListener.onSubmit(filterResult, filterResultAlt);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            // Both date labels open the same picker; the recorded click id tells the result apart.
            case R.id.text_allocation_filter_end_date:
            case R.id.text_allocation_filter_start_date:
                showDatePicker();
                break;
        }
    }

    @Override
    public void onDateChange(Date date) {
        String time = format.format(date);

        // Any other recorded id, such as after a reset or submit click, leaves both dates alone.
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
     * Shows the panel when hidden and dismisses it when already showing, recording the anchor in
     * both cases.
     */
    public void showAt(View anchor) {
        anchorView = anchor;

        if (!isShowing()) {
            // Gravity.BOTTOM with zero offsets places the full-screen window against the bottom of
            // the anchor's window.
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 重置筛选项(所有筛选都会重置)
     */
    public void reset(NetAllocationInfoFilterBean.ResultValueBean bean) {
        // Restores the placeholders 全部 (all), 开始时间 (start time) and 结束时间 (end time).
        netText.setText("全部");
        startTimeView.setText("开始时间");
        endTimeView.setText("结束时间");
        // Reads the stored filterBean, and each element must be a BaseFilter or the cast throws
        // ClassCastException.
        for(int i =0; i<filterBean.getStateList().size(); i++){
        filterBean.getStateList().get(i).setChecked(false);
        }
        for(int i =0; i<filterBean.getProductTypeList().size();i++){
            filterBean.getProductTypeList().get(i).setChecked(false);
        }
        for(int i =0; i<filterBean.getTypeList().size();i++){
            filterBean.getTypeList().get(i).setChecked(false);
        }

        // Emptied before bindFilter so the rows receive empty name lists when rebound.
        stateNames.clear();
        typeNames.clear();
        productTypeNames.clear();
        selectedNetworks.clear();

        stateSelect.reset();
        typeSelect.reset();
        // Rebinding refreshes row data and network row visibility from the bean.
        bindFilter(bean);

        // New result objects follow, so dates, ids and names chosen before the reset do not reach
        // the next submit.
        filterResult = null;
        filterResultAlt = null;

        filterResult = new NetAllocationInfoPostFilter();
        filterResultAlt = new NetAllocationInfoPostFilter();
    }

    /**
     * The value filter comes first and the name filter second.
     */
    public interface OnSubmitClickListener {
        void onSubmit(NetAllocationInfoPostFilter filterResult, NetAllocationInfoPostFilter allNames);
    }

}
