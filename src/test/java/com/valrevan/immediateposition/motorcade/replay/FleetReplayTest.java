package com.valrevan.immediateposition.motorcade.replay;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.motorcade.home.CarReplayActivity;
import com.valrevan.immediateposition.motorcade.home.CarReplayDetailActivity;
import com.valrevan.immediateposition.motorcade.pop.FleetExportTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Fleet replay: today's track of a vehicle plays on the map, and its points export as xlsx. */
@RunWith(RobolectricTestRunner.class)
public class FleetReplayTest {

    @Test
    public void todaysTrackPlaysAndExportsItsPoints() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        // As the vehicle menu's replay entry opens it
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), CarReplayActivity.class).putExtra("carId", "1201");
        CarReplayActivity pick = Robolectric.buildActivity(CarReplayActivity.class, menu).setup().get();
        Intent[] play = new Intent[1];
        assertTrue(Screens.until(() -> {
            pick.findViewById(R.id.bt_play).performClick();
            play[0] = shadowOf(pick).getNextStartedActivity();
            Device d = play[0].getParcelableExtra("device");
            return d != null && "Truck 1".equals(d.machineName);
        }));

        CarReplayDetailActivity replay = Screens.open(play[0]);
        TextView name = replay.findViewById(R.id.tv_name);
        SeekBar bar = replay.findViewById(R.id.sb_bar);
        assertTrue(Screens.until(() -> "Truck 1".contentEquals(name.getText()) && bar.getMax() > 1));
        Screens.settle();
        replay.findViewById(R.id.iv_play).performClick();
        // The replay moves one point per tick of its clock
        assertTrue(Screens.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return bar.getProgress() > 1;
        }));
        Screens.shown(replay);

        replay.findViewById(R.id.fl_map_download).performClick();
        String sheet = FleetExportTest.exportXlsx(replay, "downLoadPosition.xlsx");
        // The latest point of the track, a minute old, and the track's length the replay shows
        assertTrue(sheet.contains("<v>45.83</v>") && sheet.contains("<v>4.842</v>"));
        Matcher mileage = Pattern.compile("<c r=\"E\\d+\"><v>([\\d.]+)</v>").matcher(sheet);
        double metres = 0;
        while (mileage.find()) metres = Double.parseDouble(mileage.group(1));
        assertTrue(metres > 1000);
        assertTrue(Screens.text(replay).contains("/" + DeviceAppUtils.formatDistance(metres / 1000.0)));
    }
}
