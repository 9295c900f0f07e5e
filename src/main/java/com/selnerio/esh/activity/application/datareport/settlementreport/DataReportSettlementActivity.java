/*
 * Hosts three settlement report fragments in one container, shows one of them at a time according
 * to the checked radio button, and keeps one date range that all three share. The range starts as
 * today through today. Each date pick updates the matching label and then pushes the full range,
 * with time type 2, to all three fragments, hidden ones included, so switching tabs shows data for
 * the current range. The fragments are created once with the activity and are only hidden or
 * shown, never replaced, so each keeps its own state across tab switches.
 */
package com.selnerio.esh.activity.application.datareport.settlementreport;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.fragment.application.datareport.settlementreport.DataReportSettlementCustomerFragment;
import com.selnerio.esh.fragment.application.datareport.settlementreport.DataReportSettlementNetFragment;
import com.selnerio.esh.fragment.application.datareport.settlementreport.DataReportSettlementStaffFragment;
import com.selnerio.esh.utils.DateUtils;
import com.selnerio.esh.view.form.DatePickerDialog;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 费用结算报表：按服务客户、服务网点、员工三页，共用一个时间段；选了日期三页都按新时间段重新加载
 */
public class DataReportSettlementActivity extends BaseAnnotationActivity implements View.OnClickListener, DatePickerDialog.OnDateChangeListener {

    private DataReportSettlementCustomerFragment customerFragment = new DataReportSettlementCustomerFragment();
    private DataReportSettlementNetFragment netFragment = new DataReportSettlementNetFragment();
    private DataReportSettlementStaffFragment staffFragment = new DataReportSettlementStaffFragment();
    private TextView startView, endView;
    private String startDate, endDate;
    private int clickedViewId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_report_settlement;
    }

    @Override
    public void initView() {
        ((TitleLayout) findViewById(R.id.tl)).setTitle("费用结算统计");
        startView = findViewById(R.id.tv_date_start);
        endView = findViewById(R.id.tv_date_end);
        // All three fragments are added at once, and the customer page is the only one left
        // visible; after this, switching tabs needs only hide and show.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, customerFragment)
                .add(R.id.container, netFragment).hide(netFragment)
                .add(R.id.container, staffFragment).hide(staffFragment)
                .commit();
    }

    @Override
    public void initData() {
        // The range starts as a single day, today, unlike the chart reports, which start on the
        // first of the month.
        startDate = DateUtils.getToday();
        endDate = startDate;
        startView.setText(startDate);
        endView.setText(endDate);
    }

    @Override
    public void addListneer() {
        startView.setOnClickListener(this);
        endView.setOnClickListener(this);
        ((RadioGroup) findViewById(R.id.radio_group)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than net or staff falls back to the customer page; hiding
                // all three before showing one keeps exactly one page visible, whatever was shown
                // before.
                Fragment shown = checkedId == R.id.rb_net ? netFragment : checkedId == R.id.rb_staff ? staffFragment : customerFragment;
                getSupportFragmentManager().beginTransaction()
                        .hide(customerFragment).hide(netFragment).hide(staffFragment).show(shown).commit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The same listener serves both date views, so the clicked id is kept for onDateChange.
        clickedViewId = v.getId();
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setOnDateChangeListener(this);
        dialog.setTitle(true, "请选择日期");
        dialog.show();
    }

    @Override
    public void onDateChange(Date date) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
        if (clickedViewId == R.id.tv_date_start) {
            startDate = day;
            startView.setText(day);
        } else {
            endDate = day;
            endView.setText(day);
        }
        // The whole range goes to every page, even hidden ones; the customer page takes it through
        // setDateRange, the other two through setQuery.
        customerFragment.setDateRange(startDate, endDate, 2);
        netFragment.setQuery(startDate, endDate, 2);
        staffFragment.setQuery(startDate, endDate, 2);
    }
}
