/*
 * Lets the user pick one service net from a list fetched from the server and hands the pick back
 * to the caller. initView builds the list and wires the right title text to returnSelectedResult.
 * initData reads any earlier pick from the intent and calls loadServiceNets, and addListneer
 * handles row taps. A row tap and the earlier pick both land in selectedServiceNet, which is
 * returned as the "Data" extra with RESULT_OK. initData uses preferences and addListneer uses the
 * adapter, both created in initView, so initView has to run before them.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.ServiceNetAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.ServiceNetInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AllocationChooseServiceNetActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    RecyclerView mRecycleChooseNet;
    SmartRefreshLayout mRefreshChooseNet;

    private Preferences preferences;
    private LinearLayoutManager layoutManager;
    private ServiceNetAdapter adapter;
    /**
     * The same list object is given to the adapter and is only ever cleared and refilled, never
     * reassigned, so every change is followed by notifyDataSetChanged.
     */
    private List<ServiceNetInfo> serviceNetList = new ArrayList<ServiceNetInfo>();
    /**
     * Current pick: null until a row is tapped or the intent carries one, and returnSelectedResult
     * will not close the screen while it is null.
     */
    private ServiceNetInfo selectedServiceNet;
    /**
     * ID of the pick passed in by the caller, used after each load to mark that row as checked;
     * stays null when no pick was passed.
     */
    private String serviceNetId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_service_net;
    }

    @Override
    public void initView() {
        // The close control is hidden; the right title text is what confirms the pick.
        tl.setCloseVisible(false).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                returnSelectedResult();
            }
        });

        preferences = new Preferences(this);
        layoutManager = new LinearLayoutManager(this);
        mRecycleChooseNet.setLayoutManager(layoutManager);
        mRefreshChooseNet.setRefreshHeader(new ClassicsHeader(this));
        mRefreshChooseNet.setRefreshFooter(new ClassicsFooter(this));
        mRefreshChooseNet.f(false);

        adapter = new ServiceNetAdapter(this, serviceNetList);
        mRecycleChooseNet.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // An earlier pick arrives under "choosedServiceNetItemFlag"; keeping it here means
        // confirming at once returns it unchanged.
        selectedServiceNet = getIntent().getParcelableExtra("choosedServiceNetItemFlag");
        if (selectedServiceNet != null) {
            serviceNetId = selectedServiceNet.getID();
        }

        // The server is asked with the stored network ID, not the earlier pick's ID; the pick only
        // decides which row shows as checked.
        loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
    }

    @Override
    public void addListneer() {
        mRefreshChooseNet.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void b(@NonNull RefreshLayout refreshlayout) {
                loadServiceNets(preferences.getServiceSpaceId(), preferences.getServiceNetworkId());
            }

            @Override
            public void a(@NonNull RefreshLayout refreshlayout) {
            }
        });


        //RecycleView的条目点击
        adapter.setOnItemClickListener(position -> {
            //选中后赋值变量
            selectedServiceNet = serviceNetList.get(position);
            // Every row is unchecked before the tapped one is checked, so at most one row is
            // checked; tapping row 2 after row 0 leaves only row 2 checked.
            for (int i = 0; i < serviceNetList.size(); i++) {
                serviceNetList.get(i).setChecked(false);
            }
            serviceNetList.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });
    }

    private void returnSelectedResult() {
        // With no pick, a toast asks for one and the screen stays open.
        if (selectedServiceNet != null) {
            Intent intent = new Intent();
            intent.putExtra("Data", selectedServiceNet);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(mContext, getString(R.string.accessory_please_choose_net), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private String buildServiceNetUrl(String serviceSpaceId, String serviceNetId) {
        // The serviceNetId parameter hides the field of the same name, and callers pass the
        // network ID from preferences. Values are joined into the query as they are, so a null ID
        // is written as the text null.
        String url = ConstantValue.getAccessoryServiceNetworks +
                "serviceSpaceId=" + serviceSpaceId + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + serviceNetId;
        return url;
    }

    /**
     * 获得服务网点列表
     */
    private void loadServiceNets(String serviceSpaceId, String serviceNetId) {
        HttpRequestUtils.get(buildServiceNetUrl(serviceSpaceId, serviceNetId), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the loading dialog and ends a pull-to-refresh once the request is finished.
                hideLoadingDialog();
                mRefreshChooseNet.c();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                //解析Json数据
                Gson gson = new Gson();
                Type jsonType = new TypeToken<BaseResponse<List<ServiceNetInfo>>>() {
                }.getType();
                // The TypeToken keeps the full generic type, BaseResponse of a list of
                // ServiceNetInfo, which a plain class literal would lose.
                BaseResponse<List<ServiceNetInfo>> result = gson.fromJson(response, jsonType);
                if (result != null) {
                    if (result.isSuccess()) {
                        List<ServiceNetInfo> data = result.getResultValue();
                        // Each load fetches the whole list, so the old rows are dropped rather
                        // than added to.
                        serviceNetList.clear();
                        serviceNetList.addAll(data);

                        //设置初始选中项
                        adapter.setSelectedServiceNetId(AllocationChooseServiceNetActivity.this.serviceNetId);

                        adapter.notifyDataSetChanged();
                    } else {
                        // When the server reports failure, its error message is shown and the
                        // current list is left as it was.
                        Toast.makeText(mContext, result.getErrorMsg(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        });
    }
}
