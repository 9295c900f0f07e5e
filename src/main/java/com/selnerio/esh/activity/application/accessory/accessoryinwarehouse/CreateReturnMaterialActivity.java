/*
 * Builds and submits a return-to-stock order. The user picks a warehouse, then one staff member,
 * then either accessories or products held by that person, through a picker screen or continuous
 * QR scanning, and finally posts the order. Picker results come back through onActivityResult,
 * keyed by the four request codes. Scanned codes arrive as EventBus events and are resolved by
 * searchAccessory or searchProduct. productType comes from the chosen warehouse and decides which
 * of the two lists is active; filling one list clears the other. Warehouse must be chosen before
 * staff, because a warehouse pick clears the staff, and adding, scanning and submitting all need
 * both.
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
import com.selnerio.esh.activity.application.office.approval.ChooseStaffActivity;
import com.selnerio.esh.activity.common.ChooseProductMultipleReturnActivity;
import com.selnerio.esh.activity.common.QrContinuityActivity;
import com.selnerio.esh.activity.common.WarehousesActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryOperationAdapter;
import com.selnerio.esh.adapter.common.ProductOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.office.approval.ApprovalStaff;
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

/**
 * 创建工单退库
 */
public class CreateReturnMaterialActivity extends BaseAnnotationActivity {

