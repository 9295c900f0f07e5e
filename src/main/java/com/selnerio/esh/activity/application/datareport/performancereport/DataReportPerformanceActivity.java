/*
 * Sets up the shared chart screen as the staff performance report: cards and line come from the
 * service-count endpoints, the pie from the evaluation endpoint, and the bar slot stays null and
 * hidden.
 */
package com.selnerio.esh.activity.application.datareport.performancereport;

import com.selnerio.esh.activity.application.datareport.DataReportChartActivity;
import com.selnerio.esh.common.ConstantValue;

/**
 * 员工业绩统计报表：服务数量卡片和趋势，服务评价分布
 */
public class DataReportPerformanceActivity extends DataReportChartActivity {

    @Override
    protected String getReportTitle() {
        return "员工业绩统计";
    }

    @Override
    protected String[] getReportUrls() {
        return new String[]{ConstantValue.getPerformanceCardByServiceCount, ConstantValue.getPerformanceLineByServiceCount, null, ConstantValue.getPerformancePieByServiceEvaluate};
    }
}
