/*
 * Shows a full-screen filter popup for accessory out-of-storage records, using the in-storage
 * layout, beans and submit-listener type. Callers build it with an AppCompatActivity, call
 * setFilterData to fill the warehouse and category selectors, register a submit listener, and use
 * togglePopup to show or hide it. Selector callbacks and date-picker callbacks write into two
 * parallel post beans: one holds the selected ids and the other the matching display names. The
 * submit view hands both beans to the listener, and reset clears labels, checked flags and name
 * lists before swapping in fresh beans.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.accessoryoutwarehouse;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPostBean;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInstorageFilterBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.application.accessory.accessoryinwarehouse.AccessoryInStorageFilterPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The class is its own click listener for the date, reset and submit views and also receives the
 * date picker's result, so clickedId is what links a tap to the date that comes back.
 */
public class AccessoryOutStorageFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private AppCompatActivity activity;
    /**
     * Receives both post beans on submit; while it is null, tapping submit has no visible effect.
     */
    private AccessoryInStorageFilterPop.OnSubmitClickListener submitListener;
    private TextView startDateView, endDateView;
    private SelectItemNormal warehouseSelect, categorySelect;

    /**
     * The last data given to setFilterData; reset reads its lists, so setFilterData must run
     * before reset or reset dereferences null.
     */
    private AccessoryInstorageFilterBean.ResultValueBean filterData;
    /**
     * The id of the last clicked view, kept so onDateChange can tell whether the picked date is
     * the start or the end of the range.
     */
    private int clickedId;



    /**
     * Filter values sent on submit: warehouse and category ids plus the chosen dates.
     */
    private AccessoryInStorageFilterPostBean postBean = new AccessoryInStorageFilterPostBean();
    /**
     * A parallel bean that holds the selected display names instead of ids, along with the same
     * dates.
     */
    private AccessoryInStorageFilterPostBean postBeanCopy = new AccessoryInStorageFilterPostBean();

    /**
     * Formats picked dates as a four-digit year, a month and a day joined by hyphens, the form
     * stored in both beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Names currently chosen in each selector; they are given to setAllNames for the selectors and
     * cleared on reset.
     */
    private List<String> categoryNames = new ArrayList<>();
    private List<String> warehouseNames = new ArrayList<>();

    public AccessoryOutStorageFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        clickedId = v.getId();
        // Only the two tv_popup date views get this listener in initView; the three
        // et_in_warehouse ids also open the picker, but onDateChange applies no date for them.
        switch (v.getId()) {
            case R.id.tv_popup_start_date:
            case R.id.tv_popup_end_date:
            case R.id.et_in_warehouse_start_date:
            case R.id.et_in_warehouse_stop_date:
            case R.id.et_in_warehouse_date:
                showDatePicker();
                break;
            case R.id.tv_quick_filter_reset:
                reset(filterData);
                break;
            // The listener gets the live bean instances, so later picks keep changing what it
            // received until reset replaces them.
            case R.id.tv_quick_filter_submit:
                if (submitListener != null)
                    submitListener.onSubmit(postBean, postBeanCopy);
                else
                    new Exception("must add a \"onSubmitClickListener\"");
                break;
        }
    }


    public void setOnSubmitClickListener(AccessoryInStorageFilterPop.OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Call this after construction, because the selectors are created in initView; reset depends
     * on the value stored here.
     */
    public void setFilterData(AccessoryInstorageFilterBean.ResultValueBean filterData) {
        this.filterData = filterData;
        populateSelectors(filterData);
    }

    public AccessoryOutStorageFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an AppCompatActivity or this cast throws; the activity is kept to
        // host the date picker.
        activity = (AppCompatActivity) context;

        // A partly transparent backdrop; together with focusable and outside-touchable, it lets
        // back presses and outside taps dismiss the window.
        ColorDrawable dw = new ColorDrawable(0x77333333);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setAnimationStyle(R.style.myAnim);
        setOutsideTouchable(true);
        setTouchable(true);
        // At full-screen size the inflated layout covers the whole screen, so the touch listener
        // below treats touches on the layout itself as taps outside the form.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_accessory_in_storage, null);

        warehouseSelect = contentView.findViewById(R.id.sel_warehouse);
        categorySelect = contentView.findViewById(R.id.sel_category);

        startDateView = contentView.findViewById(R.id.tv_popup_start_date);
        endDateView = contentView.findViewById(R.id.tv_popup_end_date);

        TextView resetText = contentView.findViewById(R.id.tv_quick_filter_reset);
        TextView submitText = contentView.findViewById(R.id.tv_quick_filter_submit);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetText.setOnClickListener(this);
        submitText.setOnClickListener(this);

        setContentView(contentView);
        // 在外面点击隐藏
        setupSelectListeners();
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                // Returning false leaves the event unconsumed after the window is dismissed.
                return false;
            }
        });
    }


    /**
     * A new dialog is built on each tap; its result comes back in onDateChange, which relies on
     * the clickedId set just before this call.
     */
    private void showDatePicker() {
        DatePickerDialog pickerDialog =
                new DatePickerDialog(activity);
        pickerDialog.setOnDateChangeListener(this);
        pickerDialog.setTitle(true, "请选择日期");
        pickerDialog.show();
    }

    /**
     * Rebinds the selectors to the lists in filterData and to the current name lists; a null
     * filterData throws here.
     */
    private void populateSelectors(AccessoryInstorageFilterBean.ResultValueBean filterData) {
        warehouseSelect.setData(filterData.getWarehouseList());
        warehouseSelect.setAllNames(warehouseNames);

        categorySelect.setData(filterData.getCategoryList());
        categorySelect.setAllNames(categoryNames);
    }
    public AccessoryOutStorageFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each callback replaces the matching list in both beans, with ids going to postBean and names
     * to postBeanCopy.
     */
    private void setupSelectListeners() {
        warehouseSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int selectedSize, List<String> selectedName) {
                warehouseNames.clear();
                // After clear the list is empty, so containsAll is true only for an empty
                // selection; picking two names adds both, and picking none adds nothing.
                if (!warehouseNames.containsAll(selectedName)) {
                    warehouseNames.addAll(selectedName);
                }
                postBean.setWarehouselist(selectedIds);
                postBeanCopy.setWarehouselist(selectedName);
            }
        });

        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int selectedSize, List<String> selectedName) {
                categoryNames.clear();
                if (!categoryNames.containsAll(selectedName)) {
                    categoryNames.addAll(selectedName);
                }
                postBean.setCategorylist(selectedIds);
                postBeanCopy.setCategorylist(selectedName);
            }
        });

    }

    //触发出现和消失
    public void togglePopup(View anchor) {
        // Shows the popup at the bottom of the anchor's window with zero offsets; a call made
        // while it is showing dismisses it instead.
        if (!isShowing()) {
            //谷歌的权重位置       底部   x偏移   y偏移
            showAtLocation(anchor, Gravity.BOTTOM, 0,0);
        } else {
            dismiss();
        }
    }
    /**
     * Puts back the placeholder labels, unchecks every item, clears the names and the selection,
     * then rebinds the selectors to data.
     */
    public void reset(AccessoryInstorageFilterBean.ResultValueBean data) {
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        // Warehouse items are unchecked through the stored filterData and categories through the
        // data argument; onClick passes filterData, so both refer to the same object there.
        for (int i = 0; i < filterData.getWarehouseList().size(); i++) {
            ((BaseFilter) filterData.getWarehouseList().get(i)).setChecked(false);
        }
        for (int i = 0; i < data.getCategoryList().size(); i++) {
            ((BaseFilter) data.getCategoryList().get(i)).setChecked(false);
        }

        categoryNames.clear();
        warehouseNames.clear();
        warehouseSelect.reset();

        populateSelectors(data);
        // The new instances detach the beans handed out by earlier submits, which then keep their
        // old values.
        postBean = null;
        postBeanCopy = null;
        postBean = new AccessoryInStorageFilterPostBean();
        postBeanCopy = new AccessoryInStorageFilterPostBean();

    }



    @Override
    public void onDateChange(Date date) {
        String dateStr = dateFormat.format(date);
        // For example, after a tap on the end-date view clickedId is tv_popup_end_date, so the
        // formatted string goes to the end label and to both beans' end date; any other id is
        // ignored.
        switch (clickedId){
            case R.id.tv_popup_start_date:
                startDateView.setText(dateStr);
                postBean.setStartdate(dateStr);
                postBeanCopy.setStartdate(dateStr);
                break;
            case R.id.tv_popup_end_date:
                endDateView.setText(dateStr);
                postBean.setEnddate(dateStr);
                postBeanCopy.setEnddate(dateStr);
                break;
        }
    }
}
