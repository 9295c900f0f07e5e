/*
 * Shows and submits a work order's logistics record: sender, receiver, the accessories or products
 * shipped, the delivery method and a remark. On start it fetches the record from the server into
 * the static currentLogisticsInfo, and the show methods copy its fields into the views. Clicks
 * arrive through onViewClicked and open chooser screens. onActivityResult writes returned lists
 * back into currentLogisticsInfo and re-runs the matching show method. Submitting checks that the
 * record is complete, posts the whole object to an add or edit URL, and closes the screen on
 * success.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseAccessoryMultipleActivity;
import com.selnerio.esh.activity.common.ChooseProductMultipleAndBomActivity;
import com.selnerio.esh.adapter.common.LogisticsProductAdapter;
import com.selnerio.esh.adapter.workorder.LogisticsAccessoryAdapter;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function 描述:物流配送，填写寄件人和收件人的信息
 */

public class LogisticsSendActivity extends BaseAnnotationActivity {


    /**
     * The record this screen works on: the show methods read it, while onActivityResult and the
     * submit path write to it, and the whole object is the body that submitOrder posts. It stays
     * null until a load returns result code 0. Being static, it is reachable from other classes
     * and keeps its reference after this activity ends.
     */
    public static LogisticsBean.ResultValueBean currentLogisticsInfo;
    private String workOrderId;//工单id
    /**
     * Selects the submit URL: true posts to the edit URL, false to the add URL.
     */
    private boolean isEdited;    //是否是编辑
    TextView tv_sender_no_data;    //发货人信息
    TextView tv_sendee_no_data;//收获人信息

