/*
 * A single Robolectric test checks, after the runner creates the application, the PosApp singleton
 * and its TinyDB store, the osmdroid tile cache folder and the router. For the router, it builds a
 * named route with one extra, then reads the started intent back from the application's shadow.
 */
package com.valrevan.immediateposition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.chenenyu.router.Router;
import com.valrevan.immediateposition.ui.activity.user.ForgetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Process start: what the manifest's application sets up before any screen. */
@RunWith(RobolectricTestRunner.class)
public class PosAppTest {

    @Test
    public void processStartSetsUpStorageMapCacheAndRoutes() {
        Application app = RuntimeEnvironment.getApplication();
        // The singleton must be the very application object the runner built.
        assertSame(app, PosApp.getInstance());
        assertNotNull(PosApp.getInstance().getTinyDB());
        // The tile cache must sit under the app's private files folder, in osmdroid/imgs.
        assertEquals(new File(app.getFilesDir(), "osmdroid/imgs"),
                org.osmdroid.config.Configuration.getInstance().getOsmdroidTileCache());
        Router.build("ForgetPassword").with("userName", "alice").go(app);
        // The router starts the activity from the application context, so the intent is taken from
        // the application's shadow.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The extra given to the route must arrive unchanged under the same key.
        assertEquals("alice", next.getStringExtra("userName"));
    }
}
