/*
 * Signs in as alice, opens the device details screen for car 1003 and waits until its text holds
 * the street address the server gives for that device's last position.
 */
package com.valrevan.immediateposition.net;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Address lookup: the device's last position is turned into a street address by the server. */
@RunWith(RobolectricTestRunner.class)
public class AddressLookupTest {

    @Test
    public void deviceDetailsShowTheAddressOfTheLastPosition() throws Exception {
        Screens.signIn("alice", "alice2024");
        MoreDeviceInfoActivity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(),
                MoreDeviceInfoActivity.class).putExtra("carId", "1003"));
        // The address comes from a separate server call after the screen opens, so the check waits
        // for it instead of reading the text once.
        assertTrue(Screens.until(() -> Screens.text(screen).contains("21 Rue Marius Berliet, 69008 Lyon")));
    }
}
