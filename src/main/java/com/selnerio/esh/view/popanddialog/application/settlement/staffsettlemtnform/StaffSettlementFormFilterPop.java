/*
 * Full-screen filter popup with a staff multi-select and start and end dates. It keeps two
 * parallel beans: postBean gets staff IDs and showBean gets the matching staff names, while both
 * get the same date text. Staff choices arrive through the SelectItemNormal result callback. Dates
 * come from a DatePickerDialog and go to whichever label was tapped last. setFilterData supplies
 * the staff options and stores them for reset; submit hands both beans to the listener without
 * closing the popup.
 */
package com.selnerio.esh.view.popanddialog.application.settlement.staffsettlemtnform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterBean;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 员工结算单筛选：员工（多选）和结算时间。第一个 bean 存提交的 ID，第二个存显示的名称
 */
public class StaffSettlementFormFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private Context context;
    private SelectItemNormal staffSelect;
    private TextView startView, endView;
    /**
     * The last clicked view's ID. onDateChange treats anything other than the start label as the
     * end label.
     */
    private int clickedViewId;
    private StaffSettlementFormFilterPostBean postBean = new StaffSettlementFormFilterPostBean();
    private StaffSettlementFormFilterPostBean showBean = new StaffSettlementFormFilterPostBean();
    /**
     * The last options given to setFilterData. The reset button passes them back to resetFilter,
     * so a reset keeps the same options.
     */
    private StaffSettlementFormFilterBean.ResultValueBean filterBean;
    private OnSubmitClickListener submitListener;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public StaffSettlementFormFilterPop(Context context) {
        super(context);
        this.context = context;
        // A translucent dark background fills the screen behind the panel; with it set, outside
        // touches dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_staff_settlement_form_filter, null);
        staffSelect = view.findViewById(R.id.select_item_normal);
        startView = view.findViewById(R.id.tv_date_start);
        endView = view.findViewById(R.id.tv_date_end);
        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        setContentView(view);
        // Each result replaces the whole staff list in both beans instead of adding to it, so the
        // two stay aligned index by index.
        staffSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> ids, int num, List<String> names) {
                postBean.setStafflist(ids);
                showBean.setStafflist(names);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Saved before the switch so that onDateChange, which runs later, knows which label opened
        // the picker.
        clickedViewId = v.getId();
        switch (v.getId()) {
            case R.id.tv_date_start:
            case R.id.tv_date_end:
                DatePickerDialog datePickerDialog = new DatePickerDialog(context);
                datePickerDialog.setOnDateChangeListener(this);
                datePickerDialog.setTitle(true, "请选择日期");
                datePickerDialog.show();
                break;
            case R.id.btn_reset:
                // Resets with the stored options. If setFilterData was never called, this is null,
                // and only the dates, the selector and the beans are cleared.
                resetFilter(filterBean);
                break;
            case R.id.tv_submit:
                if (submitListener != null) {
                    // The listener receives the current bean objects. A later reset replaces them,
                    // so the listener's references keep their values.
                    submitListener.onSubmitClick(postBean, showBean);
                }
                break;
        }
    }

    @Override
    public void onDateChange(Date date) {
        // One formatted yyyy-MM-dd string goes to the label and to both beans, so the three always
        // match.
        String format = dateFormat.format(date);
        if (clickedViewId == R.id.tv_date_start) {
            startView.setText(format);
            postBean.setStartdate(format);
            showBean.setStartdate(format);
        } else {
            endView.setText(format);
            postBean.setEnddate(format);
            showBean.setEnddate(format);
        }
    }

    public void setFilterData(StaffSettlementFormFilterBean.ResultValueBean data) {
        this.filterBean = data;
        // Null data leaves the selector as it is but still clears the stored options.
        if (data != null) {
            staffSelect.setData(data.getStaffList());
        }
    }

    /**
     * 取消所有已选员工，清空日期，换新的条件
     */
    public void resetFilter(StaffSettlementFormFilterBean.ResultValueBean data) {
        // Restores the placeholders directly, since the labels here are set by hand instead of
        // redrawn from a bean.
        startView.setText("开始日期");
        endView.setText("结束日期");
        // Clears each option's checked flag before the options are handed to the selector again
        // below.
        if (data != null && data.getStaffList() != null) {
            for (BaseFilter option : data.getStaffList()) {
                option.setChecked(false);
            }
        }
        // Resets the selector before the options are reloaded into it.
        staffSelect.reset();
        setFilterData(data);
        // The new beans hold no staff and no dates; the old ones stay with whoever received them
        // at submit.
        postBean = new StaffSettlementFormFilterPostBean();
        showBean = new StaffSettlementFormFilterPostBean();
    }

    public void show(View anchorView) {
        // Does nothing if already showing; otherwise shows at the bottom of the anchor's window
        // with no offset.
        if (!isShowing()) {
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface OnSubmitClickListener {
        void onSubmitClick(StaffSettlementFormFilterPostBean postBean, StaffSettlementFormFilterPostBean showBean);
    }
}
