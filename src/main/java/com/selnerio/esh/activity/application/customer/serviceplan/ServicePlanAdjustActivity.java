/*
 * Lets the user edit an existing service plan that arrives in the intent extra "data", then posts
 * the changes to the server. initData loads the plan, and populateViews shows either the one-time
 * section or the repeating section and builds the two type options. The type dialog can switch the
 * type and the visible section. onViewClicked validates only the visible section's fields into
 * planDetail, and then submitPlan sends them. planTypeCode is the shared state that decides the
 * shown section, the fields checked and the type sent; it is set from the loaded plan and replaced
 * when the dialog is confirmed.
 */
package com.selnerio.esh.activity.application.customer.serviceplan;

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

import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.serviceplan.ServicePlanDetailBean;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.selnerio.esh.R;

public class ServicePlanAdjustActivity extends BaseAnnotationActivity {

    TextView tv_plan_type;
    LinearLayout ll_section;
    EditText et_price_get;
    TextView tv_date_get;
    LinearLayout ll_section_2;
    EditText et_loop_time;
    EditText et_remind_time;
    TextView tv_date_start;
    TextView tv_date_end;
    Button btn;
    TitleLayout tl;

    /**
     * One pattern serves both writing picked dates into the text views and parsing that text back
     * into a picker, so text in any other shape fails to parse.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Replaced in initData by the bean from the intent; submit writes the validated values into
     * whichever instance is current and reads the ID from it.
     */
    private ServicePlanDetailBean.ResultValueBean planDetail = new ServicePlanDetailBean.ResultValueBean();
    /**
     * The same list instance is handed to the dialog, so the checked flags set on confirm are
     * still there the next time it opens.
     */
    private List<KeyValueBean> typeOptions = new ArrayList<>();
    private String planTypeName;
    /**
     * "1" selects the one-time fields; any other value selects the repeating fields, both when
     * validating and when choosing which section is visible.
     */
    private String planTypeCode;
    /**
     * -1 means no row has been tapped since the dialog opened; confirm applies a choice only when
     * this holds a real position.
     */
    private int selectedIndex = -1;

