package com.selnerio.esh.adapter.application.customer.contract;

import android.content.Context;

import com.selnerio.esh.adapter.application.customer.customer.CustomerDetailCustomerContractAdapter;

/**
 * Contract rows of the contract list and the contract picker: the same rows as a customer's
 * contract tab.
 */
public class CustomerContractAdapter extends CustomerDetailCustomerContractAdapter {

    public CustomerContractAdapter(Context context) {
        super(context);
    }
}
