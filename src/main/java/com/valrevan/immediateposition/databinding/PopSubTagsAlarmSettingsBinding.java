/*
 * Binds the layout R.layout.pop_sub_tags_alarm_settings to typed references for its views, so
 * callers reach each child through a field instead of repeated lookups. Either inflate overload
 * builds the view tree and hands the root to bind. bind looks up thirty-one child views by
 * resource ID, casts each to its declared type, and passes them with the root to the private
 * constructor. Every field is final and set once, so the binding never changes after construction.
 * If any required ID is absent, bind stops at the first missing one and throws a
 * NullPointerException naming it, so a partial binding is never returned.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class PopSubTagsAlarmSettingsBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and reached only through getRoot; it is the same view
     * object that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The six ConstraintLayout containers up to clTime are looked up in this same order in bind,
     * and that order decides which ID is reported when several are missing.
     */
    @NonNull
    public final ConstraintLayout clHighTemperature;

    @NonNull
    public final ConstraintLayout clHighTemperatureInput;

    @NonNull
    public final ConstraintLayout clLowTemperature;

    @NonNull
    public final ConstraintLayout clLowTemperatureInput;

    @NonNull
    public final ConstraintLayout clNameLayout;

    @NonNull
    public final ConstraintLayout clTime;

    /**
     * These are MediumBoldTextView, so bind needs the layout to declare that class or a subclass
     * for their IDs; a plain TextView under one of them would fail the cast with a
     * ClassCastException.
     */
    @NonNull
    public final MediumBoldTextView etAlarmTime;

    @NonNull
    public final MediumBoldTextView etHighTemperature;

    @NonNull
    public final MediumBoldTextView etLowTemperature;

    @NonNull
    public final MediumBoldTextView highTemperatureTitle;

    /**
     * Each ImageView field requires an ImageView or subclass under its ID, for the same cast
     * reason as the text fields above.
     */
    @NonNull
    public final ImageView ivHighArrow;

    @NonNull
    public final ImageView ivHighDividing;

    @NonNull
    public final ImageView ivLowArrow;

    @NonNull
    public final ImageView ivLowDividing;

    @NonNull
    public final ImageView ivNameArrow;

    @NonNull
    public final ImageView ivTips;

    @NonNull
    public final ConstraintLayout llHighTemperature;

    @NonNull
    public final ConstraintLayout llLowTemperature;

    @NonNull
    public final MediumBoldTextView lowTemperatureTitle;

    /**
     * Both switches are the AppCompat SwitchCompat, which is not a subclass of the framework
     * Switch, so the layout must use SwitchCompat for the cast in bind to succeed.
     */
    @NonNull
    public final SwitchCompat scHighTemperature;

    @NonNull
    public final SwitchCompat scLowTemperature;

    @NonNull
    public final MediumBoldTextView tvAlarmTimeTitle;

    /**
     * The only plain TextView in this binding; any TextView subclass under this ID passes the
     * cast.
     */
    @NonNull
    public final TextView tvBatchName;

    @NonNull
    public final MediumBoldTextView tvConfirm;

    @NonNull
    public final MediumBoldTextView tvHighTemperatureTitle;

    @NonNull
    public final MediumBoldTextView tvLowTemperatureTitle;

    @NonNull
    public final MediumBoldTextView tvSubName;

    @NonNull
    public final MediumBoldTextView tvSubNameTitle;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Held as an ImageView, so the view declared under this ID must be an ImageView or subclass
     * for the cast in bind to succeed.
     */
    @NonNull
    public final ImageView tvUnit;

    /**
     * Typed as plain View, so bind assigns the lookup result without a cast and any view class is
     * accepted for this ID.
     */
    @NonNull
    public final View vSlide;

    private PopSubTagsAlarmSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHighTemperature, @NonNull ConstraintLayout clHighTemperatureInput,
            @NonNull ConstraintLayout clLowTemperature, @NonNull ConstraintLayout clLowTemperatureInput,
            @NonNull ConstraintLayout clNameLayout, @NonNull ConstraintLayout clTime,
            @NonNull MediumBoldTextView etAlarmTime, @NonNull MediumBoldTextView etHighTemperature,
            @NonNull MediumBoldTextView etLowTemperature, @NonNull MediumBoldTextView highTemperatureTitle,
            @NonNull ImageView ivHighArrow, @NonNull ImageView ivHighDividing, @NonNull ImageView ivLowArrow,
            @NonNull ImageView ivLowDividing, @NonNull ImageView ivNameArrow, @NonNull ImageView ivTips,
            @NonNull ConstraintLayout llHighTemperature, @NonNull ConstraintLayout llLowTemperature,
            @NonNull MediumBoldTextView lowTemperatureTitle, @NonNull SwitchCompat scHighTemperature,
            @NonNull SwitchCompat scLowTemperature, @NonNull MediumBoldTextView tvAlarmTimeTitle,
            @NonNull TextView tvBatchName, @NonNull MediumBoldTextView tvConfirm,
            @NonNull MediumBoldTextView tvHighTemperatureTitle, @NonNull MediumBoldTextView tvLowTemperatureTitle,
            @NonNull MediumBoldTextView tvSubName, @NonNull MediumBoldTextView tvSubNameTitle,
            @NonNull MediumBoldTextView tvTitle, @NonNull ImageView tvUnit, @NonNull View vSlide) {
        // Stored unchanged and returned by getRoot, so the caller shows or attaches exactly this
        // root.
        this.rootView = rootView;
        this.clHighTemperature = clHighTemperature;
        this.clHighTemperatureInput = clHighTemperatureInput;
        this.clLowTemperature = clLowTemperature;
        this.clLowTemperatureInput = clLowTemperatureInput;
        this.clNameLayout = clNameLayout;
        this.clTime = clTime;
        this.etAlarmTime = etAlarmTime;
        this.etHighTemperature = etHighTemperature;
        this.etLowTemperature = etLowTemperature;
        this.highTemperatureTitle = highTemperatureTitle;
        this.ivHighArrow = ivHighArrow;
        this.ivHighDividing = ivHighDividing;
        this.ivLowArrow = ivLowArrow;
        this.ivLowDividing = ivLowDividing;
        this.ivNameArrow = ivNameArrow;
        this.ivTips = ivTips;
        this.llHighTemperature = llHighTemperature;
        this.llLowTemperature = llLowTemperature;
        this.lowTemperatureTitle = lowTemperatureTitle;
        this.scHighTemperature = scHighTemperature;
        this.scLowTemperature = scLowTemperature;
        this.tvAlarmTimeTitle = tvAlarmTimeTitle;
        this.tvBatchName = tvBatchName;
        this.tvConfirm = tvConfirm;
        this.tvHighTemperatureTitle = tvHighTemperatureTitle;
        this.tvLowTemperatureTitle = tvLowTemperatureTitle;
        this.tvSubName = tvSubName;
        this.tvSubNameTitle = tvSubNameTitle;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.vSlide = vSlide;
    }

    /**
     * Returns ConstraintLayout rather than View, a covariant narrowing of the ViewBinding return
     * type that saves callers a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout parameters from the XML are not applied and
     * the root stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static PopSubTagsAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly.
     */
    @NonNull
    public static PopSubTagsAlarmSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when a parent is given: the parent still supplies LayoutParams for the
        // root, and the inflater returns the layout root itself rather than the parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.pop_sub_tags_alarm_settings, parent, false);
        if (attachToParent) {
            // Attaching after inflation does not change the root's children, so bind below finds
            // the same views whether or not the root was added.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, for example one produced by inflate above; that tree
     * must contain every required ID.
     */
    @NonNull
    public static PopSubTagsAlarmSettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and identifies the
        // view that was not found.
        int id;
        // Labeled block used as a forward jump: each failed lookup breaks out to the error path
        // after the block, and only a run where all thirty-one lookups succeed reaches the return
        // inside it.
        missingId: {
            // The ID is stored before each lookup, not after, so that when the lookup returns
            // null, id already holds the failing ID.
            id = R.id.cl_high_temperature;
            // The lookup searches the hierarchy under rootView; the cast throws ClassCastException
            // at run time if the view found has another type.
            ConstraintLayout clHighTemperature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this ID exists under rootView, and breaking here
            // skips every later lookup.
            if (clHighTemperature == null) {
                break missingId;
            }

            id = R.id.cl_high_temperature_input;
            ConstraintLayout clHighTemperatureInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHighTemperatureInput == null) {
                break missingId;
            }

            id = R.id.cl_low_temperature;
            ConstraintLayout clLowTemperature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clLowTemperature == null) {
                break missingId;
            }

            id = R.id.cl_low_temperature_input;
            ConstraintLayout clLowTemperatureInput = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clLowTemperatureInput == null) {
                break missingId;
            }

            id = R.id.cl_name_layout;
            ConstraintLayout clNameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clNameLayout == null) {
                break missingId;
            }

            id = R.id.cl_time;
            ConstraintLayout clTime = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTime == null) {
                break missingId;
            }

            id = R.id.et_alarm_time;
            MediumBoldTextView etAlarmTime = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (etAlarmTime == null) {
                break missingId;
            }

            id = R.id.et_high_temperature;
            MediumBoldTextView etHighTemperature = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (etHighTemperature == null) {
                break missingId;
            }

            id = R.id.et_low_temperature;
            MediumBoldTextView etLowTemperature = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (etLowTemperature == null) {
                break missingId;
            }

            id = R.id.high_temperature_title;
            MediumBoldTextView highTemperatureTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (highTemperatureTitle == null) {
                break missingId;
            }

            id = R.id.iv_high_arrow;
            ImageView ivHighArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHighArrow == null) {
                break missingId;
            }

            id = R.id.iv_high_dividing;
            ImageView ivHighDividing = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHighDividing == null) {
                break missingId;
            }

            id = R.id.iv_low_arrow;
            ImageView ivLowArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLowArrow == null) {
                break missingId;
            }

            id = R.id.iv_low_dividing;
            ImageView ivLowDividing = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLowDividing == null) {
                break missingId;
            }

            id = R.id.iv_name_arrow;
            ImageView ivNameArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNameArrow == null) {
                break missingId;
            }

            id = R.id.iv_tips;
            ImageView ivTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTips == null) {
                break missingId;
            }

            id = R.id.ll_high_temperature;
            ConstraintLayout llHighTemperature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHighTemperature == null) {
                break missingId;
            }

            id = R.id.ll_low_temperature;
            ConstraintLayout llLowTemperature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLowTemperature == null) {
                break missingId;
            }

            id = R.id.low_temperature_title;
            MediumBoldTextView lowTemperatureTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (lowTemperatureTitle == null) {
                break missingId;
            }

            id = R.id.sc_high_temperature;
            SwitchCompat scHighTemperature = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (scHighTemperature == null) {
                break missingId;
            }

            id = R.id.sc_low_temperature;
            SwitchCompat scLowTemperature = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (scLowTemperature == null) {
                break missingId;
            }

            id = R.id.tv_alarm_time_title;
            MediumBoldTextView tvAlarmTimeTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_batch_name;
            TextView tvBatchName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBatchName == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            MediumBoldTextView tvConfirm = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_high_temperature_title;
            MediumBoldTextView tvHighTemperatureTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHighTemperatureTitle == null) {
                break missingId;
            }

            id = R.id.tv_low_temperature_title;
            MediumBoldTextView tvLowTemperatureTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLowTemperatureTitle == null) {
                break missingId;
            }

            id = R.id.tv_sub_name;
            MediumBoldTextView tvSubName = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubName == null) {
                break missingId;
            }

            id = R.id.tv_sub_name_title;
            MediumBoldTextView tvSubNameTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView tvTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            ImageView tvUnit = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.v_slide;
            View vSlide = ViewBindings.findChildViewById(rootView, id);
            if (vSlide == null) {
                break missingId;
            }

            // The root is cast only here, after all children are found, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than with the missing-view
            // error.
            return new PopSubTagsAlarmSettingsBinding((ConstraintLayout) rootView, clHighTemperature,
                    clHighTemperatureInput, clLowTemperature, clLowTemperatureInput, clNameLayout, clTime,
                    etAlarmTime, etHighTemperature, etLowTemperature, highTemperatureTitle, ivHighArrow,
                    ivHighDividing, ivLowArrow, ivLowDividing, ivNameArrow, ivTips, llHighTemperature,
                    llLowTemperature, lowTemperatureTitle, scHighTemperature, scLowTemperature,
                    tvAlarmTimeTitle, tvBatchName, tvConfirm, tvHighTemperatureTitle, tvLowTemperatureTitle,
                    tvSubName, tvSubNameTitle, tvTitle, tvUnit, vSlide);
        }
        // Example: if every view up to tvAlarmTimeTitle is found but R.id.tv_batch_name is absent,
        // the break leaves id equal to R.id.tv_batch_name, the message ends with its full resource
        // name in package:type/entry form, and tvConfirm onward are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a binding with absent views;
        // the exception is unchecked, so nothing forces callers to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
