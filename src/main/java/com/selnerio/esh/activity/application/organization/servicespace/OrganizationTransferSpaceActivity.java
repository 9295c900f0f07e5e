/*
 * Lets the user hand the current service space over to another staff member. On start it loads the
 * space's transfer info, which includes a role list. A person and a role come back from two picker
 * activities through onActivityResult, and a transfer mode comes from a list dialog on this
 * screen. staffId, roleId and transferType hold those choices; the confirm click checks them and
 * posts them in one request. Mode "1" keeps the user in the space with a new role and needs a
 * role; mode "0" exits the space, and a successful exit logs the user out.
 */
package com.selnerio.esh.activity.application.organization.servicespace;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonListBean;
import com.selnerio.esh.domain.application.organization.servicespace.OrgnazationServiceTransferBean;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.utils.ShortcutBadger;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机构转让空间
 */

public class OrganizationTransferSpaceActivity extends BaseAnnotationActivity {

    TextView tv_person;
    TextView tv_type;
    TextView tv_role;
    LinearLayout ll_role;
    TitleLayout tl;
    Button btn;

    /**
     * Last person returned by the person picker; it is sent back to that picker as the "formBean"
     * extra the next time it opens.
     */
    private OrganizationPersonListBean.ResultValueBean person;
    /**
     * Filled first from the transfer info response, then replaced by whatever list the role picker
     * returns; it is passed to the role picker as the "list" extra.
     */
    private ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean> roleList;
    /**
     * These two codes tell onActivityResult which picker a result came from.
     */
    private final int requestCodePerson = 0x1001;
    private final int requestCodeRole = 0x1002;
    private OrgnazationServiceTransferBean.ResultValueBean resultValue;
    /**
     * Row tapped in the mode dialog since it opened, or -1 if none; confirm applies a choice only
     * when this is not -1.
     */
    private int selectedIndex = -1;
    private DialogKeyValueSelectAdapter adapter;
    private AlertDialog dialog;
    private MainApplication app;

    /**
     * The two mode options shown in the dialog; fillTransferTypes rebuilds them and the dialog's
     * confirm updates their checked flags.
     */
    private List<KeyValueBean> transferTypes = new ArrayList<>();
    /**
     * Key of the chosen mode, defaulting to "1" (new role); only "0" makes IsTransferExit "true"
     * in the request.
     */
    private String transferType = "1";
    /**
     * Both ids stay empty until a picker returns, and the confirm validation tests them with
     * TextUtils.isEmpty.
     */
    private String staffId = "";
    private String roleId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_transfer_space;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {

        // Pre-checks option "1" so the dialog's first display agrees with the default
        // transferType.
        fillTransferTypes("1");

        // Shows the default mode's label, so the "choose a mode" check passes even if the dialog
        // is never opened.
        tv_type.setText("选择新角色");
        loadServiceSpaceInfo();
    }

