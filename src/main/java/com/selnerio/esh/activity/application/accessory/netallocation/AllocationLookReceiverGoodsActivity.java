/*
 * Shows a read-only view of the goods receipt for one allocation. initData reads the allocation
 * and process ids from the Intent and sends one HTTP request, and the JSON reply is parsed with
 * Gson into resultValue. showDetails then spreads that one object across several parts of the
 * screen: the sender and receiver text views, the accessory and product lists, the goods status
 * and the remark. The views and both adapters are set up in initView, so they must already exist
 * when the response is handled.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.LogisticsReceiveGoodsAccessoryAdapter;
import com.selnerio.esh.adapter.common.LogisticsReceiveGoodsProductAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.workorder.LogisticsReceiverBean;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;

/**
 * @describe 查看收货
 **/
public class AllocationLookReceiverGoodsActivity extends BaseAnnotationActivity {
    /**
     * Filled in by the binder class by field name, so these stay package-private for it to assign;
     * they are null again after unbind.
     */
    TextView tvSendName;
    TextView tvSendPhone;
    TextView tvSendLocation;
    TextView tvSendeeName;
    TextView tvSendeePhone;
    TextView tvSendeeLocation;
    ExpendListView lvAccessory;
    ExpendListView lvProduct;
    TextView tvState;
    ScrollEditText edit;
    RelativeLayout rl_product;
    RelativeLayout rl_accessory;
    TitleLayout tl;
    private Preferences preferences;
    private boolean isFragmentIndexOrder;
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    //配件收货适配器
    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    //商品收货适配器
    private LogisticsReceiveGoodsProductAdapter productAdapter;
    /**
     * Set once per successful response, and every show method reads from it, so those methods are
     * only called after this assignment.
     */
    private LogisticsReceiverBean.ResultValueBean resultValue;

    private String allocationId;
    private String processId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_look_receiver;
    }

    @Override
    public void initData() {
        preferences = new Preferences(this);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        allocationId = getIntent().getStringExtra("allocationId");
        processId = getIntent().getStringExtra("processId");
        loadReceiverInfo();

    }

    @Override
    public void initView() {
        // Closing opens MainActivity with fragment_type 3 instead of just finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // The remark box is shown but cannot take focus or show a cursor, which keeps the whole
        // screen read-only.
        edit.setFocusableInTouchMode(false);
        edit.setFocusable(false);
        edit.setCursorVisible(false);
        // Both adapters are attached to their lists here with no rows; showAccessories and
        // showProducts give them data once the reply arrives.
        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(AllocationLookReceiverGoodsActivity.this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(AllocationLookReceiverGoodsActivity.this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    //查看收货信息
    private void loadReceiverInfo() {
        // The constant is followed directly by the allocation id, so it must end where that value
        // belongs. For example, allocationId A1 and processId P2 give the constant followed by
        // A1&processId=P2.
        HttpRequestUtils.request(ConstantValue.getAllocationReceptByProcessId + allocationId + "&processId=" + processId, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // The loading dialog is hidden in the finished callback rather than in the success
                // path.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The whole reply is parsed into LogisticsReceiverBean, but only its result value
                // is kept for display.
                LogisticsReceiverBean bean = new Gson().fromJson(json, LogisticsReceiverBean.class);
                resultValue = bean.getResultValue();
                showDetails();
            }
        });
    }

    //详情
    private void showDetails() {
        //发货与收货信息
        showSendInfo();
        //订单明细
        showAccessories();
        showProducts();
        //商品状态
        showGoodsStatus();
        //备注
        showRemark();
    }

    //显示发货与收货信息
    private void showSendInfo() {
        //发货信息
        tvSendName.setText(resultValue.getSendManName());
        tvSendPhone.setText(resultValue.getSendManMobile());
        // Both the area and the street go through nullToEmpty before being joined. For example,
        // area X and street Y show as XY.
        tvSendLocation.setText(StringUtils.nullToEmpty(resultValue.getSendManPrintArea()) + StringUtils.nullToEmpty(resultValue.getSendManPrintStreet()));
        //收货信息
        tvSendeeName.setText(resultValue.getRecManName());
        tvSendeePhone.setText(resultValue.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.nullToEmpty(resultValue.getRecManPrintArea()) + StringUtils.nullToEmpty(resultValue.getRecManPrintStreet()));
    }

    //显示配件列表
    private void showAccessories() {
        // The server's list replaces the empty list created when the field was initialised. A null
        // or empty list hides the whole accessory section instead of showing an empty list.
        accessoryList = resultValue.getAccessorys();
        if (accessoryList == null || accessoryList.size() == 0) {
            rl_accessory.setVisibility(View.GONE);
        } else {
            accessoryAdapter.setData(accessoryList);
        }
    }

    //显示商品列表
    private void showProducts() {
        // Products follow the same rule as accessories: with no products rl_product is hidden,
        // otherwise the adapter gets the list.
        productList = resultValue.getProducts();
        if (productList == null || productList.size() == 0) {
            rl_product.setVisibility(View.GONE);
        } else {
            productAdapter.setData(productList);
        }
    }

    //商品状态设置
    private void showGoodsStatus() {
        tvState.setText(resultValue.getGoodsStatusName());
    }

    //备注
    private void showRemark() {
        edit.setText(resultValue.getRemark());
    }
}
