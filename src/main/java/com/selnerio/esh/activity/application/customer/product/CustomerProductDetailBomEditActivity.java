/*
 * Lets the user edit the accessory list of one customer product. initData reads the product id
 * from the launching intent and fetches that product's accessories into accessoryList, which the
 * adapter built in initView shows with editable counts and deletable rows. The add button opens
 * ChooseAccessoryActivity with the current list, and a non-empty selection returned from it
 * replaces the list. btn posts the service space id, product id and whole list, and the screen
 * finishes when the server answers ResultCode 0. The load callback uses adapter, so initView must
 * have run before that response arrives.
 */
package com.selnerio.esh.activity.application.customer.product;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseAccessoryActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customer.product.CustomerProductDetailBomEditAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.product.CustomerProductBomBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CommonCallback;

public class CustomerProductDetailBomEditActivity extends BaseAnnotationActivity {

    // 客户产品id
    private String customerProductId;
    ExpendListView list_view;
    TitleLayout tl;
    private CustomerProductDetailBomEditAdapter adapter;
    /**
     * One list feeds the adapter, the picker intent and the save request; every change to it here
     * is made in place and followed by notifyDataSetChanged.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();

    /**
     * Compared in onActivityResult so only the picker's result is applied to the list.
     */
    private final int requestCode = 1002;
    Button btn;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_product_detail_bom_edit;
    }

    @Override
    public void initData() {
        customerProductId = getIntent().getStringExtra("id");
        loadAccessoryList();
    }

    @Override
    public void initView() {
        // Closing goes to MainActivity instead of finishing this screen, so the product detail
        // screens are left behind.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        // Configures the adapter for this edit screen: no check boxes or prices, editable counts
        // and deletable rows.
        adapter = new CustomerProductDetailBomEditAdapter(this, accessoryList);
        adapter.setCheckable(false);
        adapter.setShowPrice(false);
        adapter.setCountEditable(true);
        adapter.setDeletable(true);
        list_view.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or any other request code, leaves the list unchanged.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<AccessoryItemDetail> accessoryItemDetails = data.getParcelableArrayListExtra("Data");
                // The list is cleared only when the picker returns at least one item, so a
                // non-empty selection replaces the list entirely.
                if (accessoryItemDetails != null && accessoryItemDetails.size() > 0) {
                    accessoryList.clear();
                }
                accessoryList.addAll(accessoryItemDetails);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_accessory:
                Intent intent = new Intent(this, ChooseAccessoryActivity.class);
                // The current list goes to the picker under "checkedAccessoryFlag", so the picker
                // receives the items already on the product.
                intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn:
                Map<Object, Object> params = new HashMap<>();
                params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
                params.put("CustomerProductID", customerProductId);
                // The whole edited list is sent as one value, including count changes and
                // deletions made in the adapter.
                params.put("AccessoryList", accessoryList);
                // btn stays unclickable until onFinished, so a second tap cannot send a duplicate
                // request while one is pending.
                btn.setClickable(false);
                showLoadingDialog();
                HttpRequestUtils.post(ConstantValue.editCustomerProductBoms, (Object) params, (CommonCallback) new HttpCommonCallBackListener(){
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject object = new JSONObject(result);
                            // Only ResultCode 0 closes the screen; any other code shows a failure
                            // toast and keeps the user's edits on screen for another try.
                            if (object.getInt("ResultCode") == 0) {
                                showToast("操作成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast("操作失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
        }
    }

    private void loadAccessoryList() {
        // pageSize 99999 with pageIndex 1 asks for all accessories in a single page, so no paging
        // is done.
        HttpRequestUtils.get(ConstantValue.getCustomerProductBoms + "?customerProductId=" + customerProductId + "&pageSize=" + 99999 + "&pageIndex=" + 1, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network failure shows the empty view rather than an empty list.
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden whether the request succeeded or failed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        // The reply is parsed twice: once as JSONObject to check ResultCode, then
                        // with Gson into the bean whose ResultValue holds the items.
                        CustomerProductBomBean resultBean = new Gson().fromJson(result, CustomerProductBomBean.class);
                        List<AccessoryItemDetail> accessoryItemDetailList = resultBean.getResultValue();
                        accessoryList.addAll(accessoryItemDetailList);
                        // Copies each item's accessory name, category name, accessory count and
                        // accessory id into its name, type, count and ID fields, going over the
                        // whole accessoryList.
                        for (int i = 0; i < accessoryList.size(); i++) {
                            accessoryList.get(i).setName(accessoryList.get(i).getAccessoryName());
                            accessoryList.get(i).setType(accessoryList.get(i).getCategoryName());
                            accessoryList.get(i).setCount(accessoryList.get(i).getAccessoryCount());
                            accessoryList.get(i).setID(accessoryList.get(i).getAccessoryID());
                        }
                        adapter.notifyDataSetChanged();
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
