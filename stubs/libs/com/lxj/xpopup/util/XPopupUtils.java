// Stand-in for XPopup 2.x (li-xiaojun): copies a viewed picture's file into the device's pictures.
package com.lxj.xpopup.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class XPopupUtils {

    public static void saveBmpToAlbum(Context context, XPopupImageLoader imageLoader, Object uri) {
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            File file = imageLoader.getImageFile(app, uri);
            if (file == null || !file.isFile()) return;
            ContentResolver resolver = app.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "_" + file.getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            Uri target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (target == null) return;
            try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(target)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                // Failure is only logged and success is silent here, while XPopup itself shows a
                // toast once the picture is saved.
                Log.w("XPopupUtils", "save failed", e);
            }
        }).start();
    }
}
