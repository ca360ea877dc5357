/*
 * Manages the groups that points of interest are filed under. The manager screen's add popup must
 * refuse an empty name and accept a new one, and the list screen must then show the new group with
 * no places. The groups helper reads names straight from the adapter's data, so the checks do not
 * depend on rows being laid out.
 */
package com.valrevan.immediateposition.ui.activity.me.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.ui.activity.me.PointInterestActivity;
import com.valrevan.immediateposition.ui.activity.me.pointinterest.PoiInterestGroupManagementActivity;
import com.valrevan.immediateposition.ui.adapter.me.pointinterest.PointInterestGroupManagementAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 37: managing the groups that points of interest are filed under. */
@RunWith(RobolectricTestRunner.class)
public class PoiGroupTest {

    /** The group names the manager lists. */
    private static List<String> groups(PoiInterestGroupManagementActivity screen) {
        List<String> out = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.poi_group_recycle);
        // The cast requires the list's adapter to be PointInterestGroupManagementAdapter; any
        // other adapter throws ClassCastException.
        for (PointInterestGroup g : ((PointInterestGroupManagementAdapter) list.getAdapter()).getGroups()) out.add(g.name);
        return out;
    }

    @Test
    public void groupAddedInTheManagerIsListedWithThePlaces() throws Exception {
        Screens.signIn("test01", "123456");
        PoiInterestGroupManagementActivity screen =
                Robolectric.buildActivity(PoiInterestGroupManagementActivity.class).setup().get();
        assertTrue(Screens.until(() -> groups(screen).contains("Customers")));
        screen.findViewById(R.id.add_iconLv).performClick();
        // The add form is a PopupWindow, not a Dialog, so it is found as the application shadow's
        // latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.okBtn).performClick();
        // Tapping OK with nothing typed must show the empty-input toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_cannot_be_empty), Screens.toast());
        ((EditText) pop.findViewById(R.id.add_groupEt)).setText("Suppliers");
        // The popup found earlier is reused for the second tap.
        pop.findViewById(R.id.okBtn).performClick();
        assertTrue(Screens.until(() -> groups(screen).contains("Suppliers")));
        PointInterestActivity pois = Robolectric.buildActivity(PointInterestActivity.class).setup().get();
        // A new group holds no places, so its entry reads with a count of (0).
        assertTrue(Screens.until(() -> Screens.text(pois).contains("Suppliers(0)")));
    }
}
