/*
 * A full-window PopupWindow collects a multi-choice selection from a SelectItemNormal and a start
 * and end date from DatePickerDialog, and on OK hands two request beans to an
 * OnSubmitClickListener. onClick stores the tapped view id in clickedId before opening the date
 * picker, and onDateChange later reads it to decide which date field gets the picked day. The
 * selector callback and onDateChange write into both beans: the primary one receives only the
 * ticked names, the secondary one the full name list, and both get the same dates. setResultValue
 * must run before reset, because reset walks the stored option list.
 */
package com.selnerio.esh.view.popanddialog.application.customer.serviceremind;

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
import com.selnerio.esh.domain.application.customer.serviceremind.ServiceRemindFilterBean;
import com.selnerio.esh.domain.application.customer.serviceremind.ServiceRemindFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description:服务提醒 筛选
 */

public class ServiceRemindFilterPop extends PopupWindow implements View.OnClickListener,
        DatePickerDialog.OnDateChangeListener {

    /**
     * Context cast to AppCompatActivity in initView and used as the owner of every
     * DatePickerDialog; a non-activity context makes that cast throw ClassCastException.
     */
    private AppCompatActivity activity;
    /**
     * Options from setResultValue; its process-state list supplies the choices and is unticked
     * item by item in reset.
     */
    private ServiceRemindFilterBean.ResultValueBean resultValue;
    /**
     * Id of the last view passed to onClick; onDateChange routes the picked date by it.
     */
    private int clickedId;
    private OnSubmitClickListener submitListener;


    private TextView startDateText;
    private TextView endDateText;
    private View anchorView;
    private SelectItemNormal selectItem;

    /**
     * Request bean carrying the names the user ticked plus the dates; reset replaces it with a
     * fresh instance.
     */
    private ServiceRemindFilterPostBean primaryPostBean = new ServiceRemindFilterPostBean();
    /**
     * Request bean carrying every name the selector reported plus the same dates as the primary
     * bean.
     */
    private ServiceRemindFilterPostBean secondaryPostBean = new ServiceRemindFilterPostBean();
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Copy of the selector's full name list, handed back to the selector on each rebind.
     */
    private List<String> allNames = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Stored before the switch so that when the picker reports back, onDateChange knows
        // whether the start or end label was tapped.
        clickedId = v.getId();
        switch (v.getId()) {
            case R.id.tv_pop_toolbar_ok://确定

                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(primaryPostBean));
                // Both beans go out by reference; a later reset swaps in new instances rather than
                // clearing these, so the listener's objects keep their values.
                if (null != submitListener) {
                    submitListener.onSubmit(primaryPostBean, secondaryPostBean);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }

                break;
            case R.id.tv_pop_toolbar_reset://重置
                reset(resultValue);
                break;
            case R.id.tv_pop_filter_start_date_value://开始日期
                showDatePicker();
                break;
            case R.id.tv_pop_filter_end_date_value://结束日期
                showDatePicker();
                break;
        }
    }

    /**
     * 绑定筛选数据
     */
    private void bindFilterData(ServiceRemindFilterBean.ResultValueBean resultValue) {
        // Options first, then the cached name list, which is empty right after reset.
        selectItem.setData(resultValue.getProcessStateList());
        selectItem.setAllNames(allNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setResultValue(ServiceRemindFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        bindFilterData(resultValue);
    }

    public ServiceRemindFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    public ServiceRemindFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public ServiceRemindFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // Alpha 0x77 is 119 of 255, so the dark grey backdrop is roughly 47% opaque.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.StopMoveCallPopUpWindow);
        setOutsideTouchable(true);
        setTouchable(true);
        // MATCH_PARENT in both directions makes the popup and its backdrop cover the whole window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_filter_service_remind, null);
        selectItem = popView.findViewById(R.id.select_item);
        startDateText = popView.findViewById(R.id.tv_pop_filter_start_date_value);
        endDateText = popView.findViewById(R.id.tv_pop_filter_end_date_value);

        TextView textReset = popView.findViewById(R.id.tv_pop_toolbar_reset);
        TextView textOk = popView.findViewById(R.id.tv_pop_toolbar_ok);

        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);

        textReset.setOnClickListener(this);
        textOk.setOnClickListener(this);

        setContentView(popView);

        // Must follow the findViewById calls, since it registers on selectItem.
        initSelectListener();

        // Only touches that no child view consumes reach this listener, so tapping empty area
        // closes the popup while buttons and labels still get their clicks; returning false leaves
        // the event unconsumed.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    private void initSelectListener() {
        selectItem.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> select, int selectPosition, List<String> allNames) {
                // After clear, containsAll is true only for an empty incoming list, so the cache
                // always ends up equal to the latest report.
                ServiceRemindFilterPop.this.allNames.clear();
                if (!ServiceRemindFilterPop.this.allNames.containsAll(allNames)) {
                    ServiceRemindFilterPop.this.allNames.addAll(allNames);
                }
                // Ticked names go to the primary bean, the complete list to the secondary bean.
                primaryPostBean.setProcessstatelist(select);
                secondaryPostBean.setProcessstatelist(allNames);
            }
        });
    }

    /**
     * Toggles: when hidden, shows at the bottom of the anchor's window with no offset; when
     * showing, dismisses.
     */
    public void showAtAnchor(View anchor) {
        anchorView = anchor;
        if (!isShowing()) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 重置按钮点击时
     */
    public void reset(ServiceRemindFilterBean.ResultValueBean resultValue) {
        // Placeholder labels restored; the dates held in the beans are dropped when the beans are
        // replaced below.
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");

        // Iterates the stored resultValue, not the parameter, unticking each option; every element
        // must be a BaseFilter, and a null stored value throws NullPointerException here.
        for (int i = 0; i < this.resultValue.getProcessStateList().size(); i++) {
            this.resultValue.getProcessStateList().get(i).setChecked(false);
        }
        allNames.clear();
        selectItem.reset();
        bindFilterData(resultValue);

        // Fresh beans rather than cleared ones, so filters start empty for the next submit.
        primaryPostBean = null;
        secondaryPostBean = null;

        primaryPostBean = new ServiceRemindFilterPostBean();
        secondaryPostBean = new ServiceRemindFilterPostBean();
    }

    private void showDatePicker() {
        // A new dialog each time, owned by the activity and reporting back to this popup.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setTitle(true, "请选择日期");
        datePickerDialog.show();
    }

    @Override
    public void onDateChange(Date date) {
        String selectDate = format.format(date);
        // Any other stored id leaves labels and beans unchanged.
        switch (clickedId) {
            case R.id.tv_pop_filter_start_date_value:
                startDateText.setText(selectDate);
                primaryPostBean.setServicedate1(selectDate);
                secondaryPostBean.setServicedate1(selectDate);
                break;
            case R.id.tv_pop_filter_end_date_value:
                endDateText.setText(selectDate);
                primaryPostBean.setServicedate2(selectDate);
                secondaryPostBean.setServicedate2(selectDate);
                break;
        }
    }

    /**
     * 确定按钮点击接口
     */
    public interface OnSubmitClickListener {
        /**
         * Primary holds the ticked names, secondary all names; both hold the same dates.
         */
        void onSubmit(ServiceRemindFilterPostBean primary, ServiceRemindFilterPostBean secondary);
    }
}
