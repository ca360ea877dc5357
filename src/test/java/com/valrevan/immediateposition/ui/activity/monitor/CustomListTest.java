/*
 * Robolectric tests of the custom list settings screen: each test signs in, changes a choice, then
 * builds a fresh CustomListActivity to see that choice read back. The static helpers scan a
 * RecyclerView one position at a time. rows scrolls each adapter position into view and collects
 * its item view, texts joins what those rows show, and row keeps rescanning through Screens.until
 * for a row holding a text, failing with every row's text if none appears.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.list.SwitchAccountTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 12: the field a monitor list row shows as its title, chosen on the custom list screen, is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class CustomListTest {

    /** The rows of a list, each scrolled into view in turn as a user scrolls through it. */
    private static View[] rows(RecyclerView list) {
        // A list with no adapter gives an empty array, so texts returns "" and row keeps polling
        // until Screens.until gives up.
        View[] rows = new View[list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            // Only rows near the visible area get view holders, so each position is scrolled to
            // before it is read.
            list.scrollToPosition(i);
            // Idling the main looper runs the layout pass the scroll posted; without it the holder
            // for position i could still be missing.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A position that is still not laid out stays null, and both callers skip null
            // entries.
            rows[i] = row == null ? null : row.itemView;
        }
        return rows;
    }

    /** The texts of all rows of a list, one a line. */
    public static String texts(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        // Rows appear in adapter order, each as SwitchAccountTest.texts renders it.
        for (View row : rows(list)) if (row != null) sb.append(SwitchAccountTest.texts(row));
        return sb.toString();
    }

    /** The row of a list that shows the text, scrolled into view. */
    public static View row(RecyclerView list, String text) throws InterruptedException {
        // A one-slot array lets the lambda store the row, because a local it captures must be
        // effectively final.
        View[] found = {null};
        Screens.until(() -> {
            // Every poll rescans the whole list, so rows loaded after the first pass are still
            // found; when several rows match, the last one wins.
            for (View row : rows(list)) if (row != null && SwitchAccountTest.texts(row).contains(text)) found[0] = row;
            return found[0] != null;
        });
        // Screens.until has given up here, so the error lists what the list held, to show why the
        // text never appeared.
        if (found[0] == null) throw new AssertionError("no row with " + text + " in\n" + texts(list));
        return found[0];
    }

    @Test
    public void titleFieldChosenIsKept() throws Exception {
        Screens.signIn("test01", "123456");
        CustomListActivity screen = Robolectric.buildActivity(CustomListActivity.class).setup().get();
        TextView chosen = screen.findViewById(R.id.tv_title_value);
        // Before any change the title field reads "Device name", which confirms the screen loaded
        // the saved setting first.
        assertTrue(Screens.until(() -> "Device name".contentEquals(chosen.getText())));
        screen.findViewById(R.id.rl_title).performClick();
        // The title choices open in a dialog, so the row is looked up in the latest dialog's list
        // rather than in the screen.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), "IMEI").performClick();
        assertTrue(Screens.until(() -> "IMEI".contentEquals(chosen.getText())));

        // A second, separate activity has to load the choice again, so this checks what was kept,
        // not the first screen's state.
        CustomListActivity again = Robolectric.buildActivity(CustomListActivity.class).setup().get();
        assertTrue(Screens.until(() -> "IMEI".contentEquals(((TextView) again.findViewById(R.id.tv_title_value)).getText())));
        // Once IMEI is the title field, the title view shows the device's IMEI rather than its
        // name.
        assertEquals("860000000001001", ((TextView) again.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void sensorsPickedWhileSearchingKeepTheOthers() throws Exception {
        Screens.signIn("test01", "123456");
        CustomListActivity screen = Robolectric.buildActivity(CustomListActivity.class).setup().get();
        assertTrue(Screens.until(() -> "Device name".contentEquals(((TextView) screen.findViewById(R.id.tv_title_value)).getText())));
        // The sensor row starts SensorListActivity, which is opened from the intent the screen
        // fired.
        screen.findViewById(R.id.rl_sensor).performClick();
        SensorListActivity sensors = Screens.open(Screens.awaitStarted(screen));
        RecyclerView rows = sensors.findViewById(R.id.recycler_view);
        // Mileage is picked before the search, so the search below hides a row that is already
        // picked.
        row(rows, "Today's mileage").performClick();
        ((EditText) sensors.findViewById(R.id.et_search)).setText("Temp");
        // Only "Temperature" matches "Temp", and picking it must not drop the mileage picked
        // earlier.
        row(rows, "Temperature").performClick();
        // tv_right confirms the choice and closes the picker, and the test waits for that.
        sensors.findViewById(R.id.tv_right).performClick();
        assertTrue(Screens.until(sensors::isFinishing));

        CustomListActivity again = Robolectric.buildActivity(CustomListActivity.class).setup().get();
        TextView shown = again.findViewById(R.id.tv_sensor_value);
        // The two names are joined by a full-width comma, in the order they were picked; the
        // assertEquals below reports the actual text if the wait ran out.
        Screens.until(() -> "Today's mileage，Temperature".contentEquals(shown.getText()));
        assertEquals("Today's mileage，Temperature", shown.getText().toString());
    }
}
