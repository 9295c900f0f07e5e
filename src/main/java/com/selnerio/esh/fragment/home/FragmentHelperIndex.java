/*
 * Shows a two-pane app menu: a left list of category names and a right list of entries grouped by
 * category, both filled from one HTTP response. loadHelperList refills the shared resultValues
 * list behind the right adapter. It also rebuilds menuItems behind the left adapter and keeps the
 * previously highlighted category where it still exists. A left-pane click scrolls the right pane
 * to the matching category, and user scrolling of the right pane moves the left highlight, so both
 * panes rely on category index i being row i on each side. Tapping an entry maps its key string to
 * an activity to start, and a callback is registered that attaches the user's profile fields to
 * track uploads.
 */
package com.selnerio.esh.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.trace.model.OnCustomAttributeListener;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.accessory.accessoryinwarehouse.AccessoryInStorageActivity;
import com.selnerio.esh.activity.application.accessory.accessoryoutwarehouse.AccessoryOutStorageActivity;
import com.selnerio.esh.activity.application.accessory.accessorysell.AccessorySellActivity;
import com.selnerio.esh.activity.application.accessory.companyinventory.InventoryOrgActivity;
import com.selnerio.esh.activity.application.accessory.inandoutaudit.InAndOutReviewActivity;
import com.selnerio.esh.activity.application.accessory.inventoryallocation.InventoryAllocationActivity;
import com.selnerio.esh.activity.application.accessory.netallocation.AllocationListActivity;
import com.selnerio.esh.activity.application.accessory.netinventory.InventoryNetActivity;
import com.selnerio.esh.activity.application.accessory.sellexchange.SaledExchangeActivity;
import com.selnerio.esh.activity.application.accessory.staffinventory.InventoryStaffActivity;
import com.selnerio.esh.activity.application.accessory.stafftakesummary.StaffCollectionSummaryActivity;
import com.selnerio.esh.activity.application.customer.contact.CustomerContactActivity;
import com.selnerio.esh.activity.application.customer.contract.CustomerContractActivity;
import com.selnerio.esh.activity.application.customer.customer.CustomerFileActivity;
import com.selnerio.esh.activity.application.customer.equity.CustomerEquityActivity;
import com.selnerio.esh.activity.application.customer.product.ProductFileActivity;
import com.selnerio.esh.activity.application.customer.project.AppCustomerProjectActivity;
import com.selnerio.esh.activity.application.customer.returnmanager.ReturnManagerActivity;
import com.selnerio.esh.activity.application.customer.serviceplan.ServicePlanActivity;
import com.selnerio.esh.activity.application.customer.serviceremind.ServiceRemindActivity;
import com.selnerio.esh.activity.application.customerservice.complaintadvice.CallCenterAdviceHomeActivity;
import com.selnerio.esh.activity.application.customerservice.customeremail.CallCenterEmailHomeActivity;
import com.selnerio.esh.activity.application.customerservice.servicebooking.CallCenterCustomerBookingActivity;
import com.selnerio.esh.activity.application.customerservice.shoporder.CallCenterOrderHomeActivity;
import com.selnerio.esh.activity.application.customerservice.shopreturnexchange.CallCenterShopReturnExchangeActivity;
import com.selnerio.esh.activity.application.datareport.accessoryreport.DataReportAccessoryActivity;
import com.selnerio.esh.activity.application.datareport.customrreport.DataReportCustomerActivity;
import com.selnerio.esh.activity.application.datareport.netreport.DataReportNetActivity;
import com.selnerio.esh.activity.application.datareport.performancereport.DataReportPerformanceActivity;
import com.selnerio.esh.activity.application.datareport.productreport.DataReportProductActivity;
import com.selnerio.esh.activity.application.datareport.settlementreport.DataReportSettlementActivity;
import com.selnerio.esh.activity.application.datareport.staffreport.DataReportStaffActivity;
import com.selnerio.esh.activity.application.datareport.workreport.DataReportWorkOrderActivity;
import com.selnerio.esh.activity.application.office.approval.ApprovalActivity;
import com.selnerio.esh.activity.application.office.knowledgeshare.KnowledgeChooseCategoryActivity;
import com.selnerio.esh.activity.application.office.notification.NoticeMessageActivity;
import com.selnerio.esh.activity.application.office.staffposition.StaffPositionActivity;
import com.selnerio.esh.activity.application.office.stafftrack.StaffTrackActivity;
import com.selnerio.esh.activity.application.organization.logisticsaddress.OrganizationLogisticsHomeActivity;
import com.selnerio.esh.activity.application.organization.personmanager.OrganizationPersonHomeActivity;
import com.selnerio.esh.activity.application.organization.rolemanager.OrganizationRoleHomeActivity;
import com.selnerio.esh.activity.application.organization.servicenet.ServiceNetListActivity;
import com.selnerio.esh.activity.application.organization.servicespace.OrganizationServiceSpaceActivity;
import com.selnerio.esh.activity.application.settlement.customersettlement.CustomerSettlementActivity;
import com.selnerio.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormActivity;
import com.selnerio.esh.activity.application.settlement.netsettlement.NetSettlementActivity;
import com.selnerio.esh.activity.application.settlement.netsettlementform.NetSettlementFormActivity;
import com.selnerio.esh.activity.application.settlement.staffsettlement.StaffSettlementActivity;
import com.selnerio.esh.activity.application.settlement.staffsettlementform.StaffSettlementFormActivity;
import com.selnerio.esh.activity.home.ExchangeSpaceActivity;
import com.selnerio.esh.activity.home.FragmentHelperEditActivity;
import com.selnerio.esh.activity.mine.MyAccessoryActivity;
import com.selnerio.esh.activity.mine.MyEvalutionActivity;
import com.selnerio.esh.activity.mine.MyIncomeActivity;
import com.selnerio.esh.adapter.common.HelperListRightAdapter;
import com.selnerio.esh.adapter.home.HelperListLeftAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.CeShiBean;
import com.selnerio.esh.domain.home.HelperItemNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：首页助手列表
 */
