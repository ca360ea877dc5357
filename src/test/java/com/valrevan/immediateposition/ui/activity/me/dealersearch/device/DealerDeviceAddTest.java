/*
 * Builds the dealer-search create-account screen from a hand-made stock device, types a name and a
 * matching password twice, and confirms. After the created-and-transferred toast, it opens the
 * dealer's own customer list and expects the typed name there. The fields set on the device entity
 * must match the stock device the server holds.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.ui.activity.me.customermanagement.CustomerManagementActivity;
import com.valrevan.immediateposition.ui.activity.monitor.CustomListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A dealer's "create account" for a device found in the dealer search: a customer account, which the device moves to. */
@RunWith(RobolectricTestRunner.class)
public class DealerDeviceAddTest {

    @Test
    public void createdAccountTakesTheNameTyped() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        DealerSearchDevice stock = new DealerSearchDevice();
        stock.carId = 1101;
        stock.imei = "860000000001101";
        stock.machineName = "Stock 1101";
        stock.userId = 100;
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DealerDeviceAddActivity.class).putExtra("dealer_device", stock);
        DealerDeviceAddActivity screen = Robolectric.buildActivity(DealerDeviceAddActivity.class, open).setup().get();
        ((TextView) screen.findViewById(R.id.device_platform_expires_renewalEv)).setText("Night Van");
        ((TextView) screen.findViewById(R.id.device_passEt)).setText("night2024");
        ((TextView) screen.findViewById(R.id.device_pass_comfitEt)).setText("night2024");
        screen.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.until(() -> Screens.toastShown(screen.getString(R.string.create_transferred_successfully))));
        // The list is opened with sub_flag false for the signed-in dealer, so the new account must
        // have been created directly under that dealer.
        Intent customers = new Intent(RuntimeEnvironment.getApplication(), CustomerManagementActivity.class).putExtra("sub_flag", false);
        RecyclerView rows = Robolectric.buildActivity(CustomerManagementActivity.class, customers).setup().get().findViewById(R.id.rv_customer);
        assertTrue(Screens.until(() -> CustomListTest.texts(rows).contains("Night Van")));
    }
}
