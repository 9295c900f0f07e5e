/*
 * One page under the customer map: a nearby customer's name, distance, address and telephone;
 * a tap opens the customer.
 */
package com.selnerio.esh.fragment.application.customer.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.customer.CustomerDetailActivity;
import com.selnerio.esh.domain.application.customer.customer.CustomerMapBean;

/**
 * Shows one nearby customer as a card and opens that customer's detail on tap. The customer
 * travels in the fragment's arguments rather than in a field, so it comes back with the fragment
 * whenever Android recreates it.
 */
public class NearCustomerFragment extends Fragment {

    private static final String ARG_ITEM = "item";

    /**
     * Stores the customer as a Serializable under ARG_ITEM. onCreateView reads it back from the
     * arguments, so pages have to be made here; the bare constructor leaves the arguments null.
     */
    public static NearCustomerFragment newInstance(CustomerMapBean.ResultValueBean item) {
        NearCustomerFragment fragment = new NearCustomerFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_customer_detail_record, container, false);
        // Kept final so the click listener below can capture it. The card fields show the name,
        // distance, area address and telephone in the shared record layout.
        final CustomerMapBean.ResultValueBean item = (CustomerMapBean.ResultValueBean) getArguments().getSerializable(ARG_ITEM);
        ((TextView) view.findViewById(R.id.tv_record_title)).setText(item.getName());
        ((TextView) view.findViewById(R.id.tv_record_status)).setText(item.getDistance());
        ((TextView) view.findViewById(R.id.tv_record_subtitle)).setText(item.getAreaAddress());
        ((TextView) view.findViewById(R.id.tv_record_extra)).setText(item.getTelephone());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerDetailActivity.class);
                // CustomerDetailActivity receives only the customer's ID, under the "id" key.
                intent.putExtra("id", item.getID());
                startActivity(intent);
            }
        });
        return view;
    }
}
