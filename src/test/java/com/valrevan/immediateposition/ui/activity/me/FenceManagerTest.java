/*
 * Tests the fence list of FenceManagerActivity in two modes. Opened with a device, tapping a row
 * toggles that fence's binding. Opened without one as a company user, fences load in pages of 20
 * through load-more. Helpers read the FenceAdapter data directly to decide bindings and counts,
 * and find rows by fence name. The paging tests first add 20 fences through ApiClient, so the list
 * holds one more than a page; one of them also cuts the server off and restores it between two
 * load-more attempts.
 */
package com.valrevan.immediateposition.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.fence.AddFence;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.more.MaintenanceTest;
import com.valrevan.immediateposition.ui.adapter.me.fence.FenceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 36: a device's fence list binds and unbinds fences to that device. */
@RunWith(RobolectricTestRunner.class)
public class FenceManagerTest {

    /** The fence screen the monitor's "fences" feature opens for the selected device. */
    private static FenceManagerActivity fencesOf(String carId) throws Exception {
        // Only carId is set on the Device handed to the screen.
        Device device = new Device();
        device.carId = carId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FenceManagerActivity.class).putExtra("device", device);
        FenceManagerActivity screen = Robolectric.buildActivity(FenceManagerActivity.class, intent).setup().get();
        // Waits for the first fences to load. fencesOf is called again later to read the saved
        // state back.
        Screens.until(() -> adapter(screen).getData().size() > 0);
        return screen;
    }

    private static FenceAdapter adapter(FenceManagerActivity screen) {
        return (FenceAdapter) ((RecyclerView) screen.findViewById(R.id.fence_recycler)).getAdapter();
    }

    private static boolean bound(FenceManagerActivity screen, String name) {
        // Returns boundCar of the first fence with exactly that name; a name not in the adapter
        // fails the test.
        for (Object f : adapter(screen).getData()) if (name.equals(((FenceManager) f).name)) return ((FenceManager) f).boundCar;
        throw new AssertionError("no fence " + name);
    }

    private static View row(FenceManagerActivity screen, String name) {
        RecyclerView rows = screen.findViewById(R.id.fence_recycler);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The name must match exactly, and only laid-out rows are searched.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_fence_name)).getText())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void tappedFenceTogglesItsBindingToTheDevice() throws Exception {
        Screens.signIn("test01", "123456");
        FenceManagerActivity screen = fencesOf("1001");
        assertTrue(bound(screen, "Home depot"));
        assertTrue(!bound(screen, "Warehouse zone"));
        // Tapping ll_add_fence_device toggles the binding. The adapter data changes only after the
        // answer arrives, hence the waits.
        row(screen, "Warehouse zone").findViewById(R.id.ll_add_fence_device).performClick();
        assertTrue(Screens.until(() -> bound(screen, "Warehouse zone")));
        row(screen, "Home depot").findViewById(R.id.ll_add_fence_device).performClick();
        assertTrue(Screens.until(() -> !bound(screen, "Home depot")));

        // A fresh screen for the same device reads the bindings again, showing the toggles were
        // kept, while device 1002 stays unbound.
        FenceManagerActivity again = fencesOf("1001");
        assertTrue(bound(again, "Warehouse zone"));
        assertTrue(!bound(again, "Home depot"));
        assertEquals(false, bound(fencesOf("1002"), "Warehouse zone"));
    }

    /** The company's fence list with 21 fences (its yard and 20 depots): more than one page of 20. */
    private static FenceManagerActivity companyFences() throws Exception {
        for (int i = 1; i <= 20; i++) {
            // The twenty fences differ only in name, Depot 1 to Depot 20; together with the
            // company's yard they make 21.
            AddFence fence = new AddFence(0, 300, "4.8500,45.7500", "Depot " + i, true, true, 1, 1, false, "", "", 0, "0", "0", null, null);
            assertTrue(ApiClient.getApiService().addSettingFenceByUserCar(fence).execute().body().isOk());
        }
        FenceManagerActivity screen = Robolectric.buildActivity(FenceManagerActivity.class).setup().get();
        // The first page holds exactly 20 of the 21 fences.
        assertTrue(Screens.until(() -> adapter(screen).getData().size() == 20));
        return screen;
    }

    private static void loadMore(FenceManagerActivity screen) throws Exception {
        // The load-more gesture is shared with MaintenanceTest and acts on the list and its
        // refresh layout.
        MaintenanceTest.loadMore(screen.findViewById(R.id.fence_recycler), screen.findViewById(R.id.refreshLayout));
    }

    @Test
    public void companyUsersLoadMoreBringsTheNextPageOnce() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        FenceManagerActivity screen = companyFences();
        loadMore(screen);
        assertTrue(Screens.until(() -> adapter(screen).getData().size() > 20));
        // Exactly 21 after the wait shows the next page was appended once, not twice.
        assertEquals(21, adapter(screen).getData().size());
    }

    @Test
    public void companyUsersLoadMoreWithoutNetworkBringsTheNextPageOnceItIsBack() throws Exception {
        String backend = Screens.signIn("fleet01", "fleet123");
        FenceManagerActivity screen = companyFences();
        Screens.serverGone();
        loadMore(screen);
        // Waits until the failed load-more calls have returned before the server comes back.
        assertTrue(Screens.until(Screens::callsLanded));
        // Restoring BASE_URL and rebuilding the service points the app at the backend again.
        ApiClient.BASE_URL = backend;
        ApiClient.initApiService();
        loadMore(screen);
        assertTrue(Screens.until(() -> adapter(screen).getData().size() > 20));
        // A second load-more after the failure still appends the one remaining fence, and only
        // once.
        assertEquals(21, adapter(screen).getData().size());
    }
}
