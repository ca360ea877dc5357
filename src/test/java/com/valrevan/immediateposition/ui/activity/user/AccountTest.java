/*
 * Robolectric tests that drive the account screens against a test backend. Each test first signs
 * in through Screens.signIn and keeps the backend address it returns. It then works a screen built
 * by Robolectric and checks the outcome both on that screen and on the backend. passwordScreen is
 * the shared path into the change-password form. Several tests end by signing in again against the
 * same backend, so the server accepting or refusing a password is the final proof of what was
 * stored.
 */
package com.valrevan.immediateposition.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.me.SettingActivity;
import com.valrevan.immediateposition.ui.widget.pop.PasswordChangePop;
import com.valrevan.immediateposition.ui.widget.zxing.ScanQrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of the account: change password, approve a web log-in by QR code, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Builds a fresh change-password screen, types the old, new and repeated passwords, and taps
     * submit. It returns at once, so each caller waits with Screens.until or Screens.settle for
     * the answer, which comes later.
     */
    private ModifyPasswordActivity passwordScreen(String old, String fresh, String again) throws Exception {
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.et_password_old)).setText(old);
        ((TextView) screen.findViewById(R.id.et_password_new)).setText(fresh);
        ((TextView) screen.findViewById(R.id.et_password_confirm)).setText(again);
        // Lets 600 ms pass so the submit tap falls outside the half-second window in which a tap
        // right after another is dropped.
        Thread.sleep(600);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        String backend = Screens.signIn("alice", "alice2024");
        ModifyPasswordActivity screen = passwordScreen("alice2024", "newpass77", "newpass77");
        // A successful change is seen as the screen finishing, and the session stays on the same
        // account.
        assertTrue(Screens.until(screen::isFinishing));
        assertEquals("alice", ApiClient.user.userName);
        // Signing in with the new password on the same backend proves that the server stored it.
        Screens.signIn(backend, "alice", "newpass77");
    }

    /** The prompt shown while a password that the account name ends with is stored opens the change with it filled in. */
    @Test
    public void passwordPromptOpensAChangeThatSaves() throws Exception {
        String backend = Screens.signIn("alice", "alice2024");
        PosApp.getInstance().logEnabled = false;
        // stored as the log-in stores it for such an account (the stand-in has none)
        SpUtils.putString("key_single_password", "alice2024");
        // MainActivity starts with the stored password in place, and that is what brings up the
        // PasswordChangePop checked below.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Picks the prompt out of all shown dialogs, since other dialogs may be up too, and taps
        // its OK button. get() fails the test if no such prompt was shown.
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PasswordChangePop).findFirst().get()
                .findViewById(R.id.okBtn).performClick();
        // Only the two new-password fields are typed, because the old-password field arrives
        // already filled from the prompt.
        ModifyPasswordActivity screen = Screens.open(shadowOf(main.get()).getNextStartedActivity());
        ((TextView) screen.findViewById(R.id.et_password_new)).setText("newpass77");
        ((TextView) screen.findViewById(R.id.et_password_confirm)).setText("newpass77");
        Thread.sleep(600);
        screen.findViewById(R.id.btn_login).performClick();
        assertTrue(Screens.until(screen::isFinishing));
        // Ends MainActivity's lifecycle before the closing sign-in.
        main.pause().stop().destroy();
        Screens.signIn(backend, "alice", "newpass77");
    }

    @Test
    public void passwordChangeRefusedByTheRulesOrTheServerKeepsTheScreen() throws Exception {
        String backend = Screens.signIn("bob", "bob2024");
        // The new and repeated passwords differ by one character. The form's own rule refuses
        // this, so after settling the screen is still open.
        ModifyPasswordActivity mismatch = passwordScreen("bob2024", "newpass77", "newpass78");
        Screens.settle();
        assertTrue(!mismatch.isFinishing());
        // The form is valid but the old password is wrong, so this reaches the server, whose
        // refusal shows as a toast while the screen stays open.
        ModifyPasswordActivity wrongOld = passwordScreen("bob2025", "newpass77", "newpass77");
        Screens.until(() -> "The old password is wrong".equals(Screens.toast()));
        assertEquals("The old password is wrong", Screens.toast());
        assertTrue(!wrongOld.isFinishing());
        // Signing in with the unchanged password shows that neither attempt changed it.
        Screens.signIn(backend, "bob", "bob2024");
    }

    @Test
    public void scannedWebLoginIsConfirmedForTheSignedInUser() throws Exception {
        String backend = Screens.signIn("alice", "alice2024");
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), ScanQrActivity.class).putExtra("scanType", 3);
        ScanQrActivity camera = Robolectric.buildActivity(ScanQrActivity.class, scan).setup().get();
        // Feeds a decoded QR result straight to the scanner in place of the camera. The id after
        // the semicolon, QR77, is the one the status queries below ask about.
        camera.onDecodeResult(new Result("web-internal-abroad;QR77", null, null, BarcodeFormat.QR_CODE), null);
        assertTrue(Screens.until(camera::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Scanning alone already marks that id as scanned by the signed-in account on the backend,
        // before any confirmation.
        assertEquals("scanned:alice", data(Screens.get(backend, "user-service/qr-login/status?qrId=QR77")));

        // Hands the scanner's result_string to the confirmation screen, as the caller of a result
        // activity would.
        Intent approve = new Intent(RuntimeEnvironment.getApplication(), ScanLoginActivity.class)
                .putExtra("scanResult", shadowOf(camera).getResultIntent().getStringExtra("result_string"));
        ScanLoginActivity screen = Robolectric.buildActivity(ScanLoginActivity.class, approve).setup().get();
        screen.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.until(screen::isFinishing));
        // Confirming moves the same id from scanned to confirmed for the same account.
        assertEquals("confirmed:alice", data(Screens.get(backend, "user-service/qr-login/status?qrId=QR77")));
    }

    @Test
    public void logoutForgetsTheTokenAndOpensLogin() throws Exception {
        Screens.signIn("alice", "alice2024");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // the session's calls (the sign-in's, the screen's) land first: one answered after the
        // log-out, with the token it revokes, gets 401 and logs out again alongside this one
        assertTrue(Screens.until(Screens::callsLanded));
        // Tapping quit must start LoginActivity and clear the token that ApiClient holds, with
        // null and empty both accepted. It must also blank the token of the first cached account.
        settings.findViewById(R.id.tv_quit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ApiClient.getUserToken() == null || ApiClient.getUserToken().isEmpty());
        assertEquals("", UserCache.getInstance().loadUserExtra().get(0).token);
    }

    /**
     * Pulls the string data field out of a reply such as {"data":"scanned:x"}, which gives
     * "scanned:x". The call throws if the field is missing or is not a primitive.
     */
    private static String data(String json) {
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("data").getAsString();
    }
}
