/*
 * Shows one after-sale exchange's shipping details on a read-only screen. initData reads two ids
 * from the hosting activity and sends a single HTTP request. On success the JSON is parsed with
 * Gson into the shared static logisticsResult, and refreshViews passes it to the sender/receiver,
 * accessory, product and delivery sections. initView must have attached the two adapters before a
 * response arrives, because the show methods hand their lists to them. Each section hides itself,
 * or shows a no-data label, when the response has nothing for it.
 */
package com.selnerio.esh.fragment.application.accessory.sellexchange;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.sellexchange.SaledExchangeLookLogisticsActivity;
import com.selnerio.esh.adapter.common.LookLogisticsAccessoryAdapter;
import com.selnerio.esh.adapter.common.LookLogisticsProductAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.domain.workorder.ProductNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.ScrollEditText;
import com.selnerio.esh.view.popanddialog.common.LogisticsItemView;

import java.util.ArrayList;

/**
 * 查看发货物流信息的fragment
 *
 */
public class SellExchangeLookSendFragment extends BaseAnnotationFragment {


    @BindView(R.id.tv_sender_no_data)
    TextView tv_sender_no_data;
    @BindView(R.id.tv_sendee_no_data)
    TextView tv_sendee_no_data;
    @BindView(R.id.ll_logistics)
    LinearLayout ll_logistics;
    @BindView(R.id.et_remark)
    ScrollEditText mEditText;
    @BindView(R.id.lv_accessory)
    ExpendListView mLvAccessory;
    @BindView(R.id.lv_product)
    ExpendListView mLvProduct;
    @BindView(R.id.tve_send_name)
    TextView mTextSendName;
    @BindView(R.id.tve_send_phone)
    TextView mTextSendPhone;
    @BindView(R.id.tve_send_location)
    TextView mTextSendLocation;
    @BindView(R.id.tve_sendee_name)
    TextView mTextSendeeName;
    @BindView(R.id.tve_sendee_phone)
    TextView mTextSendeePhone;
    @BindView(R.id.tve_sendee_location)
    TextView mTextSendeeLocation;
    @BindView(R.id.tv_send_type)
    TextView tv_send_type;
    @BindView(R.id.rl_send_accessory)
    RelativeLayout rl_send_accessory;
    @BindView(R.id.rl_send_product)
    RelativeLayout rl_send_product;


    /**
     * Both lists start empty so the fields are non-null before any response; showAccessories and
     * showProducts replace them with the lists from the response, which may be null.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();

    /**
     * Static, so every instance of this fragment shares one value, and each successful response
     * overwrites it; all show methods read from it.
     */
    public static LogisticsBean.ResultValueBean logisticsResult;
    private String sellExchangeId;
    private Preferences preferences;
    private String sendName;
    private String sendPhone;
    private String sendStreet;
    private String receiveName;
    private String receivePhone;
    private String receiveStreet;
    private String sendArea;
    private String receiveArea;
    private LookLogisticsAccessoryAdapter accessoryAdapter;
    private LookLogisticsProductAdapter productAdapter;
    private String sellOrderNo;

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        // The cast throws ClassCastException unless the fragment is hosted by
        // SaledExchangeLookLogisticsActivity; the id read here is appended to the request URL.
        sellExchangeId = ((SaledExchangeLookLogisticsActivity) mContext).getAllocationId();
        sellOrderNo = ((SaledExchangeLookLogisticsActivity) mContext).getProcessId();

