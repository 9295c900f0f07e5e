/*
 * Shows a paged, pull-to-refresh list of product records fetched by GET from
 * ConstantValue.getStaffProductPicking, with the query built from Preferences values. onAttach
 * creates the Preferences that every load reads. Becoming visible and pulling to refresh reset the
 * page to 1, while load-more requests whatever page the field holds. A successful response clears
 * the rows when the page field is 1, appends a non-empty page and then advances the field, and
 * onFinished stops the indicators and redraws. The adapter shares the records list, so rows are
 * changed only in place.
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

public class GetProductRecordFragment extends BaseFragment implements XListView.IXListViewListener{

    private ImageView emptyImage;
    private XListView listView;
    private ProgressBar progressBar;


    private int pageSize = 10;//一页显示记录的数目
    /**
     * Moves forward only after a successful, non-empty page, so a load-more that fails or returns
     * nothing requests the same page next time.
     */
    private int pageIndex = 1;//请求记录的页码【1,2,3.......】
    /**
     * Shared with the adapter as its backing list; it is only cleared and added to, never
     * reassigned.
     */
    private List<ProductUsedResult.ResultValueEntity> records = new ArrayList<>();
    private ProductGetReturnAdpter adapter;
    private Preferences preferences;
    /**
     * True from onLoadMore until onFinished; it picks the no-more-data toast over the empty view
     * when ResultCode is -1.
     */
    private boolean loadingMore;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must exist before the first loadRecords call, which uses it for the service space,
        // network and user values in the URL.
        preferences = new Preferences(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return buildView(inflater, container);
    }

    @Override
    public void onJustDoIt(boolean isVisbleToUser) {
        super.onJustDoIt(isVisbleToUser);
        // Each time the page becomes visible it restarts at page 1, so rows loaded earlier are
        // replaced on the next successful response.
        if(isVisbleToUser){
            pageIndex = 1;
            loadRecords(pageIndex);
        }
    }

    @Override
    public void onLoadMore() {
        loadingMore = true;
        // The field already names the next page; for example, it is 2 after only page 1 has
        // loaded, because onSuccess advanced it.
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
        // The adapter wraps records directly, so rows added in onSuccess appear after the
        // notifyDataSetChanged call in onFinished.
        adapter = new ProductGetReturnAdpter(getActivity(), records);
        //指定操作类型为：领取
        adapter.setOperateType(1001);
        listView.setAdapter(adapter);
        return rootView;
    }

    /**
     * Only the URL uses the parameter; the clear and the increment in onSuccess read the field,
     * which onRefresh and onJustDoIt set before calling.
     */
    private void loadRecords(final int pageIndex) {
        if(CommonUtil.isNetworkAvailable(getActivity())){
            // The service-space value follows the base constant directly; page size 10 and page 3
            // give a URL ending &pageSize=10&pageIndex=3.
            String url = ConstantValue.getStaffProductPicking + preferences.getStringByKey("ServiceSpaceID") +
                    "&serviceNetworkID=" +preferences.getServiceNetworkId()+
                    "&serviceNetworkType="+getPreferences().getServiceNetworkType() +
                    "&userId=" + preferences.getUserId() +
                    "&pageSize=" + pageSize + "&pageIndex=" + pageIndex;
            LogUtils.log("TAG", "获取领料记录url" + url);
            HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
                @Override
                public void onFinished() {
                    super.onFinished();
                    // Stops both indicators, whichever gesture started the request, and shows the
                    // rows changed in onSuccess.
                    listView.stopRefresh();
                    listView.stopLoadMore();
                    listView.setRefreshTime(getResources().getString(R.string.xlistview_refresh_text));
                    progressBar.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    loadingMore = false;
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    LogUtils.log("TAG", "获取领料结果的结果是：" + result);
                    // When the field is 1, old rows are dropped before the result code is read, so
                    // a failed first page leaves an empty list.
                    if (GetProductRecordFragment.this.pageIndex == 1) {
                        records.clear();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A zero code with a null or empty list leaves the page number and the
                        // view visibility unchanged.
                        if (jsonObject.getInt("ResultCode") ==0) {
                            List<ProductUsedResult.ResultValueEntity> gongdans = new Gson().fromJson(result, ProductUsedResult.class).getResultValue();
                            if (gongdans != null && gongdans.size() > 0) {
                                GetProductRecordFragment.this.pageIndex++;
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
        }else {
            // No request is sent on this path, so nothing advances the page; the empty image
            // replaces the list.
            Toast.makeText(getActivity(), R.string.check_network, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }



}
