/*
 * Shows recycled-accessory records in an XListView, 10 at a time, with an empty image and a
 * progress bar. onAttach creates preferences and onCreateView finds the views, and loadRecords
 * relies on both having run. pageIndex holds the next page to request. It returns to 1 on refresh
 * or when the page becomes visible, and only a successful, non-empty response advances it, so
 * repeated load-more requests ask for the same page until rows arrive. loadingMore marks a
 * load-more request, so a ResultCode of -1 gives a toast instead of the empty image.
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
import com.selnerio.esh.adapter.mine.AccessoryRecycleRecordAdpter;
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

public class RecycleAccessoryRecordFragment extends BaseFragment implements XListView.IXListViewListener {
    private XListView listView;
    private Preferences preferences;

    /**
     * True from onLoadMore until its request finishes; onFinished sets it back to false.
     */
    private boolean loadingMore;
    private ProgressBar progressBar;
    private ImageView emptyImage;
    /**
     * Rows requested per page, sent as pageSize.
     */
    private int pageSize = 10;
    /**
     * Next page to fetch; it is advanced in onSuccess when rows arrive, not when the request is
     * sent.
     */
    private int pageIndex = 1;
    private List<AccessoryUsedResult.ResultValueEntity> records = new ArrayList<>();
    private AccessoryRecycleRecordAdpter recordAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs a Context, so it is created here, before any loadRecords call can read from it.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean isViewInitiated) {
        super.onJustDoIt(isViewInitiated);
        // Loads only once the view exists, restarting at page 1 so the response replaces the
        // records.
        if (isViewInitiated) {
            pageIndex = 1;
            loadRecords(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // pageIndex is not changed here because it already points past the last page received. For
        // example, after page 1 arrives it holds 2, so load-more requests page 2.
        loadRecords(pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadRecords(pageIndex);
    }

    /**
     * 加载回收记录
     *
     * @param tag 页码
     */
    private void loadRecords(int tag) {
        // Without a network no request is made: a toast appears, the progress bar is hidden and
        // the empty image is shown.
        if (CommonUtil.isNetworkAvailable(getActivity())) {
            // The ServiceSpaceID value from preferences goes straight after the base URL, followed
            // by the network, user and paging parameters.
            String url = ConstantValue.getStaffRefund + preferences.getStringByKey("ServiceSpaceID") + "&serviceNetworkID=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + preferences.getUserId() + "&pageSize=" + pageSize + "&pageIndex=" + tag;
            LogUtils.log("TAG", "获取回收配件url" + url);
            HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Tests the field rather than tag, so a page-1 response clears the old records
                    // before new ones are added.
                    if (pageIndex == 1) {
                        records.clear();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (0 == jsonObject.getInt("ResultCode")) {//成功
                            Gson gson = new Gson();
                            List<AccessoryUsedResult.ResultValueEntity> recordstemp = gson.fromJson(result, AccessoryUsedResult.class).getResultValue();
                            if (recordstemp != null && recordstemp.size() > 0) {
                                // Advanced only after rows arrive: page 1 with 10 rows sets
                                // pageIndex to 2.
                                pageIndex++;
                                emptyImage.setVisibility(View.GONE);
                                records.addAll(recordstemp);
                                listView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A ResultCode of -1 during load-more means there is no further page,
                            // so the list stays and a toast appears. Any other non-zero code, or
                            // -1 outside load-more, hides the list and shows the empty image.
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
                    // Notifying here lets the adapter see the clear or append whichever branch
                    // onSuccess took.
                    recordAdapter.notifyDataSetChanged();
                    // Reset so that a later refresh that gets -1 shows the empty image instead of
                    // the toast.
                    loadingMore = false;
                }
            });
        } else {
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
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
        // Load-more is on from the start and never switched off here; the end of the data is
        // reported only by the toast.
        listView.setPullLoadEnable(true);//上拉加载进去
        listView.setXListViewListener(this);
        progressBar = (ProgressBar) contentView.findViewById(R.id.progressBar);

        recordAdapter = new AccessoryRecycleRecordAdpter(getActivity(), records);
        listView.setAdapter(recordAdapter);
    }
}
