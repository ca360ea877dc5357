/*
 * Drives the voice screen VoiceMsgActivity and the screens it opens. voice() reaches the screen
 * through the panel's feature 16. rows() and rowTexts() lay its ListView out at a fixed phone size
 * and join the text of each row on screen. delete(), record(), pickTime() and tapDay() replay the
 * gestures a user makes. Most tests end by reading the server through the app's ApiService, to
 * confirm the stored effect as well as the screen. Three tests put NetworkPolicyTest.front in
 * front of the backend to shape replies: two count calls per path, and one holds a poll until the
 * screen closes. Taps are spaced by 600 ms sleeps.
 */
package com.valrevan.immediateposition.ui.activity.message.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.params.AutoVoiceParamBean;
import com.valrevan.immediateposition.data.entity.params.VoiceParamBean;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.NetworkPolicyTest;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;
import com.valrevan.immediateposition.ui.activity.message.VoiceMsgActivity;
import com.valrevan.immediateposition.ui.activity.message.VoiceMsgSecondaryActivity;
import com.valrevan.immediateposition.ui.activity.message.VoiceTaskListActivity;
import com.valrevan.immediateposition.ui.widget.pop.VoiceCalendarPop;

import fleetbackend.FleetBackend;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 32: a device's voice recordings, opened from its panel's "voice" feature. The screen starts
 * libVLC, whose native part can't load on the JVM (it then exits the process): instrumented, its
 * library loads and native calls do nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.videolan.libvlc")
public class VoiceRecordingsTest {

