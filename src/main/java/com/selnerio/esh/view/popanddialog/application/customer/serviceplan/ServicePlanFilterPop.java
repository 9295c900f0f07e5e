/*
 * Shows a full-window filter panel for service plans and turns three multi-select lists, a date
 * range and an execution-cycle range into two ServicePlanFilterPostBean objects for an
 * OnSubmitClickListener. initView finds the views and attaches listeners. The selector callbacks
 * and onDateChange write into both beans as choices are made, while the two cycle fields are read
 * only when submit is pressed. The two date labels share one DatePickerDialog callback, which uses
 * clickedViewId to tell start from end. setFilterBean must run before any reset, since reset walks
 * filterBean's three lists.
 */
package com.selnerio.esh.view.popanddialog.application.customer.serviceplan;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanFilterBean;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click and date listener, so all user input goes through one set of shared
 * fields.
 */
public class ServicePlanFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private View anchorView;
    private AppCompatActivity activity;
    private SelectItemNormal planStateSelector, planTypeSelector, serviceCategorySelector;
    private TextView plannedDateStartView, plannedDateEndView;
    /**
     * The two beans get identical dates and cycles; in the three list fields postBean holds each
     * selector's destination list and secondPostBean its names.
     */
    private ServicePlanFilterPostBean postBean = new ServicePlanFilterPostBean();
    private ServicePlanFilterPostBean secondPostBean = new ServicePlanFilterPostBean();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set by onClick and read by onDateChange to route a picked date to the start or the end
     * field.
     */
    private int clickedViewId;
    private ServicePlanFilterBean.ResultValueBean filterBean;
    /**
     * Each list mirrors the latest names from one selector and is passed back to it on every
     * rebind.
     */
    private List<String> selectedPlanStateNames = new ArrayList<>();
    private List<String> selectedPlanTypeNames = new ArrayList<>();
    private List<String> selectedServiceCategoryNames = new ArrayList<>();
    private EditText executionCycleMinEdit, executionCycleMaxEdit;

    private OnSubmitClickListener submitListener;

    public interface OnSubmitClickListener {
        void onSubmit(ServicePlanFilterPostBean postBean, ServicePlanFilterPostBean secondPostBean);
    }

    /**
     * Loads all three selectors from data, each paired with its selected-name list; data must not
     * be null.
     */
    private void bindFilterData(ServicePlanFilterBean.ResultValueBean data) {
        planStateSelector.setData(data.getPlanStateList());
        planStateSelector.setAllNames(selectedPlanStateNames);

        planTypeSelector.setData(data.getPlanTypeList());
        planTypeSelector.setAllNames(selectedPlanTypeNames);

        serviceCategorySelector.setData(data.getServiceCategoryList());
        serviceCategorySelector.setAllNames(selectedServiceCategoryNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Stores the options for later resets and fills the selectors immediately.
     */
    public void setFilterBean(ServicePlanFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        bindFilterData(filterBean);
    }

    public ServicePlanFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public ServicePlanFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    /**
     * The other two constructors delegate here, so this is the only path into PopupWindow's
     * constructor.
     */
    public ServicePlanFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The context has to be an AppCompatActivity, otherwise the cast throws; date pickers are
        // later built from it.
        activity = (AppCompatActivity) context;
        // A grey fill with alpha 0x77, about 47 percent opaque, tints the whole window behind the
        // panel.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focus is needed for the cycle EditTexts to accept typing.
        setFocusable(true);
        setAnimationStyle(R.style.CommonFilterPopAnim);
        setOutsideTouchable(true);
        setTouchable(true);
        // Full width and height make the panel and its tint cover the entire window.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Inflated with a null parent; setContentView supplies the popup as its container.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_filter_service_plan, null);

        // The three selectors are looked up here, before initSelectListeners attaches callbacks to
        // them.
        planStateSelector = view.findViewById(R.id.follow_up_target);
        planTypeSelector = view.findViewById(R.id.builds_list);
        serviceCategorySelector = view.findViewById(R.id.orders_status_list);

        plannedDateStartView = view.findViewById(R.id.orders_create_start_time);
        plannedDateEndView = view.findViewById(R.id.orders_create_end_time);

        executionCycleMinEdit = view.findViewById(R.id.service_duration_from);
        executionCycleMaxEdit = view.findViewById(R.id.service_duration_to);

        TextView resetView = view.findViewById(R.id.order_search_reset);
        TextView submitView = view.findViewById(R.id.order_til_button_content);

        // Only the date labels and the reset and submit buttons use onClick; the cycle fields are
        // read when submit is pressed.
        plannedDateStartView.setOnClickListener(this);
        plannedDateEndView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        setContentView(view);

        // Relies on the three selectors found above being non-null.
        initSelectListeners();

        // A touch that reaches the root view closes the panel while it is showing; returning false
        // does not consume the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing())
                    dismiss();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Stored first so the date picker's callback can tell which label was tapped.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.orders_create_start_time:
            case R.id.orders_create_end_time:
                showDatePicker();
                break;
            case R.id.order_search_reset:
                reset(filterBean);
                break;
            case R.id.order_til_button_content:
                // The cycle bounds are copied as plain text into both beans, and a blank field
                // becomes "". For example, min blank and max "30" give Executioncycle1 "" and
                // Executioncycle2 "30".
                String amountMinStr1 = executionCycleMinEdit.getText().toString();
                String amountMaxStr1 = executionCycleMaxEdit.getText().toString();
                if (TextUtils.isEmpty(amountMinStr1)) {
                    postBean.setExecutioncycle1("");
                    secondPostBean.setExecutioncycle1("");
                } else {
                    postBean.setExecutioncycle1(amountMinStr1);
                    secondPostBean.setExecutioncycle1(amountMinStr1);
                }
                if (TextUtils.isEmpty(amountMaxStr1)) {
                    postBean.setExecutioncycle2("");
                    secondPostBean.setExecutioncycle2("");
                } else {
                    postBean.setExecutioncycle2(amountMaxStr1);
                    secondPostBean.setExecutioncycle2(amountMaxStr1);
                }

                // The beans passed on are the ones this pop keeps writing to, so later edits show
                // up in them until reset swaps them out.
                if (submitListener != null)
                    submitListener.onSubmit(postBean, secondPostBean);
                else
                    new Exception("must add a \"onSubmitClickListener\"");
                break;
        }
    }

    @Override
    public void onDateChange(Date date) {
        // Produces a zero-padded year-month-day string.
        String time = dateFormat.format(date);
        // The start label maps to Createtime1 and the end label to Createtime2, each written to
        // the label and both beans; any other id is ignored.
        switch (clickedViewId) {
            case R.id.orders_create_start_time:
                plannedDateStartView.setText(time);
                this.postBean.setCreatetime1(time);
                this.secondPostBean.setCreatetime1(time);
                break;
            case R.id.orders_create_end_time:
                plannedDateEndView.setText(time);
                this.postBean.setCreatetime2(time);
                this.secondPostBean.setCreatetime2(time);
                break;
        }
    }

    /**
     * Each tap creates a fresh dialog that reports back to this pop through onDateChange.
     */
    private void showDatePicker() {
        DatePickerDialog datePicker = new DatePickerDialog(activity);
        datePicker.setOnDateChangeListener(this);
        datePicker.setTitle(true, "请选择日期");
        datePicker.show();
    }

    /**
     * The three callbacks follow one pattern: refresh the matching name list, then store
     * destination in postBean and names in secondPostBean.
     */
    private void initSelectListeners() {
        planStateSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> destination, int type, List<String> names) {
                // Clearing first leaves only the names from the newest selection.
                selectedPlanStateNames.clear();
                if (!selectedPlanStateNames.containsAll(names))
                    selectedPlanStateNames.addAll(names);

                // The selector's destination list goes to postBean; its names go to
                // secondPostBean.
                postBean.setPlanstatelist(destination);
                secondPostBean.setPlanstatelist(names);
            }
        });

        planTypeSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> destination, int type, List<String> names) {
                selectedPlanTypeNames.clear();
                if (!selectedPlanTypeNames.containsAll(names))
                    selectedPlanTypeNames.addAll(names);

                // Same split as the plan-state callback, for the plan-type list.
                postBean.setPlantypelist(destination);
                secondPostBean.setPlantypelist(names);
            }
        });

        serviceCategorySelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> destination, int type, List<String> names) {
                selectedServiceCategoryNames.clear();
                if (!selectedServiceCategoryNames.containsAll(names))
                    selectedServiceCategoryNames.addAll(names);

                // Same split again, for the service-category list.
                postBean.setServicecategorylist(destination);
                secondPostBean.setServicecategorylist(names);
            }
        });
    }

    /**
     * Opens the panel at the bottom of the anchor's window when hidden, or dismisses it when
     * showing.
     */
    public void toggle(View anchor) {
        anchorView = anchor;
        if (!isShowing())
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        else
            dismiss();
    }

    public void reset(ServicePlanFilterBean.ResultValueBean data) {
        // Puts back the placeholder start and end texts.
        plannedDateStartView.setText("开始日期");
        plannedDateEndView.setText("结束日期");

        executionCycleMaxEdit.setText("");
        executionCycleMinEdit.setText("");

        // The three loops uncheck every option in each list of filterBean; every element must be a
        // BaseFilter or the cast throws.
        for (int i = 0; i < filterBean.getPlanStateList().size(); i++)
            filterBean.getPlanStateList().get(i).setChecked(false);

        for (int i = 0; i < filterBean.getPlanTypeList().size(); i++)
            filterBean.getPlanTypeList().get(i).setChecked(false);

        for (int i = 0; i < filterBean.getServiceCategoryList().size(); i++)
            filterBean.getServiceCategoryList().get(i).setChecked(false);

        // Clears the name lists before the rebind below, so the selectors receive empty
        // selections.
        selectedPlanStateNames.clear();
        selectedPlanTypeNames.clear();
        selectedServiceCategoryNames.clear();
        planStateSelector.reset();
        planTypeSelector.reset();
        serviceCategorySelector.reset();

        // Reloads all three selectors so they show the unchecked options.
        bindFilterData(data);

        // New beans replace the current ones, so the next submit starts empty; beans already given
        // to the listener are left as they were.
        postBean = null;
        secondPostBean = null;
        postBean = new ServicePlanFilterPostBean();
        secondPostBean = new ServicePlanFilterPostBean();
    }
}
