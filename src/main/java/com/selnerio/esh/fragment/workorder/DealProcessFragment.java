/*
 * Shows the ordered processing steps of one work order in a pull-to-refresh list and opens a
 * read-only detail screen based on each step's action code. The work order id and the
 * isFragmentIndexOrder flag come from the fragment arguments and are passed on to the detail
 * screens. Steps are fetched in onCreateView when the network is available, again on every
 * onResume, and on pull-to-refresh. Each successful load replaces processList and builds a new
 * adapter around it, so clicks always index the list the adapter is showing.
 */
package com.selnerio.esh.fragment.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.workorder.LookDealCostAuditDetailActivity;
import com.selnerio.esh.activity.workorder.LookDealInspectionReportDetailActivity;
import com.selnerio.esh.activity.workorder.LookFaultDetectionActivity;
import com.selnerio.esh.activity.workorder.LookLogisticsActivity;
import com.selnerio.esh.activity.workorder.LookLogisticsReceiverGoodsActivity;
import com.selnerio.esh.activity.workorder.LookReturnVisitActivity;
import com.selnerio.esh.activity.workorder.LookServicePriceActivity;
import com.selnerio.esh.activity.workorder.ServiceRecordActivity;
import com.selnerio.esh.adapter.workorder.DealProcessAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.DealProcess;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DealProcessFragment extends Fragment implements XListView.IXListViewListener {
    private XListView listView;
    /**
     * Replaced by reference on each successful load rather than filled in place. The click handler
     * reads this field, so it always sees the list behind the current adapter.
     */
    private List<DealProcess.DealProcessItem> processList = new ArrayList<>();
    private String workOrderId;
    private DealProcessAdapter adapter;
    private ProgressBar progressBar;
    private ImageView emptyImage;
    /**
     * Passed through unchanged to every detail screen. This fragment only forwards the flag and
     * never reads it.
     */
    private boolean isFragmentIndexOrder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workOrderId = getArguments().getString("workOrderId");
        // Both values must be in the arguments Bundle. getBoolean returns false if the flag key is
        // absent.
        isFragmentIndexOrder = getArguments().getBoolean("isFragmentIndexOrder");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deal_process, container, false);
        listView = (XListView) view.findViewById(R.id.deal_process_list);
        emptyImage = (ImageView) view.findViewById(R.id.empty_img);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        progressBar = (ProgressBar) view.findViewById(R.id.fragment_deal_process_progress);

        // With no network, the progress bar and list are hidden and only the empty image is shown.
        // onResume still sends a request afterwards.
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            loadProcesses(workOrderId);
        } else {
            progressBar.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are one ahead of indexes into processList, so row 1 reads
                // processList.get(0). The same position is passed on, and handleProcessAction
                // subtracts one again.
                handleProcessAction(processList.get(position - 1).getAction(), position);
            }
        });

        return view;
    }

    @Override
    public void onRefresh() {
        loadProcesses(workOrderId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so on first display the steps are requested both there and
        // here. Later resumes reload the list after returning from a detail screen.
        loadProcesses(workOrderId);
    }

    /**
     * Maps an action code to a detail activity: 11 and 41 open LookLogisticsActivity, 25
     * LookServicePriceActivity, 10 LookDealInspectionReportDetailActivity, 24
     * LookDealCostAuditDetailActivity, 23 LookFaultDetectionActivity, 3 and 42
     * LookLogisticsReceiverGoodsActivity, 9 ServiceRecordActivity, and 13 LookReturnVisitActivity.
     * Any other code does nothing on tap.
     */
    private void handleProcessAction(int action, int position) {
        if (action == 11 || action == 41) {
            Intent intent = new Intent();
            intent.putExtra("processId", processList.get(position - 1).getID());
            intent.putExtra("workOrderId", workOrderId);
            intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
            intent.setClass(getActivity(), LookLogisticsActivity.class);
            startActivity(intent);
        } else if (action == 25) {
            Intent intent = new Intent();
            intent.putExtra("processId", processList.get(position - 1).getID());
            intent.putExtra("workOrderId", workOrderId);
            intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
            intent.setClass(getActivity(), LookServicePriceActivity.class);
            startActivity(intent);
        } else if (action == 10) {
            Intent intent = new Intent();
            intent.putExtra("processId", processList.get(position - 1).getID());
            intent.putExtra("workOrderId", workOrderId);
            intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
            intent.setClass(getActivity(), LookDealInspectionReportDetailActivity.class);
            startActivity(intent);
        } else if (action == 24) {
            Intent intent = new Intent();
            intent.putExtra("processId", processList.get(position - 1).getID());
            intent.putExtra("workOrderId", workOrderId);
            intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
            intent.setClass(getActivity(), LookDealCostAuditDetailActivity.class);
            startActivity(intent);
        } else if (action == 23) {
            Intent intent = new Intent();
            // This branch puts the work order id under the key "workOrderID", not "workOrderId",
            // and the receiving activity reads that key.
            intent.putExtra("workOrderID", workOrderId);
            intent.putExtra("processId", processList.get(position - 1).getID());
            intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
            intent.setClass(getActivity(), LookFaultDetectionActivity.class);
            startActivity(intent);
        } else if (action == 3 || action == 42) {
            Intent intent = new Intent();
            intent.putExtra("processId", processList.get(position - 1).getID());
            intent.putExtra("workOrderId", workOrderId);
            intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
            intent.setClass(getActivity(), LookLogisticsReceiverGoodsActivity.class);
            startActivity(intent);
        } else if (action == 9) {
            Intent intent = new Intent();
            intent.putExtra("processId", processList.get(position - 1).getID());
            intent.setClass(getActivity(), ServiceRecordActivity.class);
            // Here the work order id goes under "workerOrderID", the key ServiceRecordActivity
            // reads.
            intent.putExtra("workerOrderID", workOrderId);
            intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
            startActivity(intent);
        } else if (action == 13) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LookReturnVisitActivity.class);
            intent.putExtra("processId", processList.get(position - 1).getID());
            intent.putExtra("workOrderId", workOrderId);
            intent.putExtra("isFragmentIndexOrder", isFragmentIndexOrder);
            startActivity(intent);
        }
    }

    private void loadProcesses(String workOrderId) {
        HttpRequestUtils.request(ConstantValue.getWorkProcess + workOrderId,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Cleared before parsing, so a null result or a JSON error leaves an empty
                        // list while the old adapter stays attached.
                        processList.clear();
                        if (result != null) {
                            try {
                                JSONObject resultObject = new JSONObject(result);
                                int resultCode = resultObject.getInt("ResultCode");
                                if (resultCode == 0) {
                                    Gson gson = new Gson();
                                    DealProcess dealProcess = gson.fromJson(result, DealProcess.class);
                                    // The parsed list replaces the field, and the adapter below is
                                    // built on this same object.
                                    processList = dealProcess.getResultValue();
                                    listView.setVisibility(View.VISIBLE);
                                    emptyImage.setVisibility(View.GONE);
                                    // A new adapter is created on each load instead of updating
                                    // the old one. This also resets the list's scroll position.
                                    adapter = new DealProcessAdapter(getActivity(), processList);
                                    listView.setAdapter(adapter);
                                } else if (resultObject.getInt("ResultCode") == -1) {
                                    emptyImage.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Hides the initial progress bar and ends the pull-to-refresh animation
                        // once the request completes.
                        progressBar.setVisibility(View.GONE);
                        listView.stopRefresh();
                    }

                });
    }
}
