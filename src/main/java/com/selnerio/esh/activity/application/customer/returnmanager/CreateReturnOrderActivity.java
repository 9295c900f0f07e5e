/*
 * Builds a new repayment record for one receivables plan. It fetches a prefilled record for the
 * plan id passed in the intent, shows its amount, date and remark, and lets the user pick a
 * payment mode and a date before submitting. loadReturnOrder stores the server's record in
 * returnOrder. onViewClicked checks the input against that record (the amount must not exceed its
 * max amount) and fills it in before submitReturnOrder posts it. The payment mode picker works on
 * the list built by initPaymentModes and writes the choice into paymentModeKey, which submission
 * requires. returnOrder is set only when the load succeeds, so submission depends on that load
 * having completed.
 */
package com.selnerio.esh.activity.application.customer.returnmanager;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.returnmanager.CreateReturnOrderBean;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加回款记录操作
 */

public class CreateReturnOrderActivity extends BaseAnnotationActivity {

    EditText et_price;
    TextView tv_date;
    TextView tv_state_pay;
    EditText et_remark;
    TitleLayout tl;
    Button btn;
    /**
     * A fixed list of four payment modes with keys "1" to "4", shown by the picker dialog.
     */
    private List<KeyValueBean> paymentModes = new ArrayList<>();
    private DialogKeyValueSelectAdapter paymentModeAdapter;
    /**
     * The row picked in the open dialog, or -1 when nothing has been tapped since it opened.
     */
    private int selectedPaymentIndex;
    private android.support.v7.app.AlertDialog paymentDialog;
    /**
     * Read from the "receivablesPlanId" intent extra and appended to the load URL.
     */
    private String receivablesPlanId;
    /**
     * Key of the confirmed payment mode. It stays null until a choice is confirmed, and submission
     * stops with a toast while it is empty.
     */
    private String paymentModeKey;
    private String paymentModeValue;
    /**
     * The record loaded from the server. It supplies the limit for the amount check and is also
     * the body posted on submit.
     */
    private CreateReturnOrderBean.ResultValueBean returnOrder;
    /**
     * One format is used both to show a picked date and to parse the current text back into the
     * picker, so the date text stays in yyyy-MM-dd form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_return_order;
    }

    @Override
    public void initData() {
        receivablesPlanId = getIntent().getStringExtra("receivablesPlanId");
        // An empty option matches no key, so none of the modes is marked checked.
        initPaymentModes("");
        loadReturnOrder();
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    @Override
    public void addListneer() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
//            支付方式
            case R.id.ll_type_pay:
                showPaymentModeDialog(paymentModes, "支付方式");
                break;
            case R.id.ll_date:
                DatePickerDialog pickerDialog = new DatePickerDialog(mContext);
                // A chosen date is written back as text in yyyy-MM-dd form.
                pickerDialog.setOnDateSelectedListener(data -> tv_date.setText(dateFormat.format(data)));
                pickerDialog.setConfirmButton(true, getString(R.string.res_select_date));
                try {
                    // The picker opens on the date currently shown. If the text does not parse,
                    // for example when it is empty, the exception is printed and setDate is
                    // skipped.
                    pickerDialog.setDate(dateFormat.parse(tv_date.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                pickerDialog.show();
                break;
            case R.id.btn:
                // Checks run in the order amount, date, payment mode, and stop at the first
                // failure with a toast; returnOrder changes only for fields that have passed. For
                // example, an amount of "150" against a max amount of "100" fails the third check,
                // and nothing is submitted.
                String amount = et_price.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    showToast("请填写回款金额");
                    return;
                } else if (!isPositiveAmount(amount)) {
                    showToast("回款金额需要大于0");
                    return;
                } else if (returnOrder == null) {
                    showToast("回款数据未加载");
                    return;
                } else if (Double.valueOf(amount) > Double.valueOf(returnOrder.getMaxAmount())) {
                    showToast("回款金额不能大于计划回款金额");
                    return;
                } else {
                    returnOrder.setAmount(amount);
                }

                String receivablesDate = tv_date.getText().toString();
                if (TextUtils.isEmpty(receivablesDate)) {
                    showToast("请选择回款日期");
                    return;
                } else {
                    returnOrder.setReceivablesDate(receivablesDate);
                }

                if (TextUtils.isEmpty(paymentModeKey)) {
                    showToast("请选择支付方式");
                    return;
                } else {
                    returnOrder.setPaymentMode(paymentModeKey);
                }
                // The remark is optional and sent exactly as typed, even when empty.
                returnOrder.setRemark(et_remark.getText().toString());
                // The service space id from preferences is set on the record just before posting.
                returnOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
                submitReturnOrder();
                break;
        }
    }

    private boolean isPositiveAmount(String amount) {
        try {
            return Double.valueOf(amount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void submitReturnOrder() {
        // The button stays unclickable until the request finishes, so a second tap cannot post the
        // same record again.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.createReceivablesBill, returnOrder, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Re-enabled when the request ends, whatever the outcome.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject data1 = new JSONObject(result);
                    int resultCode = data1.getInt("ResultCode");
                    // Success is judged by ResultCode in the response body, not by the HTTP call
                    // completing. On 0 the screen finishes; otherwise the server's ErrorMsg is
                    // shown and the form stays open for another attempt.
                    if (resultCode == 0) {
                        finish();
                        showToast("新建成功");
                    } else {
                        showToast(data1.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the four modes from scratch each time. option is matched against the keys, and at
     * most one entry is checked; an option such as "" or "5" matches none, so no setChecked call
     * is made.
     */
    private void initPaymentModes(String option) {
        paymentModes.clear();
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("现金支付");
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("银行转账");
        KeyValueBean keyValueBean3 = new KeyValueBean();
        keyValueBean3.setKey("3");
        keyValueBean3.setValue("支付宝");
        KeyValueBean keyValueBean4 = new KeyValueBean();
        keyValueBean4.setKey("4");
        keyValueBean4.setValue("微信支付");
        if (option.equals("1")) {
            keyValueBean1.setChecked(true);
            keyValueBean2.setChecked(false);
            keyValueBean3.setChecked(false);
            keyValueBean4.setChecked(false);
        } else if (option.equals("2")) {
            keyValueBean2.setChecked(true);
            keyValueBean1.setChecked(false);
            keyValueBean3.setChecked(false);
            keyValueBean4.setChecked(false);
        } else if (option.equals("3")) {
            keyValueBean3.setChecked(true);
            keyValueBean1.setChecked(false);
            keyValueBean2.setChecked(false);
            keyValueBean4.setChecked(false);
        } else if (option.equals("4")) {
            keyValueBean4.setChecked(true);
            keyValueBean1.setChecked(false);
            keyValueBean2.setChecked(false);
            keyValueBean3.setChecked(false);
        }

        paymentModes.add(keyValueBean1);
        paymentModes.add(keyValueBean2);
        paymentModes.add(keyValueBean3);
        paymentModes.add(keyValueBean4);
    }

