/*
 * Transfers a work order to a colleague: lists the staff the server offers for the order, lets
 * the user pick one and add a remark, and posts the transfer. Reads "workOrderId" from the intent.
 */
package com.selnerio.esh.activity.workorder;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.base.BaseResponse;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.MaintainEmployee;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * initData loads the staff into the list, and onClick posts the transfer for whichever row is
 * checked; both rely on the staffs field keeping the rows' order.
 */
public class WorkOrderTransferActivity extends BaseAnnotationActivity implements View.OnClickListener {
    private ListView staffList;
    private EditText remarkInput;
    private View submitButton;
    private String workOrderId;
    /**
     * Kept in the same order as the names shown, so row i of the list is staffs.get(i); onClick
     * reads the chosen staff member's ID from here.
     */
    private List<MaintainEmployee> staffs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_transfer;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("工单转派");
        staffList = (ListView) findViewById(R.id.list_view);
        // Single choice means getCheckedItemPosition yields at most one row, the one submitted.
        staffList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        remarkInput = (EditText) findViewById(R.id.et_remark);
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Read before the URL below is built, since the id is joined straight onto
        // getTransferStaffs.
        workOrderId = getIntent().getStringExtra("workOrderId");
        showLoadingDialog();
        String url = ConstantValue.getTransferStaffs + workOrderId
                + "&serviceSpaceId=" + getPreferences().getServiceSpaceId()
                + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&userId=" + getPreferences().getUserId();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A TypeToken keeps the generic List<MaintainEmployee> type for Gson, which plain
                // BaseResponse.class would lose to erasure.
                BaseResponse<List<MaintainEmployee>> response = new Gson().fromJson(result,
                        new TypeToken<BaseResponse<List<MaintainEmployee>>>() {}.getType());
                // Cleared before refilling so a second load can't append to old rows and shift the
                // positions.
                staffs.clear();
                // Entries are taken only when ResultCode is 0 and ResultValue is non-null;
                // otherwise the list ends empty.
                if (response.getResultCode() == 0 && response.getResultValue() != null) {
                    staffs.addAll(response.getResultValue());
                }
                // Names are added in the staffs order, so the adapter's positions match the list's
                // indexes.
                List<String> names = new ArrayList<>();
                for (MaintainEmployee staff : staffs) {
                    names.add(staff.getName());
                }
                // The single-choice row layout shows a check mark for the selected row.
                staffList.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_single_choice, names));
                // The adapter is set first, so an empty reply gives an empty list plus the empty
                // view.
                if (staffs.isEmpty()) {
                    showEmptyView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void onClick(View v) {
        // INVALID_POSITION is returned when no row is checked, for example before the staff list
        // has loaded.
        int position = staffList.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            showToast("请选择转派人员");
            return;
        }
        // Disabled until onFinished so a second tap can't post the same transfer again.
        submitButton.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("WorkOrderID", workOrderId);
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        // The checked row maps to the staffs entry: with the third row checked, position is 2 and
        // staffs.get(2).getID() is sent.
        params.put("TransferUserID", staffs.get(position).getID());
        // The remark is sent as typed, untrimmed, and may be empty.
        params.put("Remark", remarkInput.getText().toString());
        HttpRequestUtils.post(ConstantValue.transferWorkOrder, params, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 means the transfer succeeded: a toast, then finish. Otherwise
                    // the server's ErrorMsg is shown and the choice stays for another try.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        showToast("转派成功");
                        finish();
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (Exception e) {
                    // A reply that isn't JSON or lacks ResultCode only prints the stack trace; the
                    // user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Turned back on after success or failure; after success the screen has already
                // been asked to finish.
                submitButton.setEnabled(true);
            }
        });
    }
}
