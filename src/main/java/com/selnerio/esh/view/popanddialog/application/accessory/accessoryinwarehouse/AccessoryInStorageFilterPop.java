/*
 * A full-screen filter popup for in-storage accessories, with warehouse and category selectors,
 * start and end date fields, and reset and submit buttons. Selector callbacks and date picks write
 * into two beans: postBean gets the user's selected values and backupPostBean gets the full name
 * lists, and both get the same dates. Submit hands both beans to the OnSubmitClickListener.
 * setResultValue must be called before reset, since reset walks the stored lists. selectedViewId
 * records which view opened the date picker, so onDateChange knows which field to fill.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.accessoryinwarehouse;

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
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 配件入库  ———— 筛选
 */

public class AccessoryInStorageFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private SelectItemNormal warehouseSelect;

    private SelectItemNormal categorySelect;

    private TextView startDateText;

    private TextView endDateText;

    /**
     * The last filter data passed to setResultValue. reset clears the checked flags on its lists
     * in place.
     */
    private AccessoryInstorageFilterBean.ResultValueBean resultValue;

    /**
     * The id of the last clicked view. onDateChange switches on it, so only start_date_tv and
     * end_date_tv have a field that receives the picked date.
     */
    private int selectedViewId;

    /**
     * Formats a day as a four-digit year, a two-digit month and a two-digit day joined by hyphens.
     * The same string goes to the label and to both beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * postBean carries the selected names and backupPostBean carries every name a selector
     * reported. reset swaps in new instances rather than clearing these.
     */
    private AccessoryInStorageFilterPostBean postBean = new AccessoryInStorageFilterPostBean();
    private AccessoryInStorageFilterPostBean backupPostBean = new AccessoryInStorageFilterPostBean();

    private AppCompatActivity activity;

    /**
     * The selectors receive these same list objects through setAllNames, and each selection
     * callback refills them in place.
     */
    private List<String> categoryNames = new ArrayList<>();
    private List<String> warehouseNames = new ArrayList<>();

    public interface OnSubmitClickListener{
        void onSubmit(AccessoryInStorageFilterPostBean postBean,AccessoryInStorageFilterPostBean backupPostBean);
    }

    private OnSubmitClickListener submitListener;

    public AccessoryInStorageFilterPop(Context context) {
        this(context,null);
        initView(context);
    }

    public AccessoryInStorageFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        initView(context);
    }

    public AccessoryInStorageFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // The context must be an AppCompatActivity, or this cast throws. The activity later owns
        // the DatePickerDialog.
        activity = (AppCompatActivity) context;
        // 半透明遮罩背景
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable and outside-touchable with a background set, so back presses and touches
        // outside the popup close it.
        setFocusable(true);
        setAnimationStyle(R.style.PopAnim);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_accessoryinstorage_filter,null);
        warehouseSelect = (SelectItemNormal)view.findViewById(R.id.select_warehouse_si);
        categorySelect = (SelectItemNormal)view.findViewById(R.id.select_department_si);
        startDateText = (TextView)view.findViewById(R.id.start_date_tv);
        endDateText = (TextView)view.findViewById(R.id.end_date_tv);
        TextView resetTextView = (TextView)view.findViewById(R.id.reset_tv);
        TextView submitTextView = (TextView)view.findViewById(R.id.submit_tv);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        resetTextView.setOnClickListener(this);
        submitTextView.setOnClickListener(this);
        setContentView(view);
        bindSelectListeners();
        // Fires only for touches that reach the root view without a child consuming them.
        // Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(isShowing()){
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Each callback clears the name list first, so afterwards it always equals the latest
     * allResult. The selection goes to postBean and the full list to backupPostBean.
     */
    private void bindSelectListeners(){
        warehouseSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedResult, int type, List<String> allResult) {
                warehouseNames.clear();
                if(!warehouseNames.containsAll(allResult)){
                    warehouseNames.addAll(allResult);
                }
                postBean.setWarehouselist(selectedResult);
                backupPostBean.setWarehouselist(allResult);
            }
        });
        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedResult, int type, List<String> allResult) {
                categoryNames.clear();
                if(!categoryNames.containsAll(allResult)){
                    categoryNames.addAll(allResult);
                }
                postBean.setCategorylist(selectedResult);
                backupPostBean.setCategorylist(allResult);
            }
        });
    }

    public void setResultValue(AccessoryInstorageFilterBean.ResultValueBean rsv){
        this.resultValue = rsv;
        fillSelectors(rsv);
    }

    /**
     * Gives each selector its option list and the shared name list it should display as chosen.
     */
    private void fillSelectors(AccessoryInstorageFilterBean.ResultValueBean rsv){
        warehouseSelect.setData(rsv.getWarehouseList());
        warehouseSelect.setAllNames(warehouseNames);
        categorySelect.setData(rsv.getCategoryList());
        categorySelect.setAllNames(categoryNames);
    }

    @Override
    public void onClick(View v) {
        // Stored before the switch so that a date-field click tells the later onDateChange which
        // field to update.
        selectedViewId = v.getId();
        switch (v.getId()){
            case R.id.reset_tv:
                reset(resultValue);
                break;
            // Submitting leaves the popup open and passes the live bean instances. A later reset
            // replaces the instances, so beans already handed out keep their values.
            case R.id.submit_tv:
                if(submitListener != null){
                    submitListener.onSubmit(postBean,backupPostBean);
                }else{
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.start_date_tv:
                showDatePicker();
                break;
            case R.id.end_date_tv:
                showDatePicker();
                break;
            case R.id.begin_time_tv:
                showDatePicker();
                break;
            case R.id.end_time_tv:
                showDatePicker();
                break;
            case R.id.follow_date_tv:
                showDatePicker();
                break;
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener){
        this.submitListener = listener;
    }

    /**
     * Opens a new picker on every tap. The chosen date comes back through onDateChange.
     */
    private void showDatePicker(){
        DatePickerDialog picker = new DatePickerDialog(activity);
        picker.setOnDateChangeListener(this);
        picker.setTitle(true,"请选择日期");
        picker.show();
    }

    public void toggle(View attachView){
        if(!isShowing()){
            showAtLocation(attachView, Gravity.BOTTOM,0,0);
        }else{
            dismiss();
        }
    }

    /**
     * Restores the placeholder date labels, unchecks every warehouse and category option, empties
     * both name lists, resets the warehouse selector, and redraws both selectors from the
     * now-unchecked data. It then starts over with two empty beans.
     */
    public void reset(AccessoryInstorageFilterBean.ResultValueBean resultValue){
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        for (int i=0;i<this.resultValue.getWarehouseList().size();i++){
            this.resultValue.getWarehouseList().get(i).setChecked(false);
        }
        for (int i=0;i<resultValue.getCategoryList().size();i++){
            resultValue.getCategoryList().get(i).setChecked(false);
        }
        categoryNames.clear();
        warehouseNames.clear();
        warehouseSelect.reset();
        fillSelectors(resultValue);
        postBean = null;
        backupPostBean = null;
        postBean = new AccessoryInStorageFilterPostBean();
        backupPostBean = new AccessoryInStorageFilterPostBean();
    }

    @Override
    public void onDateChange(Date date) {
        String dateStr = dateFormat.format(date);
        switch (selectedViewId){
            case R.id.start_date_tv:
                startDateText.setText(dateStr);
                postBean.setStartdate(dateStr);
                backupPostBean.setStartdate(dateStr);
                break;
            case R.id.end_date_tv:
                endDateText.setText(dateStr);
                postBean.setEnddate(dateStr);
                backupPostBean.setEnddate(dateStr);
                break;
        }
    }
}
