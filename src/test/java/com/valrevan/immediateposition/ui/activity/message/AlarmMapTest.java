/*
 * Opens the alarm map screen for an alarm id with AlarmMapNewActivity.startActivity from a blank
 * host activity, then opens the intent that was started with Screens.open. The alarm's state is
 * read directly from the server through the app's ApiService both before and after. This lets the
 * tests see the read flag that the screen sets, and not only what the screen shows. One test opens
 * an alarm that belongs to another account. The last test follows the tick button to TrackActivity
 * and then tears that screen down.
 */
package com.valrevan.immediateposition.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.track.TrackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 21: an alarm opened by its id (as a type 0 push does) shows on the map, is marked read and leads to live tracking. */
@RunWith(RobolectricTestRunner.class)
public class AlarmMapTest {

    @Test
    public void alarmOpenedByIdShowsItsTypeAndIsMarkedRead() throws Exception {
        Screens.signIn("test01", "123456");
        // Precondition: alarm 5002 starts unread, so the later read check shows an effect of the
        // screen itself.
        assertTrue(ApiClient.getApiService().getAlarmById("5002", 1).execute().body().data.isNew);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlarmMapNewActivity.startActivity(host, "5002");
        Intent next = Screens.awaitStarted(host);
        Activity screen = Screens.open(next);
        // The expected name for type 5 comes from the same lookup the app uses, so the check
        // follows the app's strings and locale.
        String name = com.valrevan.immediateposition.data.constant.AlarmTypes.getAlarmName(screen, 5);
        assertTrue(Screens.until(() -> Screens.text(screen).contains(name)));
        Screens.shown(screen);
        // The alarm is marked read in the background, so the server is polled; a failed call
        // counts as "not yet" and does not end the test.
        assertTrue(Screens.until(() -> {
            try {
                return !ApiClient.getApiService().getAlarmById("5002", 1).execute().body().data.isNew;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void alarmOfAnotherAccountShowsTheServersMessageAndStaysUnread() throws Exception {
        // signIn returns the backend address, which is kept so a second account can sign in later
        // against the same server state.
        String backend = Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlarmMapNewActivity.startActivity(host, "5004");
        Screens.open(Screens.awaitStarted(host));
        // The server's message for an alarm that does not belong to this account is shown as a
        // toast.
        assertTrue(Screens.until(() -> "No such alarm: 5004".equals(Screens.toast())));
        // Signed in as the owning account, the alarm is still new, so the failed open did not mark
        // it read.
        Screens.signIn(backend, "alice", "alice2024");
        assertTrue(ApiClient.getApiService().getAlarmById("5004", 1).execute().body().data.isNew);
    }

    @Test
    public void trackButtonOpensLiveTrackingOfTheAlarmsVehicle() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlarmMapNewActivity.startActivity(host, "5002");
        Activity screen = Screens.open(Screens.awaitStarted(host));
        String name = com.valrevan.immediateposition.data.constant.AlarmTypes.getAlarmName(screen, 5);
        assertTrue(Screens.until(() -> Screens.text(screen).contains(name)));
        View tick = screen.findViewById(R.id.iv_tick);
        // The tick must be visible before it is clicked, since a hidden view's click would prove
        // nothing about the button.
        assertEquals(View.VISIBLE, tick.getVisibility());
        tick.performClick();
        Intent next = Screens.awaitStarted(screen);
        assertEquals(TrackActivity.class.getName(), next.getComponent().getClassName());
        // The vehicle is handed over as a Parcelable extra under the key "device".
        Device device = next.getParcelableExtra("device");
        assertEquals("1001", device.carId);
        assertEquals("Blue Van", device.machineName);
        ActivityController<TrackActivity> controller = Robolectric.buildActivity(TrackActivity.class, next).setup();
        Activity track = controller.get();
        // The info panel shows the live status of the vehicle handed over (1001 is on the move).
        String speed = track.getString(R.string.title_speed)
                + DeviceAppUtils.formatIntDistanceWithUnit(device.carStatus.speed, true);
        assertTrue(Screens.until(() -> Screens.text(track).contains(speed)));
        // Leaving the screen stops its live polling, which would outlive the test
        controller.pause().stop().destroy();
    }
}
