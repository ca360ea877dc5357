/*
 * Wraps the fragment_fence_circle_new layout, whose LinearLayout root holds four included
 * sub-layouts and a FrameLayout map container, into one object whose public fields reach each part
 * without repeated lookups. Both inflate overloads lead into bind. bind resolves every required
 * child in a fixed order and either builds the binding or throws naming the first id it could not
 * find. Each include is wrapped by handing its found view to that sub-layout's own bind, so those
 * nested binds run during this one.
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

import com.valrevan.gljdw.R;

/**
 * Immutable holder: every field is set once in the private constructor, so instances come only
 * from inflate or bind.
 */
public final class FragmentFenceCircleNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding object for an included layout rather than a view; its widgets are reached
     * through that binding's own fields.
     */
    @NonNull
    public final FenceCircleInfoBaiduBinding fenceCircleInfo;

    @NonNull
    public final FenceCircleLocatorBaiduBinding fenceCircleLocator;

    @NonNull
    public final FenceGenericWidgetCollectionBaiduBinding fenceGenericWidget;

    @NonNull
    public final FenceOperationBinding fenceOperation;

    /**
     * Typed as a plain FrameLayout container rather than a map class, unlike the map fields of the
     * circular fence bindings in this package.
     */
    @NonNull
    public final FrameLayout mvBmapView;

    private FragmentFenceCircleNewBinding(@NonNull LinearLayout rootView,
            @NonNull FenceCircleInfoBaiduBinding fenceCircleInfo,
            @NonNull FenceCircleLocatorBaiduBinding fenceCircleLocator,
            @NonNull FenceGenericWidgetCollectionBaiduBinding fenceGenericWidget,
            @NonNull FenceOperationBinding fenceOperation, @NonNull FrameLayout mvBmapView) {
        this.rootView = rootView;
        this.fenceCircleInfo = fenceCircleInfo;
        this.fenceCircleLocator = fenceCircleLocator;
        this.fenceGenericWidget = fenceGenericWidget;
        this.fenceOperation = fenceOperation;
        this.mvBmapView = mvBmapView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFenceCircleNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-supplied layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFenceCircleNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params and addView below does the attaching; when attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_fence_circle_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFenceCircleNewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after any break it still holds the id of the
        // lookup that failed, which the error path below resolves.
        int id;
        missingId: {
            id = R.id.fence_circle_info;
            View fenceCircleInfo = ViewBindings.findChildViewById(rootView, id);
            if (fenceCircleInfo == null) {
                break missingId;
            }
            // The nested bind runs right away, so any failure it raises surfaces before the later
            // ids here are checked.
            FenceCircleInfoBaiduBinding binding_fenceCircleInfo = FenceCircleInfoBaiduBinding.bind(fenceCircleInfo);

            id = R.id.fence_circle_locator;
            View fenceCircleLocator = ViewBindings.findChildViewById(rootView, id);
            if (fenceCircleLocator == null) {
                break missingId;
            }
            FenceCircleLocatorBaiduBinding binding_fenceCircleLocator = FenceCircleLocatorBaiduBinding.bind(fenceCircleLocator);

            id = R.id.fence_generic_widget;
            View fenceGenericWidget = ViewBindings.findChildViewById(rootView, id);
            if (fenceGenericWidget == null) {
                break missingId;
            }
            FenceGenericWidgetCollectionBaiduBinding binding_fenceGenericWidget = FenceGenericWidgetCollectionBaiduBinding.bind(fenceGenericWidget);

            id = R.id.fence_operation;
            View fenceOperation = ViewBindings.findChildViewById(rootView, id);
            if (fenceOperation == null) {
                break missingId;
            }
            FenceOperationBinding binding_fenceOperation = FenceOperationBinding.bind(fenceOperation);

            id = R.id.mv_bmapView;
            FrameLayout mvBmapView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mvBmapView == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new FragmentFenceCircleNewBinding((LinearLayout) rootView, binding_fenceCircleInfo,
                    binding_fenceCircleLocator, binding_fenceGenericWidget, binding_fenceOperation, mvBmapView);
        }
        // Reached only through break; for example, if fence_operation is absent, id equals
        // R.id.fence_operation and getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
