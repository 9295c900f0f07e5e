/*
 * Shows a read-only logistics receipt for one work order's goods. initData reads the order and
 * process ids from the intent and requests the receipt detail; on success the JSON is parsed with
 * Gson into resultValue and bindViews fills the screen. bindViews fills the sender and receiver
 * blocks, one goods list, the status and the remark, all from that one resultValue. goodsType
 * picks which list appears: 1 shows the product list, 2 shows the accessory list, and any other
 * value hides both. Every bind method reads resultValue, so they run only from the success
 * callback, after it has been assigned.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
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
 * @function：物流签收：商品设备
 */
public class LookLogisticsReceiverGoodsActivity extends BaseAnnotationActivity {

    @BindView(R.id.tvSendName)
    TextView tvSendName;
    @BindView(R.id.tvSendPhone)
    TextView tvSendPhone;
    @BindView(R.id.tvSendLocation)
    TextView tvSendLocation;
    @BindView(R.id.tvSendeeName)
    TextView tvSendeeName;
    @BindView(R.id.tvSendeePhone)
    TextView tvSendeePhone;
    @BindView(R.id.tvSendeeLocation)
    TextView tvSendeeLocation;
    @BindView(R.id.lvAccessory)
    ExpendListView lvAccessory;
    @BindView(R.id.lvProduct)
    ExpendListView lvProduct;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.edit)
    ScrollEditText edit;
    @BindView(R.id.rl_product)
    RelativeLayout rl_product;
    @BindView(R.id.rl_accessory)
    RelativeLayout rl_accessory;
    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Passed to intent2Main when the title bar's close button is pressed.
     */
    private boolean isFragmentIndexOrder;
    private String workOrderId;
    private String processId;

    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;
    private LogisticsReceiveGoodsProductAdapter productAdapter;

    /**
     * Starts empty; bindAccessories replaces it with the response's own list.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    /**
     * Stays null until the detail request succeeds; every bind method dereferences it.
     */
    private LogisticsReceiverBean.ResultValueBean resultValue;

    private Preferences preferences;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_logistics_goods;
    }

    @Override
    public void initData() {
        // Created before loadDetail because the request URL reads the user id and service network
        // fields from it.
        preferences = new Preferences(LookLogisticsReceiverGoodsActivity.this);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");//工单编号
        processId = getIntent().getStringExtra("processId");
        loadDetail();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
        // Disabling touch focus, focus and the cursor leaves the remark box display-only; its text
        // comes only from bindRemark.
        edit.setFocusableInTouchMode(false);
        edit.setFocusable (false);
        edit.setCursorVisible (false);

        // The adapters start with no data and receive their lists from bindAccessories and
        // bindProducts once the response arrives.
        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(this);
        productAdapter = new LogisticsReceiveGoodsProductAdapter(this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    /**
     * @function 详情数据
     */
    private void loadDetail() {
        // workOrderId is appended directly after the base URL with no key, so the constant
        // supplies whatever comes before it; the remaining values are added as &key=value pairs in
        // a fixed order.
        HttpRequestUtils.request(ConstantValue.getReceiveGoodsByProcessId + workOrderId + "&userId=" + preferences.getUserId() + "&processId=" + processId + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Only onFinished and onSuccess are overridden here, so a failed request just
                // hides the dialog and leaves the views unfilled.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                // bindViews runs only after this parse, so the views are filled once per
                // successful response.
                LogisticsReceiverBean bean = new Gson().fromJson(s, LogisticsReceiverBean.class);
                resultValue = bean.getResultValue();
                bindViews();
            }
        });
    }

    /**
     * @function 绑定配件
     */
    private void bindAccessories() {
        // For example, goodsType 2 with three accessories shows the section and hands all three to
        // the adapter, while goodsType 1 hides it at once.
        if (resultValue.getGoodsType() == 2) {//1 设备，2 配件
            // The section is made visible first; an empty or missing list then switches it back to
            // GONE, so an empty section is never shown.
            rl_accessory.setVisibility(View.VISIBLE);
            accessoryList = resultValue.getAccessorys();
            if (accessoryList == null || accessoryList.size() == 0) {
                rl_accessory.setVisibility(View.GONE);
            } else {
                accessoryAdapter.setData(accessoryList);
            }
        } else {
            rl_accessory.setVisibility(View.GONE);
        }
    }

    private void bindStatus() {
        tvState.setText(resultValue.getGoodsStatusName());
    }

    private void bindAddresses() {
        tvSendName.setText(resultValue.getSendManName());
        tvSendPhone.setText(resultValue.getSendManMobile());
        // Address text is the area passed through StringUtils.removeDashes with the street
        // appended directly, with no separator between them.
        tvSendLocation.setText(StringUtils.removeDashes(resultValue.getSendManPrintArea()) + resultValue.getSendManPrintStreet());
        tvSendeeName.setText(resultValue.getRecManName());
        tvSendeePhone.setText(resultValue.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.removeDashes(resultValue.getRecManPrintArea()) + resultValue.getRecManPrintStreet());
    }

    private void bindProducts() {
        // Mirrors bindAccessories for goodsType 1, so at most one of the two sections is ever
        // visible.
        if (resultValue.getGoodsType() == 1) {//1 设备，2 配件
            rl_product.setVisibility(View.VISIBLE);
            productList = resultValue.getProducts();
            if (productList == null || productList.size() == 0) {
                rl_product.setVisibility(View.GONE);
            } else {
                productAdapter.setData(productList);
            }
        } else {
            rl_product.setVisibility(View.GONE);
        }
    }

    private void bindRemark(){
        edit.setText(resultValue.getRemark());
    }

    /**
     * Each step reads resultValue, so this is called only from onSuccess after it is set.
     */
    private void bindViews(){
        bindAddresses();
        bindAccessories();
        bindProducts();
        bindStatus();
        bindRemark();
    }
}