public class FragmentHelperIndex extends BaseAnnotationFragment {

    /**
     * Assigned in initView from the host activity's application context; setupTrackAttributes
     * dereferences its mClient, so initView must already have run when initData is called.
     */
    private MainApplication mainApplication;
    /**
     * Shared by reference with rightAdapter: loadHelperList clears and refills this same list
     * instead of replacing it, so the adapter always sees the current data after a
     * notifyDataSetChanged.
     */
    private List<HelperItemNewBean.ResultValueBean> resultValues = new ArrayList<>();
    private HelperListRightAdapter rightAdapter;
    private HelperListLeftAdapter leftAdapter;
    /**
     * One entry per category, index-aligned with resultValues; after a non-empty load exactly one
     * entry is checked, and the left adapter draws that one as selected.
     */
    private List<CeShiBean> menuItems = new ArrayList<>();
    private RxPermissions permissions;
    /**
     * True only while the user drags or flings the right list; onScroll checks it so that
     * scrolling caused by setSelection after a left-pane click does not overwrite the highlight
     * the click just set.
     */
    private boolean isScrolling = false;

    /**
     * These four views are package-visible so the generated binder in the same package can assign
     * them; they are null again once that binder's unbinder has run.
     */
    ListView list_view_right;//右边ListView
    ListView list_view_left;//左边ListView
    TitleLayout tl;
    LinearLayout ll;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_helper_index;
    }

    /**
     * rightAdapter and list_view_left are dereferenced immediately, so the adapters and views must
     * already exist, meaning initView and view binding have to come first.
     */
    @Override
    public void addListneer() {
        //助手列表子项的点击
        rightAdapter.setOnClickListener(new HelperListRightAdapter.OnClickListener() {
            @Override
            public void onClick(int p, int c) {
                // p indexes resultValues and c the entry inside that category, both passed as
                // positions by the adapter.
                openEntryActivity(p,c);//跳转到对应的界面
            }
        });
        //+左菜单子项的点击
        list_view_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every flag is cleared first so that only the tapped category stays highlighted,
                // however many were checked before.
                for (int i = 0; i < menuItems.size(); i++) {
                    menuItems.get(i).setChecked(false);
                }
                menuItems.get(position).setChecked(true);
                leftAdapter.notifyDataSetChanged();
                // Relies on the right list having one row per category in menuItems order; for
                // example, tapping the third category brings row 2 to the top.
                list_view_right.setSelection(position);//右边列表定位到对应分类
            }
        });
        //+右边的滑动监听
        list_view_right.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //+状态改变时调用
                switch (scrollState) {
                    case AbsListView.OnScrollListener
                            .SCROLL_STATE_FLING://惯性滑动：手指离开屏幕后的加速滑动，主要用于平滑滚动
                        isScrolling = true;
                        break;
                    case AbsListView.OnScrollListener
                            .SCROLL_STATE_IDLE:// 静止：指的是在没有滑动时的状态。
                        isScrolling = false;
                        break;
                    case AbsListView.OnScrollListener
                            .SCROLL_STATE_TOUCH_SCROLL://触摸滑动：指用户正在用手指触碰并滚动View。
                        isScrolling = true;
                        break;
                    default:
                        break;
                }
            }
            //+滑动时调用
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem is used directly as a menu index, so the topmost visible
                // right-hand row decides the highlight; for example, scrolling until row 4 is on
                // top checks menuItems[4].
                if (isScrolling && !menuItems.isEmpty()) {//+View正在滚动且菜单项不为空
                    for (int i = 0; i < menuItems.size(); i++) {
                        menuItems.get(i).setChecked(false);
                    }
                    menuItems.get(firstVisibleItem).setChecked(true);
                    leftAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Only registers the track-attribute callback; the callback reads mainApplication, which
        // initView sets.
        setupTrackAttributes();
    }

    @Override
    public void initView() {
        // The dialog stays up until the request's onFinished hides it, after either success or
        // error.
        showLoadDialog();
        // The back icon starts ExchangeSpaceActivity instead of finishing, so the current screen
        // remains underneath the new one.
        tl.setTitle("应用").setRight3Visible(false).setBackIcon(R.mipmap.icon_back).setOnBackListener(new TitleLayout.OnBackListener() {
            @Override
            public void onBack() {
                Intent intent = new Intent();
                intent.setClass(mContext, ExchangeSpaceActivity.class);
                startActivity(intent);
            }
        });
        // Kept in a field because openEntryActivity later uses it to request location access
        // before opening the staff-position screen.
        permissions = new RxPermissions(this);
        mainApplication = (MainApplication) getActivity().getApplicationContext();
        // The adapters receive the field lists themselves, so later clear/addAll calls in
        // loadHelperList become visible after a notifyDataSetChanged alone.
        rightAdapter = new HelperListRightAdapter(mContext, resultValues);//助手-右边
        leftAdapter = new HelperListLeftAdapter(mContext, menuItems);//助手-左边
        list_view_right.setAdapter(rightAdapter);
        list_view_left.setAdapter(leftAdapter);

    }

    @Override
    public void onJustDoIt(boolean isInit) {
        super.onJustDoIt(isInit);
        //+加载助手列表
        if (isInit) {
            loadHelperList();
        }
    }

    /**
     * Does nothing beyond the superclass, so returning from an opened screen does not reload the
     * list.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 跳转到对应的界面
     * @param p 分类位置
     * @param c 分类中子项的位置
     */
    private void openEntryActivity(int p, int c) {
        // Each branch re-reads the entry key and compares it through the literal's equals, so a
        // null key or an unrecognised key matches no branch and the tap does nothing. Both indices
        // must be valid positions in resultValues and its inner list, otherwise get throws.
        if ("HasBulletin".equals(resultValues.get(p).getValue().get(c).getKey())) {//++++++++++HasBulletin消息通告
            Intent intent = new Intent();
            intent.setClass(getActivity(), NoticeMessageActivity.class);
            startActivity(intent);
        } else if ("HasKnowledge".equals(resultValues.get(p).getValue().get(c).getKey())) {//++++++++++HasKnowledge知识分享
            startActivity(new Intent(getActivity(), KnowledgeChooseCategoryActivity.class));
        } else if ("HasStatemented".equals(resultValues.get(p).getValue().get(c).getKey())) {//++++++++++HasStatemented我的结算
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyIncomeActivity.class);
            startActivity(intent);
        } else if ("HasAccessory".equals(resultValues.get(p).getValue().get(c).getKey())) {//++++++++++HasAccessory我的配件
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyAccessoryActivity.class);
            startActivity(intent);
        } else if ("HasEvaluate".equals(resultValues.get(p).getValue().get(c).getKey())) {//++++++++++HasEvaluate我的评价
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyEvalutionActivity.class);
            startActivity(intent);
        } else if ("HasCustomer".equals(resultValues.get(p).getValue().get(c).getKey())) {//++++++++++HasCustomer客户档案
            Intent intent = new Intent();
            intent.setClass(getActivity(), CustomerFileActivity.class);
            startActivity(intent);
        } else if ("HasProduct".equals(resultValues.get(p).getValue().get(c).getKey())) {//商品档案
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProductFileActivity.class);
            startActivity(intent);
        } else if ("HasApproval".equals(resultValues.get(p).getValue().get(c).getKey())) {//我的审核
            Intent intent = new Intent();
            intent.setClass(getActivity(), ApprovalActivity.class);
            startActivity(intent);
        } else if ("HasStaffLocation".equals(resultValues.get(p).getValue().get(c).getKey())) {//实时位置
            // Fine-location access goes through the RxPermissions instance created in initView.
            // StaffPositionActivity starts only on the Consumer's true branch; the other branch
            // shows a short toast with the no_location_permission text.
            permissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(final Permission permission) {
                            if (permission.granted) {
                                startActivity(new Intent(getActivity(), StaffPositionActivity.class));
                            } else {
                                Toast.makeText(getContext(), getString(R.string.no_location_permission), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }else if ("HasStaffTrack".equals(resultValues.get(p).getValue().get(c).getKey())) {//员工轨迹
            startActivity(new Intent(getActivity(), StaffTrackActivity.class));
        } else if ("NetworkAllocation".equals(resultValues.get(p).getValue().get(c).getKey())) {//不做处理
        } else if ("HasAccessoryStock".equals(resultValues.get(p).getValue().get(c).getKey())) {//服务商公司配件库存
            startActivity(new Intent(getActivity(), InventoryOrgActivity.class));
        } else if ("HasStaffStock".equals(resultValues.get(p).getValue().get(c).getKey())) {//员工配件库存
            startActivity(new Intent(getActivity(), InventoryStaffActivity.class));
        } else if ("HasNetWorkStock".equals(resultValues.get(p).getValue().get(c).getKey())) {//网点配件库存
            startActivity(new Intent(getActivity(), InventoryNetActivity.class));
        } else if ("HasCustomerProject".equals(resultValues.get(p).getValue().get(c).getKey())) {//项目
            startActivity(new Intent(getActivity(), AppCustomerProjectActivity.class));
        } else if ("HasCustomerContract".equals(resultValues.get(p).getValue().get(c).getKey())) {//合同
            startActivity(new Intent(getActivity(), CustomerContractActivity.class));
        } else if ("HasCustomerReceivablesPlan".equals(resultValues.get(p).getValue().get(c).getKey())) {//回款计划
            startActivity(new Intent(getActivity(), ReturnManagerActivity.class));
        } else if ("HasCustomerServicePlan".equals(resultValues.get(p).getValue().get(c).getKey())) {//定期服务计划
            startActivity(new Intent(getActivity(), ServicePlanActivity.class));
        } else if ("HasCustomerServiceReminder".equals(resultValues.get(p).getValue().get(c).getKey())) {//产品周期提醒
            startActivity(new Intent(getActivity(), ServiceRemindActivity.class));
        } else if ("HasCustomerContact".equals(resultValues.get(p).getValue().get(c).getKey())) {//客户联系
            startActivity(new Intent(getActivity(), CustomerContactActivity.class));
        } else if ("HasStaffUseSummary".equals(resultValues.get(p).getValue().get(c).getKey())) {//员工配件领用汇总
            startActivity(new Intent(getActivity(), StaffCollectionSummaryActivity.class));
        } else if ("HasEnterStock".equals(resultValues.get(p).getValue().get(c).getKey())) {//配件入库
            startActivity(new Intent(getActivity(), AccessoryInStorageActivity.class));
        } else if ("HasExportStock".equals(resultValues.get(p).getValue().get(c).getKey())) {//配件出库
            startActivity(new Intent(getActivity(), AccessoryOutStorageActivity.class));
        } else if ("HasAllocateStockOrder".equals(resultValues.get(p).getValue().get(c).getKey())) {//库存调拨
            startActivity(new Intent(getActivity(), InventoryAllocationActivity.class));
        } else if ("HasAuditStockOrder".equals(resultValues.get(p).getValue().get(c).getKey())) {//出库入库审核
            startActivity(new Intent(getActivity(), InAndOutReviewActivity.class));
        } else if ("HasNetworkAllocation".equals(resultValues.get(p).getValue().get(c).getKey())) {//网点配件调拨
            startActivity(new Intent(getActivity(), AllocationListActivity.class));
        } else if ("HasStatementCharge".equals(resultValues.get(p).getValue().get(c).getKey())) {//客户结算
            startActivity(new Intent(getActivity(), CustomerSettlementActivity.class));
        } else if ("HasStatementChargeOrder".equals(resultValues.get(p).getValue().get(c).getKey())) {//客户结算列表
            startActivity(new Intent(getActivity(), CustomerSettlementFormActivity.class));
        } else if ("HasStatementNetwork".equals(resultValues.get(p).getValue().get(c).getKey())) {//网点结算
            startActivity(new Intent(getActivity(), NetSettlementActivity.class));
        } else if ("HasStatementNetworkOrder".equals(resultValues.get(p).getValue().get(c).getKey())) {//网点结算列表
            startActivity(new Intent(getActivity(), NetSettlementFormActivity.class));
        } else if ("HasStatementStaff".equals(resultValues.get(p).getValue().get(c).getKey())) {//员工结算
            startActivity(new Intent(getActivity(), StaffSettlementActivity.class));
        } else if ("HasStatementStaffOrder".equals(resultValues.get(p).getValue().get(c).getKey())) {//员工结算列表
            startActivity(new Intent(getActivity(), StaffSettlementFormActivity.class));
        } else if ("HasWorkOrderStatistic".equals(resultValues.get(p).getValue().get(c).getKey())) {//服务工单统计报表
            startActivity(new Intent(getActivity(), DataReportWorkOrderActivity.class));
        } else if ("HasPerformanceStatistic".equals(resultValues.get(p).getValue().get(c).getKey())) {//员工业绩统计报表
            startActivity(new Intent(getActivity(), DataReportPerformanceActivity.class));
        } else if ("HasAccessoryStatistic".equals(resultValues.get(p).getValue().get(c).getKey())) {//配件统计报表
            startActivity(new Intent(getActivity(), DataReportAccessoryActivity.class));
        } else if ("HasStatementStatistic".equals(resultValues.get(p).getValue().get(c).getKey())) {//费用结算报表
            startActivity(new Intent(getActivity(), DataReportSettlementActivity.class));
        } else if ("HasCustomerStatistic".equals(resultValues.get(p).getValue().get(c).getKey())) {//客户统计报表
            startActivity(new Intent(getActivity(), DataReportCustomerActivity.class));
        } else if ("HasProductStatistic".equals(resultValues.get(p).getValue().get(c).getKey())) {//商品统计报表
            startActivity(new Intent(getActivity(), DataReportProductActivity.class));
        } else if ("HasStaffStatistic".equals(resultValues.get(p).getValue().get(c).getKey())) {//员工统计报表
            startActivity(new Intent(getActivity(), DataReportStaffActivity.class));
        } else if ("HasNetWorkStatistic".equals(resultValues.get(p).getValue().get(c).getKey())) {//网点统计报表
            startActivity(new Intent(getActivity(), DataReportNetActivity.class));
        } else if ("HasServiceSpace".equals(resultValues.get(p).getValue().get(c).getKey())) {//服务空间
            startActivity(new Intent(getActivity(), OrganizationServiceSpaceActivity.class));
        } else if ("HasServiceNetwork".equals(resultValues.get(p).getValue().get(c).getKey())) {//服务网点
            startActivity(new Intent(getActivity(), ServiceNetListActivity.class));
        } else if ("HasPersonManage".equals(resultValues.get(p).getValue().get(c).getKey())) {//人员管理
            startActivity(new Intent(getActivity(), OrganizationPersonHomeActivity.class));
        } else if ("HasRoleManage".equals(resultValues.get(p).getValue().get(c).getKey())) {//角色管理
            startActivity(new Intent(getActivity(), OrganizationRoleHomeActivity.class));
        } else if ("HasNetworkAddress".equals(resultValues.get(p).getValue().get(c).getKey())) {//网点物流地址
            startActivity(new Intent(getActivity(), OrganizationLogisticsHomeActivity.class));
        } else if ("HasCustomerSubscribe".equals(resultValues.get(p).getValue().get(c).getKey())) {//服务预约
            startActivity(new Intent(getActivity(), CallCenterCustomerBookingActivity.class));
        } else if ("HasCustomerMail".equals(resultValues.get(p).getValue().get(c).getKey())) {//客户邮件
            startActivity(new Intent(getActivity(), CallCenterEmailHomeActivity.class));
        } else if ("HasCustomerOrder".equals(resultValues.get(p).getValue().get(c).getKey())) {//商城订单
            startActivity(new Intent(getActivity(), CallCenterOrderHomeActivity.class));
        } else if ("HasFeedback".equals(resultValues.get(p).getValue().get(c).getKey())) {//客户投诉建议
            startActivity(new Intent(getActivity(), CallCenterAdviceHomeActivity.class));
        } else if ("HasSaledOrder".equals(resultValues.get(p).getValue().get(c).getKey())) {//销售退换货订单
            startActivity(new Intent(getActivity(), CallCenterShopReturnExchangeActivity.class));
        } else if ("HasOrderDist".equals(resultValues.get(p).getValue().get(c).getKey())) {//销售订单
            startActivity(new Intent(getActivity(), AccessorySellActivity.class));
        } else if ("HasSaledDist".equals(resultValues.get(p).getValue().get(c).getKey())) {//销售退换货
            startActivity(new Intent(getActivity(), SaledExchangeActivity.class));
        } else if ("HasCustomerFeeItem".equals(resultValues.get(p).getValue().get(c).getKey())) {//客户权益
            startActivity(new Intent(getActivity(), CustomerEquityActivity.class));
        } else if ("9999".equals(resultValues.get(p).getValue().get(c).getKey())) {//个人助手设置
            startActivity(new Intent(getActivity(), FragmentHelperEditActivity.class));
        }
    }

    //加载助手列表
    private void loadHelperList() {
        // The service space id is appended straight after HELPER_LIST_URL with no separator, then
        // type=1 and the user id as query parameters; neither value is URL-encoded.
        String url = ConstantValue.getApplicationView + getPreferences().getServiceSpaceId()+"&type=1&userId="+ getPreferences().getUserId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (ll != null) {
                    ll.setVisibility(View.GONE);
                }
                showEmptyView();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();//隐藏动画
                rightAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                    try {
                        JSONObject source = new JSONObject(result);//++++++返回来的实例
                        if (source.getInt("ResultCode") == 0) {
                            resultValues.clear();
                            // op ends as the index of the last checked menu item, or 0 when
                            // nothing was checked or the list was empty, so the category the user
                            // was viewing survives a reload.
                            int op = 0;
                            if (!menuItems.isEmpty()) {//+如果menuItems不为空:选中第几个子项
                                for (int i = 0; i < menuItems.size(); i++) {
                                    if (menuItems.get(i).isChecked())
                                        op = i;
                                }
                            }
                            // Cleared only after op has been read, because op comes from the old
                            // flags.
                            menuItems.clear();
                            list_view_right.setVisibility(View.VISIBLE);
                            list_view_left.setVisibility(View.VISIBLE);
                            // The same body is parsed twice: JSONObject only to read ResultCode,
                            // and Gson for the typed category list.
                            HelperItemNewBean data = new Gson().fromJson(result, HelperItemNewBean.class);//++++++返回来的实例
                            List<HelperItemNewBean.ResultValueBean> sourceValues = data.getResultValue();
                            resultValues.addAll(sourceValues);
                            // Clamps op to the new last index: with op 4 and 3 categories, 4 >= 2
                            // gives op 2; with op 1 it stays 1. With no categories op becomes -1,
                            // so the loop below checks no menu item.
                            op=(op >= sourceValues.size() - 1 ? sourceValues.size() - 1 : op);
                            for (int i = 0; i < sourceValues.size(); i++) {
                                CeShiBean bean = new CeShiBean();
                                // The left pane shows each category's key as its name.
                                bean.setName(sourceValues.get(i).getKey());//++++资源类的key（Category的key）
                                if (i == op) {
                                    bean.setChecked(true);
                                } else {
                                    bean.setChecked(false);
                                }
                                menuItems.add(bean);//++++++++menuItems
                            }
                            ll.setVisibility(View.VISIBLE);

                            hideEmptyView();

                        } else {
                            // A non-zero ResultCode leaves resultValues and menuItems as they were
                            // and only hides ll behind the empty view.
                            ll.setVisibility(View.GONE);
                            showEmptyView();
                        }

                    } catch (JSONException e) {
                        // JSONException can only come from building the JSONObject or reading
                        // ResultCode, both before the lists are cleared, so the old contents are
                        // still intact here.
                        e.printStackTrace();
                        ll.setVisibility(View.GONE);
                        showEmptyView();
                    }


            }
        });
    }
    /**
     * 设置轨迹自定义属性
     */
    private void setupTrackAttributes() {

        // The listener reads preferences on every callback, so the attributes follow the current
        // stored user rather than the values present when it was registered.
        mainApplication.mClient.setOnCustomAttributeListener(new OnCustomAttributeListener() {

            @Override
            public Map<String, String> onTrackAttributeCallback() {
                Map<String, String> map = new HashMap<>();
                //+用户名
                map.put("userName", getPreferences().getUserName());
                //手机号
                map.put("phoneNum", getPreferences().getUserPhoneNumber());
                //头像
                map.put("headImg", getPreferences().getStringByKey("userImage"));
                //服务空间id
                map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
                return map;
            }

            @Override
            public Map<String, String> onTrackAttributeCallback(long loctionTime) {
                Map<String, String> map = new HashMap<String, String>();
                //+用户名
                map.put("userName", getPreferences().getUserName());
                //手机号
                map.put("phoneNum", getPreferences().getUserPhoneNumber());
                //头像
                map.put("headImg", getPreferences().getStringByKey("userImage"));
                //服务空间id
                map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
                return map;
            }

        });
    }
}
