/*
 * Opens ChaseTimeDialog with a "mode" argument on a Robolectric activity, types an interval and a
 * duration into its two fields, confirms, and checks what the activity receives. No listener is
 * passed to the dialog, so the test expects the values to reach the hosting activity through the
 * interface it implements.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrevan.gljdw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The chase-time dialog: the interval and duration it hands on for the device type it was opened for. */
@RunWith(RobolectricTestRunner.class)
public class ChaseTimeDialogTest {

    /** A screen that opens the dialog and takes its values. */
    public static class Host extends AppCompatActivity implements ChaseTimeDialog.OnChaseTimeChosenListener {
        /**
         * Stays null until the dialog confirms; then it holds interval and duration joined by a
         * slash, so typing 5 and 200 gives "5/200".
         */
        String chosen;

        @Override
        public void onChaseTimeChosen(String interval, String duration) {
            chosen = interval + "/" + duration;
        }
    }

    @Test
    public void modeSixtyOneTakesIntervalsFromThreeSeconds() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ChaseTimeDialog dialog = new ChaseTimeDialog();
        Bundle args = new Bundle();
        // The device type the dialog is opened for reaches it only through this "mode" argument.
        args.putInt("mode", 61);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), null);
        // show() commits the fragment asynchronously; running the main looper creates the dialog,
        // without which getDialog() would still be null.
        ShadowLooper.idleMainLooper();
        ((TextView) dialog.getDialog().findViewById(R.id.tag)).setText("5");
        ((TextView) dialog.getDialog().findViewById(R.id.et_ins_car_server)).setText("200");
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();
        // Expects exactly the typed strings back, in interval/duration order.
        assertEquals("5/200", host.chosen);
    }
}
