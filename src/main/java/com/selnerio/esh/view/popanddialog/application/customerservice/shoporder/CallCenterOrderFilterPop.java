/*
 * Shows a full-screen dimmed popup for filtering customer-service shop orders by state, invoice
 * state, type, channel, start and end date and customer. Each selector's result listener writes
 * the chosen ids into filterPostBean and the matching names into displayPostBean, so the two beans
 * carry the same fields in parallel. Dates go into both beans as the same yyyy-MM-dd string.
 * setFilterBean must be called before the selectors or reset are used, because bindFilterData and
 * resetFilter read the option lists. The submit view hands both beans to the
 * OnSubmitClickListener, and reset unchecks every option and replaces both beans with empty ones.
 */
package com.selnerio.esh.view.popanddialog.application.customerservice.shoporder;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterBean;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderFilterPostBean;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListSinglePullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 客服订单列表的筛选popupwindow
 */

public class CallCenterOrderFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private SelectItemNormal stateSelect;
    private SelectItemNormal invoiceStateSelect;
    private SelectItemNormal typeSelect;
    private SelectItemNormal channelSelect;
    private TextView startDateText;
    private TextView endDateText;
    private TextView customerText;
    private OnSubmitClickListener submitListener;
    /**
     * Option lists from the last setFilterBean call; resetFilter unchecks their items in place, so
     * this must be set before reset is pressed.
     */
    private CallCenterOrderFilterBean.ResultValueBean filterBean;


    private AppCompatActivity activity;
    /**
     * Holds the chosen ids and dates that the submit listener receives as the query.
     */
    private CallCenterOrderFilterPostBean filterPostBean = new CallCenterOrderFilterPostBean();
    /**
     * Same fields as filterPostBean, but holding display names instead of ids, so the caller can
     * show what was picked.
     */
    private CallCenterOrderFilterPostBean displayPostBean = new CallCenterOrderFilterPostBean();



    /**
     * Single-choice customer list; it opens against anchorView, so it can only appear after showAt
     * has run.
     */
    private SelectListSinglePullPop customerPop;

    /**
     * Set by showAt; the customer row opens its list only once this is non-null.
     */
    private View anchorView;

    /**
     * Formats a picked date as four-digit year, two-digit month and two-digit day joined by
     * hyphens, for both the text views and the beans.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Each names list holds the names currently picked in one selector; its result listener
     * refills it and resetFilter empties it.
     */
    private List<String> stateNames = new ArrayList<>();
    private List<String> invoiceStateNames = new ArrayList<>();
    private List<String> typeNames = new ArrayList<>();
    private List<String> channelNames = new ArrayList<>();
    /**
     * Id of the last clicked view; onDateChange reads it to decide whether a picked date is the
     * start or the end date.
     */
    private int clickedViewId;

    public CallCenterOrderFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    public CallCenterOrderFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public CallCenterOrderFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        // Focusable and outside-touchable, so the popup takes input such as Back and closes on
        // touches outside it.
        setFocusable(true);
        setAnimationStyle(R.style.pop_mask_style);
        setOutsideTouchable(true);
        setTouchable(true);
        // Fills the window so the dimmed backdrop covers the whole screen.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View shaiXuanLayout = LayoutInflater.from(context).inflate(R.layout.layout_callcenter_shop_order_shaixuan,
                null);
        stateSelect = (SelectItemNormal) shaiXuanLayout.findViewById(R.id.select_order_state);
        invoiceStateSelect = (SelectItemNormal) shaiXuanLayout.findViewById(R.id.select_invoice_state);
        typeSelect = (SelectItemNormal) shaiXuanLayout.findViewById(R.id.select_order_type);
        channelSelect = (SelectItemNormal) shaiXuanLayout.findViewById(R.id.select_channel);
        startDateText = (TextView) shaiXuanLayout.findViewById(R.id.text_start_date);
        endDateText = (TextView) shaiXuanLayout.findViewById(R.id.text_end_date);
        // Only the customer row reacts to clicks; customerText just shows the chosen name.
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
        // Has to run after the selectors and customerPop are assigned above, since it registers
        // listeners on them.
        initSelectListeners();
        // Touches that no child view consumes reach the root layout and close the popup; returning
        // false passes the event on.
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
     * Stores the options and binds them to the four selectors.
     */
    public void setFilterBean(CallCenterOrderFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
        bindFilterData(filterBean);
    }

    /**
     * Gives each selector its option list and the names list kept for it.
     */
    private void bindFilterData(CallCenterOrderFilterBean.ResultValueBean filterBean) {
        stateSelect.setData(filterBean.getStateList());
        stateSelect.setAllNames(stateNames);
        invoiceStateSelect.setData(filterBean.getInvoiceStateList());
        invoiceStateSelect.setAllNames(invoiceStateNames);
        typeSelect.setData(filterBean.getTypeList());
        typeSelect.setAllNames(typeNames);
        channelSelect.setData(filterBean.getChannlList());
        channelSelect.setAllNames(channelNames);
    }

    private void initSelectListeners() {
        //所属客户
        customerPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> ids, List<String> names) {
                if (ids.size() == 0) {
                    customerText.setText("全部");
                    filterPostBean.setCustomerids(null);
                    displayPostBean.setCustomerids(null);
                } else {
                    if (!TextUtils.isEmpty(ids.get(0))) {
                        filterPostBean.setCustomerids(ids);
                        displayPostBean.setCustomerids(names);
                        customerText.setText(names.get(0));
                    } else {
                        customerText.setText("全部");
                        filterPostBean.setCustomerids(null);
                        displayPostBean.setCustomerids(null);
                    }
                }
                // Closes the customer list after any choice, since only one customer is picked.
                if (customerPop != null && customerPop.isShowing()) {
                    customerPop.dismiss();
                }
            }
        });

        //状态
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int listType, List<String> selectedNames) {
                // The list is cleared first, so containsAll is true only when selectedNames is
                // empty; then addAll is skipped. In both cases the list ends up equal to the new
                // names, e.g. [] stays [] and [a,b] becomes [a,b].
                stateNames.clear();
                if (!stateNames.containsAll(selectedNames)) {
                    stateNames.addAll(selectedNames);
                }
                // Ids go to the query bean and names to the display bean, replacing any earlier
                // pick for this field.
                filterPostBean.setState(selectedIds);
                displayPostBean.setState(selectedNames);
            }
        });
        //发票状态
        invoiceStateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int listType, List<String> selectedNames) {
                invoiceStateNames.clear();
                if (!invoiceStateNames.containsAll(selectedNames)) {
                    invoiceStateNames.addAll(selectedNames);
                }
                filterPostBean.setInvoicestate(selectedIds);
                displayPostBean.setInvoicestate(selectedNames);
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
                filterPostBean.setType(selectedIds);
                displayPostBean.setType(selectedNames);
            }
        });


        //渠道
        channelSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int listType, List<String> selectedNames) {
                channelNames.clear();
                if (!channelNames.containsAll(selectedNames)) {
                    channelNames.addAll(selectedNames);
                }
                filterPostBean.setChannel(selectedIds);
                displayPostBean.setChannel(selectedNames);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Saved before the switch so onDateChange can later tell which date text opened the
        // picker.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.tv_shaixuan:
                LogUtils.log("TAG", "shaiXuan:" + new Gson().toJson(filterPostBean));
                // Hands over the live bean objects. They keep receiving later picks until a reset
                // replaces them.
                if (submitListener != null) {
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
                // The list is re-initialised with its title on every click before it is shown at
                // the saved anchor.
                if (anchorView != null) {
                    customerPop.init(activity, "所属客户", false);
                    customerPop.showAt(anchorView);
                }
                break;
        }
    }

    /**
     * Toggles visibility: records the anchor, then shows at the bottom if hidden or dismisses if
     * already showing.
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
     * passes the stored bean, so both refer to the same object there.
     */
    public void resetFilter(CallCenterOrderFilterBean.ResultValueBean filterBean) {
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        customerText.setText("全部");
        for (int a = 0; a < this.filterBean.getChannlList().size(); a++) {
            this.filterBean.getChannlList().get(a).setChecked(false);
        }
        for (int a = 0; a < this.filterBean.getStateList().size(); a++) {
            this.filterBean.getStateList().get(a).setChecked(false);
        }
        for (int a = 0; a < this.filterBean.getInvoiceStateList().size(); a++) {
            this.filterBean.getInvoiceStateList().get(a).setChecked(false);
        }
        for (int a = 0; a < this.filterBean.getTypeList().size(); a++) {
            this.filterBean.getTypeList().get(a).setChecked(false);
        }
        stateNames.clear();
        invoiceStateNames.clear();
        typeNames.clear();
        channelNames.clear();


        // The selectors are reset after their names lists are emptied, and bindFilterData then
        // hands them the now unchecked options.
        stateSelect.reset();
        invoiceStateSelect.reset();
        typeSelect.reset();
        channelSelect.reset();

        bindFilterData(filterBean);

        filterPostBean = null;
        displayPostBean = null;
        // New beans drop every id, name and date in one step, including the customer ids and dates
        // that no selector tracks.
        filterPostBean = new CallCenterOrderFilterPostBean();
        displayPostBean = new CallCenterOrderFilterPostBean();

    }


    @Override
    public void onDateChange(Date date) {
        // Any other saved id leaves the texts and beans unchanged.
        String dateString = dateFormat.format(date);
        switch (clickedViewId) {
            case R.id.text_start_date:
                startDateText.setText(dateString);
                filterPostBean.setStartdate(dateString);
                displayPostBean.setStartdate(dateString);
                break;
            case R.id.text_end_date:
                endDateText.setText(dateString);
                filterPostBean.setEnddate(dateString);
                displayPostBean.setEnddate(dateString);
                break;
        }
    }

    /**
     * 日期调出窗
     **/
    private void showDatePicker() {
        // A new dialog is built on each open, with this popup as its date listener.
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
     * The first bean carries ids and dates for the query; the second carries the same fields with
     * display names.
     */
    public interface OnSubmitClickListener {
        void onSubmit(CallCenterOrderFilterPostBean filterPostBean, CallCenterOrderFilterPostBean displayPostBean);
    }

}
