/*
 * Lets the user pick how new work orders are announced, choosing from two fixed options, and saves
 * the choice to the server. When the network is available, initData fetches the current setting.
 * populateSettings then builds both options, ticks the one that matches the server value, stores
 * its key in selectedKey and creates the adapter. Tapping a row changes selectedKey and the ticks,
 * and the title's right text posts selectedKey with the user id. Without a network the list is
 * hidden and the empty view is shown, so no option can be picked.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DefaultSelectedKeyValueAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置（接单提醒设置）
 */
public class NoticeVoiceActivity extends BaseAnnotationActivity {

    /**
     * Set by NoticeVoiceActivity$$ViewBinder; its close button leaves the screen and its right
     * text saves the choice.
     */
    TitleLayout tl;

    /**
     * Looked up in initView rather than bound, and it holds no rows until the setting has loaded.
     */
    private ListView listView;
    private List<KeyValueBean> keyValueList;
    private DefaultSelectedKeyValueAdapter adapter;
    /**
     * Key sent on save: the load sets it from the server value and a tap sets it to that row's
     * key; while it is empty, saving only shows a prompt.
     */
    private String selectedKey;

    @Override
    public void addListneer() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after populateSettings, which also creates the adapter that
                // selectItem notifies.
                selectedKey = keyValueList.get(position).getKey();
                selectItem(position);
            }
        });
    }

    @Override
    public void initData() {
        if (CommonUtil.isNetworkAvailable(this)) {
            loadNoticeSetting(getPreferences().getUserId());
        } else {
            showToast("网络连接异常！");
            showEmptyView();
            hideLoadingDialog();
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setRightTextVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // Opens MainActivity with fragment_type 5 and closes this screen.
                        intent.putExtra("fragment_type", 5);
                        startActivity(intent);
                        finish();
                    }
                })
                .setOnRightTextListener(new TitleLayout.OnRightTextListener() {
                    @Override
                    public void onRightTextClick() {
                        if (!TextUtils.isEmpty(selectedKey)) {
                            saveNoticeVoice(getPreferences().getUserId(), selectedKey);
                        } else {
                            showToast("请选择工单提醒方式！");
                        }
                    }
                });
        listView = findViewById(R.id.lv_notice_voice);
        keyValueList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * 列表勾选效果设置
     *
     * @param position 选中位置序数
     */
    private void selectItem(int position) {
        // Clears every tick first so that exactly one row stays checked.
        for (int i = 0; i < keyValueList.size(); i++) {
            keyValueList.get(i).setChecked(false);
        }
        keyValueList.get(position).setChecked(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取语音设置信息
     *
     * @param userId 用户ID
     */
    private void loadNoticeSetting(String userId) {
        HttpRequestUtils.get(ConstantValue.getWorkOrderReminderType + userId, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Any code other than 0 leaves the list empty and only shows a toast.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        populateSettings(jsonObject);
                    } else {
                        showToast("获取数据失败！请返回重试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or failure, so the dialog is always hidden.
                hideLoadingDialog();
            }
        });
    }

    /**
     * 回显数据处理
     *
     * @param jsonObject 数据
     * @throws JSONException
     */
    private void populateSettings(JSONObject jsonObject) throws JSONException {
        // Both options are built and appended on every call, so this relies on being called once
        // per screen.
        KeyValueBean key = new KeyValueBean();
        key.setValue("语音播报（默认）");
        key.setKey("1");
        keyValueList.add(key);

        KeyValueBean keyValue = new KeyValueBean();
        keyValue.setValue("提示音");
        keyValue.setKey("0");
        keyValueList.add(keyValue);

        // Only the exact string 1 ticks the voice option; any other server value ticks the tone
        // option, and selectedKey holds the key of the ticked row. For example, a value of 0 ticks
        // the tone row and sets selectedKey to 0.
        selectedKey = "1".equals(jsonObject.getString("ResultValue")) ? key.getKey() : keyValue.getKey();
        if ("1".equals(jsonObject.getString("ResultValue"))) {
            key.setChecked(true);
        } else {
            keyValue.setChecked(true);
        }
        listView.setVisibility(View.VISIBLE);
        hideEmptyView();

        // The adapter is created after the ticks are set, so the first draw already shows the
        // stored choice.
        adapter = new DefaultSelectedKeyValueAdapter(NoticeVoiceActivity.this, keyValueList);
        listView.setAdapter(adapter);
    }

    /**
     * 保存推送工单语音设置
     *
     * @param userId       用户id
     * @param isPushVoice 1-》语音播报 0-》提示音
     */
    private void saveNoticeVoice(String userId, String isPushVoice) {
        String url = ConstantValue.setWorkOrderReminderType;
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);// 用户ID
        map.put("isPushVoice", isPushVoice);// 类型
        // userId and isPushVoice are sent as the two form fields of the post.
        HttpRequestUtils.post(url, map, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On code 0 the screen closes and then the success toast shows; any other code
                    // keeps the screen open so the user can save again.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                        showToast("设置成功！");
                    } else {
                        showToast("操作失败，请重试！");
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
}
