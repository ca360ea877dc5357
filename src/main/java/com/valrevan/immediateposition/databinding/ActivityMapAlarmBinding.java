/*
 * Binds the activity_map_alarm layout to its root LinearLayout and one SwitchMapStatusView child,
 * using the same inflate-then-bind path. The inflate overloads create the view tree, and bind
 * either finds switch_map_type and builds the binding or throws with that id's resource name.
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
import com.valrevan.immediateposition.ui.widget.monitor.SwitchMapStatusView;

public final class ActivityMapAlarmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchMapStatusView switchMapType;

    private ActivityMapAlarmBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchMapStatusView switchMapType) {
        this.rootView = rootView;
        this.switchMapType = switchMapType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root, not the parent. Passing true
        // for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_map_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapAlarmBinding bind(@NonNull View rootView) {
                {
                    int id;
                    // With only one required view, the block is left early only when
                    // switch_map_type is absent.
                    missingId: {
                        id = R.id.switch_map_type;
                        SwitchMapStatusView switchMapType = ViewBindings.findChildViewById(rootView, id);
                        if (switchMapType == null) {
                            break missingId;
                        }

                        // Casting the root to LinearLayout throws ClassCastException if the
                        // layout's root is of another type.
                        return new ActivityMapAlarmBinding((LinearLayout) rootView, switchMapType);
                    }
                    String missingId = rootView.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
    }
}
