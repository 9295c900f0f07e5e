/*
 * Lets a user audit a work order by choosing qualified or not and adding a comment, then posts
 * both to the audit endpoint. initData reads the order id and origin flag and builds the two
 * options. initView wires the clicks, and a dialog pick writes isQualified directly. submitReview
 * sends the form and closes the screen when ResultCode is 0.
 */
package com.selnerio.esh.activity.workorder;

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
import com.selnerio.esh.activity.launch.LoginActivity;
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

import org.json.JSONObject;

/**
 * 工单审核
 */
public class OrderReViewActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private TitleLayout titleLayout;
    private EditText commentInput;
    private Button submitButton;
    private String workOrderId;
    private TextView resultText;
    private List<KeyValueBean> options = new ArrayList<>();
    /**
     * Stays null until a dialog row is tapped, which sets it to "1" or "0". The submit button
     * refuses while it is empty.
     */
    private String isQualified;
    private AlertDialog selectDialog;
    /**
     * Passed to intent2Main when the title bar is closed.
     */
    private boolean isFragmentIndexOrder;

    // 初始化事件监听器
    @Override
    public void addListneer() {
    }

    // 初始化数据
    @Override
    public void initData() {
        // The extra key here is workOrderID (capital ID). The quality-test screen reads
        // workOrderId, so each caller must use the key its target reads.
        workOrderId = getIntent().getStringExtra("workOrderID");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // Fills options so the dialog and isQualified keys are ready before any click.
        initOptions();
    }

    @Override
    public void initView() {
        titleLayout = (TitleLayout) findViewById(R.id.titlelayout_quality_check);
        submitButton = (Button) findViewById(R.id.bt_order_review_submit);
        // Closing navigates through intent2Main with the origin flag, then finishes this screen.
        titleLayout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
                OrderReViewActivity.this.finish();
            }
        });
        hideLoadingDialog();
        // Click handling is registered here rather than in the empty addListneer; both views route
        // to onClick below.
        findViewById(R.id.bt_order_review_submit).setOnClickListener(this);
        findViewById(R.id.rl_quality_test_result_layout).setOnClickListener(this);
        commentInput = (EditText) findViewById(R.id.et_review_order_comment);
        resultText = (TextView) findViewById(R.id.tv_review_order_result);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_order;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    // 点击事件监听器
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_order_review_submit:
                // TextUtils.isEmpty covers the null start state, so there is no review until a
                // choice is made.
                if (TextUtils.isEmpty(isQualified)) {
                    showToast("请选择是否合格");
                } else {
                    submitReview();
                }
                break;
            case R.id.rl_quality_test_result_layout:
                showSelectDialog("选择是否合格");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open when the activity is destroyed, so it does not outlive its
        // window.
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
        }
    }

    /**
     * Rebuilt on each showSelectDialog call; the item listener reads the latest instance.
     */
    private DialogKeyValueSelectAdapter selectAdapter;

    /**
     * Order matters: list position maps straight to key, 0 to "1" and 1 to "0".
     */
    private void initOptions() {
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("合格");
        options.add(keyValueBean1);
        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("0");
        keyValueBean2.setValue("不合格");
        options.add(keyValueBean2);
    }

    // 提交工单审核
    private void submitReview() {
        // The button stays disabled until onFinished, so repeated taps cannot send duplicate
        // audits.
        submitButton.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.auditWorkOrder;
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("IsQualified", isQualified);
        // The comment is sent as typed and may be empty; only the qualified choice is required.
        params.put("AuditComments", commentInput.getText().toString());
        params.put("UserID", getPreferences().getUserId());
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
                // Any parse or field failure is printed. The screen stays open, and onFinished
                // still re-enables the button.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        // A toast confirms success before finishing; an error code shows ErrorMsg
                        // and keeps the form.
                        showToast("审核完成");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 显示选择框
    private void showSelectDialog(String titleName) {
        // A new dialog on every tap, shown before its layout is set, with views looked up through
        // its window.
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
                // Clears previous marks and highlights only the tapped row. Unlike the
                // quality-test screen, the key is stored right away, so choosing 不合格 sets
                // isQualified to "0".
                selectAdapter.initViewMap(options);//刷新覆盖状态的集合
                selectAdapter.getSelectedMap().put(position, true);//将当前状态变成选中
                selectAdapter.notifyDataSetChanged();//通知新状态
                isQualified = options.get(position).getKey();
                resultText.setText(options.get(position).getValue());
            }
        });
    }

}
