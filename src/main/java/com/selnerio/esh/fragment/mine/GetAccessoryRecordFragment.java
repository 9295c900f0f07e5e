/*
 * Shows a paged, pull-to-refresh list of records fetched by GET from
 * ConstantValue.getStaffPicking, with query values taken from Preferences. onAttach creates the
 * Preferences before any load. Becoming visible or pulling to refresh resets the page to 1, and
 * loading more requests the current page. Each successful response clears the list when the page
 * field is 1, otherwise appends, and advances the page after every non-empty page. onFinished
 * stops both list indicators and redraws the adapter. The records list is the adapter's backing
 * list, so it is changed in place and never replaced.
 */
package com.selnerio.esh.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

/**
 * 配件领取记录--Fragment
 */

public class GetAccessoryRecordFragment extends BaseFragment implements XListView.IXListViewListener{

    private ImageView emptyImage;
    private XListView listView;
    private ProgressBar progressBar;



    private int pageSize = 10;//一页显示记录的数目
    /**
     * Advanced only by a non-empty successful response, so a failed or empty load-more asks for
     * the same page again.
     */
    private int pageIndex = 1;//请求记录的页码【1,2,3.......】
    /**
     * The same instance the adapter was built with; it is cleared and refilled in place, and the
     * changes show after notifyDataSetChanged.
     */
    private List<AccessoryUsedResult.ResultValueEntity> records = new ArrayList<>();
    private AccessoryGetReturnAdpter adapter;
    private Preferences preferences;
    /**
     * Set by onLoadMore and cleared in onFinished; it only decides whether ResultCode -1 shows the
     * no-more-data toast or the empty view.
     */
    private boolean loadingMore;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so it exists before onJustDoIt or a pull gesture calls loadRecords, which
        // reads it to build the URL.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return buildView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean isVisbleToUser) {
        super.onJustDoIt(isVisbleToUser);
        // Every time the page becomes visible it reloads from page 1; for example, after pages 1
        // to 3 were loaded, returning replaces them with page 1 on success.
        if(isVisbleToUser){
            pageIndex = 1;
            loadRecords(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // pageIndex already points at the next unfetched page, because onSuccess increments it
        // after each filled page; after pages 1 and 2 load it is 3.
        loadRecords(pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadRecords(pageIndex);
    }

    @NonNull
    private View buildView(LayoutInflater inflater, ViewGroup container) {
        return bindViews(inflater, container);
    }

    @NonNull
    private View bindViews(LayoutInflater inflater, ViewGroup
            container) {
        View rootView = inflater.inflate(R.layout.fragment_record_layout, container, false);
        emptyImage = (ImageView) rootView.findViewById(R.id.openOrclosedEmptyImage);
        listView = (XListView) rootView.findViewById(R.id.recordListView);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        // The adapter is built over records, so in-place changes made in onSuccess appear once
        // onFinished notifies it.
        adapter = new AccessoryGetReturnAdpter(getActivity(), records);
        //指定操作类型为：领取
        adapter.setOperationType(1001);
        listView.setAdapter(adapter);
        return rootView;
    }



    /**
     * The parameter only feeds the URL, while the clear and the increment in onSuccess use the
     * field, so callers set the field first, as onRefresh and onJustDoIt do.
     */
    private void loadRecords(final int pageIndex) {
        if(CommonUtil.isNetworkAvailable(getActivity())){
            // The service-space value is appended right after the base constant. For a page size
            // of 10 and page 2, the URL ends with &pageSize=10&pageIndex=2.
            String url = ConstantValue.getStaffPicking + preferences.getStringByKey("ServiceSpaceID") +
                    "&serviceNetworkID=" +preferences.getServiceNetworkId()+
                    "&serviceNetworkType="+getPreferences().getServiceNetworkType() +
                    "&userId=" + preferences.getUserId() +
                    "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
            LogUtils.log("TAG", "获取领料记录url" + url);
            HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Both XListView indicators are stopped whichever gesture started the request,
                    // and the rows changed in onSuccess are redrawn.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(listView.getResources().getString(R.string.xlistview_refresh_text));
                    progressBar.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    loadingMore = false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Page 1 means a fresh load, so old rows are dropped before the result code is
                    // checked; a failed first page therefore leaves the list empty.
                    if (GetAccessoryRecordFragment.this.pageIndex == 1) {
                        records.clear();
                    }
                    LogUtils.log("TAG", "获取领料结果的结果是：" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // ResultCode 0 with a null or empty list changes neither the page number
                        // nor the view visibility.
                        if (jsonObject.getInt("ResultCode") ==0) {
                            List<AccessoryUsedResult.ResultValueEntity> gongdans = new Gson().fromJson(result, AccessoryUsedResult.class).getResultValue();
                            if (gongdans != null && gongdans.size() > 0) {
                                GetAccessoryRecordFragment.this.pageIndex++;
                                emptyImage.setVisibility(View.GONE);
                                records.addAll(gongdans);
                                listView.setVisibility(View.VISIBLE);
                            }
                        } else if (loadingMore && jsonObject.getInt("ResultCode") == -1) {
                            Toast.makeText(getActivity(), R.string.accessory_no_more_data,Toast.LENGTH_SHORT).show();
                        } else {
                            emptyImage.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }else{
            // No request is made on this path, so only these view changes happen and the list
            // keeps its current visibility.
            Toast.makeText(getActivity(),R.string.check_network, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

}
