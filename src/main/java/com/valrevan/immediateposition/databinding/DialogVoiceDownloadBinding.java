/*
 * Binds the dialog_voice_download layout, whose root is a RelativeLayout, exposing two image views
 * and two text views. The inflate overloads create the tree and pass it to bind, which resolves
 * the four children in order. bind builds the binding only when all are present, and otherwise
 * throws with the first missing id's resource name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DialogVoiceDownloadBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGif;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvProgress;

    private DialogVoiceDownloadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivGif, @NonNull TextView tvClose, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivGif = ivGif;
        this.tvClose = tvClose;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoiceDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoiceDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is forced off during inflation so the returned view is the layout's root,
        // while the parent still shapes its layout params. addView below performs the attach when
        // requested.
        View root = inflater.inflate(R.layout.dialog_voice_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVoiceDownloadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The search order is iv_close, iv_gif, tv_close, tv_progress, and the first absent id
            // ends it.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_gif;
            ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.tv_close;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // The root is cast after the lookups, so a root of the wrong type surfaces as
            // ClassCastException only when all four children exist.
            return new DialogVoiceDownloadBinding((RelativeLayout) rootView, ivClose, ivGif, tvClose,
                    tvProgress);
        }
        // For example, if iv_gif is missing, id was set to R.id.iv_gif just before the break, so
        // the message names iv_gif and not iv_close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