    /** The panel's voice feature (16), as the map panel calls it, up to the voice screen. */
    static VoiceMsgActivity voice(String carId, String name, int machineType, int online) throws Exception {
        // A blank activity stands in as the caller, so the next started intent is the one the
        // feature opens.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The device is built from its id, machine type and online flag; the name is set
        // afterwards.
        Device device = CommandTest.device(carId, machineType, online);
        device.machineName = name;
        DeviceAppUtils.openFeature(host, device, 16);
        Intent next = Screens.awaitStarted(host);
        // The message names the failure if no screen was started.
        assertNotNull("no voice screen", next);
        assertEquals(VoiceMsgActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    /** The chat rows the list shows now, laid out as on a phone. */
    static ListView rows(Activity screen) {
        ListView list = screen.findViewById(R.id.listview);
        // Exact 1000 by 4000 specs make the ListView create child views only for rows that fit, so
        // only those rows are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    static String rowTexts(Activity screen) {
        ListView list = rows(screen);
        StringBuilder sb = new StringBuilder();
        // Each row's text is followed by "|", so rows "A" and "B" give "A|B|".
        for (int i = 0; i < list.getChildCount(); i++) sb.append(CommandTest.texts(list.getChildAt(i))).append("|");
        return sb.toString();
    }

    /** Long-presses the row that shows the text and taps "delete" in its popup. */
    static void delete(VoiceMsgActivity screen, String text) throws Exception {
        ListView list = rows(screen);
        View row = null;
        // When several rows match, the last one wins; when none does, row stays null and the long
        // press throws.
        for (int i = 0; i < list.getChildCount(); i++) if (CommandTest.texts(list.getChildAt(i)).contains(text)) row = list.getChildAt(i);
        row.findViewById(R.id.rl_item_container).performLongClick();
        // The row's delete popup is the latest popup window the application has shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_del).performClick();
        // The test waits until no row shows the text, which means the delete has been applied on
        // screen.
        assertTrue(Screens.until(() -> !rowTexts(screen).contains(text)));
    }

    static Dialog agreement() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only while it is showing and holds tv_agree, so callers can
        // wait for the terms; otherwise null.
        return d != null && d.isShowing() && d.findViewById(R.id.tv_agree) != null ? d : null;
    }

    /** Agrees to the recording terms and picks a duration from the menu that follows. */
    static void record(VoiceMsgActivity screen, int choice) throws Exception {
        Thread.sleep(600); // taps within half a second of another are dropped
        // Each recording request brings up the terms again before the duration menu.
        screen.findViewById(R.id.voiceTv).performClick();
        assertTrue(Screens.until(() -> agreement() != null));
        agreement().findViewById(R.id.tv_agree).performClick();
        // The duration menu is the latest dialog once it is showing and holds the rl_time list.
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_time) != null));
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView times = menu.findViewById(R.id.rl_time);
        times.measure(0, 0);
        times.layout(0, 0, 1000, 2000);
        // choice is an adapter position in the duration list; position 1 gives the 30'' recording
        // checked in the first test.
        times.findViewHolderForAdapterPosition(choice).itemView.performClick();
    }

    @Test
    public void recordingCommandBringsTheDevicesRecordingAndALongPressDeletesIt() throws Exception {
        Screens.signIn("bob", "bob2024");
        VoiceMsgActivity screen = voice("1301", "Bob's Bike", 102, 1);
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Bob's Bike") && agreement() != null));
        agreement().findViewById(R.id.tv_agree).performClick(); // the recording terms, shown on entry
        record(screen, 1);
        // The device's recording arrives as a row showing its 30'' length.
        assertTrue(Screens.until(() -> rowTexts(screen).contains("30''")));
        String shown = rowTexts(screen);
        assertTrue(shown, shown.contains("Command sent") && shown.contains("Command succeeded") && shown.contains("30''"));

        // Long press on the recording row, then "delete" in its popup
        delete(screen, "30''");

        // A fresh visit reads the server: the command stays, the recording is gone
        VoiceMsgActivity again = voice("1301", "Bob's Bike", 102, 1);
        // Both command rows must still come back from the server on the fresh visit.
        assertTrue(Screens.until(() -> rowTexts(again).contains("Command sent") && rowTexts(again).contains("Command succeeded")));
        assertFalse(rowTexts(again).contains("30''"));
    }

    @Test
    public void anOfflineDeviceOnlyGetsTheTipAndNoCommand() throws Exception {
        Screens.signIn("test01", "123456");
        // Online flag 0 makes the device offline.
        VoiceMsgActivity screen = voice("1002", "Scooter", 102, 0);
        assertTrue(Screens.until(() -> agreement() != null));
        Screens.settle();
        agreement().findViewById(R.id.tv_agree).performClick();
        Screens.settle();
        screen.findViewById(R.id.voiceTv).performClick();
        Screens.settle();
        // Only the hint is shown, and no new terms dialog opens.
        assertEquals("Hold to record", Screens.toast());
        assertTrue(agreement() == null);
        VoiceParamBean query = new VoiceParamBean();
        query.carId = "1002";
        // The server holds no voice message for the offline device, so no command was sent.
        assertTrue(ApiClient.getApiService().getVoiceMessageList(query).execute().body().getData().isEmpty());
    }

    public static void tapText(View root, String text) {
        // contentEquals compares any CharSequence, so styled text matches too; every TextView
        // whose whole text equals the target is clicked, not just the first.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) tapText(g.getChildAt(i), text);
        }
    }

    /** Picks the time the picker offers and confirms it. */
    static void pickTime(View field) throws Exception {
        field.performClick();
        Screens.settle();
        // The confirm button is found by its text in the picker dialog's decor view, so the time
        // the picker offers is kept as it is.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Confirm");
    }

    @Test
    public void downloadTaskForASpanIsAddedAndListed() throws Exception {
        Screens.signIn("test01", "123456");
        VoiceMsgActivity screen = voice("1001", "Blue Van", 101, 1);
        assertTrue(Screens.until(() -> agreement() != null));
        agreement().findViewById(R.id.tv_agree).performClick();
        // Spaces this tap from the agree tap, so it is not dropped.
        Thread.sleep(600);
        screen.findViewById(R.id.iv_down_load).performClick();
        Intent next = Screens.awaitStarted(screen);
        assertEquals(VoiceTaskListActivity.class.getName(), next.getComponent().getClassName());
        Activity tasks = Screens.open(next);
        Screens.settle();
        tasks.findViewById(R.id.bt_add).performClick();
        // The add form opens as a popup window.
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.widget.TextView) form.findViewById(R.id.ed_name)).setText("Morning round");
        pickTime(form.findViewById(R.id.et_form));
        pickTime(form.findViewById(R.id.ed_to));
        form.findViewById(R.id.okBtn).performClick();
        // No recording in that minute: the server's task fails, and the list says so
        assertTrue(Screens.until(() -> Screens.text(tasks).contains("Morning round") && Screens.text(tasks).contains("Execution failed")));
        // Exactly one task is stored for the device.
        assertEquals(1, ApiClient.getApiService().getTaskList("1001", null).execute().body().getData().size());
    }

    @Test
    public void taskListClosedWhileItsPollIsOnTheWayPollsNoMore() throws Exception {
        // A task that stays executing; the list's first poll is answered only once the list has closed
        AtomicInteger polls = new AtomicInteger();
        CountDownLatch closed = new CountDownLatch(1);
        // Calls other than the task list get null. Every task-list call is answered with one task
        // whose status is "1". The second call blocks until the latch opens.
        Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), uri -> {
            if (!uri.startsWith("multimedia-service/voiceDownloadTask/getTaskList")) return null;
            if (polls.incrementAndGet() == 2) {
                try {
                    closed.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            return "{\"ret\":1,\"data\":[{\"id\":\"7\",\"taskName\":\"Night round\",\"taskStatus\":\"1\"}]}";
        }), "test01", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VoiceTaskListActivity.class).putExtra("carId", "1001");
        ActivityController<VoiceTaskListActivity> tasks = Robolectric.buildActivity(VoiceTaskListActivity.class, open).setup();
        // The first poll's task shows as executing.
        assertTrue(Screens.until(() -> Screens.text(tasks.get()).contains("Executing")));
        // The second poll has started and is now blocked in the hook.
        assertTrue(Screens.steps(() -> polls.get() == 2));
        tasks.pause().stop().destroy();
        // Opens the latch only after the screen is destroyed, so that poll's reply arrives late.
        closed.countDown();
        assertTrue(Screens.until(Screens::callsLanded));
        // No third poll follows the late reply.
        assertFalse(Screens.steps(() -> polls.get() > 2));
    }

    @Test
    public void historyHeaderOpensTheAutoRecordingsWhereSelectAllAndDeleteRemoveThem() throws Exception {
        Screens.signIn("test01", "123456");
        VoiceMsgActivity screen = voice("1001", "Blue Van", 101, 1);
        // The test waits for both the terms and the 60'' auto recording in the list.
        assertTrue(Screens.until(() -> agreement() != null && rowTexts(screen).contains("60''")));
        agreement().findViewById(R.id.tv_agree).performClick();
        // With the command gone, a pull-down finds nothing newer and shows the recordings header
        delete(screen, "Command sent");
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the pull-down, the list has a header: the recordings header.
        assertTrue(Screens.until(() -> rows(screen).getHeaderViewsCount() > 0));
        // Headers come first in a ListView, so child 0 is the header row.
        rows(screen).getChildAt(0).performClick();
        Intent next = Screens.awaitStarted(screen);
        assertEquals(VoiceMsgSecondaryActivity.class.getName(), next.getComponent().getClassName());
        VoiceMsgSecondaryActivity auto = Screens.open(next);
        assertTrue(Screens.until(() -> rowTexts(auto).contains("60''")));
        assertTrue(Screens.text(auto).contains("Blue Van"));

        // Delete mode left with cancel shows its icon again
        for (int id : new int[]{R.id.deleteIv, R.id.cancel_delete_iv}) {
            Thread.sleep(600); // taps within half a second of another are dropped
            auto.findViewById(id).performClick();
        }
        // Leaving delete mode with cancel brings the delete icon back.
        assertEquals(View.VISIBLE, auto.findViewById(R.id.deleteIv).getVisibility());

        // Delete mode, select all, delete: the recording leaves the list and the server
        for (int id : new int[]{R.id.deleteIv, R.id.checkLy, R.id.delLy}) {
            Thread.sleep(600); // taps within half a second of another are dropped
            auto.findViewById(id).performClick();
        }
        // The list hides once it has no rows left.
        assertTrue(Screens.until(() -> auto.findViewById(R.id.listview).getVisibility() == View.GONE));
        AutoVoiceParamBean query = new AutoVoiceParamBean();
        query.carId = "1001";
        // The server's auto-recording list for the van is empty too.
        assertTrue(ApiClient.getApiService().getAutoVoiceMessageList(query).execute().body().getData().isEmpty());
    }

    @Test
    public void autoRecordingsOpenedEmptyShowTheOnesThatComeLater() throws Exception {
        // The first page finds no recording; the van's recording is there by the next poll
        AtomicInteger lists = new AtomicInteger();
        // The && short-circuits, so the counter moves only on auto-list calls; the first such call
        // gets an empty list and every later call gets null from the hook.
        Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), uri -> uri.startsWith("multimedia-service/voice/auto/list")
                && lists.incrementAndGet() == 1 ? "{\"ret\":1,\"data\":[]}" : null), "test01", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VoiceMsgSecondaryActivity.class)
                .putExtra("car_name", "Blue Van").putExtra("carId", "1001").putExtra("end_time", DateUtils.currentServerDateTime());
        VoiceMsgSecondaryActivity auto = Robolectric.buildActivity(VoiceMsgSecondaryActivity.class, open).setup().get();
        // The first page is empty, so the list starts hidden.
        assertTrue(Screens.until(() -> auto.findViewById(R.id.listview).getVisibility() == View.GONE));
        // A later poll has to bring the 60'' recording into the list.
        assertTrue(Screens.steps(() -> rowTexts(auto).contains("60''")));
    }

    /** Opens the screen's date calendar and taps the day ("yyyy-MM-dd") on its month page, as a finger does. */
    static PopupWindow tapDay(VoiceMsgActivity screen, String day) throws Exception {
        // This icon opens the date calendar popup.
        screen.findViewById(R.id.settingIv).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop instanceof VoiceCalendarPop);
        assertTrue(Screens.until(Screens::callsLanded)); // the calendar's days have come
        View root = pop.getContentView();
        // A fixed 700 by 2000 size gives the month page the dimensions used for the cell positions
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 700, 2000);
        java.util.Calendar first = java.util.Calendar.getInstance(), at = java.util.Calendar.getInstance();
        at.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(day));
        // Only one month back is paged, so the day must be in the current month or the month
        // before.
        if (at.get(java.util.Calendar.MONTH) != first.get(java.util.Calendar.MONTH)) Screens.find(root, CalendarView.class).scrollToPre();
        first.setTime(at.getTime());
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // Calendar numbers days with Sunday as 1, so this steps back to the Sunday on or before
        // the 1st. If the 1st is a Wednesday (4), it moves back 3 days.
        first.add(java.util.Calendar.DAY_OF_MONTH, 1 - first.get(java.util.Calendar.DAY_OF_WEEK));
        // The cell index counts days from the grid's first cell; rounding absorbs a
        // daylight-saving hour. If the 1st is a Wednesday, the 10th is cell 12.
        int cell = (int) Math.round((at.getTimeInMillis() - first.getTimeInMillis()) / 86400000.0);
        BaseView month = Screens.find(root, BaseView.class);
        month.draw(new Canvas(Bitmap.createBitmap(700, 2000, Bitmap.Config.ARGB_8888)));
        // Targets the cell's centre on a 7-column, 6-row grid. Cell 12 is column 5, row 1: x is
        // 5.5/7 of the width and y is 1.5/6 of the height.
        float x = (cell % 7 + 0.5f) * month.getWidth() / 7, y = (cell / 7 + 0.5f) * month.getHeight() / 6;
        // A down and an up at the same point make a tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            month.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        }
        return pop;
    }

    @Test
    public void aSecondDevicesCalendarOffersOnlyItsOwnDays() throws Exception {
        Screens.signIn("test01", "123456");
        // Takes the first day on which the van has voice messages.
        String day = ApiClient.getApiService().getExistVoiceDate("1001").execute().body().getData().get(0).dayTime;
        // The van's day holds its messages: a tap picks it and the calendar slides away
        PopupWindow van = tapDay(voice("1001", "Blue Van", 101, 1), day);
        // Picking a day that has messages closes the popup.
        assertTrue(Screens.steps(() -> !van.isShowing()));
        // The scooter's page, opened while the van's stays open, has no message that day
        PopupWindow scooter = tapDay(voice("1002", "Scooter", 102, 1), day);
        assertTrue(Screens.until(Screens::callsLanded));
        // The scooter has no messages on that day, so its calendar stays open after the tap.
        assertTrue(scooter.isShowing());
    }
}
