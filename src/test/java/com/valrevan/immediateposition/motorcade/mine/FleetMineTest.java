package com.valrevan.immediateposition.motorcade.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.motorcade.pop.FleetExportTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Fleet "mine" jobs: the company's page, its drivers, its expired vehicles. */
@RunWith(RobolectricTestRunner.class)
public class FleetMineTest {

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
        assertTrue(Screens.until(() -> Screens.text(main).contains("Bluefield Logistics")));
        main.findViewById(R.id.rl_menu7).performClick();
        CarServiceProviderActivity provider = Screens.open(shadowOf(main).getNextStartedActivity());
        TextView contact = provider.findViewById(R.id.et_name);
        assertTrue(Screens.until(() -> contact.getText().length() > 1));
        Screens.shown(provider);
    }

    @Test
    public void addedDriverIsListed() throws Exception {
        CarMainActivity main = mineTab();
        main.findViewById(R.id.rl_menu4).performClick();
        CarDriverListActivity list = Screens.open(shadowOf(main).getNextStartedActivity());
        assertTrue(Screens.until(() -> Screens.text(list).contains("Omar Haddad")));
        list.findViewById(R.id.iv_title_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        CarDriverEditActivity edit = Screens.open(add);
        ((TextView) edit.findViewById(R.id.et_first_name)).setText("Lea");
        ((TextView) edit.findViewById(R.id.et_last_name)).setText("Martin");
        ((TextView) edit.findViewById(R.id.et_phone)).setText("+33 6 11 22 33 44");
        edit.findViewById(R.id.tv_save).performClick();
        assertTrue(Screens.until(edit::isFinishing));

        CarDriverListActivity again = Robolectric.buildActivity(CarDriverListActivity.class).setup().get();
        ((TextView) again.findViewById(R.id.et_search)).setText("lea");
        assertTrue(Screens.until(() -> Screens.text(again).contains("Lea Martin")));
        assertTrue(Screens.shown(again).contains("+33 6 11 22 33 44"));
        assertFalse(Screens.shown(again).contains("Omar Haddad"));
    }

    @Test
    public void driverWithoutPhoneIsRefusedWithTheAppsMessage() throws Exception {
        Screens.signIn("fleet01", "fleet123");
        CarDriverEditActivity edit = Robolectric.buildActivity(CarDriverEditActivity.class).setup().get();
        ((TextView) edit.findViewById(R.id.et_first_name)).setText("Lea");
        ((TextView) edit.findViewById(R.id.et_last_name)).setText("Martin");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals(edit.getString(R.string.please_input_contact_number), Screens.toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void expiredVehiclesAreCountedAndListed() throws Exception {
        CarMainActivity main = mineTab();
        main.findViewById(R.id.rl_menu1).performClick();
        CarExpiredListActivity list = Screens.open(shadowOf(main).getNextStartedActivity());
        assertTrue(Screens.until(() -> Screens.text(list).contains("Van 4")));
        String shown = Screens.shown(list);
        assertTrue(shown.contains(list.getString(R.string.expire_num, "1")));
        assertTrue(shown.contains(list.getString(R.string.expired_reminder_content, 12)));
        assertFalse(shown.contains("Van 3"));

        list.findViewById(R.id.iv_down_load).performClick();
        String sheet = FleetExportTest.exportXlsx(list, "getExpireCarListDownload.xlsx");
        assertTrue(sheet.contains("<t>Van 4</t>"));
        assertFalse(sheet.contains("Van 3"));
    }
}
