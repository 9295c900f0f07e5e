/*
 * Shows a full-screen filter panel for sale and exchange records, with start and end dates, a
 * customer picker, state and type multi-selectors, cancel and submit. Two request beans are filled
 * in parallel: postBean gets the selected ids and postBeanAlt the matching display names, and both
 * get the same date strings; submit passes both to the listener. setResultValue must be called
 * before reset or bindData, because they read the stored option lists. toggle records the anchor
 * that the customer picker needs. clickedId remembers which date field opened the shared date
 * dialog so onDateChange knows where to write.
 */
package com.selnerio.esh.view.popanddialog.application.accessory.sellexchange;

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
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeFilterBean;
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListSinglePullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SaledExchangeFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private AppCompatActivity activity;
    /** 客户 */
    private SelectListSinglePullPop customerPop;
    private TextView startDateText;
    private TextView endDateText;
    /**
     * Id of the view clicked last; onDateChange reads it to decide whether the chosen date is the
     * start or the end.
     */
    private int clickedId;
    private SelectItemNormal typeSelector, stateSelector;
    /**
     * Carries the selected ids; postBeanAlt below carries the matching names for the same fields.
     */
    private SaledExchangeFilterPostBean postBean = new SaledExchangeFilterPostBean();
    private SaledExchangeFilterPostBean postBeanAlt = new SaledExchangeFilterPostBean();
    /**
     * Formats picked dates as four-digit year, two-digit month and two-digit day joined by
     * hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private OnSubmitClickListener submitListener;
    /**
     * Set by toggle; the customer picker opens only when this is non-null.
     */
    private View anchorView;
    private TextView alltext;//客户名
    private SaledExchangeFilterBean.ResultValueBean resultValue;

    public interface OnSubmitClickListener {
        void onSubmit(SaledExchangeFilterPostBean postBean, SaledExchangeFilterPostBean postBeanAlt);
    }

    public SaledExchangeFilterPop(Context context) {
        this(context, null);
        initView(context);

    }

    public SaledExchangeFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    @Override
    public void onClick(View v) {

        // Stored for every click, so a later date callback sees which date field was tapped.
        clickedId = v.getId();
        switch (v.getId()) {
            case R.id.selected_cancle:
                reset(resultValue);
                break;
            case R.id.selected_submit:
                // Logs the id bean as JSON before it is handed over.
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(postBean));
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, postBeanAlt);
                } else {
                    Exception exception = new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            // Both date fields open the same kind of dialog; the stored clickedId tells them apart
            // when the date comes back.
            case R.id.et_data_start:
                showDatePicker();
                break;
            case R.id.et_data_end:
                showDatePicker();
                break;
            case R.id.relayout_city_selector:
                if (anchorView != null) {
                    // The customer picker is set up again with its title on each open, then shown
                    // at the stored anchor.
                    customerPop.init(activity, "所属客户", false);
                    customerPop.showAt(anchorView);

                }
                break;

        }
    }

    /**
     * Names last picked in each selector, passed back to the selector by bindData; reset empties
     * them.
     */
    private List<String> stateNames = new ArrayList<>();
    private List<String> stateSelection = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    private List<String> typeSelection = new ArrayList<>();


    /**
     * Keeps the options for reset and pushes them into the two selectors right away.
     */
    public void setResultValue(SaledExchangeFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        bindData(resultValue);
    }

    private void bindData(SaledExchangeFilterBean.ResultValueBean resultValue) {
        // Each selector gets its option list plus the name list from the last selection, so
        // previously chosen names carry over.
        stateSelector.setData(resultValue.getStateList());
        stateSelector.setAllNames(stateNames);
        typeSelector.setData(resultValue.getTypeList());
        typeSelector.setAllNames(typeNames);
    }

    /**
     * The listener that receives both beans when submit is tapped.
     */
    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    public SaledExchangeFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // The cast requires the popup to be built with an AppCompatActivity context; any other
        // Context throws ClassCastException here.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.custom_general_popwindow_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_sale_exchange_filter, null);

        /** 状态 */
        stateSelector = (SelectItemNormal) contentView.findViewById(R.id.select_state);
        /** 类型 */
        typeSelector = (SelectItemNormal) contentView.findViewById(R.id.select_item_type);
        startDateText = (TextView) contentView.findViewById(R.id.et_data_start);
        endDateText = (TextView) contentView.findViewById(R.id.et_data_end);

        contentView.findViewById(R.id.relayout_city_selector).setOnClickListener(this);

        alltext = (TextView) contentView.findViewById(R.id.selecterd_city);

        TextView cancle = (TextView) contentView.findViewById(R.id.selected_cancle);
        TextView submit = (TextView) contentView.findViewById(R.id.selected_submit);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        cancle.setOnClickListener(this);
        submit.setOnClickListener(this);
        customerPop = new SelectListSinglePullPop(context);
        setContentView(contentView);
        initListeners();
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
        // A new dialog is built on every open, with this popup receiving its date callback.
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setOnDateChangeListener(this);
        dialog.setTitle(true, "请选择日期");
        dialog.show();
    }

    private void initListeners() {

        stateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int type, List<String> names) {
                // After clear, containsAll is true only for an empty list, so the net effect is to
                // replace the names. E.g. names ["a","b"] gives stateNames ["a","b"], and names []
                // leaves it empty.
                stateNames.clear();
                if (!stateNames.containsAll(names)) {
                    stateNames.addAll(names);
                }

                //发送的数据
                postBean.setStatelist(ids);
                postBeanAlt.setStatelist(names);

            }
        });

        typeSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int type, List<String> names) {
                // Same replace-by-clear-then-add logic as the state listener above.
                typeNames.clear();

                if (!typeNames.containsAll(names)) {
                    typeNames.addAll(names);
                }


                //发送的数据
                postBean.setTypelist(ids);
                postBeanAlt.setTypelist(names);

            }
        });


    }

    /** 切换 */
    public void toggle(View anchor) {
        // Stores the anchor first so the customer picker can use it even while the panel is
        // hidden.
        anchorView = anchor;
        if (!isShowing()) {
            // The popup is full height, so bottom gravity with zero offsets fills the window. A
            // second call while it is showing closes it.
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * Restores the placeholder texts, unchecks every option in the stored resultValue, empties the
     * name lists and both selectors, then rebinds the options.
     */
    public void reset(SaledExchangeFilterBean.ResultValueBean resultValue) {
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        alltext.setText("全部");


        for (int i = 0; i < this.resultValue.getStateList().size(); i++) {
            this.resultValue.getStateList().get(i).setChecked(false);
        }

        for (int i = 0; i < this.resultValue.getTypeList().size(); i++) {
            this.resultValue.getTypeList().get(i).setChecked(false);
        }

        stateNames.clear();
        stateSelection.clear();
        typeNames.clear();
        typeSelection.clear();
        stateSelector.reset();
        typeSelector.reset();

        // Rebinding after the clears gives the selectors unchecked options and empty name lists.
        bindData(resultValue);
        postBean = null;
        postBeanAlt = null;
        // Fresh beans drop every id, name and date. Beans already passed to onSubmit keep their
        // values.
        postBean = new SaledExchangeFilterPostBean();
        postBeanAlt = new SaledExchangeFilterPostBean();
    }


    @Override
    public void onDateChange(Date date) {
        // The date is formatted once and written to the label and to both beans.
        String dateText = dateFormat.format(date);
        // A start date fills createtime1 and an end date fills createtime2. If the last click was
        // on any other view, the date is ignored.
        switch (clickedId) {
            case R.id.et_data_start:
                startDateText.setText(dateText);

                postBean.setCreatetime1(dateText);
                postBeanAlt.setCreatetime1(dateText);
                break;
            case R.id.et_data_end:
                endDateText.setText(dateText);

                postBean.setCreatetime2(dateText);
                postBeanAlt.setCreatetime2(dateText);
                break;
        }
    }
}
