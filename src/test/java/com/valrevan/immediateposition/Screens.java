package com.valrevan.immediateposition;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import fleetbackend.FleetBackend;

import com.blankj.utilcode.util.Utils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.net.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: follow the screens the program opens, wait for the server's answers, read what a screen shows. */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts the backend stand-in, stores it as the custom server as the server setting screen
     * does, and signs in through the app's own sign-in. Returns the backend's address.
     */
    public static String signIn(String account, String password) throws InterruptedException {
        return signIn(FleetBackend.start(), account, password);
    }

    /** Signs in on a backend already started. */
    public static String signIn(String backend, String account, String password) throws InterruptedException {
        earlierCallsLand();
        freshProcess();
        SpUtils.putString("server_address", "custom");
        SpUtils.putString("custom_server_address", backend);
        ApiClient.BASE_URL = backend;
        ApiClient.initApiService();
        AtomicReference<String> failure = new AtomicReference<>();
        boolean[] done = {false};
        ApiClient.signIn2(account, password, new ApiClient.LoginCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onFailure2(String msg) {
                failure.set(msg);
                done[0] = true;
            }
        });
        for (int i = 0; i < 500 && !done[0]; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        if (failure.get() != null || !done[0]) throw new AssertionError("sign-in failed: " + failure.get());
        // The sign-in goes on to load the user's menus and device models; screens read them, so
        // wait for that load as a user waits for the main screen to fill
        boolean[] loaded = {false};
        ApiClient.fetchUserConfigAndDevices(new ResultListener() {
            @Override
            public void onSuccess() {
                loaded[0] = true;
            }

            @Override
            public void onFail() {
                loaded[0] = true;
            }
        });
        until(() -> loaded[0]);
        return backend;
    }

    /**
     * Lets the calls an earlier test left running (and the calls their answers start) land first, on
     * its own server under its own session: sent on to the next test's server with the old token or
     * none, they get 401, and the app signs the new session out.
     */
    private static void earlierCallsLand() throws InterruptedException {
        for (int i = 0, quiet = 0; i < 2000 && quiet < 3; i++) {
            // OkHttp names a thread after the URL it calls; Retrofit posts the answer to the main looper
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getName().startsWith("OkHttp http"));
            ShadowLooper.idleMainLooper();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(10);
        }
    }

    /** No call of the app's server client is queued or running, and no answer waits on the main looper. */
    public static boolean callsLanded() {
        try {
            Object service = java.lang.reflect.Proxy.getInvocationHandler(ApiClient.getApiService());
            for (java.lang.reflect.Field f : service.getClass().getDeclaredFields()) {
                if (f.getType() != retrofit2.Retrofit.class) continue;
                f.setAccessible(true);
                okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) f.get(service)).callFactory()).dispatcher();
                return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no Retrofit behind the service");
    }

    /**
     * A fresh process, as on a device: the sandbox keeps static singletons from earlier tests (the
     * event bus with the subscribers and sticky events of their screens, the monitor's data, the
     * file provider's folders, the tap guard, the util library's app and open activities).
     */
    /** Puts a singleton held in a final static back to the state a new instance has. */
    private static void renew(Class<?> c) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> make = c.getDeclaredConstructor();
        make.setAccessible(true);
        Object fresh = make.newInstance();
        for (java.lang.reflect.Field f : c.getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            if (f.getType() != c) continue;
            f.setAccessible(true);
            Object held = f.get(null);
            if (held == null) continue;
            for (java.lang.reflect.Field g : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(g.getModifiers())) continue;
                g.setAccessible(true);
                g.set(held, g.get(fresh));
            }
        }
    }

    /**
     * A new process has none of an earlier test's screens. They stay resumed here, and their timers go
     * on calling (the fleet home reloads its lists every 10 s): a call sent while this test signs in
     * carries no token, gets 401, and its answer signs the new session out. Each screen that listens
     * on the bus stops with its activity finishing.
     */
    private static void finishEarlierScreens(EventBus earlier) throws ReflectiveOperationException {
        if (earlier == null) return;
        java.lang.reflect.Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        java.util.List<Object> screens;
        synchronized (earlier) {
            screens = new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(earlier)).keySet());
        }
        for (Object s : screens) {
            Activity a = s instanceof Activity ? (Activity) s : s instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) s).getActivity() : null;
            if (a != null && a.getApplication() != RuntimeEnvironment.getApplication()) a.finish();
        }
    }

    /**
     * A real Region/City time zone in which it is now midday, give or take half an hour: a day's reports then hold the
     * hours before now, whatever the hour in UTC. Offsets run from -11 to +14 hours, so one always exists; among equals
     * the first by name. A made-up zone will not do: java.time must know it by its ID, as it must when the stand-in's
     * xlsx export dates its zip entries.
     */
    public static java.util.TimeZone middayZone() {
        long now = System.currentTimeMillis();
        return java.util.Arrays.stream(java.util.TimeZone.getAvailableIDs())
                .filter(id -> id.matches("(Africa|America|Asia|Atlantic|Australia|Europe|Indian|Pacific)/[A-Za-z_]+"))
                .map(java.util.TimeZone::getTimeZone)
                .min(java.util.Comparator.comparingLong(
                        (java.util.TimeZone z) -> Math.abs(Math.floorMod(now + z.getOffset(now), 86400000L) - 43200000L))
                        .thenComparing(java.util.TimeZone::getID))
                .get();
    }

    public static void freshProcess() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            finishEarlierScreens((EventBus) bus.get(null));
            bus.set(null, null);
            java.lang.reflect.Field monitor = MonitorDataManager.class.getDeclaredField("instance");
            monitor.setAccessible(true);
            monitor.set(null, null);
            // File shares keep the folders of the first app they saw; each test's app has its own
            java.lang.reflect.Field shares = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            shares.setAccessible(true);
            ((java.util.Map<?, ?>) shares.get(null)).clear();
            // The tap guard's last tap time: a tap at the end of an earlier test would swallow the first one
            java.lang.reflect.Field tap = ClickGuard.class.getDeclaredField("lastClickTime");
            tap.setAccessible(true);
            tap.setLong(null, 0L);
            // The util library's app and its list of open activities (the top one decides whether
            // the monitor refreshes): an earlier test's screens stay open there
            Utils.init(RuntimeEnvironment.getApplication());
            // The app's own singletons (chosen account, dealer user, device tree, caches) start empty
            for (Class<?> c : new Class<?>[]{SwitchCar.class, DealerUser.class, DeviceTree.class, UserCache.class}) renew(c);
            java.lang.reflect.Field engine = CarStatusEngine.class.getDeclaredField("instance");
            engine.setAccessible(true);
            engine.set(null, null);
            // ApiClient's class init, run once in the first test that used it, signs in the first
            // cached account that has a token: a new process's first calls carry that token
            java.lang.reflect.Method signedIn = ApiClient.class.getDeclaredMethod("setUser", User.class);
            signedIn.setAccessible(true);
            java.util.ArrayList<User> cached = UserCache.getInstance().loadUserExtra();
            signedIn.invoke(null, cached.isEmpty() || android.text.TextUtils.isEmpty(cached.get(0).token) ? null : cached.get(0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the latest toast, plain or with the app's own toast view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return viewText(t.getView());
    }

    /** Whether a toast read the text, even if a later one covers it. */
    public static boolean toastShown(String text) {
        return ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> t.getView() != null && text.equals(viewText(t.getView())));
    }

    private static String viewText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString().trim();
    }

    /** A plain GET on the backend, as a web page beside the app would send it. */
    public static String get(String backend, String path) throws Exception {
        try (InputStream in = new URL(backend + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the activity starts another screen (server calls answer on it), or null. */
    public static Intent awaitStarted(Activity from) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    /** Runs the main looper until the condition holds (a server answer has arrived), at most twenty seconds. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * Runs the clock in 100 ms steps until the condition holds, at most 300 steps: for screens that
     * re-post their timers, where idling until the queue is empty never ends.
     */
    public static boolean steps(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** Lets pending server answers reach the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** The network drops: the app's server address now names a port where nothing listens. */
    public static void serverGone() throws java.io.IOException {
        int port;
        try (java.net.ServerSocket gone = new java.net.ServerSocket(0)) {
            port = gone.getLocalPort();
        }
        ApiClient.BASE_URL = "http://127.0.0.1:" + port + "/";
        ApiClient.initApiService();
    }

    /** The first view of the given class under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Starts the activity that the intent names, as the program asked for it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** What a screen shows, as shown(a) gives it, without printing: for waits that look again and again. */
    public static String text(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    private static String text(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /** The texts and hints a screen shows, one a line, after a heading with its class. */
    public static String shown(Activity a) {
        return shown(a.getClass().getSimpleName(), a.getWindow().getDecorView());
    }

    /** The texts and hints under a view (a popup's, say), printed under the given heading. */
    public static String shown(String heading, View root) {
        String text = "== " + heading + " ==\n" + text(root);
        System.out.println(text);
        return text;
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) sb.append(s).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
