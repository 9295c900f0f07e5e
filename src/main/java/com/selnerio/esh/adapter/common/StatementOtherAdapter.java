package com.selnerio.esh.adapter.common;

import android.content.Context;

/**
 * Other fee items of a statement, changeable like the service fees.
 */
public class StatementOtherAdapter extends OrderStatementServiceAdapter {

    public StatementOtherAdapter(Context context) {
        super(context);
    }

    public interface onServiceAddClickListener extends OrderStatementServiceAdapter.onServiceAddClickListener {
    }
}
