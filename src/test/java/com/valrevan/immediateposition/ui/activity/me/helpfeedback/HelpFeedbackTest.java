package com.valrevan.immediateposition.ui.activity.me.helpfeedback;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.list.SwitchAccountTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 68: the help centre lists the server's hot question titles, and an article of a title opens with its text. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {

    @Test
    public void helpCentreListsTheHotQuestionsAndOpensAnArticle() throws Exception {
        Screens.signIn("test01", "123456");
        HelpFeedbackActivity screen = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Getting started")));
        SwitchAccountTest.row(screen.findViewById(R.id.recycleview), "Getting started").performClick();
        ArticleTitleActivity titles = Screens.open(Screens.awaitStarted(screen));
        SwitchAccountTest.row(titles.findViewById(R.id.recycleview), "How to add a device").performClick();
        Activity detail = Screens.open(Screens.awaitStarted(titles));
        WebView page = detail.findViewById(R.id.tv_webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("import the device by its IMEI"));
    }

    @Test
    public void aSearchAfterAnOpenedArticleShowsItsOwnResults() throws Exception {
        Screens.signIn("test01", "123456");
        HelpFeedbackActivity screen = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Getting started")));
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("device");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SwitchAccountTest.row(screen.findViewById(R.id.recycleview), "How to add a device").performClick();
        Screens.open(Screens.awaitStarted(screen));
        search.setText("alarm");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Setting up alarm push")));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
