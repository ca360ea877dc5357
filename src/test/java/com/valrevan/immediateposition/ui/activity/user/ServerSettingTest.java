/*
 * A single Robolectric test walks the hidden server-setting screen. It checks that a custom
 * address without its final slash is refused, that a preset locks the field and is saved, and that
 * choosing custom again brings back the earlier address. Results are read from ApiClient.BASE_URL
 * and from the server_address value in SpUtils.
 */
package com.valrevan.immediateposition.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hidden server setting's rules: an address must end in "/", presets lock the field, custom keeps its address. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @Test
    public void addressWithoutSlashIsRefusedAndPresetsKeepTheCustomAddress() throws Exception {
        String backend = Screens.signIn("test01", "123456");
        UrlSettingActivity setting = Robolectric.buildActivity(UrlSettingActivity.class).setup().get();
        TextView url = setting.findViewById(R.id.et_url);
        assertEquals(backend, url.getText().toString());
        // Drops the last character, the trailing slash, so saving is refused and BASE_URL keeps
        // the backend address.
        url.setText(backend.substring(0, backend.length() - 1));
        setting.findViewById(R.id.tv_right).performClick();
        assertEquals("Failed to switch the server", Screens.toast());
        assertFalse(setting.isFinishing());
        assertEquals(backend, ApiClient.BASE_URL);

        setting.findViewById(R.id.tv_online).performClick();
        assertFalse(url.isEnabled());
        setting.findViewById(R.id.tv_right).performClick();
        assertTrue(setting.isFinishing());
        assertEquals("online", SpUtils.getString("server_address"));
        assertEquals(url.getText().toString(), ApiClient.BASE_URL);

        // A new screen shows that the custom address is still remembered, although the online
        // preset was the one saved last.
        UrlSettingActivity again = Robolectric.buildActivity(UrlSettingActivity.class).setup().get();
        again.findViewById(R.id.tv_custom).performClick();
        assertEquals(backend, ((TextView) again.findViewById(R.id.et_url)).getText().toString());
        again.findViewById(R.id.tv_right).performClick();
        assertEquals(backend, ApiClient.BASE_URL);
        assertEquals("custom", SpUtils.getString("server_address"));
    }
}
