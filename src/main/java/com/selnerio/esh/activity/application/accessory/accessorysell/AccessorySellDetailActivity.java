/*
 * Shows one accessory sales order loaded from the server and sends the user on to follow-up
 * screens. initData reads the order id from the launching intent, and initView sets up the title
 * bar, the action popup and the two list adapters. Every onResume calls loadDetail, whose success
 * path stores the parsed result in detail and calls bindDetail to fill the views. bindDetail also
 * resets the state the click handlers read: detailMode, shownDetails, processes and otherActions.
 * Any handler that reads detail expects a load to have succeeded first, since detail is null until
 * then.
 */
package com.selnerio.esh.activity.application.accessory.accessorysell;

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
import com.selnerio.esh.activity.application.customerservice.shoporder.CallCenterShopOrderDetailActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessorysell.AccessorySellProcessItemAdapter;
import com.selnerio.esh.adapter.application.customerservice.shopreturnexchange.AccessorySellGoodsAdapter;
import com.selnerio.esh.adapter.common.BaseOtherActionAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessorysell.AccessorySellDetailBean;
import com.selnerio.esh.domain.base.BaseActionBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.StringUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售单详情
 */

public class AccessorySellDetailActivity extends BaseAnnotationActivity {


    /**
     * Made visible on a successful load and hidden when the server answers with result code -2.
     */
    ScrollView scroll_view;

    TitleLayout tl;
    TextView tv_code;
    TextView tv_state;

    TextView tv_name;
    TextView tv_contact;
    TextView tv_phone;
    TextView tv_address;

    TextView tv_goods_type;
    TextView tv_price;
    TextView tv_price_discount;
    TextView tv_price_realy_tv;
    TextView tv_price_realy;
    TextView tv_invoice;

    TextView tv_from;
    TextView tv_person_create;
    TextView tv_date_create;
    TextView tv_order_code;

    TextView tv_process;
    TextView tv_process_item;

    ExpendListView list_view;
    ExpendListView list_view_process;

    LinearLayout ll_goods_more;


    TextView tv_customer_name;

    TextView tv_contact_name;
    TextView tv_contact_phone;
    TextView tv_logistics;
    TextView tv_area;

    TextView tv_address_customer;


    /**
     * Labelled with the first entry of the order's action list and hidden when that list is empty.
     */
    Button btn;


    /**
     * The expand row for the goods list: cb_more's checked state records whether the full list is
     * showing, and tv_more shows the matching label.
     */
    LinearLayout ll_more;
    TextView tv_more;
    CheckBox cb_more;

    private AccessorySellGoodsAdapter goodsAdapter;
    private AccessorySellProcessItemAdapter processAdapter;
    private ListPopupWindow actionPopup;
    /**
     * Filled in place by updateOtherActions and read by index from both the popup adapter and
     * onOtherActionClicked, so popup positions match this list.
     */
    private List<BaseActionBean> otherActions = new ArrayList<>();
    /**
     * Replaced by bindDetail with the same list handed to processAdapter, so a clicked row
     * position indexes the right process.
     */
    private List<AccessorySellDetailBean.ResultValueBean.ProcessesBean> processes = new ArrayList<>();
    /**
     * The first two goods rows, taken as a subList view of whichever list bindDetail chose; the
     * collapsed view shows only these.
     */
    private List<AccessorySellDetailBean.ResultValueBean.DetailsBean> shownDetails = new ArrayList<>();

