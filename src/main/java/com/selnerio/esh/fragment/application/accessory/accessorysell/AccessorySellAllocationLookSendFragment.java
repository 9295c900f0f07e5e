/*
 * Shows, read-only, the logistics record fetched for the allocation id supplied by the host
 * activity. initData takes that id from AccessorySellLookLogisticsActivity and starts
 * requestLogistics, which GETs the record with the service space id, parses it with Gson and
 * stores it in the static logisticsInfo. refreshViews then fills all views from that shared
 * object: the sender and receiver text, the accessory and product lists, the delivery rows and the
 * remark. The adapters made in initView must exist before the response arrives, because
 * showAccessories and showProducts hand their lists to them.
 */
package com.selnerio.esh.fragment.application.accessory.accessorysell;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.application.accessory.accessorysell.AccessorySellLookLogisticsActivity;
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

public class AccessorySellAllocationLookSendFragment extends BaseAnnotationFragment {

    // Views are bound by AccessorySellAllocationLookSendFragment$$ViewBinder
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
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

    /**
     * Copies of the sender and receiver fields taken from logisticsInfo in showSenderInfo; they
     * only fill the text views and decide the no-data labels.
     */
    private String sendName, sendPhone, sendArea, sendStreet;
    private String recName, recPhone, recArea, recStreet;
    /**
     * These start as empty lists but are replaced by whatever the response holds, which may be
     * null.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();
    private String orderId;
    private String processId;

    private Preferences preferences;
    private LookLogisticsAccessoryAdapter accessoryAdapter;
    private LookLogisticsProductAdapter productAdapter;

    /**
     * Static and public, so one value is shared by every instance of this fragment and outlives
     * it. Each successful response overwrites it, and every show method reads from it rather than
     * from a parameter.
     */
    public static LogisticsBean.ResultValueBean logisticsInfo;


    private void requestLogistics() {
        // orderId is appended directly to the constant, so the constant must already end with the
        // query key that awaits the id. ServiceSpaceID is then added as a second parameter, read
        // through getPreferences() rather than from the preferences field.
        String url = ConstantValue.getOrderDeliveryInfo + orderId + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // refreshViews reads logisticsInfo without a null check, so it expects ResultValue
                // in every successful reply.
                LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
                logisticsInfo = bean.getResultValue();
                refreshViews();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // No views are filled on failure; only the error toast shows.
                showErrToast();
            }

