/*
 * Binds the eight child views of the item_custom_info layout to typed final fields under a
 * LinearLayout root. The fields come in pairs suffixed 1 and 2. Either inflate overload ends in
 * bind, which looks up each ID in field order and throws a NullPointerException naming the first
 * absent one. A returned instance therefore has every field set. The class keeps no other state,
 * and its instances change nothing after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemCustomInfoBinding implements ViewBinding {
    /**
     * The inflated root view, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivInfo1;

    @NonNull
    public final ImageView ivInfo2;

    @NonNull
    public final ImageView ivLock1;

    @NonNull
    public final ImageView ivLock2;

    @NonNull
    public final LinearLayout llInfo1;

    @NonNull
    public final LinearLayout llInfo2;

    @NonNull
    public final TextView tvInfo1;

    @NonNull
    public final TextView tvInfo2;

    /**
     * The constructor is private, so instances come only from bind, after every lookup has
     * succeeded.
     */
    private ItemCustomInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInfo1,
            @NonNull ImageView ivInfo2, @NonNull ImageView ivLock1, @NonNull ImageView ivLock2,
            @NonNull LinearLayout llInfo1, @NonNull LinearLayout llInfo2,
            @NonNull TextView tvInfo1, @NonNull TextView tvInfo2) {
        this.rootView = rootView;
        this.ivInfo1 = ivInfo1;
        this.ivInfo2 = ivInfo2;
        this.ivLock1 = ivLock1;
        this.ivLock2 = ivLock2;
        this.llInfo1 = llInfo1;
        this.llInfo2 = llInfo2;
        this.tvInfo1 = tvInfo1;
        this.tvInfo2 = tvInfo2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached and without a parent to size its layout parameters against. The
        // caller attaches getRoot() later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; attachment happens through addView instead.
        // Passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_custom_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in field order, so a layout missing several IDs reports only the first
            // of them. For example, if both iv_lock2 and tv_info1 are missing, the error names
            // iv_lock2, because the search stops there.
            id = R.id.iv_info1;
            ImageView ivInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo1 == null) {
                break missingId;
            }

            id = R.id.iv_info2;
            ImageView ivInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo2 == null) {
                break missingId;
            }

            id = R.id.iv_lock1;
            ImageView ivLock1 = ViewBindings.findChildViewById(rootView, id);
            if (ivLock1 == null) {
                break missingId;
            }

            id = R.id.iv_lock2;
            ImageView ivLock2 = ViewBindings.findChildViewById(rootView, id);
            if (ivLock2 == null) {
                break missingId;
            }

            id = R.id.ll_info1;
            LinearLayout llInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (llInfo1 == null) {
                break missingId;
            }

            id = R.id.ll_info2;
            LinearLayout llInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (llInfo2 == null) {
                break missingId;
            }

            id = R.id.tv_info1;
            TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo1 == null) {
                break missingId;
            }

            id = R.id.tv_info2;
            TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo2 == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a view whose root has another type fails with
            // ClassCastException.
            return new ItemCustomInfoBinding((LinearLayout) rootView, ivInfo1, ivInfo2, ivLock1,
                    ivLock2, llInfo1, llInfo2, tvInfo1, tvInfo2);
        }
        // getResourceName turns the failed numeric ID into its resource name, which goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
