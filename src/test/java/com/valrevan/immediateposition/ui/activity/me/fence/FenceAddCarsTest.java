/*
 * Checks that a car picked in the device picker is bound to a fence. The picker is opened with the
 * fence and its selection extras, the Scooter row is clicked and the choice submitted, and the
 * fence's bound-car screen must then list Scooter. has searches a view tree for exact text, and
 * row scrolls through the picker's list to find the row that holds that text.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 35: cars picked in the device picker are bound to the fence. */
@RunWith(RobolectricTestRunner.class)
public class FenceAddCarsTest {

    /**
     * Searches depth-first and returns true at the first TextView whose text equals the given
     * string exactly; any other view, or an empty group, gives false.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The list row showing that text, or null; the list is scrolled to each row in turn. */
    private static View row(SelectDeviceActivity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The adapter is checked for null on every pass because the list may not have one yet; in
        // that case row returns null and the caller keeps waiting.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Measuring and laying out after each scroll turns the row at position i into a child
            // that can be searched.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int c = 0; c < list.getChildCount(); c++) if (has(list.getChildAt(c), text)) return list.getChildAt(c);
        }
        return null;
    }

    @Test
    public void carPickedForAFenceIsBoundToIt() throws Exception {
        Screens.signIn("test01", "123456");
        // The fence is built by hand with only its id 3002 and type 1 set; the picker receives it
        // through the geo_id extra.
        FenceManager fence = new FenceManager();
        fence.carFenceId = "3002";
        fence.type = 1;
        // As the fence list's "add device" action opens it; the user is the account the monitor tab shows.
        PosApp.getInstance().userAccount = ApiClient.getEntId();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectDeviceActivity.class)
                .putExtra("geo_id", fence).putExtra("fence_type", "1")
                .putExtra("user_id", Long.parseLong(PosApp.getInstance().userAccount)).putExtra("select_type", 2);
        SelectDeviceActivity screen = Robolectric.buildActivity(SelectDeviceActivity.class, i).setup().get();
        assertTrue(Screens.until(() -> row(screen, "Scooter") != null));
        row(screen, "Scooter").performClick();
        // tv_enter submits the picked car, and success shows as the screen finishing with the
        // input_success toast.
        screen.findViewById(R.id.tv_enter).performClick();
        assertTrue(Screens.until(screen::isFinishing));
        assertEquals(screen.getString(R.string.input_success), Screens.toast());
        // A separate bound-car screen for fence 3002 loads the fence's cars again, so Scooter
        // appearing there shows the bind was stored.
        Intent bound = new Intent(RuntimeEnvironment.getApplication(), CorrelationCarActivity.class).putExtra("fenceId", "3002");
        CorrelationCarActivity cars = Robolectric.buildActivity(CorrelationCarActivity.class, bound).setup().get();
        assertTrue(Screens.until(() -> Screens.text(cars).contains("Scooter")));
    }
}
