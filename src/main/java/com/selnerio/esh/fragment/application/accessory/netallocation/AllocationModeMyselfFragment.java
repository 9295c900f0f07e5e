/*
 * The own-delivery tab of choosing how goods ship (自行送货): who delivers, their phone and when,
 * saved into the shipment being prepared when all are filled in and the phone is valid.
 */
package com.selnerio.esh.fragment.application.accessory.netallocation;

import com.selnerio.esh.activity.application.accessory.netallocation.AllocationSendActivity;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.fragment.application.accessory.accessorysell.AccessorySellLogisticsModeMyselfFragment;

/** The sale's own-delivery tab, on the allocation's shipment (AllocationSendActivity.info). */
public class AllocationModeMyselfFragment extends AccessorySellLogisticsModeMyselfFragment {

    @Override
    protected LogisticsBean.ResultValueBean info() {
        return AllocationSendActivity.info;
    }

    public boolean checkAndFillOrder() {
        return checkSubmitInfo();
    }
}
