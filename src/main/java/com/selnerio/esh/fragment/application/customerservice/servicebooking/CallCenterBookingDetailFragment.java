/*
 * Shows one service booking as a list whose header holds the booking's text fields and a grid of
 * uploaded images, all filled from a single GET request. initView inflates the header and binds
 * its views, and addListneer's click handler uses imageGridView, so initView must run first.
 * setBookingId must be called before the fragment becomes visible, because every load builds its
 * URL from bookingId. On success the response is parsed with Gson, and showDetail copies each
 * value into its TextView and rebuilds imageUrls for the grid and the photo viewer. The loading
 * dialog appears when the fragment becomes visible and is hidden when the request ends.
 */
package com.selnerio.esh.fragment.application.customerservice.servicebooking;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.msg.PhotoDetailActivity;
import com.selnerio.esh.adapter.common.DeviceFileDetailAttributeAdapter;
import com.selnerio.esh.adapter.common.GridImageAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.servicebooking.CallCenterBookingDetailBean;
import com.selnerio.esh.domain.workorder.DeviceInfoAttribute;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

//  服务预约详情
public class CallCenterBookingDetailFragment extends BaseAnnotationFragment implements XListView.IXListViewListener{
    /**
     * Assigned by CallCenterBookingDetailFragment$$ViewBinder, not by this class; initView
     * dereferences it, so binding must happen before initView.
     */
    XListView list_view;

    private View headerView;
    private TextView descriptionText;
    private TextView numberText;
    private TextView customerNameText;
    private TextView contactNameText;
    private TextView contactPhoneText;
    private TextView subscribeTimeText;
    //服务产品类型
    private TextView productText;
    //服务区域
    private TextView serviceAreaText;
    //服务地址
    private TextView serviceAddressText;
    //备注
    private TextView remarkText;
    //无图片提示
    private TextView emptyImageHint;
    //渠道
    private TextView channelText;
    //分类
    private TextView categoryText;
    //提交时间
    private TextView createTimeText;
    private TextView extraInfoText;

    /**
     * Appended as-is to the request URL; if it is still null when a load starts, string
     * concatenation puts the text "null" into the URL.
     */
    private String bookingId;
    private MyGridView imageGridView;
    private GridImageAdapter imageAdapter;

    /**
     * Backs attributeAdapter, the list's main adapter, and is cleared before every load.
     */
    private List<DeviceInfoAttribute> attributeList = new ArrayList<>();
    private DeviceFileDetailAttributeAdapter attributeAdapter;

    /**
     * Refilled by showDetail, given to imageAdapter when it is built, and sent whole with the
     * photo viewer intent.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_call_center_booking_detail;
    }

    @Override
    public void addListneer() {
        // Opens the photo viewer with every image URL and the tapped grid index; for example,
        // tapping the third image sends Position 2.
        imageGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                intent.putExtra("ImageUrlList",imageUrls);
                intent.putExtra("Position",i);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        attributeAdapter = new DeviceFileDetailAttributeAdapter(attributeList, getContext());

        // Inflated with no parent so that it can be added as a list header; its child views are
        // looked up in bindHeaderViews.
        headerView = getLayoutInflater().inflate(R.layout.header_call_center_booking_detail,null);
        // Added before setAdapter because ListView on older Android versions rejects header views
        // added after an adapter is set.
        list_view.addHeaderView(headerView);
        // Both pull gestures are off, so loads normally start from onJustDoIt.
        list_view.setPullLoadEnable(false);
        list_view.setPullRefreshEnable(false);
        list_view.setXListViewListener(this);
        list_view.setAdapter(attributeAdapter);
        bindHeaderViews();
    }

    /**
     * 绑定头
     */
    private void bindHeaderViews() {
        numberText = (TextView) headerView.findViewById(R.id.tv_number);
        customerNameText = (TextView) headerView.findViewById(R.id.tv_customername);
        contactNameText = (TextView) headerView.findViewById(R.id.tv_contactname);
        contactPhoneText = (TextView) headerView.findViewById(R.id.tv_contacttelephone);
        subscribeTimeText = (TextView) headerView.findViewById(R.id.tv_subscribetime);
        productText = (TextView) headerView.findViewById(R.id.tv_productname);
        descriptionText = (TextView) headerView.findViewById(R.id.tv_description);
        serviceAreaText = (TextView) headerView.findViewById(R.id.tv_servicearea);
        serviceAddressText = (TextView) headerView.findViewById(R.id.tv_serviceaddress);
        remarkText = (TextView) headerView.findViewById(R.id.tv_remark);
        emptyImageHint = (TextView) headerView.findViewById(R.id.tv_empty);
        channelText = (TextView) headerView.findViewById(R.id.tv_channel);
        categoryText = (TextView) headerView.findViewById(R.id.tv_Category_Name);
        createTimeText = (TextView) headerView.findViewById(R.id.tv_createTime);
        extraInfoText = (TextView) headerView.findViewById(R.id.tv_ExtraInfo);
        imageGridView = (MyGridView) headerView.findViewById(R.id.gv_image);
        // Built on imageUrls, which showDetail later clears and refills before notifying this
        // adapter.
        imageAdapter = new GridImageAdapter(imageUrls, mContext);
        imageAdapter.setEditable(false);
        imageGridView.setAdapter(imageAdapter);

    }

