/*
 * Collects filter choices for the customer settlement-form query in a full-screen popup and passes
 * them to a listener on submit. Each choice is stored twice: postBean takes the ids,
 * backupPostBean takes the display names, and dates go into both as the same yyyy-MM-dd string.
 * Service staff come from a child staff popup opened at the anchor from toggleAt. Category,
 * guarantee state, statement state and statement type come from four embedded SelectItemNormal
 * widgets, each mirrored into its own name list. setResultValue must run before reset or a reset
 * tap, and reset swaps in fresh empty beans.
 */
package com.selnerio.esh.view.popanddialog.application.settlement.customersettlementform;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterBean;
import com.selnerio.esh.domain.application.settlement.customersettlementform.CustomerSettlementFormFilterPostBean;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.common.SelectListStaffPullPop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.selnerio.esh.R;

/**
 * 对账管理-客户结算单-我的查询
 */

public class CustomerSettlementFormFilterPop extends PopupWindow implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    /**
     * 选择服务人员
     */
    private SelectListStaffPullPop staffPop;

    /**
     * Cast from the constructor's Context, so the popup must be built with an AppCompatActivity;
     * it is used to create the date dialog.
     */
    private AppCompatActivity activity;

    /**
     * 展示开始时间控件
     */
    private TextView startDateView;

    /**
     * 展示结束时间控件
     */
    private TextView endDateView;

    /**
     * 选择服务人员view
     */
    private TextView staffText;

    /**
     * 服务人员所在区域
     */
    private LinearLayout staffLayout;

    /**
     * 商品类别
     */
    private SelectItemNormal categorySelect;

    /**
     * 担保状态
     */
    private SelectItemNormal guaranteedSelect;

    /**
     * 结算单状态
     */
    private SelectItemNormal statementStateSelect;

    /**
     * 结算类型
     */
    private SelectItemNormal statementTypeSelect;

    /**
     * Staff objects chosen last time; handed back to the staff popup on each open, replaced on
     * each selection and cleared by reset.
     */
    private List<OrganizationPersonListBean.ResultValueBean> selectedStaff = new ArrayList<>();

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Id of the last view clicked; onDateChange uses it to route the picked date to the start or
     * end field.
     */
    private int clickedId;
    /**
     * Ids of the chosen filters, passed first to onSubmit.
     */
    private CustomerSettlementFormFilterPostBean postBean = new CustomerSettlementFormFilterPostBean();
    /**
     * Display names parallel to postBean, passed second to onSubmit.
     */
    private CustomerSettlementFormFilterPostBean backupPostBean = new CustomerSettlementFormFilterPostBean();

    private OnSubmitClickListener submitListener;

    /**
     * Each of these four lists holds the names currently chosen in one SelectItemNormal, and it is
     * the same object given to that widget's setAllNames.
     */
    private List<String> categoryNames = new ArrayList<>();
    private List<String> guaranteedNames = new ArrayList<>();
    private List<String> statementStateNames = new ArrayList<>();
    private List<String> statementTypeNames = new ArrayList<>();
    /**
     * Option lists last passed to setResultValue; reset clears their checked flags in place.
     */
    private CustomerSettlementFormFilterBean.ResultValueBean resultValue;

    /**
     * 放置弹窗视图的View
     */
    private View anchorView;

    /**
     * 是否展示服务人员选项
     */
    private boolean staffVisible = true;


    public CustomerSettlementFormFilterPop(Context context) {
        this(context, null);
        initView(context);
    }

    public CustomerSettlementFormFilterPop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView(context);
    }

    public CustomerSettlementFormFilterPop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout, routes clicks to onClick and creates the staff popup before
     * bindListeners needs it.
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
        View view = LayoutInflater.from(context).inflate(R.layout.application_customer_settlement_form_filter, null);
        startDateView = view.findViewById(R.id.tv_date_start);
        endDateView = view.findViewById(R.id.tv_date_end);
        staffText = view.findViewById(R.id.tv_care_staff);
        staffLayout = view.findViewById(R.id.ll_staff);
        categorySelect = view.findViewById(R.id.view_select_type);
        guaranteedSelect = view.findViewById(R.id.view_select_guaranteed);
        statementStateSelect = view.findViewById(R.id.view_select_state);
        statementTypeSelect = view.findViewById(R.id.select_account_type);

        TextView resetTv = view.findViewById(R.id.tv_reset);
        TextView submitTv = view.findViewById(R.id.tv_shaixuan_sure);
        // 服务人员的点击区域
        view.findViewById(R.id.rl_staff).setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        resetTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);

        // 初始化
        staffPop = new SelectListStaffPullPop(context);
        setContentView(view);

        // Must follow creation of staffPop and lookup of the four SelectItemNormal views, since it
        // registers listeners on all of them.
        bindListeners();

        //点击空白隐藏
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch reaching the root view closes the popup; returning false leaves the
                // event unconsumed.
                if(isShowing()){
                    dismiss();
                }
                return false;
            }
        });
    }

    private void bindListeners(){
        // 选择服务人员弹窗结果监听
        staffPop.setOnSelectListener(new SelectListStaffPullPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> resultPostIds, List<String> resultNames, List<OrganizationPersonListBean.ResultValueBean> selected) {
                // Saved before the empty check, so even an empty selection replaces what the next
                // open is given.
                selectedStaff = selected;
                // No staff chosen means no staff filter: both beans get null and the label shows
                // 全部.
                if(resultPostIds.size() == 0){
                    staffText.setText("全部");
                    postBean.setServicestafflist(null);
                    backupPostBean.setServicestafflist(null);
                }else {
                    postBean.setServicestafflist(resultPostIds);
                    backupPostBean.setServicestafflist(resultNames);
                    // All chosen names are shown, joined by commas without a trailing one, e.g.
                    // [A, B] gives A,B.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < resultNames.size(); i ++){
                        stringBuilder.append(resultNames.get(i));
                        if (i < resultNames.size() - 1)
                            stringBuilder.append(",");
                    }
                    staffText.setText(stringBuilder.toString());
                }
                // Closes the staff popup once the choice has been handled.
                if (CustomerSettlementFormFilterPop.this.staffPop != null
                        && CustomerSettlementFormFilterPop.this.staffPop.isShowing()) {
                    CustomerSettlementFormFilterPop.this.staffPop.dismiss();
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
        // The guarantee, statement state and statement type listeners follow the same pattern: ids
        // go to postBean, names go to backupPostBean, and the names are mirrored into their own
        // list.
        guaranteedSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> resultIds, int totalSize, List<String> resultNames) {
                guaranteedNames.clear();
                if (!guaranteedNames.containsAll(resultNames))
                    guaranteedNames.addAll(resultNames);

                postBean.setGuaranteedstate(resultIds);
                backupPostBean.setGuaranteedstate(resultNames);
            }
        });
        statementStateSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> resultIds, int totalSize, List<String> resultNames) {
                statementStateNames.clear();
                if (!statementStateNames.containsAll(resultNames))
                    statementStateNames.addAll(resultNames);

                postBean.setStatementstates(resultIds);
                backupPostBean.setStatementstates(resultNames);
            }
        });
        statementTypeSelect.setOnSelectedResultListener(new SelectItemNormal.OnSelectedResultListener() {
            @Override
            public void onSelectedResult(List<String> resultIds, int totalSize, List<String> resultNames) {
                statementTypeNames.clear();
                if (!statementTypeNames.containsAll(resultNames))
                    statementTypeNames.addAll(resultNames);

                postBean.setStatementtypes(resultIds);
                backupPostBean.setStatementtypes(resultNames);
            }
        });
    }

    /**
     * 条件选择控件接口监听
     */
    public interface OnSubmitClickListener{
        void onSubmit(CustomerSettlementFormFilterPostBean postBean, CustomerSettlementFormFilterPostBean backupPostBean);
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
    public void setResultValue(CustomerSettlementFormFilterBean.ResultValueBean value){
        // Kept for reset, which unchecks its options and rebuilds the widgets from it.
        this.resultValue = value;
        applyResult(value);
    }

    /**
     * 加载筛选项内容
     */
    private void applyResult(CustomerSettlementFormFilterBean.ResultValueBean value){
        /**
         * 添加商品类别
         */
        categorySelect.setData(value.getCategoryList());
        // Each widget gets the live name list that its listener refills and reset clears.
        categorySelect.setAllNames(categoryNames);

        /**
         * 担保状态
         */
        guaranteedSelect.setData(value.getGuaranteedStateList());
        guaranteedSelect.setAllNames(guaranteedNames);

        /**
         * 结算状态
         */
        statementStateSelect.setData(value.getStatementStateList());
        statementStateSelect.setAllNames(statementStateNames);

        /**
         * 结算类型
         */
        statementTypeSelect.setData(value.getStatementTypeList());
        statementTypeSelect.setAllNames(statementTypeNames);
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
            case R.id.tv_shaixuan_sure: // 提交
                if(submitListener != null)
                    submitListener.onSubmit(postBean, backupPostBean);
                else
                    new Exception("must add a \"onSubmitClickListener\"");
                break;
            case R.id.rl_staff: // 服务人员
                // Taps are ignored until toggleAt has supplied an anchor for the staff popup.
                if (anchorView != null) {
                    // Re-sends the title and the previous staff selection on every open.
                    staffPop.setData("结算人员", selectedStaff);
                    staffPop.toggle(anchorView);
                }
                break;
            case R.id.tv_date_start: // 开始日期
            case R.id.tv_date_end: // 结束日期
                showDatePicker();
                break;
        }
    }

    /**
     * 结算状态已由入口固定（pendstate）时，不能再选结算状态
     */
    public void setPendingSelectable(boolean selectable){
        statementStateSelect.setVisibility(selectable ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置是否展示服务人员选项
     */
    public void setStaffListVisible(boolean visible){
        // GONE, unlike INVISIBLE, frees the staff row's space; any staff filter already stored in
        // the beans stays as it is.
        staffVisible = visible;
        if (staffVisible)
            staffLayout.setVisibility(View.VISIBLE);
        else
            staffLayout.setVisibility(View.GONE);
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
     * 切换视图并可以自定义视图位置
     * @param v   需要将弹窗放置的锚视图
     */
    public void toggleAt(View v) {
        // Stored so the staff popup can open at the same anchor.
        anchorView = v;
        if (!isShowing()) {
            // Shown at the bottom of the anchor's window; with both sizes set to fill the parent,
            // it covers the whole window.
            showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    /**
     * 重置
     */
    public void reset(CustomerSettlementFormFilterBean.ResultValueBean valueBean){
        startDateView.setText("开始日期");
        endDateView.setText("结束日期");
        staffText.setText("全部");

        // Unchecks the category, guarantee state, service staff, statement state and statement
        // type options held in resultValue.
        for (int i = 0; i < resultValue.getCategoryList().size(); i ++) {
            resultValue.getCategoryList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getGuaranteedStateList().size(); i ++){
            resultValue.getGuaranteedStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getServiceStaffID().size(); i ++){
            resultValue.getServiceStaffID().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getStatementStateList().size(); i ++) {
            resultValue.getStatementStateList().get(i).setChecked(false);
        }
        for (int i = 0; i < resultValue.getStatementTypeList().size(); i ++) {
            resultValue.getStatementTypeList().get(i).setChecked(false);
        }
        // The remembered staff and every name list are emptied before the widgets are reset and
        // re-fed by applyResult, which passes these same emptied lists.
        selectedStaff.clear();
        categoryNames.clear();
        guaranteedNames.clear();
        statementStateNames.clear();
        statementTypeNames.clear();
        categorySelect.reset();
        guaranteedSelect.reset();
        statementStateSelect.reset();
        statementTypeSelect.reset();
        applyResult(valueBean);

        // Fresh beans replace the old ones, so bean objects already passed to onSubmit are not
        // changed by later choices.
        postBean = null;
        backupPostBean = null;
        postBean = new CustomerSettlementFormFilterPostBean();
        backupPostBean = new CustomerSettlementFormFilterPostBean();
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
