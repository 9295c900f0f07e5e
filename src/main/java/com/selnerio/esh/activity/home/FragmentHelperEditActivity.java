/*
 * Lets the user choose which applications appear among their common applications. The server's
 * grouped list is flattened into two index-aligned lists, entries holding the keys and names
 * holding the multiple-choice row text, and each row's tick comes from the server. Saving joins
 * the keys of the ticked rows and posts them; only a ResultCode of 0 closes the screen.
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
import com.selnerio.esh.domain.home.HelperItemNewBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑常用应用：勾选的应用显示在应用页的常用应用中
 */
public class FragmentHelperEditActivity extends BaseAnnotationActivity {

    private ListView listView;
    /**
     * Same order and size as names, so one list position addresses both.
     */
    private List<HelperItemNewBean.ResultValueBean.ValueBean> entries = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page_work_setting;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("编辑常用应用");
        listView = findViewById(R.id.list_view);
        // The ListView itself holds the ticks; save reads them back with isItemChecked.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Hidden again in the request's onFinished.
        showLoadingDialog();
        HttpRequestUtils.get(ConstantValue.getCommonApplications + getPreferences().getServiceSpaceId()
                + "&userId=" + getPreferences().getUserId(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HelperItemNewBean bean = new Gson().fromJson(result, HelperItemNewBean.class);
                if (bean.getResultValue() == null) {
                    return;
                }
                entries.clear();
                names.clear();
                for (HelperItemNewBean.ResultValueBean category : bean.getResultValue()) {
                    for (HelperItemNewBean.ResultValueBean.ValueBean entry : category.getValue()) {
                        entries.add(entry);
                        // Row text is the group key, a middle dot, then the entry value, e.g. "K ·
                        // V".
                        names.add(category.getKey() + " · " + entry.getValue());
                    }
                }
                adapter.notifyDataSetChanged();
                // Ticks are applied after notifying the adapter so the rows exist; positions line
                // up because entries and names were filled together.
                for (int i = 0; i < entries.size(); i++) {
                    listView.setItemChecked(i, entries.get(i).isChecked());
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

    private void save() {
        // Comma-separated keys of ticked rows in list order; e.g. rows 0 and 2 ticked with keys a
        // and c give "a,c", and none ticked gives an empty string.
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < entries.size(); i++) {
            if (listView.isItemChecked(i)) {
                if (keys.length() > 0) {
                    keys.append(",");
                }
                keys.append(entries.get(i).getKey());
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("UserID", getPreferences().getUserId());
        params.put("Keys", keys.toString());
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.setCommonApplications, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode 0 means saved; any other code shows the server's ErrorMsg and
                    // keeps the screen open.
                    if (object.getInt("ResultCode") == 0) {
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not the expected JSON is only logged, and the screen stays
                    // open.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
