/*
 * Checks the language picker opened from settings. The server's four languages are listed, a typed
 * filter narrows them to one, and picking it and confirming starts the main screen with loginType
 * 1. The saved choice is then read back from the backend over plain HTTP. The post helper sends an
 * empty POST with the session token when one is given, and turns any error into a test failure.
 */
package com.valrevan.immediateposition.ui.activity.me.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.LanguageActivity;
import com.valrevan.immediateposition.ui.activity.me.SettingActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 66: a language picked from the server's list is saved for the account and its pushes, and the app restarts. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Test
    public void pickedLanguageIsSavedAndTheAppRestarts() throws Exception {
        String backend = Screens.signIn("alice", "alice2024");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.layout_stop_sign).performClick();
        LanguageActivity screen = Screens.open(Screens.awaitStarted(settings));
        RecyclerView list = screen.findViewById(R.id.rv_language);
        assertTrue(Screens.until(() -> list.getAdapter().getItemCount() == 4));

        ((TextView) screen.findViewById(R.id.et_search)).setText("fran");
        // Moving the main looper forward 300 ms lets work that the text change posted with a delay
        // run before the count is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(Screens.until(() -> list.getAdapter().getItemCount() == 1));
        Screens.settle();
        // With the filter applied, child 0 is the one language left.
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.title_view).findViewById(R.id.tv_right).performClick();
        Intent main = Screens.awaitStarted(screen);
        assertEquals(1, main.getIntExtra("loginType", 0));

        // The token is taken while the session is live, for the push info query below.
        String token = ApiClient.getUserToken();
        // Logging in again returns the account record, which must now carry lang fr.
        assertTrue(post(backend, "user-service/user/login?name=alice&password=alice2024", null).contains("\"lang\":\"fr\""));
        // The push info is polled rather than read once, and it must also report fr.
        assertTrue(Screens.until(() -> post(backend, "alarm-service/appPush/getPushInfo", token).contains("\"lang\":\"fr\"")));
    }

    /** A POST on the backend with the session's token, as the app sends it, read back as text. */
    private static String post(String backend, String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend + path).openConnection();
            c.setRequestMethod("POST");
            if (token != null) c.setRequestProperty("token", token);
            c.setDoOutput(true);
            // Closing the empty output stream sends the POST with no body before the response is
            // read.
            c.getOutputStream().close();
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any failure becomes a test failure, including an HTTP error status, which makes
            // getInputStream throw.
            throw new AssertionError(e);
        }
    }
}
