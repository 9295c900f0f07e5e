/*
 * Gives the shared chart screen its title and four report URLs. Only the third of the four slots
 * is filled, with the staff ranking endpoint, and the other three are null.
 */
package com.selnerio.esh.activity.application.datareport.staffreport;

import com.selnerio.esh.activity.application.datareport.DataReportChartActivity;
import com.selnerio.esh.common.ConstantValue;

/**
 * 员工统计报表：员工排行柱状图
 */
public class DataReportStaffActivity extends DataReportChartActivity {

    @Override
    protected String getReportTitle() {
        return "员工统计";
    }

    @Override
    protected String[] getReportUrls() {
        return new String[]{null, null, ConstantValue.getStaffRank, null};
    }
}
