/*
 * A RelativeLayout overlay that reports a video's status with one of three layouts picked by an
 * integer state: a loader with a caption, a top row with an icon and message, or a bottom row with
 * a message and button. Child views are looked up once in onFinishInflate, which then enters state
 * 6, the loading state. setStatus decides which of the outer view, the rows, the loader, the
 * caption and the top button are visible. setLoadTextStatus picks the loader caption separately.
 * setLastFrame and setLastFrameImageViewVisible drive a thumbnail image that setStatus never
 * touches.
 */
package com.valrevan.immediateposition.ui.widget.view.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MyLoadView;

public class VideoInfoView extends RelativeLayout {
    private LinearLayout topLayout, bottomLayout;
    private TextView topText, bottomText, loadText;
    private Button bottomButton, topButton;
    private MyLoadView loadView;
    private ImageView topImage, lastFrame;
    private int loadStatus;

    public VideoInfoView(@NonNull Context context) {
        super(context);
    }

    public VideoInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Runs only from onFinishInflate, so the view must be inflated from a layout holding every one
     * of these ids; built in code with no children, findViewById returns null and any later setter
     * would throw.
     */
    private void initViews() {
        topLayout = findViewById(R.id.ll_video_top);
        topImage = findViewById(R.id.iv_top);
        topText = findViewById(R.id.tv_top);

        bottomLayout = findViewById(R.id.ll_video_bottom);
        bottomText = findViewById(R.id.tv_bm);
        bottomButton = findViewById(R.id.bt_bm);
        topButton = findViewById(R.id.bt_top_bm);

        lastFrame = findViewById(R.id.iv_last_frame);

        loadView = findViewById(R.id.loadView);
        loadText = findViewById(R.id.tv_load_text);
    }

    /**
     * Returns the button found by initViews, or null if inflation has not finished.
     */
    public Button getButtonBottomView() {
        return bottomButton;
    }

    public Button getButtonTopView() {
        return topButton;
    }

    public ImageView getImageTopView() {
        return topImage;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Has to come before setStatus(6), because setStatus dereferences the fields this call
        // assigns.
        initViews();
        // start in the loading state
        setStatus(6);

    }

    /**
     * A null bitmap is ignored, so the previous frame stays on screen.
     */
    public void setLastFrame(Bitmap thumbnail) {
        if (thumbnail != null) {
            lastFrame.setImageBitmap(thumbnail);
        }
    }

    /**
     * setStatus never changes lastFrame, so this is the only visibility control for it in this
     * class. Hiding uses GONE, so the image gives up its layout space.
     */
    public void setLastFrameImageViewVisible(boolean isVisible) {
        if (isVisible) {
            lastFrame.setVisibility(VISIBLE);
        } else {
            lastFrame.setVisibility(GONE);
        }
    }