        //发送请求
        requestLogistics();
    }

    @Override
    public void initView() {
        // Together these three calls keep the remark box from taking focus or showing a cursor, so
        // it only displays the remark that refreshViews sets.
        mEditText.setFocusableInTouchMode(false);
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);

        // The adapters are created empty and attached here, then receive data later through
        // setData, so they must exist before a response reaches showAccessories or showProducts.
        accessoryAdapter = new LookLogisticsAccessoryAdapter(mContext);
        productAdapter = new LookLogisticsProductAdapter(mContext);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }


    private void requestLogistics() {
        // The URL is the constant followed directly by the exchange id, then the service space id
        // as a second query parameter; with id 42 and space 7 the tail reads
        // "42&ServiceSpaceID=7".
        HttpRequestUtils.request(ConstantValue.getSaledDeliveryInfo + sellExchangeId + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On error only a toast is shown; logisticsResult keeps whatever an earlier
                // response stored, and the views stay as they were.
                showErrToast();
            }

            @Override
            public void onFinished() {
                // This runs after both success and error, so the loading dialog is dismissed in
                // either case.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Gson gson = new Gson();
                LogisticsBean logisticsBean = gson.fromJson(result, LogisticsBean.class);
                // The result value is stored before refreshViews so that every show method reads
                // the same response.
                logisticsResult = logisticsBean.getResultValue();
                refreshViews();
            }
        });
    }

    //展示附件数据
    private void showAccessories() {
        // The response's list replaces the field; a null or empty list hides the whole accessory
        // section instead of showing an empty list.
        accessoryList = logisticsResult.getAccessorys();

        if (accessoryList == null || accessoryList.size() == 0) {
            rl_send_accessory.setVisibility(View.GONE);
        } else {
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessoryAdapter.setData(accessoryList);
        }
    }

    /**
     * 展示寄送信息
     */
    private void showDeliveryInfo() {

        // The type name is always shown; the numeric type then decides which rows are added below
        // it.
        tv_send_type.setText(logisticsResult.getDeliveryTypeName());

        // Type 1 adds five rows, type 2 adds three, type 3 adds three, and any other value adds
        // none. Rows are appended to ll_logistics, so each call adds another set below any rows
        // already there.
        if (logisticsResult.getDeliveryType() == 1) {
            //快递
            LogisticsItemView goodsInfo = new LogisticsItemView(mContext);
            // Joins category and weight with a slash and a unit suffix; for example, category A
            // and weight 2 give "A/2公斤".
            goodsInfo.setContent("物品信息", logisticsResult.getExpressOrder().getGoodsCategoryTypeName() + "/" + logisticsResult.getExpressOrder().getGoodsWeight() + "公斤");

            LogisticsItemView company = new LogisticsItemView(mContext);
            company.setContent("快递公司", logisticsResult.getExpressOrder().getComName());

            LogisticsItemView number = new LogisticsItemView(mContext);
            number.setContent("物流单号", logisticsResult.getExpressOrder().getExpressNumber());

            LogisticsItemView expectTime = new LogisticsItemView(mContext);
            // The pickup date and time slot are joined with a single space.
            expectTime.setContent("期望上门时间", logisticsResult.getExpressOrder().getPickupDate() + " " + logisticsResult.getExpressOrder().getPickupDateSlot());


            LogisticsItemView remark = new LogisticsItemView(mContext);
            remark.setContent("留言", logisticsResult.getExpressOrder().getRemark());


            ll_logistics.addView(goodsInfo);
            ll_logistics.addView(company);
            ll_logistics.addView(number);
            ll_logistics.addView(expectTime);
            ll_logistics.addView(remark);
        } else if (logisticsResult.getDeliveryType() == 2) {
            //物流
            LogisticsItemView company = new LogisticsItemView(mContext);
            company.setContent("物流公司", logisticsResult.getExpressOrder().getComName());

            LogisticsItemView number = new LogisticsItemView(mContext);
            number.setContent("物流单号", logisticsResult.getExpressOrder().getExpressNumber());

            LogisticsItemView freight = new LogisticsItemView(mContext);
            // Appending an empty string turns the freight value into text for setContent.
            freight.setContent("物流费用", logisticsResult.getExpressOrder().getFreight() + "");


            ll_logistics.addView(company);
            ll_logistics.addView(number);
            ll_logistics.addView(freight);
        } else if (logisticsResult.getDeliveryType() == 3) {
            //人送
            LogisticsItemView deliveryTime = new LogisticsItemView(mContext);
            // Type 3 reads time, person and phone from the top-level result, not from the express
            // order that types 1 and 2 use.
            deliveryTime.setContent("预计送达时间", logisticsResult.getDeliveryTime());

            LogisticsItemView deliveryPersonnel = new LogisticsItemView(mContext);
            deliveryPersonnel.setContent("送货人员", logisticsResult.getDeliveryPersonnel());

            LogisticsItemView remark = new LogisticsItemView(mContext);
            remark.setContent("联系电话", logisticsResult.getDeliveryPersonnelMobile());


            ll_logistics.addView(deliveryTime);
            ll_logistics.addView(deliveryPersonnel);
            ll_logistics.addView(remark);


        }

    }

    //展示寄件人和收件人信息
    private void showSenderInfo() {
        sendName = logisticsResult.getSendManName();
        sendPhone = logisticsResult.getSendManMobile();
        sendArea = logisticsResult.getSendManPrintArea();
        sendStreet = logisticsResult.getSendManPrintStreet();

        // The no-data label shows only when all four sender values are empty or null; the text
        // views are filled either way.
        if (TextUtils.isEmpty(sendName) && TextUtils.isEmpty(sendPhone) && TextUtils.isEmpty(sendArea) && TextUtils.isEmpty(sendStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }

        mTextSendName.setText(sendName);
        mTextSendPhone.setText(sendPhone);
        // The area goes through StringUtils.removeDashes, then the street is appended directly
        // with no separator.
        mTextSendLocation.setText(StringUtils.removeDashes(sendArea) + sendStreet);

        receiveName = logisticsResult.getRecManName();
        receivePhone = logisticsResult.getRecManMobile();
        receiveArea = logisticsResult.getRecManPrintArea();
        receiveStreet = logisticsResult.getRecManPrintStreet();
        // Same rule as for the sender: the label appears only when all four receiver values are
        // empty.
        if (TextUtils.isEmpty(receiveName) && TextUtils.isEmpty(receivePhone) && TextUtils.isEmpty(receiveArea) && TextUtils.isEmpty(receiveStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }


        mTextSendeeName.setText(receiveName);
        mTextSendeePhone.setText(receivePhone);
        mTextSendeeLocation.setText(StringUtils.removeDashes(receiveArea) + receiveStreet);
    }

    private void showProducts() {
        // Same handling as in showAccessories: a null or empty product list hides the product
        // section.
        productList = logisticsResult.getProducts();

        if (productList == null || productList.size() == 0) {
            rl_send_product.setVisibility(View.GONE);
        } else {
            rl_send_product.setVisibility(View.VISIBLE);
            productAdapter.setData(productList);
        }
    }


    /**
     * 刷新数据
     */
    private void refreshViews() {
        // Called once per successful response, after logisticsResult is set; sections are filled
        // in this order: sender and receiver, accessories, products, delivery rows, and finally
        // the remark text.
        showSenderInfo();
        showAccessories();
        showProducts();
        showDeliveryInfo();
        mEditText.setText(logisticsResult.getRemark());
    }

    /**
     * Left empty, so this fragment registers no listeners.
     */
    @Override
    public void addListneer() {


    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id that the ViewBinder looks up.
        return R.layout.fragment_look_logistic;
    }

}
