/*
 * Shows a work order's recorded exception and lets the user choose how to handle it, then posts
 * that choice back to the server. initData builds the four fixed handling options and fetches the
 * current exception, which fills the type, message, saved choice, target network and result text.
 * The handling-type key and targetNetworkId are state shared by the load callback, the option
 * dialog, the network picker result and the submit check, and each of them reads or resets that
 * state. Choosing key "3" shows the network row, whose picker returns through onActivityResult.
 * The submit button checks the key and network, posts the form, and closes the screen when
 * ResultCode is 0.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.ExceptionBean;
import com.selnerio.esh.domain.workorder.ServiceNetInfo;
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
 * 异常处理选项：0未处理 1驳回请求 2暂停执行 3重新分配 4取消工单
 */

public class ExceptionResolveActivity extends BaseAnnotationActivity implements View.OnClickListener {
    TextView mTextHandleOption;  //处理选项
     TextView tv_net;//网点

    EditText edt_content;  //填写内容
    TextView mTextLogistics;  //物流跟踪
     TextView text_exception_type;
    TextView tv_exceptionOptioninput;  //填写内容
    LinearLayout ll_net;
    Button btn_dealException;
    TitleLayout tl;
    /**
     * Request code for the service-network picker. onActivityResult has to compare against
     * this.requestCode because its parameter has the same name.
     */
    private final int requestCode = 1004;
    private boolean fromFragmentIndex;
    private AlertDialog optionDialog;
    private DialogKeyValueSelectAdapter optionAdapter;
    private ArrayList<KeyValueBean> handlingOptions = new ArrayList<>();
    /**
     * Row tapped in the open option dialog, or -1 when none. It is reset each time a dialog opens,
     * on cancel and after confirm.
     */
    private int selectedOptionIndex = -1;
    private String handlingType;  //服务商异常处理类型
    /**
     * Empty means no target network. While it is empty, onClick blocks a type "3" submission and
     * submitHandling leaves TargetNetworkID out.
     */
    private String targetNetworkId = "";//目标网点id
    private String handlingTypeName;   //服务商异常处理类型名称
    private String workOrderId;

    /**
     * Set only in loadExceptionDetail's success callback. submitHandling reads the exception's ID
     * and WorkProcessID from it.
     */
    private ExceptionBean exceptionBean;

    @Override
    public void initData() {
        initHandlingOptions();
        loadExceptionDetail();
    }

