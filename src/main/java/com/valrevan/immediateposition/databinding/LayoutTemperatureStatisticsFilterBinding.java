/*
 * Binds the temperature statistics filter layout to typed final fields: a scroll view root holding
 * reset and confirm buttons, a condition image, a labels view, duration and time choice rows, a
 * spinner for the stop duration filter and several text views. Callers inflate the layout through
 * either inflate method or pass an inflated root to bind. Each path ends in bind, which searches
 * for all eleven children in a fixed order before calling the private constructor. A missing child
 * stops construction and raises an exception naming that child.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gljdw.R;

/**
 * Instances exist only through bind. Every public field is non-null because bind throws before
 * construction if any child is absent.
 */
public final class LayoutTemperatureStatisticsFilterBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final ImageView ivCondition;

    /**
     * Holds the LabelsView from the donkingliang labels library, so the layout must declare
     * lb_alarm_time on that class or the cast in bind fails.
     */
    @NonNull
    public final LabelsView lbAlarmTime;

    @NonNull
    public final LinearLayout llDuration;

    @NonNull
    public final LinearLayout llTimeChoose;

    /**
     * Typed as AppCompatSpinner, not the platform Spinner, so a plain Spinner under this id fails
     * the cast in bind.
     */
    @NonNull
    public final AppCompatSpinner spStopDurationFilter;

    @NonNull
    public final TextView stayingDuration;

    @NonNull
    public final TextView tvStatisticsInterval;

    @NonNull
    public final TextView tvTimeChoseEnd;

    @NonNull
    public final TextView tvTimeChoseStart;

    /**
     * Only stores references. Null checks have already run in bind.
     */
    private LayoutTemperatureStatisticsFilterBinding(@NonNull ScrollView rootView,
            @NonNull Button btnReset, @NonNull Button btnSure, @NonNull ImageView ivCondition,
            @NonNull LabelsView lbAlarmTime, @NonNull LinearLayout llDuration,
            @NonNull LinearLayout llTimeChoose, @NonNull AppCompatSpinner spStopDurationFilter,
            @NonNull TextView stayingDuration, @NonNull TextView tvStatisticsInterval,
            @NonNull TextView tvTimeChoseEnd, @NonNull TextView tvTimeChoseStart) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSure = btnSure;
        this.ivCondition = ivCondition;
        this.lbAlarmTime = lbAlarmTime;
        this.llDuration = llDuration;
        this.llTimeChoose = llTimeChoose;
        this.spStopDurationFilter = spStopDurationFilter;
        this.stayingDuration = stayingDuration;
        this.tvStatisticsInterval = tvStatisticsInterval;
        this.tvTimeChoseEnd = tvTimeChoseEnd;
        this.tvTimeChoseStart = tvTimeChoseStart;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTemperatureStatisticsFilterBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent, so root layout params from XML are not resolved and the view stays
        // detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTemperatureStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the layout's own root is returned. The parent is used
        // only for layout params unless attaching is requested.
        View root = inflater.inflate(R.layout.layout_temperature_statistics_filter, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires a non-null parent or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        // Any id missing from the inflated layout shows up here as the exception from bind.
        return bind(root);
    }

    @NonNull
    public static LayoutTemperatureStatisticsFilterBinding bind(@NonNull View rootView) {
        // Assigned before each search, so after a break it names the view that was not found.
        int id;
        // Breaking out skips the constructor and goes to the throw. Passing all eleven lookups
        // returns from inside this block.
        missingId: {
            id = R.id.btn_reset;
            Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.iv_condition;
            ImageView ivCondition = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCondition == null) {
                break missingId;
            }

            id = R.id.lb_alarm_time;
            // A view under this id of another class makes the cast throw ClassCastException rather
            // than reaching the missing-id path.
            LabelsView lbAlarmTime = (LabelsView) ViewBindings.findChildViewById(rootView, id);
            if (lbAlarmTime == null) {
                break missingId;
            }

            id = R.id.ll_duration;
            LinearLayout llDuration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llDuration == null) {
                break missingId;
            }

            id = R.id.ll_time_choose;
            LinearLayout llTimeChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimeChoose == null) {
                break missingId;
            }

            id = R.id.sp_stop_duration_filter;
            // The search covers the root's descendants, so the spinner may sit at any depth below
            // the scroll view.
            AppCompatSpinner spStopDurationFilter = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
            if (spStopDurationFilter == null) {
                break missingId;
            }

            id = R.id.staying_duration;
            TextView stayingDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stayingDuration == null) {
                break missingId;
            }

            id = R.id.tv_statistics_interval;
            TextView tvStatisticsInterval = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatisticsInterval == null) {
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

            // The root is cast to ScrollView last, so a root of another type fails only after
            // every child was found.
            return new LayoutTemperatureStatisticsFilterBinding((ScrollView) rootView, btnReset,
                    btnSure, ivCondition, lbAlarmTime, llDuration, llTimeChoose,
                    spStopDurationFilter, stayingDuration, tvStatisticsInterval, tvTimeChoseEnd,
                    tvTimeChoseStart);
        }
        // Only the first missing id in lookup order is reported. For example, if iv_condition and
        // tv_statistics_interval are both absent, id stops at R.id.iv_condition and the message
        // carries its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path, so callers never hold a partly built object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
