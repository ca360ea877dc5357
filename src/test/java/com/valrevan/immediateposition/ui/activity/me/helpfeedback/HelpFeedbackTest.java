/*
 * Drives the help centre and feedback screens under Robolectric with a signed-in session. The
 * tests browse hot questions down to an article's web page, run a search after an article was
 * opened, follow the feedback form's picture counter, and let an upload answer arrive after the
 * form is destroyed. Each test signs in, builds its activity with setup(), waits on screen text or
 * state through Screens.until and asserts the outcome. The pick helper plays out the album chooser
 * and crop round trip that both picture tests depend on.
 */
package com.valrevan.immediateposition.ui.activity.me.helpfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;
import com.valrevan.immediateposition.ui.activity.InsetAwareUCropActivity;
import com.valrevan.immediateposition.ui.activity.me.FeedbackActivity;
import com.valrevan.immediateposition.ui.activity.list.SwitchAccountTest;
import com.valrevan.immediateposition.net.NetworkPolicyTest;

import fleetbackend.FleetBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job 68: the help centre lists the server's hot question titles, and an article of a title opens with its text. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {

    @Test
    public void helpCentreListsTheHotQuestionsAndOpensAnArticle() throws Exception {
        Screens.signIn("test01", "123456");
        HelpFeedbackActivity screen = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        // The row lookup below needs the list already filled, so the test fails here if the hot
        // question title never appears.
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Getting started")));
        SwitchAccountTest.row(screen.findViewById(R.id.recycleview), "Getting started").performClick();
        // The tap starts another activity instead of changing this one, so the started intent is
        // fetched and opened as the next screen.
        ArticleTitleActivity titles = Screens.open(Screens.awaitStarted(screen));
        SwitchAccountTest.row(titles.findViewById(R.id.recycleview), "How to add a device").performClick();
        Activity detail = Screens.open(Screens.awaitStarted(titles));
        WebView page = detail.findViewById(R.id.tv_webview);
        // The article reaches the WebView through loadDataWithBaseURL, so its text is read from
        // the shadow's record of that last call rather than from a TextView.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("import the device by its IMEI"));
    }

    @Test
    public void aSearchAfterAnOpenedArticleShowsItsOwnResults() throws Exception {
        Screens.signIn("test01", "123456");
        HelpFeedbackActivity screen = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Getting started")));
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("device");
        // The search runs on the keyboard's search action, the way a user submits it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SwitchAccountTest.row(screen.findViewById(R.id.recycleview), "How to add a device").performClick();
        // The article is opened and left started, so the second search runs after a detail screen
        // was already launched from this one.
        Screens.open(Screens.awaitStarted(screen));
        search.setText("alarm");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.until(() -> Screens.text(screen).contains("Setting up alarm push")));
        // No further activity may have been started: the new results must show in place and must
        // not reopen the earlier article.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A tap on a feedback picture slot, then a picture from the album through the crop screen. */
    private static void pick(FeedbackActivity screen, int slot) throws Exception {
        // Each slot or button tap in these tests is preceded by a 600 ms wait, which spaces it
        // from the tap before.
        Thread.sleep(600);
        screen.findViewById(slot).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File picture = new File(screen.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 120 by 80 PNG is written to the cache so the crop screen has an image it can
            // decode.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the album request with RESULT_OK and the file's URI makes the screen start the
        // crop request, which is read next.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop screen is built from the exact intent the feedback screen sent, and its result
        // is handed back unchanged, so the picture reaches the form the way a real crop delivers
        // it.
        Activity cropScreen = Robolectric.buildActivity(InsetAwareUCropActivity.class, crop).setup().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
    }

    @Test
    public void feedbackPictureCountFollowsUploadsAndDeletes() throws Exception {
        Screens.signIn("test01", "123456");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        TextView count = screen.findViewById(R.id.picture_numTv);
        pick(screen, R.id.one_imageLv);
        // The counter reads filled slots over a maximum of three.
        assertTrue(Screens.until(() -> "1/3".contentEquals(count.getText())));
        pick(screen, R.id.two_imageLv);
        assertTrue(Screens.until(() -> "2/3".contentEquals(count.getText())));
        Thread.sleep(600);
        // Deleting slot one and then filling slot three leaves two pictures, 2 − 1 + 1, so the
        // counter stays at 2/3.
        screen.findViewById(R.id.one_deleteIv).performClick();
        pick(screen, R.id.three_imageLv);
        assertTrue(Screens.until(() -> "2/3".contentEquals(count.getText())));
        Thread.sleep(600);
        screen.findViewById(R.id.two_deleteIv).performClick();
        // One picture remains after the second delete, so 1/3 is read at once with no wait.
        assertEquals("1/3", count.getText().toString());
    }

    @Test
    public void pictureUploadAnsweredAfterTheUserLeftKeepsTheAppRunning() throws Exception {
        AtomicBoolean asked = new AtomicBoolean();
        CountDownLatch left = new CountDownLatch(1);
        // Every request path passes through the front's hook, and returning null lets the call go
        // on; only the first picture upload is held until the latch opens.
        Screens.signIn(NetworkPolicyTest.front(FleetBackend.start(), uri -> {
            if (uri.startsWith("general-service/common/image/pri_upload") && !asked.getAndSet(true)) {
                try { left.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
            }
            return null; // every call goes on; the upload only once the user left
        }), "test01", "123456");
        ActivityController<FeedbackActivity> feedback = Robolectric.buildActivity(FeedbackActivity.class).setup();
        pick(feedback.get(), R.id.one_imageLv);
        // Once asked is set, the upload request has reached the hook and is blocked on the latch.
        assertTrue(Screens.until(asked::get));
        feedback.pause().stop().destroy(); // the user leaves before the upload answer
        // The latch is released only after destroy, so the upload's answer comes back to a screen
        // that no longer exists.
        left.countDown();
        // The test then needs Screens.callsLanded to come true.
        assertTrue(Screens.until(Screens::callsLanded));
    }
}
