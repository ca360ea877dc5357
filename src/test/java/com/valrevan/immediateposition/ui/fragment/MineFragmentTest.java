package com.valrevan.immediateposition.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 53: the Mine tab shows a dealer's name and the dealer entries its role may use, and the statistics card of a device, from the server. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void dealerDashboardShowsTheDealerAndItsCustomers() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        assertTrue(Screens.until(() -> Screens.text(host).contains("Northwind Trackers")));
        // the dealer's role gives it the device, customer and point-card entries
        String shown = Screens.shown(host);
        assertTrue(shown.contains("Import device") && shown.contains("Add customer") && shown.contains("Point card records"));
    }

    @Test
    public void statisticsCardShowsTheWeekOfTheFirstDevice() throws Exception {
        Screens.signIn("test01", "123456");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        assertTrue(Screens.until(() -> "Blue Van".contentEquals(((TextView) host.findViewById(R.id.tv_device_name)).getText())));
        // the week of the first device: the van's 10.85 km track, one point over the 100 km/h limit, its two alarms
        assertEquals("10.85", ((TextView) host.findViewById(R.id.tv_mileage_value)).getText().toString());
        assertEquals("1", ((TextView) host.findViewById(R.id.tv_over_speed)).getText().toString());
        assertEquals("2", ((TextView) host.findViewById(R.id.tv_alarm_value)).getText().toString());
    }
}
