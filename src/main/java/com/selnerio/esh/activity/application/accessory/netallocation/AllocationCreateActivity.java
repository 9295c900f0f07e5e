/*
 * Lets a user fill in and submit a network allocation request. The form holds an apply type, a
 * spare-part class, an optional warehouse and target network, a remark, and a list of either
 * accessories or finished products. initData builds the fixed option lists and connects two
 * adapters to the shared accessoryList and productList. It then loads an existing request by id,
 * loads defaults for a warehouse id, or starts blank. Pickers and the QR scanner report back
 * through onActivityResult, which refills one list and empties the other, so a request only ever
 * carries one kind of item. submit turns the form into JSON and posts it to the create or update
 * URL.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.Manifest;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseAccessoryActivity;
import com.selnerio.esh.activity.common.ChooseAccessoryCategoryNumActivity;
import com.selnerio.esh.activity.common.ChooseProductCategoryNumActivity;
import com.selnerio.esh.activity.common.ChooseProductMultipleActivity;
import com.selnerio.esh.activity.common.QrActivity;
import com.selnerio.esh.adapter.application.accessory.netallocation.AllocationCreateAccessoryAdapter;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.adapter.common.ProductOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationCreateBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.AccessoryResult;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.common.Warehouses;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.domain.workorder.ProductSearchBean;
import com.selnerio.esh.domain.workorder.ServiceNetInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.popanddialog.application.accessory.netallocation.AllocationDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 网点调拨新建受理申请
 */

public class AllocationCreateActivity extends BaseAnnotationActivity {

    /**
     * The view fields are package-visible so the generated binder can assign them; they are set by
     * bind and nulled again when the binder unbinds.
     */
    RelativeLayout rl_warehouse;
    TextView tv_warehouse;
    TextView tvCategory;
    TextView tvClass;
    TextView tv_service_net;

    ExpendListView listAccessory;
    ExpendListView listProduct;
    EditText editRemark;
    RelativeLayout rl;

    TextView tv;

    ImageView img_category;
    ImageView img_class;
    ImageView img_service_net;

    Button btn;
    TitleLayout tl;


    private AlertDialog dialog;
    /**
     * Fixed options for the two selection dialogs, filled once in initData; confirming a dialog
     * marks the chosen entry checked in these lists, so the mark is still there the next time the
     * dialog opens.
     */
    private List<KeyValueBean> applyTypes = new ArrayList<>();
    private List<KeyValueBean> classTypes = new ArrayList<>();
    /**
     * Keys picked in the dialogs or read by fillForm: applyType "1" needs no warehouse,
     * productType "1" means accessories and "2" products; both are null until set, which the
     * submit, add and scan checks guard against.
     */
    private String applyType, productType;
    private DialogKeyValueSelectAdapter dialogAdapter;
    /**
     * Built in initApplyTypes; addListneer makes its selection write applyType and the category
     * label.
     */
    private AllocationDialog typeDialog;
    private AllocationCreateAccessoryAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;

    /**
     * Parsed result of loadAllocation or loadDefaultAllocation; when allocationId is set, submit
     * sends this same object back as the update body.
     */
    private AllocationCreateBean.ResultValueBean allocationBean;
    /**
     * Non-empty when editing an existing request: it locks the warehouse, network, apply type and
     * class pickers and switches submit to the update URL.
     */
    private String allocationId;
    /**
     * Intent extra; when present without an id it triggers loadDefaultAllocation.
     */
    private String warehouseId = "";
    /**
     * Request codes matched in onActivityResult; the scanner branch uses the literal codes 256 for
     * accessories and 512 for products instead.
     */
    private final int requestAccessory = 1002;
    private final int requestProduct = 4099;

    /**
     * Intent extra key under which a caller passes the id of a request to edit.
     */
    public static String extraIdKey = "__ID";

    private String serviceNetId = "";
    private final int requestServiceNet = 1004;
    /**
     * Scratch flags for the scan searches: set when the scanned item's ID is already listed, and
     * reset to false at the end of every successful response.
     */
    private boolean accessoryDuplicate, productDuplicate;
    /**
     * Row tapped in the open dialog, or -1 for none, in which case Confirm changes nothing; shared
     * by both dialogs and reset each time one opens.
     */
    private int selectedDialogIndex = -1;
    /**
     * Handed to the adapters in initData and changed in place with clear and addAll, so
     * notifyDataSetChanged shows the new contents without creating new adapters.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private RxPermissions permissions;


    /**
     * Starts as an empty Warehouses so fillForm can set an ID on it; clearWarehouse sets it to
     * null, which the add, scan and submit checks treat as no warehouse chosen.
     */
    private Warehouses warehouse = new Warehouses();//仓库
    private final int requestWarehouse = 1001;


