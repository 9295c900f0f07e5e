/*
 * Collects a settlement title, a start and end date, a settlement rule, a set of staff and a
 * remark, then posts them as JSON to create a staff settlement. The rule and the staff come back
 * from two picker activities through onActivityResult, keyed by request codes 4113 and
 * staffRequestCode. Both dates come from one DatePickerDialog, and pickerTargetId remembers which
 * field opened it. onViewClicked checks the inputs in a fixed order and only then calls
 * submitSettlement, which disables the button until the request finishes. The view fields are
 * assigned by StaffSettlementCreateActivity$$ViewBinder, and initView relies on tl and list_view
 * being set.
 */
package com.selnerio.esh.activity.application.settlement.staffsettlement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.office.approval.ChooseStaffActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.staffsettlement.StaffSettlementChooseStaffAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.approval.ApprovalStaff;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementPostBean;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementRuleBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * 发起员工结算
 */
public class StaffSettlementCreateActivity extends BaseAnnotationActivity implements DatePickerDialog.OnDateChangeListener {

    EditText et_title;
    TextView tv_date_start;
    TextView tv_date_end;
    TextView tv_rule;
    ExpendListView list_view;
    EditText et_remark;
    Button btn;
    TitleLayout tl;

    /**
     * Id of the date view that opened the picker, so onDateChange knows which field to fill. It is
     * set in onViewClicked just before showDatePicker and is 0 until then.
     */
    private int pickerTargetId;
    /**
     * Formats picked dates as four-digit year, two-digit month and two-digit day, joined by
     * hyphens; the text put in the date views is later sent unchanged as StartDate and EndDate.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * One bean is reused for every submit; submitSettlement overwrites each field it sends before
     * serializing.
     */
    private NetSettlementPostBean postBean = new NetSettlementPostBean();
    /**
     * Only set from the rule picker result. Validation checks tv_rule's text rather than this
     * field.
     */
    private String statementRuleId;//结算规则id
    /**
     * This same list instance is handed to staffAdapter and sent to the staff picker, so it is
     * refilled in place rather than replaced.
     */
    private ArrayList<ApprovalStaff> selectedStaffs = new ArrayList<>();
    private final int staffRequestCode = 0x2b67;//员工请求码
    private StaffSettlementChooseStaffAdapter staffAdapter;

    @Override
    public void addListneer() {
    }

