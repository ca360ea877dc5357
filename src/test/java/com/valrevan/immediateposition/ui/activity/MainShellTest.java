/*
 * Drives the main screen after alice signs in. Its bottom tabs change which fragment is visible,
 * and back presses go through the back dispatcher, which exits only on a second press. visible()
 * joins the class names of all visible fragments, so a result equal to one class name means
 * exactly that one is shown.
 */
package com.valrevan.immediateposition.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The personal/dealer main screen's tabs: Monitor, Messages, Mine. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /** The one fragment the screen shows. */
    static String visible(FragmentActivity a) {
        StringBuilder sb = new StringBuilder();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Names are appended with no separator, so two visible fragments give a string that
            // matches no single class name and fails the check.
            if (f.isVisible()) sb.append(f.getClass().getName());
        }
        return sb.toString();
    }

    @Test
    public void bottomTabsShowMonitorMessagesAndMine() throws Exception {
        Screens.signIn("alice", "alice2024");
        PosApp.getInstance().logEnabled = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(com.valrevan.immediateposition.ui.fragment.monitor.MonitorFragment.class.getName(), visible(main));
        assertFalse(Screens.text(main).contains(main.getString(R.string.click_to_login))); // only the demo account is asked to log in
        main.findViewById(R.id.layout_msg).performClick();
        assertEquals(com.valrevan.immediateposition.ui.fragment.MessageFragment.class.getName(), visible(main));
        main.findViewById(R.id.layout_me).performClick();
        assertEquals(com.valrevan.immediateposition.ui.fragment.MineFragment.class.getName(), visible(main));
        // The user name on the Mine tab may come after a call, so the check waits for it.
        assertTrue(Screens.until(() -> Screens.text(main).contains("alice")));
    }

    @Test
    public void backTwiceLeavesTheMainScreen() throws Exception {
        Screens.signIn("alice", "alice2024");
        PosApp.getInstance().logEnabled = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows the exit toast and leaves the screen open; the second press
        // finishes it.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Press back again to exit", Screens.toast());
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
