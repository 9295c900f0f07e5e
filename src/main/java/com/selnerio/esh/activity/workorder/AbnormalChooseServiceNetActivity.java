/*
 * Lets the user pick one service network from a paged, searchable list and returns it to the
 * caller. initData reads any previously chosen item and the work order id. loadServiceNets then
 * builds a query from preferences, the search key and the current page, and replaces or extends
 * serviceNets, the list shared with ServiceNetAdapter. The refresh callbacks, search submit and
 * search clear each set pageIndex or searchKey before reloading, and tapping a row makes it the
 * only checked entry. The title bar's right text returns the selection with RESULT_OK.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.ServiceNetAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ServiceNetInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.searchview.SimpleSearchView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

public class AbnormalChooseServiceNetActivity extends BaseAnnotationActivity{

    RecyclerView mRecycleChooseNet;
    SmartRefreshLayout mRefreshChooseNet;
    TitleLayout tl;
    private ServiceNetAdapter adapter;
    /**
     * This list is only cleared and filled in place, never replaced, so the instance given to the
     * adapter in initView stays the one being updated.
     */
    private List<ServiceNetInfo> serviceNets = new ArrayList<>();
    private SimpleSearchView searchView;
    private Preferences preferences;

    private LinearLayoutManager layoutManager;
    /**
     * Paging and search state is read when each URL is built. pageIndex starts at 1, and searchKey
     * starts empty, so the first query sends "searchKey=" with no value.
     */
    private int pageSize = 20;
    private int pageIndex = 1;
    private String searchKey = "";

    /**
     * Current choice. It starts as the item passed in by the caller, a row tap replaces it, and
     * submitChoice returns it.
     */
    private ServiceNetInfo selectedNet;
    private String workOrderId;
    /**
     * Id of the item the caller passed in, handed to the adapter after every load. A row tap
     * changes selectedNet but not this id.
     */
    private String selectedId;


    @Override
    public void addListneer() {
        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Moves to the next page. The following load appends, because pageIndex is no longer
            // 1.
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                pageIndex ++;
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }

            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });

        // Unchecks every row, checks the tapped one and redraws, so at most one row shows as
        // checked.
        adapter.setOnItemClickListener(position -> {
            selectedNet = serviceNets.get(position);
            for (int i = 0; i < serviceNets.size(); i++) {
                serviceNets.get(i).setChecked(false);
            }
            serviceNets.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });

        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener() {
            @Override
            public void onQueryDelete() {
                // Clearing the search drops the key and reloads the first page of the unfiltered
                // list.
                searchKey = "";
                pageIndex = 1;
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }
        });

        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows a toast and keeps the current list and page. A non-empty
                // one restarts the search at page 1.
                String text = searchView.getQueryText();
                if (TextUtils.isEmpty(text)){
                    CommonUtil.showAppToast("请输入服务网点名称");
                }else {
                    searchKey = text;
                    pageIndex = 1;
                    loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
                }
                return false;
            }
        });

    }

    @Override
    public void initData() {

        // May be null when the caller passed nothing. Then selectedId stays null, and submitChoice
        // refuses until a row is tapped.
        selectedNet = getIntent().getParcelableExtra("choosedServiceNetItemFlag");

        workOrderId = getIntent().getStringExtra("work_order_id");

        if (selectedNet != null){
            selectedId = selectedNet.getID();
        }

        // The first load uses page 1 and an empty search key.
        loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    @Override
    public void initView() {
        // Hides the third right button and shows the right text, which submits the choice. Closing
        // opens MainActivity with fragment_type 3.
        tl.setRight3Visible(false)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent mIntent = new Intent(mContext, MainActivity.class);
                        mIntent.putExtra("fragment_type", 3);
                        startActivity(mIntent);
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        submitChoice();
                    }
                });

        // preferences, adapter and searchView are created here. This must therefore run before
        // addListneer and initData, which use them.
        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleChooseNet.setLayoutManager(layoutManager);

        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(this));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(this));

        mRefreshChooseNet.f(true);
        mRefreshChooseNet.g(true);

        adapter = new ServiceNetAdapter(this,serviceNets);
        mRecycleChooseNet.setAdapter(adapter);

        searchView = (SimpleSearchView) findViewById(R.id.searchview);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abnormal_choose_service_net;
    }

    /**
     * With no selection it shows a toast and stays open. With one it puts the ServiceNetInfo in
     * the Data extra, sets RESULT_OK and finishes.
     */
    private void submitChoice() {
        Intent intent = new Intent();
        if (selectedNet!=null){
            intent.putExtra("Data", selectedNet);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            Toast.makeText(mContext, getString(R.string.choice_service_net_point), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the parameters to the endpoint constant in a fixed order. Example: space S1, network
     * N9, empty key and page 2 give
     * serviceSpaceId=S1&userId=…&serviceNetworkType=…&workOrderId=…&searchKey=&pageSize=20&pageIndex=2&serviceNetworkId=N9.
     */
    private String buildUrl(String serviceSpaceId,String serviceNetworkId){
        StringBuffer params = new StringBuffer();
        params.append(ConstantValue.getWorkOrderServiceNetworks);
        params.append("serviceSpaceId=")
                .append(serviceSpaceId)
                .append("&")
                .append("userId=")
                .append(getPreferences().getUserId())
                .append("&")
                .append("serviceNetworkType=")
                .append(getPreferences().getServiceNetworkType())
                .append("&")
                .append("workOrderId=")
                .append(workOrderId)
                .append("&")
                .append("searchKey=")
                .append(Uri.encode(searchKey))
                .append("&")
                .append("pageSize=")
                .append(pageSize)
                .append("&")
                .append("pageIndex=")
                .append(pageIndex)
                .append("&")
                .append("serviceNetworkId=")
                .append(serviceNetworkId);
        return params.toString();
    }

    private void loadServiceNets(String serviceSpaceId,String serviceNetworkId){
                // pageIndex and searchKey are read when the URL is built, so callers change
                // them before calling. A reply is ignored if either has changed since.
                final int requestPage = pageIndex;
                final String requestKey = searchKey;
                HttpRequestUtils.request(buildUrl(serviceSpaceId,serviceNetworkId), new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        // Hides the loading dialog, then calls c and a on the refresh layout.
                        super.onFinished();
                        hideLoadingDialog();
                        mRefreshChooseNet.c();
                        mRefreshChooseNet.a();
                        }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (requestPage != pageIndex || !TextUtils.equals(requestKey, searchKey)) {
                            return;
                        }
                        BaseResponse<List<ServiceNetInfo>> mData = new Gson().fromJson(result,
                                new TypeToken<BaseResponse<List<ServiceNetInfo>>>(){}.getType());
                        // A null parse result is ignored. A reply that is not a success shows its
                        // error message and leaves the list unchanged.
                        if (mData != null) {
                            if (mData.isSuccess()) {
                                List<ServiceNetInfo> data = mData.getResultValue();
                                // Page 1 replaces the list and later pages append. selectedId is
                                // then handed to the adapter before the redraw.
                                if (pageIndex == 1) {
                                    serviceNets.clear();
                                }
                                serviceNets.addAll(data);
                                adapter.setSelectedId(selectedId);
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(mContext, mData.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
        );
    }

}
