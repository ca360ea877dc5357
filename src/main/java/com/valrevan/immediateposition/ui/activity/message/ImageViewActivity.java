/*
 * Shows one image full screen, under a title. Both come from the launching intent's "title" and
 * "url" extras: the title goes into the title bar, and Glide loads the address into a zoomable
 * PhotoView.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

/**
 * 全屏展示图片
 *
 * @ClassName: ImageViewActivity
 */
public class ImageViewActivity extends MySwipBaseBackActivity {
    private CommonTitleView titleView;
    private PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        // The layout must be set before initView looks up the views. init then needs those views
        // to be filled, so this order of calls is required.
        setContentView(R.layout.activity_image_view_detail);
        initView();
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (intent == null) return;
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        titleView.setTitle(title);
        Glide.with(this).load(url).into(photoView);
    }

    private void initView() {
        photoView = findViewById(R.id.iv_photo);
        titleView = findViewById(R.id.title_view);
    }
}
