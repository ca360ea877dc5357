package com.valrevan.immediateposition.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity;
import com.valrevan.immediateposition.ui.activity.user.LoginActivity;
import com.valrevan.immediateposition.ui.widget.pop.PermissionChangedPop;
import com.valrevan.immediateposition.ui.widget.pop.PopCanNotEdit;

import fleetbackend.FleetBackend;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Request/response policy of the interceptors: a refused session logs out, a lost network is told,
 * changed permissions and a read-only account are told in their popups.
 */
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
        Screens.serverGone();
        Screens.open(details());
        // the screen's own failure notice of its device call may come after it
        assertTrue(Screens.until(() -> Screens.toastShown("Network connection error")));
    }

    /**
     * A server in front of the stand-in, named in the app's server setting: the first call to the
     * path gets the given answer (a code the stand-in never sends), every other call goes on.
     */
    public static String answerOnce(String path, String answer) throws Exception {
        AtomicBoolean given = new AtomicBoolean();
        return front(FleetBackend.start(), uri -> uri.startsWith(path) && !given.getAndSet(true) ? answer : null);
    }

    /**
     * A server in front of the backend that is told each call's address (less the leading '/'):
     * where it gives an answer, that is the reply; else the call goes on to the backend.
     */
    public static String front(String backend, Function<String, String> answer) throws Exception {
        return front(backend, (uri, body) -> answer.apply(uri));
    }

    /** The same, told each call's body as well (a form or JSON body as sent, "" for none). */
    public static String front(String backend, BiFunction<String, String, String> answer) throws Exception {
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", ex -> {
            String uri = ex.getRequestURI().toString().substring(1);
            byte[] in = ex.getRequestBody().readAllBytes();
            String given = answer.apply(uri, new String(in, StandardCharsets.UTF_8));
            int code = 200;
            byte[] out = given == null ? null : given.getBytes(StandardCharsets.UTF_8);
            if (out == null) {
                HttpURLConnection c = (HttpURLConnection) new URL(backend + uri).openConnection();
                c.setRequestMethod(ex.getRequestMethod());
                ex.getRequestHeaders().forEach((k, v) -> c.setRequestProperty(k, String.join(",", v)));
                if (in.length > 0) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(in);
                }
                code = c.getResponseCode();
                InputStream got = code < 400 ? c.getInputStream() : c.getErrorStream();
                out = got == null ? new byte[0] : got.readAllBytes();
            }
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        front.start();
        return "http://127.0.0.1:" + front.getAddress().getPort() + "/";
    }

    @Test
    public void changedPermissionsAreReloadedAndToldOnTheOpenScreen() throws Exception {
        Screens.signIn(answerOnce("device-service/car/getCarAndStatus", "{\"ret\":0,\"code\":\"-102\"}"), "alice", "alice2024");
        MoreDeviceInfoActivity details = Screens.open(details());
        PopupWindow[] pop = new PopupWindow[1];
        assertTrue(Screens.until(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof PermissionChangedPop
                && pop[0].isShowing()));
        assertEquals(details.getString(R.string.permission_notice),
                ((TextView) pop[0].getContentView().findViewById(R.id.queryContentTv)).getText().toString());
        // OK starts the program again at its main screen, on the reloaded permissions
        pop[0].getContentView().findViewById(R.id.okBtn).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void readOnlyAnswerShowsItsNoticeAndTheScreenItsFailure() throws Exception {
        Screens.signIn(answerOnce("device-service/car/getCarAndStatus",
                "{\"ret\":0,\"code\":\"40008\",\"msg\":\"This account may only view\"}"), "alice", "alice2024");
        MoreDeviceInfoActivity details = Screens.open(details());
        assertTrue(Screens.until(() -> details.getString(R.string.network_error).equals(Screens.toast())));
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof PopCanNotEdit && pop.isShowing());
        assertEquals("This account may only view", ((TextView) pop.findViewById(R.id.tv_content)).getText().toString());
        pop.findViewById(R.id.okBtn).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void theChangedPermissionsNoticeDimsTheScreenEachTimeItShows() throws Exception {
        AtomicBoolean changed = new AtomicBoolean(true);
        Screens.signIn(front(FleetBackend.start(), uri -> uri.startsWith("device-service/car/getCarAndStatus")
                && changed.getAndSet(false) ? "{\"ret\":0,\"code\":\"-102\"}" : null), "alice", "alice2024");
        MoreDeviceInfoActivity details = Screens.open(details());
        PopupWindow[] pop = new PopupWindow[1];
        assertTrue(Screens.until(() -> (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) instanceof PermissionChangedPop
                && pop[0].isShowing()));
        assertEquals(0.5f, details.getWindow().getAttributes().alpha, 0f);
        // Back closes the notice; a later change shows it again over the dimmed screen
        pop[0].dismiss();
        assertEquals(1f, details.getWindow().getAttributes().alpha, 0f);
        changed.set(true);
        Thread.sleep(600); // a change within half a second of the last is not told
        ApiClient.getApiService().getCarAndStatus("1003", 0).execute();
        assertTrue(Screens.until(() -> pop[0].isShowing()));
        assertEquals(0.5f, details.getWindow().getAttributes().alpha, 0f);
    }
}
