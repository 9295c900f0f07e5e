/*
 * Checks what two chooser activities hand back in their result intents, read through shadowOf
 * after they are built directly with Robolectric against the foundation data file. The area
 * picker, SelectCicyInfoDialogActivity, is stepped through its province, city and district lists.
 * ChooseStaffFlagActivity is started with three labels and one ID already ticked, and its confirm
 * button is tried with none ticked and then with two.
 */
package com.selnerio.esh.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.citypicker.model.DistrictInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.BackendRule;

/** What the shared choosers hand back: the area picker's joined name and district, the ticked staff labels. */
@RunWith(RobolectricTestRunner.class)
public class ChooseResultRulesTest {

    @Rule public BackendRule backend = new BackendRule("src/test/resources/foundation/data.json");

    private Activity area() throws InterruptedException {
        // setup runs the activity through create, start and resume; the settle comes before any
        // tap on the list.
        Activity picker = Robolectric.buildActivity(SelectCicyInfoDialogActivity.class).setup().get();
        backend.settle();
        return picker;
    }

    /**
     * Passes the position as both the item position and the row id.
     */
    private static void tap(Activity activity, int id, int position) {
        ((ListView) activity.findViewById(id)).performItemClick(null, position, position);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void areaPickerStepsDownAndBackAndReturnsTheChosenLevels() throws Exception {
        Activity picker = area();
        tap(picker, R.id.lv, 0);
        picker.onBackPressed();                      // back to the provinces, not out
        assertEquals("选择省份", title(picker));
        tap(picker, R.id.lv, 0);
        tap(picker, R.id.lv, 0);
        // The title joins the levels chosen so far with "-".
        assertEquals("宁夏-银川", title(picker));
        // District position 1 ends the picking: Data joins all three levels, and districtInfoFlag
        // carries the city and district separately.
        tap(picker, R.id.lv, 1);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("宁夏-银川-西夏区", result.getStringExtra("Data"));
        DistrictInfo info = result.getParcelableExtra("districtInfoFlag");
        assertEquals("银川", info.getCity());
        assertEquals("西夏区", info.getDistrict());

        picker = area();
        tap(picker, R.id.lv, 1);                     // a province with no cities ends there
        result = shadowOf(picker).getResultIntent();
        assertEquals("澳门", result.getStringExtra("Data"));
        // With no city level, Data holds just the province and getCity() is null.
        assertNull(((DistrictInfo) result.getParcelableExtra("districtInfoFlag")).getCity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void staffLabelsReturnOnlyTheTickedOnesAndNeedOne() {
        ArrayList<BaseFilter> labels = new ArrayList<>();
        for (String id : new String[]{"t-1", "t-2", "t-3"}) {
            BaseFilter label = new BaseFilter();
            label.setID(id);
            labels.add(label);
        }
        // labelsFlag names t-2, so that label starts out ticked.
        Intent start = new Intent().putExtra("data", labels).putExtra("labelsFlag", "t-2");
        Activity chooser = Robolectric.buildActivity(ChooseStaffFlagActivity.class, start).setup().get();
        tap(chooser, R.id.xlist_view, 2);            // rows sit one below the list header: unticks t-2
        chooser.findViewById(R.id.tv_title_right_text).performClick();
        // The confirm tap with nothing ticked leaves the chooser open and returns no result.
        assertFalse(chooser.isFinishing());          // nothing ticked: stays open

        // t-3 is ticked before t-1, yet the result lists t-1 first, following the list order
        // rather than the tap order.
        tap(chooser, R.id.xlist_view, 3);
        tap(chooser, R.id.xlist_view, 1);
        chooser.findViewById(R.id.tv_title_right_text).performClick();
        List<BaseFilter> chosen = (List<BaseFilter>) shadowOf(chooser).getResultIntent().getSerializableExtra("Data");
        assertEquals(2, chosen.size());
        assertEquals("t-1", chosen.get(0).getID());
        assertEquals("t-3", chosen.get(1).getID());
    }
}
