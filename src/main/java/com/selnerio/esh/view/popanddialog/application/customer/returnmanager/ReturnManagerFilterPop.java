/*
 * Shows a full-window filter panel for return records and turns the user's choices into two
 * ReturnManagerFilterPostBean objects, which it hands to an OnSubmitClickListener. initView wires
 * up a status selector, four date labels and four amount fields. Each date label opens a
 * DatePickerDialog, and its callback writes into whichever field was clicked last, as recorded in
 * clickedViewId. Status choices and dates go into both beans as soon as they are made, while the
 * amount fields are read only on submit. setFilterBean must run before reset or the reset button,
 * because reset reads filterBean's status list.
 */
package com.selnerio.esh.view.popanddialog.application.customer.returnmanager;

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
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnManagerFilterBean;
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnManagerFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements both the click and the date callbacks itself, so every button press and every picked
 * date in this panel passes through the same instance fields.
 */
public class ReturnManagerFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private View anchorView;
    private AppCompatActivity activity;
    private SelectItemNormal statusSelector;
    private TextView plannedDateStartView, plannedDateEndView, actualDateStartView, actualDateEndView;
    /**
     * Both beans receive the same dates and amounts; they differ only in the status list, where
     * postBean gets the selector's destination list and secondPostBean gets its names.
     */
    private ReturnManagerFilterPostBean postBean = new ReturnManagerFilterPostBean();
    private ReturnManagerFilterPostBean secondPostBean = new ReturnManagerFilterPostBean();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Id of the last clicked view; onDateChange reads it to decide which field a picked date
     * belongs to, so it must be set before the picker opens.
     */
    private int clickedViewId;
    private ReturnManagerFilterBean.ResultValueBean filterBean;
    /**
     * Names currently chosen in the status selector; they are passed to setAllNames on every
     * rebind so the selector can show the current choice.
     */
    private List<String> selectedStatusNames = new ArrayList<>();
    private EditText plannedAmountMinEdit, plannedAmountMaxEdit, actualAmountMinEdit, actualAmountMaxEdit;

    private OnSubmitClickListener submitListener;

    public interface OnSubmitClickListener {
        void onSubmit(ReturnManagerFilterPostBean postBean, ReturnManagerFilterPostBean secondPostBean);
    }

    /**
     * Replaces the selector's items with data's status list and hands it the selected names; data
     * must not be null.
     */
    private void bindStatusList(ReturnManagerFilterBean.ResultValueBean data) {
        statusSelector.setData(data.getStatusList());
        statusSelector.setAllNames(selectedStatusNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Keeps the options for later resets and fills the selector at once.
     */
    public void setFilterBean(ReturnManagerFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        bindStatusList(filterBean);
    }

    public ReturnManagerFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public ReturnManagerFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    /**
     * Only this constructor reaches PopupWindow's constructor; the other two delegate to it.
     */
    public ReturnManagerFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The context must be an AppCompatActivity or the cast throws; the activity is later used
        // to build each date picker.
        activity = (AppCompatActivity) context;
        // Alpha 0x77 (119 of 255) makes this grey background partly see-through.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable so that the amount EditTexts can take keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.CommonFilterPopAnim);
        setOutsideTouchable(true);
        setTouchable(true);
        // Matching the parent in both directions lets the panel and its tinted background cover
        // the whole window.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Inflated without a parent because setContentView attaches the view to the popup
        // afterwards.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_return_manager_filter, null);

        statusSelector = view.findViewById(R.id.follow_up_target);

        plannedDateStartView = view.findViewById(R.id.orders_create_start_time);
        plannedDateEndView = view.findViewById(R.id.orders_create_end_time);

        plannedAmountMinEdit = view.findViewById(R.id.service_duration_from);
        plannedAmountMaxEdit = view.findViewById(R.id.service_duration_to);

        actualAmountMinEdit = view.findViewById(R.id.real_fee_from);
        actualAmountMaxEdit = view.findViewById(R.id.real_fee_to);

        actualDateStartView = view.findViewById(R.id.start_custom_date);
        actualDateEndView = view.findViewById(R.id.end_custom_date);

        TextView resetView = view.findViewById(R.id.order_search_reset);
        TextView submitView = view.findViewById(R.id.order_til_button_content);

        // Only the date labels and the two buttons route through onClick; the amount fields are
        // read directly on submit.
        plannedDateStartView.setOnClickListener(this);
        plannedDateEndView.setOnClickListener(this);
        actualDateStartView.setOnClickListener(this);
        actualDateEndView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        setContentView(view);

        // Must come after statusSelector has been looked up, because it attaches a listener to
        // that view.
        initStatusListener();

        // Any touch delivered to the root view closes a showing panel; returning false leaves the
        // event unconsumed.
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
        // Saved before branching so that a later onDateChange knows which label opened the picker.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.orders_create_start_time:
            case R.id.orders_create_end_time:
            case R.id.start_custom_date:
            case R.id.end_custom_date:
                showDatePicker();
                break;
            case R.id.order_search_reset:
                reset(filterBean);
                break;
            case R.id.order_til_button_content:
                // Amounts are taken as raw text, and an empty field becomes an empty string in
                // both beans. For example, min "100" with max left blank gives planedamount1 "100"
                // and planedamount2 "".
                String amountMinStr1 = plannedAmountMinEdit.getText().toString();
                String amountMaxStr1 = plannedAmountMaxEdit.getText().toString();
                if (TextUtils.isEmpty(amountMinStr1)) {
                    postBean.setplanedamount1("");
                    secondPostBean.setplanedamount1("");
                } else {
                    postBean.setplanedamount1(amountMinStr1);
                    secondPostBean.setplanedamount1(amountMinStr1);
                }
                if (TextUtils.isEmpty(amountMaxStr1)) {
                    postBean.setplanedamount2("");
                    secondPostBean.setplanedamount2("");
                } else {
                    postBean.setplanedamount2(amountMaxStr1);
                    secondPostBean.setplanedamount2(amountMaxStr1);
                }

                String amountMinStr2 = actualAmountMinEdit.getText().toString();
                String amountMaxStr2 = actualAmountMaxEdit.getText().toString();
                if (TextUtils.isEmpty(amountMinStr2)) {
                    postBean.setActualamount1("");
                    secondPostBean.setActualamount1("");
                } else {
                    postBean.setActualamount1(amountMinStr2);
                    secondPostBean.setActualamount1(amountMinStr2);
                }
                if (TextUtils.isEmpty(amountMaxStr2)) {
                    postBean.setActualamount2("");
                    secondPostBean.setActualamount2("");
                } else {
                    postBean.setActualamount2(amountMaxStr2);
                    secondPostBean.setActualamount2(amountMaxStr2);
                }


                // The listener receives the live instances held here, so later date or status
                // changes keep writing into them until reset replaces them.
                if (submitListener != null)
                    submitListener.onSubmit(postBean, secondPostBean);
                else
                    new Exception("must add a \"onSubmitClickListener\"");
                break;
        }
    }

    @Override
    public void onDateChange(Date date) {
        // Formats as a four-digit year, then a two-digit month and a two-digit day, joined by
        // hyphens.
        String time = dateFormat.format(date);
        // Each date updates the label and both beans together; an id that is not one of the four
        // date labels changes nothing.
        switch (clickedViewId) {
            case R.id.orders_create_start_time:
                plannedDateStartView.setText(time);
                this.postBean.setplaneddate1(time);
                this.secondPostBean.setplaneddate1(time);
                break;
            case R.id.orders_create_end_time:
                plannedDateEndView.setText(time);
                this.postBean.setplaneddate2(time);
                this.secondPostBean.setplaneddate2(time);
                break;

            case R.id.start_custom_date:
                actualDateStartView.setText(time);
                this.postBean.setactualdate1(time);
                this.secondPostBean.setactualdate1(time);
                break;
            case R.id.end_custom_date:
                actualDateEndView.setText(time);
                this.postBean.setactualdate2(time);
                this.secondPostBean.setactualdate2(time);
                break;
        }
    }

    /**
     * A new dialog is built on every click; its listener is this pop, so the chosen date arrives
     * in onDateChange.
     */
    private void showDatePicker() {
        DatePickerDialog datePicker = new DatePickerDialog(activity);
        datePicker.setOnDateChangeListener(this);
        datePicker.setTitle(true, "请选择日期");
        datePicker.show();
    }

    private void initStatusListener() {
        statusSelector.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> destination, int type, List<String> names) {
                // Cleared first so that the list holds only the newest selection's names.
                selectedStatusNames.clear();
                if (!selectedStatusNames.containsAll(names))
                    selectedStatusNames.addAll(names);

                // postBean gets the selector's destination values and secondPostBean the names for
                // the same choice.
                postBean.setstatuslist(destination);
                secondPostBean.setstatuslist(names);
            }
        });
    }

    /**
     * When hidden, shows the panel at the bottom of the anchor's window with no offset; when
     * showing, dismisses it.
     */
    public void toggle(View anchor) {
        anchorView = anchor;
        if (!isShowing())
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        else
            dismiss();
    }

    public void reset(ReturnManagerFilterBean.ResultValueBean data) {
        // Restores the placeholder texts shown before any date was picked.
        plannedDateStartView.setText("预计回款日期");
        plannedDateEndView.setText("预计回款日期");
        actualDateStartView.setText("开始日期");
        actualDateEndView.setText("结束日期");

        plannedAmountMaxEdit.setText("");
        plannedAmountMinEdit.setText("");
        actualAmountMinEdit.setText("");
        actualAmountMaxEdit.setText("");

        // Unchecks every status option in filterBean; each element must be a BaseFilter or the
        // cast throws.
        for (int i = 0; i < filterBean.getStatusList().size(); i++)
            filterBean.getStatusList().get(i).setChecked(false);

        selectedStatusNames.clear();
        statusSelector.reset();

        // Rebinding after the clearing lets the selector show unchecked options and an empty name
        // list.
        bindStatusList(data);

        // Fresh beans replace the old ones; beans already passed to the submit listener keep
        // whatever values they had.
        postBean = null;
        secondPostBean = null;
        postBean = new ReturnManagerFilterPostBean();
        secondPostBean = new ReturnManagerFilterPostBean();
    }
}
