/*
 * Drives two settlement filter pops on one AppCompatActivity, each given options parsed by Gson
 * and reached through getContentView. The staff test picks the second staff member, submits, then
 * resets and submits again. The form-line test opens the pop, picks a product category in a second
 * popup, picks the service category and submits. The first two submit arguments are caught: the
 * ids to send and the names to show.
 */
package com.selnerio.esh.view.popanddialog.application.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selnerio.esh.R;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailFilterBean;
import com.selnerio.esh.domain.application.settlement.netsettlementform.NetSettlementFormDetailFilterPostBean;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterBean;
import com.selnerio.esh.domain.application.settlement.staffsettlementform.StaffSettlementFormFilterPostBean;
import com.selnerio.esh.view.form.SelectItemNormal;
import com.selnerio.esh.view.popanddialog.application.settlement.netsettlementform.NetSettlementFormDetailFilterPop;
import com.selnerio.esh.view.popanddialog.application.settlement.staffsettlemtnform.StaffSettlementFormFilterPop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

/** The settlement forms' filter conditions: ids sent, names shown, the nested category choice, reset. */
@RunWith(RobolectricTestRunner.class)
public class SettlementFilterRulesTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void staffFormFilterSendsStaffIdsShowsNamesAndResetClearsThem() {
        StaffSettlementFormFilterBean.ResultValueBean options = new Gson().fromJson(
                "{\"StaffList\":[{\"ID\":\"u-1\",\"Name\":\"王管理\"},{\"ID\":\"u-2\",\"Name\":\"李师傅\"}]}",
                StaffSettlementFormFilterBean.ResultValueBean.class);
        // Slot 0 holds the post with ids and slot 1 the one with names; each submit overwrites
        // both.
        final StaffSettlementFormFilterPostBean[] submitted = new StaffSettlementFormFilterPostBean[2];
        StaffSettlementFormFilterPop pop = new StaffSettlementFormFilterPop(activity);
        pop.setOnSubmitClickListener((post, show) -> {
            submitted[0] = post;
            submitted[1] = show;
        });
        pop.setFilterData(options);
        View root = pop.getContentView();
        ((SelectItemNormal) root.findViewById(R.id.select_item_normal)).performItemClick(null, 1, 1);
        root.findViewById(R.id.tv_submit).performClick();
        // Row 1 is u-2, so only it is sent and only its name shown.
        assertEquals(Arrays.asList("u-2"), submitted[0].getStafflist());
        assertEquals(Arrays.asList("李师傅"), submitted[1].getStafflist());

        root.findViewById(R.id.btn_reset).performClick();
        root.findViewById(R.id.tv_submit).performClick();
        // Reset drops the staff list from the next submit and also clears isChecked on the option
        // object itself, so the pop keeps its choices in the beans it was given.
        assertNull(submitted[0].getStafflist());
        assertEquals(false, options.getStaffList().get(1).isChecked());
    }

    @Test
    public void formLineFilterSendsTheCategoriesChosenInItsNestedList() {
        NetSettlementFormDetailFilterBean.ResultValueBean options = new Gson().fromJson(
                "{\"ProductCategoryList\":[{\"ID\":\"pc-1\",\"Name\":\"动力设备\"},{\"ID\":\"pc-2\",\"Name\":\"电气设备\"}],"
                        + "\"ServiceCategoryList\":[{\"ID\":\"sc-1\",\"Name\":\"安装\"}]}",
                NetSettlementFormDetailFilterBean.ResultValueBean.class);
        final NetSettlementFormDetailFilterPostBean[] submitted = new NetSettlementFormDetailFilterPostBean[2];
        NetSettlementFormDetailFilterPop pop = new NetSettlementFormDetailFilterPop(activity);
        // Only the first two arguments are kept; the categories argument is not checked here.
        pop.setOnSubmitClickListener((ids, names, categories) -> {
            submitted[0] = ids;
            submitted[1] = names;
        });
        pop.setFilterData(options);
        // Shows the pop over the decor view before its category row is clicked, which opens the
        // category list as a separate PopupWindow.
        pop.toggle(activity.getWindow().getDecorView());
        View root = pop.getContentView();
        root.findViewById(R.id.rl_category_pop_sela_form).performClick();
        // Robolectric's shadow of the application tracks the PopupWindow shown last, which here is
        // the category list opened by the click.
        PopupWindow categories = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) categories.getContentView().findViewById(R.id.list_view)).setItemChecked(1, true);
        // Item 1, pc-2, was checked on the ListView directly rather than tapped, so the submit
        // must read the list's checked positions.
        categories.getContentView().findViewById(R.id.tv_submit).performClick();
        ((SelectItemNormal) root.findViewById(R.id.select_item_normal)).performItemClick(null, 0, 0);
        // The only service category, sc-1, is row 0 of the select item tapped just before.
        root.findViewById(R.id.txt_submit_pop_sela_app).performClick();

        // The chosen category's name is also written into the pop's category text.
        assertEquals("电气设备", ((TextView) root.findViewById(R.id.txt_category_pop_sela_form)).getText().toString());
        assertEquals(Arrays.asList("pc-2"), submitted[0].getProductcategorylist());
        assertEquals(Arrays.asList("电气设备"), submitted[1].getProductcategorylist());
        // Product categories come from the nested popup and service ones from the select item, and
        // both reach the same post.
        assertEquals(Arrays.asList("sc-1"), submitted[0].getServicecategorylist());
    }
}
