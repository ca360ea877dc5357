/*
 * Binds the layout_monitor_side_bar_container layout and its one required
 * MonitorMapSettingsSideBar child. The LinearLayout root is exposed both through getRoot and as
 * menuLayoutLeft. inflate produces the root, and bind checks the single child, throwing a
 * NullPointerException with the id's resource name when it is absent.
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
import com.valrevan.immediateposition.ui.widget.monitor.MonitorMapSettingsSideBar;

public final class LayoutMonitorSideBarContainerBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;
@NonNull
public final LinearLayout menuLayoutLeft;
@NonNull
public final MonitorMapSettingsSideBar sbMonitorMapSetting;

    private LayoutMonitorSideBarContainerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout menuLayoutLeft,
            @NonNull MonitorMapSettingsSideBar sbMonitorMapSetting) {
        this.rootView = rootView;
        this.menuLayoutLeft = menuLayoutLeft;
        this.sbMonitorMapSetting = sbMonitorMapSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonitorSideBarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitorSideBarContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attaching happens below so the inflater
        // returns the layout root itself.
        View root = inflater.inflate(R.layout.layout_monitor_side_bar_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonitorSideBarContainerBinding bind(@NonNull View rootView) {
        // menuLayoutLeft is the root itself, not a separate child, so it and getRoot refer to one
        // view. The cast throws a ClassCastException before the lookup if the root is not a
        // LinearLayout.
        LinearLayout menuLayoutLeft = (LinearLayout) rootView;

        int id = R.id.sb_monitor_map_setting;
        MonitorMapSettingsSideBar sbMonitorMapSetting = ViewBindings.findChildViewById(rootView, id);
        // With only one required child there is no labeled block; the error is raised in place
        // with the same message form as the other bindings.
        if (sbMonitorMapSetting == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LayoutMonitorSideBarContainerBinding((LinearLayout) rootView, menuLayoutLeft,
                sbMonitorMapSetting);
    }
}
