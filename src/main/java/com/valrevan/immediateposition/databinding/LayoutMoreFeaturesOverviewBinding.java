/*
 * Binds the layout_more_features_overview layout, a CardView root with ten required children, to
 * final fields for direct access. inflate inflates that layout, optionally attaches it to a
 * parent, and passes the root to bind. bind first takes the root itself as
 * cvMoreFeaturesOverviewContainer. It then resolves the four ImageViews, the title row, the four
 * RelativeLayout containers and vMoreFeatures in that order, and hands them to the private
 * constructor. If any id resolves to no view, bind throws a NullPointerException naming it and no
 * instance is created.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutMoreFeaturesOverviewBinding implements ViewBinding {
@NonNull
private final CardView rootView;
/**
 * Not a child view: it is the root cast to CardView, so changes made through it also affect what
 * getRoot returns.
 */
@NonNull
public final CardView cvMoreFeaturesOverviewContainer;
@NonNull
public final ImageView ivAppShare;
@NonNull
public final ImageView ivHelpFeedback;
@NonNull
public final ImageView ivPlaceholderThree;
@NonNull
public final ImageView ivPoiManagement;
@NonNull
public final LinearLayout llMoreFeaturesOverviewTitle;
@NonNull
public final RelativeLayout rlAppShareContainer;
@NonNull
public final RelativeLayout rlHelpFeedbackContainer;
@NonNull
public final RelativeLayout rlPlaceholderThreeContainer;
@NonNull
public final RelativeLayout rlPoiManagementContainer;
@NonNull
public final View vMoreFeatures;

    /**
     * Private; bind is its only caller and reaches it only when every lookup has returned a view.
     */
    private LayoutMoreFeaturesOverviewBinding(@NonNull CardView rootView,
            @NonNull CardView cvMoreFeaturesOverviewContainer, @NonNull ImageView ivAppShare,
            @NonNull ImageView ivHelpFeedback, @NonNull ImageView ivPlaceholderThree,
            @NonNull ImageView ivPoiManagement, @NonNull LinearLayout llMoreFeaturesOverviewTitle,
            @NonNull RelativeLayout rlAppShareContainer,
            @NonNull RelativeLayout rlHelpFeedbackContainer,
            @NonNull RelativeLayout rlPlaceholderThreeContainer,
            @NonNull RelativeLayout rlPoiManagementContainer, @NonNull View vMoreFeatures) {
        this.rootView = rootView;
        this.cvMoreFeaturesOverviewContainer = cvMoreFeaturesOverviewContainer;
        this.ivAppShare = ivAppShare;
        this.ivHelpFeedback = ivHelpFeedback;
        this.ivPlaceholderThree = ivPlaceholderThree;
        this.ivPoiManagement = ivPoiManagement;
        this.llMoreFeaturesOverviewTitle = llMoreFeaturesOverviewTitle;
        this.rlAppShareContainer = rlAppShareContainer;
        this.rlHelpFeedbackContainer = rlHelpFeedbackContainer;
        this.rlPlaceholderThreeContainer = rlPlaceholderThreeContainer;
        this.rlPoiManagementContainer = rlPoiManagementContainer;
        this.vMoreFeatures = vMoreFeatures;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMoreFeaturesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the CardView root's layout attributes
        // are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMoreFeaturesOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the CardView; attaching is done by
        // hand below when requested.
        View root = inflater.inflate(R.layout.layout_more_features_overview, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMoreFeaturesOverviewBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a CardView throws a ClassCastException
            // here. id may still be unassigned at this point because no break can occur before its
            // first assignment.
            CardView cvMoreFeaturesOverviewContainer = (CardView) rootView;

            // The ten lookups below search beneath the root in this order and stop at the first
            // absent id.
            id = R.id.iv_app_share;
            ImageView ivAppShare = ViewBindings.findChildViewById(rootView, id);
            if (ivAppShare == null) {
                break missingId;
            }

            id = R.id.iv_help_feedback;
            ImageView ivHelpFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ivHelpFeedback == null) {
                break missingId;
            }

            id = R.id.iv_placeholder_three;
            ImageView ivPlaceholderThree = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceholderThree == null) {
                break missingId;
            }

            id = R.id.iv_poi_management;
            ImageView ivPoiManagement = ViewBindings.findChildViewById(rootView, id);
            if (ivPoiManagement == null) {
                break missingId;
            }

            id = R.id.ll_more_features_overview_title;
            LinearLayout llMoreFeaturesOverviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (llMoreFeaturesOverviewTitle == null) {
                break missingId;
            }

            id = R.id.rl_app_share_container;
            RelativeLayout rlAppShareContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlAppShareContainer == null) {
                break missingId;
            }

            id = R.id.rl_help_feedback_container;
            RelativeLayout rlHelpFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlHelpFeedbackContainer == null) {
                break missingId;
            }

            id = R.id.rl_placeholder_three_container;
            RelativeLayout rlPlaceholderThreeContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaceholderThreeContainer == null) {
                break missingId;
            }

            id = R.id.rl_poi_management_container;
            RelativeLayout rlPoiManagementContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlPoiManagementContainer == null) {
                break missingId;
            }

            id = R.id.v_more_features;
            View vMoreFeatures = ViewBindings.findChildViewById(rootView, id);
            if (vMoreFeatures == null) {
                break missingId;
            }

            // Every child was found; the root is passed twice, once as the root and once as
            // cvMoreFeaturesOverviewContainer.
            return new LayoutMoreFeaturesOverviewBinding((CardView) rootView,
                    cvMoreFeaturesOverviewContainer, ivAppShare, ivHelpFeedback,
                    ivPlaceholderThree, ivPoiManagement, llMoreFeaturesOverviewTitle,
                    rlAppShareContainer, rlHelpFeedbackContainer, rlPlaceholderThreeContainer,
                    rlPoiManagementContainer, vMoreFeatures);
        }
        // id holds the last id tried. For example, with rl_help_feedback_container absent, the
        // first six lookups succeed and the seventh breaks. getResourceName then turns
        // R.id.rl_help_feedback_container into the full name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
