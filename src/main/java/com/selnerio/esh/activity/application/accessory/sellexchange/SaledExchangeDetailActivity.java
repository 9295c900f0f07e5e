/*
 * Shows one sales-exchange order. It reads the order id from the launching intent and fetches the
 * detail JSON on every onResume, and fillViews then copies that data into the header, address,
 * goods and process views. The parsed detailBean and the processes and otherActions lists are
 * shared state that every click handler reads, so they always reflect the most recent successful
 * load. The bottom button runs the first entry of the action list by opening another screen. The
 * title bar menu lists the other actions, several of which open a confirm dialog whose confirm
 * sends a POST; sign, cancel and cancel-invoice reload on success, while delete finishes the
 * activity.
 */
package com.selnerio.esh.activity.application.accessory.sellexchange;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.customerservice.shoporder.CallCenterOrderCustomerEditActivity;
import com.selnerio.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeDetailActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.sellexchange.SellExchangeGoodsAdapter;
import com.selnerio.esh.adapter.application.accessory.sellexchange.SellExchangeProcessItemAdapter;
import com.selnerio.esh.adapter.common.BaseOtherActionAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.sellexchange.SaledExchangeDetailBean;
import com.selnerio.esh.domain.base.BaseActionBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.common.ExpendListView;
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

/**
 * 销售换货单详情
 */
public class SaledExchangeDetailActivity extends BaseAnnotationActivity {

    /**
     * Hidden when the server answers -2, and made visible again after a successful load.
     */
    ScrollView scroll_view;

    /**
     * Title bar. Its close button opens MainActivity, and its third right-hand button opens the
     * other-actions popup. That button is visible only while otherActions is non-empty.
     */
    TitleLayout tl;

    TextView tv_code;            //销售换货单单号
    TextView tv_state;           //销售换货单状态

    /**
     * The same customer name, contact and phone are also written into tv_customer_name,
     * tv_contact_name and tv_contact_phone below.
     */
    TextView tv_name;             //客户姓名
    TextView tv_contact;           //联系人
    TextView tv_phone;             //联系人电话
    TextView tv_address;           //送货地址

    TextView tv_goods_type;
    TextView tv_price;
    TextView tv_price_discount;
    TextView tv_price_realy_tv;
    TextView tv_price_realy;
    TextView tv_invoice;

    TextView tv_customer_name;    //客户
    TextView tv_contact_name;     //联系人
    TextView tv_contact_phone;    //联系电话
    TextView tv_logistics;      //物流方式
    TextView tv_area;        //送货地区
    TextView tv_address_customer;        //送货地址
    TextView tv_order_code;    // 关联销售单编号

    TextView tv_process;//首个处理流程 操作名称和时间
    TextView tv_process_item;//首个处理流程描述

    /**
     * Goods list. It holds either Details or ProductDetails, showing only two items while
     * collapsed.
     */
    ExpendListView list_view;

    /**
     * Process list. Item clicks are resolved by position against the processes field, which is the
     * same list the adapter holds.
     */
    ExpendListView list_view_process;

    /**
     * Visible only when the chosen goods list has more than two items. Tapping it toggles between
     * the two-item preview and the full list.
     */
    LinearLayout ll_more;
    TextView tv_more;//展开 收回
    /**
     * Records the expanded state: checked means the full list is on screen.
     */
    CheckBox cb_more;

    LinearLayout ll_goods_more;

    /**
     * Labelled with the first action's value and hidden when the action list is empty; its clicks
     * reach performAction.
     */
    Button btn;


    private SellExchangeGoodsAdapter goodsAdapter;
    private SellExchangeProcessItemAdapter processAdapter;//操作流程

    /**
     * Created once in initView. Its adapter is rebuilt from otherActions each time the popup is
     * opened.
     */
    private ListPopupWindow otherActionPopup; //更多操作
    /**
     * Each dialog's confirm listener, set in addListneer, calls the matching request method.
     */
    private DeleteDialog deleteOrderDialog;//删除订单对话框
    private DeleteDialog cancelOrderDialog;//取消订单对话框