    /**
     * Sent as the type extra to the change screen; the click handler sets 1 before a sender edit
     * and 2 before a receiver edit.
     */
    private int sendType = 1;//1:发货人 2:收货人
    //请求码
    private int changeInfoRequestCode = 1;
    /**
     * The request codes must stay distinct so onActivityResult can tell results apart;
     * changeInfoRequestCode serves both sender and receiver edits, so both sides are refreshed
     * together.
     */
    private final int accessoryRequestCode = 1002;            //选择配件
    private final int productRequestCode = 4099;            //选择产品
    private final int modeRequestCode = 4100;//选择物流方式
    //收货人信息和发货人信息
    private String sendManName, sendManMobile;
    /**
     * Cached copies filled by showSenderAndSendeeInfo; the submit checks read these rather than
     * currentLogisticsInfo, so they must be refreshed after the record changes.
     */
    private String recManName, recManMobile;
    private String sendManPrintArea;//发货人地址
    private String sendManPrintStreet;//发货人详细地址
    private String recManPrintArea;//收货人地址
    private String recManPrintStreet;//收货人详细地址
    private Preferences preferences;
    Button btn_submit;
    ScrollEditText mEditText;
    ExpendListView mLvAccessory;
    ExpendListView mLvProduct;
    TextView mTextSendName;//发货人
    TextView mTextSendPhone;
    TextView mTextSendLocation;
    TextView mTextSendeeName;//收货人
    TextView mTextSendeePhone;
    TextView mTextSendeeLocation;
    TextView tv_send_type;//货运方式
    private LogisticsAccessoryAdapter accessoryAdapter;
    private LogisticsProductAdapter productAdapter;
    RelativeLayout rl_send_accessory;
    RelativeLayout rl_send_product;
    /**
     * Replaced by the record's list when goods type is 1 and handed to the accessory chooser as
     * the items already checked; productList works the same way for goods type 2.
     */
    private ArrayList<AccessoryItemDetail> accessoryList = new ArrayList<>();//配件集合
    private ArrayList<ProductNewBean.ResultValueBean.Bean> productList = new ArrayList<>();//产品集合
    TitleLayout tl;
    ScrollView sc;
    private boolean isFragmentIndexOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_info;
    }

    @Override
    public void initData() {
        // Preferences must exist before loadLogisticsInfo, which reads the user and service
        // network ids from it.
        preferences = new Preferences(this);
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        //获取工单id
        workOrderId = getIntent().getStringExtra("workOrderId");
        //物流信息是否是编辑状态
        isEdited = getIntent().getBooleanExtra("isEdited", false);
        //加载物流信息
        loadLogisticsInfo();
    }

    @Override
    public void initView() {
        // Close goes through intent2Main with the flag read in initData, instead of returning to
        // the previous screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(isFragmentIndexOrder);
            }
        });
        mEditText.requestFocus();
        mEditText.setFocusableInTouchMode(true);
        mEditText.setFocusable(true);
        mEditText.setCursorVisible(true);
        accessoryAdapter = new LogisticsAccessoryAdapter(this);
        productAdapter = new LogisticsProductAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvProduct.setAdapter(productAdapter);
    }

    @Override
    public void addListneer() {
        //添加产品监听
        productAdapter.setAddListener(new LogisticsProductAdapter.AddListener() {
            @Override
            public void onAdd(List<ProductNewBean.ResultValueBean.Bean> beanList) {

            }
        });

        //添加配件监听
        accessoryAdapter.setAddBeijianListener(new LogisticsAccessoryAdapter.AddBeijianListener() {
            @Override
            public void onAdd(List<AccessoryItemDetail> beanList) {

            }
        });
    }

    //加载物流信息
    private void loadLogisticsInfo() {
        // The work order id is appended directly after LOGISTICS_INFO_URL, followed by the user,
        // service network id and type query values, so workOrderId must be set first, as initData
        // does.
        HttpRequestUtils.get(ConstantValue.getDeliveredGoods + workOrderId +
                "&userId=" + preferences.getUserId() +
                "&serviceNetworkId=" + preferences.getServiceNetworkId() +
                "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
                // Code 0 stores the record and fills the page. Code -2 means the logistics service
                // is disabled, so the form and submit button are hidden and a notice is shown. Any
                // other code leaves the page unchanged.
                if (bean.getResultCode() == 0) {
                    currentLogisticsInfo = bean.getResultValue();
                    //页面有详细信息
                    showOrderDetail();
                } else if (bean.getResultCode() == -2) {
                    //物流服务停用
                    sc.setVisibility(View.GONE);
                    btn_submit.setVisibility(View.GONE);
                    showUnableView("物流服务已停用，请联系客服人员。");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                super.onError(throwable, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }
        });
    }

    /**
     * 页面显示请求到的详细信息
     */
    private void showOrderDetail() {
        //收发方信息
        showSenderAndSendeeInfo();
        //显示配件
        showAccessories();
        //显示产品
        showProducts();
        //货运方式
        showDeliveryType();
        //备注信息
        mEditText.setText(currentLogisticsInfo.getRemark());
    }

    /**
     * 显示收发方信息
     */
    private void showSenderAndSendeeInfo() {
        //发货人
        sendManName = currentLogisticsInfo.getSendManName();
        // The no-data hint appears only when all four sender fields are empty, so a single filled
        // field hides it.
        sendManMobile = currentLogisticsInfo.getSendManMobile();
        sendManPrintArea = currentLogisticsInfo.getSendManPrintArea();
        sendManPrintStreet = currentLogisticsInfo.getSendManPrintStreet();
        //判断联系人、手机号和地址是否都为空
        if (TextUtils.isEmpty(sendManName) && TextUtils.isEmpty(sendManMobile) && TextUtils.isEmpty(sendManPrintArea) && TextUtils.isEmpty(sendManPrintStreet)) {
            tv_sender_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sender_no_data.setVisibility(View.GONE);
        }
        mTextSendName.setText(sendManName);
        mTextSendPhone.setText(sendManMobile);
        // The location line is the area passed through StringUtils.removeDashes, followed directly
        // by the street with no separator.
        mTextSendLocation.setText(StringUtils.removeDashes(sendManPrintArea) + sendManPrintStreet);
        //收货人
        recManName = currentLogisticsInfo.getRecManName();
        recManMobile = currentLogisticsInfo.getRecManMobile();
        recManPrintArea = currentLogisticsInfo.getRecManPrintArea();
        recManPrintStreet = currentLogisticsInfo.getRecManPrintStreet();
        //判断联系人、手机号和地址是否都为空
        if (TextUtils.isEmpty(recManName) && TextUtils.isEmpty(recManMobile) && TextUtils.isEmpty(recManPrintArea) && TextUtils.isEmpty(recManPrintStreet)) {
            tv_sendee_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_sendee_no_data.setVisibility(View.GONE);
        }
        mTextSendeeName.setText(recManName);
        mTextSendeePhone.setText(recManMobile);
        mTextSendeeLocation.setText(StringUtils.removeDashes(recManPrintArea) + recManPrintStreet);
    }

    /**
     * 显示产品
     */
    private void showProducts() {
        //货物类型
        if (currentLogisticsInfo.getGoodsType() == 2) {
            // Only goods type 2 reveals the product section, and nothing here hides it again; the
            // field and the adapter both take the record's list.
            rl_send_product.setVisibility(View.VISIBLE);
            productList = currentLogisticsInfo.getProducts();
            productAdapter.setData(productList);
        }
    }

    /**
     * 显示配件
     */
    private void showAccessories() {
        //货物类型
        if (currentLogisticsInfo.getGoodsType() == 1) {
            rl_send_accessory.setVisibility(View.VISIBLE);
            accessoryList = currentLogisticsInfo.getAccessorys();
            accessoryAdapter.setData(accessoryList);
        }
    }

    /**
     * 显示货运方式
     */
    private void showDeliveryType() {
        //显示物流方式
        if ("自行送货".equals(currentLogisticsInfo.getDeliveryTypeName())) {
            //自行配送
            tv_send_type.setText(currentLogisticsInfo.getDeliveryTypeName());
        } else {
            //其他方式
            if (!TextUtils.isEmpty(currentLogisticsInfo.getDeliveryTypeName())) {
                // Any other non-empty name gets the express company in full-width parentheses, so
                // name A with company B shows A（B）. This requires the record to carry an express
                // order. An empty name leaves the previous text in place.
                tv_send_type.setText(currentLogisticsInfo.getDeliveryTypeName() + "（" + currentLogisticsInfo.getExpressOrder().getComName() + "）");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh re-reads currentLogisticsInfo and ignores the returned intent, so any new
        // party values must already be in that record.
        if (requestCode == changeInfoRequestCode && resultCode == RESULT_OK) {
            showSenderAndSendeeInfo();
        }
        // The returned list replaces the record's accessories, and showAccessories then copies it
        // into the field and the adapter; this local variable shadows the field only for that
        // hand-off.
        if (requestCode == accessoryRequestCode && resultCode == RESULT_OK && null != data) {
            ArrayList<AccessoryItemDetail> accessoryList = data.getParcelableArrayListExtra("Data");
            currentLogisticsInfo.setAccessorys(accessoryList);
            showAccessories();
        }
        // The product chooser returns a Serializable extra, so it is cast unchecked before it
        // replaces the record's products.
        if (requestCode == productRequestCode && resultCode == RESULT_OK && null != data) {
            @SuppressWarnings("unchecked")
            ArrayList<ProductNewBean.ResultValueBean.Bean> data1 = (ArrayList<ProductNewBean.ResultValueBean.Bean>) data.getSerializableExtra("Data");
            currentLogisticsInfo.setProducts(data1);
            showProducts();
        }
        // Only the delivery name is re-read from the record; nothing from the returned intent is
        // used beyond the null check.
        if (requestCode == modeRequestCode && resultCode == RESULT_OK && null != data) {
            showDeliveryType();
        }
    }

    /**
     * Single click handler for the views wired in the ViewBinder; the view id selects the action.
     */
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            // The checks run in order, and the first failure shows a toast and stops: all four
            // sender fields, all four receiver fields, a non-empty list for goods type 1 or 2,
            // then a delivery type other than 0. The remark is copied into the record only after
            // every check passes.
            case R.id.btn_submit:
                //提交
                if (TextUtils.isEmpty(sendManName) || TextUtils.isEmpty(sendManMobile)
                        || TextUtils.isEmpty(sendManPrintArea) || TextUtils.isEmpty(sendManPrintStreet)) {
                    showToast("请填写完整发货人信息");
                    return;
                }
                if (TextUtils.isEmpty(recManName) || TextUtils.isEmpty(recManMobile)
                        || TextUtils.isEmpty(recManPrintArea) || TextUtils.isEmpty(recManPrintStreet)) {
                    showToast("请填写完整收货人信息");
                    return;
                }

                if (currentLogisticsInfo.getGoodsType() == 1
                        && currentLogisticsInfo.getAccessorys().size() == 0) {
                    showToast("请选择配送配件");
                    return;
                }

                if (currentLogisticsInfo.getGoodsType() == 2
                        && currentLogisticsInfo.getProducts().size() == 0) {
                    showToast("请选择配送产品");
                    return;
                }
                if (currentLogisticsInfo.getDeliveryType() == 0) {
                    showToast("请选择货运方式");
                    return;
                }
                currentLogisticsInfo.setRemark(mEditText.getText().toString());
                submitOrder();
                break;

            case R.id.rl_send_accessory://更新配件信息
                // The chooser receives the current accessories as pre-checked items along with the
                // work order id, and replies under accessoryRequestCode.
                Intent accIntent = new Intent(mContext, ChooseAccessoryMultipleActivity.class);
                accIntent.putParcelableArrayListExtra("checkedAccessoryFlag", accessoryList);
                accIntent.putExtra("workOrderIdFlag", workOrderId);
                startActivityForResult(accIntent, accessoryRequestCode);
                break;
            case R.id.rl_send_product: //更新产品信息
                // Opens the product chooser in edit mode with the current products and the
                // record's customer id, so currentLogisticsInfo must already be loaded.
                Intent intent = new Intent(this, ChooseProductMultipleAndBomActivity.class);
                intent.putExtra("data", productList);
                intent.putExtra("editProductFlag", true);
                intent.putExtra("mCustomerIdFlag", currentLogisticsInfo.getCustomerID());
                startActivityForResult(intent, productRequestCode);
                break;
            case R.id.tv_sender_change://更新发货人信息
                // Both change buttons open the same screen under the same request code; only the
                // type extra differs.
                sendType = 1;
                Intent intent1 = new Intent();
                intent1.putExtra("type", sendType);
                intent1.setClass(this, ChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(intent1, changeInfoRequestCode);
                break;
            case R.id.tv_sendee_change://更新收货人信息
                sendType = 2;
                Intent intent2 = new Intent();
                intent2.putExtra("type", sendType);
                intent2.setClass(this, ChangeSenderOrSendeeInfoActivity.class);
                startActivityForResult(intent2, changeInfoRequestCode);
                break;
            case R.id.rl_send_type:
                startActivityForResult(new Intent(this, LogisticsModeActivity.class), modeRequestCode);
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The button is disabled and the loading dialog shown until onFinished, which blocks
        // repeat taps while the post runs.
        btn_submit.setClickable(false);
        showLoadingDialog();
        String subUrl = isEdited ? ConstantValue.editDeliveredGoods : ConstantValue.deliveredGoods;
        // The service network id from preferences is written into the record before the record is
        // posted as the body.
        currentLogisticsInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
        HttpRequestUtils.post(subUrl,
                currentLogisticsInfo, new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject json = new JSONObject(result);
                            // ResultCode 0 closes the screen; otherwise the server's ErrorMsg is
                            // shown. A body that is not valid JSON falls through to the generic
                            // error toast.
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

                    @Override
                    public void onError(Throwable throwable, boolean isOnCallback) {
                        super.onError(throwable, isOnCallback);
                        showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Re-enabling here rather than in onSuccess restores the button after
                        // errors and rejections as well.
                        btn_submit.setClickable(true);
                        hideLoadingDialog();
                    }
                });
    }
}
