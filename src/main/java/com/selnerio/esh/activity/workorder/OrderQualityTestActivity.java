/*
 * Lets the user record whether a work order passes quality inspection, with a remark, and sends it
 * to the server. initData reads the intent extras and builds the two answer options. In edit mode
 * it also loads the existing check, which fills the remark, the result, qualityCheckId and
 * workProcessId. Picking a row in the dialog only stores selectedIndex; the key is worked out at
 * submit time and posted to the create or edit endpoint, chosen by isEdited. Closing from the
 * title bar goes back to MainActivity and finishes this screen.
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
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.QualityCheckInfo;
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
 * 工单质检界面
 */
public class OrderQualityTestActivity extends BaseAnnotationActivity implements View.OnClickListener {

    /**
     * View references bound in initView; addListneer and initData dereference them, so initView
     * must have run first.
     */
    private TitleLayout titleLayout;
    private RelativeLayout resultLayout;
    private LinearLayout contentLayout;
    private TextView resultText;
    private EditText remarkInput;
    private Button submitButton;
    // 是否合格选项列表
    private List<KeyValueBean> options = new ArrayList<>();
    // 工单id
    private String workOrderId;
    // 质检id
    private String qualityCheckId;
    // 是否是编辑状态
    private boolean isEdited;
    // 选择框
    private AlertDialog selectDialog;
    // 选择框适配器
    private DialogKeyValueSelectAdapter selectAdapter;
    // 选择框选中的索引
    private int selectedIndex = -1;
    /**
     * Holds "1" or "0" (the option keys) or null. In edit mode it is set by the loaded check;
     * otherwise it is set at submit time from selectedIndex. While it is empty, submitting is
     * refused.
     */
    private String isQualified = null;
    /**
     * Picks which fragment_type MainActivity is opened with when this screen is closed from the
     * title bar.
     */
    private boolean isFragmentIndexOrder;
    /**
     * Stays "" in create mode, so the submit always sends a non-null WorkProcessID; only a
     * successful load in edit mode replaces it.
     */
    private String workProcessId = "";

    // 初始化事件监听器
    @Override
    public void addListneer() {
        resultLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    // 初始化数据
    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        // Must run before loadQualityCheck, whose callback indexes options.get(0) and
        // options.get(1).
        initOptions();

        // 判断页面是修改还是创建
        if (isEdited) {
            titleLayout.setTitle("修改质检");
        }

        // 判断页面是修改还是创建
        if (isEdited) {
            // 请求质检数据
            loadQualityCheck(workOrderId);
        }

    }

    // 初始化View
    @Override
    public void initView() {
        hideLoadingDialog();
        resultLayout = (RelativeLayout) findViewById(R.id.rl_quality_test_result_layout);
        resultText = (TextView) findViewById(R.id.tv_quality_test_result);
        remarkInput = (EditText) findViewById(R.id.et_valuation_project_name);
        submitButton = (Button) findViewById(R.id.bt_quality_test_submit);
        titleLayout = (TitleLayout) findViewById(R.id.titlelayout_quality_check);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // fragment_type is 1 when the caller set isFragmentIndexOrder, and 2 otherwise,
                // including when the extra is missing.
                if (isFragmentIndexOrder) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("fragment_type", 2);
                    startActivity(intent);
                }

