/*
 * Shows one customer contract as a header of text fields, four tabbed fragments, and a title-bar
 * menu of actions filtered by server permissions and contract status. initView builds the title
 * bar, tab titles, dialogs, popup and indicator; initData reads contractId and adds the fragments;
 * addListneer wires tab clicks, menu clicks and dialog confirmations to the objects initView
 * created, so it has to run after initView. Each onResume clears the menu and calls loadDetail,
 * which fills the header, stores the status and then calls loadPermissions, which rebuilds the
 * menu. Delete and terminate post the loaded detail's ID; terminate then reloads the detail,
 * delete closes the screen.
 */
package com.selnerio.esh.activity.application.customer.contract;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.contract.ContractPermissionsBean;
import com.selnerio.esh.domain.application.customer.contract.CustomerContractDetailBean;
import com.selnerio.esh.fragment.application.customer.contract.ContractDeviceFragment;
import com.selnerio.esh.fragment.application.customer.contract.ContractFileFragment;
import com.selnerio.esh.fragment.application.customer.contract.ContractPlanFragment;
import com.selnerio.esh.fragment.application.customer.contract.CustomerContractDetailFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.IndicatorViewUtil;
import com.selnerio.esh.view.popanddialog.application.customer.contract.ContractStopDialog;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :客户合同详情
 */

