/*
 * Binds the compact video info layout, rooted in a VideoInfoViewMin, to five children: two images,
 * a linear layout, a MyLoadView and a text view. Both inflate methods end in bind, which resolves
 * each child by id and returns a complete binding or throws for the first id it cannot find.
 * videoInfo holds the root itself, the same object getRoot returns.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MyLoadView;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoViewMin;

public final class ViewVideoInfoMinBinding implements ViewBinding {

    @NonNull
    private final VideoInfoViewMin rootView;

    @NonNull
    public final ImageView ivLastFrame;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final MyLoadView loadView;

    @NonNull
    public final TextView tvLoadText;

    @NonNull
    public final VideoInfoViewMin videoInfo;

    private ViewVideoInfoMinBinding(@NonNull VideoInfoViewMin rootView, @NonNull ImageView ivLastFrame,
                                    @NonNull ImageView ivTop, @NonNull LinearLayout llTop, @NonNull MyLoadView loadView,
                                    @NonNull TextView tvLoadText, @NonNull VideoInfoViewMin videoInfo) {
        this.rootView = rootView;
        this.ivLastFrame = ivLastFrame;
        this.ivTop = ivTop;
        this.llTop = llTop;
        this.loadView = loadView;
        this.tvLoadText = tvLoadText;
        this.videoInfo = videoInfo;
    }

    @Override
    @NonNull
    public VideoInfoViewMin getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoInfoMinBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoInfoMinBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to derive layout params. addView then attaches the root,
        // and it requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_video_info_min, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoInfoMinBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name
        int id;
        // id is updated before each search, so a break leaves it on the missing view. With
        // iv_last_frame and iv_top found but ll_top absent, id ends as R.id.ll_top, and loadView
        // and tv_load_text are not searched.
        missingId: {
            id = R.id.iv_last_frame;
            ImageView ivLastFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLastFrame == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.loadView;
            // A view with this id that is not a MyLoadView fails the cast with ClassCastException
            // instead of being reported as missing.
            MyLoadView loadView = (MyLoadView) ViewBindings.findChildViewById(rootView, id);
            if (loadView == null) {
                break missingId;
            }

            id = R.id.tv_load_text;
            TextView tvLoadText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoadText == null) {
                break missingId;
            }

            // Requires the root to be a VideoInfoViewMin; any other root throws ClassCastException
            // here.
            VideoInfoViewMin videoInfo = (VideoInfoViewMin) rootView;

            return new ViewVideoInfoMinBinding((VideoInfoViewMin) rootView, ivLastFrame, ivTop, llTop,
                    loadView, tvLoadText, videoInfo);
        }
        // getResourceName yields the full package:type/entry name of the id that broke the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
