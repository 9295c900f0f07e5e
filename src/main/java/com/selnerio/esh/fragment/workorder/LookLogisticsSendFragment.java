/*
 * Shows a logistics send record for a work order, read only. initData reads the work order and
 * process ids from the hosting LookLogisticsActivity and requests the record. On success the JSON
 * is parsed with Gson into the static resultValue, and fillViews builds the screen from it. That
 * covers both parties, an accessory or product list chosen by goods type, rows for the delivery
 * mode, and the remark. initView must already have created the adapters and locked the remark box,
 * because fillViews writes to them. The loading dialog is hidden on both success and error.
 */
package com.selnerio.esh.fragment.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.workorder.LookLogisticsActivity;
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
import com.selnerio.esh.R;

public class LookLogisticsSendFragment extends BaseAnnotationFragment {

    /**
     * Each hint is shown only when all four fields of its party are empty.
     */
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;

    /**
     * showDeliveryInfo appends rows to this container; nothing in this fragment removes them.
     */
    LinearLayout ll_logistics;
    ScrollEditText mEditText;
    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;
    TextView mTextSendName;
    TextView mTextSendPhone;
    TextView mTextSendLocation;
    TextView mTextSendeeName;

    TextView mTextSendeePhone;
    TextView mTextSendeeLocation;
    TextView tv_send_type;

    RelativeLayout rl_send_accessory;
    RelativeLayout rl_send_product;

    private Preferences preferences;
    private String workOrderId;
    private String processId;

    /**
     * Static, so the parsed record is shared across instances and outlives this fragment.
     * handlerRequest replaces it on each successful response.
     */
    public static LogisticsBean.ResultValueBean resultValue;

    private ArrayList<AccessoryItemDetail> accessorys = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();

    //发件信息
    private String sendManName;
    private String sendManMobile;
    private String sendManPrintArea;
    private String sendManPrintStreet;

    //收件信息
    private String recManName;
    private String recManMobile;
    private String recManPrintArea;
    private String recManPrintStreet;

    private LookLogisticsAccessoryAdapter accessoryAdapter;
    private LookLogisticsProductAdapter productAdapter;

    /**
     * workOrderId is appended directly to ConstantValue.getDeliveredGoodsByProcessId, so that constant must end just before
     * the work order id value. The user and service network values come from preferences, which
     * initData creates first.
     */
    private void requestDetail() {
        String url = ConstantValue.getDeliveredGoodsByProcessId + workOrderId + "&userId=" + preferences.getUserId() + "&processId=" + processId +
                "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The base error handling runs first, then a toast is shown; no views are filled
                // on failure.
                showErrToast();
            }

