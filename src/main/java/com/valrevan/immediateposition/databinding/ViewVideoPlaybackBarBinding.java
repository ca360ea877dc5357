/*
 * Binds the playback bar layout, rooted in a VideoPlayBackBar, to five ImageView controls, a
 * MediumBoldTextView and a LinearLayout. Inflation goes through the three-argument inflate to
 * bind, which finds each child by id under the root. bind returns a binding only when all seven
 * children are present; otherwise it throws, naming the first id not found.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.VideoPlayBackBar;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ViewVideoPlaybackBarBinding implements ViewBinding {

    @NonNull
    private final VideoPlayBackBar rootView;

    @NonNull
    public final ImageView ibLocation;

    @NonNull
    public final ImageView ibPlay;

    @NonNull
    public final ImageView ibScreenshot;

    @NonNull
    public final ImageView ibSmall;

    /**
     * Though named with the ib prefix of the image controls, this field is a MediumBoldTextView,
     * and bind casts the ib_speed view to that class.
     */
    @NonNull
    public final MediumBoldTextView ibSpeed;

    @NonNull
    public final ImageView ibVolume;

    @NonNull
    public final LinearLayout llRight;

    private ViewVideoPlaybackBarBinding(@NonNull VideoPlayBackBar rootView, @NonNull ImageView ibLocation,
                                        @NonNull ImageView ibPlay, @NonNull ImageView ibScreenshot, @NonNull ImageView ibSmall,
                                        @NonNull MediumBoldTextView ibSpeed, @NonNull ImageView ibVolume,
                                        @NonNull LinearLayout llRight) {
        this.rootView = rootView;
        this.ibLocation = ibLocation;
        this.ibPlay = ibPlay;
        this.ibScreenshot = ibScreenshot;
        this.ibSmall = ibSmall;
        this.ibSpeed = ibSpeed;
        this.ibVolume = ibVolume;
        this.llRight = llRight;
    }

    @Override
    @NonNull
    public VideoPlayBackBar getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoPlaybackBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoPlaybackBarBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when supplied, lets the inflater build layout params for the root. The root is
        // attached only by addView below, which needs parent non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_video_playback_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoPlaybackBarBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name
        int id;
        // id is assigned before every search, so after a break it holds the child that was
        // missing. With ib_location through ib_small present and ib_speed missing, id is
        // R.id.ib_speed, and ib_volume and ll_right are never looked up.
        missingId: {
            id = R.id.ib_location;
            ImageView ibLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibLocation == null) {
                break missingId;
            }

            id = R.id.ib_play;
            ImageView ibPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibPlay == null) {
                break missingId;
            }

            id = R.id.ib_screenshot;
            ImageView ibScreenshot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibScreenshot == null) {
                break missingId;
            }

            id = R.id.ib_small;
            ImageView ibSmall = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibSmall == null) {
                break missingId;
            }

            id = R.id.ib_speed;
            // A view with id ib_speed of another class, such as a plain ImageView, fails this cast
            // with ClassCastException.
            MediumBoldTextView ibSpeed = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (ibSpeed == null) {
                break missingId;
            }

            id = R.id.ib_volume;
            ImageView ibVolume = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibVolume == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            // The root must be a VideoPlayBackBar. The cast is reached only after all seven
            // children were found, so a wrong root type surfaces as ClassCastException, not as a
            // missing-view error.
            return new ViewVideoPlaybackBarBinding((VideoPlayBackBar) rootView, ibLocation, ibPlay,
                    ibScreenshot, ibSmall, ibSpeed, ibVolume, llRight);
        }
        // getResourceName turns the remaining id into its package:type/entry name for the message,
        // for example one ending in id/ib_speed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
