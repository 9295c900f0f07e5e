/*
 * One page under the project map: a nearby project's name, distance, customer and address; a
 * tap opens the project.
 */
package com.selnerio.esh.fragment.application.customer.project;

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
import com.selnerio.esh.activity.application.customer.project.AppCustomerProjectDetailActivity;
import com.selnerio.esh.domain.application.customer.project.CustomerProjectMapBean;

/**
 * Shows one nearby project as a card with its project name, distance, customer name and address.
 * Tapping it opens the project's detail screen.
 */
public class CustomerProjectMapFragment extends Fragment {

    private static final String ARG_ITEM = "item";

    /**
     * The project is kept as a Serializable under ARG_ITEM in the arguments, which onCreateView
     * reads, so each page must come from this factory.
     */
    public static CustomerProjectMapFragment newInstance(CustomerProjectMapBean.ResultValueBean item) {
        CustomerProjectMapFragment fragment = new CustomerProjectMapFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_customer_detail_record, container, false);
        // Kept final so the anonymous click listener can use it after onCreateView returns.
        final CustomerProjectMapBean.ResultValueBean item = (CustomerProjectMapBean.ResultValueBean) getArguments().getSerializable(ARG_ITEM);
        ((TextView) view.findViewById(R.id.tv_record_title)).setText(item.getProjectName());
        ((TextView) view.findViewById(R.id.tv_record_status)).setText(item.getDistance());
        ((TextView) view.findViewById(R.id.tv_record_subtitle)).setText(item.getCustomerName());
        ((TextView) view.findViewById(R.id.tv_record_extra)).setText(item.getAddress());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AppCustomerProjectDetailActivity.class);
                // AppCustomerProjectDetailActivity receives only the project's ID, under the
                // "projectId" key.
                intent.putExtra("projectId", item.getID());
                startActivity(intent);
            }
        });
        return view;
    }
}
