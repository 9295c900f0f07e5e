/*
 * Lets a user request a refund on one work order. initData takes the work order id from the
 * launching intent and fetches the refund details from the server. Those details are kept in
 * refundInfo and fill the total, already-refunded, amount and reason views. When the button is
 * clicked, the typed amount and reason are checked and written into that same refundInfo object,
 * together with network, space and operator ids from preferences. The object is then posted back
 * to the server. The click path depends on the earlier fetch having filled refundInfo, and a fetch
 * with a non-zero result code closes the screen.
 */
package com.selnerio.esh.activity.workorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.workorder.RefundBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class RefundActivity extends BaseAnnotationActivity {

    @BindView(R.id.tv_price_all)
    TextView tv_price_all;
    @BindView(R.id.tv_price_refunded)
    TextView tv_price_refunded;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;

    private String workOrderId;
    private String refundAmount;
    private String refundRemark;
    /**
     * Holds the server's result value and is used twice: first to fill the views, then, after the
     * user's edits, as the body of the refund post. Any field not set in onViewClicked keeps the
     * value the server returned.
     */
    private RefundBean.ResultValueBean refundInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refundrecord;
    }

    @Override
    public void initData() {
        // The extra key is "WorkOrderID" with this exact casing.
        workOrderId = getIntent().getStringExtra("WorkOrderID");
        loadRefundDetail();
    }

    @Override
    public void addListneer() {

    }

    @Override
    public void initView() {
        tl.setCloseVisible(false);
        // Puts focus and a visible cursor in the remark field so the reason can be typed straight
        // away.
        et_remark.requestFocus();
        et_remark.setFocusableInTouchMode(true);
        et_remark.setFocusable(true);
        et_remark.setCursorVisible(true);
    }


    @OnClick({R.id.btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn) {
            if (refundInfo == null) {
                return;
            }
            refundAmount = et_price.getText().toString();
            refundRemark = et_remark.getText().toString();
            // A lone "." is rejected along with empty input because it cannot be parsed as a
            // number. For example, "" or "." shows a toast and stops.
            if (TextUtils.isEmpty(refundAmount) || ".".equals(refundAmount)) {
                showToast("\u8bf7\u8f93\u5165\u9000\u6b3e\u91d1\u989d");
                return;
            }
            // Any form of zero is rejected, for example "0.00" parses to 0.0.
            if (Double.valueOf(refundAmount) == 0) {
                showToast("\u9000\u6b3e\u91d1\u989d\u4e0d\u80fd\u4e3a0");
                return;
            }
            // Only an amount strictly above the maximum is refused. With a maximum of 50.0, an
            // entry of 50 passes and 50.01 shows the toast.
            if (Double.valueOf(refundAmount) > refundInfo.getMaxRefundAmount()) {
                showToast("\u9000\u6b3e\u91d1\u989d\u5e94\u8be5\u5c0f\u4e8e\u6700\u5927\u9000\u6b3e\u91d1\u989d");
                return;
            }
            if (TextUtils.isEmpty(refundRemark)) {
                showToast("\u8bf7\u8f93\u5165\u9000\u6b3e\u539f\u56e0");
                return;
            }
            // The amount goes through Double before it is stored, so "12." becomes "12.0" and "05"
            // becomes "5.0".
            refundInfo.setAmount(Double.valueOf(refundAmount) + "");
            refundInfo.setRefundReason(refundRemark);
            refundInfo.setServiceNetworkID(getPreferences().getServiceNetworkId());
            refundInfo.setServiceSpaceID(getPreferences().getServiceSpaceId());
            refundInfo.setOperatorID(getPreferences().getUserId());
            submitRefund();
        }
    }

    private void loadRefundDetail() {
        // The work order id is appended directly to ConstantValue.getRefund, followed by the user,
        // network and space ids as query parameters.
        HttpRequestUtils.get(ConstantValue.getRefund + workOrderId + "&userId=" + getPreferences().getUserId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                + "&ServiceSpaceID=" + getPreferences().getServiceSpaceId(), new HttpCommonCallBackListener() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                showErrToast();
            }

            @Override
            public void onFinished() {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                RefundBean refundBean = new Gson().fromJson(result, RefundBean.class);
                // refundInfo is assigned before the result code is checked, so an error response
                // still replaces it.
                refundInfo = refundBean.getResultValue();
                // A non-zero code closes the screen and shows the server's error message. Zero
                // fills the views.
                if (refundBean.getResultCode() != 0) {
                    finish();
                    showToast(refundBean.getErrorMsg());
                } else {
                    showRefundInfo();
                }
            }
        });
    }

    private void showRefundInfo() {
        // Numeric values are joined with "" so that setText receives text.
        tv_price_all.setText(refundInfo.getBuyerAmount() + "");
        tv_price_refunded.setText(refundInfo.getRefundsAmount() + "");
        et_price.setText(refundInfo.getAmount() + "");
        et_remark.setText(refundInfo.getRefundReason());
    }

    private void submitRefund() {
        // The button is disabled while the post is in flight so it cannot be sent twice.
        // onFinished enables it again whatever the outcome.
        btn.setClickable(false);
        showLoadingDialog();
        HttpRequestUtils.post(ConstantValue.refundWorkOrder, refundInfo, new HttpCommonCallBackListener() {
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
                    JSONObject jsonObject = new JSONObject(result);
                    // ResultCode 0 closes the screen with a success toast. Any other code shows
                    // the server's ErrorMsg, and unparsable JSON is only logged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        finish();
                        showToast("\u9000\u6b3e\u6210\u529f");
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

}
