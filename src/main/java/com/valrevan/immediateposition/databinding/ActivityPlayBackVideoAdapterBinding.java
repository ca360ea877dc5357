/*
 * Gathers typed references to the views of an inflated layout whose root is a ConstraintLayout,
 * including a PlayBackView, a RecyclerView and two included sub-layouts. The inflate overloads
 * build the view tree and send its root through bind. bind resolves every required child by id in
 * a fixed order, wraps the two included views in their own binding classes and only then calls the
 * private constructor. A missing child ends bind with a NullPointerException naming the first id
 * not found. Any instance that is returned therefore holds no null field and stays tied to the
 * tree it was built from.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.PlayBackView;

/**
 * The private constructor leaves bind as the only way to obtain an instance, and all fields are
 * final once set.
 */
public final class ActivityPlayBackVideoAdapterBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; getRoot hands it out as the view to place
     * on screen or in a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PlayBackView backView;

    @NonNull
    public final FrameLayout flTitle;

    @NonNull
    public final FrameLayout flVideo;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBandwidth;

    @NonNull
    public final ImageView ivSign;

    @NonNull
    public final ImageView landBack;

    @NonNull
    public final LinearLayout llAovLegend;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Holds the binding built over the included view with the parent_info id, so its inner views
     * are reached through this object rather than through lookups here.
     */
    @NonNull
    public final ViewVideoInfoBinding parentInfo;

    @NonNull
    public final RecyclerView rvVideo;

    @NonNull
    public final LinearLayout titleLand;

    @NonNull
    public final TextView tvLandTitle;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Likewise holds the binding built over the view found under the video_bar id, not the raw
     * View.
     */
    @NonNull
    public final ViewVideoPlaybackBarBinding videoBar;

    /**
     * Just stores its arguments; bind has already rejected null for each of them before calling.
     */
    private ActivityPlayBackVideoAdapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull PlayBackView backView, @NonNull FrameLayout flTitle,
            @NonNull FrameLayout flVideo, @NonNull ImageView ivBack,
            @NonNull ImageView ivBandwidth, @NonNull ImageView ivSign,
            @NonNull ImageView landBack, @NonNull LinearLayout llAovLegend,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop,
            @NonNull ViewVideoInfoBinding parentInfo, @NonNull RecyclerView rvVideo,
            @NonNull LinearLayout titleLand, @NonNull TextView tvLandTitle,
            @NonNull TextView tvRight, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull ViewVideoPlaybackBarBinding videoBar) {
        this.rootView = rootView;
        this.backView = backView;
        this.flTitle = flTitle;
        this.flVideo = flVideo;
        this.ivBack = ivBack;
        this.ivBandwidth = ivBandwidth;
        this.ivSign = ivSign;
        this.landBack = landBack;
        this.llAovLegend = llAovLegend;
        this.llBottom = llBottom;
        this.llTop = llTop;
        this.parentInfo = parentInfo;
        this.rvVideo = rvVideo;
        this.titleLand = titleLand;
        this.tvLandTitle = tvLandTitle;
        this.tvRight = tvRight;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.videoBar = videoBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no layout parameters from a container and is
     * not attached anywhere until the caller does so.
     */
    @NonNull
    public static ActivityPlayBackVideoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, because attaching would make it return parent
     * rather than the new root, and bind would then search parent's tree. The root is added to
     * parent here instead. A true attachToParent requires a non-null parent.
     */
    @NonNull
    public static ActivityPlayBackVideoAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_play_back_video_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of checks decides which id is reported: with both rv_video and tv_time absent, the
     * break happens at rv_video and tv_time is never tried. A view that exists but has another
     * type fails its cast with ClassCastException. A root that is not a ConstraintLayout fails at
     * the final cast after all lookups have passed.
     */
    @NonNull
    public static ActivityPlayBackVideoAdapterBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = R.id.backView;
            PlayBackView backView = (PlayBackView) ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout flTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.fl_video;
            FrameLayout flVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bandwidth;
            ImageView ivBandwidth = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBandwidth == null) {
                break missingId;
            }

            id = R.id.iv_sign;
            ImageView ivSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSign == null) {
                break missingId;
            }

            id = R.id.land_back;
            ImageView landBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (landBack == null) {
                break missingId;
            }

            id = R.id.ll_aov_legend;
            LinearLayout llAovLegend = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAovLegend == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // Looked up as an untyped View because the stored field is the binding;
            // ViewVideoInfoBinding.bind runs only after this null check succeeds.
            id = R.id.parent_info;
            View parentInfo = ViewBindings.findChildViewById(rootView, id);
            if (parentInfo == null) {
                break missingId;
            }
            ViewVideoInfoBinding binding_parentInfo = ViewVideoInfoBinding.bind(parentInfo);

            id = R.id.rv_video;
            RecyclerView rvVideo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            id = R.id.title_land;
            LinearLayout titleLand = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLand == null) {
                break missingId;
            }

            id = R.id.tv_land_title;
            TextView tvLandTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLandTitle == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Same pattern as parent_info: the found view goes to
            // ViewVideoPlaybackBarBinding.bind, and the constructor below receives that binding.
            id = R.id.video_bar;
            View videoBar = ViewBindings.findChildViewById(rootView, id);
            if (videoBar == null) {
                break missingId;
            }
            ViewVideoPlaybackBarBinding binding_videoBar = ViewVideoPlaybackBarBinding.bind(videoBar);

            return new ActivityPlayBackVideoAdapterBinding((ConstraintLayout) rootView, backView,
                flTitle, flVideo, ivBack, ivBandwidth, ivSign, landBack, llAovLegend, llBottom,
                llTop, binding_parentInfo, rvVideo, titleLand, tvLandTitle, tvRight, tvTime,
                tvTitle, binding_videoBar);
        }
        // id still holds the failing id, so getResourceName yields a package:id/name string, for
        // example one ending in id/video_bar when that view alone is missing. That string is
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
