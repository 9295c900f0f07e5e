/*
 * Shows and changes one message account's settings: its icon, its name, and the IsTop and
 * IsDontDisturb switches. initData reads the account id and an optional title from the intent and
 * calls loadSettings, whose response fills the screen through showSettingInfo. Toggling either
 * switch shows the loading dialog and posts the new state with setTop or setNoDisturb. Each
 * request's onFinished hides the dialog again, whatever the outcome.
 */
package com.selnerio.esh.activity.msg;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.msg.MsgSettingBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgLevelSettingActivity extends BaseAnnotationActivity {
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.switch_no_msg)
    SwitchCompat switch_no_msg;
    @BindView(R.id.switch_top)
    SwitchCompat switch_top;
    @BindView(R.id.tl)
    TitleLayout tl;
    //上个界面传递过来的消息账号ID和标题
    private String accountId;
    private String title;
    //为true时开关状态由代码设置,不触发请求
    private boolean ignoreSwitchChange;

    @Override
    public void addListneer() {
        // The switch already shows the new state when this runs, and isChecked, the state the
        // switch now shows, is what gets sent to the server.
        switch_top.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ignoreSwitchChange) {
                    return;
                }
                showLoadingDialog();
                setTop(isChecked);
            }
        });

        switch_no_msg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ignoreSwitchChange) {
                    return;
                }
                showLoadingDialog();
                setNoDisturb(isChecked);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Applies R.style.AppTheme as a side effect of supplying the layout id; a theme only
        // affects views inflated after it is set.
        setTheme(R.style.AppTheme);
        return R.layout.activity_msg_level_setting;
    }

    @Override
    public void initData() {
        accountId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // Only a non-empty title is passed to tl.setTitle; otherwise tl is left untouched.
        if (!TextUtils.isEmpty(title)) {
            tl.setTitle(title);
        }
        loadSettings();
    }

    @Override
    public void initView() {
        // Closing returns to MainActivity with fragment_type 4, whereas MsgLevelActivity uses 1.
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fragment_type", 4);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 查询基础信息
     */
    private void loadSettings() {
        // The query URL is ConstantValue.getMessageAccountById followed by the getPreferences().getUserId() value and the
        // account id. No loading dialog is opened here, but onFinished hides any that is showing.
        HttpRequestUtils.get(ConstantValue.getMessageAccountById
                                + getPreferences().getUserId()
                                + "&messageAccountId=" + accountId, new HttpCommonCallBackListener() {
                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                super.onError(ex, isOnCallback);
                                // A failed load shows the empty view and leaves the icon, name and
                                // switches unset.
                                showEmptyView();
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
                                // The whole response is parsed as MsgSettingBean and only its
                                // ResultValue is displayed; ResultCode is not checked here.
                                final MsgSettingBean msgSettingBean = gson.fromJson(result, MsgSettingBean.class);
                                showSettingInfo(msgSettingBean.getResultValue());
                            }
                        }
        );
    }

    /**
     * 设置消息免打扰
     */
    private void setNoDisturb(final boolean isChecked) {
        // Posts StaffID (the getPreferences().getUserId() value), MessageAccountID, and IsDontDisturb
        // encoded as 1 for on and 0 for off.
        String url = ConstantValue.messageAccountDontDisturb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("StaffID", getPreferences().getUserId());
        map.put("MessageAccountID",accountId);
        map.put("IsDontDisturb", isChecked ? "1" : "0");

        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
                setSwitchSilently(switch_no_msg, !isChecked);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null body is ignored. A body without an int ResultCode throws JSONException,
                // which is only printed.
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            // On ResultCode 0 the switch is set to the state it already holds, so
                            // CompoundButton does not call the listener again. Otherwise the
                            // server's ErrorMsg is shown.
                            switch_no_msg.setChecked(isChecked);
                        } else {
                            setSwitchSilently(switch_no_msg, !isChecked);
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 设置界面信息
     */
    private void showSettingInfo(MsgSettingBean.ResultValueBean resultValue) {
        // Each known Type picks its own icon. Any other value, for example 3 or 0, reaches the
        // final else and gets icon_approval, the same icon as Type 4.
        if (resultValue.getType() == 1) {
            img.setImageResource(R.mipmap.icon_lead);
        } else if (resultValue.getType() == 2) {
            img.setImageResource(R.mipmap.icon_add);
        } else if (resultValue.getType() == 6) {
            img.setImageResource(R.mipmap.icon_staff);
        } else if (resultValue.getType() == 8) {
            img.setImageResource(R.mipmap.icon_calendar);
        } else if (resultValue.getType() == 7) {
            img.setImageResource(R.mipmap.icon_sign_in);
        } else if (resultValue.getType() == 4) {
            img.setImageResource(R.mipmap.icon_approval);
        } else if (resultValue.getType() == 5) {
            img.setImageResource(R.mipmap.icon_caiwu);
        } else if (resultValue.getType() == 9) {
            img.setImageResource(R.mipmap.icon_sign_out);
        } else if (resultValue.getType() == 10) {
            img.setImageResource(R.mipmap.icon_location);
        } else {//默认消息
            img.setImageResource(R.mipmap.icon_approval);
        }

        tv_name.setText(resultValue.getName());
        // Both switches take their state straight from the server response, so after each load
        // they show the stored settings.
        setSwitchSilently(switch_top, resultValue.isIsTop());
        setSwitchSilently(switch_no_msg, resultValue.isIsDontDisturb());
    }

    private void setSwitchSilently(SwitchCompat switchCompat, boolean checked) {
        ignoreSwitchChange = true;
        switchCompat.setChecked(checked);
        ignoreSwitchChange = false;
    }

    /**
     * 设置消息置顶
     */
    private void setTop(final boolean isTop) {
        // Same request shape as setNoDisturb, but sent to ConstantValue.messageAccountTop with IsTop in place of
        // IsDontDisturb.
        String url = ConstantValue.messageAccountTop;
        Map<String, String> map = new HashMap<String, String>();
        map.put("StaffID", getPreferences().getUserId());
        map.put("MessageAccountID",accountId);
        map.put("IsTop", isTop ? "1" : "0");

        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
                setSwitchSilently(switch_top, !isTop);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        if (resultCode == 0) {
                            // Confirms switch_top in the state the user chose; a nonzero
                            // ResultCode shows ErrorMsg instead.
                            switch_top.setChecked(isTop);
                        } else {
                            setSwitchSilently(switch_top, !isTop);
                            showToast(jsonObject.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
