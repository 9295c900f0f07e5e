/*
 * Checks that a staff member's track page shows a chosen day's points and a day without points
 * shows none. Both track fragments are hosted in a plain activity and share one staff record, and
 * each is told the same day before the points list and the map summary are compared.
 */
package com.selnerio.esh.fragment.application.office.stafftrack;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.office.stafftrack.StaffTrackInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import standin.BackendRule;

/**
 * A staff member's track for a chosen day: the text page lists the day's points on the time line,
 * the map page counts them, and a day without points leaves both empty.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffTrackFragmentsTest {

    /**
     * Each test gets a fresh backend loaded from this fixture.
     */
    @Rule
    public BackendRule backend = new BackendRule("stubs/backend/example-data.json");

    @Before
    public void initLikeMainApplication() throws Exception {
        // xUtils is set up against the Robolectric application, since the fragments' requests run
        // through it.
        x.Ext.init(RuntimeEnvironment.getApplication());
        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(null, new TrustManager[]{new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
            public void checkClientTrusted(X509Certificate[] certs, String authType) { }
            public void checkServerTrusted(X509Certificate[] certs, String authType) { }
        }}, null);
        HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
    }

    @Test
    public void chosenDayShowsItsPointsAndADayWithoutPointsShowsNone() throws Exception {
        // A bare AppCompatActivity is enough to host both fragments, with no app screen around
        // them.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StaffTrackMapFragment map = new StaffTrackMapFragment();
        StaffTrackTextFragment text = new StaffTrackTextFragment();
        // The staff record is built from JSON holding only an ID and a name.
        StaffTrackInfo staff = new Gson().fromJson("{\"ID\":\"u-1\",\"Name\":\"王管理\"}", StaffTrackInfo.class);
        // The staff is given to both fragments before they are added.
        map.setTrackInfo(staff);
        text.setTrackInfo(staff);
        // commitNow attaches the fragments synchronously, so getView returns their views right
        // afterwards.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, map).add(android.R.id.content, text).commitNow();
        backend.settle();
        map.setDate("2026-12-16");
        text.setDate("2026-12-16");
        final ListView points = (ListView) text.getView().findViewById(R.id.lv_staff_track);
        // Points load asynchronously, so the test waits until the adapter holds the single point
        // of that day.
        backend.await(() -> points.getAdapter().getCount() == 1);
        // A ListView has no child rows until it is measured and laid out, so without these two
        // steps getChildAt(0) would return null.
        points.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        points.layout(0, 0, 1000, 2000);
        View row = points.getChildAt(0);
        assertEquals("长安街1号", ((TextView) row.findViewById(R.id.item_text_title)).getText().toString());
        assertEquals("09:00", ((TextView) row.findViewById(R.id.tv_occur_time)).getText().toString());
        backend.settle();
        // The summary joins the staff name, the day and the count of points, separated by two
        // spaces.
        assertEquals("王管理  2026-12-16  轨迹点：1",
                ((TextView) map.getView().findViewById(R.id.tv_staff_track_summary)).getText().toString());

        map.setDate("2026-12-15");
        text.setDate("2026-12-15");
        // The earlier day has no points, so the list empties and the summary shows a count of 0.
        backend.await(() -> points.getAdapter().getCount() == 0);
        backend.settle();
        assertEquals("王管理  2026-12-15  轨迹点：0",
                ((TextView) map.getView().findViewById(R.id.tv_staff_track_summary)).getText().toString());
    }
}
