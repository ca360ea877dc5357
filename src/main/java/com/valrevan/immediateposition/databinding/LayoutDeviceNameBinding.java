/*
 * Binds a LinearLayout-rooted layout that holds an image view, a text view and a spacer view, each
 * found by id once so callers can use the fields directly. inflate creates the tree and hands it
 * to bind. bind looks up three children in order and either returns a new instance or throws,
 * naming the first missing id.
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

public final class LayoutDeviceNameBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView carNameIv;

    /**
     * This is the same object as rootView. bind casts the root for it instead of searching, since
     * the child lookup never matches the root.
     */
    @NonNull
    public final LinearLayout nameLy;

    @NonNull
    public final View nameMarkerDirOffsetSpace;

    @NonNull
    public final TextView nameTv;

    private LayoutDeviceNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView carNameIv, @NonNull LinearLayout nameLy,
            @NonNull View nameMarkerDirOffsetSpace, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.carNameIv = carNameIv;
        this.nameLy = nameLy;
        this.nameMarkerDirOffsetSpace = nameMarkerDirOffsetSpace;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for LayoutParams only. The root is added by hand when attachToParent is true,
     * which then needs parent to be non-null.
     */
    @NonNull
    public static LayoutDeviceNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_device_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast at nameLy throws ClassCastException. That cast
     * runs only after carName_Iv is found, so a missing carName_Iv is reported before a wrong root
     * type is.
     */
    @NonNull
    public static LayoutDeviceNameBinding bind(@NonNull View rootView) {
        // Each missing required child breaks out with its id to report it below.
        int id;
        missingId:
        {
            id = R.id.carName_Iv;
            ImageView carNameIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (carNameIv == null) {
                break missingId;
            }

            LinearLayout nameLy = (LinearLayout) rootView;

            id = R.id.name_marker_dir_offset_space;
            View nameMarkerDirOffsetSpace = ViewBindings.findChildViewById(rootView, id);
            if (nameMarkerDirOffsetSpace == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            return new LayoutDeviceNameBinding((LinearLayout) rootView, carNameIv, nameLy, nameMarkerDirOffsetSpace,
                    nameTv);
        }
        // For example, with nameTv absent, id still holds R.id.nameTv and the message ends in
        // :id/nameTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
