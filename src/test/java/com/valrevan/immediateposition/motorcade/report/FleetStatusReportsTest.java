package com.valrevan.immediateposition.motorcade.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.motorcade.home.FleetHomeTest;
import com.valrevan.immediateposition.motorcade.pop.FleetExportTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Fleet status, speed, fence and position reports of Truck 1 (moving, stopped, over its 80 km/h limit between 80 and
 * 60 minutes ago, out of its "Yard" fence 100 minutes ago, 61 km/h a minute ago), opened as the report menu opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class FleetStatusReportsTest {

    private final java.util.TimeZone utc = java.util.TimeZone.getDefault();

    /** The phone's clock reads midday, so "today" holds Truck 1's last two hours even just after midnight UTC. */
    private static void midday() {
        java.util.TimeZone.setDefault(Screens.middayZone());
    }

    @org.junit.After
    public void back() {
        java.util.TimeZone.setDefault(utc);
    }

    /** Signs in and opens the report for Truck 1 as the report menu does; its range (or time) dialog shows. */
    private static <T extends Activity> T start(Class<T> screen) throws Exception {
        Screens.signIn("fleet01", "fleet123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("carId", "1201").putExtra("title", "Truck 1");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The report, confirming the range (or time) its dialog starts with: today, or now. */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        T report = start(screen);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        return report;
    }

    /** The status report with only "Speeding" ticked in its filter. */
    private static CarStatusStatisticsActivity speeding() throws Exception {
        CarStatusStatisticsActivity report = start(CarStatusStatisticsActivity.class);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((CheckBox) filter.findViewById(R.id.cb_speed)).setChecked(true);
        filter.findViewById(R.id.tv_ok).performClick();
        return report;
    }

    @Test
    public void statusReportListsTheSpeedingSpanAndItsDetailShowsIt() throws Exception {
        midday();
        CarStatusStatisticsActivity report = speeding();
        RecyclerView list = report.findViewById(R.id.recycler_view);
        assertTrue(Screens.until(() -> Screens.text(report).contains("Speeding")));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Screens.shown(report).contains("20min"));

        FleetHomeTest.row(report.getWindow().getDecorView(), "Speeding").performClick();
        CarStatusDetailActivity detail = Screens.open(Screens.awaitStarted(report));
        TextView name = detail.findViewById(R.id.tv_name);
        assertEquals("Speeding", name.getText().toString());
        assertEquals("Truck 1", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(Screens.shown(detail).contains("1.71km"));
    }

    @Test
    public void statusReportExportSavesItsSpansAsXlsx() throws Exception {
        midday();
        CarStatusStatisticsActivity report = speeding();
        assertTrue(Screens.until(() -> Screens.text(report).contains("Speeding")));
        report.findViewById(R.id.iv_title_switch).performClick();
        String sheet = FleetExportTest.exportXlsx(report, "statusStatisticsDownload.xlsx");
        assertTrue(sheet.contains("<t>Truck 1</t>"));
        assertFalse(sheet.contains("Truck 2"));
        // the speeding span only, as filtered: type 2, 20 minutes
        assertTrue(sheet.contains("<v>2</v>") && sheet.contains("<v>1200</v>"));
        assertFalse(sheet.contains("<v>0</v>"));
    }

    @Test
    public void speedReportSplitsTheMileageBySpeed() throws Exception {
        midday();
        CarSpeedStatisticsActivity report = open(CarSpeedStatisticsActivity.class);
        TextView total = report.findViewById(R.id.total_content);
        // the same 7.59 km the travel report gives for the day; the 80-60 minutes ago leg (92 then 71 km/h) is over 80
        assertTrue(Screens.until(() -> "7.59".contentEquals(total.getText())));
        assertEquals("1.71", ((TextView) report.findViewById(R.id.tv_speed_over_80_content)).getText().toString());
        Screens.shown(report);
    }

    @Test
    public void fenceReportShowsTheExitFromTheYard() throws Exception {
        midday();
        CarFenceStatisticsActivity report = open(CarFenceStatisticsActivity.class);
        assertTrue(Screens.until(() -> Screens.text(report).contains("Yard")));
        assertTrue(Screens.shown(report).contains("Fence exit alarm"));
    }

    @Test
    public void historyPositionShowsWhereTheVehicleWasAtTheChosenTime() throws Exception {
        CarHistoryPositionActivity report = open(CarHistoryPositionActivity.class);
        TextView acc = report.findViewById(R.id.tv_acc_state);
        assertTrue(Screens.until(() -> "ACC on".contentEquals(acc.getText())));
        assertEquals("61km/h", ((TextView) report.findViewById(R.id.tv_speed)).getText().toString());
        // the vehicle's marker comes from its fleet car info
        assertTrue(Screens.until(() -> report.marker != null));
    }
}
