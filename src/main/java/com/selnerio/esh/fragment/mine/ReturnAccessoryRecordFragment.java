/*
 * Shows a paged, pull-to-refresh list of records read from ConstantValue.getStaffBack, parsed as
 * AccessoryUsedResult entries. The query is built from the stored service-space, network and user
 * ids. Refresh and a true onJustDoIt reset pageIndex to 1 and reload, and pull-up load more asks
 * for the current pageIndex. Each non-empty page is appended to resultList, the list the adapter
 * was built from, and then pageIndex moves to the page after it. The views must be bound before
 * any load, because the response callbacks use listView, progressBar, emptyView and adapter.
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
import com.selnerio.esh.adapter.mine.AccessoryGetReturnAdpter;
import com.selnerio.esh.base.BaseFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryUsedResult;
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

public class ReturnAccessoryRecordFragment extends BaseFragment implements XListView.IXListViewListener {
    private AccessoryGetReturnAdpter adapter;
    private XListView listView;
    private Preferences preferences;
    /**
     * Records asked for per request. It goes into the query unchanged, so the first request ends
     * with "&pageSize=10&pageIndex=1".
     */
    private int pageSize = 10;
    /**
     * Next page to request, counting from 1. It rises only after a page arrives with at least one
     * record, so after two such pages it is 3, and refresh sets it back to 1.
     */
    private int pageIndex = 1;
    private ProgressBar progressBar;
    /**
     * Changed in place with clear and addAll and never reassigned, so the adapter created from it
     * in initViews keeps pointing at this same object.
     */
    private List<AccessoryUsedResult.ResultValueEntity> resultList = new ArrayList<>();
    /**
     * True from a load-more gesture until that request finishes. It decides whether ResultCode -1
     * shows the no-more-data toast instead of the empty image.
     */
    private boolean loadingMore;
    private ImageView emptyView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here because loadData reads the stored ids from it, so no load can start before
        // attach.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userd_record, container, false);
        // Binds the views before returning, so the callbacks in loadData find every widget they
        // touch.
        initViews(view);
        return view;
    }




    @Override
    public void onJustDoIt(boolean isJustDoIt) {
        super.onJustDoIt(isJustDoIt);
        // Only a true flag reloads. It starts from page 1, so the first successful reply replaces
        // the list rather than extending it.
        if (isJustDoIt){
            pageIndex=1;
            loadData(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // Set before the request so onSuccess can tell a load-more reply apart; onFinished clears
        // it again.
        loadingMore=true;
        loadData(pageIndex);
    }

    @Override
    public void onRefresh() {
        // With page 1, this request's successful reply clears resultList before adding records.
        pageIndex=1;
        loadData(pageIndex);
    }

    private void loadData(final int pageIndexNum) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            String url = ConstantValue.getStaffBack + preferences.getStringByKey("ServiceSpaceID") + "&serviceNetworkID=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + preferences.getUserId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndexNum;
            LogUtils.log("TAG", "获取退料记录记录url"+url);
            HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Both indicators are stopped whichever gesture started the request.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(getResources().getString(R.string.just_now));
                    progressBar.setVisibility(View.GONE);
                    // Changes that onSuccess made to resultList reach the screen through this
                    // notify.
                    adapter.notifyDataSetChanged();
                    loadingMore=false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // A page-1 reply replaces the list, and later pages are appended to it.
                    if (pageIndexNum==1){
                        resultList.clear();
                    }
                    LogUtils.log("TAG", "获取退料记录记录：" + result);

                    JSONObject jsonObject=null;
                    try {
                        jsonObject=new JSONObject(result);
                        // The body is read twice: once as a JSONObject for ResultCode, then with
                        // Gson into AccessoryUsedResult for the records.
                        int resultCode=jsonObject.getInt("ResultCode");
                        //根据结果resultCode处理
                        if (resultCode==0){
                            List<AccessoryUsedResult.ResultValueEntity> entityList=new Gson().fromJson(result, AccessoryUsedResult.class).getResultValue();
                            // A null or empty record list leaves pageIndex and both views'
                            // visibility unchanged.
                            if (entityList!=null&&entityList.size()>0){
                                // Because it advances only after real data, an empty load more
                                // asks for the same page next time.
                                pageIndex=pageIndexNum+1;
                                emptyView.setVisibility(View.GONE);
                                resultList.addAll(entityList);
                                listView.setVisibility(View.VISIBLE);

                            }

                        }else {
                            // ResultCode -1 during load more only shows a toast. Any other
                            // non-zero code, or -1 on a first-page load, shows the empty image and
                            // hides the list.
                            if (loadingMore&&jsonObject.getInt("ResultCode")==-1){
                                Toast.makeText(getActivity(),R.string.no_more_data_message,Toast.LENGTH_SHORT).show();

                            }else {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);

                            }

                        }

                    } catch (JSONException e) {
                        // A body that is not JSON or has no ResultCode is only logged, and the
                        // list and views keep their state.
                        e.printStackTrace();
                    }

                }
            });

        }else {
            // No request is sent. The toast and empty image are shown, the pull that asked ends
            // and the spinner is hidden, while the list's visibility is left as it was.
            Toast.makeText(getActivity(), R.string.network_message, Toast.LENGTH_SHORT).show();
            loadingMore=false;
            listView.stopRefresh();
            listView.stopLoadMore();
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
        // The adapter is built from resultList and given operation type 1002 before it is attached
        // to the list.
        adapter=new AccessoryGetReturnAdpter(getActivity(),resultList);
        adapter.setOperationType(1002);
        listView.setAdapter(adapter);


    }
}
