// Stand-in for XPopup 2.x (li-xiaojun): loads local pictures (paths, files, content and resource URIs).
package com.lxj.xpopup.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * Sets pictures with ImageView.setImageURI instead of Glide as XPopup does, so web URLs load
 * nothing and give no file.
 */
public class SmartGlideImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        if (uri instanceof File) imageView.setImageURI(Uri.fromFile((File) uri));
        else if (uri instanceof Uri) imageView.setImageURI((Uri) uri);
        else if (uri instanceof String && ((String) uri).startsWith("/")) imageView.setImageURI(Uri.fromFile(new File((String) uri)));
        else if (uri != null) imageView.setImageURI(Uri.parse(uri.toString()));
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        if (uri instanceof File) return (File) uri;
        if (uri instanceof String && ((String) uri).startsWith("/")) return new File((String) uri);
        if (uri instanceof Uri && "file".equals(((Uri) uri).getScheme())) return new File(((Uri) uri).getPath());
        return null;
    }
}
