/*
 * Shows the details of one service person, identified by the servicePersonId intent extra, and
 * lets the user edit or remove that person when the server allows it. initData reads the id and
 * initView sets up the title bar and the confirmation dialog. Each onResume reloads the details
 * over HTTP, parses a successful reply with Gson into resultValue, and bindDetail writes it into
 * the bound views. resultValue is read by the edit action, which opens
 * OrganizationPersonCreateActivity with its ID. It is also read by deletePerson, which posts that
 * ID with the stored workspace ids. Removal runs only after the user confirms in deleteDialog.
 */
package com.selnerio.esh.activity.application.organization.personmanager;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonDetailBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：服务网人员详情页
 **/
public class OrganizationPersonDetailActivity extends BaseAnnotationActivity {
    /**
     * Assigned by the generated view binder from resource ids, so these stay package-visible and
     * are unset until binding has run.
     */
    TextView tv_net;
    TextView tv_name;
    TextView tv_sex;
    TextView tv_position;
    TextView tv_phone;
    TextView tv_mail;
    TextView tv_role;
    TextView tv_flag;
    TextView tv_num;
    ImageView iv_callTel;
    TextView tv_year;
    TextView tv_level;
    TextView tv_nets;
    TextView tv_leader;
    Button btn;
    TitleLayout tl;

    /**
     * Empty until initData copies the intent extra; it becomes the servicePersonId query parameter
     * of every detail request.
     */
    private String servicePersonId = "";

    /**
     * Null until the first successful load; the edit handler and deletePerson read its ID.
     */
    private OrganizationPersonDetailBean.ResultValueBean resultValue;

    //提示对话框
    private DeleteDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_person_detail;
    }

    @Override
    public void initView() {
        // Built once here; addListneer attaches its confirm handler and onDestroy dismisses it if
        // it is still showing.
        deleteDialog = new DeleteDialog(this);
        // The right text starts hidden and only bindDetail shows it, when the server lists the
        // edit action, so its click handler runs only after resultValue is loaded.
        tl.setCloseVisible(true).setRightTextVisible(false)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        // Closing opens MainActivity with fragment_type 3 rather than just
                        // finishing this screen.
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 3);
                        startActivity(intent);
                    }
                }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                // Edit opens the create screen with an edit title and the loaded person's ID;
                // coming back here triggers onResume, which reloads the edited details.
                Intent intent = new Intent(mContext, OrganizationPersonCreateActivity.class);
                intent.putExtra("title", "编辑服务人员");
                intent.putExtra("servicePersonId", resultValue.getID());
                startActivity(intent);
            }
        });
    }

    @Override
    public void addListneer() {
        //提示框中的确定按钮的点击事件
        deleteDialog.setOnConfirmListener(() -> {
            deletePerson();
        });
    }


    @Override
    public void initData() {
        servicePersonId = getIntent().getStringExtra("servicePersonId");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once at creation refreshes the details each time the screen
        // returns to the foreground, for example after editing.
        loadDetail();
    }

    /**
     * 加载服务人员详情
     */
    private void loadDetail() {
        // The query is built by appending straight onto the getServicePerson constant, so that
        // constant must end where the serviceSpaceId value begins; the id, user and network values
        // follow as plain, unencoded parameters.
        HttpRequestUtils.get(ConstantValue.getServicePerson + getPreferences().getServiceSpaceId() + "&servicePersonId=" + servicePersonId
                        + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(),
                new HttpCommonCallBackListener() {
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
                            // ResultCode 0 is the success case; any other code shows the server's
                            // ErrorMsg and leaves resultValue and the views as they were.
                            if (obj.getInt("ResultCode") == 0) {
                                // The same reply is parsed a second time with Gson to fill the
                                // bean; a reply without ResultCode throws JSONException and is
                                // only logged.
                                OrganizationPersonDetailBean personDetailBean = new Gson().fromJson(result, OrganizationPersonDetailBean.class);
                                resultValue = personDetailBean.getResultValue();
                                bindDetail();
                            } else {
                                showToast(obj.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定详情数据
     */
    private void bindDetail() {
        tv_name.setText(resultValue.getName());
        // Codes 1 and 2 each get their own label; any other value, including 0, gets the third
        // label.
        int gender = resultValue.getGender();
        if (gender == 1) {
            tv_sex.setText("男");
        } else if (gender == 2) {
            tv_sex.setText("女");
        } else {
            tv_sex.setText("保密");
        }

        tv_phone.setText(resultValue.getTelephone());
        tv_mail.setText(resultValue.getEmail());
        tv_net.setText(resultValue.getServiceNetworkName());
        tv_role.setText(resultValue.getRoleName());
        tv_flag.setText(resultValue.getSkillTagsName());
        tv_num.setText(resultValue.getCertNumber());
        tv_year.setText(resultValue.getWorkYear());
        tv_position.setText(resultValue.getTitile());
        tv_level.setText(resultValue.getLevel());
        tv_leader.setText(resultValue.getLeaderName());
        tv_nets.setText(resultValue.getServiceNetworkListName());

        // Each action the server returns is matched by name: the edit action shows the title's
        // right text and the remove action shows the button. Nothing here hides them again, so
        // once shown they stay visible across later reloads.
        for (int i = 0; i < resultValue.getOtherAction().size(); i++) {
            if ("编辑".equals(resultValue.getOtherAction().get(i).getName())) {
                tl.setRightTextVisible(true);
            }
            if ("移除".equals(resultValue.getOtherAction().get(i).getName())) {
                btn.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The isShowing check keeps a second tap from reopening a dialog that is already
                // up; the prompt text is set right after show.
                if (deleteDialog != null && !deleteDialog.isShowing()) {
                    deleteDialog.show();
                    deleteDialog.setContent("您确认移除吗？", "确认");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 删除服务人员
     */
    private void deletePerson() {
        // Sends the loaded person's ID together with the stored space, network and user ids as
        // form fields.
        Map<String, String> parm = new HashMap<>();
        parm.put("ID", resultValue.getID());
        parm.put("serviceSpaceId", getPreferences().getServiceSpaceId());
        parm.put("serviceNetworkId", getPreferences().getServiceNetworkId());
        parm.put("UserID", getPreferences().getUserId());
        // Shown here and hidden again in onFinished once the request completes.
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.deleteServicePerson, parm,
                new HttpCommonCallBackListener() {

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
                        try {
                            JSONObject obj = new JSONObject(result);
                            // On ResultCode 0 the screen finishes and returns to whatever opened
                            // it; any other code keeps it open with a failure toast, and a reply
                            // that is not valid JSON is only logged.
                            if (obj.getInt("ResultCode") == 0) {
                                showToast("删除成功");
                                finish();
                            } else {
                                showToast("删除失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
