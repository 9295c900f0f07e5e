/*
 * Shows one staff member's track as either a map or a text fragment, switched by a radio group. A
 * calendar dialog pushes a chosen day to both fragments. The StaffTrackInfo arrives as the
 * locationItemFlag parcelable extra and is handed to both fragments. onCreate's order matters:
 * initView creates the fragment manager, the fragments and the dialog that initData, setListeners
 * and addFragments then use.
 */
package com.selnerio.esh.activity.application.office.stafftrack;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.selnerio.esh.R;
import com.selnerio.esh.base.BaseActivity;
import com.selnerio.esh.domain.application.office.stafftrack.StaffTrackInfo;
import com.selnerio.esh.fragment.application.office.stafftrack.StaffTrackMapFragment;
import com.selnerio.esh.fragment.application.office.stafftrack.StaffTrackTextFragment;
import com.selnerio.esh.utils.BitmapUtil;
import com.selnerio.esh.utils.LogUtils;
import com.selnerio.esh.utils.StatusBarUtil;
import com.selnerio.esh.view.popanddialog.application.office.stafftrack.CalenderDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StaffDetailedTrackActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG_MAP_FRAGMENT = "staffTrackMap";
    private static final String TAG_TEXT_FRAGMENT = "staffTrackText";

    private FragmentManager fragmentManager;
    private RadioGroup radioGroup;

    private StaffTrackMapFragment mapFragment;
    private StaffTrackTextFragment textFragment;
    private StaffTrackInfo trackInfo;

    private CalenderDialog calendarDialog;

    private LinearLayout statusBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_track);

        BitmapUtil.init();
        initView();
        initData();
        setListeners();
        addFragments();
    }

    private void setListeners() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_track_text:
                        showFragment(textFragment);
                        break;
                    case R.id.rb_track_map:
                        showFragment(mapFragment);
                        break;
                }
            }
        });

        // The selected day is passed to both fragments so the map and text views always show the
        // same date.
        calendarDialog.setOnDateChangeListener(new CalenderDialog.OnDateChangeListener() {
            @Override
            public void onDateChange(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // The three date values are written into a Calendar as year, month and day. CalendarDay's
                // month counts from zero like Calendar's, so it is set as it is. The result is
                // formatted as a yyyy-MM-dd string.
                String standardDate = "yyyy-MM-dd";
                SimpleDateFormat format = new SimpleDateFormat(standardDate);
                Calendar localDate = Calendar.getInstance();
                localDate.set(Calendar.YEAR, date.getYear());
                localDate.set(Calendar.MONTH, date.getMonth());
                localDate.set(Calendar.DATE, date.getDay());
                LogUtils.log("TAG","localDate-day:" + date.getDay());
                String scheduleDate = format.format(localDate.getTime());
                mapFragment.setDate(scheduleDate);
                textFragment.setDate(scheduleDate);
            }
        });
    }

    private void addFragments() {
        if (mapFragment.isAdded() || textFragment.isAdded()) {
            return;
        }

        // Both fragments share one container and the map starts visible; switching later only
        // hides or shows them, so neither is recreated.
        fragmentManager.beginTransaction()
                .add(R.id.fl_staff_track_container, mapFragment, TAG_MAP_FRAGMENT)
                .hide(mapFragment)
                .add(R.id.fl_staff_track_container, textFragment, TAG_TEXT_FRAGMENT)
                .hide(textFragment)
                .show(mapFragment)
                .commit();
    }

    private void initData() {
        // If the extra is missing, getParcelableExtra returns null and both fragments receive
        // null.
        trackInfo = getIntent().getParcelableExtra("locationItemFlag");
        mapFragment.setTrackInfo(trackInfo);
        textFragment.setTrackInfo(trackInfo);
    }

    private void initView() {
        statusBarLayout = (LinearLayout)findViewById(R.id.statusBarLayout);

        // Resizes the statusBarLayout placeholder to the computed height before the rest of the
        // view is wired up.
        int height = StatusBarUtil.getStatusBarHeight(getApplicationContext());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
        layoutParams.height = height;
        statusBarLayout.setLayoutParams(layoutParams);

        fragmentManager = getSupportFragmentManager();
        findViewById(R.id.ibt_detailed_track_back).setOnClickListener(this);
        findViewById(R.id.ibt_detailed_track_calender).setOnClickListener(this);
        radioGroup = (RadioGroup) findViewById(R.id.rg_track_detailed);
        mapFragment = (StaffTrackMapFragment) fragmentManager.findFragmentByTag(TAG_MAP_FRAGMENT);
        if (mapFragment == null) {
            mapFragment = new StaffTrackMapFragment();
        }
        textFragment = (StaffTrackTextFragment) fragmentManager.findFragmentByTag(TAG_TEXT_FRAGMENT);
        if (textFragment == null) {
            textFragment = new StaffTrackTextFragment();
        }
        calendarDialog = new CalenderDialog(this);
    }

    /**
     * Hides both fragments before showing the target, so only one is ever visible.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .hide(mapFragment)
                .hide(textFragment)
                .show(fragment)
                .commit();
    }

    @Override
    protected void launchLogin() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_detailed_track_back:
                finish();
                break;
            case R.id.ibt_detailed_track_calender:
                // The dialog is shown only when it is not already on screen, so repeated taps do
                // not stack calls to show.
                if (null != calendarDialog && !calendarDialog.isShowing()) {
                    calendarDialog.show();
                }
                break;
        }
    }
}
