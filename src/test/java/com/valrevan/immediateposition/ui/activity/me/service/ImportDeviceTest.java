/*
 * Walks a dealer through importing devices. The order helper opens the import screen by its route,
 * picks a model in the chooser and feeds the result back by hand, types the IMEIs and ends on the
 * confirmation screen. Tests then confirm the order and check the outcome dialog and the card
 * balance, which importCards reads from a new import screen as lifetime over annual. ServiceOrders
 * reads and taps the dialogs, and text is shared with the other order tests in this package.
 */
package com.valrevan.immediateposition.ui.activity.me.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.car.DeviceModel;
import com.valrevan.immediateposition.ui.activity.ProductServiceActivity;
import com.valrevan.immediateposition.ui.activity.me.DeviceTypeChoseActivity;
import com.valrevan.immediateposition.ui.activity.me.ImportUserActivity;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.ImportConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 57: a dealer imports devices of a chosen model and pays the order with import point cards. */
@RunWith(RobolectricTestRunner.class)
public class ImportDeviceTest {

    /** Opens the import screen by its route, picks the model and submits the IMEIs; returns the confirmation screen. */
    private static Activity order(String imeis) throws Exception {
        // Router starts the screen from the application context, so its intent is read from the
        // application shadow rather than from an activity.
        Router.build("importuserActivity").go(RuntimeEnvironment.getApplication());
        ImportUserActivity screen = Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.findViewById(R.id.equipment_modelLy).performClick();
        Intent pick = Screens.awaitStarted(screen);
        DeviceTypeChoseActivity chooser = Screens.open(pick);
        ListView models = chooser.findViewById(R.id.lv_device_type);
        // The three models must be loaded before the loop, which visits exactly positions 0 to 2.
        assertTrue(Screens.until(() -> models.getAdapter().getCount() == 3));
        for (int i = 0; i < 3; i++) {
            if ("GT-200 wireless tracker".equals(((DeviceModel) models.getAdapter().getItem(i)).machineTypeName)) {
                // Only the row with this model name is clicked; if no row matches, nothing is
                // chosen and the version check below fails.
                models.performItemClick(null, i, i);
            }
        }
        // The chooser's result code and intent are delivered to the import screen with the intent
        // that started the chooser, as onActivityResult would receive them.
        shadowOf(screen).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Version and card type are joined with a space, so the chosen model must bring Standard
        // and 1 year.
        assertTrue(Screens.until(() -> "Standard 1 year".equals(text(screen, R.id.tv_version) + " " + text(screen, R.id.card_typeTv))));
        ((TextView) screen.findViewById(R.id.imeiEt)).setText(imeis);
        Thread.sleep(600);
        screen.findViewById(R.id.okBtn).performClick();
        Intent next = Screens.awaitStarted(screen);
        // A valid submission leads to ImportConfirmActivity and not to another screen.
        assertEquals(ImportConfirmActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The import cards, lifetime/annual, as a fresh import screen shows them. */
    private static String importCards() throws Exception {
        ImportUserActivity again = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ImportUserActivity.class));
        // Only the annual count is awaited, as the mark that the balances are loaded; the result
        // is not asserted, so a timeout still falls through to reading what is shown.
        Screens.until(() -> !text(again, R.id.ordinary_import_pointTv).isEmpty());
        // For 5 lifetime and 18 annual cards the result is 5/18.
        return text(again, R.id.lifelongNumberTv) + "/" + text(again, R.id.ordinary_import_pointTv);
    }

    @Test
    public void newImeisArePaidWithImportCardsAndAKnownOneIsSetApart() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        // Two new IMEIs and one already on the platform: the known one is listed apart and only 2
        // count as successes.
        Activity confirm = order("860000000005001\n860000000005002\n860000000001101");
        String shown = Screens.shown(confirm);
        assertTrue(shown.contains("IMEI:860000000001101\nThe device is already on the platform"));
        assertEquals("2", text(confirm, R.id.tv_success));
        Thread.sleep(600);
        confirm.findViewById(R.id.bt_confirm).performClick();
        // The success dialog must report two devices imported.
        assertTrue(Screens.until(() -> ServiceOrders.dialog().contains("2 devices imported")));
        // The success popup's second button leads to the product service page
        ServiceOrders.clickInDialog(R.id.tv_product_service);
        assertEquals(ProductServiceActivity.class.getName(), Screens.awaitStarted(confirm).getComponent().getClassName());
        // After the two devices are paid, the balance must read 5 lifetime over 18 annual.
        assertEquals("5/18", importCards());
    }

    @Test
    public void modelTappedInTheFilteredListIsTheOneChosen() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        Router.build("importuserActivity").go(RuntimeEnvironment.getApplication());
        ImportUserActivity screen = Screens.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.findViewById(R.id.equipment_modelLy).performClick();
        Intent pick = Screens.awaitStarted(screen);
        DeviceTypeChoseActivity chooser = Screens.open(pick);
        ListView models = chooser.findViewById(R.id.lv_device_type);
        assertTrue(Screens.until(() -> models.getAdapter().getCount() == 3));
        // The filter keeps the one wireless model, which the list then shows alone
        View filter = chooser.findViewById(R.id.filter);
        filter.findViewById(R.id.tv_wireless).performClick();
        filter.findViewById(R.id.btn_sure).performClick();
        // The count is read at once, with no wait, so the filter must apply as soon as btn_sure is
        // tapped.
        assertEquals(1, models.getAdapter().getCount());
        // Position 0 is the only row left.
        models.performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The chosen model's name in deviceTypeTv shows that the filtered row was the one picked.
        assertEquals("GT-200 wireless tracker", text(screen, R.id.deviceTypeTv));
    }

    @Test
    public void tooFewCardsLeaveTheOrderUnpaidAndLeavingCancelsIt() throws Exception {
        Screens.signIn("dealer02", "dealer456");
        // Five IMEIs are ordered on the second dealer's account.
        Activity confirm = order("860000000006001\n860000000006002\n860000000006003\n860000000006004\n860000000006005");
        Thread.sleep(600);
        confirm.findViewById(R.id.bt_confirm).performClick();
        assertTrue(Screens.until(() -> ServiceOrders.dialog().contains("Not enough point cards")));
        // Dismissing the refusal leaves the confirmation screen.
        ServiceOrders.clickInDialog(R.id.okBtn);
        // Leaving cancels the unpaid order; the screen closes on the server's answer
        assertTrue(Screens.until(confirm::isFinishing));
        // After the cancellation the balance must read 0 lifetime over 4 annual.
        assertEquals("0/4", importCards());
    }
}
