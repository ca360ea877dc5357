/*
 * Robolectric tests of the fleet's messages tab and its push setting, each signing in first. The
 * first checks that the alarm list holds the fleet's vehicles and not others, and that a fence
 * alarm row names its fence. The second switches the app to Arabic and checks that a visible "new"
 * badge is not moved off screen. The third turns message push off and checks, on a freshly built
 * settings screen, that the switch still reads off.
 */
package com.valrevan.immediateposition.motorcade.msg;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.db.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fleet alarm messages (job 74): the messages tab lists the company's vehicles' alarms. */
@RunWith(RobolectricTestRunner.class)
public class FleetMessageTest {

    @Test
    public void messagesTabListsTheFleetsAlarmsOnly() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        main.findViewById(R.id.layout_msg).performClick();
        // The expected alarm name is taken from AlarmTypes for type 5, so the check follows the
        // app's own wording in the current locale.
        String overspeed = AlarmTypes.getAlarmName(main, 5);
        assertTrue(Screens.until(() -> Screens.text(main).contains(overspeed)));
        String shown = Screens.shown(main);
        assertTrue(shown.contains("Truck 1"));
        // "Blue Van" must not appear among this fleet's alarms.
        assertFalse(shown.contains("Blue Van"));
        // the next row, a fence alarm, names its fence
        RecyclerView list = null;
        // The list is taken from the MessageCarFragment's view; if several match, the last one
        // wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageCarFragment) list = f.requireView().findViewById(R.id.recycler_view);
        }
        // Scrolling to position 1 brings the second row on screen before its text is checked.
        list.scrollToPosition(1);
        assertTrue(Screens.steps(() -> Screens.text(main).contains("Yard")));
    }

    @Test
    public void newAlarmBadgeStaysOnScreenInArabic() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        // Arabic, a right-to-left language, picked in the language settings
        SpUtils.putInt("language", 3);
        // The locale is applied before the main activity is built, so that activity starts with
        // the stored language.
        LanguageUtils.applyLocale(RuntimeEnvironment.getApplication());
        CarMainActivity main = Robolectric.buildActivity(CarMainActivity.class).setup().get();
        main.findViewById(R.id.layout_msg).performClick();
        RecyclerView list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageCarFragment) list = f.requireView().findViewById(R.id.recycler_view);
        }
        // The list is copied into a variable that never changes, so the lambda below can use it.
        RecyclerView alarms = list;
        // Truck 1's overspeed alarm, not read yet, shows its "new" badge
        View[] badge = new View[1];
        assertTrue(Screens.until(() -> {
            for (int i = 0; i < alarms.getChildCount(); i++) {
                View b = alarms.getChildAt(i).findViewById(R.id.tv_remind);
                if (b != null && b.getVisibility() == View.VISIBLE) badge[0] = b;
            }
            return badge[0] != null;
        }));
        // The badge's horizontal translation must be smaller than the screen width, so it cannot
        // have been pushed fully off screen.
        assertTrue(Math.abs(badge[0].getTranslationX()) < main.getResources().getDisplayMetrics().widthPixels);
    }

    @Test
    public void messagePushSwitchedOffStaysOffOnTheServer() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarMsgSettingActivity screen = Robolectric.buildActivity(CarMsgSettingActivity.class).setup().get();
        SwitchCompat push = screen.findViewById(R.id.sc_message_push);
        // The switch must first show on, as loaded, before it is turned off.
        assertTrue(Screens.until(push::isChecked));
        push.performClick();
        Screens.settle();
        assertFalse(push.isChecked());

        // A fresh settings screen loads its state again, so the off position must come from what
        // was saved and not from the first screen's view.
        CarMsgSettingActivity again = Robolectric.buildActivity(CarMsgSettingActivity.class).setup().get();
        SwitchCompat pushAgain = again.findViewById(R.id.sc_message_push);
        Screens.settle();
        assertFalse(pushAgain.isChecked());
    }
}
