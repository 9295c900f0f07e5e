/*
 * Adds nothing to CustomerContactFilterPop beyond its own constructor, so all filter views and
 * callbacks are inherited unchanged.
 */
package com.selnerio.esh.view.popanddialog.application.settlement.netsettlement;

import android.content.Context;

import com.selnerio.esh.view.popanddialog.application.customer.contact.CustomerContactFilterPop;

/**
 * 选择网点的筛选：与客户联系人筛选相同（所在地区、时间），选项同为 CustomerProjectFilterBean
 */
public class NetSettlementChooseNetFilterPop extends CustomerContactFilterPop {

    public NetSettlementChooseNetFilterPop(Context context) {
        super(context);
    }
}
