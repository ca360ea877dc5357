/*
 * Wraps the item_alarm_detail layout: a LinearLayout root holding an info container, a
 * TimelineView from the vipulasri timeline library, and four text fields. inflate creates the
 * layout and bind resolves the children by id, so a binding object exists only when all six are
 * found.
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

import com.github.vipulasri.timelineview.TimelineView;
import com.valrevan.gljdw.R;

public final class ItemAlarmDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llInfo;

    /**
     * bind casts the view found under R.id.timeline to TimelineView, so the layout must declare
     * that class at that id.
     */
    @NonNull
    public final TimelineView timeline;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAlarmTime;

    @NonNull
    public final TextView tvAlarmType;

    @NonNull
    public final TextView tvCarName;

    /**
     * Only reached from bind, with every view already checked for null.
     */
    private ItemAlarmDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llInfo,
            @NonNull TimelineView timeline, @NonNull TextView tvAddress,
            @NonNull TextView tvAlarmTime, @NonNull TextView tvAlarmType,
            @NonNull TextView tvCarName) {
        this.rootView = rootView;
        this.llInfo = llInfo;
        this.timeline = timeline;
        this.tvAddress = tvAddress;
        this.tvAlarmTime = tvAlarmTime;
        this.tvAlarmType = tvAlarmType;
        this.tvCarName = tvCarName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that inflate returns the item root rather than the parent; the
        // root is added afterwards only if requested.
        View root = inflater.inflate(R.layout.item_alarm_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ll_info;
            LinearLayout llInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.timeline;
            TimelineView timeline = (TimelineView) ViewBindings.findChildViewById(rootView, id);
            if (timeline == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_alarm_time;
            TextView tvAlarmTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmTime == null) {
                break missingId;
            }

            id = R.id.tv_alarm_type;
            TextView tvAlarmType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmType == null) {
                break missingId;
            }

            id = R.id.tv_car_name;
            TextView tvCarName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCarName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException after all
            // lookups have passed.
            return new ItemAlarmDetailBinding((LinearLayout) rootView, llInfo, timeline, tvAddress,
                    tvAlarmTime, tvAlarmType, tvCarName);
        }
        // Turns the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
