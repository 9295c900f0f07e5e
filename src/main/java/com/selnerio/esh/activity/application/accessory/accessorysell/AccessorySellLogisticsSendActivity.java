/*
 * Screen for filling in and submitting the shipping record of an accessory-sale order. On start it
 * reads the order id and two flags from the launching intent and fetches the current record over
 * HTTP. The record is stored in the static sendInfo, and refreshAllViews copies it into the
 * sender, recipient, goods list, delivery type and remark views. Child screens for address and
 * delivery mode are started for result, and onActivityResult re-renders the matching section from
 * sendInfo. The submit click checks the cached address fields, the goods and the delivery type,
 * copies the remark and user id into sendInfo, and posts it; a zero ResultCode closes the screen.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.accessorysell.AccessorySellLogisticsAccessoryAdapter;
import com.selnerio.esh.adapter.application.accessory.accessorysell.AccessorySellLogisticsProductAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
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
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessorySellLogisticsSendActivity extends BaseAnnotationActivity {

    /**
     * Filled from requestDetail's response and changed by the result handlers and the submit path.
     * Being static, it is reachable from other classes and outlives this instance. Every show
     * method reads it and expects it to be set already.
     */
    public static LogisticsBean.ResultValueBean sendInfo;
    /**
     * The view fields below are package-visible so the binder in the same package can assign them
     * directly; they stay null until binding and again after unbind.
     */
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
    ScrollView sc;
    Button btn_submit;
    ImageView img6;
    ImageView img5;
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
    TitleLayout tl;
    private boolean fromIndexOrder;
    private String orderId;
    private boolean edited;
    private boolean detailLoaded;
    private Preferences preferences;
    private AccessorySellLogisticsAccessoryAdapter accessoryAdapter;
    private AccessorySellLogisticsProductAdapter productAdapter;
    /**
     * Sent as the "type" extra to the address-editing screen: 1 from the sender modify link, 2
     * from the recipient one; it keeps the last choice.
     */
    private int requestType = 1;
    /**
     * Both address edits use this one code, so onActivityResult cannot tell them apart and
     * re-renders both sides.
     */
    private int senderChangeRequestCode = 1;
    /**
     * 1002 is decimal while the other two are hex (4099 and 4100), so all three codes differ from
     * each other and from senderChangeRequestCode's 1.
     */
    private final int accessoryPickRequestCode = 1002, productPickRequestCode = 0x1003, modePickRequestCode = 0x1004;
    /**
     * Cached copies of sendInfo's address fields, refreshed only by showAddressInfo; the submit
     * check reads these rather than sendInfo, so they must be refreshed after any address change.
     */
    private String senderName,
            senderMobile,
            senderArea,
            senderStreet,
            sendeeName,
            sendeeMobile,
            sendeeArea,
            sendeeStreet;
    /**
     * Replaced by reference with sendInfo's lists when a goods section is shown, not filled item
     * by item.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.slk_activity_accessory_logistics_send;
    }

    @Override
    public void initView() {
        // Both icons are hidden on every start, and no other code in this class shows them.
        img6.setVisibility(View.GONE);
        img5.setVisibility(View.GONE);
        // Closing from the title bar goes through intent2Main with the origin flag rather than a
        // plain finish.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromIndexOrder);
            }
        });
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);

        // The adapters start empty and get data only when the matching goods type is rendered.
        accessoryAdapter = new AccessorySellLogisticsAccessoryAdapter(this);
        productAdapter = new AccessorySellLogisticsProductAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    public void initData() {
        // Must be created before requestDetail, which reads the user and service ids from it to
        // build the query.
        preferences = new Preferences(this);
        // Missing extras default to false for both flags and to null for the id.
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        orderId = getIntent().getStringExtra("id");
        edited = getIntent().getBooleanExtra("isEdited", false);
        requestDetail();
    }

    @Override
    public void addListneer() {
        productAdapter.setAddBeijianListener(new AccessorySellLogisticsProductAdapter.AddBeijianListener() {
            @Override
            public void onAddBeijian(List<ProductNewBean.ResultValueBean.Bean> products) {
                if (products != null) {
                    products.size();
                }
            }
        });
        accessoryAdapter.setAddBeijianListener(new AccessorySellLogisticsAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onAddBeijian(List<AccessoryItemDetail> products) {
                if (products != null) {
                    products.size();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The request codes are distinct, so at most one of the blocks below handles a given
        // result.
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is not read here; the new address is taken from sendInfo, and both
        // sides are re-rendered, which also refreshes the cached fields the submit check uses.
        if (requestCode == senderChangeRequestCode && resultCode == RESULT_OK && detailLoaded) {
            showAddressInfo();
        }
        if (requestCode == accessoryPickRequestCode && resultCode == RESULT_OK && data != null) {
            // The returned list under "Data" replaces the accessories in sendInfo as a whole.
            ArrayList<AccessoryItemDetail> list = data.getParcelableArrayListExtra("Data");
            sendInfo.setAccessorys(list);
            showAccessoryList();
        }
        if (requestCode == productPickRequestCode && resultCode == RESULT_OK && data != null) {

            // The extra is cast to ArrayList; the element type is not checked at runtime.
            Serializable s = data.getSerializableExtra("Data");

            sendInfo.setProducts((ArrayList<ProductNewBean.ResultValueBean.Bean>) s);
            showProductList();
        }

        if (requestCode == modePickRequestCode && resultCode == RESULT_OK && data != null) {
            // Only the label is refreshed; the chosen mode is read back from sendInfo.
            showDeliveryType();
        }
    }

    /**
     * Renders every section from sendInfo; it is called after each successful detail load.
     */
    private void refreshAllViews() {
        showAddressInfo();
        showAccessoryList();
        showProductList();
        showDeliveryType();
        // Overwrites anything already typed in the remark box with the stored remark.
        mEditText.setText(sendInfo.getRemark());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_send_mode:
                startActivityForResult(new Intent(this, AccessorySellLogisticsModeActivity.class), modePickRequestCode);
                break;
            case R.id.tv_sendee_modify:
                // The type is set before the intent is built so the editing screen knows which
                // side to edit.
                requestType = 2;
                Intent intent2 = new Intent();
                intent2.putExtra("type", requestType);
                intent2.setClass(this, AccessorySellChangeSenderOrSendeeIfnfoActivity.class);
                startActivityForResult(intent2, senderChangeRequestCode);
                break;
            case R.id.tv_send_modify:
                requestType = 1;
                Intent intent = new Intent();
                intent.putExtra("type", requestType);
                intent.setClass(this, AccessorySellChangeSenderOrSendeeIfnfoActivity.class);
                startActivityForResult(intent, senderChangeRequestCode);
                break;
            case R.id.btn_submit:
                // The checks run in order and the first failure returns with its toast, so only
                // one message shows. For example, with a complete sender but an empty recipient
                // mobile, the second check stops the submit and nothing is posted.
                if (!detailLoaded) {
                    showErrToast();
                    return;
                }
                if (TextUtils.isEmpty(senderName) || TextUtils.isEmpty(senderMobile) ||
                        TextUtils.isEmpty(senderArea) || TextUtils.isEmpty(senderStreet)) {
                    showToast("请填写完整发货人信息");
                    return;
                }
                if (TextUtils.isEmpty(sendeeName) || TextUtils.isEmpty(sendeeMobile) ||
                        TextUtils.isEmpty(sendeeArea) || TextUtils.isEmpty(sendeeStreet)) {
                    showToast("请填写完整收货人信息");
                    return;
                }
                // Goods type 1 needs at least one accessory and type 2 at least one product; any
                // other type skips both list checks.
                if (sendInfo.getGoodsType() == 1 && sendInfo.getAccessorys().size() == 0) {
                    showToast("请选择配送配件");
                    return;
                }
                if (sendInfo.getGoodsType() == 2 && sendInfo.getProducts().size() == 0) {
                    showToast("请选择配送产品");
                    return;
                }
                // A delivery type of 0 is rejected with a toast asking for a shipping method.
                if (sendInfo.getDeliveryType() == 0) {
                    showToast("请选择货运方式");
                    return;
                }
                // Remark and user id are copied in only after every check passes, so an aborted
                // submit leaves sendInfo's remark as it was.
                sendInfo.setRemark(mEditText.getText().toString());
                sendInfo.setUserID(getPreferences().getUserId());
                submitLogistics();
                break;

            default:
                break;
        }
    }

    private void showDeliveryType() {
        // The self-delivery name is shown alone. Any other non-empty name gets the express company
        // name in full-width parentheses, and an empty name leaves the previous label.
        if ("自行送货".equals(sendInfo.getDeliveryTypeName())) {
            tv_send_type.setText(sendInfo.getDeliveryTypeName());
            return;
        }
        if (!TextUtils.isEmpty(sendInfo.getDeliveryTypeName())) {
            tv_send_type.setText(sendInfo.getDeliveryTypeName() + "（" + sendInfo.getExpressOrder().getComName() + "）");
        }
    }

    /**
     * Each side's placeholder shows only when all four of its fields are empty; a name alone, for
     * example, hides it.
     */
    private void showAddressInfo() {
        senderName = sendInfo.getSendManName();
        senderMobile = sendInfo.getSendManMobile();
        senderArea = sendInfo.getSendManPrintArea();
        senderStreet = sendInfo.getSendManPrintStreet();
        if (TextUtils.isEmpty(senderName) && TextUtils.isEmpty(senderMobile)
                && TextUtils.isEmpty(senderArea) && TextUtils.isEmpty(senderStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }

        mTextSendName.setText(senderName);
        mTextSendPhone.setText(senderMobile);
        // The area passes through StringUtils.removeDashes and the street is appended with no
        // separator.
        mTextSendLocation.setText(StringUtils.removeDashes(senderArea) + StringUtils.nullToEmpty(senderStreet));

        sendeeName = sendInfo.getRecManName();
        sendeeMobile = sendInfo.getRecManMobile();
        sendeeArea = sendInfo.getRecManPrintArea();
        sendeeStreet = sendInfo.getRecManPrintStreet();
        if (TextUtils.isEmpty(sendeeName) && TextUtils.isEmpty(sendeeMobile)
                && TextUtils.isEmpty(sendeeArea) && TextUtils.isEmpty(sendeeStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(sendeeName);
        mTextSendeePhone.setText(sendeeMobile);
        mTextSendeeLocation.setText(StringUtils.removeDashes(sendeeArea) + StringUtils.nullToEmpty(sendeeStreet));
    }

    private void showAccessoryList() {
        // The section is only ever made visible here, never hidden, whatever the goods type.
        if (sendInfo.getGoodsType() == 1) {
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessoryList = sendInfo.getAccessorys();
            accessoryAdapter.setData(accessoryList);
        }
    }

    private void showProductList() {
        if (sendInfo.getGoodsType() == 2) {
            rl_send_product.setVisibility(View.VISIBLE);
            productList = sendInfo.getProducts();
            productAdapter.setData(productList);
        }
    }

    private void requestDetail() {
        // The query is built by concatenation: orderId comes right after the
        // GET_LOGISTICS_SEND_INFO prefix, followed by the modify flag and the ids from
        // preferences.
        HttpRequestUtils.get(
                ConstantValue.getOrderDelivery + orderId + "&isModify=" + edited + "&userId=" + preferences.getUserId() + "&ServiceSpaceID=" + preferences.getServiceSpaceId()
                        + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String jsonStr) {
                super.onSuccess(jsonStr);
                LogisticsBean dataBean = new Gson().fromJson(jsonStr, LogisticsBean.class);
                // 0 loads the record and renders it; -2 hides the form and the submit button and
                // shows an unavailable message; any other code changes nothing on screen.
                if (dataBean.getResultCode() == 0) {
                    sendInfo = dataBean.getResultValue();
                    detailLoaded = true;
                    refreshAllViews();
                } else if (dataBean.getResultCode() == -2) {
                    sc.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    showUnableView("物流服务已停用，请联系客服人员。");
                }
            }
        });
    }

    private void submitLogistics() {
        // The button stays unclickable until onFinished restores it, so repeated taps during the
        // request do not post twice.
        btn_submit.setClickable(false);
        showLoadingDialog();
        // The network id and the modify flag are written into the record right before it is
        // posted.
        sendInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        sendInfo.setModify(edited);
        HttpRequestUtils.post(ConstantValue.orderDelivery, sendInfo, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String jsonStr) {
                super.onSuccess(jsonStr);
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    // ResultCode 0 closes the screen; otherwise the server's ErrorMsg is shown and
                    // the form stays open. A missing key throws JSONException, which falls to the
                    // generic error toast.
                    if (json.getInt("ResultCode") == 0) {
                        finish();
                    } else {
                        showToast(json.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrToast();
                }
            }
        });
    }
}
