/*
 * Exercises the dealer's customer list and the screens reached from it, signing in as one of two
 * dealers in each test. Helpers build the list with sub_flag false, open a customer by tapping its
 * row and taking the started intent, and fill and submit the add form. Each test then waits on the
 * shown text, a toast, or the dialog the add form raises with the new account and password. The
 * add tests cover refusals of an empty name, unequal passwords and a bad email, a short phone
 * number, the 50-character name limit, and signing in as the new account.
 */
package com.valrevan.immediateposition.ui.activity.me.customermanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.list.SwitchAccountTest;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.activity.me.AddCustomerActivity;
import com.valrevan.immediateposition.ui.activity.me.BatchSalesTest;
import com.valrevan.immediateposition.ui.activity.me.dealersearch.DealerModifyPassWordActivity;
import com.valrevan.immediateposition.ui.activity.monitor.CustomListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 60: the dealer's own customers, those below them when asked, and a customer the dealer adds. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagementTest {

    private static CustomerManagementActivity list() {
        // With sub_flag false the list starts with the dealer's own customers only; the tests tap
        // tv_sub_flag to widen it to those below.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerManagementActivity.class).putExtra("sub_flag", false);
        return Robolectric.buildActivity(CustomerManagementActivity.class, open).setup().get();
    }

    /** A customer's screen, opened from its row in the list. */
    private static CustomerManagementSubActivity customer(CustomerManagementActivity list, String name) throws Exception {
        SwitchAccountTest.row(list.findViewById(R.id.rv_customer), name).performClick();
        // awaitStarted hands over the intent the row tap started, and open builds that screen from
        // it, so each call returns a new customer screen.
        return Screens.open(Screens.awaitStarted(list));
    }

    private static AddCustomerActivity add(String name, String account, String password, String again, String email) throws Exception {
        // Leaves the phone empty, so every caller except the short-phone test submits without one.
        return add(name, account, password, again, email, "");
    }

    private static AddCustomerActivity add(String name, String account, String password, String again, String email, String phone) throws Exception {
        AddCustomerActivity screen = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.nameEt)).setText(name);
        ((TextView) screen.findViewById(R.id.accountEt)).setText(account);
        ((TextView) screen.findViewById(R.id.passwordEt)).setText(password);
        ((TextView) screen.findViewById(R.id.confirmPasswordEt)).setText(again);
        ((TextView) screen.findViewById(R.id.mailboxEt)).setText(email);
        ((TextView) screen.findViewById(R.id.phoneEt)).setText(phone);
        // The 600 ms pause keeps the tick from landing right after the screen was built; the other
        // forms in these tests take the same pause before confirming.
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
        // The customer two levels down stays hidden until the sub-level flag is tapped, which is
        // what shows that the flag widens the list.
        assertFalse(shown.contains("Bob Petit"));
        screen.findViewById(R.id.tv_sub_flag).performClick();
        assertTrue(Screens.until(() -> CustomListTest.texts(rows).contains("Bob Petit")));
    }

    @Test
    public void customersPasswordEntriesOpenWhatTheySay() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        CustomerManagementActivity list = list();
        CustomerManagementSubActivity customer = customer(list, "Demo Driver");
        RecyclerView entries = customer.findViewById(R.id.rv_customer_function);
        SwitchAccountTest.row(entries, customer.getString(R.string.modify_password)).findViewById(R.id.cl_container).performClick();
        assertEquals(DealerModifyPassWordActivity.class.getName(), Screens.awaitStarted(customer).getComponent().getClassName());
        SwitchAccountTest.row(entries, customer.getString(R.string.reset_password)).findViewById(R.id.cl_container).performClick();
        // reset asks first, in a popup on the same screen
        assertNull(shadowOf(customer).getNextStartedActivity());
        String asked = SwitchAccountTest.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(asked.contains(customer.getString(R.string.determine_reset_password_to_123456)));
    }

    @Test
    public void customerDeletedFromItsScreenLeavesTheList() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        // The customer is created in the test itself, so deleting it leaves the seeded customers
        // that the other tests rely on in place.
        add("Lyon Trucks", "lyontrucks", "trucks2024", "trucks2024", "");
        assertTrue(Screens.until(() -> BatchSalesTest.dialogText().startsWith("Account:lyontrucks")));
        CustomerManagementActivity list = list();
        CustomerManagementSubActivity customer = customer(list, "Lyon Trucks");
        customer.findViewById(R.id.iv_tick).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.determineTv).performClick();
        assertTrue(Screens.until(customer::isFinishing));
        assertEquals(customer.getString(R.string.delete_success), Screens.toast());
        // the list the user returns to drops the row
        assertFalse(CustomListTest.texts(list.findViewById(R.id.rv_customer)).contains("Lyon Trucks"));
    }

    @Test
    public void customerTransferredFromItsScreenMovesUnderTheTargetPicked() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        CustomerManagementActivity list = list();
        CustomerManagementSubActivity customer = customer(list, "Demo Driver");
        // Waiting for the name shows the customer's details have loaded before the transfer entry
        // is used; the transfer screen is then expected to show that same name.
        assertTrue(Screens.until(() -> ((TextView) customer.findViewById(R.id.tv_name)).getText().toString().equals("Demo Driver")));
        RecyclerView entries = customer.findViewById(R.id.rv_customer_function);
        SwitchAccountTest.row(entries, customer.getString(R.string.transfer_customer)).findViewById(R.id.cl_container).performClick();
        TransferCustomerActivity transfer = Screens.open(Screens.awaitStarted(customer));
        assertEquals("Demo Driver", ((TextView) transfer.findViewById(R.id.tv_customer)).getText().toString());
        transfer.findViewById(R.id.fl_target_customer).performClick();
        UserSelectListActivity tree = Screens.open(Screens.awaitStarted(transfer));
        RecyclerView rows = tree.findViewById(R.id.rv_user);
        // As in the card transfer tree, a long press opens the parent and a tap on the child picks
        // the target.
        SwitchAccountTest.row(rows, "Northwind Trackers").performLongClick();
        SwitchAccountTest.row(rows, "Rhone GPS Shop").performClick();
        transfer.findViewById(R.id.okBtn).performClick();
        assertTrue(Screens.until(transfer::isFinishing));
        // A fresh list is built instead of reusing the first. The moved customer must be gone from
        // it while the target dealer stays listed.
        CustomerManagementActivity below = list();
        assertTrue(Screens.until(() -> CustomListTest.texts(below.findViewById(R.id.rv_customer)).contains("Rhone GPS Shop")));
        assertFalse(CustomListTest.texts(below.findViewById(R.id.rv_customer)).contains("Demo Driver"));
    }

    @Test
    public void addedCustomerCanSignIn() throws Exception {
        // signIn returns the backend it used; the second sign-in passes it back so the new account
        // logs in to the same server.
        String backend = Screens.signIn("dealer02", "dealer456");
        add("Lyon Bikes", "lyonbikes", "bikes2024", "bikes2024", "");
        assertTrue(Screens.until(() -> BatchSalesTest.dialogText().equals("Account:lyonbikes    Password:bikes2024")));
        // This sign-in succeeds only if the add reached the server with the typed password, and
        // ApiClient.user then names the new account.
        Screens.signIn(backend, "lyonbikes", "bikes2024");
        assertEquals("lyonbikes", ApiClient.user.userName);
    }

    @Test
    public void addCustomerRefusesAnEmptyNameAndUnequalPasswords() throws Exception {
        Screens.signIn("dealer02", "dealer456");
        add("", "nobody", "bikes2024", "bikes2024", "");
        // Each refusal is checked by its toast alone. The second add builds a new screen, so the
        // first screen's error does not carry over.
        assertEquals("Please enter the name", Screens.toast());
        add("Lyon Cars", "lyoncars", "bikes2024", "bikes2025", "");
        assertEquals("The two passwords do not match", Screens.toast());
    }

    @Test
    public void addCustomerRefusesABadEmailAndSavesOnceItIsCleared() throws Exception {
        Screens.signIn("dealer02", "dealer456");
        // The address lyon@vans is expected to be refused. The same screen is then reused, so
        // clearing only the email and tapping again shows the other fields were kept.
        AddCustomerActivity screen = add("Lyon Vans", "lyonvans", "vans2024", "vans2024", "lyon@vans");
        assertEquals(screen.getString(R.string.email_format_not_right), Screens.toast());
        ((TextView) screen.findViewById(R.id.mailboxEt)).setText("");
        Thread.sleep(600);
        screen.findViewById(R.id.iv_tick).performClick();
        assertTrue(Screens.until(() -> BatchSalesTest.dialogText().equals("Account:lyonvans    Password:vans2024")));
    }

    @Test
    public void addCustomerTakesAShortLocalPhoneNumber() throws Exception {
        Screens.signIn("dealer02", "dealer456");
        // A seven-digit number with no country code is expected to pass and end in the same
        // account-and-password dialog.
        add("Lyon Taxis", "lyontaxis", "taxis2024", "taxis2024", "", "4720010");
        assertTrue(Screens.until(() -> BatchSalesTest.dialogText().equals("Account:lyontaxis    Password:taxis2024")));
    }

    @Test
    public void addCustomerNameTypedOverAFullFieldAndPastedIntoKeepsWhatFits() throws Exception {
        Screens.signIn("dealer02", "dealer456");
        AddCustomerActivity screen = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.nameEt);
        // This starting text is exactly 50 characters, so the field is full before the replace.
        name.setText("Lyon Vans and Trucks Rental of the Rhone Valley 01");
        // all selected and typed over while the field is at its limit of 50
        ((android.text.Editable) name.getText()).replace(0, name.length(), "Lyon Buses");
        assertEquals("Lyon Buses", name.getText().toString());
        // pasted with 40 left: the first 40 letters go in
        ((android.text.Editable) name.getText()).append(" of the Rhone Valley and the Alps, Grenoble");
        // Ten characters remain after the replace, so only 40 of the 43 pasted ones fit, which
        // cuts the last word after Greno.
        assertEquals("Lyon Buses of the Rhone Valley and the Alps, Greno", name.getText().toString());
        ((TextView) screen.findViewById(R.id.accountEt)).setText("lyonbuses");
        ((TextView) screen.findViewById(R.id.passwordEt)).setText("buses2024");
        ((TextView) screen.findViewById(R.id.confirmPasswordEt)).setText("buses2024");
        Thread.sleep(600);
        screen.findViewById(R.id.iv_tick).performClick();
        assertTrue(Screens.until(() -> BatchSalesTest.dialogText().equals("Account:lyonbuses    Password:buses2024")));
        RecyclerView rows = list().findViewById(R.id.rv_customer);
        // The new list shows the 50-character cut name, so the cut text is what was saved.
        assertTrue(Screens.until(() -> CustomListTest.texts(rows).contains("Lyon Buses of the Rhone Valley and the Alps, Greno")));
    }

    @Test
    public void statusChangeLeavesAnEmptyRemarkEmpty() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        CustomerManagementActivity list = list();
        CustomerManagementSubActivity customer = customer(list, "Demo Driver");
        assertTrue(Screens.until(() -> ((TextView) customer.findViewById(R.id.tv_name)).getText().toString().equals("Demo Driver")));
        customer.findViewById(R.id.cl_header).performClick();
        Intent details = Screens.awaitStarted(customer);
        CustomerSubDetailActivity detail = Screens.open(details);
        detail.findViewById(R.id.ll_user_status).performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        // The right button of the wheel dialog is tapped without turning the wheel, and then the
        // modify-succeeded toast is awaited.
        status.findViewById(R.id.tv_wheel_dialog_right).performClick();
        assertTrue(Screens.until(() -> detail.getString(R.string.modify_succeed).equals(Screens.toast())));
        // the remark the customer never had is still empty, not the "please enter" prompt
        CustomerSubDetailActivity again = Screens.open(details);
        assertTrue(Screens.until(Screens::callsLanded));
        again.findViewById(R.id.ll_remark).performClick();
        // The remark screen is started with the current remark as the content extra, which must be
        // null or empty here.
        assertTrue(TextUtils.isEmpty(Screens.awaitStarted(again).getStringExtra("content")));
    }
}
