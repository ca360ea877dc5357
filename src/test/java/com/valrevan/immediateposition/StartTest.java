/*
 * Drives the app from its launcher intent through the consent popup, the main screen and the login
 * screen, then signs in against a backend started in the test and checks where each kind of
 * account lands. reachLogin does the shared walk and leaves the server setting on the URL that
 * FleetBackend.start returned, so it must run before logIn. logIn fills the two fields, taps the
 * button and returns the screen the login screen starts next; the wrong-password test expects null
 * there. The asset helper reads the consent page and the agreement it links to from the app's
 * assets. The last test checks the expiry-reminder window alone, with no screens.
 */
package com.valrevan.immediateposition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ExpiryChecker;
import com.valrevan.immediateposition.core.util.PrivacyUtils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.SplashActivity;
import com.valrevan.immediateposition.ui.activity.WebActivity;
import com.valrevan.immediateposition.ui.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fleetbackend.FleetBackend;

/**
 * The start, as the README's start command runs it: the manifest's application, the launcher, the
 * consent, the main screen, which opens the login screen; the server setting pointed at the backend
 * stand-in; then a log in of a user of its data file. Each screen's texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launcher to consent to main to login, with the hidden server setting pointed at the stand-in. */
    private LoginActivity reachLogin() throws Exception {
        // The returned string is the base URL that is later typed into the custom server field and
        // asserted as ApiClient.BASE_URL.
        String backend = FleetBackend.start();
        ApiClient.clearUser(); // a fresh install: the sandbox keeps the user an earlier test signed in
        Screens.freshProcess();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's application must be PosApp, so the launch runs through the app's own
        // start-up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof PosApp);
        // setup takes the splash through create, start and resume before the main looper is idled
        // to run its posted work.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        // With no consent stored yet, the splash must start nothing and only show the popup.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The consent popup is taken as the latest popup window the application showed.
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.shown("SplashActivity, consent popup", consent.getContentView());
        // The popup's page names the app; its two links open the agreement and the privacy policy
        WebView page = consent.getContentView().findViewById(R.id.wv_webPage_web);
        // The page must have been loaded from an asset address, since asset() strips that prefix.
        String html = asset(shadowOf(page).getLastLoadedUrl());
        assertTrue(html.contains("Welcome to Immediate Position"));
        // Every href is handed to the WebView client as if tapped, in page order. Each must start
        // WebActivity with its target in the "url" extra.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        List<String> opened = new ArrayList<>();
        while (link.find()) {
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1));
            Intent web = shadowOf(splash).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            opened.add(web.getStringExtra("url"));
        }
        // This is an ordered comparison, so the page must hold exactly these two links: the
        // agreement first, then the privacy address.
        assertEquals(Arrays.asList("file:///android_asset/server.html", PrivacyUtils.getPrivacyUrl(splash)), opened);
        assertTrue(asset(opened.get(0)).contains("Terms of Service"));
        // Confirming must store the consent in UserCache before the splash moves on.
        consent.getContentView().findViewById(R.id.confirmTv).performClick();
        assertTrue(UserCache.getInstance().isPrivacyService());

        // After consent the splash starts MainActivity. The default of 0 in the next check makes a
        // missing loginType extra fail.
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("loginType", 0));
        MainActivity first = Screens.open(main);
        Intent login = shadowOf(first).getNextStartedActivity();
        // Started intents without a component (implicit ones) are printed and skipped. The loop
        // stops at the first explicit intent or at null, and null fails on the next line.
        while (login != null && login.getComponent() == null) {
            System.out.println("MAIN ALSO STARTED " + login);
            login = shadowOf(first).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = Screens.open(login);
        Screens.shown(screen);

        // The sandbox keeps ApiClient from an earlier test, whose first start stored the server key
        if (SpUtils.getString("server_address") == null) SpUtils.putString("server_address", "online");
        Thread.sleep(600); // the login screen ignores a second tap within half a second
        // Opens the server setting screen. The next three taps choose a custom address, type the
        // backend URL and save it.
        screen.findViewById(R.id.tv_test_url_settings).performClick();
        android.app.Activity setting = Screens.open(shadowOf(screen).getNextStartedActivity());
        setting.findViewById(R.id.tv_custom).performClick();
        ((TextView) setting.findViewById(R.id.et_url)).setText(backend);
        setting.findViewById(R.id.tv_right).performClick();
        // BASE_URL is read straight after the save, so the setting must take effect at once.
        assertEquals(backend, ApiClient.BASE_URL);
        Thread.sleep(600); // the login screen ignores a second tap within half a second
        return screen;
    }

    /** A page of the app's assets, by its file:///android_asset/ address. */
    private static String asset(String url) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.replace("file:///android_asset/", ""))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Types the account and password, taps login and returns the next started intent as
     * Screens.awaitStarted reports it.
     */
    private Intent logIn(LoginActivity screen, String account, String password) throws Exception {
        ((TextView) screen.findViewById(R.id.et_userName)).setText(account);
        ((TextView) screen.findViewById(R.id.et_userPwd)).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
        return Screens.awaitStarted(screen);
    }

    @Test
    public void personalUserLogsInFromTheLauncherToTheMainScreen() throws Exception {
        Intent next = logIn(reachLogin(), "test01", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A personal account lands on MainActivity and leaves its user name in ApiClient.user.
        assertEquals("test01", ApiClient.user.userName);
        MainActivity main = Screens.open(next);
        Screens.settle();
        // The driver's name only appears once the main screen's own server calls have been
        // answered, so it is polled.
        assertTrue(Screens.until(() -> Screens.text(main).contains("Demo Driver")));
        Screens.shown(main);
    }

    @Test
    public void companyUserLandsOnTheFleetMainScreen() throws Exception {
        Intent next = logIn(reachLogin(), "fleet01", "fleet123");
        // A company account lands on the fleet main screen instead, which shows the company and
        // its vehicles.
        assertEquals(CarMainActivity.class.getName(), next.getComponent().getClassName());
        CarMainActivity main = Screens.open(next);
        Screens.settle();
        String shown = Screens.shown(main);
        assertTrue(shown.contains("Bluefield Logistics"));
        assertTrue(shown.contains("Truck 1"));
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysOnLogin() throws Exception {
        LoginActivity screen = reachLogin();
        // A refused login starts no screen. The toast must carry the server's message, and the
        // login screen stays open.
        assertNull(logIn(screen, "test01", "654321"));
        assertTrue(Screens.until(() -> "Wrong account or password".equals(Screens.toast())));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void expiryReminderCoversTheNextTwoWeeksAndThePast() {
        // One day is 86,400,000 ms. The long literal keeps every product and sum in long
        // arithmetic.
        long day = 24L * 60 * 60 * 1000;
        // Thirteen days ahead falls inside the window, and a date one day past still counts.
        // Fifteen days ahead falls outside, and a null date is never expiring.
        assertTrue(ExpiryChecker.isExpiringSoon(new Date(System.currentTimeMillis() + 13 * day)));
        assertTrue(ExpiryChecker.isExpiringSoon(new Date(System.currentTimeMillis() - day)));
        assertFalse(ExpiryChecker.isExpiringSoon(new Date(System.currentTimeMillis() + 15 * day)));
        assertFalse(ExpiryChecker.isExpiringSoon(null));
    }
}
