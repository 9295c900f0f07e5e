/*
 * Shows an allocation order's details, which arrive as Intent extras, and lets the user approve or
 * reject it before the decision is posted to the server. initData reads the extras, fills the text
 * views, builds the two audit options and creates the selection dialog. addListneer then hooks the
 * dialog so that a pick stores its key in auditResult and shows its label. Tapping the result row
 * opens the dialog, and the submit button checks auditResult and the comment before submitAudit
 * sends the request. The button stays unclickable while a request is in flight.
 */
package com.selnerio.esh.activity.application.accessory.netallocation;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.popanddialog.application.accessory.netallocation.AllocationDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * @des 配件申请审核
 */

public class AllocationPriceComfirmActivity extends BaseAnnotationActivity {

    @BindView(R.id.tv_net)
    TextView tvNet;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_accessory_type)
    TextView tv_accessory_type;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;


    /**
     * Callers must use these Intent extra keys when starting this screen, since initData reads
     * each one; the title is read under the literal key "TITLE_NAME" instead.
     */
    public static String allocationIdKey = "ALLOCATION_ID"; //调拨单号
    public static String networkNameKey = "REQUEST_NETWORK_NAME"; //申请网点
    public static String typeNameKey = "TYPE_NAME"; //调拨类型
    public static String productNameKey = "PRODUCT_NAME"; //配件名称
    public static String createTimeKey = "CREATE_TIME"; //申请时间
    public static String allAmountKey = "ALL_AMOUNT"; //合计金额

    /**
     * Kept as a field because submitAudit sends it as the ID parameter; the other extras are only
     * displayed.
     */
    private String allocationId; // 调拨单ID

    /**
     * Filled once by initAuditOptions with keys "1" (pass) and "2" (reject), the only values the
     * submit check accepts.
     */
    private List<KeyValueBean> auditOptions = new ArrayList<>();

    private AllocationDialog allocationDialog; //审核选择类型弹框

    /**
     * "0" matches neither option key, so submitting before a choice is made is blocked with a
     * prompt.
     */
    private String auditResult = "0"; //审核结果
    @Override
    public void addListneer() {
        // allocationDialog is created in initData, so this must run after initData or it throws a
        // NullPointerException.
        allocationDialog.setOnClickDialog(new AllocationDialog.OnClickDialog() {
            @Override
            public void onClick(KeyValueBean bean) {
                // The stored key drives both the validation in onViewClicked and the IsConfirmed
                // flag sent by submitAudit.
                auditResult = bean.getKey();
                tvResult.setText(bean.getValue());
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allocation_price_comfirm;
    }


    @Override
    public void initData() {

        hideLoadingDialog();

        allocationId = getIntent().getStringExtra(allocationIdKey);
        String storeInName = getIntent().getStringExtra(networkNameKey);
        String typeName = getIntent().getStringExtra(typeNameKey);
        String accessoryName = getIntent().getStringExtra(productNameKey);
        String createTime = getIntent().getStringExtra(createTimeKey);
        String allPrice = getIntent().getStringExtra(allAmountKey);
        String titleName = getIntent().getStringExtra("TITLE_NAME");
        tl.setTitle(titleName).setRight3Visible(false);
        tvNet.setText(storeInName); //网点名称
        tvType.setText(typeName); //调拨类型
        tv_accessory_type.setText(accessoryName); //配件名称
        tvTime.setText(createTime); //申请时间
        // Prefixes the amount with a currency sign and a space, so "120.00" becomes "¥ 120.00"; a
        // missing extra concatenates as "¥ null".
        tv_price.setText("\u00a5 "+allPrice); //价格

        initAuditOptions();

        allocationDialog = new AllocationDialog(mContext);
    }


    @Override
    public void initView() {

    }

    @OnClick({R.id.rl_result, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_result:
                allocationDialog.showOptions(auditOptions, "申请类别");
                break;
            case R.id.btn:
                // Accepts only the two option keys, which rejects the initial "0".
                if (!auditResult.equals("1") && !auditResult.equals("2")) {
                    CommonUtil.showToast(mContext, "请选择审核结果");
                    return;
                }
                // A comment is required only for rejection ("2"); an approval may be sent with an
                // empty comment.
                if (auditResult.equals("2") && TextUtils.isEmpty(edit.getText().toString())) {
                    CommonUtil.showToast(mContext, "请输入处理意见");
                    return;
                }
                submitAudit();
                break;

        }
    }

    /**
     * 提交审核结果
     */
    private void submitAudit() {

        // Disabling the button before the request stops duplicate submissions; onFinished makes it
        // clickable again.
        btn.setClickable(false);
        showLoadingDialog();

        String url = ConstantValue.reviewAuditAllocation;

        Map<String, Object> params = new HashMap<>();
        params.put("ID", allocationId);
        // The user and service-network identifiers come from stored preferences, not from the
        // intent.
        params.put("UserID", getPreferences().getUserId());
        params.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        params.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        params.put("ServiceNetworkType", getPreferences().getServiceNetworkType());
        // Only key "1" yields true, so "2" sends false.
        params.put("IsConfirmed", auditResult.equals("1") ? true : auditResult.equals("2") ? false : false);
        // Sent for both outcomes, and it may be empty when approving.
        params.put("ConfirmedMsg", edit.getText().toString());
        HttpRequestUtils.request(url, params, new HttpCommonCallBackListener() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                super.onCancelled(cex);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                CommonUtil.showToast(mContext,ex.getMessage());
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
                    // A ResultCode of 0 closes the screen after a success toast; any other code
                    // shows the server's ErrorMsg and leaves the form open for another try.
                    int resultCount = object.getInt("ResultCode");
                    if (resultCount == 0) {
                        //提交成功
                        Toast.makeText(mContext, "审核成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, object.getString("ErrorMsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 初始化审核方式
     */
    private void initAuditOptions() {
        // The keys must stay "1" and "2" because onViewClicked and submitAudit compare against
        // these literals.
        KeyValueBean keyValueBean1 = new KeyValueBean();
        keyValueBean1.setKey("1");
        keyValueBean1.setValue("通过");

        KeyValueBean keyValueBean2 = new KeyValueBean();
        keyValueBean2.setKey("2");
        keyValueBean2.setValue("不通过");

        auditOptions.add(keyValueBean1);
        auditOptions.add(keyValueBean2);

    }


}
