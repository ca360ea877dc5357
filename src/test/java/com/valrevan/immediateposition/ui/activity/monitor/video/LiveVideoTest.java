/*
 * Opens live video (feature 12) for device 1001 with an IMEI set. It checks that the adapter
 * screen ends up with two players, both playing, and that the media server reports a pull stream
 * under that IMEI for channels 1 and 2. players reads the RecyclerView's current child views. The
 * test polls it with Screens.steps, because the rows and their playback appear over time. Both
 * activities are torn down at the end, the video screen before its host.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Job 29: live video pulls each camera channel of the device from the media server and plays it. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {


    /**
     * Returns only rows currently attached as child views, each cast to VideoRTCPlayerAdapterView;
     * an empty list means no row is laid out yet.
     */
    private static List<VideoRTCPlayerAdapterView> players(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_video);
        List<VideoRTCPlayerAdapterView> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add((VideoRTCPlayerAdapterView) rv.getChildAt(i));
        return out;
    }

    @Test
    public void liveVideoPullsBothChannelsAndPlaysThem() throws Exception {
        Screens.signIn("test01", "123456");
        ActivityController<Activity> h = Robolectric.buildActivity(Activity.class).setup();
        Activity host = h.get();
        Device van = CommandTest.device("1001", 101, 1);
        // The IMEI set here is the device id that the pull-status queries below use.
        van.imei = "860000000001001";
        DeviceAppUtils.openFeature(host, van, 12);
        Intent next = Screens.awaitStarted(host);
        ActivityController<VideoMonitorAdapterActivity> c = Robolectric.buildActivity(VideoMonitorAdapterActivity.class, next).setup();
        VideoMonitorAdapterActivity a = c.get();
        // Both conditions must hold in the same poll: exactly two rows, and every one of them in
        // the playing state.
        assertTrue(Screens.steps(() -> players(a).size() == 2 && players(a).stream()
                .allMatch(p -> p.getVideoPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING)));

        // The media server holds a pulling stream for each channel
        for (int ch = 1; ch <= 2; ch++) {
            // Each query names the device by IMEI and a single channel; both channel 1 and channel
            // 2 must report a stream.
            VideoResp q = new VideoResp();
            q.setDeviceId("860000000001001");
            q.setChannelNumber(ch);
            assertEquals("0", ApiClient.getApiService().getPullStatus(q).execute().body().getData().getStatus());
        }

        // The video screen is destroyed before the host that started it.
        c.pause().stop().destroy();
        h.pause().stop().destroy();
    }
}
