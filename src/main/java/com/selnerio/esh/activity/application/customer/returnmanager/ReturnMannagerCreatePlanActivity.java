/*
 * Collects a customer, one of that customer's contracts, a plan number, a planned amount and date,
 * a status and, for status "2", a received amount, date and payment mode, then posts the assembled
 * returnPlan object to the create endpoint. The customer and the contract come back from picker
 * screens through onActivityResult. Picking a contract fetches plan details from the server, which
 * replace returnPlan and prefill the form. Status and payment mode are chosen in list dialogs
 * backed by in-memory KeyValueBean lists built at startup. The confirmed codes are kept in fields
 * that onViewClicked validates and copies into returnPlan when the finish button is pressed.
 */
package com.selnerio.esh.activity.application.customer.returnmanager;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseCustomerActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractBean;
import com.selnerio.esh.domain.application.customer.returnmanager.CreateReturnPlanBean;
import com.selnerio.esh.domain.common.CustomerInfo;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//回款计划新建
public class ReturnMannagerCreatePlanActivity extends BaseAnnotationActivity {

    /**
     * Request body sent by submitPlan. loadPlanDetail replaces the whole object with the server's
     * result, so values set on it earlier are discarded. onViewClicked writes the customer,
     * contract and form values onto the current object again just before submitting, and
     * getMaxPlanedAmount is read from whichever object is current.
     */
    private CreateReturnPlanBean.ResultValueBean returnPlan = new CreateReturnPlanBean.ResultValueBean();
    ScrollEditText et_remark;
    EditText et_code;
    EditText et_price;
    TextView tv_date;
    TextView tv_customer;
    TextView tv_state;
    EditText et_price_get;
    LinearLayout ll_date_get;
    TextView tv_date_get;
    LinearLayout ll_type_pay;
    TextView tv_state_pay;
    TextView tv_contract;
    Button btn;
    TitleLayout tl;
    LinearLayout ll_section;

