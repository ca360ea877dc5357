/*
 * Exercises the administrative-area fence: the fence editor switches to its area tab and opens the
 * region picker, and the outline of the picked region is saved as the fence's points. listed
 * builds a fresh fence list and finds a fence by name in its adapter data, and pickLyon drives the
 * picker down three levels and returns the area fragment's view. The tests save a new area fence,
 * reset and save a stored one, and bind a fence to one device while that bind request is held back
 * until the editor has been destroyed.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.NetworkPolicyTest;
import com.valrevan.immediateposition.ui.adapter.me.fence.FenceAdapter;

import fleetbackend.FleetBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job 35, administrative-area fence: a picked region's outline is loaded from its file and saved as the fence. */
@RunWith(RobolectricTestRunner.class)
public class AreaFenceTest {

    /**
     * Returns null when no fence of that name appears. A one-element array carries the match out
     * of the lambda, because a lambda can only capture effectively final locals. When two fences
     * share a name, the last match in adapter order wins.
     */
    private static FenceManager listed(String name) throws Exception {
        ElectronicFenceManagementActivity list = Robolectric.buildActivity(ElectronicFenceManagementActivity.class).setup().get();
        FenceAdapter adapter = (FenceAdapter) ((RecyclerView) list.findViewById(R.id.rv_fence)).getAdapter();
        FenceManager[] found = new FenceManager[1];
        Screens.until(() -> {
            for (Object f : adapter.getData()) if (name.equals(((FenceManager) f).name)) found[0] = (FenceManager) f;
            return found[0] != null;
        });
        return found[0];
    }

    /** Switches the editor to an area fence and picks Lyon; returns the area fragment's view. */
    private static android.view.View pickLyon(FenceNewActivity editor) throws Exception {
        // The area switch must make the editor start the picker, and the picker's type extra must
        // be 2.
        editor.findViewById(R.id.fence_switch_view).findViewById(R.id.tv_area).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the picker opens 100 ms after the switch
        Intent pick = Screens.awaitStarted(editor);
        assertEquals(2, pick.getIntExtra("type", 0));
        AreaListActivity picker = Robolectric.buildActivity(AreaListActivity.class, pick).setup().get();
        // Each level loads from the server, so each row is waited for before it is clicked, in
        // order: province, then city, then district.
        for (String region : new String[]{"Auvergne-Rhone-Alpes", "Rhone", "Lyon"}) {
            assertTrue(Screens.until(() -> AreaPickerTest.region(picker, region) != null));
            AreaPickerTest.region(picker, region).performClick();
        }
        picker.findViewById(R.id.tv_confirm).performClick();
        Screens.settle(); // the outline file answers
        return editor.getCurrentFragment().getView(); // the hidden circle fragment holds the same ids
    }

    @Test
    public void pickedDistrictIsSavedWithItsOutlineAndListed() throws Exception {
        Screens.signIn("test01", "123456");
        ElectronicFenceManagementActivity list = Robolectric.buildActivity(ElectronicFenceManagementActivity.class).setup().get();
        // iv_tick on the list starts a new fence editor, which is then opened from the started
        // intent.
        list.findViewById(R.id.iv_tick).performClick();
        FenceNewActivity editor = Screens.open(Screens.awaitStarted(list));
        android.view.View area = pickLyon(editor);
        TextView name = area.findViewById(R.id.nameEt);
        // The suggested fence name joins the three picked levels with hyphens.
        assertEquals("Auvergne-Rhone-Alpes-Rhone-Lyon", name.getText().toString());
        ((CheckBox) area.findViewById(R.id.inCB)).setChecked(true);
        area.findViewById(R.id.tvSubmit).performClick();
        // Saving counts as done once the editor is finishing.
        assertTrue(Screens.until(editor::isFinishing));

        FenceManager fence = listed("Auvergne-Rhone-Alpes-Rhone-Lyon");
        assertNotNull(fence);
        // The saved type is expected to be 2, the same number the area switch passes to the
        // picker.
        assertEquals(2, fence.type);
        assertEquals("Auvergne-Rhone-Alpes-Rhone-Lyon", fence.areaName);
        // Lyon's four outline corners, moved from GCJ-02 to BD-09 (a few hundredths of a degree).
        String[] points = fence.points.split(";");
        assertEquals(4, points.length);
        // Points are split on ';' and then on ',', so each corner reads as longitude then
        // latitude; the first corner must lie within 0.02 of 4.77 and 45.81.
        String[] first = points[0].split(",");
        assertEquals(4.77, Double.parseDouble(first[0]), 0.02);
        assertEquals(45.81, Double.parseDouble(first[1]), 0.02);
    }

    @Test
    public void resetOnAStoredAreaFenceSavesItsOutlineOnce() throws Exception {
        Screens.signIn("test01", "123456");
        // A stored fence is found by name and handed to the editor through the geo_id extra.
        FenceManager stored = listed("Warehouse zone");
        stored.type = 2; // opened as an area fence: its outline is one ring
        FenceNewActivity editor = Robolectric.buildActivity(FenceNewActivity.class, new Intent().putExtra("geo_id", stored)).setup().get();
        // settle runs so the editor has taken in the stored fence before the fragment view is
        // read.
        Screens.settle();
        android.view.View area = editor.getCurrentFragment().getView();
        area.findViewById(R.id.tvReset).performClick();
        area.findViewById(R.id.tvSubmit).performClick();
        assertTrue(Screens.until(editor::isFinishing));
        // The regex splits on both ';' and '_', so a ring saved twice, joined by either separator,
        // would add four more pieces.
        assertEquals(4, listed("Warehouse zone").points.split("[;_]").length); // four corners, not two copies
    }

    @Test
    public void deviceAreaFenceBoundAfterTheUserLeftKeepsTheAppRunning() throws Exception {
        // asked records that the bind request has arrived, and left holds that request until the
        // editor has been destroyed.
        AtomicBoolean asked = new AtomicBoolean();
        CountDownLatch left = new CountDownLatch(1);
        // NetworkPolicyTest.front wraps a freshly started backend with a hook that sees each
        // request uri. Only the first boundBatch request blocks on the latch; every other request
        // passes straight through.
        Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), uri -> {
            if (uri.equals("alarm-service/carFenceBound/boundBatch") && !asked.getAndSet(true)) {
                try { left.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
            }
            return null; // every call goes on; the bind only once the user left
        }), "test01", "123456");
        Device device = new Device();
        device.carId = "1001";
        device.carStatus = ApiClient.getApiService().getCarStatus("1001", 1).execute().body().data.get(0);
        // These extras open the editor for this single device.
        ActivityController<FenceNewActivity> editor = Robolectric.buildActivity(FenceNewActivity.class,
                new Intent().putExtra("single_car", "single_car_fence").putExtra("device", device)).setup();
        pickLyon(editor.get()).findViewById(R.id.tvSubmit).performClick();
        assertTrue(Screens.until(asked::get));
        editor.pause().stop().destroy(); // the user leaves before the bind answer
        // The held bind is released only after the editor is destroyed, so its answer arrives with
        // no live editor to receive it.
        left.countDown();
        Screens.settle();
        // The fence must still be listed after the late answer, showing the save went through and
        // the app kept running.
        assertNotNull(listed("Auvergne-Rhone-Alpes-Rhone-Lyon"));
    }
}
