/*
 * Drives the alarm overview screen through Robolectric after signing in. One test waits for the
 * type labels to fill, then follows the ranking link into the frequency-rank screen. The other
 * opens the overview in per-device mode, with the switch_detail flag and a Device extra, and
 * checks the count shown there. It clears the sticky CarInfoEvent in finally because EventBus's
 * default instance outlives a single test.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.event.CarInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 50: alarm statistics of the user or of one device, its types and the ranking of devices by alarm count. */
@RunWith(RobolectricTestRunner.class)
public class AlarmStatisticsTest {

    @Test
    public void overviewShowsTheAlarmTypesAndOpensTheRankingOfDevices() throws Exception {
        Screens.signIn("test01", "123456");
        AlarmOverviewActivity overview = Robolectric.buildActivity(AlarmOverviewActivity.class).setup().get();
        TextView first = overview.findViewById(R.id.tv_type_one);
        // The labels fill from an asynchronous answer, so the text is polled with Screens.until
        // rather than read right after setup.
        assertTrue(Screens.until(() -> first.getText().length() > 0));
        assertTrue(Screens.shown(overview).contains("Overspeed alarm"));
        overview.findViewById(R.id.tv_look_alarm_frequency_ranking).performClick();
        // awaitStarted returns the Intent the click started, and Screens.open builds the ranking
        // activity it names.
        Intent rank = Screens.awaitStarted(overview);
        AlarmFrequencyRankActivity ranking = Screens.open(rank);
        assertTrue(Screens.until(() -> Screens.text(ranking).contains("Blue Van")));
    }

    @Test
    public void perDeviceEntryCountsOnlyThatDevicesAlarms() throws Exception {
        Screens.signIn("test01", "123456");
        Device d = new Device();
        d.carId = "1001";
        d.machineName = "Blue Van";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AlarmOverviewActivity.class)
                .putExtra("switch_detail", true).putExtra("device", d);
        AlarmOverviewActivity screen = Robolectric.buildActivity(AlarmOverviewActivity.class, i).setup().get();
        TextView count = screen.findViewById(R.id.tv_alarm_number);
        try {
            // The pattern needs a non-digit just before a final 2, so text ending in ": 2" passes
            // while "12" or "22" fails.
            assertTrue(Screens.until(() -> count.getText().toString().matches(".*\\D2")));
            // After all pending work settles, the second check makes sure no later update has
            // replaced the device's count.
            Screens.settle();
            assertTrue(count.getText().toString().matches(".*\\D2"));
        } finally {
            EventBus.getDefault().removeStickyEvent(CarInfoEvent.class);
        }
    }
}
