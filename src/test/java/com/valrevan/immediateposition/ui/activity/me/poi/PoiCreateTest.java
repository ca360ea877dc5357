/*
 * Creates a point of interest from the list screen and checks that it is listed. The plus icon in
 * the title bar starts the Baidu create screen. Its name field opens a dialog fragment where the
 * name is typed, the map is centred on the place, and save finishes the screen. A new list screen
 * must then show the name.
 */
package com.valrevan.immediateposition.ui.activity.me.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.me.PointInterestActivity;
import com.valrevan.immediateposition.ui.activity.me.pointinterest.CreatePointInterestBaiDuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 37: a point of interest created from the list's "+" is saved and listed. */
@RunWith(RobolectricTestRunner.class)
public class PoiCreateTest {

    @Test
    public void placeNamedAndSavedOnTheCreateScreenIsListed() throws Exception {
        Screens.signIn("test01", "123456");
        PointInterestActivity pois = Robolectric.buildActivity(PointInterestActivity.class).setup().get();
        // The existing group line shows the list has loaded before the plus is tapped.
        assertTrue(Screens.until(() -> Screens.text(pois).contains("Customers(1)")));
        pois.findViewById(R.id.title_view).findViewById(R.id.iv_start).performClick();
        Intent next = Screens.awaitStarted(pois);
        assertNotNull(next);
        // Map type 1 (Baidu) is this machine's default.
        assertEquals(CreatePointInterestBaiDuActivity.class.getName(), next.getComponent().getClassName());
        CreatePointInterestBaiDuActivity create = Robolectric.buildActivity(CreatePointInterestBaiDuActivity.class, next).setup().get();
        View panel = create.findViewById(R.id.poi_edit_view);
        panel.findViewById(R.id.tv_poi_name_content).performClick();
        View dialog = null;
        // The name dialog is found as a DialogFragment held by the fragment manager; if several
        // are held, the last one wins.
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = f.getView();
        }
        ((EditText) dialog.findViewById(R.id.add_groupEt)).setText("Pharmacy");
        dialog.findViewById(R.id.okBtn).performClick();
        // The place goes where the user pans the map's centre.
        ((MapView) create.findViewById(R.id.bmapView)).getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(45.76, 4.84)));
        panel.findViewById(R.id.tv_save).performClick();
        // The create screen finishing is taken as the sign that the save was accepted.
        assertTrue(Screens.until(create::isFinishing));
        PointInterestActivity again = Robolectric.buildActivity(PointInterestActivity.class).setup().get();
        // A fresh list screen has to load the new place from the server to show its name.
        assertTrue(Screens.until(() -> Screens.text(again).contains("Pharmacy")));
    }
}
