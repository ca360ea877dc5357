/*
 * Checks that the sign-in tap on the login screen reaches the analytics SDK as a named event only
 * when privacy consent was stored before the application's start-up ran. watch installs a callback
 * on the SDK's shared instance that records each event as its name followed by its "click"
 * property. signInTap types the account into a fresh login screen, taps sign in and returns the
 * screen it starts.
 */
package com.valrevan.immediateposition.clklog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.ui.activity.user.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Usage analytics: named click events reach the analytics SDK once the user has consented. */
@RunWith(RobolectricTestRunner.class)
public class ClickTrackingTest {

    /** Watches the events the analytics SDK records. */
    private static List<String> watch() {
        List<String> events = new ArrayList<>();
        // Each entry is "name click", so the consent test looks for "loginpage_signin_tap
        // loginpage_signin_tap". The callback returns true for every event.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> {
            events.add(name + " " + properties.optString("click"));
            return true;
        });
        return events;
    }

    private static Intent signInTap() throws Exception {
        Screens.signIn("alice", "alice2024");
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_userName)).setText("alice");
        ((TextView) screen.findViewById(R.id.et_userPwd)).setText("alice2024");
        // Waits past the login screen's half-second guard against repeated taps, so the click is
        // not ignored.
        Thread.sleep(600);
        screen.findViewById(R.id.btn_login).performClick();
        return Screens.awaitStarted(screen);
    }

    @Test
    public void signInTapIsTrackedAfterConsent() throws Exception {
        // The app starts again after the user consented at the first start
        UserCache.getInstance().setPrivacyService(true);
        ((PosApp) RuntimeEnvironment.getApplication()).onCreate();
        // The watcher is installed after the restart, so only events from the tap are recorded.
        List<String> events = watch();
        signInTap();
        assertTrue(Screens.until(() -> events.contains("loginpage_signin_tap loginpage_signin_tap")));
    }

    @Test
    public void nothingIsTrackedWithoutConsent() throws Exception {
        List<String> events = watch();
        // The tap must still work and start a screen without consent. Settling lets any pending
        // work run before the event list is checked.
        assertNotNull(signInTap());
        Screens.settle();
        // Comparing the printed list shows any event that was recorded.
        assertEquals("[]", events.toString());
    }
}
