/*
 * Shows one customer order, loaded by the "id" extra, and runs order actions from two places. The
 * bottom button runs the first entry of ActionList, and the title-bar menu lists OtherActionList.
 * Both go through performAction, which dispatches by key either to the edit, invoice and
 * after-sales screens or to one of four confirmation dialogs. Each dialog's confirm calls
 * postAction with its own endpoint and toast text. postAction posts the order, user, network and
 * space IDs, then finishes after deletion and reloads otherwise.
 */
package com.selnerio.esh.activity.application.customerservice.shoporder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customerservice.shoporder.CallCenterOrderGoodsRemoveAdapter;
import com.selnerio.esh.adapter.common.BaseOtherActionAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customerservice.shoporder.CallCenterOrderDetailBean;
import com.selnerio.esh.domain.base.BaseActionBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户订单详情
 */
public class CallCenterShopOrderDetailActivity extends BaseAnnotationActivity {

    TitleLayout tl;
    ScrollView scroll_view;
    TextView tv_code;       //订单编号
    TextView tv_state;      //订单状态
    TextView tv_name;       //客户
    TextView tv_contact;    //联系人
    TextView tv_phone;      //联系电话
    TextView tv_address;    //送货地址
    TextView tv_price;
    TextView tv_price_discount;
    TextView tv_price_realy;
    TextView tv_invoice;
    TextView tv_des;
    TextView tv_date;
    TextView tv_process;        //首个处理进度 操作名称和时间
    TextView tv_process_item;   //首个处理进度描述
    TextView tv_saled_exchange_return;  //退换货记录
    ExpendListView list_view;
    Button btn;

    private String orderId; //订单id
    /**
     * Stays null until a load returns ResultCode 0. onViewClicked ignores clicks until then.
     */
    private CallCenterOrderDetailBean.ResultValueBean detailBean;
    /**
     * One list instance is shared by the popup adapter and the selection listener, so a popup
     * position indexes it directly.
     */
    private List<BaseActionBean> otherActions = new ArrayList<>();

    private CallCenterOrderGoodsRemoveAdapter goodsAdapter;
    private ListPopupWindow otherActionPopup;
    /**
     * Each of the four dialogs is bound once in addListneer to one endpoint and one success text.
     */
    private DeleteDialog deleteOrderDialog;
    private DeleteDialog cancelOrderDialog;
    private DeleteDialog cancelInvoiceDialog;
    private DeleteDialog signDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_center_shop_order_detail;
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        tl = (TitleLayout) findViewById(R.id.tl);
        scroll_view = (ScrollView) findViewById(R.id.scroll_view);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_contact = (TextView) findViewById(R.id.tv_contact);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_price_discount = (TextView) findViewById(R.id.tv_price_discount);
        tv_price_realy = (TextView) findViewById(R.id.tv_price_realy);
        tv_invoice = (TextView) findViewById(R.id.tv_invoice);
        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_process = (TextView) findViewById(R.id.tv_process);
        tv_process_item = (TextView) findViewById(R.id.tv_process_item);
        tv_saled_exchange_return = (TextView) findViewById(R.id.tv_saled_exchange_return);
        list_view = (ExpendListView) findViewById(R.id.list_view);
        btn = (Button) findViewById(R.id.btn);

