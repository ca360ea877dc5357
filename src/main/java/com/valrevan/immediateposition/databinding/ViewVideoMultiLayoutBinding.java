/*
 * Binds a video player layout rooted in a RelativeLayout to fifteen typed children: six image
 * views, four text views, a SeekBar, a FrameLayout, a MyLoadView and two nested layouts. The two
 * inflate overloads lead to bind, which searches each id under the root in a fixed order. It
 * builds the binding only when all fifteen are found and otherwise throws for the first missing
 * one. Most ids come from the app's R class, but two are taken from other libraries' R classes, so
 * those lookups match whatever value those constants hold.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MyLoadView;

public final class ViewVideoMultiLayoutBinding implements ViewBinding {

    /**
     * Unlike the custom roots of the other bindings, this root is a plain RelativeLayout. getRoot
     * returns that type, and bind accepts any RelativeLayout whose children carry the required
     * ids.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView btnVolume;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final RelativeLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final MyLoadView loading;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final ImageView shotPic;

    @NonNull
    public final ImageView start;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvStatusText;

    private ViewVideoMultiLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
                                        @NonNull ImageView btnVolume, @NonNull TextView current,
                                        @NonNull ImageView fullscreen, @NonNull ImageView ivStart,
                                        @NonNull RelativeLayout layoutBottom, @NonNull LinearLayout layoutTop,
                                        @NonNull MyLoadView loading, @NonNull SeekBar progress,
                                        @NonNull ImageView shotPic, @NonNull ImageView start,
                                        @NonNull FrameLayout surfaceContainer, @NonNull TextView title,
                                        @NonNull TextView total, @NonNull TextView tvStatusText) {
        this.rootView = rootView;
        this.back = back;
        this.btnVolume = btnVolume;
        this.current = current;
        this.fullscreen = fullscreen;
        this.ivStart = ivStart;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.progress = progress;
        this.shotPic = shotPic;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.title = title;
        this.total = total;
        this.tvStatusText = tvStatusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoMultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only informs layout params during inflation. Attaching happens
        // through addView, which throws NullPointerException if attachToParent is true and parent
        // is null.
        View root = inflater.inflate(R.layout.view_video_multi_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoMultiLayoutBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name
        int id;
        // Every lookup first assigns id, so leaving the block early keeps the id of the first
        // child not found. If back, btn_volume and current are found but fullscreen is not, id
        // ends as R.id.fullscreen and the other eleven lookups never run.
        missingId: {
            id = R.id.back;
            // Searches the views below rootView only. A match of the wrong class throws
            // ClassCastException from the cast rather than reaching the null check.
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btn_volume;
            ImageView btnVolume = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnVolume == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            // layoutBottom is itself a RelativeLayout inside the root. The search descends through
            // nested groups, so a child's depth in the tree does not matter.
            RelativeLayout layoutBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_top;
            LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.loading;
            MyLoadView loading = (MyLoadView) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.shotPic;
            ImageView shotPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shotPic == null) {
                break missingId;
            }

            // This id constant comes from the qmui library's R class instead of the app's, so the
            // lookup depends on that constant matching the id given to the layout's start view.
            id = com.qmuiteam.qmui.R.id.start;
            ImageView start = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.surface_container;
            FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (surfaceContainer == null) {
                break missingId;
            }

            // Like start, this id is read from the banner library's R class. If no view carries
            // that value, the block breaks and the exception names this id.
            id = com.youth.banner.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tv_status_text;
            TextView tvStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatusText == null) {
                break missingId;
            }

            // Casting rootView requires the root to be a RelativeLayout; the cast happens only
            // after all fifteen children are found.
            return new ViewVideoMultiLayoutBinding((RelativeLayout) rootView, back, btnVolume, current,
                    fullscreen, ivStart, layoutBottom, layoutTop, loading, progress, shotPic, start,
                    surfaceContainer, title, total, tvStatusText);
        }
        // getResourceName gives the package:type/entry form, so the message names the missing
        // view, for example ending in id/fullscreen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
