/*
 * Shows the modules that can appear on the home page as a multiple-choice list and saves the
 * user's picks. initData loads the modules for the current space, the user and the intent's type
 * into two parallel lists: modules keeps the beans and names feeds the adapter, so list position i
 * refers to modules.get(i). save then sends one request per module. Once the last request has
 * finished, it posts HOME_CHANGE_SETTING on EventBus and closes the screen.
 */
package com.selnerio.esh.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.home.HomePageWorkSettingBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.MessageEvent;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页配置：勾选在首页显示的模块，保存后首页重新加载
 */
public class HomePageWorkSettingActivity extends BaseAnnotationActivity {

    private ListView listView;
    /**
     * Kept in the same order as names; save reads each module's checked state by this index.
     */
    private List<HomePageWorkSettingBean.ResultValueBean> modules = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page_work_setting;
    }

    @Override
    public void initView() {
        TitleLayout tl = findViewById(R.id.tl);
        tl.setTitle(getIntent().getStringExtra("title"));
        listView = findViewById(R.id.list_view);
        // Multiple-choice mode lets isItemChecked report each row's box on its own in save.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        HttpRequestUtils.get(ConstantValue.getStaffView + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId() + "&type=" + getIntent().getIntExtra("type", 1),
                new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomePageWorkSettingBean bean = new Gson().fromJson(result, HomePageWorkSettingBean.class);
                // A missing ResultValue leaves the previous list and its checks as they were.
                if (bean.getResultValue() == null) {
                    return;
                }
                modules.clear();
                names.clear();
                modules.addAll(bean.getResultValue());
                for (HomePageWorkSettingBean.ResultValueBean module : modules) {
                    names.add(module.getModuleName());
                }
                // The rows must exist before setItemChecked can mark them, so the adapter is
                // notified first; each box starts from the module's isShow.
                adapter.notifyDataSetChanged();
                for (int i = 0; i < modules.size(); i++) {
                    listView.setItemChecked(i, modules.get(i).isShow());
                }
            }
        });
    }

    @Override
    public void addListneer() {
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * 每个模块保存一次位置：勾选的放到首页（位置 0），其余从首页移除，全部保存后首页重新加载
     */
    private void save() {
        // With no modules loaded there is nothing to save, so the screen closes without the reload
        // event.
        if (modules.isEmpty()) {
            finish();
            return;
        }
        showLoadingDialog();
        // A one-element array lets the anonymous callbacks decrement a shared counter; with three
        // modules it starts at 3 and only the third onFinished brings it to 0.
        final int[] pending = {modules.size()};
        for (int i = 0; i < modules.size(); i++) {
            Map<String, String> params = new HashMap<>();
            params.put("ID", modules.get(i).getID());
            // SubType comes from the intent, 0 if the extra is absent.
            params.put("SubType", getIntent().getIntExtra("SubType", 0) + "");
            params.put("Position", listView.isItemChecked(i) ? "0" : "");
            HttpRequestUtils.post(ConstantValue.setStaffView, params, new HttpCommonCallBackListener() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        JSONObject object = new JSONObject(result);
                        // A rejected save only shows ErrorMsg; the request still counts down in
                        // onFinished, so the screen closes after the last one.
                        if (object.getInt("ResultCode") != 0) {
                            showToast(object.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // Pre-decrement: only the request that finishes last hides the dialog, tells
                    // the home page to reload and closes; earlier ones do nothing here.
                    if (--pending[0] == 0) {
                        hideLoadingDialog();
                        EventBus.getDefault().post(new MessageEvent("HOME_CHANGE_SETTING"));
                        finish();
                    }
                }
            });
        }
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
