/*
 * Shows a form for creating or editing a service plan for customer products, checks the input and
 * sends it to the server. initData reads the launching intent. Without a "data" extra it starts a
 * new plan: plan type is set to "1" and the product list holds one item built from the id, name,
 * type and customerId extras. With the extra, fillPlanForm copies the given plan into the views.
 * onViewClicked sends taps to pickers whose results land in serviceCategoryId, planType, the date
 * views and chosenProducts. The btn branch then copies the form into planBean and calls
 * submitPlan; initData uses deviceAdapter, so initView must have run first.
 */
package com.selnerio.esh.activity.application.customer.product;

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
import com.selnerio.esh.activity.application.customer.serviceplan.ChooseServiceTypeActivity;
import com.selnerio.esh.activity.application.customer.serviceplan.DeviceMultipleSeriActivity;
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

public class CustomerProductDetailCreatePlanActivity extends BaseAnnotationActivity {
    TextView tv_service_type;
    EditText et_code;
    ImageView img_code;
    EditText et_name;
    TextView tv_plan_type;
    LinearLayout ll_section;
    EditText et_price_get;
    TextView tv_date_get;
    LinearLayout ll_section_2;
    EditText et_loop_time;
    EditText et_remind_time;
    TextView tv_date_start;
    TextView tv_date_end;
    ExpendListView list_view;
    EditText et_explain;
    ImageView img_accessory;
    EditText et_remark;
    TitleLayout tl;
    Button btn;

    /**
     * Formats the dates picked in the dialogs and parses the shown text back when a dialog
     * reopens, so every date view holds text in yyyy-MM-dd form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Replaced in initData, either by the intent's plan or by a fresh one, and filled in field by
     * field on submit; an empty getID() makes submitPlan use the create URL.
     */
    private ServicePlanDetailBean.ResultValueBean planBean = new ServicePlanDetailBean.ResultValueBean();
    private String serviceCategoryId;
    private String serviceCategoryName;
    /**
     * Tells the service type screen's result apart from the device picker's result in
     * onActivityResult.
     */
    private int SERVICE_TYPE_REQUEST_CODE = 0x1001;

    /**
     * Shown by deviceAdapter and sent as the plan's customer products. fillPlanForm and the device
     * result replace this list rather than change it, so deviceAdapter.setData is called again
     * after each replacement.
     */
    private ArrayList<ChooseProductInfo> chosenProducts = new ArrayList<>();

    private final int DEVICE_REQUEST_CODE = 0X1323;
    private CustomerDeviceAdapter deviceAdapter;

    /**
     * Holds the key of the chosen option, "1" or "2". "1" shows ll_section; any other value shows
     * ll_section_2. Submit turns it into the bean's int plan type.
     */
    private String planType;
    private String planTypeName;

    private AlertDialog planTypeDialog;
    private List<KeyValueBean> planTypeOptions = new ArrayList<>();
    private DialogKeyValueSelectAdapter planTypeDialogAdapter;
    /**
     * -1 means no row has been tapped in the open plan type dialog. Item clicks set it, and
     * confirm reads it and then resets it.
     */
    private int selectedOptionIndex = -1;

