/*
 * Drives the device panel's share entries in Robolectric against the signed-in backend. Setup
 * signs in and keeps the returned base address. It loads the server's first car status into the
 * device, so the expected coordinates match the app's data. It then builds a bare
 * AppCompatActivity and opens feature 11 on it, which must leave a popup for choose to act on.
 * Each test picks popup rows by id: one reads the copied link from the clipboard, and the map
 * tests either register or omit a map package and check the started intent or the toast. close
 * tears the activity down after each test.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 19: the panel's "share" makes a live-location link on the server, or opens a map app at the vehicle. */
@RunWith(RobolectricTestRunner.class)
public class ShareLocationTest {

    private ActivityController<AppCompatActivity> screen;
    private AppCompatActivity host;
    private Device van;
    private String backend;

    @Before
    public void panelOfTheBlueVan() throws Exception {
        // The returned string is the base address that the copied share link must start with, so
        // it is kept for the first test.
        backend = Screens.signIn("test01", "123456");
        van = CommandTest.device("1001", 101, 1);
        // Only the first status the server returns is taken as the vehicle's; its lat and lon
        // later build the expected geo address.
        van.carStatus = ApiClient.getApiService().getCarStatus("1001", 1).execute().body().data.get(0);
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = screen.get();
        DeviceAppUtils.openFeature(host, van, 11);
    }

    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    /**
     * Finds the newest popup window the application has shown and clicks the row with the given id
     * inside it. Calling it twice clicks in whatever popup is newest after the first click.
     */
    private static void choose(int row) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        pop.getContentView().findViewById(row).performClick();
    }

    @Test
    public void realtimeShareCopiesTheServersLink() throws Exception {
        choose(R.id.tv_realtime_location);
        DialogFragment sheet = null;
        // If several dialog fragments are attached, the last one in the manager's list is the one
        // checked.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) sheet = (DialogFragment) f;
        assertNotNull(sheet);
        Screens.shown("share", sheet.getView());
        sheet.getView().findViewById(R.id.ll_copy).performClick();
        ClipboardManager clip = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is polled rather than read at once, so a copy that lands after the click
        // is still seen.
        assertTrue(Screens.until(() -> clip.hasPrimaryClip()));
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith(backend + "share/"));
    }

    @Test
    public void currentLocationOpensTheChosenMapAppAtTheVehicle() throws Exception {
        String maps = "com.google.android.apps.maps";
        PackageInfo info = new PackageInfo();
        info.packageName = maps;
        // The package, an activity in it, and a VIEW filter with the DEFAULT category and geo
        // scheme are all registered, so that an implicit geo intent resolves to it. Implicit
        // resolution skips activities without the DEFAULT category.
        shadowOf(host.getPackageManager()).installPackage(info);
        ComponentName viewer = new ComponentName(maps, maps + ".Viewer");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("geo");
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(viewer, filter);

        choose(R.id.tv_current_location);
        choose(R.id.tv_realtime_location);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertNotNull(open);
        // Example: lat 1.5 and lon 2.5 give geo:1.5,2.5?q=1.5,2.5, with the same pair in the path
        // and in the query.
        String at = van.carStatus.lat + "," + van.carStatus.lon;
        assertEquals("geo:" + at + "?q=" + at, open.getDataString());
        assertEquals(maps, open.getPackage());
    }

    @Test
    public void mapAppMissingIsToldToTheUser() throws Exception {
        // No map package is registered in this test, so the same two choices that start the map
        // app above must end in this toast instead.
        choose(R.id.tv_current_location);
        choose(R.id.tv_realtime_location);
        assertEquals(host.getString(R.string.tip_google_map_not_installed), Screens.toast());
    }
}
