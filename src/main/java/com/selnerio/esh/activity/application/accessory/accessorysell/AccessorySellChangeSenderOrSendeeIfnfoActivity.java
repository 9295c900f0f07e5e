package com.selnerio.esh.activity.application.accessory.accessorysell;

import com.selnerio.esh.activity.application.accessory.netallocation.AllocationChangeSenderOrSendeeInfoActivity;
import com.selnerio.esh.domain.workorder.LogisticsBean;

/**
 * Edits the sender ("type" 1) or the receiver ("type" 2) of the sale being shipped in
 * AccessorySellLogisticsSendActivity.sendInfo.
 */
public class AccessorySellChangeSenderOrSendeeIfnfoActivity extends AllocationChangeSenderOrSendeeInfoActivity {

    @Override
    protected LogisticsBean.ResultValueBean getInfo() {
        return AccessorySellLogisticsSendActivity.sendInfo;
    }

    @Override
    protected boolean isSenderType(int type) {
        return type == 1;
    }
}
