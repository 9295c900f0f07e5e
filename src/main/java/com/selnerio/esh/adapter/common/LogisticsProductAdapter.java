package com.selnerio.esh.adapter.common;

import android.content.Context;

import com.selnerio.esh.domain.workorder.ProductNewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Products to ship: each with an editable count and a delete button; a deletion reports the list
 * left.
 */
public class LogisticsProductAdapter extends ProductOperationAdapter {

    public LogisticsProductAdapter(Context context) {
        super(context, new ArrayList<ProductNewBean.ResultValueBean.Bean>());
        setShowDelete(true);
    }

    public void setAddListener(final AddListener addListener) {
        setAddBeijianListener(new AddBeijianListener() {
            @Override
            public void onListChanged(List<ProductNewBean.ResultValueBean.Bean> list) {
                addListener.onAdd(list);
            }
        });
    }

    public interface AddListener {
        void onAdd(List<ProductNewBean.ResultValueBean.Bean> list);
    }
}
