/*
 * Turns the fragment_fence_poly_baidu layout into a typed holder for its LinearLayout root, two
 * included sub-layouts and a FrameLayout map container. inflate creates the tree and delegates to
 * bind, which checks fence_generic_widget, fence_operation and mv_bmapView in that order. Each
 * include is wrapped by its own binding class as soon as it is found, so its nested bind runs
 * before the later ids are checked. Any missing id ends the labeled block and produces a
 * NullPointerException naming it.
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

public final class FragmentFencePolyBaiduBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding object for an included layout, not a view.
     */
    @NonNull
    public final FenceGenericWidgetCollectionBaiduBinding fenceGenericWidget;

    @NonNull
    public final FenceOperationBinding fenceOperation;

    @NonNull
    public final FrameLayout mvBmapView;

    private FragmentFencePolyBaiduBinding(@NonNull LinearLayout rootView,
            @NonNull FenceGenericWidgetCollectionBaiduBinding fenceGenericWidget,
            @NonNull FenceOperationBinding fenceOperation, @NonNull FrameLayout mvBmapView) {
        this.rootView = rootView;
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
    public static FragmentFencePolyBaiduBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFencePolyBaiduBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because attachToRoot is false; attachment happens only
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fence_poly_baidu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFencePolyBaiduBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, and a break leaves it at the failed one, for example
        // R.id.fence_operation when only that include is absent.
        int id;
        missingId: {
            id = R.id.fence_generic_widget;
            View fenceGenericWidget = ViewBindings.findChildViewById(rootView, id);
            if (fenceGenericWidget == null) {
                break missingId;
            }
            // The nested bind runs immediately, so any failure inside the include surfaces before
            // fence_operation is looked up.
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

            // Reached only when all three lookups succeed; the root cast throws ClassCastException
            // when the layout's root is not a LinearLayout.
            return new FragmentFencePolyBaiduBinding((LinearLayout) rootView, binding_fenceGenericWidget,
                    binding_fenceOperation, mvBmapView);
        }
        // getResourceName converts the numeric id left by the break into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