    /**
     * Set inside the accessory search callback when the first hit is already listed. It is reset
     * to false at the end of every successful callback, so each scan is judged on its own.
     */
    private boolean accessoryDuplicate;   //重复扫描同一个配件的标记
    /**
     * Product counterpart of accessoryDuplicate, set and reset the same way inside searchProduct's
     * callback.
     */
    private boolean productDuplicate;     //重复扫描同一个产品的标记
    TextView tv_staff;
    Button btn;
    TextView tv_warehouse;
    TextView tv;
    RelativeLayout rl;
    EditText edit_remark;
    ExpendListView list_accessory;
    ExpendListView list_product;
    TitleLayout tl;
    private RxPermissions rxPermissions;
    /**
     * Routes the staff picker result. It must stay distinct from warehouseRequestCode,
     * productRequestCode and accessoryRequestCode so that onActivityResult can tell the four
     * pickers apart.
     */
    private final int staffRequestCode = 11112;
    /**
     * Filled from the single-select staff picker. Every consumer reads only element 0, so each
     * path checks isEmpty before using it.
     */
    private ArrayList<ApprovalStaff> selectedStaffs = new ArrayList<>();
    /**
     * Accessory lines shown by accessoryAdapter. The adapter wraps this same list instance, so the
     * list is cleared and refilled in place and never reassigned.
     */
    private ArrayList<AccessoryItemDetail> selectedAccessories = new ArrayList<>();
    /**
     * Product lines shown by productAdapter. Like selectedAccessories, it is only ever cleared and
     * refilled in place.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();
    /**
     * Null until the first warehouse pick. Its ID decides whether a later pick wipes both item
     * lists.
     */
    private Warehouses warehouse;
    /**
     * Warehouse type of the chosen warehouse (1 labelled good stock, 2 labelled scrap). It is sent
     * as the type parameter of accessory searches and as warehouseTypeFalg to the pickers.
     */
    private int warehouseType;
    /**
     * After a warehouse pick, 0 is turned into 1. In practice 1 selects accessories and 2 selects
     * products; any other value leaves neither list addable.
     */
    private int productType; //0默认为配件 1为配件 2为产品
    private AccessoryOperationAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;
    private final int warehouseRequestCode = 1001;
    private final int productRequestCode = 4099;
    private final int accessoryRequestCode = 1002;
    /**
     * Service network of the chosen warehouse, passed to the staff picker. It stays empty until a
     * warehouse is picked.
     */
    private String serviceNetworkId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_return_material;
    }

    @Override
    public void initData() {
        // Paired with unregister in onDestroy. Without this registration, scan events never reach
        // onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {

        rxPermissions = new RxPermissions(this);
        // Closing starts MainActivity with fragment_type 3 rather than simply finishing this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                //返回
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });

        hideLoadingDialog();
        // Both adapters hide checkboxes, delete and stock count but keep counts editable, so the
        // user can change each quantity from its starting value of 1.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, selectedAccessories);
        accessoryAdapter.setShowCheckBox(false);
        accessoryAdapter.setShowDelete(false);
        accessoryAdapter.setCountEditable(true);
        accessoryAdapter.setShowStockCount(false);
        list_accessory.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationAdapter(mContext, selectedProducts);
        productAdapter.setShowCheckBox(false);
        productAdapter.setShowDelete(false);
        productAdapter.setCountEditable(true);
        productAdapter.setShowStockCount(false);
        list_product.setAdapter(productAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Warehouse pick. The old ID is saved before warehouse is overwritten so that a change can
        // be detected.
        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK) {
            if (data == null) return;
            String realId = null;
            if (warehouse != null)
                realId = warehouse.getID();

            warehouse = data.getParcelableExtra("Data");

            //替换新仓库，需要清空选的产品、配件
            if (warehouse != null && !warehouse.getID().equals(realId)) {
                // Example: old ID A and new ID B clears both lists, while picking A again keeps
                // them. On the first pick realId is null, so the lists are cleared, but they are
                // still empty.
                selectedAccessories.clear();
                accessoryAdapter.notifyDataSetChanged();

                selectedProducts.clear();
                productAdapter.notifyDataSetChanged();
            }

            warehouseType = warehouse.getType();
            productType = warehouse.getProductType();
            serviceNetworkId = warehouse.getServiceNetworkID();
            // A warehouse without a product type is treated as accessories, and
            // updateWarehouseVisibility then shows the entry row with the accessory label.
            if (productType == 0) {
                productType = 1;
            }
            // Types other than 1 and 2 leave the label text unchanged.
            if (warehouse.getType() == 1) {
                tv_warehouse.setText(warehouse.getServiceNetworkName() + "-" + warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tv_warehouse.setText(warehouse.getServiceNetworkName() + "-" + warehouse.getName() + "（废品）");
            }
            updateWarehouseVisibility();
            // Staff is cleared on every warehouse pick, even of the same warehouse. The user must
            // choose staff again before adding, scanning or submitting.
            selectedStaffs.clear();
            tv_staff.setText("");
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK) {
            if (data == null) return;
            // Accessory pick. The returned list replaces the current one only when it is
            // non-empty; an empty or missing result keeps the old selection.
            ArrayList<AccessoryItemDetail> ab = data.getParcelableArrayListExtra("Data");
            if (ab != null && ab.size() > 0) {
                selectedAccessories.clear();
                selectedAccessories.addAll(ab);
                // The picker's count is kept as holdenCount and the quantity to return starts at
                // 1. Example: an item returned with count 5 ends with holdenCount 5 and count 1.
                for (int i = 0; i < selectedAccessories.size(); i++) {
                    selectedAccessories.get(i).setHoldenCount(selectedAccessories.get(i).getCount());
                    selectedAccessories.get(i).setCount(1);
                }
            }

            // Products are cleared so that only accessories stay listed.
            selectedProducts.clear();
            accessoryAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK) {
            if (data == null) return;
            // Products come back as a Serializable extra, while accessories come back as
            // Parcelable.
            ArrayList<ProductNewBean.ResultValueBean.Bean> datas = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (datas != null && datas.size() > 0) {
                selectedProducts.clear();
                selectedProducts.addAll(datas);
                for (int i = 0; i < selectedProducts.size(); i++) {
                    selectedProducts.get(i).setHoldenCount(selectedProducts.get(i).getCount());
                    selectedProducts.get(i).setCount(1);
                }
            }

            selectedAccessories.clear();
            productAdapter.notifyDataSetChanged();
            accessoryAdapter.notifyDataSetChanged();
        } else if (requestCode == staffRequestCode && resultCode == RESULT_OK) {
            if (data == null) return;
            // The first returned staff member is shown and later used as the recipient.
            selectedStaffs.clear();
            ArrayList<ApprovalStaff> staffs = data.getParcelableArrayListExtra("Data");
            selectedStaffs.addAll(staffs);
            tv_staff.setText(selectedStaffs.get(0).getName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in initData, so the destroyed activity receives no further events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only QR_CONTINIUITY events are handled. The event data is looked up as an accessory when
        // productType is 1 and as a product otherwise.
        if (event.getMessage().equals("QR_CONTINIUITY")) {
            if (productType == 1) {
                searchAccessory(event.getData());
            } else {
                searchProduct(event.getData());
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.warehouse_click_view:
                //仓库
                Intent intent = new Intent(this, WarehousesActivity.class);
                // Passes the current warehouse, which may be null, together with a fixed
                // warehouseTypeFalg of 0.
                intent.putExtra("wareHouseFlag", warehouse);
                intent.putExtra("warehouseTypeFalg", 0);
                startActivityForResult(intent, warehouseRequestCode);
                break;
            case R.id.btn:
                // The checks run in order and stop at the first failure: warehouse, then staff,
                // then the list matching productType. The warehouse check reads the label text,
                // which is only set for types 1 and 2.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.warehouse_warn);
                    return;
                } else if (selectedStaffs.isEmpty()) {
                    showToast("请选择员工");
                    return;
                } else if (productType == 1 && selectedAccessories.size() == 0) {
                    showToast("请选择配件");
                    return;
                } else if (productType == 2 && selectedProducts.size() == 0) {
                    showToast("请选择产品");
                    return;
                } else {
                    submitOrder();
                }
                break;
            case R.id.staff_click_view:
                //员工
                Intent staff_intent = new Intent(getApplicationContext(), ChooseStaffActivity.class);
                staff_intent.putParcelableArrayListExtra("selectedApprovalStaffFlag", selectedStaffs);
                staff_intent.putExtra("isSingleSelectedFlag", true);
                staff_intent.putExtra("isRemoveStaffFlag", false);
                staff_intent.putExtra("warehousesServiceNetworkID",serviceNetworkId);
                startActivityForResult(staff_intent, staffRequestCode);
                break;
            case R.id.add_item_click_view:
                //新增
                if (warehouse == null) {
                    showToast(R.string.warehouse_warn);
                } else if (selectedStaffs.isEmpty()) {
                    showToast("请选择员工");
                } else if (warehouse != null && productType == 1) {
                    Intent accessoryIntent = new Intent(this, UserAccessoryActivity.class);
                    accessoryIntent.putParcelableArrayListExtra("checkedAccessoryFlag", selectedAccessories);
                    accessoryIntent.putExtra("warehouseTypeFalg", warehouseType);
                    accessoryIntent.putExtra("type", productType);
                    accessoryIntent.putExtra("userId", selectedStaffs.get(0).getID());
                    startActivityForResult(accessoryIntent, accessoryRequestCode);
                }
                else if (warehouse != null && productType == 2) {
                    Intent productIntent = new Intent(this, ChooseProductMultipleReturnActivity.class);
                    productIntent.putExtra("checkedProductFlag", selectedProducts);
                    productIntent.putExtra("warehouseTypeFalg", warehouseType);
                    productIntent.putExtra("userId",selectedStaffs.get(0).getID());
                    startActivityForResult(productIntent, productRequestCode);
                }

                break;
            case R.id.scan_click_view:
                //扫码
                if (warehouse == null) {
                    showToast(R.string.warehouse_warn);
                } else if (selectedStaffs.isEmpty()) {
                    showToast("请选择员工");
                } else {
                    // requestEach emits once per permission. A denial of either shows the toast,
                    // and a granted CAMERA result opens the scanner. Example: camera granted and
                    // storage denied opens the scanner and also shows the toast.
                    if (rxPermissions != null) {
                        rxPermissions
                                .requestEach(Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(permission -> { // emits one Permission object per requested permission
                                    if (!permission.granted) {
                                        Toast.makeText(this, getString(R.string.no_camera_permission), Toast.LENGTH_SHORT).show();
                                    } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                        //允许
                                        if (warehouse != null && productType == 1) {
                                            Intent scanIntent = new Intent(this, QrContinuityActivity.class);
                                            startActivity(scanIntent);
                                        } else if (warehouse != null && productType == 2) {
                                            Intent scanIntent = new Intent(this, QrContinuityActivity.class);
                                            startActivity(scanIntent);
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }

    private void searchAccessory(String code) {
        // The search is scoped to the chosen staff member and warehouseType, and asks for the
        // first page of 20 with the scanned code as searchKey.
        String url = ConstantValue.getAccessoriesByUserId + "?serviceSpaceId=" + getPreferences().getStringByKey("ServiceSpaceID") + "&serviceNetworkId=" + getPreferences().getStringByKey("ServiceNetworkID") + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + selectedStaffs.get(0).getID() + "&type=" + warehouseType + "&pageIndex=1&pageSize=20" + "&searchKey=" + Uri.encode(code);
        showLoadingDialog();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                super.onError(error, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AccessoryResult accessoryResult = new Gson().fromJson(result, AccessoryResult.class);
                // ResultCode 0 means success. Any other code shows the not-found toast and leaves
                // both lists untouched.
                if (accessoryResult.getResultCode() == 0) {
                    List<AccessoryItemDetail> bean = accessoryResult.getResultValue();

                    // Only the first hit is considered. If its ID matches a listed item, a toast
                    // is shown and nothing is added; otherwise it is appended with count 1.
                    // Example: list holds X and Y, scan returns X first, so there is no change.
                    if (!bean.isEmpty()) {
                        for (int i = 0; i < selectedAccessories.size(); i++) {
                            if (selectedAccessories.get(i).getID().equals(bean.get(0).getID())) {
                                showToast("该配件已添加");
                                accessoryDuplicate = true;
                                break;
                            }
                        }
                        if (!accessoryDuplicate) {
                            showToast("添加成功");
                            bean.get(0).setCount(1);
                            selectedAccessories.add(bean.get(0));
                        }
                    }

                    // Any successful lookup clears the product list, even one that adds nothing,
                    // so only accessories stay listed.
                    selectedProducts.clear();
                    productAdapter.notifyDataSetChanged();

                    accessoryAdapter.notifyDataSetChanged();
                    accessoryDuplicate = false;
                } else {
                    showToast("暂无相关配件");
                }
            }
        });
    }

    private void searchProduct(String code) {
        // warehouseType is appended directly to the base constant, ahead of the searchKey and
        // scope parameters.
        String url = ConstantValue.getProductsByUserIdAndType + warehouseType + "&searchKey=" + Uri.encode(code) + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&pageIndex=1" + "&pageSize=20&userId=" + selectedStaffs.get(0).getID();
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
                ProductSearchBean productSearchBean = new Gson().fromJson(result, ProductSearchBean.class);
                // Same flow as the accessory search: ResultCode 0 inspects only the first hit, and
                // any other code just shows the not-found toast.
                if (productSearchBean.getResultCode() == 0) {
                    List<ProductNewBean.ResultValueBean.Bean> bean = productSearchBean.getResultValue();

                    if (!bean.isEmpty()) {
                        for (int i = 0; i < selectedProducts.size(); i++) {
                            if (selectedProducts.get(i).getID().equals(bean.get(0).getID())) {
                                showToast("该产品已添加");
                                productDuplicate = true;
                                break;
                            }
                        }
                        if (!productDuplicate) {
                            showToast("添加成功");
                            bean.get(0).setCount(1);
                            selectedProducts.add(bean.get(0));
                        }
                    }

                    // Any successful product lookup clears the accessory list, even when the hit
                    // was a duplicate or empty.
                    selectedAccessories.clear();
                    productAdapter.notifyDataSetChanged();

                    accessoryAdapter.notifyDataSetChanged();
                    productDuplicate = false;
                } else {
                    showToast("暂无相关产品");
                }
            }
        });
    }

    /**
     * 按产品类型显示选择配件或选择产品的入口
     */
    private void updateWarehouseVisibility() {
        // 0 hides the entry row, while 1 and 2 show it with the matching label. Any other value
        // leaves the row as it was.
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

    /**
     * 提交创建退库单
     */
    private void submitOrder() {

        // The button stays disabled until onFinished, so repeated taps cannot post the same order
        // again while the request is running.
        btn.setClickable(false);
        showLoadingDialog();

        String url = ConstantValue.createStockOrder;
        StockOrder order = buildStockOrder();  //type =1  退库

        HttpRequestUtils.postJson(url, new Gson().toJson(order), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable error, boolean isOnCallback) {
                super.onError(error, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success or error alike, re-enabling the button and closing
                // the dialog in both cases.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject bean = new JSONObject(result);
                    // Success closes the screen. Otherwise the server's ErrorMsg is shown and the
                    // user can retry. An unparsable body ends in the catch, which only prints the
                    // stack trace.
                    if (bean.getInt("ResultCode") == 0) {
                        showToast("创建成功");
                        finish();
                    } else {
                        Toast.makeText(mContext, bean.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Assembles the order from preferences, the chosen warehouse, the first selected staff member
     * and the list matching productType. selectedStaffs must be non-empty, which the submit checks
     * ensure.
     */
    @NonNull
    private StockOrder buildStockOrder() {
        StockOrder order = new StockOrder();
        order.setServiceSpaceID(getPreferences().getServiceSpaceId());
        order.setServiceNetworkID(getPreferences().getServiceNetworkId());

        // The warehouse fields stay unset when no warehouse is chosen.
        if (warehouse != null) {
            order.setWarehouseID(warehouse.getID());  //目标仓库
            order.setWarehouseName(warehouse.getName());
            order.setAccessoryType(warehouse.getType());  //1、良品 2、废品
        }
        order.setType(1);  //1、退库
        order.setRecipientID(selectedStaffs.get(0).getID());  //领用人ID
        order.setRecipientName(selectedStaffs.get(0).getName());  //领用人姓名
        order.setOperatorID(getPreferences().getUserId());   // 创建人ID
        order.setOperatorName(getPreferences().getUserName());  //创建人姓名
        order.setRemark(edit_remark.getText().toString());
        List<StockOrder.DetailsEntity> details = new ArrayList<>();  //退库明细列表
        // Only the list matching productType becomes details, each carrying the user-edited count
        // plus the item's ID, code and name. Example: two accessories with counts 1 and 3 give two
        // details with AccessoryCount 1 and 3.
        if (productType == 1)
            for (AccessoryItemDetail accessory : selectedAccessories) {
                StockOrder.DetailsEntity detail = new StockOrder.DetailsEntity();
                detail.setAccessoryCount(accessory.getCount());  //配件数量
                StockOrder.DetailsEntity.AccessoryEntity accessoryWithDetail = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryWithDetail.setID(accessory.getID());
                accessoryWithDetail.setCode(accessory.getCode());
                accessoryWithDetail.setName(accessory.getName());
                detail.setAccessory(accessoryWithDetail);
                details.add(detail);
            }
        // Products use the same detail shape. The count still goes into AccessoryCount, but the
        // item is attached through setAccessoryProduct.
        if (productType == 2)
            for (ProductNewBean.ResultValueBean.Bean product : selectedProducts) {
                StockOrder.DetailsEntity detail = new StockOrder.DetailsEntity();
                detail.setAccessoryCount(product.getCount());  //产品数量
                StockOrder.DetailsEntity.AccessoryEntity accessoryWithDetail = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryWithDetail.setID(product.getID());
                accessoryWithDetail.setCode(product.getCode());
                accessoryWithDetail.setName(product.getName());
                detail.setAccessoryProduct(accessoryWithDetail);
                details.add(detail);
            }

        order.setDetails(details);
        return order;
    }
}
