/*
 * The offline-courier tab of choosing how goods ship (线下物流): the courier company and the
 * tracking number, saved into the shipment being prepared when both are filled in.
 */
package com.selnerio.esh.fragment.application.accessory.netallocation;

import com.selnerio.esh.activity.application.accessory.netallocation.AllocationSendActivity;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeOfflineFragment;

/** The sale's offline tab, on the allocation's shipment (AllocationSendActivity.info). */
public class AllocationModeOfflineFragment extends AccessorySellLogisticsModeOfflineFragment {

    @Override
    protected LogisticsBean.ResultValueBean info() {
        return AllocationSendActivity.info;
    }

    public boolean checkAndFillOrder() {
        return checkSubmitInfo();
    }
}
