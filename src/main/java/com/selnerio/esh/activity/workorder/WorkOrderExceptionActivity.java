/*
 * Loads, edits and submits the exception report for one work order. initView reads the work order
 * id and origin flag from the Intent, and initData then requests the existing report. The response
 * fills the category label, the reason text and the list of category options. The category dialog
 * lets the user replace faultTypeId/faultTypeName with one option, and submit checks the reason
 * and category before posting them with IDs from the loaded report and preferences. exceptionBean
 * and categoryOptions are set only by that load response, so the dialog and submitReport expect it
 * to have arrived first.
 */
package com.selnerio.esh.activity.workorder;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.adapter.workorder.DialogExceptionAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.WorkOrderExceptionBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异常上报
 */


public class WorkOrderExceptionActivity extends BaseAnnotationActivity implements View.OnClickListener {


    /**
     * Read from the "workOrderId" extra; used both in the load URL and as workOrderID in the
     * submit body.
     */
    private String workOrderId;
    /**
     * Passed to intent2Main when the title bar's close button is tapped.
     */
    private boolean fromIndexOrder;
    private EditText reasonInput;


    /**
     * Assigned by the view binder rather than findViewById; shows the name of the currently chosen
     * category.
     */
    TextView text_fault_category;   //故障类别

    TitleLayout tl;

    /**
     * Bound by the view binder; made unclickable while a submission is in flight.
     */
    Button btn_submit;  //提交


    private AlertDialog categoryDialog;
    /**
     * -1 means nothing has been tapped in the current dialog session; reset when the dialog opens,
     * on close and after confirm.
     */
    private int selectedCategoryIndex = -1;
    private DialogExceptionAdapter categoryAdapter;
    private List<WorkOrderExceptionBean.ResultValueBean.OptionDataBean> categoryOptions;


    /**
     * Category currently chosen, first taken from the loaded report and then from the dialog; an
     * empty faultTypeId blocks submission.
     */
    private String faultTypeName;
    private String faultTypeId;


