/*
 * Shows one role's name, description and permission tree, and lets the user open the edit screen
 * or delete the role. The role id and name arrive as intent extras in initData. initView builds
 * the dialogs, the popup and the adapter, and addListneer then wires them, so listeners can only
 * be attached after initView has run. Each onResume fetches the role detail and derives group and
 * entry checked states in fillPermissionData. It also shows the title-bar edit text and the delete
 * button according to the action names the server returns. Deletion always passes through the
 * confirmation dialog before the POST is sent.
 */
package com.selnerio.esh.activity.application.organization.rolemanager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.organization.rolemanager.OrganizationRoleCreateListLevel1DetailAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.rolemanager.OrganizationRoleChildBean;
import com.selnerio.esh.domain.application.organization.rolemanager.OrganizationRoleDetailBean;
import com.selnerio.esh.domain.application.organization.rolemanager.OrganizationRoleGroupBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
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
 * 查看角色页面详情
 */
public class OrganizationRoleDetailActivity extends BaseAnnotationActivity {
    EditText et_des;
    EditText et_name;
    ExpendListView list_view;
    Button btn;
    TitleLayout tl;

    /**
     * Renders permissionGroups in list_view; it receives the groups only after fillPermissionData
     * has set their checked flags.
     */
    private OrganizationRoleCreateListLevel1DetailAdapter adapter;

