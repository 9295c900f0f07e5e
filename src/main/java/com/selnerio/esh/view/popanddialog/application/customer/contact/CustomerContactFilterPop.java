/*
 * Full-screen filter panel of the contact list: customers as a multi-select, a province picked
 * from a list, and a creation date range. Each choice goes into two parallel beans: the first gets
 * the posted values, the second the display names for the labels. setFilterData must supply the
 * options before reset.
 */
package com.selnerio.esh.view.popanddialog.application.customer.contact;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.selnerio.esh.domain.application.customer.project.CustomerProjectFilterBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CustomerContactFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private Context context;
    private SelectItemNormal customerSelect;
    private TextView areaView, startView, endView;
    /**
     * The date picker callback gets no view, so this ID is the only link back to the tapped field;
     * it is set on every click, not just date clicks.
     */
    private int clickedViewId;//当前点击的View 的ID
    /**
     * The customer and province callbacks read this field when they fire, so after resetFilter
     * swaps in new beans they fill the new ones; a listener that kept an earlier pair keeps the
     * old values.
     */
    private CustomerContactFilterPostBean postBean = new CustomerContactFilterPostBean();
    private CustomerContactFilterPostBean secondPostBean = new CustomerContactFilterPostBean();
    private CustomerProjectFilterBean.ResultValueBean filterBean;
    private OnSubmitClickListener submitListener;
    /**
     * Dates are sent and shown as a four-digit year, two-digit month and two-digit day joined by
     * hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CustomerContactFilterPop(Context context) {
        super(context);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(context).inflate(R.layout.application_customer_contact_filter, null);
        customerSelect = inflate.findViewById(R.id.contact_customer);
        areaView = inflate.findViewById(R.id.contact_area);
        startView = inflate.findViewById(R.id.create_time_start);
        endView = inflate.findViewById(R.id.create_time_end);
        areaView.setOnClickListener(this);
        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
        inflate.findViewById(R.id.filter_reset_view).setOnClickListener(this);
        inflate.findViewById(R.id.filter_submit_view).setOnClickListener(this);
        setContentView(inflate);
        // postStr goes to the posted bean and selectedItem to the display bean; the count argument
        // is not used.
        customerSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setCustomerlist(postStr);
                secondPostBean.setCustomerlist(selectedItem);
            }
        });
    }

    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.contact_area:
                chooseProvince();
                break;
            case R.id.create_time_start:
            case R.id.create_time_end:
                // A new picker is made for each tap; start and end share it, and onDateChange
                // tells them apart through clickedViewId.
                DatePickerDialog datePickerDialog = new DatePickerDialog(context);
                datePickerDialog.setOnDateChangeListener(this);
                datePickerDialog.setTitle(true, "请选择日期");
                datePickerDialog.show();
                break;
            case R.id.filter_reset_view:
                // Uses the options last given to setFilterData; if none were given, only the
                // labels, the customer select and the beans are reset.
                resetFilter(filterBean);
                break;
            case R.id.filter_submit_view:
                if (submitListener != null) {
                    // Both beans go to the listener as they are; the popup stays open, so closing
                    // it is up to the caller.
                    submitListener.onSubmit(postBean, secondPostBean);
                }
                break;
        }
    }

    private void chooseProvince() {
        // With no options loaded, the tap does nothing.
        if (filterBean == null || filterBean.getProvinceList() == null) {
            return;
        }
        final String[] names = new String[filterBean.getProvinceList().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = filterBean.getProvinceList().get(i).getName();
        }
        // which is the index of the tapped name in names, built in list order; the province name
        // itself, not an ID, goes into both beans.
        new AlertDialog.Builder(context).setTitle("所在地区").setItems(names, (dialog, which) -> {
            areaView.setText(names[which]);
            postBean.setArea(names[which]);
            secondPostBean.setArea(names[which]);
        }).show();
    }

    @Override
    public void onDateChange(Date date) {
        String format = dateFormat.format(date);
        if (clickedViewId == R.id.create_time_start) {
            startView.setText(format);
            postBean.setStartdate(format);
            secondPostBean.setStartdate(format);
        } else {
            endView.setText(format);
            postBean.setEnddate(format);
            secondPostBean.setEnddate(format);
        }
    }

    public void setFilterData(CustomerProjectFilterBean.ResultValueBean data) {
        this.filterBean = data;
        // A null argument clears filterBean, which turns off the province picker, and does not
        // touch the customer select.
        if (data != null) {
            customerSelect.setData(data.getCustomerList());
        }
    }

    /**
     * Unchecks every customer, clears the area and the dates and starts two new beans.
     */
    public void resetFilter(CustomerProjectFilterBean.ResultValueBean data) {
        areaView.setText("请选择");
        startView.setText("开始日期");
        endView.setText("结束日期");
        // Options are unchecked before the select is reset and fed again, so the re-fed list shows
        // nothing checked; a null argument or list skips this.
        if (data != null && data.getCustomerList() != null) {
            for (BaseFilter option : data.getCustomerList()) {
                option.setChecked(false);
            }
        }
        customerSelect.reset();
        setFilterData(data);
        // New beans rather than cleared ones, so no field from the last submit carries over.
        postBean = new CustomerContactFilterPostBean();
        secondPostBean = new CustomerContactFilterPostBean();
    }

    public void showPop(View anchorView) {
        if (!isShowing()) {
            // Bottom gravity with no offsets and a MATCH_PARENT height, so the panel covers the
            // window; a second call while it is open does nothing.
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface OnSubmitClickListener {
        void onSubmit(CustomerContactFilterPostBean filterBean, CustomerContactFilterPostBean filterNameBean);
    }
}
