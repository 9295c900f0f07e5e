/*
 * Drives the organization screens end to end under Robolectric. Each test opens a workbench entry
 * through AppHost and works the screen's views by id. It then checks either the rows the adapters
 * render or the records the BackendRule holds. The person test imports the one offered person and
 * reads the user record back. The role test visits both role fragments of one screen, and the
 * logistics tests read an existing address row and post a new one through the create form and an
 * area chooser.
 */
package com.selnerio.esh.activity.application.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.application.organization.logisticsaddress.OrganizationLogisticsCreateActivity;
import com.selnerio.esh.activity.application.organization.logisticsaddress.OrganizationLogisticsHomeActivity;
import com.selnerio.esh.activity.application.organization.personmanager.OrganizationImportSureActivity;
import com.selnerio.esh.activity.application.organization.personmanager.OrganizationPersonHomeActivity;
import com.selnerio.esh.activity.application.organization.rolemanager.OrganizationRoleHomeActivity;
import com.selnerio.esh.fragment.application.organization.rolemanager.OrganizationRoleHeadFragment;
import com.selnerio.esh.fragment.application.organization.rolemanager.OrganizationRoleNetFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.test.platform.app.InstrumentationRegistry;

import standin.AppHost;
import standin.BackendRule;

/** Organization jobs from the 应用 tab: importing persons, roles, logistics addresses. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationTest {

    /**
     * JUnit creates a new test instance, and so a new rule, for each test method; the ids the
     * assertions use (u-4, n-1, r-1, na-1) are records of the named data file.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/office-organization/data.json");

    /** Logs in, opens the 应用 tab and taps entry c of category p; answers the screen it opens. */
    private Activity open(int p, int c) throws Exception {
        return AppHost.openEntry(backend, p, c);
    }

    /**
     * Builds the row view fresh from the adapter with no view to reuse, so the list needs no
     * layout or scrolling; when the list has header rows its adapter wraps them, so position
     * counts the headers too.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void importedPersonJoinsTheNetwork() throws Exception {
        // The cast doubles as a check: if entry 2 opens a different screen, the test fails with
        // ClassCastException.
        OrganizationPersonHomeActivity persons = (OrganizationPersonHomeActivity) open(1, 2);
        persons.findViewById(R.id.tv_title_right1).performClick();
        OrganizationImportSureActivity importing = (OrganizationImportSureActivity) AppHost.follow(backend, persons);
        ListView list = importing.findViewById(R.id.lv_import_person);
        // Only persons outside the current network are offered.
        assertEquals(1, list.getCount());
        assertEquals("钱师傅", row(list, 0, R.id.tv_name));
        // A null view is enough for performItemClick; position 0 selects the single offered
        // person.
        list.performItemClick(null, 0, 0);
        importing.findViewById(R.id.btn_import_person).performClick();
        // The import request has to be handled before the user record is read, so settle comes
        // first; the imported user is then expected in network n-1.
        backend.settle();
        assertEquals("n-1", backend.find("User", "ID", "u-4").get("ServiceNetworkID").getAsString());
    }

    @Test
    public void rolesAreListedByTypeAndOpenTheirDetail() throws Exception {
        OrganizationRoleHomeActivity roles = (OrganizationRoleHomeActivity) open(1, 3);
        // Counts the role fragments actually checked, so the test fails if either one is missing
        // instead of passing on an empty loop.
        int checked = 0;
        for (Fragment f : roles.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrganizationRoleNetFragment) {
                // commitNow applies the show at once, so the fragment is visible before settle
                // lets its list load.
                roles.getSupportFragmentManager().beginTransaction().show(f).commitNow();
                backend.settle();
                assertEquals("工程师", row((ListView) f.getView().findViewById(R.id.lv_role), 0, R.id.tv_name));
                checked++;
            } else if (f instanceof OrganizationRoleHeadFragment) {
                ListView list = f.getView().findViewById(R.id.lv_role);
                assertEquals(1, list.getCount());
                assertEquals("管理员", row(list, 0, R.id.tv_name));
                list.performItemClick(null, 0, 0);
                // Tapping the head role starts its detail screen with the role's id in the roleId
                // extra.
                assertEquals("r-1", shadowOf(roles).getNextStartedActivity().getStringExtra("roleId"));
                checked++;
            }
        }
        assertEquals(2, checked);
    }

    @Test
    public void logisticsAddressesAreListed() throws Exception {
        OrganizationLogisticsHomeActivity addresses = (OrganizationLogisticsHomeActivity) open(1, 4);
        ListView list = addresses.findViewById(R.id.listView);
        // Row 1 is the address checked here; tapping it starts the detail screen with na-1 in the
        // addressId extra.
        assertEquals("北京市东城区 长安街1号", row(list, 1, R.id.tv_info));
        list.performItemClick(null, 1, 1);
        assertEquals("na-1", shadowOf(addresses).getNextStartedActivity().getStringExtra("addressId"));
    }

    @Test
    public void newLogisticsAddressIsPostedAndListed() throws Exception {
        OrganizationLogisticsHomeActivity addresses = (OrganizationLogisticsHomeActivity) open(1, 4);
        View create = addresses.findViewById(R.id.img_create);
        assertTrue(create.isShown());
        create.performClick();
        OrganizationLogisticsCreateActivity form = (OrganizationLogisticsCreateActivity) AppHost.follow(backend, addresses);
        ((EditText) form.findViewById(R.id.et_name)).setText("赵工");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) form.findViewById(R.id.et_address)).setText("北京路8号");
        form.findViewById(R.id.areaView).performClick();
        // The area chooser never runs: its result, with the area text in the Data extra, is handed
        // straight back, and the main looper is idled so the form applies it.
        Intent area = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(area, Activity.RESULT_OK, new Intent().putExtra("Data", "宁夏回族自治区银川市"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.btn).performClick();
        backend.settle();
        // A successful post finishes the form.
        assertTrue(form.isFinishing());
        // Resuming the list screen by hand is expected to make it reload; the new address then
        // shows at row 2, with the area and the street joined by a space.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(addresses);
        backend.settle();
        assertEquals("宁夏回族自治区银川市 北京路8号", row(addresses.findViewById(R.id.listView), 2, R.id.tv_info));
    }
}
