/*
 * Collects a reconciliation result and a written explanation for one record and posts them to the
 * server. initData fills the two result options and reads the record id from the launching intent.
 * Tapping the result row opens a list dialog built by showSelectDialog; its OK button copies the
 * picked option's key into checkResultValue and its label into tv_approval_result. The submit
 * button checks both inputs, then submitCheck sends them and closes the screen when the server
 * answers with ResultCode 0.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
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

/**
 * 功能描述:对账Activity
 */


public class NetSettlementAccountActivity extends BaseAnnotationActivity {

    // Views below are bound by NetSettlementAccountActivity$$ViewBinder
    TextView tv_approval_result;

    EditText et_content;

    TitleLayout tl;

    Button btn;

    /**
     * Record id read from the "id" intent extra and sent as ID; it is null when the extra is
     * absent.
     */
    private String checkId;

    /**
     * The same list backs every select dialog, so the checked flags set on its beans carry over
     * from one dialog opening to the next.
     */
    private List<KeyValueBean> resultOptions = new ArrayList<KeyValueBean>();

    private DialogKeyValueSelectAdapter optionAdapter;

    /**
     * Position tapped in the open dialog, or -1 when nothing has been tapped since it opened; OK
     * commits a choice only when this is not -1.
     */
    private int selectedIndex = -1;

    private AlertDialog selectDialog;

    /**
     * Key of the committed option, "1" or "0"; it stays null until OK is pressed after a row tap,
     * and while null the submit button refuses to send.
     */
    private String checkResultValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_account;
    }

    @Override
    public void initData() {
        loadResultOptions();
        checkId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        // Closing from the title bar opens MainActivity with fragment_type 3 instead of just
        // finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void addListneer() {

    }

    /**
     * Handles both click targets set up by the binder, telling them apart by view id; the submit
     * checks run in order, so only the first missing input is reported.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.ll_result) {
            showSelectDialog(resultOptions, "对账结果");
        } else if (i == R.id.btn) {
            if (TextUtils.isEmpty(checkResultValue)) {
                showToast("请选择对账结果");
                return;
            }
            // TextUtils.isEmpty rejects only zero-length text, so an explanation of just spaces
            // still passes.
            if (TextUtils.isEmpty(et_content.getText().toString())) {
                showToast("请输入对账说明");
                return;
            }
            submitCheck();
        }
    }

    /**
     * Clears first so repeated calls never duplicate entries; key "1" ends up at position 0 and
     * key "0" at position 1, the order the dialog lists them.
     */
    private void loadResultOptions() {
        resultOptions.clear();
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("平账");

        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("0");
        bean2.setValue("不平");

        resultOptions.add(bean1);
        resultOptions.add(bean2);

    }

    private void submitCheck() {
        // The button is disabled before the request and re-enabled only in onFinished, so a second
        // tap cannot start a parallel submission.
        btn.setClickable(false);
        String url = ConstantValue.checkNetWorkStatement;
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("ID", checkId);
        params.put("CheckDes", et_content.getText().toString());
        // Sent as a boolean rather than the key: "1" gives true and "0" gives false.
        params.put("CheckResult", "1".equals(checkResultValue));
        params.put("OperatorID", getPreferences().getUserId());
        HttpRequestUtils.request(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onFinished() {
                // This is the only place the button is made clickable again and the loading dialog
                // hidden after submitCheck.
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when ResultCode is missing or not a number; the
                    // catch below only prints the trace, so no toast appears then.
                    int resultCode = jsonObject.getInt("ResultCode");
                    // Code 0 shows a toast and finishes this screen; any other code shows ErrorMsg
                    // and leaves the screen open for another try.
                    if (resultCode == 0) {
                        showToast("对账成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The reference is dropped only when the dialog was showing; a dialog that is no longer
     * showing keeps its reference.
     */
    private void dismissSelectDialog() {
        if (selectDialog != null) {
            if (selectDialog.isShowing()) {
                selectDialog.dismiss();
                selectDialog = null;
            }
        }
    }

    private void showSelectDialog(final List<KeyValueBean> options, String title) {
        // Reset so a tap made in an earlier dialog cannot be committed by this one.
        selectedIndex = -1;
        selectDialog = new AlertDialog.Builder(mContext).create();
        // show() runs before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace content set earlier; the views are then found through
        // getWindow().
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        selectDialog.setContentView(R.layout.dialog_key_value_select);

        ListView listview = (ListView) selectDialog.getWindow().findViewById(R.id.listview_dialog);
        TextView tv_title = (TextView) selectDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView tv_ok = (TextView) selectDialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView tvNodata = (TextView) selectDialog.getWindow().findViewById(R.id.tv_nodata);
        // With no options, the tvNodata text is shown in place of the list.
        if (options.size() > 0) {
            tvNodata.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
        } else {
            tvNodata.setVisibility(View.VISIBLE);
            listview.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        listview.setAdapter(optionAdapter);

        // This button only dismisses, leaving checkResultValue and the result label unchanged.
        selectDialog.getWindow().findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissSelectDialog();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelectDialog();
                // For example, tapping row 1 and then OK sets checkResultValue to "0", leaves only
                // option 1 checked and returns selectedIndex to -1; OK without a tap just closes.
                if (selectedIndex != -1) {
                    checkResultValue = options.get(selectedIndex).getKey();
                    tv_approval_result.setText(options.get(selectedIndex).getValue());
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Calls initViewMap with the options, marks the tapped position true in the
                // adapter's selected map and redraws, but commits nothing until OK.
                optionAdapter.initViewMap(options);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }
}
