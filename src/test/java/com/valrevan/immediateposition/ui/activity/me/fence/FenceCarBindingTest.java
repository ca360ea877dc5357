/*
 * Checks unbinding from the bound-car screen of fence 3001. Confirming with every car still
 * checked shows a tip; clicking a car row clears its check, and confirming then unbinds that car
 * and finishes the screen, so a reopened screen shows no data. boundCars opens the screen, car
 * finds a row inside the nested customer lists, and check reads which drawable the row's check
 * icon was made from.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 35: the cars bound to a fence, listed by customer; unchecked cars are unbound on confirm. */
@RunWith(RobolectricTestRunner.class)
public class FenceCarBindingTest {

    /** Opens the fence's bound cars as the fence list's "bound cars" action does. */
    private static CorrelationCarActivity boundCars(String fenceId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CorrelationCarActivity.class).putExtra("fenceId", fenceId);
        return Robolectric.buildActivity(CorrelationCarActivity.class, i).setup().get();
    }

    /** The row of a car in the expanded customer lists. */
    private static View car(CorrelationCarActivity screen, String name) {
        // Only laid-out children are searched, both in the outer group list and in each group's
        // rv_car; a car that is not found fails the test at once with an AssertionError instead of
        // returning null.
        RecyclerView groups = screen.findViewById(R.id.rv_group);
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView cars = groups.getChildAt(g).findViewById(R.id.rv_car);
            for (int c = 0; c < cars.getChildCount(); c++) {
                TextView t = cars.getChildAt(c).findViewById(R.id.tv_car_name);
                if (name.contentEquals(t.getText())) return cars.getChildAt(c);
            }
        }
        throw new AssertionError("no car " + name);
    }

    private static int check(View car) {
        // Robolectric's shadow reports the resource id the background drawable was created from,
        // so the checked state is compared as a drawable id.
        return shadowOf(car.findViewById(R.id.iv_check).getBackground()).getCreatedFromResId();
    }

    @Test
    public void uncheckedCarIsUnboundFromTheFenceOnConfirm() throws Exception {
        Screens.signIn("test01", "123456");
        CorrelationCarActivity screen = boundCars("3001");
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Blue Van")));
        // The confirm action is the tv_title view inside the title bar.
        View confirm = screen.findViewById(R.id.title).findViewById(R.id.tv_title);
        confirm.performClick();
        assertEquals(screen.getString(R.string.no_choose_unbind_car_tip), Screens.toast());
        // Cars start out checked with svg_round_check; clicking the row unchecks it, and only
        // unchecked cars are unbound on confirm.
        assertEquals(R.drawable.svg_round_check, check(car(screen, "Blue Van")));
        car(screen, "Blue Van").performClick();
        confirm.performClick();
        assertTrue(Screens.until(screen::isFinishing));
        assertEquals(screen.getString(R.string.unbind_car_success), Screens.toast());
        CorrelationCarActivity again = boundCars("3001");
        // After the reload, a visible empty view means no bound car is left for this fence.
        assertTrue(Screens.until(() -> again.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE));
        assertFalse(Screens.shown(again).contains("Blue Van"));
    }
}
