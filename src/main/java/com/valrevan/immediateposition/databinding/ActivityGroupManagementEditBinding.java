/*
 * Gives typed access to the views of activity_group_management_edit, whose root is a LinearLayout.
 * Both inflate methods end in bind, which looks up seven required children by id. It wraps the
 * included no-device and title layouts in their own binding classes and passes everything to the
 * private constructor. A missing child makes bind throw instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityGroupManagementEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView addGroupListRecycle;

    @NonNull
    public final ImageView ivGroupName;

    /**
     * Binding of an included layout, so its inner views are reached through this object and not
     * through a raw View.
     */
    @NonNull
    public final LayoutNoDeviceBinding layoutNoDevice;

    @NonNull
    public final LinearLayout llAddCar;

    @NonNull
    public final LinearLayout llGroupName;

    @NonNull
    public final LayoutCommonTitleBinding titleView;

    @NonNull
    public final TextView tvGroupName;

    /**
     * Called only from bind once every lookup has succeeded; it only stores references.
     */
    private ActivityGroupManagementEditBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView addGroupListRecycle, @NonNull ImageView ivGroupName,
            @NonNull LayoutNoDeviceBinding layoutNoDevice, @NonNull LinearLayout llAddCar,
            @NonNull LinearLayout llGroupName, @NonNull LayoutCommonTitleBinding titleView,
            @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.addGroupListRecycle = addGroupListRecycle;
        this.ivGroupName = ivGroupName;
        this.layoutNoDevice = layoutNoDevice;
        this.llAddCar = llAddCar;
        this.llGroupName = llGroupName;
        this.titleView = titleView;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupManagementEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout_ attributes on the root element are not applied until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupManagementEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params because attachToRoot is false; the next step attaches
        // by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_group_management_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupManagementEditBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.add_group_list_recycle;
            RecyclerView addGroupListRecycle = ViewBindings.findChildViewById(rootView, id);
            if (addGroupListRecycle == null) {
                break missingId;
            }

            id = R.id.iv_group_name;
            ImageView ivGroupName = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupName == null) {
                break missingId;
            }

            id = R.id.layout_no_device;
            // Found as a plain View and passed to LayoutNoDeviceBinding.bind; exceptions from that
            // call pass straight through this method.
            View layoutNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoDevice == null) {
                break missingId;
            }
            LayoutNoDeviceBinding binding_layoutNoDevice = LayoutNoDeviceBinding.bind(layoutNoDevice);

            id = R.id.ll_add_car;
            LinearLayout llAddCar = ViewBindings.findChildViewById(rootView, id);
            if (llAddCar == null) {
                break missingId;
            }

            id = R.id.ll_group_name;
            LinearLayout llGroupName = ViewBindings.findChildViewById(rootView, id);
            if (llGroupName == null) {
                break missingId;
            }

            id = R.id.title_view;
            // ActivityGroupManagementChooseBinding binds the same R.id.title_view with
            // TitleWhiteBgBinding; here it becomes a LayoutCommonTitleBinding, so the binding type
            // depends on the layout, not the id.
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            // The cast must match getRoot's LinearLayout type; a root of another class throws
            // ClassCastException only after all lookups pass.
            return new ActivityGroupManagementEditBinding((LinearLayout) rootView,
                    addGroupListRecycle, ivGroupName, binding_layoutNoDevice, llAddCar,
                    llGroupName, binding_titleView, tvGroupName);
        }
        // The numeric id is turned into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
