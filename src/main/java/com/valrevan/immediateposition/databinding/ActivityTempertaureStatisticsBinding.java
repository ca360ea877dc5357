/*
 * Holds typed references to the views of the layout R.layout.activity_tempertaure_statistics,
 * whose views include a line chart, two checkboxes, a drawer and two included sub-layouts, so
 * callers can use them without their own ID lookups. Control enters through either inflate
 * overload, which inflates the layout resource and hands its root to bind; bind can also be called
 * directly on a view inflated elsewhere. bind looks up each required child by ID in a fixed order,
 * wraps the two included sub-layouts in their own binding objects, and calls the private
 * constructor only when every lookup succeeded. A missing view ends the lookups at once and
 * surfaces as a NullPointerException naming that view's resource ID, so a returned binding never
 * holds a null field.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

/**
 * Immutable holder: every field is final and set once in the private constructor, so the set of
 * views a binding refers to cannot change after bind returns. Holding a binding keeps all these
 * view references reachable for as long as the binding itself is held.
 */
public final class ActivityTempertaureStatisticsBinding implements ViewBinding {
    /**
     * The outermost view of the layout, kept private and exposed only through getRoot; bind casts
     * the view it was given to LinearLayout to fill this field.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatCheckBox cbHumidity;
    @NonNull
    public final AppCompatCheckBox cbTemperature;
    @NonNull
    public final ConstraintLayout clSubTag;
    @NonNull
    public final ConstraintLayout clTab;
    @NonNull
    public final CommonTitleView commonTitleView;
    @NonNull
    public final DateSelectionBar dateSelectionBar;
    /**
     * Found as a descendant of the root rather than being the root itself, so the drawer sits
     * inside the LinearLayout returned by getRoot.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout flFullChart;
    @NonNull
    public final FlexboxLayout flLegendContainer;
    @NonNull
    public final ImageView ivChartZoom;
    @NonNull
    public final ImageView ivDevice;
    @NonNull
    public final ImageView ivHighestHumidity;
    @NonNull
    public final ImageView ivHighestTemperature;
    @NonNull
    public final ImageView ivLabel;
    @NonNull
    public final ImageView ivLowestHumidity;
    @NonNull
    public final ImageView ivLowestTemperature;
    /**
     * A nested binding, not a raw view: bind finds the included view with ID layout_filter and
     * wraps it with LayoutTemperatureStatisticsFilterBinding.bind, so its own children are reached
     * through this object.
     */
    @NonNull
    public final LayoutTemperatureStatisticsFilterBinding layoutFilter;
    /**
     * The chart view from the MPAndroidChart library; this class only stores the reference and
     * leaves all data and styling to callers.
     */
    @NonNull
    public final LineChart lcTemperatureStatistics;
    @NonNull
    public final LinearLayout llBar;
    @NonNull
    public final LinearLayout llDevice;
    @NonNull
    public final LinearLayout llHumidityHigh;
    @NonNull
    public final LinearLayout llHumidityLegend;
    @NonNull
    public final LinearLayout llLabel;
    @NonNull
    public final LinearLayout llTempOne;
    @NonNull
    public final LinearLayout llTempThree;
    @NonNull
    public final LinearLayout llTempTwo;
    @NonNull
    public final LinearLayout llTempZero;
    @NonNull
    public final LinearLayout llTemperatureHigh;
    @NonNull
    public final LinearLayout llTemperatureStatistics;
    @NonNull
    public final LinearLayout llTopHumidityLow;
    @NonNull
    public final LinearLayout llTopTemperatureLow;
    /**
     * A second nested binding, built the same way as layoutFilter from the view with ID
     * rl_no_data.
     */
    @NonNull
    public final LayoutNoDataBinding rlNoData;
    @NonNull
    public final TextView temperatureHumidityGraph;
    @NonNull
    public final TextView tvDevice;
    @NonNull
    public final TextView tvHighestHumidity;
    @NonNull
    public final TextView tvHighestTemperature;
    @NonNull
    public final TextView tvHumidityLegend;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvLowestHumidity;
    @NonNull
    public final TextView tvLowestTemperature;
    @NonNull
    public final TextView tvTemperatureOne;
    @NonNull
    public final TextView tvTemperatureThree;
    @NonNull
    public final TextView tvTemperatureTwo;
    @NonNull
    public final TextView tvTemperatureZero;
    @NonNull
    public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;
    /**
     * Typed as plain View because bind looks it up without a more specific type, so callers
     * needing subclass methods must cast it themselves.
     */
    @NonNull
    public final View vTemperatureStatistics;

