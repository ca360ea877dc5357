package com.valrevan.immediateposition.ui.activity.me.assetmanagement;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 61: the dealer's point-card history, filtered to what went out over the last 30 days. */
@RunWith(RobolectricTestRunner.class)
public class PointCardRecordTest {

    @Test
    public void historyFilteredToExpensesShowsOnlyCardsGivenOut() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        // As the asset item of the Mine tab opens it for the signed-in account
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PointCardRecordActivity.class)
                .putExtra("userId", ApiClient.getUser().userId).putExtra("isSelf", true);
        PointCardRecordActivity screen = Robolectric.buildActivity(PointCardRecordActivity.class, open).setup().get();
        // today's records and totals come in two answers; a late one would overwrite the filtered ones
        View noRecords = screen.findViewById(R.id.rl_no_data);
        ExpandableListView records = screen.findViewById(R.id.ev_record);
        assertTrue(Screens.until(() -> Screens.text(screen).contains("In: ")
                && (noRecords.getVisibility() == View.VISIBLE || records.getExpandableListAdapter().getGroupCount() > 0)));
        screen.findViewById(R.id.fl_right).performClick();
        screen.findViewById(R.id.tv_time_last_30_days).performClick();
        screen.findViewById(R.id.tv_expend_filter).performClick();
        screen.findViewById(R.id.btn_sure).performClick();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Out: 5")));
        // the filtered records come in their own answer
        assertTrue(Screens.until(() -> records.getVisibility() == View.VISIBLE && records.getExpandableListAdapter().getGroupCount() > 0));
        String shown = Screens.shown(screen);
        assertTrue(shown.contains("Balance: 20\nUsed an import point for Demo Driver\n-2"));
        assertTrue(shown.contains("Balance: 22\nGenerated import points for Rhone GPS Shop\n-3"));
        assertFalse(shown.contains("+25"));
        assertFalse(shown.contains("In: "));
    }
}
