/*
 * Shows one allocation's shipment details for confirmation and then sends it. initData reads the
 * allocation id from the intent and fetches the detail over HTTP. On success the parsed result is
 * stored in the static info field, and refreshAll pushes it into the contact texts, the accessory
 * and product lists, the delivery type and the remark. The change rows open
 * AllocationChangeSenderOrSendeeInfoActivity or AllocationModeActivity for a result, and the
 * matching section is then redrawn from info. Confirm checks sender, receiver and delivery type,
 * copies the remark into info and posts info whole, closing the screen when the server answers
 * ResultCode 0.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.accessory.netallocation.AllocationSendAdapter;
import com.selnerio.esh.adapter.application.accessory.netallocation.AllocationSendProductAdapter;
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AllocationSendActivity extends BaseAnnotationActivity {
    /**
     * Intent key that callers must use for the allocation id; initData reads it.
     */
    public static String allocationIdExtra = "ALLOCATION_ID";
    /**
     * Public and static, so it is shared by every instance and visible to other classes. It stays
     * null until the detail load succeeds, and every refresh method and the confirm branch
     * dereference it.
     */
    public static LogisticsBean.ResultValueBean info;
    TextView tv_sender_no_data;
    TextView tv_sendee_no_data;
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
    Button btn_submit;
    /**
     * Set to 0x2 for the sender row and 0x1 for the receiver row, then sent as the "type" extra to
     * the change screen.
     */
    private int infoType = 1;
    private AllocationSendAdapter accessoryAdapter;
    private AllocationSendProductAdapter productAdapter;
    private Preferences preferences;
    /**
     * The sender and receiver values are cached from info on each contact refresh, so confirm
     * validates exactly the values last shown.
     */
    private String senderName;
    private String senderMobile;
    private String senderArea;
    private String senderStreet;
    private String sendeeName;
    private String sendeeMobile;
    private String sendeeArea;
    private String sendeeStreet;
    private String allocationId;
    /**
     * Both change rows use this one code, so onActivityResult cannot tell sender from receiver and
     * redraws both.
     */
    private int changeRequestCode = 0x1;
    private final int modeRequestCode = 0x1004;
    /**
     * The raw ArrayList needs the unchecked suppression. The list is replaced by info's list on
     * every refresh.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<AccessoryItemDetail> accessories = new ArrayList();
    private ArrayList<ProductNewBean.ResultValueBean.Bean> products = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_send;
    }

    @Override
    public void initData() {
        // Must be created before loadAllocationDetail, which reads the user and network ids from
        // it.
        preferences = new Preferences(this);
        allocationId = getIntent().getStringExtra(allocationIdExtra);
        String titleName = getIntent().getStringExtra("TITLE_NAME");
        tl.setBackVisible(false).setTitle(titleName);
        // The load is asynchronous, so refreshAll runs later in the callback, after initView has
        // created the adapters. info is cleared first, so a failed load leaves no earlier allocation in it.
        info = null;
        loadAllocationDetail();
    }

    @Override
    public void initView() {
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);
        accessoryAdapter = new AllocationSendAdapter(this);
        productAdapter = new AllocationSendProductAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {

    }

    /**
     * Runs only after a successful load has set info. Each step reads straight from info.
     */
    private void refreshAll() {
        refreshContactInfo();
        refreshAccessories();
        refreshProducts();
        refreshDeliveryType();
        mEditText.setText(info.getRemark());
    }

    private void refreshContactInfo() {
        senderName = info.getSendManName();
        senderMobile = info.getSendManMobile();
        senderArea = info.getSendManPrintArea();
        senderStreet = info.getSendManPrintStreet();
        // The no-data label shows only when all four sender values are empty; any single non-empty
        // value hides it. The same rule applies to the receiver below.
        if (TextUtils.isEmpty(senderName) && TextUtils.isEmpty(senderMobile)
                && TextUtils.isEmpty(senderArea) && TextUtils.isEmpty(senderStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(senderName);
        mTextSendPhone.setText(senderMobile);
        // The location text is the formatted area followed directly by the street, with no
        // separator.
        mTextSendLocation.setText(StringUtils.removeDashes(senderArea) + senderStreet);

        sendeeName = info.getRecManName();
        sendeeMobile = info.getRecManMobile();
        sendeeArea = info.getRecManPrintArea();
        sendeeStreet = info.getRecManPrintStreet();
        if (TextUtils.isEmpty(sendeeName) && TextUtils.isEmpty(sendeeMobile)
                && TextUtils.isEmpty(sendeeArea) && TextUtils.isEmpty(sendeeStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(sendeeName);
        mTextSendeePhone.setText(sendeeMobile);
        mTextSendeeLocation.setText(StringUtils.removeDashes(sendeeArea) + sendeeStreet);
    }

    private void refreshAccessories() {
        // The adapter receives info's own list reference. size() is called on it directly, so this
        // expects the response to carry a list; an empty list hides the section.
        accessories = info.getAccessorys();
        accessoryAdapter.setData(accessories);
        if (accessories.size() != 0) {
            rl_send_accessory.setVisibility(View.VISIBLE);
        } else
            rl_send_accessory.setVisibility(View.GONE);
    }

    private void refreshProducts() {
        products = info.getProducts();
        productAdapter.setData(products);
        if (products.size() != 0) {
            rl_send_product.setVisibility(View.VISIBLE);
        } else
            rl_send_product.setVisibility(View.GONE);
    }

    private void refreshDeliveryType() {
        // A name equal to this literal is shown alone. Any other non-empty name gets the express
        // company appended in full-width parentheses: name X with company Y shows "X（Y）". An empty
        // name leaves the previous text untouched.
        if ("自行送货".equals(info.getDeliveryTypeName())) {
            tv_send_type.setText(info.getDeliveryTypeName());
        } else {
            if (!TextUtils.isEmpty(info.getDeliveryTypeName()))
                tv_send_type.setText(info.getDeliveryTypeName() + "（" + info.getExpressOrder().getComName() + "）");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK from either change screen redraws the contacts from info. This also refreshes
        // the cached fields that confirm validates.
        if (requestCode == changeRequestCode && resultCode == Activity.RESULT_OK) {
            refreshContactInfo();
        }

        // This result needs non-null data, although data itself is never read. The delivery type
        // is redrawn from info.
        if (requestCode == modeRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            refreshDeliveryType();
        }
    }

    public void onViewClicked(View view) {
        // Every row reads or writes info, which is still null while no load has succeeded.
        if (info == null) {
            showErrToast();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_sender_change:
                infoType = 0x2;
                Intent intent = new Intent();
                intent.putExtra("type", infoType);
                intent.setClass(this, AllocationChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(intent, changeRequestCode);
                break;

            case R.id.tv_send_sendee_change:
                infoType = 0x1;
                Intent sendeeIntent = new Intent();
                sendeeIntent.putExtra("type", infoType);
                sendeeIntent.setClass(this, AllocationChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(sendeeIntent, changeRequestCode);
                break;

            case R.id.btn_submit:

                // Checks run in order: sender, then receiver, then delivery type. The first
                // failure shows a toast and returns without submitting.
                if (TextUtils.isEmpty(senderName) || TextUtils.isEmpty(senderMobile)
                        || TextUtils.isEmpty(senderArea) || TextUtils.isEmpty(senderStreet)) {
                    showToast("请填写完整发货人信息");
                    return;
                }
                if (TextUtils.isEmpty(sendeeName) || TextUtils.isEmpty(sendeeMobile)
                        || TextUtils.isEmpty(sendeeArea) || TextUtils.isEmpty(sendeeStreet)) {
                    showToast("请填写完整收货人信息");
                    return;
                }

                // A deliveryType of 0 counts as no delivery type chosen.
                if (info.getDeliveryType() == 0) {
                    showToast("请选择货运方式");
                    return;
                }
                // The remark is copied into info just before posting, because the request body is
                // info itself.
                info.setRemark(mEditText.getText().toString());
                submitAllocation();
                break;
            case R.id.rl_mode:
                Intent intent1 = new Intent(this, AllocationModeActivity.class);
                startActivityForResult(intent1, modeRequestCode);
                break;
        }
    }

    private void loadAllocationDetail() {
        // The query is built by plain concatenation onto ALLOCATION_SEND_DETAIL_URL, so that
        // constant must end where "id=" can follow. The parameters go in the order id, userId,
        // serviceNetworkId, serviceNetworkType.
        String param = ConstantValue.getAllocationDelivery + "id=" + allocationId
                + "&userId=" + preferences.getUserId()
                + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                + "&serviceNetworkType=" + preferences.getServiceNetworkType();

        HttpRequestUtils.get(param, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
                // ResultCode 0 stores the result and redraws the screen. Any other code shows the
                // server's message and closes the screen, since there is nothing to display.
                if (bean.getResultCode() == 0) {
                    info = bean.getResultValue();
                    refreshAll();
                } else {
                    showToast(bean.getErrorMsg());
                    finish();
                }
            }
        });
    }

    private void submitAllocation() {
        // The button stays unclickable while the request runs, so one tap sends one request.
        // onFinished re-enables it on both success and error.
        btn_submit.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(
                ConstantValue.allocationDelivery,
                info,
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                        btn_submit.setClickable(true);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            // The reply is read with JSONObject using the keys "ResultCode" and
                            // "ErrorMsg". Malformed JSON is caught, logged and answered with the
                            // generic error toast, and the screen stays open.
                            JSONObject object = new JSONObject(result);
                            if (object.getInt("ResultCode") == 0) {
                                finish();
                            } else {
                                showToast(object.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showErrToast();
                        }
                    }
                });
    }

}
