/*
 * Robolectric tests that sign in as the fleet account and drive the entries of the main screen's
 * "me" tab: the company page and its service provider, the profile rename and avatar upload, the
 * driver list and driver form, the travel list search, and the expired vehicles with their export.
 * Most tests start from mineTab. Each click that opens a screen is followed by taking the next
 * started intent off the activity's shadow and building that screen with Screens.open. Server
 * answers arrive asynchronously, so views are polled with Screens.until. Several tests rebuild a
 * screen or call ApiClient directly afterwards, so they check what the server stored and not only
 * what the edited view shows.
 */
package com.valrevan.immediateposition.motorcade.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import com.yalantis.ucrop.UCrop;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.ui.activity.me.personinfo.CarModifyInfoActivity;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.ui.activity.InsetAwareUCropActivity;
import com.valrevan.immediateposition.motorcade.pop.FleetExportTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Fleet "mine" jobs: the company's page and avatar, its drivers, its expired vehicles. */
@RunWith(RobolectricTestRunner.class)
public class FleetMineTest {

    /**
     * Signs in before the main activity is built, so the activity starts with an account in place.
     * It then taps the bottom-bar entry and settles, so the tab's first loads have run before the
     * caller reads any view.
     */
    private CarMainActivity mineTab() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        main.findViewById(R.id.layout_me).performClick();
        Screens.settle();
        return main;
    }

    @Test
    public void minePageShowsTheCompanyAndOpensItsProvider() throws Exception {
        CarMainActivity main = mineTab();
        // The company name comes from a server answer, so the text is polled rather than read
        // once.
        assertTrue(Screens.until(() -> Screens.text(main).contains("Bluefield Logistics")));
        main.findViewById(R.id.rl_menu7).performClick();
        // The menu entry starts the provider screen through an intent: getNextStartedActivity
        // takes that intent off the shadow's queue and Screens.open builds the activity from it.
        CarServiceProviderActivity provider = Screens.open(shadowOf(main).getNextStartedActivity());
        TextView contact = provider.findViewById(R.id.et_name);
        // The contact field holding more than one character is taken as the sign that the
        // provider's data has been filled in.
        assertTrue(Screens.until(() -> contact.getText().length() > 1));
        Screens.shown(provider);
    }

    @Test
    public void renamedCompanyIsShownOnItsProfile() throws Exception {
        CarMainActivity main = mineTab();
        main.findViewById(R.id.iv_edit).performClick();
        CarPersonInfoActivity info = Screens.open(shadowOf(main).getNextStartedActivity());
        assertTrue(Screens.until(() -> Screens.text(info).contains("Bluefield Logistics")));
        // the name editor as the profile's name row opens it (the row itself is locked for a company account)
        Intent rename = new Intent(info, CarModifyInfoActivity.class).putExtra("type", 1).putExtra("content", "Bluefield Logistics");
        // The editor is built directly from an intent with the same extras, type 1 and the current
        // name, instead of through the locked row.
        CarModifyInfoActivity edit = Robolectric.buildActivity(CarModifyInfoActivity.class, rename).setup().get();
        ((TextView) edit.findViewById(R.id.et_content)).setText("Bluefield Freight");
        // The editor finishing after the save tap is taken as the sign that the rename was
        // accepted.
        edit.findViewById(R.id.fl_right).performClick();
        assertTrue(Screens.until(edit::isFinishing));
        // A fresh profile screen loads from scratch, so the new name can only come from the server
        // and not from the edited view.
        CarPersonInfoActivity again = Robolectric.buildActivity(CarPersonInfoActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(again).contains("Bluefield Freight")));
    }

    @Test
    public void changedAvatarIsUploadedAndServedAsTheCompanysImage() throws Exception {
        CarMainActivity main = mineTab();
        main.findViewById(R.id.iv_edit).performClick();
        CarPersonInfoActivity info = Screens.open(shadowOf(main).getNextStartedActivity());
        TextView name = info.findViewById(R.id.tv_name);
        assertTrue(Screens.until(() -> name.getText().length() > 0));
        name.setText(""); // filled again when the upload reloads the profile
        // The camera permission is granted before the portrait tap, and the tap is followed
        // directly by reading the source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.findViewById(R.id.iv_portrait).performClick();
        // the album, a picture from it, then the crop screen
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The picked picture is a real 120 by 80 PNG written to the cache directory, so the crop
        // screen gets a file it can decode.
        File picture = new File(info.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album pick is answered by hand: the intent the profile started comes back with
        // RESULT_OK and the file's URI as data, and only then does the profile start the crop
        // screen read next.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity cropScreen = Robolectric.buildActivity(InsetAwareUCropActivity.class, crop).setup().get();
        // The crop activity's own result code and result intent are handed back as the answer to
        // the profile's crop request, which completes the round trip with no user involved.
        shadowOf(info).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        // The success toast marks the end of the upload.
        assertTrue(Screens.until(() -> info.getString(R.string.success).equals(Screens.toast())));
        // the reload lands here: in the next test, before its sign-in, it would read an unset PosApp.userAccount
        assertTrue(Screens.until(() -> name.getText().length() > 0));

        // The bytes the crop wrote to its output URI are the expected upload. The enterprise
        // record's image URL is then fetched and downloaded, and the two byte arrays must match
        // exactly.
        byte[] sent = Files.readAllBytes(new File(UCrop.getOutput(shadowOf(cropScreen).getResultIntent()).getPath()).toPath());
        String avatar = ApiClient.getApiService().getEnterprise().execute().body().data.getImageUrl();
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(sent, in.readAllBytes());
        }
    }

    @Test
    public void addedDriverIsListed() throws Exception {
        CarMainActivity main = mineTab();
        main.findViewById(R.id.rl_menu4).performClick();
        CarDriverListActivity list = Screens.open(shadowOf(main).getNextStartedActivity());
        // The existing driver is listed before the new one is added.
        assertTrue(Screens.until(() -> Screens.text(list).contains("Omar Haddad")));
        list.findViewById(R.id.iv_title_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        CarDriverEditActivity edit = Screens.open(add);
        ((TextView) edit.findViewById(R.id.et_first_name)).setText("Lea");
        ((TextView) edit.findViewById(R.id.et_last_name)).setText("Martin");
        ((TextView) edit.findViewById(R.id.et_phone)).setText("+33 6 11 22 33 44");
        // As with the rename, the edit screen finishing after save is taken as the server having
        // accepted the driver.
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Screens.until(edit::isFinishing));

        CarDriverListActivity again = Robolectric.buildActivity(CarDriverListActivity.class).setup().get();
        // the whole list comes first, in its own answer: landing after the search's, it would replace it
        assertTrue(Screens.until(() -> Screens.text(again).contains("Omar Haddad")));
        ((TextView) again.findViewById(R.id.et_search)).setText("lea");
        // The lower-case query "lea" has to match "Lea Martin". The poll also waits until "Omar
        // Haddad" is gone, which shows that the search answer has replaced the whole-list answer.
        assertTrue(Screens.until(() -> Screens.text(again).contains("Lea Martin") && !Screens.text(again).contains("Omar Haddad")));
        // The phone number typed into the form appears in the visible row, and the excluded driver
        // is checked against Screens.shown as well.
        assertTrue(Screens.shown(again).contains("+33 6 11 22 33 44"));
        assertFalse(Screens.shown(again).contains("Omar Haddad"));
    }

    @Test
    public void driverWithoutPhoneIsRefusedWithTheAppsMessage() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        // The form is built directly after sign-in, so the phone field stays empty and only the
        // two names are set.
        CarDriverEditActivity edit = Robolectric.buildActivity(CarDriverEditActivity.class).setup().get();
        ((TextView) edit.findViewById(R.id.et_first_name)).setText("Lea");
        ((TextView) edit.findViewById(R.id.et_last_name)).setText("Martin");
        edit.findViewById(R.id.tv_save).performClick();
        // The refusal is read right after the click with no polling, and the form stays open.
        assertEquals(edit.getString(R.string.please_input_contact_number), Screens.toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void travelListSearchesFromTheKeyboardsSearchKey() throws Exception {
        CarMainActivity main = mineTab();
        main.findViewById(R.id.rl_menu3).performClick();
        CarTravelListActivity list = Screens.open(shadowOf(main).getNextStartedActivity());
        // The list screen opens with a dialog. Its OK is tapped before waiting for the list's
        // rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(Screens.until(() -> Screens.text(list).contains("Truck 1")));
        // renamed meanwhile: the search that the keyboard's search key sends (no key event) brings the new name
        CommonParams rename = new CommonParams();
        rename.setCarId("1201");
        rename.setMachineName("Atlas Truck");
        // The rename is sent straight through the API with a blocking execute, so car 1201's new
        // name is stored before the search is sent.
        ApiClient.getApiService().updateCarDetail(rename).execute();
        TextView search = list.findViewById(R.id.et_search);
        search.setText("Truck");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "Truck" matches both the old and the new name, so only a fresh answer from the server
        // can bring "Atlas Truck".
        assertTrue(Screens.until(() -> Screens.text(list).contains("Atlas Truck")));
    }

    @Test
    public void expiredVehiclesAreCountedAndListed() throws Exception {
        CarMainActivity main = mineTab();
        main.findViewById(R.id.rl_menu1).performClick();
        CarExpiredListActivity list = Screens.open(shadowOf(main).getNextStartedActivity());
        assertTrue(Screens.until(() -> Screens.text(list).contains("Van 4")));
        String shown = Screens.shown(list);
        // The count text is built from the app's own string with the argument "1", so exactly one
        // expired vehicle is expected.
        assertTrue(shown.contains(list.getString(R.string.expire_num, "1")));
        assertTrue(shown.contains(list.getString(R.string.expired_reminder_content, 12)));
        // "Van 3" must appear neither on screen nor, below, in the export.
        assertFalse(shown.contains("Van 3"));

        // The download icon opens the export sheet that exportXlsx reads.
        list.findViewById(R.id.iv_down_load).performClick();
        String sheet = FleetExportTest.exportXlsx(list, "getExpireCarListDownload.xlsx");
        // The cell text is searched as an inline <t> element of the worksheet XML.
        assertTrue(sheet.contains("<t>Van 4</t>"));
        assertFalse(sheet.contains("Van 3"));
    }
}
