/*
 * exportXlsx is shared with FleetMineTest's expired-vehicle test. It expects the export popup to
 * be showing, taps its entry, waits for the download success toast, opens the saved file as a zip
 * and returns the first worksheet's XML. It also checks that the activity started next carries an
 * inner intent with the xlsx MIME type. The one test here opens the travel statistics report for
 * car 1201 and checks that its export holds that vehicle's row and no other vehicle.
 */
package com.valrevan.immediateposition.motorcade.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.motorcade.report.CarTravelStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

/** Fleet report export: the xlsx the export sheet saves holds the report the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class FleetExportTest {

    /** Taps "xlsx" on the export sheet and returns the first sheet of the saved workbook, as XML. */
    public static String exportXlsx(Activity screen, String name) throws Exception {
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The helper needs the caller to have opened the export sheet already; it fails unless the
        // latest popup is a DownloadCarPopup that is showing.
        assertTrue(sheet instanceof DownloadCarPopup && sheet.isShowing());
        sheet.getContentView().findViewById(R.id.tv_csv).performClick();
        String saved = screen.getString(R.string.download_success);
        assertTrue(Screens.until(() -> saved.equals(Screens.toast())));
        // The workbook is read from the xlsx folder under the app's external files directory,
        // using the file name the caller passes.
        File file = new File(screen.getExternalFilesDir(null), "xlsx/" + name);
        // An xlsx file is a zip, and the first worksheet is read as the entry
        // xl/worksheets/sheet1.xml; try-with-resources closes both the stream and the archive.
        try (ZipFile zip = new ZipFile(file); InputStream in = zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml"))) {
            // The started activity's EXTRA_INTENT holds the inner intent, and that inner intent's
            // type must be the xlsx MIME type.
            assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", shadowOf(screen).getNextStartedActivity()
                    .getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getType());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void travelReportExportSavesTheVehiclesRowAsXlsx() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        // The report is opened for car 1201 with its title passed as an extra, as the screen's
        // caller would.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarTravelStatisticsActivity.class)
                .putExtra("carId", "1201").putExtra("title", "Truck 1");
        CarTravelStatisticsActivity report = Robolectric.buildActivity(CarTravelStatisticsActivity.class, intent).setup().get();
        // The report opens with a dialog, and its OK is tapped before the row is expected.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TextView name = report.findViewById(R.id.tv_name);
        assertTrue(Screens.until(() -> "Truck 1".contentEquals(name.getText())));

        report.findViewById(R.id.iv_down_load).performClick();
        String sheet = exportXlsx(report, "drivingStatisticsListDownload.xlsx");
        // The worksheet holds the column key "machineName" as a header cell, next to the vehicle's
        // name.
        assertTrue(sheet.contains("<t>machineName</t>"));
        assertTrue(sheet.contains("<t>Truck 1</t>"));
        assertTrue(!sheet.contains("Truck 2"));
    }
}
