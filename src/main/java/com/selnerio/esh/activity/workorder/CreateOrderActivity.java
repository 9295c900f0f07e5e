/*
 * Creates a work order of the chosen service category ("ServicePattern", "ServiceCategoryName"),
 * or edits one ("workOrderID" with "isEdited"): loads the form's fields from the server, shows a
 * text box for each field, or a choice for a field that offers options, and posts the filled
 * fields. WorkOrderReceiptActivity reuses the form for the service report.
 */
package com.selnerio.esh.activity.workorder;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ReceiptData;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses override the protected hooks (title, fields URL, submit URL, body and readExtras) to
 * reuse one flow. initData reads the extras and fetches the field list. showFields builds one row
 * per field. submit then pairs each field's key with the text of its row by index.
 */
public class CreateOrderActivity extends BaseAnnotationActivity {
    protected String workOrderId;
    protected boolean isEdited;
    /**
     * Handed to intent2Main when the close button is pressed.
     */
    protected boolean isFragmentIndexOrder;
    private String servicePattern;
    /**
     * Replaced as a whole by the server's list; showFields and submit both depend on its order
     * staying aligned with inputs.
     */
    private List<WorkOrderItemDetail.WorkOrderFildesBean> fields = new ArrayList<>();
    /**
     * One input per field, at the field's index: an EditText, or a TextView holding the chosen
     * option.
     */
    private List<TextView> inputs = new ArrayList<>();
    private View submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order;
    }

    protected String getScreenTitle() {
        // An edit ignores the category name and uses a fixed title.
        return isEdited ? "编辑工单" : getIntent().getStringExtra("ServiceCategoryName");
    }

    protected String getFieldsUrl() {
        // Space, network and network type come from stored preferences, not from the intent, and
        // are appended to both URLs.
        String common = "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        if (isEdited) {
            // An edit looks its fields up by work order id, while a new order looks them up by
            // category id; for example, user "u1" and order "w9" give getEditWorkOrderFildes +
            // "u1&workOrderId=w9" followed by the common part.
            return ConstantValue.getEditWorkOrderFildes + getPreferences().getUserId() + "&workOrderId=" + workOrderId + common;
        }
        return ConstantValue.getWorkOrderFildes + "userId=" + getPreferences().getUserId()
                + "&serviceCategoryId=" + servicePattern + common;
    }

    protected String getSubmitUrl() {
        return isEdited ? ConstantValue.editWorkOrder : ConstantValue.createWorkOrder;
    }

    protected Object getSubmitBody(List<ReceiptData.CustomFields> customFields) {
        Map<String, Object> body = new HashMap<>();
        // ID carries workOrderId, which stays null when the intent has no "workOrderID".
        body.put("ID", workOrderId);
        body.put("ServicePattern", servicePattern);
        body.put("UserID", getPreferences().getUserId());
        body.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        body.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        body.put("CustomFields", customFields);
        return body;
    }

    @Override
    public void initView() {
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Kept separate from initData so a subclass can read its own extras; it runs before
     * getScreenTitle and getFieldsUrl, so it must set everything those two use.
     */
    protected void readExtras() {
        workOrderId = getIntent().getStringExtra("workOrderID");
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        servicePattern = getIntent().getStringExtra("ServicePattern");
    }

    @Override
    public void initData() {
        // Read here rather than in readExtras, so an override of readExtras still gets this flag.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        readExtras();
        ((TitleLayout) findViewById(R.id.tl)).setTitle(getScreenTitle()).setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(isFragmentIndexOrder);
                        finish();
                    }
                });
        // The dialog opens before the request, and onFinished closes it whether or not the fields
        // loaded.
        showLoadingDialog();
        HttpRequestUtils.get(getFieldsUrl(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<List<WorkOrderItemDetail.WorkOrderFildesBean>> response = new Gson().fromJson(result,
                        new TypeToken<BaseResponse<List<WorkOrderItemDetail.WorkOrderFildesBean>>>() {}.getType());
                // A non-zero code or a missing list leaves the current form as it is and shows the
                // server's message.
                if (response.getResultCode() == 0 && response.getResultValue() != null) {
                    fields = response.getResultValue();
                    showFields();
                } else {
                    showToast(response.getErrorMsg());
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
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void addListneer() {

    }

    private void showFields() {
        LinearLayout fieldLayout = (LinearLayout) findViewById(R.id.ll_fields);
        // The row views and inputs are cleared together, so a second load rebuilds both instead of
        // adding rows after the old ones and shifting the indexes submit reads.
        fieldLayout.removeAllViews();
        inputs.clear();
        for (final WorkOrderItemDetail.WorkOrderFildesBean field : fields) {
            View row = View.inflate(this, R.layout.item_create_order_field, null);
            ((TextView) row.findViewById(R.id.tv_name)).setText(field.getKey());
            EditText edit = (EditText) row.findViewById(R.id.et_value);
            final TextView choice = (TextView) row.findViewById(R.id.tv_value);
            // A field with a non-empty option list gets a tap-to-choose text; a null list and an
            // empty list both mean a free text box.
            final boolean hasOptions = field.getObjList() != null && !field.getObjList().isEmpty();
            edit.setVisibility(hasOptions ? View.GONE : View.VISIBLE);
            choice.setVisibility(hasOptions ? View.VISIBLE : View.GONE);
            TextView input = hasOptions ? choice : edit;
            // Whichever view is shown is pre-filled with the value the server sent for the field.
            input.setText(field.getValue());
            if (hasOptions) {
                choice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking an option only changes the shown text; submit reads that text
                        // later like any other input.
                        final String[] options = field.getObjList().toArray(new String[0]);
                        new AlertDialog.Builder(mContext).setTitle(field.getKey())
                                .setItems(options, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        choice.setText(options[which]);
                                    }
                                }).show();
                    }
                });
            }
            // Each row adds exactly one view here, the visible one, so inputs.get(i) belongs to
            // fields.get(i).
            inputs.add(input);
            fieldLayout.addView(row);
        }
    }

    private void submit() {
        List<ReceiptData.CustomFields> customFields = new ArrayList<>();
        // Pairs keys and texts by index: for fields A and B whose inputs show "x" and "", the body
        // holds A with "x" and B with "", so empty values are sent rather than dropped.
        for (int i = 0; i < fields.size(); i++) {
            ReceiptData.CustomFields customField = new ReceiptData.CustomFields();
            customField.setKey(fields.get(i).getKey());
            customField.setValue(inputs.get(i).getText().toString());
            customFields.add(customField);
        }
        // An empty form has nothing to send, so no request is made.
        if (fields.isEmpty()) {
            showToast("没有可填写的内容");
            return;
        }
        // The button stays disabled until onFinished, so taps made while the request runs do not
        // post the order again.
        submitButton.setEnabled(false);
        showLoadingDialog();
        HttpRequestUtils.post(getSubmitUrl(), getSubmitBody(customFields), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Success closes the screen. A failure shows ErrorMsg only if the reply has
                    // one. A reply that is not JSON, or that lacks ResultCode, is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("提交成功");
                        finish();
                    } else if (!TextUtils.isEmpty(jsonObject.optString("ErrorMsg"))) {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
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
                // The button is re-enabled after any outcome, so a failed post can be tried again.
                submitButton.setEnabled(true);
                hideLoadingDialog();
            }
        });
    }
}