    @Override
    public void initView() {
        // The flag is read when close is clicked, so assigning fromFragmentIndex a few lines below
        // still takes effect.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromFragmentIndex);
            }
        });
        workOrderId = getIntent().getStringExtra("workOrderID");
        fromFragmentIndex = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        // Only the submit button uses this activity as its listener. The other clickable views are
        // wired to onViewClicked by the view binder.
        findViewById(R.id.btn_dealException).setOnClickListener(this);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ecxeption_resolve;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Last network picked. It is passed back to the picker under choosedServiceNetItemFlag when
     * the network row is tapped again.
     */
    private ServiceNetInfo selectedServiceNet;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the network picker's result is handled. A cancelled pick or a null Data extra
        // leaves the previous network name and id unchanged.
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                selectedServiceNet = data.getParcelableExtra("Data");
                if (selectedServiceNet != null) {
                    tv_net.setText(selectedServiceNet.getName());
                    targetNetworkId = selectedServiceNet.getID();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dealException) {
            // Blocks submission until a real option is set. An empty type means the detail has not
            // loaded and nothing has been chosen; "0" is the unhandled state.
            if (TextUtils.isEmpty(this.handlingType) || "0".equals(this.handlingType)) {
                showToast("请选择处理选项");
                return;
            }
            // Reassignment ("3") also needs a target network, taken either from the loaded detail
            // or from the picker.
            if (this.handlingType.equals("3") && TextUtils.isEmpty(targetNetworkId)) {
                showToast("请选择转运网点");
                return;
            }
            submitHandling(workOrderId, getPreferences().getUserId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still open from outliving the activity's window.
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title passed here also serves as the key that the dialog's confirm handler
            // checks.
            case R.id.text_handleOption:
                showOptionDialog("处理选项", handlingOptions);
                break;

            case R.id.ll_net:
                Intent intent = new Intent(this, AbnormalChooseServiceNetActivity.class);
                intent.putExtra("choosedServiceNetItemFlag", selectedServiceNet);
                intent.putExtra("work_order_id", workOrderId);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    private void loadExceptionDetail() {
        // The loading dialog is hidden in onFinished rather than in onSuccess.
        showLoadingDialog();

        // The work order id is appended directly to the base constant, followed by the user id,
        // service network id and network type read from stored preferences.
        HttpRequestUtils.get(ConstantValue.getHandlingException + workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        exceptionBean = new Gson().fromJson(response, ExceptionBean.class);
                        text_exception_type.setText(exceptionBean.getResultValue().getTypeName());//异常类型
                        tv_exceptionOptioninput.setText(exceptionBean.getResultValue().getAbnormalMsg());//填写内容

                        // The server's saved choice becomes the current selection, so submitting
                        // without opening the dialog sends it unchanged.
                        handlingType = exceptionBean.getResultValue().getHandlingType();
                        handlingTypeName = exceptionBean.getResultValue().getHandlingTypeName();
                        mTextHandleOption.setText(handlingTypeName);
                        // Only reassignment keeps a target network. Any other type clears it, so
                        // an earlier network is not posted as TargetNetworkID.
                        if ("3".equals(handlingType)) {
                            ll_net.setVisibility(View.VISIBLE);
                            targetNetworkId = exceptionBean.getResultValue().getTargetNetworkID();
                            tv_net.setText(exceptionBean.getResultValue().getTargetNetworkName());
                        } else {
                            ll_net.setVisibility(View.GONE);
                            targetNetworkId = "";
                            tv_net.setText("");
                        }
                        edt_content.setText(exceptionBean.getResultValue().getHandlingResult());
                    }
                });
    }

    private void initHandlingOptions() {

        // Keys are the values posted as HandlingType, and the list order is the order shown in the
        // dialog. "0" is not offered, so a loaded type of "0" must be replaced through the dialog
        // before onClick allows submission.
        KeyValueBean keyValueBean = new KeyValueBean();
        keyValueBean.setValue("驳回请求");
        keyValueBean.setKey("1");

        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setValue("暂停执行");
        keyValueBean1.setKey("2");

        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setValue("重新分配");
        keyValueBean2.setKey("3");

        KeyValueBean keyValueBean3 = new KeyValueBean();
        keyValueBean3.setValue("取消工单");
        keyValueBean3.setKey("4");

        handlingOptions.add(keyValueBean);
        handlingOptions.add(keyValueBean1);
        handlingOptions.add(keyValueBean2);
        handlingOptions.add(keyValueBean3);
    }

    private void submitHandling(String workOrderID, String userid) {
        // The button stays unclickable until onFinished re-enables it, so taps during the request
        // cannot post the form twice.
        btn_dealException.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.handlingExceptionWorkOrder;
        Map<String, String> map = new HashMap<>();
        // ID is sent only when the loaded exception has a non-empty one.
        if (exceptionBean != null && !TextUtils.isEmpty(exceptionBean.getResultValue().getID()))
            map.put("ID", exceptionBean.getResultValue().getID());

        map.put("workOrderID", workOrderID);
        map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        if (exceptionBean != null && !TextUtils.isEmpty(exceptionBean.getResultValue().getWorkProcessID()))
            map.put("WorkProcessID", exceptionBean.getResultValue().getWorkProcessID());

        // After a load or a dialog choice, targetNetworkId is empty for every type except "3", so
        // only reassignment posts a network.
        if (!TextUtils.isEmpty(targetNetworkId))
            map.put("TargetNetworkID", targetNetworkId);

        map.put("HandlingType", handlingType);
        map.put("UserID", userid);
        // The result text comes from the editable box, which the load pre-fills with the saved
        // result.
        map.put("HandlingResult", edt_content.getText().toString());

        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_dealException.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // ResultCode 0 closes the screen, and any other code shows the server's
                        // ErrorMsg. A body that is not JSON or lacks these keys only prints a
                        // stack trace and leaves the screen open.
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            finish();
                        } else {
                            String message = jsonObject.getString("ErrorMsg");
                            Toast.makeText(ExceptionResolveActivity.this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Every confirmed option clears the target network, even re-picking "3", so the user must
     * choose a network again after any change.
     */
    private void updateNetVisibility(String selectedOption) {

        if ("3".equals(selectedOption)) {
            ll_net.setVisibility(View.VISIBLE);
        } else {
            ll_net.setVisibility(View.GONE);
        }
        targetNetworkId = "";
        tv_net.setText("");
    }

    private void showOptionDialog(final String title, final List<KeyValueBean> options) {
        selectedOptionIndex = -1;
        optionDialog = new AlertDialog.Builder(this).create();
        // show() comes before setContentView because an AlertDialog built without a view installs
        // its own content when shown. Setting the custom layout afterwards replaces that content.
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(ExceptionResolveActivity.this, options);
        optionDialog.setContentView(R.layout.dialog_list_view);
        ListView optionListView = (ListView) optionDialog.getWindow().findViewById(R.id.lv_list);
        TextView titleTextView = (TextView) optionDialog.getWindow().findViewById(R.id.tv_title);
        TextView dialog_send_confirmTextView = (TextView) optionDialog.getWindow().findViewById(R.id.tv_confirm);
        titleTextView.setText(title);
        optionListView.setAdapter(optionAdapter);
        optionDialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionDialog != null && optionDialog.isShowing()) {
                    optionDialog.dismiss();
                    selectedOptionIndex = -1;
                }
            }
        });
        dialog_send_confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionDialog != null && optionDialog.isShowing()) {
                    optionDialog.dismiss();
                    // Confirming without tapping a row just closes the dialog and changes nothing.
                    if (selectedOptionIndex == -1) {
                        return;
                    }
                    if ("处理选项".equals(title)) {
                        handlingTypeName = options.get(selectedOptionIndex).getValue();
                        handlingType = options.get(selectedOptionIndex).getKey();
                        mTextHandleOption.setText(handlingTypeName);
                        selectedOptionIndex = -1;
                        updateNetVisibility(handlingType);
                    }
                }
            }
        });

        optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter's selection map is rebuilt from the list before the tapped row is
                // marked. selectedOptionIndex records the row for the confirm handler.
                optionAdapter.initViewMap(options);
                options.get(position).setChecked(true);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                selectedOptionIndex = position;
            }
        });
    }

}
