/*
 * One network allocation: its number, state, type, the requesting and supplying networks, the
 * warehouse, the accessories with counts and prices, and the remark. The more menu offers what the
 * state allows: audit (pass / reject), edit or cancel while it waits for audit (1), the price
 * confirmation (2), putting it out of storage (3), shipping it (4), receiving it (5), confirming it
 * done (6), and at any time the progress and, once shipped, the logistics; the out-storage, receipt
 * and stock-in records once they exist. Every action screen
 * returns here, and onResume reloads the allocation.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.settlement.customersettlementform.CustomerSettlementFormDetailProgressActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryOperationAdapter;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.netallocation.AllocationBean;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each onResume fetches the allocation and binds it. bind fills the fields, the accessory list and
 * menuItems, and a menu tap sends the item's label to onMenuItemClick. From there it either posts
 * an action through post, which reloads the detail, or opens a screen.
 */
public class AllocationDetailActivity extends BaseAnnotationActivity {

    /**
     * The three constants are the same key, so a caller may use any of them.
     */
    public static final String EXTRA_ID = "ALLOCATION_ID";
    public static final String EXTRA_ALLOCATION_ID = EXTRA_ID;
    public static final String ALLOCATION_ID = EXTRA_ID;

    private TitleLayout tl;
    private String allocationId;
    /**
     * Null until the first reply binds. The more icon stays hidden until then, so the menu actions
     * that read it cannot run before that.
     */
    private AllocationBean allocation;
    private final ArrayList<AccessoryItemDetail> accessories = new ArrayList<>();
    private AccessoryOperationAdapter accessoryAdapter;
    /**
     * Rebuilt by each bind. The labels are also the keys onMenuItemClick switches on, so renaming
     * one means changing both places.
     */
    private final List<String> menuItems = new ArrayList<>();
    private ListPopupWindow menu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_detail;
    }

    @Override
    public void initView() {
        tl = (TitleLayout) findViewById(R.id.tl);
        // Hidden until bind has built the menu for the allocation's state.
        tl.setTitle("调拨详情").setRight3Icon(R.mipmap.more_clicked).setRight3Visible(false).setOnRight3Listener(() -> {
            // A new adapter is made on each opening, so the menu lists menuItems as the last bind
            // left them.
            if (!menu.isShowing()) {
                menu.setAdapter(new MoreOperationAdapter(mContext, menuItems));
                menu.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10));
            }
        });
        accessoryAdapter = new AccessoryOperationAdapter(mContext, accessories);
        // The accessories are read-only here: counts cannot be edited and prices are shown.
        accessoryAdapter.setCountEditable(false);
        accessoryAdapter.setShowPrice(true);
        ((ExpendListView) findViewById(R.id.list_accessory)).setAdapter(accessoryAdapter);
        menu = new ListPopupWindow(this);
        // The clicked position is turned into its label, and the label decides the action.
        menu.setOnItemClickListener(position -> onMenuItemClick(menuItems.get(position)));
    }

    @Override
    public void initData() {
        // Read once and used for every request and action on this screen.
        allocationId = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each showing, including the return from any action screen, so the state and
        // menu follow changes made there.
        loadDetail();
    }

    private void loadDetail() {
        String url = ConstantValue.getAllocationDetail + "id=" + allocationId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseResponse<AllocationBean> response = new Gson().fromJson(result,
                        new TypeToken<BaseResponse<AllocationBean>>() { }.getType());
                // A non-zero code or an empty value shows ErrorMsg and keeps the previous bind.
                if (response.getResultCode() == 0 && response.getResultValue() != null) {
                    bind(response.getResultValue());
                } else {
                    showToast(response.getErrorMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    private void bind(AllocationBean bean) {
        allocation = bean;
        setText(R.id.tv_number, bean.getNumber());
        setText(R.id.tv_state, bean.getStateName());
        setText(R.id.tv_type, bean.getTypeName());
        setText(R.id.tv_request_network, "申请网点：" + bean.getRequestNetworkName());
        setText(R.id.tv_target_network, "调出网点：" + bean.getTargetNetworkName());
        setText(R.id.tv_warehouse, "仓库：" + bean.getWarehouseName());
        setText(R.id.tv_date, bean.getCreateTime());
        setText(R.id.tv_amount, "合计金额：" + bean.getTotalAmount());
        setText(R.id.tv_remark, bean.getRemark());
        // The list the adapter was given is cleared and refilled in place.
        accessories.clear();
        if (bean.getAccessoryDetails() != null) {
            accessories.addAll(bean.getAccessoryDetails());
        }
        accessoryAdapter.notifyDataSetChanged();

        menuItems.clear();
        // Each state from 1 to 6 adds its own actions; other states add none here.
        switch (bean.getState()) {
            case 1:
                menuItems.add("审核通过");
                menuItems.add("审核不通过");
                menuItems.add("编辑");
                menuItems.add("取消");
                break;
            case 2:
                menuItems.add("价格确认");
                break;
            case 3:
                menuItems.add("出库");
                break;
            case 4:
                menuItems.add("发货");
                break;
            case 5:
                menuItems.add("收货");
                break;
            case 6:
                menuItems.add("确认完成");
                break;
            default:
                break;
        }
        // For example, state 5 gives 收货, 查看物流, 出库记录 and 跟踪进度; state 8 gives 查看物流, 出库记录, 收货记录, 入库记录
        // and 跟踪进度; state 7 gives only 跟踪进度.
        if (bean.getState() >= 5 && bean.getState() != 7) {
            menuItems.add("查看物流");
        }
        if (bean.getState() >= 4 && bean.getState() != 7) {
            menuItems.add("出库记录");
        }
        if (bean.getState() == 6 || bean.getState() == 8) {
            menuItems.add("收货记录");
        }
        if (bean.getState() == 8) {
            menuItems.add("入库记录");
        }
        // Added for every state, always as the last item.
        menuItems.add("跟踪进度");
        tl.setRight3Visible(true);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void onMenuItemClick(String item) {
        Intent intent;
        switch (item) {
            case "审核通过":
                // Passing and rejecting use the same action URL and only the AuditResult differs,
                // 1 or 2.
                post(ConstantValue.auditAllocation, 1, "审核成功");
                break;
            case "审核不通过":
                post(ConstantValue.auditAllocation, 2, "审核成功");
                break;
            case "取消":
                // 0 leaves AuditResult out of the request.
                post(ConstantValue.cancelAllocation, 0, "取消成功");
                break;
            case "确认完成":
                post(ConstantValue.confirmedAllocation, 0, "确认成功");
                break;
            case "编辑":
                intent = new Intent(mContext, AllocationCreateActivity.class);
                intent.putExtra(AllocationCreateActivity.extraIdKey, allocationId);
                startActivity(intent);
                break;
            case "价格确认":
                intent = new Intent(mContext, AllocationPriceComfirmActivity.class);
                intent.putExtra(AllocationPriceComfirmActivity.allocationIdKey, allocationId);
                intent.putExtra(AllocationPriceComfirmActivity.networkNameKey, allocation.getRequestNetworkName());
                intent.putExtra(AllocationPriceComfirmActivity.typeNameKey, allocation.getTypeName());
                // Only the first accessory's name is sent, or an empty string if there are none.
                intent.putExtra(AllocationPriceComfirmActivity.productNameKey, accessories.isEmpty() ? "" : accessories.get(0).getName());
                intent.putExtra(AllocationPriceComfirmActivity.createTimeKey, allocation.getCreateTime());
                intent.putExtra(AllocationPriceComfirmActivity.allAmountKey, allocation.getTotalAmount());
                intent.putExtra("TITLE_NAME", item);
                startActivity(intent);
                break;
            case "出库":
                intent = new Intent(mContext, AllocationOutStorageActivity.class);
                intent.putExtra("id", allocationId);
                startActivity(intent);
                break;
            case "发货":
                intent = new Intent(mContext, AllocationSendActivity.class);
                intent.putExtra(AllocationSendActivity.allocationIdExtra, allocationId);
                intent.putExtra("TITLE_NAME", item);
                startActivity(intent);
                break;
            case "收货":
                intent = new Intent(mContext, AllocationReceivingGoodsActivity.class);
                intent.putExtra(AllocationReceivingGoodsActivity.allocationIdExtra, allocationId);
                intent.putExtra("TITLE_NAME", item);
                startActivity(intent);
                break;
            case "查看物流":
                intent = new Intent(mContext, AllocationLookLogisticsActivity.class);
                intent.putExtra("allocationId", allocationId);
                intent.putExtra("processId", "");
                startActivity(intent);
                break;
            case "出库记录":
            case "收货记录":
            case "入库记录":
                // The label chooses which record screen opens; the extras are the same for all
                // three.
                intent = new Intent(mContext, "出库记录".equals(item) ? AllocationOutStorageDetailActivity.class
                        : "收货记录".equals(item) ? AllocationLookReceiverGoodsActivity.class : AllocationInStorageDetailActivity.class);
                intent.putExtra("allocationId", allocationId);
                intent.putExtra("processId", "");
                startActivity(intent);
                break;
            case "跟踪进度":
                intent = new Intent(mContext, CustomerSettlementFormDetailProgressActivity.class);
                // The progress screen gets the process list from the last bind.
                intent.putExtra("bean", (Serializable) allocation.getProcesses());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the allocation's ID (and, for an audit, the result) to an action, then reloads.
     */
    private void post(String url, int auditResult, final String success) {
        Map<String, Object> params = new HashMap<>();
        params.put("ID", allocationId);
        params.put("UserID", getPreferences().getUserId());
        // Cancel and confirm pass 0, so only an audit sends AuditResult.
        if (auditResult != 0) {
            params.put("AuditResult", auditResult);
        }
        showLoadingDialog();
        HttpRequestUtils.postJson(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // On success the detail is reloaded, so the menu is rebuilt for the new state.
                    if (object.getInt("ResultCode") == 0) {
                        showToast(success);
                        loadDetail();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }
}
