/*
 * Robolectric tests of the forgot-password path that starts from the login screen's link. forgot
 * types an account and taps the link, and resetScreen insists that the started screen is the reset
 * screen. enter then fills the code and both password fields and submits. Feedback is read three
 * ways: tip gathers every text in the latest dialog by walking its views through texts, popup
 * returns the latest popup window, and toasts come through Screens.
 */
package com.valrevan.immediateposition.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.NetworkPolicyTest;
import com.valrevan.immediateposition.ui.activity.MainActivity;

import fleetbackend.FleetBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Forgot password from the login screen: reset by a mailed code, or the service provider's contact. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    /** The login screen's "forgot password" link with the account typed; the started screen, or null. */
    private static Intent forgot(String account) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_userName)).setText(account);
        Thread.sleep(600); // the login screen ignores a second tap within half a second
        login.findViewById(R.id.tv_forget_password).performClick();
        // Returns whatever the login screen starts next. An empty or unknown account only shows a
        // tip, so the tests expect null for those.
        return Screens.awaitStarted(login);
    }

    private static ForgetPasswordActivity resetScreen(String account) throws Exception {
        Intent next = forgot(account);
        // Fails here, before any field is touched, if the link started some other screen.
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    private static void enter(ForgetPasswordActivity screen, String code, String password) {
        ((TextView) screen.findViewById(R.id.et_verify_code)).setText(code);
        ((TextView) screen.findViewById(R.id.et_new_psd)).setText(password);
        ((TextView) screen.findViewById(R.id.et_confirm_psd)).setText(password);
        // The same password goes in both fields, so only the length rule and the code are under
        // test.
        screen.findViewById(R.id.bt_change_psd).performClick();
    }

    /** The words of the latest tip dialog. */
    private static String tip() {
        // Returns an empty string when no dialog has been shown yet, so the callers' contains
        // checks fail instead of throwing.
        if (ShadowDialog.getLatestDialog() == null) return "";
        StringBuilder sb = new StringBuilder();
        texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Depth-first walk that appends each TextView's text and a newline, visiting children in
     * order.
     */
    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCodeAndLogsIn() throws Exception {
        // A CopyOnWriteArrayList lets the front's callback add addresses while the test later
        // streams over the list.
        List<String> asked = new CopyOnWriteArrayList<>();
        String backend = Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), uri -> {
            asked.add(uri); // kept; every call goes on
            return null;
        }), "test01", "123456");
        ForgetPasswordActivity screen = resetScreen("alice");
        // The reset screen shows the account's mail address with most of its name masked.
        assertTrue(Screens.shown(screen).contains("a***@mail.example"));

        PrintStream out = System.out; // the stand-in prints the mail it sends
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // Captures System.out, where the sent mail is printed, until the code appears. The finally
        // block restores the real stream even if the wait fails.
        System.setOut(new PrintStream(mail, true));
        try {
            screen.findViewById(R.id.tv_get_code).performClick();
            assertTrue(Screens.until(() -> mail.toString().contains("verification code ")));
        } finally {
            System.setOut(out);
        }
        // Takes the digits that follow "verification code " in the captured text as the code to
        // type.
        Matcher code = Pattern.compile("verification code (\\d+)").matcher(mail.toString());
        assertTrue(code.find());

        enter(screen, code.group(1), "newpass88");
        // A successful reset shows a popup, and its OK button leads on to MainActivity, signed in
        // as the reset account.
        assertTrue(Screens.until(() -> popup() != null && popup().isShowing()));
        popup().getContentView().findViewById(R.id.okBtn).performClick();
        Intent main = Screens.awaitStarted(screen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("alice", ApiClient.user.userName);
        // the new password goes in the request body, not in the address
        assertTrue(asked.stream().anyMatch(u -> u.startsWith("user-service/user/captcha/resetPwdByEmail?")));
        assertFalse(asked.stream().anyMatch(u -> u.contains("newpass88")));
        // Signing in with the new password on the same backend proves that the reset was stored.
        Screens.signIn(backend, "alice", "newpass88");
    }

    @Test
    public void resetRefusesAnEmptyOrUnknownAccountABadPasswordAndAWrongCode() throws Exception {
        Screens.signIn("test01", "123456");
        // An empty account starts no screen and shows a tip.
        assertNull(forgot(""));
        assertTrue(tip().contains("Account cannot be empty"));
        assertNull(forgot("nobody"));
        assertTrue(tip().contains("Account does not exist"));

        ForgetPasswordActivity screen = resetScreen("alice");
        // short1 has six characters, which is below the 8 to 16 rule, so the length tip appears.
        enter(screen, "123456", "short1");
        assertTrue(tip().contains("The password must be 8 to 16 characters"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // a tip ignores the next one while it shows
        // A well-formed password with a code of zeros passes the form and reaches the server,
        // which refuses the code.
        enter(screen, "000000", "newpass88");
        assertTrue(Screens.until(() -> tip().contains("Wrong verification code")));
        // Signing in with the old password shows that nothing was changed.
        Screens.signIn("alice", "alice2024");
    }

    @Test
    public void accountWithoutEmailIsSentToItsServiceProvider() throws Exception {
        Screens.signIn("test01", "123456");
        // This account has no mail address, so the reset screen opens on a popup whose OK button
        // leads to the service provider's contact.
        ForgetPasswordActivity screen = resetScreen("bob");
        Screens.settle();
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(R.id.okBtn).performClick();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Rhone GPS Shop")));
        screen.findViewById(R.id.btn_back_login).performClick();
        // Back-to-login simply finishes the reset screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void leavingBeforeTheServiceProviderLookupFailsStillTellsTheFailure() throws Exception {
        Screens.signIn("test01", "123456");
        // The same screen as resetScreen, but held as a controller so the test can end its
        // lifecycle.
        ActivityController<ForgetPasswordActivity> reset = Robolectric.buildActivity(ForgetPasswordActivity.class, forgot("bob")).setup();
        Screens.settle();
        // The server is gone before the provider lookup is asked for, so that request fails.
        Screens.serverGone();
        popup().getContentView().findViewById(R.id.okBtn).performClick();
        reset.get().getSupportFragmentManager().executePendingTransactions(); // the provider page asks the server
        reset.get().findViewById(R.id.btn_back_login).performClick();
        reset.pause().stop().destroy(); // gone before the failure comes back
        // The failure toast still shows after every call has landed, even though the screen that
        // asked was destroyed.
        assertTrue(Screens.until(Screens::callsLanded));
        assertTrue(Screens.toastShown(RuntimeEnvironment.getApplication().getString(R.string.send_fail)));
    }
}
