/*
 * Builds the dealer-search add-customer screen from a hand-made search result, fills the form and
 * confirms. It then signs in as that result's account to find the new customer in its own list.
 * The result carries a user id, parent id, account name and display name. The superior field must
 * show the account name, not the display name.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.ui.activity.me.customermanagement.CustomerManagementActivity;
import com.valrevan.immediateposition.ui.activity.monitor.CustomListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A dealer's "add customer" for a customer found in the dealer search: a new customer under that customer. */
@RunWith(RobolectricTestRunner.class)
public class DealerCustomerAddCustomerTest {

    @Test
    public void customerIsAddedUnderTheSuperiorShown() throws Exception {
        String backend = Screens.signIn("dealer01", "dealer123");
        DealerSearchCustomer shop = new DealerSearchCustomer();
        // The screen gets the shop only through this extra, so its ids and account name must match
        // the seeded account the test later signs in as.
        shop.userId = 130;
        shop.parentId = 100;
        shop.userName = "dealer02";
        shop.name = "Rhone GPS Shop";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DealerCustomerAddCustomerActivity.class).putExtra("dealer_customer", shop);
        DealerCustomerAddCustomerActivity screen = Robolectric.buildActivity(DealerCustomerAddCustomerActivity.class, open).setup().get();
        assertEquals("dealer02", ((TextView) screen.findViewById(R.id.superior_customerTv)).getText().toString());
        ((TextView) screen.findViewById(R.id.nameEt)).setText("Lyon Taxi");
        ((TextView) screen.findViewById(R.id.accountEt)).setText("lyontaxi");
        ((TextView) screen.findViewById(R.id.passwordEt)).setText("taxi2024");
        ((TextView) screen.findViewById(R.id.confirmPasswordEt)).setText("taxi2024");
        Thread.sleep(600); // taps within half a second of another are dropped
        screen.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.until(() -> Screens.toastShown(screen.getString(R.string.add_successfully))));
        // the shop's own customer list holds it
        Screens.signIn(backend, "dealer02", "dealer456");
        // sub_flag false lists the shop's own customers, so the new one appears only if it was
        // placed under the shop the screen was given.
        Intent customers = new Intent(RuntimeEnvironment.getApplication(), CustomerManagementActivity.class).putExtra("sub_flag", false);
        RecyclerView rows = Robolectric.buildActivity(CustomerManagementActivity.class, customers).setup().get().findViewById(R.id.rv_customer);
        assertTrue(Screens.until(() -> CustomListTest.texts(rows).contains("Lyon Taxi")));
    }
}
