/*
 * Checks the statistics reports opened from the second workbench group: the work-order report's
 * cards, line chart and bar chart, the first figure of each other report, and the settlement
 * report's cards in every tab. Records are loaded from data.json. Two tests clear a record
 * collection and then pick a new start date, so the report reloads from an empty collection.
 */
package com.selnerio.esh.activity.application.datareport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.datareport.settlementreport.DataReportSettlementActivity;
import com.selnerio.esh.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppHost;
import standin.BackendRule;

/** The work-order report, the settlement report, the other reports. */
@RunWith(RobolectricTestRunner.class)
public class DataReportTest {

    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/settlement-datareport/data.json");

    /** Logs in and opens entry c of the second workbench group (统计报表). */
    private Activity open(int c) throws Exception {
        // settle lets the report's first load arrive before any card or chart is read.
        Activity report = AppHost.openEntry(backend, 1, c);
        backend.settle();
        return report;
    }

    @Test
    public void workOrderReportShowsCardsAndCharts() throws Exception {
        Activity report = open(0);
        GridView cards = report.findViewById(R.id.grid_view);
        assertEquals(2, cards.getCount());
        assertEquals("12", ((TextView) cards.getAdapter().getView(0, null, cards).findViewById(R.id.tv_value)).getText().toString());
        LineChart line = report.findViewById(R.id.line_chart);
        assertEquals("12-02", line.getXAxis().label(1));
        BarChart bar = report.findViewById(R.id.bar_chart);
        assertEquals(2, bar.getData().getDataSets().get(0).getEntries().size());
    }

    @Test
    public void aPeriodWithoutLineDataClearsTheLineChart() throws Exception {
        DataReportChartActivity report = (DataReportChartActivity) open(0);
        LineChart line = report.findViewById(R.id.line_chart);
        assertNotNull(line.getData());
        // With the line series cleared in the store, the reload after the new date has no points,
        // and the chart must drop the old data rather than keep it.
        backend.records("WorkOrderLine").clear();
        report.findViewById(R.id.tv_date_start).performClick();
        // The click opens the date picker; onDateChange is then called directly with the chosen
        // day, as the picker would on selection.
        report.onDateChange(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2026-11-01"));
        backend.settle();
        assertNull(line.getData());
    }

    @Test
    public void everyOtherReportShowsItsFirstFigure() throws Exception {
        // Indexed by the entry's position in the group; null skips an entry, so 0 (work-order) and
        // 3 (settlement), which have their own tests, are left out. For c = 1, the expected figure
        // is "9".
        String[] expected = {null, "9", "20", null, "3", "4", "6", "5"};
        MainActivity main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottomHelper).performClick();
        backend.settle();
        for (int c = 1; c < expected.length; c++) {
            if (expected[c] == null) {
                continue;
            }
            Activity report = AppHost.openEntry(backend, main, 1, c);
            backend.settle();
            GridView cards = report.findViewById(R.id.grid_view);
            BarChart bar = report.findViewById(R.id.bar_chart);
            // A report with no cards falls back to the first bar's y value, cast to int, so 5.0f
            // compares as "5".
            String first = cards.getCount() > 0
                    ? ((TextView) cards.getAdapter().getView(0, null, cards).findViewById(R.id.tv_value)).getText().toString()
                    : String.valueOf((int) bar.getData().getDataSets().get(0).getEntries().get(0).getY());
            assertEquals(expected[c], first);
            // finish returns to main, so openEntry can start the next report from the same home
            // screen.
            report.finish();
        }
    }

    @Test
    public void settlementReportShowsTheCustomerCards() throws Exception {
        Activity report = open(3);
        GridView cards = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) report).getSupportFragmentManager().getFragments()) {
            // Only a visible tab's grid is taken; if more than one is visible, the last one wins.
            if (f.isVisible()) {
                cards = f.getView().findViewById(R.id.grid_view);
            }
        }
        assertEquals("结算总额", ((TextView) cards.getAdapter().getView(0, null, cards).findViewById(R.id.tv_key)).getText().toString());
    }

    @Test
    public void aPeriodWithoutSettlementCardsEmptiesEveryTabsCards() throws Exception {
        DataReportSettlementActivity report = (DataReportSettlementActivity) open(3);
        backend.records("StatementCard").clear();
        report.findViewById(R.id.tv_date_start).performClick();
        report.onDateChange(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2026-11-01"));
        backend.settle();
        // Every tab's fragment, visible or not, must show zero cards after the reload.
        for (android.support.v4.app.Fragment f : report.getSupportFragmentManager().getFragments()) {
            assertEquals(0, ((GridView) f.getView().findViewById(R.id.grid_view)).getCount());
        }
    }
}
