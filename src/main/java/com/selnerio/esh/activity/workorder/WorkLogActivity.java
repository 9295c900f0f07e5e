/*
 * Writes a work log for a work order: the text typed here is posted as a service log and the
 * screen closes on success. Reads "workOrderId" and "isFragmentIndexOrder" from the intent.
 */
package com.selnerio.esh.activity.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The EditText and submit button found in initView are used again by onClick, which does all the
 * posting; initData only stores the intent extras that the post and the close button need.
 */
public class WorkLogActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private EditText contentInput;
    private View submitButton;
    /**
     * Read from the "workOrderId" extra in initData and posted as WorkOrderID.
     */
    private String workOrderId;
    /**
     * Passed to intent2Main when the title's close button is pressed.
     */
    private boolean isFragmentIndexOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_log;
    }

    @Override
    public void initView() {
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.tl);
        titleLayout.setTitle("工作日志").setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
                finish();
            }
        });
        contentInput = (EditText) findViewById(R.id.et_content);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        workOrderId = getIntent().getStringExtra("workOrderId");
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so text made only of spaces counts as empty and no request is sent.
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入日志内容");
            return;
        }
        // Disabled before posting so repeated taps can't send the log twice while the request
        // runs; onFinished turns it back on.
        submitButton.setEnabled(false);
        showLoadingDialog();
        // The keys are the form fields of the service-log post; the space and network ids come
        // from the stored preferences, as the user id does.
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("Content", content);
        HttpRequestUtils.post(ConstantValue.reportServiceLog, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 means the log was saved: a toast, then finish. Any other code
                    // shows the server's ErrorMsg and keeps the typed text for another try.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("提交成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    // A reply that isn't JSON or lacks ResultCode only prints the stack trace; the
                    // user sees no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success and error alike, so the button comes back and the dialog goes
                // even when the post failed.
                submitButton.setEnabled(true);
                hideLoadingDialog();
            }
        });
    }
}
