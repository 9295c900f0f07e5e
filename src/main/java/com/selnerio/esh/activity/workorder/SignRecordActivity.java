/*
 * Lists the sign-ins and sign-outs of a work order: type and time, and the address where each was
 * made. Reads "workerOrderID", "processID" and "isFragmentIndexOrder" from the intent.
 */
package com.selnerio.esh.activity.workorder;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.SignRecordsList;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each of getLayoutId, initView, initData and addListneer is a hook overridden from
 * BaseAnnotationActivity; the list is filled once, from the single GET request made in initData.
 */
public class SignRecordActivity extends BaseAnnotationActivity {
    /**
     * Read from the intent in initData; the close button hands it to intent2Main before the screen
     * finishes.
     */
    private boolean isFragmentIndexOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_record;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("签到记录").setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        intent2Main(isFragmentIndexOrder);
                        finish();
                    }
                });
    }

    @Override
    public void initData() {
        // Defaults to false when the intent carries no such extra.
        isFragmentIndexOrder = getIntent().getBooleanExtra("isFragmentIndexOrder", false);
        // The work order id is joined straight onto ConstantValue.signIns with no key of its own
        // here, so it is the first query value; processId and userId follow as further parameters.
        String url = ConstantValue.signIns + getIntent().getStringExtra("workerOrderID")
                + "&processId=" + getIntent().getStringExtra("processID")
                + "&userId=" + getPreferences().getUserId();
        // The dialog shown here is hidden in onFinished, which runs after both success and error.
        showLoadingDialog();
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SignRecordsList records = new Gson().fromJson(result, SignRecordsList.class);
                List<Map<String, String>> rows = new ArrayList<>();
                // Rows are built only when ResultCode is 0 and ResultValue is non-null; any other
                // reply leaves rows empty.
                if (records.getResultCode() == 0 && records.getResultValue() != null) {
                    for (SignRecordsList.SignRecord record : records.getResultValue()) {
                        Map<String, String> row = new HashMap<>();
                        // Type name and time share the "name" cell, split by two spaces: a type T
                        // made at time C reads "T  C".
                        row.put("name", record.getSignTypeName() + "  " + record.getCreateTime());
                        row.put("content", record.getAddress());
                        rows.add(row);
                    }
                }
                // The adapter below is still set when rows is empty, so the list shows no rows
                // while the empty view is shown.
                if (rows.isEmpty()) {
                    showEmptyView();
                }
                ((ListView) findViewById(R.id.list_view)).setAdapter(new SimpleAdapter(mContext, rows,
                        R.layout.item_work_order_key_value, new String[]{"name", "content"},
                        new int[]{R.id.tv_name, R.id.tv_content}));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed request shows the shared error toast and leaves the list without an
                // adapter.
                showErrToast();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Nothing to register; the close listener is attached in initView.
     */
    @Override
    public void addListneer() {

    }
}
