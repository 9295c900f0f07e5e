/*
 * The shipment tab of an allocation's logistics: how it ships, the courier and tracking number,
 * the sender and receiver, and the goods sent, loaded for the allocation and process the hosting
 * AllocationLookLogisticsActivity names.
 */
package com.selnerio.esh.fragment.application.accessory.netallocation;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationLookLogisticsActivity;
import com.selnerio.esh.adapter.application.accessory.accessorysell.AccessorySellLogisticsAccessoryAdapter;
import com.selnerio.esh.adapter.application.accessory.accessorysell.AccessorySellLogisticsProductAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.LogisticsBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

/**
 * Read-only shipment view for one allocation. initData reads the allocation and process ids from
 * the host activity, fetches the delivery record once, and show() fills the labels and the two
 * goods lists from it.
 */
public class AllocationLookSendFragment extends BaseAnnotationFragment {

    private AccessorySellLogisticsAccessoryAdapter accessoryAdapter;
    private AccessorySellLogisticsProductAdapter productAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allocation_look_send;
    }

    @Override
    public void initView() {
        // The adapters are created here, before initData, and attached to their lists only when a
        // response arrives in show().
        accessoryAdapter = new AccessorySellLogisticsAccessoryAdapter(mContext);
        productAdapter = new AccessorySellLogisticsProductAdapter(mContext);
    }

    @Override
    public void initData() {
        // The cast requires this fragment to be hosted by AllocationLookLogisticsActivity; any
        // other host fails here with a ClassCastException.
        AllocationLookLogisticsActivity activity = (AllocationLookLogisticsActivity) getActivity();
        // The allocation id is appended directly onto the endpoint constant, followed by the
        // process, user and service-space ids as query parameters.
        String url = ConstantValue.getAllocationDeliveryByProcessId + activity.getAllocationId()
                + "&processId=" + activity.getProcessId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                LogisticsBean bean = new Gson().fromJson(result, LogisticsBean.class);
                // The response can arrive after the view is gone, so show() runs only while
                // getView() is non-null. It also needs a result value to display.
                if (bean.getResultValue() != null && getView() != null) {
                    show(bean.getResultValue());
                }
            }
        });
    }

    /**
     * Relies on getView() being non-null, which the caller checks. The adapters are attached here,
     * and their data is set at the end of the method.
     */
    private void show(LogisticsBean.ResultValueBean info) {
        ((ListView) getView().findViewById(R.id.list_accessory)).setAdapter(accessoryAdapter);
        ((ListView) getView().findViewById(R.id.list_product)).setAdapter(productAdapter);
        setText(R.id.tv_send_type, "发货方式：" + info.getDeliveryTypeName());
        // Without an express order the courier label keeps whatever text the layout gives it.
        if (info.getExpressOrder() != null) {
            setText(R.id.tv_express, "快递：" + info.getExpressOrder().getComName() + "  " + info.getExpressOrder().getExpressNumber());
        }
        // Builds two lines: name and mobile on the first, then print area and street joined
        // without a separator on the second.
        setText(R.id.tv_sender, "寄件人：" + info.getSendManName() + "  " + info.getSendManMobile() + "\n"
                + info.getSendManPrintArea() + info.getSendManPrintStreet());
        setText(R.id.tv_sendee, "收件人：" + info.getRecManName() + "  " + info.getRecManMobile() + "\n"
                + info.getRecManPrintArea() + info.getRecManPrintStreet());
        accessoryAdapter.setData(info.getAccessorys());
        productAdapter.setData(info.getProducts());
    }

    private void setText(int id, String text) {
        ((TextView) getView().findViewById(id)).setText(text);
    }

    /**
     * No listeners are needed; the tab only displays data.
     */
    @Override
    public void addListneer() {
    }
}
