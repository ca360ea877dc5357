package com.valrevan.immediateposition.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity;
import com.valrevan.immediateposition.ui.activity.user.LoginActivity;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Request/response policy of the interceptors: a refused session logs out, a lost network is told. */
@RunWith(RobolectricTestRunner.class)
public class NetworkPolicyTest {

    private static Intent details() {
        return new Intent(RuntimeEnvironment.getApplication(), MoreDeviceInfoActivity.class).putExtra("carId", "1003");
    }

    @Test
    public void droppedSessionLogsOutAndOpensLogin() throws Exception {
        Screens.signIn("alice", "alice2024");
        // The server forgets the session (as a log-out elsewhere does); the app still holds the token
        ApiClient.getApiService().clearUserToken(ApiClient.getUserToken()).execute();
        Screens.open(details());
        Intent[] next = new Intent[1];
        // the log-out runs on the network thread: wait for the screen it opens
        assertTrue(Screens.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(ApiClient.user);
    }

    @Test
    public void unreachableServerWhileOfflineShowsTheNetworkNotice() throws Exception {
        Screens.signIn("alice", "alice2024");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        ApiClient.BASE_URL = "http://127.0.0.1:" + closed + "/";
        ApiClient.initApiService();
        Screens.open(details());
        assertTrue(Screens.until(() -> "Network connection error".equals(Screens.toast())));
    }
}
