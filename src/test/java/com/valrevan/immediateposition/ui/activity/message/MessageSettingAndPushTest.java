/*
 * Covers the notification settings screens and the routing of push messages. Each settings test
 * changes a switch, signs in again on the same backend using the address signIn returned, and
 * opens a fresh screen, so the check is on what the server stored and not on the screen's state.
 * The push tests call DeviceAppUtils.handlePushJump with a ParamEvent that holds a message type
 * and paramA. One push test goes through JumpPushActivity and MainActivity instead. Each push test
 * then inspects the intents Robolectric records as started. paramA is passed as plain text when
 * isFeatureEnabled is true and Base64-encoded otherwise.
 */
package com.valrevan.immediateposition.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.alter.AlarmSwitchState;
import com.valrevan.immediateposition.data.event.ParamEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.ui.activity.JumpPushActivity;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Notification settings, and a push message opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingAndPushTest {

    /** The alarm switch once the server's push settings have arrived (they name the ringtone). */
    private static SwitchCompat alarmSwitch(Activity settings) throws Exception {
        // The ringtone name is filled from the server's push settings, so a non-empty name is the
        // sign the switch has been set from the server too.
        TextView ring = settings.findViewById(R.id.tv_music_name);
        assertTrue(Screens.until(() -> ring.getText().length() > 0));
        return settings.findViewById(R.id.sc_alarm);
    }

    @Test
    public void alarmNotificationSwitchIsStoredOnTheServer() throws Exception {
        String backend = Screens.signIn("test01", "123456");
        MessageSettingActivity settings = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        SwitchCompat alarms = alarmSwitch(settings);
        // Precondition: alarm notifications start switched on for this account.
        assertTrue(alarms.isChecked());
        alarms.performClick();
        // The save request must finish before the session is replaced.
        Screens.settle();
        assertFalse(alarms.isChecked());

        // A fresh sign-in on the same backend drops the old session, so the next screen can only
        // show what the server kept.
        Screens.signIn(backend, "test01", "123456");
        MessageSettingActivity again = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        assertFalse(alarmSwitch(again).isChecked());
    }

    private static int openTypes(Activity settings) throws Exception {
        TextView count = settings.findViewById(R.id.tv_alarm_type_number);
        assertTrue(Screens.until(() -> count.getText().length() > 0));
        // Only the text before the first space is parsed, so a text beginning "12 " gives 12.
        return Integer.parseInt(count.getText().toString().split(" ")[0]);
    }

    /** The alarm-type list (route "alertOption" from the settings) saves a type switched off or on. */
    @Test
    public void alarmTypeSwitchedInTheListIsSavedAndCounted() throws Exception {
        String backend = Screens.signIn("test01", "123456");
        // The open count is read before the change; row 0's state then decides whether the count
        // after saving should be one lower or one higher.
        int before = openTypes(Robolectric.buildActivity(MessageSettingActivity.class).setup().get());
        AlarmSettingListActivity list = Robolectric.buildActivity(AlarmSettingListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.alarmLv);
        // The list is measured and laid out so RecyclerView creates view holders; without a
        // layout, findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Read before the click, because the click toggles it.
        boolean wasOpen = com.valrevan.immediateposition.data.entity.alter.AlarmType.instance().alarmTypeList.get(0).isOpen;
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewById(R.id.tv_right).performClick();
        // The screen finishing after tv_right is taken as the sign the save went through.
        assertTrue(Screens.until(list::isFinishing));

        Screens.signIn(backend, "test01", "123456");
        // Example: with 10 types open and row 0 open before the tap, the tap closes it and the
        // fresh count must be 9; if row 0 was closed, it must be 11.
        assertEquals(wasOpen ? before - 1 : before + 1, openTypes(Robolectric.buildActivity(MessageSettingActivity.class).setup().get()));
    }

    /** Leaving the alarm-type list without saving keeps the switches as they were saved. */
    @Test
    public void alarmTypeSwitchDiscardedOnLeavingIsNotShownNextTime() throws Exception {
        Screens.signIn("test01", "123456");
        openTypes(Robolectric.buildActivity(MessageSettingActivity.class).setup().get());
        AlarmSettingListActivity list = Robolectric.buildActivity(AlarmSettingListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.alarmLv);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        boolean wasOpen = com.valrevan.immediateposition.data.entity.alter.AlarmType.instance().alarmTypeList.get(0).isOpen;
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.getOnBackPressedDispatcher().onBackPressed();
        // Going back with an unsaved change brings up a dialog, and its cancel button leaves
        // without saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        assertTrue(list.isFinishing());

        // A new list screen reads the stored switches, so row 0 must show the value it had before
        // the discarded tap.
        AlarmSettingListActivity again = Robolectric.buildActivity(AlarmSettingListActivity.class).setup().get();
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) ((RecyclerView) again.findViewById(R.id.alarmLv)).getAdapter();
        assertEquals(wasOpen, ((AlarmSwitchState) shown.getData().get(0)).isOpen);
    }

    /** What MainActivity does with a push's msg/paramA extras: type 7 opens the custom reminder it names. */
    @Test
    public void customReminderPushOpensTheReminderFromTheServer() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String paramA = DeviceAppUtils.isFeatureEnabled() ? "805" : Base64.encodeToString("805".getBytes(), Base64.NO_WRAP);
        DeviceAppUtils.handlePushJump(host, new ParamEvent("7", paramA));
        // getNextStartedActivity returns the recorded intents one at a time, in the order they
        // were started.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CustomRemindActivity.class.getName(), next.getComponent().getClassName());
        Activity reminder = Screens.open(next);
        // The reminder's title comes from the server, so the test waits for it and then checks the
        // vehicle and the body text.
        assertTrue(Screens.until(() -> Screens.text(reminder).contains("Insurance renewal")));
        String shown = Screens.shown(reminder);
        assertTrue(shown.contains("Blue Van") && shown.contains("Renew the insurance before the end of the month"));
    }

    /** Type 5 names a reply to the user's feedback: its page under the server's web root, signed with the token. */
    @Test
    public void feedbackReplyPushShowsTheReplyPage() throws Exception {
        String backend = Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String paramA = DeviceAppUtils.isFeatureEnabled() ? "42" : Base64.encodeToString("42".getBytes(), Base64.NO_WRAP);
        DeviceAppUtils.handlePushJump(host, new ParamEvent("5", paramA));
        Activity reply = Screens.open(shadowOf(host).getNextStartedActivity());
        android.webkit.WebView page = reply.findViewById(R.id.wv_view);
        // The web root is the backend address with "app/api/" removed; the page path then carries
        // replyId 42, the current token and a lang parameter whose value is not checked.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(backend.replace("app/api/", "")
                + "H5/page/reply.html?replyId=42&token=" + ApiClient.getUserToken() + "&lang="));
    }

    /** A tapped push opens the trampoline, which hands its extras to the main screen, and that opens the reminder. */
    @Test
    public void tappedPushGoesThroughTheTrampolineToItsScreen() throws Exception {
        Screens.signIn("test01", "123456");
        PosApp.getInstance().logEnabled = false;
        String paramA = DeviceAppUtils.isFeatureEnabled() ? "805" : Base64.encodeToString("805".getBytes(), Base64.NO_WRAP);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), JumpPushActivity.class)
                .putExtra("msg", "7").putExtra("paramA", paramA);
        JumpPushActivity jump = Robolectric.buildActivity(JumpPushActivity.class, push).setup().get();
        // The trampoline finishes during setup and only passes the push on.
        assertTrue(jump.isFinishing());
        Intent main = shadowOf(jump).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Activity home = Screens.open(main);
        // the location permission is asked first
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomRemindActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read with get and turned into a String, so the check holds whether detailId
        // is stored as a number or as text.
        assertEquals("805", String.valueOf(next.getExtras().get("detailId")));
    }

    @Test
    public void pushWithoutASessionGoesThroughTheStartScreen() throws Exception {
        // Logging out first makes sure the push arrives with no session.
        ApiClient.logout();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.handlePushJump(host, new ParamEvent("3", null));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The message type goes to the start screen as the "msg" extra.
        assertEquals("3", next.getStringExtra("msg"));
    }
}
