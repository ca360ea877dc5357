/*
 * Holds typed references to the twelve required child views of the layout_monitor_map_operating
 * layout, whose root is a ConstraintLayout. The inflate overloads inflate that layout, attach its
 * root to a parent when asked, and delegate to bind. bind resolves each id in a fixed order and
 * passes the results to the private constructor. The first id that resolves to no view aborts bind
 * with a NullPointerException carrying its resource name, so no field of a returned instance is
 * null.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutMonitorMapOperatingBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;
@NonNull
public final FrameLayout flCarSwitchDown;
@NonNull
public final FrameLayout flCarSwitchUp;
@NonNull
public final FrameLayout flFindItself;
@NonNull
public final FrameLayout flMapMinus;
@NonNull
public final FrameLayout flMapPlus;
@NonNull
public final FrameLayout flRefreshTime;
@NonNull
public final ImageView ivFindItself;
@NonNull
public final LinearLayout llCarSwitchOperator;
@NonNull
public final LinearLayout llMapOperator;
@NonNull
public final LinearLayout llRefreshItselfOperator;
@NonNull
public final TextView tvCountDown;
@NonNull
public final View vMap;

    private LayoutMonitorMapOperatingBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flCarSwitchDown, @NonNull FrameLayout flCarSwitchUp,
            @NonNull FrameLayout flFindItself, @NonNull FrameLayout flMapMinus,
            @NonNull FrameLayout flMapPlus, @NonNull FrameLayout flRefreshTime,
            @NonNull ImageView ivFindItself, @NonNull LinearLayout llCarSwitchOperator,
            @NonNull LinearLayout llMapOperator, @NonNull LinearLayout llRefreshItselfOperator,
            @NonNull TextView tvCountDown, @NonNull View vMap) {
        this.rootView = rootView;
        this.flCarSwitchDown = flCarSwitchDown;
        this.flCarSwitchUp = flCarSwitchUp;
        this.flFindItself = flFindItself;
        this.flMapMinus = flMapMinus;
        this.flMapPlus = flMapPlus;
        this.flRefreshTime = flRefreshTime;
        this.ivFindItself = ivFindItself;
        this.llCarSwitchOperator = llCarSwitchOperator;
        this.llMapOperator = llMapOperator;
        this.llRefreshItselfOperator = llRefreshItselfOperator;
        this.tvCountDown = tvCountDown;
        this.vMap = vMap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonitorMapOperatingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that uses no parent and does not attach, so the root is inflated
        // without layout params derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitorMapOperatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater so it returns the layout's own root. With true it would
        // return the parent, and bind would then search the wrong view and cast it to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_monitor_map_operating, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonitorMapOperatingBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in the order below and stop at the first miss; once one view is missing, the
        // later ones are not searched.
        missingId: {
            id = R.id.fl_car_switch_down;
            // The generic findChildViewById takes its FrameLayout type from the assignment, so a
            // view with this id of an unrelated class fails with a ClassCastException rather than
            // yielding null.
            FrameLayout flCarSwitchDown = ViewBindings.findChildViewById(rootView, id);
            if (flCarSwitchDown == null) {
                break missingId;
            }

            id = R.id.fl_car_switch_up;
            FrameLayout flCarSwitchUp = ViewBindings.findChildViewById(rootView, id);
            if (flCarSwitchUp == null) {
                break missingId;
            }

            id = R.id.fl_find_itself;
            FrameLayout flFindItself = ViewBindings.findChildViewById(rootView, id);
            if (flFindItself == null) {
                break missingId;
            }

            id = R.id.fl_map_minus;
            FrameLayout flMapMinus = ViewBindings.findChildViewById(rootView, id);
            if (flMapMinus == null) {
                break missingId;
            }

            id = R.id.fl_map_plus;
            FrameLayout flMapPlus = ViewBindings.findChildViewById(rootView, id);
            if (flMapPlus == null) {
                break missingId;
            }

            id = R.id.fl_refresh_time;
            FrameLayout flRefreshTime = ViewBindings.findChildViewById(rootView, id);
            if (flRefreshTime == null) {
                break missingId;
            }

            id = R.id.iv_find_itself;
            ImageView ivFindItself = ViewBindings.findChildViewById(rootView, id);
            if (ivFindItself == null) {
                break missingId;
            }

            id = R.id.ll_car_switch_operator;
            LinearLayout llCarSwitchOperator = ViewBindings.findChildViewById(rootView, id);
            if (llCarSwitchOperator == null) {
                break missingId;
            }

            id = R.id.ll_map_operator;
            LinearLayout llMapOperator = ViewBindings.findChildViewById(rootView, id);
            if (llMapOperator == null) {
                break missingId;
            }

            id = R.id.ll_refresh_itself_operator;
            LinearLayout llRefreshItselfOperator = ViewBindings.findChildViewById(rootView, id);
            if (llRefreshItselfOperator == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDown == null) {
                break missingId;
            }

            id = R.id.v_map;
            View vMap = ViewBindings.findChildViewById(rootView, id);
            if (vMap == null) {
                break missingId;
            }

            // All twelve lookups succeeded. rootView is cast here, so a root that is not a
            // ConstraintLayout throws at this point even though every child was found.
            return new LayoutMonitorMapOperatingBinding((ConstraintLayout) rootView,
                    flCarSwitchDown, flCarSwitchUp, flFindItself, flMapMinus, flMapPlus,
                    flRefreshTime, ivFindItself, llCarSwitchOperator, llMapOperator,
                    llRefreshItselfOperator, tvCountDown, vMap);
        }
        // For example, if fl_map_plus is missing, the four lookups before it succeed, id is left
        // at R.id.fl_map_plus, and the message ends with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
