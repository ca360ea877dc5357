/*
 * Runs PhotoPicker's gallery result through its crop step in a bare host activity. A 120×80 PNG
 * written to the cache directory is handed to the picker as the gallery choice, and the result for
 * request 1002 must launch InsetAwareUCropActivity for request 69. Feeding that crop screen's
 * recorded result back to the picker must end in onSuccess with a non-empty file and no onError
 * call.
 */
package com.valrevan.immediateposition.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.valrevan.immediateposition.ui.activity.InsetAwareUCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    /**
     * Both fields stay null until the picker calls back, so a null error together with a set path
     * shows success alone was reported.
     */
    private String picked;
    private String error;

    @Test
    public void galleryPictureIsCroppedThroughTheCropScreenAndHandedBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoPicker picker = new PhotoPicker(host, 1, new PhotoPicker.PhotoPickCallback() {
            @Override
            public void onSuccess(String absolutePath) {
                picked = absolutePath;
            }

            @Override
            public void onError(String errorMessage) {
                error = errorMessage;
            }
        });
        File source = new File(host.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The picker is called directly with the code and data a gallery pick would return, with
        // no real gallery screen.
        picker.onActivityResult(1002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(InsetAwareUCropActivity.class.getName(), crop.intent.getComponent().getClassName());

        // The crop screen is only set up, never touched, and its result code and intent, as
        // recorded by its shadow, are passed back as if it had returned.
        InsetAwareUCropActivity cropScreen = Robolectric.buildActivity(InsetAwareUCropActivity.class, crop.intent).setup().get();
        picker.onActivityResult(69, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        assertNull(error);
        // This fails with an exception rather than an assertion if onSuccess never set the path.
        assertTrue(new File(picked).length() > 0);
    }
}
