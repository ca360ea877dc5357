package com.valrevan.immediateposition.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.ReplayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The device panel of the monitor: each DeviceAppUtils.openFeature type opens its screen with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class DevicePanelTest {

    private ActivityController<MainActivity> main;
    private Device van;

    @Before
    public void monitorTheBlueVan() throws Exception {
        MonitorDataManager.getInstance().release();
        Screens.signIn("test01", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        CommonParams params = new CommonParams();
        params.setTargetEntId();
        params.setMapType();
        params.setOrderType();
        params.setSubFlag();
        // asked as the monitor asks, again while the screen's own start-up calls are still answered
        for (int i = 0; i < 20 && van == null; i++) {
            var body = ApiClient.getApiService().queryCarsStatus(params).execute().body();
            if (body == null) {
                Screens.settle();
                continue;
            }
            for (Group g : body.data)
                for (Device d : g.cars) if ("Blue Van".equals(d.machineName)) van = d;
        }
    }

    /** The screen a feature opened: closed after the test, as its timed refreshes would run on into the next */
    private org.robolectric.android.controller.ActivityController<Activity> feature;

    @After
    public void close() {
        if (feature != null) feature.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private Activity open(int type) throws Exception {
        DeviceAppUtils.openFeature(main.get(), van, type);
        Intent next = Screens.awaitStarted(main.get());
        feature = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        Screens.settle();
        return feature.get();
    }

    @Test
    public void detailsShowTheDevicesServerRecord() throws Exception {
        Activity a = open(3);
        assertTrue(Screens.until(() -> Screens.text(a).contains("IMEI: 860000000001001")));
        String shown = Screens.shown(a);
        assertTrue(shown.contains("AB-101-CD"));
        assertTrue(shown.contains("SIM:+33700001001"));
    }

    @Test
    public void alarmRecordsListTheDevicesAlarms() throws Exception {
        Activity a = open(9);
        assertTrue(Screens.until(() -> Screens.text(a).contains("Overspeed alarm  ")));
    }

    @Test
    public void replayCalendarOpensTheReplayOfTheChosenHour() throws Exception {
        Activity calendar = open(2);
        assertTrue(Screens.shown(calendar).contains("Blue Van"));
        // the month's km: at least the van's last half hour of driving (about 2 km)
        TextView month = calendar.findViewById(R.id.tv_mileage);
        assertTrue(Screens.until(() -> month.getText().length() > 0 && Double.parseDouble(month.getText().toString()) >= 1));
        calendar.findViewById(R.id.tv_view_tracks).performClick();
        Intent replay = Screens.awaitStarted(calendar);
        assertEquals(ReplayActivity.class.getName(), replay.getComponent().getClassName());
        Activity r = Screens.open(replay);
        Screens.settle();
        Screens.shown(r);
    }

    @Test
    public void maintenanceShowsTheDevicesMileage() throws Exception {
        Activity a = open(10);
        // the device's maintenance items sit between the title and the device's name
        assertTrue(Screens.until(() -> Screens.text(a).contains("Device maintenance\n") && Screens.text(a).contains("Blue Van\n")));
        // 18,250.4 km before the van's 10.85 km track
        TextView total = a.findViewById(R.id.tv_total_mileage_value);
        assertTrue(Screens.until(() -> "18261.25".contentEquals(total.getText())));
    }

    @Test
    public void functionPanelListsTheFeaturesOfTheDevicesType() throws Exception {
        Activity a = open(15);
        assertTrue(Screens.shown(a).contains("Tracking\nTrack\n"));
        // saved, then opened again: video and playback, which test01's menus give, are found in the
        // stored lists and stay there once each
        a.findViewById(R.id.title).findViewById(R.id.tv_right).performClick();
        feature.pause().stop().destroy();
        java.util.List<String> lines = java.util.Arrays.asList(Screens.shown(open(15)).split("\n"));
        assertEquals(1, java.util.Collections.frequency(lines, a.getString(R.string.video)));
        assertEquals(1, java.util.Collections.frequency(lines, a.getString(R.string.replay)));
    }

    @Test
    public void trackingFollowsTheDevice() throws Exception {
        Activity a = open(1);
        // the van's latest point is driven at 42 km/h
        assertTrue(Screens.until(() -> Screens.text(a).contains("Speed:42km/h")));
    }
}
