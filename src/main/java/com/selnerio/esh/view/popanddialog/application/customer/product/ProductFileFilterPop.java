/*
 * Full-screen filter panel of the product file list: products, warranty types and periods,
 * guarantee states, customers and projects as multi-selects, a province, and five date ranges.
 * Each choice goes into two parallel beans: the posted values and the display names for the labels.
 */
package com.selnerio.esh.view.popanddialog.application.customer.product;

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
import com.selnerio.esh.domain.application.customer.product.ProductFileFilterPostBean;
import com.selnerio.esh.domain.application.customer.product.ProductFileFilterBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProductFileFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private Context context;
    /**
     * By the IDs they are bound to: select0 products, select1 warranty types, select2 warranty
     * periods, select3 guarantee states, select4 customers, select5 projects.
     */
    private SelectItemNormal select0, select1, select2, select3, select4, select5;
    private TextView areaView;
    /**
     * Either the area, reset or submit view or one of the ten date views; onDateChange looks up
     * the tapped label by this ID.
     */
    private int clickedViewId;//当前点击的View 的ID
    /**
     * The province, the dates and the multi-selects all write here; the same calls write the
     * second bean, which differs only in that its multi-select lists hold the selected items
     * instead of postStr.
     */
    private ProductFileFilterPostBean postBean = new ProductFileFilterPostBean();
    private ProductFileFilterPostBean secondPostBean = new ProductFileFilterPostBean();
    private ProductFileFilterBean.ResultValueBean filterBean;
    private OnSubmitClickListener submitListener;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Kept because the ten date labels have no fields; onDateChange and resetFilterData find them
     * by ID under this root.
     */
    private View rootView;

    public ProductFileFilterPop(Context context) {
        super(context);
        this.context = context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, so the popup's MATCH_PARENT size, not the layout root's, sets
        // the panel size.
        rootView = LayoutInflater.from(context).inflate(R.layout.application_customer_product_filter, null);
        select0 = rootView.findViewById(R.id.filter_product);
        select1 = rootView.findViewById(R.id.filter_warranty_type);
        select2 = rootView.findViewById(R.id.filter_warranty_period);
        select3 = rootView.findViewById(R.id.filter_guaranteed_state);
        select4 = rootView.findViewById(R.id.filter_customer);
        select5 = rootView.findViewById(R.id.filter_project);
        areaView = rootView.findViewById(R.id.filter_area);
        areaView.setOnClickListener(this);
        // Ten date views in five start/end pairs; none is named in onClick, so each reaches the
        // default branch and opens the picker.
        rootView.findViewById(R.id.installation_date_start).setOnClickListener(this);
        rootView.findViewById(R.id.installation_date_end).setOnClickListener(this);
        rootView.findViewById(R.id.warranty_end_start).setOnClickListener(this);
        rootView.findViewById(R.id.warranty_end_end).setOnClickListener(this);
        rootView.findViewById(R.id.exfactory_date_start).setOnClickListener(this);
        rootView.findViewById(R.id.exfactory_date_end).setOnClickListener(this);
        rootView.findViewById(R.id.manufacture_date_start).setOnClickListener(this);
        rootView.findViewById(R.id.manufacture_date_end).setOnClickListener(this);
        rootView.findViewById(R.id.purchase_date_start).setOnClickListener(this);
        rootView.findViewById(R.id.purchase_date_end).setOnClickListener(this);
        rootView.findViewById(R.id.filter_reset_view).setOnClickListener(this);
        rootView.findViewById(R.id.filter_submit_view).setOnClickListener(this);
        setContentView(rootView);
        // Each multi-select writes postStr into postBean and selectedItem into secondPostBean
        // through its matching setter; all six ignore the count argument.
        select0.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setProductlist(postStr);
                secondPostBean.setProductlist(selectedItem);
            }
        });
        select1.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setWarrantytypelist(postStr);
                secondPostBean.setWarrantytypelist(selectedItem);
            }
        });
        select2.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setWarrantyperiodlist(postStr);
                secondPostBean.setWarrantyperiodlist(selectedItem);
            }
        });
        select3.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setGuaranteedstatelist(postStr);
                secondPostBean.setGuaranteedstatelist(selectedItem);
            }
        });
        select4.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setCustomerlist(postStr);
                secondPostBean.setCustomerlist(selectedItem);
            }
        });
        select5.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> postStr, int num, List<String> selectedItem) {
                postBean.setprojectlist(postStr);
                secondPostBean.setprojectlist(selectedItem);
            }
        });
    }

    @Override
    public void onClick(View v) {
        clickedViewId = v.getId();
        // Only the area, reset and submit views are matched by name.
        switch (v.getId()) {
            case R.id.filter_area:
                chooseProvince();
                break;
            case R.id.filter_reset_view:
                resetFilterData(filterBean);
                break;
            case R.id.filter_submit_view:
                if (submitListener != null) {
                    // The panel stays open after submit; the caller gets the live beans.
                    submitListener.onSubmit(postBean, secondPostBean);
                }
                break;
            // Every other registered click is a date view, so default is the date branch; a new
            // view given this listener would open the picker too.
            default:
                DatePickerDialog datePickerDialog = new DatePickerDialog(context);
                datePickerDialog.setOnDateChangeListener(this);
                datePickerDialog.setTitle(true, "请选择日期");
                datePickerDialog.show();
                break;
        }
    }

    private void chooseProvince() {
        // Does nothing until setFilterData has supplied a province list.
        if (filterBean == null || filterBean.getProvinceList() == null) {
            return;
        }
        final String[] names = new String[filterBean.getProvinceList().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = filterBean.getProvinceList().get(i).getName();
        }
        // which indexes names, built in the same order as the province list; the name, not an ID,
        // is stored in both beans.
        new AlertDialog.Builder(context).setTitle("所在地区").setItems(names, (dialog, which) -> {
            areaView.setText(names[which]);
            postBean.setArea(names[which]);
            secondPostBean.setArea(names[which]);
        }).show();
    }

    @Override
    public void onDateChange(Date date) {
        String format = dateFormat.format(date);
        ((TextView) rootView.findViewById(clickedViewId)).setText(format);
        // Suffix 1 marks the start of a range and 2 the end, e.g. purchase_date_end leads to
        // setpurchasedate2 on both beans; the label was already set above.
        switch (clickedViewId) {
            case R.id.installation_date_start:
                postBean.setInstallationdate1(format);
                secondPostBean.setInstallationdate1(format);
                break;
            case R.id.installation_date_end:
                postBean.setInstallationdate2(format);
                secondPostBean.setInstallationdate2(format);
                break;
            case R.id.warranty_end_start:
                postBean.setWarrantyend1(format);
                secondPostBean.setWarrantyend1(format);
                break;
            case R.id.warranty_end_end:
                postBean.setWarrantyend2(format);
                secondPostBean.setWarrantyend2(format);
                break;
            case R.id.exfactory_date_start:
                postBean.setexfactorydate1(format);
                secondPostBean.setexfactorydate1(format);
                break;
            case R.id.exfactory_date_end:
                postBean.setexfactorydate2(format);
                secondPostBean.setexfactorydate2(format);
                break;
            case R.id.manufacture_date_start:
                postBean.setmanufacturedate1(format);
                secondPostBean.setmanufacturedate1(format);
                break;
            case R.id.manufacture_date_end:
                postBean.setmanufacturedate2(format);
                secondPostBean.setmanufacturedate2(format);
                break;
            case R.id.purchase_date_start:
                postBean.setpurchasedate1(format);
                secondPostBean.setpurchasedate1(format);
                break;
            case R.id.purchase_date_end:
                postBean.setpurchasedate2(format);
                secondPostBean.setpurchasedate2(format);
                break;
        }
    }

    public void setFilterData(ProductFileFilterBean.ResultValueBean data) {
        // A null argument is stored, which turns off the province picker, and the selects are left
        // untouched.
        this.filterBean = data;
        if (data != null) {
            select0.setData(data.getProductList());
            select1.setData(data.getWarrantyTypeList());
            select2.setData(data.getWarrantyPeriodList());
            select3.setData(data.getGuaranteedStateList());
            select4.setData(data.getCustomerList());
            select5.setData(data.getProjectList());
        }
    }

    /**
     * Unchecks every option, clears the area and the dates and starts two new beans.
     */
    public void resetFilterData(ProductFileFilterBean.ResultValueBean data) {
        // The area and the ten date labels go back to their placeholder texts; the beans are
        // replaced below, which clears their values.
        areaView.setText("请选择");
        ((TextView) rootView.findViewById(R.id.installation_date_start)).setText("开始日期");
        ((TextView) rootView.findViewById(R.id.installation_date_end)).setText("结束日期");
        ((TextView) rootView.findViewById(R.id.warranty_end_start)).setText("开始日期");
        ((TextView) rootView.findViewById(R.id.warranty_end_end)).setText("结束日期");
        ((TextView) rootView.findViewById(R.id.exfactory_date_start)).setText("开始日期");
        ((TextView) rootView.findViewById(R.id.exfactory_date_end)).setText("结束日期");
        ((TextView) rootView.findViewById(R.id.manufacture_date_start)).setText("开始日期");
        ((TextView) rootView.findViewById(R.id.manufacture_date_end)).setText("结束日期");
        ((TextView) rootView.findViewById(R.id.purchase_date_start)).setText("开始日期");
        ((TextView) rootView.findViewById(R.id.purchase_date_end)).setText("结束日期");
        // Unchecking comes before the selects are reset and fed again, so the same option lists
        // come back with nothing checked; null data skips it.
        if (data != null) {
            uncheck(data.getProductList());
            uncheck(data.getWarrantyTypeList());
            uncheck(data.getWarrantyPeriodList());
            uncheck(data.getGuaranteedStateList());
            uncheck(data.getCustomerList());
            uncheck(data.getProjectList());
        }
        select0.reset();
        select1.reset();
        select2.reset();
        select3.reset();
        select4.reset();
        select5.reset();
        // Passing the same data back stores it again, so reset can be repeated and the province
        // picker keeps working.
        setFilterData(data);
        // New objects rather than cleared ones; the callbacks read these fields when they fire, so
        // later picks go into the new beans, while a previously submitted pair keeps its values.
        postBean = new ProductFileFilterPostBean();
        secondPostBean = new ProductFileFilterPostBean();
    }

    private void uncheck(List<BaseFilter> options) {
        // A null option list is skipped.
        if (options == null) {
            return;
        }
        for (BaseFilter option : options) {
            option.setChecked(false);
        }
    }

    public void show(View anchorView) {
        // A call while already showing is ignored; bottom gravity with zero offsets on a full-size
        // panel covers the window.
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * filterBean is the posted half of the pair and filterNameBean the display half; both are the
     * panel's own live objects until the next reset.
     */
    public interface OnSubmitClickListener {
        void onSubmit(ProductFileFilterPostBean filterBean, ProductFileFilterPostBean filterNameBean);
    }
}
