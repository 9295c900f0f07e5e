/*
 * Enters a work order's receipt, the service report (回单录入): the report's fields are loaded and
 * filled in on the form of CreateOrderActivity, and posted as a SubmitReceiptOrder, as an edit
 * when opened with "receiptOrderIsEdited". Reads "receiptOrderWorkorderIdFlag" and
 * "isFragmentIndexOrder" from the intent.
 */
package com.selnerio.esh.activity.workorder;

import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ReceiptData;
import com.selnerio.esh.domain.workorder.SubmitReceiptOrder;

import java.util.List;

public class WorkOrderReceiptActivity extends CreateOrderActivity {

    @Override
    protected void readExtras() {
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
        return isEdited ? ConstantValue.editWorkOrderReport : ConstantValue.reportWorkOrder;
    }

    @Override
    protected Object getSubmitBody(List<ReceiptData.CustomFields> customFields) {
        SubmitReceiptOrder order = new SubmitReceiptOrder();
        order.setWorkOrderID(workOrderId);
        order.setUserID(getPreferences().getUserId());
        order.setServiceNetworkID(getPreferences().getServiceNetworkId());
        order.setCustomFields(customFields);
        return order;
    }
}
