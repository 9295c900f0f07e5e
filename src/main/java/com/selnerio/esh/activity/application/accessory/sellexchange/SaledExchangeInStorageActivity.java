/*
 * Shows the accessory lines of a sold-exchange order read-only, lets the user pick a target
 * warehouse and add a remark, and posts the order back to the in-storage endpoint. initData reads
 * the "id" extra, and loadDetail fetches the order; when ResultCode is 0, bindData fills the
 * shared details and warehouses lists used by the adapter and the chooser. Clicking the warehouse
 * view sends warehouses to the chooser activity, and onActivityResult swaps in the returned list
 * and records the checked entry. The submit button requires a warehouse label, then writes
 * warehouseId, the remark and the user id into resultValue and posts it.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.accessorysell.AccessorSellOutStorageChooseStorageActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessorysell.AccessorySellOutStorageAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellOutStorageBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SaledExchangeInStorageActivity extends BaseAnnotationActivity {
    TextView tv_warehouse;
    EditText edit_remark;
    ExpendListView list_accessory;
    TitleLayout tl;
    Button btn;
    private String orderId;
    private AccessorySellOutStorageBean.ResultValueBean resultValue;
    /**
     * This is the same list instance given to the adapter in initView, so bindData must change it
     * in place rather than reassign it.
     */
    private ArrayList<AccessorySellOutStorageBean.ResultValueBean.DetailsBean> details = new ArrayList<>();
    private AccessorySellOutStorageAdapter adapter;
    private int productType;
    private String warehouseId;
    /**
     * Matched in onActivityResult, where the parameter of the same name hides it, hence
     * this.requestCode there.
     */
    private final int requestCode = 1001;
    /**
     * Filled by bindData, sent to the chooser, and replaced by the list the chooser returns.
     */
    private List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean> warehouses = new ArrayList<>();


    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        hideLoadingDialog();
        adapter = new AccessorySellOutStorageAdapter(mContext, details);
        // The adapter is set to read-only in-storage mode: no editing, selecting or deleting of
        // lines.
        adapter.setEditable(false);
        adapter.setSelectable(false);
        adapter.setInStorage(true);
        adapter.setDeletable(false);
        list_accessory.setAdapter(adapter);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        loadDetail();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_return_manual_in_storage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // Replacing the field means the next chooser launch receives the user's last
                // selection.
                warehouses = (List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean>) data.getSerializableExtra("Data");
                // Each checked entry overwrites warehouseId and the label, so the last checked one
                // wins.
                for (int i = 0; i < warehouses.size(); i++) {
                    if (warehouses.get(i).isChecked()) {
                        productType = warehouses.get(i).getProductType();
                        warehouseId = warehouses.get(i).getID();
                        // A product type of 0 is treated as 1.
                        if (productType == 0) {
                            productType = 1;
                        }
                        // Type 1 gets a good-item suffix and type 2 a scrap suffix; any other type
                        // leaves the label unchanged.
                        if (warehouses.get(i).getType() == 1) {
                            tv_warehouse.setText(warehouses.get(i).getName() + "（良品）");
                        } else if (warehouses.get(i).getType() == 2) {
                            tv_warehouse.setText(warehouses.get(i).getName() + "（废品）");
                        }
                    }
                }
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Only onActivityResult sets this label, so an empty label means no warehouse has
                // been chosen yet.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.select_accessory_warehouse_hint);
                    return;
                }
                submit();
                break;
            // warehouse chooser
            case R.id.rl_warehouse:
                // The current list goes out under "wareHouseFlag" and comes back under "Data" in
                // onActivityResult.
                Intent intent = new Intent(this, AccessorSellOutStorageChooseStorageActivity.class);
                intent.putExtra("wareHouseFlag", (Serializable) warehouses);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    private void loadDetail() {
        // orderId is appended directly to the constant, followed by the user, service space and
        // network ids from preferences.
        String url = ConstantValue.getSaledEnter + orderId + "&userId=" + getPreferences().getUserId() + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId() + "&serviceNetworkID=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AccessorySellOutStorageBean bean = new Gson().fromJson(result, AccessorySellOutStorageBean.class);
                // Only ResultCode 0 binds data; otherwise the server's error message is shown and
                // resultValue stays as it was.
                if (bean.getResultCode() == 0) {
                    resultValue = bean.getResultValue();
                    bindData();
                } else {
                    showToast(bean.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is hidden here whether the request succeeded or failed.
                hideLoadingDialog();
            }
        });

    }

    private void bindData() {
        details.clear();
        // Uses the order's detail lines with detail type 1 when there are any; otherwise it uses
        // productDetails with type 2. For example, 0 details and 3 productDetails shows three rows
        // in type 2.
        if (resultValue.getDetails().size() != 0) {
            details.addAll(resultValue.getDetails());
            adapter.setMode(1);
            adapter.notifyDataSetChanged();
        } else {
            details.addAll(resultValue.getProductDetails());
            adapter.setMode(2);
            adapter.notifyDataSetChanged();
        }
        warehouses.clear();
        warehouses.addAll(resultValue.getWarehouses());
        // Marks the first warehouse as checked so the chooser opens with it preselected; the label
        // stays empty until a result comes back.
        for (int i = 0; i < warehouses.size(); i++) {
            warehouses.get(0).setChecked(true);
        }
    }

    private void submit() {
        // Blocks repeat taps until onFinished turns the button back on.
        btn.setClickable(false);
        showLoadingDialog();
        // The loaded order object itself is the request body, so submit depends on loadDetail
        // having set resultValue.
        resultValue.setWarehouseId(warehouseId);
        resultValue.setRemark(edit_remark.getText().toString());
        resultValue.setUserID(getPreferences().getUserId());
        HttpRequestUtils.post(ConstantValue.saledAccessoryEnter, resultValue, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // The response is read as raw JSON, and on success the activity closes.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; the button and dialog are still reset in
                    // onFinished.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }
}
