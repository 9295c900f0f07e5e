/*
 * Checks XListView's load-more guard: with a listener counting onLoadMore calls and pull-load
 * switched on, the footer row is taken from the wrapped adapter as its last item and its first
 * child clicked before and after stopLoadMore.
 */
package com.selnerio.esh.view.xlistview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {

    /** A page is asked for once; the next only after the screen ended the load. */
    @Test
    public void loadMoreWaitsForTheLoadToEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XListView list = new XListView(activity);
        final int[] loads = new int[1];
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loads[0]++;
            }
        });
        list.setPullLoadEnable(true);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        // The footer is taken as the last row of getAdapter(), one past the two strings given.
        ViewGroup footerRow = (ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);

        footerRow.getChildAt(0).performClick();
        // The second click comes while the first load is still open, so the count stays at 1.
        footerRow.getChildAt(0).performClick();
        assertEquals(1, loads[0]);

        // Ending the open load lets the next click ask for another page.
        list.stopLoadMore();
        footerRow.getChildAt(0).performClick();
        assertEquals(2, loads[0]);
    }
}
