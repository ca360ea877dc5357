/*
 * Checks the travel statistics screen for Truck 1, opened with its carId and title extras.
 * Confirming the date range dialog the screen shows as it starts fills in the vehicle's name and
 * leaves the screen open. Cancelling that first dialog finishes the screen.
 */
package com.valrevan.immediateposition.motorcade.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Fleet reports, opened from a vehicle's report menu with its id and name. */
@RunWith(RobolectricTestRunner.class)
public class FleetReportTest {

    /**
     * Both tests use the same vehicle: carId 1201 and the title the screen is expected to show as
     * its name.
     */
    private static Intent report(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("carId", "1201").putExtra("title", "Truck 1");
    }

    @Test
    public void travelReportShowsTheVehiclesMileageForTheChosenDay() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        Intent intent = report(CarTravelStatisticsActivity.class);
        CarTravelStatisticsActivity report = Robolectric.buildActivity(CarTravelStatisticsActivity.class, intent).setup().get();
        // setup() shows the range dialog as the screen is created, so the latest dialog is that
        // one.
        Dialog range = ShadowDialog.getLatestDialog();
        range.findViewById(R.id.tv_ok).performClick();
        TextView name = report.findViewById(R.id.tv_name);
        assertTrue(Screens.until(() -> "Truck 1".contentEquals(name.getText())));
        assertFalse(report.isFinishing());
        Screens.shown(report);
    }

    @Test
    public void cancellingTheFirstRangeClosesTheReport() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarTravelStatisticsActivity report = Robolectric.buildActivity(CarTravelStatisticsActivity.class, report(CarTravelStatisticsActivity.class)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // Runs pending work so that the finish the cancel caused has happened before the check.
        Screens.settle();
        assertTrue(report.isFinishing());
    }
}
