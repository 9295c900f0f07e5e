/*
 * Sets up the shared chart screen as the product report with only the bar slot set; the cards,
 * line and pie are hidden and never requested.
 */
package com.selnerio.esh.activity.application.datareport.productreport;

import com.selnerio.esh.activity.application.datareport.DataReportChartActivity;
import com.selnerio.esh.common.ConstantValue;

/**
 * 商品统计报表：各商品的柱状图
 */
public class DataReportProductActivity extends DataReportChartActivity {

    @Override
    protected String getReportTitle() {
        return "商品统计";
    }

    @Override
    protected String[] getReportUrls() {
        return new String[]{null, null, ConstantValue.getProductBar, null};
    }
}
