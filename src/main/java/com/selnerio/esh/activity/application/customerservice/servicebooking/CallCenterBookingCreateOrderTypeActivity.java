/*
 * Lists the service types available for a new booking order and opens the order-creation screen
 * for a chosen type. initData registers on the EventBus, reads "customerSubscribeId" and requests
 * the types with a URL built from stored preferences. The response fills the orderTypes list,
 * which is both handed to the adapter created in initView and read by the item click listener. A
 * "BACK_ACTIVITY" event finishes this screen; the EventBus registration in initData is paired with
 * the unregister in onDestroy.
 */
package com.selnerio.esh.activity.application.customerservice.servicebooking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.CreateOrderTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.common.WordOrderType;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

/**
 * 功能： 呼叫中心预约服务-添加预约单服务类型
 */

public class CallCenterBookingCreateOrderTypeActivity extends BaseAnnotationActivity {

    ListView list_view;
    TitleLayout tl;

    /**
     * Replaced by the server's list on success; the click listener indexes this field, so it must
     * be the same list given to the adapter for positions to match.
     */
    private List<KeyValueBean> orderTypes = new ArrayList<>();

    private CreateOrderTypeAdapter adapter;

    /**
     * Forwarded unchanged to the order screen; becomes null if the intent has no such extra.
     */
    private String customerSubscribeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_type;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        customerSubscribeId = getIntent().getStringExtra("customerSubscribeId");

        loadOrderTypes();
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each entry's key becomes ServicePattern and its value the category name passed
                // on.
                String ServicePattern = orderTypes.get(position).getKey();
                String ServiceCategory = orderTypes.get(position).getValue();

                // Only entries whose isException() is true open the order screen, with isEdited
                // set to true; any other entry only shows a short toast.
                if (orderTypes.get(position).isException()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CallCenterBookingCreateOrderActivity.class);
                    intent.putExtra("ServicePattern", ServicePattern);
                    intent.putExtra("ServiceCategoryName", ServiceCategory);
                    intent.putExtra("customerSubscribeId", customerSubscribeId);
                    intent.putExtra("isEdited", true);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, R.string.create_order_tip, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Close opens MainActivity; this screen is not finished here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });


        adapter = new CreateOrderTypeAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so finish happens on the UI thread; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("BACK_ACTIVITY")) {
            finish();
        }
    }

    private void loadOrderTypes() {
        // Values are concatenated into the query without encoding: the service space id follows
        // BOOKING_ORDER_TYPE_URL directly, then userId, serviceNetworkId and serviceNetworkType.
        String url = ConstantValue.getServiceCategorysByWorkOrder + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();

        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog once the request ends.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // A null result does nothing, and a JSON error is only logged; either way the list
                // keeps its earlier contents.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The ResultCode is read with JSONObject before Gson parses the whole
                        // body; a nonzero code shows the empty view without touching the list.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            WordOrderType wordOrderType = gson.fromJson(result, WordOrderType.class);

                            orderTypes = wordOrderType.getResultValue();

                            adapter.setData(orderTypes);

                            // A successful response with an empty list still reaches the adapter,
                            // then the empty view is shown; one or more entries hide it.
                            if (orderTypes.size() == 0) {
                                showEmptyView();
                            } else {
                                hideEmptyView();
                            }
                        } else {
                            showEmptyView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }
}
