/*
 * Creates a new service plan, or edits one passed in as the Serializable extra "data", and posts
 * it to the add or update endpoint. initData chooses the mode: with no extra it starts an empty
 * bean preset to the run-once type, and with one it fills every input through loadPlanDetail. That
 * edit path uses deviceAdapter, which only initView creates, so initView must have run first. The
 * service type and the related devices come back from child screens through onActivityResult, the
 * plan type comes from an in-page option dialog, and dates come from DatePickerDialog pickers; all
 * are held in fields until the finish button's checks in onViewClicked pass and submitPlan runs.
 * planTypeKey decides which of the two input sections is shown and which inputs are checked.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customer.serviceplan.CustomerDeviceAdapter;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanDetailBean;
import com.selnerio.esh.domain.common.ChooseProductInfo;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.common.ServiceTypeBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：创建服务计划（或编辑）
 */
public class CreateServicePlanActivity extends BaseAnnotationActivity {
    /**
     * Shows the name of the service category returned by ChooseServiceTypeActivity or read from
     * the edited plan.
     */
    TextView tv_service_type;
    EditText et_code;//计划编号
    /**
     * Click target that switches et_code between the default-number state (disabled) and a
     * user-typed number (enabled); it is hidden in edit mode.
     */
    ImageView img_code;
    EditText et_name;//计划名称
    TextView tv_plan_type;//计划类型
    /**
     * Inputs for plan type "1" (run once): reminder days and execution date.
     */
    LinearLayout ll_section;
    EditText et_price_get;//提前提醒
    TextView tv_date_get;//执行日期
    //section_2
    LinearLayout ll_section_2;

    EditText et_loop_time;//循环周期

    EditText et_remind_time;//提前提醒

    TextView tv_date_start;//开始日期

    TextView tv_date_end;//结束日期

    /**
     * Lists the currently chosen customer devices through deviceAdapter.
     */
    ExpendListView list_view;

    /**
     * Sent as the plan description.
     */
    EditText et_explain;

    /**
     * Sent as the plan remark.
     */
    EditText et_remark;
    TitleLayout tl;
    /**
     * The finish button; submitPlan makes it unclickable while a request is in flight.
     */
    Button btn;
    private CustomerDeviceAdapter deviceAdapter;
    /**
     * Pattern yyyy-MM-dd, used both to format picked dates into the text views and to parse that
     * text back as the picker's starting date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The bean that is filled in and submitted; whether its ID is empty decides between add and
     * update.
     */
    private ServicePlanDetailBean.ResultValueBean planBean = new ServicePlanDetailBean.ResultValueBean();
    /**
     * Required at submit; set from the service type result or from the loaded plan.
     */
    private String serviceCategoryId;
    private String serviceCategoryName;
    /**
     * Request code that tells the service type result apart from the device result in
     * onActivityResult.
     */
    private int serviceTypeRequestCode = 4097;
    /**
     * Working device selection; at least one entry is required at submit.
     */
    private ArrayList<ChooseProductInfo> customerProducts = new ArrayList<>();
    private final int deviceRequestCode = 4899;
    /**
     * After buildPlanTypeOptions it always holds exactly two entries, keys "1" and "2", whose
     * checked flags persist between dialog openings.
     */
    private List<KeyValueBean> planTypeOptions = new ArrayList<>();
    /**
     * -1 means no row has been tapped in the currently open option dialog.
     */
    private int selectedOptionIndex = -1;
    /**
     * Set only when a plan type is confirmed in the option dialog.
     */
    private String planTypeName;
    /**
     * Holds "1" for run once or "2" for repeating; it drives section visibility and the validation
     * branch.
     */
    private String planTypeKey;
    private AlertDialog optionDialog;
    private DialogKeyValueSelectAdapter optionAdapter;

    @Override
    public void initData() {
        hideLoadingDialog();
        // This is null when no extra was passed, and that selects create mode.
        planBean = (ServicePlanDetailBean.ResultValueBean) getIntent().getSerializableExtra("data");
        if (planBean == null) {//新建计划
            planBean = new ServicePlanDetailBean.ResultValueBean();
            tl.setTitle("新建服务计划");
            // Create-mode defaults all agree on type "1": the checked option, the label, the
            // visible section, planTypeKey and the bean's plan type.
            buildPlanTypeOptions("1");
            tv_plan_type.setText("执行一次");
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            planTypeKey = "1";
            planBean.setPlanType(1);
        } else {//编辑计划
            tl.setTitle("编辑服务计划");
            loadPlanDetail();
        }
    }

