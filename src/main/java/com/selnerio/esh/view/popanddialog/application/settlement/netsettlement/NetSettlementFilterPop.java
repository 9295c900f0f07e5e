/*
 * Full-screen filter popup that holds a start date and an end date in one
 * CustomerContactFilterPostBean. Tapping either date label opens a DatePickerDialog. The picked
 * date is written into the bean field that matches the label tapped last, and both labels are then
 * redrawn from the bean. Reset swaps in an empty bean, and submit passes the current bean to the
 * listener as both arguments. The popup never dismisses itself; the caller closes it, or a touch
 * outside does.
 */
package com.selnerio.esh.view.popanddialog.application.settlement.netsettlement;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.customer.customer.CustomerContactFilterPostBean;
import com.selnerio.esh.view.form.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 网点结算、员工结算列表的筛选：结算时间（开始、结束日期）
 */
public class NetSettlementFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {
    private Context context;
    private TextView startView, endView;
    /**
     * Remembers which view was clicked last, so onDateChange knows which field to fill. Clicks on
     * reset and submit also overwrite it.
     */
    private int clickedViewId;
    /**
     * Reset replaces this bean instead of clearing it, so a bean already handed to a listener
     * keeps its old dates.
     */
    private CustomerContactFilterPostBean postBean = new CustomerContactFilterPostBean();
    private OnSubmitClickListener submitListener;
    /**
     * Dates are stored as zero-padded yyyy-MM-dd text; for example, month 3 becomes 03.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public NetSettlementFilterPop(Context context) {
        super(context);
        this.context = context;
        // A translucent dark background covers the screen behind the panel. With it set, outside
        // touches can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_net_settlement_filter, null);
        startView = view.findViewById(R.id.tv_date_start);
        endView = view.findViewById(R.id.tv_date_end);
        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
        view.findViewById(R.id.btn_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // Stored before the switch so the date picker's callback can find out which label opened
        // it.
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
                reset();
                break;
            case R.id.tv_submit:
                if (submitListener != null) {
                    // The same object is passed as both the value bean and the name bean, so the
                    // listener sees the same dates in each.
                    submitListener.onSubmit(postBean, postBean);
                }
                break;
        }
    }

    @Override
    public void onDateChange(Date date) {
        // Any other last click, which in practice is the end label, fills the end date.
        if (clickedViewId == R.id.tv_date_start) {
            postBean.setStartdate(dateFormat.format(date));
        } else {
            postBean.setEnddate(dateFormat.format(date));
        }
        // Redraws both labels from the bean, so the display always matches what submit will send.
        refresh();
    }

    /**
     * 按当前条件显示日期
     */
    public void refresh() {
        // Empty or null dates show the 开始日期 or 结束日期 placeholder instead.
        startView.setText(TextUtils.isEmpty(postBean.getStartdate()) ? "开始日期" : postBean.getStartdate());
        endView.setText(TextUtils.isEmpty(postBean.getEnddate()) ? "结束日期" : postBean.getEnddate());
    }

    /**
     * 清空筛选条件
     */
    public void reset() {
        // The new bean has no dates, so the refresh below brings back both placeholders.
        postBean = new CustomerContactFilterPostBean();
        refresh();
    }

    public void show(View anchorView) {
        // Does nothing if the popup is already showing. Gravity.BOTTOM with zero offsets places it
        // at the bottom of the anchor's window.
        if (!isShowing()) {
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
