/*
 * Lists the work order service categories for the user's service space and opens order creation
 * for the chosen one. initView attaches the adapter and initData requests the list. The response
 * replaces orderTypes and feeds the adapter the same list, so click positions line up with what is
 * shown. A click opens CreateOrderActivity only when the entry's isException is true; otherwise a
 * toast is shown.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.adapter.common.CreateOrderTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.common.WordOrderType;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

public class CreateOrderTypeActivity extends BaseAnnotationActivity {
    ListView list_view;
    TitleLayout tl;
    private CreateOrderTypeAdapter adapter;
    /**
     * Replaced by the server list on success; the click listener reads it by position.
     */
    private List<KeyValueBean> orderTypes = new ArrayList<>();

    @Override
    public void addListneer() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen entry's key and value travel to CreateOrderActivity as
                // "ServicePattern" and "ServiceCategoryName".
                if (orderTypes.get(position).isException()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CreateOrderActivity.class);
                    intent.putExtra("ServicePattern", orderTypes.get(position).getKey());
                    intent.putExtra("ServiceCategoryName",orderTypes.get(position).getValue());
                    startActivity(intent);
                } else {
                    // Entries with isException false only get a short toast whose text comes from
                    // a string resource.
                    Toast.makeText(mContext, R.string.create_order_tip, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void initData() {
        loadOrderTypes();
    }

    @Override
    public void initView() {
        // The title bar on this screen shows no close button.
        tl.setCloseVisible(false);
        adapter = new CreateOrderTypeAdapter(this);
        list_view.setAdapter(adapter);
    }

    /**
     * Builds the GET query from the service space id, user id, service network id and network type
     * in Preferences.
     */
    private void loadOrderTypes() {
        HttpRequestUtils.get(ConstantValue.getServiceCategorysByWorkOrder
                        + getPreferences().getServiceSpaceId()
                        + "&userId=" + getPreferences().getUserId()
                        + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (result != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int ResultCode = jsonObject.getInt("ResultCode");
                                // A non-zero code and an empty list both show the empty view. A
                                // JSON error only logs the stack trace and leaves the screen
                                // unchanged.
                                if (ResultCode == 0) {
                                    Gson gson = new Gson();
                                    WordOrderType wordOrderType = gson.fromJson(result, WordOrderType.class);
                                    orderTypes = wordOrderType.getResultValue();
                                    // The adapter receives the same list object the click handler
                                    // indexes into.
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
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_order_type;
    }
}
