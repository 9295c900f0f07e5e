/*
 * Checks KnowledgeSelectSortPop with two sort fields parsed by Gson, the first already checked.
 * After the ascending box is ticked and the second row tapped, the listener's first key, first
 * name and direction are recorded in that order, and the checked flags are read back from the
 * sorts list itself.
 */
package com.selnerio.esh.view.popanddialog.application.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.base.BaseFilter;
import com.selnerio.esh.view.popanddialog.application.office.knowledgeshare.KnowledgeSelectSortPop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The knowledge list's sort choice: the tapped field alone is checked, and its key, name and the
 * direction of the 升序 box are what the list is reloaded with.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeChoiceRulesTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void sortPopChecksOnlyTheTappedFieldAndReportsItsKeyAndDirection() {
        List<BaseFilter> sorts = new Gson().fromJson("[{\"Key\":\"CreateTime\",\"Name\":\"创建时间\",\"isChecked\":true},"
                + "{\"Key\":\"Title\",\"Name\":\"标题\"}]", new TypeToken<List<BaseFilter>>() {
        }.getType());
        // Holds the first key, the first name and isAsc from one onSelect call; a second call
        // would append after them.
        final List<Object> reported = new ArrayList<>();
        KnowledgeSelectSortPop pop = new KnowledgeSelectSortPop(activity);
        pop.setSortList(sorts);
        pop.setOnSelectListener(new KnowledgeSelectSortPop.OnSelectLsitener() {
            @Override
            public void onSelect(List<String> keys, List<String> values, boolean isAsc) {
                reported.add(keys.get(0));
                reported.add(values.get(0));
                reported.add(isAsc);
            }

            @Override
            public void onDismiss() {
            }
        });
        ((CheckBox) pop.getContentView().findViewById(R.id.cb_knowledge_sort_asc)).setChecked(true);
        ListView list = (ListView) pop.getContentView().findViewById(R.id.lv_knowledge_sort);
        // Row 1 is Title, and tapping it must move the check away from CreateTime, which starts
        // checked from the JSON.
        list.performItemClick(null, 1, 1);
        assertEquals("Title", reported.get(0));
        assertEquals("标题", reported.get(1));
        // The box was ticked before the tap, so the direction reported with the tap is ascending.
        assertEquals(true, reported.get(2));
        // The pop changes isChecked on the BaseFilter objects it was given, so the caller's own
        // list shows the choice.
        assertFalse(sorts.get(0).isChecked());
        assertTrue(sorts.get(1).isChecked());
    }
}
