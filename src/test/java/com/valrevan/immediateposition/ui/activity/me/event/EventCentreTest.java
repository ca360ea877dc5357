/*
 * Drives the event centre screens under Robolectric after signing in, since the screens load their
 * data from the backend. One test opens an event from the list, handles it with a remark, sends it
 * a spoken text, and builds a new list to see its changed status. Two tests check the filter
 * panel: a status choice that was not confirmed is dropped when the panel reopens, and a confirmed
 * custom start time is kept. Screens helpers gather screen text, wait on conditions and read the
 * latest toast.
 */
package com.valrevan.immediateposition.ui.activity.me.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jzxiang.pickerview.wheel.WheelView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 63: an event opened from the event centre is handled, its device speaks a text sent to it, and the
 * centre then lists the event as in progress.
 */
@RunWith(RobolectricTestRunner.class)
public class EventCentreTest {

    @Test
    public void handledEventIsInProgressInTheCentre() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        EventCenterActivity centre = Robolectric.buildActivity(EventCenterActivity.class).setup().get();
        // The first row is clicked only once the loaded text shows the customer count, because
        // before the load the RecyclerView has no child at position 0.
        assertTrue(Screens.until(() -> Screens.text(centre).contains("Customers:3")));
        ((RecyclerView) centre.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The row click starts the detail screen by intent, and its alarmId extra for the first
        // row is expected to be 5005.
        Intent next = Screens.awaitStarted(centre);
        assertEquals("5005", next.getStringExtra("alarmId"));

        // The detail screen is built from that same intent, so it opens on the event that was
        // clicked.
        EventDetailActivity detail = Screens.open(next);
        assertTrue(Screens.until(() -> Screens.text(detail).contains("Truck 1")));
        assertTrue(Screens.shown(detail).contains("Unprocessed"));
        // tv_enter opens a dialog; its et_remark and its own tv_enter submit the handling, after
        // which the status text must change from Unprocessed to Processing and the toast must read
        // Processed.
        detail.findViewById(R.id.tv_enter).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.et_remark)).setText("Driver called");
        popup.findViewById(R.id.tv_enter).performClick();
        assertTrue(Screens.until(() -> Screens.text(detail).contains("Processing")));
        assertEquals("Processed", Screens.toast());

        detail.findViewById(R.id.tv_broadcast_content).performClick();
        // The broadcast dialog reuses the et_remark and tv_enter ids, so the same lookups fill and
        // send it; here the toast itself is the condition given to Screens.steps.
        Dialog broadcast = ShadowDialog.getLatestDialog();
        ((TextView) broadcast.findViewById(R.id.et_remark)).setText("Please call the office");
        broadcast.findViewById(R.id.tv_enter).performClick();
        assertTrue(Screens.steps(() -> "Command sent".equals(Screens.toast())));

        // A new centre is built instead of reusing the first one, so the status comes from a fresh
        // load and not from the old list.
        EventCenterActivity again = Robolectric.buildActivity(EventCenterActivity.class).setup().get();
        // The expected text ends in a newline, so it matches Truck 1 only where that name is
        // followed by a line break in the collected screen text.
        assertTrue(Screens.until(() -> Screens.text(again).contains("Truck 1\n")));
        assertTrue(Screens.shown(again).contains("Processing"));
    }

    @Test
    public void statusTickedButNotConfirmedIsGoneWhenTheFilterReopens() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        EventCenterActivity centre = Robolectric.buildActivity(EventCenterActivity.class).setup().get();
        // The filter opens from the right icon of the title bar; this test treats child 1 of
        // lb_status_type as the Processing status.
        View filter = centre.findViewById(R.id.title_view).findViewById(R.id.iv_right);
        filter.performClick();
        View processing = ((ViewGroup) centre.findViewById(R.id.lb_status_type)).getChildAt(1);
        processing.performClick();
        assertTrue(processing.isSelected());
        // closed without confirming, then opened again
        filter.performClick();
        Screens.settle();
        filter.performClick();
        // After the close without confirming and the reopen, the status ticked earlier must no
        // longer be selected.
        assertFalse(processing.isSelected());
    }

    @Test
    public void confirmedCustomStartIsShownWhenTheFilterReopens() throws Exception {
        // utc holds whatever default zone was set before this test and is restored in the finally
        // block, because the default zone is shared with every later test in the JVM.
        java.util.TimeZone utc = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(Screens.middayZone());
        try {
            Screens.signIn("fleet01", "fleet123");
            EventCenterActivity centre = Robolectric.buildActivity(EventCenterActivity.class).setup().get();
            View filter = centre.findViewById(R.id.title_view).findViewById(R.id.iv_right);
            filter.performClick();
            TextView start = centre.findViewById(R.id.tv_time_chose_start);
            start.performClick();
            Screens.settle();
            // today at 01:30 in the start picker's hour and minute wheels
            ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            ((WheelView) ((ViewGroup) picker.getChildAt(1)).getChildAt(3)).setCurrentItem(1);
            ((WheelView) ((ViewGroup) picker.getChildAt(1)).getChildAt(4)).setCurrentItem(30);
            ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
            // The start text is read back after the picker's confirm child is clicked; it must end
            // in 01:30, which comes from hour item 1 and minute item 30 set above.
            String custom = start.getText().toString();
            assertTrue(custom, custom.endsWith("01:30"));
            // btn_sure confirms the filter, so when the panel reopens it must show the same custom
            // text and not a reset value.
            centre.findViewById(R.id.btn_sure).performClick();
            Screens.settle();
            filter.performClick();
            assertEquals(custom, start.getText().toString());
        } finally {
            java.util.TimeZone.setDefault(utc);
        }
    }
}
