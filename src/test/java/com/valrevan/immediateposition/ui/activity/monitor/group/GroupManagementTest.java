/*
 * Robolectric tests of device group management, reached the way a user reaches it: sign in, open
 * MainActivity, pick a customer on the monitor's title, open the map's group popup, then its
 * management link. openFromTheMap runs that path and returns the GroupManagementActivity it opens,
 * keeping the MainActivity controller in a field so that close can tear it down after each test.
 * The tests then create a group through GroupManagementEditActivity and SelectDeviceActivity,
 * moving from screen to screen through the intents each one starts.
 */
package com.valrevan.immediateposition.ui.activity.monitor.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.list.SwitchAccountTest;
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity;
import com.valrevan.immediateposition.ui.fragment.MonitorFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 15: device groups are listed, created with their devices, and shown with their new count. */
@RunWith(RobolectricTestRunner.class)
public class GroupManagementTest {

    /**
     * Set only by openFromTheMap; it stays null in a test that never opens the main screen.
     */
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        // The chain tears down the MainActivity this test built, so it does not carry into the
        // next test.
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * Reads a private field by reflection. getDeclaredField sees only fields declared on the
     * object's own class, so a field inherited from a superclass throws NoSuchFieldException.
     */
    public static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Depth-first search for the MonitorFragment among a fragment's children. Direct children are
     * checked first, then each child's descendants, and null is returned when none is found.
     */
    private static MonitorFragment map(Fragment host) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) if (f instanceof MonitorFragment) return (MonitorFragment) f;
        for (Fragment f : host.getChildFragmentManager().getFragments()) if (map(f) != null) return map(f);
        return null;
    }

    /** Opens group management from the map's group window, as the monitor does. */
    private GroupManagementActivity openFromTheMap() throws Exception {
        // The monitor data manager is released before signing in, so the monitor starts from this
        // test's sign-in.
        MonitorDataManager.getInstance().release();
        Screens.signIn("test01", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen's startup work has to finish before its views are tapped.
        Screens.settle();
        MainActivity a = main.get();
        // the device picker reads the viewed customer's id, set once a customer is picked on the monitor's title
        a.findViewById(R.id.tv_titles).performClick();
        Activity picker = Screens.open(Screens.awaitStarted(a));
        // Picking the customer sets the viewed customer's id that the device picker later reads.
        SwitchAccountTest.row(picker.findViewById(R.id.rv_user), "Demo Driver").performClick();
        // fl_group shows the group popup, which the map fragment keeps in its private
        // groupListWindow field.
        a.findViewById(R.id.fl_group).performClick();
        MonitorFragment mapFragment = null;
        // Only the first MonitorFragment found is kept.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (mapFragment == null) mapFragment = map(f);
        PopupWindow groups = (PopupWindow) field(mapFragment, "groupListWindow");
        assertTrue(groups.isShowing());
        // tv_management lives in the popup's content view, not in the activity, so it is looked up
        // there.
        groups.getContentView().findViewById(R.id.tv_management).performClick();
        Intent next = Screens.awaitStarted(a);
        assertEquals(GroupManagementActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    @Test
    public void groupCreatedWithADeviceIsListedWithItsCount() throws Exception {
        GroupManagementActivity list = openFromTheMap();
        RecyclerView rows = list.findViewById(R.id.group_management_recycle);
        // Waiting for the existing "Vans" row makes sure the group list has loaded before "add" is
        // tapped.
        SwitchAccountTest.row(rows, "Vans");
        Thread.sleep(600); // taps within half a second of another are ignored
        list.findViewById(R.id.add_groupLv).performClick();
        GroupManagementEditActivity edit = Screens.open(Screens.awaitStarted(list));
        // The group name is asked in a popup held in the edit screen's mGroupNamePop field.
        edit.findViewById(R.id.ll_group_name).performClick();
        PopupWindow name = (PopupWindow) field(edit, "mGroupNamePop");
        ((EditText) name.getContentView().findViewById(R.id.et_name)).setText("Night shift");
        name.getContentView().findViewById(R.id.tv_confirm).performClick();
        // Another wait, so the next tap is not dropped as too close to the confirm tap.
        Thread.sleep(600);
        edit.findViewById(R.id.ll_add_car).performClick();
        Intent pick = Screens.awaitStarted(edit);
        assertEquals(SelectDeviceActivity.class.getName(), pick.getComponent().getClassName());
        SelectDeviceActivity select = Screens.open(pick);
        // Here the device is picked through its row's checkbox; the other test taps the row
        // itself.
        SwitchAccountTest.row(select.findViewById(R.id.recycler_view), "Scooter").findViewById(R.id.cb_select).performClick();
        select.findViewById(R.id.tv_enter).performClick();
        // Confirming in the picker starts the edit screen again, and the test continues on that
        // new instance.
        GroupManagementEditActivity chosen = Screens.open(Screens.awaitStarted(select));
        String shown = Screens.shown(chosen);
        // The edit screen shows the new name along with the picked device's plate and IMEI.
        assertTrue(shown.contains("Night shift") && shown.contains("EF-202-GH") && shown.contains("860000000001002"));
        Thread.sleep(600);
        // tv_right saves the group, after which the edit screen finishes.
        chosen.findViewById(R.id.tv_right).performClick();
        assertTrue(Screens.until(chosen::isFinishing));
        // A fresh list screen reloads the groups, so the count checked below is the one kept by
        // the server.
        GroupManagementActivity again = Screens.open(new Intent(list, GroupManagementActivity.class));
        String row = SwitchAccountTest.texts(SwitchAccountTest.row(again.findViewById(R.id.group_management_recycle), "Night shift"));
        // The row's count uses the all_car_num format filled with "1", for the one device added.
        assertTrue(row.contains(String.format(list.getString(R.string.all_car_num), "1")));
    }

    @Test
    public void aDeviceTappedInThePickerJoinsTheNewGroup() throws Exception {
        GroupManagementActivity list = openFromTheMap();
        SwitchAccountTest.row(list.findViewById(R.id.group_management_recycle), "Vans");
        Thread.sleep(600); // taps within half a second of another are ignored
        list.findViewById(R.id.add_groupLv).performClick();
        GroupManagementEditActivity edit = Screens.open(Screens.awaitStarted(list));
        Thread.sleep(600);
        edit.findViewById(R.id.ll_add_car).performClick();
        SelectDeviceActivity select = Screens.open(Screens.awaitStarted(edit));
        // a tap on the row itself, not on its box, picks the device too
        SwitchAccountTest.row(select.findViewById(R.id.recycler_view), "Scooter").performClick();
        select.findViewById(R.id.tv_enter).performClick();
        Intent back = Screens.awaitStarted(select);
        // If the picker starts nothing, the latest toast becomes the failure message, showing why
        // the picker refused.
        assertTrue(Screens.toast(), back != null && back.getComponent() != null);
        GroupManagementEditActivity chosen = Screens.open(back);
        assertTrue(Screens.shown(chosen).contains("860000000001002"));
    }
}
