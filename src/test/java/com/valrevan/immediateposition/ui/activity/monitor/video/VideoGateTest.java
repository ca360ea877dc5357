/*
 * Checks the gate in front of the video features (codes 12 and 13) for device 1003 under a second
 * account. An online device with data opens VideoMonitorAdapterActivity, carrying the device and a
 * false wake-up flag. An offline device gets a toast. A low-data status shows a warning and starts
 * nothing while it is open. A used-up status shows an exhausted notice and starts nothing even
 * after confirming. dialogText reads the newest dialog, and the host's started-activity queue
 * shows that nothing opened.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 29, 30 and 34: the device's video screens open behind the SIM data check. */
@RunWith(RobolectricTestRunner.class)
public class VideoGateTest {

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when there is no dialog or the newest one is closed, so a
        // contains check fails instead of throwing.
        return d == null || !d.isShowing() ? "" : CommandTest.texts(d.getWindow().getDecorView());
    }

    @Test
    public void liveVideoOpensTheAdapterScreenForAnOnlineDeviceWithData() throws Exception {
        Screens.signIn("alice", "alice2024");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, CommandTest.device("1003", 101, 1), 12);
        Intent next = Screens.awaitStarted(host);
        assertNotNull(next);
        assertEquals(VideoMonitorAdapterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", ((Device) next.getParcelableExtra("device")).carId);
        // With a default of true, this passes only if the extra is present and false.
        assertTrue(!next.getBooleanExtra("is_wake_up", true));
    }

    @Test
    public void playbackWaitsForTheDataWarningAndUsedUpDataOpensNothing() throws Exception {
        Screens.signIn("alice", "alice2024");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Differs from the online device only in the last argument to device; here the gate
        // answers with a toast.
        Device offline = CommandTest.device("1003", 101, 0);
        DeviceAppUtils.openFeature(host, offline, 13);
        assertEquals(host.getString(R.string.device_not_online), Screens.toast());

        Device low = CommandTest.device("1003", 101, 1);
        low.dataStatus = 2;
        low.usedDataSize = "900MB";
        low.totalDataSize = "1024MB";
        // dataStatus 2 with 900MB used of 1024MB: the dialog must quote both sizes.
        DeviceAppUtils.openFeature(host, low, 13);
        assertTrue(dialogText().contains("900MB of 1024MB"));
        // Nothing has started while the warning is open. This read also empties the queue, so the
        // final check sees only starts that happen later.
        assertNull(org.robolectric.Shadows.shadowOf(host).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Screens.settle();

        Device usedUp = CommandTest.device("1003", 101, 1);
        usedUp.dataStatus = 3;
        usedUp.usedDataSize = "1024MB";
        usedUp.totalDataSize = "1024MB";
        DeviceAppUtils.openFeature(host, usedUp, 13);
        assertTrue(dialogText().contains("Data exhausted"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Screens.settle();
        // This covers both the cancelled warning and the confirmed exhausted notice, since the
        // queue was empty before the cancel.
        assertNull(org.robolectric.Shadows.shadowOf(host).getNextStartedActivity());
    }
}
