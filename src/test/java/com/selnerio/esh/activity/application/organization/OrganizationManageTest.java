/*
 * Exercises the organization screens reached from the 应用 tab under Robolectric: the service space
 * with its modules, data deletion and hand-over, then persons, roles, service networks and
 * logistics addresses. A test opens a screen with open(c), acts on its views, and reaches each
 * next screen either through AppHost.follow or by building the activity from the started intent.
 * Results are checked through toasts, view texts, started activities and the JSON records the
 * backend rule keeps. Many tests first add, change or remove backend records to set up a case,
 * such as a record that vanishes while its screen is open. Actions that reach the backend are
 * mostly followed by backend.settle(), and posted UI work by idle(), before anything is asserted.
 */
package com.selnerio.esh.activity.application.organization;

import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.choose;
import static com.selnerio.esh.activity.application.customer.product.CustomerProductTest.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selnerio.esh.R;
import com.selnerio.esh.activity.common.ChooseStaffSingleSearchActivity;
import com.selnerio.esh.domain.common.Image;
import com.selnerio.esh.activity.application.organization.logisticsaddress.OrganizationLogisticsCreateActivity;
import com.selnerio.esh.activity.application.organization.logisticsaddress.OrganizationLogisticsDetailActivity;
import com.selnerio.esh.activity.application.organization.logisticsaddress.OrganizationLogisticsHomeActivity;
import com.selnerio.esh.activity.application.organization.personmanager.OrganizationPersonCreateActivity;
import com.selnerio.esh.activity.application.organization.rolemanager.OrganizationRoleCreateActivity;
import com.selnerio.esh.activity.application.organization.rolemanager.OrganizationRoleDetailActivity;
import com.selnerio.esh.activity.application.organization.rolemanager.OrganizationRoleHomeActivity;
import com.selnerio.esh.activity.application.organization.servicenet.ServiceNetCreateActivity;
import com.selnerio.esh.activity.application.organization.servicenet.ServiceNetDetailActivity;
import com.selnerio.esh.activity.application.organization.servicenet.ServiceNetInviteActivity;
import com.selnerio.esh.activity.application.organization.servicenet.ServiceNetListActivity;
import com.selnerio.esh.activity.application.organization.personmanager.OrganizationPersonDetailActivity;
import com.selnerio.esh.activity.application.organization.personmanager.OrganizationPersonHomeActivity;
import com.selnerio.esh.activity.application.organization.servicespace.OrganizationServiceChooseRoleActivity;
import com.selnerio.esh.activity.application.organization.servicespace.OrganizationServiceSpaceActivity;
import com.selnerio.esh.activity.application.organization.servicespace.OrganizationServiceSpaceChoosePersonSearchActivity;
import com.selnerio.esh.activity.application.organization.servicespace.OrganizationServiceSpaceDataManagerActivity;
import com.selnerio.esh.activity.application.organization.servicespace.OrganizationTransferSpaceActivity;
import com.selnerio.esh.activity.application.organization.servicespace.OrganizationSpaceSendActivity;
import com.selnerio.esh.fragment.application.organization.rolemanager.OrganizationRoleHeadFragment;
import com.selnerio.esh.fragment.application.organization.servicenet.ServiceNetDetailFragment;
import com.selnerio.esh.fragment.application.organization.servicenet.ServiceNetDetailListFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppHost;
import standin.BackendRule;

