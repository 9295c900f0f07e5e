/*
 * Creates or edits the appointment time for a work order and, when the server enables it, records
 * whether the order can be handled. initData reads the edit flag and the work order id, then loads
 * the saved appointment, which fills the date, the remark and the handle state block. Clicks come
 * in through onViewClicked. The date row opens a time picker whose result goes into selectedTime.
 * The state row opens a single-choice dialog that writes handleState. The button checks both
 * values and posts them. handleStateOptions, handleState and selectedIndex are shared between the
 * dialog, updateGuaranteedView and the submit call.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.WorkOrderSubscribeInfoBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.timepicker.SlideDateTimeListener;
import com.selnerio.esh.view.timepicker.SlideDateTimePicker;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkOrderAppointActivity extends BaseAnnotationActivity {
    TextView tv_date;
    EditText et_remark;
    TitleLayout title_layout;
    Button btn;
    TextView mTextRepairState;
    LinearLayout ll_guaranteed;

    /**
     * One pattern both parses the server's service time for the picker's start date and formats
     * the picked date into selectedTime, so both strings share the "yyyy-MM-dd HH:mm" shape.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String workOrderId = "";
    /**
     * serviceTime is only the picker's starting point. selectedTime is what gets submitted, and an
     * empty value blocks submission.
     */
    private String serviceTime = "";
    private String selectedTime = "";
    private WorkOrderSubscribeInfoBean.ResultValueBean subscribeInfo;
    private boolean isEdit;

    private AlertDialog dialog;
    private List<KeyValueBean> handleStateOptions = new ArrayList<>();
    private DialogKeyValueSelectAdapter dialogAdapter;
    /**
     * "0" means no choice yet; the option keys "1" and "2" replace it through the dialog or the
     * loaded data.
     */
    private String handleState = "0";
    /**
     * A value of -1 means no row has been tapped in the open dialog, so confirming changes
     * nothing.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_appoint;
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initData() {
        // isEdit chooses the edit endpoint and the success message, and it is also passed to the
        // time picker.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        workOrderId = getIntent().getStringExtra("workOrderId");
        loadSubscribeInfo();
    }

    @Override
    public void initView() {
        title_layout.setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });

        // The two options are built with neither marked checked until loaded data supplies a saved
        // state.
        setHandleStateOptions("");
    }

    /**
     * All three bound click targets arrive here and are told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_date_time:
                // With no saved time the picker opens at the current moment; otherwise it opens at
                // the parsed saved time.
                if (TextUtils.isEmpty(serviceTime)) {
                    showDateTimePicker(new Date(), isEdit);
                } else {
                    try {
                        Date date = dateFormat.parse(serviceTime);
                        showDateTimePicker(date, isEdit);
                    } catch (ParseException e) {
                        // If the saved time does not match the pattern, the exception is printed
                        // and no picker opens.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.handleStateView:
                showHandleStateDialog(handleStateOptions, "处理状态");
                break;
            case R.id.btn:
                if (TextUtils.isEmpty(selectedTime)) {
                    showToast("请选择预约时间");
                    return;
                }
                // A handle choice is required only while the block is visible; when it is hidden,
                // handleState can stay "0" and IsHandle is sent as false.
                if("0".equals(handleState)&&ll_guaranteed.getVisibility()== View.VISIBLE){
                    showToast("请选择是否能处理");
                    return;
                }

                submitAppoint();
                break;
        }
    }

    private void showSubscribeInfo() {
        // subscribeInfo must already be set, so this runs only from the successful load.
        tv_date.setText(subscribeInfo.getServiceTime());
        et_remark.setText(subscribeInfo.getRemark());
    }

    /*0：未知；1：能；2：不能*/
    private void setHandleStateOptions(String state) {
        handleStateOptions.clear();
        KeyValueBean option1 = new KeyValueBean();
        option1.setKey("1");
        option1.setValue("能");
        KeyValueBean option2 = new KeyValueBean();
        option2.setKey("2");
        option2.setValue("不能");

        if (state.equals("1")) {
            option1.setChecked(true);
            option2.setChecked(false);
        } else if (state.equals("2")) {
            option2.setChecked(true);
            option1.setChecked(false);
        }
        handleStateOptions.add(option1);
        handleStateOptions.add(option2);
    }

    private void loadSubscribeInfo() {
        HttpRequestUtils.get(ConstantValue.getWorkOrderSubscribeInfo + "?workOrderId=" + workOrderId +
                        "&serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                        "&serviceNetworkId=" + getPreferences().getServiceNetworkId() +
                        "&userId=" + getPreferences().getUserId(),
                new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Only a response whose ResultCode is 0 is mapped; other codes, and a
                        // missing ResultCode field (a JSONException), leave the screen unchanged.
                        if (result != null) {
                            try {
                                JSONObject json = new JSONObject(result);
                                int code = json.getInt("ResultCode");
                                if (code == 0) {
                                    Gson gson = new Gson();
                                    WorkOrderSubscribeInfoBean bean = gson.fromJson(result, WorkOrderSubscribeInfoBean.class);
                                    subscribeInfo = bean.getResultValue();
                                    // Both times are copied from the server, so an edit can be
                                    // submitted without picking a new time.
                                    serviceTime = subscribeInfo.getServiceTime();
                                    selectedTime = subscribeInfo.getServiceTime();
                                    showSubscribeInfo();
                                    // This runs after subscribeInfo is set, because
                                    // updateGuaranteedView reads it.
                                    updateGuaranteedView();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void submitAppoint() {
        // The button stays unclickable until onFinished, so a second post cannot start while one
        // is pending.
        btn.setClickable(false);
        showLoadingDialog();
        String url = isEdit ? ConstantValue.editSubscribe : ConstantValue.subscribeWorkOrder;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("WorkOrderID", workOrderId);
        paramsMap.put("ServiceTime", selectedTime);
        paramsMap.put("UserID", getPreferences().getUserId());
        paramsMap.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        paramsMap.put("Remark", et_remark.getText().toString().trim());
        // This flag is false when the saved appointment never loaded.
        paramsMap.put("IsHandleStateIsEnabled",subscribeInfo != null && subscribeInfo.isHandleStateIsEnabled());
        // Only "1" sends true; "0" and "2" both send false.
        paramsMap.put("IsHandle","1".equals(handleState)?true:false);

        HttpRequestUtils.post(url, paramsMap, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToast(R.string.request_error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject json = new JSONObject(result);
                        int code = json.getInt("ResultCode");
                        // ResultCode 0 closes the screen after the success message, and any other
                        // code shows the server's ErrorMsg and keeps the screen open.
                        if (code == 0) {
                            if (isEdit) {
                                showToast("修改预约成功！");
                            } else {
                                showToast("预约成功！");
                            }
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
    private void updateGuaranteedView(){
        // When the feature is enabled, the saved boolean maps true to "1" and false to "2", and
        // the label and the checked option then follow that key.
        if(subscribeInfo.isHandleStateIsEnabled()){
            ll_guaranteed.setVisibility(View.VISIBLE);
            handleState=subscribeInfo.isHandle()?"1":"2";
            if("0".equals(handleState)){
                mTextRepairState.setText("");
            }else{
                mTextRepairState.setText(handleState.equals("1") ? "能":"不能");
                setHandleStateOptions(handleState);
            }
        }else{
            ll_guaranteed.setVisibility(View.GONE);
        }

    }

    private void showHandleStateDialog(final List<KeyValueBean> options, String dialogTitle) {
        // The index is reset so that confirming without tapping a row keeps the current state.
        selectedIndex = -1;
        dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its content is set, so the custom layout replaces the default
        // content rather than being overwritten when the dialog is created.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        dialogAdapter = new DialogKeyValueSelectAdapter(this, options);
        dialog.setContentView(R.layout.item_dialog_select);

        ListView listView = (ListView) dialog.getWindow().findViewById(R.id.listview);
        TextView tv_title_bar = (TextView) dialog.getWindow().findViewById(R.id.tv_title_bar);
        TextView tv_sure = (TextView) dialog.getWindow().findViewById(R.id.tv_sure);
        TextView tv_empty = (TextView) dialog.getWindow().findViewById(R.id.tv_empty);

        // The empty message appears only for an empty list, and the options built by
        // setHandleStateOptions always hold two entries.
        if (options.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加在保状态");
        }

        tv_title_bar.setText(dialogTitle);

        listView.setAdapter(dialogAdapter);

        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                // The confirm click applies the tapped row, sets the label and leaves only that
                // option checked. Because options is the shared handleStateOptions list, the next
                // dialog opens with it checked.
                if (selectedIndex != -1) {
                    handleState = options.get(selectedIndex).getKey();
                    mTextRepairState.setText(options.get(selectedIndex).getValue());

                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter's selection map is reset before row i is marked, so only one row
                // looks selected. The choice takes effect only when it is confirmed.
                dialogAdapter.initViewMap(options);
                dialogAdapter.getSelectedMap().put(i, true);
                dialogAdapter.notifyDataSetChanged();
                selectedIndex = i;
            }
        });
    }

    private void dismissDialog() {
        // The dialog reference is nulled after dismissing, so a repeat call, such as cancel after
        // confirm, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showDateTimePicker(Date initDate, boolean isEdit) {
        // The picker is shown through the support fragment manager, and its result comes back
        // through dateTimeListener.
        SlideDateTimePicker.Builder builder = new SlideDateTimePicker.Builder(getSupportFragmentManager());
        builder.setListener(dateTimeListener);
        builder.setInitialDate(initDate);
        builder.setIsEdit(isEdit);
        builder.setIs24HourTime(true);
        builder.build().show();
    }

    private SlideDateTimeListener dateTimeListener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date) {
            // Only selectedTime and the label change; serviceTime keeps the saved value, so
            // reopening the picker still starts from the saved time, or from now.
            selectedTime = dateFormat.format(date);
            tv_date.setText(selectedTime);
        }

        @Override
        public void onDateTimeCancel() {
            // Cancelling keeps any earlier selectedTime.
            super.onDateTimeCancel();
        }
    };
}
