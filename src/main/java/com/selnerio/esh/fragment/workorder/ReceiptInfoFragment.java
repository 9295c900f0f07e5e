/*
 * Shows the receipt entries of one work order in a pull-to-refresh list and fetches them over HTTP
 * on every resume and every pull. onCreate reads the work order id from the fragment arguments.
 * onCreateView inflates the layout and attaches an adapter over the shared selectValues list.
 * loadReceipts refills that list in place from the JSON response and switches between the list and
 * the empty image. onFinished then hides the progress bar, ends the refresh animation and notifies
 * the adapter. Image taps inside the adapter are forwarded to whatever listener a host has set
 * through setOnImageClickListener.
 */
package com.selnerio.esh.fragment.workorder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.workorder.ReceiptOrderAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.OrderDetailReceiptResult;
import com.selnerio.esh.domain.workorder.SelectValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;
import com.selnerio.esh.view.xlistview.XScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptInfoFragment extends Fragment implements XScrollView.IXScrollViewListener,
        XListView.IXListViewListener {
    private XListView listView;
    private ImageView noNetworkView;
    private ImageView emptyView;
    private ProgressBar progressBar;
    private String workOrderId;
    private ReceiptOrderAdapter adapter;
    private OnImageOnClickListener imageClickListener;
    /**
     * This is the same list instance the adapter was built with, so it is cleared and refilled
     * rather than reassigned; a new list would not be seen by the adapter.
     */
    private List<SelectValue> selectValues = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry a "workOrderId" string, which is appended to the request URL on
        // every load.
        workOrderId = getArguments().getString("workOrderId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View itemView = initViews(inflater, container);

        adapter = new ReceiptOrderAdapter(getActivity(), selectValues);
        adapter.setOnImageItemClickListener(new ReceiptOrderAdapter.OnImageItemClickListener() {
            @Override
            public void onImageItemClick() {
                // With no listener set, image taps are ignored.
                if (imageClickListener != null) {
                    imageClickListener.onImageClick();
                }
            }
        });
        listView.setAdapter(adapter);
        return itemView;
    }

    /**
     * Left empty because pull-to-load-more is turned off in initViews.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        loadReceipts(workOrderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment refetches the receipts. This runs after onCreateView, so the
        // adapter and views exist when the callbacks touch them.
        loadReceipts(workOrderId);
    }

    public void setOnImageClickListener(OnImageOnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @NonNull
    private View initViews(LayoutInflater inflater, ViewGroup container) {
        View itemView = inflater.inflate(R.layout.item_fragment_listview, container, false);
        listView = (XListView) itemView.findViewById(R.id.xlv_listview);
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb_loading);
        noNetworkView = (ImageView) itemView.findViewById(R.id.iv_no_net);
        emptyView = (ImageView) itemView.findViewById(R.id.iv_no_data);

        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

        // The no-network image is only shown here and is not hidden on later loads. The request in
        // onResume is still made.
        if (!CommonUtil.isNetworkAvailable(getActivity())) {
            noNetworkView.setVisibility(View.VISIBLE);
        }
        return itemView;
    }

    private void loadReceipts(String workOrderId) {
        // The work order id is concatenated directly onto ConstantValue.getRecept, with no
        // separator added.
        HttpRequestUtils.requestGet(ConstantValue.getRecept + workOrderId, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Any other ResultCode leaves the list contents and the visibility of both
                        // views as they were.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            OrderDetailReceiptResult orderDetailReceiptResult = gson.fromJson(result, OrderDetailReceiptResult.class);
                            List<SelectValue> receiptList = orderDetailReceiptResult.getResultValue();
                            // A null ResultValue keeps the previous entries, so the size check
                            // below then reflects the old list.
                            if (receiptList != null) {
                                selectValues.clear();
                                selectValues.addAll(receiptList);
                            }
                            // For example, a success with an empty ResultValue array empties the
                            // list, shows the empty image and hides the list.
                            if (selectValues.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The adapter is notified only here, so entries copied into selectValues in
                // onSuccess are drawn once this callback runs.
                progressBar.setVisibility(View.GONE);
                listView.stopRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

    public interface OnImageOnClickListener {
        void onImageClick();
    }
}
