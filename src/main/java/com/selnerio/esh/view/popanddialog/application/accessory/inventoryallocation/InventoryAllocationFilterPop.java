/*
 * Filter of the transfer list: source warehouses, target warehouses and a creation date range.
 * Submit hands the listener two beans: the IDs to query with and the names to show as labels.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.inventoryallocation;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.selnerio.esh.domain.application.accessory.inventoryallocation.InventoryAllocationFilterBean;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InventoryAllocationFilterPop extends PopupWindow implements View.OnClickListener {

    private final Activity activity;
    private final SelectItemNormal warehouseSelect;
    private final SelectItemNormal targetWarehouseSelect;
    private final TextView startDateText;
    private final TextView endDateText;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * postBean collects the ids to query with, and labelBean collects the names and dates to show.
     * A reset replaces both with new beans rather than clearing them.
     */
    private AccessoryInStorageFilterPostBean postBean = new AccessoryInStorageFilterPostBean();
    private AccessoryInStorageFilterPostBean labelBean = new AccessoryInStorageFilterPostBean();
    private OnSubmitClickListener submitListener;

    public interface OnSubmitClickListener {
        void onSubmitClick(AccessoryInStorageFilterPostBean postBean, AccessoryInStorageFilterPostBean timeBean);
    }

    public InventoryAllocationFilterPop(Activity activity) {
        super(activity);
        this.activity = activity;
        // Dims the screen behind the filter. With focusable and outside-touchable set, a tap
        // outside the content dismisses the popup.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.CommonFilterPopAnim);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_inventory_allocation_filter, null);
        warehouseSelect = (SelectItemNormal) view.findViewById(R.id.sel_warehouse);
        targetWarehouseSelect = (SelectItemNormal) view.findViewById(R.id.sel_target_warehouse);
        startDateText = (TextView) view.findViewById(R.id.tv_popup_start_date);
        endDateText = (TextView) view.findViewById(R.id.tv_popup_end_date);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        view.findViewById(R.id.tv_quick_filter_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_quick_filter_submit).setOnClickListener(this);
        // The lambdas read the postBean and labelBean fields at each call, so after a reset the
        // choices go into the new beans.
        warehouseSelect.setOnSelectedResultListener((ids, count, names) -> {
            postBean.setWarehouselist(ids);
            labelBean.setWarehouselist(names);
        });
        targetWarehouseSelect.setOnSelectedResultListener((ids, count, names) -> {
            postBean.setTargetwarehouselist(ids);
            labelBean.setTargetwarehouselist(names);
        });
        setContentView(view);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.submitListener = listener;
    }

    public void setFilterData(InventoryAllocationFilterBean.ResultValueBean data) {
        if (data != null) {
            // setData rebuilds the options with none chosen. The beans are not touched here, which
            // is why resetFilterData replaces them first.
            warehouseSelect.setData(data.getWarehouseList());
            targetWarehouseSelect.setData(data.getTargetWarehouseList());
        }
    }

    /**
     * Unchecks every option, clears both dates and starts over with empty beans.
     */
    public void resetFilterData(InventoryAllocationFilterBean.ResultValueBean data) {
        postBean = new AccessoryInStorageFilterPostBean();
        labelBean = new AccessoryInStorageFilterPostBean();
        // Sets the placeholder labels back. The beans' dates are cleared only because the beans
        // themselves are replaced.
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        // With null data nothing is rebuilt and the options keep their chosen marks. The reset
        // click therefore calls reset() on both selects afterwards.
        setFilterData(data);
    }

    public void show(View anchor) {
        // Prevents a second showAtLocation while the popup is already open.
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_popup_start_date:
            case R.id.tv_popup_end_date:
                // One handler serves both date fields, and this flag decides which label and bean
                // fields the picked date goes to.
                final boolean start = v.getId() == R.id.tv_popup_start_date;
                DatePickerDialog picker = new DatePickerDialog(activity);
                picker.setTitle(true, "请选择日期");
                picker.setOnDateChangeListener(new DatePickerDialog.OnDateChangeListener() {
                    @Override
                    public void onDateChange(Date date) {
                        // The date is formatted as yyyy-MM-dd, and the same text goes to the label
                        // and to both beans.
                        String text = dateFormat.format(date);
                        if (start) {
                            startDateText.setText(text);
                            postBean.setStartdate(text);
                            labelBean.setStartdate(text);
                        } else {
                            endDateText.setText(text);
                            postBean.setEnddate(text);
                            labelBean.setEnddate(text);
                        }
                    }
                });
                picker.show();
                break;
            case R.id.tv_quick_filter_reset:
                resetFilterData(null);
                warehouseSelect.reset();
                targetWarehouseSelect.reset();
                break;
            case R.id.tv_quick_filter_submit:
                if (submitListener != null) {
                    // The current bean instances are passed as they are. Until the next reset,
                    // later picks keep changing those same objects the listener received.
                    submitListener.onSubmitClick(postBean, labelBean);
                }
                break;
            default:
                break;
        }
    }
}
