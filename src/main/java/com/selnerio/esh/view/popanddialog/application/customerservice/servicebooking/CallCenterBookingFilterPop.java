/*
 * Drop-down filter panel for the service booking list. It has three multi-selects (state,
 * category, channel), a single customer picked from a separate list popup, and a start and end
 * date. Each choice is written to filterPostBean as ids or dates and to displayPostBean as names
 * or the same dates, and submit hands both beans to the listener. showAtView binds the options
 * only when needRefresh is set or setFilterData supplied a different object from the last one
 * bound. It then shows the panel below the anchor and keeps that anchor for the customer picker.
 * resetFilter clears labels, name lists and option check flags, rebinds, and replaces both beans.
 */
package com.selnerio.esh.view.popanddialog.application.customerservice.servicebooking;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterBean;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListSinglePullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 服务预约列表的筛选popupwindow：预约状态、预约类型、来源、所属客户、预约日期
 */
public class CallCenterBookingFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * The constructor casts its context to this type, so the popup must be built from an
     * AppCompatActivity.
     */
    private AppCompatActivity activity;
    private SelectItemNormal stateSelect;
    private SelectItemNormal categorySelect;
    private SelectItemNormal channelSelect;
    private TextView startDateText;
    private TextView endDateText;
    private TextView customerText;
    private SelectListSinglePullPop customerPop;
    private View anchorView;
    private OnSubmitClickListener submitListener;

    private CallCenterBookingFilterBean.ResultValueBean filterBean;
    //提交的id和日期
    private CallCenterBookingFilterPostBean filterPostBean = new CallCenterBookingFilterPostBean();
    //同样的字段，存名称用于显示
    private CallCenterBookingFilterPostBean displayPostBean = new CallCenterBookingFilterPostBean();
    /**
     * Each name list mirrors its select's current selection. It is refilled by that select's
     * callback and reapplied through setAllNames whenever the options are rebound.
     */
    private List<String> stateNames = new ArrayList<>();
    private List<String> categoryNames = new ArrayList<>();
    private List<String> channelNames = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set on every click before the switch so onDateChange knows whether the start or the end
     * field opened the picker.
     */
    private int clickedViewId;
    //显示时是否重新绑定筛选项（否则只在筛选项换了时绑定）
    private boolean needRefresh = true;
    /**
     * The last option source passed to bindFilterData. showAtView compares it by reference with
     * filterBean to decide whether a rebind is needed.
     */
    private CallCenterBookingFilterBean.ResultValueBean boundBean;

    public CallCenterBookingFilterPop(Context context) {
        super(context);
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_mask_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View popView = LayoutInflater.from(context).inflate(R.layout.pop_filter_call_center_booking, null);
        stateSelect = (SelectItemNormal) popView.findViewById(R.id.select_order_state);
        categorySelect = (SelectItemNormal) popView.findViewById(R.id.select_order_type);
        channelSelect = (SelectItemNormal) popView.findViewById(R.id.select_channel);
        startDateText = (TextView) popView.findViewById(R.id.text_start_date);
        endDateText = (TextView) popView.findViewById(R.id.text_end_date);
        customerText = (TextView) popView.findViewById(R.id.customer_text_shop);
        popView.findViewById(R.id.text_customer).setOnClickListener(this);
        popView.findViewById(R.id.tv_reset).setOnClickListener(this);
        popView.findViewById(R.id.tv_shaixuan).setOnClickListener(this);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        customerPop = new SelectListSinglePullPop(context);
        setContentView(popView);

        customerPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> ids, List<String> names) {
                // An empty id list or a blank first id clears the customer filter to null in both
                // beans and restores the 全部 label. Otherwise only the first name is shown, so
                // names must be non-empty whenever ids is.
                if (ids.size() == 0 || TextUtils.isEmpty(ids.get(0))) {
                    customerText.setText("全部");
                    filterPostBean.setCustomerids(null);
                    displayPostBean.setCustomerids(null);
                } else {
                    filterPostBean.setCustomerids(ids);
                    displayPostBean.setCustomerids(names);
                    customerText.setText(names.get(0));
                }
                if (customerPop.isShowing()) {
                    customerPop.dismiss();
                }
            }
        });
        stateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int listType, List<String> selectedNames) {
                // Like the two selects below, this callback gets the whole selection. It refills
                // its name list in place and overwrites the matching field in both beans.
                stateNames.clear();
                stateNames.addAll(selectedNames);
                filterPostBean.setState(selectedIds);
                displayPostBean.setState(selectedNames);
            }
        });
        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int listType, List<String> selectedNames) {
                categoryNames.clear();
                categoryNames.addAll(selectedNames);
                filterPostBean.setCategoryids(selectedIds);
                displayPostBean.setCategoryids(selectedNames);
            }
        });
        channelSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> selectedIds, int listType, List<String> selectedNames) {
                channelNames.clear();
                channelNames.addAll(selectedNames);
                filterPostBean.setChannel(selectedIds);
                displayPostBean.setChannel(selectedNames);
            }
        });
        // 点空白处关闭
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This runs only for touches no child consumed, so the fields and buttons keep
                // working. It returns false, so the touch is not consumed here.
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    public void setFilterData(CallCenterBookingFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void showAtView(View anchor) {
        anchorView = anchor;
        // Example: with needRefresh false, a second show after setFilterData with the same object
        // skips binding, while a new object differs from boundBean and is bound. A null filterBean
        // is never bound, so the old options stay.
        if ((needRefresh || filterBean != boundBean) && filterBean != null) {
            bindFilterData();
        }
        showAsDropDown(anchor);
    }

    private void bindFilterData() {
        // Recorded first, so a later show with the same object and needRefresh false skips the
        // rebind. Callers must make sure filterBean is non-null.
        boundBean = filterBean;
        stateSelect.setData(filterBean.getStateList());
        // Reapplying the saved names after setData keeps the selects' labels showing the current
        // choice.
        stateSelect.setAllNames(stateNames);
        categorySelect.setData(filterBean.getCategoryList());
        categorySelect.setAllNames(categoryNames);
        channelSelect.setData(filterBean.getChannlList());
        channelSelect.setAllNames(channelNames);
    }

    /**
     * The wildcard lets the state, category and channel lists share this method whatever
     * BaseFilter subtype they hold.
     */
    private void uncheck(List<? extends BaseFilter> options) {
        if (options != null) {
            for (BaseFilter option : options) {
                option.setChecked(false);
            }
        }
    }

    /**
     * 清空已选的状态、客户和日期，重新绑定筛选项
     */
    public void resetFilter(CallCenterBookingFilterBean.ResultValueBean filterBean) {
        // Null data is stored as well. In that case no options are unchecked or rebound, and
        // boundBean keeps its old value.
        this.filterBean = filterBean;
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        customerText.setText("全部");
        stateNames.clear();
        categoryNames.clear();
        channelNames.clear();
        stateSelect.reset();
        categorySelect.reset();
        channelSelect.reset();
        // Check flags are cleared on the shared models before bindFilterData, so the selects come
        // back with nothing checked.
        if (filterBean != null) {
            uncheck(filterBean.getStateList());
            uncheck(filterBean.getCategoryList());
            uncheck(filterBean.getChannlList());
            bindFilterData();
        }
        // New beans drop all choices at once. Beans already given to onSubmitClick are no longer
        // written to.
        filterPostBean = new CallCenterBookingFilterPostBean();
        displayPostBean = new CallCenterBookingFilterPostBean();
    }

    @Override
    public void onClick(View view) {
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.tv_shaixuan:
                // Submitting does not dismiss the panel, and the listener receives the live beans.
                if (submitListener != null) {
                    submitListener.onSubmitClick(filterPostBean, displayPostBean);
                }
                break;
            case R.id.tv_reset:
                resetFilter(filterBean);
                break;
            case R.id.text_start_date:
            case R.id.text_end_date:
                // Both date fields share this branch. A new picker is built on each click and
                // reports back through onDateChange.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
                datePickerDialog.setOnDateChangeListener(this);
                datePickerDialog.setTitle(true, "请选择日期");
                datePickerDialog.show();
                break;
            case R.id.text_customer:
                // The customer list needs the anchor recorded by showAtView. Before the first show
                // the click does nothing.
                if (anchorView != null) {
                    customerPop.init(activity, "所属客户", false);
                    customerPop.showAt(anchorView);
                }
                break;
        }
    }

    @Override
    public void onDateChange(Date date) {
        String dateString = dateFormat.format(date);
        // Any other stored id is ignored, so a date is written only to the field that opened the
        // picker.
        if (clickedViewId == R.id.text_start_date) {
            startDateText.setText(dateString);
            filterPostBean.setStartdate(dateString);
            displayPostBean.setStartdate(dateString);
        } else if (clickedViewId == R.id.text_end_date) {
            endDateText.setText(dateString);
            filterPostBean.setEnddate(dateString);
            displayPostBean.setEnddate(dateString);
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * 第一个bean提交查询，第二个bean用于显示已选条件
     */
    public interface OnSubmitClickListener {
        /**
         * The first bean carries ids and dates for the query. The second carries names and the
         * same dates for showing the chosen conditions.
         */
        void onSubmitClick(CallCenterBookingFilterPostBean filter, CallCenterBookingFilterPostBean filterLabel);
    }
}