/** Organization management from the 应用 tab: the service space, persons, roles, networks, addresses. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationManageTest {

    /**
     * A new rule is built for each test method, since JUnit makes a new test instance per method,
     * so records changed in one test start from the data file again in the next.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/office-organization/data.json");

    /** Logs in, opens the 应用 tab and taps entry c of the 组织 category; answers the screen it opens. */
    private Activity open(int c) throws Exception {
        // Category 1 is fixed; from the casts in the tests, c selects 0 service space, 1 networks,
        // 2 persons, 3 roles and 4 addresses.
        return AppHost.openEntry(backend, 1, c);
    }

    /**
     * Joins each TextView's text plus a space, depth-first through ViewGroups; leaves that are not
     * TextViews add nothing, so an empty or text-free tree gives an empty string.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Runs every task queued on the main looper; used after taps whose effects are posted rather
     * than run at once, such as dialogs, popups and selections.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A view that is not an EditText throws ClassCastException, and a missing id leaves a null
     * that fails on setText.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void spaceInfoIsEdited() throws Exception {
        OrganizationServiceSpaceActivity space = (OrganizationServiceSpaceActivity) open(0);
        // The name field is filled from the stored space s-1 when the screen opens.
        assertEquals("塞北机电服务空间", ((EditText) space.findViewById(R.id.et_spacename)).getText().toString());
        type(space, R.id.et_spacename, "塞北机电售后空间");
        type(space, R.id.et_spaceintro, "空调与压缩机维修");
        // Saving must write both fields to ServiceSpace s-1 and finish the screen.
        space.findViewById(R.id.btn_createsp).performClick();
        backend.settle();
        JsonObject stored = backend.find("ServiceSpace", "ID", "s-1");
        assertEquals("塞北机电售后空间", stored.get("Name").getAsString());
        assertEquals("空调与压缩机维修", stored.get("Description").getAsString());
        assertTrue(space.isFinishing());
    }

    @Test
    public void spaceLogoIsUploadedToTheSpace() throws Exception {
        OrganizationServiceSpaceActivity space = (OrganizationServiceSpaceActivity) open(0);
        // The storage permission is granted before the taps, so the album choice runs with write
        // access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        space.findViewById(R.id.tv_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        idle();
        // peek leaves the intent queued and hands back the exact intent that receiveResult must
        // answer.
        Intent album = shadowOf(space).peekNextStartedActivityForResult().intent;
        File logo = File.createTempFile("logo", ".png");
        // The temp file only needs some content; the assertion checks just that the stored Logo
        // path contains /files/.
        Files.write(logo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(logo.getAbsolutePath()));
        // The picker's answer is an images extra holding one Image with the file's absolute path.
        shadowOf(space).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("images", images));
        backend.settle();
        assertTrue(backend.find("ServiceSpace", "ID", "s-1").get("Logo").getAsString().contains("/files/"));
    }

    @Test
    public void spaceThatFailsToLoadOpensNothing() throws Exception {
        // The launch intent is kept so the screen can be rebuilt after the ServiceSpace records
        // are cleared.
        Intent opened = open(0).getIntent();
        backend.records("ServiceSpace").clear();
        // setup() drives the activity through create, start and resume, so its load runs against
        // an empty ServiceSpace list.
        OrganizationServiceSpaceActivity space = Robolectric.buildActivity(OrganizationServiceSpaceActivity.class, opened).setup().get();
        backend.settle();
        // Edit, transfer and data manager taps are tried in turn, idling after each;
        // getNextStartedActivity returns null only if none of the three started a screen.
        for (int id : new int[] {R.id.tv_edit, R.id.ll_transfer, R.id.rl_manager}) {
            space.findViewById(id).performClick();
            idle();
        }
        assertEquals(null, shadowOf(space).getNextStartedActivity());
    }

    @Test
    public void modulesAreSwitchedOff() throws Exception {
        OrganizationServiceSpaceActivity space = (OrganizationServiceSpaceActivity) open(0);
        ((CompoundButton) space.findViewById(R.id.sw_accessory)).setChecked(false);
        backend.settle();
        ((CompoundButton) space.findViewById(R.id.sw_settlement)).setChecked(false);
        backend.settle();
        JsonObject stored = backend.find("ServiceSpace", "ID", "s-1");
        // getAsString turns both a boolean false and the string false into the same text, so
        // either stored form passes.
        assertEquals("false", stored.get("HasAccessory").getAsString());
        assertEquals("false", stored.get("HasStatemented").getAsString());
    }

    @Test
    public void spaceDataIsDeletedWithTheSmsCode() throws Exception {
        OrganizationServiceSpaceActivity space = (OrganizationServiceSpaceActivity) open(0);
        space.findViewById(R.id.rl_manager).performClick();
        OrganizationServiceSpaceDataManagerActivity manager = (OrganizationServiceSpaceDataManagerActivity) AppHost.follow(backend, space);
        ListView types = manager.findViewById(R.id.xlist_view);
        // Selects the data type at position 2; the deletion record must list exactly the type 2.
        types.performItemClick(null, 2, 0);
        manager.findViewById(R.id.btn).performClick();
        OrganizationSpaceSendActivity send = (OrganizationSpaceSendActivity) AppHost.follow(backend, manager);
        // Requesting a code leaves an SmsCode record in the backend, whose Code is then typed back
        // in.
        send.findViewById(R.id.tv_code).performClick();
        backend.settle();
        type(send, R.id.et_code, backend.records("SmsCode").get(0).get("Code").getAsString());
        idle();
        send.findViewById(R.id.btn).performClick();
        backend.settle();
        JsonObject deletion = backend.records("SpaceDataDeletion").get(0);
        assertEquals("u-1", deletion.get("UserID").getAsString());
        // Comparing the serialized JsonArray demands exactly one selected type, with no others.
        assertEquals("[2]", deletion.get("SpaceDataTypeList").toString());
        assertTrue(send.isFinishing());
    }

    @Test
    public void spaceDataIsKeptWithoutTheRightCode() throws Exception {
        OrganizationServiceSpaceActivity space = (OrganizationServiceSpaceActivity) open(0);
        space.findViewById(R.id.rl_manager).performClick();
        OrganizationServiceSpaceDataManagerActivity manager = (OrganizationServiceSpaceDataManagerActivity) AppHost.follow(backend, space);
        // With nothing selected the button only toasts, and the test stays on the same manager
        // screen.
        manager.findViewById(R.id.btn).performClick();
        assertEquals("请选择要删除数据的模块", ShadowToast.getTextOfLatestToast());
        ((ListView) manager.findViewById(R.id.xlist_view)).performItemClick(null, 1, 0);
        idle();
        manager.findViewById(R.id.btn).performClick();
        OrganizationSpaceSendActivity send = (OrganizationSpaceSendActivity) AppHost.follow(backend, manager);
        // With the code field still empty the send screen only toasts its prompt.
        send.findViewById(R.id.btn).performClick();
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        idle();
        send.findViewById(R.id.tv_code).performClick();
        backend.settle();
        // Picks a code that cannot match: 111111 when the stored code is 000000, otherwise 000000.
        type(send, R.id.et_code, "000000".equals(backend.records("SmsCode").get(0).get("Code").getAsString()) ? "111111" : "000000");
        idle();
        send.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // No SpaceDataDeletion record means the wrong code stopped the request.
        assertEquals(0, backend.records("SpaceDataDeletion").size());
    }

    /** Taps a chooser's title-bar 确定, as a user sees it. */
    private static void confirm(Activity chooser) {
        // isShown is false when this view or any ancestor is hidden or detached, so a hidden 确定
        // fails the test instead of being clicked.
        View sure = chooser.findViewById(R.id.tv_title_right_text);
        assertTrue(sure.isShown());
        sure.performClick();
    }

    /** 服务空间 ▸ 移交服务空间, with 赵工 chosen as the new owner. */
    private OrganizationTransferSpaceActivity transferToZhao() throws Exception {
        // Every User gets a StaffID equal to its ID before the chooser loads; the hand-over is
        // later expected to record u-2 as OwnerID.
        for (JsonObject user : backend.records("User")) {
            user.addProperty("StaffID", user.get("ID").getAsString());
        }
        OrganizationServiceSpaceActivity space = (OrganizationServiceSpaceActivity) open(0);
        space.findViewById(R.id.ll_transfer).performClick();
        OrganizationTransferSpaceActivity transfer = (OrganizationTransferSpaceActivity) AppHost.follow(backend, space);
        transfer.findViewById(R.id.ll_person).performClick();
        // The person chooser is built from the started intent rather than followed, so its result
        // intent can be handed back to transfer by hand.
        android.content.Intent pick = shadowOf(transfer).getNextStartedActivity();
        OrganizationServiceSpaceChoosePersonSearchActivity persons =
                org.robolectric.Robolectric.buildActivity(OrganizationServiceSpaceChoosePersonSearchActivity.class, pick).setup().get();
        backend.settle();
        ListView list = persons.findViewById(R.id.xlist_view);
        // Row 1 must show 赵工 before it is chosen.
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("赵工"));
        list.performItemClick(null, 1, 0);
        confirm(persons);
        // receiveResult delivers the chooser's result to transfer as if it had finished with
        // RESULT_OK.
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, shadowOf(persons).getResultIntent());
        idle();
        return transfer;
    }

    @Test
    public void spaceIsHandedOverAndTheOwnerLeaves() throws Exception {
        OrganizationTransferSpaceActivity transfer = transferToZhao();
        transfer.findViewById(R.id.ll_type).performClick();
        android.app.Dialog modes = ShadowDialog.getLatestDialog();
        ((ListView) modes.findViewById(R.id.lv)).performItemClick(null, 1, 1);
        modes.findViewById(R.id.tv_confirm).performClick();
        idle();
        transfer.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("u-2", backend.find("ServiceSpace", "ID", "s-1").get("OwnerID").getAsString());
        // The owner leaving is seen as LoginActivity being started after the hand-over.
        assertEquals(com.selnerio.esh.activity.launch.LoginActivity.class.getName(),
                shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void spaceIsHandedOverAndTheOwnerStaysInTheChosenRole() throws Exception {
        OrganizationTransferSpaceActivity transfer = transferToZhao();
        transfer.findViewById(R.id.ll_role).performClick();
        // The role chooser is built from its started intent, like the person chooser, so its
        // result can be passed back by hand.
        android.content.Intent pick = shadowOf(transfer).getNextStartedActivity();
        OrganizationServiceChooseRoleActivity roles =
                org.robolectric.Robolectric.buildActivity(OrganizationServiceChooseRoleActivity.class, pick).setup().get();
        ((ListView) roles.findViewById(R.id.xlist_view)).performItemClick(null, 2, 0);
        confirm(roles);
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, shadowOf(roles).getResultIntent());
        idle();
        assertEquals("工程师", ((TextView) transfer.findViewById(R.id.tv_role)).getText().toString());
        transfer.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("u-2", backend.find("ServiceSpace", "ID", "s-1").get("OwnerID").getAsString());
        assertEquals("r-2", backend.find("ServiceSpace", "ID", "s-1").get("RoleId").getAsString());
        // Staying on in a role leads to MainActivity instead of the login screen.
        assertEquals(com.selnerio.esh.activity.main.MainActivity.class.getName(),
                shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Data rows only: adapter count minus header and footer views. An adapter count of 5 with one
     * header and one footer gives 3.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Submits key through the search field's editor action, as the keyboard's search key would.
     */
    private static void search(Activity screen, String key) {
        EditText input = screen.findViewById(R.id.edit_searchInput);
        input.setText(key);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** 服务人员 ▸ the person found by searching key. */
    private OrganizationPersonDetailActivity person(String key) throws Exception {
        // Opens 服务人员, then searches and settles before tapping, so the list already holds the
        // results.
        OrganizationPersonHomeActivity persons = (OrganizationPersonHomeActivity) open(2);
        search(persons, key);
        backend.settle();
        ListView list = persons.findViewById(R.id.list_view);
        // Position 1 is the first result; callers search with a key that matches one person.
        list.performItemClick(null, 1, 0);
        return (OrganizationPersonDetailActivity) AppHost.follow(backend, persons);
    }

    @Test
    public void personsAreListedAndSearched() throws Exception {
        OrganizationPersonHomeActivity persons = (OrganizationPersonHomeActivity) open(2);
        ListView list = persons.findViewById(R.id.list_view);
        // Three persons at first; option 0 of the type filter leaves two, and searching 赵 then
        // leaves one.
        assertEquals(3, rows(list));
        choose(backend, filter(persons, R.id.tv_title_right3), R.id.item_view_type, 0, R.id.tv_confirm);
        assertEquals(2, rows(list));
        search(persons, "赵");
        backend.settle();
        assertEquals(1, rows(list));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("赵工"));
    }

    @Test
    public void personIsEdited() throws Exception {
        // u-2 gets a role and a network beforehand; after only the name changes, RoleID must still
        // be r-2.
        JsonObject zhao = backend.find("User", "ID", "u-2");
        zhao.addProperty("RoleID", "r-2");
        zhao.addProperty("ServiceNetworkIDs", "n-1");
        OrganizationPersonDetailActivity detail = person("赵");
        detail.findViewById(R.id.tv_title_right_text).performClick();
        OrganizationPersonCreateActivity edit = (OrganizationPersonCreateActivity) AppHost.follow(backend, detail);
        // The form is filled from u-2's stored record.
        assertEquals("13800000002", ((TextView) edit.findViewById(R.id.et_phone)).getText().toString());
        type(edit, R.id.et_name, "赵工程师");
        edit.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("赵工程师", backend.find("User", "ID", "u-2").get("Name").getAsString());
        assertEquals("r-2", backend.find("User", "ID", "u-2").get("RoleID").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void personRemovedMeanwhileOpensNoPicker() throws Exception {
        OrganizationPersonDetailActivity detail = person("赵");
        // u-2 is removed after the detail has opened, so the edit form opens for a person the
        // backend no longer has.
        backend.records("User").remove(backend.find("User", "ID", "u-2"));
        detail.findViewById(R.id.tv_title_right_text).performClick();
        OrganizationPersonCreateActivity edit = (OrganizationPersonCreateActivity) AppHost.follow(backend, detail);
        // Neither the leader picker nor the flag picker may start; idle lets any work posted by
        // the first tap run before the second.
        edit.findViewById(R.id.rl_leader).performClick();
        idle();
        edit.findViewById(R.id.rl_flag).performClick();
        assertEquals(null, shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void personIsViewedAndRemoved() throws Exception {
        OrganizationPersonDetailActivity detail = person("赵");
        assertEquals("赵工", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        detail.findViewById(R.id.btn).performClick();
        // Removal takes effect only once tv_sure in the dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals(null, backend.find("User", "ID", "u-2"));
        assertTrue(detail.isFinishing());
    }

    /**
     * Compares exact classes, not instanceof, so only an OrganizationRoleHeadFragment itself
     * matches; none attached throws an AssertionError.
     */
    private OrganizationRoleHeadFragment headRoles(OrganizationRoleHomeActivity roles) {
        for (Fragment f : roles.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == OrganizationRoleHeadFragment.class) {
                return (OrganizationRoleHeadFragment) f;
            }
        }
        throw new AssertionError("no HQ roles");
    }

    @Test
    public void roleIsCreatedWithItsPermissions() throws Exception {
        OrganizationRoleHomeActivity roles = (OrganizationRoleHomeActivity) open(3);
        roles.findViewById(R.id.img_create).performClick();
        OrganizationRoleCreateActivity create = (OrganizationRoleCreateActivity) AppHost.follow(backend, roles);
        type(create, R.id.et_name, "仓管员");
        type(create, R.id.et_des, "管理总部仓库");
        ListView tree = create.findViewById(R.id.list_view);
        // Row 0 of the permission tree is a group whose first child is the 工单管理 check box.
        ViewGroup group = (ViewGroup) tree.getAdapter().getView(0, null, tree);
        assertEquals("工单管理", ((CompoundButton) group.getChildAt(0)).getText().toString());
        ((CompoundButton) group.getChildAt(0)).setChecked(true);
        idle();
        create.findViewById(R.id.btn).performClick();
        backend.settle();
        JsonObject role = backend.find("Role", "Name", "仓管员");
        // The stored role must have Type 1, and checking the group must mark both the group and
        // its first permission as IsChecked.
        assertEquals(1, role.get("Type").getAsInt());
        JsonObject granted = role.getAsJsonArray("PermissionGroupList").get(0).getAsJsonObject();
        assertTrue(granted.get("IsChecked").getAsBoolean());
        assertTrue(granted.getAsJsonArray("PermissionInfoList").get(0).getAsJsonObject().get("IsChecked").getAsBoolean());
        assertTrue(create.isFinishing());
    }

    @Test
    public void roleIsViewedAndDeleted() throws Exception {
        OrganizationRoleHomeActivity roles = (OrganizationRoleHomeActivity) open(3);
        ((ListView) headRoles(roles).getView().findViewById(R.id.lv_role)).performItemClick(null, 0, 0);
        OrganizationRoleDetailActivity detail = (OrganizationRoleDetailActivity) AppHost.follow(backend, roles);
        assertEquals("管理员", ((TextView) detail.findViewById(R.id.et_name)).getText().toString());
        detail.findViewById(R.id.btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals(null, backend.find("Role", "ID", "r-1"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void roleRemovedMeanwhileOpensNoEditor() throws Exception {
        OrganizationRoleHomeActivity roles = (OrganizationRoleHomeActivity) open(3);
        // r-1 is removed before the tap, so the detail opens for a role the backend lacks, and its
        // edit action must start nothing.
        backend.records("Role").remove(backend.find("Role", "ID", "r-1"));
        ((ListView) headRoles(roles).getView().findViewById(R.id.lv_role)).performItemClick(null, 0, 0);
        OrganizationRoleDetailActivity detail = (OrganizationRoleDetailActivity) AppHost.follow(backend, roles);
        detail.findViewById(R.id.tv_title_right_text).performClick();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void networksAreListedAndSearched() throws Exception {
        ServiceNetListActivity nets = (ServiceNetListActivity) open(1);
        ListView list = nets.findViewById(R.id.list_view);
        assertEquals(2, rows(list));
        // Option 1 of the network type filter leaves one network.
        choose(backend, filter(nets, R.id.tv_title_right3), R.id.app_item_net_type, 1, R.id.tv_confirm);
        assertEquals(1, rows(list));
        search(nets, "银川");
        backend.settle();
        assertEquals(1, rows(list));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("银川网点"));
    }

    @Test
    public void networkTypeClearedByResetIsNotSentWithTheNextType() throws Exception {
        ServiceNetListActivity nets = (ServiceNetListActivity) open(1);
        ListView list = nets.findViewById(R.id.list_view);
        // A type is chosen, cleared with tv_reset in the same popup, and type 0 chosen; only 总部
        // may remain listed.
        choose(backend, filter(nets, R.id.tv_title_right3), R.id.app_item_net_type, 1, R.id.tv_confirm);
        // filter is called again to reach the popup, and that same pop serves both the reset and
        // the second choice.
        View pop = filter(nets, R.id.tv_title_right3);
        pop.findViewById(R.id.tv_reset).performClick();
        choose(backend, pop, R.id.app_item_net_type, 0, R.id.tv_confirm);
        assertEquals(1, rows(list));
        assertTrue(texts(list.getAdapter().getView(1, null, list)).contains("总部"));
    }

    /** 服务网点 ▸ 银川网点, whose detail offers the given actions. */
    private ServiceNetDetailActivity network() throws Exception {
        // Seeds n-2 with an area, address, phone and two OtherAction names; the tests use menu
        // position 0 to edit and 1 to remove, matching that order.
        JsonObject yinchuan = backend.find("ServiceNetwork", "ID", "n-2");
        yinchuan.addProperty("Area", "宁夏回族自治区银川市");
        yinchuan.addProperty("Address", "北京路8号");
        yinchuan.addProperty("ContactNumber", "13900000002");
        yinchuan.add("OtherAction", new com.google.gson.JsonParser().parse(
                "[{\"Name\": \"编辑自建网点\"}, {\"Name\": \"移除服务网点\"}]"));
        ServiceNetListActivity nets = (ServiceNetListActivity) open(1);
        ((ListView) nets.findViewById(R.id.list_view)).performItemClick(null, 2, 0);
        return (ServiceNetDetailActivity) AppHost.follow(backend, nets);
    }

    /**
     * Opens the title-bar popup and taps its list item; the popup is taken as the application's
     * latest PopupWindow, and position also serves as the item id.
     */
    private static void menu(Activity screen, int position) {
        screen.findViewById(R.id.tv_title_right3).performClick();
        idle();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv))
                .performItemClick(null, position, position);
        idle();
    }

    @Test
    public void networkIsEdited() throws Exception {
        ServiceNetDetailActivity detail = network();
        menu(detail, 0);
        ServiceNetCreateActivity edit = (ServiceNetCreateActivity) AppHost.follow(backend, detail);
        // The edit form is filled from n-2's seeded address.
        assertEquals("北京路8号", ((TextView) edit.findViewById(R.id.et_address)).getText().toString());
        type(edit, R.id.et_name, "银川金凤网点");
        edit.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("银川金凤网点", backend.find("ServiceNetwork", "ID", "n-2").get("Name").getAsString());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void networkShowsItsDetailAndPersons() throws Exception {
        ServiceNetDetailActivity detail = network();
        // checked counts the fragments matched; it equals 2 only when the detail fragment and the
        // list fragment are each met once.
        int checked = 0;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceNetDetailFragment) {
                assertEquals("银川网点", ((TextView) f.getView().findViewById(R.id.text_service_name)).getText().toString());
                checked++;
            } else if (f instanceof ServiceNetDetailListFragment) {
                // The list fragment is shown with commitNow and the backend settled before its
                // list is read.
                detail.getSupportFragmentManager().beginTransaction().show(f).commitNow();
                backend.settle();
                ListView list = f.getView().findViewById(R.id.list_view);
                assertEquals(1, rows(list));
                assertTrue(texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).contains("钱师傅"));
                checked++;
            }
        }
        assertEquals(2, checked);
    }

    @Test
    public void networkIsRemoved() throws Exception {
        ServiceNetDetailActivity detail = network();
        menu(detail, 1);
        // Removal happens only after the dialog's tv_sure is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals(null, backend.find("ServiceNetwork", "ID", "n-2"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void networksAreInvitedByMail() throws Exception {
        ServiceNetListActivity nets = (ServiceNetListActivity) open(1);
        nets.findViewById(R.id.tv_title_right1).performClick();
        ServiceNetInviteActivity invite = (ServiceNetInviteActivity) AppHost.follow(backend, nets);
        type(invite, R.id.et_email1, "a@example.com");
        type(invite, R.id.et_email2, "b@example.com");
        invite.findViewById(R.id.btn).performClick();
        backend.settle();
        JsonObject invitation = backend.records("Invitation").get(0);
        assertEquals("a@example.com", invitation.get("Email1").getAsString());
        assertEquals("b@example.com", invitation.get("Email2").getAsString());
    }

    @Test
    public void addressIsMadeDefaultEditedOrDeleted() throws Exception {
        // Adds na-2 and na-3 under space s-1 and network n-1, neither one the default.
        backend.records("NetworkAddress").add(new com.google.gson.JsonParser().parse("{\"ID\": \"na-2\", \"Consignee\": \"赵工\", "
                + "\"ConsigneeNumber\": \"13800000002\", \"ConsigneeArea\": \"宁夏回族自治区银川市\", \"ConsigneeAddress\": \"北京路8号\", "
                + "\"IsDefault\": false, \"ServiceSpaceID\": \"s-1\", \"ServiceNetworkID\": \"n-1\"}").getAsJsonObject());
        backend.records("NetworkAddress").add(new com.google.gson.JsonParser().parse("{\"ID\": \"na-3\", \"Consignee\": \"钱师傅\", "
                + "\"ConsigneeNumber\": \"13800000004\", \"ConsigneeArea\": \"宁夏回族自治区银川市\", \"ConsigneeAddress\": \"上海路9号\", "
                + "\"IsDefault\": false, \"ServiceSpaceID\": \"s-1\", \"ServiceNetworkID\": \"n-1\"}").getAsJsonObject());
        OrganizationLogisticsHomeActivity addresses = (OrganizationLogisticsHomeActivity) open(4);
        ListView list = addresses.findViewById(R.id.listView);
        // Position 2 opens na-2; later position 3 opens na-3, while position 1 is the data file's
        // na-1.
        list.performItemClick(null, 2, 2);
        OrganizationLogisticsDetailActivity detail = (OrganizationLogisticsDetailActivity) AppHost.follow(backend, addresses);
        // Menu position 0 makes the address the default once the dialog is confirmed, position 1
        // edits and position 2 deletes.
        menu(detail, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertTrue(backend.find("NetworkAddress", "ID", "na-2").get("IsDefault").getAsBoolean());
        // The same detail screen stays open after the default is set and then saves the address
        // change.
        type(detail, R.id.et_address, "北京路10号");
        detail.findViewById(R.id.btn).performClick();
        backend.settle();
        assertEquals("北京路10号", backend.find("NetworkAddress", "ID", "na-2").get("ConsigneeAddress").getAsString());
        // The home list is still reachable, so a second tap follows to a fresh detail for na-3.
        list.performItemClick(null, 3, 3);
        detail = (OrganizationLogisticsDetailActivity) AppHost.follow(backend, addresses);
        menu(detail, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        backend.settle();
        assertEquals(null, backend.find("NetworkAddress", "ID", "na-3"));
    }

    @Test
    public void addressThatFailsToLoadForEditingIsNotLost() throws Exception {
        OrganizationLogisticsHomeActivity addresses = (OrganizationLogisticsHomeActivity) open(4);
        ((ListView) addresses.findViewById(R.id.listView)).performItemClick(null, 1, 1);
        // The detail is built by hand from the started intent so its controller can pause and
        // resume it.
        ActivityController<OrganizationLogisticsDetailActivity> screen = Robolectric.buildActivity(
                OrganizationLogisticsDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        backend.settle();
        idle();
        OrganizationLogisticsDetailActivity detail = screen.get();
        menu(detail, 1);   // 编辑
        // Pausing before the record goes lets the later resume load the address again.
        screen.pause();
        // the address is out of reach while the edit form and then the detail ask for it again
        JsonObject address = backend.find("NetworkAddress", "ID", "na-1");
        // The removed object is kept, both to put back later and to check that the final save
        // lands in it.
        backend.records("NetworkAddress").remove(address);
        // With na-1 gone the form is filled by hand; saving must store a new address whose
        // Consignee is 赵工.
        OrganizationLogisticsCreateActivity form = (OrganizationLogisticsCreateActivity) AppHost.follow(backend, detail);
        type(form, R.id.et_name, "赵工");
        type(form, R.id.et_phone, "13800000002");
        type(form, R.id.et_address, "北京路8号");
        ((TextView) form.findViewById(R.id.tvConstractArea)).setText("宁夏回族自治区银川市");
        form.findViewById(R.id.btn).performClick();
        backend.settle();
        assertTrue(form.isFinishing());
        assertEquals("北京路8号", backend.find("NetworkAddress", "Consignee", "赵工").get("ConsigneeAddress").getAsString());
        // Resuming reloads na-1, and the backend's not-found message must reach the user as a
        // toast.
        screen.resume();
        backend.settle();
        idle();
        assertEquals("NetworkAddress na-1 不存在", ShadowToast.getTextOfLatestToast());
        // The same object is put back, so the detail's save can be read straight from address.
        backend.records("NetworkAddress").add(address);
        type(detail, R.id.et_address, "长安街2号");
        detail.findViewById(R.id.btn).performClick();
        backend.settle();
        assertTrue(detail.isFinishing());
        assertEquals("长安街2号", address.get("ConsigneeAddress").getAsString());
    }

    @Test
    public void leaderPickedByTheUserStaysAfterTheListIsRefreshed() throws Exception {
        // u-2's Leader is set to u-1 beforehand; the user's own pick must win over that leader
        // after a refresh.
        backend.find("User", "ID", "u-2").addProperty("Leader", "u-1");
        OrganizationPersonDetailActivity detail = person("赵");
        detail.findViewById(R.id.tv_title_right_text).performClick();
        OrganizationPersonCreateActivity edit = (OrganizationPersonCreateActivity) AppHost.follow(backend, detail);
        edit.findViewById(R.id.rl_leader).performClick();
        // peek keeps the intent queued and saves it for receiveResult.
        Intent started = shadowOf(edit).peekNextStartedActivityForResult().intent;
        ChooseStaffSingleSearchActivity leaders = (ChooseStaffSingleSearchActivity) AppHost.follow(backend, edit);
        ((ListView) leaders.findViewById(R.id.xlist_view)).performItemClick(null, 3, 0);   // 钱师傅, not the leader 王管理
        // onRefresh reloads the list between picking and confirming; the pick must survive it.
        leaders.onRefresh();
        backend.settle();
        leaders.findViewById(R.id.tv_title_right_text).performClick();
        // The leader chooser's result intent is delivered to edit as if it had finished with
        // RESULT_OK.
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, shadowOf(leaders).getResultIntent());
        assertEquals("钱师傅", ((TextView) edit.findViewById(R.id.tv_leader)).getText().toString());
    }
}
