/*
 * Exposes the two children of the fullscreen mileage layout, a FrameLayout named flBack and a
 * LineChart of total mileage, under a LinearLayout root. inflate always passes the inflated tree
 * to bind. bind looks up both children by id and builds the binding only after it finds both, so
 * neither public field is ever null. If a child is missing, bind throws an exception that names
 * the id it could not find.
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

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;

public final class FragmentRunOverviewMileageStatisticsFullscreenBinding implements ViewBinding {

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final LineChart lcTotalMileageStatistics;

    /**
     * Becomes the view passed to bind, so that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, and only after both children have been checked for null.
     */
    private FragmentRunOverviewMileageStatisticsFullscreenBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack, @NonNull LineChart lcTotalMileageStatistics) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.lcTotalMileageStatistics = lcTotalMileageStatistics;
    }

    @NonNull
    public static FragmentRunOverviewMileageStatisticsFullscreenBinding bind(@NonNull View view) {
        // id tracks the lookup in progress, first fl_back and then lc_total_mileage_statistics, so
        // the exception message names the first child that is missing.
        int id = R.id.fl_back;
        FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_back);
        if (flBack != null) {
            id = R.id.lc_total_mileage_statistics;
            LineChart lcTotalMileageStatistics = (LineChart) ViewBindings.findChildViewById(view, R.id.lc_total_mileage_statistics);
            if (lcTotalMileageStatistics != null) {
                // Reached only when both lookups succeed; the cast fails if view is not a
                // LinearLayout.
                return new FragmentRunOverviewMileageStatisticsFullscreenBinding((LinearLayout) view, flBack, lcTotalMileageStatistics);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentRunOverviewMileageStatisticsFullscreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentRunOverviewMileageStatisticsFullscreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches through addView, so the returned root is
        // always the layout's own; a null viewGroup works unless attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_run_overview_mileage_statistics_fullscreen, viewGroup, false);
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
