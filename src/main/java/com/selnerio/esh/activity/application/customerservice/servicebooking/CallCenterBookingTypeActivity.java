/*
 * Lets the user pick a booking type and returns it to the calling screen. loadTypes requests the
 * types with a URL built from stored preferences and refills the types list, which the adapter
 * shows and the item listener reads. A click sends the chosen entry back under "data" with
 * RESULT_OK and finishes. The activity registers itself as the XListView listener, but
 * pull-to-refresh and load-more are both disabled and their callbacks are empty.
 */
package com.selnerio.esh.activity.application.customerservice.servicebooking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customerservice.servicebooking.CallCenterBookingChooseTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingType;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

/**
 * 功能： 呼叫中心-预约服务-选择预约类型
 */

public class CallCenterBookingTypeActivity extends BaseAnnotationActivity implements XListView.IXListViewListener {

    XListView list_view;
    TitleLayout tl;

    /**
     * The same list object is cleared and refilled on each response, so the adapter and the click
     * listener always see the same contents.
     */
    private List<CallCenterBookingType.ResultValueBean> types = new ArrayList<>();

    private CallCenterBookingChooseTypeAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_booking_type;
    }

    @Override
    public void initData() {
        loadTypes();
    }

    @Override
    public void addListneer() {

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The clicked position is one ahead of the types index, so position 1 maps to
                // types.get(0); the cast needs ResultValueBean to be Serializable, otherwise it
                // throws ClassCastException.
                intent.putExtra("data", (Serializable) types.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void initView() {
        list_view.setXListViewListener(this);
        // Both pull actions are off; all the types come in a single request.
        list_view.setPullRefreshEnable(false);
        list_view.setPullLoadEnable(false);

        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        typeAdapter = new CallCenterBookingChooseTypeAdapter(this);
        list_view.setAdapter(typeAdapter);
    }

    private void loadTypes() {
        String langv_url = ConstantValue.getCustomerSubscribeCategorys + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.request(langv_url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error the empty view is shown and load-more stays disabled.
                showEmptyView();
                list_view.setPullLoadEnable(false);
            }

            @Override
            public void onFinished() {
                super.onFinished();

                hideLoadingDialog();
                // Resets the list's refresh and load-more states and hides the loading dialog
                // after every request.
                list_view.stopRefresh();
                list_view.stopLoadMore();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The list is cleared before parsing, so the adapter never holds entries from an
                // earlier response.
                types.clear();
                Gson gson = new Gson();
                CallCenterBookingType callCenterBookingType = gson.fromJson(result, CallCenterBookingType.class);


                // ResultCode -1 only shows a toast; the result value, when present, is still added
                // to the list after it.
                if (callCenterBookingType.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }

                if (callCenterBookingType.getResultValue() != null) {
                    types.addAll(callCenterBookingType.getResultValue());
                }

                // An empty list shows the empty view; the adapter receives the list in both cases.
                if (types == null || types.size() == 0) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
                typeAdapter.setData(types);
            }
        });
    }

    /**
     * Left empty because initView disables pull-to-refresh and load-more.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