    /**
     * Last parsed load response; submitReport takes ID and WorkProcessID from it, so it must be
     * non-null before submit.
     */
    private WorkOrderExceptionBean exceptionBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_order_exception;
    }

    @Override
    public void addListneer() {
        reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and does not truncate: typing the 200th character shows the toast,
                // and every later edit while length is 200 or more shows it again.
                if (s != null && s.length() >= 200) {
                    Toast.makeText(WorkOrderExceptionActivity.this, R.string.tab_exception_input_to_limit, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {

        loadExceptionDetail();


    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                intent2Main(fromIndexOrder);
            }
        });
        // loadExceptionDetail builds its URL from workOrderId, so these extras must be read before
        // that request is made.
        fromIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        workOrderId = getIntent().getStringExtra("workOrderId");

        // Found by hand, not bound; addListneer dereferences it, so it must be assigned before
        // listeners are added.
        reasonInput = (EditText) this.findViewById(R.id.input);

        this.findViewById(R.id.texts).setOnClickListener(this);
        this.findViewById(R.id.btn_submit).setOnClickListener(this);

    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.texts:
                showCategoryDialog();
                break;
            case R.id.btn_submit:


                // The network is checked before any validation, so with no connection the user
                // sees only the network toast.
                if (CommonUtil.isNetworkAvailable(getApplicationContext())) {
                    validateAndSubmit();
                } else {
                    CommonUtil.showToast(getApplicationContext(), "网络连接不上");
                }

                break;


        }
    }

    /**
     * 校验并提交
     */
    private void validateAndSubmit() {

        // Reason is checked before category, so when both are empty only the reason toast appears.
        String reason = reasonInput.getText().toString();

        if (TextUtils.isEmpty(reason)) {
            showToast("请输入上报原因");
            return;
        }
        if (TextUtils.isEmpty(faultTypeId)) {
            showToast("请选择异常类别");
            return;
        }


        submitReport(workOrderId, getPreferences().getStringByKey("ServiceNetworkID"), reason, getPreferences().getUserId());
    }

    //获取异常详情
    private void loadExceptionDetail() {

        // workOrderId is appended directly after the constant, and each later parameter starts
        // with &, so the constant must already open the query string.
        HttpRequestUtils.get(ConstantValue.getReportException + workOrderId
                + "&userId=" + getPreferences().getUserId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&serviceNetworkType=" + getPreferences().getServiceNetworkType(), new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the loading dialog is always dismissed.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                exceptionBean = new Gson().fromJson(result, WorkOrderExceptionBean.class);


                // This same list object is handed to the dialog adapter, and its checked flags are
                // changed in place there.
                categoryOptions = exceptionBean.getResultValue().getOptionData();

                faultTypeName = exceptionBean.getResultValue().getTypeName();

                faultTypeId = exceptionBean.getResultValue().getType();

                text_fault_category.setText(faultTypeName);
                // Prefills the stored reason and overwrites anything typed before the response
                // arrived.
                reasonInput.setText(exceptionBean.getResultValue().getAbnormalMsg());


            }
        });
    }

    /**
     * 上报
     *
     * @param workoOrderId        工单ID
     * @param serviceNetworkId    部门ID
     * @param exceptionReason     异常原因
     * @param operId              用户id
     */
    private void submitReport(String workoOrderId, String serviceNetworkId, String exceptionReason, String operId) {

        // Disabled until onFinished re-enables it, so repeated taps cannot post twice.
        btn_submit.setClickable(false);
        showLoadingDialog();
        Map<String, String> pairs = new HashMap<>();


        pairs.put("workOrderID", workoOrderId);
        pairs.put("UserID", operId);
        pairs.put("ServiceNetworkID", serviceNetworkId);

        // ID is omitted from the body when the loaded report has none.
        if (!TextUtils.isEmpty(exceptionBean.getResultValue().getID())) {
            pairs.put("ID", exceptionBean.getResultValue().getID());
        }
        pairs.put("ServiceSpaceID", getPreferences().getServiceSpaceId());//站点id
        // WorkProcessID is sent under the same condition as ID: only when ID is non-empty.
        if (!TextUtils.isEmpty(exceptionBean.getResultValue().getID())) {
            pairs.put("WorkProcessID", exceptionBean.getResultValue().getWorkProcessID());//流程id
        }
        pairs.put("Type", faultTypeId);//异常类别id
        pairs.put("TypeName", faultTypeName);//异常类别
        // AbnormalMsg is read again from the field instead of the exceptionReason argument.
        pairs.put("AbnormalMsg", reasonInput.getText().toString());//异常原因

        HttpRequestUtils.post(ConstantValue.reportException, pairs, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn_submit.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jO = new JSONObject(result);
                        // Any ResultCode other than -1 counts as success and closes the screen;
                        // for example, 0 finishes, while -1 shows ErrorMsg and keeps the form.
                        if (jO.getInt("ResultCode") != -1) {
                            finish();
                        } else {
                            showToast(jO.getString("ErrorMsg"));
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged; the screen stays open and onFinished
                        // re-enables the button.
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * 类别
     */
    private void showCategoryDialog() {
        // Cleared so that a tap from an earlier, dismissed dialog is never applied.
        selectedCategoryIndex = -1;

        // setContentView is called after show(), and the views below are then looked up in that
        // dialog's window.
        categoryDialog = new AlertDialog.Builder(mContext).create();
        categoryDialog.show();
        categoryDialog.setCanceledOnTouchOutside(false);

        String[] strings = new String[]{"a", "b", "c"};
        // A new adapter wraps the shared categoryOptions on each open, so checked flags from an
        // earlier session are still set on the items.
        categoryAdapter = new DialogExceptionAdapter(mContext, categoryOptions);
        categoryDialog.setContentView(R.layout.dialog_order_category_index);
        ListView listView = (ListView) categoryDialog.getWindow().findViewById(R.id.listView);

        TextView tv_cancel = (TextView) categoryDialog.getWindow().findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) categoryDialog.getWindow().findViewById(R.id.tv_sure);
        // The left text view is used as the dialog's title label here.
        tv_cancel.setText("异常类别");

        listView.setAdapter(categoryAdapter);

        View closeBtn = categoryDialog.getWindow().findViewById(R.id.btn_close);
        // Closing discards the tapped item and leaves the current category unchanged.
        closeBtn.setOnClickListener(view -> {
            if (categoryDialog != null && categoryDialog.isShowing()) {
                categoryDialog.dismiss();
                selectedCategoryIndex = -1;
            }
        });

        tv_sure.setOnClickListener(view -> {
            if (categoryDialog != null && categoryDialog.isShowing()) {
                categoryDialog.dismiss();
            }
            // Confirming without tapping an item keeps the current category. For example, tapping
            // item 2 then confirming sets faultTypeId and faultTypeName from item 2.
            if (selectedCategoryIndex != -1) {
                faultTypeId = categoryOptions.get(selectedCategoryIndex).getID();
                faultTypeName = categoryOptions.get(selectedCategoryIndex).getName();
                text_fault_category.setText(faultTypeName);
                selectedCategoryIndex = -1;

            }
        });
        // Single choice: all flags are cleared and only the tapped item is checked; tapping 0 then
        // 2 leaves only item 2 checked and selectedCategoryIndex at 2.
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            for (int j = 0; j < categoryOptions.size(); j++) {
                categoryOptions.get(j).setChecked(false);
            }
            categoryOptions.get(i).setChecked(true);
            categoryAdapter.notifyDataSetChanged();
            selectedCategoryIndex = i;
        });
    }
}
