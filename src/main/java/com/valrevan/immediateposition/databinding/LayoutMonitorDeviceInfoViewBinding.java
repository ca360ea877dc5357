/*
 * Binds the views of the layout_monitor_device_info_view layout to typed final fields so callers
 * can reach them without repeated lookups. Either inflate overload inflates the layout, optionally
 * adds its root to a parent, and passes that root to bind. bind finds each required child by id
 * and hands all of them to the private constructor. bind fails with a NullPointerException naming
 * the first id it cannot find, so a built instance never holds a null view, and instances keep no
 * state beyond these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutMonitorDeviceInfoViewBinding implements ViewBinding {
/**
 * Root of the inflated layout, returned by getRoot; bind casts the given view to LinearLayout, so
 * a root of any other type fails there with a ClassCastException.
 */
@NonNull
private final LinearLayout rootView;
@NonNull
public final ConstraintLayout clLayout;
@NonNull
public final ImageView ivDeviceAudio;
@NonNull
public final ImageView ivLocation;
@NonNull
public final ImageView ivTime;
@NonNull
public final LinearLayout llMore;
@NonNull
public final LinearLayout llReplay;
@NonNull
public final LinearLayout llTrack;
@NonNull
public final RecyclerView rvDeviceStatus;
@NonNull
public final TextView tvDeviceName;
@NonNull
public final TextView tvDeviceStatus;
@NonNull
public final TextView tvLocationContent;
@NonNull
public final TextView tvTimeContent;
@NonNull
public final View view;

/**
 * Private so instances come only from bind, which calls it after all thirteen child lookups have
 * succeeded.
 */
private LayoutMonitorDeviceInfoViewBinding(@NonNull LinearLayout rootView,
        @NonNull ConstraintLayout clLayout, @NonNull ImageView ivDeviceAudio,
        @NonNull ImageView ivLocation, @NonNull ImageView ivTime, @NonNull LinearLayout llMore,
        @NonNull LinearLayout llReplay, @NonNull LinearLayout llTrack,
        @NonNull RecyclerView rvDeviceStatus, @NonNull TextView tvDeviceName,
        @NonNull TextView tvDeviceStatus, @NonNull TextView tvLocationContent,
        @NonNull TextView tvTimeContent, @NonNull View view) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivDeviceAudio = ivDeviceAudio;
    this.ivLocation = ivLocation;
    this.ivTime = ivTime;
    this.llMore = llMore;
    this.llReplay = llReplay;
    this.llTrack = llTrack;
    this.rvDeviceStatus = rvDeviceStatus;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvLocationContent = tvLocationContent;
    this.tvTimeContent = tvTimeContent;
    this.view = view;
}

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonitorDeviceInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // so the XML root's layout attributes are not applied, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitorDeviceInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it. Attaching is left
        // off here and done by hand below, so the inflater returns the layout's own root rather
        // than the parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.layout_monitor_device_info_view, parent, false);
        // attachToParent set to true requires a non-null parent; otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonitorDeviceInfoViewBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this block to the error code after it; the block is
        // left normally only through the return at its end.
        missingId: {
            id = R.id.cl_layout;
            // findChildViewById searches below rootView and yields null when no view there carries
            // the id, which is the case each check handles.
            ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLayout == null) {
                break missingId;
            }

            id = R.id.iv_device_audio;
            ImageView ivDeviceAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceAudio == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_time;
            ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.ll_replay;
            LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
            if (llReplay == null) {
                break missingId;
            }

            id = R.id.ll_track;
            LinearLayout llTrack = ViewBindings.findChildViewById(rootView, id);
            if (llTrack == null) {
                break missingId;
            }

            id = R.id.rv_device_status;
            RecyclerView rvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (rvDeviceStatus == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_status;
            TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceStatus == null) {
                break missingId;
            }

            id = R.id.tv_location_content;
            TextView tvLocationContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationContent == null) {
                break missingId;
            }

            id = R.id.tv_time_content;
            TextView tvTimeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeContent == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all thirteen views were found; the cast assumes the layout's root
            // element is a LinearLayout.
            return new LayoutMonitorDeviceInfoViewBinding((LinearLayout) rootView, clLayout,
                    ivDeviceAudio, ivLocation, ivTime, llMore, llReplay, llTrack, rvDeviceStatus,
                    tvDeviceName, tvDeviceStatus, tvLocationContent, tvTimeContent, view);
        }
        // id still holds the value set just before the failing lookup. For example, if iv_time is
        // absent, the first three lookups succeed, the break leaves id at R.id.iv_time, and
        // getResourceName turns it into a name of the form package:id/iv_time for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
