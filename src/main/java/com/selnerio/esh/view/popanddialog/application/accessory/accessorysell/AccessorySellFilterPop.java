/*
 * Shows a full-screen filter popup for accessory sales records, with one state selector and a
 * creation-time range. Callers pass an AppCompatActivity, call setFilterData to fill the state
 * selector, register a listener, and use togglePopup to show or hide it. Selector and date-picker
 * callbacks write into two parallel beans, ids in one and display names in the other. On submit
 * the id bean is logged as JSON and both beans go to the listener, while reset clears labels,
 * checked flags and name lists and swaps in new beans.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.accessorysell;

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

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellFilterBean;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The class handles taps on the date, reset and submit views and also receives the picked date,
 * using clickedId to route that date to the right field.
 */
public class AccessorySellFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    /**
     * Names chosen in the state selector; they are given to setAllNames and cleared on reset.
     */
    private List<String> stateNames = new ArrayList<>();

    private SelectItemNormal stateSelect;
    /**
     * In this class these lists are only cleared, during reset.
     */
    private List<String> selectedNamesA= new ArrayList<String>();
    private List<String> selectedNamesB= new ArrayList<String>();
    private List<String> selectedNamesC= new ArrayList<String>();
    private TextView startDateView, endDateView;

    /**
     * The source of the state list; reset reads it, so setFilterData must have been called first.
     */
    private AccessorySellFilterBean.ResultValueBean filterData;
    private OnSubmitClickListener submitListener;
    private AppCompatActivity activity;
    private View anchorView;


    /**
     * Values sent on submit: state ids plus the two creation-time bounds.
     */
    private AccessorySellFilterPostBean postBean = new AccessorySellFilterPostBean();
    /**
     * The same fields as postBean, but holding state display names instead of ids.
     */
    private AccessorySellFilterPostBean postBeanCopy = new AccessorySellFilterPostBean();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Records which date view opened the picker, so onDateChange fills the matching bound.
     */
    private int clickedId;

    public AccessorySellFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    @Override
    public void onClick(View v) {
        clickedId = v.getId();
        // Both date views open the same picker; the clicked id saved above decides later which
        // field receives the date.
        switch (v.getId()) {
            case R.id.tv_popup_end_date:
            case R.id.tv_popup_start_date:

                showDatePicker();

                break;
            case R.id.tv_quick_filter_reset:
                reset(filterData);
                break;
            case R.id.tv_quick_filter_submit:
                // Gson serialises postBean only for this log line; the beans themselves are passed
                // on unchanged.
                LogUtils.log("TAG","shaiXuan:"+new Gson().toJson(postBean));
                // The listener gets the live instances, and they keep changing with further picks
                // until reset replaces them.
                if (submitListener != null)
                    submitListener.onSubmit(postBean, postBeanCopy);
                else
                    new Exception("must add a \"onSubmitClickListener\"");
                break;
        }
    }


    private void populateSelectors(AccessorySellFilterBean.ResultValueBean filterData) {
        // This throws if filterData is null.
        stateSelect.setData(filterData.getStateList());
        stateSelect.setAllNames(stateNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setFilterData(AccessorySellFilterBean.ResultValueBean filterData) {
        this.filterData = filterData;
        populateSelectors(filterData);
    }

    public AccessorySellFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an AppCompatActivity or this cast throws; the activity hosts the
        // date picker.
        activity = (AppCompatActivity) context;

        ColorDrawable dw = new ColorDrawable(0x77333333);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setAnimationStyle(R.style.myAnim);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // At full-screen size the layout itself fills the screen, so touches that reach it rather
        // than a child count as outside taps.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_accessory_sell, null);
        stateSelect = contentView.findViewById(R.id.sel_state);

        startDateView = contentView.findViewById(R.id.tv_popup_start_date);
        endDateView= contentView.findViewById(R.id.tv_popup_end_date);

        TextView resetText = contentView.findViewById(R.id.tv_quick_filter_reset);
        TextView submitText = contentView. findViewById(R.id.tv_quick_filter_submit);

        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetText.setOnClickListener(this);
        submitText.setOnClickListener(this);

        setContentView(contentView);
        // 在外面点击隐藏
        setupSelectListeners();
        // Dismisses the popup on any touch that the layout itself receives; returning false leaves
        // the event unconsumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {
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

        // A fresh dialog is created per tap, and its result arrives in onDateChange.
        DatePickerDialog pickerDialog =
                new DatePickerDialog(activity);
        pickerDialog.setOnDateChangeListener(this);
        pickerDialog.setTitle(true, "请选择日期");
        pickerDialog.show();
    }


    public AccessorySellFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void setupSelectListeners() {

        // Replaces the state list in both beans, with ids going to postBean and names to
        // postBeanCopy.
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int selectedSize, List<String> selectedName) {
                stateNames.clear();
                // The list was just cleared, so this adds the names only when selectedName is
                // non-empty; three picked states add three names, and an empty pick adds none.
                if (!stateNames.containsAll(selectedName)) {
                    stateNames.addAll(selectedName);
                }
                postBean.setStatelist(selectedIds);
                postBeanCopy.setStatelist(selectedName);
            }
        });
    }
    //触发出现和消失
    public void togglePopup(View anchor) {
        this.anchorView = anchor;
        // Shows the popup at the bottom of the anchor's window with no offset, or dismisses it if
        // it is already showing.
        if (!isShowing()) {
            //谷歌的权重位置       底部   x偏移   y偏移
            showAtLocation(anchor, Gravity.BOTTOM, 0,0);
        } else {
            dismiss();
        }
    }
    /**
     * Puts back the placeholder labels, unchecks every state through the stored filterData, clears
     * all name lists and the selection, then rebinds the selector to data.
     */
    public void reset(AccessorySellFilterBean.ResultValueBean data) {
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        for (int i = 0; i < filterData.getStateList().size(); i++) {
            filterData.getStateList().get(i).setChecked(false);
        }


        stateNames.clear();
        selectedNamesA.clear();
        selectedNamesB.clear();
        selectedNamesC.clear();
        stateSelect.reset();
        populateSelectors(data);
        // The fresh beans leave any beans handed out by earlier submits holding their old values.
        postBean = null;
        postBeanCopy = null;
        postBean = new AccessorySellFilterPostBean();
        postBeanCopy = new AccessorySellFilterPostBean();

    }



    @Override
    public void onDateChange(Date date) {
        String s = dateFormat.format(date);
        // For example, a tap on the start-date view sets clickedId to tv_popup_start_date, so the
        // picked date goes to the start label and to createtime1 in both beans; other ids are
        // ignored.
        switch (clickedId) {
            case R.id.tv_popup_start_date:
                startDateView.setText(s);
                postBean.setCreatetime1(s);
                postBeanCopy.setCreatetime1(s);
                break;
            case R.id.tv_popup_end_date:
                endDateView.setText(s);
                postBean.setCreatetime2(s);
                postBeanCopy.setCreatetime2(s);
                break;
        }
    }

    /**
     * The callback that receives the id bean and the name bean when the submit view is tapped.
     */
    public interface OnSubmitClickListener {
        void onSubmit(AccessorySellFilterPostBean postBean, AccessorySellFilterPostBean postBeanCopy);
    }
}
