/*
 * Tests the dealer's device management under Robolectric, with every test signing in as the same
 * dealer through the stock-list helper. A second helper waits for the first device row and follows
 * its tap to the function page. From there the tests open the details to rename a device, and the
 * add entry to create an account for it. The list tests find a stock device by name and IMEI, and
 * search for another one by keyboard action.
 */
package com.valrevan.immediateposition.ui.activity.me.devicemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.me.dealersearch.device.DealerDeviceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 54: the dealer's device management lists its own stock devices with their IMEI and edits them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagementTest {

    /** The dealer's device management, signed in as dealer01. */
    private static DeviceManagementActivity stockList() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        // sub_flag false is the same flag the customer list tests pass for the dealer's own
        // entries.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceManagementActivity.class).putExtra("sub_flag", false);
        return Robolectric.buildActivity(DeviceManagementActivity.class, open).setup().get();
    }

    /** The function page of the first device in the list, as a tap on its row opens it. */
    private static DealerDeviceFunctionActivity firstDevicesFunctions() throws Exception {
        DeviceManagementActivity screen = stockList();
        RecyclerView devices = screen.findViewById(R.id.rv_device);
        // Rows appear only after the list answer arrives, so a tap before this wait would find no
        // child at index 0.
        assertTrue(Screens.until(() -> devices.getChildCount() > 0));
        devices.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent the row tap recorded; Robolectric does not
        // launch it, so opening it here is how the function page is built.
        return Screens.open(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void dealerSeesItsStockDevices() throws Exception {
        DeviceManagementActivity screen = stockList();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Stock 1101")));
        assertTrue(Screens.shown(screen).contains("860000000001101"));
    }

    @Test
    public void renamedDeviceIsReportedSaved() throws Exception {
        DealerDeviceFunctionActivity functions = firstDevicesFunctions();
        functions.findViewById(R.id.ll_device_detail_container).performClick();
        DealerDeviceDetailsActivity details = Screens.open(shadowOf(functions).getNextStartedActivity());
        TextView name = details.findViewById(R.id.et_dealer_device_name);
        // The name field is filled from the server, so it is awaited before being overwritten;
        // otherwise the typed name could be set on an empty field that the load then fills.
        assertTrue(Screens.until(() -> name.getText().toString().startsWith("Stock")));
        name.setText("Stock A");
        details.findViewById(R.id.iv_tick).performClick();
        assertTrue(Screens.until(details::isFinishing));
        assertEquals(details.getString(R.string.modify_succeed), Screens.toast());
    }

    @Test
    public void keyboardSearchListsTheDeviceTyped() throws Exception {
        DeviceManagementActivity screen = stockList();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Stock 1101")));
        TextView search = screen.findViewById(R.id.et_search);
        // 1102 matches only the second stock device, so the first one leaving the list shows that
        // the search replaced the full list.
        search.setText("1102");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(Screens.until(() -> !Screens.text(screen).contains("Stock 1101")));
        assertTrue(Screens.shown(screen).contains("Stock 1102"));
    }

    @Test
    public void accountCreatedForADeviceSavesOnceABadEmailIsCleared() throws Exception {
        DealerDeviceFunctionActivity functions = firstDevicesFunctions();
        functions.findViewById(R.id.dealer_addLv).performClick();
        AddUserAndBatchDeviceActivity add = Screens.open(shadowOf(functions).getNextStartedActivity());
        ((TextView) add.findViewById(R.id.nameEt)).setText("Lyon Vans");
        ((TextView) add.findViewById(R.id.accountEt)).setText("lyonvans");
        ((TextView) add.findViewById(R.id.passwordEt)).setText("vans2024");
        ((TextView) add.findViewById(R.id.confirmPasswordEt)).setText("vans2024");
        ((TextView) add.findViewById(R.id.mailboxEt)).setText("lyon@vans");
        // As on the other add forms, the tap waits 600 ms after the screen was built or the
        // previous tap.
        Thread.sleep(600);
        add.findViewById(R.id.iv_tick).performClick();
        // The refusal is read right after the tap, and the screen stays open so the second try can
        // reuse it with the email cleared.
        assertEquals(add.getString(R.string.email_format_not_right), Screens.toast());
        ((TextView) add.findViewById(R.id.mailboxEt)).setText("");
        Thread.sleep(600);
        add.findViewById(R.id.iv_tick).performClick();
        assertTrue(Screens.until(add::isFinishing));
        assertEquals(add.getString(R.string.create_transferred_successfully), Screens.toast());
    }
}
