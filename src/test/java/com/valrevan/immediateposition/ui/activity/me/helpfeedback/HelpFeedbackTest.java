package com.valrevan.immediateposition.ui.activity.me.helpfeedback;

import static org.junit.Assert.assertTrue;

import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 68: the help centre lists the server's hot question titles. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {

    @Test
    public void helpCentreListsTheHotQuestions() throws Exception {
        Screens.signIn("test01", "123456");
        HelpFeedbackActivity screen = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Getting started")));
    }
}
