package com.valrevan.immediateposition.ui.activity.me.assetmanagement;

import static org.junit.Assert.assertTrue;

import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 61: the point-card screen shows the dealer's cards left, per kind. */
@RunWith(RobolectricTestRunner.class)
public class AssetTransferTest {

    @Test
    public void assetScreenShowsTheDealersPointCards() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        AssetTransferActivity screen = Robolectric.buildActivity(AssetTransferActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("5\n2\n20\n12\n")));
    }
}
