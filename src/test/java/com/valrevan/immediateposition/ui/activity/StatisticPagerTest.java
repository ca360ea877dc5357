package com.valrevan.immediateposition.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 33: the device panel's statistics pager opens on the device's driving overview. */
@RunWith(RobolectricTestRunner.class)
public class StatisticPagerTest {

    private static int trips(Activity screen) {
        String s = ((TextView) screen.findViewById(R.id.tv_driving_car_times)).getText().toString();
        return Integer.parseInt(s.split("\\D")[0]);
    }

    @Test
    public void overviewCountsTheDeviceTripsOfTheWeek() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, CommandTest.device("1001", 101, 1), 8);
        Intent next = Screens.awaitStarted(host);
        assertNotNull(next);
        StatisticPagerActivity screen = Screens.open(next);
        assertTrue(Screens.shown(screen).contains("Blue Van"));
        screen.findViewById(R.id.tv_this_week).performClick();
        // The stand-in's track of this van holds four trips within the last two days.
        assertTrue(Screens.until(() -> trips(screen) >= 4));
    }
}
