/*
 * Drives the points-of-interest screen under Robolectric after signing in as the test account, and
 * waits each time until the group header reads Customers(1) before acting. One test long-presses a
 * place row, taps delete in the popup that appears, waits for the name to leave the screen, then
 * opens a fresh screen to check the server no longer returns it. The other searches by keyboard
 * action and checks that the group count drops while the matching place stays, then comes back.
 */
package com.valrevan.immediateposition.ui.activity.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 37: the account's points of interest are listed by group, searched and deleted. */
@RunWith(RobolectricTestRunner.class)
public class PointInterestTest {

    private static PointInterestActivity pois() throws Exception {
        // setup() runs the activity through create, start and resume, so the list load has begun.
        // The wait that follows holds until the answer has filled the customer group, which the
        // place lookup below needs.
        PointInterestActivity screen = Robolectric.buildActivity(PointInterestActivity.class).setup().get();
        Screens.until(() -> Screens.text(screen).contains("Customers(1)"));
        return screen;
    }

    /** The row of a place, among the expanded groups' rows. */
    private static View place(PointInterestActivity screen, String name) {
        ExpandableListView list = screen.findViewById(R.id.point_expandable);
        // Only rows attached to the list are walked, so the place must sit in an expanded group.
        // Group rows lack the name view and are skipped by the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.child_NameTv);
            if (t != null && name.contentEquals(t.getText())) return list.getChildAt(i).findViewById(R.id.childItemLv);
        }
        throw new AssertionError("no place " + name);
    }

    @Test
    public void placeDeletedByLongPressIsGoneOnTheServer() throws Exception {
        Screens.signIn("test01", "123456");
        PointInterestActivity screen = pois();
        place(screen, "Garage").performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.deleteLv).performClick();
        assertTrue(Screens.until(() -> !Screens.text(screen).contains("Garage")));
        assertFalse(Screens.shown(pois()).contains("Garage"));
    }

    @Test
    public void searchShowsOnlyMatchingPlacesAndEmptySearchBringsAllBack() throws Exception {
        Screens.signIn("test01", "123456");
        PointInterestActivity screen = pois();
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("garage");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The search "garage" is lower case, yet the place shown as Garage is expected to stay
        // listed while the customer group falls to zero.
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Customers(0)")));
        assertTrue(Screens.shown(screen).contains("Garage"));
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Customers(1)")));
    }
}
