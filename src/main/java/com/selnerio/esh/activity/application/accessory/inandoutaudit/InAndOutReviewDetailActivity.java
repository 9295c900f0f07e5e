/*
 * Shows one stock order (inbound, outbound or transfer) for review, looked up by the id passed in
 * the launching Intent. initData reads that id and fills the more-operations menu, and initView
 * wires the title bar, list adapters, delete dialog and popup. Every onResume calls loadDetail,
 * which fetches the order, keeps it in detailBean and passes it to showDetail to fill the labels,
 * lists and approval block. The audit button and the progress menu item both read detailBean, so
 * they depend on a load having succeeded. Confirming the delete dialog runs cancelOrder, which
 * posts a delete request and closes the screen on success.
 */
package com.selnerio.esh.activity.application.accessory.inandoutaudit;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailProgressActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.domain.common.BaseAccessoryBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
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

public class InAndOutReviewDetailActivity extends BaseAnnotationActivity {
    @BindView(R.id.img_state)
    ImageView img_state;
    /**
     * Read from the "id" extra; sent as StockOrderID when deleting, as the id query parameter when
     * loading, and forwarded to the audit screen.
     */
    private String orderId;
    @BindView(R.id.tv_warehose)
    TextView tv_warehose;
    @BindView(R.id.tv_warehose_text)
    TextView tv_warehose_text;
    @BindView(R.id.tv_type_text)
    TextView tv_type_text;
    @BindView(R.id.tv_take_user_text)
    TextView tv_take_user_text;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_take_user)
    TextView tv_take_user;
    @BindView(R.id.tv_make_user)
    TextView tv_make_user;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_accessory_type)
    TextView tv_accessory_type;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.list_product)
    ExpendListView list_product;
    @BindView(R.id.list_accessory)
    ExpendListView list_accessory;

    @BindView(R.id.ll_approver)
    LinearLayout ll_approver;
    @BindView(R.id.tv_approval_name)
    TextView tv_approval_name;
    @BindView(R.id.tv_approval_date)
    TextView tv_approval_date;

    @BindView(R.id.tv_approval_result)
    TextView tv_approval_result;
    @BindView(R.id.tv_approval_content)
    TextView tv_approval_content;
    @BindView(R.id.btn)
    Button btn;

    @BindView(R.id.tl)
    TitleLayout tl;

    private DeleteDialog deleteDialog;
    private ListPopupWindow popupWindow;
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    /**
     * Null until the first successful load; replaced by each reload on resume, and left unchanged
     * when a reload fails.
     */
    private AccessoryInStorageDetailBean.ResultValueBean detailBean;

    /**
     * The adapters hold these same list objects, so showDetail clears and refills them in place
     * rather than assigning new lists.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    /**
     * openProgress switches on the title string at the clicked position, so every entry here needs
     * a matching case label spelled exactly the same.
     */
    private List<String> operationTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accessory_instorage_review_detail;
    }

    @Override
    public void addListneer() {
        // deleteDialog is only created in initView, so this registration must run after initView
        // or it dereferences null.
        deleteDialog.setOnConfirmListener(() -> cancelOrder());
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("title1");
        getIntent().getStringExtra("title2");
        // Clearing first keeps the menu from growing if initData runs again.
        operationTitles.clear();
        operationTitles.add("跟踪进度");
        operationTitles.add("删除");
    }

    @Override
    public void initView() {
        // Close returns to MainActivity with fragment_type 3; the right image opens the operations
        // popup under itself, offset 10dp converted to pixels.
        tl.setBackVisible(true).setCloseVisible(true).setRight3Icon(R.mipmap.more_clicked)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, operationTitles);
                        popupWindow.setAdapter(adapter);
                        popupWindow.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                    }
                });

        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);

        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);

        deleteDialog = new DeleteDialog(this);
        popupWindow = new ListPopupWindow(this);

        popupWindow.setOnItemClickListener(position -> openProgress(position));

    }

    /**
     * Reloading on every resume refreshes the screen after the audit screen returns, so an audited
     * order then shows its result and hides the button.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
    }

    @OnClick({R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                if (detailBean == null) {
                    break;
                }
                Intent intent = new Intent(mContext, InAndOutReviewDetailAuditActivity.class);
                intent.putExtra("id", orderId);
                // Title chosen by order type: 1 gives the inbound-audit title, 2 the
                // outbound-audit title, and any other value the transfer-audit title. This reads
                // detailBean, so a successful load must come first.
                intent.putExtra("title", detailBean.getType() == 1 ? "入库单审核" : detailBean.getType() == 2 ? "出库单审核" : "调拨单审核");
                startActivity(intent);
                break;
        }
    }


    /**
     * Posts the order id to the delete endpoint. ResultCode 0 shows the success toast and
     * finishes; any other code shows the failure toast; an unparsable body is only logged.
     * onFinished hides the loading dialog in every case.
     */
    private void cancelOrder() {

        String url = ConstantValue.deleteStockOrder;
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();
        params.put("StockOrderID", orderId);

        HttpRequestUtils.requestWithParams(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast(R.string.cancel_success);
                        finish();
                    } else {
                        showToast(R.string.cancel_failure);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadDetail() {

        // The token is appended directly to the getStockOrder constant, so that constant must
        // already end where the token value begins; Type=12 is sent on every load.
        String url = ConstantValue.getStockOrder + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&Type=12&userId=" + getPreferences().getUserId()
                + "&id=" + orderId;

        HttpRequestUtils.requestUrl(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body or a non-zero ResultCode leaves detailBean and the views as they
                // were. The body is parsed twice: once as a JSONObject to read the code, then with
                // Gson into the full bean.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int resultCode = jsonObject.getInt("ResultCode");

                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            AccessoryInStorageDetailBean bean = gson.fromJson(result, AccessoryInStorageDetailBean.class);
                            detailBean = bean.getResultValue();

                            showDetail(detailBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }


    private void openProgress(int position) {

        // The progress-tracking title passes the order's process list to the progress screen;
        // the delete title asks for confirmation before cancelOrder.
        switch (operationTitles.get(position)) {
            case "跟踪进度":
                if (detailBean == null) {
                    break;
                }
                Intent intent2 = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
                // The cast requires the list returned by getProcesses to implement Serializable,
                // or it throws ClassCastException.
                intent2.putExtra("bean", (Serializable) detailBean.getProcesses());
                startActivity(intent2);
                break;
            case "删除":
                deleteDialog.show();
                break;
        }
    }

    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean detailBean) {

        tl.setTitle(detailBean.getSubTitle());

        // An accessory transfer (ProductType 1, Type 3) relabels the rows: the warehouse row is
        // the source, the type row shows the target warehouse, and the recipient row shows the
        // category. Type 1 and Type 2 get inbound and outbound labels. Any other combination keeps
        // the layout's labels and shows the category and recipient.
        if (detailBean.getProductType() == 1 && detailBean.getType() == 3) {
            tv_warehose_text.setText("调出仓库");
            tv_type_text.setText("调入仓库");
            tv_take_user_text.setText("调拨类别");
            tv_type.setText(detailBean.getTargetWarehouseName());
            tv_take_user.setText(detailBean.getCategoryName());
        } else {
            if (detailBean.getType() == 1) {
                tv_type_text.setText("入库类别");
                tv_type.setText(detailBean.getCategoryName());
                // The recipient label depends on the category: the employee-return category gets
                // the delivering-staff label, and every other category gets the unit-or-person
                // label.
                if (detailBean.getCategoryName().equals("员工退料")) {
                    tv_take_user_text.setText("交货人员");
                } else {
                    tv_take_user_text.setText("交货单位(人员)");
                }
                tv_take_user.setText(detailBean.getRecipientName());
            } else if (detailBean.getType() == 2) {
                tv_type_text.setText("出库类别");
                tv_type.setText(detailBean.getCategoryName());
                if (detailBean.getCategoryName().equals("员工领料")) {
                    tv_take_user_text.setText("收货人员");
                } else {
                    tv_take_user_text.setText("收货单位(人员)");
                }
                tv_take_user.setText(detailBean.getRecipientName());
            } else {
                tv_type.setText(detailBean.getCategoryName());
                tv_take_user.setText(detailBean.getRecipientName());
            }
        }

        tv_warehose.setText(detailBean.getWarehouseName());
        tv_make_user.setText(detailBean.getOperatorName());
        tv_date.setText(detailBean.getCreateTime());
        tv_code.setText(detailBean.getNumber());

        // ProductType 1 titles the list section as accessories; any other value titles it as
        // products.
        tv_accessory_type.setText(detailBean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(detailBean.getRemark());

        productList.clear();
        accessoryList.clear();

        // Only one list is filled. ProductType 2 fills products, and any other value fills
        // accessories. Both lists are cleared first so that a reload does not repeat rows.
        if (detailBean.getProductType() == 2) {
            productList.addAll(detailBean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(detailBean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();

        }

        // State 2 counts as audited: the audit button is hidden and the approver block and stamp
        // image are shown. AuditResult 1 shows pass, 2 shows fail, and any other value shows
        // unknown. For other states, ll_approver keeps its layout visibility, and the audit
        // message is set either way.
        if (detailBean.getState() == 2) {

            btn.setVisibility(View.GONE);
            ll_approver.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.VISIBLE);
            tv_approval_name.setText(detailBean.getApproverName());
            tv_approval_date.setText(detailBean.getAuditTime());
            if (detailBean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (detailBean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }

        } else {
            btn.setVisibility(View.VISIBLE);
            img_state.setVisibility(View.GONE);
        }
        tv_approval_content.setText(detailBean.getAuditMsg());

    }
}
