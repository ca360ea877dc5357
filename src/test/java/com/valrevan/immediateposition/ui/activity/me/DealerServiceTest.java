package com.valrevan.immediateposition.ui.activity.me;

import static org.junit.Assert.assertTrue;

import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.BatchRenewalKotlinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 57-59: import, renew and upgrade screens show the dealer's point cards left to pay with. */
@RunWith(RobolectricTestRunner.class)
public class DealerServiceTest {

    @Test
    public void importScreenShowsImportCardsAndTheTarget() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        ImportUserActivity screen = Robolectric.buildActivity(ImportUserActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("5\n20\n")));
        assertTrue(Screens.shown(screen).contains("Northwind Trackers"));
    }

    @Test
    public void renewalScreenShowsRenewCards() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        BatchRenewalKotlinActivity screen = Robolectric.buildActivity(BatchRenewalKotlinActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("2\n12\n")));
    }

    @Test
    public void upgradeScreenShowsImportCards() throws Exception {
        Screens.signIn("dealer02", "dealer456");
        UpdateDeviceActivity screen = Robolectric.buildActivity(UpdateDeviceActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("0\n4\n")));
    }
}
