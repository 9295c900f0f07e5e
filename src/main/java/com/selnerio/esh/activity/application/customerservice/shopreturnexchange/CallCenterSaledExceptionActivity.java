/*
 * Shows the exception details of one sale record, lets the user pick how to handle the exception,
 * and posts that choice to the server. initData reads the "id" and "type" extras and starts the
 * detail request. When the response has a ResultCode of 0, the parsed result is kept in
 * resultValue, and showSaleInfo fills the views and builds the handling options. The pick view
 * opens a list dialog; confirming there writes the chosen key into handledType, shows or hides the
 * amount row, and moves the check mark. The button checks a partial-refund amount against the
 * charge and then submits.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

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
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledExceptionBean;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.form.ScrollEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商单异常处理
 */
public class CallCenterSaledExceptionActivity extends BaseAnnotationActivity {
    /**
     * These view fields are filled by the companion ViewBinder and set back to null when it
     * unbinds, so they are only usable while bound.
     */
    TextView tv_type;
    TextView tv_info;
    TextView tv_state;
    LinearLayout ll_price;
    ScrollEditText et_remark;
    EditText et_price;
    /**
     * Rebuilt by buildOptions and handed by reference to the dialog adapter, so the checked flags
     * set on confirm carry over to the next time the dialog opens.
     */
    private List<KeyValueBean> handleItems = new ArrayList<>();
    private DialogKeyValueSelectAdapter selectAdapter;
    /**
     * -1 means nothing has been tapped in the open dialog; an item click sets it, and confirm
     * reads it and resets it.
     */
    private int selectedIndex;
    Button btn;

    private AlertDialog dialog;

    /**
     * Only set when the detail request returns ResultCode 0; buildOptions and the refund-amount
     * check both read it.
     */
    private CallCenterSaledExceptionBean.ResultValueBean resultValue;
    private String saledId;

    /**
     * Key sent as AbnormalHandledType. It starts at "1" (continue), which matches the option
     * buildOptions("1") marks as checked, so submitting without picking sends continue.
     */
    private String handledType = "1";
    private String handledTypeName = "继续执行";

    /**
     * Always checks option "1", in line with the default handledType. The charge amount is turned
     * into text by concatenating it with "", and it also serves as the upper bound in the refund
     * check.
     */
    private void showSaleInfo() {
        buildOptions("1");
        tv_type.setText(resultValue.getSignStateName());
        tv_info.setText(resultValue.getSignRemark());
        et_price.setText(resultValue.getChargeAmount() + "");
    }


    @Override
    public void initData() {
        saledId = getIntent().getStringExtra("id");
        // Defaults to 1 when the extra is missing; buildOptions offers partial refund only when
        // this value is 1.
        type = getIntent().getIntExtra("type", 1);
        loadSaleDetail();
    }

    /**
     * Separate from the String parameter of buildOptions, which that method shadows and compares
     * on its own.
     */
    private int type = 1;

    @Override
    public void addListneer() {

    }


