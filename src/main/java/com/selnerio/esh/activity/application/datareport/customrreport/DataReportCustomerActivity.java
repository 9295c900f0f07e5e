/*
 * Sets up the shared chart screen as the customer report, loading the card grid and the line chart
 * while the bar and pie slots stay null and hidden.
 */
package com.selnerio.esh.activity.application.datareport.customrreport;

import com.selnerio.esh.activity.application.datareport.DataReportChartActivity;
import com.selnerio.esh.common.ConstantValue;

/**
 * 客户统计报表：客户卡片和新增客户趋势
 */
public class DataReportCustomerActivity extends DataReportChartActivity {

    @Override
    protected String getReportTitle() {
        return "客户统计";
    }

    @Override
    protected String[] getReportUrls() {
        return new String[]{ConstantValue.getCustomerCard, ConstantValue.getCustomerLine, null, null};
    }
}
