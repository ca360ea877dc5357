/*
 * Tests the card transfer screen while signed in as a dealer. It reads the four balances into one
 * string, opens the user tree from the target row, expands a dealer with a long press, picks the
 * dealer under it and submits a count. The first test gives two one-year import points and reopens
 * the screen to see the first balance drop from 20 to 18 while the other three stay. The second
 * pauses and resumes the screen to see the pick survive the tree reload, and checks that an
 * oversize count is refused with the screen left open.
 */
package com.valrevan.immediateposition.ui.activity.me.assetmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.list.SwitchAccountTest;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 61: the point-card screen shows the dealer's cards left, per kind, and gives cards to a dealer below. */
@RunWith(RobolectricTestRunner.class)
public class AssetTransferTest {

    @Test
    public void cardsGivenToADealerPickedInTheTreeLeaveTheBalance() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        AssetTransferActivity screen = Robolectric.buildActivity(AssetTransferActivity.class).setup().get();
        // Waiting for 20 5 12 2 before tapping anything means the later 18 can only come from the
        // transfer, not from a slow first load.
        assertTrue(Screens.until(() -> balance(screen).equals("20 5 12 2")));
        screen.findViewById(R.id.ll_switch_customer).performClick();
        UserSelectListActivity tree = Screens.open(Screens.awaitStarted(screen));
        RecyclerView rows = tree.findViewById(R.id.rv_user);
        // A long press on the parent row opens its children in the tree. The plain tap on the
        // child row then chooses it as the target.
        SwitchAccountTest.row(rows, "Northwind Trackers").performLongClick();
        SwitchAccountTest.row(rows, "Rhone GPS Shop").performClick();
        ((TextView) screen.findViewById(R.id.et_one_year_import_point_to_transfer)).setText("2");
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.until(screen::isFinishing));
        assertEquals("Transferred", Screens.toast());
        AssetTransferActivity again = Robolectric.buildActivity(AssetTransferActivity.class).setup().get();
        assertTrue(Screens.until(() -> balance(again).equals("18 5 12 2")));
    }

    @Test
    public void theDealerPickedInTheTreeStaysShownAndTooManyCardsAreRefused() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        ActivityController<AssetTransferActivity> c = Robolectric.buildActivity(AssetTransferActivity.class).setup();
        AssetTransferActivity screen = c.get();
        assertTrue(Screens.until(() -> balance(screen).equals("20 5 12 2")));
        screen.findViewById(R.id.ll_switch_customer).performClick();
        UserSelectListActivity tree = Screens.open(Screens.awaitStarted(screen));
        RecyclerView rows = tree.findViewById(R.id.rv_user);
        SwitchAccountTest.row(rows, "Northwind Trackers").performLongClick();
        SwitchAccountTest.row(rows, "Rhone GPS Shop").performClick();
        // back from the tree, the screen fetches the tree again
        c.pause().resume();
        assertTrue(Screens.until(Screens::callsLanded));
        TextView target = screen.findViewById(R.id.tv_asset_transfer_target_customer);
        assertTrue(target.getText().toString(), target.getText().toString().startsWith("Rhone GPS Shop"));
        ((TextView) screen.findViewById(R.id.et_one_year_import_point_to_transfer)).setText("99999999999");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(String.format(screen.getString(R.string.the_number_of_something_must_less_than_count),
                screen.getString(R.string.ordinary_import_point)), Screens.toast());
        assertFalse(screen.isFinishing());
    }

    /** The cards left, per kind: one-year and lifetime import points, one-year and lifetime cards. */
    private static String balance(AssetTransferActivity screen) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.tv_one_year_import_point_count, R.id.tv_life_time_import_point_count,
                R.id.tv_one_year_renewal_point_count, R.id.tv_life_time_renewal_point_count}) {
            // Joins the four counts with single spaces and no leading space; for example, 20, 5,
            // 12 and 2 give "20 5 12 2".
            s.append(s.length() > 0 ? " " : "").append(((TextView) screen.findViewById(id)).getText());
        }
        return s.toString();
    }
}
