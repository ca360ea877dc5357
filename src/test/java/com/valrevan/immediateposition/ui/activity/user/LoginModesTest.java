/*
 * Robolectric tests of the ways into the app other than typing a password: the demo button,
 * picking a cached account on the login form, and the auto-login when MainActivity starts. restart
 * simulates a new process that keeps only the cached accounts and starts MainActivity as the
 * launcher does. nextScreen skips started intents that have no component to find the real next
 * screen. The auto-login tests edit the cached account through UserCache before restarting, which
 * decides whether the start signs in or opens login.
 */
package com.valrevan.immediateposition.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The other ways in: the login screen's demo ("experience") button, and the start's auto-login with the cached account. */
@RunWith(RobolectricTestRunner.class)
public class LoginModesTest {

    @Test
    public void demoButtonLogsInTheDemoAccount() throws Exception {
        // Any signed-in account works here, since the demo button switches the session to the demo
        // account test01.
        Screens.signIn("alice", "alice2024");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Thread.sleep(600); // the login screen ignores a second tap within half a second
        login.findViewById(R.id.experienceTv).performClick();
        Intent next = Screens.awaitStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("test01", ApiClient.user.userName);
    }

    @Test
    public void loginFormOffersTheCachedAccountsLatestFirst() throws Exception {
        String backend = Screens.signIn("alice", "alice2024");
        // Two sign-ins on one backend leave two cached accounts, with the later one first.
        Screens.signIn(backend, "bob", "bob2024");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView name = login.findViewById(R.id.et_userName);
        // The form opens with the latest cached account already filled in.
        assertEquals("bob", name.getText().toString());
        Thread.sleep(600); // the login screen ignores a second tap within half a second
        login.findViewById(R.id.image_cached_user).performClick();
        RecyclerView list = login.findViewById(R.id.cacheUserRv);
        // Measures and lays out the list by hand, since nothing draws it in the test, so that its
        // rows exist as children to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        Thread.sleep(600);
        // The second row is the earlier account. Picking it fills both the name field and that
        // account's cached password.
        list.getChildAt(1).performClick();
        assertEquals("alice", name.getText().toString());
        assertEquals("alice2024", ((TextView) login.findViewById(R.id.et_userPwd)).getText().toString());
    }

    /** The start as the launcher opens it once the user has consented: MainActivity with loginType 1. */
    private static MainActivity restart() {
        Screens.freshProcess(); // a new process keeps only the cached accounts
        PosApp.getInstance().logEnabled = false;
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("loginType", 1);
        return Robolectric.buildActivity(MainActivity.class, start).setup().get();
    }

    /** The next screen the activity starts, past the permission requests. */
    private static Intent nextScreen(MainActivity main) throws InterruptedException {
        Intent next = Screens.awaitStarted(main);
        while (next != null && next.getComponent() == null) next = Screens.awaitStarted(main);
        return next;
    }

    @Test
    public void cachedAccountWithATokenSignsInAtStart() throws Exception {
        Screens.signIn("alice", "alice2024");
        // Kept to show that the start signs in afresh instead of reusing the cached token.
        String cachedToken = ApiClient.getUserToken();
        MainActivity main = restart();
        // The start's own sign-in lands with a new token
        assertTrue(Screens.until(() -> ApiClient.user != null && "alice".equals(ApiClient.user.userName)
                && !cachedToken.equals(ApiClient.getUserToken())));
        // Drains every intent the start issued. Each must lack a component, so no screen, login
        // included, was opened.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void startWithoutATokenOrWithARefusedPasswordOpensLogin() throws Exception {
        String backend = Screens.signIn("alice", "alice2024");
        ArrayList<User> cached = UserCache.getInstance().loadUserExtra();
        // A stale cached password makes the start's own sign-in fail, which opens login with the
        // refusal toast.
        cached.get(0).password = "stale";
        UserCache.getInstance().saveUserExtra(cached);
        MainActivity refused = restart();
        Intent login = nextScreen(refused);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("Wrong account or password", Screens.toast());

        // Restores a good cache before the second case.
        Screens.signIn(backend, "alice", "alice2024");
        cached = UserCache.getInstance().loadUserExtra();
        // An empty token means the account was signed out, so the start goes straight to login and
        // leaves ApiClient.user null.
        cached.get(0).token = "";
        UserCache.getInstance().saveUserExtra(cached);
        MainActivity signedOut = restart();
        assertEquals(LoginActivity.class.getName(), nextScreen(signedOut).getComponent().getClassName());
        assertNull(ApiClient.user);
    }
}
