/*
 * Gives typed access to the root and ten child views of R.layout.activity_modify_info_car, so
 * callers need no repeated id lookups. Both inflate overloads inflate that layout without
 * attaching it, attach it to the parent only on request, and pass the layout's root to bind. bind
 * looks up each child below the root in a fixed order. Only when all ten are found does it call
 * the private constructor, whose fields are final and then stay fixed.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityModifyInfoCarBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It holds the same view object that bind received,
     * cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flRight;

    @NonNull
    public final FrameLayout flStart;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout rlContent;

    @NonNull
    public final TextView titleContent;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already confirmed that every
     * argument is non-null.
     */
    private ActivityModifyInfoCarBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
            @NonNull FrameLayout flContainer, @NonNull FrameLayout flRight, @NonNull FrameLayout flStart,
            @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull LinearLayout rlContent,
            @NonNull TextView titleContent, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.flContainer = flContainer;
        this.flRight = flRight;
        this.flStart = flStart;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.rlContent = rlContent;
        this.titleContent = titleContent;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyInfoCarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no LayoutParams for the root's layout_* attributes,
        // and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyInfoCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The inflater still builds
        // LayoutParams from the parent, and it returns the layout's own root rather than the
        // parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.activity_modify_info_car, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyInfoCarBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups stop at the first null. If both fl_right and tv_title are absent, id holds
            // fl_right when the block exits, and only fl_right is reported.
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.fl_right;
            FrameLayout flRight = ViewBindings.findChildViewById(rootView, id);
            if (flRight == null) {
                break missingId;
            }

            id = R.id.fl_start;
            FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
            if (flStart == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // This id constant is read from a library's R class rather than the app's R. The
            // lookup matches only a child that carries that id value.
            id = com.lzf.easyfloat.R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.rl_content;
            LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.title_content;
            TextView titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other root type throws ClassCastException
            // here, and only after all ten lookups have passed.
            return new ActivityModifyInfoCarBinding((RelativeLayout) rootView, etContent, flContainer, flRight,
                    flStart, ivBack, ivDelete, rlContent, titleContent, tvRight, tvTitle);
        }
        // getResourceName turns the int id into a package:type/entry name. A missing tv_title
        // therefore produces a message ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