    /**
     * Starts as "" rather than null. The finish button and the contract row both treat an empty
     * value as no customer chosen.
     */
    private String customerId = "";
    private String customerName;
    private DialogKeyValueSelectAdapter adapter;
    private AlertDialog dialog;
    /**
     * Key of the confirmed status item, set by the status dialog or by fillForm. It stays null
     * until then, and the finish button rejects that.
     */
    private String stateCode;
    private String stateName;
    private String payModeCode;
    private String payModeName;
    /**
     * Row tapped in the open dialog, or -1 when nothing has been tapped. The confirm handlers
     * ignore -1 and reset the index to -1 after applying a choice.
     */
    private int selectedStateIndex;
    private int selectedPayIndex;
    /**
     * The same list objects are reused every time a dialog opens, so an item's checked flag
     * carries over to the next showing.
     */
    private List<KeyValueBean> receiveStateList = new ArrayList<>();
    private List<KeyValueBean> payModeList = new ArrayList<>();
    /**
     * Shared by both date pickers. It formats the picked date for display and parses the displayed
     * text back when a picker is reopened.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String contractId;
    private String contractName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_return_plan;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // Passing "" matches none of the keys, so both lists start with no item checked.
        buildReceiveStates("");
        buildPayModes("");

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // The title's close action opens MainActivity with the extra fragment_type set to 3.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent i = new Intent(mContext, MainActivity.class);
                        i.putExtra("fragment_type",3);
                        startActivity(i);
                    }
                });
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 belongs to the customer picker, which is started from the customer
        // row.
        if (requestCode == 1001 && resultCode == RESULT_OK) {//选择客户
            if (data != null) {
                // The picker returns a Parcelable CustomerInfo.CustomerMessage under the "Data"
                // extra.
                CustomerInfo.CustomerMessage message = data.getParcelableExtra("Data");
                customerId = message.getID();
                customerName = message.getName();
                tv_customer.setText(customerName);
                // Switching customer clears the chosen contract, its id on returnPlan, and the
                // code and amount fields filled from that contract. The user must pick a contract
                // again before submitting.
                tv_contract.setText("");
                contractId = "";
                returnPlan.setCustomerContractId("");
                et_code.setText("");
                et_price.setText("");
            }
        } else   if (requestCode == 1002 && resultCode == RESULT_OK) {//选择合同
            if (data != null) {
                CustomerContractBean.ResultValueBean c =(CustomerContractBean.ResultValueBean)data.getSerializableExtra("Data");
                contractId = c.getID();
                contractName=c.getContractName();
                tv_contract.setText(contractName);
                // Clears the old contract's values first. loadPlanDetail fills them again when its
                // response arrives, and its onFinished hides the loading dialog shown here.
                et_code.setText("");
                et_price.setText("");
                showLoadingDialog();
                loadPlanDetail();
            }
        }

    }

    /**
     * One click handler serves every row and the finish button, dispatching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Validation follows form order and stops at the first missing or invalid field with a
            // toast. Because of this, returnPlan may already hold some earlier values when it
            // returns early, but nothing is sent until every check passes.
            case R.id.btn://完成
                if (TextUtils.isEmpty(customerId)) {
                    showToast("请选择所属客户");
                    return;
                }
                returnPlan.setCustomerID(customerId);
                returnPlan.setCustomerName(customerName);
                if (TextUtils.isEmpty(contractId)) {
                    showToast("请选择客户合同");
                    return;
                }
                returnPlan.setCustomerContractId(contractId);
                String code = et_code.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入回款编号");
                    return;
                }
                returnPlan.setReceivablesNum(code);
                String planAmount = et_price.getText().toString();
                if (TextUtils.isEmpty(planAmount)) {
                    showToast("请填写计划回款金额");
                    return;
                }
                // Both sides are parsed as doubles. For example, a planned "1500" against a
                // contract maximum of "1000" is rejected, while "1000" passes because only a
                // strictly greater amount fails.
                if (Double.valueOf(planAmount) > Double.valueOf(returnPlan.getMaxPlanedAmount())) {
                    showToast("计划回款金额不能大于合同金额");
                    return;
                }
                returnPlan.setPlanedAmount(planAmount);
                String planDate = tv_date.getText().toString();
                if (TextUtils.isEmpty(planDate)) {
                    showToast("请选择预计回款日期");
                    return;
                }
                returnPlan.setPlanedDate(planDate);
                if (TextUtils.isEmpty(stateCode)) {
                    showToast("请选择回款状态");
                    return;
                }
                // stateCode is one of the keys from buildReceiveStates or the server status text,
                // and it is parsed here to the integer status.
                returnPlan.setStatus(Integer.valueOf(stateCode));
                returnPlan.setStatusStr(stateName);
                // Only status "2" needs receipt details, which are the fields inside ll_section.
                // For any other status the receivables bill is left as it is.
                if (stateCode.equals("2")) {//部分收款
                    String amount = et_price_get.getText().toString();
                    if (TextUtils.isEmpty(amount)) {
                        showToast("请填写回款金额");
                        return;
                    }
                    // For example, a planned "500" with a received "600" is rejected, while equal
                    // amounts are accepted.
                    if (Double.valueOf(planAmount) < Double.valueOf(amount)) {
                        showToast("回款金额不能大于计划回款金额");
                        return;
                    }
                    returnPlan.getReceivablesBill().setAmount(amount);
                    String amountDate = tv_date_get.getText().toString();
                    if (TextUtils.isEmpty(amountDate)) {
                        showToast("请选择回款日期");
                        return;
                    }
                    returnPlan.getReceivablesBill().setReceivablesDate(amountDate);
                    if (TextUtils.isEmpty(payModeCode)) {
                        showToast("请选择支付方式");
                        return;
                    }
                    returnPlan.getReceivablesBill().setPaymentMode(payModeCode);
                }

                returnPlan.setRemark(et_remark.getText().toString());
                // The service space id comes from the stored preferences, the same value
                // loadPlanDetail sends in its query.
                returnPlan.setServiceSpaceID(getPreferences().getServiceSpaceId());
                submitPlan();
                break;
            case R.id.ll_date://预计回款日期
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext);
                // The chosen Date is shown as yyyy-MM-dd text, and that text is what the finish
                // button later submits.
                datePickerDialog.setOnDateSelectedListener((Date date) -> tv_date.setText(simpleDateFormat.format(date)));
                datePickerDialog.setTitle(true, getString(R.string.selectDate));
                // Pre-selects the date currently shown. When the text is empty or not in that
                // pattern, parse throws, the exception is only printed, and the picker is shown
                // without setDate.
                try {
                    datePickerDialog.setDate(simpleDateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.show();
                break;
            case R.id.ll_type://回款状态
                showStateDialog(receiveStateList, "回款状态");
                break;
            case R.id.ll_customer://客户
                Intent intent = new Intent(this, ChooseCustomerActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_contract://合同
                // Passes the chosen customer's id to the contract picker as the customerId extra.
                if(!TextUtils.isEmpty(customerId)) {
                    Intent née = new Intent(this, ChooseContractActivity.class);
                    née.putExtra("customerId", customerId);
                    startActivityForResult(née, 1002);
                }else{
                    showToast("请选择所属客户");
                }
                break;
            case R.id.ll_date_get://回款日期
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(mContext);
                // Follows the same pattern as the planned-date picker, but reads and writes the
                // received date.
                datePickerDialog1.setOnDateSelectedListener((Date date) -> tv_date_get.setText(simpleDateFormat.format(date)));
                datePickerDialog1.setTitle(true, getString(R.string.selectDate));
                try {
                    datePickerDialog1.setDate(simpleDateFormat.parse(tv_date_get.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog1.show();
                break;
            case R.id.ll_type_pay:
                showPayModeDialog(payModeList, "支付方式");
                break;


        }
    }

    /**
     * Rebuilds the fixed payment-mode list with keys "1" to "4". The item whose key equals key is
     * checked and the others unchecked; any other key, such as "" from initData, sets no checked
     * flag at all. The list is cleared first so repeated calls do not append duplicates.
     */
    private void buildPayModes(String key) {
        payModeList.clear();
        KeyValueBean keyValueBean=new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("现金支付");
        KeyValueBean keyValueBean1=new KeyValueBean();
        keyValueBean1.setKey("2");
        keyValueBean1.setValue("银行转账");
        KeyValueBean keyValueBean2=new KeyValueBean();
        keyValueBean2.setKey("3");
        keyValueBean2.setValue("支付宝");
        KeyValueBean keyValueBean3=new KeyValueBean();
        keyValueBean3.setKey("4");
        keyValueBean3.setValue("微信支付");

        if (key.equals("1")){
            keyValueBean.setChecked(true);
            keyValueBean1.setChecked(false);
            keyValueBean2.setChecked(false);
            keyValueBean3.setChecked(false);
        }else  if (key.equals("2")){
            keyValueBean1.setChecked(true);
            keyValueBean.setChecked(false);
            keyValueBean2.setChecked(false);
            keyValueBean3.setChecked(false);
        }else  if (key.equals("3")){
            keyValueBean2.setChecked(true);
            keyValueBean.setChecked(false);
            keyValueBean1.setChecked(false);
            keyValueBean3.setChecked(false);
        }else  if (key.equals("4")){
            keyValueBean3.setChecked(true);
            keyValueBean.setChecked(false);
            keyValueBean1.setChecked(false);
            keyValueBean2.setChecked(false);
        }
        payModeList.add(keyValueBean);
        payModeList.add(keyValueBean1);
        payModeList.add(keyValueBean2);
        payModeList.add(keyValueBean3);
    }

