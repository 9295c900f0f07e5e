/*
 * Checks DateUtils' day and timestamp strings against java.time and the wall clock, and drives
 * HomePageDataChooseDateActivity under Robolectric. Each case builds a fresh chooser, taps a
 * preset row or fills the two date fields and presses the button, then reads the name, startDate,
 * endDate and reportTimeType extras of the result Intent. A new activity per case keeps one case's
 * result from being read by the next.
 */
package com.selnerio.esh.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.home.HomePageDataChooseDateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;

/** The dates the reports and filters send: the server's forms, and the ranges the date chooser hands back. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * JUnit builds a new instance for each test, so this is read once per test; a run that crosses
     * midnight can make it disagree with DateUtils.getToday().
     */
    private final LocalDate today = LocalDate.now();

    @Test
    public void todayAndNowAreInTheServerFormsAndGiveTheMonthStart() throws Exception {
        assertEquals(today.toString(), DateUtils.getToday());
        // DataReportChartActivity's first day of the month
        assertEquals(today.withDayOfMonth(1).toString(), DateUtils.getToday().substring(0, 8) + "01");
        String now = DateUtils.getCurrentDateTime();
        assertTrue(now, now.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Parses the string with the same pattern and compares it with the system clock, so a
        // string in the wrong time zone fails, for example by 3600000 ms for one hour off, not
        // just a badly formed one.
        long drift = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(now).getTime() - System.currentTimeMillis();
        assertTrue(now, Math.abs(drift) < 5000);
    }

    @Test
    public void presetRangesStartOnTheirFirstDayAndEndToday() {
        // Rows 0 to 3 are expected to start today, on the Monday on or before today (today itself
        // on a Monday), on the 1st of the month and on 1 January, and every one ends today.
        LocalDate[] starts = {today, today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)),
                today.withDayOfMonth(1), today.withDayOfYear(1)};
        String[] names = {"今天", "本周", "本月", "本年"};
        for (int i = 0; i < starts.length; i++) {
            Activity chooser = Robolectric.buildActivity(HomePageDataChooseDateActivity.class).setup().get();
            ((ListView) chooser.findViewById(R.id.list_view)).performItemClick(null, i, i);
            Intent result = shadowOf(chooser).getResultIntent();
            assertEquals(names[i], result.getStringExtra("name"));
            assertEquals(names[i], starts[i].toString(), result.getStringExtra("startDate"));
            assertEquals(DateUtils.getToday(), result.getStringExtra("endDate"));
            // Every preset must carry 8; the default of 0 given to getIntExtra makes a missing
            // extra fail.
            assertEquals(8, result.getIntExtra("reportTimeType", 0));
        }
    }

    @Test
    public void customRangeIsNamedByItsDatesAndRefusesReversedOrBadOnes() {
        // Each case is start, end and expected name, where null means the chooser must refuse and
        // stay open: a start after the end, and a start that is not a date. One day on both ends
        // is named by that date alone, and two different days are joined with ~.
        String[][] cases = {{"2026-02-01", "2026-01-31", null}, {"2026-1-xx", "2026-01-31", null},
                {"2026-01-31", "2026-01-31", "2026-01-31"}, {"2025-12-01", "2026-01-31", "2025-12-01~2026-01-31"}};
        for (String[] c : cases) {
            Activity chooser = Robolectric.buildActivity(HomePageDataChooseDateActivity.class).setup().get();
            ((EditText) chooser.findViewById(R.id.et_start_date)).setText(c[0]);
            ((EditText) chooser.findViewById(R.id.et_end_date)).setText(c[1]);
            chooser.findViewById(R.id.btn).performClick();
            if (c[2] == null) {
                // A refused range leaves the activity running, so isFinishing() stays false and no
                // result Intent is read.
                assertFalse(c[0], chooser.isFinishing());
                continue;
            }
            Intent result = shadowOf(chooser).getResultIntent();
            assertEquals(c[2], result.getStringExtra("name"));
            assertEquals(c[0], result.getStringExtra("startDate"));
            assertEquals(c[1], result.getStringExtra("endDate"));
        }
    }
}
