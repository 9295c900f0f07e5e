/*
 * Lists the work orders linked to one service booking, paging through them 20 at a time with
 * pull-to-refresh and load-more. pageIndex is the shared cursor: becoming visible or refreshing
 * resets it to 1, every load sends it, and only a successful response advances it, so a failed
 * page is requested again on the next load-more. Results collect in orders, which is cleared when
 * page 1 arrives and given to orderAdapter after each parsed response. setBookingId must be called
 * before the fragment becomes visible, because bookingId is part of every request URL.
 */
package com.selnerio.esh.fragment.application.customerservice.servicebooking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingDetailActivity;
import com.selnerio.esh.activity.workorder.WorkOrderDetailActivity;
import com.selnerio.esh.adapter.workorder.WorkOrderAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingDetailBean;
import com.selnerio.esh.domain.common.SpaceWorkOrderList;
import com.selnerio.esh.domain.workorder.WorkOrderItemDetail;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 *     服务预约关联的工单
 */

public class CallCenterBookingOrderFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{
    /**
     * Both views are assigned by CallCenterBookingOrderFragment$$ViewBinder before initView uses
     * them.
     */
    XListView mXListView;
    LinearLayout ll_no_per;

    private WorkOrderAdapter orderAdapter;
    private List<WorkOrderItemDetail> orders = new ArrayList<>();
    /**
     * Next page to request, starting at 1; for example, after pages 1 and 2 succeed it is 3.
     */
    private int pageIndex = 1;
    private CallCenterBookingDetailBean.ResultValueBean bookingDetail;
    private String bookingId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_center_booking_order;
    }

    @Override
    public void addListneer() {
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, WorkOrderDetailActivity.class);
                // The row position minus one indexes orders, so position 1 opens orders.get(0),
                // and that order's ID is sent as workOrderId.
                intent.putExtra("workOrderId", orders.get(position-1).getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Refresh is on from the start, while load-more stays off until a response returns at
        // least one order.
        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        orderAdapter = new WorkOrderAdapter(getActivity());
        mXListView.setAdapter(orderAdapter);
    }

    /*
     * 当fragment可见时，加载数据
     */
    @Override
    public void onJustDoIt(boolean isFragmentVisible_) {
        super.onJustDoIt(isFragmentVisible_);
        if (isFragmentVisible_) {
            // The cast needs the fragment to be hosted by CallCenterCustomerBookingDetailActivity;
            // any other host throws ClassCastException.
            bookingDetail = ((CallCenterCustomerBookingDetailActivity) mContext).getResultValue();
            pageIndex = 1;
            showLoadDialog();
            // Emptied here before the first page loads; onRefresh does not clear the list and
            // relies on onSuccess clearing it when page 1 arrives.
            orders.clear();
            loadOrders();
            ll_no_per.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Requests pageIndex as it stands, which the last successful response has already
        // advanced.
        loadOrders();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrders();
        ll_no_per.setVisibility(View.GONE);
    }

    private void loadOrders() {
        // Sends bookingId, the stored service space id, network id and network type, the current
        // page, and a fixed pageSize of 20.
        String url = ConstantValue.getWorkOrderListByCustomerSubscribeId + bookingId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&pageIndex=" + pageIndex + "&pageSize=20";
        HttpRequestUtils.get(url , new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the empty view even when earlier pages are still in the
                // list.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                // Every request ends here: the adapter redraws, both list indicators stop and the
                // refresh time label is reset.
                orderAdapter.notifyDataSetChanged();
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
                // 设置刷新相关数据
                mXListView.setRefreshTime(getResources().getString(R.string.just));
            }

            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                // A page-1 response replaces the list rather than adding to it, which is how a
                // pull refresh drops stale orders.
                if (pageIndex == 1) {
                    orders.clear();
                }
                try {
                    JSONObject json = new JSONObject(object);
                    // Code 0 appends the page, advances pageIndex and turns load-more on only if
                    // the list is not empty; code -1 leaves pageIndex alone and shows the empty
                    // view only when nothing has loaded; any other code changes nothing.
                    if (json.getInt("ResultCode") == 0) {
                        Gson gson = new Gson();
                        SpaceWorkOrderList dictionaryList = gson.fromJson(object, SpaceWorkOrderList.class);
                        List<WorkOrderItemDetail> listTemp = dictionaryList.getResultValue();
                        orders.addAll(listTemp);
                        pageIndex++;
                        if (orders.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (json.getInt("ResultCode") == -1) {
                        if (orders.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }
                    // Runs for every response that parses; a JSON or parse error skips it and only
                    // prints the stack trace.
                    orderAdapter.setData(orders);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * bookingId is read on every load, so it must be set before the first load.
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }
}
