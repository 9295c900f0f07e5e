package com.selnerio.esh.adapter.application.accessory.inandoutaudit;

import android.content.Context;

import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageAdapter;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageListBean;

import java.util.List;

/**
 * Stock orders to audit (stock-in, stock-out and transfers), in the stock order rows.
 */
public class InAndOutReviewAdapter extends AccessoryInStorageAdapter {

    public InAndOutReviewAdapter(Context context, List<InStorageListBean.ResultValueBean> list) {
        super(context, list);
    }
}