    /*
     * 当fragment可见时，加载数据
     */
    @Override
    public void onJustDoIt(boolean isFragmentVisible_) {
        super.onJustDoIt(isFragmentVisible_);
        // Only a change to visible starts a load, so the detail is requested again each time the
        // fragment comes back into view.
        if (isFragmentVisible_) {
            showLoadDialog();
            attributeList.clear();
            loadDetail();
        }
    }

    @Override
    public void onRefresh() {
        // Runs the same request as onJustDoIt but without the loading dialog; onFinished stops the
        // refresh indicator.
        attributeList.clear();
        loadDetail();
    }

    @Override
    public void onLoadMore() {

    }

    private void loadDetail() {
        // Puts bookingId straight after the getCustomerSubscribe prefix and then adds the current
        // user's id; for example, booking "42" and user "7" give prefix + "42&userId=7".
        String url = ConstantValue.getCustomerSubscribe+bookingId+ "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                // Clears the refresh indicator and the loading dialog when the request ends.
                super.onFinished();
                list_view.stopRefresh();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                Gson gson = new Gson();
                CallCenterBookingDetailBean bookingDetailBean = gson.fromJson(object, CallCenterBookingDetailBean.class);
                // ResultCode 0 fills the header; any other code shows the server's error message
                // as a toast and leaves the header values as they were.
                if (bookingDetailBean.getResultCode() == 0) {
                    //返回数据成功
                    showDetail(bookingDetailBean.getResultValue());
                } else {
                    showToast(bookingDetailBean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Must be called before the fragment first becomes visible, because bookingId is read only
     * when a load starts.
     */
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Copies the booking's values into the header views; area, address and remark show "-" when
     * they are null or empty, and the other fields are set exactly as returned.
     */
    private void showDetail(CallCenterBookingDetailBean.ResultValueBean bean) {
        numberText.setText(bean.getNumber());

        customerNameText.setText(bean.getCustomerName());

        contactNameText.setText(bean.getContactName());

        contactPhoneText.setText(bean.getContactTelephone());

        subscribeTimeText.setText(bean.getSubscribeTime());

        // Joins name and type with a hyphen; for example, name "Boiler" and type "Repair" give
        // "Boiler-Repair".
        productText.setText(bean.getProductName()+"-"+bean.getProductType());

        if (TextUtils.isEmpty(bean.getServiceArea())){
            serviceAreaText.setText("-");
        }else{
            serviceAreaText.setText(bean.getServiceArea());
        }

        descriptionText.setText(bean.getDescription());

        if (TextUtils.isEmpty(bean.getServiceAddress())) {
            serviceAddressText.setText("-");
        }else{
            serviceAddressText.setText(bean.getServiceAddress());
        }

        if (TextUtils.isEmpty(bean.getRemark())){
            remarkText.setText("-");
        }else{
            remarkText.setText(bean.getRemark());
        }

        channelText.setText(bean.getChannelText());

        categoryText.setText(bean.getCategoryName());

        createTimeText.setText(bean.getCreateTime());

        // With no uploads the grid is hidden and the empty hint is shown; otherwise imageUrls is
        // rebuilt with each upload's file URL in server order and the adapter is notified.
        if (bean.getUploadImg().isEmpty()) {
            imageGridView.setVisibility(View.GONE);
            emptyImageHint.setVisibility(View.VISIBLE);
        } else {
            imageGridView.setVisibility(View.VISIBLE);
            emptyImageHint.setVisibility(View.GONE);
            imageUrls.clear();
            for (int i = 0; i < bean.getUploadImg().size(); i++) {
                imageUrls.add(bean.getUploadImg().get(i).getFileUrl());
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

}