    /**
     * Needs typeDialog and both adapters, which initData creates, so it only works once initData
     * has run.
     */
    @Override
    public void addListneer() {
        typeDialog.setOnClickDialog(new AllocationDialog.OnClickDialog() {

            @Override
            public void onClick(KeyValueBean bean) {
                applyType = bean.getKey();
                tvCategory.setText(bean.getValue());
            }
        });
        accessoryAdapter.setAddBeijianListener(new AllocationCreateAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onListChanged(List<AccessoryItemDetail> list) {
                // Adopts the list the adapter reports, so later clears, adds and submit act on the
                // adapter's current contents; the cast requires that list to be an ArrayList.
                accessoryList = (ArrayList<AccessoryItemDetail>) list;
            }
        });
        productAdapter.setAddBeijianListener(new ProductOperationAdapter.AddBeijianListener() {
            @Override
            public void onListChanged(List<ProductNewBean.ResultValueBean.Bean> list) {
                productList = (ArrayList<ProductNewBean.ResultValueBean.Bean>) list;
            }
        });
    }

    /**
     * Order matters: the option lists and typeDialog come first, and the adapters must exist
     * before either load request finishes, because fillForm notifies them.
     */
    @Override
    public void initData() {

        initApplyTypes();
        initClassTypes();

        allocationId = getIntent().getStringExtra(extraIdKey);
        warehouseId = getIntent().getStringExtra("warehouseId");

        accessoryAdapter = new AllocationCreateAccessoryAdapter(mContext, accessoryList);
        listAccessory.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationAdapter(mContext, productList);
        // Products are shown with their counts but cannot be checked or edited here.
        productAdapter.setCheckable(false);
        productAdapter.setEditable(false);
        productAdapter.setShowCount(true);
        listProduct.setAdapter(productAdapter);

        // An id wins over warehouseId; with neither set nothing is requested, so the loading
        // dialog is hidden here instead of in a request's onFinished.
        if (!TextUtils.isEmpty(allocationId)) {
            loadAllocation(allocationId);
        } else if (!TextUtils.isEmpty(warehouseId)) {
            loadDefaultAllocation();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void initView() {
        // Bound to this activity and used only by the scan button.
        permissions = new RxPermissions(this);
        tl.setRight3Visible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_create;
    }


    /**
     * Each branch matches a request code started from onViewClicked. Picking items replaces one
     * list and clears the other, because a request holds accessories or products, never both.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestAccessory && resultCode == RESULT_OK && data != null) {
            // 配件
            ArrayList<AccessoryItemDetail> datas = data.getParcelableArrayListExtra("Data");

            // An empty or missing selection keeps the current accessories, but products are still
            // cleared below.
            if (datas != null && datas.size() > 0) {
                accessoryList.clear();
                accessoryList.addAll(datas);
            }
            accessoryAdapter.notifyDataSetChanged();
            productList.clear();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == requestProduct && resultCode == RESULT_OK && data != null) {
            ArrayList<ProductNewBean.ResultValueBean.Bean> datas = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (datas != null && datas.size() >= 0) {
                productList.clear();
                productList.addAll(datas);
            }
            productAdapter.notifyDataSetChanged();
            accessoryList.clear();
            accessoryAdapter.notifyDataSetChanged();
        } else if (requestCode == 512 && resultCode == RESULT_OK) {

            // Product scan result, from request code 512. Apply type "1" searches the whole
            // product catalogue; any other type searches inside a warehouse, and only after one
            // has been chosen.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                if ("1".equals(applyType))
                    searchProduct(result);
                else {
                    if (warehouse == null) {
                        CommonUtil.showToast(mContext, "请选择仓库");
                        return;
                    }
                    searchProductInWarehouse(result);
                }
            }
        } else if (requestCode == 256 && resultCode == RESULT_OK) {
            // Accessory scan result, from request code 256, routed the same way as the product
            // scan above.
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                if ("1".equals(applyType))
                    searchAccessory(result);
                else {
                    if (warehouse == null) {
                        CommonUtil.showToast(mContext, "请选择仓库");
                        return;
                    }
                    searchAccessoryInWarehouse(result);
                }
            }
        } else if (requestCode == requestServiceNet && resultCode == RESULT_OK) {

            // Target network chosen in the picker; submit sends it with a new request.
            ServiceNetInfo serviceNet = data.getParcelableExtra("Data");
            if (serviceNet != null) {
                serviceNetId = serviceNet.getID();
                tv_service_net.setText(serviceNet.getName());
            }
        } else if (requestCode == requestWarehouse && resultCode == RESULT_OK) {
            if (data != null) {

                if (null != warehouse) {
                    warehouse.getID();
                }
                // The returned warehouse replaces the field; type 1 gets the good-stock suffix and
                // type 2 the scrap suffix, and any other type leaves the label unchanged.
                warehouse = data.getParcelableExtra("Data");

                if (warehouse.getType() == 1) {
                    tv_warehouse.setText(warehouse.getName() + "（良品）");
                } else if (warehouse.getType() == 2) {
                    tv_warehouse.setText(warehouse.getName() + "（废品）");
                }

                // Items are picked per warehouse, so changing the warehouse drops both lists.
                accessoryList.clear();
                accessoryAdapter.notifyDataSetChanged();
                productList.clear();
                productAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * One click handler for every bound view, dispatched by view id. While editing, the first four
     * pickers return at once so those fields keep their loaded values.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_warehouse:
                if (!TextUtils.isEmpty(allocationId)) {
                    return;
                }
                if (!typesChosen()) {
                    return;
                }
                Intent intentWarehouse = new Intent(this, NetAllocationChooseWarehousesActivity.class);
                intentWarehouse.putExtra("wareHouseFlag", warehouse);
                // warehouseTypeFalg is 1 for apply type "2" and 2 otherwise, so type "3" asks for
                // 2. productType is parsed as an integer, so a class must already be chosen.
                intentWarehouse.putExtra("warehouseTypeFalg", applyType.equals("2") ? 1 : 2);
                intentWarehouse.putExtra("productType", Integer.valueOf(productType));
                startActivityForResult(intentWarehouse, requestWarehouse);
                break;
            case R.id.serviceNet:
                if (!TextUtils.isEmpty(allocationId)) {
                    return;
                }
                Intent intentNet = new Intent(this, AllocationChooseServiceNetActivity.class);
                startActivityForResult(intentNet, requestServiceNet);
                break;
            case R.id.applyType:
                if (!TextUtils.isEmpty(allocationId)) {
                    return;
                }
                showApplyTypeDialog(applyTypes, "申请类型");
                break;
            case R.id.classType:
                if (!TextUtils.isEmpty(allocationId)) {
                    return;
                }
                showClassTypeDialog(classTypes, "备件类型");
                break;
            // Checks run in this order: apply type, class, a warehouse unless the type is "1",
            // then a non-empty list matching the class. The first failure shows a toast and stops;
            // only if all pass is submit called.
            case R.id.btn:
                if (!typesChosen()) {
                    return;
                }
                if (!"1".equals(applyType)) {
                    if (warehouse == null) {
                        CommonUtil.showToast(mContext, "请选择仓库");
                        return;
                    }
                }

                if (productType.equals("1")) {
                    if (accessoryList.size() == 0) {
                        CommonUtil.showToast(this, "请选择配件");
                        return;
                    }
                }

                if (productType.equals("2")) {

                    if (productList.size() == 0) {
                        CommonUtil.showToast(this, "请选择成品");
                        return;
                    }
                }


                submit();


                break;
            case R.id.add:
                if (TextUtils.isEmpty(productType)) {
                    CommonUtil.showToast(mContext, "请选择备件类型");
                    return;
                }
                // Apply type "1" picks from the full catalogue. Other types pick from the chosen
                // warehouse's stock by passing its ID. The current list goes along under the
                // checked flag key in both cases.
                if (productType.equals("1")) {
                    if ("1".equals(applyType)) {
                        Intent intent = new Intent(this, ChooseAccessoryActivity.class);
                        intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                        startActivityForResult(intent, requestAccessory);
                    } else {
                        if (warehouse == null) {
                            Toast.makeText(this, R.string.choose_tips, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (warehouse != null) {
                            Intent intent = new Intent(this, ChooseAccessoryCategoryNumActivity.class);
                            intent.putExtra("warehouseId", warehouse.getID());
                            intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                            startActivityForResult(intent, requestAccessory);
                        }
                    }
                }
                // Same choice for products, returning under requestProduct; the list goes along as
                // a Serializable extra.
                if (productType.equals("2")) {
                    if ("1".equals(applyType)) {
                        Intent intent = new Intent(this, ChooseProductMultipleActivity.class);
                        intent.putExtra("checked_product_flag", productList);
                        startActivityForResult(intent, requestProduct);
                    } else {
                        if (warehouse == null) {
                            Toast.makeText(this, R.string.choose_tips, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (warehouse != null) {
                            Intent intent = new Intent(this, ChooseProductCategoryNumActivity.class);
                            intent.putExtra("warehouseId", warehouse.getID());
                            intent.putExtra("checked_product_flag", productList);
                            startActivityForResult(intent, requestProduct);
                        }
                    }
                }
                break;
            case R.id.scan:
                if (TextUtils.isEmpty(productType)) {
                    CommonUtil.showToast(mContext, "请选择备件类型");
                    return;
                }
                // Asks for camera and storage permission. The callback runs for each emitted
                // Permission, and a scanner opens only for the camera entry: request code 256 for
                // class "1" and 512 for class "2". onActivityResult routes the result by those
                // codes.
                if (null != permissions)
                    permissions.requestEach("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe((Consumer<Permission>) permission -> {
                                if (!permission.granted) {
                                    Toast.makeText(this, getString(R.string.camera_tip), Toast.LENGTH_SHORT).show();
                                } else if (permission.name.equals(Manifest.permission.CAMERA)) {
                                    if (productType.equals("1"))
                                        startActivityForResult(new Intent(this, QrActivity.class), 256);
                                    if (productType.equals("2"))
                                        startActivityForResult(new Intent(this, QrActivity.class), 512);
                                }
                            });
                break;
            default:
                break;
        }
    }

    /**
     * Fetches an existing request using the id plus space, user, network and network type from
     * preferences. On success fillForm shows it; onFinished hides the loading dialog after any
     * outcome.
     */
    private void loadAllocation(String id) {
        HttpRequestUtils.request(ConstantValue.getAllocationDetail + "id=" + id + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onCancelled(CancelledException arg0) {

                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        showToast("加载失败");

                    }

                    @Override
                    public void onFinished() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String arg0) {
                        // Kept in allocationBean so submit can post the same object back when
                        // updating.
                        AllocationCreateBean allocation = new Gson().fromJson(arg0, AllocationCreateBean.class);

                        allocationBean = allocation.getResultValue();
                        fillForm(allocationBean);

                    }
                });
    }

    /**
     * Keys "1" to "3" (spare request, spare return to factory, defective return to factory) are
     * what applyType holds and what submit parses into the request type. Also creates typeDialog,
     * which addListneer needs.
     */
    private void initApplyTypes() {
        KeyValueBean bean = new KeyValueBean();
        bean.setKey("1");
        bean.setValue("备件申请");


        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("2");
        bean1.setValue("备件返厂");


        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("3");
        bean2.setValue("坏件返厂");

        applyTypes.add(bean);
        applyTypes.add(bean1);
        applyTypes.add(bean2);
        typeDialog = new AllocationDialog(mContext);
    }

    /**
     * Key "1" is accessories and "2" products; the chosen key becomes productType.
     */
    private void initClassTypes() {
        KeyValueBean bean = new KeyValueBean();
        bean.setKey("1");
        bean.setValue("配件");

        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("2");
        bean1.setValue("产品");
        classTypes.add(bean);
        classTypes.add(bean1);

    }


    /**
     * Apply type first, then class: the first one not chosen yet is asked for with a toast.
     */
    private boolean typesChosen() {
        if (TextUtils.isEmpty(applyType)) {
            CommonUtil.showToast(mContext, "请选择申请类型");
            return false;
        }
        if (TextUtils.isEmpty(productType)) {
            CommonUtil.showToast(mContext, "请选择备件类型");
            return false;
        }
        return true;
    }

    /**
     * The button is disabled and the loading dialog shown until onFinished, so the request cannot
     * be posted twice at once. A new request is built from the form and preferences. An edit
     * reuses allocationBean and replaces only the item lists, remark and warehouse ID.
     */
    private void submit() {
        btn.setClickable(false);
        showLoadingDialog();
        String url;
        AllocationCreateBean.ResultValueBean bean = new AllocationCreateBean.ResultValueBean();
        if (TextUtils.isEmpty(allocationId)) {
            url = ConstantValue.createAccessoryAllocation;
            bean.setServiceSpaceID(getPreferences().getServiceSpaceId());

            bean.setRemark(editRemark.getText().toString());
            bean.setUserID(getPreferences().getUserId());
            bean.setRequestNetworkID(getPreferences().getServiceNetworkId());//申请的网点
            if (!TextUtils.isEmpty(serviceNetId)) {
                bean.setTargetNetworkID(serviceNetId);
            }

            // applyType and productType hold numeric keys from the dialogs, e.g. "2" becomes 2.
            bean.setType(Integer.parseInt(applyType));
            bean.setProductType(Integer.parseInt(productType));
            bean.setAccessoryDetails(accessoryList);
            bean.setProductDetails(productList);
            // 申请类型为1时不选仓库
            if (warehouse != null) {
                bean.setWarehouseID(warehouse.getID());
            }
        } else {
            url = ConstantValue.editAllocation;

            bean = allocationBean;
            bean.setProductDetails(productList);
            bean.setAccessoryDetails(accessoryList);
            bean.setRemark(editRemark.getText().toString());
            bean.setRemark(editRemark.getText().toString());
            // When editing, warehouse holds at least the ID fillForm copied from the loaded
            // request.
            bean.setWarehouseID(warehouse.getID());
        }
        HttpRequestUtils.postJson(url, new Gson().toJson(bean), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        Toast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else
                        Toast.makeText(mContext, jsonObject.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Sets null rather than an empty object, so later null checks demand a fresh pick.
     */
    private void clearWarehouse() {
        warehouse = null;
        tv_warehouse.setText("");
    }

    /**
     * Items of the old class no longer apply, so both lists are emptied. The add row is shown with
     * a label for the new class; keys other than "1" or "2" leave the row as it was.
     */
    private void onProductTypeChanged(String productType) {
        accessoryList.clear();
        accessoryAdapter.notifyDataSetChanged();
        productList.clear();
        productAdapter.notifyDataSetChanged();
        if (productType.equals("1")) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择配件");
        } else if (productType.equals("2")) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择成品");
        }
    }

    // 产品
    private void searchProductInWarehouse(String searchKey) {

        final String url =
                ConstantValue.searchStockProductList +
                        getPreferences().getServiceSpaceId() +
                        "&searchKey=" +
                        searchKey +
                        "&serviceNetWorkId=" +
                        getPreferences().getServiceNetworkId() +
                        "&warehouseId=" +
                        warehouse.getID() +
                        "&queryType=1";
        showLoadingDialog();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProductSearchBean search = new Gson().fromJson(result, ProductSearchBean.class);
                if (search.getResultCode() == 0) {

                    List<ProductNewBean.ResultValueBean.Bean> datas = search.getResultValue();
                    if (!datas.isEmpty()) {
                        for (int i = 0; i < productList.size(); i++) {
                            if (productList.get(i).getID().equals(datas.get(0).getID())) {
                                showToast("此编号已添加");
                                productDuplicate = true;
                                break;
                            }
                        }
                        if (!productDuplicate)
                            productList.add(datas.get(0));
                    }
                    accessoryList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    // Reset so the next scan starts unflagged.
                    productDuplicate = false;
                } else {
                    // A non-zero ResultCode leaves both lists untouched and shows the server
                    // message.
                    showToast(search.getErrorMsg());
                }
            }
        });
    }


    /**
     * Shows a custom list dialog that cannot be dismissed by tapping outside. Tapping a row only
     * highlights it and records selectedDialogIndex; nothing changes until Confirm, and Cancel
     * discards the tap.
     */
    private void showApplyTypeDialog(List<KeyValueBean> list, String title) {
        selectedDialogIndex = -1;

        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.pop_choose_requiment_type_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView dialogTitle = (TextView) dialog.getWindow().findViewById(R.id.textTitle);
        TextView textConfirm = (TextView) dialog.getWindow().findViewById(R.id.textConfirm);
        TextView emptyView = (TextView) dialog.getWindow().findViewById(R.id.lv_item_empty);
        if (list.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyView.setText("您还没有添加申请类型");
        }

        dialogTitle.setText(title);
        listView.setAdapter(dialogAdapter);

        dialog.getWindow().findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                if (selectedDialogIndex != -1) {

                    // Confirming a type empties both lists and the warehouse, since items and
                    // warehouse depend on the type. The warehouse row is hidden for type "1",
                    // which needs none.
                    applyType = list.get(selectedDialogIndex).getKey();
                    tvCategory.setText(list.get(selectedDialogIndex).getValue());

                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedDialogIndex).setChecked(true);
                    selectedDialogIndex = -1;
                    accessoryList.clear();
                    accessoryAdapter.notifyDataSetChanged();
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    clearWarehouse();

                    if ("1".equals(applyType))
                        rl_warehouse.setVisibility(View.GONE);
                    else
                        rl_warehouse.setVisibility(View.VISIBLE);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks row i in the adapter's selection map for display and remembers it for
                // Confirm.
                dialogAdapter.initViewMap(list);
                dialogAdapter.getSelectedMap().put(i, true);
                dialogAdapter.notifyDataSetChanged();
                selectedDialogIndex = i;
            }
        });
    }

    /**
     * Copies a loaded request into the form. Numeric type and class become string keys (class 1 ->
     * "1"), and labels, remark and both item lists are refilled from the bean. The add row is
     * hidden when the request has no items. Any class other than 1 is labelled as finished
     * product.
     */
    private void fillForm(AllocationCreateBean.ResultValueBean bean) {
        serviceNetId = bean.getTargetNetworkID();

        productList.clear();
        accessoryList.clear();
        productType = bean.getProductType() + "";
        applyType = bean.getType() + "";
        tvCategory.setText(bean.getTypeName());
        tvClass.setText(bean.getProductType() == 1 ? "配件" : "成品");
        tv_service_net.setText(bean.getTargetNetworkName());
        img_service_net.setVisibility(View.GONE);
        tv.setText(bean.getProductType() == 1 ? "选择配件" : "选择成品");
        editRemark.setText(bean.getRemark());


        ArrayList<AccessoryItemDetail> accessoryItemDetails = bean.getAccessoryDetails();
        accessoryList.addAll(accessoryItemDetails);
        accessoryAdapter.notifyDataSetChanged();

        ArrayList<ProductNewBean.ResultValueBean.Bean> beans = bean.getProductDetails();
        productList.addAll(beans);
        productAdapter.notifyDataSetChanged();

        if (accessoryList.size() == 0 && productList.size() == 0) {
            rl.setVisibility(View.GONE);
        } else {
            rl.setVisibility(View.VISIBLE);
        }
        // Only types other than "1" show the warehouse row; their loaded ID is written into the
        // current warehouse object, which starts as an empty Warehouses, so submit can send it
        // later.
        if (applyType.equals("1")) {
            rl_warehouse.setVisibility(View.GONE);
        } else {
            rl_warehouse.setVisibility(View.VISIBLE);
            warehouse.setID(bean.getWarehouseID());
            tv_warehouse.setText(bean.getWarehouseName());
        }
    }

    /**
     * Like loadAllocation, but fetches a prefilled request for warehouseId. allocationId stays
     * empty, so submit still creates a new request built from the form, not from allocationBean.
     */
    private void loadDefaultAllocation() {
        HttpRequestUtils.request(ConstantValue.getCreateAllocationInit + "warehouseId=" + warehouseId + "&serviceSpaceId=" + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new org.xutils.common.Callback.CommonCallback<String>() {
                    @Override
                    public void onCancelled(CancelledException arg0) {

                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {


                    }

                    @Override
                    public void onFinished() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String arg0) {
                        AllocationCreateBean allocation = new Gson().fromJson(arg0, AllocationCreateBean.class);
                        allocationBean = allocation.getResultValue();
                        fillForm(allocationBean);
                    }
                });
    }

    /**
     * Same flow as the product search in a warehouse, but for accessories: the first result is
     * added unless its ID is already listed, and products are cleared on success.
     */
    private void searchAccessoryInWarehouse(String searchKey) {
        final String url =
                ConstantValue.searchStockAccessoryList +
                        getPreferences().getServiceSpaceId() +
                        "&searchKey=" +
                        searchKey +
                        "&serviceNetWorkId=" +
                        getPreferences().getServiceNetworkId() +
                        "&warehouseId=" +
                        warehouse.getID() +
                        "&queryType=1";

        showLoadingDialog();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AccessoryResult search = new Gson().fromJson(result, AccessoryResult.class);
                if (search.getResultCode() == 0) {

                    List<AccessoryItemDetail> datas = search.getResultValue();
                    if (!datas.isEmpty()) {
                        for (int i = 0; i < accessoryList.size(); i++) {
                            if (accessoryList.get(i).getID().equals(datas.get(0).getID())) {
                                showToast("此编号已添加");
                                accessoryDuplicate = true;
                                break;
                            }
                        }
                        if (!accessoryDuplicate)
                            accessoryList.add(datas.get(0));
                    }
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    accessoryDuplicate = false;
                } else {
                    showToast(search.getErrorMsg());
                }
            }
        });
    }

    /**
     * Catalogue-wide accessory lookup used for apply type "1"; the query carries only the service
     * space and the scanned key, and results are handled as in the warehouse search.
     */
    private void searchAccessory(String searchKey) {
        final String url =
                ConstantValue.searchAccessoryList +
                        getPreferences().getServiceSpaceId() +
                        "&searchKey=" +
                        searchKey;
        showLoadingDialog();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AccessoryResult search = new Gson().fromJson(result, AccessoryResult.class);
                if (search.getResultCode() == 0) {

                    List<AccessoryItemDetail> datas = search.getResultValue();
                    if (!datas.isEmpty()) {
                        for (int i = 0; i < accessoryList.size(); i++) {
                            if (accessoryList.get(i).getID().equals(datas.get(0).getID())) {
                                showToast("此编号已添加");
                                accessoryDuplicate = true;
                                break;
                            }
                        }
                        if (!accessoryDuplicate)
                            accessoryList.add(datas.get(0));
                    }
                    productList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    accessoryDuplicate = false;
                } else {
                    showToast(search.getErrorMsg());
                }
            }
        });
    }

    /**
     * Catalogue-wide product lookup for apply type "1", handled like searchProductInWarehouse:
     * first result only, duplicates rejected by ID, accessories cleared.
     */
    private void searchProduct(String searchKey) {

        String url = ConstantValue.searchProductList + getPreferences().getServiceSpaceId() +
                "&searchKey=" +
                searchKey;
        showLoadingDialog();
        HttpRequestUtils.request(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ProductSearchBean search = new Gson().fromJson(result, ProductSearchBean.class);
                if (search.getResultCode() == 0) {

                    List<ProductNewBean.ResultValueBean.Bean> datas = search.getResultValue();
                    if (!datas.isEmpty()) {
                        for (int i = 0; i < productList.size(); i++) {
                            if (productList.get(i).getID().equals(datas.get(0).getID())) {
                                showToast("此编号已添加");
                                productDuplicate = true;
                                break;
                            }
                        }
                        if (!productDuplicate)
                            productList.add(datas.get(0));
                    }
                    accessoryList.clear();
                    productAdapter.notifyDataSetChanged();
                    accessoryAdapter.notifyDataSetChanged();
                    productDuplicate = false;
                } else {
                    showToast(search.getErrorMsg());
                }
            }
        });

    }

    /**
     * Same dialog flow as showApplyTypeDialog. Confirming a class empties both lists through
     * onProductTypeChanged and clears the warehouse, since the warehouse picker is opened with the
     * chosen productType.
     */
    private void showClassTypeDialog(List<KeyValueBean> list, String title) {

        selectedDialogIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, list);
        dialog.setContentView(R.layout.pop_choose_requiment_type_layout);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listView);
        TextView dialogTitle = (TextView) dialog.getWindow().findViewById(R.id.textTitle);
        TextView textConfirm = (TextView) dialog.getWindow().findViewById(R.id.textConfirm);
        TextView emptyView = (TextView) dialog.getWindow().findViewById(R.id.lv_item_empty);
        if (list.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyView.setText("您还没有添加备件类型");
        }


        dialogTitle.setText(title);
        listView.setAdapter(dialogAdapter);

        dialog.getWindow().findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();


                if (selectedDialogIndex != -1) {
                    productType = list.get(selectedDialogIndex).getKey();
                    tvClass.setText(list.get(selectedDialogIndex).getValue());
                    onProductTypeChanged(productType);
                    clearWarehouse();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(selectedDialogIndex).setChecked(true);
                    selectedDialogIndex = -1;
                }

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                dialogAdapter.initViewMap(list);
                dialogAdapter.getSelectedMap().put(i, true);
                dialogAdapter.notifyDataSetChanged();
                selectedDialogIndex = i;
            }
        });
    }

}
