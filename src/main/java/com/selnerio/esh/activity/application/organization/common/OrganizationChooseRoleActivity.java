/*
 * Lets the user pick one service role from a list fetched from the server and hands the choice
 * back to the screen that opened it. initData reads the current role ("fromBean"), the role type
 * and the caller's position from the intent, then starts the one request that fills the list. The
 * response callback appends the roles and pre-checks the one whose ID matches the incoming role.
 * Tapping a row moves the single check mark and replaces selectedBean. The title bar's right-hand
 * action returns selectedBean and the unchanged position with RESULT_OK.
 */
package com.selnerio.esh.activity.application.organization.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.netsettlement.NetSettlementChooseNetAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;
import com.selnerio.esh.view.xlistview.XListView;

import java.util.ArrayList;
import com.selnerio.esh.R;

/**
 *
 * 选择服务角色页面
 */

public class OrganizationChooseRoleActivity extends BaseAnnotationActivity implements XListView.IXListViewListener{


    XListView xlist_view;
    TitleLayout tl;

    private NetSettlementChooseNetAdapter adapter; //服务角色列表
    private ArrayList<NetSettlementChooseNetBean.ResultValueBean> roleList = new ArrayList<>();
    /**
     * Index into roleList of the checked role, -1 until a role is checked by a tap or by the ID
     * match after loading.
     */
    private int checkedIndex = -1;

    private int roleType = 0;//角色类型
    private NetSettlementChooseNetBean.ResultValueBean selectedBean;//选中的角色对象

    private int position;//调用方传入的位置，选择后原样返回

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_choose_role;
    }

    @Override
    public void initData() {
        // In edit mode selectedBean starts as the role passed in, so confirming without a tap
        // returns the existing role; when nothing is passed it stays null and confirming is
        // refused with a toast.
        selectedBean = (NetSettlementChooseNetBean.ResultValueBean) getIntent().getSerializableExtra("fromBean");
        roleType = getIntent().getIntExtra("type",0);
        position = getIntent().getIntExtra("position",0);
        // roleType is read first because requestRoleList puts it in the query string.
        requestRoleList();


    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // The close action only starts MainActivity; it sets no result and does not finish
                // this screen.
                startActivity(new Intent(mContext,MainActivity.class));
            }
        }).setRightTextVisible(true).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // 将结果返回跳转Activity
                if(null == selectedBean)
                {
                    showToast("请选择服务角色");
                    return;
                }
                // The result carries the whole role bean under "data" and echoes the position the
                // caller sent, so the caller can tell which of its entries the role belongs to.
                Intent intent = new Intent();
                intent.putExtra("data", selectedBean);
                intent.putExtra("position",position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        xlist_view.setXListViewListener(this);
        // Pull-to-refresh and load-more are both off, which is why onRefresh and onLoadMore are
        // empty: the list comes from the single request in initData.
        xlist_view.setPullRefreshEnable(false);
        xlist_view.setPullLoadEnable(false);
        adapter = new NetSettlementChooseNetAdapter(mContext);
        xlist_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {

        xlist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions reported by this list are one ahead of roleList indices, so tapping
                // position 1 selects roleList.get(0).
                checkedIndex = position - 1;
                // Every flag is cleared before one is set, so at most one role is ever shown as
                // checked.
                for (int i=0; i< roleList.size(); i++){
                    roleList.get(i).setChecked(false);
                }
                selectedBean = roleList.get(checkedIndex);
                roleList.get(checkedIndex).setChecked(true);
                // The same list is handed back to the adapter so the changed check marks are
                // redrawn.
                adapter.setData(roleList);
            }
        });
    }



    private void requestRoleList() {
        // The query combines three stored preference values with the role type taken from the
        // intent.
        String url = ConstantValue.getRoles + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&roleType=" + roleType;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                xlist_view.stopLoadMore();
                xlist_view.stopRefresh();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                NetSettlementChooseNetBean bean = new Gson().fromJson(result, NetSettlementChooseNetBean.class);
                // A result code of -1 only shows a message; the roles in the response are still
                // added below.
                if (bean.getResultCode() == -1) {
                    showToast(R.string.no_more_data);
                }
                // Roles are appended rather than replacing the list; since the request runs once,
                // the list starts empty.
                if (bean.getResultValue() != null) {
                    roleList.addAll(bean.getResultValue());
                }
                if (roleList == null || roleList.size() == 0) {
                    showEmptyView();
                    xlist_view.setPullLoadEnable(false);
                } else {
                    hideEmptyView();
                    xlist_view.setPullLoadEnable(false);
                }
                //编辑状态默认选中当前角色
                if(null != selectedBean)
                {
                    // Matching is by ID, so the server's copy of the current role is the one
                    // checked, while selectedBean still holds the bean from the intent until the
                    // user taps a row.
                    for (int i=0; i < roleList.size(); i++){
                        if(selectedBean.getID().equals(roleList.get(i).getID()))
                        {
                            roleList.get(i).setChecked(true);
                            checkedIndex = i;
                            break;
                        }
                    }
                }
                adapter.setData(roleList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a failed request the empty view is shown and whatever is already in the list
                // is left untouched.
                showEmptyView();
                xlist_view.setPullLoadEnable(false);
            }
        });
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