    private String productName;
    private String productType;
    private String id = "";
    private String customerId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerproduct_detail_createplan;
    }

    @Override
    public void addListneer() {

    }

    /**
     * Runs the create or edit setup from the intent extras; it writes into deviceAdapter, which
     * initView creates.
     */
    @Override
    public void initData() {
        hideLoadingDialog();

        // A missing "data" extra gives null here, which selects create mode below.
        planBean = (ServicePlanDetailBean.ResultValueBean) getIntent().getSerializableExtra("data");
        id = getIntent().getStringExtra("id");
        productName = getIntent().getStringExtra("name");
        productType = getIntent().getStringExtra("type");
        customerId = getIntent().getStringExtra("customerId");
        // Create mode sets both planType and planBean's plan type to 1, so the form and the bean
        // start on the "execute once" section.
        if (planBean == null) {
            planBean = new ServicePlanDetailBean.ResultValueBean();
            tl.setTitle("新建服务计划");

            initPlanTypeOptions("1");
            tv_plan_type.setText("执行一次");
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            planType = "1";
            planBean.setPlanType(1);

            // The only product at the start is the one whose id, name, type and customer id came
            // in the extras.
            ChooseProductInfo productInfo = new ChooseProductInfo();
            productInfo.setID(id);
            productInfo.setProductName(productName);
            productInfo.setProductType(productType);
            productInfo.setCustomerID(customerId);
            chosenProducts.add(productInfo);
            deviceAdapter.setData(chosenProducts);
        } else {
            tl.setTitle("编辑服务计划");
            // Edit mode sets the option checks and section visibility from the stored plan instead
            // of the defaults above.
            fillPlanForm();
        }
    }

    @Override
    public void initView() {
        // Closing starts MainActivity with fragment_type 3; this activity itself is not finished
        // here.
        tl.setCloseVisible(true).
                setOnCloseListener(new TitleLayout.OnCloseListener() {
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

        // Created here because initData and fillPlanForm pass product lists to it. With
        // setEditable(false), the list only shows the products.
        deviceAdapter = new CustomerDeviceAdapter(mContext);
        deviceAdapter.setEditable(false);
        list_view.setAdapter(deviceAdapter);

        // Disabled means the default plan number: submit then sends an empty plan number. The
        // black hint makes the default text look like a value.
        et_code.setEnabled(false);
        et_code.setHintTextColor(getResources().getColor(R.color.black));

        // With this view hidden, its click branch that opens the device picker cannot be reached
        // from this view.
        img_accessory.setVisibility(View.GONE);
    }

    /**
     * Chooses the action by view id. The numeric cases are raw ids that must match the ones the
     * ViewBinder attaches listeners to.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service_type:
                // The chosen type comes back in onActivityResult under SERVICE_TYPE_REQUEST_CODE.
                Intent intent = new Intent(this, ChooseServiceTypeActivity.class);
                startActivityForResult(intent, SERVICE_TYPE_REQUEST_CODE);
                break;
            // Switches between default numbering (disabled, no text) and manual entry (enabled and
            // focused). The text is cleared both ways, so a typed number never survives switching
            // back.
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
                    et_code.setHintTextColor(getResources().getColor(R.color.app_text_hint_color));
                }
                break;
            case R.id.ll_plan_type:
                // Shows the two options built by initPlanTypeOptions, with the current choice
                // checked.
                showPlanTypeDialog(planTypeOptions, "计划类型");
                break;
            case R.id.ll_date_get:
                // Opens on the date now shown. If the text is empty or not yyyy-MM-dd, parse
                // throws ParseException, which is only printed, and the dialog opens without
                // setDate. A picked date is written back in dateFormat's form.
                DatePickerDialog datePickerDialog1 = new DatePickerDialog(mContext);
                datePickerDialog1.setOnDateSelectedListener(date -> tv_date_get.setText(dateFormat.format(date)));
                datePickerDialog1.setTodayButton(true, getString(R.string.app_today));
                try {
                    datePickerDialog1.setDate(dateFormat.parse(tv_date_get.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog1.show();
                break;
            case R.id.ll_date_start:
                // Same steps as above, for the start date of a repeating plan.
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(mContext);
                datePickerDialog2.setOnDateSelectedListener(date -> tv_date_start.setText(dateFormat.format(date)));
                datePickerDialog2.setTodayButton(true, getString(R.string.app_today));
                try {
                    datePickerDialog2.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog2.show();
                break;
            case R.id.ll_date_end:
                // Same steps again, for the end date of a repeating plan.
                DatePickerDialog datePickerDialog3 = new DatePickerDialog(mContext);
                datePickerDialog3.setOnDateSelectedListener(date -> tv_date_end.setText(dateFormat.format(date)));
                datePickerDialog3.setTodayButton(true, getString(R.string.app_today));
                try {
                    datePickerDialog3.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog3.show();
                break;
            case R.id.img_accessory:
                // Sends the current products under "checked_device_flag"; the picked list comes
                // back under DEVICE_REQUEST_CODE.
                Intent deviceIntent = new Intent(getApplication(), DeviceMultipleSeriActivity.class);
                deviceIntent.putExtra("checked_device_flag", chosenProducts);
                deviceIntent.putExtra("mCustomerIdFlag", "");
                startActivityForResult(deviceIntent, DEVICE_REQUEST_CODE);
                break;
            // Checks the fields in a fixed order and stops at the first missing one with a toast.
            // Fields already copied into planBean stay there after such a return.
            case R.id.btn:
                planBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
                // Manual numbering makes the plan number required; default numbering sends an
                // empty string.
                if (et_code.isEnabled()) {
                    String s = et_code.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        showToast("请输入计划编号");
                        return;
                    }
                    planBean.setPlanNumber(s);
                } else {
                    planBean.setPlanNumber("");
                }

                String s = et_name.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    showToast("请输入计划名称");
                    return;
                }
                planBean.setPlanName(s);

                //服务类型
                if (TextUtils.isEmpty(serviceCategoryId)) {
                    showToast("请选择服务类型");
                    return;
                }
                // serviceCategoryId comes from onActivityResult or, when editing, from
                // fillPlanForm.
                planBean.setServiceCategoryID(serviceCategoryId);

                if (TextUtils.isEmpty(planType)) {
                    showToast("请选择计划类型");
                    return;
                }
                // planType holds "1" or "2" here, so this sets plan type 1 or 2.
                planBean.setPlanType(Integer.valueOf(planType));

                // "1" reads only the once-section fields: reminder days from et_price_get and a
                // single date stored as planStart. Otherwise it reads the cycle, reminder, start
                // and end. For example, a cycle of "7" with a reminder of "1" gives executionCycle
                // 7 and reminderTime 1.
                if (planType.equals("1")) {//执行一次
                    String remindTime = et_price_get.getText().toString();
                    if (TextUtils.isEmpty(remindTime)) {
                        showToast("请输入提前提醒天数");
                        return;
                    }
                    planBean.setReminderTime(Integer.valueOf(remindTime));

                    String onceDate = tv_date_get.getText().toString();
                    if (TextUtils.isEmpty(onceDate)) {
                        showToast("请选择执行日期");
                        return;
                    }
                    planBean.setPlanStart(onceDate);

                } else {//重复执行
                    String frequency = et_loop_time.getText().toString();
                    if (TextUtils.isEmpty(frequency)) {
                        showToast("请输入循环周期天数");
                        return;
                    }
                    planBean.setExecutionCycle(Integer.valueOf(frequency));

                    String remindTime = et_remind_time.getText().toString();
                    if (TextUtils.isEmpty(remindTime)) {
                        showToast("请输入提前提醒天数");
                        return;
                    }
                    planBean.setReminderTime(Integer.valueOf(remindTime));

                    String startDate = tv_date_start.getText().toString();
                    if (TextUtils.isEmpty(startDate)) {
                        showToast("请选择开始日期");
                        return;
                    }
                    planBean.setPlanStart(startDate);

                    String endDate = tv_date_end.getText().toString();
                    if (TextUtils.isEmpty(endDate)) {
                        showToast("请选择结束日期");
                        return;
                    }
                    planBean.setPlanEnd(endDate);
                }
                // The last check, and the only path to submitPlan; remark and description are
                // optional and may be empty.
                if (chosenProducts == null || chosenProducts.size() == 0) {
                    showToast("请选择关联设备");
                } else {
                    planBean.setCustomerProducts(chosenProducts);
                    planBean.setRemark(et_remark.getText().toString());
                    planBean.setDescription(et_explain.getText().toString());
                    submitPlan();
                }
                break;
        }
    }

    /**
     * In edit mode the plan number is always typed by hand: the toggle is hidden and et_code is
     * enabled, so submit requires its text.
     */
    private void fillPlanForm() {
        et_code.setText(planBean.getPlanNumber());

        img_code.setVisibility(View.GONE);
        et_code.setEnabled(true);
        et_code.setHint("请输入计划编号（必填）");
        et_code.setHintTextColor(getResources().getColor(R.color.app_text_hint_color));

        et_name.setText(planBean.getPlanName());

        tv_service_type.setText(planBean.getServiceCategoryName());
        serviceCategoryId = planBean.getServiceCategoryID();
        tv_plan_type.setText(planBean.getPlanTypeName());

        // Plan type 1 fills the once section; any other value is shown as repeating and marks
        // option "2" as checked.
        if (planBean.getPlanType() == 1) {//执行一次
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            et_price_get.setText(planBean.getReminderTime() + "");
            tv_date_get.setText(planBean.getPlanStart());
            initPlanTypeOptions("1");
        } else {//重复执行
            initPlanTypeOptions("2");
            ll_section.setVisibility(View.GONE);
            ll_section_2.setVisibility(View.VISIBLE);
            et_loop_time.setText(planBean.getExecutionCycle() + "");
            et_remind_time.setText(planBean.getReminderTime() + "");
            tv_date_start.setText(planBean.getPlanStart());
            tv_date_end.setText(planBean.getPlanEnd());
        }

        // From here the adapter and submit use the plan's own product list.
        chosenProducts = planBean.getCustomerProducts();
        deviceAdapter.setData(chosenProducts);

        // Derived from the stored int, for example 2 becomes "2", so submit passes the plan type
        // check without the dialog being opened.
        planType = planBean.getPlanType() + "";

        et_explain.setText(planBean.getDescription());

        et_remark.setText(planBean.getRemark());
    }

    /**
     * Rebuilds the two options: key "1" means execute once and key "2" means repeat. It clears the
     * list first so repeated calls never add duplicates. An argument other than "1" or "2" sets no
     * checks.
     */
    private void initPlanTypeOptions(String planType) {
        planTypeOptions.clear();

        KeyValueBean one = new KeyValueBean();
        one.setKey("1");
        one.setValue("执行一次");

        KeyValueBean reLoop = new KeyValueBean();
        reLoop.setKey("2");
        reLoop.setValue("重复执行");

        if (planType.equals("1")) {
            one.setChecked(true);
            reLoop.setChecked(false);
        } else if (planType.equals("2")) {
            reLoop.setChecked(true);
            one.setChecked(false);
        }

        planTypeOptions.add(one);
        planTypeOptions.add(reLoop);
    }

    /**
     * Builds a new dialog and adapter on every call. setContentView follows show(), and the child
     * views are looked up on the dialog's window after that.
     */
    private void showPlanTypeDialog(final List<KeyValueBean> options, String title) { //初始化没有选择
        // Cleared so a tap from an earlier dialog can't be applied by this one's confirm.
        selectedOptionIndex = -1;
        planTypeDialog = new AlertDialog.Builder(mContext).create();
        planTypeDialog.show();
        planTypeDialog.setCanceledOnTouchOutside(false);
        planTypeDialogAdapter = new DialogKeyValueSelectAdapter(mContext, options);

        planTypeDialog.setContentView(R.layout.dialog_select_keyvalue);
        ListView listView = (ListView) planTypeDialog.getWindow().findViewById(R.id.listview_dialog);
        TextView titleTextView = (TextView) planTypeDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView confirmTextView = (TextView) planTypeDialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView emptyTextView = (TextView) planTypeDialog.getWindow().findViewById(R.id.tv_nodata);

        // Once initData has run, planTypeOptions holds two entries, so from this screen the list
        // branch is the one shown.
        if (options.size() > 0) {
            emptyTextView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            emptyTextView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            emptyTextView.setText("您还没有添加在保状态");
        }

        titleTextView.setText(title);
        listView.setAdapter(planTypeDialogAdapter);

        // Cancel only closes the dialog; planType and the option checks stay as they were.
        planTypeDialog.getWindow().findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPlanTypeDialog();
            }
        });

        // Confirm closes the dialog first. With no row tapped (index -1) it changes nothing.
        confirmTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPlanTypeDialog();
                if (selectedOptionIndex == -1) {

                } else {
                    //临时存储数据
                    planType = options.get(selectedOptionIndex).getKey();
                    // The option's key goes into planType, and its label is shown in tv_plan_type.
                    planTypeName = options.get(selectedOptionIndex).getValue();
                    tv_plan_type.setText(planTypeName);

                    // Only the confirmed option stays checked. The next dialog builds its adapter
                    // from these same objects, so it shows this choice.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedOptionIndex).setChecked(true);
                    selectedOptionIndex = -1;

                    // Shows only the section of the new type. Text in the hidden section stays in
                    // its fields, but submit reads only the fields of the current type.
                    if (planType.equals("1")) {//执行一次
                        ll_section.setVisibility(View.VISIBLE);
                        ll_section_2.setVisibility(View.GONE);
                    } else {//重复执行
                        ll_section.setVisibility(View.GONE);
                        ll_section_2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//设置listview选中事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap calls initViewMap with the options, then puts true for the tapped
                // position. selectedOptionIndex keeps that position until confirm.
                planTypeDialogAdapter.initViewMap(options);
                //存储点击位置
                planTypeDialogAdapter.getSelectedMap().put(position, true);
                //更新状态
                planTypeDialogAdapter.notifyDataSetChanged();

                selectedOptionIndex = position;
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SERVICE_TYPE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ServiceTypeBean.ResultValueBean bean = (ServiceTypeBean.ResultValueBean) data.getSerializableExtra("data");
            serviceCategoryId = bean.getID();
            serviceCategoryName = bean.getName();
            tv_service_type.setText(serviceCategoryName);
        } else if (requestCode == DEVICE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // An empty or missing list leaves the earlier products in place, so at least one
            // product stays selected.
            ArrayList<ChooseProductInfo> items = (ArrayList<ChooseProductInfo>) data.getSerializableExtra("Data");
            if (items == null || items.size() <= 0) {
            } else {
                chosenProducts = items;
                deviceAdapter.setData(chosenProducts);
            }
        }
    }

    /**
     * Disables the button and shows the loading dialog until onFinished. ResultCode 0 shows a
     * toast and closes the screen; another code shows ErrorMsg. A reply that is not valid JSON is
     * only printed, and the form stays open.
     */
    private void submitPlan() {
        btn.setClickable(false);
        showLoadingDialog();
        // planBean holds an ID only when it came from the intent, so a new plan posts to
        // createServicePlan and an existing one to editServicePlan.
        String url = TextUtils.isEmpty(planBean.getID()) ? ConstantValue.createServicePlan : ConstantValue.editServicePlan;

        HttpRequestUtils.request(url, planBean, new HttpCommonCallBackListener() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showToastErr();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The button becomes clickable again only here, which keeps double taps from
                // posting the plan twice while a request is running.
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("ResultCode");
                    if (code == 0) {
                        showToast("操作成功");
                        finish();
                    } else {
                        String msg = jsonObject.getString("ErrorMsg");
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Setting the field to null makes the next showPlanTypeDialog build a new dialog; the guard
     * lets cancel and confirm both call this without error.
     */
    private void dismissPlanTypeDialog() {
        if (planTypeDialog != null && planTypeDialog.isShowing()) {
            planTypeDialog.dismiss();
            planTypeDialog = null;
        }
    }
}
