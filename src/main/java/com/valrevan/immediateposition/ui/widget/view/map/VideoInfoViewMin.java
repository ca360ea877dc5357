/*
 * A smaller status overlay that holds a loader, its caption, a top row with an image, and a
 * last-frame image. It handles only states 6, 10, 11 and 12 of the integer codes used by
 * VideoInfoView. Views are looked up once in onFinishInflate, which then enters state 6 to start
 * the loader. Unlike the larger view, setStatus here sets topImage's visibility itself. Its
 * default branch hides the top row, the image and the caption along with the outer view.
 */
package com.valrevan.immediateposition.ui.widget.view.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MyLoadView;

public class VideoInfoViewMin extends RelativeLayout {
    private LinearLayout topLayout;
    private MyLoadView loadView;
    private ImageView topImage, lastFrame;
    private TextView loadText;
    private int loadStatus;

    public VideoInfoViewMin(@NonNull Context context) {
        super(context);
    }

    public VideoInfoViewMin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoInfoViewMin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The top row id is ll_top, not ll_video_top, so this class needs its own layout with these
     * ids. It runs only from onFinishInflate.
     */
    private void initViews() {
        topLayout = findViewById(R.id.ll_top);
        topImage = findViewById(R.id.iv_top);

        lastFrame = findViewById(R.id.iv_last_frame);

        loadView = findViewById(R.id.loadView);
        loadText = findViewById(R.id.tv_load_text);
    }

    public ImageView getImageTopView() {
        return topImage;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        // start in the loading state
        setStatus(6);

    }

    public void setLastFrame(Bitmap thumbnail) {
        if (thumbnail != null) {
            lastFrame.setImageBitmap(thumbnail);
        }
    }


    /**
     * Codes 0, 1, 2 and 4 get their own strings. Code 5 and every other value, 3 included, get the
     * same network-error retry text, so the branch for 5 changes nothing.
     */
    public void setLoadTextStatus(int status) {
        loadStatus = status;
        if (status == 0) {
            loadText.setText(R.string.wake_up_device);
        } else if (status == 1) {
            loadText.setText(R.string.start_pulling);
        } else if (status == 2) {
            loadText.setText(R.string.start_pull_success);
        } else if (status == 4) {
            loadText.setText(R.string.pulling_video_list);
        } else if (status == 5) {
            loadText.setText(R.string.retry_net_error);
        } else {
            loadText.setText(R.string.retry_net_error);
        }
    }

    public void setStatus(int state) {
        // Shares the VideoInfoView log tag, so entries from both classes mix under one tag.
        Log.e("VideoInfoView", "setStatus: --->state:" + state);
        switch (state) {
            case 6:
                setVisibility(View.VISIBLE);
                loadView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the top row's space in the layout while the loader shows, unlike
                // GONE.
                topLayout.setVisibility(View.INVISIBLE);
                topImage.setVisibility(View.INVISIBLE);
                loadView.startLoading();
                loadText.setVisibility(View.VISIBLE);
                break;
            case 10:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                topImage.setVisibility(View.VISIBLE);
                // State 10 removes the loader and caption from the layout with GONE, leaving only
                // the icon.
                loadView.setVisibility(View.GONE);
                loadText.setVisibility(View.GONE);
                topImage.setImageResource(R.drawable.icon_video_view_state_10);
                break;
            case 11:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                topImage.setVisibility(View.VISIBLE);
                loadView.setVisibility(View.INVISIBLE);
                topImage.setImageResource(R.drawable.video_click_play1);
                loadText.setVisibility(View.VISIBLE);
                // State 6 does not change the caption's text, so this retry text stays until
                // setLoadTextStatus sets another one.
                loadText.setText(R.string.retry);
                break;
            case 12:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.INVISIBLE);
                topImage.setVisibility(View.INVISIBLE);
                loadView.setVisibility(View.GONE);
                loadText.setVisibility(View.GONE);
                // Nothing in this class hides lastFrame again, so after state 12 it stays visible
                // through every later state.
                lastFrame.setVisibility(View.VISIBLE);
                break;
            default:
                // Unknown states hide the whole overlay. The loader and lastFrame keep their
                // previous settings.
                setVisibility(GONE);
                topLayout.setVisibility(GONE);
                topImage.setVisibility(GONE);
                loadText.setVisibility(View.GONE);
                break;
        }
    }


}
