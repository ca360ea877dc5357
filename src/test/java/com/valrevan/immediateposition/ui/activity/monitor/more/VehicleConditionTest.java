/*
 * Checks that feature 14 of the device panel starts VehicleConditionActivity, and that the opened
 * screen shows the device's last readings: a reported identifier, a 76% reading, and the odometer
 * formatted from the server's total mileage.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 24: the panel's "vehicle condition" shows the readings the device last reported. */
@RunWith(RobolectricTestRunner.class)
public class VehicleConditionTest {

    @Test
    public void conditionShowsTheDevicesLastReadings() throws Exception {
        Screens.signIn("test01", "123456");
        Device van = CommandTest.device("1001", 101, 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, van, 14);
        Intent next = Screens.awaitStarted(host);
        assertEquals(VehicleConditionActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Screens.open(next);
        // Polls until the loaded readings reach the screen; the full shown text is captured only
        // after that.
        assertTrue(Screens.until(() -> Screens.text(screen).contains("VF1VAN00000101001")));
        String shown = Screens.shown(screen);
        assertTrue(shown.contains("76%"));
        // the odometer in km: the device's total mileage (metres) / 1000
        String total = ApiClient.getApiService().getCarAndStatus("1001", 1).execute().body().data.carStatus.totalMileage;
        // Example: a totalMileage of "123456" becomes 123.456 before formatting. Using the same
        // helper means the expected text carries whatever unit that helper adds.
        assertTrue(shown, shown.contains(DeviceAppUtils.formatDistanceWithUnit(Double.parseDouble(total) / 1000, false)));
    }
}
