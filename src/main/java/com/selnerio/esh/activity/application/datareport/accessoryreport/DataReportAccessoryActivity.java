/*
 * Sets up the shared chart screen as the accessory report: only the card grid (slot 0) and the bar
 * chart (slot 2) load, while the line and pie slots stay null and hidden.
 */
package com.selnerio.esh.activity.application.datareport.accessoryreport;

import com.selnerio.esh.activity.application.datareport.DataReportChartActivity;
import com.selnerio.esh.common.ConstantValue;

/**
 * 配件统计报表：配件卡片和柱状图
 */
public class DataReportAccessoryActivity extends DataReportChartActivity {

    @Override
    protected String getReportTitle() {
        return "配件统计";
    }

    @Override
    protected String[] getReportUrls() {
        return new String[]{ConstantValue.getAccessoryCard, null, ConstantValue.getAccessoryBar, null};
    }
}
