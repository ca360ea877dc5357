/*
 * Signs in, builds each settings screen with Robolectric and checks the text shown on it. The
 * settings list pairs each label with its current value, the language list marks the chosen
 * language, and the about screen shows the version. Expected strings include the newline between a
 * label and its value.
 */
package com.valrevan.immediateposition.ui.activity.me;

import static org.junit.Assert.assertTrue;

import com.valrevan.immediateposition.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 65-67: app settings, language and about screens show the current choices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsShowLanguageMapAndTimeFormat() throws Exception {
        Screens.signIn("test01", "123456");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The two settings screens are read once after Screens.settle, while the about screen
        // polls with until. A value that arrives after settle would fail these checks.
        Screens.settle();
        String shown = Screens.shown(screen);
        assertTrue(shown.contains("Language\nEnglish\n"));
        assertTrue(shown.contains("Map\nBaidu Map\n"));
        assertTrue(shown.contains("Time format\n24-hour\n"));
    }

    @Test
    public void languageScreenMarksTheCurrentLanguage() throws Exception {
        Screens.signIn("test01", "123456");
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        Screens.settle();
        assertTrue(Screens.shown(screen).contains("English\nCurrent language"));
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        Screens.signIn("test01", "123456");
        ForUsActivity screen = Robolectric.buildActivity(ForUsActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Version 1.0")));
    }
}
