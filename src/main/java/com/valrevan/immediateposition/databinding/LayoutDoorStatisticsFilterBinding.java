/*
 * Wraps a ScrollView-rooted layout with two buttons, a LinearLayout, a RelativeLayout and seven
 * text views, keeping a reference to each after one lookup by id. Both inflate overloads build the
 * tree and call bind. bind resolves eleven children in a fixed order and stops at the first
 * missing one, throwing with its resource name. Otherwise it passes all eleven, with the root, to
 * the private constructor. The result has only final fields, so its references stay fixed for as
 * long as the binding is kept.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutDoorStatisticsFilterBinding implements ViewBinding {

    /**
     * No lookup ever matches the root. bind obtains it by casting the view it was given, so that
     * view must be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final LinearLayout llTimeChoose;

    @NonNull
    public final RelativeLayout rlDoorStatus;

    @NonNull
    public final TextView stayingDuration;

    @NonNull
    public final TextView tvDoorAll;

    @NonNull
    public final TextView tvDoorMagnet1;

    @NonNull
    public final TextView tvDoorMagnet2;

    @NonNull
    public final TextView tvTimeChoseEnd;

    @NonNull
    public final TextView tvTimeChoseStart;

    @NonNull
    public final TextView tvTypeDoorStatus;

    /**
     * The constructor is private, so an instance exists only after bind has found every child; the
     * references are stored as passed.
     */
    private LayoutDoorStatisticsFilterBinding(@NonNull ScrollView rootView, @NonNull Button btnReset, @NonNull Button btnSure,
            @NonNull LinearLayout llTimeChoose, @NonNull RelativeLayout rlDoorStatus, @NonNull TextView stayingDuration,
            @NonNull TextView tvDoorAll, @NonNull TextView tvDoorMagnet1, @NonNull TextView tvDoorMagnet2,
            @NonNull TextView tvTimeChoseEnd, @NonNull TextView tvTimeChoseStart, @NonNull TextView tvTypeDoorStatus) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSure = btnSure;
        this.llTimeChoose = llTimeChoose;
        this.rlDoorStatus = rlDoorStatus;
        this.stayingDuration = stayingDuration;
        this.tvDoorAll = tvDoorAll;
        this.tvDoorMagnet1 = tvDoorMagnet1;
        this.tvDoorMagnet2 = tvDoorMagnet2;
        this.tvTimeChoseEnd = tvTimeChoseEnd;
        this.tvTimeChoseStart = tvTimeChoseStart;
        this.tvTypeDoorStatus = tvTypeDoorStatus;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is created without container LayoutParams and stays detached.
     */
    @NonNull
    public static LayoutDoorStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDoorStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given, so the returned view is the ScrollView
        // itself, and bind receives the root it expects.
        View root = inflater.inflate(R.layout.layout_door_statistics_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching, so on a miss the break leaves id pointing at the
     * absent child.
     */
    @NonNull
    public static LayoutDoorStatisticsFilterBinding bind(@NonNull View rootView) {
        // Each missing required child breaks out with its id to report it below.
        int id;
        missingId:
        {
            // Order matters only for the error report. For example, with btn_sure and
            // tv_door_magnet2 both absent, the error names btn_sure, because the block exits
            // before the later lookup.
            id = R.id.btn_reset;
            // findChildViewById searches the root's children and their descendants, so these views
            // may be nested at any depth, but the root itself is never matched.
            Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.ll_time_choose;
            LinearLayout llTimeChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimeChoose == null) {
                break missingId;
            }

            id = R.id.rl_door_status;
            RelativeLayout rlDoorStatus = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlDoorStatus == null) {
                break missingId;
            }

            id = R.id.staying_duration;
            TextView stayingDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stayingDuration == null) {
                break missingId;
            }

            id = R.id.tv_door_all;
            TextView tvDoorAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDoorAll == null) {
                break missingId;
            }

            id = R.id.tv_door_magnet1;
            TextView tvDoorMagnet1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDoorMagnet1 == null) {
                break missingId;
            }

            id = R.id.tv_door_magnet2;
            TextView tvDoorMagnet2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDoorMagnet2 == null) {
                break missingId;
            }

            id = R.id.tv_time_chose_end;
            TextView tvTimeChoseEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimeChoseEnd == null) {
                break missingId;
            }

            id = R.id.tv_time_chose_start;
            TextView tvTimeChoseStart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTimeChoseStart == null) {
                break missingId;
            }

            id = R.id.tv_type_door_status;
            TextView tvTypeDoorStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTypeDoorStatus == null) {
                break missingId;
            }

            // The ScrollView cast happens only here, after every lookup has passed. A wrongly
            // typed root therefore shows up as ClassCastException only when all the children
            // exist.
            return new LayoutDoorStatisticsFilterBinding((ScrollView) rootView, btnReset, btnSure,
                    llTimeChoose, rlDoorStatus, stayingDuration, tvDoorAll, tvDoorMagnet1,
                    tvDoorMagnet2, tvTimeChoseEnd, tvTimeChoseStart, tvTypeDoorStatus);
        }
        // Turning id into a name lets the message identify the layout entry, such as one ending in
        // :id/tv_time_chose_end, instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
