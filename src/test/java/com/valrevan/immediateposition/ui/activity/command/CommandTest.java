/*
 * Drives the command feature end to end under Robolectric. A host activity opens the feature for a
 * hand-built Device, and the command list appears. A row is then tapped, the parameter dialog is
 * filled and confirmed, and the outcome is read from a popup, a later dialog or the record screen.
 * Every test first signs in through Screens, and the record tests send their command straight
 * through ApiClient before opening CommandRecordSingleActivity. The online flag passed to device()
 * decides what a test expects: 1 yields the device's reply, 0 yields the timeout message or an
 * unsent record.
 */
package com.valrevan.immediateposition.ui.activity.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;

import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.more.CommandRecordSingleActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 27 and 28: send a command to a device from its panel, then read its record and result. */
@RunWith(RobolectricTestRunner.class)
public class CommandTest {

    /** The device as the monitor panel hands it on: online with ACC on. */
    public static Device device(String carId, int machineType, int online) {
        // Only the fields the command screens are given here are set: carId, machineType, a name,
        // and a Status whose online flag comes from the caller and whose accStatus is fixed at 1.
        Device d = new Device();
        d.carId = carId;
        d.machineType = machineType;
        d.machineName = "Blue Van";
        d.carStatus = new Status();
        d.carStatus.online = online;
        d.carStatus.accStatus = 1;
        return d;
    }

    /** The panel's "command" feature, from a host screen, up to the command list. */
    static CommandListActivity commands(Device device) throws Exception {
        // A bare Activity is enough as host, because the test reads only the next intent started
        // from it, not any of its views.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, device, 5);
        // openFeature starts the command list as a new activity; Screens.awaitStarted hands back
        // that intent, and the assertion turns a null into a clear failure.
        Intent list = Screens.awaitStarted(host);
        assertNotNull("no command list", list);
        return Screens.open(list);
    }

    /**
     * Clicks the first laid-out row of recyclerView whose texts contain the given text, and fails
     * if none does. Rows not yet attached as children are not seen, so callers wait for the text
     * to show first.
     */
    static void tap(Activity screen, String text) {
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects the text of every TextView under v, depth first and one per line, so a row's labels
     * can be matched with contains().
     */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps the interval command, enters a value and confirms; returns the parameter dialog. */
    static Dialog setInterval(CommandListActivity screen, String value) throws Exception {
        tap(screen, "Upload interval");
        // The dialog appears only after the tap is handled, so the wait requires it to be showing
        // and to hold the et_content field before the value is typed.
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_content) != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText(value);
        // The dialog is returned even after OK, so callers can check whether it stayed open or was
        // replaced by a newer one.
        dialog.findViewById(R.id.okBtn).performClick();
        return dialog;
    }

    /**
     * Gives the text of the latest popup window, or an empty string when there is none or it is
     * hidden, so polling with contains() simply keeps waiting.
     */
    static String popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? "" : texts(p.getContentView());
    }

    @Test
    public void sentIntervalCommandIsCarriedOutAndTheDeviceReplyShown() throws Exception {
        Screens.signIn("test01", "123456");
        CommandListActivity screen = commands(device("1001", 101, 1));
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Upload interval")));
        setInterval(screen, "90");
        // The confirmed value comes back as "interval=90" in the popup shown after sending.
        assertTrue(Screens.until(() -> popup().contains("interval=90")));
    }

    @Test
    public void outOfRangeValueStaysInTheDialogAndAnOfflineDeviceIsToldSo() throws Exception {
        Screens.signIn("test01", "123456");
        CommandListActivity screen = commands(device("1001", 101, 1));
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Upload interval")));
        // The value 5 is refused: after settling, the same dialog is still showing, and cancel
        // closes it before the offline case starts.
        Dialog dialog = setInterval(screen, "5");
        Screens.settle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancelBtn).performClick();
        Screens.settle();

        CommandListActivity offline = commands(device("1002", 102, 0));
        assertTrue(Screens.until(() -> Screens.text(offline).contains("Upload interval")));
        Dialog sent = setInterval(offline, "90");
        String told = offline.getString(R.string.command_timeout);
        // This passes only when a dialog other than the parameter dialog is latest and its window
        // text includes the command_timeout string.
        assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() != sent
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(told)));
    }

    /** Sends a command as the command screen does, through the app's own service. */
    static void send(String carId, String orderId, String key, String value) throws Exception {
        // The body carries orderId, carId and a one-entry parameterMap, which is the shape
        // sendCommand is given here; isOk() must be true or the test stops here.
        Map<String, Object> body = new HashMap<>();
        body.put("orderId", orderId);
        body.put("carId", carId);
        body.put("parameterMap", Collections.singletonMap(key, value));
        assertTrue(ApiClient.getApiService().sendCommand(body).execute().body().isOk());
    }

    static CommandRecordSingleActivity records(Device device) {
        // The record screen takes the device from the "device" extra, so no host screen is needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommandRecordSingleActivity.class).putExtra("device", device);
        return Robolectric.buildActivity(CommandRecordSingleActivity.class, intent).setup().get();
    }

    /** The time after a row's label, e.g. "Sent:  2026-01-02 10:00:00" gives the time. */
    static String timeAfter(String shown, String label) {
        // Only the first line starting with label + ":" counts. For label "Sent" and line "Sent:
        // x", substring(5) drops "Sent:" and trim() drops the spaces, giving "x". A missing label
        // fails with the whole shown text.
        for (String line : shown.split("\n")) if (line.startsWith(label + ":")) return line.substring(label.length() + 1).trim();
        throw new AssertionError("no " + label + " in " + shown);
    }

    @Test
    public void recordOfASentCommandShowsTheDeviceReply() throws Exception {
        Screens.signIn("test01", "123456");
        send("1001", "2", "interval", "120");
        // the record is read in a later second than the command was sent
        Thread.sleep(1100);
        CommandRecordSingleActivity screen = records(device("1001", 101, 1));
        String done = screen.getString(R.string.execution_succeed);
        assertTrue(Screens.until(() -> Screens.text(screen).contains("interval=120")));
        String shown = Screens.shown(screen);
        assertTrue(shown.contains("Upload interval"));
        assertTrue(shown.contains(done));
        // the online device answered as the command reached it
        assertEquals(timeAfter(shown, screen.getString(R.string.send_commands)), timeAfter(shown, screen.getString(R.string.response_time)));
    }

    @Test
    public void commandToAnOfflineDeviceIsRecordedUnsent() throws Exception {
        Screens.signIn("test01", "123456");
        send("1002", "2", "interval", "120");
        CommandRecordSingleActivity screen = records(device("1002", 102, 0));
        String unsent = screen.getString(R.string.message_recording_unsent);
        // Device 1002 is built offline, so its record shows the message_recording_unsent string
        // instead of a reply.
        assertTrue(Screens.until(() -> Screens.text(screen).contains(unsent)));
    }
}
