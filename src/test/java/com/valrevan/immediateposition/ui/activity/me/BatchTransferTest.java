/*
 * Verifies a transfer by reading the customer's device counts before and after it. devicesOf signs
 * in as the customer and returns the shown text of DeviceManagementActivity. Between the two
 * reads, the dealer moves one IMEI with BatchTransferActivity. signIn returns the backend it used,
 * so every later sign-in targets the same server.
 */
package com.valrevan.immediateposition.ui.activity.me;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.DeviceManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 56: a dealer moves a stock device to a customer, whose device counts then include it. */
@RunWith(RobolectricTestRunner.class)
public class BatchTransferTest {

    private static String devicesOf(String backend, String account, String password) throws Exception {
        Screens.signIn(backend, account, password);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceManagementActivity.class).putExtra("sub_flag", false);
        DeviceManagementActivity screen = Robolectric.buildActivity(DeviceManagementActivity.class, open).setup().get();
        Screens.settle();
        Screens.settle();
        return Screens.shown(screen);
    }

    @Test
    public void transferredDeviceBelongsToTheCustomer() throws Exception {
        String backend = Screens.signIn("dealer01", "dealer123");
        // The counts appear as All, Online, Offline and Not activated, each number coming just
        // before its label in the shown text.
        assertTrue(devicesOf(backend, "test01", "123456").contains("2\nAll\n1\nOnline\n1\nOffline\n0\nNot activated"));
        // The dealer signs in again, because devicesOf left the customer signed in.
        Screens.signIn(backend, "dealer01", "dealer123");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BatchTransferActivity.class)
                .putExtra("targetUserName", "Demo Driver").putExtra("targetUserId", "110");
        BatchTransferActivity screen = Robolectric.buildActivity(BatchTransferActivity.class, open).setup().get();
        ((TextView) screen.findViewById(R.id.imei_deviceEt)).setText("860000000001101");
        Thread.sleep(600);
        screen.findViewById(R.id.okBtn).performClick();
        Screens.settle();
        Screens.settle();
        // All rises from 2 to 3 and Not activated from 0 to 1, so the moved device arrives not
        // activated.
        assertTrue(devicesOf(backend, "test01", "123456").contains("3\nAll\n1\nOnline\n1\nOffline\n1\nNot activated"));
    }
}
