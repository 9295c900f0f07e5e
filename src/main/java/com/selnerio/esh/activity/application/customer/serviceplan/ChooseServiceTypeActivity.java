/*
 * Shows a list of service types fetched from the server and hands the one the user taps back to
 * the calling activity. initView sets up the title bar, turns off both pull gestures and attaches
 * the adapter, and initData starts loadServiceTypes. That method builds a query URL from stored
 * preferences, and its success callback refills serviceTypes and passes it to the adapter. The
 * item click listener reads from the same serviceTypes list, so that list must stay in step with
 * the rows the adapter shows.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customer.serviceplan.ChooseServiceTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.ServiceTypeBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseServiceTypeActivity extends BaseAnnotationActivity {
    @BindView(R.id.list_view)
    XListView list_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    private ChooseServiceTypeAdapter adapter;
    /**
     * The list that backs the rows. The success callback clears and refills it, the adapter is
     * given this same reference, and the click listener indexes into it.
     */
    private List<ServiceTypeBean.ResultValueBean> serviceTypes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_service_type;
    }

    @Override
    public void addListneer() {
        //服务计划列表item点击事件
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The code treats position 0 as a row before the data, so tapping the first data
                // row gives position 1, which maps to index 0. The chosen bean is put in the
                // result under "data" as a Serializable.
                intent.putExtra("data", (Serializable) serviceTypes.get(position - 1));
                // The caller gets RESULT_OK with the chosen item, and finish closes this screen so
                // the caller receives it.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        loadServiceTypes();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing from the title bar opens MainActivity instead of returning a result.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        // Both pull gestures are turned off because the whole list comes from one request with no
        // paging.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);
        adapter = new ChooseServiceTypeAdapter(this);
        list_view.setAdapter(adapter);
    }

    /**
     * 加载服务计划
     */
    private void loadServiceTypes() {
        // The service space id is appended directly to SERVICE_TYPES_URL, followed by the network
        // id and network type as extra query parameters. All values come from stored preferences
        // and are joined without encoding.
        String loadOrderDetails = ConstantValue.getServiceCategorys + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.request(loadOrderDetails, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                // On failure the empty view is shown and the list keeps whatever it held before.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after either outcome, so the loading dialog and the list's
                // refresh and load-more indicators are always stopped here.
                hideLoadingDialog();
                list_view.stopLoadMore();
                list_view.stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Clearing first makes each successful response replace the list instead of
                // appending to it.
                serviceTypes.clear();
                ServiceTypeBean serviceTypeBean = new Gson().fromJson(result, ServiceTypeBean.class);
                // A result code of -1 only shows an error toast, and the result value is still
                // added below.
                if (serviceTypeBean.getResultCode() == -1) {
                    showToast(R.string.something_error);
                }
                serviceTypes.addAll(serviceTypeBean.getResultValue());

                // An empty result shows the empty view, and any rows hide it.
                if (serviceTypes == null || serviceTypes.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }

                adapter.setData(serviceTypes);
            }
        });
    }
}
