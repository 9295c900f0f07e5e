/*
 * Shows the outcome of a handled cost approval for one work order: each approved fee category with
 * its amount and item rows, the pass or fail result, and the remark. initData reads the work order
 * id, process id and an index-order flag from the launching intent, then calls requestDetail,
 * which builds a URL from those ids and from stored user and service-network values. On success
 * the JSON is parsed into resultValue, and refreshView fills the expandable fee list through
 * buildCostItems and the result text through showResult. Closing the title bar returns to the main
 * screen using the intent flag.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.ExpandableListView;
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
import com.selnerio.esh.view.common.CustomExpandableListView;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;
import com.selnerio.esh.R;

/**
 * 类描述：查看处理的费用审核详情
 */
public class LookDealCostAuditDetailActivity extends BaseAnnotationActivity {

    /**
     * Receives costAuditAdapter in initView; the view binder fills it from R.id.elist_view.
     */
    ExpendListView elist_view;

    CustomExpandableListView expandable_listview;

    TitleLayout tl;

    /**
     * Defaults to false when the intent lacks the extra, and is passed to intent2Main when the
     * title bar is closed.
     */
    private boolean isFragmentIndexOrder;

    private WorkOrderCostAuditIAdapter costAuditAdapter;
    TextView text_result;
    TextView text_content;
    private String workOrderId;
    private String processId;
    /**
     * Assigned only in the request's success callback. buildCostItems and showResult both read it,
     * so neither may run before a response arrives.
     */
    private CostAuditBean.ResultValueBean resultValue;
    /**
     * Holds one named fee entry per approved category, in approval-number order; entry i is
     * described by entry i of accessoryGroups.
     */
    private List<CeShiBean> costItems = new ArrayList<>();
    private List<List<CostAuditBean.ResultValueBean.AccessorysBean>> accessoryGroups = new ArrayList<>();

