/*
 * Binds the switch user guide layout to typed fields: a relative layout root holding a hint
 * container and an image view. Either inflate method leads to bind, which finds both children in
 * order. It builds the binding only when both are present, and otherwise throws, naming the first
 * missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutSwitchUserGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout hintImg;

    /**
     * Typed as ImageView, and bind casts to ImageView, so the layout must declare this id on an
     * image view or binding fails with ClassCastException.
     */
    @NonNull
    public final ImageView tvKnow;

    private LayoutSwitchUserGuideBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout hintImg, @NonNull ImageView tvKnow) {
        this.rootView = rootView;
        this.hintImg = hintImg;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSwitchUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSwitchUserGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout's own root is returned. With attachToParent
        // true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_switch_user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSwitchUserGuideBinding bind(@NonNull View rootView) {
        int id;
        // The first absent child exits this block with id still holding its resource id.
        missingId: {
            id = R.id.hint_img;
            LinearLayout hintImg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (hintImg == null) {
                break missingId;
            }

            id = R.id.tv_know;
            ImageView tvKnow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of another type fails here after both
            // children were found.
            return new LayoutSwitchUserGuideBinding((RelativeLayout) rootView, hintImg, tvKnow);
        }
        // If hint_img is missing, tv_know is never searched and only hint_img is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
