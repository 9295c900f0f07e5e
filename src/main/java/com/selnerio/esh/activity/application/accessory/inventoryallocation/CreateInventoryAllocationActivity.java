/*
 * Builds and submits a stock transfer order that moves accessories or products from one warehouse
 * to another. The user first picks an out warehouse. Its product type sets orderType, and picking
 * a different warehouse wipes the chosen items. The user then picks an in warehouse and adds
 * items, either through a multi-select picker started for a result or through continuous QR
 * scanning, whose codes arrive as a MessageEvent and are looked up over HTTP. accessoryList and
 * productList are shared by the pickers, the scan lookups and the two adapters, and each path
 * clears the other list so the order holds only one kind of item. On submit, the two warehouse
 * labels and the list for the current orderType are checked, then buildStockOrder turns this state
 * into a StockOrder that is posted as JSON.
 */
package com.selnerio.esh.activity.application.accessory.inventoryallocation;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseAccessoryProductMultiActivity;
import com.selnerio.esh.activity.common.ChooseProductMultiActivity;
import com.selnerio.esh.activity.common.QrContinuityActivity;
import com.selnerio.esh.activity.common.WarehousesActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.AccessoryOperationAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.ProductOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.domain.common.StockOrder;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 库存调拨
 */
public class CreateInventoryAllocationActivity extends BaseAnnotationActivity
{


    /**
     * Out-warehouse label. Submit checks that this text is non-empty, not that outWarehouse is
     * set.
     */
    TextView tv_warehouse;
    /**
     * In-warehouse label. It is emptied on every out-warehouse pick, so the target has to be
     * chosen again after each one.
     */
    TextView tv_in_warehouse;

    TextView tv;
    RelativeLayout rl;

    EditText edit_remark;
    ExpendListView list_accessory;
    ExpendListView list_product;
    TitleLayout tl;
    Button btn;


    /**
     * 配件适配器
     */
    private AccessoryOperationAdapter accessoryAdapter;
    /**
     * 配件集合
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessoryList = new ArrayList<>();

    /**
     * 产品操作适配器
     */
    private ProductOperationAdapter productAdapter;
    /**
     * 产品集合
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> productList = new ArrayList<>();


    /**
     * Set when a scanned accessory's ID is already in accessoryList. It is reset to false at the
     * end of every successful lookup so the next scan starts clean.
     */
    private boolean accessoryAdded;
    /**
     * Same role as accessoryAdded, but for product scans against productList.
     */
    private boolean productAdded;
    private RxPermissions rxPermissions;


    /**
     * Chosen target warehouse, reset to null on every out-warehouse pick. buildStockOrder reads
     * its ID and name, and it is reached only after the in-warehouse label has passed the
     * non-empty check.
     */
    private Warehouses targetWarehouse;
    /**
     * Chosen source warehouse. Its ID scopes the item pickers and the product stock lookup, and
     * its product type decides orderType.
     */
    private Warehouses outWarehouse;
    /**
     * Request codes let onActivityResult tell which picker returned, so all four must stay
     * distinct from each other.
     */
    private final int warehouseRequestCode = 0x3e9;
    private final int targetWarehouseRequestCode = 0x3f3;

