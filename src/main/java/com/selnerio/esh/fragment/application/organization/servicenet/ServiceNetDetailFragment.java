/*
 * Shows one service network's details in a header above an attribute list. initView builds the
 * adapter over the shared attributes list, inflates the header, attaches it and the adapter to
 * list_view, and then looks up the header's text views. loadDetail requests the detail for
 * networkId; on a zero result code, showDetail copies each field into those views. onJustDoIt with
 * true and onRefresh both clear attributes before reloading. setNetworkId has to be called before
 * the first load, because networkId is read only when the URL is built.
 */
package com.selnerio.esh.fragment.application.organization.servicenet;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.common.DeviceFileDetailAttributeAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.servicenet.OrganizationNetDetailBean;
import com.selnerio.esh.domain.workorder.DeviceInfoAttribute;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ServiceNetDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener {

    XListView list_view;
    private View headerView;
    /**
     * Stays empty until setNetworkId is called, and the empty value is then still sent as the
     * networkId query parameter.
     */
    private String networkId = "";

    private TextView numberText;
    private TextView areaText;
    private TextView nameText;
    private TextView contactNumberText;
    private TextView consigneeText;
    private TextView consigneeNumberText;
    private TextView consigneeAreaText;
    private TextView consigneeAddressText;
    private TextView createTimeText;
    private TextView addressText;

    /**
     * The adapter receives this same list instance, so it is cleared in place before each reload
     * rather than replaced.
     */
    private List<DeviceInfoAttribute> attributes = new ArrayList<>();
    private DeviceFileDetailAttributeAdapter adapter;

    @Override
    public void initData() {

    }



    private void loadDetail() {
        // The token is appended straight after the base constant, followed by the stored network,
        // type and user values and then networkId.
        String url = ConstantValue.getServiceNetwork + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()
                + "&networkId=" + networkId;

        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            // Once the request completes, this stops the refresh animation and hides the loading
            // dialog opened in onJustDoIt.
            @Override
            public void onFinished() {
                super.onFinished();
                list_view.stopRefresh();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                OrganizationNetDetailBean bean = gson.fromJson(result, OrganizationNetDetailBean.class);
                // Zero means success. Any other code shows the server's message and leaves the
                // values already in the header unchanged.
                if (bean.getResultCode() == 0) {
                    showDetail(bean.getResultValue());
                } else {
                    showToast(bean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Every lookup goes through headerView, so this must run after the header is inflated.
     * showDetail depends on these fields being set.
     */
    private void bindViews() {
        numberText = (TextView) headerView.findViewById(R.id.text_device_no);
        areaText = (TextView) headerView.findViewById(R.id.text_area);
        nameText = (TextView) headerView.findViewById(R.id.text_service_name);
        contactNumberText = (TextView) headerView.findViewById(R.id.text_phone);
        consigneeText = (TextView) headerView.findViewById(R.id.text_consignee);
        consigneeNumberText = (TextView) headerView.findViewById(R.id.text_consignee_no);
        consigneeAreaText = (TextView) headerView.findViewById(R.id.text_consignee_area);
        consigneeAddressText = (TextView) headerView.findViewById(R.id.text_consignee_address);
        createTimeText = (TextView) headerView.findViewById(R.id.text_order_time);
        addressText=(TextView)headerView.findViewById(R.id.text_address);
    }

    @Override
    public void initView() {
        adapter = new DeviceFileDetailAttributeAdapter(attributes, getContext());

        // The header is inflated with a null parent because it is attached to the list only as a
        // header view below.
        headerView = getLayoutInflater().inflate(R.layout.head_service_net_detail, null);

        list_view.addHeaderView(headerView);
        // Both pull gestures are disabled, so loading is driven by onJustDoIt rather than by the
        // user pulling the list.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(adapter);
        // This is called last because the text views it looks up exist only inside the header
        // inflated above.
        bindViews();
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_file_detail;
    }

    @Override
    public void onJustDoIt(boolean isInflat) {
        super.onJustDoIt(isInflat);
        // Only a true flag starts a load. The dialog shown here is hidden again in onFinished or
        // after an error code.
        if (isInflat) {
            showLoadDialog();
            attributes.clear();
            loadDetail();
        }
    }

    @Override
    public void onRefresh() {
        attributes.clear();
        loadDetail();
    }

    @Override
    public void onLoadMore() {

    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    /**
     * Each field of the result value goes into its own header text view, so initView must have
     * bound the views first.
     */
    private void showDetail(OrganizationNetDetailBean.ResultValueBean bean) {
        numberText.setText(bean.getNumber());
        areaText.setText(bean.getArea());
        addressText.setText(bean.getAddress());
        nameText.setText(bean.getName());
        contactNumberText.setText(bean.getContactNumber());
        consigneeText.setText(bean.getConsignee());
        consigneeNumberText.setText(bean.getConsigneeNumber());
        consigneeAreaText.setText(bean.getConsigneeArea());
        consigneeAddressText.setText(bean.getConsigneeAddress());
        createTimeText.setText(bean.getCreateTime());
    }
}
