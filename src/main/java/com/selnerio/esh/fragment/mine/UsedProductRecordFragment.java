/*
 * Shows a paged, pull-to-refresh list of records read from ConstantValue.getStaffProductUse, parsed as
 * ProductUsedResult entries. The query carries the stored service-space, network and user ids.
 * Refresh and a true onJustDoIt set pageIndex to 1 and reload, and pull-up load more asks for the
 * current pageIndex. Every non-empty page is appended to resultList, from which the adapter was
 * made, and pageIndex is then raised by one. The widgets are bound in onCreateView first, because
 * the response callbacks rely on them.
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
import com.selnerio.esh.adapter.application.accessory.stafftakesummary.ProductUsedRecordAdpter;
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

public class UsedProductRecordFragment extends BaseFragment implements XListView.IXListViewListener {
    private ProductUsedRecordAdpter adapter;
    private XListView listView;
    private Preferences preferences;
    /**
     * Sent unchanged as the page size, so the first query ends "&pageSize=10&pageIndex=1".
     */
    private int pageSize = 10;
    /**
     * Next page number, counting from 1. It grows only after a page with records, so it is 3 after
     * two such pages, and refresh resets it to 1.
     */
    private int pageIndex = 1;
    private ProgressBar progressBar;
    /**
     * Cleared or appended to in place and never reassigned, so the adapter made from it in
     * initViews keeps pointing at this same object.
     */
    private List<ProductUsedResult.ResultValueEntity> resultList = new ArrayList<>();
    /**
     * Shows that a load-more request is running, which makes ResultCode -1 a toast instead of the
     * empty image. onFinished clears it.
     */
    private boolean loadingMore;
    private ImageView emptyView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The query's ids come from here, so a load needs the fragment attached.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_useable_accessory, container, false);
        // The widgets are bound first so the callbacks have something to update.
        initViews(view);
        return view;
    }

    @Override
    public void onJustDoIt(boolean isJustDoIt) {
        super.onJustDoIt(isJustDoIt);
        if (isJustDoIt){
            // On a true flag it restarts at page 1, so the first reply replaces the records.
            pageIndex=1;
            loadData(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // Set before requesting so that the reply's -1 code is read as no more data.
        loadingMore=true;
        loadData(pageIndex);
    }

    @Override
    public void onRefresh() {
        // From page 1 again, the next successful reply clears the list before adding to it.
        pageIndex=1;
        loadData(pageIndex);
    }

    private void loadData(final int pageIndexNum) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            String url = ConstantValue.getStaffProductUse + preferences.getStringByKey("ServiceSpaceID") + "&serviceNetworkID=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + preferences.getUserId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndexNum;
            LogUtils.log("TAG", "获取使用配件url"+url);
            HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Stops both pull indicators whichever gesture started this request.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(listView.getResources().getString(R.string.just_now));
                    progressBar.setVisibility(View.GONE);
                    // Redraws the rows from resultList after onSuccess may have changed it.
                    adapter.notifyDataSetChanged();
                    loadingMore=false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // A page-1 reply replaces the records, and later pages extend them.
                    if (pageIndexNum==1){
                        resultList.clear();
                    }
                    LogUtils.log("TAG", "获取使用配件是：" + result);

                    JSONObject jsonObject=null;
                    try {
                        jsonObject=new JSONObject(result);
                        // ResultCode is read through JSONObject, and the records are taken with
                        // Gson into ProductUsedResult only when the code is 0.
                        int resultCode=jsonObject.getInt("ResultCode");
                        //根据结果resultCode处理
                        if (resultCode==0){
                            List<ProductUsedResult.ResultValueEntity> entityList=new Gson().fromJson(result, ProductUsedResult.class).getResultValue();
                            // A null or empty list changes neither pageIndex nor the views.
                            if (entityList!=null&&entityList.size()>0){
                                // Advancing only on data means an empty page is requested again on
                                // the next load more.
                                pageIndex=pageIndexNum+1;
                                emptyView.setVisibility(View.GONE);
                                resultList.addAll(entityList);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            // -1 during load more gives only a toast. Other codes, or -1 outside
                            // load more, show the empty image and hide the list.
                            if (loadingMore&&jsonObject.getInt("ResultCode")==-1){
                                Toast.makeText(getActivity(),R.string.no_more_data_message,Toast.LENGTH_SHORT).show();

                            }else {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);

                            }

                        }

                    } catch (JSONException e) {
                        // Invalid JSON or a missing ResultCode is logged, and nothing on screen
                        // changes.
                        e.printStackTrace();
                    }

                }
            });

        }else {
            // Nothing is requested. The spinner hides and the empty image shows, and the list's
            // visibility stays as it was.
            Toast.makeText(getActivity(), R.string.network_message, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    private void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.listView);
        emptyView= (ImageView) view.findViewById(R.id.emptyView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        progressBar= (ProgressBar) view.findViewById(R.id.progressBar);
        // The adapter is created from resultList and attached as it is.
        adapter=new ProductUsedRecordAdpter(getActivity(),resultList);
        listView.setAdapter(adapter);


    }
}
