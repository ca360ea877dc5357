/*
 * Binds the staying statistics filter layout to typed final fields: a scroll view root holding
 * reset and confirm buttons, a stop duration text field, time choice and acc status rows, and
 * their text views. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up every required
 * child in a fixed order and hands them to the private constructor. Once built, the object only
 * holds references to views owned by the inflated hierarchy.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is therefore
 * non-null, since bind throws before construction whenever a view is absent.
 */
public final class LayoutStayingStatisticsFilterBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
     * callers need no cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final EditText etStopDurationFilter;

    @NonNull
    public final LinearLayout llTimeChoose;

    @NonNull
    public final RelativeLayout rlAccStatus;

    @NonNull
    public final RelativeLayout rlStayingTime;

    @NonNull
    public final TextView stayingDuration;

    @NonNull
    public final TextView tvStayingDuration;

    @NonNull
    public final TextView tvTimeChoseEnd;

    @NonNull
    public final TextView tvTimeChoseStart;

    @NonNull
    public final TextView tvTypeAccAll;

    @NonNull
    public final TextView tvTypeAccOff;

    @NonNull
    public final TextView tvTypeAccOn;

    @NonNull
    public final TextView tvTypeAccStatus;

    /**
     * Only stores references. All lookups and null checks have already run in bind, so every
     * argument arrives non-null.
     */
    private LayoutStayingStatisticsFilterBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
            @NonNull Button btnSure, @NonNull EditText etStopDurationFilter,
            @NonNull LinearLayout llTimeChoose, @NonNull RelativeLayout rlAccStatus,
            @NonNull RelativeLayout rlStayingTime, @NonNull TextView stayingDuration,
            @NonNull TextView tvStayingDuration, @NonNull TextView tvTimeChoseEnd,
            @NonNull TextView tvTimeChoseStart, @NonNull TextView tvTypeAccAll,
            @NonNull TextView tvTypeAccOff, @NonNull TextView tvTypeAccOn,
            @NonNull TextView tvTypeAccStatus) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSure = btnSure;
        this.etStopDurationFilter = etStopDurationFilter;
        this.llTimeChoose = llTimeChoose;
        this.rlAccStatus = rlAccStatus;
        this.rlStayingTime = rlStayingTime;
        this.stayingDuration = stayingDuration;
        this.tvStayingDuration = tvStayingDuration;
        this.tvTimeChoseEnd = tvTimeChoseEnd;
        this.tvTimeChoseStart = tvTimeChoseStart;
        this.tvTypeAccAll = tvTypeAccAll;
        this.tvTypeAccOff = tvTypeAccOff;
        this.tvTypeAccOn = tvTypeAccOn;
        this.tvTypeAccStatus = tvTypeAccStatus;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStayingStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout's root params from XML are not resolved against any
        // container and the view is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStayingStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, so it returns the layout's own root rather
        // than the parent while still using the parent to build layout params. Attaching is then
        // done by hand below.
        View root = inflater.inflate(R.layout.layout_staying_statistics_filter, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Any id missing from the inflated layout surfaces here as the exception thrown by bind.
        return bind(root);
    }

    @NonNull
    public static LayoutStayingStatisticsFilterBinding bind(@NonNull View rootView) {
        // Set before each search, so when a lookup breaks out of the block it still names the view
        // that was not found.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the error
        // path. Passing all fourteen lookups returns from inside the block.
        missingId: {
            id = R.id.btn_reset;
            // The search runs over the root's descendants. A view found under this id but of
            // another class makes the cast throw ClassCastException instead of reaching the
            // missing-id path.
            Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.et_stop_duration_filter;
            EditText etStopDurationFilter = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etStopDurationFilter == null) {
                break missingId;
            }

            id = R.id.ll_time_choose;
            LinearLayout llTimeChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTimeChoose == null) {
                break missingId;
            }

            id = R.id.rl_acc_status;
            RelativeLayout rlAccStatus = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlAccStatus == null) {
                break missingId;
            }

            id = R.id.rl_staying_time;
            RelativeLayout rlStayingTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlStayingTime == null) {
                break missingId;
            }

            id = R.id.staying_duration;
            TextView stayingDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stayingDuration == null) {
                break missingId;
            }

            id = R.id.tv_staying_duration;
            TextView tvStayingDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStayingDuration == null) {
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

            id = R.id.tv_type_acc_all;
            TextView tvTypeAccAll = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTypeAccAll == null) {
                break missingId;
            }

            id = R.id.tv_type_acc_off;
            TextView tvTypeAccOff = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTypeAccOff == null) {
                break missingId;
            }

            id = R.id.tv_type_acc_on;
            TextView tvTypeAccOn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTypeAccOn == null) {
                break missingId;
            }

            id = R.id.tv_type_acc_status;
            TextView tvTypeAccStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTypeAccStatus == null) {
                break missingId;
            }

            // The root itself is cast to ScrollView here, so a root of another type fails with
            // ClassCastException only after every child has been found.
            return new LayoutStayingStatisticsFilterBinding((ScrollView) rootView, btnReset,
                    btnSure, etStopDurationFilter, llTimeChoose, rlAccStatus, rlStayingTime,
                    stayingDuration, tvStayingDuration, tvTimeChoseEnd, tvTimeChoseStart,
                    tvTypeAccAll, tvTypeAccOff, tvTypeAccOn, tvTypeAccStatus);
        }
        // Only the first missing id in lookup order is reported. For example, if btn_sure and
        // tv_type_acc_on are both absent, the break at btn_sure leaves id at R.id.btn_sure, and
        // only that full package:type/entry name appears.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
