/*
 * Robolectric tests of the message centre. openTab signs in, reusing the backend address kept
 * after the first call, and commits a fresh MessageFragment into a plain AppCompatActivity. page
 * switches pages through the tab's ViewPager2, and rows finds the recycler of whichever resumed
 * fragment holds a given id. tapFirstRow and tapRow click a row and return the screen it starts,
 * which the tests open and check. Server state such as read flags or deleted rows is read back
 * through ApiClient's own calls.
 */
package com.valrevan.immediateposition.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.activity.message.AnnouncementActivity;
import com.valrevan.immediateposition.ui.activity.message.BandWidthMessageActivity;
import com.valrevan.immediateposition.ui.activity.message.ExpirationReminderActivity;
import com.valrevan.immediateposition.ui.activity.monitor.CustomListTest;
import com.valrevan.immediateposition.ui.activity.message.RenewNotificationActivity;
import com.valrevan.immediateposition.ui.activity.message.SimExpiredRemindActivity;
import com.valrevan.immediateposition.ui.activity.message.UpdateReminderActivity;
import com.valrevan.immediateposition.ui.widget.pop.FeaturePopupTest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Message centre tab and its pages: alarm messages, platform notices, system announcements.
 * MessageFragment sits in a plain host, as MainActivity hosts it (MainActivity itself doesn't start yet).
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * Each openTab call replaces host and tab, so after a second call every helper acts on the
     * newer tab.
     */
    private AppCompatActivity host;
    private MessageFragment tab;

    /**
     * Null until the first openTab, or until a test sets it. Later sign-ins go to this same
     * backend, so what one account changes is seen when another signs in.
     */
    private String backend;

    private ActivityController<AppCompatActivity> openTab(String account, String password) throws Exception {
        backend = backend == null ? Screens.signIn(account, password) : Screens.signIn(backend, account, password);
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = screen.get();
        tab = new MessageFragment();
        // commitNow attaches the fragment at once, so its view exists when openTab returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return screen;
    }

    /** The list of the page now shown (each page has its own recycler). */
    private RecyclerView rows(int id) {
        // Leaves out the tab itself and any fragment that is not resumed or has no view, so only
        // the visible page can match. Returns null while no such page holds the id, which the
        // until loops depend on.
        return host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f != tab && f.isResumed() && f.getView() != null && f.getView().findViewById(id) != null)
                .map(f -> (RecyclerView) f.getView().findViewById(id)).findFirst().orElse(null);
    }

    private Intent tapFirstRow(int id) throws Exception {
        Thread.sleep(600); // taps within half a second of another are dropped
        RecyclerView list = rows(id);
        list.measure(0, 0);
        // Measuring and laying out into a 1000 by 2000 box creates the first row's view holder so
        // it can be clicked.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Screens.awaitStarted(host);
    }

    /** Taps the row of the page now shown that shows the text, scrolling down to it. */
    private Intent tapRow(int id, String text) throws Exception {
        // Waits until the page's list has rows, then settles pending work before reading them.
        assertTrue(Screens.until(() -> rows(id) != null && rows(id).getAdapter().getItemCount() > 0));
        Screens.settle();
        Thread.sleep(600); // taps within half a second of another are dropped
        RecyclerView list = rows(id);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is compared by its full text. The first row that contains the text is
            // clicked, and if none does an AssertionError names the text.
            View row = FeaturePopupTest.rowAt(list, i);
            if (!CommandTest.texts(row).contains(text)) continue;
            row.performClick();
            return Screens.awaitStarted(host);
        }
        throw new AssertionError("no row shows " + text);
    }

    private void page(int index) throws Exception {
        ((ViewPager2) tab.getView().findViewById(R.id.view_page)).setCurrentItem(index, false);
        Screens.settle();
    }

    /** Read back through the app's own badge call. */
    private static boolean unreadAlarms() {
        try {
            // Asks the server on every call with a blocking request, so the answer reflects the
            // server and not the badge on screen.
            return ApiClient.getApiService().hasNewInfo().execute().body().getData().isAlarmMsg();
        } catch (java.io.IOException e) {
            // A failed request fails the test instead of reading as no unread alarms.
            throw new AssertionError(e);
        }
    }

    @Test
    public void messageTabShowsItsPagesAndMarksAllAlarmsRead() throws Exception {
        openTab("test01", "123456");
        // mark-all-read reads the alarms shown, so wait for them (other pages name Blue Van too)
        assertTrue(Screens.until(() -> rows(R.id.rv_warning_notice) != null && rows(R.id.rv_warning_notice).getAdapter().getItemCount() > 0));
        String shown = Screens.shown(host);
        assertTrue(shown.contains("Alarm notices") && shown.contains("Platform notices") && shown.contains("System announcement"));
        // Alarms are unread before mark-all-read runs from the tab's dialog, and afterwards the
        // server reports none unread.
        assertTrue(unreadAlarms());
        tab.getView().findViewById(R.id.fl_del_dialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_message_operate_read).performClick();
        assertTrue(Screens.until(() -> !unreadAlarms()));
        tab.getView().findViewById(R.id.tv_right_setting).performClick();
        // The settings button is checked by the class name of the screen it starts.
        assertEquals("com.valrevan.immediateposition.ui.activity.message.MessageSettingActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheTabBeforeMarkAllReadRepliesKeepsTheAppRunning() throws Exception {
        ActivityController<AppCompatActivity> screen = openTab("test01", "123456");
        assertTrue(Screens.until(() -> rows(R.id.rv_warning_notice) != null && rows(R.id.rv_warning_notice).getAdapter().getItemCount() > 0));
        tab.getView().findViewById(R.id.fl_del_dialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_message_operate_read).performClick();
        // the user leaves before the reply comes: the reply is dropped, the read still counts
        screen.pause().stop().destroy();
        assertTrue(Screens.until(() -> !unreadAlarms()));
        // Settles the main thread so a late reply runs after the host is destroyed. The test
        // passes only if that raises nothing.
        Screens.settle();
    }

    @Test
    public void alarmRowOpensItsDetailAndChosenRowsAreDeletedOnTheServer() throws Exception {
        openTab("test01", "123456");
        // The test account starts with three alarms.
        assertTrue(Screens.until(() -> rows(R.id.rv_warning_notice) != null && rows(R.id.rv_warning_notice).getAdapter().getItemCount() == 3));
        Intent detail = tapFirstRow(R.id.rv_warning_notice);
        assertEquals(AlarmMapNewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the alarm's carId as a string extra.
        assertEquals("1001", detail.getStringExtra("carId"));

        // In edit state the tap chooses the row instead of opening it. After refreshCurrentList
        // the list drops to two rows.
        tab.setCurrentEditState(true);
        tapFirstRow(R.id.rv_warning_notice);
        tab.refreshCurrentList();
        assertTrue(Screens.until(() -> rows(R.id.rv_warning_notice).getAdapter().getItemCount() == 2));
        // A brand-new tab loads from the server, so two rows there shows the deletion was sent and
        // not only hidden on screen.
        openTab("test01", "123456");
        assertTrue(Screens.until(() -> rows(R.id.rv_warning_notice) != null && rows(R.id.rv_warning_notice).getAdapter().getItemCount() == 2));
    }

    @Test
    public void deletingEveryPlatformNoticeLeavesNoneToChoose() throws Exception {
        openTab("test01", "123456");
        page(2);
        assertTrue(Screens.until(() -> rows(R.id.rv_inform) != null && rows(R.id.rv_inform).getAdapter().getItemCount() > 0));
        // With both edit state and select mode on, the refresh acts on every notice of the page.
        tab.setCurrentEditState(true);
        tab.setCurrentSelectMode(true);
        tab.refreshCurrentList();
        // the server has none left: the deleted rows leave the list, not only the screen
        assertTrue(Screens.until(() -> rows(R.id.rv_inform).getAdapter().getItemCount() == 0));
    }

    /** A reminder's "Statistics as of:" line reads the local time of now. */
    private static void showsTheTimeNow(Activity reminder) throws Exception {
        String asOf = ((TextView) reminder.findViewById(R.id.tv_statistics_time_content)).getText().toString();
        String label = reminder.getString(R.string.statistics_as) + ":";
        assertTrue(asOf, asOf.startsWith(label));
        // Parses what follows the label in yyyy-MM-dd HH:mm:ss as local time. A reading within 60
        // 000 ms of now passes.
        Date shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(asOf.substring(label.length()));
        assertTrue(asOf, Math.abs(System.currentTimeMillis() - shown.getTime()) < 60_000);
    }

    @Test
    public void expiryNoticeOpensTheExpiringDevices() throws Exception {
        openTab("test01", "123456");
        page(2);
        assertTrue(Screens.until(() -> Screens.text(host).contains("Expiration reminder")));
        Intent next = tapFirstRow(R.id.rv_inform);
        assertEquals(ExpirationReminderActivity.class.getName(), next.getComponent().getClassName());
        Activity reminder = Screens.open(next);
        assertTrue(Screens.until(() -> Screens.text(reminder).contains("Scooter")));
        // Only the expiring device is listed, and another device of the same account is not.
        assertFalse(Screens.shown(reminder).contains("Blue Van"));
        showsTheTimeNow(reminder);
        // the other kinds of notice on the page read as their kind
        assertTrue(CustomListTest.texts(rows(R.id.rv_inform)).contains("Blue Van is due for maintenance\nMaintenance reminder"));
    }

    @Test
    public void systemAnnouncementOpensItsText() throws Exception {
        openTab("test01", "123456");
        page(3);
        assertTrue(Screens.until(() -> Screens.text(host).contains("Planned maintenance")));
        Intent next = tapFirstRow(R.id.rv_inform);
        assertEquals(AnnouncementActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.open(next);
        assertTrue(Screens.until(() -> Screens.text(detail).contains("From: Platform operator")));
        android.webkit.WebView page = detail.findViewById(R.id.tv_webview);
        // The announcement body goes into the WebView through loadDataWithBaseURL, so its text is
        // checked there.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("offline for maintenance on Sunday"));
    }

    @Test
    public void activityAnnouncementOpensItsTextAndIsReadOnTheServer() throws Exception {
        openTab("test01", "123456");
        page(4);
        assertTrue(Screens.until(() -> Screens.text(host).contains("New video features")));
        Intent next = tapFirstRow(R.id.rv_inform);
        // The row on page 4 carries announcement_type 8 in the intent it starts.
        assertEquals(8, next.getIntExtra("announcement_type", 0));
        Activity detail = Screens.open(next);
        android.webkit.WebView page = detail.findViewById(R.id.tv_webview);
        assertTrue(Screens.until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Two-way talk is now available")));
        // Reads the list back from the server to check that opening the announcement flagged the
        // first one as read.
        assertTrue(ApiClient.getApiService().getActiveAnnouncementList(2, "", 1, 20).execute().body().getData().get(0).isReadFlag());
    }

    @Test
    public void feedbackReplyOpensThePageOfTheFeedbackAndItsReply() throws Exception {
        openTab("test01", "123456");
        page(2);
        Intent next = tapRow(R.id.rv_inform, host.getString(R.string.feedback_custom_content));
        Activity detail = Screens.open(next);
        String url = shadowOf((android.webkit.WebView) detail.findViewById(R.id.wv_view)).getLastLoadedUrl();
        // The WebView loads a backend address, and fetching its path from the same backend returns
        // both the feedback and its reply.
        String shown = Screens.get(backend, url.substring(backend.length()));
        assertTrue(shown.contains("no trips for Monday") && shown.contains("Monday's trips are back"));
        // only with the session's token
        assertThrows(java.io.IOException.class, () -> Screens.get(backend, url.substring(backend.length()).replaceFirst("token=[^&]*", "token=x")));
    }

    @Test
    public void simReminderListsTheCardsAboutToExpire() throws Exception {
        openTab("test01", "123456");
        page(2);
        // The row is found by the same formatted resource text the app shows, so the test follows
        // the string resources.
        String tip = host.getString(R.string.sim_tips1, "Scooter");
        Intent next = tapRow(R.id.rv_inform, tip);
        assertEquals(SimExpiredRemindActivity.class.getName(), next.getComponent().getClassName());
        Activity sim = Screens.open(next);
        String count = "1" + sim.getString(R.string.stage);
        assertTrue(Screens.until(() -> Screens.text(sim).contains("860000000001002") && Screens.text(sim).contains(count)));
        assertFalse(Screens.shown(sim).contains("Blue Van"));
    }

    @Test
    public void renewalByTheDealerIsNoticedWithTheDevicesNewExpiry() throws Exception {
        // Sets backend before openTab, so the later sign-in reaches the same backend where the
        // dealer's renewal of device 1002 was made.
        backend = Screens.signIn("dealer01", "dealer123");
        assertTrue(ApiClient.getApiService().batchRenewal("1002", 3).execute().body().isOk());
        openTab("test01", "123456");
        page(2);
        String tip = host.getString(R.string.renewal_success_device, 1);
        Intent next = tapRow(R.id.rv_inform, tip);
        assertEquals(RenewNotificationActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Screens.open(next);
        assertTrue(Screens.until(() -> Screens.text(detail).contains("Scooter")));
        assertTrue(Screens.shown(detail).contains(detail.getString(R.string.renew_type1)));
    }

    @Test
    public void dataAlertListsTheDevicesNearTheEndOfTheirPlan() throws Exception {
        // The data-alert row and its detail belong to this account, so the tab is opened as this
        // account.
        openTab("alice", "alice2024");
        page(2);
        String tip = host.getString(R.string.message_bandwidth_alert_tips, "Family Car");
        Intent next = tapRow(R.id.rv_inform, tip);
        assertEquals(BandWidthMessageActivity.class.getName(), next.getComponent().getClassName());
        Activity data = Screens.open(next);
        assertTrue(Screens.until(() -> Screens.text(data).contains("860000000001003")));
        assertTrue(Screens.shown(data).contains("900MB"));
    }

    @Test
    public void renewalReminderListsTheCustomersDevicesExpiringSoon() throws Exception {
        openTab("dealer01", "dealer123");
        page(2);
        String tip = host.getString(R.string.renew_tip3, 2);
        Intent next = tapRow(R.id.rv_inform, tip);
        assertEquals(UpdateReminderActivity.class.getName(), next.getComponent().getClassName());
        Activity reminder = Screens.open(next);
        TextView count = reminder.findViewById(R.id.tv_quick_expiration_reminder_number);
        // contentEquals compares the CharSequence directly, so the count is read without
        // converting it to a String.
        assertTrue(Screens.until(() -> "2".contentEquals(count.getText())));
        // listed gathers the row texts of the reminder's recycler through FeaturePopupTest.
        String listed = FeaturePopupTest.listed(reminder.findViewById(R.id.rv_expiration_reminder));
        assertTrue(listed.contains("Van 3") && listed.contains("Scooter"));
        showsTheTimeNow(reminder);
    }
}
