/*
 * Exercises three customer pieces on one AppCompatActivity under Robolectric, each fed from JSON
 * parsed by Gson: CustomerFileFilterPop, reached through its content view, tapped and submitted;
 * rows of CustomerDetailFileAdapter built with getView before and after permissions are set; and
 * the count buttons and delete of CustomerProductDetailBomEditAdapter. Results are caught in final
 * arrays that the lambdas and anonymous listeners write into.
 */
package com.selnerio.esh.view.popanddialog.application.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.adapter.application.customer.customer.CustomerDetailFileAdapter;
import com.selnerio.esh.adapter.application.customer.product.CustomerProductDetailBomEditAdapter;
import com.selnerio.esh.domain.common.AccessoryItemDetail;
import com.selnerio.esh.domain.application.customer.customer.CustomerFileFilterBean;
import com.selnerio.esh.domain.application.customer.customer.CustomerFileFilterPostBean;
import com.selnerio.esh.domain.application.customer.customer.CustomerPermissions;
import com.selnerio.esh.domain.application.customer.project.ProjectFileBean;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.application.customer.customer.CustomerFileFilterPop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The customer list's filter condition (ids sent, names shown, reset), the attachment rows'
 * permission rule and the BOM editor's count and removal rules.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerFilterRulesTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void filterSendsChosenIdsShowsTheirNamesAndResetClearsThem() {
        CustomerFileFilterBean.ResultValueBean options = new Gson().fromJson(
                "{\"LabelList\":[{\"ID\":\"l-1\",\"Name\":\"重点客户\"},{\"ID\":\"l-2\",\"Name\":\"新客户\"}]}",
                CustomerFileFilterBean.ResultValueBean.class);
        // Slot 0 receives the filter that is sent, holding ids, and slot 1 the one shown, holding
        // names; every submit overwrites both.
        final CustomerFileFilterPostBean[] submitted = new CustomerFileFilterPostBean[2];
        CustomerFileFilterPop pop = new CustomerFileFilterPop(activity);
        pop.setOnSubmitClickListener((filter, filterShow) -> {
            submitted[0] = filter;
            submitted[1] = filterShow;
        });
        pop.setFilterData(options);
        View root = pop.getContentView();
        ((SelectItemNormal) root.findViewById(R.id.customer_label)).performItemClick(null, 1, 1);
        root.findViewById(R.id.filter_submit_view).performClick();
        // Tapping the second label sends only l-2 and shows only its name.
        assertEquals(Arrays.asList("l-2"), submitted[0].getlabellist());
        assertEquals(Arrays.asList("新客户"), submitted[1].getlabellist());

        // After reset, a new submit sends no label list at all: getlabellist is null, not an empty
        // list.
        root.findViewById(R.id.filter_reset_view).performClick();
        root.findViewById(R.id.filter_submit_view).performClick();
        assertNull(submitted[0].getlabellist());
    }

    @Test
    public void attachmentRowsOfferRenameAndDeleteOnlyWhenPermitted() {
        List<ProjectFileBean.ResultValueBean> files = new ArrayList<>();
        files.add(new Gson().fromJson("{\"ID\":\"f-1\",\"FileName\":\"合同.pdf\"}", ProjectFileBean.ResultValueBean.class));
        CustomerDetailFileAdapter adapter = new CustomerDetailFileAdapter(activity, files);
        FrameLayout parent = new FrameLayout(activity);
        // Before setPermissions is called, the delete action of a row is hidden.
        assertEquals(View.GONE, adapter.getView(0, null, parent).findViewById(R.id.tv_file_delete).getVisibility());

        final int[] deleted = {-1};
        adapter.setOnClickListener(new CustomerDetailFileAdapter.OnClickListener() {
            @Override
            public void onDeleteClick(int position) {
                deleted[0] = position;
            }

            @Override
            public void onRenameClick(int position) {
            }
        });
        // Only CanDelFile is set, so delete shows and rename stays hidden; the row is built again
        // with getView because the earlier one was made before the permissions.
        adapter.setPermissions(new Gson().fromJson("{\"CanDelFile\":true}", CustomerPermissions.ResultValueEntity.class));
        View row = adapter.getView(0, null, parent);
        assertEquals(View.GONE, row.findViewById(R.id.tv_file_rename).getVisibility());
        row.findViewById(R.id.tv_file_delete).performClick();
        // The click reports the row position, 0, to the listener; deleted starts at -1, so a click
        // that reports nothing fails.
        assertEquals(0, deleted[0]);
    }

    @Test
    public void bomCountStaysAtLeastOneAndDeleteRemovesTheAccessory() {
        List<AccessoryItemDetail> boms = new ArrayList<>();
        boms.add(new Gson().fromJson("{\"ID\":\"a-1\",\"Name\":\"轴承\",\"Count\":1}", AccessoryItemDetail.class));
        boms.add(new Gson().fromJson("{\"ID\":\"a-2\",\"Name\":\"密封圈\",\"Count\":2}", AccessoryItemDetail.class));
        CustomerProductDetailBomEditAdapter adapter = new CustomerProductDetailBomEditAdapter(activity, boms);
        adapter.setCountEditable(true);
        adapter.setDeletable(true);
        FrameLayout parent = new FrameLayout(activity);
        // The counter is taken as the first child inside fl_bom_count and its buttons by index, 0
        // and 2, so a change to that layout's order breaks this test before the rule it checks.
        ViewGroup counter = (ViewGroup) ((ViewGroup) adapter.getView(0, null, parent).findViewById(R.id.fl_bom_count)).getChildAt(0);
        counter.getChildAt(0).performClick();          // － at 1
        // Minus at a count of 1 leaves 1, so the count never drops below one; plus then raises it
        // to 2, written straight into the AccessoryItemDetail held in boms.
        assertEquals(1, boms.get(0).getCount());
        counter.getChildAt(2).performClick();          // ＋
        assertEquals(2, boms.get(0).getCount());

        // Deleting row 0 removes a-1 from the very list given to the adapter, leaving a-2 first.
        adapter.getView(0, null, parent).findViewById(R.id.tv_bom_delete).performClick();
        assertEquals(1, boms.size());
        assertEquals("a-2", boms.get(0).getID());
    }
}
