package com.valrevan.immediateposition.ui.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 53: the Mine tab of a dealer shows its name and the dealer entries its role may use. */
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
}
