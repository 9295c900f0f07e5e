/*
 * Shows a full-screen filter panel for customer contracts with status and type multi-selects, two
 * date ranges and an amount range, and hands the choices to a listener on submit. Each choice is
 * written into two parallel beans as it is made. The first gets the selectors' posted values and
 * the second their display names, while dates and amounts are stored the same way in both. Date
 * views open a picker, and clickedViewId records which one so that onDateChange knows which field
 * to fill. setFilterData must supply the option lists before reset is used, and the context must
 * be an AppCompatActivity.
 */
package com.selnerio.esh.view.popanddialog.application.customer.contract;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractFilterBean;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @des 客户合同界面筛选页面
 */
public class CustomerContractFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private SelectItemNormal typeSelect, statusSelect;
    private TextView contractStartView, contractEndView, signingStartView, signingEndView;
    private AppCompatActivity activity;
    /**
     * Set on every click before the picker opens, and kept until the next click.
     */
    private int clickedViewId;//当前点击的View 的ID
    /**
     * Receives the selectors' posted value lists plus dates and amounts. It is replaced by a new
     * instance on every reset.
     */
    private CustomerContractFilterPostBean postBean = new CustomerContractFilterPostBean();
    /**
     * Holds the same fields as postBean, but with the selected display names for status and type.
     */
    private CustomerContractFilterPostBean secondPostBean = new CustomerContractFilterPostBean();

    /**
     * Gives a four-digit year, two-digit month and two-digit day joined by hyphens. The result is
     * used for both the view text and the bean values.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Option lists from setFilterData. resetFilter reads from this field, so it must be set before
     * reset is clicked.
     */
    private CustomerContractFilterBean.ResultValueBean filterBean;
    private OnSubmitClickListener submitListener;
    private View anchorView;//锚点View
    private EditText amountMinEdit, amountMaxEdit;
    //类型筛选已选名称
    private List<String> typeNames = new ArrayList<>();
    //状态筛选已选名称
    private List<String> statusNames = new ArrayList<>();

    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.signing_date_start:
            case R.id.signing_date_end:
            case R.id.contract_date_start:
            case R.id.contract_date_end:
                showDatePicker();
                break;
            case R.id.filter_reset_view:
                resetFilter(filterBean);
                break;
            case R.id.filter_submit_view:
                String amountMin = amountMinEdit.getText().toString();
                String amountMax = amountMaxEdit.getText().toString();
                // Amounts are stored as the raw typed text with no numeric check. For a min of
                // "100" and an empty max, both beans get contractamount1 "100" and contractamount2
                // "".
                if (TextUtils.isEmpty(amountMin)) {
                    postBean.setcontractamount1("");
                    secondPostBean.setcontractamount1("");
                } else {
                    postBean.setcontractamount1(amountMin);
                    secondPostBean.setcontractamount1(amountMin);
                }
                if (TextUtils.isEmpty(amountMax)) {
                    postBean.setcontractamount2("");
                    secondPostBean.setcontractamount2("");
                } else {
                    postBean.setcontractamount2(amountMax);
                    secondPostBean.setcontractamount2(amountMax);
                }
                // Submitting leaves the popup open; closing it is up to the listener or a later
                // toggleAt.
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, secondPostBean);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
        }
    }

    /**
     * 重设值
     */
    public void resetFilter(CustomerContractFilterBean.ResultValueBean filterBean) {
        contractStartView.setText("开始日期");
        contractEndView.setText("结束日期");
        signingStartView.setText("开始日期");
        signingEndView.setText("结束日期");
        amountMaxEdit.setText("");
        amountMinEdit.setText("");
        // Every option is unchecked so that populateSelectors below rebuilds both selectors with
        // nothing chosen.
        for (int i = 0; i < this.filterBean.getStatusList().size(); i++) {
            this.filterBean.getStatusList().get(i).setChecked(false);
        }
        for (int i = 0; i < filterBean.getTypeList().size(); i++) {
            filterBean.getTypeList().get(i).setChecked(false);
        }
        // The name lists are emptied before being handed to the selectors again, so the rebuilt
        // selectors see no earlier choice.
        typeNames.clear();
        statusNames.clear();
        typeSelect.reset();
        statusSelect.reset();
        populateSelectors(filterBean);
        // New beans drop every stored date, amount and list. Beans already passed to onSubmit are
        // not changed by later edits.
        postBean = null;
        secondPostBean = null;
        postBean = new CustomerContractFilterPostBean();
        secondPostBean = new CustomerContractFilterPostBean();
    }

    /**
     * 设置选择项数据
     */
    private void populateSelectors(CustomerContractFilterBean.ResultValueBean filterBean) {
        statusSelect.setData(filterBean.getStatusList());
        typeSelect.setData(filterBean.getTypeList());
        // The current name lists are passed along with the options, so after setFilterData the
        // selectors receive whatever names were chosen before.
        typeSelect.setAllNames(typeNames);
        statusSelect.setAllNames(statusNames);
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * 设置筛选数据
     */
    public void setFilterData(CustomerContractFilterBean.ResultValueBean data) {
        this.filterBean = data;
        populateSelectors(data);
    }

    public CustomerContractFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    public CustomerContractFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    private void initView(final Context context) {
        // The cast throws ClassCastException unless the context is an AppCompatActivity. The
        // activity is used to build the date pickers.
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focus lets the amount EditTexts take keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        // Both sizes are MATCH_PARENT, so the popup covers the whole window and its own background
        // acts as the dimmed backdrop.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View inflate = LayoutInflater.from(context).inflate(R.layout.application_customer_contract_filter, null);

        statusSelect = inflate.findViewById(R.id.contract_status);
        typeSelect = inflate.findViewById(R.id.contract_type);
        contractStartView = inflate.findViewById(R.id.contract_date_start);
        contractEndView = inflate.findViewById(R.id.contract_date_end);
        amountMinEdit = inflate.findViewById(R.id.contract_amount_min);
        amountMaxEdit = inflate.findViewById(R.id.contract_amount_max);
        signingStartView = inflate.findViewById(R.id.signing_date_start);
        signingEndView = inflate.findViewById(R.id.signing_date_end);
        TextView resetView = inflate.findViewById(R.id.filter_reset_view);
        TextView submitView = inflate.findViewById(R.id.filter_submit_view);
        contractStartView.setOnClickListener(this);
        contractEndView.setOnClickListener(this);
        signingStartView.setOnClickListener(this);
        signingEndView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        setContentView(inflate);
        bindSelectListeners();
        // Touches that no child view consumes reach this listener and close the popup. Returning
        // false leaves the event unconsumed.
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isShowing()) CustomerContractFilterPop.this.dismiss();
                return false;
            }
        });

    }

    /**
     * 显示日期选择
     */
    private void showDatePicker() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setTitle(true, "请选择日期");
        datePickerDialog.show();
    }

    public CustomerContractFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 绑定Select
     */
    private void bindSelectListeners() {
        statusSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                // The list is cleared first, so containsAll is true only for an empty selection;
                // otherwise all selected names are added. Choosing "A" and "B" leaves statusNames
                // as [A, B], and clearing every option leaves it empty.
                statusNames.clear();
                if (!statusNames.containsAll(selectedItem)) statusNames.addAll(selectedItem);
                // postStr goes into postBean and the display names go into secondPostBean, which
                // keeps the two beans in step.
                postBean.setstatuslist(postStr);
                secondPostBean.setstatuslist(selectedItem);
            }
        });
        typeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                typeNames.clear();
                if (!typeNames.containsAll(selectedItem)) typeNames.addAll(selectedItem);
                postBean.settypelist(postStr);
                secondPostBean.settypelist(selectedItem);
            }
        });
    }

    /**
     * 显示和隐藏的方法
     */
    public void toggleAt(View anchorView) {
        this.anchorView = anchorView;
        if (!isShowing()) {
            // Shown with bottom gravity and zero offsets in the anchor's window. A second call
            // while it is showing dismisses it instead.
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void onDateChange(Date date) {
        String format = dateFormat.format(date);
        // Picks the target from the view that opened the picker. One pick fills the text view and
        // the matching field in both beans; for example, a date picked from signing_date_start
        // sets signingdate1.
        switch (clickedViewId) {
            case R.id.signing_date_start:
                signingStartView.setText(format);
                postBean.setsigningdate1(format);
                secondPostBean.setsigningdate1(format);
                break;
            case R.id.signing_date_end:
                signingEndView.setText(format);
                postBean.setsigningdate2(format);
                secondPostBean.setsigningdate2(format);
                break;
            case R.id.contract_date_start:
                contractStartView.setText(format);
                postBean.setcontractdate1(format);
                secondPostBean.setcontractdate1(format);
                break;
            case R.id.contract_date_end:
                contractEndView.setText(format);
                postBean.setcontractdate2(format);
                secondPostBean.setcontractdate2(format);
                break;
        }
    }

    /**
     * firstBean carries the posted status and type values and secondBean their display names;
     * dates and amounts are equal in both.
     */
    public interface OnSubmitClickListener {
        void onSubmit(CustomerContractFilterPostBean firstBean,
                      CustomerContractFilterPostBean secondBean);
    }

}