    /**
     * Maps codes 0, 1, 2 and 4 to their own strings. Code 3, negatives and any other value fall
     * through to the network-error retry text, so setLoadTextStatus(3) shows the same caption as
     * setLoadTextStatus(99). The caption is visible only while loadText is shown, that is in
     * states 6 and 11.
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
        } else {
            loadText.setText(R.string.retry_net_error);
        }
    }

    /**
     * Every known state makes this view visible and sets the top and bottom layouts explicitly. An
     * unknown state hides this outer view and topButton. Other children and the loader keep their
     * last settings, so the next known state has to set them again.
     */
    public void setStatus(int state) {
        Log.e("VideoInfoView", "setStatus: --->state:" + state);
        // Hidden before the switch so each state starts with the top button off. Unknown states
        // also leave it hidden.
        topButton.setVisibility(GONE);
        switch (state) {
            // States 1, 2, 4, 9 and 12 share one pattern: stop and hide the loader, show the top
            // row, hide the bottom row, and set an icon plus a message. They differ only in the
            // icon and string.
            case 1:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(GONE);

                loadView.setVisibility(View.INVISIBLE);
                loadText.setVisibility(INVISIBLE);

                topImage.setImageResource(R.drawable.icon_video_view_state_1);
                topText.setText(R.string.video_info_1);
                topText.setVisibility(View.VISIBLE);
                break;
            case 2:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(GONE);

                loadView.setVisibility(View.INVISIBLE);
                loadText.setVisibility(INVISIBLE);

                topImage.setImageResource(R.drawable.icon_video_view_state_1);
                topText.setText(R.string.video_info_2);
                topText.setVisibility(View.VISIBLE);
                break;
            // Unlike the top-row states, this one leaves topText and topImage untouched, because
            // the top row is GONE.
            case 3:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                loadView.setVisibility(View.INVISIBLE);
                loadText.setVisibility(INVISIBLE);

                bottomLayout.setVisibility(View.VISIBLE);
                topLayout.setVisibility(GONE);
                bottomButton.setVisibility(VISIBLE);
                bottomText.setText(R.string.video_info_3);

                break;
            case 4:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(GONE);
                loadView.setVisibility(View.INVISIBLE);
                loadText.setVisibility(INVISIBLE);

                topImage.setImageResource(R.drawable.icon_video_view_state_1);
                topText.setText(R.string.video_info_4);
                topText.setVisibility(View.VISIBLE);


                break;
            case 5:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(GONE);
                loadView.setVisibility(View.INVISIBLE);
                loadText.setVisibility(INVISIBLE);

                // Same as states 1, 2 and 4 apart from the second icon.
                topImage.setImageResource(R.drawable.icon_video_view_state_2);
                topText.setText(R.string.video_info_5);
                topText.setVisibility(View.VISIBLE);


                break;
            // This is the only state that starts the loader. It leaves bottomButton and lastFrame
            // as they were.
            case 6:
                setVisibility(View.VISIBLE);
                loadView.setVisibility(VISIBLE);
                loadText.setVisibility(VISIBLE);
                topLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(GONE);
                loadView.startLoading();
                break;
            case 7:
                setVisibility(View.VISIBLE);
                loadView.stopLoading();
                loadView.setVisibility(INVISIBLE);
                loadText.setVisibility(View.INVISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(GONE);
                // Only states 7 and 11 show topButton (11 as its retry). Every other state keeps it
                // hidden, as set before the switch.
                topButton.setVisibility(VISIBLE);

                topImage.setImageResource(R.drawable.icon_video_view_state_1);
                topText.setText(R.string.has_play_30);
                topText.setVisibility(View.VISIBLE);
                break;
            case 8:

                setVisibility(View.VISIBLE);
                loadView.stopLoading();
                topLayout.setVisibility(View.GONE);
                loadView.setVisibility(INVISIBLE);
                loadText.setVisibility(View.INVISIBLE);
                // Only state 8 hides bottomButton. State 3 shows the same text and makes the
                // button visible again.
                bottomButton.setVisibility(GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomText.setText(R.string.video_info_3);
                break;

            case 9:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(GONE);
                loadView.setVisibility(INVISIBLE);
                loadText.setVisibility(View.INVISIBLE);

                topImage.setImageResource(R.drawable.icon_video_view_state_1);
                topText.setText(R.string.video_info_6);
                topText.setVisibility(View.VISIBLE);
                break;

            case 10:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(GONE);
                loadView.setVisibility(INVISIBLE);
                loadText.setVisibility(View.INVISIBLE);
                topImage.setImageResource(R.drawable.icon_video_view_state_10);
                // topText stays GONE after this state. Every later state that shows the top row
                // with a message (1, 2, 4, 5, 7, 9 and 12) sets it VISIBLE again. State 11 keeps
                // it hidden.
                topText.setVisibility(View.GONE);
                break;
            case 11:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                loadView.setVisibility(View.INVISIBLE);
                // The caption shows the retry string while the loader itself stays hidden. State 6
                // does not reset this text, so after state 11 the retry caption stays under the
                // spinning loader until setLoadTextStatus is called.
                loadText.setVisibility(View.VISIBLE);
                loadText.setText(R.string.retry);
                topButton.setVisibility(VISIBLE);
                topImage.setImageResource(R.drawable.video_click_play1);
                topText.setVisibility(View.GONE);
                break;
            case 12:
                loadView.stopLoading();
                setVisibility(View.VISIBLE);
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);
                loadView.setVisibility(View.INVISIBLE);
                loadText.setVisibility(View.INVISIBLE);
                // Shows the same string that states 3 and 8 put in the bottom row, here in the top
                // row beside the first icon.
                topImage.setImageResource(R.drawable.icon_video_view_state_1);
                topText.setText(R.string.video_info_3);
                topText.setVisibility(View.VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }


}
