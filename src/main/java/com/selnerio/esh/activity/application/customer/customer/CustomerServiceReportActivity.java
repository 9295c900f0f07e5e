/*
 * Shows one customer's service report in four lists and lets the user choose its time range. The
 * range is held in reportTimeType, startDate and endDate. Three radio buttons set preset types,
 * while tapping tv_rb4 opens HomePageDataChooseDateActivity, and onActivityResult stores the range
 * chosen there. Every change calls loadReport, which sends the range with the customer id and
 * fills all four adapters from one response. tv_rb4's background and text color mark whether a
 * preset or a custom range is active.
 */
package com.selnerio.esh.activity.application.customer.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.home.HomePageDataChooseDateActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.adapter.application.customer.customer.CustomerServiceReportAdapter;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.domain.application.customer.customer.CustomerServiceReportBean;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.common.ExpendListView;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import org.json.JSONObject;

public class CustomerServiceReportActivity extends BaseAnnotationActivity {
    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.tv_rb4)
    TextView tv_rb4;
    @BindView(R.id.list_view_order)
    ExpendListView list_view_order;
    @BindView(R.id.list_view_price)
    ExpendListView list_view_price;
    @BindView(R.id.list_view_accessory)
    ExpendListView list_view_accessory;
    @BindView(R.id.list_view_service)
    ExpendListView list_view_service;

    /**
     * One adapter per list; all four take their rows from the same report response.
     */
    private CustomerServiceReportAdapter workOrderAdapter;
    private CustomerServiceReportAdapter statementAdapter;
    private CustomerServiceReportAdapter accessoryAdapter;
    private CustomerServiceReportAdapter serviceAdapter;
    /**
     * Range type sent as reportTimeType; starts at 1, the value rb1 sets.
     */
    private int reportTimeType = 1;
    /**
     * startDate and endDate hold the last custom range; they stay set after a preset is picked and
     * are sent with every request.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Label for the current range, passed to the date chooser as its "name" extra.
     */
    private String reportName = "整体";
    /**
     * Latest successful report, replaced on each response with ResultCode 0.
     */
    private CustomerServiceReportBean.ResultValueBean reportData;
    /**
     * Filled from the "CustomerId" extra in initData and sent with every request.
     */
    private String customerId="";
    // request code for choosing a custom date range
    private final int requestCode = 4193;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service_report;
    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra("CustomerId");
        // First load, with reportTimeType 1 and empty dates.
        showLoadingDialog();
        loadReport();
    }

    @Override
    public void addListneer() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the button just checked; each case re-checks its button's state
                // before reloading.
                switch (checkedId) {
                    case R.id.rb1:
                        if (rb1.isChecked()) {
                            reportTimeType = 1;
                            reportName = "整体";
                            // Choosing a preset puts tv_rb4 back to its grey style, undoing the
                            // highlight a custom range gives it.
                            tv_rb4.setBackgroundResource(R.drawable.bottom_green_line_home_page);
                            tv_rb4.setTextColor(getResources().getColor(R.color.homepage_action_item_gray));
                            showLoadingDialog();
                            loadReport();
                            break;
                        }
                        // not checked: falls through to the rb2 check
                    case R.id.rb2:
                        if (!rb2.isChecked()) {
                            break;
                        }
                        // rb2 sends type 8 and rb3 sends type 9, each with its own reportName.
                        reportTimeType = 8;
                        reportName = "本月";
                        tv_rb4.setBackgroundResource(R.drawable.bottom_green_line_home_page);
                        tv_rb4.setTextColor(getResources().getColor(R.color.homepage_action_item_gray));
                        showLoadingDialog();
                        loadReport();
                        break;
                    case R.id.rb3:
                        if (!rb3.isChecked()) {
                            break;
                        }
                        reportTimeType = 9;
                        reportName = "上月";
                        tv_rb4.setBackgroundResource(R.drawable.bottom_green_line_home_page);
                        tv_rb4.setTextColor(getResources().getColor(R.color.homepage_action_item_gray));
                        showLoadingDialog();
                        loadReport();
                        break;
                    // rb4 starts no load; custom ranges come only from tv_rb4's click and the date
                    // chooser's result.
                    case R.id.rb4:
                        break;
                }
            }
        });
        tv_rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomePageDataChooseDateActivity.class);
                // Passes the current label and dates so the chooser opens on the active range.
                intent.putExtra("name", reportName);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    public void initView() {
        tl.setCloseVisible(true)
                .setOnCloseListener(new TitleLayout.OnCloseListener() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(mContext, MainActivity.class));
                    }
                })
                .hideLeft();
        workOrderAdapter = new CustomerServiceReportAdapter(CustomerServiceReportActivity.this);
        statementAdapter = new CustomerServiceReportAdapter(CustomerServiceReportActivity.this);
        accessoryAdapter = new CustomerServiceReportAdapter(CustomerServiceReportActivity.this);
        serviceAdapter = new CustomerServiceReportAdapter(CustomerServiceReportActivity.this);
        // Only the statement list is put in price mode; the other three adapters keep the default
        // mode.
        statementAdapter.setPriceMode(true);
        list_view_order.setAdapter(workOrderAdapter);
        list_view_price.setAdapter(statementAdapter);
        list_view_accessory.setAdapter(accessoryAdapter);
        list_view_service.setAdapter(serviceAdapter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this screen's own request code with RESULT_OK; a cancelled chooser leaves
        // the range and the lists unchanged.
        if (CustomerServiceReportActivity.this.requestCode == requestCode && Activity.RESULT_OK == resultCode) {
            String name = data.getStringExtra("name");
            // Falls back to type 8 when the chooser returns no reportTimeType.
            reportTimeType = data.getIntExtra("reportTimeType", 8);
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            reportName = name;
            showLoadingDialog();
            loadReport();
            // With every radio button unchecked, tv_rb4, restyled below, is the only marked
            // choice. clearCheck reports checkedId -1 to the listener, which matches no case, so
            // it does not start a second load.
            radio_group.clearCheck();
            tv_rb4.setBackgroundResource(R.drawable.bottom_green_line);
            tv_rb4.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 数据报告
     */
    private void loadReport() {
        // The query string carries space, network, user, customer, range type and both dates; the
        // dates are sent even when empty.
        HttpRequestUtils.request(ConstantValue.getCustomerReport + "?serviceSpaceId=" + getPreferences().getServiceSpaceId() +
                "&serviceNetworkId=" + getPreferences().getServiceNetworkId() + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&userId=" + getPreferences().getUserId()+
                "&customerId=" + customerId +
                "&reportTimeType=" + reportTimeType + "&startdate=" + startDate + "&enddate=" + endDate, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the dialog each caller shows before loadReport, whatever the outcome.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("ResultCode");
                        // A non-zero ResultCode leaves the lists showing the previous report.
                        if (resultCode == 0) {
                            CustomerServiceReportBean bean = (new Gson()).fromJson(result, CustomerServiceReportBean.class);
                            reportData = bean.getResultValue();
                            fillAdapters();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Needs reportData to be set; it is called only right after a successful parse.
     */
    private void fillAdapters() {
        workOrderAdapter.setData(reportData.getWorkOrderList());
        statementAdapter.setData(reportData.getStatementList());
        accessoryAdapter.setData(reportData.getAccessoryList());
        serviceAdapter.setData(reportData.getServiceSuportList());
    }

}
