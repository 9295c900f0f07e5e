/*
 * Loads an accessory-sale out-storage bill from the server, shows its line items read-only, lets
 * the user choose a warehouse, and posts the bill back with the chosen warehouse and a remark.
 * initView creates the adapter over the shared details list. initData reads the bill id and calls
 * loadBillDetail, whose success handler stores the parsed bill in detailBean and runs fillData to
 * refill details and warehouses. Tapping the warehouse row sends warehouses to the chooser screen;
 * onActivityResult takes the checked entry's id and name. Tapping the button requires a shown
 * warehouse name, then submitOutStorage posts detailBean, so a bill must have loaded first.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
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

public class AccessorySellOutStorageActivity extends BaseAnnotationActivity {


    /**
     * These view fields are filled by the view binder and set back to null when it unbinds.
     */
    TextView tv_warehouse;
    EditText edit_remark;
    ExpendListView list_accessory;
    TitleLayout tl;
    Button btn;

    /**
     * Taken from the checked warehouse in onActivityResult, where 0 is stored as 1.
     */
    private int productType;
    /**
     * Stays null until a warehouse is chosen; submitOutStorage copies it into detailBean.
     */
    private String warehouseId;

    /**
     * The adapter is built over this same list instance, so fillData clears and refills it in
     * place rather than replacing it; a new list would leave the adapter showing the old one.
     */
    private ArrayList<AccessorySellOutStorageBean.ResultValueBean.DetailsBean> details = new ArrayList<>();
    private AccessorySellOutStorageAdapter adapter;
    /**
     * Null until loadBillDetail succeeds; both fillData and submitOutStorage read it.
     */
    private AccessorySellOutStorageBean.ResultValueBean detailBean;

    /**
     * Bill id from the "id" intent extra; it is appended straight after the getOrderExport base in
     * the detail query.
     */
    private String activityId;


    @Override
    public void addListneer() {

    }

    /**
     * Makes the button unclickable and shows the dialog before posting, so repeat taps cannot send
     * the bill twice; onFinished undoes both. The loaded bean is reused as the request body, with
     * warehouse, remark and user id written into it.
     */
    private void submitOutStorage(){
        btn.setClickable(false);
        showLoadingDialog();
        detailBean.setWarehouseId(warehouseId);
        detailBean.setRemark(edit_remark.getText().toString());
        detailBean.setUserID(getPreferences().getUserId());
        HttpRequestUtils.post(ConstantValue.orderExport, detailBean, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject json = new JSONObject(s);
                    // ResultCode 0 means success and closes the screen; any other code shows
                    // ErrorMsg. A missing key or bad JSON throws inside the try and is only
                    // printed.
                    if (json.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        Toast.makeText(mContext, json.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Picks one of two item lists: Details when it has entries (adapter type 1), otherwise
     * ProductDetails (type 2). Example: 0 Details and 3 ProductDetails give 3 rows in type 2.
     * getDetails() must not return null, since its size is read.
     */
    private void fillData() {
        details.clear();
        if (detailBean.getDetails().size() != 0) {
            details.addAll(detailBean.getDetails());
            adapter.setMode(1);
            adapter.notifyDataSetChanged();
        }else{
            details.addAll(detailBean.getProductDetails());
            adapter.setMode(2);
            adapter.notifyDataSetChanged();
        }

        // For any non-empty list, the first warehouse ends up checked before the list goes to the
        // chooser. tv_warehouse is not set here, so a submit still needs a visit to the chooser.
        warehouses.clear();
        warehouses.addAll(detailBean.getWarehouses());
        for (int i = 0;i<warehouses.size();i++){
            warehouses.get(0).setChecked(true);
        }
    }

    @Override
    public void initData() {
        activityId = getIntent().getStringExtra("id");
        loadBillDetail();
    }

    @Override
    public void initView() {
        // Closing opens MainActivity with fragment_type 3; this activity is not finished here.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                });
        hideLoadingDialog();
        // The list is display-only: deleting, editing and selecting are turned off and out-storage
        // mode is turned on.
        adapter = new AccessorySellOutStorageAdapter(mContext, details);
        adapter.setDeletable(false);
        adapter.setEditable(false);
        adapter.setOutStorageMode(true);
        adapter.setSelectable(false);
        list_accessory.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_accessory_sell_out_storage;
    }

    /**
     * Only results carrying this code are handled in onActivityResult.
     */
    private final int chooseStorageRequestCode = 1001;

    private List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean> warehouses = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case chooseStorageRequestCode:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Replaces the warehouses reference with the returned list, so later
                        // chooser launches send this list rather than the one fillData filled.
                        warehouses = (List<AccessorySellOutStorageBean.ResultValueBean.WarehousesBean>) data.getSerializableExtra("Data");
                        // Every checked entry is applied in turn, so if several are checked the
                        // last one wins. Type 1 and type 2 get different suffixes on the name; any
                        // other type leaves the previous text in place.
                        for (int i = 0; i < warehouses.size(); i++) {
                            if (warehouses.get(i).isChecked()) {
                                productType = warehouses.get(i).getProductType();
                                warehouseId = warehouses.get(i).getID();
                                if (productType == 0) {
                                    productType = 1;
                                }
                                if (warehouses.get(i).getType() == 1) {
                                    tv_warehouse.setText(warehouses.get(i).getName() + "（良品）");
                                } else if (warehouses.get(i).getType() == 2) {
                                    tv_warehouse.setText(warehouses.get(i).getName() + "（废品）");
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Only onActivityResult sets this text, so an empty text means no warehouse has
                // been applied yet.
                if (TextUtils.isEmpty(tv_warehouse.getText())) {
                    showToast(R.string.please_choose_storage);
                    return;
                }
                submitOutStorage();
                break;
            case R.id.ll_warehouse:
                Intent intent = new Intent(this,AccessorSellOutStorageChooseStorageActivity.class);
                // The list goes out as a Serializable extra; the chooser returns its edited copy
                // under "Data".
                intent.putExtra("wareHouseFlag", (Serializable) warehouses);
                startActivityForResult(intent, chooseStorageRequestCode);
                break;
        }
    }

    private final int secondRequestCode = 1002;

    /**
     * Builds the query from the bill id plus the user, service space and service network ids from
     * preferences. The loading dialog is hidden on both error and finish.
     */
    private void loadBillDetail() {
        HttpRequestUtils.get(ConstantValue.getOrderExport + activityId + "&userId=" + getPreferences().getUserId() +
                "&ServiceSpaceID=" + getPreferences().getServiceSpaceId() + "&serviceNetworkID=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                AccessorySellOutStorageBean bean = new Gson().fromJson(s, AccessorySellOutStorageBean.class);
                // ResultCode 0 means the bill loaded; any other code only shows ErrorMsg and
                // leaves detailBean unchanged.
                if (bean.getResultCode() == 0) {
                    detailBean = bean.getResultValue();
                    fillData();
                } else{

                    showToast(bean.getErrorMsg());
                }
            }
        });
    }
}