    @Override
    public void initView() {
        // Closing starts MainActivity with fragment_type 3; this activity is not finished here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
        et_explain.requestFocus();
        et_explain.setFocusableInTouchMode(true);
        et_explain.setFocusable(true);
        et_explain.setCursorVisible(true);
        // Created here because both loadPlanDetail and onActivityResult push the device list into
        // it.
        deviceAdapter = new CustomerDeviceAdapter(mContext);
        list_view.setAdapter(deviceAdapter);
        // A disabled et_code means the default number is used: at submit planNumber is then sent
        // empty.
        et_code.setEnabled(false);
        et_code.setHintTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_service_plan;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data changes the service type; a cancelled chooser keeps the
        // previous choice.
        if (requestCode == serviceTypeRequestCode && resultCode == Activity.RESULT_OK) {//服务类型
            if (data != null) {
                ServiceTypeBean.ResultValueBean bean = (ServiceTypeBean.ResultValueBean) data.getSerializableExtra("data");
                serviceCategoryId = bean.getID();
                serviceCategoryName = bean.getName();
                tv_service_type.setText(serviceCategoryName);
            }
        } else if (requestCode == deviceRequestCode && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Devices come back under the key "Data" (capital D), not "data"; a missing or
                // empty list keeps the previous selection.
                ArrayList<ChooseProductInfo> list = (ArrayList<ChooseProductInfo>) data.getSerializableExtra("Data");
                if (list != null && list.size() > 0) {
                    customerProducts = list;
                    deviceAdapter.setData(customerProducts);
                }
            }
        }
    }

    /**
     * One click handler for every view wired in the view binder; the case ids must match the ids
     * bound there.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgChooseDevice:
                // Passes the current selection so the device screen can start from it; the result
                // returns under deviceRequestCode.
                Intent intent = new Intent(getApplication(), DeviceMultipleSeriActivity.class);
                intent.putExtra("checked_device_flag", customerProducts);
                intent.putExtra("mCustomerIdFlag", "");
                startActivityForResult(intent, deviceRequestCode);
                break;
            case R.id.ll_date_end://结束日期
                DatePickerDialog dialogEnd = new DatePickerDialog(mContext);
                dialogEnd.setOnDateSelectedListener(date -> tv_date_end.setText(dateFormat.format(date)));
                dialogEnd.setTitle(true, getString(R.string.res_select_date));
                // On first open the text is empty, so parse throws ParseException; it is caught
                // and the picker opens at its own default date.
                try {
                    dialogEnd.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialogEnd.show();
                break;
            case R.id.ll_date_start://开始日期
                DatePickerDialog dialog = new DatePickerDialog(mContext);
                dialog.setOnDateSelectedListener(date -> tv_date_start.setText(dateFormat.format(date)));
                dialog.setTitle(true, getString(R.string.res_select_date));
                try {
                    dialog.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog.show();
                break;
            // Checks run in a fixed order, and the first failure shows a toast and returns before
            // anything is sent; fields already set on planBean stay set for the next attempt.
            case R.id.btn://完成
                planBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                String code = "";
                // An enabled code field means the user chose to type a number, so it becomes
                // required.
                if (et_code.isEnabled()) {
                    code = et_code.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入计划编号");
                        return;
                    } else {
                        planBean.setPlanNumber(code);
                    }
                } else {
                    planBean.setPlanNumber("");
                }
                String planName = et_name.getText().toString();
                if (TextUtils.isEmpty(planName)) {
                    showToast("请输入计划名称");
                    return;
                } else {
                    planBean.setPlanName(planName);
                }
                if (TextUtils.isEmpty(serviceCategoryId)) {
                    showToast("请选择服务类型");
                    return;
                } else {
                    planBean.setServiceCategoryID(serviceCategoryId);
                }
                if (TextUtils.isEmpty(planTypeKey)) {
                    showToast("请选择计划类型");
                    return;
                } else {
                    // planTypeKey is always "1" or "2" here, so the parse gives 1 or 2.
                    planBean.setPlanType(Integer.valueOf(planTypeKey));
                }
                // Run-once plans store the execution date as planStart and never touch
                // executionCycle or planEnd.
                if (planTypeKey.equals("1")) {
                    String priceGet = et_price_get.getText().toString();
                    if (TextUtils.isEmpty(priceGet)) {
                        showToast("请输入提前提醒天数");
                        return;
                    } else {
                        planBean.setReminderTime(Integer.valueOf(priceGet));
                    }
                    String dateGet = tv_date_get.getText().toString();
                    if (TextUtils.isEmpty(dateGet)) {
                        showToast("请选择执行日期");
                        return;
                    } else {
                        planBean.setPlanStart(dateGet);
                    }
                } else {
                    // Repeating plans need the cycle days, reminder days, start date and end date.
                    String loopTime = et_loop_time.getText().toString();
                    if (TextUtils.isEmpty(loopTime)) {
                        showToast("请输入循环周期天数");
                        return;
                    } else {
                        planBean.setExecutionCycle(Integer.valueOf(loopTime));
                    }
                    String timeRemind = et_remind_time.getText().toString();
                    if (TextUtils.isEmpty(timeRemind)) {
                        showToast("请输入提前提醒天数");
                        return;
                    } else {
                        planBean.setReminderTime(Integer.valueOf(timeRemind));
                    }
                    String dateStart = tv_date_start.getText().toString();
                    if (TextUtils.isEmpty(dateStart)) {
                        showToast("请选择开始日期");
                        return;
                    } else {
                        planBean.setPlanStart(dateStart);
                    }
                    String dateEnd = tv_date_end.getText().toString();
                    if (TextUtils.isEmpty(dateEnd)) {
                        showToast("请选择结束日期");
                        return;
                    } else {
                        planBean.setPlanEnd(dateEnd);
                    }
                }
                // Empty or null device selections are rejected.
                if (customerProducts == null || customerProducts.size() == 0) {
                    showToast("请选择关联设备");
                    return;
                } else {
                    planBean.setCustomerProducts(customerProducts);
                }
                planBean.setRemark(et_remark.getText().toString());
                planBean.setDescription(et_explain.getText().toString());
                submitPlan();
                break;
            case R.id.ll_service_type://服务类型
                startActivityForResult(new Intent(this, ChooseServiceTypeActivity.class), serviceTypeRequestCode);
                break;
            case R.id.ll_plan_type://计划类型选择
                // The shared planTypeOptions list is passed, so the confirmed choice stays checked
                // the next time the dialog opens.
                showOptionDialog(planTypeOptions, "计划类型");
                break;
            case R.id.ll_date_get://执行日期
                DatePickerDialog dialog1 = new DatePickerDialog(mContext);
                dialog1.setOnDateSelectedListener(date -> tv_date_get.setText(dateFormat.format(date)));
                dialog1.setTitle(true, getString(R.string.res_select_date));
                try {
                    dialog1.setDate(dateFormat.parse(tv_date_get.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dialog1.show();
                break;
            // Disabling clears any typed code and restores the black default hint; enabling clears
            // the text and moves focus to the field for typing.
            case R.id.img_code:
                if (et_code.isEnabled()) {
                    et_code.setEnabled(false);
                    et_code.setText("");
                    et_code.setHint("默认计划编号，可编辑");
                    et_code.setHintTextColor(getResources().getColor(R.color.black));
                } else {
                    et_code.setEnabled(true);
                    et_code.setHint("请输入计划编号（必填）");
                    et_code.setText("");
                    et_code.setFocusable(true);
                    et_code.requestFocus();
                    et_code.setHintTextColor(getResources().getColor(R.color.hint_color_required));
                }
                break;
        }
    }

    //计划详情
    private void loadPlanDetail() {
        // In edit mode the code is always editable and required, and the toggle image is hidden so
        // it cannot be switched back to the default.
        et_code.setText(planBean.getPlanNumber());
        img_code.setVisibility(View.GONE);
        et_code.setEnabled(true);
        et_code.setHint("请输入计划编号（必填）");
        et_code.setHintTextColor(getResources().getColor(R.color.hint_color_required));
        et_name.setText(planBean.getPlanName());
        tv_service_type.setText(planBean.getServiceCategoryName());
        serviceCategoryId = planBean.getServiceCategoryID();
        tv_plan_type.setText(planBean.getPlanTypeName());
        // Plan type 1 shows the run-once section; any other value is treated as repeating.
        if (planBean.getPlanType() == 1) {
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            // Numbers become text by concatenation, so a reminderTime of 3 shows as "3".
            et_price_get.setText(planBean.getReminderTime() + "");
            tv_date_get.setText(planBean.getPlanStart());
            buildPlanTypeOptions("1");
        } else {
            buildPlanTypeOptions("2");
            ll_section.setVisibility(View.GONE);
            ll_section_2.setVisibility(View.VISIBLE);
            et_loop_time.setText(planBean.getExecutionCycle() + "");
            et_remind_time.setText(planBean.getReminderTime() + "");
            tv_date_start.setText(planBean.getPlanStart());
            tv_date_end.setText(planBean.getPlanEnd());
        }
        // The bean's device list becomes the working selection; a later device result replaces it
        // as a whole.
        customerProducts = planBean.getCustomerProducts();
        deviceAdapter.setData(customerProducts);
        // The int plan type is turned into the key string, so 2 becomes "2" and the repeating
        // branch is validated.
        planTypeKey = planBean.getPlanType() + "";
        et_explain.setText(planBean.getDescription());
        et_remark.setText(planBean.getRemark());
    }

    /**
     * Rebuilds the two fixed options and checks the one matching type; a type other than "1" or
     * "2" sets neither entry's checked flag.
     */
    private void buildPlanTypeOptions(String type) {
        planTypeOptions.clear();
        KeyValueBean one = new KeyValueBean();
        one.setKey("1");
        one.setValue("执行一次");
        KeyValueBean cycler = new KeyValueBean();
        cycler.setKey("2");
        cycler.setValue("重复执行");
        if (type.equals("1")) {
            one.setChecked(true);
            cycler.setChecked(false);
        } else if (type.equals("2")) {
            cycler.setChecked(true);
            one.setChecked(false);
        }
        planTypeOptions.add(one);
        planTypeOptions.add(cycler);
    }

    /*选项选择框*/
    private void showOptionDialog(List<KeyValueBean> options, String title) {
        // Reset so that confirming without tapping a row changes nothing.
        selectedOptionIndex = -1;
        optionDialog = new AlertDialog.Builder(mContext).create();
        // setContentView is applied only after show(), so AlertDialog's own layout, installed when
        // it is first shown, does not replace it; the views are then looked up in the dialog
        // window.
        optionDialog.show();
        optionDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        optionDialog.setContentView(R.layout.item_dialog_select);
        ListView optionListView = (ListView) optionDialog.getWindow().findViewById(R.id.listview_dialog);
        TextView dialogTitle = (TextView) optionDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView dialogTvSelect = (TextView) optionDialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView emptyTip = (TextView) optionDialog.getWindow().findViewById(R.id.tv_nodata);
        // With buildPlanTypeOptions there are always two entries, so the empty tip is shown only
        // if an empty list is passed.
        if (options.size() > 0) {
            emptyTip.setVisibility(View.GONE);
            optionListView.setVisibility(View.VISIBLE);
        } else {
            emptyTip.setVisibility(View.VISIBLE);
            optionListView.setVisibility(View.GONE);
            emptyTip.setText("您还没有添加在保状态");
        }
        dialogTitle.setText(title);
        optionListView.setAdapter(optionAdapter);
        // Cancel closes the dialog without applying the tapped row.
        optionDialog.getWindow().findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionDialog();
            }
        });
        // Confirm applies the tapped row: for example, tapping the second row gives index 1 and
        // key "2", which marks that entry alone checked and shows ll_section_2.
        dialogTvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionDialog();
                if (selectedOptionIndex != -1) {
                    planTypeKey = options.get(selectedOptionIndex).getKey();
                    planTypeName = options.get(selectedOptionIndex).getValue();
                    tv_plan_type.setText(planTypeName);
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedOptionIndex).setChecked(true);
                    selectedOptionIndex = -1;
                    if (planTypeKey.equals("1")) {
                        ll_section.setVisibility(View.VISIBLE);
                        ll_section_2.setVisibility(View.GONE);
                    } else {
                        ll_section.setVisibility(View.GONE);
                        ll_section_2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // A tap only marks the row in the adapter and remembers its index; nothing is applied
        // until confirm.
        optionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                optionAdapter.initViewMap(options);
                optionAdapter.getSelectedMap().put(i, true);
                optionAdapter.notifyDataSetChanged();
                selectedOptionIndex = i;
            }
        });
    }

    //提交计划
    private void submitPlan() {
        // The button stays unclickable and the loading dialog stays shown until onFinished
        // restores both, so a second tap cannot send a duplicate request.
        btn.setClickable(false);
        showLoadingDialog();
        // A new plan has no ID, so it goes to ADD_SERVICE_PLAN; a loaded plan carries its ID and
        // goes to UPDATE_SERVICE_PLAN.
        HttpRequestUtils.post(TextUtils.isEmpty(planBean.getID()) ? ConstantValue.createServicePlan : ConstantValue.editServicePlan,planBean, new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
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
                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode 0 closes the screen; any other code shows the server's ErrorMsg,
                    // and a body that is not valid JSON is only logged, with no message to the
                    // user.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("成功");
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 隐藏选项框
     */
    private void dismissOptionDialog() {
        // The null check and the reset to null make repeated calls harmless; both dialog buttons
        // call this.
        if (optionDialog != null && optionDialog.isShowing()) {
            optionDialog.dismiss();
            optionDialog = null;
        }
    }
}
