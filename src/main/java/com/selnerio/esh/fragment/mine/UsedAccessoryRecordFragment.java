/*
 * Shows a paged, pull-to-refresh list of records read from ConstantValue.getStaffUse, parsed as
 * AccessoryUsedResult entries. The request carries the stored service-space, network and user ids.
 * Refresh and a true onJustDoIt return pageIndex to 1 and reload, and pull-up load more requests
 * the current pageIndex. A non-empty page is appended to resultList, the list the adapter was
 * created from, and pageIndex then advances by one. The widgets are bound in onCreateView before
 * loading, since the response callbacks depend on them.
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
import com.selnerio.esh.adapter.mine.AccessoryUsedRecordAdpter;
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

public class UsedAccessoryRecordFragment extends BaseFragment implements XListView.IXListViewListener {
    private AccessoryUsedRecordAdpter adapter;
    private XListView listView;
    private Preferences preferences;
    /**
     * Page size sent as given, so the first query ends "&pageSize=10&pageIndex=1".
     */
    private int pageSize = 10;
    /**
     * Page to request next, counting from 1. It only advances when a page returns records, so two
     * such pages leave it at 3, and refresh sets it to 1.
     */
    private int pageIndex = 1;
    private ProgressBar progressBar;
    /**
     * Only cleared or appended to, never replaced, so the adapter made from it in initViews keeps
     * pointing at this same object.
     */
    private List<AccessoryUsedResult.ResultValueEntity> resultList = new ArrayList<>();
    /**
     * Set while a load-more request runs. It turns ResultCode -1 into a toast instead of the empty
     * image, and onFinished resets it.
     */
    private boolean loadingMore;
    private ImageView emptyView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Supplies the ids used in the query, so loading depends on attach having run.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_useable_accessory, container, false);
        // The widgets must be set before loadData's callbacks can use them.
        initViews(view);
        return view;
    }




    @Override
    public void onJustDoIt(boolean isJustDoIt) {
        super.onJustDoIt(isJustDoIt);
        if (isJustDoIt){
            // Only a true flag reloads, starting at page 1, so the reply replaces the list.
            pageIndex=1;
            loadData(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so that a -1 reply can be recognised as the end of paging.
        loadingMore=true;
        loadData(pageIndex);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next successful reply clear resultList first.
        pageIndex=1;
        loadData(pageIndex);
    }

    private void loadData(final int pageIndexNum) {
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            String url = ConstantValue.getStaffUse + preferences.getStringByKey("ServiceSpaceID") + "&serviceNetworkID=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + preferences.getUserId() + "&pageSize=" + pageSize + "&pageIndex=" + pageIndexNum;
            LogUtils.log("TAG", "获取使用配件url"+url);
            HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Both indicators are stopped, so this one callback serves refresh and load
                    // more alike.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(listView.getResources().getString(R.string.just_now));
                    progressBar.setVisibility(View.GONE);
                    // Redraws the rows after onSuccess may have changed resultList.
                    adapter.notifyDataSetChanged();
                    loadingMore=false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtils.log("TAG", "获取使用配件是：" + result);

                    JSONObject jsonObject=null;
                    try {
                        jsonObject=new JSONObject(result);
                        // The body is read first as a JSONObject for ResultCode, and is parsed
                        // again with Gson into AccessoryUsedResult only when the code is 0.
                        int resultCode=jsonObject.getInt("ResultCode");
                        // Replies for page 1 replace the records, and later pages add to them.
                        if (pageIndexNum==1){
                            resultList.clear();
                        }
                        //根据结果resultCode处理
                        if (resultCode==0){
                            List<AccessoryUsedResult.ResultValueEntity> entityList=new Gson().fromJson(result, AccessoryUsedResult.class).getResultValue();
                            // No records, or a null list, leaves pageIndex and both views
                            // untouched.
                            if (entityList!=null&&entityList.size()>0){
                                // Because it moves only on data, an empty load more requests the
                                // same page again later.
                                pageIndex+=1;
                                emptyView.setVisibility(View.GONE);
                                resultList.addAll(entityList);
                                listView.setVisibility(View.VISIBLE);

                            }

                        }else {
                            // -1 while loading more is taken as the end of the data and only
                            // toasts. Any other code shows the empty image and hides the list, and
                            // records already held remain in resultList.
                            if (loadingMore&&jsonObject.getInt("ResultCode")==-1){
                                Toast.makeText(getActivity(),R.string.no_more_data_message,Toast.LENGTH_SHORT).show();

                            }else {
                                emptyView.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);

                            }

                        }

                    } catch (JSONException e) {
                        // Unparseable JSON or a missing ResultCode is logged, and the screen is
                        // unchanged.
                        e.printStackTrace();
                    }

                }
            });

        }else {
            // No request goes out. A toast appears, the spinner hides, and the empty image
            // replaces the list.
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
        // The adapter is built from resultList and attached without any extra type setting.
        adapter=new AccessoryUsedRecordAdpter(getActivity(),resultList);
        listView.setAdapter(adapter);


    }
}
