/*
 * Lets a user fill in a service person's details and submits them to create or edit that person.
 * initData reads the launch extras, prefills the owning network and calls loadPersonDetail, whose
 * response becomes personBean. In edit mode (a non-empty servicePersonId), fillForm then copies
 * that bean into the views. Row clicks open picker screens through startActivityForResult, and
 * onActivityResult writes the picked network, role, skill tags, extra networks or leader back into
 * the views and id fields. The submit button validates the form, copies the fields into personBean
 * and posts it to the create or edit endpoint; leader, tag and submit clicks do nothing until
 * personBean has loaded.
 */
package com.selnerio.esh.activity.application.organization.personmanager;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.organization.common.OrganizationChooseNetActivity;
import com.selnerio.esh.activity.application.organization.common.OrganizationChooseRoleActivity;
import com.selnerio.esh.activity.common.ChooseNetMoreActivity;
import com.selnerio.esh.activity.common.ChooseStaffFlagActivity;
import com.selnerio.esh.activity.common.ChooseStaffSingleSearchActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.organization.personmanager.OrganizationPersonCreateBean;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.domain.common.CeShiBean;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.MaintainEmployee;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationPersonCreateActivity extends BaseAnnotationActivity {


    /**
     * Package-private so that the generated view binder can assign them; they are null before
     * binding and after unbinding.
     */
    TextView et_name;
    TextView tv_flag;
    TextView et_phone;
    TextView et_email;
    TextView tv_net;
    TextView tv_role;
    TextView et_num;
    TextView et_year;
    TextView et_title;
    TextView et_level;
    TextView tv_leader;
    TextView tv_nets;
    RadioGroup radiogroup_gender;
    RadioButton radio_man;
    RadioButton radio_woman;
    TitleLayout tl;

    /**
     * Network handed in by the launching screen, used only to prefill selectedNet in initData.
     */
    private CeShiBean fromBean;
    private String title;
    /**
     * An empty string means no person id was passed. The value is sent as-is in the detail URL,
     * and when it is empty fillForm is skipped.
     */
    private String servicePersonId = "";
    /**
     * Server-side person record, null until the detail request answers. It is the object posted on
     * submit, so its ID decides between create and edit.
     */
    private OrganizationPersonCreateBean.ResultValueBean personBean;
    /**
     * 1 for the man radio button and 2 for the woman one, as set by the gender listener.
     */
    private int gender = 1;

    /**
     * Tag ids joined with "、" by joinLabelIds and posted as the skill tag ids; also handed back to
     * the tag picker as the current selection.
     */
    private String skillTagIds = "";
    //已选择的所属网点
    private NetSettlementChooseNetBean.ResultValueBean selectedNet;
    /**
     * Comma-joined ids of the extra service networks; submit refuses to post while this is empty.
     */
    private String serviceNetworkIds = "";
    //选择所属网点requestcode
    private final int chooseNetRequest = 0x1001;
    //选择所属角色requestcode
    private final int chooseRoleRequest = 0x1011;
    private String serviceNetworkId = "";
    private String roleId = "";
    private NetSettlementChooseNetBean.ResultValueBean selectedRole;
    private final int skillTagRequest = 0x0407;
    private final int chooseNetMoreRequest = 0x0409;
    /**
     * Null until fillForm or the leader picker sets it, and posted as the leader as-is.
     */
    private String leaderId;
    private final int leaderRequest = 0x0413;
    Button btn;

    /**
     * Copies the loaded personBean into the views and into the state fields that submit reads. It
     * rebuilds selectedNet and selectedRole so that the role-picker check and submit see the
     * stored network and role, replacing any network that initData took from fromBean.
     */
    private void fillForm() {
        // 获取写到这个界面上来
        et_name.setText(personBean.getName());
        gender = personBean.getGender();
        // Any gender other than 1 checks the woman button.
        if (gender == 1) {
            radio_man.setChecked(true);
            radio_woman.setChecked(false);
        } else {
            radio_man.setChecked(false);
            radio_woman.setChecked(true);
        }
        et_phone.setText(personBean.getTelephone());
        et_email.setText(personBean.getEmail());
        et_email.setText(personBean.getEmail());
        selectedNet = new NetSettlementChooseNetBean.ResultValueBean();
        tv_net.setText(personBean.getServiceNetworkName());
        selectedNet.setID(personBean.getServiceNetworkID());
        selectedNet.setName(personBean.getServiceNetworkName());
        selectedNet.setType(personBean.getServiceNetworkType());
        selectedRole = new NetSettlementChooseNetBean.ResultValueBean();
        tv_role.setText(personBean.getRoleName());
        roleId=personBean.getRoleID();
        selectedRole.setID(personBean.getRoleID());
        selectedRole.setName(personBean.getRoleName());
        et_num.setText(personBean.getCertNumber());
        et_year.setText(personBean.getWorkYear());
        et_title.setText(personBean.getTitile());
        et_level.setText(personBean.getLevel());
        tv_flag.setText(personBean.getSkillTagsName());
        skillTagIds = personBean.getSkillTagIDs();
        serviceNetworkIds = personBean.getServiceNetworkIDs();
        tv_nets.setText(personBean.getServiceNetworkListName());
        tv_leader.setText(personBean.getLeaderName());
        leaderId = personBean.getLeader();
    }

    /**
     * Keeps the tag text and skillTagIds in step: null or empty input clears both. Otherwise, for
     * keys 1 and 2 with values A and B, the text becomes "A、B" and the ids become "1、2".
     */
    private void applySkillTags(List<KeyValueBean> bundle) {
        if (bundle == null || bundle.size() == 0) {
            tv_flag.setText("");
            skillTagIds = "";
        } else {
            String labelStr = joinLabelNames(bundle);
            tv_flag.setText(labelStr);
            skillTagIds = joinLabelIds(bundle);
        }
    }

    /**
     * Works like applySkillTags but with commas; for example, keys 3 and 4 named X and Y give the
     * text "X,Y" and the ids "3,4".
     */
    private void applyNetworks(List<KeyValueBean> bundle) {
        if (bundle == null || bundle.size() == 0) {
            tv_nets.setText("");
            serviceNetworkIds = "";
        } else {
            String labelStr = joinNetNames(bundle);
            tv_nets.setText(labelStr);
            serviceNetworkIds = joinNetIds(bundle);
        }
    }

    @Override
    public void addListneer() {
        // Checked ids other than the two radio buttons leave gender unchanged.
        radiogroup_gender.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_man:
                    gender = 1;
                    break;
                case R.id.radio_woman:
                    gender = 2;
                    break;
            }
        });
    }

    @Override
    public void initData() {
        fromBean = (CeShiBean) getIntent().getSerializableExtra("fromBean");
        title = getIntent().getStringExtra("title");
        servicePersonId = getIntent().getStringExtra("servicePersonId");
        // Normalised so that the URL and later emptiness checks never see null.
        if (TextUtils.isEmpty(servicePersonId)) {
            servicePersonId = "";
        }
        tl.setTitle(title);
        // Created before the fromBean check so that selectedNet is non-null even without a
        // prefill, because the submit check calls getID on it directly.
        selectedNet = new NetSettlementChooseNetBean.ResultValueBean();
        if (fromBean != null) {
            tv_net.setText(fromBean.getName());
            selectedNet.setID(fromBean.getID());
            selectedNet.setName(fromBean.getName());
            selectedNet.setType(fromBean.getType());
        }
        // Runs in create mode too, because its response is the bean that gets posted.
        loadPersonDetail();
    }

    @Override
    public void initView() {
        // Closing jumps to MainActivity instead of just finishing this screen.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK, so a cancelled picker leaves the form unchanged; the leader
        // branch checks data separately.
        if (requestCode == chooseNetRequest && resultCode == RESULT_OK && data != null) {
            //选择所属网点后
            selectedNet = (NetSettlementChooseNetBean.ResultValueBean) data.getSerializableExtra("data");
            tv_net.setText(selectedNet.getName());
            serviceNetworkId = selectedNet.getID();
            // The role picker is opened with the network's type, so a role picked under the
            // previous network is dropped and must be picked again.
            selectedRole = null;
            tv_role.setText("");
            roleId = "";
        } else if (requestCode == chooseRoleRequest && resultCode == RESULT_OK && data != null) {
            selectedRole = (NetSettlementChooseNetBean.ResultValueBean) data.getSerializableExtra("data");
            tv_role.setText(selectedRole.getName());
            roleId = selectedRole.getID();
        } else if (requestCode == skillTagRequest && resultCode == RESULT_OK && data != null) {
            // This picker returns its list under the key "Data", while the network and role
            // pickers use "data". The filters are converted to key/value pairs so that
            // applySkillTags can join them.
            ArrayList<BaseFilter> LabelTagList = (ArrayList<BaseFilter>) data.getSerializableExtra("Data");
            List<KeyValueBean> labelList = new ArrayList<>();

            for (BaseFilter filter : LabelTagList) {
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setKey(filter.getID());
                keyValueBean.setValue(filter.getName());
                labelList.add(keyValueBean);
            }
            applySkillTags(labelList);
        } else if (requestCode == chooseNetMoreRequest && resultCode == RESULT_OK && data != null) {

            ArrayList<NetSettlementChooseNetBean.ResultValueBean> netList = (ArrayList<NetSettlementChooseNetBean.ResultValueBean>) data.getSerializableExtra("Data");
            List<KeyValueBean> labelList = new ArrayList<>();

            for (NetSettlementChooseNetBean.ResultValueBean bean : netList) {
                KeyValueBean keyValueBean = new KeyValueBean();
                keyValueBean.setKey(bean.getID());
                keyValueBean.setValue(bean.getName());
                labelList.add(keyValueBean);
            }
            applyNetworks(labelList);
        } else if (requestCode == leaderRequest && resultCode == RESULT_OK) {
            if (data != null) {
                // The leader arrives as a Parcelable rather than a Serializable; a null employee
                // leaves the current leader in place.
                MaintainEmployee employee = data.getParcelableExtra("Data");
                if (employee != null) {
                    leaderId = employee.getID();
                    tv_leader.setText(employee.getName());
                }
            }
        }
    }

    /**
     * Joins the values with "、" and then cuts the last character, which is the trailing separator;
     * for example, A and B give "A、B". Null or empty input returns null.
     */
    private String joinLabelNames(List<KeyValueBean> tempWlResultValue) {
        StringBuilder labelBuilder = new StringBuilder();
        String labelStr = null;
        if (tempWlResultValue != null && tempWlResultValue.size() != 0) {
            for (KeyValueBean filter : tempWlResultValue) {

                labelBuilder.append(filter.getValue());
                LogUtils.log("tagdev", "labelBuilder:" + filter.getValue());
                labelBuilder.append("、");
            }
            LogUtils.log("tagdev", "labelBuilder-:" + labelBuilder.toString());
            labelStr = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return labelStr;
    }

    private void loadPersonDetail() {
        // The service space id is appended directly after the base constant, followed by the
        // network, type, user and person ids as further query parameters. All of them come from
        // preferences except servicePersonId.
        String url =
                ConstantValue.getEditServicePerson
                        + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkId="
                        + getPreferences().getServiceNetworkId()
                        + "&serviceNetworkType="
                        + getPreferences().getServiceNetworkType()
                        + "&userId="
                        + getPreferences().getUserId()
                        + "&servicePersonId="
                        + servicePersonId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Both the error path and the finish path hide the loading dialog.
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
                Gson gson = new Gson();
                OrganizationPersonCreateBean resultBean = gson.fromJson(result, OrganizationPersonCreateBean.class);
                // Assigned before the result code is checked, so personBean takes the server's
                // result value even when the call reports an error.
                OrganizationPersonCreateActivity.this.personBean = resultBean.getResultValue();
                if (resultBean.getResultCode() == 0) {
                    // Only an edit, where a person id was passed, copies the loaded data into the
                    // form; in create mode the bean stays a blank template.
                    if (!TextUtils.isEmpty(servicePersonId)) {
                        fillForm();
                    }
                } else {
                    showToast(resultBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Joins the keys with "、" for skillTagIds and drops the trailing separator; null or empty
     * input gives null.
     */
    @Nullable
    private String joinLabelIds(List<KeyValueBean> tempWlResultValue) {
        StringBuilder idBuilder = new StringBuilder();

        String labelStr = null;
        if (tempWlResultValue != null && tempWlResultValue.size() != 0) {
            for (KeyValueBean filter : tempWlResultValue) {
                idBuilder.append(filter.getKey());
                idBuilder.append("、");
            }
            labelStr = idBuilder.substring(0, idBuilder.toString().length() - 1);
        }
        return labelStr;
    }

    /**
     * Works like joinLabelIds but with commas; for example, keys 5 and 6 give "5,6".
     */
    @Nullable
    private String joinNetIds(List<KeyValueBean> tempWlResultValue) {
        StringBuilder idBuilder = new StringBuilder();

        String labelStr = null;
        if (tempWlResultValue != null && tempWlResultValue.size() != 0) {
            for (KeyValueBean filter : tempWlResultValue) {
                idBuilder.append(filter.getKey());
                idBuilder.append(",");
            }
            labelStr = idBuilder.substring(0, idBuilder.toString().length() - 1);
        }
        return labelStr;
    }

    /**
     * A single click handler for the button and the five rows, chosen by view id; the binder
     * routes all six here.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_role:
                // A role can only be picked after a network, because the role picker is started
                // with the network's type.
                if (selectedNet == null || TextUtils.isEmpty(selectedNet.getID())) {
                    showToast("请选择所属网点");
                    return;
                }
                intent = new Intent(this, OrganizationChooseRoleActivity.class);
                // The current role, which is null right after a network change, goes along as
                // fromBean.
                intent.putExtra("fromBean", selectedRole);
                intent.putExtra("type", selectedNet.getType());
                startActivityForResult(intent, chooseRoleRequest);
                break;
            case R.id.rl_net:
                intent = new Intent(this, OrganizationChooseNetActivity.class);
                intent.putExtra("fromBean", selectedNet);
                startActivityForResult(intent, chooseNetRequest);
                break;
            case R.id.rl_nets:
                intent = new Intent(this, ChooseNetMoreActivity.class);
                intent.putExtra("checkStr", serviceNetworkIds);
                startActivityForResult(intent, chooseNetMoreRequest);
                break;
            case R.id.rl_leader:
                // Leader, tag and submit clicks are ignored until the detail request has filled
                // personBean.
                if (personBean == null) {
                    return;
                }
                intent = new Intent(this, ChooseStaffSingleSearchActivity.class);
                intent.putExtra("leaderId", leaderId);
                // The person's own staff id goes along as selfId, together with the current leader
                // id.
                intent.putExtra("selfId", personBean.getStaffID());
                startActivityForResult(intent, leaderRequest);
                break;
            case R.id.rl_flag:
                if (personBean == null) {
                    return;
                }
                intent = new Intent(this, ChooseStaffFlagActivity.class);
                intent.putExtra("labelsFlag", skillTagIds);
                intent.putExtra("data", personBean.getSkillTagList());
                startActivityForResult(intent, skillTagRequest);
                break;
            case R.id.btn:
                if (personBean == null) {
                    return;
                }
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String email = et_email.getText().toString();
                // Checks run in this order and stop at the first failure with a toast: name, phone
                // present, phone format, email format (only when an email was typed), owning
                // network, role, then service networks.
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                if (!CommonUtil.isMobilePhone(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (!TextUtils.isEmpty(email) && !CommonUtil.isEmail(email)) {
                    showToast(R.string.email_format_error);
                    return;
                }
                if (TextUtils.isEmpty(selectedNet.getID())) {
                    showToast("请选择所属网点");
                    return;
                }
                if (TextUtils.isEmpty(roleId)) {
                    showToast("请选择所属角色");
                    return;
                }
                if (TextUtils.isEmpty(serviceNetworkIds)) {
                    showToast("请选择服务网点");
                    return;
                }
                personBean.setName(name);
                personBean.setGender(gender);
                personBean.setTelephone(phone);
                personBean.setEmail(email);
                personBean.setServiceNetworkID(selectedNet.getID());
                personBean.setServiceNetworkName(tv_net.getText().toString());
                personBean.setRoleID(roleId);
                personBean.setRoleName(tv_role.getText().toString());
                personBean.setCertNumber(et_num.getText().toString());
                personBean.setWorkYear(et_year.getText().toString());
                personBean.setTitile(et_title.getText().toString());
                personBean.setLevel(et_level.getText().toString());
                personBean.setServiceNetworkIDs(serviceNetworkIds);
                personBean.setLeader(leaderId);
                personBean.setSkillTagIDs(skillTagIds);
                // Disabled here and re-enabled in onFinished, so a second submit cannot start
                // while this post is in flight.
                btn.setClickable(false);
                showLoadingDialog();
                String url = ConstantValue.editServicePerson;
                // A bean without an ID goes to the create endpoint; one with an ID goes to the
                // edit endpoint.
                if (TextUtils.isEmpty(personBean.getID())) {
                    url = ConstantValue.createServicePerson;
                }
                HttpRequestUtils.post(url, personBean, new HttpCommonCallBackListener() {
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
                            JSONObject json = new JSONObject(result);
                            // A ResultCode of 0 closes the screen. Any other code keeps the form
                            // open and shows ErrorMsg, and a body that is not valid JSON only logs
                            // the exception.
                            if (json.getInt("ResultCode") == 0) {
                                showToast("提交成功");
                                finish();
                            } else {
                                hideLoadingDialog();
                                showToast(json.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            hideLoadingDialog();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Joins the same way as joinLabelNames but with commas; for example, values X and Y give
     * "X,Y".
     */
    private String joinNetNames(List<KeyValueBean> tempWlResultValue) {
        StringBuilder labelBuilder = new StringBuilder();
        String labelStr = null;
        if (tempWlResultValue != null && tempWlResultValue.size() != 0) {
            for (KeyValueBean filter : tempWlResultValue) {
                labelBuilder.append(filter.getValue());
                LogUtils.log("tagdev", "labelBuilder:" + filter.getValue());
                labelBuilder.append(",");
            }
            LogUtils.log("tagdev", "labelBuilder-:" + labelBuilder.toString());
            labelStr = labelBuilder.substring(0, labelBuilder.toString().length() - 1);
        }
        return labelStr;
    }

    /**
     * Supplies this screen's layout resource to the base activity; every id the binder looks up
     * must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_person_create;
    }
}
