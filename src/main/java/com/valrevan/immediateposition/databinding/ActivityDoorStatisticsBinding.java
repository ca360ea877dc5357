/*
 * Binds the door-statistics screen. inflate builds the tree from
 * R.layout.activity_door_statistics, and bind resolves seven required children beneath the
 * LinearLayout root: a title view, a drawer layout, a refresh layout, a list, the date-selection
 * and user-or-device switch bars, and a filter child. The dl_filter child is not stored as a view
 * but wrapped in a nested LayoutDoorStatisticsFilterBinding, so the filter panel's own views are
 * reached through that binding. A missing child stops bind with a NullPointerException naming its
 * ID, and no binding is returned.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

public final class ActivityDoorStatisticsBinding implements ViewBinding {
    @NonNull
    public final CommonTitleView commonTitleView;
    @NonNull
    public final DateSelectionBar dateSelectionBar;
    /**
     * A nested binding for the filter layout. Its bind call runs inside this class's bind, before
     * the drawer, refresh layout and list lookups.
     */
    @NonNull
    public final LayoutDoorStatisticsFilterBinding dlFilter;
    /**
     * Found as a child, not used as the root. The root is still the LinearLayout that getRoot
     * returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvDoor;
    @NonNull
    public final UserOrDeviceSwitchBar userOrDeviceSwitchBar;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Arguments arrive in the same order as the lookups in bind, with the root first. bind must
     * pass them in this order so each view lands in its own field.
     */
    private ActivityDoorStatisticsBinding(@NonNull LinearLayout linearLayout, @NonNull CommonTitleView commonTitleView, @NonNull DateSelectionBar dateSelectionBar, @NonNull LayoutDoorStatisticsFilterBinding layoutDoorStatisticsFilterBinding, @NonNull DrawerLayout drawerLayout, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull UserOrDeviceSwitchBar userOrDeviceSwitchBar) {
        this.rootView = linearLayout;
        this.commonTitleView = commonTitleView;
        this.dateSelectionBar = dateSelectionBar;
        this.dlFilter = layoutDoorStatisticsFilterBinding;
        this.drawerLayout = drawerLayout;
        this.refreshLayout = smartRefreshLayout;
        this.rvDoor = recyclerView;
        this.userOrDeviceSwitchBar = userOrDeviceSwitchBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDoorStatisticsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDoorStatisticsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params. When attachToParent is true, addView
        // attaches the root, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.activity_door_statistics, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in this order: title, date bar, filter, drawer, refresh layout, list, switch
     * bar. The first one that returns null decides the ID in the exception.
     */
    @NonNull
    public static ActivityDoorStatisticsBinding bind(@NonNull View view) {
        View filterView;
        int id = R.id.common_title_view;
        CommonTitleView commonTitleView = (CommonTitleView) ViewBindings.findChildViewById(view, id);
        if (commonTitleView != null) {
            id = R.id.date_selection_bar;
            DateSelectionBar dateSelectionBar = (DateSelectionBar) ViewBindings.findChildViewById(view, id);
            // The filter lookup sits inside the condition, so it runs only when the date bar was
            // found, and id is set to dl_filter in that same expression. If the date bar is
            // missing, the short-circuit leaves id at date_selection_bar, and that name appears in
            // the exception.
            if (dateSelectionBar != null && (filterView = ViewBindings.findChildViewById(view, (id = R.id.dl_filter))) != null) {
                LayoutDoorStatisticsFilterBinding bind = LayoutDoorStatisticsFilterBinding.bind(filterView);
                id = R.id.drawer_layout;
                DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(view, id);
                if (drawerLayout != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (smartRefreshLayout != null) {
                        id = R.id.rv_door;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.user_or_device_switch_bar;
                            UserOrDeviceSwitchBar userOrDeviceSwitchBar = (UserOrDeviceSwitchBar) ViewBindings.findChildViewById(view, id);
                            if (userOrDeviceSwitchBar != null) {
                                // Reached only after all seven lookups succeed. The cast requires
                                // activity_door_statistics to have a LinearLayout at its top.
                                return new ActivityDoorStatisticsBinding((LinearLayout) view, commonTitleView, dateSelectionBar, bind, drawerLayout, smartRefreshLayout, recyclerView, userOrDeviceSwitchBar);
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed check. id still holds the ID of the lookup that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
