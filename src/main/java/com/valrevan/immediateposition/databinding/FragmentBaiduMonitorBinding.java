/*
 * Wraps the inflated fragment_baidu_monitor layout as a ViewBinding: a ConstraintLayout root
 * holding one required TextView. Both inflate overloads end in bind, and callers can also call
 * bind on a view they already have. bind resolves tv_test once, and the binding keeps both
 * references for as long as it lives.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * FragmentBaiduMonitorBinding 是 fragment_baidu_monitor.xml 的 ViewBinding 视图绑定类。
 */
public final class FragmentBaiduMonitorBinding implements ViewBinding {

    /**
     * 根视图。
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set only through the private constructor with the view bind found, so it is non-null once
     * the object exists.
     */
    @NonNull
    public final TextView tvTest;

    private FragmentBaiduMonitorBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvTest
    ) {
        this.rootView = rootView;
        this.tvTest = tvTest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaiduMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaiduMonitorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed but attaching is always false, so the parent only supplies layout
        // params. Attaching is done by hand below, so bind runs on the same root either way. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_baidu_monitor, parent, false);
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 在 view 内部查找 @id/tv_test，找不到时抛出 NullPointerException。
     */
    @NonNull
    public static FragmentBaiduMonitorBinding bind(@NonNull View view) {
        TextView tvTest = ViewBindings.findChildViewById(view, R.id.tv_test);

        if (tvTest == null) {
            String missingId = view.getResources().getResourceName(R.id.tv_test);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
        // with ClassCastException.
        return new FragmentBaiduMonitorBinding((ConstraintLayout) view, tvTest);
    }
}
