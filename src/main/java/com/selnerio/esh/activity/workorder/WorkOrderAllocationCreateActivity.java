/*
 * Builds a spare-part allocation request for a work order and submits it. The user picks an
 * application type and a part type in list dialogs, and picks a target service outlet on a chooser
 * screen. The user then picks either accessories or finished products on one of two chooser
 * screens, whose results come back in onActivityResult. The part type decides which chooser the
 * add button opens and which list must be non-empty. Picking a new type, or returning from either
 * chooser, clears the other list. On submit the fields are checked in order and the request is
 * posted as JSON, and the screen closes when the server reports code 0.
 */
package com.selnerio.esh.activity.workorder;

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
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationChooseServiceNetActivity;
import com.selnerio.esh.activity.common.ChooseAccessoryActivity;
import com.selnerio.esh.activity.common.ChooseProductMultipleActivity;
import com.selnerio.esh.adapter.application.accessory.netallocation.AllocationCreateAccessoryAdapter;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.adapter.common.ProductOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationCreateBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.domain.workorder.ServiceNetInfo;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.popanddialog.application.accessory.netallocation.AllocationDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WorkOrderAllocationCreateActivity
        extends BaseAnnotationActivity {
    TextView tvCategory;// 申请类型
    /**
     * Application-type options shown by showApplyTypeDialog. The list is filled once in initData
     * and kept for the activity's life, so the checked flag set on OK carries over when the dialog
     * is reopened.
     */
    private List<KeyValueBean> applyTypes = new ArrayList<>();
    /**
     * Part-type options with keys "1" (accessory) and "2" (product); productClass always takes one
     * of these keys.
     */
    private List<KeyValueBean> classTypes = new ArrayList<>();
    /**
     * Row tapped in whichever list dialog is open; both dialogs share it. -1 means no row has been
     * tapped yet, and OK then changes nothing.
     */
    private int selectedIndex = -1;
    private AlertDialog dialog;
    private DialogKeyValueSelectAdapter dialogAdapter;
    private AllocationCreateAccessoryAdapter accessoryAdapter;
    private ProductOperationAdapter productAdapter;
    /**
     * Key of the chosen application type. It stays empty until chosen, and submit stops while it
     * is empty.
     */
    private String applyType;
    TextView tvClass;//备件类型
    ExpendListView listAccessory;//配件列表
    ExpendListView listProduct;//产品列表
    //备件类型
    private String productClass;
    EditText editRemark;
    /**
     * Work order this allocation belongs to, read from the launching intent's "workOrderId" extra
     * and sent unchanged as WorkOrderID.
     */
    private String workOrderId;
    /**
     * Accessories to allocate. The adapter is built on this list, so the in-place clear and addAll
     * below show up in the list view after notifyDataSetChanged.
     */
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();
    /**
     * Products to allocate, tied to productAdapter in the same way accessories is tied to its
     * adapter.
     */
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();

    /**
     * Row holding the add button; refreshForProductClass makes it visible once a part type is
     * chosen and sets tv's label to match.
     */
    RelativeLayout rl;
    TextView tv;
    ImageView img_category;
    ImageView img_class;
    TextView tv_service_net;

    TitleLayout tl;

    Button btn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_allocation_create;
    }

    @Override
    public void initView() {
        tl.setBackVisible(false);
    }

    private AllocationDialog allocationDialog;
    /**
     * Request codes that route each chooser's result to its branch in onActivityResult, so they
     * must stay distinct from one another.
     */
    private final int accessoryRequestCode = 1002;
    private final int productRequestCode = 4099;
    private final int serviceNetRequestCode = 1004;
    /**
     * Outlet ID returned by the service-outlet chooser. It starts empty, so submit is blocked
     * until an outlet is picked.
     */
    private String targetNetworkId = "";

    @Override
    public void initData() {
        // Both option lists and allocationDialog are built here. addListneer uses
        // allocationDialog, so it depends on this having run first.
        initApplyTypes(); // 申请类型
        initClassTypes();

        workOrderId = getIntent().getStringExtra("workOrderId");

        accessoryAdapter = new AllocationCreateAccessoryAdapter(mContext, accessories);
        listAccessory.setAdapter(accessoryAdapter);

        productAdapter = new ProductOperationAdapter(mContext, products);
        // The product list is shown without selection boxes or counts; items are only added
        // through the chooser screen.
        productAdapter.setShowSelectBox(false);
        productAdapter.setShowCount(false);
        productAdapter.setShowAll(true);
        listProduct.setAdapter(productAdapter);

        hideLoadingDialog();
    }

    @Override
    public void addListneer() {
        // Sets applyType and its label the same way OK does in showApplyTypeDialog, so both paths
        // leave the same state.
        allocationDialog.setOnClickDialog(new AllocationDialog.OnClickDialog() {
            @Override
            public void onClick(KeyValueBean bean) {
                applyType = bean.getKey();
                tvCategory.setText(bean.getValue());
            }
        });

        // When the adapter reports its list, the field is pointed at that list. Later clears and
        // refills, and the AccessoryDetails sent on submit, then use it.
        accessoryAdapter.setAddBeijianListener(new AllocationCreateAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onListChanged(List<AccessoryItemDetail> accessoryItemDetails) {
                accessories = (ArrayList<AccessoryItemDetail>) accessoryItemDetails;
            }
        });

        productAdapter.setAddBeijianListener(new ProductOperationAdapter.AddBeijianListener() {
            @Override
            public void onListChanged(List<ProductNewBean.ResultValueBean.Bean> mlist) {
                products = (ArrayList<ProductNewBean.ResultValueBean.Bean>) mlist;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accessory chooser result: a non-empty list replaces the current accessories, and an
        // empty or missing one leaves them as they are. Products are cleared either way, so only
        // accessories remain.
        if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<AccessoryItemDetail> listData = data.getParcelableArrayListExtra("Data");
            if (listData != null && listData.size() > 0) {
                accessories.clear();
                accessories.addAll(listData);
            }
            accessoryAdapter.notifyDataSetChanged();
            products.clear();
            productAdapter.notifyDataSetChanged();
        } else if (requestCode == productRequestCode && resultCode == RESULT_OK && data != null) {
            // Product chooser result, returned as a Serializable list. A non-null list replaces
            // the products and the accessories are cleared, mirroring the accessory branch.
            ArrayList<ProductNewBean.ResultValueBean.Bean> mlist = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            if (mlist != null && mlist.size() >= 0) {
                products.clear();
                products.addAll(mlist);
            }
            productAdapter.notifyDataSetChanged();
            accessories.clear();
            accessoryAdapter.notifyDataSetChanged();
        } else if (requestCode == serviceNetRequestCode && resultCode == RESULT_OK) {
            // Outlet chooser result: the ID is kept for submission and the name is shown. A null
            // outlet leaves the previous choice in place.
            ServiceNetInfo info = data.getParcelableExtra("Data");
            if (info != null) {
                targetNetworkId = info.getID();
                tv_service_net.setText(info.getName());
            }
        }
    }

    /**
     * One click handler for all the views wired in the view binder; the view's id picks the
     * action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                showApplyTypeDialog(applyTypes, "申请类型");
                break;
            case R.id.ll_class:
                showClassDialog(classTypes, "备件类型");
                break;
            case R.id.add_item:
                // The add button needs a part type first, because the part type decides which
                // chooser opens.
                if (TextUtils.isEmpty(productClass)) {
                    CommonUtil.showToast(mContext, "请选择备件类型");
                    return;
                }

                // "1" opens the accessory chooser and "2" opens the product chooser, each given
                // the current list as already checked. Any other value does nothing.
                if (productClass.equals("1")) {
                    Intent intent = new Intent(this, ChooseAccessoryActivity.class);
                    intent.putParcelableArrayListExtra("checkedAccessoryFlag", accessories);
                    startActivityForResult(intent, accessoryRequestCode);
                } else if (productClass.equals("2")) {
                    Intent intent = new Intent(this, ChooseProductMultipleActivity.class);
                    intent.putExtra("checked_product_flag", products);
                    startActivityForResult(intent, productRequestCode);
                }
                break;
            case R.id.ll_service_net:
                startActivityForResult(new Intent(this, AllocationChooseServiceNetActivity.class), serviceNetRequestCode);
                break;
            case R.id.btn:
                // Checks run in this order and stop at the first failure with a toast: application
                // type, part type, outlet, then the list matching the part type. For example, type
                // "2" with no products shows "请选择成品".
                if (TextUtils.isEmpty(applyType)) {
                    CommonUtil.showToast(mContext, "请选择申请类型");
                    return;
                }
                if (TextUtils.isEmpty(productClass)) {
                    CommonUtil.showToast(mContext, "请选择备件类型");
                    return;
                }
                if (TextUtils.isEmpty(targetNetworkId)) {
                    CommonUtil.showToast(mContext, "请选择服务网点");
                    return;
                }

                if (productClass.equals("1") && accessories.size() == 0) {
                    CommonUtil.showToast(this, "请选择配件");
                    return;
                }

                if (productClass.equals("2") && products.size() == 0) {
                    CommonUtil.showToast(this, "请选择成品");
                    return;
                }

                submitAllocation();
                break;
        }
    }

    /**
     * Builds the two part-type options. It is called once from initData; a second call would add
     * duplicates.
     */
    private void initClassTypes() {
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("配件");

        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("产品");

        classTypes.add(bean1);
        classTypes.add(bean2);
    }

    /**
     * Collects the form into one request bean and posts it as JSON. The button stays unclickable
     * and the loading dialog stays shown until onFinished.
     */
    private void submitAllocation() {
        btn.setClickable(false);
        showLoadingDialog();
        AllocationCreateBean.ResultValueBean creatBean = new AllocationCreateBean.ResultValueBean();
        //api
        String url = ConstantValue.createWorkOrderAllocation;
        //数据,要上传的信息
        creatBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
        creatBean.setRemark(editRemark.getText().toString());
        creatBean.setUserID(getPreferences().getUserId());
        creatBean.setRequestNetworkID(getPreferences().getServiceNetworkId());
        // Both strings come from the numeric option keys; for example, applyType "3" is sent as
        // Type 3.
        creatBean.setType(Integer.parseInt(applyType));
        creatBean.setProductType(Integer.parseInt(productClass));
        // Both lists are sent. The chooser results and refreshForProductClass clear the list not
        // in use, so normally only the list matching productClass carries items.
        creatBean.setAccessoryDetails(accessories);
        creatBean.setProductDetails(products);
        creatBean.setWorkOrderID(workOrderId);
        creatBean.setTargetNetworkID(targetNetworkId);

        Gson gson = new Gson();
        String jsonBean = gson.toJson(creatBean);
        HttpRequestUtils.postJson(url, jsonBean, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success or error, so the button is re-enabled whichever
                // way the request ends.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonRes = new JSONObject(result);
                    // ResultCode 0 means the request was created: a toast is shown and the screen
                    // closes. Any other code shows the server's ErrorMsg and leaves the form open
                    // for another try. A reply that is not valid JSON, or lacks these keys, is
                    // only printed.
                    int states = jsonRes.getInt("ResultCode");
                    if (states == 0) {
                        Toast.makeText(mContext, "创建成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, jsonRes.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the four application-type options, keys "1" to "4", and creates allocationDialog,
     * which addListneer configures later.
     */
    private void initApplyTypes() {
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("备件申请");

        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("备件返厂");

        KeyValueBean bean3 = new KeyValueBean();
        bean3.setKey("3");
        bean3.setValue("坏件返厂");

        KeyValueBean bean4 = new KeyValueBean();
        bean4.setKey("4");
        bean4.setValue("备件换新");

        applyTypes.add(bean1);
        applyTypes.add(bean2);
        applyTypes.add(bean3);
        applyTypes.add(bean4);

        allocationDialog = new AllocationDialog(mContext);
    }

    /**
     * Opens a list dialog over mType. A tapped row takes effect only when OK is pressed; closing
     * with the close icon changes nothing.
     */
    private void showApplyTypeDialog(final List<KeyValueBean> mType, final String title) {
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        // The dialog is shown before setContentView so the custom layout replaces the content
        // AlertDialog sets up on first show. The views are then looked up in the dialog's window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, mType);
        dialog.setContentView(R.layout.dialog_list);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.list);
        TextView titleTextView = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) dialog.getWindow().findViewById(R.id.tv_ok);
        TextView tv_list_empty = (TextView) dialog.getWindow().findViewById(R.id.tv_list_empty);

        // An empty list shows the empty-state text in place of the list.
        if (mType.size() > 0) {
            tv_list_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_list_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_list_empty.setText("您还没有添加申请类型");
        }

        titleTextView.setText(title);
        listView.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Example: tapping the third row and then OK sets applyType to "3" and shows its
                // label. Only that row is marked checked in the shared list, so the mark persists.
                // selectedIndex is reset for the next dialog.
                if (selectedIndex != -1) {
                    applyType = mType.get(selectedIndex).getKey();
                    tvCategory.setText(mType.get(selectedIndex).getValue());
                    for (int i = 0; i < mType.size(); i++) {
                        mType.get(i).setChecked(false);
                    }
                    mType.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped position in the adapter's selected map after initViewMap and
                // redraws. The choice is held in selectedIndex until OK.
                dialogAdapter.initViewMap(mType);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    /**
     * Same dialog as showApplyTypeDialog, except that OK sets productClass and also calls
     * refreshForProductClass.
     */
    private void showClassDialog(final List<KeyValueBean> mType, final String title) {
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(mContext, mType);
        dialog.setContentView(R.layout.dialog_list);
        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.list);
        TextView titleTextView = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_ok = (TextView) dialog.getWindow().findViewById(R.id.tv_ok);
        TextView tv_list_empty = (TextView) dialog.getWindow().findViewById(R.id.tv_list_empty);

        if (mType.size() > 0) {
            tv_list_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_list_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_list_empty.setText("您还没有添加备件类型");
        }

        titleTextView.setText(title);
        listView.setAdapter(dialogAdapter);
        dialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (selectedIndex != -1) {
                    productClass = mType.get(selectedIndex).getKey();
                    tvClass.setText(mType.get(selectedIndex).getValue());
                    // Choosing a part type clears both lists, even when the same type is picked
                    // again, so items of the other kind never reach submit.
                    refreshForProductClass(productClass);
                    for (int i = 0; i < mType.size(); i++) {
                        mType.get(i).setChecked(false);
                    }
                    mType.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialogAdapter.initViewMap(mType);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    /**
     * Empties both lists and redraws them, then shows the add row with a label for the chosen
     * type. A key other than "1" or "2" leaves the row as it was.
     */
    private void refreshForProductClass(String productClass) {
        accessories.clear();
        accessoryAdapter.notifyDataSetChanged();
        products.clear();
        productAdapter.notifyDataSetChanged();


        if (productClass.equals("1")) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择配件");
        } else if (productClass.equals("2")) {
            rl.setVisibility(View.VISIBLE);
            tv.setText("选择成品");
        }
    }
}
