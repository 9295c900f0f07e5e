/*
 * One page under the product map: a nearby product file's name, distance, customer and serial
 * number; a tap opens the product file.
 */
package com.selnerio.esh.fragment.application.customer.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.product.ProductFileDetailActivity;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;

/**
 * Shows one nearby product file as a card that opens ProductFileDetailActivity on tap. The
 * ProductInfo travels as a Parcelable in the fragment's arguments.
 */
public class CustomerProductMapFragment extends Fragment {

    private static final String ARG_ITEM = "item";

    /**
     * Stores the item under ARG_ITEM. onCreateView reads it from the arguments, so pages need to
     * be built here rather than with the bare constructor.
     */
    public static CustomerProductMapFragment newInstance(ProductInfo item) {
        CustomerProductMapFragment fragment = new CustomerProductMapFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_customer_detail_record, container, false);
        // Held final for the click listener. The card reuses the customer record layout to show
        // the product name, distance, customer name and the first serial number after a label.
        final ProductInfo item = (ProductInfo) getArguments().getParcelable(ARG_ITEM);
        ((TextView) view.findViewById(R.id.tv_record_title)).setText(item.getProductName());
        ((TextView) view.findViewById(R.id.tv_record_status)).setText(item.getDistance());
        ((TextView) view.findViewById(R.id.tv_record_subtitle)).setText(item.getCustomerName());
        ((TextView) view.findViewById(R.id.tv_record_extra)).setText("序列号：" + item.getSerialNumber1());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProductFileDetailActivity.class);
                // The cast picks the Parcelable overload of putExtra. ProductFileDetailActivity
                // receives the whole product under "productItemFlag".
                intent.putExtra("productItemFlag", (Parcelable) item);
                startActivity(intent);
            }
        });
        return view;
    }
}