    /**
     * Set to null on dismiss, so dismissOptionDialog does nothing once the dialog is already
     * closed.
     */
    private AlertDialog selectDialog;
    private DialogKeyValueSelectAdapter selectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_plan_adjust;
    }

    @Override
    public void initData() {
        hideLoadingDialog();
        // Requires the starting intent to carry the plan as this bean type under "data", because
        // populateViews reads it right away.
        planDetail = (ServicePlanDetailBean.ResultValueBean) getIntent().getSerializableExtra("data");
        populateViews();
    }

    @Override
    public void initView() {
        // Closing starts MainActivity with fragment_type 3 rather than finishing; this activity is
        // not finished here.
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
    }

    @Override
    public void addListneer() {

    }


    /**
     * Receives clicks routed by the generated binder, so each case ID must match a view the binder
     * registers.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //计划类型
            case R.id.ll_plan_type:
                showOptionDialog(typeOptions, "计划类型");
                break;
            //提交
            case R.id.btn:
                planDetail.setServiceSpaceID(getPreferences().getServiceSpaceId());
                if (TextUtils.isEmpty(planTypeCode)) {
                    showToast("请选择计划类型");
                    return;
                }
                // Integer.valueOf parses the code, which comes either from an option key ("1" or
                // "2") or from the loaded int plan type.
                planDetail.setPlanType(Integer.valueOf(planTypeCode));
                // Fields are checked in screen order and the first empty one stops with a toast.
                // For example, code "2" with an empty end date stores cycle, reminder and start,
                // then returns without submitting.
                if (planTypeCode.equals("1")) {
                    String timeGet = et_price_get.getText().toString();
                    if (TextUtils.isEmpty(timeGet)) {
                        showToast("请输入提前提醒天数");
                        return;
                    }
                    planDetail.setReminderTime(Integer.valueOf(timeGet));

                    String dateGet = tv_date_get.getText().toString();
                    if (TextUtils.isEmpty(dateGet)) {
                        showToast("请选择执行日期");
                        return;
                    }
                    planDetail.setPlanStart(dateGet);
                } else {
                    String timeNormal = et_loop_time.getText().toString();
                    if (TextUtils.isEmpty(timeNormal)) {
                        showToast("请输入循环周期天数");
                        return;
                    }
                    planDetail.setExecutionCycle(Integer.valueOf(timeNormal));
                    String timeRemind = et_remind_time.getText().toString();
                    if (TextUtils.isEmpty(timeRemind)) {
                        showToast("请输入提前提醒天数");
                        return;
                    }
                    planDetail.setReminderTime(Integer.valueOf(timeRemind));
                    String dateStart = tv_date_start.getText().toString();
                    if (TextUtils.isEmpty(dateStart)) {
                        showToast("请选择开始日期");
                        return;
                    }
                    planDetail.setPlanStart(dateStart);
                    String dateEnd = tv_date_end.getText().toString();
                    if (TextUtils.isEmpty(dateEnd)) {
                        showToast("请选择结束日期");
                        return;
                    }
                    planDetail.setPlanEnd(dateEnd);
                }
                // Reached only when every field of the chosen branch is non-empty.
                submitPlan();
                break;
            //执行日期
            case R.id.ll_date_get:
                // Each date case builds a fresh picker whose callback writes the formatted date
                // back into the same text view, so the next opening starts from that date.
                DatePickerDialog datePickerDialogGet = new DatePickerDialog(mContext);
                datePickerDialogGet.setOnDateSelectedListener(date -> tv_date_get.setText(dateFormat.format(date)));
                datePickerDialogGet.setConfirmButton(true, getString(R.string.res_select_date));
                try {
                    // Empty or differently formatted text throws ParseException, which is only
                    // logged, so the picker opens without a preset date.
                    datePickerDialogGet.setDate(dateFormat.parse(tv_date_get.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialogGet.show();
                break;
            //开始日期
            case R.id.ll_date_start:
                DatePickerDialog datePickerDialogStart = new DatePickerDialog(mContext);
                datePickerDialogStart.setOnDateSelectedListener(date -> tv_date_start.setText(dateFormat.format(date)));
                datePickerDialogStart.setConfirmButton(true, getString(R.string.res_select_date));
                try {
                    datePickerDialogStart.setDate(dateFormat.parse(tv_date_start.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialogStart.show();
                break;
            //结束日期
            case R.id.ll_date_end:
                DatePickerDialog datePickerDialogEnd = new DatePickerDialog(mContext);
                datePickerDialogEnd.setOnDateSelectedListener(date -> tv_date_end.setText(dateFormat.format(date)));
                datePickerDialogEnd.setConfirmButton(true, getString(R.string.res_select_date));
                try {
                    datePickerDialogEnd.setDate(dateFormat.parse(tv_date_end.getText().toString()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialogEnd.show();
                break;
        }
    }

    /**
     * For example, a plan type of 1 shows ll_section and fills the reminder and execution date.
     * Any other value, such as 2, shows ll_section_2 and fills cycle, reminder, start and end.
     * Each branch also checks the matching option.
     */
    private void populateViews() {
        tv_plan_type.setText(planDetail.getPlanTypeName());
        if (planDetail.getPlanType() == 1) {
            ll_section.setVisibility(View.VISIBLE);
            ll_section_2.setVisibility(View.GONE);
            // Appending "" turns the int into text, so a zero shows as "0" rather than an empty
            // field.
            et_price_get.setText(planDetail.getReminderTime() + "");
            tv_date_get.setText(planDetail.getPlanStart());
            buildTypeOptions("1");
        } else {
            buildTypeOptions("2");
            ll_section.setVisibility(View.GONE);
            ll_section_2.setVisibility(View.VISIBLE);
            et_loop_time.setText(planDetail.getExecutionCycle() + "");
            et_remind_time.setText(planDetail.getReminderTime() + "");
            tv_date_start.setText(planDetail.getPlanStart());
            tv_date_end.setText(planDetail.getPlanEnd());
        }
        // Kept as a string so the submit path and the dialog can compare it with the option keys.
        planTypeCode = planDetail.getPlanType() + "";
    }

    //生成计划类型数组
    private void buildTypeOptions(String chooseId) {
        // Clearing keeps the same list instance the dialog uses; without it, a second call would
        // append duplicate options.
        typeOptions.clear();
        KeyValueBean bean1 = new KeyValueBean();
        bean1.setKey("1");
        bean1.setValue("执行一次");
        KeyValueBean bean2 = new KeyValueBean();
        bean2.setKey("2");
        bean2.setValue("重复执行");
        // A chooseId other than "1" or "2" leaves both checked flags as the beans created them.
        if (chooseId.equals("1")) {
            bean1.setChecked(true);
            bean2.setChecked(false);
        } else if (chooseId.equals("2")) {
            bean2.setChecked(true);
            bean1.setChecked(false);
        }
        typeOptions.add(bean1);
        typeOptions.add(bean2);
    }

    //通用选择框
    private void showOptionDialog(final List<KeyValueBean> options, final String title) {
        // Cleared so that a row tapped during an earlier opening is not applied by this one.
        selectedIndex = -1;
        selectDialog = new AlertDialog.Builder(mContext).create();
        // Shown before setContentView, so the window exists for the findViewById lookups that
        // follow.
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        selectAdapter = new DialogKeyValueSelectAdapter(mContext, options);
        selectDialog.setContentView(R.layout.item_dialog_select);
        ListView lv = (ListView) selectDialog.getWindow().findViewById(R.id.listview_dialog);
        TextView tvSure = (TextView) selectDialog.getWindow().findViewById(R.id.tv_dialog_ok);
        TextView tvTitle = (TextView) selectDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView tvEmpty = (TextView) selectDialog.getWindow().findViewById(R.id.tv_nodata);
        // An empty list shows the message text instead. The type list built here always has two
        // entries, so the list branch is the normal one.
        if (options.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            tvEmpty.setText("您还没有添加在保状态");
        }
        tvTitle.setText(title);
        lv.setAdapter(selectAdapter);
        // Cancel only dismisses, so the current type and checked flags stay as they were.
        selectDialog.getWindow().findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOptionDialog();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always closes the dialog. With no row tapped it changes nothing.
                dismissOptionDialog();
                if (selectedIndex != -1) {
                    planTypeCode = options.get(selectedIndex).getKey();
                    planTypeName = options.get(selectedIndex).getValue();
                    tv_plan_type.setText(planTypeName);
                    // Unchecks every option before marking the chosen one, so exactly one stays
                    // checked for the next opening.
                    for (int i = 0; i < options.size(); i++) {
                        options.get(i).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                    // Only visibility switches. The hidden fields keep their text, so switching to
                    // "2" shows the repeating fields still holding the loaded values.
                    if (planTypeCode.equals("1")) {
                        ll_section.setVisibility(View.VISIBLE);
                        ll_section_2.setVisibility(View.GONE);
                    } else {
                        ll_section.setVisibility(View.GONE);
                        ll_section_2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets the adapter's selection map, then marks the tapped row. This only
                // highlights the row; the type changes only on confirm.
                selectAdapter.initViewMap(options);
                selectAdapter.getSelectedMap().put(position, true);
                selectAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }

    //提交计划
    private void submitPlan() {
        // The button stays unclickable until onFinished, which blocks a second submit while a
        // request is in flight.
        btn.setClickable(false);
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("ID", planDetail.getID());
        // PlanType is sent from planTypeCode. Cycle and end come from planDetail, so for type "1"
        // they are the values loaded with the plan, since that branch never overwrites them.
        params.put("PlanType", planTypeCode);
        params.put("ExecutionCycle", planDetail.getExecutionCycle());
        params.put("ReminderTime", planDetail.getReminderTime());
        params.put("PlanStart", planDetail.getPlanStart());
        params.put("PlanEnd", planDetail.getPlanEnd());
        HttpRequestUtils.request(ConstantValue.adjustmentServicePlan, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode 0 shows a toast and closes the screen. Any other code shows the
                    // server's ErrorMsg. Unparseable JSON is only logged and the screen stays
                    // open.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("操作成功");
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Undoes the disabled button and the loading indicator set at the start of
                // submitPlan.
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    private void dismissOptionDialog() {
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
            selectDialog = null;
        }
    }
}
