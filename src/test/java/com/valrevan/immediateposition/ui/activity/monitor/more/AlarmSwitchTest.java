/*
 * Robolectric tests of a device's alarm settings screen and of the number fields used in popups
 * elsewhere. settings opens the screen the way the app does, through the device's alarm records,
 * and each test calls it again after a change so that a fresh screen reads back what was saved.
 * The popups are found through the application's latest popup window or the latest dialog, so each
 * lookup must come right after the tap that opens them.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;
import com.valrevan.immediateposition.ui.activity.monitor.track.AlarmRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 20: a device's alarm switches, opened from its alarm records, as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSwitchTest {

    /** The panel's alarm records, then their settings button. */
    private static AlarmRecordSettingActivity settings() throws Exception {
        // A plain Activity stands as the host that starts the feature, so no app screen has to be
        // set up.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Feature 9 starts the alarm records screen here; the intent it fires is opened as that
        // activity.
        DeviceAppUtils.openFeature(host, CommandTest.device("1001", 101, 1), 9);
        AlarmRecordActivity records = Screens.open(Screens.awaitStarted(host));
        records.findViewById(R.id.settingIv).performClick();
        // The settings screen is read from the records screen's next started intent.
        return Screens.open(shadowOf(records).getNextStartedActivity());
    }

    @Test
    public void switchedOffAlarmStaysOff() throws Exception {
        Screens.signIn("test01", "123456");
        AlarmRecordSettingActivity screen = settings();
        // over-speed never set: the van's limit, the platform's 100 km/h as the van has none, shown and prefilled
        TextView limit = screen.findViewById(R.id.tv_over_speed);
        // The limit is read asynchronously, so the test waits for the shown text, which carries
        // the "(km/h)" unit.
        assertTrue(Screens.until(() -> "100(km/h)".equals(limit.getText().toString())));
        limit.performClick();
        // The over-speed popup is not kept by the screen, so it is found as the application's
        // latest popup window.
        EditText pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.et_over_speed);
        assertEquals("100", pop.getText().toString());
        SwitchCompat accOn = screen.findViewById(R.id.sc_acc_fires_status);
        // a switch never set is on
        assertTrue(Screens.until(accOn::isChecked));
        accOn.performClick();
        // Settling lets the save call land before a new screen reads the switches back.
        Screens.settle();

        AlarmRecordSettingActivity again = settings();
        SwitchCompat accOnAgain = again.findViewById(R.id.sc_acc_fires_status);
        SwitchCompat overSpeed = again.findViewById(R.id.sc_over_speed_alarm_status);
        // Over-speed, never set, reads as on, and waiting for it ensures the switches have loaded
        // before the off switch is checked.
        assertTrue(Screens.until(overSpeed::isChecked));
        assertFalse(accOnAgain.isChecked());
    }

    @Test
    public void lowVoltageThresholdIsAskedInWholeVolts() throws Exception {
        Screens.signIn("test01", "123456");
        AlarmRecordSettingActivity screen = settings();
        // The screen's calls have to land first; tapping before then would act on switches that
        // are not yet loaded.
        assertTrue(Screens.until(Screens::callsLanded));
        assertTrue(Screens.shown(screen).contains(screen.getString(R.string.pop_string_alarm_collection_undervoltage_alarm)));
        // Turning on low-voltage asks for its threshold in a popup.
        screen.findViewById(R.id.sc_low_voltage_alarm_status).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's title is the alarm_threshold string filled with the unit "V".
        assertEquals(screen.getString(R.string.alarm_threshold, "V"), ((TextView) pop.findViewById(R.id.tv_content_title)).getText().toString());
        // typed as a keyboard types it: the field keeps the digits of "11.5", and OK no longer throws
        EditText volts = pop.findViewById(R.id.et_low_voltage);
        volts.getText().replace(0, volts.length(), "11.5");
        pop.findViewById(R.id.tv_submit).performClick();
        TextView shown = settings().findViewById(R.id.tv_low_voltage);
        // The decimal point is dropped, so "11.5" is saved and shown as 115, followed by the unit
        // in brackets.
        assertTrue(Screens.until(() -> "115(V)".equals(shown.getText().toString())));
    }

    @Test
    public void tooLongThresholdIsAskedAgain() throws Exception {
        Screens.signIn("test01", "123456");
        AlarmRecordSettingActivity screen = settings();
        assertTrue(Screens.until(Screens::callsLanded));
        screen.findViewById(R.id.sc_low_voltage_alarm_status).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText volts = pop.getContentView().findViewById(R.id.et_low_voltage);
        // Eleven nines exceed the int maximum of 2147483647, so the value cannot be parsed as an
        // int.
        volts.getText().replace(0, volts.length(), "99999999999");
        // too long for an int: asked again with the toast, no crash
        pop.getContentView().findViewById(R.id.tv_submit).performClick();
        // The popup stays showing, so the user can enter the value again.
        assertTrue(pop.isShowing());
        assertEquals(screen.getString(R.string.please_input_positive_value), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void decimalTemperatureIsSaved() throws Exception {
        Screens.signIn("test01", "123456");
        AlarmRecordSettingActivity screen = settings();
        assertTrue(Screens.until(Screens::callsLanded));
        screen.findViewById(R.id.tv_low_temperature).performClick();
        // The low-temperature editor is a dialog, found as the latest dialog once the screen has
        // settled.
        Screens.settle();
        Dialog pop = ShadowDialog.getLatestDialog();
        EditText degrees = pop.findViewById(R.id.et_temperature);
        degrees.getText().replace(0, degrees.length(), "25.5");
        // a decimal limit can be saved, and is kept as typed
        View save = pop.findViewById(R.id.tv_save);
        assertTrue(save.isClickable());
        save.performClick();
        TextView shown = settings().findViewById(R.id.tv_low_temperature);
        // A fresh screen shows the limit in brackets after "≤", with the decimal kept as typed.
        assertTrue(Screens.until(() -> "(≤25.5°C)".equals(shown.getText().toString())));
    }

    /** The other whole-number fields keep only digits; a command's value also its minus, as its range may lie below zero. */
    @Test
    public void numberFieldsKeepOnlyDigits() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each pair names a layout and the number field inside it; the pop_over_speed fields of
        // three layouts share the id et_over_speed.
        int[][] fields = {{R.layout.pop_idling_speed_setting, R.id.et_over_speed}, {R.layout.pop_off_line_alarm_setting, R.id.et_over_speed},
                {R.layout.pop_over_time_setting, R.id.et_over_speed}, {R.layout.pop_fuel_steal_setting, R.id.et_fuel_steal},
                {R.layout.layout_staying_statistics_filter, R.id.et_stop_duration_filter}, {R.layout.me_transfer_renewal_point, R.id.quantityEt},
                {R.layout.command_view_type3, R.id.et_content}};
        for (int[] f : fields) {
            // Inflating with no parent is enough to test the field's own filters, without opening
            // a screen.
            EditText field = LayoutInflater.from(host).inflate(f[0], null).findViewById(f[1]);
            // The text is inserted through the Editable so the field's filters act on it the way
            // they act on typing.
            field.getText().insert(0, "-11.5a");
            // From "-11.5a" the minus, point and letter are dropped, giving "115"; the command
            // field keeps the minus, giving "-115".
            assertEquals(f[0] == R.layout.command_view_type3 ? "-115" : "115", field.getText().toString());
        }
    }
}
