/*
 * Sets up the shared chart screen as the network report with only the bar slot set, so the cards,
 * line and pie are hidden and never requested.
 */
package com.selnerio.esh.activity.application.datareport.netreport;

import com.selnerio.esh.activity.application.datareport.DataReportChartActivity;
import com.selnerio.esh.common.ConstantValue;

/**
 * 网点统计报表：网点排行柱状图
 */
public class DataReportNetActivity extends DataReportChartActivity {

    @Override
    protected String getReportTitle() {
        return "网点统计";
    }

    @Override
    protected String[] getReportUrls() {
        return new String[]{null, null, ConstantValue.getNetWorkRank, null};
    }
}
