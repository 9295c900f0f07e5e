/*
 * Records a failed return visit. The user picks a failure reason from a fixed three-item list in a
 * dialog, may type a description, and submits. The fields tv, edit and btn are filled by the
 * generated view binder, and clicks arrive in onViewClicked. Confirming in the dialog stores the
 * chosen key in failureTypeCode, which gates submission. submitReceipt posts Status, FailureType
 * and Description custom fields and finishes the host activity on ResultCode 0. selectedPosition
 * carries the tapped row from the list's item click to the OK or cancel button and is reset to -1
 * after either.
 */
package com.selnerio.esh.fragment.workorder;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.workorder.ReturnVisitActivity;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationFragment;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.domain.workorder.ReceiptData;
import com.selnerio.esh.domain.workorder.SubmitReceiptOrder;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnVisitErrFragment extends BaseAnnotationFragment {

    /**
     * These three fields are package-private so the generated ViewBinder can assign and clear
     * them.
     */
    EditText edit;
    Button btn;
    TextView tv;
    private DialogKeyValueSelectAdapter adapter;
    private AlertDialog dialog;
    private List<KeyValueBean> keyValues = new ArrayList<>();
    /**
     * The value -1 means no row has been tapped in the currently open dialog.
     */
    private int selectedPosition = -1;
    private Preferences preferences;
    /**
     * This stays empty until a reason is confirmed with OK, and the submit button refuses to post
     * while it is empty.
     */
    private String failureTypeCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragmentview_return_visit_error;
    }

    @Override
    public void initData() {
        fillFailureReasons();
        // Preferences supplies the user id and the service network id when the order is submitted.
        preferences = new Preferences(mContext);
    }

    @Override
    public void initView() {

    }

    @Override
    public void addListneer() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_error_reason:
                showSelectDialog(keyValues, "回访失败原因");
                break;
            case R.id.btn:
                // For example, tapping submit before confirming any reason only shows a toast, and
                // nothing is sent.
                if (TextUtils.isEmpty(failureTypeCode)) {
                    showToast("请选择回访失败原因");
                } else {
                    submitReceipt();
                }
                break;
        }
    }

    private void fillFailureReasons() {
        // The list is cleared first so a repeated initData does not duplicate the three entries.
        // Their keys "1" to "3" become failureTypeCode.
        keyValues.clear();
        KeyValueBean item1 = new KeyValueBean();
        item1.setKey("1");
        item1.setValue("无法联系客户");
        item1.setChecked(false);

        KeyValueBean item2 = new KeyValueBean();
        item2.setKey("2");
        item2.setValue("客户不方便");
        item2.setChecked(false);

        KeyValueBean item3 = new KeyValueBean();
        item3.setKey("3");
        item3.setValue("其他");
        item3.setChecked(false);

        keyValues.add(item1);
        keyValues.add(item2);
        keyValues.add(item3);
    }

    private void submitReceipt() {
        // The button is disabled so repeated taps cannot post twice. onFinished enables it again
        // and hides the loading dialog.
        btn.setClickable(false);
        showLoadDialog();
        SubmitReceiptOrder order = new SubmitReceiptOrder();
        List<ReceiptData.CustomFields> fields = new ArrayList<>();
        ReceiptData.CustomFields field = new ReceiptData.CustomFields();
        field.setKey("Status");
        // Status is always sent as "2" from this fragment, whichever reason is chosen.
        field.setValue("2");

        ReceiptData.CustomFields fieldType = new ReceiptData.CustomFields();
        fieldType.setKey("FailureType");
        fieldType.setValue(failureTypeCode);

        ReceiptData.CustomFields fieldDesc = new ReceiptData.CustomFields();
        fieldDesc.setKey("Description");
        // The description is optional and is sent as typed, even when it is empty.
        fieldDesc.setValue(edit.getText().toString());

        fields.add(field);
        fields.add(fieldType);
        fields.add(fieldDesc);
        order.setCustomFields(fields);
        // workOrderId and isEdited are static fields of ReturnVisitActivity and must be set before
        // this runs. isEdited chooses between the edit and save endpoints.
        order.setWorkOrderID(ReturnVisitActivity.workOrderId);
        order.setUserID(preferences.getUserId());
        order.setServiceNetworkID(preferences.getServiceNetworkId());

        HttpRequestUtils.requestPost(ReturnVisitActivity.isEdited ? ConstantValue.editReturnVisit : ConstantValue.saveReturnVisit,
                order, new HttpCommonCallBackListener() {

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        super.onError(arg0, arg1);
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
                            JSONObject jsonObject = new JSONObject(result);
                            // On any other code the server's ErrorMsg is shown, and the user can
                            // resubmit because onFinished re-enables the button.
                            if (jsonObject.getInt("ResultCode") == 0) {
                                showToast("提交成功");
                                mContext.finish();
                            } else {
                                showToast(jsonObject.getString("ErrorMsg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    private void showSelectDialog(final List<KeyValueBean> keyValues, String title) {
        // Each opening builds a new dialog and adapter. show() comes before setContentView so the
        // custom layout replaces the content AlertDialog installs when it is first shown.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        adapter = new DialogKeyValueSelectAdapter(mContext, keyValues);
        dialog.setContentView(R.layout.dialogview_select_common);
        ListView lv = (ListView) dialog.getWindow().findViewById(R.id.lv_select_common);
        TextView ok = (TextView) dialog.getWindow().findViewById(R.id.tv_ok);
        TextView tvTitle = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView emptyView = (TextView) dialog.getWindow().findViewById(R.id.tv_empty_view);

        // The empty text appears only when the passed list is empty, which never happens with the
        // three fixed reasons.
        if (keyValues.size() > 0) {
            emptyView.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            emptyView.setText("您还没有选择回访失败原因");
        }

        tvTitle.setText(title);
        lv.setAdapter(adapter);
        dialog.getWindow().findViewById(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                        // Cancelling discards the tapped row, so reopening the dialog starts with
                        // no pending choice.
                        selectedPosition = -1;
                    }
                });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For example, tapping the second row and then OK sets tv to that row's value and
                // failureTypeCode to "2".
                if (selectedPosition != -1) {
                    tv.setText(keyValues.get(selectedPosition).getValue());
                    failureTypeCode = keyValues.get(selectedPosition).getKey();
                    keyValues.get(selectedPosition).setChecked(true);
                    ReturnVisitErrFragment.this.keyValues = keyValues;
                    selectedPosition = -1;
                } else {
                    showToast("请选择回访失败原因");
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's selection map is rebuilt from keyValues before the tapped position
                // is marked and the list redrawn. The position is kept for the OK button.
                adapter.initViewMap(keyValues);
                adapter.getSelectedMap().put(position, true);
                adapter.notifyDataSetChanged();
                selectedPosition = position;
            }
        });
    }
}
