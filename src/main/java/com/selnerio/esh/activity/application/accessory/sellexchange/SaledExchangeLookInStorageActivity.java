/*
 * Shows the detail of one stock order picked by id, and lets the user delete that order. initData
 * reads the "id" extra and fetches the detail with a GET. The parsed result goes to showDetail,
 * which fills the text fields and appends rows to either the product list or the accessory list,
 * each drawn by its own adapter. initView must build the adapters and deleteDialog before
 * addListneer runs and before the response arrives, because both use them.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.domain.common.BaseAccessoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

public class SaledExchangeLookInStorageActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    ImageView img_state;
    TextView tv_warehose;
    TextView tv_type;
    TextView tv_take_user;
    TextView tv_category_name;
    TextView tv_make_user;
    TextView tv_date;
    TextView tv_code;
    TextView tv_accessory_type;
    TextView tv_remark;
    ExpendListView list_product;
    ExpendListView list_accessory;
    LinearLayout ll_approver;
    TextView tv_approval_name;
    TextView tv_approval_date;
    TextView tv_approval_result;
    TextView tv_approval_content;

    /**
     * Read from the "id" extra in initData, then sent as distID when loading and as StockOrderID
     * when deleting.
     */
    private String orderId;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    private AccessoryInStorageDetailProductAdapter productAdapter;


    /**
     * These lists are shared with the adapters built in initView. showDetail appends to them in
     * place and then notifies, so the adapters must keep these same list objects.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    private DeleteDialog deleteDialog;

    @Override
    public void addListneer() {
        // Uses the deleteDialog created in initView, so initView has to run first or this call
        // fails on null.
        deleteDialog.setOnConfirmListener(() -> deleteStockOrder());
    }

    /**
     * Posts StockOrderID with a loading dialog showing. ResultCode 0 shows one toast and finishes
     * the activity; any other code shows a different toast and keeps the screen open.
     */
    private void deleteStockOrder() {
        String url = ConstantValue.deleteStockOrder;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("StockOrderID", orderId);
        HttpRequestUtils.postRequest(url, params, new HttpCommonCallBackListener() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ResultCode") == 0) {
                        showToast(R.string.res_delete_success);
                        finish();
                    } else {
                        showToast(R.string.res_delete_failed);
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
    public void initData() {
        // If the extra is missing, orderId stays null, and string concatenation puts the text
        // "null" into the detail URL.
        orderId = getIntent().getStringExtra("id");
        loadStockOrderDetail();
    }

    @Override
    public void initView() {
        // The close action opens MainActivity with fragment_type 3 and never calls finish on this
        // activity.
        tl.setCloseVisible(true).setRightTextVisible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // The guard stops a second tap from calling show on a dialog that is already
                // visible. The message is set after show.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认删除吗？");
                }
            }
        });

        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog = new DeleteDialog(SaledExchangeLookInStorageActivity.this);
    }

    /**
     * 加载单据详情
     */
    private void loadStockOrderDetail() {
        // The service space id, service network id and orderId are appended as raw, unencoded values. For
        // orderId "A1", the URL ends with "&distID=A1".
        String url = ConstantValue.getSaledEnterInfo + getPreferences()
                .getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&distID=" + orderId;
        HttpRequestUtils.getRequest(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The body is parsed once to check ResultCode, then Gson maps the same
                        // body into AccessoryInStorageDetailBean. A nonzero code leaves the fields
                        // empty and shows no message.
                        if (jsonObject.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            AccessoryInStorageDetailBean bean = gson.fromJson(result, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean resultBean = bean.getResultValue();
                            showDetail(resultBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Rows are appended, not replaced, so a second call would list every row twice.
     */
    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean resultBean) {
        tv_warehose.setText(resultBean.getWarehouseName());
        tv_type.setText(resultBean.getCategoryName());
        // The label reads 交货人员 (delivery staff) only for category 员工退料 (staff material return).
        // Every other category gets 交货单位(人员).
        tv_category_name.setText(resultBean.getCategoryName().equals("员工退料") ? "交货人员" : "交货单位(人员)");
        tv_take_user.setText(resultBean.getRecipientName());
        tv_make_user.setText(resultBean.getOperatorName());
        tv_date.setText(resultBean.getCreateTime());
        tv_code.setText(resultBean.getNumber());
        // The heading says 配件列表 for productType 1 and 产品列表 otherwise. Rows go to the product list
        // only for productType 2; every other value fills the accessory list.
        tv_accessory_type.setText(resultBean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(resultBean.getRemark());

        if (resultBean.getProductType() == 2) {
            productList.addAll(resultBean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(resultBean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }

        // State 2 shows the status image and the approver block. AuditResult 1 maps to 通过
        // (passed), 2 to 未通过 (not passed), and anything else to 未知 (unknown). Other states hide
        // the image and the title's right text.
        if (resultBean.getState() == 2) {
            img_state.setVisibility(View.VISIBLE);
            ll_approver.setVisibility(View.VISIBLE);
            tv_approval_name.setText(resultBean.getApproverName());
            tv_approval_date.setText(resultBean.getAuditTime());
            if (resultBean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (resultBean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        } else {
            img_state.setVisibility(View.GONE);
            tl.setRightTextVisible(false);
        }
        // This text is set for every state, including states where the approver block is not made
        // visible here.
        tv_approval_content.setText(resultBean.getAuditMsg());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_in_storage_detail;
    }
}