            @Override
            public void onFinished() {
                // Called after either outcome, so the loading dialog is always dismissed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The raw response goes to handlerRequest only after the base success handling.
                handlerRequest(result);
            }
        });
    }

    private void initAccessoryList() {
        // Goods type 2 means accessories and type 1 means products (see initProductList). Each
        // section is hidden otherwise, so any other goods type hides both. For example, goods type
        // 1 hides this section and shows the product one.
        if (resultValue.getGoodsType() == 2) {
            accessorys = resultValue.getAccessorys();
            accessoryAdapter.setData(accessorys);
            rl_send_accessory.setVisibility(View.VISIBLE);
        } else {
            rl_send_accessory.setVisibility(View.GONE);
        }

    }

    /**
     * The delivery-type name is always shown. Type 1 adds six express-order rows. Type 2 adds
     * three rows: company, number and freight. Type 3 adds three rows read from resultValue itself
     * rather than from expressOrder. Any other type adds no rows.
     */
    private void showDeliveryInfo() {
        tv_send_type.setText(resultValue.getDeliveryTypeName());
        if (resultValue.getDeliveryType() == 1) {
            LogisticsItemView item1 = new LogisticsItemView(mContext);
            // The goods category name and the weight are joined with "/" and followed by the
            // kilogram unit.
            item1.setContent("物品信息", resultValue.getExpressOrder().getGoodsCategoryTypeName() + "/" + resultValue.getExpressOrder().getGoodsWeight() + "公斤");
            LogisticsItemView item2 = new LogisticsItemView(mContext);
            item2.setContent("快递公司", resultValue.getExpressOrder().getComName());
            LogisticsItemView item3 = new LogisticsItemView(mContext);
            item3.setContent("物流单号", resultValue.getExpressOrder().getExpressNumber());
            LogisticsItemView item4 = new LogisticsItemView(mContext);
            item4.setContent("付款方式", resultValue.getExpressOrder().getPaymentTypeName());

            LogisticsItemView item5 = new LogisticsItemView(mContext);
            // The pickup date and time slot are joined by a single space.
            item5.setContent("期望上门时间", resultValue.getExpressOrder().getPickupDate() + " " + resultValue.getExpressOrder().getPickupDateSlot());
            LogisticsItemView item6 = new LogisticsItemView(mContext);
            item6.setContent("留言", resultValue.getExpressOrder().getRemark());

            ll_logistics.addView(item1);
            ll_logistics.addView(item2);
            ll_logistics.addView(item3);
            ll_logistics.addView(item4);
            ll_logistics.addView(item5);
            ll_logistics.addView(item6);
        } else if (resultValue.getDeliveryType() == 2) {
            LogisticsItemView item1 = new LogisticsItemView(mContext);
            item1.setContent("物流公司", resultValue.getExpressOrder().getComName());
            LogisticsItemView item2 = new LogisticsItemView(mContext);
            item2.setContent("物流单号", resultValue.getExpressOrder().getExpressNumber());
            LogisticsItemView item3 = new LogisticsItemView(mContext);
            // Appending "" turns the freight into a string whatever its numeric type, so a freight
            // of 12.5 shows as "12.5".
            item3.setContent("物流费用", resultValue.getExpressOrder().getFreight() + "");
            ll_logistics.addView(item1);
            ll_logistics.addView(item2);
            ll_logistics.addView(item3);
        } else if (resultValue.getDeliveryType() == 3) {
            LogisticsItemView item1 = new LogisticsItemView(mContext);
            item1.setContent("预计送达时间", resultValue.getDeliveryTime());
            LogisticsItemView item2 = new LogisticsItemView(mContext);
            item2.setContent("送货人员", resultValue.getDeliveryPersonnel());
            LogisticsItemView item3 = new LogisticsItemView(mContext);
            item3.setContent("联系电话", resultValue.getDeliveryPersonnelMobile());

            ll_logistics.addView(item1);
            ll_logistics.addView(item2);
            ll_logistics.addView(item3);
        }
    }

    //填充发件方与收件方信息
    private void fillSenderInfo() {
        //发件人信息
        sendManName = resultValue.getSendManName();
        sendManMobile = resultValue.getSendManMobile();
        sendManPrintArea = resultValue.getSendManPrintArea();
        sendManPrintStreet = resultValue.getSendManPrintStreet();

        // Any one non-empty field hides the hint. The text views are filled either way.
        if (TextUtils.isEmpty(sendManName) && TextUtils.isEmpty(sendManMobile)
                && TextUtils.isEmpty(sendManPrintArea) && TextUtils.isEmpty(sendManPrintStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(sendManName);
        mTextSendPhone.setText(sendManMobile);
        // The area is passed through StringUtils.removeDashes, then the street is appended with no
        // separator.
        mTextSendLocation.setText(StringUtils.nullToEmpty(StringUtils.removeDashes(sendManPrintArea)) + StringUtils.nullToEmpty(sendManPrintStreet));

        //收件人信息
        recManName = resultValue.getRecManName();
        recManMobile = resultValue.getRecManMobile();
        recManPrintArea = resultValue.getRecManPrintArea();
        recManPrintStreet = resultValue.getRecManPrintStreet();

        if (TextUtils.isEmpty(recManName) && TextUtils.isEmpty(recManMobile)
                && TextUtils.isEmpty(recManPrintArea) && TextUtils.isEmpty(recManPrintStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(recManName);
        mTextSendeePhone.setText(recManMobile);
        mTextSendeeLocation.setText(StringUtils.nullToEmpty(StringUtils.removeDashes(recManPrintArea)) + StringUtils.nullToEmpty(recManPrintStreet));
    }

    /**
     * The static resultValue is replaced before fillViews, so every fill step reads the new
     * record.
     */
    private void handlerRequest(String result) {
        LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
        resultValue = bean.getResultValue();
        fillViews();
    }

    private void initProductList() {
        if (resultValue.getGoodsType() == 1) {
            rl_send_product.setVisibility(View.VISIBLE);
            products = resultValue.getProducts();
            productAdapter.setData(products);
        } else {
            rl_send_product.setVisibility(View.GONE);
        }
    }

    /**
     * Every step reads the static resultValue, and the delivery rows are appended to ll_logistics.
     */
    private void fillViews() {
        fillSenderInfo();
        initAccessoryList();
        initProductList();
        showDeliveryInfo();
        mEditText.setText(resultValue.getRemark());

    }

    @Override
    public void initData() {
        // Must come before requestDetail, which reads the user and network values from it.
        preferences = new Preferences(mContext);
        // The host must be a LookLogisticsActivity; any other context makes these casts throw
        // ClassCastException.
        workOrderId = ((LookLogisticsActivity) mContext).getWorkOrderId();
        processId = ((LookLogisticsActivity) mContext).getProcessId();
        requestDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_logistics_send;
    }

    @Override
    public void initView() {
        // These three calls make the remark box display-only by blocking focus and hiding the
        // cursor.
        mEditText.setFocusableInTouchMode(false);
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);

        // The adapters are created here; initAccessoryList and initProductList call setData on
        // them once the response arrives.
        accessoryAdapter = new LookLogisticsAccessoryAdapter(mContext);
        productAdapter = new LookLogisticsProductAdapter(mContext);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

}
