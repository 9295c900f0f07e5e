/*
 * Creates a one-line stock order for the signed-in user from a chosen warehouse and a typed count.
 * A tap on the warehouse row loads warehouses of warehouseType and opens
 * MyAccessoryQuickChooseWarehousesActivity, whose result fills warehouse. Submit checks the
 * warehouse and the count, builds a StockOrder with one detail and posts it as JSON. The protected
 * hooks warehouseType, orderType, checkCount and successMessage decide the values the flow uses,
 * and a subclass can override them.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.StockOrder;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.domain.common.WarehousesResult;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Quick requisition (领料) of one accessory from a row of My accessories ("accessoryId"; a
 * "productType" of 2 means a product): pick a warehouse of good parts, enter the count and an
 * optional remark, and a stock order of type 2 with that single detail is created for the user.
 */
public class QuickCreateGetAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult matches before it accepts the chosen warehouse.
     */
    private static final int WAREHOUSE_REQUEST = 1;
    protected TitleLayout tl;
    protected TextView tv_warehouse;
    protected EditText et_count;
    protected EditText et_remark;
    protected String accessoryId;
    /**
     * A value of 2 puts the item into the detail's accessoryProduct field and any other value puts
     * it into accessory; it defaults to 1 when the extra is absent.
     */
    protected int productType;
    /**
     * Null until a warehouse is chosen; submit refuses to send without it.
     */
    protected Warehouses warehouse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_create_accessory;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl = findViewById(R.id.tl);
        tv_warehouse = findViewById(R.id.tv_warehouse);
        et_count = findViewById(R.id.et_count);
        et_remark = findViewById(R.id.et_remark);
        tl.setTitle("领用配件");
    }

    @Override
    public void initData() {
        accessoryId = getIntent().getStringExtra("accessoryId");
        productType = getIntent().getIntExtra("productType", 1);
    }

    @Override
    public void addListneer() {
        tv_warehouse.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_warehouse) {
            loadWarehouses();
        } else if (v.getId() == R.id.btn_submit) {
            submit();
        }
    }

    /**
     * Warehouse type asked for: 1 good parts, 2 scrap.
     */
    protected int warehouseType() {
        return 1;
    }

    /**
     * Stock order type: 2 requisition, 1 return.
     */
    protected int orderType() {
        return 2;
    }

    /**
     * Null when the count may be submitted, else the message to show.
     */
    protected String checkCount(int count) {
        return count > 0 ? null : "请输入数量";
    }

    protected String successMessage() {
        return "创建领料单成功";
    }

    private void loadWarehouses() {
        // The current user's space, network type, user id and network, plus the warehouse type,
        // decide which warehouses come back.
        String url = ConstantValue.getWarehouses + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&type=" + warehouseType();
        showLoadingDialog();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                WarehousesResult warehousesResult = new Gson().fromJson(result, WarehousesResult.class);
                List<Warehouses> list = warehousesResult.getResultValue();
                // A non-zero ResultCode, a null list or an empty list each end with the same toast
                // and no chooser.
                if (warehousesResult.getResultCode() != 0 || list == null || list.isEmpty()) {
                    showToast("暂无可选仓库");
                    return;
                }
                Intent intent = new Intent(mContext, MyAccessoryQuickChooseWarehousesActivity.class);
                intent.putParcelableArrayListExtra("list", new ArrayList<>(list));
                // The current choice is passed to the chooser and is null the first time.
                intent.putExtra("wareHouseFlag", warehouse);
                startActivityForResult(intent, WAREHOUSE_REQUEST);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result changes the warehouse; backing out of the chooser keeps the previous
        // one.
        if (requestCode == WAREHOUSE_REQUEST && resultCode == RESULT_OK) {
            warehouse = data.getParcelableExtra("Data");
            tv_warehouse.setText(warehouse.getName());
        }
    }

    private void submit() {
        if (warehouse == null) {
            showToast("请选择仓库");
            return;
        }
        String countText = et_count.getText().toString().trim();
        // isDigitsOnly is true for an empty string, so emptiness is checked separately. "12" gives
        // 12, while "", "-3" or "1.5" give 0, which the default checkCount rejects.
        int count = TextUtils.isDigitsOnly(countText) && !countText.isEmpty() ? Integer.parseInt(countText) : 0;
        String error = checkCount(count);
        if (error != null) {
            showToast(error);
            return;
        }
        StockOrder order = new StockOrder();
        order.setServiceSpaceID(getPreferences().getServiceSpaceId());
        order.setServiceNetworkID(getPreferences().getServiceNetworkId());
        order.setWarehouseID(warehouse.getID());
        order.setWarehouseName(warehouse.getName());
        // The order's accessory type follows the warehouse type, 1 unless a subclass changes it.
        order.setAccessoryType(warehouseType());
        order.setType(orderType());
        // Recipient and operator are both the signed-in user.
        order.setRecipientID(getPreferences().getUserId());
        order.setRecipientName(getPreferences().getUserName());
        order.setOperatorID(getPreferences().getUserId());
        order.setOperatorName(getPreferences().getUserName());
        order.setRemark(et_remark.getText().toString());
        StockOrder.DetailsEntity detail = new StockOrder.DetailsEntity();
        detail.setAccessoryCount(count);
        StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
        accessory.setID(accessoryId);
        if (productType == 2) {
            detail.setAccessoryProduct(accessory);
        } else {
            detail.setAccessory(accessory);
        }
        // The order carries exactly one detail: the chosen item with the typed count.
        List<StockOrder.DetailsEntity> details = new ArrayList<>();
        details.add(detail);
        order.setDetails(details);
        showLoadingDialog();
        HttpRequestUtils.postJson(ConstantValue.createStockOrder, new Gson().toJson(order), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("ResultCode") == 0) {
                        showToast(successMessage());
                        // Records in preferences that an order was created, then closes the
                        // screen.
                        getPreferences().setBoolean("isCreateApplicationOrder", true);
                        finish();
                    } else {
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }
}