    private Preferences preferences;
    /**
     * Each selected category's fee is added to it in buildCostItems. For example, with approvals 1
     * and 4 carrying fees 30 and 50, it goes from 0.0 to 80.0.
     */
    private float totalFee = 0.0f;//总费用

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_cost_audit_detail;
    }

    @Override
    public void addListneer() {
        expandable_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPostion, long min) {
                // Returning true marks each group click as handled, so ExpandableListView skips
                // its default expand or collapse on a tap.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);

        // Missing extras give null, which string concatenation in requestDetail turns into the
        // text null inside the URL.
        workOrderId = getIntent().getStringExtra("workOrderId");
        processId = getIntent().getStringExtra("processId");
        // Must be created before requestDetail, which reads user and network values from it while
        // building the URL.
        preferences = new Preferences(this);
        requestDetail();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(isFragmentIndexOrder);
                    }
                });

        // buildCostItems passes its data to this adapter, so the adapter must be set before any
        // response is processed.
        costAuditAdapter = new WorkOrderCostAuditIAdapter(this);
        elist_view.setAdapter(costAuditAdapter);
    }

    private void buildCostItems() {
        costItems = new ArrayList<>();//费用明细 新建防止累加
        //1、客户配件费用,AccessoryFee
//2、网点配件费用，AccessoryNetworkFee
//3、员工配件费用，AccessoryStaffFee
//4、客户服务费用,ServiceFee
//5、网点服务费用,ServiceNetworkFee
//6、员工服务费用,ServiceStaffFee
//7、客户其它费用,OtherFee
//8、网点其它费用,OtherNetworkFee
//9、员工其它费用,OtherStaffFee


        if (resultValue.getApprovalID().contains(1)) {//客户配件=======================
            // Each of the nine blocks from here on runs when its number is in the approval id
            // list, and each does the same four things: it adds a CeShiBean with the category's
            // name and fee, adds that fee to totalFee, takes FileUtils.deepCopy of the source item
            // list, and sets showPrice on each row. Numbers 1 to 3 take rows from getAccessorys, 4
            // to 6 from getFeeItems and 7 to 9 from getOtherFeeItems. In each trio the first sets
            // showPrice from getPrice, the second from getNetworkPrice and the third from
            // getStaffPrice.
            CeShiBean b1 = new CeShiBean();
            b1.setName("客户配件费用");
            b1.setPrice(resultValue.getAccessoryfee());
            costItems.add(b1);
            totalFee += resultValue.getAccessoryfee();

            List<CostAuditBean.ResultValueBean.AccessorysBean> list1 = new ArrayList<>();
            // The same source list feeds up to three groups with different showPrice values. Each
            // group therefore relies on deepCopy returning items shared neither with the other
            // groups nor with resultValue.
            list1 = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < list1.size(); i++) {
                list1.get(i).setShowPrice(list1.get(i).getPrice());
            }


            // Added in the same branch as the fee entry so both lists grow together. With
            // approvals 1 and 5, index 0 pairs the customer accessory fee with accessory rows, and
            // index 1 pairs the network service fee with fee item rows.
            accessoryGroups.add(list1);//添加配件明细
        }

        if (resultValue.getApprovalID().contains(2)) {//网点配件=========================
            CeShiBean b2 = new CeShiBean();
            b2.setName("网点配件费用");
            b2.setPrice(resultValue.getAccessoryNetworkfee());
            totalFee += resultValue.getAccessoryNetworkfee();
            costItems.add(b2);

            List<CostAuditBean.ResultValueBean.AccessorysBean> list2 = new ArrayList<>();
            list2 = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < list2.size(); i++) {
                list2.get(i).setShowPrice(list2.get(i).getNetworkPrice());
            }
            accessoryGroups.add(list2);
        }

        if (resultValue.getApprovalID().contains(3)) {//员工配件=========================
            CeShiBean b3 = new CeShiBean();
            b3.setName("员工配件费用");
            b3.setPrice(resultValue.getAccessoryStafffee());
            totalFee += resultValue.getAccessoryStafffee();
            costItems.add(b3);

            List<CostAuditBean.ResultValueBean.AccessorysBean> list3 = new ArrayList<>();
            list3 = FileUtils.deepCopy(resultValue.getAccessorys());
            for (int i = 0; i < list3.size(); i++) {
                list3.get(i).setShowPrice(list3.get(i).getStaffPrice());
            }
            accessoryGroups.add(list3);
        }

        if (resultValue.getApprovalID().contains(4)) {//客户服务费用============================
            CeShiBean b4 = new CeShiBean();
            b4.setName("客户服务费用");
            b4.setPrice(resultValue.getServicefee());
            totalFee += resultValue.getServicefee();
            costItems.add(b4);

            List<CostAuditBean.ResultValueBean.AccessorysBean> list4 = new ArrayList<>();
            list4 = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < list4.size(); i++) {
                list4.get(i).setShowPrice(list4.get(i).getPrice());
            }
            accessoryGroups.add(list4);
        }

        if (resultValue.getApprovalID().contains(5)) {//网点服务费用=======================
            CeShiBean b5 = new CeShiBean();
            b5.setName("网点服务费用");
            b5.setPrice(resultValue.getServiceNetworkfee());
            totalFee += resultValue.getServiceNetworkfee();
            costItems.add(b5);

            List<CostAuditBean.ResultValueBean.AccessorysBean> list5 = new ArrayList<>();
            list5 = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < list5.size(); i++) {
                list5.get(i).setShowPrice(list5.get(i).getNetworkPrice());
            }
            accessoryGroups.add(list5);
        }

        if (resultValue.getApprovalID().contains(6)) {//员工服务费用=======================
            CeShiBean b6 = new CeShiBean();
            b6.setName("员工服务费用");
            b6.setPrice(resultValue.getServiceStafffee());
            totalFee += resultValue.getServiceStafffee();
            costItems.add(b6);

            List<CostAuditBean.ResultValueBean.AccessorysBean> list6 = new ArrayList<>();
            list6 = FileUtils.deepCopy(resultValue.getFeeItems());
            for (int i = 0; i < list6.size(); i++) {
                list6.get(i).setShowPrice(list6.get(i).getStaffPrice());
            }
            accessoryGroups.add(list6);
        }

        if (resultValue.getApprovalID().contains(7)) {//客户其它费用=======================
            CeShiBean b7 = new CeShiBean();
            b7.setName("客户其它费用");
            b7.setPrice(resultValue.getOtherfee());
            totalFee += resultValue.getOtherfee();
            costItems.add(b7);

            List<CostAuditBean.ResultValueBean.AccessorysBean> list7 = new ArrayList<>();
            list7 = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < list7.size(); i++) {
                list7.get(i).setShowPrice(list7.get(i).getPrice());
            }
            accessoryGroups.add(list7);
        }

        if (resultValue.getApprovalID().contains(8)) {//网点其它费用=======================
            CeShiBean b8 = new CeShiBean();
            b8.setName("网点其它费用");
            b8.setPrice(resultValue.getOtherNetworkfee());
            totalFee += resultValue.getOtherNetworkfee();
            costItems.add(b8);

            List<CostAuditBean.ResultValueBean.AccessorysBean> list8 = new ArrayList<>();
            list8 = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < list8.size(); i++) {
                list8.get(i).setShowPrice(list8.get(i).getNetworkPrice());
            }
            accessoryGroups.add(list8);
        }

        if (resultValue.getApprovalID().contains(9)) {//员工其它费用=========================
            CeShiBean b9 = new CeShiBean();
            b9.setName("员工其它费用");
            b9.setPrice(resultValue.getOtherStafffee());
            totalFee += resultValue.getOtherStafffee();
            costItems.add(b9);

            List<CostAuditBean.ResultValueBean.AccessorysBean> list9 = new ArrayList<>();
            list9 = FileUtils.deepCopy(resultValue.getOtherFeeItems());
            for (int i = 0; i < list9.size(); i++) {
                list9.get(i).setShowPrice(list9.get(i).getStaffPrice());
            }
            accessoryGroups.add(list9);
        }
        // Both lists go to the adapter together. When no approval number from 1 to 9 is present,
        // costItems is empty.
        costAuditAdapter.setData(costItems, accessoryGroups, true);//加载费用明细列表

    }

    private void showResult() {
        text_content.setText(resultValue.getRemark());
        // isIsApproval true shows 通过 (passed); false shows 不通过 (not passed).
        text_result.setText(resultValue.isIsApproval() ? "通过" : "不通过");

    }

    private void refreshView() {

        buildCostItems();
        showResult();
    }

    /**
     * 请求详情
     */
    private void requestDetail() {
        // The getCostApprovalByProcessId prefix is followed directly by the work order id, so the
        // prefix must end where that parameter's value belongs. The other parameters come from the
        // intent and from preferences.
        HttpRequestUtils.request(ConstantValue.getCostApprovalByProcessId + this.workOrderId + "&userId=" + preferences.getUserId() + "&processId=" + processId + "&serviceNetworkId=" + preferences.getServiceNetworkId() + "&serviceNetworkType=" + preferences.getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On failure only a toast is shown; resultValue keeps its previous value and the
                // views are not refreshed.
                showErrToast();
            }

            @Override
            public void onFinished() {
                // This is the only callback here that hides the loading dialog.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Gson maps the response text onto CostAuditBean, and refreshView then reads the
                // resultValue taken from it.
                CostAuditBean bean = new Gson().fromJson(result, CostAuditBean.class);
                resultValue = bean.getResultValue();
                refreshView();
            }
        });
    }
}
