/*
 * Binds the views of the fragment_alarm_overview_statistics layout to typed public fields, so
 * callers reach them without doing their own id lookups. Callers either call inflate, which builds
 * the layout and passes its root to bind, or call bind on a root they already hold. Both paths end
 * in the private constructor, which only bind calls. bind finds each child by id, wraps the three
 * included layouts in LayoutNoDataBinding, and throws one NullPointerException that names the
 * first id it could not find. The object keeps no state beyond the final view references and the
 * root that getRoot returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.chart.MyPieChart;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

public final class FragmentAlarmOverviewStatisticsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object that bind received,
     * narrowed to LinearLayout, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DateSelectionBar dateSelectionBar;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final FrameLayout flFullChart;

    @NonNull
    public final FrameLayout flFullChartType;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivStatisticsZoom;

    @NonNull
    public final ImageView ivTypeZoom;

    /**
     * This is not a view but the binding of an included layout. bind finds the include's root by
     * lc_police_no_data and hands it to LayoutNoDataBinding.bind, so the inner views of that
     * layout are reached through this object.
     */
    @NonNull
    public final LayoutNoDataBinding lcPoliceNoData;

    /**
     * Looked up by the same lc_police_statistics id that
     * FragmentAlramOverviewStatisticsFullscreenBinding uses, so both layouts expose their
     * LineChart under one field name.
     */
    @NonNull
    public final LineChart lcPoliceStatistics;

    @NonNull
    public final LinearLayout llAlarmFrequencyRanking;

    @NonNull
    public final LinearLayout llBottomPieContainer;

    @NonNull
    public final LinearLayout llPieTypeContainer;

    @NonNull
    public final LinearLayout llPoliceStatistics;

    @NonNull
    public final LinearLayout llPoliceType;

    @NonNull
    public final LinearLayout llTopPieContainer;

    /**
     * The four llType rows and the four tvType texts below share their ids with
     * FragmentAlramOverviewTypeFullscreenBinding, which binds the same set together with
     * pcPoliceType and the pie containers.
     */
    @NonNull
    public final LinearLayout llTypeFour;

    @NonNull
    public final LinearLayout llTypeOne;

    @NonNull
    public final LinearLayout llTypeThree;

    @NonNull
    public final LinearLayout llTypeTwo;

    /**
     * The second included LayoutNoDataBinding, taken from the pc_police_no_data include. It is a
     * separate instance from lcPoliceNoData even though both wrap the same binding type.
     */
    @NonNull
    public final LayoutNoDataBinding pcPoliceNoData;

    @NonNull
    public final MyPieChart pcPoliceType;

    /**
     * The third included layout, found by rl_no_data and wrapped the same way as the other two.
     */
    @NonNull
    public final LayoutNoDataBinding rlNoData;

    @NonNull
    public final RecyclerView rvAlarmFrequencyRanking;

    @NonNull
    public final TextView tvLookAlarmFrequencyRanking;

    @NonNull
    public final TextView tvLookPoliceType;

    @NonNull
    public final TextView tvTypeFour;

    @NonNull
    public final TextView tvTypeOne;

    @NonNull
    public final TextView tvTypeThree;

    @NonNull
    public final TextView tvTypeTwo;

    @NonNull
    public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;

    private FragmentAlarmOverviewStatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull DateSelectionBar dateSelectionBar, @NonNull FrameLayout flBack,
            @NonNull FrameLayout flFullChart, @NonNull FrameLayout flFullChartType,
            @NonNull ImageView ivBack, @NonNull ImageView ivStatisticsZoom,
            @NonNull ImageView ivTypeZoom, @NonNull LayoutNoDataBinding lcPoliceNoData,
            @NonNull LineChart lcPoliceStatistics, @NonNull LinearLayout llAlarmFrequencyRanking,
            @NonNull LinearLayout llBottomPieContainer, @NonNull LinearLayout llPieTypeContainer,
            @NonNull LinearLayout llPoliceStatistics, @NonNull LinearLayout llPoliceType,
            @NonNull LinearLayout llTopPieContainer, @NonNull LinearLayout llTypeFour,
            @NonNull LinearLayout llTypeOne, @NonNull LinearLayout llTypeThree,
            @NonNull LinearLayout llTypeTwo, @NonNull LayoutNoDataBinding pcPoliceNoData,
            @NonNull MyPieChart pcPoliceType, @NonNull LayoutNoDataBinding rlNoData,
            @NonNull RecyclerView rvAlarmFrequencyRanking,
            @NonNull TextView tvLookAlarmFrequencyRanking, @NonNull TextView tvLookPoliceType,
            @NonNull TextView tvTypeFour, @NonNull TextView tvTypeOne,
            @NonNull TextView tvTypeThree, @NonNull TextView tvTypeTwo,
            @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
        this.rootView = rootView;
        this.dateSelectionBar = dateSelectionBar;
        this.flBack = flBack;
        this.flFullChart = flFullChart;
        this.flFullChartType = flFullChartType;
        this.ivBack = ivBack;
        this.ivStatisticsZoom = ivStatisticsZoom;
        this.ivTypeZoom = ivTypeZoom;
        this.lcPoliceNoData = lcPoliceNoData;
        this.lcPoliceStatistics = lcPoliceStatistics;
        this.llAlarmFrequencyRanking = llAlarmFrequencyRanking;
        this.llBottomPieContainer = llBottomPieContainer;
        this.llPieTypeContainer = llPieTypeContainer;
        this.llPoliceStatistics = llPoliceStatistics;
        this.llPoliceType = llPoliceType;
        this.llTopPieContainer = llTopPieContainer;
        this.llTypeFour = llTypeFour;
        this.llTypeOne = llTypeOne;
        this.llTypeThree = llTypeThree;
        this.llTypeTwo = llTypeTwo;
        this.pcPoliceNoData = pcPoliceNoData;
        this.pcPoliceType = pcPoliceType;
        this.rlNoData = rlNoData;
        this.rvAlarmFrequencyRanking = rvAlarmFrequencyRanking;
        this.tvLookAlarmFrequencyRanking = tvLookAlarmFrequencyRanking;
        this.tvLookPoliceType = tvLookPoliceType;
        this.tvTypeFour = tvTypeFour;
        this.tvTypeOne = tvTypeOne;
        this.tvTypeThree = tvTypeThree;
        this.tvTypeTwo = tvTypeTwo;
        this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Callers that
     * need those should use the three-argument form.
     */
    @NonNull
    public static FragmentAlarmOverviewStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlarmOverviewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true LayoutInflater returns the
        // parent instead of the layout's root, and bind would then search and cast the wrong view.
        // The parent is still passed so that the root's layout params are built against it.
        View root = inflater.inflate(R.layout.fragment_alarm_overview_statistics, parent, false);
        // When attachToParent is true, parent must be non-null, since the root is added to it
        // here. The one-argument form passes a null parent and always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the root is attached, so a missing view still raises the
        // NullPointerException from bind even though the root already sits in parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout: only views below it are searched, and the root
     * itself is cast to LinearLayout.
     */
    @NonNull
    public static FragmentAlarmOverviewStatisticsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported below.
        int id;
        // The labelled block lets every failed lookup jump, with one break, past the return to the
        // throw below. At that point id still holds the id that just failed.
        missingId: {
            // Lookups run in alphabetical order of id name, and that order decides what is
            // reported when several views are missing. For example, if both fl_full_chart and
            // tv_type_two are absent, bind breaks at fl_full_chart, and that is the only name in
            // the message.
            id = R.id.date_selection_bar;
            // findChildViewById returns a generic type. A view with this id but of another class
            // therefore fails with ClassCastException at this assignment and never reaches the
            // null check.
            DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
            if (dateSelectionBar == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.fl_full_chart;
            FrameLayout flFullChart = ViewBindings.findChildViewById(rootView, id);
            if (flFullChart == null) {
                break missingId;
            }

            id = R.id.fl_full_chart_type;
            FrameLayout flFullChartType = ViewBindings.findChildViewById(rootView, id);
            if (flFullChartType == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_statistics_zoom;
            ImageView ivStatisticsZoom = ViewBindings.findChildViewById(rootView, id);
            if (ivStatisticsZoom == null) {
                break missingId;
            }

            id = R.id.iv_type_zoom;
            ImageView ivTypeZoom = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeZoom == null) {
                break missingId;
            }

            id = R.id.lc_police_no_data;
            // An include is found as a plain View because only its root carries the id. Its
            // children are then bound by LayoutNoDataBinding.bind on the next step.
            View lcPoliceNoData = ViewBindings.findChildViewById(rootView, id);
            if (lcPoliceNoData == null) {
                break missingId;
            }
            LayoutNoDataBinding binding_lcPoliceNoData = LayoutNoDataBinding.bind(lcPoliceNoData);

            id = R.id.lc_police_statistics;
            LineChart lcPoliceStatistics = ViewBindings.findChildViewById(rootView, id);
            if (lcPoliceStatistics == null) {
                break missingId;
            }

            id = R.id.ll_alarm_frequency_ranking;
            LinearLayout llAlarmFrequencyRanking = ViewBindings.findChildViewById(rootView, id);
            if (llAlarmFrequencyRanking == null) {
                break missingId;
            }

            id = R.id.ll_bottom_pie_container;
            LinearLayout llBottomPieContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBottomPieContainer == null) {
                break missingId;
            }

            id = R.id.ll_pie_type_container;
            LinearLayout llPieTypeContainer = ViewBindings.findChildViewById(rootView, id);
            if (llPieTypeContainer == null) {
                break missingId;
            }

            id = R.id.ll_police_statistics;
            LinearLayout llPoliceStatistics = ViewBindings.findChildViewById(rootView, id);
            if (llPoliceStatistics == null) {
                break missingId;
            }

            id = R.id.ll_police_type;
            LinearLayout llPoliceType = ViewBindings.findChildViewById(rootView, id);
            if (llPoliceType == null) {
                break missingId;
            }

            id = R.id.ll_top_pie_container;
            LinearLayout llTopPieContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopPieContainer == null) {
                break missingId;
            }

            id = R.id.ll_type_four;
            LinearLayout llTypeFour = ViewBindings.findChildViewById(rootView, id);
            if (llTypeFour == null) {
                break missingId;
            }

            id = R.id.ll_type_one;
            LinearLayout llTypeOne = ViewBindings.findChildViewById(rootView, id);
            if (llTypeOne == null) {
                break missingId;
            }

            id = R.id.ll_type_three;
            LinearLayout llTypeThree = ViewBindings.findChildViewById(rootView, id);
            if (llTypeThree == null) {
                break missingId;
            }

            id = R.id.ll_type_two;
            LinearLayout llTypeTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTypeTwo == null) {
                break missingId;
            }

            id = R.id.pc_police_no_data;
            View pcPoliceNoData = ViewBindings.findChildViewById(rootView, id);
            if (pcPoliceNoData == null) {
                break missingId;
            }
            LayoutNoDataBinding binding_pcPoliceNoData = LayoutNoDataBinding.bind(pcPoliceNoData);

            id = R.id.pc_police_type;
            MyPieChart pcPoliceType = ViewBindings.findChildViewById(rootView, id);
            if (pcPoliceType == null) {
                break missingId;
            }

            id = R.id.rl_no_data;
            View rlNoData = ViewBindings.findChildViewById(rootView, id);
            if (rlNoData == null) {
                break missingId;
            }
            LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

            id = R.id.rv_alarm_frequency_ranking;
            RecyclerView rvAlarmFrequencyRanking = ViewBindings.findChildViewById(rootView, id);
            if (rvAlarmFrequencyRanking == null) {
                break missingId;
            }

            id = R.id.tv_look_alarm_frequency_ranking;
            TextView tvLookAlarmFrequencyRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvLookAlarmFrequencyRanking == null) {
                break missingId;
            }

            id = R.id.tv_look_police_type;
            TextView tvLookPoliceType = ViewBindings.findChildViewById(rootView, id);
            if (tvLookPoliceType == null) {
                break missingId;
            }

            id = R.id.tv_type_four;
            TextView tvTypeFour = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeFour == null) {
                break missingId;
            }

            id = R.id.tv_type_one;
            TextView tvTypeOne = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeOne == null) {
                break missingId;
            }

            id = R.id.tv_type_three;
            TextView tvTypeThree = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeThree == null) {
                break missingId;
            }

            id = R.id.tv_type_two;
            TextView tvTypeTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeTwo == null) {
                break missingId;
            }

            id = R.id.user_or_device_switch_bar;
            UserOrDeviceSwitchBar userOrDeviceSwitchBar = ViewBindings.findChildViewById(rootView, id);
            if (userOrDeviceSwitchBar == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded. The cast comes last, so a root that
            // is not a LinearLayout throws ClassCastException only after every child was found.
            return new FragmentAlarmOverviewStatisticsBinding((LinearLayout) rootView, dateSelectionBar,
                    flBack, flFullChart, flFullChartType, ivBack, ivStatisticsZoom, ivTypeZoom,
                    binding_lcPoliceNoData, lcPoliceStatistics, llAlarmFrequencyRanking,
                    llBottomPieContainer, llPieTypeContainer, llPoliceStatistics, llPoliceType,
                    llTopPieContainer, llTypeFour, llTypeOne, llTypeThree, llTypeTwo,
                    binding_pcPoliceNoData, pcPoliceType, binding_rlNoData, rvAlarmFrequencyRanking,
                    tvLookAlarmFrequencyRanking, tvLookPoliceType, tvTypeFour, tvTypeOne,
                    tvTypeThree, tvTypeTwo, userOrDeviceSwitchBar);
        }
        // getResourceName gives the full package:type/entry form, so for fl_full_chart the message
        // ends in id/fl_full_chart. The name is resolved only on this failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException is thrown, so callers need no catch. A layout that has
        // lost a required id fails at bind time instead of at the first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
