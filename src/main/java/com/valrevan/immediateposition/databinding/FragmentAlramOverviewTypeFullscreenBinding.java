/*
 * Binds the fullscreen type layout: a MyPieChart, three pie containers, a back FrameLayout, and
 * four rows that each pair a LinearLayout with a TextView. The row and pie ids match those in
 * FragmentAlarmOverviewStatisticsBinding, so code that fills one layout's rows can use the same
 * field names on the other. inflate creates the layout and passes its root to bind. bind searches
 * thirteen ids in alphabetical order, then either builds the object through the private
 * constructor or throws a NullPointerException naming the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.chart.MyPieChart;

public final class FragmentAlramOverviewTypeFullscreenBinding implements ViewBinding {
    /**
     * Private root, narrowed to LinearLayout and returned by getRoot. bind casts the view it is
     * given to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final LinearLayout llBottomPieContainer;

    @NonNull
    public final LinearLayout llPieTypeContainer;

    @NonNull
    public final LinearLayout llTopPieContainer;

    /**
     * Fields and constructor parameters follow alphabetical order (four, one, three, two), not
     * numeric order. A call that listed them numerically would swap rows of the same type without
     * any compile error.
     */
    @NonNull
    public final LinearLayout llTypeFour;

    @NonNull
    public final LinearLayout llTypeOne;

    @NonNull
    public final LinearLayout llTypeThree;

    @NonNull
    public final LinearLayout llTypeTwo;

    @NonNull
    public final MyPieChart pcPoliceType;

    @NonNull
    public final TextView tvTypeFour;

    @NonNull
    public final TextView tvTypeOne;

    @NonNull
    public final TextView tvTypeThree;

    @NonNull
    public final TextView tvTypeTwo;

    /**
     * Private. Only bind calls it, and only after every lookup has returned non-null.
     */
    private FragmentAlramOverviewTypeFullscreenBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flBack, @NonNull LinearLayout llBottomPieContainer,
            @NonNull LinearLayout llPieTypeContainer, @NonNull LinearLayout llTopPieContainer,
            @NonNull LinearLayout llTypeFour, @NonNull LinearLayout llTypeOne,
            @NonNull LinearLayout llTypeThree, @NonNull LinearLayout llTypeTwo,
            @NonNull MyPieChart pcPoliceType, @NonNull TextView tvTypeFour,
            @NonNull TextView tvTypeOne, @NonNull TextView tvTypeThree,
            @NonNull TextView tvTypeTwo) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.llBottomPieContainer = llBottomPieContainer;
        this.llPieTypeContainer = llPieTypeContainer;
        this.llTopPieContainer = llTopPieContainer;
        this.llTypeFour = llTypeFour;
        this.llTypeOne = llTypeOne;
        this.llTypeThree = llTypeThree;
        this.llTypeTwo = llTypeTwo;
        this.pcPoliceType = pcPoliceType;
        this.tvTypeFour = tvTypeFour;
        this.tvTypeOne = tvTypeOne;
        this.tvTypeThree = tvTypeThree;
        this.tvTypeTwo = tvTypeTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is neither attached nor given layout params from
     * a parent.
     */
    @NonNull
    public static FragmentAlramOverviewTypeFullscreenBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlramOverviewTypeFullscreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot true would return parent rather than this layout's root. So
        // it is always false here, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_alram_overview_type_fullscreen, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlramOverviewTypeFullscreenBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported below.
        int id;
        // Each null result breaks out with id still naming that view, so the message below reports
        // exactly the first missing view in this sequence.
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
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

            id = R.id.ll_top_pie_container;
            LinearLayout llTopPieContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTopPieContainer == null) {
                break missingId;
            }

            // llTypeFour is checked before llTypeOne because lookups follow the id names
            // alphabetically. If both are absent, ll_type_four is the one reported.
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

            // The lookup is generic, so a view with this id that is not a MyPieChart throws
            // ClassCastException at this assignment.
            id = R.id.pc_police_type;
            MyPieChart pcPoliceType = ViewBindings.findChildViewById(rootView, id);
            if (pcPoliceType == null) {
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

            // Reached only after all thirteen lookups succeed. The LinearLayout cast on the root
            // runs last.
            return new FragmentAlramOverviewTypeFullscreenBinding((LinearLayout) rootView, flBack,
                    llBottomPieContainer, llPieTypeContainer, llTopPieContainer, llTypeFour,
                    llTypeOne, llTypeThree, llTypeTwo, pcPoliceType, tvTypeFour, tvTypeOne,
                    tvTypeThree, tvTypeTwo);
        }
        // Turns the numeric id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
