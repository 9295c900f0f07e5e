/*
 * Collects a payment type and a remark for one settlement and posts them to the server to close
 * it. initData builds the fixed four-entry payment list and reads the settlement id from the
 * launching intent. Clicks routed by the binder into onViewClicked either open the selection
 * dialog or validate the form and call submit. The dialog records a tapped row in selectedIndex,
 * and only its confirm button copies that row's key into paymentType and its label into
 * tv_approval_result, so submit always sends the last confirmed choice. A response with ResultCode
 * 0 closes the screen.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

/**
 * 结账
 */
public class NetSettlementOverActivity extends BaseAnnotationActivity {
    Button btn;
    TextView tv_approval_result;
    EditText et_content;
    TitleLayout tl;
    private DialogKeyValueSelectAdapter adapter;
    /**
     * Options shown in the selection dialog, refilled by initPaymentTypes; each entry's checked
     * flag is set on confirm and stays on the entry between dialog openings.
     */
    private List<KeyValueBean> paymentTypes = new ArrayList<>();
    /**
     * Key of the confirmed option, for example "3" after confirming the third row; null until the
     * first confirm, which makes the submit case stop with a toast.
     */
    private String paymentType;//结账类型
    private AlertDialog dialog;//弹出的dialog
    /**
     * Row tapped in the open dialog, or -1 when none; reset on every opening and after a confirm,
     * so a tap from an earlier opening is never applied.
     */
    private int selectedIndex = -1;
    /**
     * Read from the "id" intent extra and sent as the ID field of the request.
     */
    private String settlementId;

    @Override
    public void addListneer() {
    }

    /**
     * 提交
     */
    private void submit() {
        String url = ConstantValue.payMentNetWorkStatement;
        // Locks the button before the request so a second tap cannot post the same settlement
        // again; onFinished unlocks it.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ID", settlementId);
        map.put("Remark", et_content.getText().toString());
        map.put("PayMentType", paymentType);
        // No voucher images are collected on this screen, so this field is always sent empty.
        map.put("VoucherImgPathArray", "");
        map.put("OperatorID", getPreferences().getUserId());
        HttpRequestUtils.postRequest(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the button lock and the loading dialog set up before the request.
                NetSettlementOverActivity.this.btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // ResultCode 0 means success: toast and close; any other code shows the
                    // server's ErrorMsg and keeps the form open for another try.
                    if (resultCode == 0) {
                        showToast("结账成功");
                        NetSettlementOverActivity.this.finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initData() {
        initPaymentTypes();
        settlementId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Close opens MainActivity with fragment_type 3 rather than just finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The binder wires this id to the selection view; it opens the dialog over the fixed
            // list.
            case R.id.ll_result://选择结账类型
                showSelectDialog(paymentTypes, "结账方式");
                break;
            case R.id.btn://提交
                // Payment type is checked first, then the remark; each failure shows its own toast
                // and returns before any request.
                if (TextUtils.isEmpty(paymentType)) {
                    showToast("请选择结账方式");
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    showToast("请输入结账说明");
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * 支付方式：1-支付宝；2-微信；3-现金；4-对公转账
     */
    private void initPaymentTypes() {
        // Clearing first keeps a repeated initData call from appending a second set of four
        // entries.
        paymentTypes.clear();
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("支付宝");
        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("微信");
        KeyValueBean bean3 = new KeyValueBean();
        bean3.setKey("3");
        bean3.setValue("现金");
        KeyValueBean bean4 = new KeyValueBean();
        bean4.setKey("4");
        bean4.setValue("对公转账");
        paymentTypes.add(bean1);
        paymentTypes.add(bean2);
        paymentTypes.add(bean3);
        paymentTypes.add(bean4);
    }

    /**
     * 销毁dialog
     */
    private void dismissDialog() {
        // Only a showing dialog is dismissed and dropped; otherwise the reference is kept.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 显示选择列表的dialog
     *
     * @param items 数据
     */
    private void showSelectDialog(final List<KeyValueBean> items, final String title) {
        // Forgets any earlier tap, so pressing confirm without a new tap changes nothing.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        // A new adapter for each opening, built over the same items list whose checked flags
        // earlier confirms set.
        adapter = new DialogKeyValueSelectAdapter(mContext, items);
        dialog.setContentView(R.layout.item_dialog_select);
        //列表
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listview_dialog);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_title);
        //获取确认项
        TextView tv_confirm = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_ok);
        //获取空view
        TextView emptyView = (TextView) dialog.getWindow().findViewById(R.id.tv_nodata);
        // An empty list shows the empty view in place of the list.
        if (items.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        //设置adapter
        listView.setAdapter(adapter);
        //获取取消项
        dialog.getWindow().findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // 确认
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always closes the dialog; the choice is applied only if a row was tapped
                // in this opening.
                dismissDialog();

                if (selectedIndex != -1) {
                    NetSettlementOverActivity.this.paymentType = items.get(selectedIndex).getKey();
                    tv_approval_result.setText(items.get(selectedIndex).getValue());
                    // Leaves exactly one entry checked: all flags are cleared, then the chosen one
                    // is set; tapping row 1 and confirming sets paymentType to "2" and shows its
                    // label.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChecked(false);
                    }
                    items.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        //监听
        listListener(listView, items);
    }

    /**
     * A tap only marks the row in the adapter's selected map and remembers its position;
     * paymentType is untouched until confirm.
     */
    private void listListener(ListView listView, final List<KeyValueBean> items) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.initViewMap(items);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_over;
    }
}
