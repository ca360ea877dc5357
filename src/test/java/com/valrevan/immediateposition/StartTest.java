package com.valrevan.immediateposition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ExpiryChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsWithItsManifestAndResources() {
        assertEquals("Immediate Position", RuntimeEnvironment.getApplication().getString(R.string.app_name));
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
