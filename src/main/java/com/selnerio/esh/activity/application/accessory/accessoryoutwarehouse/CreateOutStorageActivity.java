/*
 * Builds and submits an outgoing stock order for one warehouse, listing either accessories or
 * products depending on the warehouse's product type. The user picks a warehouse, then a category,
 * then items, each through a child screen started for a result. onActivityResult sorts the answers
 * by request code into the shared fields warehouse, productType, serviceNetworkId, categoryId and
 * the two item lists. Items can also be added by continuous QR scanning: codes reach
 * onMessageEvent and are looked up by searchAccessory or searchProduct. A warehouse must be picked
 * first, because category, item choice and scanning all depend on it. submitOrder then turns the
 * collected state into a StockOrder and posts it as JSON.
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
import com.selnerio.esh.activity.application.accessory.accessoryinwarehouse.InStorageTypeActivity;
import com.selnerio.esh.activity.common.ChooseAccessoryProductMultiActivity;
import com.selnerio.esh.activity.common.ChooseProductMultiActivity;
import com.selnerio.esh.activity.common.QrContinuityActivity;
import com.selnerio.esh.activity.common.WarehousesActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.AccessoryOperationAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.ProductOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.InStorageTypeBean;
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
import com.selnerio.esh.R;

public class CreateOutStorageActivity extends BaseAnnotationActivity {

    TextView tv_warehouse;

    TextView tv_type;
    TextView tv;
    RelativeLayout rl;
    EditText edit_remark;

    EditText tv_recipient_name;
    /**
     * Selected accessory rows, shared with accessoryAdapter, so every change must be followed by
     * notifyDataSetChanged. Only one of this list and productList holds entries, because each path
     * that fills one clears the other.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessoryList = new ArrayList<>();
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> productList = new ArrayList<>();
    ExpendListView list_accessory;
    ExpendListView list_product;

    TitleLayout tl;

    Button btn;


    /**
     * The four request codes must stay distinct, because onActivityResult tells the child screens
     * apart only by these values.
     */
    private final int warehouseRequestCode = 1001;
    private final int typeRequestCode = 0x1111;
    private final int productRequestCode = 0x1003;
    private final int accessoryRequestCode = 1002;

    private RxPermissions rxPermissions;
    private Warehouses warehouse;
    /**
     * Last chosen category, handed back to the category screen as its preselection.
     */
    private InStorageTypeBean.ResultValueBean selectedType;
    /**
     * Category ID as text. It is empty until a category is chosen and is reset to empty on every
     * warehouse pick, which the submit check relies on.
     */
    private String categoryId;
    /**
     * Item kind taken from the chosen warehouse: 1 means accessories and 2 means products. A
     * warehouse reporting 0 is stored as 1.
     */
    private int productType;
    private AccessoryOperationAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;
    /**
     * Service network of the chosen warehouse, passed to the category screen. It stays empty until
     * a warehouse is picked.
     */
    private String serviceNetworkId = "";

    /**
     * Duplicate flags set while a scan response is checked against the current list, and reset to
     * false at the end of each successful response.
     */
    private boolean productExists;
    private boolean accessoryExists;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_out_storage;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);

    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // Closing from the title bar opens MainActivity with fragment_type 3 rather than only
        // finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent1 = new Intent(mContext, MainActivity.class);
                intent1.putExtra("fragment_type", 3);
                startActivity(intent1);
            }
        });

        hideLoadingDialog();
        // Both lists show their rows read-only, with no editing, check boxes or delete, but with
        // item counts visible.
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessoryList);
        accessoryAdapter.setEditable(false);
        accessoryAdapter.setShowCheckBox(false);
        accessoryAdapter.setShowCount(true);
        accessoryAdapter.setShowDelete(false);
        list_accessory.setAdapter(accessoryAdapter);
        productAdapter = new ProductOperationAdapter(mContext, productList);
        productAdapter.setEditable(false);
        productAdapter.setShowCheckBox(false);
        productAdapter.setShowCount(true);
        productAdapter.setShowDelete(false);
        list_product.setAdapter(productAdapter);
    }

    /**
     * Handles every bound click by view ID. Category, item choice and scanning all refuse to run
     * until a warehouse is chosen.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // choose warehouse
            case R.id.rl_warehouse:
                intent = new Intent(this, WarehousesActivity.class);
                intent.putExtra("wareHouseFlag", warehouse);
                intent.putExtra("warehouseTypeFalg", 0);
                startActivityForResult(intent, warehouseRequestCode);
                break;
            // choose out-storage category
            case R.id.rl_type:
                if (warehouse == null) {
                    Toast.makeText(this, R.string.res_choose_warehouse_tip, Toast.LENGTH_SHORT).show();
                    return;
                }

                intent = new Intent(this, InStorageTypeActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("title", "选择出库类别");
                intent.putExtra("selectBean", selectedType);
                intent.putExtra("warehousesServiceNetworkID", serviceNetworkId);
                startActivityForResult(intent, typeRequestCode);
                break;
            // submit
            case R.id.btn:
                // Submit checks run in this order: warehouse label, category, then the list
                // matching productType. The first failure shows a toast and stops. For example,
                // with productType 2 and an empty productList, the product toast appears and
                // nothing is sent.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.res_choose_warehouse_tip);
                    return;
                }
                if (TextUtils.isEmpty(categoryId)) {
                    showToast("请选择类别");
                    return;
                }
                if (productType == 1) {
                    if (accessoryList.size() == 0) {
                        showToast("请选择配件");
                        return;
                    }
                }
                if (productType == 2) {
                    if (productList.size() == 0) {
                        showToast("请选择产品");
                        return;
                    }
                }
                submitOrder();
                break;
            // choose accessories or products
            case R.id.layout_choose:
                if (warehouse == null) {
                    Toast.makeText(this, R.string.res_choose_warehouse_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (warehouse != null && productType == 1) {
                    // The current selection is sent along so the chooser can start with it,
                    // together with the warehouse ID. A productType other than 1 or 2 starts no
                    // chooser.
                    intent = new Intent(this, ChooseAccessoryProductMultiActivity.class);
                    intent.putExtra("checkedAccessoryFlag", accessoryList);
                    intent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(intent, accessoryRequestCode);
                } else if (warehouse != null && productType == 2) {
                    intent = new Intent(this, ChooseProductMultiActivity.class);
                    intent.putExtra("checkedAccessoryFlag", productList);
                    intent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(intent, productRequestCode);
                }
                break;
            // continuous QR scan
            case R.id.layout_scan:
                if (warehouse == null) {
                    showToast("请选择调出仓库");
                    return;
                }

                if (rxPermissions != null) {
                    rxPermissions
                            .requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe((Consumer<Permission>) permission -> {
                                if (permission.granted) {
                                    if (permission.name.equals(Manifest.permission.CAMERA)) {

                                        // Both product-type branches open the same
                                        // QrContinuityActivity. Which lookup runs on a scanned
                                        // code is decided later, by productType in onMessageEvent.
                                        if (warehouse != null && productType == 1) {
                                            startActivity(new Intent(CreateOutStorageActivity.this, QrContinuityActivity.class));
                                        } else if (warehouse != null && productType == 2) {
                                            startActivity(new Intent(CreateOutStorageActivity.this, QrContinuityActivity.class));
                                        }
                                    }
                                } else {
                                    // Oups permission denied
                                    Toast.makeText(this, getString(R.string.res_reqeust_camera), Toast.LENGTH_SHORT).show();
                                }
                            });
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == warehouseRequestCode && resultCode == RESULT_OK && data != null) {
            // The previous ID is kept so that the item lists are cleared only when a different
            // warehouse is picked. Picking the same one again keeps the current selection.
            String lastWarehouseId = null;
            if (warehouse != null)
                lastWarehouseId = warehouse.getID();
            warehouse = data.getParcelableExtra("Data");
            if (warehouse != null && !warehouse.getID().equals(lastWarehouseId)) {
                accessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();
                productList.clear();
                productAdapter.notifyDataSetChanged();
            }
            // A reported product type of 0 becomes 1, so such a warehouse is handled as an
            // accessory warehouse by the chooser, the scan lookup and buildStockOrder.
            productType = warehouse.getProductType();
            serviceNetworkId = warehouse.getServiceNetworkID();
            if (productType == 0) {
                productType = 1;
            }
            // The label is the network name, a dash, the warehouse name and a suffix chosen by
            // warehouse type. For network A, name B and type 1 it reads A-B（良品）. Type 2 gets the
            // other suffix, and any other type leaves the previous text in place.
            if (warehouse.getType() == 1) {
                tv_warehouse.setText(warehouse.getServiceNetworkName() + "-" + warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tv_warehouse.setText(warehouse.getServiceNetworkName() + "-" + warehouse.getName() + "（废品）");
            }

            // The category is cleared on every warehouse pick, even of the same warehouse, since
            // the category screen is given this warehouse's service network ID.
            refreshSelectLayout();
            tv_type.setText("");
            categoryId = "";
        } else if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            // A returned non-empty accessory list replaces the current one. Products are cleared
            // either way, so the order keeps a single item kind.
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> arrayList = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (arrayList != null && arrayList.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(arrayList);
            }
            productList.clear();
            accessoryAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            // The returned product list replaces the current one, even when it is empty, and
            // accessories are cleared.
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> arrayList = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (arrayList != null && arrayList.size() >= 0) {
                productList.clear();
                productList.addAll(arrayList);
            }
            accessoryList.clear();
            productAdapter.notifyDataSetChanged();
            accessoryAdapter.notifyDataSetChanged();
        } else if (requestCode == typeRequestCode && resultCode == RESULT_OK && data != null) {
            // The chosen category supplies both the label and categoryId, which the submit check
            // and buildStockOrder read.
            selectedType = (InStorageTypeBean.ResultValueBean) data.getSerializableExtra("Data");
            tv_type.setText(selectedType.getName());
            categoryId = selectedType.getID();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        if (messageEvent.getMessage().equals("QR_CONTINIUITY")) {
            if (productType == 1) {

                searchAccessory(messageEvent.getData());
            } else {
                searchProduct(messageEvent.getData());
            }
        }
    }

    /**
     * Queries the stock endpoint for the chosen warehouse, using the scanned code as search key,
     * page 1 with size 20. Only the first accessory returned is considered. warehouse must be
     * non-null here, which the scan click checks before scanning can start.
     */
    private void searchAccessory(String qrcode) {
        String url = ConstantValue.getOrgStock + getPreferences().getServiceSpaceId()
                + "&serviceNetworkID=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&warehouseid=" + warehouse.getID()
                + "&searchkey=" + Uri.encode(qrcode)
                + "&pageIndex=" + 1
                + "&pageSize=" + 20;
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
                OrganizeInventoryBean bean = gson.fromJson(result, OrganizeInventoryBean.class);
                // ResultCode 0 with an empty accessory list adds nothing but still clears
                // products. A non-zero code shows a not-found toast and leaves both lists
                // untouched.
                if (bean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> datas = bean.getResultValue().getAccessoryStock();
                    if (!datas.isEmpty()) {
                        // Duplicates are matched by accessory ID, so scanning the same accessory
                        // twice keeps a single row.
                        for (int i = 0; i < accessoryList.size(); i++) {
                            if (accessoryList.get(i).getAccessory().getID().equals(datas.get(0).getAccessory().getID())) {
                                showToast("该配件已添加");
                                accessoryExists = true;
                                break;
                            }
                        }
                        if (!accessoryExists) {
                            showToast("添加成功");
                            accessoryList.add(datas.get(0));
                        }
                    }
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    // Reset so that the next scan starts with no duplicate flagged.
                    accessoryExists = false;
                } else {
                    showToast("暂无相关配件");
                }
            }
        });
    }

    /**
     * Same lookup as searchAccessory, but it reads productStock, matches duplicates by product ID,
     * and clears accessories instead of products.
     */
    private void searchProduct(String qrcode) {

        showLoadingDialog();
        String url = ConstantValue.getOrgStock + getPreferences().getServiceSpaceId()
                + "&serviceNetworkID=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&warehouseid=" + warehouse.getID()
                + "&searchkey=" + Uri.encode(qrcode)
                + "&pageIndex=" + 1
                + "&pageSize=" + 20;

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
                OrganizeInventoryBean bean = gson.fromJson(result, OrganizeInventoryBean.class);
                if (bean.getResultCode() == 0) {
                    List<OrganizeInventoryBean.ResultValueBean.Bean> datas = bean.getResultValue().getProductStock();
                    if (!datas.isEmpty()) {
                        for (int i = 0; i < productList.size(); i++) {
                            if (productList.get(i).getProduct().getID().equals(datas.get(0).getProduct().getID())) {
                                showToast("该产品已添加");
                                productExists = true;
                                break;
                            }
                        }
                        if (!productExists) {
                            showToast("添加成功");
                            productList.add(datas.get(0));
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

    private void refreshSelectLayout() {
        // Shows the item chooser row with the matching label for product types 1 and 2, and hides
        // it for 0.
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

    @NonNull
    private StockOrder buildStockOrder() {
        StockOrder order = new StockOrder();
        order.setServiceSpaceID(getPreferences().getServiceSpaceId());
        order.setServiceNetworkID(getPreferences().getServiceNetworkId());
        if (warehouse != null) {
            order.setWarehouseID(warehouse.getID());
            order.setWarehouseName(warehouse.getName());
            order.setAccessoryType(warehouse.getType());
        }
        order.setType(2);
        // Requires categoryId to be numeric text, because Integer.valueOf throws
        // NumberFormatException on anything else.
        order.setCategoryID(Integer.valueOf(categoryId));
        order.setCategoryName(tv_type.getText().toString());
        order.setRecipientName(tv_recipient_name.getText().toString());
        order.setOperatorID(getPreferences().getUserId());
        order.setOperatorName(getPreferences().getUserName());
        order.setRemark(edit_remark.getText().toString());
        List<StockOrder.DetailsEntity> details = new ArrayList<>();
        // Each accessory becomes one detail holding its count and the accessory's ID, code and
        // name. With three accessories selected, details holds three entries.
        if (productType == 1) {
            for (OrganizeInventoryBean.ResultValueBean.Bean accessory : accessoryList) {
                StockOrder.DetailsEntity entity = new StockOrder.DetailsEntity();
                entity.setAccessoryCount(accessory.getCount());

                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(accessory.getAccessory().getID());
                accessoryEntity.setCode(accessory.getAccessory().getCode());
                accessoryEntity.setName(accessory.getAccessory().getName());
                entity.setAccessory(accessoryEntity);

                details.add(entity);
            }
        }

        // Products reuse the accessory count field and the accessory entity type, but the entity
        // is attached through setAccessoryProduct instead of setAccessory.
        if (productType == 2) {
            for (OrganizeInventoryBean.ResultValueBean.Bean product : productList) {
                StockOrder.DetailsEntity entity = new StockOrder.DetailsEntity();
                entity.setAccessoryCount(product.getCount());

                StockOrder.DetailsEntity.AccessoryEntity accessoryEntity = new StockOrder.DetailsEntity.AccessoryEntity();
                accessoryEntity.setID(product.getProduct().getID());
                accessoryEntity.setCode(product.getProduct().getCode());
                accessoryEntity.setName(product.getProduct().getName());
                entity.setAccessoryProduct(accessoryEntity);

                details.add(entity);
            }
        }

        order.setDetails(details);
        return order;
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The submit button stays unclickable until onFinished, which blocks a second order while
        // one is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createStockOrder;

        StockOrder order = buildStockOrder();

        HttpRequestUtils.postJson(url, new Gson().toJson(order), new HttpCommonCallBackListener() {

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

                // ResultCode 0 shows a success toast and closes the screen. Any other code shows
                // the server's ErrorMsg. A response that fails to parse is only printed, and the
                // screen stays open.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("新建成功");
                        finish();
                    } else {
                        Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
