package com.valrevan.immediateposition.ui.activity.monitor.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzf.easyfloat.EasyFloat;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;
import com.valrevan.immediateposition.ui.widget.view.MonitorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;


/** Job 31: remote listening opens the "home" float, pulls the device's cabin channel and plays it until hung up. */
@RunWith(RobolectricTestRunner.class)
public class ListeningFloatTest {


    private static void confirmLatestPopup() throws InterruptedException {
        Screens.settle();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup; toast: " + Screens.toast(), pop);
        pop.getContentView()
                .findViewById(R.id.okBtn).performClick();
    }

    @Test
    public void listeningFloatPlaysTheCabinChannelAndHangsUp() throws Exception {
        Screens.signIn("test01", "123456");
        // The feature opens on the top screen of the utility's activity list: drop any screen still on it
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Device van = CommandTest.device("1001", 101, 1);
        van.imei = "860000000001001";
        DeviceAppUtils.openFeature(host, van, 17);
        confirmLatestPopup();
        assertTrue(EasyFloat.isShow("home"));
        MonitorView monitor = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(host.getWindowManager())).getViews()) {
            if (monitor == null) monitor = Screens.find(v, MonitorView.class);
        }
        assertNotNull(monitor);
        TextView state = monitor.findViewById(R.id.tv_state);
        assertTrue(Screens.steps(() -> "00:02".equals(state.getText().toString())));

        // The media server holds the stream of channel 2, the one listening asks for
        VideoResp q = new VideoResp();
        q.setDeviceId("860000000001001");
        q.setChannelNumber(2);
        assertEquals("0", ApiClient.getApiService().getPullStatus(q).execute().body().getData().getStatus());

        monitor.findViewById(R.id.parent).performClick();
        confirmLatestPopup();
        assertFalse(EasyFloat.isShow("home"));
        assertEquals(host.getString(R.string.monitor_end), Screens.toast());
    }

    @Test
    public void listeningFloatClosesWhenTheServerCannotBeReached() throws Exception {
        Screens.signIn("test01", "123456");
        com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Device van = CommandTest.device("1001", 101, 1);
        van.imei = "860000000001001";
        DeviceAppUtils.openFeature(host, van, 17);
        // The network drops before the float asks for the car's status: nothing listens at the server's address
        Screens.serverGone();
        confirmLatestPopup();
        // The float gives up instead of connecting forever
        assertTrue(Screens.until(() -> !EasyFloat.isShow("home")));
    }
}
