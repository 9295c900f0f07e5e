/*
 * Creates a material requisition stock order: the user picks a warehouse, then one staff member as
 * recipient, then adds items by a multi-select chooser or by continuous scanning, and submits. The
 * warehouse result sets productType, which decides for the rest of the screen whether
 * accessoryList or productList is used. It also decides which chooser opens, which stock field a
 * scan reads and which detail entries are posted. The two lists are kept mutually exclusive: every
 * update to one clears the other. Submission validates the inputs, then buildStockOrder turns the
 * current state into the JSON that submitOrder posts.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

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
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.office.approval.ChooseStaffActivity;
import com.selnerio.esh.activity.common.ChooseAccessoryProductMultiActivity;
import com.selnerio.esh.activity.common.ChooseProductMultiActivity;
import com.selnerio.esh.activity.common.QrContinuityActivity;
import com.selnerio.esh.activity.common.WarehousesActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.AccessoryOperationAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.ProductOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.approval.ApprovalStaff;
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

public class CreateGetMaterialActivity extends BaseAnnotationActivity {
    TextView tv_staff;
    Button btn;
    TextView tv_warehouse;
    TextView tv;
    RelativeLayout rl;
    EditText edit_remark;
    ExpendListView list_accessory;
    ExpendListView list_product;
    TitleLayout tl;
    private AccessoryOperationAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;
    /**
     * 1 means accessories and 2 means products; a warehouse reporting 0 is stored as 1, so after
     * any warehouse result it is always 1 or 2 unless the warehouse reports another value.
     */
    private int productType;
    /**
     * The four request codes are told apart in onActivityResult, so each must stay distinct from
     * the others.
     */
    private final int staffRequestCode = 11112;
    /**
     * The staff chooser is asked for single selection, and only element 0 is ever read, as the
     * recipient of the order.
     */
    private ArrayList<ApprovalStaff> staffList = new ArrayList<>();
    /**
     * The adapters hold these same list instances, so the lists are changed in place with
     * clear/addAll and then notifyDataSetChanged; assigning new lists to these fields would leave
     * the adapters showing stale data.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessoryList = new ArrayList<>();
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private final int warehouseRequestCode = 1001;
    private final int productRequestCode = 4099;
    private final int accessoryRequestCode = 1002;
    private Warehouses warehouse;
    private RxPermissions permissions;
    /**
     * Empty until a warehouse is chosen; it is forwarded to the staff chooser as
     * warehousesServiceNetworkID.
     */
    private String serviceNetworkId="";
    /**
     * Set while checking a scanned item for duplicates and reset after every successful response,
     * so each scan starts unflagged.
     */
    private boolean accessoryExists, productExists;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_get_material;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        permissions = new RxPermissions(this);
        // Closing the screen opens MainActivity with fragment_type 3 instead of only finishing
        // this activity.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        hideLoadingDialog();
        // Both adapters show only the count column; delete, edit and stock are hidden.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessoryList);
        accessoryAdapter.setShowDelete(false);
        accessoryAdapter.setShowEdit(false);
        accessoryAdapter.setShowCount(true);
        accessoryAdapter.setShowStock(false);
        list_accessory.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationAdapter(mContext, productList);
        productAdapter.setShowDelete(false);
        productAdapter.setShowEdit(false);
        productAdapter.setShowCount(true);
        productAdapter.setShowStock(false);
        list_product.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK && data != null) {
            // Keeps the previous warehouse id so a change of warehouse can be detected after the
            // new one replaces it.
            String warehousesID = null;
            if (warehouse != null) {
                warehousesID = warehouse.getID();
            }
            warehouse = data.getParcelableExtra("Data");
            // 仓库切换，清空已存在的列表
            if (warehouse != null && !warehouse.getID().equals(warehousesID)) {
                // 清空配件列表
                accessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();
                // 清空产品列表
                productList.clear();
                productAdapter.notifyDataSetChanged();
            }
            productType = warehouse.getProductType();
            serviceNetworkId = warehouse.getServiceNetworkID();
            // 产品类型为0时按配件（1）处理
            if (productType == 0) {
                productType = 1;
            }
            // Type 1 gets the good-stock suffix and type 2 the scrap suffix; any other type leaves
            // the label text unchanged, and the submit check relies on this label being non-empty.
            if (warehouse.getType() == 1) {
                tv_warehouse.setText(warehouse.getServiceNetworkName() + "-" + warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tv_warehouse.setText(warehouse.getServiceNetworkName() + "-" + warehouse.getName() + "（废品）");
            }
            // Runs after 0 has been mapped to 1, so on this path the label shows the accessory
            // picker.
            updateSelectionLabel();
            // The recipient is reset on every warehouse result, even when the same warehouse is
            // picked again, because the staff chooser is tied to the warehouse's serviceNetworkId.
            staffList.clear();
            tv_staff.setText("");
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            // 处理返回来的配件库存信息
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessoryChoose = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            // A null or empty selection leaves the accessory list as it was, but the product list
            // is still cleared below.
            if (accessoryChoose != null && accessoryChoose.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(accessoryChoose);
            }
            productList.clear();
            accessoryAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            // 处理返回来的产品库存信息
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> costomerProduce = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            // Any non-null returned list replaces productList, so an empty selection empties it;
            // the accessory list is cleared either way.
            if (costomerProduce != null && costomerProduce.size() >= 0) {
                productList.clear();
                productList.addAll(costomerProduce);
            }
            accessoryList.clear();
            productAdapter.notifyDataSetChanged();
            accessoryAdapter.notifyDataSetChanged();
        } else if (requestCode == staffRequestCode && resultCode == RESULT_OK && data != null) {
            // The earlier choice is replaced, and the name of the first returned staff member is
            // shown.
            staffList.clear();
            ArrayList  approvalStaff = data.getParcelableArrayListExtra("Data");
            staffList.addAll(approvalStaff);
            tv_staff.setText(staffList.get(0).getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // QR_CONTINIUITY events carry a scanned code and are handled on the main thread;
        // productType sends the code to the accessory lookup (1) or the product lookup (any other
        // value).
        if (event.getMessage().equals("QR_CONTINIUITY")) {
            // 连续扫码 不能重复扫码
            if (productType == 1) {
                loadAccessoryStock(event.getData());
            } else {
                loadProductStock(event.getData());
            }
        }
    }


    public void onViewClicked(View view) {
        // The case values are matched against view ids; the two literal ids are the same ones that
        // the view binder attaches onViewClicked to.
        switch (view.getId()) {
            // 选择仓库
            case R.id.rl_warehouse:
                // The current warehouse is passed so the chooser can mark it; the choice comes
                // back under warehouseRequestCode.
                Intent intent = new Intent(this, WarehousesActivity.class);
                // 选中的仓库
                intent.putExtra("wareHouseFlag", warehouse);
                // 仓库的类型
                intent.putExtra("warehouseTypeFalg", 1);
                startActivityForResult(intent, warehouseRequestCode);
                break;
            // 选择员工
            case R.id.rl_staff:
                Intent intent2 = new Intent(getApplicationContext(), ChooseStaffActivity.class);
                // 传递已经选中的审批人相关信息
                intent2.putParcelableArrayListExtra("selectedApprovalStaffFlag", staffList);
                // 设置为单选
                intent2.putExtra("isSingleSelectedFlag", true);
                // 设置为不删除已经选中的审批人信息
                intent2.putExtra("isRemoveStaffFlag", false);
                // 服务网点的Id
                intent2.putExtra("warehousesServiceNetworkID", serviceNetworkId);
                startActivityForResult(intent2, staffRequestCode);
                break;
            // The warehouse must be chosen before the staff member, and both before items; a
            // productType other than 1 or 2 opens nothing.
            case R.id.layout_choose:
                if (warehouse == null) {
                    Toast.makeText(this, R.string.please_choose_warehouse, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (staffList.isEmpty()) {
                    showToast("请选择员工");
                    return;
                }
                if (warehouse != null && productType == 1) {
                    // 选择配件
                    Intent accessoryIntent = new Intent(this, ChooseAccessoryProductMultiActivity.class);
                    // 传递已经选中的配件库存
                    accessoryIntent.putExtra("checkedAccessoryFlag", accessoryList);
                    // 传递仓库的Id
                    accessoryIntent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(accessoryIntent, accessoryRequestCode);
                } else if (warehouse != null && productType == 2) {
                    // 选择产品
                    Intent productIntent = new Intent(this, ChooseProductMultiActivity.class);
                    // 传递已经选中的产品库存
                    productIntent.putExtra("checkedAccessoryFlag", productList);
                    // 传递仓库的Id
                    productIntent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(productIntent, productRequestCode);
                }
                break;
            case R.id.layout_scan:
                if (warehouse == null) {
                    showToast(R.string.please_choose_warehouse);
                    return;
                }
                if (staffList.isEmpty()) {
                    showToast("请选择员工");
                    return;
                }
                if (permissions != null) {
                    // 先判断是否有相机权限，是否有存储权限
                    permissions.requestEach(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    // Any denied permission shows the camera-failure toast; only a
                                    // granted CAMERA permission opens the scanner. The scanner is
                                    // started without a result code, so scanned codes come back
                                    // through onMessageEvent.
                                    if (!permission.granted) {
                                        // 用户拒绝授权
                                        Toast.makeText(CreateGetMaterialActivity.this,
                                                getString(R.string.notification_cameraFailed),
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                                            if (warehouse != null && productType == 1) {
                                                startActivity(new Intent(CreateGetMaterialActivity.this,
                                                        QrContinuityActivity.class));
                                            } else if (warehouse != null && productType == 2) {
                                                startActivity(new Intent(CreateGetMaterialActivity.this,
                                                        QrContinuityActivity.class));
                                            }
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.btn:
                // The check is on the label text, not on the warehouse field; the checks run in
                // order, so only the first missing input is reported.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.please_choose_warehouse);
                    return;
                }
                if (staffList.isEmpty()) {
                    showToast("请选择员工");
                    return;
                }
                if ((productType == 1 && accessoryList.size() == 0)) {
                    showToast("请选择配件");
                    return;
                }
                if ((productType == 2 && productList.size() == 0)) {
                    showToast("请选择产品");
                    return;
                }
                submitOrder();
                break;
        }
    }

    private void loadAccessoryStock(String barcode) {
        // The barcode is URL-encoded into searchkey, and only page 1 of up to 20 hits is
        // requested. warehouse must be set; the scan click makes sure of this before opening the
        // scanner.
        String url = ConstantValue.getOrgStock + getPreferences().getServiceSpaceId() +
                "&serviceNetworkID=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&warehouseid=" + warehouse.getID() +
                "&searchkey=" + Uri.encode(barcode) + "&pageIndex=1&pageSize=20";
        showLoadingDialog();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                OrganizeInventoryBean organizeInventoryBean = gson.fromJson(result, OrganizeInventoryBean.class);
                // A ResultCode of 0 means success; any other value only shows the "no such
                // accessory" toast and leaves the lists unchanged.
                if (organizeInventoryBean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> accessoryStock = organizeInventoryBean.getResultValue().getAccessoryStock();
                    if (!accessoryStock.isEmpty()) {
                        // Only the first returned hit is compared with the existing accessory IDs.
                        // For example, if the list holds A and the response is [A, B], the toast
                        // says "already added" and nothing is appended.
                        for (int i = 0; i < accessoryList.size(); i++) {
                            String accessoryId = accessoryList.get(i).getAccessory().getID();
                            String accessoryIdResult = accessoryStock.get(0).getAccessory().getID();
                            if (accessoryId.equals(accessoryIdResult)) {
                                showToast("该配件已添加");
                                accessoryExists = true;
                                break;
                            }
                        }
                        if (!accessoryExists) {
                            showToast("添加成功");
                            accessoryList.add(accessoryStock.get(0));
                        }
                    }
                    // The product list is cleared on every successful response, even when nothing
                    // was added, to keep the lists exclusive.
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    accessoryExists = false;
                } else {
                    showToast("暂无相关配件");
                }
            }
        });
    }

    /**
     * 根据扫码结果获取产品库存信息
     */
    private void loadProductStock(String barcode) {
        // Sends the same request as loadAccessoryStock but reads productStock; unlike there, the
        // loading dialog is shown before the URL is built.
        showLoadingDialog();
        String url = ConstantValue.getOrgStock + getPreferences().getServiceSpaceId() +
                "&serviceNetworkID=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&warehouseid=" + warehouse.getID() +
                "&searchkey=" + Uri.encode(barcode) + "&pageIndex=1&pageSize=20";

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                OrganizeInventoryBean organizeInventoryBean = gson.fromJson(result, OrganizeInventoryBean.class);
                if (organizeInventoryBean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> productStock = organizeInventoryBean.getResultValue().getProductStock();
                    if (!productStock.isEmpty()) {
                        // The duplicate check uses product IDs and the first returned hit only, in
                        // the same way as the accessory lookup.
                        for (int i = 0; i < productList.size(); i++) {
                            String productId = productList.get(i).getProduct().getID();
                            String productIdResult = productStock.get(0).getProduct().getID();
                            if (productId.equals(productIdResult)) {
                                showToast("该产品已添加");
                                productExists = true;
                                break;
                            }
                        }
                        if (!productExists) {
                            showToast("添加成功");
                            productList.add(productStock.get(0));
                        }
                    }
                    accessoryList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    productExists = false;
                } else {
                    showToast("暂无相关产品");
                }
            }
        });
    }

    /**
     * 根据仓库的产品类型，更新界面显示
     */
    private void updateSelectionLabel() {
        // rl holds the item picker entry and tv its label; 0 hides it, and values other than 0, 1
        // or 2 leave it as it was.
        if (productType == 0) {
            rl.setVisibility(View.GONE);
        } else if (productType == 1) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择配件");
        } else if (productType == 2) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择产品");
        }
    }

    private void submitOrder() {
        // The button stays unclickable until onFinished re-enables it, which prevents a second
        // submission while the request is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createStockOrder;
        StockOrder stockOrder = buildStockOrder();
        String info = new Gson().toJson(stockOrder);
        HttpRequestUtils.post(url, info, new HttpCommonCallBackListener() {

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

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On ResultCode 0 the screen finishes; otherwise the server's ErrorMsg is
                    // shown. A parse exception is only printed, and onFinished still re-enables
                    // the button.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("创建成功");
                        finish();
                    } else {
                        String error = object.getString("ErrorMsg");
                        showToast(error);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @NonNull
    private StockOrder buildStockOrder() {
        StockOrder stockOrder = new StockOrder();
        stockOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
        stockOrder.setServiceNetworkID(getPreferences().getServiceNetworkId());
        if (warehouse != null) {
            stockOrder.setWarehouseID(warehouse.getID());
            stockOrder.setWarehouseName(warehouse.getName());
            stockOrder.setAccessoryType(warehouse.getType());
        }
        // Type 2 is fixed for every order created on this screen.
        stockOrder.setType(2);
        // 申领人的ID
        stockOrder.setRecipientID(staffList.get(0).getID());
        // 申领人的名字
        stockOrder.setRecipientName(staffList.get(0).getName());
        // 操作人的ID
        stockOrder.setOperatorID(getPreferences().getUserId());
        // 操作人的名字
        stockOrder.setOperatorName(getPreferences().getUserName());
        stockOrder.setRemark(edit_remark.getText().toString());
        List<StockOrder.DetailsEntity> details = new ArrayList<>();
        // 配件库存
        if (productType == 1) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : accessoryList) {
                StockOrder.DetailsEntity entity = new StockOrder.DetailsEntity();
                entity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity =
                        new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(bean.getAccessory().getID());
                accessoryEntity.setCode(bean.getAccessory().getCode());
                accessoryEntity.setName(bean.getAccessory().getName());
                entity.setAccessory(accessoryEntity);
                details.add(entity);
            }
        }
        // 产品库存
        if (productType == 2) {
            for (OrganizeInventoryBean.ResultValueBean.Bean bean : productList) {
                StockOrder.DetailsEntity entity = new StockOrder.DetailsEntity();
                // Products reuse the accessory count setter and AccessoryEntity, but are attached
                // through setAccessoryProduct rather than setAccessory.
                entity.setAccessoryCount(bean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity =
                        new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(bean.getProduct().getID());
                accessoryEntity.setCode(bean.getProduct().getCode());
                accessoryEntity.setName(bean.getProduct().getName());
                entity.setAccessoryProduct(accessoryEntity);
                details.add(entity);
            }
        }
        stockOrder.setDetails(details);
        return stockOrder;
    }
}