    /**
     * Rebuilds the status list with keys "1" to "3" in the same way; key "2" is the status that
     * needs receipt details. fillForm calls this with the server status so that item is checked
     * when the dialog next opens.
     */
    private void buildReceiveStates(String key) {
        receiveStateList.clear();
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setKey("1");
        keyValueBean.setValue("未收款");
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("2");
        keyValueBean1.setValue("部分收款");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("3");
        keyValueBean2.setValue("已收款");

        if (key.equals("1")) {
            keyValueBean.setChecked(true);
            keyValueBean1.setChecked(false);
            keyValueBean2.setChecked(false);
        } else if (key.equals("2")) {
            keyValueBean1.setChecked(true);
            keyValueBean.setChecked(false);
            keyValueBean2.setChecked(false);
        } else if (key.equals("3")) {
            keyValueBean2.setChecked(true);
            keyValueBean.setChecked(false);
            keyValueBean1.setChecked(false);
        }
        receiveStateList.add(keyValueBean);
        receiveStateList.add(keyValueBean1);
        receiveStateList.add(keyValueBean2);
    }

    /**
     * Disables the finish button and shows the loading dialog before posting, so a second tap
     * cannot send another request. onFinished re-enables the button and hides the loading dialog
     * whatever the outcome.
     */
    private void submitPlan() {
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.createReceivablesPlan, returnPlan, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean b) {
                super.onError(ex, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A ResultCode of 0 closes the screen and shows a success toast; any other
                    // code shows the server's ErrorMsg. A body that is not JSON, or lacks these
                    // keys, only prints the exception and leaves the screen open.
                    if (object.getInt("ResultCode") == 0) {
                        finish();
                        showToast("创建成功");
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Choosing a payment mode takes two steps. A row tap only records and highlights the index,
     * and confirm then copies that item's key and value into payModeCode, payModeName and the
     * label. Cancelling, or confirming without a tap, keeps the previous choice.
     */
    private void showPayModeDialog(final List<KeyValueBean> dataSet, String title) {
        selectedPayIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // show() runs before setContentView because AlertDialog installs its own content when
        // first shown. Setting the layout afterwards replaces that content, and the views are then
        // looked up through the dialog's window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(mContext, dataSet);
        dialog.setContentView(R.layout.select_dialog_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.mList);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tv_no_data = (TextView) dialog.getWindow().findViewById(R.id.tv_no_data);
        // An empty list hides the ListView and shows the "暂无数据" placeholder instead.
        if (dataSet.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_no_data.setText("暂无数据");
        }
        tv_title.setText(title);
        listView.setAdapter(adapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (selectedPayIndex != -1) {
                    payModeCode = dataSet.get(selectedPayIndex).getKey();
                    payModeName = dataSet.get(selectedPayIndex).getValue();
                    tv_state_pay.setText(dataSet.get(selectedPayIndex).getValue());
                    for (int i = 0; i < dataSet.size(); i++) {
                        dataSet.get(i).setChecked(false);
                    }
                    dataSet.get(selectedPayIndex).setChecked(true);
                    selectedPayIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Calls initViewMap with dataSet, marks the tapped position true in the adapter's
                // selected map and redraws the list. The index is held until confirm.
                adapter.initViewMap(dataSet);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                selectedPayIndex = position;
            }
        });
    }


    /**
     * Follows the same tap-then-confirm flow as showPayModeDialog, but for the status. Confirm
     * also shows or hides ll_section and leaves exactly one item checked in dataSet.
     */
    private void showStateDialog(final List<KeyValueBean> dataSet, String title) {
        selectedStateIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(mContext, dataSet);
        dialog.setContentView(R.layout.select_dialog_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.mList);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.title);
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView tv_no_data = (TextView) dialog.getWindow().findViewById(R.id.tv_no_data);
        if (dataSet.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_no_data.setText("暂无数据");
        }
        tv_title.setText(title);
        listView.setAdapter(adapter);
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (selectedStateIndex != -1) {
                    stateCode = dataSet.get(selectedStateIndex).getKey();
                    stateName = dataSet.get(selectedStateIndex).getValue();
                    tv_state.setText(dataSet.get(selectedStateIndex).getValue());
                    // For example, confirming "部分收款" (key "2") shows ll_section. Choosing "1" or
                    // "3" hides it again, and the finish button then skips those fields.
                    if (stateCode.equals("2")) {
                        ll_section.setVisibility(View.VISIBLE);
                    } else {
                        ll_section.setVisibility(View.GONE);
                    }
                    // Unchecks every item before checking the chosen one, so the list carries a
                    // single checked entry into its next opening.
                    for (int i = 0; i < dataSet.size(); i++) {
                        dataSet.get(i).setChecked(false);
                    }
                    dataSet.get(selectedStateIndex).setChecked(true);
                    selectedStateIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.initViewMap(dataSet);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                selectedStateIndex = position;
            }
        });
    }


    /**
     * Copies the server's plan values into the form and turns the integer status into stateCode
     * text, so status 2 becomes "2". It then rebuilds the status list so that item is checked. The
     * customer, contract and payment fields are left untouched.
     */
    private void fillForm(CreateReturnPlanBean.ResultValueBean valueBean) {
        et_code.setText(valueBean.getReceivablesNum());
        et_price.setText(valueBean.getPlanedAmount());
        tv_date.setText(valueBean.getPlanedDate());
        tv_state.setText(valueBean.getStatusStr());
        et_remark.setText(valueBean.getRemark());
        stateCode=valueBean.getStatus()+"";
        stateName = valueBean.getStatusStr();
        if (stateCode.equals("2")) {
            ll_section.setVisibility(View.VISIBLE);
        } else {
            ll_section.setVisibility(View.GONE);
        }
        buildReceiveStates(valueBean.getStatus() + "");
    }

    private void loadPlanDetail() {
        // The contract id is appended directly to RETURN_PLAN_INFO_URL, followed by the service
        // space id as a query parameter.
        String url = ConstantValue.getReceivableAmountAndNumber + contractId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Gson parses the response, and its result value replaces returnPlan entirely.
                // This object supplies getMaxPlanedAmount for the finish-button check.
                CreateReturnPlanBean returnPlanBean = new Gson().fromJson(result, CreateReturnPlanBean.class);
                if (returnPlanBean.getResultValue() == null) {
                    // Without the contract's plan values there is no maximum to check the amount
                    // against, so the contract is to be picked again.
                    showToast(returnPlanBean.getErrorMsg());
                    contractId = "";
                    tv_contract.setText("");
                    return;
                }
                returnPlan = returnPlanBean.getResultValue();
                fillForm(returnPlan);
            }
        });
    }

    /**
     * Both dialogs call this from cancel and confirm. The reference is cleared only when the
     * dialog was showing.
     */
    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
