package com.valrevan.immediateposition.ui.fragment.monitor;

import static org.junit.Assert.assertTrue;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Monitor tab (map and list): the signed-in account's title, counts and device groups from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone-sized screen: the list sits below the status counts
public class MonitorTabTest {

    private ActivityController<MainActivity> main;

    /** Signs in and opens the main screen on its Monitor tab, with a fresh monitor engine as after a start. */
    static ActivityController<MainActivity> monitor(String account, String password) throws Exception {
        MonitorDataManager.getInstance().release();
        Screens.signIn(account, password);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        return c;
    }

    @After
    public void close() {
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void mapTitleAndListTabShowTheAccountsCountsAndGroups() throws Exception {
        main = monitor("test01", "123456");
        MainActivity a = main.get();
        assertTrue(Screens.until(() -> Screens.text(a).contains("Demo Driver[2/2]")));
        assertTrue(Screens.text(a).contains(a.getString(R.string.click_to_login))); // the demo account's map offers a real login
        a.findViewById(R.id.ll_list).performClick();
        // the monitor's timed refresh runs every ten seconds: let the clock run until it has filled the list
        assertTrue(Screens.until(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return Screens.text(a).contains("Vans");
        }));
        String shown = Screens.shown(a);
        assertTrue(shown.contains("Default group"));
        assertTrue(shown.contains("2\nAll\n1\nOnline\n1\nOffline\n0\nNot activated"));
    }
}