            @Override
            public void onFinished() {
                // Runs after either callback, so the loading dialog is dismissed on success and on
                // error alike.
                hideLoadingDialog();
            }
        });

    }

    private void showAccessories() {
        accessoryList = logisticsInfo.getAccessorys();
        // A null list and an empty list both hide the accessory section and skip setData, leaving
        // the adapter with whatever it held before.
        if (accessoryList == null || accessoryList.size() == 0) {
            rl_send_accessory.setVisibility(View.GONE);
            return;
        } else {
            rl_send_accessory.setVisibility(View.VISIBLE);
        }
        accessoryAdapter.setData(accessoryList);
    }

    private void showDeliveryInfo() {

        // Only types 1, 2 and 3 add rows; any other value leaves the section showing just the type
        // name. Rows are appended without clearing ll_logistics first, so each call adds another
        // set.
        tv_send_type.setText(logisticsInfo.getDeliveryTypeName());
        if (logisticsInfo.getDeliveryType() == 1) {
            LogisticsItemView item = new LogisticsItemView(mContext);
            // The row text joins goods category and weight with a slash and a kilogram unit. For
            // example, category Parts and weight 2.5 give Parts/2.5公斤; the empty strings add
            // nothing.
            item.setItem("物品信息", logisticsInfo.getExpressOrder().getGoodsCategoryTypeName() + "" + "/" + "" + logisticsInfo.getExpressOrder().getGoodsWeight() + "公斤");

            LogisticsItemView table1 = new LogisticsItemView(mContext);
            table1.setItem("快递公司", logisticsInfo.getExpressOrder().getComName());

            LogisticsItemView table2 = new LogisticsItemView(mContext);
            table2.setItem("物流单号", logisticsInfo.getExpressOrder().getExpressNumber());


            LogisticsItemView table3 = new LogisticsItemView(mContext);
            // The pickup date and time slot are joined with a single space.
            table3.setItem("期望上门时间", logisticsInfo.getExpressOrder().getPickupDate() + " " + logisticsInfo.getExpressOrder().getPickupDateSlot());

            LogisticsItemView table5 = new LogisticsItemView(mContext);
            table5.setItem("留言", logisticsInfo.getExpressOrder().getRemark());

            ll_logistics.addView(item);
            ll_logistics.addView(table1);
            ll_logistics.addView(table2);
            ll_logistics.addView(table3);
            ll_logistics.addView(table5);
        } else if (logisticsInfo.getDeliveryType() == 2) {
            LogisticsItemView table1 = new LogisticsItemView(mContext);
            table1.setItem("物流公司", logisticsInfo.getExpressOrder().getComName());

            LogisticsItemView table2 = new LogisticsItemView(mContext);
            table2.setItem("物流单号", logisticsInfo.getExpressOrder().getExpressNumber());

            LogisticsItemView table3 = new LogisticsItemView(mContext);
            // Appending an empty string turns the freight value into the text that setItem takes.
            table3.setItem("物流费用", logisticsInfo.getExpressOrder().getFreight() + "");

            ll_logistics.addView(table1);
            ll_logistics.addView(table2);
            ll_logistics.addView(table3);
        } else if (logisticsInfo.getDeliveryType() == 3) {

            // Type 3 reads the time, the person and the phone straight from logisticsInfo;
            // ExpressOrder is not touched in this branch.
            LogisticsItemView table1 = new LogisticsItemView(mContext);
            table1.setItem("预计送达时间", logisticsInfo.getDeliveryTime());

            LogisticsItemView table2 = new LogisticsItemView(mContext);
            table2.setItem("送货人员", logisticsInfo.getDeliveryPersonnel());

            LogisticsItemView table5 = new LogisticsItemView(mContext);
            table5.setItem("联系电话", logisticsInfo.getDeliveryPersonnelMobile());
            ll_logistics.addView(table1);
            ll_logistics.addView(table2);
            ll_logistics.addView(table5);
        }
    }

    private void showSenderInfo() {
        sendName = logisticsInfo.getSendManName();
        sendPhone = logisticsInfo.getSendManMobile();
        sendArea = logisticsInfo.getSendManPrintArea();
        sendStreet = logisticsInfo.getSendManPrintStreet();
        // The no-data label appears only when all four sender fields are null or empty; the text
        // views below are set either way.
        if (TextUtils.isEmpty(sendName) && TextUtils.isEmpty(sendPhone) && TextUtils.isEmpty(sendArea) && TextUtils.isEmpty(sendStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(sendName);
        mTextSendPhone.setText(sendPhone);
        // A null street adds nothing after the formatted area.
        mTextSendLocation.setText(StringUtils.removeDashes(sendArea) + (sendStreet == null ? "" : sendStreet));

        recName = logisticsInfo.getRecManName();
        recPhone = logisticsInfo.getRecManMobile();
        recArea = logisticsInfo.getRecManPrintArea();
        recStreet = logisticsInfo.getRecManPrintStreet();
        // The receiver follows the same all-empty rule, checked independently of the sender.
        if (TextUtils.isEmpty(recName) && TextUtils.isEmpty(recPhone) && TextUtils.isEmpty(recArea) && TextUtils.isEmpty(recStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(recName);
        mTextSendeePhone.setText(recPhone);
        mTextSendeeLocation.setText(StringUtils.removeDashes(recArea) + (recStreet == null ? "" : recStreet));
    }

    private void showProducts() {
        productList = logisticsInfo.getProducts();
        // Mirrors showAccessories: a null or empty list hides the product section and leaves the
        // adapter unchanged.
        if (productList == null || productList.size() == 0) {
            rl_send_product.setVisibility(View.GONE);
            return;
        } else {
            rl_send_product.setVisibility(View.VISIBLE);
        }
        productAdapter.setData(productList);
    }

    /**
     * Called only after onSuccess has set logisticsInfo; each show call touches its own views, so
     * their order does not change the result.
     */
    private void refreshViews() {
        showSenderInfo();
        showAccessories();
        showProducts();
        showDeliveryInfo();
        mEditText.setText(logisticsInfo.getRemark());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_logistics_send;
    }

    @Override
    public void initData() {
        preferences = new Preferences(mContext);
        // The host must be AccessorySellLookLogisticsActivity; any other context makes these casts
        // throw ClassCastException before the request starts.
        orderId = ((AccessorySellLookLogisticsActivity) mContext).getAllocationId();
        processId = ((AccessorySellLookLogisticsActivity) mContext).getProcessId();
        requestLogistics();
    }

    @Override
    public void initView() {
        // These three calls make the remark box display-only: it cannot take focus by touch or
        // otherwise, and it shows no cursor.
        mEditText.setFocusableInTouchMode(false);
        mEditText.setFocusable(false);
        mEditText.setCursorVisible(false);

        // The adapters start empty and are filled by showAccessories and showProducts once the
        // response arrives.
        accessoryAdapter = new LookLogisticsAccessoryAdapter(mContext);
        productAdapter = new LookLogisticsProductAdapter(mContext);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }
}
