/*
 * Builds a stock-in order for one chosen warehouse. The user picks a warehouse, then an in-storage
 * category, then either accessories or products; the warehouse's product type decides which list
 * is active. Picker screens return their results through onActivityResult. Continuous QR scanning
 * returns codes as EventBus messages, which are looked up over HTTP. Filling one item list always
 * clears the other, so at most one list holds items. On submit the inputs are checked, buildOrder
 * turns the screen state into a StockOrder, and it is posted as JSON; a zero ResultCode closes the
 * screen.
 */
package com.selnerio.esh.activity.application.accessory.accessoryinwarehouse;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseAccessoryActivity;
import com.selnerio.esh.activity.common.ChooseProductMultipleActivity;
import com.selnerio.esh.activity.common.QrContinuityActivity;
import com.selnerio.esh.activity.common.WarehousesActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryOperationAdapter;
import com.selnerio.esh.adapter.common.ProductOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageTypeBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.AccessoryResult;
import com.selnerio.esh.domain.common.StockOrder;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.domain.workorder.ProductSearchBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CreateInStorageActivity extends BaseAnnotationActivity {

    /**
     * Views are assigned by the generated view binder after the layout is bound. They are
     * package-visible because the binder writes them directly, and they become null again after
     * unbind.
     */
    TextView tv_warehouse;
    TextView tv_type;
    TextView tv;
    RelativeLayout rl;
    EditText edit_remark;
    EditText tv_recipient_name;
    ExpendListView list_accessory;
    ExpendListView list_product;
    TitleLayout tl;
    Button btn;

    /**
     * 所选仓库
     */
    private Warehouses warehouse;
    /**
     * Created in initView; the scan branch checks it for null before requesting permissions.
     */
    private RxPermissions rxPermissions;
    /**
     * 选中的配件集合
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    /**
     * Built over accessoryList. Code that changes that list calls notifyDataSetChanged afterwards
     * so the list view shows the change.
     */
    private AccessoryOperationAdapter accessoryAdapter;
    /**
     * 选中的产品集合
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<ProductNewBean.ResultValueBean.Bean>();
    private ProductOperationAdapter productAdapter;

    /**
     * 所选入库类别
     */
    private InStorageTypeBean.ResultValueBean inStorageType;
    /**
     * 1表示配件，2表示产品
     */
    private int productType;
    /**
     * ID of the chosen in-storage category, kept as a string. It is empty until a category is
     * picked and is reset to empty on every warehouse pick. buildOrder parses it with
     * Integer.valueOf, so submit first rejects an empty value.
     */
    private String categoryId;
    /**
     * Request codes tell onActivityResult which picker answered; each value must differ from the
     * other three.
     */
    private final int warehouseRequestCode = 1001;
    private final int typeRequestCode = 4369;
    private final int productRequestCode = 4099;
    private final int accessoryRequestCode = 1002;
    /**
     * Scratch flags used while checking one scan result for a duplicate ID. They are reset to
     * false after each successful lookup so the next scan starts clean.
     */
    private boolean accessoryDuplicate;
    private boolean productDuplicate;

    /**
     * Copied from the chosen warehouse and passed to the category picker; empty until a warehouse
     * is chosen.
     */
    private String serviceNetworkId = "";


    @Override
    public void initData() {
        // Registration lets onMessageEvent receive scanned codes; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // The close button opens MainActivity with fragment_type 3 instead of only finishing this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        hideLoadingDialog();
        // Rows show no stock and no price, and they have an editable count and a delete action.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessoryList);
        accessoryAdapter.setShowStock(false);
        accessoryAdapter.setCountEditable(true);
        accessoryAdapter.setShowPrice(false);
        accessoryAdapter.setDeletable(true);
        list_accessory.setAdapter(accessoryAdapter);
        // The product list reuses the same display settings over productList.
        productAdapter = new ProductOperationAdapter(mContext,productList);
        productAdapter.setShowStock(false);
        productAdapter.setShowPrice(false);
        productAdapter.setCountEditable(true);
        productAdapter.setDeletable(true);
        list_product.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_in_storage;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK && data != null) {
            // Keeps the previous warehouse ID so a change can be detected. Picking the same
            // warehouse again keeps the selected items; picking a different one empties both
            // lists.
            String ID = null;
            if (warehouse != null) {
                ID = warehouse.getID();
            }
            warehouse = data.getParcelableExtra("Data");
            if (warehouse != null && !warehouse.getID().equals(ID)) {
                accessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();
                productList.clear();
                productAdapter.notifyDataSetChanged();
            }
            productType = warehouse.getProductType();
            serviceNetworkId = warehouse.getServiceNetworkID();
            // A product type of 0 falls back to 1, so the warehouse is then treated as an
            // accessory warehouse.
            if (productType == 0) {
                productType = 1;
            }
            // Only types 1 and 2 update the label, each with its own suffix; any other type leaves
            // the previous text.
            if (warehouse.getType() == 1) {
                tv_warehouse.setText(warehouse.getServiceNetworkName() + "-" + warehouse.getName() + "（良品）");
            }
            else if (warehouse.getType() == 2) {
                tv_warehouse.setText(warehouse.getServiceNetworkName() + "-" + warehouse.getName() + "（废品）");
            }
            updateListView();
            // The category label and ID are cleared on every warehouse pick, even the same
            // warehouse, so a category must be chosen again. inStorageType itself is kept and
            // still sent as the picker's preselection.
            tv_type.setText("");
            categoryId = "";
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            // A non-empty result replaces the accessory selection, while a null or empty one
            // leaves it. The product list is cleared in both cases.
            ArrayList<AccessoryItemDetail> list = data.getParcelableArrayListExtra("Data");
            if (list != null && list.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(list);
            }
            productList.clear();
            accessoryAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            // The product picker returns a Serializable list; a non-null list replaces the product
            // selection, and the accessory list is always cleared.
            ArrayList<ProductNewBean.ResultValueBean.Bean> list = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (list != null && list.size() >= 0) {
                productList.clear();
                productList.addAll(list);
            }
            productAdapter.notifyDataSetChanged();
            accessoryList.clear();
            accessoryAdapter.notifyDataSetChanged();
        } else if (requestCode == typeRequestCode && resultCode == RESULT_OK && data != null) {
            // The name is shown in the label and the ID is kept in categoryId for buildOrder.
            inStorageType = (InStorageTypeBean.ResultValueBean) data.getSerializableExtra("Data");
            tv_type.setText(inStorageType.getName());
            categoryId = inStorageType.getID();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("QR_CONTINIUITY")){
            if (productType == 1) {
                searchAccessory(messageEvent.getData());
            }
            else {
                searchProduct(messageEvent.getData());
            }

        }
    }

    /**
     * One handler serves every clickable view wired by the binder, switching on the view ID.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Checks run in order: warehouse label, category, then the list that matches
                // productType; the first failure shows a toast and stops. For example, with
                // productType 2, an empty productList blocks submit even if accessories were once
                // chosen.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.choose_the_warehouse_please);
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    showToast("请选择类别");
                    return;
                }
                if (productType == 1 && accessoryList.size() == 0) {
                    showToast("请选择配件");
                    return;
                }
                if (productType == 2 && productList.size() == 0) {
                    showToast("请选择产品");
                    return;
                }
                submitOrder();
                break;
            case R.id.warehouse:
                // The current warehouse, possibly null, is sent as wareHouseFlag, together with
                // warehouseTypeFalg set to 0.
                Intent intent = new Intent(this, WarehousesActivity.class);
                intent.putExtra("wareHouseFlag", warehouse);
                intent.putExtra("warehouseTypeFalg", 0);
                startActivityForResult(intent, warehouseRequestCode);

                break;
            case R.id.type:
                // A category can only be picked after a warehouse, because the picker receives
                // that warehouse's serviceNetworkId.
                if (warehouse == null) {
                    Toast.makeText(this, R.string.choose_the_warehouse_please, Toast.LENGTH_SHORT).show();
                } else {
                    Intent inStorageTypeIntent = new Intent(this, InStorageTypeActivity.class);
                    inStorageTypeIntent.putExtra("type", 1);
                    inStorageTypeIntent.putExtra("title", "选择入库类别");
                    inStorageTypeIntent.putExtra("selectBean", inStorageType);
                    inStorageTypeIntent.putExtra("warehousesServiceNetworkID", serviceNetworkId);
                    startActivityForResult(inStorageTypeIntent, typeRequestCode);
                }

                break;
            case R.id.add:
                // Opens the picker that matches productType and passes the current selection. If
                // productType is neither 1 nor 2, nothing opens.
                if (warehouse == null) {
                    Toast.makeText(this, R.string.choose_the_warehouse_please, Toast.LENGTH_SHORT).show();
                } else if (warehouse != null && productType == 1) {
                    Intent accessoryIntent = new Intent(this, ChooseAccessoryActivity.class);
                    accessoryIntent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                    startActivityForResult(accessoryIntent, accessoryRequestCode);
                } else if (warehouse != null && productType == 2) {
                    Intent productIntent = new Intent(this, ChooseProductMultipleActivity.class);
                    productIntent.putExtra("checked_product_flag", productList);
                    startActivityForResult(productIntent, productRequestCode);
                }
                break;
            case R.id.scan:
                // Scanning needs a warehouse, because productType decides how each scanned code is
                // looked up.
                if (warehouse == null) {
                    showToast("请选择调出仓库");
                    return;
                }
                if (rxPermissions != null) {
                    // requestEach emits one result per permission, so each denied permission shows
                    // its own toast. The scanner opens only on the camera grant, so one tap opens
                    // it at most once. Codes come back later through onMessageEvent, not
                    // onActivityResult.
                    rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                        if (!permission.granted) {
                            Toast.makeText(this, getString(R.string.permission_authorise), Toast.LENGTH_SHORT).show();
                        } else {
                            if (permission.name.equals(Manifest.permission.CAMERA)) {
                                if (warehouse != null && productType == 1) {
                                    Intent intent1 = new Intent(this, QrContinuityActivity.class);startActivity(intent1);
                                } else if (warehouse != null && productType == 2) {
                                    startActivity(new Intent(this, QrContinuityActivity.class));
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 扫码请求配件信息
     */
    private void searchAccessory(String sn) {
        // Searches the current service space for the scanned code. Only the first hit is used; for
        // example, with A already in the list, a reply of [A, B] shows the duplicate toast and
        // adds nothing.
        String url = ConstantValue.searchAccessoryList + getPreferences().getServiceSpaceId() + "&searchKey=" + Uri.encode(sn);
        showLoadingDialog();
        // onFinished hides the loading dialog that was shown before this request.
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AccessoryResult accessoryResult = new Gson().fromJson(result, AccessoryResult.class);
                // A non-zero result code only shows a toast and leaves both lists unchanged.
                if (accessoryResult.getResultCode() == 0) {
                    final List<AccessoryItemDetail> accessoryItemDetails = accessoryResult.getResultValue();
                    if (!accessoryItemDetails.isEmpty()) {
                        // Duplicates are detected by matching accessory ID against the current
                        // selection.
                        for (int i = 0; i < accessoryList.size(); i ++) {
                            if (accessoryList.get(i).getID().equals(accessoryItemDetails.get(0).getID())) {
                                showToast("该配件已添加");
                                accessoryDuplicate = true;
                                break;
                            }
                        }
                        if (!accessoryDuplicate) {
                            showToast("添加成功");
                            accessoryList.add(accessoryItemDetails.get(0));
                        }
                    }
                    // After any zero-code reply the product list is emptied, even if no accessory
                    // was added.
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    accessoryDuplicate = false;
                } else {
                    showToast("暂无相关配件");
                }
            }
        });
    }

    //扫码请求产品信息
    private void searchProduct(String sn){
        showLoadingDialog();
        // Mirrors searchAccessory for products: only the first hit is considered, duplicates are
        // matched by ID, and a zero-code reply empties the accessory list.
        String url = ConstantValue.searchProductList+ getPreferences().getServiceSpaceId() + "&searchKey=" + Uri.encode(sn);
        HttpRequestUtils.get(url, new HttpCommonCallBackListener(){
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                final ProductSearchBean productResult = new Gson().fromJson(result, ProductSearchBean.class);
                if (productResult.getResultCode() == 0) {
                    final List<ProductNewBean.ResultValueBean.Bean> productResultList = productResult.getResultValue();
                    if (!productResultList.isEmpty()) {
                        for (int i = 0; i <productList.size(); i ++) {
                            // A product whose ID is already selected is reported and not added a
                            // second time.
                            if (productList.get(i).getID().equals(productResultList.get(0).getID())) {
                                showToast("该产品已添加");
                                productDuplicate = true;
                                break;
                            }
                        }
                        if (!productDuplicate) {
                            showToast("添加成功");
                            productList.add(productResultList.get(0));
                        }
                    }

                    accessoryList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    // Reset so the next scanned product is checked fresh.
                    productDuplicate = false;
                } else {
                    showToast("暂无相关产品");
                }
            }
        });
    }
    /**
     * 根据是否有产品或者配件动态的设置listview的显示Layout
     */
    private void updateListView() {
        // The selection row is shown only for type 1 or 2, labelled for accessories or products.
        // Type 0 hides it, and any other value leaves it as it was.
        switch (productType) {
            case 0:
                rl.setVisibility(View.GONE);
                break;
            case 1:
                rl.setVisibility(View.VISIBLE);
                tv.setText("选择配件");
                break;
            case 2:
                rl.setVisibility(View.VISIBLE);
                tv.setText("选择产品");
                break;
        }
    }


    /**
     * 提交单据
     */
    private void submitOrder() {
        // The submit button is disabled until onFinished, so a second tap cannot post the same
        // order again while the request is running.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createStockOrder;
        StockOrder stockOrder = buildOrder();
        HttpRequestUtils.post(url, new Gson().toJson(stockOrder), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                btn.setClickable(true);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A zero ResultCode closes the screen; otherwise the server's ErrorMsg is shown.
                // JSON parse failures are only printed.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast("新建成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @NonNull
    private StockOrder buildOrder() {
        StockOrder stockOrder = new StockOrder();
        stockOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
        stockOrder.setServiceNetworkID(getPreferences().getServiceNetworkId());
        if (warehouse != null) {
            stockOrder.setWarehouseID(warehouse.getID());
            stockOrder.setWarehouseName(warehouse.getName());
            stockOrder.setAccessoryType(warehouse.getType());
        }
        stockOrder.setType(1);
        // Integer.valueOf throws if categoryId is not numeric; submit only guarantees that it is
        // not empty.
        stockOrder.setCategoryID(Integer.valueOf(categoryId));
        // The category name is taken from the label text, which onActivityResult set from the
        // picked category.
        stockOrder.setCategoryName(tv_type.getText().toString());
        stockOrder.setRecipientName(tv_recipient_name.getText().toString());
        stockOrder.setOperatorID(getPreferences().getUserId());
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(edit_remark.getText().toString());
        List<StockOrder.DetailsEntity> detailsEntities = new ArrayList<>();
        if (productType == 1) {
            for (AccessoryItemDetail beans : accessoryList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(beans.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(beans.getID());
                accessoryEntity.setCode(beans.getCode());
                accessoryEntity.setName(beans.getName());
                detailsEntity.setAccessory(accessoryEntity);
                detailsEntities.add(detailsEntity);
            }
        }
        if (productType == 2) {
            for (ProductNewBean.ResultValueBean.Bean beans : productList) {
                StockOrder.DetailsEntity detailsEntity = new StockOrder.DetailsEntity();
                detailsEntity.setAccessoryCount(beans.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(beans.getID());
                accessoryEntity.setCode(beans.getCode());
                accessoryEntity.setName(beans.getName());
                // Products reuse the accessory detail shape but are attached through
                // setAccessoryProduct, not setAccessory.
                detailsEntity.setAccessoryProduct(accessoryEntity);
                detailsEntities.add(detailsEntity);
            }
        }

        stockOrder.setDetails(detailsEntities);
        return stockOrder;
    }
}
