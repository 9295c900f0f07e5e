/*
 * Creates or edits a work order's customer statement (变更单, "type" change): the same fee screen as
 * ServicePriceActivity, read from and posted to the statement endpoints.
 */
package com.selnerio.esh.activity.workorder;

import com.selnerio.esh.common.ConstantValue;

public class OrderStatementActivity extends ServicePriceActivity {

    @Override
    protected String getScreenTitle() {
        return "变更单";
    }

    @Override
    protected String getReadUrl() {
        return ConstantValue.getStatementOrder;
    }

    @Override
    protected String getSubmitUrl() {
        return isEdited ? ConstantValue.editCustomerStatement : ConstantValue.workOrderCustomerStatement;
    }
}
