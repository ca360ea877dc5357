/*
 * Gives typed access to the thirteen children of the run-overview statistics layout under a
 * LinearLayout root. The children include a date selection bar, a user-or-device switch bar, a
 * mileage LineChart, a speeding and stopping BarChart, the two LinearLayouts and two FrameLayouts
 * named after those charts, an ImageView and four TextViews. Both inflate overloads end in bind,
 * which finds every child by id before building the object, so no public field is ever null. If
 * any child is missing, bind throws instead of returning. The chart ids match the chart ids used
 * by the two fullscreen layouts.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

public final class FragmentRunOverviewStatisticsBinding implements ViewBinding {

    /**
     * Found under the same id, bc_speeding_stopping_statistics, that the fullscreen parking and
     * over-speeding layout uses for its BarChart.
     */
    @NonNull
    public final BarChart bcSpeedingStoppingStatistics;

    @NonNull
    public final DateSelectionBar dateSelectionBar;

    /**
     * This FrameLayout and flFullChartParking are separate views with separate ids, so a listener
     * set on one does not affect the other.
     */
    @NonNull
    public final FrameLayout flFullChartMileage;

    @NonNull
    public final FrameLayout flFullChartParking;

    @NonNull
    public final ImageView ivMileage;

    /**
     * Found under the same id, lc_total_mileage_statistics, that the fullscreen mileage layout
     * uses for its LineChart.
     */
    @NonNull
    public final LineChart lcTotalMileageStatistics;

    @NonNull
    public final LinearLayout llSpeedingStoppingStatistics;

    @NonNull
    public final LinearLayout llTotalMileageStatistics;

    /**
     * Cast from the view passed to bind, so the layout's top element has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAlwaysStayNumber;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvTotalSpeedingNumber;

    @NonNull
    public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

    /**
     * Private, so instances only come from bind, after all thirteen lookups have returned
     * non-null.
     */
    private FragmentRunOverviewStatisticsBinding(@NonNull LinearLayout rootView, @NonNull BarChart bcSpeedingStoppingStatistics, @NonNull DateSelectionBar dateSelectionBar, @NonNull FrameLayout flFullChartMileage, @NonNull FrameLayout flFullChartParking, @NonNull ImageView ivMileage, @NonNull LineChart lcTotalMileageStatistics, @NonNull LinearLayout llSpeedingStoppingStatistics, @NonNull LinearLayout llTotalMileageStatistics, @NonNull TextView tvAlwaysStayNumber, @NonNull TextView tvInfo, @NonNull TextView tvMileage, @NonNull TextView tvTotalSpeedingNumber, @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
        this.rootView = rootView;
        this.bcSpeedingStoppingStatistics = bcSpeedingStoppingStatistics;
        this.dateSelectionBar = dateSelectionBar;
        this.flFullChartMileage = flFullChartMileage;
        this.flFullChartParking = flFullChartParking;
        this.ivMileage = ivMileage;
        this.lcTotalMileageStatistics = lcTotalMileageStatistics;
        this.llSpeedingStoppingStatistics = llSpeedingStoppingStatistics;
        this.llTotalMileageStatistics = llTotalMileageStatistics;
        this.tvAlwaysStayNumber = tvAlwaysStayNumber;
        this.tvInfo = tvInfo;
        this.tvMileage = tvMileage;
        this.tvTotalSpeedingNumber = tvTotalSpeedingNumber;
        this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
    }

    @NonNull
    public static FragmentRunOverviewStatisticsBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so when a lookup fails the exception
        // reports that view. The thirteen lookups run in this fixed order and stop at the first
        // null.
        int id = R.id.bc_speeding_stopping_statistics;
        // findChildViewById searches the descendants of view and returns null when no view has the
        // id; a view of the wrong class under that id makes the cast throw ClassCastException.
        BarChart bcSpeedingStoppingStatistics = (BarChart) ViewBindings.findChildViewById(view, R.id.bc_speeding_stopping_statistics);
        if (bcSpeedingStoppingStatistics != null) {
            id = R.id.date_selection_bar;
            DateSelectionBar dateSelectionBar = (DateSelectionBar) ViewBindings.findChildViewById(view, R.id.date_selection_bar);
            if (dateSelectionBar != null) {
                id = R.id.fl_full_chart_mileage;
                FrameLayout flFullChartMileage = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_full_chart_mileage);
                if (flFullChartMileage != null) {
                    id = R.id.fl_full_chart_parking;
                    FrameLayout flFullChartParking = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_full_chart_parking);
                    if (flFullChartParking != null) {
                        id = R.id.iv_mileage;
                        ImageView ivMileage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_mileage);
                        if (ivMileage != null) {
                            id = R.id.lc_total_mileage_statistics;
                            LineChart lcTotalMileageStatistics = (LineChart) ViewBindings.findChildViewById(view, R.id.lc_total_mileage_statistics);
                            if (lcTotalMileageStatistics != null) {
                                id = R.id.ll_speeding_stopping_statistics;
                                LinearLayout llSpeedingStoppingStatistics = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_speeding_stopping_statistics);
                                if (llSpeedingStoppingStatistics != null) {
                                    id = R.id.ll_total_mileage_statistics;
                                    LinearLayout llTotalMileageStatistics = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_total_mileage_statistics);
                                    if (llTotalMileageStatistics != null) {
                                        id = R.id.tv_always_stay_number;
                                        TextView tvAlwaysStayNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_always_stay_number);
                                        if (tvAlwaysStayNumber != null) {
                                            id = R.id.tv_info;
                                            // Example: if only tv_info is missing, the nine
                                            // lookups before it succeed, this one returns null,
                                            // and id still holds R.id.tv_info. The lookups for
                                            // tv_mileage and the later views never run, and the
                                            // message names tv_info.
                                            TextView tvInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info);
                                            if (tvInfo != null) {
                                                id = R.id.tv_mileage;
                                                TextView tvMileage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_mileage);
                                                if (tvMileage != null) {
                                                    id = R.id.tv_total_speeding_number;
                                                    TextView tvTotalSpeedingNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total_speeding_number);
                                                    if (tvTotalSpeedingNumber != null) {
                                                        id = R.id.user_or_device_switch_bar;
                                                        UserOrDeviceSwitchBar userOrDeviceSwitchBar = (UserOrDeviceSwitchBar) ViewBindings.findChildViewById(view, R.id.user_or_device_switch_bar);
                                                        if (userOrDeviceSwitchBar != null) {
                                                            // Reached only when every lookup succeeded; view
                                                            // becomes the root and must be a LinearLayout.
                                                            return new FragmentRunOverviewStatisticsBinding((LinearLayout) view, bcSpeedingStoppingStatistics, dateSelectionBar, flFullChartMileage, flFullChartParking, ivMileage, lcTotalMileageStatistics, llSpeedingStoppingStatistics, llTotalMileageStatistics, tvAlwaysStayNumber, tvInfo, tvMileage, tvTotalSpeedingNumber, userOrDeviceSwitchBar);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared by every failed lookup; getResourceName turns the id recorded above into its
        // package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentRunOverviewStatisticsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so no parent layout params are applied and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentRunOverviewStatisticsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent, which bind needs.
        View root = layoutInflater.inflate(R.layout.fragment_run_overview_statistics, viewGroup, false);
        if (attachToParent) {
            // Attaching is done by hand here; attachToParent true requires a non-null viewGroup.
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