                // Finishing removes this screen after MainActivity is started, so going back does
                // not return to the form.
                OrderQualityTestActivity.this.finish();
            }
        });
        contentLayout = (LinearLayout) findViewById(R.id.ll_quality_test_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_quality_test;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    // 点击事件监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_quality_test_result_layout://选择质检结果
                showSelectDialog("请选择是否合格");
                break;
            case R.id.bt_quality_test_submit://提交
                // -1 means no row was tapped in the dialog. isQualified then keeps its loaded
                // value. For example, an edit loaded as "1" and submitted untouched sends "1",
                // while a fresh create with no pick stays null and is rejected below.
                if (selectedIndex != -1) {//判断选中状态
                    isQualified = options.get(selectedIndex).getKey();
                }
                String remark = remarkInput.getText().toString();
                // TextUtils.isEmpty is true for both null and "", so either one blocks the
                // request.
                if (TextUtils.isEmpty(isQualified)) {
                    Toast.makeText(this, "请选择是否合格！", Toast.LENGTH_SHORT).show();
                } else {
                    // qualityCheckId is still null in create mode; it is only set by a successful
                    // load.
                    submitCheck(workOrderId, qualityCheckId, isQualified, remark, getPreferences().getUserId());
                }
                break;

            default:
                break;
        }
    }

    // 显示选择框
    private void showSelectDialog(String titleName) {
        // A new dialog and adapter are built on every tap. The dialog is shown before its content
        // is swapped for the custom layout, and all later view lookups go through the dialog's
        // window.
        selectDialog = new AlertDialog.Builder(this).create();
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(this, options);
        selectDialog.setContentView(R.layout.dialog_select_common);
        final ListView listView = (ListView) selectDialog.getWindow().findViewById(R.id.lv_select_list);
        TextView titleNameText = (TextView) selectDialog.getWindow().findViewById(R.id.tv_select_list_title);
        TextView cancelText = (TextView) selectDialog.getWindow().findViewById(R.id.tv_select_list_cancel);
        titleNameText.setText(titleName);//设置标题
        listView.setAdapter(selectAdapter);//声明适配器
        // Tapping the title bar or cancel only dismisses the dialog; selectedIndex and the result
        // text keep any earlier pick.
        selectDialog.getWindow().findViewById(R.id.ll_select_list_titlebar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDialog != null && selectDialog.isShowing()) {
                    selectDialog.dismiss();
                }
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDialog != null && selectDialog.isShowing()) {
                    selectDialog.dismiss();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the selection map and marks only the tapped row, so one row is
                // highlighted at a time. The dialog stays open. Example: tapping position 1 shows
                // 不合格 and sets selectedIndex to 1, so a later submit sends key "0".
                selectAdapter.initViewMap(options);//刷新覆盖状态的集合
                selectAdapter.getSelectedMap().put(position, true);//将当前状态变成选中
                selectAdapter.notifyDataSetChanged();//通知新状态
                resultText.setText(options.get(position).getValue());
                selectedIndex = position;
            }
        });
    }

    // 初始化选项内容
    private void initOptions() {
        // Index 0 is key "1" (合格) and index 1 is key "0" (不合格). The load callback and
        // selectedIndex both rely on this order.
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("合格");
        options.add(keyValueBean1);
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("0");
        keyValueBean2.setValue("不合格");
        options.add(keyValueBean2);
    }

    // 提交质检结果
    private void submitCheck(String workOrderId, String qualityCheckId, String isQualified, String remark, String user) {
        // The button stays disabled and the loading dialog stays up until onFinished, so repeated
        // taps cannot post twice.
        submitButton.setClickable(false);
        showLoadingDialog();
        // The same parameter set goes to either endpoint; only isEdited decides between edit and
        // create.
        String url = isEdited ? ConstantValue.editQualityCheck : ConstantValue.qualityCheck;
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("QualityCheckID", qualityCheckId);
        params.put("IsQualified", isQualified);
        params.put("Remark", remark);
        params.put("UserID", user);
        params.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        params.put("WorkProcessID", workProcessId);

        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished re-enables the button whether the response is a success, an error
                // code or a parse failure.
                submitButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // ResultCode 0 closes the screen without a message. Any other code shows
                        // the server's ErrorMsg and keeps the form open for another try.
                        if (resultCode == 0) {
                            finish();
                        } else {
                            Toast.makeText(OrderQualityTestActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A missing ResultCode or ErrorMsg field ends up here: the trace is
                        // printed and the user sees nothing.
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    // 加载质检数据
    private void loadQualityCheck(final String workOrderId) {
        // The work order id is appended directly to the path, with no separator added here.
        String url = ConstantValue.getQualityCheckInfo + workOrderId;
        showLoadingDialog();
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
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            QualityCheckInfo qualityCheckInfo = new Gson().fromJson(result, QualityCheckInfo.class);
                            remarkInput.setText(qualityCheckInfo.getResultValue().getRemark());
                            // Puts the cursor at the end of the prefilled remark.
                            remarkInput.setSelection(qualityCheckInfo.getResultValue().getRemark().length());
                            qualityCheckId = qualityCheckInfo.getResultValue().getQualityCheckID();
                            workProcessId = qualityCheckInfo.getResultValue().getWorkProcessID();
                            // The server boolean is turned into the same "1"/"0" keys used by
                            // options. The matching option bean is marked checked, and
                            // selectedIndex stays -1, so a submit without a new pick sends this
                            // value.
                            if (qualityCheckInfo.getResultValue().isIsQualified()) {
                                resultText.setText("合格");
                                isQualified = "1";
                                options.get(0).setChecked(true);
                            } else {
                                isQualified = "0";
                                resultText.setText("不合格");
                                options.get(1).setChecked(true);
                            }
                        } else {
                            // On an error code the form is hidden behind the empty view. Without
                            // the loaded ids, a submit from here would be incomplete.
                            showEmptyView();
                            contentLayout.setVisibility(View.GONE);
                            Toast.makeText(OrderQualityTestActivity.this, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }
}
