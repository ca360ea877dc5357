/*
 * Drives the playback screen (feature 13) for device 1001 with an IMEI set. The first test waits
 * for the day's recordings on the PlayBackView ruler and for both players to play their channel's
 * first recording. It then drags the ruler and checks that player 0 switches to a different
 * recording. The second test steps the date back one day and checks that opening the calendar
 * leaves that day shown. player, url and plays read a row's player and the address it was given,
 * for use in polling.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;
import com.valrevan.immediateposition.ui.widget.view.PlayBackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Job 30: the device's recordings of the day show on the ruler; picking one plays its address. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackTest {


    private static GSYVideoView player(Activity a, int index) {
        RecyclerView rv = a.findViewById(R.id.rv_video);
        // A row that is not laid out yet gives a null child, so calling getVideoPlayer throws;
        // plays turns that into false.
        return ((VideoPlayerWrapperAdapterView) rv.getChildAt(index)).getVideoPlayer();
    }

    private static String url(GSYVideoView v) throws Exception {
        // The player keeps its address in the private field mUrl, which is read through
        // reflection.
        Field f = GSYVideoView.class.getDeclaredField("mUrl");
        f.setAccessible(true);
        return (String) f.get(v);
    }

    private static boolean plays(Activity a, int index, String recording) {
        // Any failure, such as a missing row or a failed reflective read, counts as not playing
        // yet, so the polling keeps going.
        try {
            GSYVideoView v = player(a, index);
            // Both the playing state and an address ending in /playback/ plus the recording name
            // are required.
            return v.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING && url(v).endsWith("/playback/" + recording);
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void theDaysRecordingsShowAndThePickedOnePlays() throws Exception {
        Screens.signIn("test01", "123456");
        ActivityController<Activity> h = Robolectric.buildActivity(Activity.class).setup();
        Device van = CommandTest.device("1001", 101, 1);
        van.imei = "860000000001001";
        DeviceAppUtils.openFeature(h.get(), van, 13);
        Intent next = Screens.awaitStarted(h.get());
        assertEquals(VideoPlayBackAdapterActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VideoPlayBackAdapterActivity> c = Robolectric.buildActivity(VideoPlayBackAdapterActivity.class, next).setup();
        VideoPlayBackAdapterActivity a = c.get();
        PlayBackView ruler = a.findViewById(R.id.backView);

        // Today's three recordings (two on the front camera, one in the cabin); the first starts at once on both
        assertTrue(Screens.steps(() -> ruler.getListData().size() == 3 && plays(a, 0, "rec-1001-1-a") && plays(a, 1, "rec-1001-2-a")));

        // Dragging the ruler 2 h 10 min on picks the front camera's 04:00 recording
        float x = 600, dx = 80 * a.getResources().getDisplayMetrics().density * 130 / 60f;
        // dx is 130 minutes on a scale of 80 density-scaled pixels per 60 minutes. At density 1.0
        // that is about 173.3 px, so the finger moves from x 600 to about 426.7; moving left
        // advances the ruler's time.
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp and a y of 50; the single move carries the whole
        // distance.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x - dx, 50, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x - dx, 50, 0));
        // Only player 0 is checked after the drag; it must now play the picked recording's
        // address.
        assertTrue(Screens.steps(() -> plays(a, 0, "rec-1001-1-b")));

        // The playback screen is destroyed before the host that started it.
        c.pause().stop().destroy();
        h.pause().stop().destroy();
    }

    @Test
    public void openingTheCalendarKeepsTheChosenDay() throws Exception {
        Screens.signIn("test01", "123456");
        ActivityController<Activity> h = Robolectric.buildActivity(Activity.class).setup();
        Device van = CommandTest.device("1001", 101, 1);
        van.imei = "860000000001001";
        DeviceAppUtils.openFeature(h.get(), van, 13);
        ActivityController<VideoPlayBackAdapterActivity> c = Robolectric.buildActivity(VideoPlayBackAdapterActivity.class, Screens.awaitStarted(h.get())).setup();
        // date_view holds the shown day, the left arrow and the calendar icon used below.
        View dates = c.get().findViewById(R.id.date_view);
        TextView day = dates.findViewById(R.id.date);
        String today = day.getText().toString();
        // The left arrow changes the shown day; the test checks only that the day now differs from
        // today.
        dates.findViewById(R.id.left).performClick();
        String yesterday = day.getText().toString();
        assertNotEquals(today, yesterday);

        // Opening the calendar leaves the day chosen before until a date is tapped
        dates.findViewById(R.id.imageView).performClick();
        assertEquals(yesterday, day.getText().toString());

        c.pause().stop().destroy();
        h.pause().stop().destroy();
    }
}
