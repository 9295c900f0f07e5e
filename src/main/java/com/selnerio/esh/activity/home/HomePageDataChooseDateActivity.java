/*
 * Lets the user pick the period for home-page statistics and returns it to the caller as an
 * activity result. A tap on a preset row computes the start date from today's calendar. The button
 * instead reads two typed yyyy-MM-dd dates and checks them. Both paths end in select, which puts
 * the label, the type and both dates into the result and closes the screen. The format field
 * writes dates out for the presets and parses the typed text for the custom range.
 */
package com.selnerio.esh.activity.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择统计的时间段：今天、本周、本月、本年，或自定义起止日期
 */
public class HomePageDataChooseDateActivity extends BaseAnnotationActivity {

    private static final String[] NAMES = {"今天", "本周", "本月", "本年"};
    /**
     * 按起止日期统计
     */
    private static final int REPORT_TIME_TYPE = 8;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private EditText startField;
    private EditText endField;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page_data_choose_date;
    }

    @Override
    public void initView() {
        hideLoadingDialog();
        ((TitleLayout) findViewById(R.id.tl)).setTitle("选择时间");
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, NAMES));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Calendar calendar = Calendar.getInstance();
                // The end date is fixed to today before the calendar is moved, so every preset
                // ends today; row 0 (今天) moves nothing, so its start equals its end.
                String end = format.format(calendar.getTime());
                if (position == 1) {
                    // With Monday as the first day of the week, a Sunday resolves to the Monday
                    // six days earlier rather than the next day.
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                } else if (position == 2) {
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                } else if (position == 3) {
                    calendar.set(Calendar.DAY_OF_YEAR, 1);
                }
                select(NAMES[position], format.format(calendar.getTime()), end);
            }
        });
        startField = findViewById(R.id.et_start_date);
        endField = findViewById(R.id.et_end_date);
    }

    @Override
    public void initData() {
        // Prefills the custom fields with the range the caller passed in.
        startField.setText(getIntent().getStringExtra("startDate"));
        endField.setText(getIntent().getStringExtra("endDate"));
    }

    @Override
    public void addListneer() {
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String start = startField.getText().toString().trim();
                String end = endField.getText().toString().trim();
                // An empty or malformed field makes parse throw, which lands in the format-hint
                // toast; equal dates pass the after check.
                try {
                    if (format.parse(start).after(format.parse(end))) {
                        showToast("开始日期不能晚于结束日期");
                        return;
                    }
                } catch (Exception e) {
                    showToast("请输入正确的日期，如2026-01-31");
                    return;
                }
                // A single day uses that one date as the label; otherwise the label is start~end.
                select(TextUtils.equals(start, end) ? start : start + "~" + end, start, end);
            }
        });
    }

    private void select(String name, String start, String end) {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("reportTimeType", REPORT_TIME_TYPE);
        intent.putExtra("startDate", start);
        intent.putExtra("endDate", end);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
