/*
 * Lists the receivables bills of one contract, with pull-to-refresh and a delete action on each
 * row. When the fragment becomes visible, it reads the contract permissions from the host
 * activity, clears orders and requests the list for contractId plus the stored service space and
 * network values. The results are added to orders, which is shared with ReturnOrderAdapter, and
 * the adapter is notified in onFinished. A delete click from the adapter opens a confirm dialog;
 * confirming POSTs the delete, and on success the list reloads through onRefresh. The host must be
 * ReturnManagerDetailActivity, and contractId must be set before the fragment is shown.
 */
package com.selnerio.esh.fragment.application.customer.returnmanager;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.returnmanager.ReturnManagerDetailActivity;
import com.selnerio.esh.adapter.application.customer.returnmanager.ReturnOrderAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.selnerio.esh.domain.application.customer.returnmanager.ReturnOrderBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;
    LinearLayout ll_no_per;

    /**
     * Shared with the adapter, so a row position passed back from the adapter indexes into this
     * list.
     */
    private List<ReturnOrderBean.ResultValueBean> orders=new ArrayList<>();

    private ReturnOrderAdapter adapter;

    /**
     * Holds the most recent confirm dialog so its button listeners can dismiss it; each
     * showDeleteDialog call replaces it.
     */
    private AlertDialog dialog;

    private String contractId;

    /**
     * Re-read on every visible load and passed to the adapter after a successful list response.
     */
    private ContractPermissionsBean.ResultValueBean permission;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_return_order;
    }

    /**
     * Uses adapter, so initView must already have created it.
     */
    @Override
    public void addListneer() {
        adapter.setOnClickListener(new ReturnOrderAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Only pull-to-refresh is enabled; paging and auto-load are off, which leaves onLoadMore
        // empty.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        adapter = new ReturnOrderAdapter(getActivity(),orders);
        mXListView.setAdapter(adapter);
    }

    @Override
    public void onJustDoIt(boolean isVisibleToUser) {
        super.onJustDoIt(isVisibleToUser);
        if(isVisibleToUser){
            // The cast throws ClassCastException if the fragment is hosted by any other activity.
            permission = ((ReturnManagerDetailActivity)mContext).getPermissions();
            showLoadDialog();
            orders.clear();
            loadOrders();
        }
    }

    @Override
    public void onRefresh() {
        orders.clear();
        adapter.notifyDataSetChanged();
        loadOrders();
    }

    @Override
    public void onLoadMore() {

    }

    /***删除回款单的确认对话框*/
    private void showDeleteDialog(final int position){

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog,null);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_title);
        TextView msgTv = (TextView) view.findViewById(R.id.tv_msg);
        titleTv.setText("删除回款单");
        msgTv.setText("你确定要删除回款单吗");
        view.findViewById(R.id.tv_negative_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_positive_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击确定
                dialog.dismiss();
                // The position is captured when the dialog opens, and the bill ID is read from
                // orders only when the user confirms.
                deleteOrder(orders.get(position).getID());
            }
        });
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(view);
        dialog.show();

    }

    /**
     * 获取回款单列表
     * */
    private void loadOrders() {

        // contractId is appended to the base URL, then serviceSpaceId, serviceNetworkId and
        // serviceNetworkType are added as query parameters from preferences.
        HttpRequestUtils.get(ConstantValue.getReceivablesBillList + contractId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // ResultCode 0 parses the full response with Gson and replaces orders with
                    // it. ResultCode -1 shows the empty view without adding rows. Other codes
                    // change nothing here. A JSONException is printed and leaves orders as it was.
                    if (jsonObject.getInt("ResultCode") == 0) {

                        Gson gson = new Gson();
                        ReturnOrderBean returnOrderBean = gson.fromJson(result, ReturnOrderBean.class);
                        List<ReturnOrderBean.ResultValueBean> list = returnOrderBean.getResultValue();
                        orders.clear();
                        orders.addAll(list);
                        adapter.setPermissions(permission);

                        // Because orders is cleared before each load, a response with zero items
                        // leaves its size at 0 and shows the empty view.
                        if (orders.size() == 0) {
                            showEmptyView();
                        } else {
                            hideEmptyView();
                        }
                    }else if(jsonObject.getInt("ResultCode") == -1){
                        showEmptyView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                adapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                // Labels the last refresh with the just_now string resource.
                mXListView.setRefreshTime(getResources().getString(R.string.just_now));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request shows the empty view.
                super.onError(ex, isOnCallback);
                showEmptyView();
            }
        });
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**删除回款单*/
    private void deleteOrder(String id){

        // The dialog shown here is hidden in this request's onFinished.
        showLoadDialog();

        String url=ConstantValue.deleteReceivablesBill;
        // Sends the bill ID together with the user ID and service network ID from preferences as
        // the POST fields ReceivablesBillID, UserID and ServiceNetworkID.
        Map<String,String> params=new HashMap<>();
        params.put("ReceivablesBillID",id);
        params.put("UserID",getPreferences().getUserId());
        params.put("ServiceNetworkID",getPreferences().getServiceNetworkId());

        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null result skips parsing, so no toast is shown and the list is not reloaded.
                if(result!=null){

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if(jsonObject.getInt("ResultCode")==0){

                            Toast.makeText(mContext,"删除成功", Toast.LENGTH_SHORT).show();
                            // The list is reloaded from the server rather than by removing the row
                            // locally.
                            onRefresh();
                            // 删除成功后通知回款管理详情页刷新
                            EventBus.getDefault().post(new MessageEvent("Return_Manager_Detail_Activity_refresh"));
                        }else{
                            // A non-zero code shows the server's ErrorMsg; if that key is missing,
                            // getString throws JSONException, which the catch below prints.
                            Toast.makeText(mContext,jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });

    }
}
