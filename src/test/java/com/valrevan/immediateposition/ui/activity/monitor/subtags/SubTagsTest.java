/*
 * Exercises a device's sub-tag screens, reached through feature 19 of device 1001: the list, the
 * bulk temperature-alarm popup, a tag's detail screen and the import screen. subTags opens the
 * list and waits until a known tag has loaded. alarmSetting, enter and detail are the shared click
 * paths. Each of them works on the newest dialog or started activity, so they must run in the
 * order the screens open. After the UI reports success, the tests read the tag list back from the
 * server to check what was stored.
 */
package com.valrevan.immediateposition.ui.activity.monitor.subtags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2;
import com.valrevan.immediateposition.motorcade.home.FleetHomeTest;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.command.CommandTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Job 25: a device's sub-tags, listed from its panel, get their temperature alarm set in one go. */
@RunWith(RobolectricTestRunner.class)
public class SubTagsTest {

    private static SubMainV2Activity subTags() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each call builds a fresh host and list screen, so the list is loaded from the server
        // again; the rename test relies on this to see the new name.
        DeviceAppUtils.openFeature(host, CommandTest.device("1001", 101, 1), 19);
        Intent next = Screens.awaitStarted(host);
        assertNotNull(next);
        SubMainV2Activity screen = Screens.open(next);
        // Waiting for a known tag name ensures the list has loaded before any row or button is
        // used.
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Rear door")));
        return screen;
    }

    /** Selects every tag and opens the alarm setting popup with its temperature switch on. */
    private static Dialog alarmSetting(SubMainV2Activity screen) {
        // Order matters here: edit mode comes first, then the selection circle. Pressing
        // tv_alarm_setting with nothing selected only gives a toast, as the validation test shows.
        screen.findViewById(R.id.iv_edit).performClick();
        screen.findViewById(R.id.iv_circle).performClick();
        screen.findViewById(R.id.tv_alarm_setting).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ((CompoundButton) popup.findViewById(R.id.switch_temperature)).setChecked(true);
        return popup;
    }

    /** A tag's own screen, opened from its row in the list. */
    private static SubTagDetailActivity detail(SubMainV2Activity screen, String tag) throws Exception {
        RecyclerView rows = screen.findViewById(R.id.rv_sub_tags);
        // A RecyclerView creates its row views during layout, so it is measured and laid out at
        // 1000 by 2000 before a row is searched for by its text.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        FleetHomeTest.row(rows, tag).performClick();
        // The row click starts the detail activity from the list screen; that started intent is
        // then built into the returned screen.
        return Screens.open(Screens.awaitStarted(screen));
    }

    private static void enter(Dialog popup, int field, String value) {
        // Clicking a field opens a separate edit dialog. The value is typed into that dialog's
        // et_name box and saved from there.
        popup.findViewById(field).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_name)).setText(value);
        edit.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void temperatureAlarmIsSetOnEverySelectedTag() throws Exception {
        Screens.signIn("test01", "123456");
        SubMainV2Activity screen = subTags();
        assertTrue(Screens.shown(screen).contains("Cold box"));
        Dialog popup = alarmSetting(screen);
        enter(popup, R.id.et_temp_high, "8");
        enter(popup, R.id.et_temp_low, "-2");
        enter(popup, R.id.et_temp_duration, "45");
        popup.findViewById(R.id.tv_confirm).performClick();
        String saved = screen.getString(R.string.setting_success);
        // The success toast may appear only after the server replies, so it is polled.
        assertTrue(Screens.until(() -> saved.equals(Screens.toast())));

        // Every tag on the device is checked, because the alarm was set with all of them selected.
        // Degrees are stored in hundredths: 8 becomes 800 and -2 becomes -200. The 45 duration is
        // not checked here.
        List<SubTagsV2> tags = ApiClient.getApiService().getLabelList("1001").execute().body().getData();
        for (SubTagsV2 tag : tags) {
            assertEquals(Integer.valueOf(800), tag.getLabelAlarmSwitch().getTemperatureHighValue());
            assertEquals(Integer.valueOf(-200), tag.getLabelAlarmSwitch().getTemperatureLowValue());
            assertEquals(1, tag.getLabelAlarmSwitch().isTemperatureOpen());
        }

        // the tag's own screen shows the thresholds in degrees, two decimals
        SubTagDetailActivity detail = detail(screen, "Cold box");
        // The stored 800 and -200 divided by 100 give the 8.00 and -2.00 in the expected text,
        // with the low bound listed first.
        assertTrue(Screens.until(() -> Screens.text(detail).contains("T≤-2.00℃ , T≥8.00℃")));
    }

    @Test
    public void temperatureAlarmIsSwitchedOnFromTheTagsOwnScreen() throws Exception {
        Screens.signIn("test01", "123456");
        SubTagDetailActivity detail = detail(subTags(), "Cold box");
        assertTrue(Screens.until(() -> Screens.text(detail).contains("Cold box")));
        // The detail screen's own switch opens the same three-field popup that enter fills.
        detail.findViewById(R.id.switch_temperature).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        enter(popup, R.id.et_temp_high, "8");
        enter(popup, R.id.et_temp_low, "-2");
        enter(popup, R.id.et_temp_duration, "45");
        popup.findViewById(R.id.tv_confirm).performClick();
        String saved = detail.getString(R.string.modify_succeed);
        assertTrue(Screens.until(() -> saved.equals(Screens.toast())));
        // Only the first tag in the server's list is read back here.
        SubTagsV2 tag = ApiClient.getApiService().getLabelList("1001").execute().body().getData().get(0);
        assertEquals(Integer.valueOf(800), tag.getLabelAlarmSwitch().getTemperatureHighValue());
        assertEquals(1, tag.getLabelAlarmSwitch().isTemperatureOpen());
    }

    @Test
    public void alarmSettingNeedsASelectedTagAndBothTemperatures() throws Exception {
        Screens.signIn("test01", "123456");
        SubMainV2Activity screen = subTags();
        // Pressed before any tag is selected, so it only toasts and opens no popup.
        screen.findViewById(R.id.tv_alarm_setting).performClick();
        assertEquals(screen.getString(R.string.please_select_sub_tag_first), Screens.toast());

        Dialog popup = alarmSetting(screen);
        enter(popup, R.id.et_temp_high, "8");
        // With only the high value entered, confirming reports the missing low value.
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals(screen.getString(R.string.please_input_low_temp), Screens.toast());
        // A low of 9 above the high of 8 passes the presence check but is refused with the second
        // temperature error.
        enter(popup, R.id.et_temp_low, "9");
        enter(popup, R.id.et_temp_duration, "45");
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals(screen.getString(R.string.high_temperature_error_tips2), Screens.toast());
    }

    @Test
    public void tagRenamedOnItsDetailIsListedUnderTheNewName() throws Exception {
        Screens.signIn("test01", "123456");
        SubMainV2Activity screen = subTags();
        SubTagDetailActivity detail = detail(screen, "Cold box");
        assertTrue(Screens.until(() -> Screens.text(detail).contains("Cold box")));
        // The tag's ID must also show on its detail screen, next to its name.
        assertTrue(Screens.shown(detail).contains("C4A1B2C3D4E5"));
        detail.findViewById(R.id.et_tag_name).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_name)).setText("Fridge");
        edit.findViewById(R.id.tv_save).performClick();
        // The detail screen updates in place after the save, without being reopened.
        assertTrue(Screens.until(() -> Screens.text(detail).contains("Fridge")));

        // A newly opened list, loaded from the server again, must carry the new name.
        assertTrue(Screens.shown(subTags()).contains("Fridge"));
    }

    @Test
    public void extraLineBreaksKeepTheTypedIds() throws Exception {
        Screens.signIn("test01", "123456");
        SubMainV2Activity screen = subTags();
        screen.findViewById(R.id.iv_add).performClick();
        SubTagImportV2Activity importing = Screens.open(Screens.awaitStarted(screen));
        EditText ids = importing.findViewById(R.id.et_association);
        ids.append("C4A1B2C3D4F1");
        ids.append("\n");
        ids.append("C4A1B2C3D4F2");
        // Enter pressed until the field holds more lines than the device has room for
        for (int i = 0; i < ids.getMaxLines(); i++) ids.append("\n");
        // Both IDs must still open the text, in typed order with a single break between them,
        // whatever the field did with the surplus breaks.
        assertTrue(ids.getText().toString(), ids.getText().toString().startsWith("C4A1B2C3D4F1\nC4A1B2C3D4F2"));
    }
}
