/*
 * Enters a work order's receipt, the service report (回单录入): the report's fields are loaded and
 * filled in on the form of CreateOrderActivity, and posted as a SubmitReceiptOrder, as an edit
 * when opened with "receiptOrderIsEdited". Reads "receiptOrderWorkorderIdFlag" and
 * "isFragmentIndexOrder" from the intent. The customer signs on CustomerSignActivity; the signature's
 * address is posted with the fields as "客户签名".
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ReceiptData;
import com.selnerio.esh.domain.workorder.SubmitReceiptOrder;

import java.util.List;

/**
 * Overrides readExtras, getScreenTitle, getFieldsUrl, getSubmitUrl and getSubmitBody of
 * CreateOrderActivity, and adds a customer-sign button to its form.
 */
public class WorkOrderReceiptActivity extends CreateOrderActivity {
    /**
     * Ties the result delivered to onActivityResult to the signing screen started from the sign
     * button.
     */
    private static final int SIGN_REQUEST_CODE = 0x5101;
    /**
     * Null until a signature comes back; while null, getSubmitBody adds no signature field.
     */
    private String signatureUrl;

    @Override
    public void initView() {
        // The base form is set up first; the sign button, then made visible, is extra to it.
        super.initView();
        TextView signButton = (TextView) findViewById(R.id.tv_sign);
        signButton.setVisibility(View.VISIBLE);
        signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CustomerSignActivity.class);
                // Note the extra key here is "workOrderID", with capital ID.
                intent.putExtra("workOrderID", workOrderId);
                intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
                startActivityForResult(intent, SIGN_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of this request that carries data counts; a cancelled signing leaves
        // signatureUrl and the button's text as they were.
        if (requestCode == SIGN_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            signatureUrl = data.getStringExtra("Data");
            ((TextView) findViewById(R.id.tv_sign)).setText("客户已签名");
        }
    }

    @Override
    protected void readExtras() {
        // The id comes from "receiptOrderWorkorderIdFlag"; isEdited picks the submit address in
        // getSubmitUrl.
        workOrderId = getIntent().getStringExtra("receiptOrderWorkorderIdFlag");
        isEdited = getIntent().getBooleanExtra("receiptOrderIsEdited", false);
    }

    @Override
    protected String getScreenTitle() {
        return "回单录入";
    }

    @Override
    protected String getFieldsUrl() {
        return ConstantValue.getWorkOrderReport + workOrderId + "&userId=" + getPreferences().getUserId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
    }

    @Override
    protected String getSubmitUrl() {
        // An edited receipt goes to editWorkOrderReport, a new one to reportWorkOrder.
        return isEdited ? ConstantValue.editWorkOrderReport : ConstantValue.reportWorkOrder;
    }

    @Override
    protected Object getSubmitBody(List<ReceiptData.CustomFields> customFields) {
        SubmitReceiptOrder order = new SubmitReceiptOrder();
        order.setWorkOrderID(workOrderId);
        order.setUserID(getPreferences().getUserId());
        order.setServiceNetworkID(getPreferences().getServiceNetworkId());
        // With a signature, one more key/value field is appended beside the loaded fields.
        if (signatureUrl != null) {
            ReceiptData.CustomFields signature = new ReceiptData.CustomFields();
            signature.setKey("客户签名");
            signature.setValue(signatureUrl);
            // Added to the list passed in, not to a copy, so the caller's list gains the entry.
            customFields.add(signature);
        }
        order.setCustomFields(customFields);
        return order;
    }
}
