package com.valrevan.immediateposition.ui.activity.me.devicemanagement;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 54: the dealer's device management lists its own stock devices with their IMEI. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementTest {

    @Test
    public void dealerSeesItsStockDevices() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceManagementActivity.class).putExtra("sub_flag", false);
        DeviceManagementActivity screen = Robolectric.buildActivity(DeviceManagementActivity.class, open).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Stock 1101")));
        assertTrue(Screens.shown(screen).contains("860000000001101"));
    }
}
