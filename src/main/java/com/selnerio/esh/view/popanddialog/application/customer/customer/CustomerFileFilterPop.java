/*
 * Full-screen filter panel of the customer list: labels, sources, levels, service networks and
 * maintenance staff as multi-selects, a creation date range and a last-service date range. Each
 * choice goes into two parallel beans: the first gets the posted values, the second the display
 * names that the list shows as labels. setFilterData must supply the options before reset.
 */
package com.selnerio.esh.view.popanddialog.application.customer.customer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.customer.customer.CustomerFileFilterBean;
import com.selnerio.esh.domain.application.customer.customer.CustomerFileFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CustomerFileFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    /**
     * The constructor casts its context to AppCompatActivity, so building this panel from any
     * other kind of context throws ClassCastException.
     */
    private AppCompatActivity activity;
    /**
     * Each select pushes its picks, through the listener set in bindSelectListeners, into one list
     * field of both beans.
     */
    private SelectItemNormal labelSelect, sourceSelect, levelSelect, networkSelect, maintenanceSelect;
    private TextView createStartView, createEndView, serviceStartView, serviceEndView;
    /**
     * Holds which of the four date fields opened the picker; onDateChange switches on it, and a
     * non-date ID changes nothing there.
     */
    private int clickedViewId;//当前点击的View 的ID
    /**
     * The two beans always get the same dates; only the multi-select lists differ, with postStr
     * values in the first and the selected items in the second.
     */
    private CustomerFileFilterPostBean postBean = new CustomerFileFilterPostBean();
    private CustomerFileFilterPostBean secondPostBean = new CustomerFileFilterPostBean();
    private CustomerFileFilterBean.ResultValueBean filterBean;
    private OnSubmitClickListener submitListener;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CustomerFileFilterPop(Context context) {
        super(context);
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the layout root's size attributes are not applied; the
        // popup's own MATCH_PARENT size governs.
        View inflate = LayoutInflater.from(context).inflate(R.layout.application_customer_file_filter, null);
        labelSelect = inflate.findViewById(R.id.customer_label);
        sourceSelect = inflate.findViewById(R.id.customer_source);
        levelSelect = inflate.findViewById(R.id.customer_level);
        networkSelect = inflate.findViewById(R.id.customer_network);
        maintenanceSelect = inflate.findViewById(R.id.customer_maintenance);
        createStartView = inflate.findViewById(R.id.create_time_start);
        createEndView = inflate.findViewById(R.id.create_time_end);
        serviceStartView = inflate.findViewById(R.id.service_date_start);
        serviceEndView = inflate.findViewById(R.id.service_date_end);
        createStartView.setOnClickListener(this);
        createEndView.setOnClickListener(this);
        serviceStartView.setOnClickListener(this);
        serviceEndView.setOnClickListener(this);
        inflate.findViewById(R.id.filter_reset_view).setOnClickListener(this);
        inflate.findViewById(R.id.filter_submit_view).setOnClickListener(this);
        setContentView(inflate);
        // Bound after all five selects are found, since each listener is set on one of them.
        bindSelectListeners();
    }

    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.create_time_start:
            case R.id.create_time_end:
            case R.id.service_date_start:
            case R.id.service_date_end:
                // One new picker per tap, shared by all four date fields.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
                datePickerDialog.setOnDateChangeListener(this);
                datePickerDialog.setTitle(true, "请选择日期");
                datePickerDialog.show();
                break;
            case R.id.filter_reset_view:
                // Resets to the options stored by the last setFilterData call.
                resetFilter(filterBean);
                break;
            case R.id.filter_submit_view:
                if (submitListener != null) {
                    // The popup is not dismissed here; the listener gets both beans as they stand.
                    submitListener.onSubmit(postBean, secondPostBean);
                }
                break;
        }
    }

    @Override
    public void onDateChange(Date date) {
        String format = dateFormat.format(date);
        // Routes the date to the field that opened the picker, e.g. tapping the service end field
        // and picking a day sets serviceEndView's text and calls setendservicedate on both beans.
        switch (clickedViewId) {
            case R.id.create_time_start:
                createStartView.setText(format);
                postBean.setstartdate(format);
                secondPostBean.setstartdate(format);
                break;
            case R.id.create_time_end:
                createEndView.setText(format);
                postBean.setenddate(format);
                secondPostBean.setenddate(format);
                break;
            case R.id.service_date_start:
                serviceStartView.setText(format);
                postBean.setstartservicedate(format);
                secondPostBean.setstartservicedate(format);
                break;
            case R.id.service_date_end:
                serviceEndView.setText(format);
                postBean.setendservicedate(format);
                secondPostBean.setendservicedate(format);
                break;
        }
    }

    public void setFilterData(CustomerFileFilterBean.ResultValueBean data) {
        this.filterBean = data;
        // A null argument is stored, so a later reset also passes null, and the selects are not
        // touched.
        if (data == null) {
            return;
        }
        labelSelect.setData(data.getLabelList());
        sourceSelect.setData(data.getSourceList());
        levelSelect.setData(data.getLevelList());
        networkSelect.setData(data.getNetworkList());
        maintenanceSelect.setData(data.getMaintenanceList());
    }

    /**
     * Unchecks every option, clears the dates and starts two new beans.
     */
    public void resetFilter(CustomerFileFilterBean.ResultValueBean data) {
        createStartView.setText("开始日期");
        createEndView.setText("结束日期");
        serviceStartView.setText("开始日期");
        serviceEndView.setText("结束日期");
        // Options are unchecked before the selects are reset and given the same lists again, so
        // the redrawn selects show no picks; null data skips the unchecking.
        if (data != null) {
            uncheck(data.getLabelList());
            uncheck(data.getSourceList());
            uncheck(data.getLevelList());
            uncheck(data.getNetworkList());
            uncheck(data.getMaintenanceList());
        }
        labelSelect.reset();
        sourceSelect.reset();
        levelSelect.reset();
        networkSelect.reset();
        maintenanceSelect.reset();
        setFilterData(data);
        // Fresh beans, not cleared ones: the select callbacks read the postBean fields when they
        // fire, so they write into these from now on, while a listener holding the submitted pair
        // keeps its values.
        postBean = new CustomerFileFilterPostBean();
        secondPostBean = new CustomerFileFilterPostBean();
    }

    private void uncheck(List<BaseFilter> options) {
        // A missing option list is skipped rather than failing.
        if (options == null) {
            return;
        }
        for (BaseFilter option : options) {
            option.setChecked(false);
        }
    }

    /**
     * Every callback ignores the count argument and passes postStr whole to one setter on
     * postBean, and selectedItem to the same setter on secondPostBean.
     */
    private void bindSelectListeners() {
        labelSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setlabellist(postStr);
                secondPostBean.setlabellist(selectedItem);
            }
        });
        sourceSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setsourcelist(postStr);
                secondPostBean.setsourcelist(selectedItem);
            }
        });
        levelSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setlevellist(postStr);
                secondPostBean.setlevellist(selectedItem);
            }
        });
        networkSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                // The network picks fill the default network IDs field: postStr in the posted bean
                // and the selected items in the display bean.
                postBean.setDefaultnetworkids(postStr);
                secondPostBean.setDefaultnetworkids(selectedItem);
            }
        });
        maintenanceSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setmaintenancelist(postStr);
                secondPostBean.setmaintenancelist(selectedItem);
            }
        });
    }

    public void show(View anchorView) {
        // Opening twice is a no-op; bottom gravity with zero offsets on a MATCH_PARENT panel
        // covers the window.
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Called on each submit tap, possibly many times while the panel stays open; both arguments
     * are the live beans, which later picks keep changing until the next reset.
     */
    public interface OnSubmitClickListener {
        void onSubmit(CustomerFileFilterPostBean filter, CustomerFileFilterPostBean filterShow);
    }
}
