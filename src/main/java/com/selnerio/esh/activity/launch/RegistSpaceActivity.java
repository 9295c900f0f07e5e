/*
 * Collects the service-space part of an organization registration: space name, industry,
 * after-sales business types, whether service outlets exist, and staff count. On start it restores
 * these from the shared RegistCompanyActivity.registOrganization and fetches the industry and
 * business-type options from the server. On stop it writes the current input back to that shared
 * object, so leaving the screen and returning keeps the input. The register button checks the
 * input, posts the registration, and on success stores the credentials and logs in automatically,
 * landing on MainActivity or LoginActivity. industryCode, businessTypes and hasServiceNetWork are
 * the working state that the pickers fill and submission reads.
 */
package com.selnerio.esh.activity.launch;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.launch.RegisterBusinessTypeAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.MainApplication;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.UserInfo;
import com.selnerio.esh.domain.launch.GetRegisterBean;
import com.selnerio.esh.domain.launch.RegistOraanization;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;
import com.selnerio.esh.view.common.MyGridView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 填写服务空间信息
 *
 */
public class RegistSpaceActivity extends BaseAnnotationActivity {

    @BindView(R.id.edit_spceName)
    EditText edit_spceName;

    @BindView(R.id.tv_trades)
    TextView tv_trades;
    @BindView(R.id.grid_view)
    MyGridView grid_view;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn_regist)
    Button btn_regist;

    /**
     * These are looked up by id in initView instead of being bound, so initData can only check
     * them after initView has run.
     */
    private RadioButton hasNetworkRadio;
    private RadioButton noNetworkRadio;


    private RegisterBusinessTypeAdapter businessTypeAdapter;

    /**
     * Starts empty and is replaced by the server's list in showBusinessTypes. The checked flag on
     * each entry is its selection state.
     */
    private List<GetRegisterBean.ResultValueBean.BusinessTypeListBean> businessTypes = new ArrayList<>();

    /**
     * Null until loadRegisterInfo succeeds. The industry picker refuses to open while it is null.
     */
    private GetRegisterBean.ResultValueBean resultValue;


    /**
     * Rebuilt from the checked business types each time before it is saved or submitted, so it
     * never carries stale keys.
     */
    private List<String> selectedTypeKeys = new ArrayList<>();


    private RegistOraanization organization;


    /**
     * An empty value means no industry was chosen, which blocks submission. It is set either from
     * the saved registration or from the industry picker result.
     */
    private String industryCode = "";
    private boolean hasServiceNetWork = true;   //是否有网点

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_space;
    }

    @Override
    public void initData() {
        MainApplication.getInstance().addRegistActivity(this);  //加入注册集合后面好关闭
        // This intent copy is the object that gets submitted. The form fields below are restored
        // from the static registOrganization instead.
        organization = getIntent().getParcelableExtra("RegistOraanization");
        if (!TextUtils.isEmpty(RegistCompanyActivity.registOrganization.getServiceSpaceName())) {
            edit_spceName.setText(RegistCompanyActivity.registOrganization.getServiceSpaceName());
        }
        // Staff count is set without an empty check, unlike the name and the industry.
        et_num.setText(RegistCompanyActivity.registOrganization.getStaffCount());

        // The industry code decides whether the stored name is shown, so a saved name without a
        // code is not restored.
        if (!TextUtils.isEmpty(RegistCompanyActivity.registOrganization.getIndustry())) {
            tv_trades.setText(RegistCompanyActivity.registOrganization.getIndustryName());
            industryCode = RegistCompanyActivity.registOrganization.getIndustry();
        }
        // The flag is set directly as well as through the radio button, so it matches the restored
        // choice whether or not the group listener is attached yet.
        if (RegistCompanyActivity.registOrganization.getIsHasServiceNetWork()) {
            hasNetworkRadio.setChecked(true);
            hasServiceNetWork = true;
        } else {
            noNetworkRadio.setChecked(true);
            hasServiceNetWork = false;
        }
        // The business-type grid stays empty until this request returns successfully.
        loadRegisterInfo();
    }

    @Override
    public void initView() {

        //设置返回
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing finishes every activity registered through addRegistActivity, so the
                // whole registration flow is left at once.
                MainApplication.getInstance().closeRegistActivity();
            }
        });

        hasNetworkRadio = findViewById(R.id.hasNetwork);
        noNetworkRadio = findViewById(R.id.noNetwork);
        businessTypeAdapter = new RegisterBusinessTypeAdapter(this);
        grid_view.setAdapter(businessTypeAdapter);
    }

    @Override
    public void addListneer() {
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the tapped entry's checked flag in businessTypes, then asks the adapter to
                // redraw the grid.
                if (businessTypes.get(position).isChecked()) {
                    businessTypes.get(position).setChecked(false);
                } else {
                    businessTypes.get(position).setChecked(true);
                }
                businessTypeAdapter.notifyDataSetChanged();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other checked id leaves the flag unchanged.
                switch (checkedId) {
                    case R.id.hasNetwork:
                        hasServiceNetWork = true;
                        break;
                    case R.id.noNetwork:
                        hasServiceNetWork = false;
                        break;
                }
            }
        });
    }


    /**
     * Empty override: this screen does nothing when the base class asks it to launch login.
     */
    @Override
    protected void launchLogin() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0x100 is the request code used when opening RegisterTradesActivity. Any other code, or a
        // cancelled result, leaves the industry unchanged.
        if (requestCode == 0x100 && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen industry under the key "tardes". Its name is shown,
            // and its value becomes the code that is submitted.
            GetRegisterBean.ResultValueBean.IndustryListBean tardes = (GetRegisterBean.ResultValueBean.IndustryListBean) data.getSerializableExtra("tardes");
            tv_trades.setText(tardes.getName());
            industryCode = tardes.getValue();
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including while the trades picker is open, so the shared
        // registration object always holds the latest input.
        RegistCompanyActivity.registOrganization.setServiceSpaceName(edit_spceName.getText().toString().trim());
        RegistCompanyActivity.registOrganization.setIndustry(industryCode);
        RegistCompanyActivity.registOrganization.setIndustryName(tv_trades.getText().toString().trim());

        // Example: entries with keys 1, 2 and 3, where 1 and 3 are checked, save the list [1, 3].
        // showBusinessTypes later re-checks those two.
        selectedTypeKeys.clear();
        for (int i = 0; i < businessTypes.size(); i++) {
            if (businessTypes.get(i).isChecked()) {
                selectedTypeKeys.add(businessTypes.get(i).getKey());
            }
        }
        RegistCompanyActivity.registOrganization.setBusinessTypesList(selectedTypeKeys);
        RegistCompanyActivity.registOrganization.setIsHasServiceNetWork(hasServiceNetWork);
        RegistCompanyActivity.registOrganization.setStaffCount(et_num.getText().toString().trim());
    }

    @OnClick({R.id.btn_back, R.id.iv_clear, R.id.btn_regist, R.id.rl_trades})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_trades:
                // Without the server options there is nothing to pick from, so the tap shows an
                // error and retries the fetch.
                if (resultValue == null) {
                    showErrToast();
                    loadRegisterInfo();
                    break;
                }
                Intent intent = new Intent(mContext, RegisterTradesActivity.class);
                intent.putExtra("data", resultValue.getIndustryList());
                startActivityForResult(intent, 0x100);
                break;
            case R.id.iv_clear:
                edit_spceName.setText("");
                break;
            case R.id.btn_regist:

                String spaceName = edit_spceName.getText().toString().trim();
                String num = et_num.getText().toString().trim();
                // The checks run in order, and the first failure shows its message and stops:
                // empty name, spaces in the name, industry, at least one business type, then staff
                // count.
                if (TextUtils.isEmpty(spaceName)) {
                    showToast(getString(R.string.yingyezhizhao));
                    return;
                }

                if (spaceName.contains(" ") || spaceName.contains(" ")) {
                    showToast(getString(R.string.noSpace));
                    return;
                }


                if (TextUtils.isEmpty(industryCode)) {
                    showToast("请选择所属行业");
                    return;
                }

                if (TextUtils.isEmpty(industryCode)) {
                    showToast("请选择所属行业");
                    return;
                }
                selectedTypeKeys.clear();
                for (int i = 0; i < businessTypes.size(); i++) {
                    if (businessTypes.get(i).isChecked()) {
                        selectedTypeKeys.add(businessTypes.get(i).getKey());
                    }
                }
                if (selectedTypeKeys == null || selectedTypeKeys.size() == 0) {
                    showToast("请选择售后业务类型");
                    return;
                }

                // Joins the keys with commas and no trailing separator. For example, keys 1 and 3
                // give "1,3".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < selectedTypeKeys.size(); i++) {
                    stringBuffer.append(selectedTypeKeys.get(i));
                    if (i < selectedTypeKeys.size() - 1) {
                        stringBuffer.append(",");
                    }
                }

                if (TextUtils.isEmpty(num)) {
                    showToast("请输入使用人员数量");
                    return;
                }

                //提交注册信息

                organization.setServiceSpaceName(spaceName);
                // The space name set above comes from the trimmed field. The other screen values
                // sent are read by submitRegistration itself.
                submitRegistration(organization, stringBuffer.toString());
                break;
        }
    }


    /***加载注册时系统参数**/
    private void loadRegisterInfo() {
        HttpRequestUtils.request(ConstantValue.getRegister, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                GetRegisterBean resultBean = new Gson().fromJson(result, GetRegisterBean.class);
                // A ResultCode of 0 means success. Any other code leaves resultValue null, so
                // tapping the trades row retries the fetch.
                if (resultBean.getResultCode() == 0) {
                    resultValue = resultBean.getResultValue();
                    showBusinessTypes(resultBean.getResultValue().getBusinessTypeList());
                } else {
                    showErrToast();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showErrToast();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the loading dialog is closed in every
                // case.
                hideLoadingDialog();
            }
        });

    }


    /**
     * 绑定售后类型
     **/
    private void showBusinessTypes(List<GetRegisterBean.ResultValueBean.BusinessTypeListBean> businessTypes) {
        this.businessTypes = businessTypes;
        // Restores earlier selections: each saved key checks the server entry that has the same
        // key. Example: saved keys a and c, against server keys a, b and c, check a and c and
        // leave b clear. Saved keys that are not in the server list are ignored.
        if (RegistCompanyActivity.registOrganization.getBusinessTypesList() != null) {
            for (int i = 0; i < RegistCompanyActivity.registOrganization.getBusinessTypesList().size(); i++) {
                for (int j = 0; j < this.businessTypes.size(); j++) {
                    if (RegistCompanyActivity.registOrganization.getBusinessTypesList().get(i).equals(this.businessTypes.get(j).getKey())) {
                        this.businessTypes.get(j).setChecked(true);
                    }
                }
            }
        }
        businessTypeAdapter.setData(this.businessTypes);

    }


    /****上传注册信息
     * @param organization*/
    private void submitRegistration(final RegistOraanization organization, String businessTypes) {
        // The button stays disabled until onFinished, so repeated taps cannot send a second
        // registration while one is running.
        btn_regist.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.register;
        Map<String, String> params = new HashMap<>();
        params.put("Contact", organization.getContact());
        params.put("UserName", organization.getUserName());
        params.put("PassWord", organization.getPassWord());
        params.put("OrganizationName", organization.getOrganizationName());
        params.put("OrganizationShortName", organization.getOrganizationShortName());
        params.put("ServiceSpaceName", organization.getServiceSpaceName());
        // Industry, business types, the network flag and staff count come from this screen's
        // state. The other values come from the organization passed in.
        params.put("AccountType", organization.getAccountType() + "");
        params.put("Industry", industryCode);
        params.put("BusinessTypes", businessTypes);
        params.put("IsHasServiceNetWork", hasServiceNetWork + "");
        params.put("StaffCount", et_num.getText().toString().trim());

        HttpRequestUtils.requestWithParams(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body or unparsable JSON is dropped without a message. Only a parsed
                // non-zero ResultCode shows the server's ErrorMsg.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            // Credentials are stored before the login request, so they are kept
                            // even if the automatic login fails.
                            getPreferences().setUserPsd(organization.getPassWord());
                            getPreferences().setUserName(organization.getUserName());
                            loginAfterRegister(organization.getUserName(), organization.getPassWord());
                        } else {
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
                btn_regist.setClickable(true);
            }
        });

    }


    /***注册后自动登录**/
    private void loginAfterRegister(final String tel, final String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("UserName", tel);
        params.put("Password", pwd);
        // Type is sent as "0", and the same user name and password just registered are reused.
        params.put("Type", "0");

        HttpRequestUtils.requestWithParams(ConstantValue.login, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // All activities are finished before the result code is checked, so this
                    // screen and the registration flow close whichever way the login goes.
                    MainApplication.getInstance().finishAllActivity();//关闭当前所有界面
                    int resultCode = jsonObject.getInt("ResultCode");

                    if (resultCode == 0) {
                        //登录成功
                        UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                        UserInfo.UserInfoDetail resultValue = userInfo.getResultValue();
                        Preferences preferences = new Preferences(getApplicationContext());
                        //保存用户信息
                        saveUserInfo(resultValue, preferences, pwd);

                        //转入UI主界面
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        showToast(getString(R.string.regist_over));

                    } else {
                        // A non-zero code sends the user to the manual login screen instead of the
                        // main screen.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);

                    }
                } catch (JSONException e) {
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


    /***保存用户信息**/
    private void saveUserInfo(UserInfo.UserInfoDetail resultValue, Preferences preferences, String password) {
        // Copies the login response into preferences. The user name is written twice, and the
        // telephone value, written second, is the one that remains.
        preferences.setUserName(resultValue.getName());
        preferences.setUserId(resultValue.getID());
        preferences.setUserPsd(password);
        preferences.setUserName(resultValue.getTelephone());
        preferences.setDes(resultValue.getDescription());
        preferences.setEmail(resultValue.getEmail());
        preferences.setSpe(resultValue.getSpeciality());
        preferences.setWechat(resultValue.getWeChat());
        preferences.setTitle(resultValue.getTitile());
        preferences.setSex(resultValue.getGender() + "");
        preferences.setString("userImage", resultValue.getHeadImg());
        // Marks the session as logged in, which SplashActivity reads on the next launch to choose
        // the main screen.
        preferences.setLogined(true);//登录状态
        preferences.setString("ServiceSpaceID", resultValue.getServiceSpaceID());
        preferences.setString("ServiceNetworkID", resultValue.getServiceNetworkID());
        preferences.setString("ServiceSpaceName", resultValue.getServiceSpaceName());
        preferences.setInt("ServiceNetworkType", resultValue.getServiceNetworkType());
        preferences.setString("OrganizationID", resultValue.getOrganizationID());
    }
}
