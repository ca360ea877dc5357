/*
 * Covers editing a device's details. Feature 3 opens MoreDeviceInfoActivity, its edit button
 * starts DeviceDetailInfoActivity, and a save there must reach the server. The saved value must
 * then show on the details screen, either in a freshly opened copy or after the same copy resumes.
 * The last test opens CarNameEditActivity directly with one canned server refusal and checks that
 * the editor stays open. Each flow waits for loaded text before editing, and for the editor to
 * finish before checking the result.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.net.NetworkPolicyTest;
import com.valrevan.immediateposition.ui.activity.monitor.info.CarNameEditActivity;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 18: a device's details, edited from its details page, saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsTest {

    @Test
    public void editedContactPersonIsSavedAndShown() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, CommandTest.device("1001", 101, 1), 3);
        Intent open = Screens.awaitStarted(host);
        // The start intent is kept so that a new copy of the details screen can be opened from it
        // later.
        MoreDeviceInfoActivity details = Screens.open(open);
        assertTrue(Screens.until(() -> Screens.text(details).contains("Sam Martin")));
        details.findViewById(R.id.tv_edit).performClick();
        // The edit button's intent is taken from the details activity's own queue of started
        // activities.
        DeviceDetailInfoActivity edit = Screens.open(shadowOf(details).getNextStartedActivity());
        TextView contact = edit.findViewById(R.id.et_device_contact_person);
        // Editing starts only once the field shows the value loaded from the server.
        assertTrue(Screens.until(() -> "Sam Martin".equals(contact.getText().toString())));
        contact.setText("Lea Martin");
        edit.findViewById(R.id.tv_right).performClick();
        // The editor finishing is the sign that the save went through; the success toast is
        // checked after that.
        assertTrue(Screens.until(edit::isFinishing));
        assertEquals(edit.getString(R.string.modify_succeed), Screens.toast());

        // A new instance built from the kept intent loads the details again, so the name it shows
        // comes from the server.
        MoreDeviceInfoActivity again = Screens.open(open);
        assertTrue(Screens.until(() -> Screens.text(again).contains("Lea Martin")));
    }

    @Test
    public void contactPersonAddedLaterShowsWhenTheDetailsResume() throws Exception {
        Screens.signIn("test01", "123456");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAppUtils.openFeature(host, CommandTest.device("1002", 102, 1), 3);
        ActivityController<MoreDeviceInfoActivity> details =
                Robolectric.buildActivity(MoreDeviceInfoActivity.class, Screens.awaitStarted(host)).setup();
        assertTrue(Screens.until(() -> Screens.text(details.get()).contains("Scooter")));
        details.get().findViewById(R.id.tv_edit).performClick();
        DeviceDetailInfoActivity edit = Screens.open(shadowOf(details.get()).getNextStartedActivity());
        TextView name = edit.findViewById(R.id.et_device_name);
        // The form is only edited once the device name has loaded into it.
        assertTrue(Screens.until(() -> "Scooter".equals(name.getText().toString())));
        ((TextView) edit.findViewById(R.id.et_device_contact_person)).setText("Lea Martin");
        edit.findViewById(R.id.tv_right).performClick();
        assertTrue(Screens.until(edit::isFinishing));

        // The details screen is not recreated; only pause and resume run, so the new contact has
        // to come from a reload on resume.
        details.pause().resume();
        assertTrue(Screens.until(() -> Screens.text(details.get()).contains("Lea Martin")));
    }

    @Test
    public void renameRefusedByTheServerKeepsTheEditorOpen() throws Exception {
        // The sign-in is given a reply served once for the updateDetail path, carrying ret and
        // code -20001 and a message.
        Screens.signIn(NetworkPolicyTest.answerOnce("device-service/car/updateDetail",
                "{\"ret\":-20001,\"code\":\"-20001\",\"msg\":\"Device not found\"}"), "test01", "123456");
        // as the device's info page opens the name editor
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CarNameEditActivity.class).putExtra("carId", "1001").putExtra("car_name", "Blue Van");
        CarNameEditActivity edit = Robolectric.buildActivity(CarNameEditActivity.class, open).setup().get();
        ((TextView) edit.findViewById(R.id.carNameEt)).setText("Red Van");
        edit.findViewById(R.id.tv_confirm).performClick();
        // Waits until the network calls have completed, so the not-finishing check runs after the
        // refusal has been handled.
        assertTrue(Screens.until(Screens::callsLanded));
        assertFalse(edit.isFinishing());
    }
}
