/*
 * Binds the video info layout, whose root is a VideoInfoView, to ten typed child views: two
 * buttons, two images, two linear layouts, a MyLoadView and three text views. Inflation runs
 * through the three-argument inflate into bind. bind looks up each child by id in a fixed order
 * and either returns a fully populated binding or throws, naming the first absent id. The root is
 * held twice, as rootView for getRoot and as the public videoInfo field, and both refer to one
 * object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MyLoadView;
import com.valrevan.immediateposition.ui.widget.view.map.VideoInfoView;

public final class ViewVideoInfoBinding implements ViewBinding {

    @NonNull
    private final VideoInfoView rootView;

    @NonNull
    public final Button btBm;

    @NonNull
    public final Button btTopBm;

    @NonNull
    public final ImageView ivLastFrame;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final LinearLayout llVideoBottom;

    @NonNull
    public final LinearLayout llVideoTop;

    @NonNull
    public final MyLoadView loadView;

    @NonNull
    public final TextView tvBm;

    @NonNull
    public final TextView tvLoadText;

    @NonNull
    public final TextView tvTop;

    /**
     * This is not a child lookup: bind sets it to the root view itself, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final VideoInfoView videoInfo;

    private ViewVideoInfoBinding(@NonNull VideoInfoView rootView, @NonNull Button btBm,
                                 @NonNull Button btTopBm, @NonNull ImageView ivLastFrame, @NonNull ImageView ivTop,
                                 @NonNull LinearLayout llVideoBottom, @NonNull LinearLayout llVideoTop,
                                 @NonNull MyLoadView loadView, @NonNull TextView tvBm, @NonNull TextView tvLoadText,
                                 @NonNull TextView tvTop, @NonNull VideoInfoView videoInfo) {
        this.rootView = rootView;
        this.btBm = btBm;
        this.btTopBm = btTopBm;
        this.ivLastFrame = ivLastFrame;
        this.ivTop = ivTop;
        this.llVideoBottom = llVideoBottom;
        this.llVideoTop = llVideoTop;
        this.loadView = loadView;
        this.tvBm = tvBm;
        this.tvLoadText = tvLoadText;
        this.tvTop = tvTop;
        this.videoInfo = videoInfo;
    }

    @Override
    @NonNull
    public VideoInfoView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, leaving the root without container-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater only for layout params. The root is attached by addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_video_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoInfoBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name
        int id;
        // Lookups run in field order and stop at the first miss: id is assigned before each
        // search, so after a break it names the view that was not found. If bt_bm and bt_top_bm
        // are present but iv_last_frame is not, control leaves with id set to R.id.iv_last_frame
        // and no later id is checked.
        missingId: {
            id = R.id.bt_bm;
            // Only descendants of rootView are searched. A found view of another class makes the
            // cast fail with ClassCastException rather than reaching the null check.
            Button btBm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btBm == null) {
                break missingId;
            }

            id = R.id.bt_top_bm;
            Button btTopBm = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btTopBm == null) {
                break missingId;
            }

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

            id = R.id.ll_video_bottom;
            LinearLayout llVideoBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llVideoBottom == null) {
                break missingId;
            }

            id = R.id.ll_video_top;
            LinearLayout llVideoTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llVideoTop == null) {
                break missingId;
            }

            id = R.id.loadView;
            MyLoadView loadView = (MyLoadView) ViewBindings.findChildViewById(rootView, id);
            if (loadView == null) {
                break missingId;
            }

            id = R.id.tv_bm;
            TextView tvBm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBm == null) {
                break missingId;
            }

            id = R.id.tv_load_text;
            TextView tvLoadText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoadText == null) {
                break missingId;
            }

            id = R.id.tv_top;
            TextView tvTop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            // The root is cast to VideoInfoView to fill videoInfo. A root of any other type throws
            // ClassCastException here, after all ten children were found.
            VideoInfoView videoInfo = (VideoInfoView) rootView;

            return new ViewVideoInfoBinding((VideoInfoView) rootView, btBm, btTopBm, ivLastFrame,
                    ivTop, llVideoBottom, llVideoTop, loadView, tvBm, tvLoadText, tvTop, videoInfo);
        }
        // Reached only through a break. getResourceName yields the package:type/entry name, so the
        // message ends in, for example, id/iv_last_frame.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
