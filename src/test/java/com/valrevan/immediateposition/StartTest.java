package com.valrevan.immediateposition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.SplashActivity;
import com.valrevan.immediateposition.core.util.ExpiryChecker;
import com.valrevan.immediateposition.data.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherAsksConsentThenHandsOverToMain() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof PosApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(splash).getNextStartedActivity());
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        consent.getContentView().findViewById(R.id.confirmTv).performClick();

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("loginType", 0));
        assertTrue(UserCache.getInstance().isPrivacyService());
    }

    @Test
    public void expiryReminderCoversTheNextTwoWeeksAndThePast() {
        long day = 24L * 60 * 60 * 1000;
        assertTrue(ExpiryChecker.isExpiringSoon(new Date(System.currentTimeMillis() + 13 * day)));
        assertTrue(ExpiryChecker.isExpiringSoon(new Date(System.currentTimeMillis() - day)));
        assertFalse(ExpiryChecker.isExpiringSoon(new Date(System.currentTimeMillis() + 15 * day)));
        assertFalse(ExpiryChecker.isExpiringSoon(null));
    }
}
