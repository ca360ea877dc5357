/*
 * Exercises the fence list and the fence editor. The tests add a circle fence, pull to refresh,
 * load a second page while the server is gone and again after it is back, rename and then delete
 * the first fence, and refuse a fence without a name. fenceList opens a fresh list and waits for
 * its data, names reads fence names from the adapter in list order, editor opens the editor, types
 * a name and submits, and texts gathers the text of a view tree. Each test signs in first, and
 * each fresh list reads what the backend holds.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.fence.AddFence;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.more.MaintenanceTest;
import com.valrevan.immediateposition.ui.adapter.me.fence.FenceAdapter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Job 35: geofences are listed, created, edited and deleted from the fence management screen. */
@RunWith(RobolectricTestRunner.class)
public class FenceManagementTest {

    /**
     * The result of the wait is not asserted, so a list that stays empty is returned as it is.
     */
    private static ElectronicFenceManagementActivity fenceList() throws Exception {
        ElectronicFenceManagementActivity list = Robolectric.buildActivity(ElectronicFenceManagementActivity.class).setup().get();
        Screens.until(() -> !names(list).isEmpty());
        return list;
    }

    /**
     * Reads the adapter's data rather than its views, so fences scrolled out of sight are counted
     * too.
     */
    private static List<String> names(ElectronicFenceManagementActivity list) {
        FenceAdapter adapter = (FenceAdapter) ((RecyclerView) list.findViewById(R.id.rv_fence)).getAdapter();
        List<String> names = new ArrayList<>();
        for (Object f : adapter.getData()) names.add(((FenceManager) f).name);
        return names;
    }

    private static FenceNewActivity editor(Intent intent, String name) throws Exception {
        FenceNewActivity editor = Robolectric.buildActivity(FenceNewActivity.class, intent).setup().get();
        Screens.settle();
        ((TextView) editor.findViewById(R.id.nameEt)).setText(name);
        // Returns right after the submit click; callers wait for isFinishing themselves or, for an
        // empty name, check that the editor stays open.
        editor.findViewById(R.id.tvSubmit).performClick();
        return editor;
    }

    private static String texts(View v) {
        // Each TextView adds its text and a newline, groups add their children's text depth-first,
        // and any other view adds nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    @Test
    public void circleFenceAddedFromTheListIsListedAfterSaving() throws Exception {
        Screens.signIn("test01", "123456");
        ElectronicFenceManagementActivity list = fenceList();
        assertTrue(names(list).contains("Home depot"));
        list.findViewById(R.id.iv_tick).performClick();
        Intent next = Screens.awaitStarted(list);
        assertEquals(FenceNewActivity.class.getName(), next.getComponent().getClassName());
        FenceNewActivity editor = editor(next, "East gate");
        assertTrue(Screens.until(editor::isFinishing));
        // A fresh list is built so the new fence is read from the server and not from the old
        // adapter.
        assertTrue(names(fenceList()).contains("East gate"));
    }

    @Test
    public void pullToRefreshShowsAFenceSavedMeanwhile() throws Exception {
        Screens.signIn("test01", "123456");
        ElectronicFenceManagementActivity list = fenceList();
        Thread.sleep(600); // the add button ignores a second tap within half a second
        list.findViewById(R.id.iv_tick).performClick();
        assertTrue(Screens.until(editor(Screens.awaitStarted(list), "North yard")::isFinishing));
        // The list that was already open still lacks the new fence until autoRefresh reloads it.
        assertFalse(names(list).contains("North yard"));
        ((SmartRefreshLayout) list.findViewById(R.id.rf_layout)).autoRefresh();
        assertTrue(Screens.until(() -> names(list).contains("North yard")));
    }

    @Test
    public void loadMoreWithoutNetworkBringsTheNextPageOnceItIsBack() throws Exception {
        String backend = Screens.signIn("test01", "123456");
        // 20 depots besides the user's own fences: more than one page of 20
        for (int i = 1; i <= 20; i++) {
            // The depots are added directly through the API, so that together with the user's own
            // fences there is more than one page.
            AddFence fence = new AddFence(0, 300, "4.8500,45.7500", "Depot " + i, true, true, 1, 1, false, "", "", 0, "0", "0", null, null);
            assertTrue(ApiClient.getApiService().addSettingFenceByUserCar(fence).execute().body().isOk());
        }
        ElectronicFenceManagementActivity list = fenceList();
        // The first page holds exactly 20 names, even though more fences exist.
        assertEquals(20, names(list).size());
        Screens.serverGone();
        // The first load-more runs with the server unreachable; the test waits for
        // Screens.callsLanded before the backend comes back.
        MaintenanceTest.loadMore(list.findViewById(R.id.rv_fence), list.findViewById(R.id.rf_layout));
        assertTrue(Screens.until(Screens::callsLanded));
        // BASE_URL is set back to the backend returned by signIn and the service is rebuilt, after
        // which a second load-more must bring the list past 20.
        ApiClient.BASE_URL = backend;
        ApiClient.initApiService();
        MaintenanceTest.loadMore(list.findViewById(R.id.rv_fence), list.findViewById(R.id.rf_layout));
        assertTrue(Screens.until(() -> names(list).size() > 20));
    }

    @Test
    public void renamedFenceKeepsItsPlaceAndDeletedFenceLeavesTheList() throws Exception {
        Screens.signIn("test01", "123456");
        ElectronicFenceManagementActivity list = fenceList();
        ((RecyclerView) list.findViewById(R.id.rv_fence)).getChildAt(0).findViewById(R.id.ll_editor_fence).performClick();
        FenceNewActivity editor = editor(Screens.awaitStarted(list), "Home depot north");
        assertTrue(Screens.until(editor::isFinishing));
        list = fenceList();
        assertEquals("Home depot north", names(list).get(0));

        ((RecyclerView) list.findViewById(R.id.rv_fence)).getChildAt(0).findViewById(R.id.ll_delete_fence).performClick();
        // Deleting asks for confirmation in a dialog, and okBtn confirms it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.okBtn).performClick();
        // A final copy of list is needed for the lambda, because list was reassigned above.
        ElectronicFenceManagementActivity shown = list;
        assertTrue(Screens.until(() -> !names(shown).contains("Home depot north")));
        assertFalse(names(fenceList()).contains("Home depot north"));
    }

    @Test
    public void fenceWithoutNameIsNotSaved() throws Exception {
        Screens.signIn("test01", "123456");
        // An empty Intent opens the editor for a new fence, and an empty name is typed.
        FenceNewActivity editor = editor(new Intent(), "");
        Screens.settle();
        assertFalse(editor.isFinishing());
        // The refusal shows a dialog whose collected text, walked from its decor view, includes
        // the fence name label.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(editor.getString(R.string.name_of_the_electronic_fence)));
        // The list still holds 2 fences, so nothing was saved.
        assertEquals(2, names(fenceList()).size());
    }
}
