/*
 * Exposes the two children of the fullscreen speeding-and-parking layout, a BarChart and a
 * FrameLayout named flBack, under a LinearLayout root. inflate always passes the inflated tree to
 * bind. bind finds the chart first and then flBack, and builds the binding only when both exist,
 * so neither public field is ever null. If either is missing, bind throws an exception naming the
 * first id it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.valrevan.gljdw.R;

public final class FragmentRunOverviewParkingOverSpeedingFullscreenBinding implements ViewBinding {

    @NonNull
    public final BarChart bcSpeedingStoppingStatistics;

    @NonNull
    public final FrameLayout flBack;

    /**
     * The view passed to bind, which is cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; bind is the only caller, and it passes children already checked for null.
     */
    private FragmentRunOverviewParkingOverSpeedingFullscreenBinding(@NonNull LinearLayout rootView, @NonNull BarChart bcSpeedingStoppingStatistics, @NonNull FrameLayout flBack) {
        this.rootView = rootView;
        this.bcSpeedingStoppingStatistics = bcSpeedingStoppingStatistics;
        this.flBack = flBack;
    }

    @NonNull
    public static FragmentRunOverviewParkingOverSpeedingFullscreenBinding bind(@NonNull View view) {
        // Starts with the chart's id; if the chart is missing, the flBack lookup never runs and
        // the message names bc_speeding_stopping_statistics.
        int id = R.id.bc_speeding_stopping_statistics;
        BarChart bcSpeedingStoppingStatistics = (BarChart) ViewBindings.findChildViewById(view, R.id.bc_speeding_stopping_statistics);
        if (bcSpeedingStoppingStatistics != null) {
            // Switched before the second lookup, so a missing flBack is the id reported.
            id = R.id.fl_back;
            FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_back);
            if (flBack != null) {
                // The cast needs view itself to be a LinearLayout.
                return new FragmentRunOverviewParkingOverSpeedingFullscreenBinding((LinearLayout) view, bcSpeedingStoppingStatistics, flBack);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentRunOverviewParkingOverSpeedingFullscreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentRunOverviewParkingOverSpeedingFullscreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false so the returned root is the layout's own, then addView
        // attaches it on request; attachToParent true needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_run_overview_parking_over_speeding_fullscreen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