    private DeleteDialog cancelInvoiceDialog;//取消开票

    private DeleteDialog signDialog;//代客户签收

    /**
     * Appended to the detail URL and sent as OrderID in every POST.
     */
    private String orderId;//订单id

    /**
     * Stays null until the first successful load. The click handlers dereference it, so they
     * assume a load has already completed.
     */
    private SaledExchangeDetailBean.ResultValueBean detailBean;//订单详情信息
    /**
     * Cleared and refilled by refreshOtherActions on every fillViews. Popup positions index into
     * this list.
     */
    private List<BaseActionBean> otherActions = new ArrayList<>();

    /**
     * Replaced by the bean's own process list in fillViews.
     */
    private List<SaledExchangeDetailBean.ResultValueBean.ProcessesBean> processes = new ArrayList<>();

    /**
     * Assigned only when the current list has more than two items, which is also the only time the
     * toggle that reads it is visible.
     */
    private List<SaledExchangeDetailBean.ResultValueBean.DetailsBean> displayedDetails = new ArrayList<>();

    // 1: 使用Details, 2: 使用ProductDetails
    private int detailMode = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_saled_exchange_detail;
    }

    @Override
    public void initData() {
        // Read once. A missing extra leaves orderId null, and string concatenation then puts the
        // text "null" into the detail URL.
        orderId = getIntent().getStringExtra("id");

    }

    @Override
    public void initView() {
        // The third right button starts hidden; refreshOtherActions makes it visible once the
        // order has other actions.
        tl.setCloseVisible(true).setRight3Icon(R.mipmap.mord_list).setRight3Visible(false).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity with fragment_type 3. This activity is not finished here.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRight3Listener(new TitleLayout.OnRight3Listener() {
            @Override
            public void onRight3Click() {
                // Keeps an already showing popup from being reopened. otherActionPopup is assigned
                // just below, before any click can arrive.
                if (otherActionPopup != null && !otherActionPopup.isShowing()) {
                    // A fresh adapter over the shared otherActions list, so the popup shows
                    // whatever the last fillViews produced.
                    BaseOtherActionAdapter adapter = new BaseOtherActionAdapter(mContext, otherActions);
                    otherActionPopup.setAdapter(adapter);
                    // Drops the popup below the right button, offset 10dp downward after
                    // conversion to pixels.
                    otherActionPopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                }
            }
        });

        otherActionPopup = new ListPopupWindow(this);
        deleteOrderDialog = new DeleteDialog(this);
        cancelOrderDialog = new DeleteDialog(this);
        cancelInvoiceDialog = new DeleteDialog(this);
        signDialog = new DeleteDialog(this);

        // Both list views get their adapters here. The adapters stay empty until fillViews
        // supplies data.
        goodsAdapter = new SellExchangeGoodsAdapter(this);
        list_view.setAdapter(goodsAdapter);

        processAdapter = new SellExchangeProcessItemAdapter(this);
        list_view_process.setAdapter(processAdapter);
    }


    @Override
    public void addListneer() {

        // Maps the tapped process's action code to a screen: 5 opens the receive view, 6 the
        // storage view and 4 the logistics view, and other codes do nothing. For example, tapping
        // a row whose action is 6 opens SaledExchangeLookInStorageActivity with the order's ID.
        list_view_process.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (processes.get(position).getAction() == 5) {//查看收货
                    Intent intent = new Intent();
                    intent.putExtra("id", detailBean.getID());
                    intent.setClass(mContext, SaledExchangeLookReceviceGoodsActivity.class);
                    startActivity(intent);
                } else if (processes.get(position).getAction() == 6) {//查看入库
                    Intent intent = new Intent();
                    intent.putExtra("id", detailBean.getID());
                    intent.setClass(mContext, SaledExchangeLookInStorageActivity.class);
                    startActivity(intent);
                } else if (processes.get(position).getAction() == 4) {// 查看物流信息
                    Intent intent = new Intent();
                    // This screen receives the ID under the key allocationId, not id.
                    intent.putExtra("allocationId", detailBean.getID());
                    intent.setClass(mContext, SaledExchangeLookLogisticsActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Forwards the selected row index, which indexes into otherActions.
        otherActionPopup.setOnItemSelectedListener(position -> onOtherActionSelected(position));

        // Each confirm runs its request directly, with no further check.
        deleteOrderDialog.setOnConfirmListener(() ->
                deleteOrder()
        );

        cancelOrderDialog.setOnConfirmListener(() ->
                cancelOrder()
        );

        cancelInvoiceDialog.setOnConfirmListener(() ->
                cancelInvoice()
        );

        signDialog.setOnConfirmListener(() ->
                signReceipt()
        );
    }

    /**
     * Reloading on every resume also performs the first load after creation. It means changes made
     * in child screens appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 刷新订单详情
        loadDetail();
    }


    /**
     * Receives clicks from the view binder for btn, ll_more and the other bound ids. Any id
     * without a case falls to default and is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                performAction();
                break;
            // Both ids open the full process list, passing the processes and the order ID.
            case R.id.img_state:
            case R.id.tv_process:
                // 查看全部处理流程
                Intent intent = new Intent(this, SaledExchangeProcessActivity.class);
                // The cast needs the runtime list to be Serializable; otherwise it throws
                // ClassCastException.
                intent.putExtra("bean", (Serializable) detailBean.getProcesses());
                intent.putExtra("id", detailBean.getID());
                startActivity(intent);
                break;
            case R.id.ll_more:
                // Checked means expanded, so this branch collapses back to the two-item preview.
                // Unchecked shows the full list of whichever source fillViews chose, for example
                // all 5 Details in mode 1.
                if (cb_more.isChecked()) {
                    goodsAdapter.setData(displayedDetails);
                    tv_more.setText("展开");
                } else {
                    if (detailMode == 1) {
                        goodsAdapter.setTypedData(detailBean.getDetails(), 1);
                    } else {
                        goodsAdapter.setTypedData(detailBean.getProductDetails(), 2);
                    }
                    tv_more.setText("收回");
                }
                // The box is flipped after the branch, so the branch sees the state from before
                // the tap.
                cb_more.setChecked(!cb_more.isChecked());
                break;
            case R.id.ll_order:
                // 关联的退换货单详情
                Intent returnExchange = new Intent(mContext, CallCenterShopReturnExchangeDetailActivity.class);
                // Opens the linked document using SaledID rather than the exchange's own ID.
                returnExchange.putExtra("id", detailBean.getSaledID());
                startActivity(returnExchange);
                break;
            default:
                break;
        }
    }


    /**
     * 从服务器加载订单详情
     */
    private void loadDetail() {
        // Sends a GET with the order id and the user id appended as query text. No loading dialog
        // is shown here, but error and finish both hide one.
        HttpRequestUtils.get(ConstantValue.getSaledDist + orderId + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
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
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Gson parsing has no catch, so a body that does not match the bean throws out of
                // onSuccess.
                SaledExchangeDetailBean bean = new Gson().fromJson(result, SaledExchangeDetailBean.class);
                // 0 means success: the bean is stored, the content shown and the views filled. -2
                // also hides the content and calls showNoPerView. Every non-zero code toasts
                // ErrorMsg.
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


    /**
     * 代客户签收
     */
    private void signReceipt() {
        // Posts the four shared fields, with the loading dialog shown until onFinished hides it.
        String url = ConstantValue.signCustomerOrder;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("OrderID", orderId);   //订单ID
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
                    // Success reloads the detail, so the new state and action lists replace the
                    // old ones. A body that is not JSON or lacks ResultCode only prints a stack
                    // trace, with no toast.
                    if (resJson.getInt("ResultCode") == 0) {
                        showToast("代客户签收成功");
                        loadDetail();
                    } else {
                        showToast(resJson.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    // 更新action按钮
    private void updateActionButton() {
        // With no actions the button is hidden. That keeps performAction from reading index 0 of
        // an empty list.
        if (detailBean.getActionList().size() == 0) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            // Only the first action drives the button; later entries are ignored here.
            BaseActionBean action = detailBean.getActionList().get(0);
            btn.setText(action.getValue());
        }
    }

    // 执行action
    private void performAction() {
        // Reads the same first action the button label came from. Keys 20, 19 and 21 open the
        // storage, receive and return screens with orderId, and any other key does nothing.
        BaseActionBean action = detailBean.getActionList().get(0);
        String key = action.getKey();
        // Comparing from the literal means a null key matches nothing instead of throwing.
        if ("20".equals(key)) {
            Intent intent = new Intent(this, SaledExchangeInStorageActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        } else if ("19".equals(key)) {
            Intent intent = new Intent(this, SaledExchangeReceiveGoodsActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        } else if ("21".equals(key)) {
            Intent intent = new Intent(this, SaledExchangeReturnGoodsActivity.class);
            intent.putExtra("id", orderId);
            startActivity(intent);
        }

    }

    /**
     * 刷新更多操作列表
     */
    private void refreshOtherActions() {
        // 先清之前的数据
        otherActions.clear();
        // getOtherActionList must not return null. An empty list leaves otherActions empty and
        // hides the title's third button.
        if (!detailBean.getOtherActionList().isEmpty()) {// 添加其他操作
            otherActions.addAll(detailBean.getOtherActionList());
        }
        // Button visibility follows the list size, so the menu can be opened only when it has
        // something to pick.
        if (otherActions.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    /**
     * 填充控件
     */
    private void fillViews() {
        // Must run after detailBean is set. It reads the first process entry, so the processes
        // list must hold at least one item.
        tv_code.setText(detailBean.getNumber());
        tv_state.setText(detailBean.getStateName());
        // The cast sits outside the try, so the state label's background must be a
        // GradientDrawable. Only a failing color string is swallowed, which leaves the previous
        // fill color.
        GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
        try {
            drawable.setColor(Color.parseColor(detailBean.getStateClass()));
        } catch (Exception e) {
        }
        // Shows the first process's action name and handled time, separated by two spaces.
        tv_process.setText(detailBean.getProcesses().get(0).getActionName() + "  " + detailBean.getProcesses().get(0).getHandedTime());
        tv_process_item.setText(detailBean.getProcesses().get(0).getDescription());

        tv_customer_name.setText(detailBean.getCustomerName());
        tv_contact_name.setText(detailBean.getRecManName());
        tv_contact_phone.setText(detailBean.getRecManMobile());
        tv_logistics.setText(detailBean.getDeliveryTypeName());
        tv_area.setText(detailBean.getRecManPrintArea());
        tv_address_customer.setText(detailBean.getRecManPrintStreet());

        tv_order_code.setText(detailBean.getSaledNumber());
        tv_name.setText(detailBean.getCustomerName());     //客户姓名
        tv_contact.setText(detailBean.getRecManName());           //联系人
        tv_phone.setText(detailBean.getRecManMobile());           //联系人电话
        // Builds one line from the area passed through StringUtils.removeDashes, followed directly
        // by the street with no separator.
        tv_address.setText(StringUtils.removeDashes(detailBean.getRecManPrintArea()) + detailBean.getRecManPrintStreet());    //送货地址


        // Non-empty Details selects mode 1; otherwise ProductDetails is used as mode 2. With more
        // than two items only the first two are shown and the toggle appears. For example, 4
        // ProductDetails show items 0 and 1 through subList(0, 2).
        if (detailBean.getDetails().size() != 0) {
            detailMode = 1;

            if (detailBean.getDetails().size() > 2) {
                ll_more.setVisibility(View.VISIBLE);
                // subList is a view over the bean's list, not a copy. It stays consistent only
                // while that list is not structurally changed.
                displayedDetails = detailBean.getDetails().subList(0, 2);
                goodsAdapter.setData(displayedDetails);
            } else {
                ll_more.setVisibility(View.GONE);
                // Mode 1 goes through setData, while mode 2 always passes type 2 to setTypedData.
                goodsAdapter.setData(detailBean.getDetails());
            }

        } else {
            detailMode = 2;

            if (detailBean.getProductDetails().size() > 2) {
                ll_more.setVisibility(View.VISIBLE);
                displayedDetails = detailBean.getProductDetails().subList(0, 2);
                goodsAdapter.setTypedData(displayedDetails, 2);
            } else {
                ll_more.setVisibility(View.GONE);
                goodsAdapter.setTypedData(detailBean.getProductDetails(), 2);
            }
        }

        // Every refresh resets the toggle to collapsed, matching the preview just set.
        tv_more.setText("展开");
        cb_more.setChecked(false);

        // The adapter and the processes field hold the same list, so positions in the process list
        // map straight onto processes.
        processAdapter.setData(detailBean.getProcesses());
        processes = detailBean.getProcesses();
        // The menu and the button are refreshed last, after the bean's data is on screen.
        refreshOtherActions();
        updateActionButton();

    }


    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Same request shape as signReceipt, posted to the cancel URL. A network failure shows a
        // fixed failure toast.
        String url = ConstantValue.cancelCustomerOrder;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("OrderID", orderId);   //订单ID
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
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject resJson = new JSONObject(result);
                    // Success reloads the detail; any other code toasts the server's ErrorMsg.
                    if (resJson.getInt("ResultCode") == 0) {
                        showToast("取消成功");
                        loadDetail();
                    } else {
                        showToast(resJson.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 取消开票
     */
    private void cancelInvoice() {
        // Same request shape again, posted to the cancel-invoice URL. Errors use the generic error
        // toast.
        String url = ConstantValue.cancelInvoice;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("OrderID", orderId);   //订单ID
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
                    if (resJson.getInt("ResultCode") == 0) {
                        showToast("取消成功");
                        loadDetail();
                    } else {
                        showToast(resJson.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        // Same four fields as the other requests, but success finishes this activity instead of
        // reloading.
        String url = ConstantValue.deleteCustomerOrder;
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("OrderID", orderId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast(R.string.res_delete_failed);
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
                    if (resJson.getInt("ResultCode") == 0) {
                        showToast(R.string.res_delete_success);
                        finish();
                    } else {
                        showToast(resJson.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Dispatches on the selected action's key. 1 opens the customer edit screen, and 2, 3, 6 and 7
     * open their confirm dialogs. Nothing is sent until the user confirms.
     */
    private void onOtherActionSelected(int position) {
        String key = otherActions.get(position).getKey();
        if ("1".equals(key)) {
            Intent intent = new Intent(this, CallCenterOrderCustomerEditActivity.class);
            intent.putExtra("id", detailBean.getID());
            startActivity(intent);
        } else if ("2".equals(key)) {
            // Skipped while this dialog is already showing, so repeated picks do not stack. The
            // message is set after show.
            if (deleteOrderDialog != null && !deleteOrderDialog.isShowing()) {
                deleteOrderDialog.show();
                deleteOrderDialog.setMessage("您确认要删除客户订单吗?");
            }
        } else if ("3".equals(key)) {
            if (cancelOrderDialog != null && !cancelOrderDialog.isShowing()) {
                cancelOrderDialog.show();
                cancelOrderDialog.setMessageAndConfirmText("您确认要取消客户订单吗?", "确定");
            }
        } else if ("6".equals(key)) {//取消开票
            if (cancelInvoiceDialog != null && !cancelInvoiceDialog.isShowing()) {
                cancelInvoiceDialog.show();
                cancelInvoiceDialog.setMessageAndConfirmText("您确认要取消开票吗?", "确定");
            }
        } else if ("7".equals(key)) {//代客户签收
            if (signDialog != null && !signDialog.isShowing()) {
                signDialog.show();
                signDialog.setMessageAndConfirmText("您确认代客户签收吗?", "确定");
            }
        } else {
            showToast("");
        }
    }

}
