/*
 * Exercises the message tab. The tests cover the channel list and its unread counts, a channel's
 * messages (opening one, deleting one, clearing all), the channel's pin and mute switches, the
 * assistant's help center and search, and the platform channel. openChannels logs in, opens the
 * tab, stores main and returns the FragmentMsgIndex list. openChannel clicks a row there and
 * follows to the screen it starts. Each test reads both the screen and the rule's records, such as
 * MessageAccount ma-2 and Message, which come from the mine-msg data file.
 */
package com.selnerio.esh.activity.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.fragment.msg.FragmentMsgIndex;
import com.selnerio.esh.view.searchview.SimpleSearchView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.AppHost;
import standin.BackendRule;

/**
 * Channels, a channel's messages, pin and mute, assistant and help center, platform
 * messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    /**
     * Built per test instance, so a delete or a switch change in one test does not reach the next.
     */
    @Rule
    public BackendRule backend = new BackendRule("src/test/resources/mine-msg/data.json");

    /**
     * Set by openChannels and read by openChannel, so in each test openChannels has to run before
     * any openChannel.
     */
    private MainActivity main;

    /** Logs in and opens the message tab; the channel list's rows follow its pull-to-refresh header. */
    private ListView openChannels() throws Exception {
        main = (MainActivity) AppHost.login(backend, "13800000001", "abc123");
        main.findViewById(R.id.bottom_msg).performClick();
        backend.settle();
        // The list is taken from the message fragment's own view. If no FragmentMsgIndex has been
        // added, the method throws instead of returning null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentMsgIndex) {
                return f.getView().findViewById(R.id.list_view);
            }
        }
        throw new AssertionError("message tab not added");
    }

    /**
     * row is an adapter position that counts the header. Row 1 is the assistant channel 小秘书, row 2
     * has two unread messages, and row 3 is the platform channel.
     */
    private Activity openChannel(ListView channels, int row) throws Exception {
        channels.performItemClick(null, row, 0);
        return AppHost.follow(backend, main);
    }

    /**
     * Builds a fresh row view from the adapter instead of reading a laid-out child, so the row
     * need not be on screen. position includes any header rows the adapter wraps.
     */
    private static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void channelsShowWithUnreadCountsAndOpeningOneMarksItRead() throws Exception {
        ListView channels = openChannels();
        assertEquals("小秘书", text(channels, 1, R.id.tv_name));
        // Channel 2 starts with an unread count of 2. Opening it must set Count on record ma-2 to
        // 0.
        assertEquals("2", text(channels, 2, R.id.tv_count));
        openChannel(channels, 2);
        assertEquals("0", backend.find("MessageAccount", "ID", "ma-2").get("Count").getAsString());
    }

    @Test
    public void channelMessagesOpenAndOneCanBeDeleted() throws Exception {
        MsgLevelActivity level = (MsgLevelActivity) openChannel(openChannels(), 2);
        ListView messages = level.findViewById(R.id.list_view);
        // The count of 2 is taken straight from the adapter, and rows 0 and 1 are messages, so
        // this list has no header row.
        assertEquals(2, messages.getAdapter().getCount());
        messages.performItemClick(null, 0, 0);
        // Opening a message moves to a page whose WebView loads that message's file URL.
        Activity page = AppHost.follow(backend, level);
        assertEquals("https://api.fieldservice.example/files/log1.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The long-click listener is called directly with position 0. This opens the delete dialog
        // without a real long press.
        messages.getOnItemLongClickListener().onItemLongClick(messages, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_one).performClick();
        backend.settle();
        // One delete leaves exactly one Message record and one row in the list.
        assertEquals(1, backend.records("Message").size());
        assertEquals(1, messages.getAdapter().getCount());
    }

    @Test
    public void channelIsClearedOfAllItsMessages() throws Exception {
        MsgLevelActivity level = (MsgLevelActivity) openChannel(openChannels(), 2);
        ListView messages = level.findViewById(R.id.list_view);
        messages.getOnItemLongClickListener().onItemLongClick(messages, null, 0, 0);
        // Delete-all must leave no Message records at all and an empty list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_all).performClick();
        backend.settle();
        assertEquals(0, backend.records("Message").size());
        assertEquals(0, messages.getAdapter().getCount());
    }

    @Test
    public void settingsPinAndMuteTheChannel() throws Exception {
        MsgLevelActivity level = (MsgLevelActivity) openChannel(openChannels(), 2);
        level.findViewById(R.id.tv_title_right3).performClick();
        MsgLevelSettingActivity settings = (MsgLevelSettingActivity) AppHost.follow(backend, level);
        // Both switches are clicked before a single settle. IsTop and IsDontDisturb on ma-2 must
        // then both read 1.
        settings.findViewById(R.id.switch_top).performClick();
        settings.findViewById(R.id.switch_no_msg).performClick();
        backend.settle();
        assertEquals("1", backend.find("MessageAccount", "ID", "ma-2").get("IsTop").getAsString());
        assertEquals("1", backend.find("MessageAccount", "ID", "ma-2").get("IsDontDisturb").getAsString());
    }

    @Test
    public void assistantLeadsToHelpCenterAndCustomerService() throws Exception {
        // Row 1 is the assistant channel, and its tv_new entry opens the help center.
        Activity secretary = openChannel(openChannels(), 1);
        secretary.findViewById(R.id.tv_new).performClick();
        Activity help = AppHost.follow(backend, secretary);
        // In the help center, fragment 0 holds the feature categories. Fragment 2 holds the update
        // logs, which are listed after the third indicator child is clicked and settled.
        Fragment features = ((FragmentActivity) help).getSupportFragmentManager().getFragments().get(0);
        ListView categories = features.getView().findViewById(R.id.list_view);
        assertEquals("工单", categories.getAdapter().getItem(0));
        ((ViewGroup) help.findViewById(R.id.activity_help_indicator)).getChildAt(2).performClick();
        backend.settle();
        ListView logs = ((FragmentActivity) help).getSupportFragmentManager().getFragments().get(2)
                .getView().findViewById(R.id.list_view);
        assertEquals("V1.0.0 更新说明", text(logs, 0, R.id.tv_title));
        // Listing the update logs must set Type on reminder r-1 to 1.
        assertEquals("1", backend.find("Reminder", "ID", "r-1").get("Type").getAsString());
        // Clicking a category opens the assistant's list. The search entry in the features
        // fragment then opens a search screen.
        categories.performItemClick(null, 0, 0);
        assertTrue(AppHost.follow(backend, help) instanceof MsgSecretaryListActivity);
        features.getView().findViewById(R.id.tv_search).performClick();
        Activity search = AppHost.follow(backend, help);
        ((SimpleSearchView) search.findViewById(R.id.mySimpleSearchView)).setSearchViewText("接单");
        search.findViewById(R.id.tv_goSearch).performClick();
        backend.settle();
        ListView hits = search.findViewById(R.id.list_search);
        // The hits list is wrapped in a HeaderViewListAdapter, so the wrapped count (1) gives data
        // rows only. The single hit is read at position 1, after the header.
        assertEquals(1, ((HeaderViewListAdapter) hits.getAdapter()).getWrappedAdapter().getCount());
        assertEquals("如何接单", text(hits, 1, R.id.tv_title));

        // The click goes back to the assistant screen opened earlier. Its v_line entry must start
        // customer service.
        secretary.findViewById(R.id.v_line).performClick();
        assertTrue(AppHost.follow(backend, secretary) instanceof CustomerServiceActivity);
    }

    @Test
    public void platformChannelListsTheSpaceMessages() throws Exception {
        // Row 3 is the platform channel. Its list has a header, so the first message text is read
        // at position 1.
        SystemMessageActivity system = (SystemMessageActivity) openChannel(openChannels(), 3);
        ListView list = system.findViewById(R.id.list_view);
        assertEquals("系统将于今晚维护", text(list, 1, R.id.tv_content));
    }

    @Test
    public void deletedMessageLeavesTheListWhenAnotherRowIsPressedBeforeTheReply() throws Exception {
        // Simulates a second row being pressed before a delete's reply arrives.
        MsgLevelActivity level = (MsgLevelActivity) openChannel(openChannels(), 2);
        ListView messages = level.findViewById(R.id.list_view);
        // kept is the text of the second message, read before any change.
        String kept = text(messages, 1, R.id.tv_content);
        messages.getOnItemLongClickListener().onItemLongClick(messages, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_one).performClick();
        // Before the delete is settled, row 1 is long-pressed, which opens the dialog for another
        // row.
        messages.getOnItemLongClickListener().onItemLongClick(messages, null, 1, 1);
        // After settle, only one row may be left, and it must be the kept message, now at position
        // 0.
        backend.settle();
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals(kept, text(messages, 0, R.id.tv_content));
    }
}
