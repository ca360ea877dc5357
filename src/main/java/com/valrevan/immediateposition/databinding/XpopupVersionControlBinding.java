/*
 * Binds the views of the xpopup_version_control layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by ID in a fixed order. It either returns a fully populated
 * binding or throws, naming the first ID it could not find. Every field is final and set once in
 * the private constructor, so an existing binding always holds the root plus all thirteen child
 * views.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

/**
 * Holds nothing beyond view references, so one instance belongs to one inflated layout; binding
 * another layout needs a new instance from inflate or bind.
 */
public final class XpopupVersionControlBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final TextView tvAddressContent;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvLinkContent;

    @NonNull
    public final TextView tvLinkTitle;

    @NonNull
    public final TextView tvProductService;

    @NonNull
    public final TextView tvServiceContent;

    @NonNull
    public final TextView tvServiceTitle;

    /**
     * Four text fields use MediumBoldTextView, and bind assigns them with that type, so the layout
     * must declare that class (or a subclass) for them or bind throws a ClassCastException.
     */
    @NonNull
    public final MediumBoldTextView tvTelContent;

    @NonNull
    public final MediumBoldTextView tvTelTitle;

    @NonNull
    public final MediumBoldTextView tvTips;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private XpopupVersionControlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llInfo, @NonNull TextView tvAddressContent, @NonNull TextView tvAddressTitle,
            @NonNull TextView tvLinkContent, @NonNull TextView tvLinkTitle, @NonNull TextView tvProductService,
            @NonNull TextView tvServiceContent, @NonNull TextView tvServiceTitle,
            @NonNull MediumBoldTextView tvTelContent, @NonNull MediumBoldTextView tvTelTitle,
            @NonNull MediumBoldTextView tvTips, @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llInfo = llInfo;
        this.tvAddressContent = tvAddressContent;
        this.tvAddressTitle = tvAddressTitle;
        this.tvLinkContent = tvLinkContent;
        this.tvLinkTitle = tvLinkTitle;
        this.tvProductService = tvProductService;
        this.tvServiceContent = tvServiceContent;
        this.tvServiceTitle = tvServiceTitle;
        this.tvTelContent = tvTelContent;
        this.tvTelTitle = tvTelTitle;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XpopupVersionControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XpopupVersionControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attachToRoot stays false so inflate returns the layout's own root rather than the
        // parent, which is what bind needs.
        View root = inflater.inflate(R.layout.xpopup_version_control, parent, false);
        // Attaching is done by hand after inflation; a true flag with a null parent throws a
        // NullPointerException here, so callers asking to attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as its root is a ConstraintLayout that
     * holds every required ID.
     */
    @NonNull
    public static XpopupVersionControlBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labelled block, skipping the constructor call and
        // falling through to the throw with id still set to the ID that failed.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById searches the root's children, not the root itself. If iv_close is
            // found but ll_info is not, id is R.id.ll_info when the break runs, so the message
            // names ll_info and the later lookups never happen.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.tv_address_content;
            TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressContent == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_link_content;
            TextView tvLinkContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkContent == null) {
                break missingId;
            }

            id = R.id.tv_link_title;
            TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkTitle == null) {
                break missingId;
            }

            id = R.id.tv_product_service;
            TextView tvProductService = ViewBindings.findChildViewById(rootView, id);
            if (tvProductService == null) {
                break missingId;
            }

            id = R.id.tv_service_content;
            TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceContent == null) {
                break missingId;
            }

            id = R.id.tv_service_title;
            TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceTitle == null) {
                break missingId;
            }

            id = R.id.tv_tel_content;
            MediumBoldTextView tvTelContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTelContent == null) {
                break missingId;
            }

            id = R.id.tv_tel_title;
            MediumBoldTextView tvTelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTelTitle == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            MediumBoldTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws a
            // ClassCastException if the layout's root is some other view type.
            return new XpopupVersionControlBinding((ConstraintLayout) rootView, ivClose, llInfo, tvAddressContent,
                    tvAddressTitle, tvLinkContent, tvLinkTitle, tvProductService, tvServiceContent, tvServiceTitle,
                    tvTelContent, tvTelTitle, tvTips, tvTitle);
        }
        // Turns the numeric ID back into its full resource name so the exception says which view
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
