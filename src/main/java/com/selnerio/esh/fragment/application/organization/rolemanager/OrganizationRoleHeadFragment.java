/*
 * Lists one type of organization role and opens a role's detail page on tap. initData builds the
 * adapter and click handler. loadRoles fetches the roles for the user's service space and network
 * plus getRoleType, then refills the adapter. Requests go out on resume and whenever the page is
 * shown again, but only after initData has run and while the page is visible, so subclasses change
 * the listed type by overriding getRoleType alone.
 */
package com.selnerio.esh.fragment.application.organization.rolemanager;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.organization.rolemanager.OrganizationRoleDetailActivity;
import com.selnerio.esh.adapter.common.ViewHolder;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.base.BaseCommonAdapter;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.rolemanager.OrganizationRoleListBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;

/**
 * 角色管理 · 总部角色：列出类型 1 的角色，点一行打开角色详情。每次回到可见时重新取，新建、编辑、删除后即可看到。
 * 网点角色页继承它，只换角色类型。
 */
public class OrganizationRoleHeadFragment extends BaseAnnotationFragment {

    /**
     * Created in initData; loadRoles treats null as "view not built yet".
     */
    private BaseCommonAdapter<OrganizationRoleListBean.ResultValueBean> adapter;

    /** 角色类型：1 总部，2 网点 */
    protected int getRoleType() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_organization_role;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The base class calls initView before the view is returned, so the list is looked up here.
        ListView lv_role = (ListView) getView().findViewById(R.id.lv_role);
        adapter = new BaseCommonAdapter<OrganizationRoleListBean.ResultValueBean>(mContext) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = ViewHolder.get(convertView, parent, R.layout.item_organization_list, position);
                OrganizationRoleListBean.ResultValueBean role = getItem(position);
                ((TextView) holder.getView(R.id.tv_name)).setText(role.getName());
                ((TextView) holder.getView(R.id.tv_info)).setText(role.getDescription());
                return holder.getConvertView();
            }
        };
        lv_role.setAdapter(adapter);
        lv_role.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail page gets the tapped role's ID as roleId and its name as roleName,
                // both read from the adapter at the tapped position.
                Intent intent = new Intent(mContext, OrganizationRoleDetailActivity.class);
                intent.putExtra("roleId", adapter.getItem(position).getID());
                intent.putExtra("roleName", adapter.getItem(position).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void addListneer() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made on the detail page once it returns.
        loadRoles();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadRoles();
        }
    }

    private void loadRoles() {
        // Before initData there is no adapter to fill, and a hidden page would fetch rows no one
        // sees. onHiddenChanged loads the roles once the page is shown.
        if (adapter == null || isHidden()) {
            return;
        }
        // The service space ID is appended straight onto ConstantValue.getRoleList, so that
        // constant has to end where the ID's value begins. roleType comes from getRoleType.
        HttpRequestUtils.get(ConstantValue.getRoleList + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&roleType=" + getRoleType(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                OrganizationRoleListBean bean = new Gson().fromJson(result, OrganizationRoleListBean.class);
                // A null role list counts as a server error: the server's message is toasted and
                // the rows already shown stay as they were.
                if (bean.getResultValue() == null) {
                    showToast(bean.getErrorMsg());
                    return;
                }
                adapter.setData(bean.getResultValue());
                // An empty list still replaces the old rows before the empty view appears.
                if (bean.getResultValue().isEmpty()) {
                    showEmptyView();
                } else {
                    hideEmptyView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A network failure keeps the current rows and shows only the generic error toast.
                showErrToast();
            }
        });
    }
}
