/*
 * Holds a full-screen popup of filters for customer equity records: two date ranges picked through
 * a shared dialog, two count ranges typed by hand, and one customer chosen from a pull-down list.
 * Date picks and customer choices are written into two post beans as soon as they happen, while
 * the typed counts are copied in only when submit is pressed, and then both beans go to the
 * registered listener. The id of the last clicked view is kept so the single date callback knows
 * which field to fill. toggle supplies the anchor the customer list needs, and reset needs
 * setServicePlanBean to have been called first.
 */
package com.selnerio.esh.view.popanddialog.application.customer.equity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.customer.equity.CustomerEquityFilterPostBean;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanFilterBean;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.popanddialog.common.SelectListSinglePullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener for every button and as the date dialog's listener, so both
 * callbacks below share the fields of this instance.
 */
public class CustomerEquityFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private AppCompatActivity mActivity;
    private View mAnchorView;
    /**
     * Written on every click and read by onDateChange; only the four date field ids lead to a
     * change there.
     */
    private int lastClickId;

    private OnSubmitClickListener submitListener;

    private TextView endTimeStartText, endTimeEndText,
            createTimeStartText, createTimeEndText;

    private EditText countStartEdit, countEndEdit, usedCountStartEdit, usedCountEndEdit;
    /**
     * Carries the same values as secondPostBean except for the customer list, which holds ids here
     * and names there; both are replaced by new instances on reset.
     */
    private CustomerEquityFilterPostBean postBean = new CustomerEquityFilterPostBean();
    private CustomerEquityFilterPostBean secondPostBean = new CustomerEquityFilterPostBean();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    //所属客户部分
    private TextView customerText;
    private SelectListSinglePullPop customerPop;


    private List<OrganizationPersonListBean.ResultValueBean> mPersons = new ArrayList<OrganizationPersonListBean.ResultValueBean>();


    public CustomerEquityFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    public CustomerEquityFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public CustomerEquityFilterPop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mActivity = (AppCompatActivity) context;
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.planfilter_anim_style);
        setOutsideTouchable(true);
        setTouchable(true);
        // Filling the whole window lets the translucent background dim everything behind the
        // filter panel.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View rootView = mInflater.inflate(R.layout.pop_customer_equity_filter_container, null);

        //计划结束时间部分
        endTimeStartText = (TextView) rootView.findViewById(R.id.end_time_start);
        endTimeEndText = (TextView) rootView.findViewById(R.id.end_time_end);

        //立项时间部分
        createTimeStartText = (TextView) rootView.findViewById(R.id.create_time_start);
        createTimeEndText = (TextView) rootView.findViewById(R.id.create_time_end);

        //计划次数部分
        countStartEdit = (EditText) rootView.findViewById(R.id.plan_count_start);
        countEndEdit = (EditText) rootView.findViewById(R.id.plan_count_end);

        //已完成计划次数部分
        usedCountStartEdit = (EditText) rootView.findViewById(R.id.used_count_start);
        usedCountEndEdit = (EditText) rootView.findViewById(R.id.used_count_end);

        rootView.findViewById(R.id.btn_equity_customer).setOnClickListener(this);

        //所属客户部分
        customerText = (TextView) rootView.findViewById(R.id.tv_equity_customer_content);
        // Must exist before initCustomerSelect runs below, since that method attaches its listener
        // to this instance.
        customerPop = new SelectListSinglePullPop(context);

        endTimeStartText.setOnClickListener(this);
        endTimeEndText.setOnClickListener(this);

        createTimeStartText.setOnClickListener(this);
        createTimeEndText.setOnClickListener(this);
        rootView.findViewById(R.id.reset).setOnClickListener(this);
        rootView.findViewById(R.id.submit).setOnClickListener(this);
        setContentView(rootView);
        //初始化所属客户选择框
        initCustomerSelect();
        // A touch that reaches the root, not taken by a child view, closes the popup; returning
        // false leaves the event unconsumed.
        rootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isShowing()) {
                    dismiss();
                }
                return false;
            }
        });
    }


    /**
     * A new dialog is built for each pick, and the chosen date comes back through onDateChange.
     */
    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(mActivity);
        dialog.setOnDateChangeListener(this);
        dialog.setTitle(true, "请选择日期");
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Stored before the switch so a later date callback knows its target; clicks on submit,
        // reset or the customer button also overwrite it, so a date arriving after them matches no
        // case.
        lastClickId = v.getId();
        switch (v.getId()) {
            // The four date cases fall through to one shared picker; lastClickId alone tells them
            // apart afterwards.
            case R.id.end_time_start:

            case R.id.end_time_end:

            case R.id.create_time_end:

            case R.id.create_time_start:
                showDatePicker();
                break;
            case R.id.submit:

                String sys_count_start, sys_count_end, sys_usedcount_start, sys_usedcount_end;

                // Each field is copied as typed with no parsing or range check, so an empty field
                // becomes an empty string and a start above its end is sent unchanged.
                if (TextUtils.isEmpty(countStartEdit.getText().toString())) {
                    sys_count_start = "";
                    postBean.setSys_count_start(sys_count_start);
                    secondPostBean.setSys_count_start(sys_count_start);
                } else {
                    sys_count_start = countStartEdit.getText().toString();
                    postBean.setSys_count_start(sys_count_start);
                    secondPostBean.setSys_count_start(sys_count_start);
                }
                if (TextUtils.isEmpty(countEndEdit.getText().toString())) {
                    sys_count_end = "";
                    postBean.setSys_count_end(sys_count_end);
                    secondPostBean.setSys_count_end(sys_count_end);

                } else {
                    sys_count_end = countEndEdit.getText().toString();
                    postBean.setSys_count_end(sys_count_end);
                    secondPostBean.setSys_count_end(sys_count_end);

                }


                if (TextUtils.isEmpty(usedCountStartEdit.getText().toString())) {
                    sys_usedcount_start = "";
                    postBean.setSys_usedcount_start(sys_usedcount_start);
                    secondPostBean.setSys_usedcount_start(sys_usedcount_start);

                } else {
                    sys_usedcount_start = usedCountStartEdit.getText().toString();
                    postBean.setSys_usedcount_start(sys_usedcount_start);
                    secondPostBean.setSys_usedcount_start(sys_usedcount_start);

                }
                if (TextUtils.isEmpty(usedCountEndEdit.getText().toString())) {
                    sys_usedcount_end = "";
                    postBean.setSys_usedcount_end(sys_usedcount_end);
                    secondPostBean.setSys_usedcount_end(sys_usedcount_end);
                } else {
                    sys_usedcount_end = usedCountEndEdit.getText().toString();
                    postBean.setSys_usedcount_end(sys_usedcount_end);
                    secondPostBean.setSys_usedcount_end(sys_usedcount_end);

                }
                // The listener gets the same bean instances this popup keeps, so later date or
                // customer picks still change them until reset swaps in new ones.
                if (submitListener != null) {
                    submitListener.onSubmit(postBean, secondPostBean);
                } else {
                    new Exception("must add a \"onSubmitClickListener\"");
                }
                break;
            case R.id.btn_equity_customer:
                // The anchor is set only by toggle, so before the popup has been shown through
                // toggle this button does nothing.
                if (mAnchorView != null) {
                    customerPop.init(mActivity, "所属客户", false);
                    customerPop.toggle(mAnchorView);
                }
                break;
            case R.id.reset:
                // Passes the bean stored by setServicePlanBean, not a new one.
                reset(servicePlanBean);
                break;
        }
    }

    public void setOnSubmitClickListener(OnSubmitClickListener l) {
        submitListener = l;
    }

    /**
     * Records the anchor for the customer list, then flips visibility; since the popup is full
     * size, bottom gravity makes no visible offset.
     */
    public void toggle(View v) {
        this.mAnchorView = v;
        if (!isShowing()) {

            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    private ServicePlanFilterBean.ResultValueBean servicePlanBean;

    /**
     * Keeps the bean that reset later walks over and hands it to updatePlanState straight away.
     */
    public void setServicePlanBean(ServicePlanFilterBean.ResultValueBean bean) {
        this.servicePlanBean = bean;
        updatePlanState(bean);
    }


    /**
     * 重置相关属性
     */
    public void reset(ServicePlanFilterBean.ResultValueBean bean) {

        // Restores the placeholder labels; the dates already stored in the beans are cleared only
        // when the beans are replaced below.
        endTimeStartText.setText("开始日期");
        endTimeEndText.setText("结束日期");
        createTimeStartText.setText("开始日期");
        createTimeEndText.setText("结束日期");

        countStartEdit.setText("");
        countEndEdit.setText("");

        usedCountStartEdit.setText("");
        usedCountEndEdit.setText("");

        mPersons.clear();

        // Unchecks every plan state entry, so servicePlanBean must have been set through
        // setServicePlanBean before reset is clicked.
        for (int i = 0; i < servicePlanBean.getPlanStateList().size(); i++) {
            servicePlanBean.getPlanStateList().get(i).setChecked(false);
        }

        customerText.setText("全部");

        updatePlanState(bean);
        postBean = null;
        secondPostBean = null;

        // Fresh beans keep earlier dates, counts and customers out of the next submit; beans
        // already handed to the listener are not touched.
        postBean = new CustomerEquityFilterPostBean();
        secondPostBean = new CustomerEquityFilterPostBean();
    }


    public interface OnSubmitClickListener {
        public void onSubmit(CustomerEquityFilterPostBean postBean, CustomerEquityFilterPostBean secondPostBean);
    }

    @Override
    public void onDateChange(Date date) {
        // Date only, year-month-day with zero padding, and no time part.
        String dateTime = sdf.format(date);
        switch (lastClickId) {
            //开始结束时间部分
            case R.id.end_time_start:
                endTimeStartText.setText(dateTime);
                postBean.setSys_endtime_start(dateTime);
                secondPostBean.setSys_endtime_start(dateTime);
                break;
            case R.id.end_time_end:
                endTimeEndText.setText(dateTime);
                postBean.setSys_endtime_end(dateTime);
                secondPostBean.setSys_endtime_end(dateTime);
                break;
            //创建时间部分
            case R.id.create_time_start:
                createTimeStartText.setText(dateTime);
                postBean.setSys_createtime_start(dateTime);
                secondPostBean.setSys_createtime_start(dateTime);
                break;
            case R.id.create_time_end:
                createTimeEndText.setText(dateTime);
                postBean.setSys_createtime_end(dateTime);
                secondPostBean.setSys_createtime_end(dateTime);


                break;
            default:
                break;
        }
}

    private void updatePlanState(ServicePlanFilterBean.ResultValueBean bean) {
    }

    private void initCustomerSelect() {
        customerPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> idList, List<String> nameList) {
                // An empty selection clears the customer list in both beans and shows the all
                // label.
                if (idList.size() == 0) {
                    customerText.setText("全部");
                    postBean.setSys_customerlist(null);
                    secondPostBean.setSys_customerlist(null);
                } else {
                    // A first id that is empty resets the label to all and clears the customer
                    // lists in both beans.
                    if (!TextUtils.isEmpty(idList.get(0))) {
                        // Ids go to postBean and names to secondPostBean; the label shows only the
                        // first name even when more than one is chosen.
                        postBean.setSys_customerlist(idList);
                        secondPostBean.setSys_customerlist(nameList);
                        customerText.setText(nameList.get(0));
                    } else {
                        customerText.setText("全部");
                        postBean.setSys_customerlist(null);
                        secondPostBean.setSys_customerlist(null);
                    }
                }
                // The picker is closed after every selection, whichever branch ran above.
                if (customerPop != null && customerPop.isShowing()) {
                    customerPop.dismiss();
                }
            }
        });
    }
}
