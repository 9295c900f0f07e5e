/*
 * Shows the receiving details of a sales exchange order in read-only form. initData reads the
 * "isFragmentIndexOrder" flag and the order id from the intent, then calls requestDetail.
 * requestDetail sends a GET request built from the id and from user and service values held in
 * Preferences. On success, Gson parses the JSON into resultValue, and fillViews copies the sender
 * and receiver details, the accessory and product lists, the sign state and the remark into the
 * bound views. The list adapters are created in initView, so the lists depend on initView having
 * run before the response arrives.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.adapter.common.LogisticsReceiveGoodsAccessoryAdapter;
import com.selnerio.esh.adapter.common.LogisticsReceiveGoodsProductAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeReceviceGoodsBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

/**
 * 查看配件销售换货收货信息activity
 */
public class SaledExchangeLookReceviceGoodsActivity extends BaseAnnotationActivity {
    TextView tvSendName;
    TextView tvSendPhone;
    TextView tvSendLocation;
    TextView tvSendeeName;
    TextView tvSendeePhone;
    TextView tvSendeeLocation;
    ExpendListView lvAccessory;
    ExpendListView lvProduct;
    TextView tvState;
    /**
     * Passed to intent2Main when the title bar's close button is pressed. It is false when the
     * intent has no such extra.
     */
    private boolean fromIndexOrder;
    /**
     * Appended directly after the URL constant with no separator. A missing extra makes it null,
     * which Java string concatenation turns into the text "null".
     */
    private String orderId;
    ScrollEditText edit;
    RelativeLayout rl_product;
    RelativeLayout rl_accessory;
    TitleLayout tl;
    //属性定义
    private Preferences preferences;//偏好存储对象
    private List<AccessoryItemDetail> accessorys = new ArrayList<>();//配件数据
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();//机身数据
    /**
     * Assigned only in onSuccess. Every show method dereferences it, so they can run only after a
     * successful response.
     */
    private SaledExchangeReceviceGoodsBean.ResultValueBean resultValue;//数据结构
    private LogisticsReceiveGoodsAccessoryAdapter accessoryAdapter;//配件adapeter
    private LogisticsReceiveGoodsProductAdapter productAdapter;//机身adapeter
    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_recevice_goods;
    }

    @Override
    public void initData() {
        preferences = new Preferences(SaledExchangeLookReceviceGoodsActivity.this);
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder",false);
        orderId = getIntent().getStringExtra("id");
        requestDetail();
    }
    //请求详艰数据
    private void requestDetail() {
        // The other query parameters are joined with "&". For example, id 12 produces the
        // constant, then "12&userId=..." followed by the three service values from Preferences.
        // The loading dialog is hidden in onFinished rather than in onSuccess.
        HttpRequestUtils.get(ConstantValue.getSaledReceiptInfo + orderId+"&userId="+preferences.getUserId()+"&ServiceSpaceID="+preferences.getServiceSpaceId()+"&serviceNetworkId="+preferences.getServiceNetworkId()+"&serviceNetworkType="+preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Parses the whole response body, but only its result value is kept for display.
                SaledExchangeReceviceGoodsBean bean = new Gson().fromJson(result, SaledExchangeReceviceGoodsBean.class);
                resultValue=bean.getResultValue();
                fillViews();
            }
        });
    }
    //填充Views
    private void fillViews() {
        // Each show method reads only resultValue and writes only its own views, so their order
        // here does not affect the result.
        showSendInfo();//发货信息
        showAccessorys();//配件数据
        showProducts();//机身数据
        showSignState();//显示签收状态
        showRemark();//签收备注
    }

    //重写基类方法
    @Override
    public void initView() {
        // The close button leaves this screen through intent2Main, using the flag read from the
        // intent.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromIndexOrder);
            }
        });
        // These three calls make the remark box display-only: it cannot take focus by touch or
        // otherwise, and it shows no cursor.
        edit.setFocusableInTouchMode(false);
        edit.setFocusable(false);
        edit.setCursorVisible(false);
        // Both adapters are attached while still empty. The show methods fill them later through
        // setData.
        accessoryAdapter = new LogisticsReceiveGoodsAccessoryAdapter(SaledExchangeLookReceviceGoodsActivity.this);
        productAdapter =new LogisticsReceiveGoodsProductAdapter(SaledExchangeLookReceviceGoodsActivity.this);
        lvAccessory.setAdapter(accessoryAdapter);
        lvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    //发货信息
    private void showSendInfo() {
        tvSendName.setText(resultValue.getSendManName());
        tvSendPhone.setText(resultValue.getSendManMobile());
        // The area string passes through StringUtils.removeDashes, and the street is appended with
        // no separator between them.
        tvSendLocation.setText(StringUtils.removeDashes(resultValue.getSendManPrintArea()) + resultValue.getSendManPrintStreet());
        tvSendeeName.setText(resultValue.getRecManName());
        tvSendeePhone.setText(resultValue.getRecManMobile());
        tvSendeeLocation.setText(StringUtils.removeDashes(resultValue.getRecManPrintArea()) + resultValue.getRecManPrintStreet());
    }

    //显示机身数据
    private void showProducts() {
        // Replaces the field with the response's list. A null or empty list hides the whole
        // product section; otherwise the section is made visible and the adapter receives the
        // list.
        products = resultValue.getProducts();
        if (products!=null&&products.size() != 0) {
            rl_product.setVisibility(View.VISIBLE);
            productAdapter.setData(products);
        } else {
            //机身不显示
            rl_product.setVisibility(View.GONE);
        }
    }

    //配件数据
    private void showAccessorys() {
        // A non-empty list goes to the accessory adapter. A null or empty list hides the accessory
        // section instead.
        accessorys=resultValue.getAccessorys();
        if (accessorys!=null&&accessorys.size()!= 0) {
            accessoryAdapter.setData(accessorys);
        } else {
            //配件不显示
            rl_accessory.setVisibility(View.GONE);
        }
    }
    //显示签收状态
    private void showSignState() {
        tvState.setText(resultValue.getSignStateName());
    }
    //签收备注
    private void showRemark() {
        edit.setText(resultValue.getSignRemark());
    }
}
