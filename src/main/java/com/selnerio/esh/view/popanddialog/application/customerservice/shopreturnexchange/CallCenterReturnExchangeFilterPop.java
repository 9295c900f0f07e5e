/*
 * Shows a full-screen dimmed popup for filtering after-sales return and exchange orders by state,
 * type and a start and end creation date, with a row that opens a customer list. The state and
 * type listeners write chosen ids into filterPostBean and the matching names into displayPostBean.
 * Picked dates go into both beans as createtime1 and createtime2. setFilterBean must come before
 * the selectors or reset are used, because bindFilterData and resetFilter read its lists. The
 * submit view passes both beans to the OnSubmitClickListener, and reset unchecks all options and
 * starts both beans empty.
 */
package com.selnerio.esh.view.popanddialog.application.customerservice.shopreturnexchange;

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
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledFilterBean;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeFilterPostBean;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListSinglePullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 售后服务订单的筛选
 */

public class CallCenterReturnExchangeFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private SelectItemNormal stateSelect;
    private SelectItemNormal typeSelect;
    private TextView startDateText;
    private TextView endDateText;
    private TextView customerText;
    private OnSubmitClickListener submitListener;
    /**
     * Option lists from the last setFilterBean call; resetFilter unchecks their items in place, so
     * this must be set before reset is pressed.
     */
    private CallCenterSaledFilterBean.ResultValueBean filterBean;

    private AppCompatActivity activity;
    /**
     * Ids and dates that make up the query handed to the submit listener.
     */
    private CallCenterShopReturnExchangeFilterPostBean filterPostBean = new CallCenterShopReturnExchangeFilterPostBean();
    /**
     * Same fields as filterPostBean, holding names instead of ids, for display by the caller.
     */
    private CallCenterShopReturnExchangeFilterPostBean displayPostBean = new CallCenterShopReturnExchangeFilterPostBean();



    /**
     * Customer list; it needs anchorView, so it opens only after showAt has run.
     */
    private SelectListSinglePullPop customerPop;


    private View anchorView;

    /**
     * Turns a picked date into four-digit year, two-digit month and two-digit day joined by
     * hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Names currently picked in the state selector; its listener refills it and resetFilter
     * empties it.
     */
    private List<String> stateNames = new ArrayList<>();
    private List<String> channelNames = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    private List<String> invoiceStateNames = new ArrayList<>();
    /**
     * Id of the last clicked view, which onDateChange uses to route a picked date to the start or
     * the end field.
     */
    private int clickedViewId;

    public CallCenterReturnExchangeFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    public CallCenterReturnExchangeFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public CallCenterReturnExchangeFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_mask_style);
        // Focusable and outside-touchable, so the popup handles Back and closes on outside
        // touches.
        setOutsideTouchable(true);
        setTouchable(true);
        // Full-window size so the dim backdrop covers the whole screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View shaiXuanLayout = LayoutInflater.from(context).inflate(R.layout.layout_callcenter_return_exchange_shaixuan,
                null);
        stateSelect = (SelectItemNormal) shaiXuanLayout.findViewById(R.id.select_order_state);
        typeSelect = (SelectItemNormal) shaiXuanLayout.findViewById(R.id.select_order_type);
        startDateText = (TextView) shaiXuanLayout.findViewById(R.id.text_start_date);
        endDateText = (TextView) shaiXuanLayout.findViewById(R.id.text_end_date);
        // The customer row takes the clicks, while customerText only displays a label.
        shaiXuanLayout.findViewById(R.id.text_customer).setOnClickListener(this);
        customerText = (TextView) shaiXuanLayout.findViewById(R.id.customer_text_shop);
        TextView resetShaiXuanText = (TextView) shaiXuanLayout.findViewById(R.id.tv_reset);
        TextView shaiXuanText = (TextView) shaiXuanLayout.findViewById(R.id.tv_shaixuan);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        resetShaiXuanText.setOnClickListener(this);
        shaiXuanText.setOnClickListener(this);
        customerPop = new SelectListSinglePullPop(context);
        setContentView(shaiXuanLayout);
        // Registers listeners on the selectors, so it has to follow their lookup above.
        initSelectListeners();
        // Touches that no child consumes land on the root layout and close the popup; returning
        // false lets the event continue.
        shaiXuanLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }

                return false;
            }
        });
    }

    /**
     * Keeps the options and binds them to the state and type selectors.
     */
    public void setFilterBean(CallCenterSaledFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        bindFilterData(filterBean);
    }

    /**
     * Passes each selector its option list and the names list kept for it.
     */
    private void bindFilterData(CallCenterSaledFilterBean.ResultValueBean filterBean) {
        stateSelect.setData(filterBean.getStateList());
        stateSelect.setAllNames(stateNames);
        typeSelect.setData(filterBean.getTypeList());
        typeSelect.setAllNames(typeNames);
    }

    private void initSelectListeners() {


        //状态
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int listType, List<String> selectedNames) {
                // Cleared first, so containsAll is true only for an empty selection; either way
                // the list ends up equal to selectedNames, e.g. [x] becomes [x] and [] stays [].
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                // Ids go to the query bean and names to the display bean, replacing any earlier
                // state pick.
                filterPostBean.setStatelist(selectedIds);
                displayPostBean.setStatelist(selectedNames);
            }
        });

        //订单类型
        typeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int listType, List<String> selectedNames) {
                typeNames.clear();
                if (!typeNames.containsAll(selectedNames)) {
                    typeNames.addAll(selectedNames);
                }
                // Same split for types: ids for the query, names for display.
                filterPostBean.setTypelist(selectedIds);
                displayPostBean.setTypelist(selectedNames);
            }
        });


    }

    @Override
    public void onClick(View view) {
        // Stored before the switch so a later date pick knows which date text was tapped.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.tv_shaixuan:
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(filterPostBean));
                if (submitListener != null) {
                    // Passes the live beans; later picks keep changing them until a reset creates
                    // new ones.
                    submitListener.onSubmit(filterPostBean, displayPostBean);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.tv_reset:
                resetFilter(filterBean);
                break;
            case R.id.text_start_date:
            case R.id.text_end_date:
                showDatePicker();
                break;
            case R.id.text_customer:
                // The customer list is re-initialised with its title on every click and shown at
                // the saved anchor.
                if (anchorView != null) {
                    customerPop.init(activity, "所属客户", false);
                    customerPop.showAt(anchorView);
                }
                break;
        }
    }

    /**
     * Toggles: saves the anchor, then shows at the bottom when hidden or dismisses when showing.
     */
    public void showAt(View anchorView) {
        this.anchorView = anchorView;
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * The loops uncheck items of the stored filterBean, and the rebind uses the argument; onClick
     * passes the stored bean, so they are the same object there.
     */
    public void resetFilter(CallCenterSaledFilterBean.ResultValueBean filterBean) {
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        customerText.setText("全部");
        for (int a = 0; a < this.filterBean.getStateList().size(); a++) {
            this.filterBean.getStateList().get(a).setChecked(false);
        }
        for (int a = 0; a < this.filterBean.getTypeList().size(); a++) {
            this.filterBean.getTypeList().get(a).setChecked(false);
        }

        stateNames.clear();
        channelNames.clear();
        typeNames.clear();
        invoiceStateNames.clear();

        stateSelect.reset();
        typeSelect.reset();

        // Rebinding after the unchecking lets the selectors show unchecked options and empty
        // names.
        bindFilterData(filterBean);

        filterPostBean = null;
        displayPostBean = null;
        // Fresh beans clear every state, type and date in one step.
        filterPostBean = new CallCenterShopReturnExchangeFilterPostBean();
        displayPostBean = new CallCenterShopReturnExchangeFilterPostBean();

    }


    @Override
    public void onDateChange(Date date) {
        // A start pick sets createtime1 and an end pick sets createtime2 in both beans; any other
        // saved id changes nothing.
        String dateString = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.text_start_date:
                startDateText.setText(dateString);
                filterPostBean.setCreatetime1(dateString);
                displayPostBean.setCreatetime1(dateString);
                break;
            case R.id.text_end_date:
                endDateText.setText(dateString);
                filterPostBean.setCreatetime2(dateString);
                displayPostBean.setCreatetime2(dateString);
                break;
        }
    }

    /**
     * 日期调出窗
     **/
    private void showDatePicker() {
        // A new dialog is built on each open, reporting back through onDateChange.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setTitle(true, "请选择日期");
        datePickerDialog.show();
    }


    /**
     * Without a listener, the submit view only logs the query bean.
     */
    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Receives the id bean for the query and the name bean with matching fields for display.
     */
    public interface OnSubmitClickListener {
        void onSubmit(CallCenterShopReturnExchangeFilterPostBean filterPostBean, CallCenterShopReturnExchangeFilterPostBean displayPostBean);
    }

}
