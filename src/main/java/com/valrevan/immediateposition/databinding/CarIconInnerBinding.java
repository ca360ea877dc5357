/*
 * Wraps the car_icon_inner layout, whose root is itself a RoundedImageView, so the same view
 * serves as both the root and ivCarSrc. Both inflate overloads end in bind, which casts the root
 * view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

public final class CarIconInnerBinding implements ViewBinding {
    @NonNull
    private final RoundedImageView rootView;

    @NonNull
    public final RoundedImageView ivCarSrc;

    private CarIconInnerBinding(@NonNull RoundedImageView rootView, @NonNull RoundedImageView ivCarSrc) {
        this.rootView = rootView;
        this.ivCarSrc = ivCarSrc;
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CarIconInnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarIconInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.car_icon_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarIconInnerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Because the root is the image view, the same object fills both fields, and a root of
        // another type throws ClassCastException.
        RoundedImageView rootView1 = (RoundedImageView) rootView;

        return new CarIconInnerBinding((RoundedImageView) rootView, rootView1);
    }
}
