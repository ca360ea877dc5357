/*
 * Checks batch sales. sell() opens BatchSalesActivity for a fixed target customer, types the IMEIs
 * and taps OK. The tests then follow either the SaleConfirmActivity started next or the toast
 * raised before any request. dialogText() reads the result dialog's content, and gives an empty
 * string until that dialog shows, so it can be polled.
 */
package com.valrevan.immediateposition.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.SaleConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 55: a dealer sells stock devices to a customer; IMEIs it doesn't own are set apart. */
@RunWith(RobolectricTestRunner.class)
public class BatchSalesTest {

    /**
     * The target customer's name and id go in as intent extras.
     */
    private static BatchSalesActivity sell(String imeis) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BatchSalesActivity.class)
                .putExtra("targetUserName", "Demo Driver").putExtra("targetUserId", "110");
        BatchSalesActivity screen = Robolectric.buildActivity(BatchSalesActivity.class, open).setup().get();
        ((TextView) screen.findViewById(R.id.imei_deviceEt)).setText(imeis);
        Thread.sleep(600);
        screen.findViewById(R.id.okBtn).performClick();
        return screen;
    }

    @Test
    public void ownedDeviceIsSoldAndAStrangerImeiIsRefused() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        // The input is two 15-digit IMEIs written back to back: one the dealer owns and one it
        // does not.
        Intent next = Screens.awaitStarted(sell("860000000001101860000000009999"));
        assertEquals(SaleConfirmActivity.class.getName(), next.getComponent().getClassName());
        Activity confirm = Screens.open(next);
        assertTrue(Screens.shown(confirm).contains("Not found on your account"));
        Thread.sleep(600);
        confirm.findViewById(R.id.bt_confirm).performClick();
        // Only the owned device is sold, so the result dialog reports one device.
        assertTrue(Screens.until(() -> dialogText().contains("1 device(s) sold")));
    }

    public static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // A missing or hidden dialog, or one without tv_content, yields "", so contains() keeps
        // polling.
        if (d == null || !d.isShowing()) return "";
        TextView content = d.findViewById(R.id.tv_content);
        return content == null ? "" : content.getText().toString();
    }

    @Test
    public void shortImeiIsRefusedBeforeTheServer() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        // Eleven digits fail the 15-digit check, so the toast appears before any server call.
        sell("86000000000");
        assertEquals("Please enter a 15-digit IMEI", Screens.toast());
    }
}