    //角色Id
    private String roleId = "";
    //角色名称
    private String roleName;
    /**
     * Names of the actions the server allows for this role, rebuilt on every detail load; their
     * positions are what handleActionClick receives as popup indices.
     */
    private List<String> actionNames = new ArrayList<>();
    private List<List<OrganizationRoleChildBean>> childLists = new ArrayList<>();
    /**
     * Last successfully loaded role detail; it stays null until the first response with ResultCode
     * 0, and both edit handlers read its type.
     */
    private OrganizationRoleDetailBean.ResultValueBean roleDetail;
    private ListPopupWindow popupWindow;
    private List<OrganizationRoleGroupBean> groups = new ArrayList<>();
    /**
     * Groups from the latest detail response; fillPermissionData sets their checked flags in place
     * before passing this same list to the adapter.
     */
    private List<OrganizationRoleGroupBean> permissionGroups;
    private DeleteDialog deleteDialog;
    private DeleteDialog secondDeleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_role_detail;
    }

    @Override
    public void addListneer() {
        // Popup item positions index into actionNames, so they are valid only after
        // updateActionButtons has filled that list.
        popupWindow.setOnItemClickListener(position -> handleActionClick(position));

        // The delete button and the popup both open this dialog rather than deleting directly, so
        // only a confirmed dialog reaches deleteRole.
        deleteDialog.setOnDeleteListener(() -> deleteRole());

    }

    @Override
    public void initData() {
        // Either extra may be absent; roleId then becomes null and the title shows the text null
        // in place of the role name.
        roleId = getIntent().getStringExtra("roleId");
        roleName = getIntent().getStringExtra("roleName");
        tl.setTitle("查看" + roleName + "角色");
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing returns to MainActivity with fragment_type 3 rather than finishing this
                // screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent(mContext, OrganizationRoleCreateActivity.class);
                // Type 1 selects the headquarters edit title and every other type gets the
                // service-point title; the tap does nothing until roleDetail has been loaded.
                if (roleDetail == null) {
                    return;
                }
                if (roleDetail.getType() == 1) {
                    intent.putExtra("title", "编辑总部角色");
                } else {
                    intent.putExtra("title", "编辑网点角色");

                }
                intent.putExtra("roleId", roleId);
                startActivity(intent);
            }
        });
        //删除确认弹窗
        deleteDialog = new DeleteDialog(this);
        secondDeleteDialog = new DeleteDialog(this);
        popupWindow = new ListPopupWindow(this);
        adapter = new OrganizationRoleCreateListLevel1DetailAdapter(this);
        list_view.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Loading on every resume rather than once in initData means that coming back from the
        // edit screen shows the updated role.
        super.onResume();
        //获取详情数据
        loadRoleDetail();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The isShowing check keeps repeated taps from reopening a dialog already on
                // screen; the message is set after show.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setMessage("您确认删除吗?");
                }
                break;
        }
    }

    private void deleteRole() {
        String url = ConstantValue.deleteRole;
        showLoadingDialog();
        // The role id plus the current user, service network and service space from preferences
        // identify what the server deletes.
        Map<String, String> params = new HashMap();
        params.put("ID", roleId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // The loading dialog shown before the request is hidden here.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject json = null;
                int code = 0;
                try {
                    json = new JSONObject(result);
                    code = json.getInt("ResultCode");
                    // ResultCode 0 means the role was deleted, so the screen closes; any other
                    // code shows a message and keeps it open, and a body without ResultCode only
                    // prints the JSONException.
                    if (code == 0) {
                        showToast(R.string.res_delete_success);
                        finish();
                    } else {
                        showToast(R.string.res_delete_failed);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds the query by direct concatenation: the service space id goes straight after
     * ConstantValue.getRole, followed by network id, network type, user id and role id as further
     * parameters.
     */
    private void loadRoleDetail() {
        //角色详情查看
        String url = ConstantValue.getRole
                + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId="
                + getPreferences().getUserId() + "&roleId=" + roleId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject json = null;
                int code = 0;
                try {
                    // The body is parsed twice: once as a JSONObject to read ResultCode, then with
                    // Gson into OrganizationRoleDetailBean only when that code is 0; any other
                    // code leaves the previous detail and buttons unchanged.
                    json = new JSONObject(result);
                    code = json.getInt("ResultCode");
                    if (code == 0) {
                        Gson gson = new Gson();
                        OrganizationRoleDetailBean Bean = gson.fromJson(result, OrganizationRoleDetailBean.class);
                        roleDetail = Bean.getResultValue();
                        //填充本地权限数据
                        permissionGroups = Bean.getResultValue().getPermissionGroupList();
                        // fillPermissionData reads both roleDetail and permissionGroups, so both
                        // must be assigned before it runs.
                        fillPermissionData();
                        //设置按钮
                        updateActionButtons();
                    }
                } catch (Exception e) {
                    // The broad catch also covers Gson errors and null fields met while filling
                    // the views, so a malformed detail only prints a stack trace.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Names come from roleDetail's other actions in server order. Matching uses exact text: 编辑
     * shows the title-bar edit text and 删除 shows the delete button. Both are hidden first and
     * switched on here only for a matching name. Example: actions [删除] show the delete button
     * and hide the edit text.
     */
    private void updateActionButtons() {
        actionNames.clear();
        //加载pop数据
        for (int i = 0; i < roleDetail.getOtherAction().size(); i++) {
            actionNames.add(roleDetail.getOtherAction().get(i).getName());
        }

        if (actionNames.size() != 0) {
            btn.setVisibility(View.GONE);
            tl.setRightTextVisible(false);
            for (int i = 0; i < actionNames.size(); i++) {
                if (actionNames.get(i).equals("编辑")) {
                    tl.setRightTextVisible(true);
                }
                if (actionNames.get(i).equals("删除")) {
                    btn.setVisibility(View.VISIBLE);
                }
            }
        } else {
            btn.setVisibility(View.GONE);
            tl.setRightTextVisible(false);
        }
    }

    private void handleActionClick(int index) {
        // index comes from the popup and must lie within actionNames; names other than 编辑 and 删除
        // do nothing.
        String actionName = actionNames.get(index);
        if ("编辑".equals(actionName)) {
            Intent intent = new Intent(mContext, OrganizationRoleCreateActivity.class);
            // Same title choice as the title-bar edit handler: type 1 is headquarters and every
            // other type is a service point.
            if (roleDetail.getType() == 1) {
                intent.putExtra("title", "编辑总部角色");
            } else {
                intent.putExtra("title", "编辑网点角色");

            }
            intent.putExtra("roleId", roleId);
            startActivity(intent);
        } else if ("删除".equals(actionName)) {
            if (deleteDialog != null && !deleteDialog.isShowing()) {
                deleteDialog.show();
                deleteDialog.setMessage("您确认删除吗?");
            }
        }
    }

    /**
     * 填充权限数据
     */
    private void fillPermissionData() {
        // Every group must hold at least one permission info entry, since entry 0 is always read
        // to choose the branch below.
        et_name.setText(roleDetail.getName());
        et_des.setText(roleDetail.getDescription());
        //填充一级数据选择状态
        for (int i = 0; i < permissionGroups.size(); i++) {
            //第一条权限信息名称为空，只根据它的permissionList判断
            if (TextUtils.isEmpty(permissionGroups.get(i).getPermissionInfoList().get(0).getName())) {
                // A group whose first entry has an empty name is judged by that entry alone. It is
                // checked only if every permission in that entry is checked, and an empty
                // permission list leaves it checked.
                boolean isAllSelected = true;//判断改分组里所有的子类都是不是选中状态----已选
                for (int j = 0; j < permissionGroups.get(i).getPermissionInfoList().get(0).getPermissionList().size(); j++) {
                    //第一条数据的permissionList中有未选中的，表示这一大类未选
                    if (!permissionGroups.get(i).getPermissionInfoList().get(0).getPermissionList().get(j).isIsChecked()) {
                        isAllSelected = false;
                        permissionGroups.get(i).setChecked(false);
                        break;
                    }
                }
                if (isAllSelected) {
                    permissionGroups.get(i).setChecked(true);
                } else {
                    permissionGroups.get(i).setChecked(false);
                }
            } else {
                //名称不为空，先判断每条二级数据
                for (int k = 0; k < permissionGroups.get(i).getPermissionInfoList().size(); k++) {
                    // Each named entry is checked exactly when all of its permissions are, and the
                    // group is then checked only when all entries are. Example: entry A with every
                    // permission checked and entry B with one unchecked give A true and B false,
                    // so the group is false.
                    boolean isAllSelected = true;//判断改分组里所有的子类都是不是选中状态----已选
                    //二级数据的permissionList全部选中，表示这一二级数据被选中---已选
                    for (int j = 0; j < permissionGroups.get(i).getPermissionInfoList().get(k).getPermissionList().size(); j++) {
                        //permissionList中有未选中的，表示这一二级数据未选
                        if (!permissionGroups.get(i).getPermissionInfoList().get(k).getPermissionList().get(j).isIsChecked()) {
                            isAllSelected = false;
                            //第i组，二级第k条数据
                            permissionGroups.get(i).getPermissionInfoList().get(k).setChecked(false);
                            break;
                        }
                    }
                    if (isAllSelected) {
                        permissionGroups.get(i).getPermissionInfoList().get(k).setChecked(true);
                    } else {
                        permissionGroups.get(i).getPermissionInfoList().get(k).setChecked(false);
                    }
                }
                // This pass must follow the loop above, because it reads the entry flags that loop
                // has just written.
                boolean isAllSelected = true;
                for (int k = 0; k < permissionGroups.get(i).getPermissionInfoList().size(); k++) {
                    //第i组的二级数据中判断是否都为选中状态----未选
                    if (!permissionGroups.get(i).getPermissionInfoList().get(k).isChecked()) {
                        isAllSelected = false;
                        permissionGroups.get(i).setChecked(false);
                        break;
                    }
                }
                //全部为选中状态，一级数据选中状态刷新
                if (isAllSelected) {
                    permissionGroups.get(i).setChecked(true);
                } else {
                    permissionGroups.get(i).setChecked(false);
                }
            }
        }
        // The adapter gets the same list instance whose flags were just updated in place.
        adapter.setData(permissionGroups);
    }
}
