/*
 * Shows a work order's cost items for approval and passes the decision to a second screen.
 * initData reads the order id and flags from the launching intent and requests the audit detail.
 * When the response arrives it is stored in resultValue, and bindFees turns it into fee rows with
 * their item lists, fills the adapter and prints the summed price. The agree and reject buttons
 * both open CostAuditPostActivity with resultValue and the edit flag. When that screen returns
 * RESULT_OK, this one closes too.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.adapter.workorder.WorkOrderCostAuditIAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.CeShiBean;
import com.selnerio.esh.domain.workorder.CostAuditBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.FileUtils;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

public class CostAuditActivity extends BaseAnnotationActivity {


    /**
     * One row per fee type that the response lists in getApprovalID, holding its display name and
     * amount; bindFees replaces the list on each call.
     */
    private List<CeShiBean> feeBeans = new ArrayList<>();

    /**
     * Item lists shown under the fee rows; bindFees appends one list each time it adds a fee row,
     * in the same order as the rows.
     */
    private List<List<CostAuditBean.ResultValueBean.AccessorysBean>> itemGroups = new ArrayList<>();

    ExpendListView elist_view;

    /**
     * Receives the rows and their item groups together through setData in bindFees.
     */
    private WorkOrderCostAuditIAdapter adapter;

    /**
     * 费用计算
     */
    TextView mTvAllPrice;

    TitleLayout tl;
    /**
     * 从首页的不同接口跳过来返回时的去向
     */
    private boolean fragmentIndexOrder;
    private String workOrderId;
    private Preferences preferences;

    /**
     * 是否是修改
     */
    private boolean edited;

    /**
     * Matches the result from CostAuditPostActivity to the startActivityForResult calls in
     * onViewClicked.
     */
    private int requestCode = 4660;//请求码
    /**
     * Running sum of every fee amount bindFees adds; shown in mTvAllPrice.
     */
    private float totalPrice = 0f;
    /**
     * Order detail returned by the server; null until the detail request succeeds, and sent
     * unchanged to the post screen as the "data" extra.
     */
    private CostAuditBean.ResultValueBean resultValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_audit;
    }

    /**
     * Checks nine fee types, each gated by whether its id is in getApprovalID. For each one
     * present it adds a named row, adds the amount to totalPrice and appends a copied item list.
     * Accessory fees take getAccessorys, service fees getFeeItems and other fees getOtherFeeItems.
     * Customer, network and staff rows show getPrice, getNetworkPrice and getStaffPrice through
     * setShowPrice. Rows come out in customer, network, staff order whatever the id order.
     * Example: ids [1, 2] with accessory fee 10 and network accessory fee 5 give two rows and "¥
     * 15.0".
     */
    private void bindFees() {
        feeBeans = new ArrayList<>();
        //客户配件费用
        if (resultValue.getApprovalID().contains(1)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("客户配件费用");
            bean.setPrice(resultValue.getAccessoryfee());
            feeBeans.add(bean);
            totalPrice += resultValue.getAccessoryfee();
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getAccessorys());
            // Customer groups display each item's own price as the shown price.
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getPrice());
            }
            itemGroups.add(accessorys);
        }
        //客户服务费用
        if (resultValue.getApprovalID().contains(4)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("客户服务费用");
            bean.setPrice(resultValue.getServicefee());
            totalPrice += resultValue.getServicefee();
            feeBeans.add(bean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getPrice());
            }
            itemGroups.add(accessorys);
        }
        //客户其它费用
        if (resultValue.getApprovalID().contains(7)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("客户其它费用");
            bean.setPrice(resultValue.getOtherfee());
            totalPrice += resultValue.getOtherfee();
            feeBeans.add(bean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getPrice());
            }
            itemGroups.add(accessorys);
        }
        //网点配件费用
        if (resultValue.getApprovalID().contains(2)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("网点配件费用");
            bean.setPrice(resultValue.getAccessoryNetworkfee());
            totalPrice += resultValue.getAccessoryNetworkfee();
            feeBeans.add(bean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < accessorys.size(); i++) {
                // Network groups reuse the accessory items but display their network price.
                accessorys.get(i).setShowPrice(accessorys.get(i).getNetworkPrice());
            }
            itemGroups.add(accessorys);
        }
        //网点服务费用
        if (resultValue.getApprovalID().contains(5)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("网点服务费用");
            bean.setPrice(resultValue.getServiceNetworkfee());
            totalPrice += resultValue.getServiceNetworkfee();
            feeBeans.add(bean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getNetworkPrice());
            }
            itemGroups.add(accessorys);
        }
        //网点其它费用
        if (resultValue.getApprovalID().contains(8)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("网点其它费用");
            bean.setPrice(resultValue.getOtherNetworkfee());
            totalPrice += resultValue.getOtherNetworkfee();
            feeBeans.add(bean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getNetworkPrice());
            }
            itemGroups.add(accessorys);
        }
        //员工配件费用
        if (resultValue.getApprovalID().contains(3)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("员工配件费用");
            bean.setPrice(resultValue.getAccessoryStafffee());
            totalPrice += resultValue.getAccessoryStafffee();
            feeBeans.add(bean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < accessorys.size(); i++) {
                // Staff groups display the staff price of the same accessory items.
                accessorys.get(i).setShowPrice(accessorys.get(i).getStaffPrice());
            }
            itemGroups.add(accessorys);
        }
        //员工服务费用
        if (resultValue.getApprovalID().contains(6)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("员工服务费用");
            bean.setPrice(resultValue.getServiceStafffee());
            totalPrice += resultValue.getServiceStafffee();
            feeBeans.add(bean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getStaffPrice());
            }
            itemGroups.add(accessorys);
        }
        //员工其它费用
        if (resultValue.getApprovalID().contains(9)) {
            CeShiBean bean = new CeShiBean();
            bean.setName("员工其它费用");
            bean.setPrice(resultValue.getOtherStafffee());
            totalPrice += resultValue.getOtherStafffee();
            feeBeans.add(bean);
            List<CostAuditBean.ResultValueBean.AccessorysBean> accessorys = new ArrayList<>();
            accessorys = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < accessorys.size(); i++) {
                accessorys.get(i).setShowPrice(accessorys.get(i).getStaffPrice());
            }
            itemGroups.add(accessorys);
        }
        // Rows and groups go to the adapter in one call, so the list is redrawn with both at once.
        adapter.setData(feeBeans, itemGroups, false);
        mTvAllPrice.setText("¥ " + totalPrice);
    }

    /**
     * Entry point used by the network callback once resultValue is set; it only delegates to
     * bindFees.
     */
    private void reloadFees() {
        bindFees();
    }

    @Override
    public void initData() {
        // Read here and passed to intent2Main when the title bar's close action fires.
        fragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // Appended to the detail request URL in fetchAuditDetail.
        workOrderId = getIntent().getStringExtra("workOrderID");
        preferences = new Preferences(this);
        // Forwarded to the post screen, where it selects the edit endpoint instead of the
        // new-approval endpoint.
        edited = getIntent().getBooleanExtra("isEdited", false);
        //请求详情数据
        fetchAuditDetail();

    }


    @Override
    public void initView() {
        // Closing from the title bar goes through intent2Main with the flag from initData rather
        // than a plain finish.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fragmentIndexOrder);
            }
        });
        adapter = new WorkOrderCostAuditIAdapter(this);
        elist_view.setAdapter(adapter);
    }
    @Override
    protected void onActivityResult(int i, int b, Intent intent) {
        super.onActivityResult(i, b, intent);
        // Only a RESULT_OK return from the screen started with requestCode closes this one; a
        // cancelled or back-pressed return leaves it open for another decision.
        if (i == requestCode && b == RESULT_OK) {
            this.finish();
        }

    }
    @Override
    public void addListneer() {

    }


    /**
     * Both buttons open the same confirmation screen. Only the boolean "type" extra differs: true
     * for agree, false for reject.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //同意
            case R.id.btn_add:
                Intent intent = new Intent(this, CostAuditPostActivity.class);
                intent.putExtra("type", true);
                intent.putExtra("isEdited", edited);
                // The post screen reads this back with getSerializableExtra and writes the
                // decision fields into it before posting.
                intent.putExtra("data", resultValue);
                startActivityForResult(intent, requestCode);
                break;
            //拒绝
            case R.id.btn_post:
                intent = new Intent(this, CostAuditPostActivity.class);
                intent.putExtra("type", false);
                intent.putExtra("isEdited", edited);
                intent.putExtra("data", resultValue);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    /**
     * Builds the GET query from the work order id plus the user id, service network id and network
     * type saved in Preferences.
     */
    private void fetchAuditDetail() {
        HttpRequestUtils.get(ConstantValue.getCostApproval + workOrderId
                        + "&userId=" + preferences.getUserId()
                        + "&serviceNetworkId=" + preferences.getServiceNetworkId()
                        + "&serviceNetworkType=" + preferences.getServiceNetworkType(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A failed request only shows a toast; resultValue stays unchanged and no
                        // rows are bound.
                        CostAuditActivity.this.showErrToast();
                    }

                    @Override
                    public void onFinished() {
                        CostAuditActivity.this.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The whole body is parsed straight into CostAuditBean, and getResultValue
                        // is used without checking ResultCode first.
                        CostAuditBean costAuditBean = new Gson().fromJson(result, CostAuditBean.class);
                        resultValue = costAuditBean.getResultValue();
                        reloadFees();
                    }
                });
    }
}
