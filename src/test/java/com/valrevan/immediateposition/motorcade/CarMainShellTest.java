/*
 * Checks the fleet edition's main activity. Each of its four bottom tabs shows one fragment,
 * fragments stay in the fragment manager after a switch away, and the stored start-tab setting
 * picks the first visible fragment and the selected tab. visible joins the class names of every
 * visible fragment, so comparing it with one name also proves that no other fragment is visible.
 */
package com.valrevan.immediateposition.motorcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.motorcade.home.HomeCarFragment;
import com.valrevan.immediateposition.motorcade.mine.CarMineFragment;
import com.valrevan.immediateposition.motorcade.monitor.MonitorFragment;
import com.valrevan.immediateposition.motorcade.msg.MessageCarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The company edition's main screen: four tabs that keep their fragments, opened on the stored tab. */
@RunWith(RobolectricTestRunner.class)
public class CarMainShellTest {

    /**
     * Returns an empty string when no fragment is visible.
     */
    private static String visible(CarMainActivity a) {
        StringBuilder sb = new StringBuilder();
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) sb.append(f.getClass().getName());
        }
        return sb.toString();
    }

    @Test
    public void fourTabsSwitchTheirFragmentsAndKeepThem() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        // Without a stored tab the screen opens on the home fragment.
        assertEquals(HomeCarFragment.class.getName(), visible(main));
        main.findViewById(R.id.layout_monitor).performClick();
        assertEquals(MonitorFragment.class.getName(), visible(main));
        main.findViewById(R.id.layout_msg).performClick();
        assertEquals(MessageCarFragment.class.getName(), visible(main));
        main.findViewById(R.id.layout_me).performClick();
        assertEquals(CarMineFragment.class.getName(), visible(main));
        // The company's name on the mine tab comes from the server, so it is polled.
        assertTrue(Screens.until(() -> Screens.text(main).contains("Bluefield Logistics")));
        main.findViewById(R.id.layout_home).performClick();
        // After all four tabs and a return home there are still exactly four fragments, so none
        // was created twice.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        // The selected state of the tab views follows the shown fragment.
        assertTrue(main.findViewById(R.id.layout_home).isSelected());
    }

    @Test
    public void startsOnTheStoredTab() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        // Stored before the activity is built, so its creation reads index 1, the monitor tab.
        SpUtils.putInt("sp_car_home_index", 1); // the fleet setting's "monitor first"
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        assertEquals(MonitorFragment.class.getName(), visible(main));
        assertTrue(main.findViewById(R.id.layout_monitor).isSelected());
    }
}