    private ActivityTempertaureStatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox cbHumidity,
            @NonNull AppCompatCheckBox cbTemperature,
            @NonNull ConstraintLayout clSubTag,
            @NonNull ConstraintLayout clTab,
            @NonNull CommonTitleView commonTitleView,
            @NonNull DateSelectionBar dateSelectionBar,
            @NonNull DrawerLayout drawerLayout,
            @NonNull FrameLayout flFullChart,
            @NonNull FlexboxLayout flLegendContainer,
            @NonNull ImageView ivChartZoom,
            @NonNull ImageView ivDevice,
            @NonNull ImageView ivHighestHumidity,
            @NonNull ImageView ivHighestTemperature,
            @NonNull ImageView ivLabel,
            @NonNull ImageView ivLowestHumidity,
            @NonNull ImageView ivLowestTemperature,
            @NonNull LayoutTemperatureStatisticsFilterBinding layoutFilter,
            @NonNull LineChart lcTemperatureStatistics,
            @NonNull LinearLayout llBar,
            @NonNull LinearLayout llDevice,
            @NonNull LinearLayout llHumidityHigh,
            @NonNull LinearLayout llHumidityLegend,
            @NonNull LinearLayout llLabel,
            @NonNull LinearLayout llTempOne,
            @NonNull LinearLayout llTempThree,
            @NonNull LinearLayout llTempTwo,
            @NonNull LinearLayout llTempZero,
            @NonNull LinearLayout llTemperatureHigh,
            @NonNull LinearLayout llTemperatureStatistics,
            @NonNull LinearLayout llTopHumidityLow,
            @NonNull LinearLayout llTopTemperatureLow,
            @NonNull LayoutNoDataBinding rlNoData,
            @NonNull TextView temperatureHumidityGraph,
            @NonNull TextView tvDevice,
            @NonNull TextView tvHighestHumidity,
            @NonNull TextView tvHighestTemperature,
            @NonNull TextView tvHumidityLegend,
            @NonNull TextView tvLabel,
            @NonNull TextView tvLowestHumidity,
            @NonNull TextView tvLowestTemperature,
            @NonNull TextView tvTemperatureOne,
            @NonNull TextView tvTemperatureThree,
            @NonNull TextView tvTemperatureTwo,
            @NonNull TextView tvTemperatureZero,
            @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar,
            @NonNull View vTemperatureStatistics) {
        // Plain field stores with no checks; the non-null guarantee comes entirely from bind
        // having checked each value before this call.
        this.rootView = rootView;
        this.cbHumidity = cbHumidity;
        this.cbTemperature = cbTemperature;
        this.clSubTag = clSubTag;
        this.clTab = clTab;
        this.commonTitleView = commonTitleView;
        this.dateSelectionBar = dateSelectionBar;
        this.drawerLayout = drawerLayout;
        this.flFullChart = flFullChart;
        this.flLegendContainer = flLegendContainer;
        this.ivChartZoom = ivChartZoom;
        this.ivDevice = ivDevice;
        this.ivHighestHumidity = ivHighestHumidity;
        this.ivHighestTemperature = ivHighestTemperature;
        this.ivLabel = ivLabel;
        this.ivLowestHumidity = ivLowestHumidity;
        this.ivLowestTemperature = ivLowestTemperature;
        this.layoutFilter = layoutFilter;
        this.lcTemperatureStatistics = lcTemperatureStatistics;
        this.llBar = llBar;
        this.llDevice = llDevice;
        this.llHumidityHigh = llHumidityHigh;
        this.llHumidityLegend = llHumidityLegend;
        this.llLabel = llLabel;
        this.llTempOne = llTempOne;
        this.llTempThree = llTempThree;
        this.llTempTwo = llTempTwo;
        this.llTempZero = llTempZero;
        this.llTemperatureHigh = llTemperatureHigh;
        this.llTemperatureStatistics = llTemperatureStatistics;
        this.llTopHumidityLow = llTopHumidityLow;
        this.llTopTemperatureLow = llTopTemperatureLow;
        this.rlNoData = rlNoData;
        this.temperatureHumidityGraph = temperatureHumidityGraph;
        this.tvDevice = tvDevice;
        this.tvHighestHumidity = tvHighestHumidity;
        this.tvHighestTemperature = tvHighestTemperature;
        this.tvHumidityLegend = tvHumidityLegend;
        this.tvLabel = tvLabel;
        this.tvLowestHumidity = tvLowestHumidity;
        this.tvLowestTemperature = tvLowestTemperature;
        this.tvTemperatureOne = tvTemperatureOne;
        this.tvTemperatureThree = tvTemperatureThree;
        this.tvTemperatureTwo = tvTemperatureTwo;
        this.tvTemperatureZero = tvTemperatureZero;
        this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
        this.vTemperatureStatistics = vTemperatureStatistics;
    }

    /**
     * Implements the single ViewBinding method, returning the top-level view that a caller sets as
     * content or adds to a hierarchy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance on every call, the object bind was given; nothing is inflated
        // or copied here.
        return rootView;
    }

    /**
     * Convenience overload for a root with no parent: passing a null parent and false means the
     * inflated root gets no layout parameters derived from a parent and stays detached.
     */
    @NonNull
    public static ActivityTempertaureStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload so inflation and binding follow a single code
        // path.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the attach step
     * calls addView on it directly.
     */
    @NonNull
    public static ActivityTempertaureStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false even when the caller asked to attach;
        // LayoutInflater still uses parent, when non-null, to build the root's layout parameters,
        // and the attach is done separately below.
        View root = inflater.inflate(R.layout.activity_tempertaure_statistics, parent, false);
        // Attaching after inflation, rather than letting the inflater do it, keeps root pointing
        // at the layout's own top view; with attachToRoot true the inflater would return the
        // parent instead, and bind would then search and cast the wrong view.
        if (attachToParent) {
            // Adds the root as the last child of parent; it happens before bind, so if a required
            // view is missing the root stays attached even though no binding is returned.
            parent.addView(root);
        }
        // Runs the same lookups as a direct bind call, so an inflated layout missing a required
        // view throws here too.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout, since it is cast to one when the binding is
     * built; a view of another type fails with ClassCastException, but only after all child
     * lookups have succeeded.
     */
    @NonNull
    public static ActivityTempertaureStatisticsBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing breaks out and is reported by its ID.
        int id;
        // Labeled block used as a jump target: each failed lookup breaks out of it, skipping the
        // return, and control falls through to the throw; id is declared outside the block so its
        // last value is still readable there.
        missingId: {
            // Each step first stores the resource ID in id and then searches for it, so at any
            // break id names exactly the view that was not found.
            id = R.id.cb_humidity;
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // when no view carries the ID; the result is assigned to the declared type without any
            // check, so a view of another type under this ID would fail with ClassCastException
            // rather than break.
            AppCompatCheckBox cbHumidity = ViewBindings.findChildViewById(rootView, id);
            if (cbHumidity == null) {
                // The first missing view stops the scan, so when several are absent only the
                // earliest in this lookup order is reported; for example, if both cb_temperature
                // and tv_label are missing, only cb_temperature is named.
                break missingId;
            }

            id = R.id.cb_temperature;
            AppCompatCheckBox cbTemperature = ViewBindings.findChildViewById(rootView, id);
            if (cbTemperature == null) {
                break missingId;
            }

            id = R.id.cl_sub_tag;
            ConstraintLayout clSubTag = ViewBindings.findChildViewById(rootView, id);
            if (clSubTag == null) {
                break missingId;
            }

            id = R.id.cl_tab;
            ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
            if (clTab == null) {
                break missingId;
            }

            id = R.id.common_title_view;
            CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleView == null) {
                break missingId;
            }

            id = R.id.date_selection_bar;
            DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
            if (dateSelectionBar == null) {
                break missingId;
            }

            id = R.id.drawer_layout;
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.fl_full_chart;
            FrameLayout flFullChart = ViewBindings.findChildViewById(rootView, id);
            if (flFullChart == null) {
                break missingId;
            }

            id = R.id.fl_legend_container;
            FlexboxLayout flLegendContainer = ViewBindings.findChildViewById(rootView, id);
            if (flLegendContainer == null) {
                break missingId;
            }

            id = R.id.iv_chart_zoom;
            ImageView ivChartZoom = ViewBindings.findChildViewById(rootView, id);
            if (ivChartZoom == null) {
                break missingId;
            }

            id = R.id.iv_device;
            ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }

            id = R.id.iv_highest_humidity;
            ImageView ivHighestHumidity = ViewBindings.findChildViewById(rootView, id);
            if (ivHighestHumidity == null) {
                break missingId;
            }

            id = R.id.iv_highest_temperature;
            ImageView ivHighestTemperature = ViewBindings.findChildViewById(rootView, id);
            if (ivHighestTemperature == null) {
                break missingId;
            }

            id = R.id.iv_label;
            ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.iv_lowest_humidity;
            ImageView ivLowestHumidity = ViewBindings.findChildViewById(rootView, id);
            if (ivLowestHumidity == null) {
                break missingId;
            }

            id = R.id.iv_lowest_temperature;
            ImageView ivLowestTemperature = ViewBindings.findChildViewById(rootView, id);
            if (ivLowestTemperature == null) {
                break missingId;
            }

            // Looked up as a plain View because the target here is the included layout's root, not
            // a widget of a specific type.
            id = R.id.layout_filter;
            View layoutFilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilter == null) {
                break missingId;
            }
            // Converts the included view into its own binding right after the null check; any
            // exception thrown by that nested bind is not caught here and leaves this method
            // before the remaining lookups run.
            LayoutTemperatureStatisticsFilterBinding binding_layoutFilter = LayoutTemperatureStatisticsFilterBinding.bind(layoutFilter);

            id = R.id.lc_temperature_statistics;
            LineChart lcTemperatureStatistics = ViewBindings.findChildViewById(rootView, id);
            if (lcTemperatureStatistics == null) {
                break missingId;
            }

            id = R.id.ll_bar;
            LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
            if (llBar == null) {
                break missingId;
            }

            id = R.id.ll_device;
            LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
            if (llDevice == null) {
                break missingId;
            }

            id = R.id.ll_humidity_high;
            LinearLayout llHumidityHigh = ViewBindings.findChildViewById(rootView, id);
            if (llHumidityHigh == null) {
                break missingId;
            }

            id = R.id.ll_humidity_legend;
            LinearLayout llHumidityLegend = ViewBindings.findChildViewById(rootView, id);
            if (llHumidityLegend == null) {
                break missingId;
            }

            id = R.id.ll_label;
            LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
            if (llLabel == null) {
                break missingId;
            }

            id = R.id.ll_temp_one;
            LinearLayout llTempOne = ViewBindings.findChildViewById(rootView, id);
            if (llTempOne == null) {
                break missingId;
            }

            id = R.id.ll_temp_three;
            LinearLayout llTempThree = ViewBindings.findChildViewById(rootView, id);
            if (llTempThree == null) {
                break missingId;
            }

            id = R.id.ll_temp_two;
            LinearLayout llTempTwo = ViewBindings.findChildViewById(rootView, id);
            if (llTempTwo == null) {
                break missingId;
            }

            id = R.id.ll_temp_zero;
            LinearLayout llTempZero = ViewBindings.findChildViewById(rootView, id);
            if (llTempZero == null) {
                break missingId;
            }

            id = R.id.ll_temperature_high;
            LinearLayout llTemperatureHigh = ViewBindings.findChildViewById(rootView, id);
            if (llTemperatureHigh == null) {
                break missingId;
            }

            id = R.id.ll_temperature_statistics;
            LinearLayout llTemperatureStatistics = ViewBindings.findChildViewById(rootView, id);
            if (llTemperatureStatistics == null) {
                break missingId;
            }

            id = R.id.ll_top_humidity_low;
            LinearLayout llTopHumidityLow = ViewBindings.findChildViewById(rootView, id);
            if (llTopHumidityLow == null) {
                break missingId;
            }

            id = R.id.ll_top_temperature_low;
            LinearLayout llTopTemperatureLow = ViewBindings.findChildViewById(rootView, id);
            if (llTopTemperatureLow == null) {
                break missingId;
            }

            // Same two-step pattern as layoutFilter: find the include's root as a plain View, stop
            // if it is absent, then wrap it in its nested binding.
            id = R.id.rl_no_data;
            View rlNoData = ViewBindings.findChildViewById(rootView, id);
            if (rlNoData == null) {
                break missingId;
            }
            // The nested binding, not the raw view, is what gets passed to the constructor and
            // stored in the rlNoData field.
            LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

            id = R.id.temperature_humidity_graph;
            TextView temperatureHumidityGraph = ViewBindings.findChildViewById(rootView, id);
            if (temperatureHumidityGraph == null) {
                break missingId;
            }

            id = R.id.tv_device;
            TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            id = R.id.tv_highest_humidity;
            TextView tvHighestHumidity = ViewBindings.findChildViewById(rootView, id);
            if (tvHighestHumidity == null) {
                break missingId;
            }

            id = R.id.tv_highest_temperature;
            TextView tvHighestTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvHighestTemperature == null) {
                break missingId;
            }

            id = R.id.tv_humidity_legend;
            TextView tvHumidityLegend = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidityLegend == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_lowest_humidity;
            TextView tvLowestHumidity = ViewBindings.findChildViewById(rootView, id);
            if (tvLowestHumidity == null) {
                break missingId;
            }

            id = R.id.tv_lowest_temperature;
            TextView tvLowestTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvLowestTemperature == null) {
                break missingId;
            }

            id = R.id.tv_temperature_one;
            TextView tvTemperatureOne = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureOne == null) {
                break missingId;
            }

            id = R.id.tv_temperature_three;
            TextView tvTemperatureThree = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureThree == null) {
                break missingId;
            }

            id = R.id.tv_temperature_two;
            TextView tvTemperatureTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureTwo == null) {
                break missingId;
            }

            id = R.id.tv_temperature_zero;
            TextView tvTemperatureZero = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureZero == null) {
                break missingId;
            }

            id = R.id.user_or_device_switch_bar;
            UserOrDeviceSwitchBar userOrDeviceSwitchBar = ViewBindings.findChildViewById(rootView, id);
            if (userOrDeviceSwitchBar == null) {
                break missingId;
            }

            // Last lookup in the sequence; reaching the return below means every one of the
            // required IDs was found.
            id = R.id.v_temperature_statistics;
            View vTemperatureStatistics = ViewBindings.findChildViewById(rootView, id);
            if (vTemperatureStatistics == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly, so adding or
            // removing a view means changing the field, the constructor signature and this call
            // together; the cast of rootView happens here, after all lookups.
            return new ActivityTempertaureStatisticsBinding((LinearLayout) rootView, cbHumidity,
                    cbTemperature, clSubTag, clTab, commonTitleView, dateSelectionBar, drawerLayout,
                    flFullChart, flLegendContainer, ivChartZoom, ivDevice, ivHighestHumidity,
                    ivHighestTemperature, ivLabel, ivLowestHumidity, ivLowestTemperature,
                    binding_layoutFilter, lcTemperatureStatistics, llBar, llDevice, llHumidityHigh,
                    llHumidityLegend, llLabel, llTempOne, llTempThree, llTempTwo, llTempZero,
                    llTemperatureHigh, llTemperatureStatistics, llTopHumidityLow,
                    llTopTemperatureLow, binding_rlNoData, temperatureHumidityGraph, tvDevice,
                    tvHighestHumidity, tvHighestTemperature, tvHumidityLegend, tvLabel,
                    tvLowestHumidity, tvLowestTemperature, tvTemperatureOne, tvTemperatureThree,
                    tvTemperatureTwo, tvTemperatureZero, userOrDeviceSwitchBar, vTemperatureStatistics);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full name in
        // package:type/entry form, so a missing cb_temperature is reported as something like
        // package:id/cb_temperature rather than as a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the view's name, thrown instead of returning a binding
        // with a null field; callers of inflate or bind receive it directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
