/*
 * Shows one after-sales return or exchange record for call-center staff. The record id arrives as
 * the "id" intent extra in initData, initView builds the adapters, the overflow popup and three
 * confirmation dialogs, and every onResume reloads the record over HTTP. A successful load stores
 * the ResultValueBean in detailBean, and fillData pushes it into the bound views, including the
 * bottom action button and the title-bar overflow list. Clicks go through onViewClicked,
 * dispatchAction and handleOtherAction. These either open another screen with the record's ids or
 * show a dialog whose confirm listener posts an agree, cancel or delete request. Agree and cancel
 * reload the detail after success, while delete closes the screen.
 */
package com.selnerio.esh.activity.application.customerservice.shopreturnexchange;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.sellexchange.SaledExchangeDetailActivity;
import com.selnerio.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.selnerio.esh.activity.common.ImageDetailActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customerservice.shopreturnexchange.CallCenterSaledGoodsAdapter;
import com.selnerio.esh.adapter.common.BaseNoDelImgAdapter;
import com.selnerio.esh.adapter.common.BaseOtherActionAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shopreturnexchange.CallCenterSaledDetailBean;
import com.selnerio.esh.domain.base.BaseActionBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallCenterShopReturnExchangeDetailActivity extends BaseAnnotationActivity {
    /**
     * These view fields are assigned by the generated ViewBinder during bind and set back to null
     * on unbind, so they can only be used between those two points.
     */
    Button btn;
    CheckBox cb_more;
    ExpendListView list_view;
    LinearLayout ll_goods_more;
    LinearLayout ll_more;
    RelativeLayout rl_saled_exchange_return;
    ScrollView scroll_view;
    TextView tv_goods_all_remove;
    TextView tv_address;
    TextView tv_address_customer;
    TextView tv_area;
    TextView tv_code;
    TextView tv_contact;
    TextView tv_contact_name;
    TextView tv_contact_phone;
    TextView tv_customer_name;
    TextView tv_date;
    TextView tv_des;
    TextView tv_goods_type;
    TextView tv_invoice;
    TextView tv_more;
    TextView tv_name;
    TextView tv_order_code;
    TextView tv_pay_code;
    TextView tv_phone;
    TextView tv_price;
    TextView tv_price_discount;
    TextView tv_price_realy;
    TextView tv_price_realy_tv;
    TextView tv_process;
    TextView tv_process_item;
    TextView tv_reason;
    TextView tv_saled_exchange_return;
    TextView tv_saled_exchange_return_name;
    TextView tv_state;
    TextView tv_type;
    TitleLayout tl;
    MyGridView gridview_image;

    //数据
    private String saledId;
    /**
     * Null until the first successful loadDetail stores the server result; every click handler
     * below reads it, so each one requires a load to have finished.
     */
    private CallCenterSaledDetailBean.ResultValueBean detailBean;
    /**
     * Always the same list instance, so the adapter built in onRight3Click and the position lookup
     * in handleOtherAction see the same entries; updateOtherActions clears and refills it in
     * place.
     */
    private List<BaseActionBean> otherActionList = new ArrayList<>();
    /**
     * The same instance is handed to imageAdapter and to ImageDetailActivity; fillData clears and
     * refills it on each load instead of replacing it.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    //组件
    private CallCenterSaledGoodsAdapter goodsAdapter;
    private BaseNoDelImgAdapter imageAdapter;
    private ListPopupWindow moreActionPopup;
    /**
     * Three separate DeleteDialog instances keep each confirm listener set in addListneer tied to
     * exactly one request: delete, cancel or agree.
     */
    private DeleteDialog deleteDialog;
    private DeleteDialog cancelDialog;
    private DeleteDialog agreeExchangeDialog;
    /**
     * Holds the first two goods lines when the record has more than two; the ll_more toggle
     * switches the adapter back to this list when collapsing.
     */
    private List<CallCenterSaledDetailBean.ResultValueBean.DetailsBean> previewDetails = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_return_exchange_detail;
    }


    /**
     * Attaches listeners to moreActionPopup and the three dialogs, so those objects must already
     * exist; initView is where they are created.
     */
    @Override
    public void addListneer() {
        // Tapping an image passes the whole URL list plus the tapped index, so the viewer opens at
        // position i with every uploaded image available.
        gridview_image.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ImageDetailActivity.class);
                intent.putExtra("ImageUrlList", imageUrls);
                intent.putExtra("Position", i);
                startActivity(intent);
            }
        });

        //其他操作
        moreActionPopup.setOnItemClickListener(
                position -> {
                    // position indexes otherActionList, the same list the popup's adapter was
                    // built from when it was opened.
                    handleOtherAction(position);
                }
        );

        //删除
        deleteDialog.setOnConfirmListener(
                () -> {
                    deleteExchange();
                }
        );

        //取消订单
        cancelDialog.setOnConfirmListener(
                () -> {
                    cancelExchange();
                }
        );

        //同意换货
        agreeExchangeDialog.setOnConfirmListener(
                () -> {
                    agreeExchange();
                }
        );
    }

    @Override
    public void initData() {
        // Only the id is read here; the record itself is fetched in onResume so that it is
        // refreshed each time the screen comes back to the front.
        saledId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // The right-3 icon starts hidden; updateOtherActions shows it only once a loaded record
        // has at least one other action.
        tl.setCloseVisible(true)
                .setRight3Icon(R.mipmap.mord_list)
                .setRight3Visible(false)
                .setOnCloseListener(
                        new TitleLayout.OnCloseListener() {
                            @Override
                            public void onClose() {
                                // Closing opens MainActivity with fragment_type 3 rather than
                                // simply finishing this screen.
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.putExtra("fragment_type", 3);
                                startActivity(intent);
                            }
                        }
                ).setOnRight3Listener(
                new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // A fresh adapter is built on each open so the popup shows otherActionList
                        // as it was last refilled; the isShowing check prevents reopening a popup
                        // that is already visible.
                        if (moreActionPopup != null && !moreActionPopup.isShowing()) {
                            BaseOtherActionAdapter otherActionAdapter = new BaseOtherActionAdapter(mContext, otherActionList);
                            moreActionPopup.setAdapter(otherActionAdapter);
                            // Drops the popup below the right-3 icon with a 10dp vertical offset,
                            // converted to pixels for the current screen density.
                            moreActionPopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                }
        );

        moreActionPopup = new ListPopupWindow(this);
        deleteDialog = new DeleteDialog(this);
        cancelDialog = new DeleteDialog(this);
        agreeExchangeDialog = new DeleteDialog(this);

        goodsAdapter = new CallCenterSaledGoodsAdapter(this);
        list_view.setAdapter(goodsAdapter);

        imageAdapter = new BaseNoDelImgAdapter(this);
        // Images on this screen are display-only, so the adapter is told not to allow editing.
        imageAdapter.setEditable(false);
        gridview_image.setAdapter(imageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the state after the user returns from the audit,
        // refund, exception or logistics screens started from here.
        loadDetail();
    }

    /**
     * Every clickable bound view arrives here. Cases match both raw numeric ids and R.id
     * constants, and an id with no case does nothing. Every case reads detailBean.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //处理进度
            case R.id.img_state:
            case R.id.tv_process:
                // Both ids open the process screen with the full process list (cast to
                // Serializable for the extra) and the exchange order id.
                Intent intent1 = new Intent(this, CallCenterSaledProcessActivity.class);
                intent1.putExtra("bean", (Serializable) detailBean.getProcess());
                intent1.putExtra("ExchangeOrderID", detailBean.getExchangeOrderID());
                startActivity(intent1);
                break;
            //订单详情
            case R.id.ll_order:
                Intent intent2 = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                intent2.putExtra("id", detailBean.getOrderID());
                startActivity(intent2);
                break;
            //交易流水
            case R.id.rl_pay:
                // Without a trade number a toast is shown instead of navigating; the payment
                // screen itself is opened with the record ID, not the trade number.
                if (TextUtils.isEmpty(detailBean.getTradeNo())){
                    showToast("暂无交易流水");
                    return;
                }
                Intent intent3 = new Intent(mContext, CallCenterReturnExchangePayDetailActivity.class);
                intent3.putExtra("id", detailBean.getID());
                startActivity(intent3);
                break;
            case R.id.ll_more:
                if (cb_more.isChecked()) {
                    goodsAdapter.setData(previewDetails);
                    tv_more.setText("展开");
                } else {
                    goodsAdapter.setData(detailBean.getDetails());
                    tv_more.setText("收回");
                }
                cb_more.setChecked(!cb_more.isChecked());
                break;
            case R.id.rl_saled_exchange_return:
                // An empty linked document ID means there is no sales document to open. Type 1
                // selects the return wording and any other type selects the exchange wording.
                if (TextUtils.isEmpty(detailBean.getDist().getID())){
                    if (detailBean.getType() == 1){
                        showToast("暂无销售退货单");
                    }else {
                        showToast("暂无销售换货单");
                    }
                    return;
                }
                Intent intent4 = new Intent(mContext, SaledExchangeDetailActivity.class);
                intent4.putExtra("id", detailBean.getDist().getID());
                startActivity(intent4);
                break;
            case R.id.btn:
                dispatchAction();
                break;
        }
    }

    //获取详情
    private void loadDetail() {
        // The URL is built by appending the record id, then "&userId=" and the user id, to
        // getSaledOrder; the values are appended exactly as they are, with no encoding.
        HttpRequestUtils.get(ConstantValue.getSaledOrder + saledId + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                // This local variable shadows the field, which is why the outer class name is
                // needed two lines down to store into the field.
                CallCenterSaledDetailBean detailBean = new Gson().fromJson(arg0, CallCenterSaledDetailBean.class);
                // ResultCode 0 stores the result, shows the scroll view and fills it. A code of -2
                // also hides the content and calls showNoPerView. Every non-zero code shows
                // ErrorMsg as a toast.
                if (detailBean.getResultCode() == 0) {
                    CallCenterShopReturnExchangeDetailActivity.this.detailBean = detailBean.getResultValue();
                    scroll_view.setVisibility(View.VISIBLE);
                    fillData();
                    hideEmptyView();
                } else {
                    if (detailBean.getResultCode() == -2){
                        showNoPerView();
                        scroll_view.setVisibility(View.GONE);
                    }
                    showToast(detailBean.getErrorMsg());
                }
            }
        });
    }

    //填充数据
    private void fillData() {
        tv_code.setText(detailBean.getNumber());
        tv_state.setText(detailBean.getStateName());
        // Casts the state label's background to GradientDrawable and fills it with StateClass
        // parsed as a color string; if parsing fails, the existing fill color stays.
        GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
        try {
            drawable.setColor(Color.parseColor(detailBean.getStateClass()));
        } catch (Exception e) {
        }
        //基本
        tv_name.setText(detailBean.getCustomerName());
        tv_contact.setText(detailBean.getContactName());
        tv_reason.setText(detailBean.getReasonTypeName());
        tv_phone.setText(detailBean.getContactTelephone());
        // The area has its dashes removed by StringUtils.removeDashes before the street address is
        // appended; the "more" section below shows the raw area on its own.
        tv_address.setText(StringUtils.removeDashes(detailBean.getArea()) + detailBean.getAddress());

        // With more than two goods lines, only the first two are shown and the expand row appears;
        // otherwise all lines are shown and the row is hidden. subList(0,2) is a view backed by
        // the loaded list, not a copy.
        if (detailBean.getDetails().size()> 2) {
            ll_more.setVisibility(View.VISIBLE);
            previewDetails = detailBean.getDetails().subList(0,2);
            goodsAdapter.setData(previewDetails);
        } else {
            ll_more.setVisibility(View.GONE);
            goodsAdapter.setData(detailBean.getDetails());
        }

        // Each load resets the toggle to collapsed, which matches the list just handed to the
        // adapter.
        tv_more.setText("展开");
        cb_more.setChecked(false);

        //图片
        imageUrls.clear();
        // Rebuilds imageUrls from each upload's file URL; clearing first stops repeated onResume
        // loads from piling up duplicate entries.
        for (int i = 0; i < detailBean.getUploadImgs().size(); i++) {
            imageUrls.add(detailBean.getUploadImgs().get(i).getFileUrl());
        }
        imageAdapter.setData(imageUrls);

        //金额
        tv_price.setText("¥ " + detailBean.getAmount());
        tv_price_discount.setText("¥ " + detailBean.getDiscountAmount());
        // State 1 shows ChargeAmount under the label 应付金额. Every other state shows PayAmount under
        // 实付金额.
        if (detailBean.getState() == 1) {
            tv_price_realy_tv.setText("应付金额");
            tv_price_realy.setText("¥ " + detailBean.getChargeAmount());
        } else {
            tv_price_realy_tv.setText("实付金额");
            tv_price_realy.setText("¥ " + detailBean.getPayAmount());
        }

        //类型
        tv_type.setText(detailBean.getTypeName());

        //更多
        tv_address_customer.setText(detailBean.getAddress());
        tv_area.setText(detailBean.getArea());
        tv_customer_name.setText(detailBean.getCustomerName());
        tv_contact_name.setText(detailBean.getContactName());
        tv_contact_phone.setText(detailBean.getContactTelephone());
        tv_des.setText(detailBean.getRemark());
        tv_date.setText(detailBean.getCreateTime());

        //订单编号
        tv_order_code.setText(detailBean.getOrderNumber());

        //销售退货单
        if ((detailBean.getGoodsType() == 2 || detailBean.getGoodsType() == 3)){
            // GoodsType 2 or 3 shows the linked sales-document row and sets the title by Type: 1
            // gives the return title, anything else the exchange title. Other goods types hide the
            // row and leave the title as it was.
            rl_saled_exchange_return.setVisibility(View.VISIBLE);
            if (detailBean.getType() == 1){
                tv_saled_exchange_return_name.setText("销售退货单");
                tl.setTitle("退货单详情");
            }else {
                tv_saled_exchange_return_name.setText("销售换货单");
                tl.setTitle("换货单详情");
            }
        }else{
            rl_saled_exchange_return.setVisibility(View.GONE);
        }

        //销售退货单
        if (!TextUtils.isEmpty(detailBean.getDist().getID())){
            // The linked document number is written only when an ID exists; otherwise the text
            // view keeps whatever it showed before.
            tv_saled_exchange_return.setText(detailBean.getDist().getNumber());
        }

        // Both methods rebuild the action controls from the detailBean that was just stored.
        updateOtherActions();
        updateActionButton();

        //交易流水
        tv_pay_code.setText(detailBean.getTradeNo());


        //处理进度
        tv_process.setText(detailBean.getProcess().get(0).getActionName() + "  " + detailBean.getProcess().get(0).getHandedTime());
        // Only the first process entry is shown: its action name and handled time, separated by
        // two spaces, with its description below. The process list therefore needs at least one
        // entry.
        tv_process_item.setText(detailBean.getProcess().get(0).getDescription());
    }

    //更新其他操作
    private void updateOtherActions() {
        // Copies the record's other actions into the shared list; the right-3 icon is visible only
        // when at least one action was copied.
        otherActionList.clear();
        if (!detailBean.getOtherActionList().isEmpty()) {
            otherActionList.addAll(detailBean.getOtherActionList());
        }

        if (otherActionList.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    //更新下面的按钮状态
    private void updateActionButton() {
        // Only the first ActionList entry drives the bottom button: its Value becomes the label
        // and its Key is dispatched in dispatchAction. An empty list hides the button.
        if (detailBean.getActionList().size() == 0) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(detailBean.getActionList().get(0).getValue());
        }
    }

    private void dispatchAction() {
        // Keys 9, 15, 14 and 16 each map to one screen or dialog, and any other key does nothing.
        // This is reached only through btn, which is visible only when ActionList has an entry.
        String key = detailBean.getActionList().get(0).getKey();
        if ("9".equals(key)) {
            Intent intent = new Intent(this, CallCenterShopReturnExchangeDetailAuditActivity.class);
            intent.putExtra("id", saledId);
            startActivity(intent);
        } else if ("15".equals(key)) {
            // Besides the record id, the refund screen receives the customer id and uses the
            // action's label as its title.
            Intent intent = new Intent(this, CallCenterShopReturnExchangeDetailRefundActivity.class);
            intent.putExtra("id", saledId);
            intent.putExtra("customerId", detailBean.getCustomerID());
            intent.putExtra("title",detailBean.getActionList().get(0).getValue());
            startActivity(intent);
        } else if ("14".equals(key)) {
            Intent intent = new Intent(this, CallCenterSaledExceptionActivity.class);
            intent.putExtra("id", saledId);
            intent.putExtra("type", detailBean.getType());
            startActivity(intent);
        } else if ("16".equals(key)) {
            //同意换货
            if (agreeExchangeDialog != null && !agreeExchangeDialog.isShowing()) {
                // Confirming this dialog runs agreeExchange through the listener set in
                // addListneer.
                agreeExchangeDialog.show();
                agreeExchangeDialog.setMessageAndConfirmText("您确认同意换货?", "确定");
            }
        }
    }

    //同意换货
    private void agreeExchange() {
        // Agree, cancel and delete all post the same four form fields (record id, user id, service
        // network id and service space id) and differ only in their endpoint and result handling.
        String url = ConstantValue.exchangeSaled;
        // The loading dialog shown here is hidden in onFinished, whichever way the request ends.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("SaledID", saledId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());


        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    // Success shows a toast and reloads the detail, so the state, button and
                    // actions reflect the change. A non-zero ResultCode shows ErrorMsg, and a body
                    // that cannot be parsed is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("成功");
                        loadDetail();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //取消订单
    private void cancelExchange() {
        String url = ConstantValue.cancleSaled;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("SaledID", saledId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());


        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast("取消失败");
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("取消成功");
                        loadDetail();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除
    private void deleteExchange() {
        String url = ConstantValue.deleteSaled;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("SaledID", saledId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());


        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast(R.string.delete_fail);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String arg0) {
                super.onSuccess(arg0);
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast(R.string.delete_success);
                        // On success the screen closes instead of reloading the detail.
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleOtherAction(int position) {
        // position comes from the popup and indexes otherActionList. Key 13 opens the logistics
        // send screen with the record id, 12 asks to confirm a delete and 11 asks to confirm a
        // cancel.
        String key = otherActionList.get(position).getKey();
        if ("13".equals(key)) {
            Intent intent = new Intent(this, CallCenterShopSaledLogisticeSendActivity.class);
            intent.putExtra("id", saledId);
            startActivity(intent);
        } else if ("12".equals(key)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗?");
            }
        } else if ("11".equals(key)) {
            if (cancelDialog != null && !cancelDialog.isShowing()) {
                cancelDialog.show();
                cancelDialog.setMessageAndConfirmText("您确认要取消吗?", "确定");
            }
        } else {
            showToast("");
        }
    }
}
