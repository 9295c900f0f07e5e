/*
 * Screen for creating a network settlement: the user enters a title, a coefficient, optional
 * deduction and subsidy prices, a start and end date, a settlement rule and one or more service
 * networks, then submits. Both dates come from one DatePickerDialog that calls back onDateChange,
 * and selectedDateViewId records which date field opened it. The rule and the networks are picked
 * on separate activities started for a result, and onActivityResult stores the picked rule ID and
 * network list in fields. The button checks the inputs in order and only then calls
 * submitSettlement, which copies the form and the user's preference values into postBean and posts
 * it as JSON.
 */
package com.selnerio.esh.activity.application.settlement.netsettlement;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.settlement.netsettlement.NetSettlementCreateChooseNetAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementChooseNetBean;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementPostBean;
import com.selnerio.esh.domain.application.settlement.netsettlement.NetSettlementRuleBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 功    能：新建网络结算
 */

public class NetSettlementCreateActivity extends BaseAnnotationActivity
        implements DatePickerDialog.OnDateChangeListener {

    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_coefficient)
    EditText et_coefficient;
    @BindView(R.id.et_price_deduct)
    EditText et_price_deduct;
    @BindView(R.id.et_price_subsidy)
    EditText et_price_subsidy;
    @BindView(R.id.tv_date_start)
    TextView tv_date_start;
    @BindView(R.id.tv_date_end)
    TextView tv_date_end;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.list_view)
    ExpendListView list_view;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.btn)
    Button btn;
    //日期格式
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shows the selected networks in list_view and is refreshed from selectedNetworks each time
     * the network chooser returns.
     */
    private NetSettlementCreateChooseNetAdapter chooseNetAdapter;
    /**
     * Holds the id of the date TextView tapped last, so the shared picker callback knows which
     * field to fill; it stays 0 until a date view is clicked.
     */
    private int selectedDateViewId;
    /**
     * Current network selection: it is sent to the chooser as the starting selection and replaced
     * by the chooser's result, and submission is refused while it is empty.
     */
    private List<NetSettlementChooseNetBean.ResultValueBean> selectedNetworks = new ArrayList<>();
    private NetSettlementPostBean postBean = new NetSettlementPostBean();
    /**
     * ID of the rule picked on NetSettlementRuleActivity; it is set together with tv_rule's text,
     * and the validation checks that text.
     */
    private String ruleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_settlement_create;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        //标题
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                // Opens MainActivity with the fragment_type extra set to 3 rather than only
                // finishing this screen.
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        chooseNetAdapter = new NetSettlementCreateChooseNetAdapter(this);
        list_view.setAdapter(chooseNetAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void addListneer() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request codes match the ones passed to startActivityForResult in onViewClicked:
        // 4113 for the rule chooser and 8209 for the network chooser. A cancelled result or
        // missing data leaves the previous choice unchanged.
        if (requestCode == 4113 && resultCode == RESULT_OK && data != null) {
            //选择了一个规则
            NetSettlementRuleBean.ResultValueBean bean = (NetSettlementRuleBean.ResultValueBean) data
                    .getSerializableExtra("data");
            ruleId = bean.getID();
            tv_rule.setText(bean.getName());
        } else if (requestCode == 8209 && resultCode == RESULT_OK && data != null) {
            //选择了网点
            List<NetSettlementChooseNetBean.ResultValueBean> beans = (ArrayList<NetSettlementChooseNetBean
                    .ResultValueBean>) data.getSerializableExtra("Data");
            // The network chooser returns its list under the key "Data", not the "data" key used
            // to send the current selection. A null list keeps the previous selection; any other
            // list, even an empty one, replaces it.
            if (beans != null && beans.size() >= 0) {
                selectedNetworks.clear();
                selectedNetworks.addAll(beans);
            }
            chooseNetAdapter.setData(selectedNetworks);
        }
    }

    @OnClick({R.id.tv_date_start, R.id.tv_date_end, R.id.btn, R.id.ll_rule, R.id.iv_choose_net})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_start: //开始日期
            case R.id.tv_date_end: //结束日期
                // Both date views share one picker, so the tapped view's id is stored here for
                // onDateChange to send the chosen date back to it.
                selectedDateViewId = view.getId();
                showDatePicker(); //显示日期选择器
                break;
            case R.id.btn: //完成
                // Checks run in a fixed order and only the first failure is shown; the deduction
                // price, subsidy price and remark are optional and are sent as typed, possibly
                // empty.
                if (TextUtils.isEmpty(et_title.getText().toString())) {
                    //标题未输入
                    showToast("请输入结算标题");
                } else if (TextUtils.isEmpty(et_coefficient.getText().toString())) {
                    //系数未输入
                    showToast("请输入结算系数");
                } else if (TextUtils.isEmpty(tv_date_start.getText().toString()) ||
                        TextUtils.isEmpty(tv_date_end.getText().toString())) {
                    //日期未输入
                    showToast("结算周期不能为空");
                } else if (TextUtils.isEmpty(tv_rule.getText().toString())) {
                    //结算规则未输入
                    showToast("请选择结算规则");
                } else if (selectedNetworks.isEmpty()) {
                    //网点未输入
                    showToast("请选择需要结算的网点");
                } else {
                    //检验通过
                    submitSettlement();
                }
                break;
            // This id is matched as a literal; tapping it opens the rule chooser, whose result
            // arrives in onActivityResult under request code 4113.
            case R.id.ll_rule:
                //选择结算规则
                Intent intentChooseRule = new Intent(this, NetSettlementRuleActivity.class);
                startActivityForResult(intentChooseRule, 4113);
                break;
            case R.id.iv_choose_net:
                Intent intent = new Intent(this, NetSettlementChooseNetActivity.class);
                // Passes the current selection so the chooser starts from it; the cast works
                // because selectedNetworks is an ArrayList, which is Serializable.
                intent.putExtra("data", (Serializable) selectedNetworks);//传递已经选择的网点
                startActivityForResult(intent, 8209);
                break;
        }
    }

    @Override
    public void onDateChange(Date date) {
        // Formats the date as a four-digit year, two-digit month and two-digit day joined by
        // hyphens; this text is later sent as the start or end date.
        String dateStr = dateFormat.format(date);
        // If no date view has been tapped yet, selectedDateViewId matches neither case and the
        // date is dropped.
        switch (selectedDateViewId) {
            case R.id.tv_date_start:
                tv_date_start.setText(dateStr);
                tv_date_start.setText(dateStr);
                break;
            case R.id.tv_date_end:
                tv_date_end.setText(dateStr);
                tv_date_end.setText(dateStr);
                break;
        }
    }

    /**
     * 提交结算清单
     */
    private void submitSettlement() {
        // Disabling the button first prevents a second submission while this one is running;
        // onFinished enables it again whatever the outcome.
        btn.setClickable(false);
        showLoadingDialog();
        String url = ConstantValue.createNetworkStatementLog;
        postBean.setUserID(getPreferences().getUserId());
        postBean.setOperatorID(getPreferences().getUserId());
        postBean.setOperatorName(getPreferences().getUserName());
        postBean.setServiceSpaceID(getPreferences().getServiceSpaceId());
        postBean.setServiceNetworkID(getPreferences().getServiceNetworkId());//服务商网点ID
        postBean.setServiceNetworkType(getPreferences().getServiceNetworkType() + "");//服务商类型
        postBean.setCaption(et_title.getText().toString());
        postBean.setCoefficient(et_coefficient.getText().toString());
        postBean.setDeductionPrice(et_price_deduct.getText().toString());
        postBean.setSubsidyPrice(et_price_subsidy.getText().toString());
        postBean.setStartDate(tv_date_start.getText().toString());
        postBean.setEndDate(tv_date_end.getText().toString());
        postBean.setStatementRuleID(ruleId);
        // Joins the network IDs with commas, e.g. IDs 5, 8 and 13 build "5,8,13," and the trailing
        // comma is cut to give "5,8,13". Validation requires at least one network, so the string
        // is never empty here.
        String ids = "";
        for (int i = 0; i < selectedNetworks.size(); i++) {
            ids += selectedNetworks.get(i).getID() + ",";
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        postBean.setServiceNetworkIDs(ids);
        postBean.setRemark(et_remark.getText().toString());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(postBean);
        HttpRequestUtils.postJson(url, jsonStr, new HttpCommonCallBackListener() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // ResultCode 0 means success and closes the screen; any other code shows the
                    // server's ErrorMsg and keeps the form open for another try. A body that isn't
                    // JSON or lacks these keys is only printed.
                    if (object.getInt("ResultCode") == 0) {
                        showToast("结算成功");
                        finish();
                    } else {
                        showToast(object.getString("ErrorMsg"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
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
                btn.setClickable(true);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 显示日期选择 Dialog
     */
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setOnDateChangeListener(this);
        datePickerDialog.setTitle(true, "请选择日期");
        datePickerDialog.show();
    }
}
