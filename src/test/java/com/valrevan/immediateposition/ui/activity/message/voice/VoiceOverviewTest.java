/*
 * Hosts MessageFragment in a plain AppCompatActivity, the way the main screen hosts it, and
 * switches its ViewPager2 to the last page, which is the voice page. openVoicePage sets the host
 * and tab fields that every helper reads, so it must run first in each test. rows() finds the
 * voice page's list by searching the host's fragments, and row() and badge() lay that list out
 * before reading a row. overview() reads the server's raw JSON through the app's own call, so the
 * tests can compare what the server holds with what the page shows.
 */
package com.valrevan.immediateposition.ui.activity.message.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;
import com.valrevan.immediateposition.ui.activity.message.VoiceMsgActivity;
import com.valrevan.immediateposition.ui.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 45: the message tab's voice page lists each device's latest voice message. */
@RunWith(RobolectricTestRunner.class)
public class VoiceOverviewTest {

    /**
     * Set by openVoicePage; null until it runs.
     */
    private AppCompatActivity host;
    private MessageFragment tab;

    /** The message tab in a plain host, as MainActivity hosts it, on its last page (voice). */
    private ActivityController<AppCompatActivity> openVoicePage() throws Exception {
        Screens.signIn("test01", "123456");
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = screen.get();
        tab = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab label appearing is the sign the fragment has loaded its pages.
        assertTrue(Screens.until(() -> Screens.text(host).contains("Voice")));
        ViewPager2 pager = tab.getView().findViewById(R.id.view_page);
        // Jumps straight to the last page with no smooth scroll, so the page is current at once.
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        Screens.settle();
        return screen;
    }

    private RecyclerView rows() {
        // Skips the tab itself and keeps only a resumed fragment whose view holds the voice list;
        // returns null until the voice page has been shown, so callers check for null first.
        return host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f != tab && f.isResumed() && f.getView() != null && f.getView().findViewById(R.id.voiceRv) != null)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.voiceRv)).findFirst().orElse(null);
    }

    private String row(int i) {
        RecyclerView list = rows();
        // Measure and layout make the RecyclerView create holders; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return CommandTest.texts(list.findViewHolderForAdapterPosition(i).itemView);
    }

    private void tapRow() throws Exception {
        Thread.sleep(600); // taps within half a second of another are dropped
        // Lays the list out so row 0's holder exists before the click.
        row(0);
        rows().findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    /** The overview as the server now gives it, read through the app's own call. */
    private static String overview() throws Exception {
        // Returns the body as a raw string, so the tests match JSON text such as "unReadCount":0.
        return ApiClient.getApiService().getVoiceOverviewList(1, 20).execute().body().string();
    }

    @Test
    public void voicePageOpensTheDeviceChatMarksReadAndDeletesByDevice() throws Exception {
        openVoicePage();
        assertTrue(Screens.until(() -> rows() != null && rows().getAdapter().getItemCount() == 1));
        String first = row(0);
        assertTrue(first, first.contains("Blue Van") && first.contains("Command succeeded"));
        // A visible badge on row 0 means the device has unread voice messages.
        assertEquals(View.VISIBLE, badge().getVisibility());

        tapRow();
        Intent chat = Screens.awaitStarted(host);
        assertEquals(VoiceMsgActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1001", chat.getStringExtra("carId"));
        assertEquals("Blue Van", chat.getStringExtra("car_name"));

        // Mark all read: the server zeroes the unread count and the page reloads
        tab.getView().findViewById(R.id.fl_del_dialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_message_operate_read).performClick();
        assertTrue(Screens.until(() -> badge().getVisibility() != View.VISIBLE));
        // The server must hold a zero unread count as well, not just the page.
        assertTrue(overview().contains("\"unReadCount\":0"));

        // Choose the row and delete: the device's messages go on the server, the page shows none
        tab.setCurrentEditState(true);
        tapRow();
        // The list is reloaded from the server; after the delete, the page shows no rows and the
        // overview's data is an empty object.
        tab.refreshCurrentList();
        assertTrue(Screens.until(() -> rows().getAdapter().getItemCount() == 0));
        assertTrue(overview().contains("\"data\":{}"));
    }

    @Test
    public void leavingTheVoicePageBeforeMarkAllReadRepliesKeepsTheAppRunning() throws Exception {
        ActivityController<AppCompatActivity> screen = openVoicePage();
        assertTrue(Screens.until(() -> rows() != null && rows().getAdapter().getItemCount() == 1));
        tab.getView().findViewById(R.id.fl_del_dialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_message_operate_read).performClick();
        // the user leaves before the reply comes: the reply is dropped, the read still counts
        screen.pause().stop().destroy();
        // A failed call throws at once here, so a server error fails the test instead of being
        // retried until timeout.
        assertTrue(Screens.until(() -> {
            try {
                return overview().contains("\"unReadCount\":0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // Lets any reply that is still pending arrive after the screen is destroyed, so a crash it
        // caused would show up in this test.
        Screens.settle();
    }

    private View badge() {
        RecyclerView list = rows();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // tv_remind on row 0 is the unread badge.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remind);
    }
}
