/*
 * Opens the mileage, stay, ACC and running-overview screens after signing in, plus a mileage
 * screen that has no device. Most are opened through forDevice, which passes a Device with id and
 * name as the "device" extra. Assertions wait with Screens.until for asynchronous answers, then
 * read TextViews through text, adapter data or chart entries. One test puts
 * NetworkPolicyTest.front before the backend to page stops and fail one call, which checks that a
 * failed load-more retries the same page. forDevice and text are static and package-private so
 * SensorChartsTest can import them.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.net.NetworkPolicyTest;
import com.valrevan.immediateposition.ui.activity.list.SwitchAccountTest;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.more.MaintenanceTest;

import fleetbackend.FleetBackend;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 48 and 49: the running overview and the driving reports of a device (mileage, speeding, stays, ACC). */
@RunWith(RobolectricTestRunner.class)
public class DrivingReportsTest {

    /** Opens a report screen as the per-device statistics screen does: with the device as an extra. */
    static <T extends Activity> T forDevice(Class<T> screen, String carId, String name) {
        Device d = new Device();
        d.carId = carId;
        d.machineName = name;
        // putExtra with a Device compiles only because Device is Serializable or Parcelable.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("device", d);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    static String text(Activity a, int id) {
        // The cast assumes the view is a TextView; an id not in the layout gives null and a
        // NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void mileageReportShowsTheDistanceSpeedingAndStopsOfTheDevicesTrack() throws Exception {
        Screens.signIn("test01", "123456");
        MileageStatisticsActivity screen = forDevice(MileageStatisticsActivity.class, "1001", "Blue Van");
        // The headline is compared as the exact formatted string with two decimals, not as a
        // parsed number.
        assertTrue(Screens.until(() -> text(screen, R.id.tv_total_mileage_number).equals("10.85")));
        assertEquals("1 times", text(screen, R.id.tv_total_speeding));
        assertEquals("4 times", text(screen, R.id.tv_total_staying));
        // the days' bars (km) add up to the same distance
        BarChart chart = screen.findViewById(R.id.bc_mileage_statistics);
        assertTrue(Screens.until(() -> chart.getData() != null && chart.getData().getEntryCount() > 0)); // the days come in their own answer
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        float km = 0;
        // Adding each bar's y gives the chart's total; the 0.02 tolerance covers per-day rounding
        // and float sums.
        for (int i = 0; i < bars.getEntryCount(); i++) km += bars.getEntryForIndex(i).getY();
        assertEquals(10.85, km, 0.02);
    }

    @Test
    public void stayReportShowsHowLongEachStopLasted() throws Exception {
        Screens.signIn("test01", "123456");
        // The expected text needs the label and its value in that order, each followed by a line
        // break.
        StayingStatisticsActivity screen = forDevice(StayingStatisticsActivity.class, "1001", "Blue Van");
        // the stand-in answers a stop's length in seconds; the van's first stop of the week lasted ten minutes
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Stay time\n10min 0s\n")));
    }

