/*
 * Shows a paged, pull-to-refresh list of service plans for one customer product in the current
 * service space, and opens a plan's detail screen when a row is tapped. The host sets the product
 * id, then onJustDoIt checks the activity's permissions and triggers the first load, while refresh
 * and load-more call loadData again with a changed pageIndex. The response handler clears or
 * appends to servicePlans depending on pageIndex and passes the list to the adapter. The click
 * listener maps a row back into that same list.
 */
package com.selnerio.esh.fragment.application.customer.product;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customer.product.ProductFileDetailActivity;
import com.selnerio.esh.activity.application.customer.serviceplan.ServicePlanDetailActivity;
import com.selnerio.esh.adapter.application.customer.serviceplan.ServicePlanAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.product.ProductPermissions;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerProductDetailPlanFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView mXListView;

    LinearLayout ll_no_per;

    private ProductPermissions.ResultValueEntity permissions;

    private ServicePlanAdapter adapter;

    /**
     * Loaded plans in server order. Row clicks index into this list, and setData hands it to the
     * adapter after each parsed response.
     */
    private List<ServicePlanBean.ResultValueBean> servicePlans=new ArrayList<>();

    private int pageSize = 20;
    private int pageIndex = 1;
    private String customerProductId;


    @Override
    public void initView() {

        mXListView.setAutoLoadEnable(false);
        mXListView.setPullRefreshEnable(true);
        // Load-more stays off until a response leaves at least one plan in the list.
        mXListView.setPullLoadEnable(false);
        mXListView.setXListViewListener(this);
        // The adapter starts without a list; onSuccess supplies servicePlans through setData.
        adapter = new ServicePlanAdapter(mContext);
        mXListView.setAdapter(adapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_customer_product_detail_option;
    }

    @Override
    public void addListneer() {

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The list's header view takes position 0
                Intent intent=new Intent(mContext, ServicePlanDetailActivity.class);
                // For example, the first plan row has position 1 and maps to servicePlans.get(0);
                // its ID reaches the detail screen under the key servicePlanId.
                intent.putExtra("servicePlanId",servicePlans.get(position-1).getID());
                startActivity(intent);

            }
        });

    }

    @Override
    public void initData() {
    }

    @Override
    public void onJustDoIt(boolean moredoit) {
        super.onJustDoIt(moredoit);

        if (moredoit) {

            // The cast requires the host to be ProductFileDetailActivity. When it has no
            // permissions yet, neither the list nor the no-permission view is shown.
            permissions=((ProductFileDetailActivity)mContext).getPermissions();

            // Load the service plans only when the user may view them
            if (permissions != null) {
                if (permissions.isCanViewServicePlan()) {
                    showLoadDialog();

                    pageIndex = 1;

                    loadData();

                    hideEmptyView();

                } else {
                    showNoPerView();
                }
            }

        }

    }

    @Override
    public void onLoadMore() {

        // pageIndex rises before the request, so the handler sees 2 or more and appends instead of
        // clearing.
        pageIndex++;

        loadData();

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;

        loadData();

    }

    private void loadData() {

        // Besides the product id and paging, the query carries the service space id from the
        // stored preferences. customerProductId must be set first, or the text "null" is sent.
        HttpRequestUtils.sendRequest(ConstantValue.getServicePlansByCustomerProductId + "?customerProductId=" + customerProductId +"&serviceSpaceId="+getPreferences().getServiceSpaceId()+ "&pageSize=" + pageSize + "&pageIndex=" + pageIndex,new HttpCommonCallBackListener(){

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                if (servicePlans.size() == 0) {
                    showEmptyView();

                    mXListView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the loading dialog and the pull indicators
                // are cleared on every request.
                super.onFinished();

                hideLoadingDialog();

                adapter.notifyDataSetChanged();

                mXListView.stopRefresh();
                mXListView.stopLoadMore();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // Page 1 replaces the list and later pages append to it. For example, 20 plans
                // after the first load become 40 after one load-more.
                if (pageIndex == 1) {

                    servicePlans.clear();
                }

                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getInt("ResultCode") == 0) {

                        ServicePlanBean planBean= new Gson().fromJson(result, ServicePlanBean.class);
                        List<ServicePlanBean.ResultValueBean> planBeen=planBean.getResultValue();

                        servicePlans.addAll(planBeen);

                        // The check is on the combined list, so an empty later page keeps
                        // load-more enabled as long as earlier plans exist.
                        if (servicePlans.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        } else {
                            hideEmptyView();
                            mXListView.setPullLoadEnable(true);
                        }
                    } else if (obj.getInt("ResultCode") == -1) {
                        // A ResultCode of -1 switches to the empty view only when nothing is
                        // loaded.
                        if (servicePlans.size() == 0) {
                            showEmptyView();
                            mXListView.setPullLoadEnable(false);
                        }
                    }

                    // Runs for every response that parsed as JSON, including a page 1 that only
                    // cleared the list, so the adapter always holds the current list object.
                    adapter.setData(servicePlans);


                } catch (JSONException e) {
                    // Malformed JSON is only logged. setData is skipped, but onFinished still
                    // notifies the adapter.
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Must be called before the first load, because every request reads this id.
     */
    public void setCustomerProductId(String customerProductId) {
        this.customerProductId = customerProductId;
    }
}
