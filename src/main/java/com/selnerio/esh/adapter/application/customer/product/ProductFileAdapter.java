/*
 * Shows one product record per row in the shared record layout. The file number and the first
 * serial number share the subtitle. A tap anywhere on the row reaches the listener only as the
 * row's position, and the screen has to map that position back to a product.
 */
package com.selnerio.esh.adapter.application.customer.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.domain.application.customer.product.ProductInfo;

import java.util.List;

/**
 * 产品档案 rows: product name and warranty status, file number and serial number, customer; a tap
 * on a row goes to the listener with the row's position in the list.
 */
public class ProductFileAdapter extends BaseCommonAdapter<ProductInfo> {

    /**
     * Null until setOnProductFileClickListener is called.
     */
    private OnProductFileClickListener onProductFileClickListener;

    public ProductFileAdapter(Context context, List<ProductInfo> list) {
        super(context, list);
    }

    public void setOnProductFileClickListener(OnProductFileClickListener listener) {
        this.onProductFileClickListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_customer_detail_record, position);
        ProductInfo product = list.get(position);
        ((TextView) holder.getView(R.id.tv_record_title)).setText(product.getProductName());
        ((TextView) holder.getView(R.id.tv_record_status)).setText(product.getWarrantyStatus());
        ((TextView) holder.getView(R.id.tv_record_subtitle)).setText("档案编号：" + product.getNumber() + "  序列号：" + product.getSerialNumber1());
        ((TextView) holder.getView(R.id.tv_record_extra)).setText(product.getCustomerName());
        // A new click listener is set on every bind. A reused row view therefore reports the
        // position it shows now, not the position it was first built for.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (onProductFileClickListener != null) {
                    onProductFileClickListener.onItemClick(position);
                }
            }
        });
        return holder.getConvertView();
    }

    public interface OnProductFileClickListener {
        void onItemClick(int position);
    }
}
