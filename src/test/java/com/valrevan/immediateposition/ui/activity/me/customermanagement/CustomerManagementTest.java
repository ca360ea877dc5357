package com.valrevan.immediateposition.ui.activity.me.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.AddCustomerActivity;
import com.valrevan.immediateposition.ui.activity.me.BatchSalesTest;
import com.valrevan.immediateposition.ui.activity.monitor.CustomListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 60: the dealer's own customers, those below them when asked, and a customer the dealer adds. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagementTest {

    private static CustomerManagementActivity list() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerManagementActivity.class).putExtra("sub_flag", false);
        return Robolectric.buildActivity(CustomerManagementActivity.class, open).setup().get();
    }

    private static AddCustomerActivity add(String name, String account, String password, String again) throws Exception {
        AddCustomerActivity screen = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.nameEt)).setText(name);
        ((TextView) screen.findViewById(R.id.accountEt)).setText(account);
        ((TextView) screen.findViewById(R.id.passwordEt)).setText(password);
        ((TextView) screen.findViewById(R.id.confirmPasswordEt)).setText(again);
        Thread.sleep(600);
        screen.findViewById(R.id.iv_tick).performClick();
        return screen;
    }

    @Test
    public void dealerSeesItsCustomersAndThoseBelowWhenAsked() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        CustomerManagementActivity screen = list();
        RecyclerView rows = screen.findViewById(R.id.rv_customer);
        assertTrue(Screens.until(() -> CustomListTest.texts(rows).contains("Demo Driver")));
        String shown = CustomListTest.texts(rows);
        assertTrue(shown.contains("test01") && shown.contains("Rhone GPS Shop"));
        assertFalse(shown.contains("Bob Petit"));
        screen.findViewById(R.id.tv_sub_flag).performClick();
        assertTrue(Screens.until(() -> CustomListTest.texts(rows).contains("Bob Petit")));
    }

    @Test
    public void addedCustomerCanSignIn() throws Exception {
        String backend = Screens.signIn("dealer02", "dealer456");
        add("Lyon Bikes", "lyonbikes", "bikes2024", "bikes2024");
        assertTrue(Screens.until(() -> BatchSalesTest.dialogText().equals("Account:lyonbikes    Password:bikes2024")));
        Screens.signIn(backend, "lyonbikes", "bikes2024");
        assertEquals("lyonbikes", ApiClient.user.userName);
    }

    @Test
    public void addCustomerRefusesAnEmptyNameAndUnequalPasswords() throws Exception {
        Screens.signIn("dealer02", "dealer456");
        add("", "nobody", "bikes2024", "bikes2024");
        assertEquals("Please enter the name", Screens.toast());
        add("Lyon Cars", "lyoncars", "bikes2024", "bikes2025");
        assertEquals("The two passwords do not match", Screens.toast());
    }
}
