/*
 * A Robolectric test that signs in, taps Truck 2 on the home list, and picks the real-time monitor
 * entry from the vehicle's dialog menu. On the single-vehicle screen it opens the menu popup, then
 * the real-time location sheet, and copies the share link. The copied link must start with the
 * backend address returned by Screens.signIn followed by "share/".
 */
package com.valrevan.immediateposition.motorcade.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.motorcade.home.FleetHomeTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Fleet single-vehicle monitor: opened from a vehicle's menu, it follows that vehicle and shares its live location. */
@RunWith(RobolectricTestRunner.class)
public class FleetSingleMonitorTest {

    @Test
    public void singleMonitorShowsTheVehicleAndCopiesTheServersShareLink() throws Exception {
        // Screens.signIn returns the backend address, which is kept for the link check at the end.
        String backend = Screens.signIn("fleet01", "fleet123");
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(main).contains("Truck 2")));
        FleetHomeTest.row(main.getWindow().getDecorView(), "Truck 2").performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView features = menu.findViewById(R.id.recycler_view);
        // The menu's RecyclerView is measured and laid out by hand at 1000 by 5000 pixels, so its
        // rows exist as child views for FleetHomeTest.row to search.
        features.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        features.layout(0, 0, 1000, 5000);
        FleetHomeTest.row(features, main.getString(R.string.real_monitor)).performClick();
        CarSingleMonitorActivity single = Screens.open(shadowOf(main).getNextStartedActivity());
        assertTrue(Screens.until(() -> Screens.text(single).contains("Truck 2")));
        Screens.shown(single);

        single.findViewById(R.id.tv_menu2).performClick();
        // The popup that tv_menu2 opens is taken from the application's shadow as the latest popup
        // window.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        pop.getContentView().findViewById(R.id.tv_realtime_location).performClick();
        DialogFragment sheet = null;
        // The loop keeps the last DialogFragment in the list, and that one is taken as the share
        // sheet.
        for (Fragment f : single.getSupportFragmentManager().getFragments()) if (f instanceof DialogFragment) sheet = (DialogFragment) f;
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.ll_copy).performClick();
        ClipboardManager clip = (ClipboardManager) single.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is polled because the link may be filled in only after a server answer.
        assertTrue(Screens.until(clip::hasPrimaryClip));
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The link itself is passed as the failure message, so a failed check shows what was
        // actually copied.
        assertTrue(link, link.startsWith(backend + "share/"));
    }
}
