/*
 * Opens the product service page by intent for a dealer and checks the edition comparison.
 * Standard sits in the centre with Basic and Fleet Pro on either side, and the table lists the
 * editions and their functions. The right arrow then brings Fleet Pro to the centre with its own
 * functions. The text helper comes from ImportDeviceTest.
 */
package com.valrevan.immediateposition.ui.activity.me.service;

import static com.valrevan.immediateposition.ui.activity.me.service.ImportDeviceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.ProductServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 62: the product service page compares the SaaS editions on sale, function by function. */
@RunWith(RobolectricTestRunner.class)
public class ProductServiceTest {

    @Test
    public void editionsOnSaleAreComparedAndTheArrowMovesToTheNext() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        // As the Mine tab's more-features panel opens it
        ProductServiceActivity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ProductServiceActivity.class));
        // The centre title is awaited as the sign that the editions have loaded.
        assertTrue(Screens.until(() -> "Standard".equals(text(screen, R.id.tv_title_center))));
        // The left and right titles joined by a space are the neighbours of the centre edition.
        assertEquals("Basic Fleet Pro", text(screen, R.id.tv_title_left) + " " + text(screen, R.id.tv_title_right));
        assertTrue(Screens.shown(screen).contains("Function type\nBasic\nStandard\nFleet Pro\nPositioning"));
        // The header, two function groups and their four functions
        assertEquals(7, ((RecyclerView) screen.findViewById(R.id.rv_product_dictionary)).getAdapter().getItemCount());
        // The right arrow moves the centre one edition to the right, from Standard to Fleet Pro;
        // the check follows with no wait.
        screen.findViewById(R.id.v_right_click).performClick();
        assertEquals("Fleet Pro", text(screen, R.id.tv_title_center));
        // The shown texts must now pair Fleet Pro with its video function.
        assertTrue(Screens.shown(screen).contains("Fleet Pro\nFleet work with video"));
    }
}
