/*
 * Lets the user pick one service network from a paged, searchable list and returns it to the
 * caller. The network chosen earlier arrives through the intent. It is both the default result and
 * the ID the adapter is given to highlight. Requests combine the stored service space and network
 * IDs with the current searchKey, pageSize and pageIndex. Page 1 replaces netList and later pages
 * append to it. Refresh, search and clearing the search all reset pageIndex to 1 first.
 */
package com.selnerio.esh.activity.common;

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

public class ChooseServiceNetActivity  extends BaseAnnotationActivity
{
    RecyclerView mRecycleChooseNet;

    SmartRefreshLayout mRefreshChooseNet;

    TitleLayout tl;

    /**
     * Assigned in initView. initData and every listener read the service space and network IDs
     * from it, so they rely on initView having run first.
     */
    private Preferences preferences;
    private List<ServiceNetInfo> netList = new ArrayList<>();
    private ServiceNetAdapter adapter;
    /**
     * Starts as the caller's network, so confirming without a tap returns it unchanged. A tap
     * replaces it with the tapped item.
     */
    private ServiceNetInfo selectedNet;
    private LinearLayoutManager layoutManager;
    private SimpleSearchView searchView;
    /**
     * ID of the caller's network, handed to the adapter after every page. Tapping a row does not
     * change it.
     */
    private String selectedId;

    private int pageSize = 20;
    /**
     * 1-based. Load-more raises it before the request, and every other reload sets it back to 1.
     */
    private int pageIndex = 1;
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_service_net;
    }

    @Override
    public void initData() {
        selectedNet = getIntent().getParcelableExtra("choosedServiceNetItemFlag");
        if(selectedNet!=null)
        {
            selectedId = selectedNet.getID();
        }

        // The first request goes out with pageIndex 1 and an empty searchKey.
        loadNets(preferences.getServiceSpaceId(),preferences.getServiceNetworkId());
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener()
        {
            @Override
            public void onClose()
            {
                // Closing goes to the main screen instead of returning a result.
                startActivity(new Intent(mContext,MainActivity.class));
            }
        })
        .setOnRightTextListener(new TitleLayout.OnRightTextListener()
        {
            @Override
            public void onRightTextClick()
            {
                confirmSelection();
            }
        });

        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleChooseNet.setLayoutManager(layoutManager);
        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(this));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(this));
        mRefreshChooseNet.f(true);
        mRefreshChooseNet.g(false);

        // The search bar is looked up here rather than bound, and it must exist before addListneer
        // attaches its listeners.
        searchView = findViewById(R.id.searchBar);
        adapter = new ServiceNetAdapter(this,netList);
        mRecycleChooseNet.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // next page
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so buildUrl asks for the following page. After the
                // first 20 rows, for example, it goes from 1 to 2.
                pageIndex+=1;
                loadNets(preferences.getServiceSpaceId(),preferences.getServiceNetworkId());
            }

            // reload from the first page
            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadNets(preferences.getServiceSpaceId(),preferences.getServiceNetworkId());
            }
        });
        adapter.setOnItemClickListener(position ->
        {
            // Single choice: every row is unchecked and only the tapped one is checked.
            // selectedNet keeps the item object itself for confirmSelection.
            selectedNet = netList.get(position);
            for(int i=0;i<netList.size();i++)
            {
                netList.get(i).setChecked(false);
            }
            netList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });
        searchView.setOnQueryDeleteListener(new SimpleSearchView.OnQueryDeleteListener()
        {
            @Override
            public void onQueryDelete()
            {
                // Clearing resets both the term and the page, so the unfiltered list starts again
                // at page 1.
                searchKey = "";
                pageIndex = 1;
                loadNets(preferences.getServiceSpaceId(),preferences.getServiceNetworkId());
            }
        });
        searchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // The term is read from the view rather than from the query argument. An empty
                // term only shows a prompt and sends nothing.
                searchKey = searchView.getQueryText();
                if(TextUtils.isEmpty(searchKey))
                {
                    CommonUtil.showAppToast("请输入服务网点名称");
                }
                else
                {
                    pageIndex = 1;
                    loadNets(preferences.getServiceSpaceId(),preferences.getServiceNetworkId());
                }

                return false;
            }

        });
    }

    private void confirmSelection()
    {
        // With neither a network from the caller nor a tap, the screen stays open and shows a
        // toast.
        if(selectedNet!=null)
        {
            Intent intent = new Intent();
            intent.putExtra("Data",selectedNet);
            setResult(RESULT_OK,intent);
            finish();
        }
        else
        {
            Toast.makeText(mContext,getString(R.string.no_service_net_selection),Toast.LENGTH_SHORT).show();
        }
    }

    private String buildUrl(String serviceSpaceId,String networkId)
    {
        // The base address is followed directly by serviceSpaceId= with no separator added here,
        // and every value other than the encoded searchKey is appended as is. Page 2 with an empty searchKey, for example, puts
        // searchKey=&pageSize=20&pageIndex=2 in the middle of the query.
        StringBuffer sb = new StringBuffer(ConstantValue.getCustomerServiceNetworks);
        sb.append("serviceSpaceId=")
                .append(serviceSpaceId)
                .append("&searchKey=")
                .append(Uri.encode(searchKey))
                .append("&pageSize=")
                .append(pageSize)
                .append("&pageIndex=")
                .append(pageIndex)
                .append("&serviceNetworkId=")
                .append(networkId);

        return sb.toString();
    }

    private void loadNets(String serviceSpaceId,String networkId)
    {
        HttpRequestUtils.doGet(buildUrl(serviceSpaceId,networkId), new HttpCommonCallBackListener()
        {
            private boolean pageLoaded = false;

            @Override
            public void onFinished()
            {
                super.onFinished();
                if(!pageLoaded && pageIndex>1)
                {
                    pageIndex-=1;
                }
                hideLoadingDialog();
                mRefreshChooseNet.c();
                mRefreshChooseNet.a();
            }

            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                // The body is parsed as a response wrapper around a list. A null parse result is
                // ignored without any message.
                BaseResponse<List<ServiceNetInfo>> response = new Gson().fromJson(result, new TypeToken<BaseResponse<List<ServiceNetInfo>>>() {}.getType());
                if(response!=null)
                {
                    if(response.isSuccess())
                    {
                        List<ServiceNetInfo> infos = response.getResultValue();
                        // Page 1 replaces the rows and any later page appends. A refresh after
                        // loading pages 1 and 2 leaves only the first page's rows, and the next
                        // load-more asks for page 2 again.
                        if(pageIndex==1)
                        {
                            netList.clear();
                        }

                        netList.addAll(infos);
                        pageLoaded = true;
                        // The caller's network ID is passed again with every page, whichever page
                        // turns out to contain it.
                        adapter.setSelectedId(selectedId);
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // A failed response only shows the server's ErrorMsg and leaves the rows
                        // as they were.
                        Toast.makeText(mContext, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