    @Test
    public void stayFilterThatNoStopMeetsEmptiesTheList() throws Exception {
        Screens.signIn("test01", "123456");
        StayingStatisticsActivity screen = forDevice(StayingStatisticsActivity.class, "1001", "Blue Van");
        BaseQuickAdapter<?, ?> stays = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv_staying)).getAdapter();
        assertTrue(Screens.until(() -> !stays.getData().isEmpty()));
        // The filter drawer: stops of at least 100000 minutes, which the van never made
        ((TextView) screen.findViewById(R.id.et_stop_duration_filter)).setText("100000");
        screen.findViewById(R.id.btn_sure).performClick();
        // The list must empty on confirm rather than keep the rows it held.
        assertTrue(Screens.until(() -> stays.getData().isEmpty()));
    }

    @Test
    public void stayFilterWithAMinimumTooLongForANumberKeepsTheReportOpen() throws Exception {
        Screens.signIn("test01", "123456");
        StayingStatisticsActivity screen = forDevice(StayingStatisticsActivity.class, "1001", "Blue Van");
        BaseQuickAdapter<?, ?> stays = (BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv_staying)).getAdapter();
        assertTrue(Screens.until(() -> !stays.getData().isEmpty()));
        // The filter drawer: its defaults, and twenty nines, more minutes than a whole number holds, taken as no minimum
        screen.findViewById(R.id.btn_reset).performClick();
        ((TextView) screen.findViewById(R.id.et_stop_duration_filter)).setText("99999999999999999999");
        screen.findViewById(R.id.btn_sure).performClick();
        // The list must stay filled while pending work runs: the overlong minimum may neither
        // close the screen nor filter out every stop.
        assertFalse(Screens.steps(() -> stays.getData().isEmpty()));
    }

    @Test
    public void stayLoadMoreThatFailedAsksForTheSamePageAgain() throws Exception {
        // A van with 25 stops, paged by the server; its first load-more meets a busy server
        AtomicInteger calls = new AtomicInteger();
        Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), (uri, body) -> {
            // Requests other than stop details go to the backend.
            if (!uri.startsWith("location-service/position/getStopDetail")) return null;
            // The second stop call, the first load-more, is answered as busy.
            if (calls.incrementAndGet() == 2) return "{\"ret\":0,\"msg\":\"Server busy\"}";
            // Here pageIndex is read as a form field, pageIndex=N, not as a JSON field.
            int page = Integer.parseInt(body.replaceAll(".*pageIndex=(\\d+).*", "$1"));
            StringBuilder stops = new StringBuilder("{\"ret\":1,\"total\":25,\"data\":[");
            // Page 1 gives stops 1 to 20 and page 2 gives 21 to 25. The comma is left off when i %
            // 20 == 1, so stops 1 and 21 open each page.
            for (int i = page * 20 - 19; i <= Math.min(25, page * 20); i++) {
                stops.append(i % 20 == 1 ? "" : ",").append("{\"carId\":\"1001\",\"startTime\":\"2026-01-05 08:")
                        .append(10 + i).append(":00\",\"endTime\":\"2026-01-05 09:00:00\",\"stopTime\":\"600\"}");
            }
            return stops + "]}";
        }), "test01", "123456");
        StayingStatisticsActivity screen = forDevice(StayingStatisticsActivity.class, "1001", "Blue Van");
        RecyclerView rows = screen.findViewById(R.id.rv_staying);
        BaseQuickAdapter<?, ?> stays = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        assertTrue(Screens.until(() -> stays.getData().size() == 20));
        MaintenanceTest.loadMore(rows, screen.findViewById(R.id.refreshLayout));
        assertTrue(Screens.until(() -> calls.get() == 2 && Screens.callsLanded()));
        MaintenanceTest.loadMore(rows, screen.findViewById(R.id.refreshLayout));
        assertTrue(Screens.until(() -> calls.get() == 3 && Screens.callsLanded()));
        // 20 + 5 = 25 only if the third call asked for page 2 again after the failure.
        assertEquals(25, stays.getData().size());
    }

    @Test
    public void runningOverviewSumsTheMileageOfAllTheUsersDevices() throws Exception {
        Screens.signIn("test01", "123456");
        RunOverviewActivity screen = Robolectric.buildActivity(RunOverviewActivity.class).setup().get();
        // 12.02 sums the user's devices, while the van alone makes 10.85.
        assertTrue(Screens.until(() -> Screens.text(screen).contains("12.02")));
        // the detail list, a row a device: first the van's 10.85 km
        screen.findViewById(R.id.ll_detailed_list).performClick();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Blue Van\n10.85\n")));
    }

    @Test
    public void runningOverviewHeadlineFollowsTheCustomerPicked() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        RunOverviewActivity screen = Robolectric.buildActivity(RunOverviewActivity.class).setup().get();
        TextView mileage = screen.findViewById(R.id.tv_mileage);
        assertTrue(Screens.until(() -> mileage.getText().length() > 0));
        // The dealer's own headline reads "0" before any customer is picked.
        assertEquals("0", mileage.getText().toString());
        screen.findViewById(R.id.ll_click_response_container).performClick();
        UserSelectListActivity tree = Screens.open(Screens.awaitStarted(screen));
        RecyclerView rows = tree.findViewById(R.id.rv_user);
        // The long press on the parent row comes before the tap on the customer row;
        // SwitchAccountTest.row finds each row by its shown text.
        SwitchAccountTest.row(rows, "Northwind Trackers").performLongClick();
        SwitchAccountTest.row(rows, "Demo Driver").performClick();
        assertTrue(Screens.until(() -> mileage.getText().toString().equals("12.02")));
    }

    @Test
    public void accReportFilterConfirmedListsEachRowOnce() throws Exception {
        Screens.signIn("test01", "123456");
        AccStatisticsActivity screen = forDevice(AccStatisticsActivity.class, "1001", "Blue Van");
        RecyclerView rows = screen.findViewById(R.id.rv_acc_statistics);
        // callsLanded comes first so that the count is read only after the first answer has been
        // applied in full.
        assertTrue(Screens.until(() -> Screens.callsLanded() && rows.getAdapter().getItemCount() > 0));
        int shown = rows.getAdapter().getItemCount();
        // The filter drawer: back to its defaults, then confirmed.
        screen.findViewById(R.id.btn_reset).performClick();
        screen.findViewById(R.id.btn_sure).performClick();
        assertTrue(Screens.until(Screens::callsLanded));
        // Equal counts mean the confirm replaced the rows rather than appending the same rows
        // again.
        assertEquals(shown, rows.getAdapter().getItemCount());
    }

    @Test
    public void reportWithoutADeviceOpensTheDevicePicker() throws Exception {
        Screens.signIn("test01", "123456");
        MileageStatisticsActivity screen = Robolectric.buildActivity(MileageStatisticsActivity.class).setup().get();
        // With no device extra, the report starts the device picker instead of loading.
        Intent next = Screens.awaitStarted(screen);
        assertNotNull(next);
        assertEquals(SelectDeviceActivity.class.getName(), next.getComponent().getClassName());
        // the scooter's last point came 48 h 50 min ago
        Activity picker = Screens.open(next);
        // The offline text is built from 2, the days string, 0 and the hour string, so 48 h shows
        // as 2 days and 0 hours.
        String offline = "2" + picker.getString(R.string.days) + "0" + picker.getString(R.string.info_pop_hour);
        assertTrue(Screens.until(() -> Screens.text(picker).contains(offline)));
    }
}