        // Closing starts MainActivity with fragment_type 3. The right icon stays hidden until
        // fillViews finds other actions.
        tl.setCloseVisible(true).setRight3Icon(R.mipmap.mord_list).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // The adapter is rebuilt on each open so the popup reflects the list from the
                // latest reload.
                if (otherActionPopup != null && !otherActionPopup.isShowing()) {
                    otherActionPopup.setAdapter(new BaseOtherActionAdapter(mContext, otherActions));
                    otherActionPopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });

        otherActionPopup = new ListPopupWindow(this);
        deleteOrderDialog = new DeleteDialog(this);
        cancelOrderDialog = new DeleteDialog(this);
        cancelInvoiceDialog = new DeleteDialog(this);
        signDialog = new DeleteDialog(this);

        goodsAdapter = new CallCenterOrderGoodsRemoveAdapter(this);
        list_view.setAdapter(goodsAdapter);
    }

    @Override
    public void addListneer() {
        // One listener serves the button, the progress line and the exchange-record line.
        // onViewClicked tells them apart by view ID.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        btn.setOnClickListener(clickListener);
        tv_process.setOnClickListener(clickListener);
        tv_saled_exchange_return.setOnClickListener(clickListener);

        otherActionPopup.setOnItemSelectedListener(position -> performAction(otherActions.get(position)));
        // Only deletion closes the screen. Cancel, cancel-invoice and sign reload the detail and
        // show their own toast text.
        deleteOrderDialog.setOnConfirmListener(() -> postAction(ConstantValue.deleteCustomerOrder, "删除成功", true));
        cancelOrderDialog.setOnConfirmListener(() -> postAction(ConstantValue.cancelCustomerOrder, "取消成功", false));
        cancelInvoiceDialog.setOnConfirmListener(() -> postAction(ConstantValue.cancelInvoice, "取消成功", false));
        signDialog.setOnConfirmListener(() -> postAction(ConstantValue.signCustomerOrder, "代客户签收成功", false));
    }

    /**
     * 每次回到前台刷新详情，子页面（编辑、开票、售后）的改动随之显示
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    public void onViewClicked(View view) {
        if (detailBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn:
                // The button is visible only when fillViews found a non-empty ActionList. It runs
                // that list's first entry, whose value is also its label.
                performAction(detailBean.getActionList().get(0));
                break;
            case R.id.tv_process:
                //处理进度
                Intent process = new Intent(this, CallCenterShopOrderProcessActivity.class);
                // The full processes list goes to the progress screen, while this screen shows
                // only the first entry.
                process.putExtra("bean", (Serializable) detailBean.getProcesses());
                startActivity(process);
                break;
            case R.id.tv_saled_exchange_return:
                //退换货记录
                if (detailBean.getSaledOrders() == null || detailBean.getSaledOrders().isEmpty()) {
                    showToast("暂无退换货单");
                    return;
                }
                Intent exchange = new Intent(this, CallCenterOrderLookExchangeActivity.class);
                exchange.putExtra("data", (Serializable) detailBean.getSaledOrders());
                startActivity(exchange);
                break;
        }
    }

    private void loadDetail() {
        HttpRequestUtils.get(ConstantValue.getCustomerOrder + orderId + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The loading dialog is hidden on error as well as in onFinished.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CallCenterOrderDetailBean bean = new Gson().fromJson(result, CallCenterOrderDetailBean.class);
                // ResultCode 0 shows the content and hides the empty view. A code of -2 swaps in
                // the no-permission view. Any nonzero code toasts ErrorMsg.
                if (bean.getResultCode() == 0) {
                    detailBean = bean.getResultValue();
                    scroll_view.setVisibility(View.VISIBLE);
                    fillViews();
                    hideEmptyView();
                } else {
                    if (bean.getResultCode() == -2) {
                        showNoPerView();
                        scroll_view.setVisibility(View.GONE);
                    }
                    showToast(bean.getErrorMsg());
                }
            }
        });
    }

    private void fillViews() {
        tv_code.setText(detailBean.getNumber());
        tv_state.setText(detailBean.getStateName());
        // The badge colour is parsed from StateClass and applied only when the background is a
        // GradientDrawable. Any parse exception is swallowed, so the badge keeps its previous
        // colour.
        if (tv_state.getBackground() instanceof GradientDrawable) {
            try {
                ((GradientDrawable) tv_state.getBackground()).setColor(Color.parseColor(detailBean.getStateClass()));
            } catch (Exception e) {
            }
        }
        tv_name.setText(detailBean.getCustomerName());
        tv_contact.setText(detailBean.getContactName());
        tv_phone.setText(detailBean.getContactTelephone());
        // The area and address are joined with no separator between them.
        tv_address.setText(StringUtils.removeDashes(detailBean.getArea()) + StringUtils.nullToEmpty(detailBean.getAddress()));
        // Amounts are shown as returned after a "¥ " prefix, with no number formatting.
        tv_price.setText("¥ " + detailBean.getAmount());
        tv_price_discount.setText("¥ " + detailBean.getDiscountAmount());
        tv_price_realy.setText("¥ " + detailBean.getPayAmount());
        tv_invoice.setText(detailBean.getInvoiceStateName());
        tv_des.setText(detailBean.getRemark());
        tv_date.setText(detailBean.getCreateTime());

        goodsAdapter.setData(detailBean.getDetails());

        // Only the first process fills these two views. When the list is null or empty, they keep
        // their existing text.
        if (detailBean.getProcesses() != null && !detailBean.getProcesses().isEmpty()) {
            CallCenterOrderDetailBean.ResultValueBean.ProcessesBean first = detailBean.getProcesses().get(0);
            tv_process.setText(first.getActionName() + "  " + first.getHandedTime());
            tv_process_item.setText(first.getDescription());
        }

        // Cleared before refilling so repeated reloads do not duplicate menu entries.
        otherActions.clear();
        if (detailBean.getOtherActionList() != null) {
            otherActions.addAll(detailBean.getOtherActionList());
        }
        tl.setRight3Visible(!otherActions.isEmpty());

        // With no primary action the button is hidden, which also keeps onViewClicked from reading
        // an empty list.
        if (detailBean.getActionList() == null || detailBean.getActionList().isEmpty()) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(detailBean.getActionList().get(0).getValue());
        }
    }

    /**
     * 1 编辑客户信息，2 删除，3 取消订单，4 开票，5 申请售后，6 取消开票，7 代客户签收
     */
    private void performAction(BaseActionBean action) {
        // Keys are compared as strings. A key outside 1 to 7 does nothing.
        String key = action.getKey();
        if ("1".equals(key)) {
            Intent intent = new Intent(this, CallCenterOrderCustomerEditActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        } else if ("2".equals(key)) {
            if (!deleteOrderDialog.isShowing()) {
                deleteOrderDialog.show();
                deleteOrderDialog.setMessage("您确认要删除客户订单吗?");
            }
        } else if ("3".equals(key)) {
            if (!cancelOrderDialog.isShowing()) {
                cancelOrderDialog.show();
                // The message and confirm label are set after show, so they are correct for this
                // action.
                cancelOrderDialog.setMessageAndConfirmText("您确认要取消客户订单吗?", "确定");
            }
        } else if ("4".equals(key)) {
            Intent intent = new Intent(this, CallCenterInvoiceCreateActivity.class);
            intent.putExtra("id", orderId);
            // The invoice screen receives the order ID, the customer ID and the action's label as
            // its title.
            intent.putExtra("customerId", detailBean.getCustomerID());
            intent.putExtra("title", action.getValue());
            startActivity(intent);
        } else if ("5".equals(key)) {
            Intent intent = new Intent(this, CallCenterShopOrderDetailGoodsActivity.class);
            // The after-sales screen receives the order's line items and the order ID.
            intent.putExtra("bean", (Serializable) detailBean.getDetails());
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else if ("6".equals(key)) {
            if (!cancelInvoiceDialog.isShowing()) {
                cancelInvoiceDialog.show();
                cancelInvoiceDialog.setMessageAndConfirmText("您确认要取消开票吗?", "确定");
            }
        } else if ("7".equals(key)) {
            if (!signDialog.isShowing()) {
                signDialog.show();
                signDialog.setMessageAndConfirmText("您确认代客户签收吗?", "确定");
            }
        }
    }

    /**
     * 删除、取消、取消开票、代签收：同样的四个字段，成功后删除关闭页面，其余刷新详情
     */
    private void postAction(String url, final String successText, final boolean finishOnSuccess) {
        showLoadingDialog();
        // A fresh map is built on each call, holding the four fields every action endpoint
        // receives.
        Map<String, String> params = new HashMap<>();
        params.put("OrderID", orderId);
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
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject resJson = new JSONObject(result);
                    // ResultCode 0 toasts the action's own text and then finishes or reloads. Any
                    // other code toasts ErrorMsg. Unparseable JSON is only printed, and the
                    // loading dialog is still hidden in onFinished.
                    if (resJson.getInt("ResultCode") == 0) {
                        showToast(successText);
                        if (finishOnSuccess) {
                            finish();
                        } else {
                            loadDetail();
                        }
                    } else {
                        showToast(resJson.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
