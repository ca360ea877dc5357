/*
 * Covers the profile screen of an enterprise account. The contact details loaded from the server
 * must be shown, and an email or phone number edited on the modify screen must be checked, saved
 * and visible again. Each edit starts with a click on a profile row, which opens the modify screen
 * from the started intent. A fresh PersonInfoActivity afterwards proves the value was stored and
 * not only displayed.
 */
package com.valrevan.immediateposition.ui.activity.me.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 64: the profile shows the signed-in enterprise's contact details from the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {

    @Test
    public void profileShowsTheEnterprisesContact() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // Once the email has appeared the load is taken as done, so the other fields are read
        // straight from what is shown.
        assertTrue(Screens.until(() -> Screens.text(screen).contains("dana@northwind.example")));
        String shown = Screens.shown(screen);
        assertTrue(shown.contains("Dana Reyes"));
        assertTrue(shown.contains("+33 4 72 00 01 00"));
    }

    @Test
    public void editedEmailIsCheckedSavedAndShown() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("dana@northwind.example")));
        screen.findViewById(R.id.ll_email).performClick();
        ModifyInfoActivity edit = Screens.open(Screens.awaitStarted(screen));
        TextView email = edit.findViewById(R.id.et_content);
        // An address with no dot after the @ must be refused with the format message.
        email.setText("dana@northwind");
        edit.findViewById(R.id.tv_submit).performClick();
        assertEquals(edit.getString(R.string.email_format_not_right), Screens.toast());
        email.setText("dana.reyes@northwind.example");
        edit.findViewById(R.id.tv_submit).performClick();
        // The screen finishing is taken as the sign that the valid address was accepted.
        assertTrue(Screens.until(edit::isFinishing));
        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(again).contains("dana.reyes@northwind.example")));
    }

    @Test
    public void aShortLocalPhoneNumberIsSaved() throws Exception {
        Screens.signIn("dealer01", "dealer123");
        PersonInfoActivity screen = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("+33 4 72 00 01 00")));
        screen.findViewById(R.id.ll_contacts_number).performClick();
        ModifyInfoActivity edit = Screens.open(Screens.awaitStarted(screen));
        ((TextView) edit.findViewById(R.id.et_content)).setText("4720010");
        edit.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.until(edit::isFinishing));
        // A new profile screen reads the number back from the server, not from the edit screen.
        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(again).contains("4720010")));
    }
}
