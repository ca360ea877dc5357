/*
 * Binds the fragment_map_circle layout, a LinearLayout root whose five required children are all
 * included layouts. Each child is wrapped in its own binding type as soon as it is found. inflate
 * builds the tree and passes it to bind, which looks the children up in a fixed order and returns
 * a binding only when all five exist. Otherwise a NullPointerException names the first id that was
 * not found.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FragmentMapCircleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field is a nested binding, so views inside the included layouts are reached in two
     * steps: first this field, then that binding.
     */
    @NonNull
    public final FenceCircleInfoBaiduBinding fenceCircleInfo;

    @NonNull
    public final FenceCircleLocatorBaiduBinding fenceCircleLocator;

    @NonNull
    public final FenceGenericWidgetCollectionBaiduBinding fenceGenericWidget;

    @NonNull
    public final FenceOperationBinding fenceOperation;

    @NonNull
    public final PersonalCarFenceBinding personalCarFence;

    /**
     * Arguments come in the same order as the lookups in bind.
     */
    private FragmentMapCircleBinding(@NonNull LinearLayout rootView,
            @NonNull FenceCircleInfoBaiduBinding fenceCircleInfo,
            @NonNull FenceCircleLocatorBaiduBinding fenceCircleLocator,
            @NonNull FenceGenericWidgetCollectionBaiduBinding fenceGenericWidget,
            @NonNull FenceOperationBinding fenceOperation,
            @NonNull PersonalCarFenceBinding personalCarFence) {
        this.rootView = rootView;
        this.fenceCircleInfo = fenceCircleInfo;
        this.fenceCircleLocator = fenceCircleLocator;
        this.fenceGenericWidget = fenceGenericWidget;
        this.fenceOperation = fenceOperation;
        this.personalCarFence = personalCarFence;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.fragment_map_circle, parent, false);
        // parent must be non-null if attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout root must be a LinearLayout, and this is checked only by the cast after all five
     * lookups.
     */
    @NonNull
    public static FragmentMapCircleBinding bind(@NonNull View rootView) {
        // Any required view that is missing breaks out and its id is reported below.
        int id;
        missingId: {
            id = R.id.fence_circle_info;
            // Each include is found as a plain View, and its binding type is applied in the next
            // step.
            View fenceCircleInfo = ViewBindings.findChildViewById(rootView, id);
            if (fenceCircleInfo == null) {
                break missingId;
            }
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

            id = R.id.personal_car_fence;
            View personalCarFence = ViewBindings.findChildViewById(rootView, id);
            if (personalCarFence == null) {
                break missingId;
            }
            PersonalCarFenceBinding binding_personalCarFence = PersonalCarFenceBinding.bind(personalCarFence);

            // This is reached only when all five includes were found and wrapped.
            return new FragmentMapCircleBinding((LinearLayout) rootView,
                    binding_fenceCircleInfo, binding_fenceCircleLocator, binding_fenceGenericWidget,
                    binding_fenceOperation, binding_personalCarFence);
        }
        // For example, if fence_circle_info and fence_circle_locator are found but
        // fence_generic_widget is not, id is R.id.fence_generic_widget and the message names it in
        // the form package:id/fence_generic_widget.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
