package com.valrevan.immediateposition.motorcade.replay;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.data.entity.MenuItem;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.user.UserConfig;
import com.valrevan.immediateposition.motorcade.home.CarReplayActivity;
import com.valrevan.immediateposition.motorcade.home.CarReplayDetailActivity;
import com.valrevan.immediateposition.motorcade.pop.FleetExportTest;
import com.valrevan.immediateposition.ui.activity.monitor.group.GroupManagementTest;
import com.valrevan.immediateposition.ui.activity.monitor.track.TripRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Fleet replay: a vehicle's track of today or of one trip loads from the server, exports as xlsx and plays. */
@RunWith(RobolectricTestRunner.class)
public class FleetReplayTest {

    private final java.util.TimeZone utc = java.util.TimeZone.getDefault();

    @org.junit.After
    public void back() {
        java.util.TimeZone.setDefault(utc);
    }

    /**
     * Signs fleet01 in with the phone's clock at midday, so "today" holds the track's last two hours even
     * just after midnight UTC, and returns the replay screen's intent for Truck 1 as the vehicle menu's
     * replay entry opens it.
     */
    private static Intent todaysReplay() throws Exception {
        java.util.TimeZone.setDefault(Screens.middayZone());
        Screens.signIn("fleet01", "fleet123");
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), CarReplayActivity.class).putExtra("carId", "1201");
        CarReplayActivity pick = Robolectric.buildActivity(CarReplayActivity.class, menu).setup().get();
        Intent[] play = new Intent[1];
        assertTrue(Screens.until(() -> {
            pick.findViewById(R.id.bt_play).performClick();
            play[0] = shadowOf(pick).getNextStartedActivity();
            Device d = play[0].getParcelableExtra("device");
            return d != null && "Truck 1".equals(d.machineName);
        }));
        return play[0];
    }

    @Test
    public void todaysTrackExportsItsPointsAndPlays() throws Exception {
        CarReplayDetailActivity replay = Screens.open(todaysReplay());
        replay.findViewById(R.id.fl_map_download).performClick();
        String sheet = FleetExportTest.exportXlsx(replay, "downLoadPosition.xlsx");
        // The latest point of the track, a minute old, and the track's length, which the replay shows
        assertTrue(sheet.contains("<v>45.83</v>") && sheet.contains("<v>4.842</v>"));
        Matcher mileage = Pattern.compile("<c r=\"E\\d+\"><v>([\\d.]+)</v>").matcher(sheet);
        double metres = 0;
        while (mileage.find()) metres = Double.parseDouble(mileage.group(1));
        String length = "/" + DeviceAppUtils.formatDistance(metres / 1000.0);
        assertTrue(metres > 1000 && Screens.until(() -> Screens.text(replay).contains(length)));

        SeekBar bar = replay.findViewById(R.id.sb_bar);
        replay.findViewById(R.id.iv_play).performClick();
        // The replay moves one point per tick of its clock
        assertTrue(Screens.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return bar.getProgress() > 1;
        }));
        assertTrue(Screens.shown(replay).contains("Truck 1"));
    }

    @Test
    public void replayModeOneGivesEachPointOfTheGrowingRouteItsOwnSpeedColour() throws Exception {
        Intent intent = todaysReplay();
        com.blankj.utilcode.util.SPUtils.getInstance().put("replayMode", 1);
        CarReplayDetailActivity replay = Screens.open(intent);
        SeekBar bar = replay.findViewById(R.id.sb_bar);
        assertTrue(Screens.until(() -> bar.getMax() > 1 && Screens.callsLanded()));
        replay.findViewById(R.id.iv_play).performClick();
        assertTrue(Screens.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return bar.getProgress() > 1;
        }));
        // the route drawn so far and its speed levels, which colour it point by point
        java.util.List<?> route = (java.util.List<?>) GroupManagementTest.field(replay, "routePoints");
        assertTrue(route.size() > 1);
        org.junit.Assert.assertEquals(route.size(), ((java.util.List<?>) GroupManagementTest.field(replay, "speedLevels")).size());
    }

    @Test
    public void aRoleWithoutMapDownloadGetsNoDownloadButton() throws Exception {
        Intent replay = todaysReplay();
        assertTrue(Screens.until(Screens::callsLanded));
        // a fleet role whose menus hold the replay settings but not map download
        MenuItem setting = new MenuItem();
        setting.menuId = "2032";
        UserConfig role = new UserConfig();
        role.menuList = java.util.Collections.singletonList(setting);
        PermissionCache.setUserConfig(role);
        CarReplayDetailActivity screen = Screens.open(replay);
        org.junit.Assert.assertEquals(View.GONE, screen.findViewById(R.id.fl_map_download).getVisibility());
    }

    @Test
    public void comingBackToTheReplayShowsTheTrackOnce() throws Exception {
        org.robolectric.android.controller.ActivityController<CarReplayDetailActivity> screen =
                Robolectric.buildActivity(CarReplayDetailActivity.class, todaysReplay()).setup();
        SeekBar bar = screen.get().findViewById(R.id.sb_bar);
        assertTrue(Screens.until(() -> bar.getMax() > 1 && Screens.callsLanded()));
        int points = bar.getMax();
        // the user looks at another app and comes back; the track is fetched again
        screen.pause().stop().restart().start().resume();
        assertTrue(Screens.until(Screens::callsLanded));
        Screens.settle();
        org.junit.Assert.assertEquals(points, bar.getMax());
    }

    @Test
    public void aTripFromTheJourneyListReplaysThatTrip() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), CarReplayActivity.class).putExtra("carId", "1201");
        CarReplayActivity pick = Robolectric.buildActivity(CarReplayActivity.class, menu).setup().get();
        pick.findViewById(R.id.tv_right).performClick();
        TripRecordActivity trips = Screens.open(Screens.awaitStarted(pick));
        RecyclerView list = trips.findViewById(R.id.rv_trip_record);
        assertTrue(Screens.until(() -> list.getChildCount() > 0));
        String distance = ((TextView) list.getChildAt(0).findViewById(R.id.tv_trip_distance)).getText().toString();
        list.getChildAt(0).performClick();
        CarReplayDetailActivity replay = Screens.open(shadowOf(trips).getNextStartedActivity());
        assertTrue(trips.isFinishing());
        // The whole trip, no more and no less, is what plays
        assertTrue(Screens.until(() -> Screens.text(replay).contains("0/" + distance)));
        // The name comes with the vehicle's own status, a call of its own
        assertTrue(Screens.until(() -> Screens.text(replay).contains("Truck 1")));
    }
}
