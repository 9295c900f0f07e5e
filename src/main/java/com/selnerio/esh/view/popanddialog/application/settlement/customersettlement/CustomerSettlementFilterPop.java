/*
 * Collects filter choices for the customer statement query in a full-screen popup and hands them
 * to a listener on submit. Each choice is written twice: postBean gets the ids to send, and
 * backupPostBean gets the matching display names. Dates go into both as the same string. Customer
 * and product choices come from child popups opened at the anchor given to toggleAt, category
 * choices come from the embedded SelectItemNormal, and dates come from a DatePickerDialog whose
 * result is routed by the last clicked view id. setResultValue must be called before reset or a
 * reset tap, since both read resultValue.
 */
package com.selnerio.esh.view.popanddialog.application.settlement.customersettlement;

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

import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterBean;
import com.selnerio.esh.domain.application.settlement.customersettlement.CustomerSettlementFilterPostBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListSinglePullPop;
import com.selnerio.esh.view.popanddialog.common.SelectProductPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.selnerio.esh.R;

/**
 * 对账管理-客户对账单-我的查询控件
 */

public class CustomerSettlementFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * Cast from the constructor's Context, so the popup must be created with an AppCompatActivity;
     * it is used to load the customer popup and to build the date dialog.
     */
    private AppCompatActivity activity;

    /**
     * 选择品种pop
     */
    private SelectProductPopWindow productPop;

    /**
     * 选择客户
     */
    private SelectListSinglePullPop customerPop;

    /**
     * 展示开始时间控件
     */
    private TextView startDateView;

    /**
     * 展示结束时间控件
     */
    private TextView endDateView;

    /**
     * 选择所属客户view
     */
    private TextView customerText;

    /**
     * 选择品种view
     */
    private TextView productText;

    /**
     * 选择商品类别
     */
    private SelectItemNormal categorySelect;

    /**
     * Option lists last passed to setResultValue; reset clears their checked flags in place.
     */
    private CustomerSettlementFilterBean.ResultValueBean resultValue;

    /**
     * Product options copied out of the result by applyResult and handed to the product popup each
     * time it opens.
     */
    private List<BaseFilter> productList = new ArrayList<>();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Id of the last view clicked; onDateChange reads it to decide whether a picked date is the
     * start or the end date.
     */
    private int clickedId;
    /**
     * Ids of the chosen filters, passed first to onSubmit.
     */
    private CustomerSettlementFilterPostBean postBean = new CustomerSettlementFilterPostBean();
    /**
     * Display names parallel to postBean, so the caller can show what was chosen; passed second to
     * onSubmit.
     */
    private CustomerSettlementFilterPostBean backupPostBean = new CustomerSettlementFilterPostBean();

    private OnSubmitClickListener submitListener;

    /**
     * Names currently chosen in categorySelect; this same list object is handed to
     * categorySelect.setAllNames.
     */
    private List<String> categoryNames = new ArrayList<>();

    /**
     * 放置弹窗视图的View
     */
    private View anchorView;

    public CustomerSettlementFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    public CustomerSettlementFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public CustomerSettlementFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout, routes clicks to onClick and creates both child popups before
     * bindListeners, which registers listeners on them.
     */
    private void initView(Context context){
        activity = (AppCompatActivity) context;
        // A background drawable together with setOutsideTouchable lets a touch outside the content
        // close the popup.
        setBackgroundDrawable(new ColorDrawable(0x77333333));
        setFocusable(true);
        setAnimationStyle(R.style.CommonFilterPopAnim);
        setOutsideTouchable(true);
        setTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 加载popwindow布局
        View view = LayoutInflater.from(context).inflate(R.layout.application_customer_settlement_filter, null);
        startDateView = view.findViewById(R.id.tv_date_start);
        endDateView = view.findViewById(R.id.tv_date_end);
        customerText = view.findViewById(R.id.tv_customer_text);
        productText = view.findViewById(R.id.tv_product_text);
        categorySelect = view.findViewById(R.id.view_select_type);

        TextView resetTv = view.findViewById(R.id.tv_reset);
        // 所属客户、品种的点击区域
        view.findViewById(R.id.rl_customer).setOnClickListener(this);
        view.findViewById(R.id.rl_product).setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetTv.setOnClickListener(this);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);

        // 初始化
        customerPop = new SelectListSinglePullPop(context);
        productPop = new SelectProductPopWindow(context);
        setContentView(view);

        // Must run after customerPop, productPop and categorySelect exist, or registering their
        // listeners would fail.
        bindListeners();

        //点击空白隐藏
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches the root view closes the popup; returning false leaves
                // the event unconsumed.
                if(isShowing()){
                    dismiss();
                }
                return false;
            }
        });
    }

    private void bindListeners(){
        // 选择所属客户弹窗结果监听
        customerPop.setOnSelectListener(new SelectListSinglePullPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> resultPostIds, List<String> resultNames) {
                // An empty selection means no customer filter: the list is set to null in both
                // beans and the label shows 全部.
                if(resultPostIds.size() == 0){
                    customerText.setText("全部");
                    postBean.setCustomerlist(null);
                    backupPostBean.setCustomerlist(null);
                }else {
                    if(!TextUtils.isEmpty(resultPostIds.get(0))){
                        // The full id and name lists are stored, but only the first name is shown
                        // on the label.
                        postBean.setCustomerlist(resultPostIds);
                        backupPostBean.setCustomerlist(resultNames);
                        customerText.setText(resultNames.get(0));
                    }else {
                        customerText.setText("全部");
                        postBean.setCustomerlist(null);
                        backupPostBean.setCustomerlist(null);
                    }
                }
                // Closes the customer popup as soon as a choice has been handled.
                if (CustomerSettlementFilterPop.this.customerPop != null
                        && CustomerSettlementFilterPop.this.customerPop.isShowing()) {
                    CustomerSettlementFilterPop.this.customerPop.dismiss();
                }
            }
        });
        // 选择品种弹窗结果监听
        productPop.setOnProductSelectListener(new SelectProductPopWindow.OnProductSelectLsitener() {
            @Override
            public void onProductSelect(List<String> resultIds, List<String> resultNames) {
                // Ids are stored as given, before the names are checked.
                postBean.setProlist(resultIds);
                // No names means every product: the label falls back to 全部 and the name list in
                // backupPostBean is dropped.
                if (resultNames != null && resultNames.size() == 0){
                    productText.setText("全部");
                    backupPostBean.setProlist(null);
                }else {
                    // Joins names with commas and no trailing comma, e.g. [A, B, C] gives A,B,C.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < resultNames.size(); i ++){
                        stringBuilder.append(resultNames.get(i));
                        if (i < resultNames.size() - 1)
                            stringBuilder.append(",");
                    }
                    backupPostBean.setProlist(resultNames);
                    productText.setText(stringBuilder.toString());
                }
            }
        });
        categorySelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> resultIds, int totalSize, List<String> resultNames) {
                // After the clear, containsAll is true only for an empty result, so the list ends
                // up holding exactly resultNames.
                categoryNames.clear();
                if (!categoryNames.containsAll(resultNames))
                    categoryNames.addAll(resultNames);

                postBean.setCategorylist(resultIds);
                backupPostBean.setCategorylist(resultNames);
            }
        });
    }

    /**
     * 条件选择控件接口监听
     */
    public interface OnSubmitClickListener{
        void onSubmit(CustomerSettlementFilterPostBean postBean, CustomerSettlementFilterPostBean backupPostBean);
    }

    /**
     * 设置提交按钮监听
     */
    public void setOnSubmitClickListener(OnSubmitClickListener listener){
        this.submitListener = listener;
    }

    /**
     * 设置需要展示的筛选项结果
     */
    public void setResultValue(CustomerSettlementFilterBean.ResultValueBean value){
        // Kept for reset, which unchecks its options and rebuilds the widgets from it.
        this.resultValue = value;
        applyResult(value);
    }

    /**
     * 加载筛选项内容
     */
    private void applyResult(CustomerSettlementFilterBean.ResultValueBean value){
        // Cleared first so repeated calls replace the product options rather than append to them.
        productList.clear();
        productList.addAll(value.getProductList());
        /**
         * 添加商品类别
         */
        categorySelect.setData(value.getCategoryList());
        // Passes the live categoryNames list, which the category listener refills and reset
        // clears.
        categorySelect.setAllNames(categoryNames);
    }

    @Override
    public void onClick(View v) {
        // Recorded before the switch so a later date-picker result can be matched to the start or
        // end field.
        clickedId = v.getId();
        switch (v.getId()){
            case R.id.tv_reset: // 重置
                reset(resultValue);
                break;
            case R.id.tv_submit: // 提交
                if(submitListener != null)
                    submitListener.onSubmit(postBean, backupPostBean);
                else
                    new Exception("must add a \"onSubmitClickListener\"");
                break;
            case R.id.tv_date_start: // 开始日期
            case R.id.tv_date_end: // 结束日期
                showDatePicker();
                break;
            case R.id.rl_customer: // 所属客户
                // Taps are ignored until toggleAt has supplied an anchor for the child popup.
                if (anchorView != null) {
                    customerPop.init(activity, "所属客户", false);
                    customerPop.toggle(anchorView);
                }
                break;
            case R.id.rl_product: // 品种
                if(anchorView != null) {
                    // Re-sends the product list on every open, so options loaded by the latest
                    // setResultValue are shown.
                    productPop.setData(productList);
                    productPop.toggleAt(anchorView);
                }
                break;
        }
    }

    /**
     * 切换视图并可以自定义视图位置
     * @param v   需要将弹窗放置的锚视图
     */
    public void toggleAt(View v) {
        // Stored for the child popups, which open at the same anchor.
        anchorView = v;
        if (!isShowing()) {
            // Shown at the bottom of the anchor's window; since width and height fill the parent,
            // it covers the whole window.
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 展示日期选择
     */
    private void showDatePicker(){
        // A new dialog is built per tap, and its result arrives in onDateChange.
        DatePickerDialog picker = new DatePickerDialog(activity);
        picker.setOnDateChangeListener(this);
        picker.setTitle(true, "请选择日期");
        picker.show();
    }

    /**
     * 重置
     */
    public void reset(CustomerSettlementFilterBean.ResultValueBean valueBean){
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        customerText.setText("全部");
        productText.setText("全部");

        // Unchecks every customer, category and product option in resultValue, so the next display
        // shows nothing selected.
        for (int i = 0; i < resultValue.getCustomerList().size(); i ++){
            resultValue.getCustomerList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getCategoryList().size(); i ++) {
            resultValue.getCategoryList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getProductList().size(); i ++){
            resultValue.getProductList().get(i).setChecked(false);
        }
        // Cleared before categorySelect.reset and applyResult, so the widget is re-fed an empty
        // name list.
        categoryNames.clear();
        categorySelect.reset();
        applyResult(valueBean);

        // Fresh beans replace the old ones, so bean objects already passed to onSubmit are not
        // changed by later choices.
        postBean = null;
        backupPostBean = null;
        postBean = new CustomerSettlementFilterPostBean();
        backupPostBean = new CustomerSettlementFilterPostBean();
    }

    @Override
    public void onDateChange(Date date) {
        // Formats as yyyy-MM-dd, with month and day zero-padded to two digits.
        String dateString = dateFormat.format(date);
        // Any clickedId other than the two date views leaves the labels and both beans untouched.
        switch (clickedId){
            case R.id.tv_date_end: // 结束日期
                endDateView.setText(dateString);
                postBean.setEnddate(dateString);
                backupPostBean.setEnddate(dateString);
                break;
            case R.id.tv_date_start: // 开始日期
                startDateView.setText(dateString);
                postBean.setStartdate(dateString);
                backupPostBean.setStartdate(dateString);
                break;
        }
    }
}
