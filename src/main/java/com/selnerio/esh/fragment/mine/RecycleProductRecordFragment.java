/*
 * Lists recycled-product records in an XListView, 10 rows per request, with a progress bar and an
 * empty image for no data. preferences comes from onAttach and the views from onCreateView, and
 * loadRecords reads both. pageIndex is the page to ask for next. Refresh and becoming visible
 * reset it to 1, and a response that returns rows advances it, so load-more simply requests the
 * current value. loadingMore is set only for load-more requests, which turns a ResultCode of -1
 * into an end-of-list toast instead of hiding the list.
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
import com.selnerio.esh.adapter.application.accessory.stafftakesummary.ProductRecycleRecordAdpter;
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

public class RecycleProductRecordFragment extends BaseFragment implements XListView.IXListViewListener {

    private Preferences preferences;

    /**
     * Page size sent with every request.
     */
    private int pageSize=10;
    /**
     * Next page number; set in onSuccess to the page after one that contains rows.
     */
    private int pageIndex=1;
    /**
     * The adapter receives this same list, so it is always cleared and appended in place.
     */
    private List<ProductUsedResult.ResultValueEntity> records = new ArrayList<>();
    private ProductRecycleRecordAdpter recordAdapter;
    /**
     * Set by onLoadMore and cleared in onFinished, so it is true only while a load-more request is
     * running.
     */
    private boolean loadingMore;
    private XListView listView;
    private ProgressBar progressBar;
    private ImageView emptyImage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built from the attach Context, so it is available to every later loadRecords call.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)  {
        return createContentView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean isViewInitiated) {
        super.onJustDoIt(isViewInitiated);
        // Waits until the view is initiated, since loadRecords touches listView, progressBar and
        // emptyImage.
        if(isViewInitiated){
            pageIndex=1;
            loadRecords(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        loadingMore=true;
        // Requests the stored pageIndex unchanged. For example, if page 2 last returned rows,
        // pageIndex is already 3.
        loadRecords(pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex=1;
        loadRecords(pageIndex);
    }

    /**
     * 加载回收记录
     * @param tag 页码
     */
    private void loadRecords(int tag) {
        // Offline, no request is sent; a toast appears, the pull that asked ends, the progress bar
        // hides and the empty image shows.
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // ServiceSpaceID is read by string key and placed directly after the base URL; the
            // paging values come from pageSize and tag.
            String url = ConstantValue.getStaffProductRefund + preferences.getStringByKey("ServiceSpaceID") + "&serviceNetworkID=" + preferences.getServiceNetworkId()+ "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + preferences.getUserId() + "&pageSize=" + pageSize + "&pageIndex=" + tag;
            LogUtils.log("TAG", "获取回收配件url" + url);
            HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // When the request was for page 1, the records are replaced rather than
                    // extended.
                    if(tag==1){
                        records.clear();
                    }
                    LogUtils.log("TAG","获取回收配件是："+result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (0 == jsonObject.getInt("ResultCode")) {//成功
                            Gson gson = new Gson();
                            List<ProductUsedResult.ResultValueEntity> recordstemp = gson.fromJson(result, ProductUsedResult.class).getResultValue();
                            if (recordstemp != null && recordstemp.size() > 0) {
                                // A page of 10 rows at pageIndex 1 moves it to 2, so the next
                                // load-more fetches page 2.
                                pageIndex=tag+1;
                                emptyImage.setVisibility(View.GONE);
                                records.addAll(recordstemp);
                                listView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // -1 while loading more means the last page has been passed; the rows
                            // stay and a toast appears. Other failures hide the list behind the
                            // empty image.
                            if (loadingMore && jsonObject.getInt("ResultCode") == -1) {//加载到最后一页
                                Toast.makeText(getActivity(), R.string.res_not_more_data, Toast.LENGTH_SHORT).show();
                            } else {
                                emptyImage.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(getResources().getString(R.string.just_now));
                    progressBar.setVisibility(View.GONE);
                    // The adapter is refreshed once here, covering both the clear and the append
                    // done in onSuccess.
                    recordAdapter.notifyDataSetChanged();
                    // Cleared so that a later refresh that gets -1 is shown as empty data.
                    loadingMore=false;
                }
            });
        } else {
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
            loadingMore=false;
            listView.stopRefresh();
            listView.stopLoadMore();
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    private View createContentView(LayoutInflater inflater, ViewGroup container) {
        View contentView = inflater.inflate(R.layout.fragment_recycle_record, container, false);
        bindViews(contentView);
        return contentView;
    }

    private void bindViews(View contentView) {
        listView = (XListView) contentView.findViewById(R.id.listView);
        emptyImage = (ImageView) contentView.findViewById(R.id.emptyImage);
        listView.setPullRefreshEnable(true);//下拉头
        // Load-more stays enabled for the life of the view; end of data is shown only as a toast.
        listView.setPullLoadEnable(true);//上拉加载进去
        listView.setXListViewListener(this);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);

        recordAdapter = new ProductRecycleRecordAdpter(getActivity(), records);
        listView.setAdapter(recordAdapter);
    }
}
