/*
 * Shows a screen for creating or editing an organization role, and the title passed in the
 * launching intent decides which mode it is in. In create mode it loads a blank permission tree;
 * otherwise it loads an existing role's name, description and permissions. Both loads store the
 * server's permission groups in one shared list, work out the parent check states from the bottom
 * up, and hand the list to the level-1 adapter. The save button checks the name and description,
 * then posts that same list, with type and identity fields, to the add or edit endpoint. A zero
 * result code closes the screen.
 */
package com.selnerio.esh.activity.application.organization.rolemanager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.organization.rolemanager.OrganizationRoleCreateListLevel1Adapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.rolemanager.OrganizationRoleCreateBean;
import com.selnerio.esh.domain.application.organization.rolemanager.OrganizationRoleDetailBean;
import com.selnerio.esh.domain.application.organization.rolemanager.OrganizationRoleGroupBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationRoleCreateActivity extends BaseAnnotationActivity {
    /**
     * 整个布局：标题栏、角色一些信息、listview、底下的按钮
     * 布局文件：
     * activity_organization_role_create
     */
    @BindView(R.id.et_des)
    EditText et_des;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.list_view)
    ExpendListView list_view;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Holds the intent title. Substring checks for 创建 and 总部 in it choose the load endpoint, the
     * save endpoint, the role Type and the ID sent, so different title wording from the caller
     * changes behaviour.
     */
    private String title;
    private OrganizationRoleCreateListLevel1Adapter adapter;
    /**
     * Overwritten in initData by the intent extra. In create mode it is never read, because the
     * save request sends an empty ID instead.
     */
    private String roleId = "";
    /**
     * Three-level tree of group, permission info and permission. It is set only when a load
     * succeeds, passed to the adapter through setData and posted as is when saving.
     */
    private List<OrganizationRoleGroupBean> permissionGroups;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_role_create;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        roleId = getIntent().getStringExtra("roleId");
        tl.setTitle(title);
        // The mode depends only on whether the title contains 创建; any other title loads the
        // existing role identified by roleId.
        if (title.contains("创建")) {
            loadCreateData();
        } else {
            loadDetailData();
        }
    }

    private void loadCreateData() {
        // The service space ID follows the base constant directly, so the constant is expected to
        // end with that parameter's name; the other identity values are appended as named query
        // parameters.
        HttpRequestUtils.get(ConstantValue.getPermissionGroup + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType="
                + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jo = new JSONObject(result);
                    int mResult = jo.getInt("ResultCode");
                    // Only ResultCode 0 is turned into beans; any other code leaves
                    // permissionGroups and the list unchanged and shows no message.
                    if (mResult == 0) {
                        OrganizationRoleCreateBean mBean = new Gson().fromJson(result, OrganizationRoleCreateBean.class);
                        permissionGroups = mBean.getResultValue();
                        refreshCheckStates();
                    }
                } catch (Exception e) {
                    // JSON or bean errors are only logged, so the screen keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Placed in onFinished rather than onSuccess so the dialog is cleared whether the
                // request succeeded or failed.
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Sends the same query as loadCreateData plus roleId; the detail response nests the permission
     * groups inside the role record, next to the name, description and editName flag.
     */
    private void loadDetailData() {
        HttpRequestUtils.get(ConstantValue.getRole + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType()
                + "&userId=" + getPreferences().getUserId() + "&roleId="
                + roleId, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject mJsonObject = new JSONObject(result);
                    int mInt = mJsonObject.getInt("ResultCode");
                    if (mInt == 0) {
                        OrganizationRoleDetailBean mBean = new Gson()
                                .fromJson(result, OrganizationRoleDetailBean.class);
                        // Must be assigned before refreshCheckStates runs, because that method
                        // reads the field rather than taking a parameter.
                        permissionGroups = mBean.getResultValue().getPermissionGroupList();
                        fillForm(mBean.getResultValue());
                        refreshCheckStates();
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

    /**
     * The name field is editable only when the server's editName flag is true. The description
     * always stays editable, and both are prefilled from the record.
     */
    private void fillForm(OrganizationRoleDetailBean.ResultValueBean mBean) {
        if (mBean.isEditName()) {
            et_name.setEnabled(true);
        } else {
            et_name.setEnabled(false);
        }
        et_name.setText(mBean.getName());
        et_des.setText(mBean.getDescription());
    }

    // 根据下级权限的勾选状态计算上级的勾选状态（全部勾选才算勾选）
    private void refreshCheckStates(){
        // Derives parent flags from the leaves: an info is checked only if all its permissions
        // are, and a group only if all its infos are. Example: infos A with 2 of 2 checked and B
        // with 1 of 3 give A checked, B unchecked and the group unchecked. An empty permission
        // list counts as all checked.
        for (int i = 0; i < permissionGroups.size(); i++) {
            // A non-empty name on the first info marks a group with named sub-sections. Every
            // group needs at least one info, since get(0) is read here for every group.
            if (!TextUtils.isEmpty(permissionGroups.get(i).getPermissionInfoList().get(0)
                    .getName())) {
                for (int j = 0; j < permissionGroups.get(i).getPermissionInfoList().size(); j++) {
                    boolean isAllChecked = true;
                    for (int k = 0; k < permissionGroups.get(i).getPermissionInfoList().get(j).getPermissionList()
                            .size(); k++) {
                        if (!permissionGroups.get(i).getPermissionInfoList().get(j).getPermissionList().get(k)
                                .isIsChecked()) {
                            isAllChecked = false;
                            permissionGroups.get(i).getPermissionInfoList().get(j).setChecked(false);
                            break;
                        }
                    }
                    if (isAllChecked) {
                        permissionGroups.get(i).getPermissionInfoList().get(j).setChecked(true);
                    } else {
                        permissionGroups.get(i).getPermissionInfoList().get(j).setChecked(false);
                    }
                }
                // The group-level pass reads the info flags just written above, so the two passes
                // must stay in this order.
                boolean isAllChecked = true;
                for (int j = 0; j < permissionGroups.get(i).getPermissionInfoList().size(); j++) {
                    if (!permissionGroups.get(i).getPermissionInfoList().get(j).isChecked()) {
                        isAllChecked = false;
                        permissionGroups.get(i).setChecked(false);
                        break;
                    }
                }
                if (isAllChecked) {
                    permissionGroups.get(i).setChecked(true);
                } else {
                    permissionGroups.get(i).setChecked(false);
                }
            } else {
                // Flat group: the group flag comes straight from the first info's permissions.
                // That info's own checked flag is left as received, and any further infos are
                // ignored.
                boolean isAllChecked = true;
                for (int j = 0; j < permissionGroups.get(i).getPermissionInfoList().get(0)
                        .getPermissionList().size(); j++) {
                    if (!permissionGroups.get(i).getPermissionInfoList().get(0)
                            .getPermissionList().get(j).isIsChecked()) {
                        isAllChecked = false;
                        permissionGroups.get(i).setChecked(false);
                        break;
                    }
                }
                if (isAllChecked) {
                    permissionGroups.get(i).setChecked(true);
                } else {
                    permissionGroups.get(i).setChecked(false);
                }
            }
        }
        // Relies on adapter having been created in initView.
        adapter.setData(permissionGroups);
    }

    @Override
    public void initView() {
        // The close button starts MainActivity with fragment_type 3 instead of finishing this
        // screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        adapter = new OrganizationRoleCreateListLevel1Adapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    public void addListneer() {
    }

    @OnClick(R.id.btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                final String name = et_name.getText().toString();
                final String des = et_des.getText().toString();
                // Both name and description are required; an empty value returns here before the
                // button is disabled, so no request is sent and no dialog appears.
                if (TextUtils.isEmpty(name)) {
                    showToast("角色名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(des)) {
                    showToast("角色描述不能为空");
                    return;
                }
                if (permissionGroups == null) {
                    showToast("权限列表加载失败");
                    return;
                }
                // Stays unclickable until onFinished re-enables it, which prevents a second post
                // while the request is in flight.
                btn.setClickable(false);
                showLoadingDialog();
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("Name", name);
                mMap.put("Description", des);
                // Type 1 when the title mentions 总部, otherwise 2.
                if (title.contains("总部")) {
                    mMap.put("Type", 1);
                } else {
                    mMap.put("Type", 2);
                }
                // Posts the same objects whose flags refreshCheckStates set and the list shows.
                mMap.put("PermissionGroupList", permissionGroups);
                mMap.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
                mMap.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
                mMap.put("UserID", getPreferences().getUserId());
                // Uses the same 创建 test as initData: create mode sends an empty ID to
                // ADD_ROLE_URL, and edit mode sends roleId to EDIT_ROLE_URL.
                if (title.contains("创建")) {
                    mMap.put("ID", "");
                } else {
                    mMap.put("ID", roleId);
                }
                HttpRequestUtils.post(title.contains("创建") ? ConstantValue.createRole : ConstantValue.editRole,
                        mMap, new HttpCommonCallBackListener() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int resultCode = jsonObject
                                    .getInt("ResultCode");
                            // Success shows a toast and closes the screen; any other code keeps it
                            // open and shows the server's ErrorMsg.
                            if (resultCode == 0) {
                                showToast("保存成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Re-enables the button on every outcome so the user can retry after a
                        // failure.
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }
                });
                break;
        }
    }
}
