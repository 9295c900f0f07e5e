/*
 * Shows one service network point, identified by the networkId intent extra, with two tabs and a
 * menu of extra actions chosen by the server. initData creates two fragments for the same network.
 * initView builds the title bar, tabs, dialogs and popup, and addListneer connects tab clicks,
 * menu picks and dialog confirms. Each onResume fetches the detail again, fills the header and
 * rebuilds the action list from the record's OtherAction names. A menu pick is matched by its
 * display name and either starts another screen or opens a confirm dialog. Confirming posts a
 * delete or remove request and closes this screen on success.
 */
package com.selnerio.esh.activity.application.organization.servicenet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.organization.personmanager.OrganizationImportSureActivity;
import com.selnerio.esh.activity.application.organization.personmanager.OrganizationPersonCreateActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.MoreOperationAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.servicenet.OrganizationNetDetailBean;
import com.selnerio.esh.domain.common.CeShiBean;
import com.selnerio.esh.fragment.application.organization.servicenet.ServiceNetDetailFragment;
import com.selnerio.esh.fragment.application.organization.servicenet.ServiceNetDetailListFragment;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.DensityUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.IndicatorViewUtil;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.popanddialog.common.ListPopupWindow;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceNetDetailActivity extends BaseAnnotationActivity {


    FixedIndicatorView indicator;
    TextView tv_name;
    TextView tv_address;
    TextView tv_state;
    TextView tv_num;

    TitleLayout tl;
    //tab标题
    private List<String> tabTitles = new ArrayList<>();
    private IndicatorViewUtil indicatorViewUtil;
    //tab对应的fragment
    private ServiceNetDetailFragment detailFragment;
    private ServiceNetDetailListFragment detailListFragment;
    private FragmentManager fragmentManager;

    //查询网点详情
    private OrganizationNetDetailBean.ResultValueBean resultBean;
    //删除和移除服务网点
    private DeleteDialog deleteDialog;
    /**
     * Delete and remove use separate dialog instances, so each carries its own confirm listener
     * and message.
     */
    private DeleteDialog removeDialog;
    //title more 操作
    private ListPopupWindow moreWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_net_detail;
    }

    /**
     * Id of the network shown; it is sent with every request and handed to both fragments.
     */
    private String networkId = "";//网点id

    @Override
    public void initData() {
        networkId = getIntent().getStringExtra("networkId");
        // The fragments receive networkId here, so it has to be read from the intent first.
        initFragments();
    }

    @Override
    public void initView() {

        // The more icon starts hidden; updateMoreActions shows it only once a loaded record offers
        // at least one action.
        tl.setCloseVisible(true)
                .hideLeft()
                .setRight3Icon(R.mipmap.btn_add_white_more)
                .setRight3Visible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .setOnRight3Listener(new TitleLayout.OnRight3Listener() {
                    @Override
                    public void onRight3Click() {
                        // A tap while the popup is already open does nothing; otherwise the
                        // adapter is rebuilt from the current otherActions, so the menu reflects
                        // the latest load.
                        if (moreWindow != null) {
                            if (moreWindow.isShowing()) {
                                return;
                            }
                            MoreOperationAdapter moreOperationAdapter = new MoreOperationAdapter(mContext, otherActions);
                            moreWindow.setAdapter(moreOperationAdapter);
                            // Drops the popup below the more icon, offset by 10 dp converted to
                            // pixels.
                            moreWindow.showAsDropDown(tl.getRight3View(), 0,
                                    DensityUtil.dip2px(mContext, 10));
                        }
                    }
                });
        // Tab order matters: position 0 is the detail tab and position 1 the person list, matching
        // the switch in addListneer.
        tabTitles.add("详细资料");
        tabTitles.add("人员列表");
        deleteDialog = new DeleteDialog(this);
        removeDialog = new DeleteDialog(this);
        //获得fragmentmanager
        fragmentManager = getSupportFragmentManager();
        indicatorViewUtil = new IndicatorViewUtil(mContext, indicator, tabTitles);
        indicatorViewUtil.init();
        moreWindow = new ListPopupWindow(this);


    }

    @Override
    public void addListneer() {
        // Positions other than 0 and 1 change nothing.
        indicator.setOnIndicatorItemClickListener((clickItemView, position) -> {
            switch (position) {
                case 0:
                    showFragment(detailFragment);
                    break;
                case 1:
                    showFragment(detailListFragment);
                    break;
            }
            return false;
        });

        // The popup position indexes otherActions, the same list its adapter was built from.
        moreWindow.setOnItemClickListener(position -> {
            handleMoreAction(position);
        });

        deleteDialog.setOnConfirmListener(() -> {
            deleteNetwork();
        });

        removeDialog.setOnConfirmListener(() -> {
            removeNetwork();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the header and action list after returning from the
        // edit or person screens.
        loadDetail();
    }

    //删除服务网点

    private void deleteNetwork() {
        // Posts a delete for networkId along with the user, service network and service space ids
        // from preferences. On ResultCode 0 a toast shows and the screen finishes; otherwise an
        // error toast shows and the screen stays.
        String url = ConstantValue.deleteServiceNetwork;
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();
        params.put("ID", networkId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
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
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.ok_delete);
                        finish();
                    } else {
                        showToast(R.string.err_delete);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //移除服务网点
    private void removeNetwork() {
        // Same parameters and result handling as deleteNetwork, sent to the remove URL instead.
        String url = ConstantValue.removeServiceNetwork;
        showLoadingDialog();

        Map<String, String> params = new HashMap<>();
        params.put("ID", networkId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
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
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("ResultCode");
                    if (resultCode == 0) {
                        showToast(R.string.ok_delete);
                        finish();
                    } else {
                        showToast(R.string.err_delete);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Names of the actions the loaded record allows, in server order; both the popup adapter and
     * handleMoreAction read it by position.
     */
    private List<String> otherActions = new ArrayList<>();

    /**
     * 显示more的按钮操作，没有操作时不显示more图标
     */
    private void updateMoreActions() {
        // Cleared first so that a reload replaces the list rather than adding to it; for example,
        // three actions loaded twice still give three entries.
        otherActions.clear();
        for (int i = 0; i < resultBean.getOtherAction().size(); i++) {
            otherActions.add(resultBean.getOtherAction().get(i).getName());
        }

        if (otherActions.size() != 0) {
            tl.setRight3Visible(true);
        } else {
            tl.setRight3Visible(false);
        }
    }

    private void loadDetail() {
        // The service space id is appended directly after the getServiceNetwork constant, and the
        // other values follow as named query parameters.
        String url = ConstantValue.getServiceNetwork
                + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId()
                + "&networkId=" + networkId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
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
                OrganizationNetDetailBean netDetailBean = new Gson().fromJson(result, OrganizationNetDetailBean.class);
                // resultBean takes the response's value before ResultCode is checked, so it holds
                // the latest response even when the load reports an error.
                resultBean = netDetailBean.getResultValue();

                if (netDetailBean.getResultCode() == 0) {
                    showDetail();
                    //更新Title的更多操作
                    updateMoreActions();
                } else {
                    showToast(netDetailBean.getErrorMsg());
                }
            }
        });
    }

    private void showDetail() {
        // The number and contact number are shown with fixed label prefixes; tv_address receives
        // the contact number, not the address.
        tv_num.setText("编号：" + resultBean.getNumber());
        tv_state.setText(resultBean.getTypeName());
        ((GradientDrawable) tv_state.getBackground()).setStroke(2, Color.parseColor("#086DF3"));
        // The cast above needs the state label's background to be a GradientDrawable; its border
        // is set 2 pixels wide in the same blue as the text.
        tv_state.setTextColor(Color.parseColor("#086DF3"));
        tv_name.setText(resultBean.getName());
        tv_address.setText("联系电话：" + resultBean.getContactNumber());
    }

    /**
     * Both fragments go into the same container and are hidden, then the detail one is shown, so
     * tab switches only toggle visibility and neither fragment is recreated.
     */
    private void initFragments() {
        detailFragment = new ServiceNetDetailFragment();
        detailListFragment = new ServiceNetDetailListFragment();

        detailFragment.setNetworkId(networkId);
        detailListFragment.setNetworkId(networkId);

        //添加两个fragment，默认显示详细资料
        fragmentManager.beginTransaction()
                .add(R.id.fragment_features, detailFragment).hide(detailFragment)
                .add(R.id.fragment_features, detailListFragment).hide(detailListFragment)
                .show(detailFragment).commit();
    }

    //更多操作的点击事件
    private void handleMoreAction(int currentPos) {
        // Actions are matched by display name, so a name that matches no branch does nothing.
        String currentAction = otherActions.get(currentPos);
        // The new-person and import actions both pass the network's name, ID and type in a
        // CeShiBean under fromBean.
        if ("新建服务人员".equals(currentAction)) {
            Intent intent = new Intent(this, OrganizationPersonCreateActivity.class);
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName(resultBean.getName());
            ceShiBean.setID(resultBean.getID());
            ceShiBean.setType(resultBean.getType());
            intent.putExtra("fromBean", ceShiBean);
            intent.putExtra("title", "新建服务人员");
            startActivity(intent);
        } else if ("导入服务人员".equals(currentAction)) {
            Intent intent = new Intent(mContext, OrganizationImportSureActivity.class);
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setName(resultBean.getName());
            ceShiBean.setID(resultBean.getID());
            ceShiBean.setType(resultBean.getType());
            intent.putExtra("fromBean", ceShiBean);
            startActivity(intent);
        } else if (currentAction.contains("编辑")) {
            Intent intent = new Intent(mContext, ServiceNetCreateActivity.class);
            intent.putExtra("fromBean", resultBean);
            String title = "编辑" + (resultBean.getType() == 1 ? "网点" : resultBean.getType() == 2 ? "自建网点" : "第三方服务商");
            intent.putExtra("title", title);
            startActivity(intent);
        } else if ("删除服务网点".equals(currentAction)) {
            // The dialog is shown before its message is set, and a tap while it is already open is
            // ignored.
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setTipContent("确定删除后，该服务网点不能接收工单，您确认要删除吗?");
            }
        } else if ("移除服务网点".equals(currentAction)) {
            if (removeDialog != null && !removeDialog.isShowing()) {
                removeDialog.show();
                removeDialog.setTipContent("确定移除后，该服务网点不能接收工单，您确认要移除吗?");
            }
        }
    }

    /**
     * Hides both fragments and shows the chosen one in a single transaction.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(detailFragment).hide(detailListFragment)
                .show(fragment).commit();
    }



}
