/*
 * Checks the device report screens against the test backend. Each test signs in, opens a report
 * screen for device 1001 through forDevice, waits with Screens.until for the server's figures to
 * reach the views, and then reads them. The fuel test reads four number fields. The door test
 * reads the adapter's beans in list order. The bar code tests use the search box and the end-time
 * picker. The last test puts a hook in front of the backend that slows the second queryDetail
 * call, so a late reply has a chance to add rows on top of those already shown.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.valrevan.immediateposition.ui.activity.me.statistics.DrivingReportsTest.forDevice;
import static com.valrevan.immediateposition.ui.activity.me.statistics.DrivingReportsTest.text;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.statistics.DoorMagnetBean;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.net.NetworkPolicyTest;

import fleetbackend.FleetBackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 51: sensor reports of a device (fuel: tank changes split into use, refuels and theft; door openings; scanned bar codes). */
@RunWith(RobolectricTestRunner.class)
public class SensorReportsTest {

    @Test
    public void fuelReportShowsConsumptionRefuelsAndTheftFromTheTankReadings() throws Exception {
        Screens.signIn("test01", "123456");
        OilStatisticsActivity screen = forDevice(OilStatisticsActivity.class, "1001", "Blue Van");
        // The third figure is awaited as the sign that the readings have arrived; the other
        // figures are then read without waiting.
        assertTrue(Screens.until(() -> text(screen, R.id.tv_number_two).equals("1")));
        Screens.shown(screen);
        assertEquals("7.5", text(screen, R.id.tv_number_zero));
        assertEquals("20", text(screen, R.id.tv_number_one));
        assertEquals("1", text(screen, R.id.tv_number_three));
    }

    @Test
    public void doorReportListsTheDevicesDoorOpeningsNewestFirst() throws Exception {
        Screens.signIn("test01", "123456");
        DoorStatisticsActivity screen = forDevice(DoorStatisticsActivity.class, "1001", "Blue Van");
        RecyclerView list = screen.findViewById(R.id.rv_door);
        // The wait is on the adapter's data, not its item count, because the rows are then read
        // back from getData as DoorMagnetBean objects.
        assertTrue(Screens.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2));
        List<String> doors = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            DoorMagnetBean door = (DoorMagnetBean) o;
            doors.add(door.getDoorName() + " " + door.getDoorOpenDuration());
        }
        // Each entry is the door name and its open duration joined by a space; Door 2 must come
        // before Door 1.
        assertEquals(Arrays.asList("Door 2 300", "Door 1 720"), doors);
    }

    @Test
    public void barCodeSearchNarrowsTheScannedCodesOfTheDevice() throws Exception {
        Screens.signIn("test01", "123456");
        BarCodeStatisticsActivity screen = forDevice(BarCodeStatisticsActivity.class, "1001", "Blue Van");
        assertTrue(Screens.until(() -> text(screen, R.id.tv_number_of_scan).equals("3")));
        EditText search = screen.findViewById(R.id.searchEt);
        search.setText("690");
        // The search runs on the keyboard's send action, so setting the text alone is not enough
        // and the action is fired after it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The filter "690" narrows the 3 codes to 2: a code starting 690 must stay on screen and
        // one without it must go.
        assertTrue(Screens.until(() -> text(screen, R.id.tv_number_of_scan).equals("2")));
        assertTrue(Screens.shown(screen).contains("6909876543210"));
        assertTrue(!Screens.shown(screen).contains("4006381333931"));
    }

    @Test
    public void barCodeNewEndTimeListsEachCodeOnce() throws Exception {
        // The first list call after the pick comes slowly, as on a mobile network
        AtomicInteger calls = new AtomicInteger();
        Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), (uri, body) -> {
            // The counter only moves on queryDetail calls, so call 1 is the first load and call 2
            // is the reload after the end time is picked; only that call sleeps for a second, and
            // the hook returns null for every call.
            if (uri.startsWith("user-service/barCode/queryDetail") && calls.incrementAndGet() == 2) {
                try { Thread.sleep(1000); } catch (InterruptedException e) { throw new RuntimeException(e); }
            }
            return null;
        }), "test01", "123456");
        BarCodeStatisticsActivity screen = forDevice(BarCodeStatisticsActivity.class, "1001", "Blue Van");
        RecyclerView codes = screen.findViewById(R.id.rv_data);
        // The first load must be complete with 3 codes before the picker opens, so the delayed
        // call is the reload.
        assertTrue(Screens.until(() -> codes.getAdapter().getItemCount() == 3));
        screen.findViewById(R.id.tv_end_time).performClick();
        Screens.settle();
        // the end picker confirmed as it opens: now
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        // Over the steps Screens.steps runs, the list must never grow past 3, which it would if
        // the slow reply were added to the rows already shown.
        assertFalse(Screens.steps(() -> codes.getAdapter().getItemCount() > 3));
        // Once the slow reply has had its chance, exactly the three codes are left.
        assertEquals(3, codes.getAdapter().getItemCount());
    }
}
