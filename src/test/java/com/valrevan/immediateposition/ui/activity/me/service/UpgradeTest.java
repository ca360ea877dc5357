/*
 * Upgrades a customer's device for a dealer. The upgrade screen loads the card balance and the
 * target version, and one IMEI is submitted. A dialog asks for confirmation, and the confirmation
 * screen pays with an import card after a popup is answered. The open helper waits for both the
 * balance and the version, and a second open reads the balance after the order.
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
import com.valrevan.immediateposition.ui.activity.me.UpdateDeviceActivity;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.ImportConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 59: a dealer moves a customer's device to another service version, paid with an import card. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private static UpdateDeviceActivity open() throws Exception {
        UpdateDeviceActivity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), UpdateDeviceActivity.class));
        // Both fields are awaited so that neither the balance nor the version is read empty by the
        // callers.
        assertTrue(Screens.until(() -> !text(screen, R.id.ordinary_import_pointTv).isEmpty()
                && !text(screen, R.id.superior_customerTv).isEmpty()));
        return screen;
    }

    @Test
    public void deviceIsUpgradedToStandardForOneImportCard() throws Exception {
        Screens.signIn("dealer02", "dealer456");
        UpdateDeviceActivity screen = open();
        // The target version and its term joined by a space must read Standard 1 year.
        assertEquals("Standard 1 year", text(screen, R.id.superior_customerTv) + " " + text(screen, R.id.deviceTypeTv));
        ((TextView) screen.findViewById(R.id.imei_deviceEt)).setText("860000000001301");
        screen.findViewById(R.id.okBtn).performClick();
        // The question is checked with no wait, so the dialog must already be showing right after
        // the click.
        assertTrue(ServiceOrders.dialog().contains("Upgrade the selected devices?"));
        ServiceOrders.clickInDialog(R.id.okBtn);
        Intent next = Screens.awaitStarted(screen);
        assertEquals(ImportConfirmActivity.class.getName(), next.getComponent().getClassName());
        Activity confirm = Screens.open(next);
        assertTrue(Screens.text(confirm).contains("Upgrade confirmation"));
        // The confirmation screen is shared with imports and renewals, so the button's own label
        // shows that it is in upgrade mode.
        assertEquals("Confirm upgrade", text(confirm, R.id.bt_confirm));
        Thread.sleep(600);
        confirm.findViewById(R.id.bt_confirm).performClick();
        // Confirm asks once more in a popup, which is answered with OK.
        ServiceOrders.answer(true);
        assertTrue(Screens.until(() -> ServiceOrders.dialog().contains("1 devices upgraded successfully")));
        // A new upgrade screen must show 3 import cards left.
        assertEquals("3", text(open(), R.id.ordinary_import_pointTv));
    }
}
