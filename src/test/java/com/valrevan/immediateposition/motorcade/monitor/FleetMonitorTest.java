/*
 * Robolectric tests of the fleet map tab. Each test signs in, builds CarMainActivity and switches
 * to the monitor tab. One test searches for a vehicle from the map's title bar and checks that the
 * map's bottom card then names the picked vehicle. The other destroys the activity and reads
 * CarStatusEngine's private listener list by reflection to check that the map fragment no longer
 * appears in it.
 */
package com.valrevan.immediateposition.motorcade.monitor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.motorcade.home.FleetHomeTest;
import com.valrevan.immediateposition.ui.activity.list.CarSearchCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** Fleet map monitor: a vehicle found by the search is the one the map's bottom card follows; a closed map leaves the car updates. */
@RunWith(RobolectricTestRunner.class)
public class FleetMonitorTest {

    @Test
    public void searchedVehicleBecomesTheMonitoredOne() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        main.findViewById(R.id.layout_monitor).performClick();
        Screens.settle();
        // The map is found among the fragments attached at this point; get() throws if none is a
        // MonitorFragment.
        MonitorFragment map = (MonitorFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MonitorFragment).findFirst().get();
        map.requireView().findViewById(R.id.iv_title_search).performClick();
        CarSearchCarActivity search = Screens.open(shadowOf(main).getNextStartedActivity());
        EditText field = search.findViewById(R.id.et_search);
        field.setText("Truck 2");
        // Calling onEditorAction with the send action runs the field's editor-action listener as
        // the keyboard would, with no key event.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Either Truck 2's plate or its device number in the results counts as the search answer
        // having arrived.
        assertTrue(Screens.until(() -> Screens.text(search).contains("QR-402-ST") || Screens.text(search).contains("860000000001202")));
        assertFalse(Screens.shown(search).contains("Truck 1"));

        // FleetHomeTest.row finds the clickable row showing "Truck 2" under the search screen's
        // decor view.
        FleetHomeTest.row(search.getWindow().getDecorView(), "Truck 2").performClick();
        assertTrue(Screens.until(search::isFinishing));
        TextView card = map.requireView().findViewById(R.id.tv_device_name);
        // The search screen finishing and the card showing "Truck 2" together show the picked
        // vehicle being handed back to the map.
        assertTrue(Screens.until(() -> "Truck 2".contentEquals(card.getText())));
    }

    @Test
    public void closedFleetMapNoLongerTakesCarUpdates() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        ActivityController<CarMainActivity> main = Robolectric.buildActivity(CarMainActivity.class).setup();
        main.get().findViewById(R.id.layout_monitor).performClick();
        // The map fragment is looked up by its tag "1" in the main activity's fragment manager.
        MonitorFragment map = (MonitorFragment) main.get().getSupportFragmentManager().findFragmentByTag("1");
        Screens.settle();
        assertTrue(map.isAdded());
        // The controller takes the activity through pause, stop and destroy, so the fragment's
        // teardown has run before the list is read.
        main.pause().stop().destroy();
        // the car updates hold on to no closed map
        Field listeners = CarStatusEngine.class.getDeclaredField("groupListeners");
        // groupListeners is a private field, so reflection opens it before the engine instance's
        // list is read.
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(CarStatusEngine.getInstance())).contains(map));
    }
}
