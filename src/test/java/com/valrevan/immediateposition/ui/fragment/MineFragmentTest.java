package com.valrevan.immediateposition.ui.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 53: the Mine tab of a dealer shows its name and its dealer dashboard from the server. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void dealerDashboardShowsTheDealerAndItsCustomers() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        assertTrue(Screens.until(() -> Screens.text(host).contains("Northwind Trackers")));
    }
}