    @Override
    public void initView() {
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_callcenter_sale_exception;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Only the partial-refund key "2" checks the amount. For example, with
                // ChargeAmount "50", an entry of "60" shows a toast and returns, while "30" goes
                // on to submit.
                if (handledType.equals("2")) {
                    String price = et_price.getText().toString();
                    if (TextUtils.isEmpty(price)) {
                        showToast("请填写退款金额");
                        return;
                    }
                    double amount;
                    try {
                        amount = Double.valueOf(price);
                    } catch (NumberFormatException e) {
                        showToast("请填写退款金额");
                        return;
                    }
                    if (amount > Double.valueOf(resultValue.getChargeAmount())) {
                        showToast("退款金额不能大于最大退款金额");
                        return;
                    }
                }
                submitException();
                break;
            case R.id.ll_staff:
                showSelectDialog(handleItems, "处理选项");
                break;
        }
    }


    private void submitException() {
        // Disabling the button blocks repeat submits until onFinished enables it again.
        btn.setClickable(false);
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        //传递参数
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("SaledID", saledId);
        map.put("UserID", getPreferences().getUserId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        map.put("AbnormalHandledType", handledType);
        map.put("AbnormalHandledMsg", et_remark.getText().toString());
        // The amount field is sent with every handling type, not only with partial refund.
        map.put("ChargeAmount", et_price.getText().toString());
        HttpRequestUtils.post(ConstantValue.handlingSaled, map, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }


            // Runs after success or error alike, so the button always becomes clickable again and
            // the loading dialog is hidden.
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
                    JSONObject jso = new JSONObject(result);
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg.
                    // A body that is not JSON is only logged, and the screen stays open.
                    if (jso.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(jso.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Makes four fixed options, keys "1" to "4", and checks the one whose key equals type; any
     * other value leaves all four unchecked. Which options are added depends on resultValue and
     * this.type. For example, with a sign state of 1 and this.type 2, the list is keys [1, 3].
     */
    private void buildOptions(String type) {
        handleItems.clear();
        KeyValueBean bean = new KeyValueBean();
        bean.setKey("1");
        bean.setValue("继续执行");
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("2");
        bean1.setValue("部分退款");
        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("3");
        bean2.setValue("退回商品");
        KeyValueBean bean3 = new KeyValueBean();
        bean3.setKey("4");
        bean3.setValue("异常关闭");
        if (type.equals("1")) {
            bean.setChecked(true);
            bean1.setChecked(false);
            bean2.setChecked(false);
            bean3.setChecked(false);

        } else if (type.equals("2")) {
            bean1.setChecked(true);
            bean.setChecked(false);
            bean2.setChecked(false);
            bean3.setChecked(false);

        } else if (type.equals("3")) {
            bean2.setChecked(true);
            bean.setChecked(false);
            bean1.setChecked(false);
            bean3.setChecked(false);
        } else if (type.equals("4")) {
            bean3.setChecked(true);
            bean.setChecked(false);
            bean1.setChecked(false);
            bean2.setChecked(false);
        }
        // Continue is always first. Sign state 3 adds only abnormal close; otherwise partial
        // refund (when this.type is 1) is followed by return goods.
        handleItems.add(bean);
        if (resultValue.getSignState() == 3) {
            handleItems.add(bean3);
        } else {
            if (this.type == 1) {
                handleItems.add(bean1);
            }
            handleItems.add(bean2);
        }
    }


    private void loadSaleDetail() {
        // The service space id is appended directly to the base constant, then the network id and
        // SaledID follow as extra query parameters.
        HttpRequestUtils.get(ConstantValue.getHandlingSaled + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&SaledID=" + saledId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }


            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body or a non-zero ResultCode leaves resultValue and the views unchanged.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            // The body is parsed twice: org.json checks ResultCode first, and only
                            // then does Gson map it into the bean.
                            CallCenterSaledExceptionBean callCenterSaledExceptionBean = gson.fromJson(result, CallCenterSaledExceptionBean.class);
                            resultValue = callCenterSaledExceptionBean.getResultValue();
                            showSaleInfo();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    private void showSelectDialog(final List<KeyValueBean> items, String title) {
        // Resets the selection so that confirming without tapping keeps the previous choice.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before setContentView, so the custom layout replaces its content and
        // its views can be found through getWindow().
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, items);
        dialog.setContentView(R.layout.dialog_list_select);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv);

        TextView titleTV = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView confirmTV = (TextView) dialog.getWindow().findViewById(R.id.tv_confirm);
        TextView emptyTV = (TextView) dialog.getWindow().findViewById(R.id.tv_empty);

        // An empty option list hides the ListView and shows the placeholder text instead.
        if (items.size() > 0) {
            emptyTV.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyTV.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyTV.setText("暂无数据");
        }

        titleTV.setText(title);
        listView.setAdapter(selectAdapter);

        //设置关闭按钮关闭点击弹框
        dialog.getWindow().findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes whether or not something was tapped; the choice is only
                // applied when selectedIndex is not -1.
                dismissDialog();
                if (selectedIndex != -1) {
                    handledType = items.get(selectedIndex).getKey();
                    handledTypeName = items.get(selectedIndex).getValue();
                    tv_state.setText(items.get(selectedIndex).getValue());
                    // The refund amount row is visible only for partial refund, key "2".
                    if (handledType.equals("2")) {
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        ll_price.setVisibility(View.GONE);
                    }
                    // Clearing every flag before checking the chosen one keeps exactly one item
                    // checked in handleItems, so the next dialog opens with it marked.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChecked(false);
                    }
                    items.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });

        //条目选择监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets the adapter's selection map and marks only the tapped row, so one row is
                // highlighted at a time. The items' own checked flags change only on confirm.
                selectAdapter.initViewMap(items);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });

    }

    /**
     * Nulls the field after dismissing, so a second call, from close and then confirm, does
     * nothing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
