/*
 * Shows one stock in/out order for review and lets the approver pass or reject it. initData builds
 * the two audit options, reads the record id and title from the launching Intent, and fetches the
 * order; showDetail then fills the header fields and one of two lists, chosen by the order's
 * product type. The approver picks a result in the dialog built by showSelectDialog, which stores
 * auditResult and the shown label. onViewClicked checks that choice, and an opinion when
 * rejecting, before submitAudit posts it and closes the screen on ResultCode 0. The view fields
 * below are filled and cleared by the companion ViewBinder.
 */
package com.selnerio.esh.activity.application.accessory.inandoutaudit;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailAccessoryAdapter;
import com.selnerio.esh.adapter.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailProductAdapter;
import com.selnerio.esh.adapter.common.DialogKeyValueSelectAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.accessory.accessoryinwarehouse.AccessoryInStorageDetailBean;
import com.selnerio.esh.domain.base.BaseProductBean;
import com.selnerio.esh.domain.common.BaseAccessoryBean;
import com.selnerio.esh.domain.common.KeyValueBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.popanddialog.common.DeleteDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出入库审核详情
 */
public class InAndOutReviewDetailAuditActivity extends BaseAnnotationActivity {


    /**
     * View fields are package-visible rather than private so the ViewBinder in the same package
     * can assign and null them directly.
     */
    TextView tv_warehose;
    TextView tv_warehose_text;
    TextView tv_type_text;
    TextView tv_take_user_text;
    TextView tv_type;
    TextView tv_take_user;
    TextView tv_make_user;
    TextView tv_date;
    TextView tv_code;
    TextView tv_accessory_type;
    TextView tv_remark;
    ExpendListView list_product;
    ExpendListView list_accessory;

    TextView tv_approval_result;
    EditText et_approval_content;
    TitleLayout tl;
    /**
     * These list instances are handed to the adapters in initView; showDetail appends to them and
     * notifies, so they must never be replaced.
     */
    private List<BaseProductBean> productList = new ArrayList<>();
    private List<BaseAccessoryBean> accessoryList = new ArrayList<>();
    private AccessoryInStorageDetailProductAdapter productAdapter;
    private AccessoryInStorageDetailAccessoryAdapter accessoryAdapter;
    Button btn;

    /**
     * recordId comes from the Intent extra "id"; auditResult stays null until a choice is
     * confirmed in the dialog, then holds that option's key, "1" or "2".
     */
    private String recordId, auditResult;

    private List<KeyValueBean> auditOptions = new ArrayList<>();
    private AlertDialog selectDialog;
    private DialogKeyValueSelectAdapter optionAdapter;
    /**
     * Row tapped in the open dialog but not yet confirmed, or -1 when none; reset on every dialog
     * open and after each confirm.
     */
    private int selectedIndex = -1;
    private DeleteDialog deleteDialog;

