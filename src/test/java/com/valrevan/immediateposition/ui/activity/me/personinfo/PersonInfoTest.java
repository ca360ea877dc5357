package com.valrevan.immediateposition.ui.activity.me.personinfo;

import static org.junit.Assert.assertTrue;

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
        assertTrue(Screens.until(() -> Screens.text(screen).contains("dana@northwind.example")));
        String shown = Screens.shown(screen);
        assertTrue(shown.contains("Dana Reyes"));
        assertTrue(shown.contains("+33 4 72 00 01 00"));
    }
}
