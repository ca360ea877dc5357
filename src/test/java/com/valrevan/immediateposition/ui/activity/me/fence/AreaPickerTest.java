/*
 * Checks the region picker opened with type 3, as the area fence screen opens it. Confirming
 * before anything is picked shows a prompt; then province, city and district rows are clicked as
 * each level loads. The final confirm posts an AreaSelectEvent on the default EventBus and
 * finishes the screen. Picked is the subscriber that stands in for the fence screen, and region is
 * shared with AreaFenceTest to find a row by its name.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.event.AreaSelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 35, administrative-area fence: the region picker walks province, city and district from the server. */
@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {

    /** Receives the picked area, as the area fence screen does. */
    public static class Picked {
        /**
         * Stays null until an event is delivered and then holds the last one received.
         */
        AreaSelectEvent event;

        @Subscribe
        public void onReceive(AreaSelectEvent e) {
            event = e;
        }
    }

    /** The row of the region of that name, or null; the list is scrolled to each row in turn. */
    static View region(AreaListActivity screen, String name) {
        RecyclerView list = screen.findViewById(R.id.rv_area);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only rows in view exist as children, so the list scrolls to each position and is
            // measured and laid out at 1080 by 1920 before its children are read; without that
            // layout pass the scroll would not yet bring the row in.
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                // contentEquals compares the row's CharSequence text directly, without converting
                // it to a String first.
                if (name.contentEquals(((TextView) row.findViewById(R.id.tv_area_name)).getText())) return row;
            }
        }
        // Returns null when no adapter position shows the name, which is what the callers wait on
        // while a level is still loading.
        return null;
    }

    @Test
    public void districtPickedDownFromItsProvinceIsHandedToTheFenceScreen() throws Exception {
        Screens.signIn("test01", "123456");
        // As the area fence screen opens it from its "current area" row.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AreaListActivity.class).putExtra("type", 3);
        AreaListActivity screen = Robolectric.buildActivity(AreaListActivity.class, i).setup().get();
        // Confirming with nothing picked must only show the area_choose_data prompt.
        screen.findViewById(R.id.tv_confirm).performClick();
        assertEquals(screen.getString(R.string.area_choose_data), Screens.toast());
        assertTrue(Screens.until(() -> region(screen, "Auvergne-Rhone-Alpes") != null));
        region(screen, "Auvergne-Rhone-Alpes").performClick();
        assertTrue(Screens.until(() -> region(screen, "Rhone") != null));
        region(screen, "Rhone").performClick();
        // The wait is on Villeurbanne, another district, but the click is on Lyon; region runs its
        // own full search, so Lyon is found wherever it sits in the list.
        assertTrue(Screens.until(() -> region(screen, "Villeurbanne") != null));
        region(screen, "Lyon").performClick();
        Picked picked = new Picked();
        // The subscriber is registered only around the confirm click and removed in finally so it
        // cannot outlive the test; the assertions below rely on the event being delivered before
        // it is unregistered.
        EventBus.getDefault().register(picked);
        try {
            screen.findViewById(R.id.tv_confirm).performClick();
        } finally {
            EventBus.getDefault().unregister(picked);
        }
        assertEquals("840601", picked.event.getAreaId());
        assertEquals("Auvergne-Rhone-Alpes-Rhone-Lyon", picked.event.getAreaName());
        assertTrue(screen.isFinishing());
    }
}
