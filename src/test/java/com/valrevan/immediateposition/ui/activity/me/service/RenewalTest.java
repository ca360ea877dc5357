/*
 * Renews a customer's device for a dealer. The renewal screen is opened with no extras and loads
 * the card balances. The lifetime card is chosen, one IMEI is submitted, and the confirmation
 * screen charges one card once its popup is answered. After the success dialog, two fresh renewal
 * screens read the lifetime and yearly balances.
 */
package com.valrevan.immediateposition.ui.activity.me.service;

import static com.valrevan.immediateposition.ui.activity.me.service.ImportDeviceTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.BatchRenewalKotlinActivity;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.ImportConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 58: a dealer renews a customer's device, paid with a renewal card. */
@RunWith(RobolectricTestRunner.class)
public class RenewalTest {

    private static BatchRenewalKotlinActivity open() throws Exception {
        // As the device management panel opens it: no extras
        BatchRenewalKotlinActivity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BatchRenewalKotlinActivity.class));
        // A filled lifetime balance marks the screen as loaded, and every caller relies on this
        // before reading balances.
        assertTrue(Screens.until(() -> !text(screen, R.id.gtv_lifelong).isEmpty()));
        return screen;
    }

    @Test
    public void customerDeviceIsRenewedWithALifetimeRenewalCard() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        BatchRenewalKotlinActivity screen = open();
        // Lifetime must be the card type chosen before the IMEI is entered.
        assertTrue(Screens.until(() -> "Lifetime".equals(text(screen, R.id.tv_device_renewal_target_card_type))));
        ((TextView) screen.findViewById(R.id.et_device_renewal_imei_list)).setText("860000000001001");
        Thread.sleep(600);
        screen.findViewById(R.id.okBtn).performClick();
        Intent next = Screens.awaitStarted(screen);
        assertEquals(ImportConfirmActivity.class.getName(), next.getComponent().getClassName());
        Activity confirm = Screens.open(next);
        // One IMEI gives an amount of 1.
        assertEquals("1", text(confirm, R.id.tv_amount));
        assertTrue(Screens.text(confirm).contains("Renewal confirmation"));
        Thread.sleep(600);
        confirm.findViewById(R.id.bt_confirm).performClick();
        // Confirm first asks in a popup, which is answered with OK.
        ServiceOrders.answer(true);
        assertTrue(Screens.until(() -> ServiceOrders.dialog().contains("1 devices renewed")));
        // open() runs twice, building one screen for each balance; the lifetime count must be 1
        // and the yearly count 12.
        assertEquals("1 12", text(open(), R.id.gtv_lifelong) + " " + text(open(), R.id.gtv_yearlong));
    }
}