public class CustomerContractDetailActivity extends BaseAnnotationActivity {
    /**
     * These view fields are package-private so the view binder in the same package can assign and
     * clear them.
     */
    FixedIndicatorView indicator;
    TextView tv_name_customer;
    TextView tv_name_contract;
    TextView tv_code;
    TextView tv_state;
    TextView tv_type;
    TextView tv_price;
    TitleLayout tl;
    private IndicatorViewUtil indicatorUtil;
    private List<String> tabTitles = new ArrayList<>();
    private CustomerContractDetailFragment detailFragment;
    private ContractDeviceFragment deviceFragment;
    private ContractFileFragment fileFragment;
    private FragmentManager fragmentManager;
    private ContractPlanFragment planFragment;
    private ListPopupWindow morePopup;
    /**
     * Id read from the intent, appended to the detail query and passed to every fragment and to
     * the screens opened from the menu; unlike detailId, it is known before any response.
     */
    private String contractId = "";
    /**
     * Set by each successful loadDetail; buildMenuItems drops actions when it is 5, and also edit
     * and terminate when it is 4.
     */
    private int contractStatus;
    private DeleteDialog deleteDialog;
    private ContractStopDialog stopDialog;
    /**
     * Null until loadPermissions succeeds, and getPermissions returns it as is, null included.
     */
    private ContractPermissionsBean.ResultValueBean permissions;
    /**
     * Labels shown in the popup; onMenuItemClick matches the clicked entry by its text, so labels
     * added here must equal those compared there.
     */
    private List<String> menuItems = new ArrayList<>();
    /**
     * Filled by showDetail from the response; delete and terminate send it, so they rely on a
     * detail having loaded.
     */
    private String detailId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_contract_detail;
    }

    @Override
    public void initView() {
        // Close opens MainActivity with fragment_type 3; the third right button starts hidden and
        // buildMenuItems shows it only when one or more actions are allowed.
        tl.setBackVisible(true)
                .setCloseVisible(true)
                .setTitle(R.string.title_customer_contract_detail)
                .setRight3Visible(false)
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
                        // A new adapter is set on every open so the popup lists the current
                        // menuItems; a click while the popup is already showing does nothing. The
                        // drop-down offset is 10 dp converted to pixels.
                        if (morePopup != null && !morePopup.isShowing()) {
                            MoreOperationAdapter adapter = new MoreOperationAdapter(mContext, menuItems);
                            morePopup.setAdapter(adapter);
                            morePopup.showAsDropDown(tl.getRight3View(), 0, DensityUtil.dip2px(mContext, 10.0F));
                        }
                    }
                });
        // Title order must match the positions in the indicator click switch: 0 details, 1 payment
        // plan, 2 linked devices, 3 attachments.
        tabTitles.add("详细资料");
        tabTitles.add("回款计划");
        tabTitles.add("关联设备");
        tabTitles.add("合同附件");
        deleteDialog = new DeleteDialog(this);
        stopDialog = new ContractStopDialog(this);
        morePopup = new ListPopupWindow(this);
        // Must be set here because initData calls initFragments, which starts a transaction on it.
        fragmentManager = getSupportFragmentManager();
        indicatorUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorUtil.init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The menu is emptied on every return to the screen, so actions are rebuilt for a status
        // that may have changed, for example after editing or renewing.
        menuItems.clear();
        loadDetail();
    }

    @Override
    public void addListneer() {
        indicator.setOnIndicatorItemClickListener(new Indicator.OnIndicatorItemClickListener() {
            @Override
            public boolean onItemClick(View clickItemView, int position) {
                // Positions outside 0 to 3 match no case and leave the current fragment shown.
                switch (position) {
                    case 0:
                        showFragment(detailFragment);
                        break;
                    case 1:
                        showFragment(planFragment);
                        break;
                    case 2:
                        showFragment(deviceFragment);
                        break;
                    case 3:
                        showFragment(fileFragment);
                        break;
                }
                return false;
            }
        });
        morePopup.setOnItemClickListener(new ListPopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes menuItems and is resolved to an action by its label in
                // onMenuItemClick.
                onMenuItemClick(position);
            }
        });
        deleteDialog.setOnConfirmListener(new DeleteDialog.OnConfirmListener() {
            @Override
            public void onDeleteConfirm() {
                deleteContract();
            }
        });
        stopDialog.setListener(new ContractStopDialog.OnStopItemClickListener() {
            @Override
            public void onStopConfirmed(String reason) {
                terminateContract(reason);
            }

        });
    }


    @Override
    public void initData() {
        // Read before initFragments because each fragment is given the id as it is created.
        contractId = getIntent().getStringExtra("contractId");
        initFragments();
    }


    private void deleteContract() {
        String url = ConstantValue.deleteCustomerContract;

        showLoadingDialog();
        final Map<String, String> params = new HashMap<>();
        // Sends detailId from the loaded detail, not contractId from the intent.
        params.put("ContractID", detailId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading dialog this method showed before posting.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int condition = obj.getInt("ResultCode");
                    // ResultCode 0 counts as success and closes the screen; any other code shows a
                    // failure toast, and a body that is not JSON or lacks ResultCode only prints
                    // the stack trace.
                    if (condition == 0) {
                        showToast(R.string.delete_success);
                        finish();
                    } else {
                        showToast(R.string.delete_fail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadDetail() {
        // contractId is concatenated right after the getCustomerContract constant, followed by
        // user, network and network-type parameters; none of the values are URL-encoded here.
        String url = ConstantValue.getCustomerContract + contractId + "&userId=" + getPreferences().getUserId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a request error nothing further is loaded, and the menu stays as onResume
                // left it.
                hideLoadingDialog();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // The body is parsed with Gson without a guard, and the status is read from the
                // same result value that showDetail renders.
                CustomerContractDetailBean bean = new Gson().fromJson(result, CustomerContractDetailBean.class);
                if (bean.getResultCode() == 0) {
                    showDetail(bean.getResultValue());
                    // The status is stored before loadPermissions is called, so buildMenuItems
                    // filters by the value just loaded.
                    contractStatus = bean.getResultValue().getContractStatus();
                    // Permissions are fetched only after a successful detail load, which chains
                    // the two requests in order.
                    loadPermissions();
                } else {
                    showToast(bean.getErrorMsg());
                    hideLoadingDialog();
                }
            }
        });
    }

    private void loadPermissions() {
        // Queries permissions by service space id, user id and service network id, independent of
        // the contract id.
        HttpRequestUtils.get(ConstantValue.getContractPermissions + getPreferences().getServiceSpaceId() + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int condition = obj.getInt("ResultCode");
                    // With a nonzero code, permissions keep their previous value and
                    // buildMenuItems is not called, so the menu stays empty after the clear in
                    // onResume.
                    if (condition == 0) {
                        ContractPermissionsBean bean = new Gson().fromJson(result, ContractPermissionsBean.class);
                        permissions = bean.getResultValue();
                        buildMenuItems();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void buildMenuItems() {
        menuItems.clear();
        // Example: with every permission granted, status 5 yields only the delete item; status 4
        // yields add plan, renew and delete; any other status yields all six labels.
        if (contractStatus != 5) {
            // Adding a payment plan needs both the create and view plan permissions.
            if (permissions.isCanCreateReceivablesPlan() && permissions.isCanViewReceivablesPlan()) {
                menuItems.add("新增回款计划");
            }
        }

        if (contractStatus != 5) {
            if (permissions.isCanCreateContract()) {
                menuItems.add("续签客户合同");
            }
        }
        if (contractStatus != 5 && contractStatus != 4) {
            if (permissions.isCanEditContract()) {
                // Edit and terminate share the edit permission and are added or skipped together.
                menuItems.add("编辑客户合同");
                menuItems.add("终止客户合同");
            }
        }
        if (permissions.isCanDeleteContract())
            menuItems.add("删除客户合同");
        // The button is shown only when one or more items were added.
        if (menuItems.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }

    }

    private void initFragments() {
        detailFragment = new CustomerContractDetailFragment();
        deviceFragment = new ContractDeviceFragment();
        planFragment = new ContractPlanFragment();
        fileFragment = new ContractFileFragment();
        detailFragment.setContractId(contractId);
        deviceFragment.setContractId(contractId);
        planFragment.setContractId(contractId);
        fileFragment.setContractId(contractId);
        // All four fragments are added and hidden in one transaction, then the details tab is
        // shown; later tab switches only hide and show, so the fragments are not recreated.
        fragmentManager.beginTransaction()
                .add(R.id.fragment_container, detailFragment)
                .hide(detailFragment)
                .add(R.id.fragment_container, planFragment)
                .hide(planFragment)
                .add(R.id.fragment_container, deviceFragment)
                .hide(deviceFragment)
                .add(R.id.fragment_container, fileFragment)
                .hide(fileFragment)
                .show(detailFragment)
                .commit();

    }

    /**
     * Returns null until loadPermissions has succeeded.
     */
    public ContractPermissionsBean.ResultValueBean getPermissions() {
        return permissions;
    }

    private void terminateContract(String reason) {
        String url = ConstantValue.terminateCustomerContract;

        showLoadingDialog();
        final Map<String, String> params = new HashMap<>();
        // Terminate sends detailId under the key ID and uses ServiceSpaceID, whereas delete sends
        // ContractID with ServiceNetworkID.
        params.put("ID", detailId);
        params.put("UserID", getPreferences().getUserId());
        params.put("TerminateReason", reason);
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());

        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int condition = obj.getInt("ResultCode");
                    if (condition == 0) {
                        showToast("终止成功");
                        // Reloading refreshes the header and status, and the chained permission
                        // load rebuilds the menu for the new status.
                        loadDetail();
                    } else {
                        showToast("终止失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showDetail(CustomerContractDetailBean.ResultValueBean bean) {
        detailId = bean.getID();
        // tv_name_customer receives the contract name and tv_name_contract the customer name, as
        // the code stands.
        tv_name_customer.setText(bean.getContractName());
        tv_name_contract.setText("所属客户：" + bean.getCustomerName());
        tv_code.setText("合同编号：" + bean.getContractNumber());
        tv_type.setText("合同类型：" + bean.getContractTypeName());
        // The amount passes through CommonUtil.formatFloat and is followed by the currency unit.
        tv_price.setText("合同金额：" + CommonUtil.formatFloat(bean.getContractAmount()) + " 元");
        tv_state.setText(bean.getContractStatusStr());
        // The badge color comes from the status class string via Color.parseColor; if the
        // background is not a GradientDrawable or the string is not a valid color, the exception
        // is swallowed and the badge keeps its previous color.
        try {
            GradientDrawable col = (GradientDrawable) tv_state.getBackground();
            col.setColor(Color.parseColor(bean.getContractStatusClass()));
        } catch (Exception e) {

        }

    }

    private void onMenuItemClick(int position) {
        // Dispatch goes by label text rather than position, because which items exist and their
        // order depend on status and permissions.
        String item = menuItems.get(position);
        if ("编辑客户合同".equals(item)) {
            Intent intent = new Intent(this, CreateCustomerContractActivity.class);
            intent.putExtra("title", "编辑客户合同");
            intent.putExtra("contractId", contractId);
            startActivity(intent);
        } else if ("删除客户合同".equals(item)) {
            // The null and showing checks keep a repeated tap from reopening a dialog that is
            // already up.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                // The message is set after show on every open.
                deleteDialog.setMessage("您确认要删除该客户合同吗？");
            }
        } else if ("新增回款计划".equals(item)) {
            Intent intent = new Intent(this, CreateReturnPlanActivity.class);
            intent.putExtra("contractId", contractId);
            startActivity(intent);
        } else if ("续签客户合同".equals(item)) {
            Intent intent = new Intent(this, CreateCustomerContractActivity.class);
            intent.putExtra("title", "续签客户合同");
            intent.putExtra("contractId", contractId);
            // Renewal reuses the create screen with the renewal flag true; editing passes only the
            // title and contractId.
            intent.putExtra("renewal", true);
            startActivity(intent);
        } else if ("终止客户合同".equals(item)) {
            if (stopDialog != null && !stopDialog.isShowing()) {
                stopDialog.show();
                stopDialog.setTitle("终止客户合同");
            }
        }
    }

    private void showFragment(Fragment fragment) {
        // Hides all four fragments and shows the chosen one in a single transaction, so exactly
        // one tab is visible afterwards, even when the chosen one was already showing.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction
                .hide(detailFragment)
                .hide(deviceFragment)
                .hide(planFragment)
                .hide(fileFragment)
                .show(fragment)
                .commit();
    }

}
