/*
 * Exercises the monitor's device search. MainActivity's search icon opens SearchDeviceActivity,
 * where typed or scanned text is searched, and result rows are found with SwitchAccountTest.row.
 * Each test builds a fresh monitor through monitor(), which keeps the controller in the main field
 * so close() can tear it down afterwards. The last test drives CaptureActivity on its own, giving
 * it a fake camera and surface, to check that its handler survives a pause and resume.
 */
package com.valrevan.immediateposition.ui.activity.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/** Job 14: a device is found by name or IMEI (typed or scanned) from the monitor's search screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchDeviceTest {

    /**
     * Set by monitor() and torn down by close(); it stays null in the scan-screen test, which
     * never builds the monitor.
     */
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        // Pause, stop and destroy follow the lifecycle order, so the monitor is released before
        // the next test builds another.
        if (main != null) main.pause().stop().destroy();
    }

    private MainActivity monitor() throws Exception {
        // Releasing the shared MonitorDataManager first keeps data from an earlier test or account
        // out of the new monitor.
        MonitorDataManager.getInstance().release();
        Screens.signIn("test01", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        return main.get();
    }

    @Test
    public void deviceFoundByNameIsListedAndPickingItClosesTheSearch() throws Exception {
        MainActivity a = monitor();
        a.findViewById(R.id.iv_search).performClick();
        Intent next = Screens.awaitStarted(a);
        assertEquals(SearchDeviceActivity.class.getName(), next.getComponent().getClassName());
        SearchDeviceActivity search = Screens.open(next);
        ((EditText) search.findViewById(R.id.et_search)).setText("Blue");
        search.findViewById(R.id.tv_search).performClick();
        // Picking the matching result row must finish the search screen; row() fails the test if
        // that row never appears.
        SwitchAccountTest.row(search.findViewById(R.id.rv_search_car), "IMEI:  860000000001001").performClick();
        assertTrue(Screens.until(search::isFinishing));
    }

    @Test
    public void oneLetterIsRefusedWithTheAppsMessage() throws Exception {
        MainActivity a = monitor();
        a.findViewById(R.id.iv_search).performClick();
        SearchDeviceActivity search = Screens.open(Screens.awaitStarted(a));
        ((EditText) search.findViewById(R.id.et_search)).setText("B");
        search.findViewById(R.id.tv_search).performClick();
        // A one-letter query is refused on the device, with the at_least_2_string toast.
        assertEquals(search.getString(R.string.at_least_2_string), Screens.toast());
    }

    @Test
    public void firstSearchCanBeClearedFromTheHistoryAgain() throws Exception {
        MainActivity a = monitor();
        a.findViewById(R.id.iv_search).performClick();
        SearchDeviceActivity search = Screens.open(Screens.awaitStarted(a));
        ((EditText) search.findViewById(R.id.et_search)).setText("Blue");
        search.findViewById(R.id.tv_search).performClick();
        Screens.settle();
        // Emptying the box shows the history again, with the button that clears it
        search.findViewById(R.id.iv_close_search).performClick();
        assertTrue(Screens.until(() -> search.findViewById(R.id.tv_clear_history) != null
                && search.findViewById(R.id.tv_clear_history).isShown()));
        View clear = search.findViewById(R.id.tv_clear_history);
        // Tapping clear hides the history button at once, so no wait is needed before the check.
        clear.performClick();
        assertFalse(clear.isShown());
    }

    @Test
    public void scannedImeiIsSearchedAtOnce() throws Exception {
        MainActivity a = monitor();
        a.findViewById(R.id.iv_search).performClick();
        SearchDeviceActivity search = Screens.open(Screens.awaitStarted(a));
        // Camera permission is granted first, so the scan tap starts CaptureActivity for a result
        // instead of asking for permission.
        shadowOf(search.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        search.findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The result is shaped like the scanner's answer: result_type 1, with the scanned text in
        // result_string. The search then runs on that text, and row() fails if the matching device
        // is never listed.
        shadowOf(search).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "860000000001002"));
        SwitchAccountTest.row(search.findViewById(R.id.rv_search_car), "Scooter");
    }

    @Test
    public void scanScreenScansAgainAfterAShortLeave() throws Exception {
        // Registering camera 0 gives CaptureActivity a camera to open under Robolectric.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ActivityController<CaptureActivity> scan = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup();
        // the phone makes the preview surface and sizes it
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.get().findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // The callbacks are iterated over a copy, so a callback that adds or removes callbacks
        // cannot disturb the loop.
        for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
        holder.emitSurfaceChanged(PixelFormat.OPAQUE, 1080, 1920);
        // A non-null handler shows that scanning started once the surface existed and had a size.
        assertNotNull(scan.get().getHandler());
        // a leave that keeps the surface, e.g. the notification shade
        scan.pause().resume();
        assertNotNull("the camera stays closed", scan.get().getHandler());
        scan.pause();
    }
}
