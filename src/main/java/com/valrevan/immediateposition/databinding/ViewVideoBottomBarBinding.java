/*
 * Gives typed access to a bottom bar whose root is a VideoBottomBarView and whose six ImageView
 * children are looked up once by id. The no-parent inflate delegates to the parent-taking one,
 * which inflates the layout, optionally attaches it, and passes the root to bind. bind resolves
 * every child or throws before any instance exists. All fields are final, so a binding only ever
 * refers to the views found at bind time.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.monitor.VideoBottomBarView;

public final class ViewVideoBottomBarBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot with the narrower VideoBottomBarView return type,
     * so callers need no cast.
     */
    @NonNull
    private final VideoBottomBarView rootView;

    @NonNull
    public final ImageView ibLocation;

    @NonNull
    public final ImageView ibPlay;

    @NonNull
    public final ImageView ibScreenshot;

    @NonNull
    public final ImageView ibSmall;

    @NonNull
    public final ImageView ibTalk;

    @NonNull
    public final ImageView ibVolume;

    private ViewVideoBottomBarBinding(@NonNull VideoBottomBarView rootView, @NonNull ImageView ibLocation,
                                      @NonNull ImageView ibPlay, @NonNull ImageView ibScreenshot, @NonNull ImageView ibSmall,
                                      @NonNull ImageView ibTalk, @NonNull ImageView ibVolume) {
        this.rootView = rootView;
        this.ibLocation = ibLocation;
        this.ibPlay = ibPlay;
        this.ibScreenshot = ibScreenshot;
        this.ibSmall = ibSmall;
        this.ibTalk = ibTalk;
        this.ibVolume = ibVolume;
    }

    @Override
    @NonNull
    public VideoBottomBarView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Supplying parent while passing false lets the inflater derive layout params from it
        // without attaching; attaching is done separately below. With attachToParent true, parent
        // must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.view_video_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoBottomBarBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name
        int id;
        // Each step sets id before its lookup, so breaking out leaves id on the first child not
        // found and skips the remaining ones. If ib_play exists but ib_screenshot does not, the
        // block exits with id equal to R.id.ib_screenshot.
        missingId: {
            id = R.id.ib_location;
            // findChildViewById searches below rootView, not rootView itself. A view with this id
            // that is not an ImageView makes the cast throw ClassCastException.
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

            id = R.id.ib_talk;
            ImageView ibTalk = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibTalk == null) {
                break missingId;
            }

            id = R.id.ib_volume;
            ImageView ibVolume = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibVolume == null) {
                break missingId;
            }

            return new ViewVideoBottomBarBinding((VideoBottomBarView) rootView, ibLocation, ibPlay,
                    ibScreenshot, ibSmall, ibTalk, ibVolume);
        }
        // getResourceName turns the id into package:type/entry form, so the message ends with
        // something like id/ib_screenshot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
