/*
 * Shows a paged, pull-to-refresh list of records read from ConstantValue.getStaffProductBack, parsed as
 * ProductUsedResult entries. The query is built from the stored service-space, network and user
 * ids. Refresh and a true onJustDoIt reset pageIndex to 1 and reload, while pull-up load more asks
 * for the current pageIndex. Each non-empty page is appended to resultList, which the adapter was
 * created from, and pageIndex then moves on by one. Views are bound in onCreateView before any
 * load, because the callbacks use listView, progressBar, emptyView and adapter.
 */
package com.selnerio.esh.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.stafftakesummary.ProductGetReturnAdpter;
import com.selnerio.esh.base.BaseFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.ProductUsedResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnProductRecordFragment extends BaseFragment implements XListView.IXListViewListener {
    private ProductGetReturnAdpter adapter;
    private XListView listView;
    private Preferences preferences;
    /**
     * Records per request, written straight into the query, so the first request ends with
     * "&pageSize=10&pageIndex=1".
     */
    private int pageSize = 10;
    /**
     * Next page to ask for, counting from 1. It grows only when a page brings records, so after
     * two such pages it is 3, and refresh resets it to 1.
     */
    private int pageIndex = 1;
    private ProgressBar progressBar;
    /**
     * Only cleared or extended, never reassigned, so the adapter made from it in initViews keeps
     * pointing at this same object.
     */
    private List<ProductUsedResult.ResultValueEntity> resultList = new ArrayList<>();
    /**
     * Marks a running load-more request, so ResultCode -1 then shows a toast rather than the empty
     * image. It is cleared in onFinished.
     */
    private boolean loadingMore;
    private ImageView emptyView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // loadData reads every stored id from this, so a load needs the fragment to be attached
        // first.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userd_record, container, false);
        // Views are found before the view is returned, so no callback meets an unset widget.
        initViews(view);
        return view;
    }

    @Override
    public void onJustDoIt(boolean isJustDoIt) {
        super.onJustDoIt(isJustDoIt);
        if (isJustDoIt){
            // A true flag restarts from page 1, so the first successful reply replaces the current
            // records.
            pageIndex=1;
            loadData(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // Flag goes up before the request so its reply is treated as a continuation.
        loadingMore=true;
        loadData(pageIndex);
    }

    @Override
    public void onRefresh() {
        // Page 1 again, so the next successful reply clears resultList before filling it.
        pageIndex=1;
        loadData(pageIndex);
    }

    private void loadData(final int pageIndexNum) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            String url = ConstantValue.getStaffProductBack + preferences.getStringByKey("ServiceSpaceID") + "&serviceNetworkID=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + preferences.getUserId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndexNum;
            LogUtils.log("TAG", "获取退料记录记录url"+url);
            HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Stops both the pull-down and pull-up indicators, whichever one is running.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(getResources().getString(R.string.just_now));
                    progressBar.setVisibility(View.GONE);
                    // resultList may have changed in onSuccess; this notify redraws the rows from
                    // it.
                    adapter.notifyDataSetChanged();
                    loadingMore=false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Page 1 replaces the shown records, and any higher page is appended.
                    if (pageIndex==1){
                        resultList.clear();
                    }
                    LogUtils.log("TAG", "获取退料记录记录：" + result);

                    JSONObject jsonObject=null;
                    try {
                        jsonObject=new JSONObject(result);
                        // ResultCode is read through JSONObject, and the records are then parsed
                        // again from the same body with Gson into ProductUsedResult.
                        int resultCode=jsonObject.getInt("ResultCode");
                        //根据结果resultCode处理
                        if (resultCode==0){
                            List<ProductUsedResult.ResultValueEntity> entityList=new Gson().fromJson(result, ProductUsedResult.class).getResultValue();
                            // An empty or null record list changes neither pageIndex nor view
                            // visibility.
                            if (entityList!=null&&entityList.size()>0){
                                // Advancing only on real data means the next load more repeats a
                                // page that came back empty.
                                pageIndex+=1;
                                emptyView.setVisibility(View.GONE);
                                resultList.addAll(entityList);
                                listView.setVisibility(View.VISIBLE);

                            }

                        }else {
                            // During load more, -1 means there is nothing further and only a toast
                            // appears. Other codes, or -1 outside load more, swap the list for the
                            // empty image.
                            if (loadingMore&&jsonObject.getInt("ResultCode")==-1){
                                Toast.makeText(getActivity(),R.string.no_more_data_message,Toast.LENGTH_SHORT).show();

                            }else {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);


                            }

                        }

                    } catch (JSONException e) {
                        // A malformed body or a missing ResultCode is logged, and nothing else
                        // changes.
                        e.printStackTrace();
                    }

                }
            });

        }else {
            // With no network nothing is requested. The spinner goes and the empty image replaces
            // the list.
            Toast.makeText(getActivity(), R.string.network_message, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

        }

    }

    private void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.listView);
        emptyView= (ImageView) view.findViewById(R.id.emptyView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        progressBar= (ProgressBar) view.findViewById(R.id.progressBar);
        // The adapter is created from resultList and given operate type 1002 before the list uses
        // it.
        adapter=new ProductGetReturnAdpter(getActivity(),resultList);
        adapter.setOperateType(1002);
        listView.setAdapter(adapter);


    }
}
