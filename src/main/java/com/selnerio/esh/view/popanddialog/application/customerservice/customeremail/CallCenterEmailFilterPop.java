/*
 * Drop-down filter panel for the customer email list: one state multi-select, one customer chosen
 * from a separate list popup, and a start and end date. Each choice goes into two beans of the
 * same type. filterPostBean gets ids and dates for the query, and displayPostBean gets the
 * matching names and the same dates. The host calls setFilterData, optionally setNeedRefresh or
 * setReset, then showBelow, which clears or rebinds the state options before dropping the panel
 * under the anchor and storing that anchor for the customer picker. Submit passes both beans to
 * the listener, and reset swaps in new ones.
 */
package com.selnerio.esh.view.popanddialog.application.customerservice.customeremail;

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
import com.selnerio.esh.domain.application.customerservice.customeremail.CallCenterEamilFilterPostBean;
import com.selnerio.esh.domain.application.customerservice.customeremail.CallCenterEmailFilterBean;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListSinglePullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 客户邮件列表的筛选popupwindow：邮件状态、所属客户、日期
 */
public class CallCenterEmailFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * The constructor casts its context to this type, so the popup can only be built from an
     * AppCompatActivity. The date and customer pickers opened later also use it.
     */
    private AppCompatActivity activity;
    private SelectItemNormal stateSelect;
    private TextView startDateText;
    private TextView endDateText;
    private TextView customerText;
    /**
     * Created once and reused for every customer choice. Its onSelect callback fills the customer
     * fields of both beans.
     */
    private SelectListSinglePullPop customerPop;
    /**
     * Stays null until the first showBelow call, so the customer click does nothing before then.
     */
    private View anchorView;
    private OnSubmitClickListener submitListener;

    private CallCenterEmailFilterBean.ResultValueBean filterBean;
    //提交的id和日期
    private CallCenterEamilFilterPostBean filterPostBean = new CallCenterEamilFilterPostBean();
    //同样的字段，存名称用于显示
    private CallCenterEamilFilterPostBean displayPostBean = new CallCenterEamilFilterPostBean();
    /**
     * Names of the currently selected states, kept outside the select so setAllNames can reapply
     * them after the options are rebound. Reset empties it.
     */
    private List<String> stateNames = new ArrayList<>();
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private int clickedViewId;
    //显示时是否重新绑定筛选项
    private boolean needRefresh = true;
    //显示时是否清空已选
    private boolean reset;

    public CallCenterEmailFilterPop(Context context) {
        super(context);
        activity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.pop_mask_style);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // A null parent means the panel's size comes from the MATCH_PARENT values set above.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_filter_call_center_email, null);
        stateSelect = (SelectItemNormal) popView.findViewById(R.id.select_order_state);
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
                // An empty id list or a blank first id means no customer filter. The label goes
                // back to 全部 and both customer lists are set to null, not to empty lists.
                if (ids.size() == 0 || TextUtils.isEmpty(ids.get(0))) {
                    customerText.setText("全部");
                    filterPostBean.setCustomerids(null);
                    displayPostBean.setCustomerids(null);
                } else {
                    // Only the first name is shown, so names must have an entry whenever ids has
                    // one.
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
                // stateNames is refilled in place, so setAllNames sees the current selection on
                // the next rebind.
                stateNames.clear();
                stateNames.addAll(selectedNames);
                filterPostBean.setState(selectedIds);
                displayPostBean.setState(selectedNames);
            }
        });
        // 点空白处关闭
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This runs only for touches that no child view consumed, so taps on the fields
                // and buttons do not close the panel. It returns false, so the touch is not
                // consumed here.
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }

    public void setFilterData(CallCenterEmailFilterBean.ResultValueBean filterBean) {
        this.filterBean = filterBean;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public void showBelow(View anchor) {
        anchorView = anchor;
        // reset takes precedence over needRefresh. This class never clears the reset flag, so
        // every show wipes the selection until the host calls setReset(false).
        if (reset) {
            resetFilterData(filterBean);
        } else if (needRefresh && filterBean != null) {
            stateSelect.setData(filterBean.getStateList());
            stateSelect.setAllNames(stateNames);
        }
        showAsDropDown(anchor);
    }

    /**
     * 清空已选的状态、客户和日期，重新绑定筛选项
     */
    public void resetFilterData(CallCenterEmailFilterBean.ResultValueBean filterBean) {
        // The passed data is stored even when it is null. In that case the state options are left
        // bound as they were.
        this.filterBean = filterBean;
        startDateText.setText("开始日期");
        endDateText.setText("结束日期");
        customerText.setText("全部");
        stateNames.clear();
        stateSelect.reset();
        if (filterBean != null && filterBean.getStateList() != null) {
            // The shared option models are unchecked before rebinding, so the select comes back
            // with nothing checked.
            for (int i = 0; i < filterBean.getStateList().size(); i++) {
                filterBean.getStateList().get(i).setChecked(false);
            }
            stateSelect.setData(filterBean.getStateList());
            stateSelect.setAllNames(stateNames);
        }
        // Replacing the beans drops the state, customer and dates together. Beans already handed
        // to onSubmit stop receiving writes.
        filterPostBean = new CallCenterEamilFilterPostBean();
        displayPostBean = new CallCenterEamilFilterPostBean();
    }

    @Override
    public void onClick(View view) {
        // Stored before the switch so onDateChange can tell the start field from the end field.
        clickedViewId = view.getId();
        switch (view.getId()) {
            case R.id.tv_shaixuan:
                if (submitListener != null) {
                    submitListener.onSubmit(filterPostBean, displayPostBean);
                }
                break;
            case R.id.tv_reset:
                resetFilterData(filterBean);
                break;
            case R.id.text_start_date:
            case R.id.text_end_date:
                // Both date fields share one branch. A new picker is built on each click and
                // reports back through onDateChange.
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
                datePickerDialog.setOnDateChangeListener(this);
                datePickerDialog.setTitle(true, "请选择日期");
                datePickerDialog.show();
                break;
            case R.id.text_customer:
                // The customer list opens at the anchor that showBelow recorded, not under the
                // clicked field.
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
        // Any other stored id is ignored, so a date only lands where a date field opened the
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
        void onSubmit(CallCenterEamilFilterPostBean filter, CallCenterEamilFilterPostBean filterLabel);
    }
}
