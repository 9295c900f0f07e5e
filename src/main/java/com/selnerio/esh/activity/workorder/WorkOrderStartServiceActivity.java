/*
 * Runs the screen that starts service on a work order. It reads the order passed in the launching
 * Intent, optionally lets the user pick a repair type and whether the order can be handled, and
 * posts those choices with a remark to the start-service endpoint. initData uses the order to
 * decide which of the two selector rows is visible and to seed the chosen keys. Each row opens a
 * list dialog over its own option list, and a confirmed pick is written back to repairType or
 * handleState, where "0" means nothing chosen yet. Both dialogs share the dialog, dialogAdapter
 * and selectedIndex fields, which each opening resets. Submit checks the keys of the visible rows
 * before sending.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.WorkOrderStartServiceBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderStartServiceActivity extends BaseAnnotationActivity {

    //保存维修类型
    private List<KeyValueBean> repairOptions = new ArrayList<>();
    //提交时保存的处理状态的key
    private String handleState = "0";
    //提交时保存的维修类型的key
    private String repairType = "0";
    /**
     * Holds whichever selector dialog is open; dismissDialog nulls it so a second dismiss does
     * nothing.
     */
    private AlertDialog dialog;
    //dialog中listView中选择的特定item
    private int selectedIndex = -1;
    /**
     * Rebuilt on every dialog opening over that dialog's option list; item taps mark the tapped
     * position in its selected map.
     */
    private DialogKeyValueSelectAdapter dialogAdapter;

    //保存处理状态
    private List<KeyValueBean> handleOptions = new ArrayList<>();
    /**
     * Package-visible so the view binder can assign them; they are null until binding has run.
     */
    TitleLayout title_layout;
    Button btn;
    TextView text_repair_state;
    TextView text_handle_state;
    LinearLayout ll_handle;
    LinearLayout ll_repair;
    EditText et_remark;

    //上个页面中的工单默认信息
    private WorkOrderStartServiceBean.ResultValueBean resultBean;


    /*******************************
     * 继承的方法
     ***********************************/
    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_start_service;
    }

    /*******************************
     * 初始化相关信息
     ***********************************/
    @Override
    public void initData() {
        //工单信息
        resultBean = (WorkOrderStartServiceBean.ResultValueBean) getIntent().getSerializableExtra("bean");
        //是否显示维修状态
        showRepairState();
        //是否显示是否能处理
        showHandleState();
    }

    /**
     * The handle row is shown only when the order enables it. The order's isIsHandle flag becomes
     * key "1" when true and "2" when false, the row text is set from that key, and the options are
     * refilled with the matching item checked. When the row is hidden, handleState keeps "0" and
     * is later sent as false.
     */
    private void showHandleState() {

        if (resultBean.isHandleStateIsEnabled()) {
            ll_handle.setVisibility(View.VISIBLE);
            //处理过显示处理状态，否的话不用处理
            handleState = resultBean.isIsHandle() ? "1" : "2";
            if ("0".equals(handleState)) {
                text_handle_state.setText("");
            } else {
                text_handle_state.setText(handleState.equals("1") ? "是" : "不是");
                fillHandleOptions(handleState);
            }
        } else {
            ll_handle.setVisibility(View.GONE);
        }
    }

    /**
     * The repair row is shown only when the order allows switching the type. The numeric type
     * becomes a string key: for example 2 becomes "2", which gives the row the second label and
     * checks the second option. A type of 0 leaves the row blank and repairType at "0", so submit
     * will ask for a choice.
     */
    private void showRepairState() {
        //是否需要修改类型
        if (resultBean.isIsRepairTypeSwitch()) {
            ll_repair.setVisibility(View.VISIBLE);
            //显示当前状态,否的话不需要处理
            repairType = resultBean.getRepairType() + "";
            if ("0".equals(repairType)) {
                text_repair_state.setText("");
            } else {
                text_repair_state.setText(repairType.equals("1") ? "大修" : "小修");
                fillRepairOptions(repairType);
            }
        } else {
            ll_repair.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        title_layout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Closing from the title opens MainActivity; this activity is not finished here.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        //先描画一个默认的数据
        fillRepairOptions("");
        fillHandleOptions("");
    }

    @Override
    public void addListneer() {
    }

    /*******************************
     * 事件处理
     ***********************************/
    public void onViewClicked(View view) {
        // All three bound clicks arrive here and are told apart by view id.
        switch (view.getId()) {
            //维修类型
            case R.id.ll_repair:
                //选择框选择维修类型
                showRepairDialog(repairOptions, "维修类型");
                break;
            //是否能处理
            case R.id.ll_handle:
                showHandleDialog(handleOptions, "处理状态");
                break;
            //提交
            case R.id.btn:
                // A key of "0" blocks submit only while its row is visible; with the repair row
                // hidden, for example, repairType "0" is submitted as is.
                if ("0".equals(repairType) && ll_repair.getVisibility() == View.VISIBLE) {
                    showToast("请选择维修类型");
                    return;
                }
                if ("0".equals(handleState) && ll_handle.getVisibility() == View.VISIBLE) {
                    showToast("请选择是否能处理");
                    return;
                }
                submit();
                break;
        }
    }


    /*******************************
     * dialog相关操作
     ***********************************/
    //填充选择用数据
    private void fillHandleOptions(String handleState) {
        // Clearing first keeps the list at exactly two entries, however often it is refilled.
        handleOptions.clear();
        KeyValueBean handleBeanOne = new KeyValueBean();
        handleBeanOne.setKey("1");
        handleBeanOne.setValue("是");

        KeyValueBean handleBeanTwo = new KeyValueBean();
        handleBeanTwo.setKey("2");
        handleBeanTwo.setValue("否");

        // Any other key, such as the empty one from initView, leaves both checked flags untouched.
        if (handleState.equals("1")) {
            handleBeanOne.setChecked(true);
            handleBeanTwo.setChecked(false);
        } else if (handleState.equals("2")) {
            handleBeanTwo.setChecked(true);
            handleBeanOne.setChecked(false);
        }
        handleOptions.add(handleBeanOne);
        handleOptions.add(handleBeanTwo);
    }

    //填充选择用数据
    private void fillRepairOptions(String repairType) {
        // Mirrors fillHandleOptions with repair keys "1" and "2"; the option list is shared with
        // showRepairDialog, which rewrites the checked flags on confirm.
        repairOptions.clear();
        KeyValueBean repairOne = new KeyValueBean();
        repairOne.setKey("1");
        repairOne.setValue("大修");

        KeyValueBean repairTwo = new KeyValueBean();
        repairTwo.setKey("2");
        repairTwo.setValue("小修");

        if (repairType.equals("1")) {
            repairOne.setChecked(true);
            repairTwo.setChecked(false);
        } else if (repairType.equals("2")) {
            repairTwo.setChecked(true);
            repairOne.setChecked(false);
        }

        repairOptions.add(repairOne);
        repairOptions.add(repairTwo);
    }

    //是否能处理的dialog
    private void showHandleDialog(final List<KeyValueBean> options, String title) {
        // Reset so that a tap left over from an earlier dialog cannot be confirmed here.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before setContentView, so the custom layout replaces the default
        // content, and the views below are then found in the dialog's window.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.item_dialog_select);
        ListView listView = (ListView) dialog
                .getWindow().findViewById(R.id.listview);
        TextView title_text = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView tv_ok = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView tv_no_data = (TextView) dialog.getWindow().findViewById(R.id.tv_no_data);
        // With an empty option list, the list view is hidden and a fixed message is shown in its
        // place.
        if (options.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_no_data.setText("您还没有添加在保状态");
        }
        title_text.setText(title);
        listView.setAdapter(dialogAdapter);
        //左侧按钮事件
        dialog.getWindow().findViewById(R.id.tv_dismiss)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });
        //右侧按钮事件
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. The pick is applied only if an item was tapped;
                // then the key, the row text and the checked flags on the shared list are all
                // updated, so the next opening is built from the new choice.
                dismissDialog();
                if (selectedIndex != -1) {
                    handleState = options.get(selectedIndex).getKey();
                    text_handle_state.setText(options.get(selectedIndex).getValue());
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        //listview的列表点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // initViewMap is called with the options before the tapped position is put into
                // the adapter's selected map and the list is redrawn; the pick waits in
                // selectedIndex until OK.
                dialogAdapter.initViewMap(options);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    //修改维修类型的dialog
    private void showRepairDialog(final List<KeyValueBean> options, String title) {
        // Same flow as showHandleDialog, except that confirming writes repairType and the repair
        // row text.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialogAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.item_dialog_select);
        ListView listView = (ListView) dialog
                .getWindow().findViewById(R.id.listview);
        TextView title_text = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView tv_ok = (TextView) dialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView tv_no_data = (TextView) dialog.getWindow().findViewById(R.id.tv_no_data);
        if (options.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_no_data.setText("您还没有添加在保状态");
        }
        title_text.setText(title);
        listView.setAdapter(dialogAdapter);
        //左边按钮
        dialog.getWindow().findViewById(R.id.tv_dismiss)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });
        //右边按钮
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (selectedIndex != -1) {
                    // Keys come from fillRepairOptions, so a confirmed pick is always "1" or "2"
                    // and clears the "0" that blocks submit.
                    repairType = options.get(selectedIndex).getKey();
                    text_repair_state.setText(options.get(selectedIndex).getValue());
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        //listview列表的点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Same selection marking as the handle dialog; selectedIndex is shared because
                // only one dialog is open at a time.
                dialogAdapter.initViewMap(options);
                dialogAdapter.getSelectedMap().put(position, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    //dialog消失方法
    private void dismissDialog() {
        // Guarded so that both the cancel and OK handlers can call it; dialog is nulled after
        // dismissal.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    //提交信息
    private void submit() {
        // The button stays unclickable and the loading dialog stays up until onFinished, so a
        // second tap cannot send a duplicate request while this one is pending.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("WorkOrderID", resultBean.getWorkOrderID());
        params.put("UserID", getPreferences().getUserId());
        // IsHandle is sent as a boolean that is true only for key "1", so both "2" and an unchosen
        // "0" send false.
        params.put("IsHandle", "1".equals(handleState));
        //选择的维修类型
        params.put("RepairType", repairType);
        // The order's two switch flags are sent alongside the chosen keys, so a "0" key travels
        // with the flag of the row it belongs to.
        params.put("IsRepairTypeSwitch", resultBean.isIsRepairTypeSwitch());
        params.put("IsHandleStateIsEnabled", resultBean.isHandleStateIsEnabled());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // The remark is sent exactly as typed and may be empty.
        params.put("Remark", et_remark.getText().toString());
        HttpRequestUtils.post(ConstantValue.startWorkOrderService, params,
                new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable throwable, boolean onCallback) {
                        super.onError(throwable, onCallback);
                        // A failed request only shows a toast; the screen stays open and the
                        // button is re-enabled in onFinished.
                        showToast(R.string.request_error);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Undoes the disabling done at the start of submit and hides the loading
                        // dialog.
                        btn.setClickable(true);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // A null body is ignored, and malformed JSON only prints a stack trace, so
                        // in both cases the user sees no message.
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("ResultCode");
                                // A ResultCode of 0 shows a toast and closes the screen; any other
                                // code shows the server's ErrorMsg and keeps the screen open.
                                if (code == 0) {
                                    showToast("成功！");
                                    finish();
                                } else {
                                    showToast(json.getString("ErrorMsg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
