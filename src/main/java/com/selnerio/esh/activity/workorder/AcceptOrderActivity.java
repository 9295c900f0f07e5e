/*
 * Lets the user accept or decline a work order, choose a service mode or give a decline reason,
 * and set in- or out-of-warranty, then posts the form. initData loads the saved state, which fills
 * serviceModeOptions, acceptOptions and guaranteeOptions and presets the labels, the layouts,
 * serviceModeId, acceptState and resultValue. Each row opens a list dialog held in the shared
 * dialog field. Tapping a row only records a pending index, and the dialog's confirm copies it
 * into the state fields. Submit checks those fields in order and posts them, with IDs read from
 * resultValue, and finishes when the server returns ResultCode 0.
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

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.AcceptBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptOrderActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * Filled by AcceptOrderActivity$$ViewBinder, which assigns these fields directly, so they must
     * stay non-private and keep these names.
     */
    @BindView(R.id.tl)
    TitleLayout tl;

    @BindView(R.id.ll_guaranteed)
    LinearLayout ll_guaranteed;
    @BindView(R.id.mTextRepairState)
    TextView mTextRepairState;

    /**
     * Holds "1" or "2" once chosen (the keys of the warranty rows), or "0" when the server has
     * none; submit refuses "0" while the warranty row is visible.
     */
    private String guaranteedState;
    private RelativeLayout serviceModeLayout;
    private LinearLayout reasonLayout;

    private TextView serviceModeText;
    private TextView acceptStateText;
    private EditText reasonEditText;
    private Button submitButton;
    private String workOrderId;
    private String serviceModeId;
    /**
     * Pending row index for the accept and warranty dialogs, with -1 meaning no row tapped; both
     * dialogs reset it on open, and their confirm resets it after use.
     */
    private int selectedIndex = -1;
    /**
     * Pending row for the service-mode dialog only; it is reset after a passing confirm but not on
     * open or on tv_close, so a tap from a closed dialog still applies at the next confirm.
     */
    private int selectedServiceIndex = -1;
    /**
     * Each KeyValueBean carries a key (the ID sent to the server), a value (the label) and a
     * checked flag set here for the selected row.
     */
    private List<KeyValueBean> serviceModeOptions = new ArrayList<>();
    private List<KeyValueBean> acceptOptions = new ArrayList<>();
    private List<KeyValueBean> guaranteeOptions = new ArrayList<>();
    private DialogKeyValueSelectAdapter selectAdapter;
    private DialogKeyValueSelectAdapter guaranteeAdapter;
    /**
     * One field shared by all three dialogs; the close and confirm handlers read this field rather
     * than a local, so they act on whichever dialog was opened last.
     */
    private AlertDialog dialog;
    /**
     * Kept in step with acceptState ("1" gives true); it decides whether submit needs a service
     * mode or a reason, and which of serviceModeLayout and reasonLayout is shown.
     */
    private boolean accepted = true;
    /**
     * Starts as "1" (accept), is set from the server's saved state on load, and changes when the
     * accept dialog's confirm runs with a tapped row.
     */
    private String acceptState = "1";
    /**
     * Only showAcceptDialog's confirm reads this: true writes the accept state from the tapped
     * row, false writes the service mode.
     */
    private boolean acceptMode;
    /**
     * Chooses the submit endpoint: ConstantValue.editAcceptWorkOrder when true, ConstantValue.acceptWorkOrder otherwise.
     */
    private boolean edited;
    /**
     * Payload from the last successful load; submitAccept reads WorkProcessID, ID and the warranty
     * flag from it, so it must be set before submit.
     */
    private AcceptBean.ResultValueBean resultValue;
    /**
     * Passed to intent2Main when the title bar's close is used.
     */
    private boolean fragmentIndexOrder;

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // The response handler writes to views that initView looks up, so those lookups must be
        // done before the response arrives.
        loadAcceptInfo();
    }

    @Override
    public void initView() {
        // Closing returns through intent2Main before finishing, unlike a successful submit, which
        // only finishes.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fragmentIndexOrder);
                finish();
            }
        });
        // 获取工单号
        workOrderId = getIntent().getStringExtra("WorkOrderID");
        // 是否编辑过
        edited = getIntent().getBooleanExtra("isEdited", false);
        // 是否从主页工单列表进来
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        serviceModeText = findViewById(R.id.tv_service_mode);
        acceptStateText = findViewById(R.id.tv_accept_state);
        reasonEditText = findViewById(R.id.et_reason);
        submitButton = findViewById(R.id.btn_submit);
        serviceModeLayout = findViewById(R.id.service_mode_layout);
        reasonLayout = findViewById(R.id.reason_layout);
        // All three rows and the submit button go to onClick, which switches on the view id.
        findViewById(R.id.accept_state_layout).setOnClickListener(this);
        findViewById(R.id.service_mode_layout).setOnClickListener(this);
        findViewById(R.id.ll_repair_state).setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Seeds both warranty rows unchecked, since "" matches neither "1" nor "2", so the
        // warranty dialog has rows before the load returns.
        buildGuaranteeOptions("");
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accept_order_http;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accept_state_layout:
                // Set before the dialog opens because showAcceptDialog's confirm reads it.
                acceptMode = true;
                showAcceptDialog("选择是否受理", acceptOptions);
                break;
            case R.id.service_mode_layout:
                acceptMode = false;
                showServiceModeDialog("请选择服务模式", serviceModeOptions);
                break;
            case R.id.ll_repair_state:
                showGuaranteeDialog(guaranteeOptions, "在保状态");
                break;
            case R.id.btn_submit:
                // Checks run in order, and only the first failing one shows its toast; for
                // example, an accepted order with guaranteedState "0", the warranty row visible
                // and no service mode gets only the warranty toast.
                String reason = reasonEditText.getText().toString();
                if (TextUtils.isEmpty(acceptState)) {
                    showToast("请选择是否受理！");
                } else if ("0".equals(guaranteedState) && ll_guaranteed.getVisibility() == View.VISIBLE) {
                    showToast("请选择保内保外");
                } else if (accepted && TextUtils.isEmpty(serviceModeId)) {
                    showToast("请选择服务模式！");
                } else if (!accepted && TextUtils.isEmpty(reason)) {
                    showToast("请输入不受理原因");
                } else {
                    // serviceModeId is passed even when declining, so a loaded or earlier picked
                    // mode is still sent.
                    submitAccept(serviceModeId, acceptState, reason);
                }
                break;
        }
    }

    /**
     * Requests the order's saved accept data; on ResultCode 0 it rebuilds the service-mode list,
     * sets the accept state and layouts, preselects the saved mode and refreshes the warranty row.
     */
    private void loadAcceptInfo() {
        // The order id is appended directly to ConstantValue.getAcceptWorkOrder, so that base string must end
        // ready to take the id's value.
        HttpRequestUtils.get(ConstantValue.getAcceptWorkOrder + workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                serviceModeOptions.clear(); // 防止添加数据重复选项
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Other result codes leave the screen unchanged, and a malformed body is
                        // only printed.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            AcceptBean acceptBean = new Gson().fromJson(result, AcceptBean.class);
                            resultValue = acceptBean.getResultValue();
                            List<AcceptBean.ResultValueBean.OptionDataBean> optionData = acceptBean.getResultValue().getOptionData();
                            // Each option's ID becomes the row key and its Name the label; a null
                            // or empty list leaves the mode dialog with no rows.
                            if (optionData != null && optionData.size() != 0) {
                                for (int i = 0; i < optionData.size(); i++) {
                                    KeyValueBean serviceMode = new KeyValueBean();
                                    serviceMode.setKey(optionData.get(i).getID());
                                    serviceMode.setValue(optionData.get(i).getName());
                                    serviceModeOptions.add(serviceMode);
                                }
                            }
                            buildAcceptOptions(acceptBean.getResultValue().getIsAccept());
                            // Marks the saved mode as checked so the dialog opens with it shown;
                            // mode IDs are compared as strings.
                            if (!TextUtils.isEmpty(acceptBean.getResultValue().getServiceModeId())) {
                                for (int i = 0; i < serviceModeOptions.size(); i++) {
                                    if (acceptBean.getResultValue().getServiceModeId().equals(serviceModeOptions.get(i).getKey())) {
                                        serviceModeOptions.get(i).setChecked(true);
                                    }
                                }
                            }
                            // Setting serviceModeId here lets an unchanged accepted order pass the
                            // submit check without opening the mode dialog.
                            if (!TextUtils.isEmpty(resultValue.getServiceModeId())) {
                                serviceModeText.setText(resultValue.getServiceModeName());
                                serviceModeId = resultValue.getServiceModeId();
                            }
                            // Runs last because it reads resultValue, which is stored above.
                            refreshGuaranteeState();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 刷新在保状态
     */
    private void refreshGuaranteeState() {
        // When the server disables warranty, the row is hidden, guaranteedState keeps its previous
        // value, and submit skips the warranty check.
        if (resultValue.isGuaranteedStateIsEnabled()) {
            ll_guaranteed.setVisibility(View.VISIBLE);
            guaranteedState = resultValue.getIsGuaranteed();
            // "0" leaves the label blank and the seeded rows unchecked; any other value is shown
            // and preselected, for example "2" shows the out-of-warranty label with the second row
            // checked.
            if ("0".equals(guaranteedState)) {
                mTextRepairState.setText("");
            } else {
                // Any value other than "1", not just "2", gets the out-of-warranty label.
                mTextRepairState.setText(guaranteedState.equals("1") ? "保内" : "保外");
                buildGuaranteeOptions(guaranteedState);
            }
        } else {
            ll_guaranteed.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the contents of guaranteeOptions with two fresh rows keyed "1" and "2"; the
     * argument must be non-null, and a value other than "1" or "2" leaves both rows unchecked.
     */
    private void buildGuaranteeOptions(String isGuaranteedState) {
        guaranteeOptions.clear();
        KeyValueBean keyAndValue1 = new KeyValueBean();
        keyAndValue1.setKey("1");
        keyAndValue1.setValue("保内");

        KeyValueBean keyAndValue2 = new KeyValueBean();
        keyAndValue2.setKey("2");
        keyAndValue2.setValue("保外");

        if (isGuaranteedState.equals("1")) {
            keyAndValue1.setChecked(true);
            keyAndValue2.setChecked(false);
        } else if (isGuaranteedState.equals("2")) {
            keyAndValue1.setChecked(false);
            keyAndValue2.setChecked(true);
        }

        guaranteeOptions.add(keyAndValue1);
        guaranteeOptions.add(keyAndValue2);
    }
    /**
     * IsAccept 1 means accepted, and any other number, such as 0, sets the declined state, so the
     * state fields and the layouts both follow the server.
     */
    private void buildAcceptOptions(int isAccept) {
        KeyValueBean keyAndValue1 = new KeyValueBean();
        keyAndValue1.setKey("1");
        keyAndValue1.setValue("受理");

        KeyValueBean keyAndValue2 = new KeyValueBean();
        keyAndValue2.setKey("0");
        keyAndValue2.setValue("不受理");

        if (isAccept == 1) {
            keyAndValue1.setChecked(true);
            keyAndValue2.setChecked(false);
            accepted = true;
            acceptState = "1";
            acceptStateText.setText(keyAndValue1.getValue());
            serviceModeLayout.setVisibility(View.VISIBLE);
            reasonLayout.setVisibility(View.GONE);
        } else {
            keyAndValue1.setChecked(false);
            keyAndValue2.setChecked(true);
            accepted = false;
            acceptState = "0";
            acceptStateText.setText(keyAndValue2.getValue());
            serviceModeLayout.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.VISIBLE);
        }

        // The rows are appended to acceptOptions, which the accept dialog shows.
        acceptOptions.add(keyAndValue1);
        acceptOptions.add(keyAndValue2);
    }
    /**
     * show() comes before setContentView because AlertDialog installs its own layout when first
     * shown and would replace content set earlier.
     */
    private void showGuaranteeDialog(final List<KeyValueBean> options, String title) {
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        guaranteeAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.dialog_select_list);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView textView = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView submitButton = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView noOptionsTv = (TextView) dialog.getWindow().findViewById(R.id.tv_no_options);
        // With no rows, the list is hidden and a message is shown instead.
        if (options.size() > 0) {
            noOptionsTv.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            noOptionsTv.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            noOptionsTv.setText("您还没有添加在保状态");
        }
        textView.setText(title);
        listView.setAdapter(guaranteeAdapter);
        dialog.getWindow().findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A confirm with no tapped row just closes the dialog; otherwise it stores the row
                // key (tapping the second row sets guaranteedState to "2") and moves the checked
                // flag to that row, so the next open shows it.
                dismissDialog();
                if (selectedIndex != -1) {
                    guaranteedState = options.get(selectedIndex).getKey(); // 获取保内保外的编号
                    mTextRepairState.setText(options.get(selectedIndex).getValue()); // 保内保外
                    for (int index = 0; index < options.size(); index++) {
                        options.get(index).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap is recorded only in the adapter's selected map and selectedIndex;
                // guaranteeOptions stays unchanged until confirm.
                guaranteeAdapter.initViewMap(options);
                guaranteeAdapter.getSelectedMap().put(position, true);
                guaranteeAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    /**
     * Confirm needs a tapped row or an existing serviceModeId; with neither, it shows a toast and
     * leaves the dialog open.
     */
    private void showServiceModeDialog(String title, final List<KeyValueBean> options) {
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.dialog_select_list_bottom);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView textView = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView submitButton = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_ok);
        textView.setText(title);
        listView.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedServiceIndex == -1 && TextUtils.isEmpty(serviceModeId)) {
                    showToast("请选择服务模式");
                } else {
                    if (selectedServiceIndex != -1) {
                        serviceModeId = options.get(selectedServiceIndex).getKey(); // 获取服务模式的编号
                        serviceModeText.setText(options.get(selectedServiceIndex).getValue()); // 服务模式
                    }
                    selectedServiceIndex = -1;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAdapter.initViewMap(options);
                // The model row is checked at once, so its check stays even if the dialog is then
                // closed without confirming.
                options.get(position).setChecked(true);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                selectedServiceIndex = position;
            }
        });
    }

    /**
     * Unlike the other close handlers, this also clears the field, so a later call does nothing
     * until a new dialog is created.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 提交受理/不受理、服务模式编号、不受理原因
     */
    private void submitAccept(String serviceModeType, String isAccept, String content) {
        // Disables the submit button until onFinished re-enables it, so taps during the request do
        // nothing.
        submitButton.setClickable(false);
        showLoadingDialog();
        String serviceUrl = edited ? ConstantValue.editAcceptWorkOrder : ConstantValue.acceptWorkOrder;
        Map<String, String> map = new HashMap<>();
        map.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        // Values are sent as strings: the network type and the warranty-enabled flag ("true" or
        // "false") are converted with + "".
        map.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        map.put("WorkOrderID", workOrderId);
        map.put("userId", getPreferences().getUserId());
        map.put("Remark", content);
        map.put("IsAccept", isAccept);
        map.put("ServiceModeId", serviceModeType);
        // The name comes from the label, which holds the loaded or last confirmed mode name.
        map.put("ServiceModeName", serviceModeText.getText().toString());
        map.put("WorkProcessID", resultValue.getWorkProcessID());
        map.put("ID", resultValue.getID());
        map.put("IsGuaranteedStateIsEnabled", resultValue.isGuaranteedStateIsEnabled() + "");
        map.put("IsGuaranteed", guaranteedState);
        HttpRequestUtils.post(serviceUrl, map, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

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
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode 0 closes the screen without setting a result; any other code
                        // shows the server's ErrorMsg and keeps the form open.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            finish();
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Confirm closes the dialog even when nothing was tapped, then applies the tapped row if there
     * is one.
     */
    private void showAcceptDialog(String title, final List<KeyValueBean> options) {
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.dialog_select_list_bottom);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.lv);
        TextView textView = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView submitButton = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_ok);
        textView.setText(title);
        listView.setAdapter(selectAdapter);
        dialog.getWindow().findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (acceptMode) {
                    if (selectedIndex != -1) {
                        acceptState = options.get(selectedIndex).getKey(); // 获取受理/不受理的编号
                        acceptStateText.setText(options.get(selectedIndex).getValue()); // 受理/不受理
                        // Key "0" is a decline, so the mode row hides and the reason box shows;
                        // key "1" does the reverse, and accepted follows the choice.
                        if ("0".equals(options.get(selectedIndex).getKey())) {
                            serviceModeLayout.setVisibility(View.GONE);
                            reasonLayout.setVisibility(View.VISIBLE);
                            accepted = false;
                        } else {
                            accepted = true;
                            serviceModeLayout.setVisibility(View.VISIBLE);
                            reasonLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (selectedIndex != -1) {
                        serviceModeId = options.get(selectedIndex).getKey(); // 获取服务模式的编号
                        serviceModeText.setText(options.get(selectedIndex).getValue()); // 服务模式
                    }
                }
                selectedIndex = -1;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAdapter.initViewMap(options);
                options.get(position).setChecked(true);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }
}