    @Override
    public void initView() {
        // Kept as MainApplication because logout needs app.mClient.
        app = (MainApplication) getApplicationContext();

        // Closing from the title bar goes to MainActivity with fragment_type 3, the same
        // destination as a successful role transfer.
        tl.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra( "fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data is used, so a cancelled picker leaves earlier choices and
        // labels unchanged.
        if (requestCode == requestCodePerson && resultCode == RESULT_OK && data != null) {
            person = ( OrganizationPersonListBean.ResultValueBean ) data.getSerializableExtra( "data" );
            tv_person.setText(person.getName());
            staffId = person.getID();
        } else if (requestCode == requestCodeRole && resultCode == RESULT_OK && data != null) {
            // The role picker returns its list as well as the chosen item, and the list replaces
            // roleList so the next open starts from it.
            roleList = (ArrayList<OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean>) data.getSerializableExtra("list");
            OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean serializableExtra = (OrgnazationServiceTransferBean.ResultValueBean.ServicePersonListBean) data.getSerializableExtra("data");
            tv_role.setText(serializableExtra.getName());
            roleId = serializableExtra.getID();
        }
    }

    /**
     * Receives clicks from the person row, type row, role row and confirm button, and branches on
     * the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_person://人员选择

                Intent intent = new Intent(this, OrganizationServiceSpaceChoosePersonSearchActivity.class);

                intent.putExtra("formBean", person);

                startActivityForResult(intent, requestCodePerson);
                break;
            case R.id.ll_type://移交类型
                showTransferTypeDialog(transferTypes, "移交方式");
                break;
            case R.id.ll_role://选择角色

                Intent intentRole = new Intent(this, OrganizationServiceChooseRoleActivity.class);

                intentRole.putExtra("list", roleList);

                startActivityForResult(intentRole, requestCodeRole);
                break;
            case R.id.btn://确认移交
                // Checks run in order: person, then mode label, then role (only for mode "1"); the
                // first failure shows a toast and nothing is sent.
                if (TextUtils.isEmpty(staffId)) {
                    showToast("请选择移交人员");
                } else if (TextUtils.isEmpty(tv_type.getText().toString())) {
                    showToast("请选择移交方式");
                } else if (transferType.equals("1") && TextUtils.isEmpty(roleId)) {
                    showToast("请选择服务角色");
                } else {
                    // The button stays unclickable until onFinished, which blocks a second post
                    // while one is in flight.
                    btn.setClickable(false);
                    showLoadingDialog();

                    Map<String, String> map = new HashMap<>();
                    // For example, transferType "0" sends IsTransferExit "true". RoleId is always
                    // sent and is an empty string if no role was picked.
                    map.put("IsTransferExit", transferType.equals("0") ? "true" : "false");
                    map.put("RoleId", roleId);
                    map.put("StaffID", staffId);
                    // Space, network and user ids come from preferences, the same values used to
                    // load the transfer info.
                    map.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
                    map.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
                    map.put("UserID", getPreferences().getUserId());

                    HttpRequestUtils.post( ConstantValue.transferSpace, map, new HttpCommonCallBackListener() {
                        @Override
                        public void onFinished() {
                            super.onFinished();
                            btn.setClickable(true);
                            hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);

                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // ResultCode 0 means success. Any other code shows a failure
                                // toast; a JSON parse error only logs.
                                int code = jsonObject.getInt("ResultCode");
                                if (code == 0){
                                    showToast("操作成功");

                                    // After exiting the space the user is sent to login and their
                                    // session is cleared; otherwise they return to MainActivity
                                    // with fragment_type 3.
                                    if (transferType.equals("0")){
                                        logout();
                                    }else{
                                        Intent intent2 = new Intent(mContext, MainActivity.class);
                                        intent2.putExtra("fragment_type", 3);
                                        startActivity(intent2);
                                    }
                                }else{
                                    hideLoadingDialog();
                                    showToast("操作失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideLoadingDialog();
                            }

                        }
                    } );
                }
                break;
        }
    }

    /**
     * Clears the session. It removes the push alias, stops real-time location, passes 0 to
     * ShortcutBadger, and blanks the stored user id and login flag. It then starts LoginActivity
     * in a new task and finishes every activity that MainApplication tracks.
     */
    private void logout(){
        // Post-increment uses the current aliasSeq and then advances it, so each call gets a new
        // sequence number.
        JPushInterface.deleteAlias( this.mContext, MainActivity.aliasSeq++);

        app.mClient.stopRealTimeLoc();

        ShortcutBadger.applyCount(mContext, 0);

        // Preferences are cleared before the activities are finished, so any screen started after
        // this sees a logged-out state.
        Preferences preferences = new Preferences(getApplicationContext());
        preferences.setUserId("");
        preferences.setLogined(false);

        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        MainApplication.getInstance().finishAllActivity();
    }

    /**
     * 加载业务端口当前用户绑定的空间信息
     */
    private void loadServiceSpaceInfo() {
        // The space id is concatenated directly after the endpoint constant, followed by network
        // id, network type and user id as named query parameters.
        HttpRequestUtils.get ( ConstantValue.getTransferSpace + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                // If this request fails, roleList stays null and the empty view is shown instead.
                OrgnazationServiceTransferBean bean = new Gson().fromJson(result, OrgnazationServiceTransferBean.class);
                resultValue = bean.getResultValue();
                roleList = bean.getResultValue().getRoleList();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showEmptyView();
            }
        } );

    }


    /**
     * Builds the two mode options, key "1" and key "0", and checks the one matching type; any
     * other type leaves both unchecked.
     */
    private void fillTransferTypes(String type) {
        transferTypes.clear();
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("选择新角色");

        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("0");
        bean2.setValue("退出空间");

        if (type.equals("1")) {
            bean1.setChecked(true);
            bean2.setChecked(false);
        } else if (type.equals("0")) {
            bean2.setChecked(true);
            bean1.setChecked(false);
        }

        transferTypes.add(bean1);
        transferTypes.add(bean2);
    }

    private void showTransferTypeDialog(final List<KeyValueBean> list, String title) {
        // Reset on every open, so confirming without tapping a row changes nothing.
        selectedIndex = -1;

        // setContentView comes after show() because an AlertDialog installs its own layout when
        // first shown, which would replace an earlier content view.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        adapter = new DialogKeyValueSelectAdapter(mContext, list);

        dialog.setContentView(R.layout.dialog_select_list);

        ListView listView = ((ListView) dialog.getWindow().findViewById(R.id.lv));
        TextView tv_title = ((TextView) dialog.getWindow().findViewById(R.id.tv_title));
        TextView tv_confirm = ((TextView) dialog.getWindow().findViewById(R.id.tv_confirm));
        TextView empty = ((TextView) dialog.getWindow().findViewById(R.id.empty));

        // With no options, the list is hidden and a message is shown in its place.
        if (list.size() > 0) {//有数据

            empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

        } else {//无数据

            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);

            empty.setText("您还没有添加移交方式");
        }

        tv_title.setText(title);
        listView.setAdapter(adapter);

        dialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; the selection is applied only if a row was tapped.
                dismissDialog();

                if (selectedIndex != -1) {
                    transferType = list.get(selectedIndex).getKey();
                    tv_type.setText(list.get(selectedIndex).getValue());

                    // All rows are unchecked and then only the chosen row is checked, so reopening
                    // the dialog shows the current mode.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }

                    list.get(selectedIndex).setChecked(true);

                    selectedIndex = -1;

                    // The role row appears only for mode "1", the only mode whose validation needs
                    // a role.
                    if (transferType.equals("1")){
                        ll_role.setVisibility(View.VISIBLE);
                    }else{
                        ll_role.setVisibility(View.GONE);
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap only marks the row in the adapter's selection map and records the index;
                // the choice takes effect on confirm.
                adapter.initViewMap(list);
                adapter.getSelectedMap().put(i, true);
                adapter.notifyDataSetChanged();

                selectedIndex = i;
            }
        });
    }

    /**
     * The reference is cleared only when the dialog was showing, so a dialog that is already
     * hidden keeps its reference.
     */
    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }
}