    @Override
    public void initData() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_settlement_create;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Closing starts MainActivity with fragment_type 3; this activity is not finished here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // The adapter must exist before a staff result arrives, because onActivityResult calls
        // setData on it.
        staffAdapter = new StaffSettlementChooseStaffAdapter(this);
        list_view.setAdapter(staffAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4113 matches the request code used when onViewClicked starts
        // StaffSettlementRuleActivity.
        if (requestCode == 4113) {//选择结算规则回调
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The cast expects the "data" extra to be a
                    // NetSettlementRuleBean.ResultValueBean. Its ID is kept for submit and its
                    // name is shown, and a non-empty name is what later passes the rule check.
                    NetSettlementRuleBean.ResultValueBean bean = (NetSettlementRuleBean.ResultValueBean) data.getSerializableExtra("data");
                    statementRuleId = bean.getID();
                    tv_rule.setText(bean.getName());
                }
            }

        } else if (requestCode == staffRequestCode) {//选择员工回调
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The result is read under "Data", which is a different key from
                    // "selectedApprovalStaffFlag", the key used to send the current selection.
                    ArrayList<ApprovalStaff> arrayList = data.getParcelableArrayListExtra("Data");
                    if (arrayList != null && arrayList.size() >= 0) {
                        // Clearing and refilling keeps the list shared with the adapter and the
                        // picker. An empty result clears the selection.
                        selectedStaffs.clear();
                        selectedStaffs.addAll(arrayList);
                    }
                    // Runs even when the result list is null, which simply redraws the unchanged
                    // selection.
                    staffAdapter.setData(selectedStaffs);
                }
            }
        }
    }

    /**
     * Receives clicks forwarded by the binder from btn, both date views, and the rule and staff
     * rows, and branches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn://发起员工结算
                // Checks run in order: title, both dates, rule, staff. The first failure shows a
                // toast and returns, so submitSettlement only runs when all of them are filled.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    showToast("请输入结算标题");
                    return;
                }
                if (TextUtils.isEmpty(tv_date_start.getText().toString()) || TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    showToast("请选择结算周期");
                    return;
                }
                if (TextUtils.isEmpty(tv_rule.getText().toString())) {
                    showToast("请选择结算规则");
                    return;
                }
                if (selectedStaffs.isEmpty()) {
                    showToast("请选择需要结算的员工");
                    return;
                }

                submitSettlement();
                break;

            // Both date views share one branch; remembering the id lets a single dialog serve
            // either field.
            case R.id.tv_date_end://结算截止时间
            case R.id.tv_date_start://结算开始时间
                pickerTargetId = view.getId();
                showDatePicker();
                break;

            case R.id.ll_rule://选择结算规则
                Intent intent1 = new Intent(this, StaffSettlementRuleActivity.class);
                startActivityForResult(intent1, 4113);
                break;
            case R.id.iv_choose_net://选择结算员工
                Intent intent = new Intent(mContext, ChooseStaffActivity.class);
                // Sends the current selection so the picker opens with it, and passes
                // isRemoveStaffFlag as false.
                intent.putParcelableArrayListExtra("selectedApprovalStaffFlag", selectedStaffs);
                intent.putExtra("isRemoveStaffFlag", false);
                startActivityForResult(intent, staffRequestCode);
                break;
        }
    }

    /**
     * 展示日期选择器
     */
    private void showDatePicker() {
        // A new dialog is built on every tap, with this activity as its listener, so onDateChange
        // receives the picked date.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(this);
        mDatePickerDialog.setOnDateChangeListener(this);
        mDatePickerDialog.setTitle(true, "请选择日期");
        mDatePickerDialog.show();
    }

    @Override
    public void onDateChange(Date date) {
        String time = dateFormat.format(date);
        // If pickerTargetId matches neither date view, the picked date is dropped.
        switch (pickerTargetId) {
            case R.id.tv_date_start:
                tv_date_start.setText(time);
                tv_date_start.setText(time);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(time);
                tv_date_end.setText(time);
                break;
        }
    }

    /**
     * 发起结算
     */
    private void submitSettlement() {
        // The button stays unclickable until onFinished, so repeated taps cannot post twice while
        // a request is pending.
        btn.setClickable(false);
        showLoadingDialog();

        String url = ConstantValue.createStaffStatementLog;
        // The logged-in user's id fills both UserID and OperatorID.
        postBean.setUserID(getPreferences().getUserId());
        postBean.setOperatorID(getPreferences().getUserId());
        postBean.setOperatorName(getPreferences().getUserName());
        postBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
        postBean.setServiceNetworkID(getPreferences().getServiceNetworkId());
        // Appending "" turns the network type into a string for the bean.
        postBean.setServiceNetworkType(getPreferences().getServiceNetworkType() + "");

        postBean.setCaption(et_title.getText().toString());
        postBean.setStartDate(tv_date_start.getText().toString());
        postBean.setEndDate(tv_date_end.getText().toString());
        postBean.setStatementRuleID(statementRuleId);
        // Joins the ids with commas. For example, staff ids 7, 9 and 12 build "7,9,12,", and the
        // trailing comma is then trimmed to give "7,9,12".
        String staffIds = "";
        for (int i = 0; i < selectedStaffs.size(); i++) {
            staffIds = staffIds + selectedStaffs.get(i).getID() + ",";
        }
        if (staffIds.endsWith(",")) {
            staffIds = staffIds.substring(0, staffIds.length() - 1);
        }
        postBean.setStaffIDs(staffIds);
        postBean.setRemark(et_remark.getText().toString());
        // Gson serializes the whole postBean, including fields set on earlier submits.
        String json = new Gson().toJson(postBean);

        HttpRequestUtils.post(url, json, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Restores the button and hides the loading dialog here, not inside onSuccess or
                // onError.
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // ResultCode 0 means the settlement was created: the activity shows a toast
                    // and finishes. Any other code shows the server's ErrorMsg. A response that
                    // cannot be parsed is only printed, and the screen stays open.
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0){
                        showToast("结算成功");
                        finish();
                    }else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }
        });
    }
}
