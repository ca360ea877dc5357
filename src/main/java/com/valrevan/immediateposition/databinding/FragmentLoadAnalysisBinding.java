/*
 * Binds the load analysis layout, whose LinearLayout root holds a LineChart, a FrameLayout, an
 * ImageView, two TextViews and two included layouts. inflate builds the tree and passes it to
 * bind. bind looks up seven children in a fixed order, wraps the two includes in
 * LayoutStatisticTimeBinding and LayoutNoDataBinding, and stores all of them in a new instance. If
 * any lookup comes back null, the rest are skipped and a NullPointerException names the id that
 * failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;

public final class FragmentLoadAnalysisBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flChartZoom;

    /**
     * Wraps the included layout found under R.id.include, so its inner views are reached through
     * this binding rather than by id.
     */
    @NonNull
    public final LayoutStatisticTimeBinding include;

    @NonNull
    public final ImageView ivChartZoom;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final LayoutNoDataBinding lineChartNoData;

    @NonNull
    public final TextView tvLoad;

    @NonNull
    public final TextView tvSpeed;

    /**
     * Arguments follow the lookup order in bind, with the two includes already wrapped.
     */
    private FragmentLoadAnalysisBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flChartZoom, @NonNull LayoutStatisticTimeBinding include,
            @NonNull ImageView ivChartZoom, @NonNull LineChart lineChart,
            @NonNull LayoutNoDataBinding lineChartNoData, @NonNull TextView tvLoad,
            @NonNull TextView tvSpeed) {
        this.rootView = rootView;
        this.flChartZoom = flChartZoom;
        this.include = include;
        this.ivChartZoom = ivChartZoom;
        this.lineChart = lineChart;
        this.lineChartNoData = lineChartNoData;
        this.tvLoad = tvLoad;
        this.tvSpeed = tvSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoadAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoadAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always gets the layout's own root, because with
        // attachToRoot true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.fragment_load_analysis, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoadAnalysisBinding bind(@NonNull View rootView) {
        // Any required view that is missing breaks out and its id is reported below.
        int id;
        missingId: {
            id = R.id.fl_chart_zoom;
            FrameLayout flChartZoom = ViewBindings.findChildViewById(rootView, id);
            if (flChartZoom == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The include is wrapped at once, before iv_chart_zoom is looked up, so every step
            // runs strictly in this sequence.
            LayoutStatisticTimeBinding binding_include = LayoutStatisticTimeBinding.bind(include);

            id = R.id.iv_chart_zoom;
            ImageView ivChartZoom = ViewBindings.findChildViewById(rootView, id);
            if (ivChartZoom == null) {
                break missingId;
            }

            id = R.id.line_chart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.line_chart_no_data;
            View lineChartNoData = ViewBindings.findChildViewById(rootView, id);
            if (lineChartNoData == null) {
                break missingId;
            }
            // This follows the same pattern as the first include: the view is found as a plain
            // View, then wrapped.
            LayoutNoDataBinding binding_lineChartNoData = LayoutNoDataBinding.bind(lineChartNoData);

            id = R.id.tv_load;
            TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
            if (tvLoad == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // All seven lookups must succeed to reach here, and the LinearLayout cast then needs
            // the layout root to be a LinearLayout.
            return new FragmentLoadAnalysisBinding((LinearLayout) rootView, flChartZoom,
                    binding_include, ivChartZoom, lineChart, binding_lineChartNoData, tvLoad,
                    tvSpeed);
        }
        // For example, if fl_chart_zoom and include are found but iv_chart_zoom is not, id is
        // still R.id.iv_chart_zoom and the message ends with its resource name, in the form
        // package:id/iv_chart_zoom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
