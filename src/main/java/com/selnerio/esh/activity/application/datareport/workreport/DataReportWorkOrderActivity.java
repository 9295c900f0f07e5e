/*
 * Sets up the shared chart screen for the service work-order report. It gives the screen its title
 * and fills each of the four URL slots with an endpoint, in card, trend line, bar and pie order.
 */
package com.selnerio.esh.activity.application.datareport.workreport;

import com.selnerio.esh.activity.application.datareport.DataReportChartActivity;
import com.selnerio.esh.common.ConstantValue;

/**
 * 服务工单统计报表：工单卡片、趋势折线、柱状和饼图
 */
public class DataReportWorkOrderActivity extends DataReportChartActivity {

    @Override
    protected String getReportTitle() {
        return "服务工单统计";
    }

    @Override
    protected String[] getReportUrls() {
        return new String[]{ConstantValue.getWorkOrderCard, ConstantValue.getWorkOrderLine, ConstantValue.getWorkOrderBar, ConstantValue.getWorkOrderPie};
    }
}
