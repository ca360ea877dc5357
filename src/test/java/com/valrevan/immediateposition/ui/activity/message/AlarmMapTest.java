package com.valrevan.immediateposition.ui.activity.message;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 21: an alarm opened by its id (as a type 0 push does) shows on the map and is then marked read. */
@RunWith(RobolectricTestRunner.class)
public class AlarmMapTest {

    @Test
    public void alarmOpenedByIdShowsItsTypeAndIsMarkedRead() throws Exception {
        Screens.signIn("test01", "123456");
        assertTrue(ApiClient.getApiService().getAlarmById("5002", 1).execute().body().data.isNew);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlarmMapNewActivity.startActivity(host, "5002");
        Intent next = Screens.awaitStarted(host);
        Activity screen = Screens.open(next);
        String name = com.valrevan.immediateposition.data.constant.AlarmTypes.getAlarmName(screen, 5);
        assertTrue(Screens.until(() -> Screens.text(screen).contains(name)));
        Screens.shown(screen);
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
        String backend = Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlarmMapNewActivity.startActivity(host, "5004");
        Screens.open(Screens.awaitStarted(host));
        assertTrue(Screens.until(() -> "No such alarm: 5004".equals(Screens.toast())));
        Screens.signIn(backend, "alice", "alice2024");
        assertTrue(ApiClient.getApiService().getAlarmById("5004", 1).execute().body().data.isNew);
    }
}
