/*
 * Lets the user view and change their working-or-on-leave status. initData fetches the current
 * status for the stored user id and builds a two-row list with the matching row checked. Tapping a
 * row stores its key in selectedKey and moves the single check mark. The title bar's right text
 * posts that key back to the server, and the close button returns to MainActivity. The loading
 * dialog is shown before the save request and hidden when either request finishes.
 */
package com.selnerio.esh.activity.mine;

import android.content.Intent;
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
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WordStatusInfoActivity extends BaseAnnotationActivity {
    /**
     * Assigned by the generated view binder rather than by findViewById; initView dereferences it,
     * so binding has to happen before initView runs.
     */
    TitleLayout tl;
    private ListView statusList;

    /**
     * Filled only by a successful loadWorkStatus, always in the order working ("1") then holiday
     * ("0"), so list position 0 maps to key "1" and position 1 to key "0".
     */
    private List<KeyValueBean> statusItems = new ArrayList<KeyValueBean>();
    private DefaultSelectedKeyValueAdapter adapter;
    /**
     * Key sent by saveWorkStatus; it starts as the empty string, takes the loaded status when it is
     * "1" or "0", and changes again when a row is tapped.
     */
    private String selectedKey = "";

    @Override
    public void addListneer() {
        statusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The key is read from the tapped row, so the save button always sends the row
                // tapped last; for example, tapping position 1 sets selectedKey to "0".
                selectedKey = statusItems.get(position).getKey();
                selectItem(position);
            }
        });
    }

    @Override
    public void initData() {
        loadWorkStatus(getPreferences().getUserId());
    }

    @Override
    public void initView() {
        statusList = (ListView) findViewById(R.id.list);

        // Each TitleLayout setter returns the layout, which lets the close and right-text handlers
        // be attached in one chain.
        tl.setCloseVisible(true).setRightTextVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(WordStatusInfoActivity.this.mContext, MainActivity.class);
                // MainActivity is started with fragment_type 5, and this activity then finishes
                // itself.
                intent.putExtra("fragment_type", 5);
                WordStatusInfoActivity.this.startActivity(intent);
                WordStatusInfoActivity.this.finish();
            }
        }).setOnRightTextListener(new TitleLayout.OnRightTextListener() {
            @Override
            public void onRightTextClick() {
                saveWorkStatus(getPreferences().getUserId(), selectedKey);
            }
        });
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        this.finish();
    }

    /**
     * Keeps exactly one row checked by clearing every row and then checking the tapped one;
     * tapping position 1 leaves row 0 unchecked and row 1 checked. Rows exist only after the load
     * has created the adapter, so adapter is set by the time a tap arrives.
     */
    private void selectItem(int position) {
        for (int i = 0; i < statusItems.size(); i++) {
            statusItems.get(i).setChecked(false);
        }

        statusItems.get(position).setChecked(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载工作状态
     */
    private void loadWorkStatus(String userId) {
        // The user id is appended directly to the end of the base address.
        String url = ConstantValue.getWorkingState + userId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jso = new JSONObject(result);
                    // Any ResultCode other than 0 shows a failure toast and leaves the list
                    // without rows.
                    if (jso.getInt("ResultCode") == 0) {
                        String isWorking = jso.getString("ResultValue");
                        KeyValueBean workingBean = new KeyValueBean();
                        KeyValueBean holidayBean = new KeyValueBean();
                        workingBean.setValue("工作中");
                        workingBean.setKey("1");
                        holidayBean.setValue("休假中");
                        holidayBean.setKey("0");

                        // ResultValue "1" checks the working row and "0" checks the holiday row;
                        // any other value leaves both rows unchecked.
                        if ("1".equals(isWorking)) {
                            workingBean.setChecked(true);
                            selectedKey = isWorking;
                        } else if ("0".equals(isWorking)) {
                            holidayBean.setChecked(true);
                            selectedKey = isWorking;
                        }

                        statusItems.add(workingBean);
                        statusItems.add(holidayBean);
                        adapter = new DefaultSelectedKeyValueAdapter(mContext, statusItems);
                        statusList.setAdapter(adapter);
                    } else {
                        showToast("获取工作状态失败");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the list stays empty and no toast appears.
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * 保存选择的工作状态
     *
     * @param isWorking 1：工作中，0：休假中
     */
    private void saveWorkStatus(String userId, String isWorking) {
        // The request sends UserID and IsWorking as parameters; isWorking is whatever selectedKey
        // holds at the moment of the tap.
        String url = ConstantValue.setWorkingState;

        Map<String, String> params = new HashMap<String, String>();
        params.put("UserID", userId);
        params.put("IsWorking", isWorking);
        showLoadingDialog();
        HttpRequestUtils.post(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {

                super.onSuccess(result);
                try {
                    JSONObject jso = new JSONObject(result);
                    int isDeaSuccess = jso
                            .getInt("ResultCode");
                    // On ResultCode 0 the screen closes and a success toast is shown; any other
                    // code keeps the screen open so the user can try again.
                    if (isDeaSuccess == 0) {
                        WordStatusInfoActivity.this.finish();
                        showToast("设置成功！");
                    } else {
                        showToast("操作失败，请重试！");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_status;

    }
}
