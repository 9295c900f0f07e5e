/*
 * Screen that creates a new material requisition or edits an existing one. The user picks a
 * warehouse, then either accessories or products held in it, and the order is submitted as JSON.
 * initView builds the views and the two list adapters over selectedAccessories and
 * selectedProducts. initData needs those, and fills the form from a passed-in StockOrder when one
 * is given. The pickers answer through onActivityResult, which replaces one selection and clears
 * the other, and submitOrder posts what buildStockOrder makes of the current state to the create
 * or edit endpoint.
 */
package com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse;

import android.app.Activity;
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
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseAccessoryProductMultiActivity;
import com.selnerio.esh.activity.common.ChooseProductMultiActivity;
import com.selnerio.esh.activity.common.WarehousesActivity;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.AccessoryOperationAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryoutwarehouse.ProductOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.OrganizeInventoryBean;
import com.selnerio.esh.domain.common.StockOrder;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreateGetAccessoryActivity extends BaseAnnotationActivity implements View.OnClickListener {


    // 选择的仓库
    private Warehouses warehouse;
    //点击仓库标记
    private final int warehouseRequestCode = 0x3E9;
    //点击配件标记
    private final int accessoryRequestCode = 0x3EA;
    /**
     * True when the screen opens on an existing order. It locks the warehouse button, sends the
     * order to the edit endpoint, and makes buildStockOrder copy the ID and warehouse from
     * returnOrder.
     */
    private boolean edited;
    /**
     * Order passed in under returnAccessoryFlag. When present it prefills the form, and in edit
     * mode it supplies the order ID and warehouse for submission.
     */
    private StockOrder returnOrder;
    // 显示选择的仓库名称
    TextView tvWareHouse;
    // 收料人
    private TextView recipientText;
    //显示配件的列表
    private ExpendListView accessoryList;
    /**
     * Shared by reference with accessoryAdapter, so it is always cleared and refilled in place and
     * then followed by notifyDataSetChanged, never replaced by a new list.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> selectedAccessories = new ArrayList<>();
    private AccessoryOperationAdapter accessoryAdapter;
    // 点击产品标记
    private final int productRequestCode = 0x1003;
    // 显示产品列表
    private ExpendListView productList;
    /**
     * Shared by reference with productAdapter in the same way as selectedAccessories.
     */
    private ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> selectedProducts = new ArrayList<>();
    private ProductOperationAdapter productAdapter;
    // 产品界面显示
    private RelativeLayout chooseLayout;
    // 点击选择产品/配件
    private TextView chooseHint;
    // 当前选择的类型，0不显示选择，1配件，2产品
    private int productType;
    private EditText remarkEdit;
    private TitleLayout titleLayout;

    /**
     * Reads the edit flag and the order from the intent, then rebuilds selection beans from the
     * order's details. It uses titleLayout, both adapters and tvWareHouse, so it must run after
     * initView and after view binding.
     */
    @Override
    public void initData() {
        edited = getIntent().getBooleanExtra("editedFlag", false);
        returnOrder = getIntent().getParcelableExtra("returnAccessoryFlag");
        if (edited) {
            titleLayout.setTitle("编辑领料单");
            accessoryAdapter.setEdited(true);
        } else {
            titleLayout.setTitle("新建领料单");
        }

        if (returnOrder != null) {

            LogUtils.log("gton", "mStockOrder-JSON:" + new Gson().toJson(returnOrder));
            // A stub holding only the name and ID is built when no warehouse was picked yet. This
            // gives the picker a preselection and gives onActivityResult an old ID to compare
            // against.
            if (warehouse == null) {
                warehouse = new Warehouses();
                warehouse.setName(returnOrder.getWarehouseName());
                warehouse.setID(returnOrder.getWarehouseID());
            }
            tvWareHouse.setText(returnOrder.getWarehouseName());
            recipientText.setText(returnOrder.getRecipientName());
            remarkEdit.setText(returnOrder.getRemark());
            // Moves the cursor to the end of the prefilled remark.
            remarkEdit.setSelection(returnOrder.getRemark().length());

            // The order's own type decides which detail list is read; for example, type 2 ignores
            // accessory details even if some are present.
            productType = returnOrder.getProductType();
            List<StockOrder.DetailsEntity> accessoryDetails = returnOrder.getAccessoryDetails();
            List<StockOrder.DetailsEntity> productDetails = returnOrder.getProductDetails();
            if (productType == 1 && accessoryDetails != null && accessoryDetails.size() > 0) {
                for (StockOrder.DetailsEntity accessory : accessoryDetails) {
                    // Each detail becomes a selection bean whose accessory part holds ID, code,
                    // name and type, plus the count, the same shape buildStockOrder later reads.
                    OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean accessoryBean = new OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean();
                    OrganizeInventoryBean.ResultValueBean.Bean bean = new OrganizeInventoryBean.ResultValueBean.Bean();
                    bean.setAccessory(accessoryBean);
                    bean.getAccessory().setID(accessory.getID());
                    bean.getAccessory().setCode(accessory.getCode());
                    bean.getAccessory().setName(accessory.getName());
                    bean.getAccessory().setType(accessory.getType());
                    bean.setCount(accessory.getCount());
                    selectedAccessories.add(bean);
                }
                accessoryAdapter.notifyDataSetChanged();
            }
            if (productType == 2 && productDetails != null && productDetails.size() > 0) {
                for (StockOrder.DetailsEntity product : productDetails) {
                    OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean accessoryBean = new OrganizeInventoryBean.ResultValueBean.Bean.AccessoryBean();
                    OrganizeInventoryBean.ResultValueBean.Bean bean = new OrganizeInventoryBean.ResultValueBean.Bean();
                    // Products reuse the AccessoryBean class but are stored through setProduct,
                    // which is what buildStockOrder reads back with getProduct.
                    bean.setProduct(accessoryBean);
                    bean.getProduct().setID(product.getID());
                    bean.getProduct().setCode(product.getCode());
                    bean.getProduct().setName(product.getName());
                    bean.getProduct().setType(product.getType());
                    bean.setCount(product.getCount());
                    selectedProducts.add(bean);
                }
                productAdapter.notifyDataSetChanged();
            }
        }

        // Shows or hides the choose row for the type settled above. Without an order productType
        // stays 0, and the row stays hidden until a warehouse is picked.
        refreshChooseView();
    }

    @Override
    public void initView() {
        // Creates the views and adapters. tvWareHouse is not looked up here because the view
        // binder assigns it.
        hideLoadingDialog();
        chooseLayout = findViewById(R.id.choose_layout);
        chooseHint = findViewById(R.id.choose_hint);

        titleLayout = findViewById(R.id.title_layout);
        titleLayout.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Close opens MainActivity without finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });


        recipientText = findViewById(R.id.recipient_text);

        // 配件初始化
        accessoryList = findViewById(R.id.accessory_list);

        // 产品初始化
        productList = findViewById(R.id.product_list);

        remarkEdit = findViewById(R.id.remark_edit);
        submitButton = findViewById(R.id.commit_button);

        // Defaults the recipient to the logged-in user. initData overwrites it when prefilling,
        // but buildStockOrder always submits the current user regardless.
        recipientText.setText(getPreferences().getUserName());

        //选择仓库
        findViewById(R.id.warehouse_button).setOnClickListener(this);
        findViewById(R.id.choose_button).setOnClickListener(this);
        findViewById(R.id.commit_button).setOnClickListener(this);

        // Both adapters are display-only here: no delete, no count editing and no stock column, so
        // counts come only from the pickers or the prefilled order.
        accessoryAdapter = new AccessoryOperationAdapter(this, selectedAccessories);
        accessoryAdapter.setDeleteEnabled(false);
        accessoryAdapter.setCountEditable(false);
        accessoryAdapter.setStockVisible(false);
        accessoryList.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationAdapter(this, selectedProducts);
        productAdapter.setDeleteEnabled(false);
        productAdapter.setCountEditable(false);
        productAdapter.setStockVisible(false);
        productList.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {
    }

    /**
     * Assigned in initView. submitOrder makes it unclickable until the request finishes, so a
     * second tap cannot post the order twice.
     */
    private Button submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_put_in_house_log_detail;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == warehouseRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Remembers the previous warehouse ID to detect a switch. It stays null when none was
            // chosen, so any first pick counts as a switch and clears both lists.
            String oldId = null;
            if (warehouse != null) {
                oldId = warehouse.getID();
            }
            warehouse = data.getParcelableExtra("Data");
            // 如果切换了仓库，则清空已选列表
            if (warehouse != null && !warehouse.getID().equals(oldId)) {
                selectedAccessories.clear();
                accessoryAdapter.notifyDataSetChanged();
                selectedProducts.clear();
                productAdapter.notifyDataSetChanged();
            }
            // The warehouse's own product type decides which picker the choose button opens; 0 is
            // treated as accessories, so the row always shows after a pick.
            productType = warehouse.getProductType();
            if (productType == 0) {
                productType = 1;
            }
            // The label is the network name, a dash, the warehouse name and a good (type 1) or
            // scrap (type 2) tag. Any other type leaves the previous label.
            if (warehouse.getType() == 1) {
                tvWareHouse.setText(warehouse.getServiceNetworkName() + "-" + warehouse.getName() + "（良品）");
            } else if (warehouse.getType() == 2) {
                tvWareHouse.setText(warehouse.getServiceNetworkName() + "-" + warehouse.getName() + "（废品）");
            }
            refreshChooseView();
        } else if (requestCode == accessoryRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // The picker's list replaces the selection, while a null or empty list keeps the
            // previous accessories. Products are cleared either way, since an order carries only
            // one kind.
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> accessories = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (accessories != null && accessories.size() > 0) {
                selectedAccessories.clear();
                selectedAccessories.addAll(accessories);
            }
            accessoryAdapter.notifyDataSetChanged();
            selectedProducts.clear();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == productRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Any non-null list, even an empty one, replaces the product selection, and
            // accessories are always cleared.
            ArrayList<OrganizeInventoryBean.ResultValueBean.Bean> products = (ArrayList<OrganizeInventoryBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (products != null && products.size() >= 0) {
                selectedProducts.clear();
                selectedProducts.addAll(products);
            }
            productAdapter.notifyDataSetChanged();
            selectedAccessories.clear();
            accessoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 选择仓库
            case R.id.warehouse_button:
                // In edit mode the warehouse stays fixed, since buildStockOrder takes it from
                // returnOrder.
                if (edited) {
                    Toast.makeText(this, "不能编辑仓库", Toast.LENGTH_SHORT).show();
                } else {
                    Intent warehouseIntent = new Intent(this, WarehousesActivity.class);
                    // The current warehouse, possibly null, is passed so the picker can start from
                    // it.
                    warehouseIntent.putExtra("wareHouseFlag", warehouse);
                    warehouseIntent.putExtra("warehouseTypeFalg", 1);
                    startActivityForResult(warehouseIntent, warehouseRequestCode);
                }
                break;
            case R.id.choose_button:
                // Choosing needs a warehouse, because its ID is handed to the picker.
                if (warehouse == null) {
                    Toast.makeText(this, R.string.wake_warehouse, Toast.LENGTH_SHORT).show();
                    return;
                }
                // 配件
                if (warehouse != null && productType == 1) {
                    // The current selection goes along as checkedAccessoryFlag so the picker can
                    // start from it; the returned list then replaces it.
                    Intent accessoryIntent = new Intent(this, ChooseAccessoryProductMultiActivity.class);
                    accessoryIntent.putExtra("checkedAccessoryFlag", selectedAccessories);
                    accessoryIntent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(accessoryIntent, accessoryRequestCode);
                } else if (warehouse != null && productType == 2) {
                    Intent productIntent = new Intent(this, ChooseProductMultiActivity.class);
                    productIntent.putExtra("checkedAccessoryFlag", selectedProducts);
                    productIntent.putExtra("warehouseId", warehouse.getID());
                    startActivityForResult(productIntent, productRequestCode);
                }
                break;
            case R.id.commit_button:
                // Checks the label, not the warehouse field, so a prefilled order showing its
                // warehouse name passes.
                if (TextUtils.isEmpty(tvWareHouse.getText())) {
                    Toast.makeText(this, R.string.wake_warehouse, Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty list of the active kind blocks submission. productType 0 skips both
                // checks and submits an order with no details.
                if (productType == 1 && selectedAccessories.size() == 0) {
                    CommonUtil.showToast(this, "请选择配件");

                } else if (productType == 2 && selectedProducts.size() == 0) {
                    CommonUtil.showToast(this, "请选择产品");

                } else {
                    submitOrder();
                }
                break;
        }
    }

    /**
     * Keeps the choose row in step with productType. Values outside 0 to 2 leave it unchanged.
     */
    private void refreshChooseView() {
        if (productType == 0) {
            chooseLayout.setVisibility(View.GONE);
        } else if (productType == 1) {
            chooseLayout.setVisibility(View.VISIBLE);
            chooseHint.setText("选择配件");

        } else if (productType == 2) {
            chooseLayout.setVisibility(View.VISIBLE);
            chooseHint.setText("选择产品");
        }
    }

    // 提交领料单
    private void submitOrder() {
        // Re-enabled in onFinished together with hiding the dialog, whatever the outcome.
        submitButton.setClickable(false);
        showLoadingDialog();
        String submitUrl = ConstantValue.createStockOrder;
        if (edited) {
            submitUrl = ConstantValue.editStockOrder;
        }
        StockOrder newOrder = buildStockOrder();

        // The body is the Gson form of buildStockOrder's result, sent to the edit URL when edited
        // and to the create URL otherwise.
        HttpRequestUtils.postJson(submitUrl, new Gson().toJson(newOrder), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                submitButton.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // ResultCode 0 means success: a preference flag is set and the screen closes.
                    // Otherwise the server's ErrorMsg is shown and the form stays open for another
                    // try.
                    if (json.getInt("ResultCode") == 0) {
                        if (edited) {
                            showToast("编辑领料单成功");
                        } else {
                            showToast("创建领料单成功");
                        }
                        // 标记已创建申请单
                        getPreferences().setBoolean("isCreateApplicationOrder", true);
                        finish();
                    } else {
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    // A body that is not JSON or lacks ResultCode is only printed; the user sees
                    // no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    @NonNull
    private StockOrder buildStockOrder() {
        StockOrder newOrder = new StockOrder();
        newOrder.setServiceSpaceID(getPreferences().getServiceSpaceId());
        newOrder.setServiceNetworkID(getPreferences().getServiceNetworkId());
        // Editing keeps the original order ID, warehouse and accessory type. A new order takes its
        // warehouse from the pick, and the warehouse type (good or scrap) becomes the accessory
        // type.
        if (edited && returnOrder != null) {
            newOrder.setID(returnOrder.getID());
            newOrder.setWarehouseID(returnOrder.getWarehouseID());
            newOrder.setWarehouseName(returnOrder.getWarehouseName());
            newOrder.setAccessoryType(returnOrder.getAccessoryType());
        } else if (warehouse != null) {
            newOrder.setWarehouseID(warehouse.getID());
            newOrder.setWarehouseName(warehouse.getName());
            newOrder.setAccessoryType(warehouse.getType());
        }
        // Type is always 2 here, and recipient and operator are both the logged-in user from
        // preferences.
        newOrder.setType(2);
        newOrder.setRecipientID(getPreferences().getUserId());
        newOrder.setRecipientName(getPreferences().getUserName());
        newOrder.setOperatorID(getPreferences().getUserId());
        newOrder.setOperatorName(getPreferences().getUserName());
        newOrder.setRemark(remarkEdit.getText().toString());
        // 配件
        List<StockOrder.DetailsEntity> details = new ArrayList<>();
        // Only the active kind's list becomes details. For example, with productType 1 and two
        // selected accessories the order gets two details filled through setAccessory, and none
        // for products.
        if (productType == 1) {
            for (OrganizeInventoryBean.ResultValueBean.Bean accessoryBean : selectedAccessories) {
                StockOrder.DetailsEntity accessory = new StockOrder.DetailsEntity();
                accessory.setAccessoryCount(accessoryBean.getCount());
                StockOrder.DetailsEntity.AccessoryEntity bean = new StockOrder.DetailsEntity.AccessoryEntity();
                bean.setID(accessoryBean.getAccessory().getID());
                bean.setCode(accessoryBean.getAccessory().getCode());
                bean.setName(accessoryBean.getAccessory().getName());
                accessory.setAccessory(bean);
                details.add(accessory);
            }
        }
        // 产品
        if (productType == 2) {
            for (OrganizeInventoryBean.ResultValueBean.Bean product : selectedProducts) {
                StockOrder.DetailsEntity accessory = new StockOrder.DetailsEntity();
                accessory.setAccessoryCount(product.getCount());
                StockOrder.DetailsEntity.AccessoryEntity bean = new StockOrder.DetailsEntity.AccessoryEntity();
                bean.setID(product.getProduct().getID());
                bean.setCode(product.getProduct().getCode());
                bean.setName(product.getProduct().getName());
                // Products use the same detail and entity classes and differ only by going through
                // setAccessoryProduct.
                accessory.setAccessoryProduct(bean);
                details.add(accessory);
            }
        }
        newOrder.setDetails(details);
        return newOrder;
    }
}
