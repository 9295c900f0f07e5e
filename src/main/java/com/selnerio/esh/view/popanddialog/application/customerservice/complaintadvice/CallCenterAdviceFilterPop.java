/*
 * A full-window PopupWindow gathers ticked entries from a SelectItemNormal fed with the channel
 * list and a start and end date from DatePickerDialog, then passes two request beans to an
 * OnSubmitClickListener when OK is tapped. onClick records the tapped view id first, and
 * onDateChange uses that id to send the chosen day to the start or end field. Selector results and
 * dates are written into both beans: the primary bean gets only the chosen names as its source,
 * the secondary bean the full name list, and both carry identical dates. Call setResultValue
 * before reset, since reset walks the stored channel list.
 */
package com.selnerio.esh.view.popanddialog.application.customerservice.complaintadvice;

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
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceFilterBean;
import com.selnerio.esh.domain.application.customerservice.complaintadvice.CallCenterAdviceFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Description:投诉建议 筛选
 */

public class CallCenterAdviceFilterPop extends PopupWindow implements View.OnClickListener,
        DatePickerDialog.OnDateChangeListener {

    /**
     * Context cast to AppCompatActivity and used as the owner of each DatePickerDialog; the cast
     * throws ClassCastException for any other context.
     */
    private AppCompatActivity activity;
    /**
     * Options set through setResultValue; its channel list is what reset unticks.
     */
    private CallCenterAdviceFilterBean.ResultValueBean resultValue;
    /**
     * Last id seen by onClick, read by onDateChange to pick the target field.
     */
    private int clickedId;
    private OnSubmitClickListener submitListener;


    private TextView startDateText;
    private TextView endDateText;
    private View anchorView;
    private SelectItemNormal selectItem;

    /**
     * Carries the chosen names as source plus both dates; reset replaces it.
     */
    private CallCenterAdviceFilterPostBean primaryPostBean = new CallCenterAdviceFilterPostBean();
    /**
     * Carries every reported name as source plus the same dates.
     */
    private CallCenterAdviceFilterPostBean secondaryPostBean = new CallCenterAdviceFilterPostBean();
    /**
     * Formats dates as four-digit year, two-digit month and two-digit day joined by hyphens.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Cached full name list, passed back to the selector by bindFilterData.
     */
    private List<String> allNames = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Recorded ahead of the switch so the date callback can tell which label opened the
        // picker.
        clickedId = v.getId();
        switch (v.getId()) {
            case R.id.tv_pop_toolbar_ok://确定

                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(primaryPostBean));
                // The listener receives the live bean objects; reset afterwards assigns new ones
                // and leaves these untouched.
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
    private void bindFilterData(CallCenterAdviceFilterBean.ResultValueBean resultValue) {
        // Channel options first, then the cached names, which are empty after reset.
        selectItem.setData(resultValue.getChannlList());
        selectItem.setAllNames(allNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setResultValue(CallCenterAdviceFilterBean.ResultValueBean resultValue) {
        this.resultValue = resultValue;
        bindFilterData(resultValue);
    }

    public CallCenterAdviceFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    public CallCenterAdviceFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public CallCenterAdviceFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        // ARGB with alpha 0x77 (119/255), about 47% opaque dark grey over the whole window.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.StopMoveCallPopUpWindow);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Inflated with a null parent; the popup's size comes from setWidth and setHeight above.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_filter_call_center_advice, null);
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

        // Runs after selectItem is looked up, because it registers the selector callback.
        initSelectListener();

        // Touches on the root that no child consumes close the popup, so empty space acts as a
        // close area; returning false does not consume the event.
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
                // Clearing first means containsAll only holds for an empty incoming list, so the
                // cache always mirrors the latest list.
                CallCenterAdviceFilterPop.this.allNames.clear();
                if (!CallCenterAdviceFilterPop.this.allNames.containsAll(allNames)) {
                    CallCenterAdviceFilterPop.this.allNames.addAll(allNames);
                }
                // Chosen names become the primary source, the full list the secondary source.
                primaryPostBean.setSource(select);
                secondaryPostBean.setSource(allNames);
            }
        });
    }

    /**
     * Shows at the bottom of the anchor's window when hidden, dismisses when already showing.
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
    public void reset(CallCenterAdviceFilterBean.ResultValueBean resultValue) {
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");

        // Unticks every entry of the stored channel list, not the passed one; entries must be
        // BaseFilter, and a null stored value throws NullPointerException.
        for (int i = 0; i < this.resultValue.getChannlList().size(); i++) {
            ((BaseFilter) this.resultValue.getChannlList().get(i)).setChecked(false);
        }
        // Emptied before rebinding so the selector gets no names.
        allNames.clear();
        selectItem.reset();
        bindFilterData(resultValue);

        // New beans drop any source and dates left from earlier picks.
        primaryPostBean = null;
        secondaryPostBean = null;

        primaryPostBean = new CallCenterAdviceFilterPostBean();
        secondaryPostBean = new CallCenterAdviceFilterPostBean();
    }

    private void showDatePicker() {
        // Fresh dialog per tap, owned by the activity, reporting to this popup.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setTitle(true, "请选择日期");
        datePickerDialog.show();
    }

    @Override
    public void onDateChange(Date date) {
        String selectDate = format.format(date);
        // Ids other than the two date labels change nothing.
        switch (clickedId) {
            case R.id.tv_pop_filter_start_date_value:
                startDateText.setText(selectDate);
                primaryPostBean.setStartdate(selectDate);
                secondaryPostBean.setStartdate(selectDate);
                break;
            case R.id.tv_pop_filter_end_date_value:
                endDateText.setText(selectDate);
                primaryPostBean.setEnddate(selectDate);
                secondaryPostBean.setEnddate(selectDate);
                break;
        }
    }

    /**
     * 确定按钮点击接口
     */
    public interface OnSubmitClickListener {
        /**
         * Both beans carry the same dates; only the source list differs.
         */
        void onSubmit(CallCenterAdviceFilterPostBean primary, CallCenterAdviceFilterPostBean secondary);
    }
}