    @Override
    public void initData() {
        // An empty pass type matches neither branch, so setChecked is never called on the two new
        // options here.
        initAuditOptions("");
        recordId = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("title");
        tl.setTitle(type);
        // loadDetail builds its URL from recordId, so it has to run after the extra is read.
        loadDetail();
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity without finishing this screen.
                startActivity(new Intent(mContext, MainActivity.class));
            }
        });
        // Adapters are bound to the shared lists, so later addAll plus notifyDataSetChanged is
        // enough to show rows.
        productAdapter = new AccessoryInStorageDetailProductAdapter(mContext, productList);
        accessoryAdapter = new AccessoryInStorageDetailAccessoryAdapter(mContext, accessoryList);
        list_accessory.setAdapter(accessoryAdapter);
        list_product.setAdapter(productAdapter);
        deleteDialog = new DeleteDialog(this);
    }

    @Override
    public void addListneer() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_and_out_review_detail_audit;
    }

    /**
     * Bound by the ViewBinder to both btn and the view with id R.id.ll_result; the switch tells them
     * apart by the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // opens the audit result picker
            case R.id.ll_result:
                showSelectDialog(auditOptions, "审核处理");
                break;
            // Submit needs a chosen result; when it is "2" (the 不通过 option) the opinion must also
            // be non-empty, while "1" allows an empty opinion.
            case R.id.btn:
                if (TextUtils.isEmpty(auditResult)) {
                    showToast("请选择审核处理结果");
                    return;
                }
                if (auditResult.equals("2") && TextUtils.isEmpty(et_approval_content.getText().toString())) {
                    showToast("请输入审核意见");
                    return;
                }
                submitAudit();
                break;
        }
    }

    /**
     * 提交审核
     */
    private void submitAudit() {
        String url = ConstantValue.auditStockOrder;
        // The button stays unclickable and the loading dialog stays up until onFinished, so a
        // second tap cannot post again while this request runs.
        btn.setClickable(false);
        showLoadingDialog();
        // Every value goes in as a String; serviceNetworkType is turned into one by concatenating
        // an empty string, and AuditMsg is sent even when empty.
        Map paramsMaps = new HashMap<>();
        paramsMaps.put("ID", recordId);
        paramsMaps.put("AuditResult", this.auditResult);
        paramsMaps.put("ApproverID", getPreferences().getUserId());
        paramsMaps.put("ApproverName", getPreferences().getUserName());
        paramsMaps.put("AuditMsg", et_approval_content.getText().toString());
        paramsMaps.put("ServiceSpaceID", getPreferences().getServiceSpaceId());
        paramsMaps.put("ServiceNetworkID", getPreferences().getServiceNetworkId());
        paramsMaps.put("serviceNetworkType", getPreferences().getServiceNetworkType() + "");
        paramsMaps.put("userId", getPreferences().getUserId());
        HttpRequestUtils.post(url, paramsMaps, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                btn.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Only ResultCode 0 counts as success and closes the screen; any other code
                    // shows the server's ErrorMsg and leaves the form as it was. A body that is
                    // not JSON or lacks these keys is only logged.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("审核成功");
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
     * 初始化详情
     */
    private void loadDetail() {
        // The query is appended to getStockOrder by concatenation: the service space id first,
        // then serviceNetworkId, userId and the record id.
        String url = ConstantValue.getStockOrder + getPreferences().getServiceSpaceId() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&userId=" + getPreferences().getUserId() + "&id=" + recordId;
        HttpRequestUtils.get(url, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A null body or a non-zero ResultCode leaves the screen blank with no message;
                // only on code 0 is the body parsed by Gson into the detail bean.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("ResultCode") == 0) {
                            Gson gson = new Gson();
                            AccessoryInStorageDetailBean bean = gson.fromJson(response, AccessoryInStorageDetailBean.class);
                            AccessoryInStorageDetailBean.ResultValueBean detailBean = bean.getResultValue();
                            showDetail(detailBean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Rebuilds the two options, key "1" 通过 and key "2" 不通过. A passType of "1" or "2" checks the
     * matching option and unchecks the other; any other value leaves both flags unset. Clearing
     * the list first means repeated calls never add duplicate options.
     */
    private void initAuditOptions(final String passType) {
        auditOptions.clear();
        KeyValueBean temp = new KeyValueBean();
        temp.setKey("1");
        temp.setValue("通过");
        KeyValueBean temp1 = new KeyValueBean();
        temp1.setKey("2");
        temp1.setValue("不通过");
        if (passType.equals("1")) {
            temp.setChecked(true);
            temp1.setChecked(false);
        } else if (passType.equals("2")) {
            temp1.setChecked(true);
            temp.setChecked(false);
        }
        auditOptions.add(temp);
        auditOptions.add(temp1);
    }


    /**
     * Fills the header from the fetched detail. The recipient label becomes 出入库人员 for the two
     * staff categories and 出入库单位(人员) for any other category. Rows are appended rather than
     * replaced.
     */
    private void showDetail(AccessoryInStorageDetailBean.ResultValueBean detailBean) {
        if (detailBean.getCategoryName().equals("员工退料") || detailBean.getCategoryName().equals("员工领料")) {
            tv_take_user_text.setText("出入库人员");
        } else {
            tv_take_user_text.setText("出入库单位(人员)");
        }
        tv_type.setText(detailBean.getCategoryName());
        tv_take_user.setText(detailBean.getRecipientName());
        tv_warehose.setText(detailBean.getWarehouseName());
        tv_make_user.setText(detailBean.getOperatorName());
        tv_date.setText(detailBean.getCreateTime());
        tv_code.setText(detailBean.getNumber());
        tv_accessory_type.setText(detailBean.getProductType() == 1 ? "配件列表" : "产品列表");
        tv_remark.setText(detailBean.getRemark());
        // ProductType 2 fills the product list; any other value fills the accessory list, so only
        // one list ever receives rows.
        if (detailBean.getProductType() == 2) {
            productList.addAll(detailBean.getProductDetails());
            productAdapter.notifyDataSetChanged();
        } else {
            accessoryList.addAll(detailBean.getAccessoryDetails());
            accessoryAdapter.notifyDataSetChanged();
        }
        // The stored result is shown only when State is 2: AuditResult 1 shows 通过, 2 shows 未通过,
        // anything else 未知. In other states the field waits for the approver's choice.
        if (detailBean.getState() == 2) {
            if (detailBean.getAuditResult() == 1) {
                tv_approval_result.setText("通过");
            } else if (detailBean.getAuditResult() == 2) {
                tv_approval_result.setText("未通过");
            } else {
                tv_approval_result.setText("未知");
            }
        }
    }

    /**
     * The reference is dropped only if the dialog is showing; otherwise it is kept.
     */
    private void dismissSelectDialog() {
        if (selectDialog != null && selectDialog.isShowing()) {
            selectDialog.dismiss();
            selectDialog = null;
        }
    }

    /**
     * Builds a new dialog on every call. show() runs before setContentView so the window exists
     * for the custom layout and for the findViewById lookups below.
     */
    private void showSelectDialog(final List<KeyValueBean> options, String title) {
        selectedIndex = -1;
        selectDialog = new AlertDialog.Builder(this).create();
        selectDialog.show();
        selectDialog.setCanceledOnTouchOutside(false);
        optionAdapter = new DialogKeyValueSelectAdapter(this, options);
        selectDialog.setContentView(R.layout.dialog_selector_key_value);
        ListView optionList = (ListView) selectDialog.getWindow().findViewById(R.id.list_key_value);
        TextView titleView = (TextView) selectDialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_complete = (TextView) selectDialog.getWindow().findViewById(R.id.tv_complete);
        TextView tv_empty = (TextView) selectDialog.getWindow().findViewById(R.id.tv_empty);
        // With no options the list is hidden and the empty text is shown in its place.
        if (options.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            optionList.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            optionList.setVisibility(View.GONE);
            tv_empty.setText("您还没有添加在保状态");
        }
        titleView.setText(title);
        optionList.setAdapter(optionAdapter);
        selectDialog.getWindow().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelectDialog();
            }
        });
        tv_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelectDialog();
                // Confirming with no row tapped only closes the dialog and keeps the earlier
                // choice. Example: tap row 1, then confirm, and auditResult becomes "2", the label
                // reads 不通过, and only that option is left checked.
                if (selectedIndex != -1) {
                    auditResult = options.get(selectedIndex).getKey();
                    tv_approval_result.setText(options.get(selectedIndex).getValue());
                    for (int x = 0; x < options.size(); x++) {
                        options.get(x).setChecked(false);
                    }
                    options.get(selectedIndex).setChecked(true);
                    selectedIndex = -1;
                }
            }
        });
        optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets the adapter's selection map from options, then marks the tapped position
                // so only one row shows as selected; the choice stays in selectedIndex until
                // confirmed.
                optionAdapter.initViewMap(options);
                optionAdapter.getSelectedMap().put(position, true);
                optionAdapter.notifyDataSetChanged();
                selectedIndex = position;
            }
        });
    }
}
