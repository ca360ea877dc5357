/*
 * Binds the pop_multi_video_select_camera2 layout: a LinearLayout root holding a FlexboxLayout, a
 * LinearLayout and six TextViews, four of them numbered camera1 to camera4. inflate builds the
 * tree and calls bind, which resolves the eight ids in order and either wraps them in a new
 * binding or throws a NullPointerException naming the first absent one. The fields are final, so
 * each binding describes one inflated tree.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gljdw.R;

public final class PopMultiVideoSelectCamera2Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * FlexboxLayout is from the Google flexbox library; bind casts whatever view carries
     * flow_layout to it.
     */
    @NonNull
    public final FlexboxLayout flowLayout;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * The four camera TextViews are separate fields, each bound from its own id, and a layout
     * lacking any one of them cannot be bound.
     */
    @NonNull
    public final TextView tvCamera1;

    @NonNull
    public final TextView tvCamera2;

    @NonNull
    public final TextView tvCamera3;

    @NonNull
    public final TextView tvCamera4;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvOk;

    private PopMultiVideoSelectCamera2Binding(@NonNull LinearLayout rootView,
                @NonNull FlexboxLayout flowLayout, @NonNull LinearLayout llBottom,
                @NonNull TextView tvCamera1, @NonNull TextView tvCamera2,
                @NonNull TextView tvCamera3, @NonNull TextView tvCamera4,
                @NonNull TextView tvCancel, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.llBottom = llBottom;
        this.tvCamera1 = tvCamera1;
        this.tvCamera2 = tvCamera2;
        this.tvCamera3 = tvCamera3;
        this.tvCamera4 = tvCamera4;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMultiVideoSelectCamera2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMultiVideoSelectCamera2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only contributes
        // LayoutParams and the add below decides attachment.
        View root = inflater.inflate(R.layout.pop_multi_video_select_camera2, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMultiVideoSelectCamera2Binding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Every break in this block leads to the throw after it; the return inside is the only way
        // out on success.
        missingId: {
            id = R.id.flow_layout;
            FlexboxLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // Camera ids are checked from 1 to 4, so a layout missing tv_camera2 and tv_camera4
            // reports tv_camera2.
            id = R.id.tv_camera1;
            TextView tvCamera1 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera1 == null) {
                break missingId;
            }

            id = R.id.tv_camera2;
            TextView tvCamera2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera2 == null) {
                break missingId;
            }

            id = R.id.tv_camera3;
            TextView tvCamera3 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera3 == null) {
                break missingId;
            }

            id = R.id.tv_camera4;
            TextView tvCamera4 = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera4 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Reached after the eighth lookup succeeds; ClassCastException follows if the root is
            // not a LinearLayout.
            return new PopMultiVideoSelectCamera2Binding((LinearLayout) rootView, flowLayout,
                    llBottom, tvCamera1, tvCamera2, tvCamera3, tvCamera4, tvCancel, tvOk);
        }
        // getResourceName gives the full package:id/entry name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
