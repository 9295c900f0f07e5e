/*
 * Shows one review step of a work order and sends the reviewer's yes/no decision with a reason.
 * Opening the screen reads the order id and flags from the Intent, then loadDetail fetches the
 * step. On success, showAuditInfo fills the title and label, builds two options and pre-selects
 * one from the server's validity flag. The reviewer can change the choice in a list dialog, edit
 * the reason and submit. submitAudit posts the decision and closes the screen when the server
 * reports success.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.WorkOrderAuditBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderAuditActivity extends BaseAnnotationActivity implements View.OnClickListener {

    private Button submitButton;
    private RelativeLayout selectRow;
    private TextView selectedValueView;
    private TextView labelView;
    private EditText reasonInput;
    private AlertDialog selectDialog;
    private DialogKeyValueSelectAdapter selectAdapter;
    private String workOrderId;
    private String serviceNodeId;
    private boolean isEdited;
    private LinearLayout contentLayout;
    private boolean fromFragmentIndex;
    private String serviceModeId;
    private TitleLayout titleLayout;
    private List<KeyValueBean> options = new ArrayList<KeyValueBean>();

    /**
     * Stays -1 until the reviewer taps a row in the selection dialog. The value is then the row's
     * position in options.
     */
    private int selectedIndex = -1;
    /**
     * Holds the server's default key ("1" or "0") from showAuditInfo until a dialog pick overrides
     * it at submit time.
     */
    private String selectedKey = null;
    private String workProcessId="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_audit;
    }

    @Override
    public void addListneer() {
        selectRow.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // These extras are read once and kept for the screen's lifetime. isEdited is stored but
        // not read elsewhere in this class.
        workOrderId = getIntent().getStringExtra("workOrderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        loadDetail();
    }

    @Override
    public void initView() {
        selectRow = (RelativeLayout) findViewById(R.id.select_row);
        labelView = (TextView) findViewById(R.id.label);
        selectedValueView = (TextView) findViewById(R.id.text_selected_value);
        reasonInput = (EditText) findViewById(R.id.input_reason);
        submitButton = (Button) findViewById(R.id.btnPreSubmit);
        titleLayout= (TitleLayout) findViewById(R.id.titleLayout);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The main screen is reopened on tab 1 when the order came from the index list,
                // and on tab 2 otherwise. The activity then finishes in both cases.
                if (fromFragmentIndex) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }
                finish();
            }
        });
        contentLayout= (LinearLayout) findViewById(R.id.contentLayout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_row:
                showSelectDialog("请选择");
                break;
            case R.id.btnPreSubmit:
                // A dialog pick wins over the server's default. For example, the server sets key
                // "1" and the user taps position 1, so selectedKey becomes "0".
                if (selectedIndex != -1) {
                    selectedKey = options.get(selectedIndex).getKey();
                }
                String reason = reasonInput.getText().toString();

                // This only blocks submission when neither the server response nor the dialog has
                // produced a key, such as before loadDetail succeeds.
                if (TextUtils.isEmpty(selectedKey)) {
                    Toast.makeText(this, "请选择是否", Toast.LENGTH_SHORT).show();
                } else {
                    submitAudit(workOrderId,   serviceNodeId,    selectedKey,       reason,getPreferences().getUserId());
                }
                break;
            default:
                break;
        }
    }


    private void loadDetail() {

        // The endpoint constant is joined directly with the id, so it must already end with the
        // query parameter that takes the work order id.
        String url = ConstantValue.getEReview + workOrderId + "&userId=" + getPreferences().getUserId();

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        // ResultCode 0 is treated as success. Any other code hides the form, shows
                        // the empty view and toasts the server's ErrorMsg.
                        if (resultJson.getInt("ResultCode") == 0) {
                            WorkOrderAuditBean bean = new Gson().fromJson(result, WorkOrderAuditBean.class);
                            // A null or empty saved reason becomes "", so the input never shows
                            // the text "null".
                            reasonInput.setText(TextUtils.isEmpty(bean.getResultValue().getReason()) ? "" : bean.getResultValue().getReason());
                            workProcessId=bean.getResultValue().getWorkProcessID();
                            serviceModeId= bean.getResultValue().getServiceModeId();
                            showAuditInfo(bean);
                        }
                        else{
                            showEmptyView();
                            contentLayout.setVisibility(View.GONE);
                            Toast.makeText(mContext,resultJson.getString("ErrorMsg"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    // Key "1" is the approving option, "0" the rejecting one.
    private void addOptions(String yes, String no) {
        KeyValueBean trueItem = new KeyValueBean();
        trueItem.setKey("1");
        trueItem.setValue(yes);
        options.add(trueItem);

        KeyValueBean falseItem = new KeyValueBean();
        falseItem.setKey("0");
        falseItem.setValue(no);
        options.add(falseItem);
    }

    private void showSelectDialog(String title) {
        // The custom layout is set on the dialog's window after show(). The list, title and
        // buttons are therefore looked up through getWindow() rather than the activity.
        selectDialog = new AlertDialog.Builder(mContext).create();
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        selectDialog.setContentView(R.layout.dialog_key_value_select);
        ListView listSelectDialog = (ListView) selectDialog.getWindow().findViewById(R.id.list_selector);
        TextView textTitle = (TextView) selectDialog.getWindow().findViewById(R.id.dialog_title);
        TextView textCancel = (TextView) selectDialog.getWindow().findViewById(R.id.dialog_btn_cancel);
        textTitle.setText(title);
        listSelectDialog.setAdapter(selectAdapter);

        // OK and Cancel both only dismiss. A choice is applied as soon as a row is tapped, so
        // Cancel does not undo it.
        selectDialog.getWindow().findViewById(R.id.dialog_btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (selectDialog != null && selectDialog.isShowing()) {
                    selectDialog.dismiss();
                }
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (selectDialog != null && selectDialog.isShowing()) {
                    selectDialog.dismiss();
                }
            }
        });

        listSelectDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter's selection map is rebuilt from options before the tapped position
                // is marked true. The list is then redrawn so the tick moves to that row.
                selectAdapter.initViewMap(options);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                selectedValueView.setText(options.get(position).getValue());
                // Only the index is stored here. The matching key is read from options when the
                // submit button is pressed.
                selectedIndex = position;
            }
        });
    }

    private void showAuditInfo(WorkOrderAuditBean bean) {
        titleLayout.setTitle(bean.getResultValue().getTitle());
        // The option labels depend on the returned title. For one title, they also depend on the
        // repair flag. Every branch keeps the approving text at key "1" and the rejecting text at
        // key "0".
        if(("客关部经理复核").equals(bean.getResultValue().getTitle())){
            if(bean.getResultValue().isRepair()){
                addOptions("创建子工单", "关闭工单");
            }else{
                addOptions("关闭工单", "继续处理");
            }

        }
        else if(("客关部经理审核").equals(bean.getResultValue().getTitle())){
            addOptions("关闭工单", "继续处理");
        }else{
            addOptions("是","否");
        }
        // A true validity flag pre-selects option 0 (key "1"), and a false one pre-selects option
        // 1 (key "0"). The dialog's adapter reads the checked flags, so it opens with that row
        // marked.
        if (bean.getResultValue().isIsvalid()) {
            selectedValueView.setText(options.get(0).getValue());
            selectedKey = "1";
            options.get(0).setChecked(true);
        } else {
            selectedKey = "0";
            selectedValueView.setText(options.get(1).getValue());
            options.get(1).setChecked(true);
        }

        labelView.setText(bean.getResultValue().getLabel());
    }

    /**
     * Only workOrderId, isApprove, approveReason and userId reach the request body. Network and
     * space ids come from stored preferences instead.
     */
    private void submitAudit(String workOrderId, String  ServiceNetworkID,    String isApprove,       String approveReason,String userId) {
        // The button stays unclickable while the request is in flight, so repeated taps cannot
        // post the decision twice. onFinished re-enables it.
        submitButton.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.eReview;
        Map<String, Object> params = new HashMap<>();
        params.put("UserID", userId);
        params.put("serviceNetworkId",getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID",getPreferences().getServiceSpaceId());
        params.put("WorkOrderID", workOrderId);
        params.put("ServiceModeId",serviceModeId);
        // The string key becomes a boolean: "1" gives true and "0" gives false.
        params.put("Isvalid",isApprove.equals("1"));
        params.put("Reason", approveReason);


        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                submitButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        if (resultJson.getInt("ResultCode") == 0) {
                            // On success the screen simply closes, without navigating anywhere. On
                            // failure it stays open with the server's message so the reviewer can
                            // retry.
                            finish();
                        }else{
                            Toast.makeText(mContext,resultJson.getString("ErrorMsg"),Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
