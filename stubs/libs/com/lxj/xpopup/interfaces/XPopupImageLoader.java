// Stand-in for XPopup 2.x (li-xiaojun): loads the pictures of the image viewer and finds their files.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {

    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
