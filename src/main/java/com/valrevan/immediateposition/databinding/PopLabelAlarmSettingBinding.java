/*
 * Binds the pop_label_alarm_setting layout to typed fields, so callers reach each view without
 * their own findViewById calls. Control runs from inflate to bind to the private constructor.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * every required descendant by id in a fixed order and builds the binding only if all are found. A
 * binding holds final references that never change, and they point into the inflated tree, so
 * changes made through the fields show on the live views.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class PopLabelAlarmSettingBinding implements ViewBinding {

    /**
     * The inflated layout root, exposed only through getRoot(). bind casts the view it is given to
     * ConstraintLayout, so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final MediumBoldTextView etHumidityDuration;

    @NonNull
    public final MediumBoldTextView etHumidityHigh;

    @NonNull
    public final MediumBoldTextView etHumidityLow;

    @NonNull
    public final MediumBoldTextView etTempDuration;

    @NonNull
    public final MediumBoldTextView etTempHigh;

    @NonNull
    public final MediumBoldTextView etTempLow;

    /**
     * A ConstraintLayout Group helper that draws nothing itself. The views its visibility applies
     * to are listed in the layout, not here.
     */
    @NonNull
    public final Group groupHumidity;

    @NonNull
    public final Group groupTemp;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHumidityBackground;

    @NonNull
    public final ImageView ivHumidityTips;

    @NonNull
    public final ImageView ivTempBackground;

    @NonNull
    public final ImageView ivTempTips;

    @NonNull
    public final LinearLayout llHumidity;

    @NonNull
    public final LinearLayout llTemp;

    /**
     * Both switches are bound like any other view. This class attaches no listener and reads no
     * checked state, so that logic belongs to whoever holds the binding.
     */
    @NonNull
    public final SwitchCompat switchHumidity;

    @NonNull
    public final SwitchCompat switchTemperature;

    @NonNull
    public final MediumBoldTextView tvConfirm;

    @NonNull
    public final MediumBoldTextView tvHumidityDuration;

    @NonNull
    public final MediumBoldTextView tvHumidityHigh;

    @NonNull
    public final MediumBoldTextView tvHumidityLow;

    @NonNull
    public final MediumBoldTextView tvHumidityTitle;

    @NonNull
    public final MediumBoldTextView tvTempDuration;

    @NonNull
    public final MediumBoldTextView tvTempHigh;

    @NonNull
    public final MediumBoldTextView tvTempLow;

    @NonNull
    public final MediumBoldTextView tvTempTitle;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor only stores references in parameter order.
     */
    private PopLabelAlarmSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
            @NonNull View divider2, @NonNull MediumBoldTextView etHumidityDuration,
            @NonNull MediumBoldTextView etHumidityHigh, @NonNull MediumBoldTextView etHumidityLow,
            @NonNull MediumBoldTextView etTempDuration, @NonNull MediumBoldTextView etTempHigh,
            @NonNull MediumBoldTextView etTempLow, @NonNull Group groupHumidity, @NonNull Group groupTemp,
            @NonNull ImageView ivClose, @NonNull ImageView ivHumidityBackground, @NonNull ImageView ivHumidityTips,
            @NonNull ImageView ivTempBackground, @NonNull ImageView ivTempTips, @NonNull LinearLayout llHumidity,
            @NonNull LinearLayout llTemp, @NonNull SwitchCompat switchHumidity, @NonNull SwitchCompat switchTemperature,
            @NonNull MediumBoldTextView tvConfirm, @NonNull MediumBoldTextView tvHumidityDuration,
            @NonNull MediumBoldTextView tvHumidityHigh, @NonNull MediumBoldTextView tvHumidityLow,
            @NonNull MediumBoldTextView tvHumidityTitle, @NonNull MediumBoldTextView tvTempDuration,
            @NonNull MediumBoldTextView tvTempHigh, @NonNull MediumBoldTextView tvTempLow,
            @NonNull MediumBoldTextView tvTempTitle, @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.etHumidityDuration = etHumidityDuration;
        this.etHumidityHigh = etHumidityHigh;
        this.etHumidityLow = etHumidityLow;
        this.etTempDuration = etTempDuration;
        this.etTempHigh = etTempHigh;
        this.etTempLow = etTempLow;
        this.groupHumidity = groupHumidity;
        this.groupTemp = groupTemp;
        this.ivClose = ivClose;
        this.ivHumidityBackground = ivHumidityBackground;
        this.ivHumidityTips = ivHumidityTips;
        this.ivTempBackground = ivTempBackground;
        this.ivTempTips = ivTempTips;
        this.llHumidity = llHumidity;
        this.llTemp = llTemp;
        this.switchHumidity = switchHumidity;
        this.switchTemperature = switchTemperature;
        this.tvConfirm = tvConfirm;
        this.tvHumidityDuration = tvHumidityDuration;
        this.tvHumidityHigh = tvHumidityHigh;
        this.tvHumidityLow = tvHumidityLow;
        this.tvHumidityTitle = tvHumidityTitle;
        this.tvTempDuration = tvTempDuration;
        this.tvTempHigh = tvTempHigh;
        this.tvTempLow = tvTempLow;
        this.tvTempTitle = tvTempTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same root object on every call. It is the view a caller shows or adds to a
     * container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent the root gets no
     * parent-generated layout params, and the caller must attach it.
     */
    @NonNull
    public static PopLabelAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, supplies layout params during inflation. Attaching is a separate step,
     * so the tree is complete before addView. If attachToParent is true and parent is null,
     * addView throws NullPointerException.
     */
    @NonNull
    public static PopLabelAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView separately keeps the return value the inflated root
        // itself. With true, LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.pop_label_alarm_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView. If a required view is missing, it throws while the root is
        // already inside parent.
        return bind(root);
    }

    /**
     * Returns a binding only when every required id is found under rootView. Otherwise it throws
     * NullPointerException naming the first absent id in lookup order. It also works on a view
     * inflated elsewhere, as long as that view is this layout's root.
     */
    @NonNull
    public static PopLabelAlarmSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Any failed check leaves this labeled block with a single break, skipping the return. id
        // then still holds the resource that could not be found.
        missingId: {
            id = R.id.divider1;
            // ViewBindings.findChildViewById searches the descendants of rootView. An id carried
            // only by rootView itself would not be found here.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.et_humidity_duration;
            // The result type is inferred from the variable. If the view under this id is not a
            // MediumBoldTextView, this line fails with ClassCastException rather than the
            // missing-view message.
            MediumBoldTextView etHumidityDuration = ViewBindings.findChildViewById(rootView, id);
            if (etHumidityDuration == null) {
                break missingId;
            }

            id = R.id.et_humidity_high;
            MediumBoldTextView etHumidityHigh = ViewBindings.findChildViewById(rootView, id);
            if (etHumidityHigh == null) {
                break missingId;
            }

            id = R.id.et_humidity_low;
            MediumBoldTextView etHumidityLow = ViewBindings.findChildViewById(rootView, id);
            if (etHumidityLow == null) {
                break missingId;
            }

            id = R.id.et_temp_duration;
            MediumBoldTextView etTempDuration = ViewBindings.findChildViewById(rootView, id);
            if (etTempDuration == null) {
                break missingId;
            }

            id = R.id.et_temp_high;
            MediumBoldTextView etTempHigh = ViewBindings.findChildViewById(rootView, id);
            if (etTempHigh == null) {
                break missingId;
            }

            id = R.id.et_temp_low;
            MediumBoldTextView etTempLow = ViewBindings.findChildViewById(rootView, id);
            if (etTempLow == null) {
                break missingId;
            }

            // Group helpers are looked up like ordinary views, so a layout without them stops
            // binding here even though they draw nothing.
            id = R.id.group_humidity;
            Group groupHumidity = ViewBindings.findChildViewById(rootView, id);
            if (groupHumidity == null) {
                break missingId;
            }

            id = R.id.group_temp;
            Group groupTemp = ViewBindings.findChildViewById(rootView, id);
            if (groupTemp == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_humidity_background;
            ImageView ivHumidityBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivHumidityBackground == null) {
                break missingId;
            }

            id = R.id.iv_humidity_tips;
            ImageView ivHumidityTips = ViewBindings.findChildViewById(rootView, id);
            if (ivHumidityTips == null) {
                break missingId;
            }

            id = R.id.iv_temp_background;
            ImageView ivTempBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivTempBackground == null) {
                break missingId;
            }

            id = R.id.iv_temp_tips;
            ImageView ivTempTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTempTips == null) {
                break missingId;
            }

            id = R.id.ll_humidity;
            LinearLayout llHumidity = ViewBindings.findChildViewById(rootView, id);
            if (llHumidity == null) {
                break missingId;
            }

            id = R.id.ll_temp;
            LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
            if (llTemp == null) {
                break missingId;
            }

            id = R.id.switch_humidity;
            SwitchCompat switchHumidity = ViewBindings.findChildViewById(rootView, id);
            if (switchHumidity == null) {
                break missingId;
            }

            id = R.id.switch_temperature;
            SwitchCompat switchTemperature = ViewBindings.findChildViewById(rootView, id);
            if (switchTemperature == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            MediumBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_humidity_duration;
            MediumBoldTextView tvHumidityDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidityDuration == null) {
                break missingId;
            }

            id = R.id.tv_humidity_high;
            MediumBoldTextView tvHumidityHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidityHigh == null) {
                break missingId;
            }

            id = R.id.tv_humidity_low;
            MediumBoldTextView tvHumidityLow = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidityLow == null) {
                break missingId;
            }

            id = R.id.tv_humidity_title;
            MediumBoldTextView tvHumidityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidityTitle == null) {
                break missingId;
            }

            id = R.id.tv_temp_duration;
            MediumBoldTextView tvTempDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTempDuration == null) {
                break missingId;
            }

            id = R.id.tv_temp_high;
            MediumBoldTextView tvTempHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvTempHigh == null) {
                break missingId;
            }

            id = R.id.tv_temp_low;
            MediumBoldTextView tvTempLow = ViewBindings.findChildViewById(rootView, id);
            if (tvTempLow == null) {
                break missingId;
            }

            id = R.id.tv_temp_title;
            MediumBoldTextView tvTempTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTempTitle == null) {
                break missingId;
            }

            // Last required lookup. Reaching the constructor below means none of the ids above was
            // missing.
            id = R.id.tv_title;
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, for
            // example when bind gets another layout's root that happens to contain all these ids.
            return new PopLabelAlarmSettingBinding((ConstraintLayout) rootView, divider1, divider2,
                    etHumidityDuration, etHumidityHigh, etHumidityLow, etTempDuration, etTempHigh,
                    etTempLow, groupHumidity, groupTemp, ivClose, ivHumidityBackground,
                    ivHumidityTips, ivTempBackground, ivTempTips, llHumidity, llTemp,
                    switchHumidity, switchTemperature, tvConfirm, tvHumidityDuration, tvHumidityHigh,
                    tvHumidityLow, tvHumidityTitle, tvTempDuration, tvTempHigh, tvTempLow,
                    tvTempTitle, tvTitle);
        }
        // Reached only through a break, so id is the failed lookup. getResourceName turns the
        // number into its full resource name; a missing tv_title, for example, yields a message
        // ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so callers that want to handle it must
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
