/*
 * Shows the price breakdown of one work order. initData reads the order id, process id and a
 * navigation flag from the launching intent and attaches three list adapters. It then sends one
 * HTTP request whose JSON reply fills the accessory, service-fee and other-fee lists, the
 * favorable and total prices, the enabled reminder channels and a remark. The three subtotals are
 * recomputed from the same item lists the adapters received. Closing from the title bar passes the
 * navigation flag to intent2Main.
 */
package com.selnerio.esh.activity.workorder;

import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.LookServicePriceOtherAdapter;
import com.selnerio.esh.adapter.common.LookServicePriceServiceAdapter;
import com.selnerio.esh.adapter.workorder.LookServicePriceAccessoryAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.common.OtherServiceItem;
import com.selnerio.esh.domain.workorder.ServicePriceBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看维修价格
 */
public class LookServicePriceActivity extends BaseAnnotationActivity {
    @BindView(R.id.lv_accessory)
    ExpendListView mLvAccessory;
    @BindView(R.id.lv_service)
    ExpendListView mLvService;
    @BindView(R.id.lv_other)
    ExpendListView mLvOther;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.tv_remind)
    TextView tv_remind;
    @BindView(R.id.edit_price_submit)
    TextView editPriceSubmit;
    @BindView(R.id.edit)
    TextView edit;

    private LookServicePriceAccessoryAdapter accessoryAdapter;
    private LookServicePriceServiceAdapter serviceAdapter;
    private LookServicePriceOtherAdapter otherAdapter;

    @BindView(R.id.tv_accessory_price)
    TextView tv_accessory_price;
    @BindView(R.id.tv_service_price)
    TextView tv_service_price;
    @BindView(R.id.tv_other_price)
    TextView tv_other_price;

    /**
     * Per-category sums of price times count. They are reset to zero on each reply and only feed
     * the matching subtotal views.
     */
    private float accessoryTotal;
    private float serviceTotal;
    private float otherTotal;

    @BindView(R.id.tl)
    TitleLayout tl;

    /**
     * Read from the intent in initData, defaulting to false when absent. It is only passed to
     * intent2Main when the title bar is closed.
     */
    private boolean isFragmentIndexOrder;
    private String processId;
    private String workOrderId;

    Preferences preferences;

    private ServicePriceBean servicePriceBean;     // 获取的服务总价bean
    /**
     * These start empty but are replaced in onSuccess by the lists from the reply, which may be
     * null when the reply omits them.
     */
    private ArrayList<AccessoryItemDetail> accessoryItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> serviceItems = new ArrayList<>();
    private ArrayList<OtherServiceItem.ServiceItem> otherItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_service_price;
    }

    @Override
    public void initView() {
        // 监听关闭
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(isFragmentIndexOrder);
                    }
                });
    }


    @Override
    public void initData() {
        // The extras must be read before loadServicePrice, because workOrderId and processId are
        // concatenated into the request URL. A missing string extra appears in the URL as the text
        // null.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        processId = getIntent().getStringExtra("processId");
        workOrderId = getIntent().getStringExtra("workOrderId");

        accessoryAdapter = new LookServicePriceAccessoryAdapter(this);
        serviceAdapter = new LookServicePriceServiceAdapter(this);
        otherAdapter = new LookServicePriceOtherAdapter(this);
        mLvAccessory.setAdapter(accessoryAdapter);
        mLvService.setAdapter(serviceAdapter);
        mLvOther.setAdapter(otherAdapter);

        // Must exist before loadServicePrice, because the request URL takes the user id and the
        // service network id and type from it.
        preferences = new Preferences(this);

        //获取价格
        loadServicePrice();
    }

    @Override
    public void addListneer() {
    }

    // 提醒方式
    private void showRemindTypes() {
        // Needs servicePriceBean to be set, so it is only called from onSuccess. Each enabled
        // label except the SMS one is followed by two spaces. For example, WeChat and SMS enabled
        // gives the WeChat label, two spaces, then the SMS label. With no channel enabled, the
        // view shows no text.
        String types = "";
        if (servicePriceBean.getResultValue().isIsEnabledWeChat()) {
            types = types + "微信提醒" + "  ";
        }
        if (servicePriceBean.getResultValue().isIsEnabledMail()) {
            types = types + "邮件提醒" + "  ";
        }
        if (servicePriceBean.getResultValue().isIsEnabledSMS()) {
            types = types + "短信提醒";
        }
        tv_remind.setText(types);
    }

    // 其他费用项Item
    private void updateOtherTotal(List<OtherServiceItem.ServiceItem> serviceItems) {
        // Resetting first keeps a repeated reply from adding to the old total. A null list leaves
        // the total at 0 and shows ¥ 0.00.
        otherTotal = 0;
        if (serviceItems != null) {
            for (int i = 0; i < serviceItems.size(); i++) {
                // Each line adds price times count, so price 25.5 with count 2 adds 51.0. The
                // sum is shown with two decimals.
                otherTotal += serviceItems.get(i).getPrice() * serviceItems.get(i).getCount();
            }
        }
        tv_other_price.setText("¥ " + CommonUtil.formatFloat(otherTotal));
    }

    // 服务项Item
    private void updateServiceTotal(List<OtherServiceItem.ServiceItem> serviceItems) {
        // Same rule as the other-fee total: reset, then sum price times count, with a null list
        // giving 0.
        serviceTotal = 0;
        if (serviceItems != null) {
            for (int i = 0; i < serviceItems.size(); i++) {
                serviceTotal += serviceItems.get(i).getPrice() * serviceItems.get(i).getCount();

            }
        }
        tv_service_price.setText("¥ " + CommonUtil.formatFloat(serviceTotal));
    }

    // 更新配件的总价格
    private void updateAccessoryTotal(List<AccessoryItemDetail> accessoryItems) {

        accessoryTotal = 0;
        if (accessoryItems != null) {
            for (int i = 0; i < accessoryItems.size(); i++) {
                // Accessory rows are summed the same way, so 3 parts at 10 give 30.00.
                accessoryTotal += accessoryItems.get(i).getPrice() * accessoryItems.get(i).getCount();
            }
        }
        tv_accessory_price.setText("¥ " + CommonUtil.formatFloat(accessoryTotal));
    }

    // 获取工单服务总价
    private void loadServicePrice() {
        // The work order id is appended directly after SERVICE_PRICE_URL, followed by the user,
        // process and service network parameters. The loading dialog is hidden in onFinished, and
        // the page is only filled in onSuccess.
        HttpRequestUtils.request(ConstantValue.getServiceQuotationByProcessId + workOrderId + "&userId=" + preferences.getUserId() + "&processId=" + processId + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The whole reply is kept in servicePriceBean for showRemindTypes. Every following
                // line dereferences getResultValue, so the reply must contain it.
                servicePriceBean = new Gson().fromJson(result, ServicePriceBean.class);

                accessoryItems = servicePriceBean.getResultValue().getAccessorys();
                serviceItems = servicePriceBean.getResultValue().getFeeItems();
                otherItems = servicePriceBean.getResultValue().getOtherFeeItems();


                // An adapter only receives a list that is present. A null list leaves the
                // adapter's earlier data in place, while its subtotal below still becomes 0.
                if (accessoryItems != null) {
                    accessoryAdapter.setData(accessoryItems);
                }

                if (serviceItems != null) {
                    serviceAdapter.setData(serviceItems);
                }

                if (otherItems != null) {
                    otherAdapter.setData(otherItems);
                }

                // The favorable price and the overall total both go through
                // CommonUtil.formatPrice.
                editPriceSubmit.setText(CommonUtil.formatPrice(servicePriceBean.getResultValue().getFavorablePrice()));
                mTvAllPrice.setText(CommonUtil.formatPrice(servicePriceBean.getResultValue().getTotalPrice()));
                showRemindTypes();
                // Subtotals are computed after the adapters are filled and from the same lists, so
                // each category view matches the rows shown.
                updateAccessoryTotal(accessoryItems);
                updateServiceTotal(serviceItems);
                updateOtherTotal(otherItems);

                edit.setText(servicePriceBean.getResultValue().getRemark());

            }
        });
    }



}
