/*
 * Shows the order types a hotline email can be turned into, and opens the order-creation screen
 * for the chosen one. initData reads the mail id from the launching intent and fetches the types
 * over HTTP. The success callback swaps the fetched list into both the orderTypes field and the
 * adapter, so a tapped row's index maps onto the same entry in the list-item handler. The activity
 * stays registered on EventBus until onDestroy, so a later screen can close it by posting a back
 * message.
 */
package com.selnerio.esh.activity.application.customerservice.customeremail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.CreateOrderTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.common.WordOrderType;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: CallCenterEmailCreateOrderTypeActivity
 * Function: 接热线电子邮件创建工单的页面
 */
public class CallCenterEmailCreateOrderTypeActivity extends BaseAnnotationActivity {
    /**
     * Assigned by the ViewBinder from the layout before the listener and view setup run.
     */
    ListView list_view;
    TitleLayout tl;
    /**
     * Starts empty, so the list shows no rows and no click can index a missing entry before the
     * first successful load replaces it.
     */
    private List<KeyValueBean> orderTypes = new ArrayList<>();
    private CreateOrderTypeAdapter adapter;
    /**
     * 邮件id
     */
    private String mailId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.abnormal_order_type;
    }

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only entries whose isException() returns true may be used; any other entry shows
                // a toast and opens nothing.
                if (orderTypes.get(i).isException()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CallCenterEmailCreateOrderActivity.class);
                    // The entry's key and display value, the mail id and an edited flag travel to
                    // the creation screen as extras.
                    intent.putExtra("ServicePattern", orderTypes.get(i).getKey());
                    intent.putExtra("ServiceCategoryName", orderTypes.get(i).getValue());
                    intent.putExtra("MailID", mailId);
                    intent.putExtra("isEdited", true);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, R.string.order_type_abnormal, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Replaces the empty default; this is null when the launching intent carried no MailID
        // extra.
        mailId = getIntent().getStringExtra("MailID");
        loadOrderTypes();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing opens MainActivity but does not finish this activity.
                startActivity(new Intent(mContext,MainActivity.class));
            }
        });
        adapter = new CreateOrderTypeAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Any other message is ignored; "BACK_ACTIVITY" closes this screen.
        if (event.getMessage().equals("BACK_ACTIVITY")) {
            finish();
        }
    }

    private void loadOrderTypes() {
        // The query carries the stored token, user id and service-network id and type from the
        // preferences.
        String url = ConstantValue.getServiceCategorysByWorkOrder + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        LogUtils.log("TAG", "工单类型url：" + url);
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A ResultCode other than 0 shows the empty view; a body that is not valid
                        // JSON only prints the stack trace and leaves the view as it was.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            WordOrderType wordOrderType = gson.fromJson(result, WordOrderType.class);
                            orderTypes = wordOrderType.getResultValue();
                            // A successful reply with zero types still clears the adapter and then
                            // shows the empty view.
                            adapter.setData(orderTypes);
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

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after both success and failure, so the loading dialog is hidden whatever
                // the outcome.
                hideLoadingDialog();
            }
        });
    }
}
