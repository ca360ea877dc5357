/*
 * Binds the fullscreen statistics layout, exposing only its back FrameLayout and its LineChart
 * besides the LinearLayout root. inflate builds the layout and calls bind. bind looks up fl_back
 * and then lc_police_statistics, and throws a NullPointerException naming the first one that is
 * absent.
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

public final class FragmentAlramOverviewStatisticsFullscreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final LineChart lcPoliceStatistics;

    private FragmentAlramOverviewStatisticsFullscreenBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flBack, @NonNull LineChart lcPoliceStatistics) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.lcPoliceStatistics = lcPoliceStatistics;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlramOverviewStatisticsFullscreenBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlramOverviewStatisticsFullscreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root for bind. The
        // root is then added to parent by hand, which needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_alram_overview_statistics_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlramOverviewStatisticsFullscreenBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported below.
        int id;
        // A failed lookup breaks out of this block with id set to that view's id. If fl_back is
        // missing, lc_police_statistics is never searched.
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.lc_police_statistics;
            LineChart lcPoliceStatistics = ViewBindings.findChildViewById(rootView, id);
            if (lcPoliceStatistics == null) {
                break missingId;
            }

            // Both views were found at this point. The root is cast last, so a root that is not a
            // LinearLayout fails here with ClassCastException.
            return new FragmentAlramOverviewStatisticsFullscreenBinding((LinearLayout) rootView,
                    flBack, lcPoliceStatistics);
        }
        // The numeric id becomes its package:id/name form only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
