/*
 * Covers switching the monitor to a customer account. A dealer signs in, the monitor's title opens
 * UserSelectListActivity, and a customer is picked from the tree or through SearchUserActivity;
 * the monitor title then shows that customer. openTreeFromTheMonitorTitle builds the shared main
 * controller, and close() tears it down. The static row() and texts() helpers are also used by
 * SearchDeviceTest to wait for list rows.
 */
package com.valrevan.immediateposition.ui.activity.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 13: a dealer switches the monitor to one of its customers, from the customer tree or by searching. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {

    /**
     * Built by openTreeFromTheMonitorTitle and read again by the tests after the tree or search
     * screen has finished.
     */
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        if (main != null) main.pause().stop().destroy();
    }

    /** The row of a list whose texts contain the given text, once the server's answer has filled it. */
    public static View row(RecyclerView list, String text) throws InterruptedException {
        // A one-element array holds the result, because the lambda can only capture effectively
        // final locals.
        View[] found = {null};
        // Each poll rescans every child and keeps the last match. The result of until is not
        // checked, because the line below fails with the list's texts instead.
        Screens.until(() -> {
            // let the clock run so the list lays out its rows again after a change
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                if (texts(v).contains(text)) found[0] = v;
            }
            return found[0] != null;
        });
        if (found[0] == null) throw new AssertionError("no row with " + text + " in\n" + texts(list));
        return found[0];
    }

    /** The texts under a view, one a line. */
    public static String texts(View v) {
        // A TextView gives back its own line at once; any other view contributes the lines of its
        // children in order, so a row's texts come out joined by newlines.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private UserSelectListActivity openTreeFromTheMonitorTitle() throws Exception {
        // The shared monitor data is released, so the dealer's monitor starts empty.
        MonitorDataManager.getInstance().release();
        Screens.signIn("dealer01", "dealer123");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        MainActivity a = main.get();
        // The title is waited on before it is clicked; the "[" is the start of the count that
        // follows the account name once it has loaded.
        assertTrue(Screens.until(() -> Screens.text(a).contains("Northwind Trackers[")));
        a.findViewById(R.id.tv_titles).performClick();
        Intent next = Screens.awaitStarted(a);
        assertEquals(UserSelectListActivity.class.getName(), next.getComponent().getClassName());
        // The "type" extra must be "monitor_page" when the tree is opened from the monitor's
        // title.
        assertEquals("monitor_page", next.getStringExtra("type"));
        return Screens.open(next);
    }

    @Test
    public void customerPickedInTheTreeBecomesTheMonitorsTitleAndScope() throws Exception {
        UserSelectListActivity tree = openTreeFromTheMonitorTitle();
        RecyclerView rows = tree.findViewById(R.id.rv_user);
        // The dealer row is long-clicked before the customer row is looked up, and row() then
        // waits for the customer to show.
        row(rows, "Northwind Trackers").performLongClick();
        row(rows, "Alice Moreau").performClick();
        assertTrue(tree.isFinishing());
        MainActivity a = main.get();
        assertTrue(Screens.until(() -> Screens.text(a).contains("Alice Moreau[1/1]")));
        // the monitor's list now asks for the customer's devices, not the dealer's own stock
        a.findViewById(R.id.ll_list).performClick();
        assertTrue(Screens.until(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return Screens.text(a).contains("Family Car");
        }));
        assertFalse(Screens.shown(a).contains("Stock 1101"));
    }

    @Test
    public void customerFoundBySearchBecomesTheMonitorsTitleAndIsRemembered() throws Exception {
        UserSelectListActivity tree = openTreeFromTheMonitorTitle();
        tree.findViewById(R.id.tv_search).performClick();
        Intent next = Screens.awaitStarted(tree);
        assertEquals(SearchUserActivity.class.getName(), next.getComponent().getClassName());
        SearchUserActivity search = Screens.open(next);
        ((EditText) search.findViewById(R.id.et_search)).setText("Rhone");
        row(search.findViewById(R.id.rv_search_user), "Rhone GPS Shop").performClick();
        assertTrue(Screens.until(search::isFinishing));
        MainActivity a = main.get();
        assertTrue(Screens.until(() -> Screens.text(a).contains("Rhone GPS Shop[")));
        // Reopening the search with the same intent must list the picked customer again, before
        // anything is typed.
        SearchUserActivity again = Screens.open(next);
        assertTrue(Screens.shown(again).contains("Rhone GPS Shop"));
    }
}
