/*
 * Drives SelectItemNormal and DatePickerDialog on a bare Robolectric activity and catches what
 * their listeners report. The filter test feeds two BaseFilter options parsed by Gson and checks
 * the ids and names passed on each tap; the date test sets a time, confirms, and checks the Date
 * delivered.
 */
package com.selnerio.esh.view.form;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.base.BaseFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The rules the filter and date fields of the forms hand on to their screens. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own activity and widgets.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void filterOptionsReportTheChosenIdsAndNames() {
        SelectItemNormal select = new SelectItemNormal(activity, null);
        List<BaseFilter> options = new Gson().fromJson("[{\"ID\":\"1\",\"Name\":\"待审核\"},{\"ID\":\"2\",\"Name\":\"已审核\"}]",
                new TypeToken<List<BaseFilter>>() {}.getType());
        final List<List<String>> reported = new ArrayList<>();
        select.setData(options);
        // Each report appends two entries, ids then names, so get(0) and get(1) come from the
        // first tap and get(2) holds the ids of the tap after reset.
        select.setOnSelectedResultListener((ids, count, names) -> {
            reported.add(ids);
            reported.add(names);
        });

        select.setAllNames(Arrays.asList("已审核"));     // chosen before the filter reopened
        select.performItemClick(null, 0, 0);
        // Tapping option 0 while 已审核 was already set as chosen reports both, in option order: ids
        // 1 and 2.
        assertEquals(Arrays.asList("1", "2"), reported.get(0));
        assertEquals(Arrays.asList("待审核", "已审核"), reported.get(1));

        // After reset the earlier choices are gone, so tapping option 1 reports only id 2.
        select.reset();
        select.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("2"), reported.get(2));
    }

    @Test
    public void confirmedDateIsTheDayAtMidnight() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        final Date[] picked = new Date[1];
        DatePickerDialog dialog = new DatePickerDialog(activity);
        dialog.setDate(format.parse("2026-03-05 15:30"));
        dialog.setOnDateSelectedListener(date -> picked[0] = date);
        dialog.show();
        dialog.findViewById(R.id.btn_date_picker_confirm).performClick();
        // Runs pending main-looper tasks, so a listener posted there has filled picked before it
        // is read.
        ShadowLooper.idleMainLooper();

        // A picked time of 15:30 comes back as 00:00 on the same day, so the time of day is
        // dropped.
        assertEquals("2026-03-05 00:00", format.format(picked[0]));
    }
}