    /**
     * Null until the first successful load, and replaced on every later reload.
     */
    private AccessorySellDetailBean.ResultValueBean detail;
    private String detailId;
    /**
     * 1 when the order's details list is used, 2 when it falls back to productDetails; passed to
     * the goods adapter with the data.
     */
    private int detailMode = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_sell_detail;
    }


    @Override
    public void initData() {
        // Used to build the detail URL and passed on as "id" to the out-storage and logistics-send
        // screens.
        detailId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        // The right-hand menu button starts hidden; updateOtherActions shows it only when the
        // loaded order has other actions.
        tl.setCloseVisible(true).setRight3Icon(R.mipmap.mord_list).setRight3Visible(false).
                setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 3 instead of just
                        // finishing this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type",3);
                        startActivity(intent);
                    }
        }).
                setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // Does nothing if the popup is missing or already open, so a second tap
                        // cannot stack another dropdown.
                        if (actionPopup == null || actionPopup.isShowing()) {
                            return;
                        }
                        // A new adapter is built on each open, so the popup always lists the
                        // otherActions from the latest load.
                        actionPopup.setAdapter(new BaseOtherActionAdapter(mContext, otherActions));
                        // Drops the popup under the right-hand menu view, offset 10 dp downward
                        // after DensityUtil converts it to pixels.
                        actionPopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                    }
                });
        actionPopup = new ListPopupWindow(this);
        goodsAdapter = new AccessorySellGoodsAdapter(this);
        list_view.setAdapter(goodsAdapter);
        processAdapter = new AccessorySellProcessItemAdapter(this);
        list_view_process.setAdapter(processAdapter);
    }

    @Override
    public void addListneer() {
        list_view_process.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Process action 4 opens the logistics view, keyed by "allocationId"; action 3
                // opens the out-storage view, keyed by "id". Other actions ignore the click.
                if (processes.get(position).getAction() == 4){
                    Intent intent = new Intent();
                    intent.putExtra("allocationId",detail.getID());
                    intent.setClass(mContext,AccessorySellLookLogisticsActivity.class);
                    startActivity(intent);
                }else if (processes.get(position).getAction() == 3){
                    Intent intent = new Intent();
                    intent.putExtra("id",detail.getID());
                    intent.setClass(mContext,AccessorySellLookOutStorageActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Relies on actionPopup having been created in initView; the index is the position in
        // otherActions.
        actionPopup.setOnItemClickListener(index -> onOtherActionClicked(index));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the order shown is refreshed after returning from the
        // out-storage or logistics screens this activity starts.
        loadDetail();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // open the full process list
            case R.id.tv_process:
            // Both ids open the full process list, passing all processes of the loaded order
            // together with its id.
            case R.id.img_state:
                Intent intent = new Intent(this, AccessorySellProcessActivity.class);
                intent.putExtra("bean", (Serializable) detail.getProcesses());
                intent.putExtra("id", detail.getID());
                startActivity(intent);
                break;
            case R.id.ll_more:
                // Trace: after bindDetail the box is unchecked and reads "展开". The first click
                // takes the else branch, shows the full list for the current detailMode and sets
                // "收回". The flip below then checks the box. The next click shows the two-row
                // shownDetails again and restores "展开".
                if (cb_more.isChecked()) {
                    goodsAdapter.setData(shownDetails, detailMode);
                    tv_more.setText("展开");
                } else {
                    if (detailMode == 1) {
                        goodsAdapter.setData(detail.getDetails(), 1);
                    } else {
                        goodsAdapter.setData(detail.getProductDetails(), 2);
                    }
                    tv_more.setText("收回");
                }
                // The checkbox is flipped by hand after the list changes, so its state always
                // describes what the adapter now shows.
                cb_more.setChecked(!cb_more.isChecked());
                break;
            case R.id.btn:
                // Reachable only while btn is visible, which updateActionButton allows only when
                // the action list is non-empty.
                handleFirstAction();
                break;

            // open the linked shop order
            case R.id.ll_order:
                // Opens the shop order this sale is linked to, using the order's OrderID rather
                // than its own ID.
                Intent intent2 = new Intent(mContext, CallCenterShopOrderDetailActivity.class);
                intent2.putExtra("id",detail.getOrderID());
                startActivity(intent2);
                break;
        }
    }

    private void loadDetail() {
        // The order id and the stored user id are appended straight onto the base URL as query
        // text.
        HttpRequestUtils.get(ConstantValue.getOrderDist + detailId +"&userId="+getPreferences().getUserId(), new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AccessorySellDetailBean accessoryApplyDetailBean = new Gson().fromJson(result,AccessorySellDetailBean.class);
                // Result code 0 means success. On any other code only a toast is shown, and the
                // last bound data stays on screen.
                if (accessoryApplyDetailBean.getResultCode()==0){
                    detail = accessoryApplyDetailBean.getResultValue();
                    scroll_view.setVisibility(View.VISIBLE);
                    bindDetail();
                    hideEmptyView();

                }else {
                    // Code -2 also replaces the content with the no-permission view and hides the
                    // scroll view.
                    if (accessoryApplyDetailBean.getResultCode() == -2) {
                        showNoPerView();
                        scroll_view.setVisibility(View.GONE);
                    }
                    showToast(accessoryApplyDetailBean.getErrorMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog is hidden here and in onError, so it closes whichever way the
                // request ends.
                hideLoadingDialog();
            }
        });
    }

    private void updateActionButton() {
        // Only the first action becomes the button; the remaining ones travel through
        // otherActionList and the popup.
        if (detail.getActionList().size() == 0) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(detail.getActionList().get(0).getValue());
        }
    }

    private void handleFirstAction() {
        // Key "17" opens out-storage and "18" opens logistics-send, both with detailId. Any other
        // key leaves the click with no effect.
        String action = detail.getActionList().get(0).getKey();
        if ("17".equals(action)) {
            Intent intent = new Intent(this, AccessorySellOutStorageActivity.class);
            intent.putExtra("id", detailId);
            startActivity(intent);
        } else if ("18".equals(action)) {
            Intent intent = new Intent(this, AccessorySellLogisticsSendActivity.class);
            intent.putExtra("id", detailId);
            startActivity(intent);
        }
    }

    private void updateOtherActions() {
        // Clears and refills the same list object rather than replacing it, so every reader keeps
        // pointing at current data.
        otherActions.clear();
        if (!detail.getOtherActionList().isEmpty()) {
            otherActions.addAll(detail.getOtherActionList());
        }

        if (otherActions.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void bindDetail() {
        tv_code.setText(detail.getNumber());
        tv_state.setText(detail.getStateName());
        // The status view's background must be a GradientDrawable for this cast. If the state
        // color string does not parse, the exception is swallowed and the old color stays.
        GradientDrawable drawable = (GradientDrawable) tv_state.getBackground();
        try {
            drawable.setColor(Color.parseColor(detail.getStateClass()));
        } catch (Exception e) {

        }

        // Expects at least one process entry; the first one supplies the summary line of action
        // name, two spaces, handled time, and its description.
        tv_process.setText(detail.getProcesses().get(0).getActionName()+"  "+detail.getProcesses().get(0).getHandedTime());
        tv_process_item.setText(detail.getProcesses().get(0).getDescription());


        tv_customer_name.setText(detail.getCustomerName());
        tv_contact_name.setText(detail.getRecManName());
        tv_contact_phone.setText(detail.getRecManMobile());
        tv_logistics.setText(detail.getDeliveryTypeName());
        tv_area.setText(detail.getRecManPrintArea());
        tv_address_customer.setText(detail.getRecManPrintStreet());

        tv_order_code.setText(detail.getOrderNumber());


        tv_name.setText(detail.getCustomerName());
        tv_contact.setText(detail.getRecManName());
        tv_phone.setText(detail.getRecManMobile());
        // The area is passed through StringUtils.nullToEmpty before the street is appended, so a
        // missing area leaves only the street.
        tv_address.setText(StringUtils.nullToEmpty(detail.getRecManPrintArea()) + StringUtils.nullToEmpty(detail.getRecManPrintStreet()));

        // Uses details when it is non-empty, otherwise productDetails. Example: 5 details give
        // mode 1, a visible expand row and only rows 0 and 1 shown. With 2 details the row is
        // hidden and both are shown.
        if (detail.getDetails().size() != 0) {
            detailMode = 1;
            if (detail.getDetails().size() > 2) {
                ll_more.setVisibility(View.VISIBLE);
                shownDetails = detail.getDetails().subList(0, 2);
                goodsAdapter.setData(shownDetails, 1);
            } else {
                ll_more.setVisibility(View.GONE);
                goodsAdapter.setData(detail.getDetails(), 1);
            }
        } else {
            detailMode = 2;
            if (detail.getProductDetails().size() > 2) {
                ll_more.setVisibility(View.VISIBLE);
                shownDetails = detail.getProductDetails().subList(0, 2);
                goodsAdapter.setData(shownDetails, 2);
            } else {
                ll_more.setVisibility(View.GONE);
                goodsAdapter.setData(detail.getProductDetails(), 2);
            }
        }
        // Every bind starts collapsed, matching the two-row data just set; this reset also covers
        // a reload while the list was expanded.
        tv_more.setText("展开");
        cb_more.setChecked(false);
        processAdapter.setData(detail.getProcesses());
        processes = detail.getProcesses();


        // Runs after detail is stored, because both methods read its action lists to update the
        // menu button and the bottom button.
        updateOtherActions();
        updateActionButton();
    }

    private void onOtherActionClicked(int position) {
        // Key "18" opens logistics-send with isEdited set to true. Every other key only shows a
        // toast.
        String action = otherActions.get(position).getKey();
        if ("18".equals(action)) {
            Intent intent = new Intent(this, AccessorySellLogisticsSendActivity.class);
            intent.putExtra("id", detailId);
            intent.putExtra("isEdited", true);
            startActivity(intent);
        } else {
            showToast("");
        }
    }

}
