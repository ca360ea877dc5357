/*
 * Wraps the root LinearLayout of dialog_mutil_calendar together with a CalendarLayout, a
 * VerticalCalendarView and two TextViews found beneath it. bind searches for them in order and
 * throws NullPointerException naming the first missing one. Otherwise it returns an instance in
 * which constantId and rootView are the same root object. The inflate overloads create the tree
 * and delegate to bind.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.VerticalCalendarView;
import com.valrevan.gljdw.R;

public final class DialogMutilCalendarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CalendarLayout calendarLayout;

    @NonNull
    public final VerticalCalendarView calendarTravel;

    /**
     * Holds the root itself, cast in bind, so it equals getRoot() rather than being a separate
     * child.
     */
    @NonNull
    public final LinearLayout constantId;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    private DialogMutilCalendarBinding(
            @NonNull LinearLayout rootView,
            @NonNull CalendarLayout calendarLayout,
            @NonNull VerticalCalendarView calendarTravel,
            @NonNull LinearLayout constantId,
            @NonNull TextView tvCancel,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.calendarLayout = calendarLayout;
        this.calendarTravel = calendarTravel;
        this.constantId = constantId;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogMutilCalendarBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // id is updated before every lookup; if calendar_travel is missing, id holds
            // R.id.calendar_travel when the block ends, the two TextView lookups are skipped, and
            // the message names calendar_travel.
            id = R.id.calendarLayout;
            CalendarLayout calendarLayout = ViewBindings.findChildViewById(view, R.id.calendarLayout);
            if (calendarLayout != null) {
                id = R.id.calendar_travel;
                VerticalCalendarView calendarTravel = ViewBindings.findChildViewById(view, R.id.calendar_travel);
                if (calendarTravel != null) {
                    // The root is cast only after both calendar views are found, so a missing
                    // calendar view is reported before a wrong root type would raise
                    // ClassCastException.
                    LinearLayout constantId = (LinearLayout) view;
                    id = R.id.tv_cancel;
                    TextView tvCancel = ViewBindings.findChildViewById(view, R.id.tv_cancel);
                    if (tvCancel != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            return new DialogMutilCalendarBinding((LinearLayout) view, calendarLayout,
                                    calendarTravel, constantId, tvCancel, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id back into its package:type/entry name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMutilCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMutilCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_mutil_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
