// Stand-in for XPopup 2.x (li-xiaojun): a full-screen picture with a save button; a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {

    protected FrameLayout container;
    protected XPopupImageLoader imageLoader;
    protected List<Object> urls = new ArrayList<>();
    protected int realPosition;
    private ImageView srcView;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.srcView = srcView;
        urls.clear();
        urls.add(url);
        realPosition = 0;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    @Override
    protected void onCreate() {
        container = new FrameLayout(getContext());
        container.setBackgroundColor(Color.BLACK);
        // This is a plain ImageView, with no pinch zoom, paging or drag-to-close, all of which the
        // library's viewer offers.
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (srcView != null) image.setImageDrawable(srcView.getDrawable());
        if (imageLoader != null && !urls.isEmpty()) {
            imageLoader.loadImage(realPosition, urls.get(realPosition), image);
        }
        image.setOnClickListener(v -> dismiss());
        container.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageButton saveButton = new ImageButton(getContext());
        saveButton.setImageResource(android.R.drawable.ic_menu_save);
        saveButton.setOnClickListener(v -> save());
        container.addView(saveButton, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void save() {
        if (imageLoader != null && !urls.isEmpty()) {
            XPopupUtils.saveBmpToAlbum(getContext(), imageLoader, urls.get(realPosition));
        }
    }

    @Override
    void placeWindow(WindowManager.LayoutParams lp) {
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