    private final int productRequestCode = 0x1003;
    private final int accessoryRequestCode = 0x3ea;
    /**
     * 1 selects accessories and 2 selects products in refreshTypeLabel, the pickers, scan routing,
     * validation and buildStockOrder. It stays 0 only until an out warehouse is picked.
     */
    private int orderType;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_create_inventory_allocation;
    }

    @Override
    public void initData()
    {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView()
    {
        rxPermissions = new RxPermissions(this);


        // The close listener starts MainActivity with the extra fragment_type set to 3.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener()
        {
            @Override
            public void onClose()
            {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        hideLoadingDialog();

        // Both adapters are given the list fields. Later code changes those lists in place and
        // then calls notifyDataSetChanged. Rows are set to show no price or stock and to be
        // editable but not deletable.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessoryList);

        accessoryAdapter.setShowPrice(false);
        accessoryAdapter.setShowStock(false);
        accessoryAdapter.setEditable(true);
        accessoryAdapter.setDeletable(false);
        list_accessory.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationAdapter(mContext, productList);

        productAdapter.setShowPrice(false);
        productAdapter.setShowStock(false);
        productAdapter.setEditable(true);
        productAdapter.setDeletable(false);
        list_product.setAdapter(productAdapter);


    }

    @Override
    public void addListneer()
    {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                // The previous ID is kept so the item lists are wiped only when a different
                // warehouse is chosen. Re-picking the same warehouse keeps the chosen items.
                String oldID = null;
                if (null != outWarehouse)
                {
                    oldID = outWarehouse.getID();
                }
                outWarehouse = data.getParcelableExtra("Data");
                // On the first pick oldID is null, so the equals check is false and the (still
                // empty) lists are cleared. Re-picking warehouse W1 while W1 is set skips the
                // clearing.
                if (null != outWarehouse && outWarehouse.getID().equals(oldID) != true)
                {
                    accessoryList.clear();
                    accessoryAdapter.notifyDataSetChanged();
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                }
                // The target is reset even when the same out warehouse is picked again.
                tv_in_warehouse.setText("");
                targetWarehouse = null;

                // A product type of 0 falls back to 1, so the screen opens in accessory mode. For
                // example, type 2 gives orderType 2, and refreshTypeLabel then shows the product
                // prompt.
                orderType = outWarehouse.getProductType();
                if (orderType == 0)
                {
                    orderType = 1;
                }

                //仓库显示
                if (outWarehouse.getType() == 1)
                {
                    tv_warehouse.setText(outWarehouse.getServiceNetworkName() + "-" + outWarehouse.getName() + "（良品）");
                }
                else if (outWarehouse.getType() == 2)
                {
                    tv_warehouse.setText(outWarehouse.getServiceNetworkName() + "-" + outWarehouse.getName() + "（废品）");
                }

                // refreshTypeLabel runs after the 0-to-1 mapping above, so its orderType 0 branch
                // is never reached from this path.
                refreshTypeLabel();
            }
        }

        else if (requestCode == targetWarehouseRequestCode && resultCode == RESULT_OK)
        {
            if (data != null)
            {

                // The target label combines the out warehouse's service network name with the
                // target warehouse's own name and type suffix.
                targetWarehouse = data.getParcelableExtra("Data");

                //仓库显示
                if (targetWarehouse.getType() == 1)
                {
                    tv_in_warehouse.setText(outWarehouse.getServiceNetworkName() + "-" + targetWarehouse.getName() + "（良品）");
                }
                else if (targetWarehouse.getType() == 2)
                {
                    tv_in_warehouse.setText(outWarehouse.getServiceNetworkName() + "-" + targetWarehouse.getName() + "（废品）");
                }


            }
        }
        else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                // A null or empty result keeps the current accessories. Products are cleared
                // either way, keeping the order to accessories only.
                ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> list = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
                if (list != null && list.size() > 0)
                {
                    accessoryList.clear();
                    accessoryList.addAll(list);
                }
                productList.clear();
                accessoryAdapter.notifyDataSetChanged();
                productAdapter.notifyDataSetChanged();
            }
        }
        else if (requestCode == productRequestCode && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> list = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
                // Any non-null returned list replaces productList, including an empty one, so
                // deselecting everything in the picker empties the list. Accessories are always
                // cleared.
                if (list != null && list.size() >= 0)
                {
                    productList.clear();
                    productList.addAll(list);
                }
                productAdapter.notifyDataSetChanged();
                accessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    /**
     * Runs on the main thread. The scanner is started with startActivity rather than for a result,
     * so its codes come back here. The message text must equal "QR_CONTINIUITY" exactly, spelling
     * included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent)
    {

        //接收二维码连续扫描的返回数据
        if (messageEvent.getMessage().equals("QR_CONTINIUITY"))
        {
            // Each scanned code is looked up as an accessory when orderType is 1, and as a product
            // for any other value.
            if (orderType == 1)
            {
                loadAccessory(messageEvent.getData());
            }
            else
            {
                loadProduct(messageEvent.getData());
            }

        }
    }

    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Checks run in order and stop at the first failure: the out label, then the in label,
            // then the list matching orderType. For example, orderType 2 with an empty productList
            // shows "please choose product" and posts nothing.
            case R.id.btn://点击上传

                if (TextUtils.isEmpty(tv_warehouse.getText()))
                {
                    showToast("请选择调出仓库");
                    return;
                }
                if (TextUtils.isEmpty(tv_in_warehouse.getText()))
                {
                    showToast("请选择调入仓库");
                    return;
                }
                if (orderType == 1 && accessoryList.size() == 0)
                {
                    showToast("请选择配件");
                    return;
                }
                if (orderType == 2 && productList.size() == 0)
                {
                    showToast("请选择产品");
                    return;
                }
                submitOrder();
                break;
            case R.id.rl_warehouse://点击仓库
                // The current out warehouse, null on the first pick, is sent under wareHouseFlag.
                // The result returns with warehouseRequestCode.
                Intent intent_warehouse = new Intent(this, WarehousesActivity.class);
                intent_warehouse.putExtra("wareHouseFlag", outWarehouse);
                intent_warehouse.putExtra("warehouseTypeFalg", 0);
                startActivityForResult(intent_warehouse, warehouseRequestCode);
                break;
            case R.id.rl_in_warehouse://点击调入仓库

                // The target picker gets the current target under wareHouseFlag and the out
                // warehouse under "from". Its result returns with targetWarehouseRequestCode.
                Intent intent_in_warehouse = new Intent(this, WarehousesLocalActivity.class);
                intent_in_warehouse.putExtra("wareHouseFlag", targetWarehouse);
                intent_in_warehouse.putExtra("warehouseTypeFalg", 0);
                intent_in_warehouse.putExtra("from", outWarehouse);
                startActivityForResult(intent_in_warehouse, targetWarehouseRequestCode);
                break;
            case R.id.layout_choose://配件点击选择配件或者
            {

                //产品
                if (outWarehouse == null)
                {
                    showToast("请选择调出仓库");
                    return;
                }

                if (outWarehouse != null && orderType == 1)
                {
                    // The picker receives the items chosen so far and the out warehouse ID. Its
                    // result replaces the whole list in onActivityResult.
                    Intent intent = new Intent(this, ChooseAccessoryProductMultiActivity.class);
                    intent.putExtra("checkedAccessoryFlag", accessoryList);
                    intent.putExtra("warehouseId", outWarehouse.getID());
                    startActivityForResult(intent, accessoryRequestCode);
                }
                else if (outWarehouse != null && orderType == 2)
                {
                    Intent intent = new Intent(this, ChooseProductMultiActivity.class);
                    intent.putExtra("checkedAccessoryFlag", productList);
                    intent.putExtra("warehouseId", outWarehouse.getID());
                    startActivityForResult(intent, productRequestCode);
                }
            }
            break;
            case R.id.layout_scan:
            {

                // Scanning also needs an out warehouse first, because loadProduct puts its ID into
                // the request URL.
                if (outWarehouse == null)
                {
                    showToast("请选择调出仓库");
                    return;
                }
                if (rxPermissions != null)
                {

                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) permission -> {
                        if (!permission.granted)
                        {
                            Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            if (permission.name.equals(Manifest.permission.CAMERA))
                            {


                                // Both orderType branches start the same QrContinuityActivity
                                // without asking for a result. Routing by type happens later, in
                                // onMessageEvent.
                                if (outWarehouse != null && orderType == 1)
                                {
                                    Intent intent = new Intent(this, QrContinuityActivity.class);
                                    startActivity(intent);
                                }
                                else if (outWarehouse != null && orderType == 2)
                                {
                                    Intent intent = new Intent(this, QrContinuityActivity.class);
                                    startActivity(intent);
                                }

                            }
                        }


                    });


                }
            }
            break;
        }


    }


    private void loadAccessory(String qr)
    {

        // The organisation ID is appended directly after the constant, and the scanned code
        // follows as searchKey.
        String request_url = ConstantValue.searchStockAccessoryList + getPreferences().getServiceSpaceId() + "&searchKey=" + qr;
        showLoadingDialog();
        HttpRequestUtils.get(request_url, new HttpCommonCallBackListener()
        {
            @Override
            public void onFinished()
            {
                super.onFinished();
                // The loading dialog is hidden in onFinished, so it closes after both success and
                // error.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);

                OrganizeInventoryBean categoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                if (categoryBean.getResultCode() == 0)
                {
                    // Only the first returned stock entry is used. A non-zero ResultCode shows "no
                    // related accessory" and changes no list.
                    List<OrganizeInventoryBean.ResultValueBean.Bean> bean = categoryBean.getResultValue().getAccessoryStock();
                    if (!bean.isEmpty())
                    {

                        // This is a linear check on accessory IDs. For example, if accessoryList
                        // holds IDs A and B and the scan returns B, the "already added" toast
                        // appears and nothing is appended.
                        for (int i = 0; i < accessoryList.size(); i++)
                        {
                            String accessoryId = accessoryList.get(i).getAccessory().getID();
                            if (accessoryId.equals(bean.get(0).getAccessory().getID()))
                            {
                                showToast("该配件已添加");
                                accessoryAdded = true;
                                break;
                            }
                        }

                        if (!accessoryAdded)
                        {
                            showToast("添加成功");
                            accessoryList.add(bean.get(0));
                        }
                    }


                    // Products are cleared after every successful accessory lookup, even when the
                    // response held no entries. The flag is then reset for the next scan.
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    accessoryAdded = false;
                }
                else
                {
                    showToast("暂无相关配件");

                }

            }
        });
    }


    private void loadProduct(String qr)
    {
        showLoadingDialog();
        // The request is scoped to the user's organisation, service network and the out warehouse.
        // It asks for page 1 of size 20, but only the first entry is used.
        String request_url =
                ConstantValue.searchStockProductList +
                        getPreferences().getServiceSpaceId() +
                        "&serviceNetworkID=" + getPreferences().getServiceNetworkId() +
                        "&userId=" + getPreferences().getUserId() +
                        "&serviceNetworkType=" + getPreferences().getServiceNetworkType() +
                        "&warehouseid=" + outWarehouse.getID() +
                        "&searchkey=" + qr +
                        "&pageIndex=" + 1 + "&pageSize=" + 20;
        HttpRequestUtils.get(request_url, new HttpCommonCallBackListener()
        {
            @Override
            public void onFinished()
            {
                super.onFinished();
                hideLoadingDialog();

            }

            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                OrganizeInventoryBean categoryBean = new Gson().fromJson(result, OrganizeInventoryBean.class);
                if (categoryBean.getResultCode() == 0)
                {
                    // The same flow as loadAccessory, but it reads the product stock list and
                    // compares product IDs instead of accessory IDs.
                    List<OrganizeInventoryBean.ResultValueBean.Bean> bean = categoryBean.getResultValue().getProductStock();

                    if (!bean.isEmpty())
                    {
                        for (int i = 0; i < productList.size(); i++)
                        {
                            String productId = productList.get(i).getProduct().getID();
                            if (productId.equals(bean.get(0).getProduct().getID()))
                            {
                                showToast("该产品已添加");
                                productAdded = true;
                                break;
                            }
                        }
                        if (!productAdded)
                        {
                            showToast("添加成功");
                            productList.add(bean.get(0));
                        }

                    }
                    // Accessories are cleared after every successful product lookup, keeping the
                    // order to products only.
                    accessoryList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    productAdded = false;
                }
                else
                {
                    showToast("暂无相关产品");

                }

            }
        });
    }

    /**
     * 刷新标签
     */
    private void refreshTypeLabel()
    {
        if (orderType == 0)
        {
            rl.setVisibility(View.GONE);
        }
        else if (orderType == 1)
        {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择配件");
        }
        else if (orderType == 2)
        {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择产品");
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder()
    {
        // Clicks stay disabled until onFinished turns them back on, which blocks repeat taps from
        // posting the same order twice while the request is running.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createStockOrder;
        StockOrder stockOrder = buildStockOrder();
        String jsonStr = new Gson().toJson(stockOrder);

        HttpRequestUtils.postJson(url, jsonStr, new HttpCommonCallBackListener()
        {

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                super.onError(ex, isOnCallback);


            }

            @Override
            public void onFinished()
            {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result)
            {
                super.onSuccess(result);
                try
                {
                    JSONObject object = new JSONObject(result);
                    int resultCode = object.getInt("ResultCode");
                    // ResultCode 0 shows success and closes the screen. Any other code shows the
                    // server's ErrorMsg. A response that cannot be parsed is only logged, and the
                    // screen stays open.
                    if (resultCode == 0)
                    {
                        showToast("创建成功");
                        finish();
                        return;
                    }
                    showToast(object.getString("ErrorMsg"));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    @NonNull
    private StockOrder buildStockOrder()
    {
        StockOrder stockOrder = new StockOrder();
        // The service space and network IDs are read by string key from preferences, while the
        // operator ID and name use dedicated getters.
        stockOrder.setServiceSpaceID(getPreferences().getStringByKey("ServiceSpaceID"));
        stockOrder.setServiceNetworkID(getPreferences().getStringByKey("ServiceNetworkID"));
        if (outWarehouse != null)
        {
            stockOrder.setWarehouseID(outWarehouse.getID());
            stockOrder.setWarehouseName(outWarehouse.getName());
        }

        // Reaching here requires a non-empty in-warehouse label. That label is set only after a
        // target pick and emptied whenever targetWarehouse is reset.
        stockOrder.setTargetWarehouseID(targetWarehouse.getID());
        stockOrder.setTargetWarehouseName(targetWarehouse.getName());
        // Every order built here gets type 3.
        stockOrder.setType(3);
        stockOrder.setOperatorID(getPreferences().getUserId());
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(edit_remark.getText().toString());
        List<StockOrder.DetailsEntity> detailsEntityList = new ArrayList<>();
        // Only the list matching orderType becomes detail lines. For example, orderType 1 with two
        // accessories of counts 3 and 5 gives Details two entries with AccessoryCount 3 and 5.
        if (orderType == 1)
        {
            for (OrganizeInventoryBean.ResultValueBean.Bean accessoryInfo : accessoryList)
            {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(accessoryInfo.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessory = new StockOrder.DetailsEntity.AccessoryEntity();
                accessory.setID(accessoryInfo.getAccessory().getID());
                accessory.setCode(accessoryInfo.getAccessory().getCode());
                accessory.setName(accessoryInfo.getAccessory().getName());
                detailsEntity.setAccessory(accessory);
                detailsEntityList.add(detailsEntity);
            }
        }

        if (orderType == 2)
        {
            for (OrganizeInventoryBean.ResultValueBean.Bean productInfo : productList)
            {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                // Product lines reuse AccessoryEntity and the AccessoryCount field, but attach the
                // entity through setAccessoryProduct instead of setAccessory.
                detailsEntity.setAccessoryCount(productInfo.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryProduct = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryProduct.setID(productInfo.getProduct().getID());
                accessoryProduct.setCode(productInfo.getProduct().getCode());
                accessoryProduct.setName(productInfo.getProduct().getName());
                detailsEntity.setAccessoryProduct(accessoryProduct);
                detailsEntityList.add(detailsEntity);
            }
        }


        stockOrder.setDetails(detailsEntityList);
        return stockOrder;
    }
}