    private void loadReturnOrder() {
        // The URL places receivablesPlanId right after the base constant, followed by the
        // preference ids.
        HttpRequestUtils.get(ConstantValue.getReceivablesBill + receivablesPlanId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        CreateReturnOrderBean returnOrderBean = new Gson().fromJson(result, CreateReturnOrderBean.class);
                        // returnOrder is replaced by this response, and its fields are written
                        // into the form, overwriting anything typed before it arrived.
                        returnOrder = returnOrderBean.getResultValue();
                        fillOrderData(returnOrder);
                    }
                });
    }

    private void fillOrderData(CreateReturnOrderBean.ResultValueBean bean) {
        et_price.setText(bean.getAmount());
        tv_date.setText(bean.getReceivablesDate());
        et_remark.setText(bean.getRemark());
    }

    private void showPaymentModeDialog(final List<KeyValueBean> contentList, String title) {
        // Reset every time the dialog opens, so a tap from an earlier dialog cannot carry over.
        selectedPaymentIndex = -1;
        // A new dialog and a new adapter are built on each open. show runs before setContentView
        // and before the findViewById lookups on the dialog's window.
        paymentDialog = new android.support.v7.app.AlertDialog.Builder(mContext).create();
        paymentDialog.show();
        paymentDialog.setCanceledOnTouchOutside(false);
        paymentModeAdapter = new DialogKeyValueSelectAdapter(mContext, contentList);
        paymentDialog.setContentView(R.layout.item_dialog_select);
        ListView lv = (ListView) paymentDialog.getWindow().findViewById(R.id.lv);
        TextView tv_title = (TextView) paymentDialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) paymentDialog.getWindow().findViewById(R.id.tv_ok);
        TextView tv_empty = (TextView) paymentDialog.getWindow().findViewById(R.id.tv_empty);
        // With an empty list, the empty text replaces the list. With the four fixed modes, the
        // list is shown.
        if (contentList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tv_empty.setText("");
        }
        tv_title.setText(title);
        lv.setAdapter(paymentModeAdapter);
        paymentDialog.getWindow().findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPaymentDialog();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the selection is applied. Pressing OK with no row
                // tapped only closes the dialog.
                dismissPaymentDialog();
                if (selectedPaymentIndex != -1) {
                    paymentModeKey = contentList.get(selectedPaymentIndex).getKey();
                    paymentModeValue = contentList.get(selectedPaymentIndex).getValue();
                    tv_state_pay.setText(contentList.get(selectedPaymentIndex).getValue());
                    // Only the chosen entry is marked checked in the list passed in, which is
                    // paymentModes itself.
                    for (int i = 0; i < contentList.size(); i++) {
                        contentList.get(i).setChecked(i == selectedPaymentIndex);
                    }
                    selectedPaymentIndex = -1;
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets the adapter's selection map from the list and then marks only the tapped
                // position, so one row appears selected at a time.
                paymentModeAdapter.initViewMap(contentList);
                paymentModeAdapter.getSelectedMap().put(position, true);
                paymentModeAdapter.notifyDataSetChanged();
                selectedPaymentIndex = position;
            }
        });
    }

    private void dismissPaymentDialog() {
        // Dismisses the dialog and drops the reference only when it is showing; a dialog that is
        // not showing keeps its reference.
        if (paymentDialog != null) {
            if (paymentDialog.isShowing()) {
                paymentDialog.dismiss();
                paymentDialog = null;
            }
        }
    }
}
