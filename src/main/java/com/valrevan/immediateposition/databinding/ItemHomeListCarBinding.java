/*
 * Binds the item_home_list_car layout, which has 25 required child views under a root that bind
 * expects to be a ConstraintLayout: nine ImageViews, three plain Views, two LinearLayouts and
 * eleven TextViews. inflate builds the tree and hands the root to bind. bind searches for each id
 * in a fixed order and stops at the first one it cannot find. Only when all 25 are present does
 * bind call the private constructor, so a returned binding never has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemHomeListCarBinding implements ViewBinding {
    /**
     * The layout root, kept private and reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAir;

    @NonNull
    public final ImageView ivDistance;

    @NonNull
    public final ImageView ivElectric;

    @NonNull
    public final ImageView ivLocationIcon;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivOil;

    @NonNull
    public final ImageView ivSignal;

    @NonNull
    public final ImageView ivSpeed;

    @NonNull
    public final ImageView ivTime;

    /**
     * Declared as View, so any view class under line1, line2 or line3 is accepted without a type
     * check.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llMiddle;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOil;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitleDistance;

    @NonNull
    public final TextView tvTitleOil;

    @NonNull
    public final TextView tvTitleSpeed;

    @NonNull
    public final TextView tvTitleTime;

    @NonNull
    public final TextView tvUpdateTime;

    /**
     * Parameters follow the same order as the lookups in bind. Many neighbours share a type, such
     * as the nine ImageViews, so swapping two arguments still compiles but puts the wrong view in
     * a field.
     */
    private ItemHomeListCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAir,
            @NonNull ImageView ivDistance, @NonNull ImageView ivElectric,
            @NonNull ImageView ivLocationIcon, @NonNull ImageView ivLogo, @NonNull ImageView ivOil,
            @NonNull ImageView ivSignal, @NonNull ImageView ivSpeed, @NonNull ImageView ivTime,
            @NonNull View line1, @NonNull View line2, @NonNull View line3,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llMiddle,
            @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvName,
            @NonNull TextView tvOil, @NonNull TextView tvSpeed, @NonNull TextView tvTime,
            @NonNull TextView tvTitleDistance, @NonNull TextView tvTitleOil,
            @NonNull TextView tvTitleSpeed, @NonNull TextView tvTitleTime,
            @NonNull TextView tvUpdateTime) {
        this.rootView = rootView;
        this.ivAir = ivAir;
        this.ivDistance = ivDistance;
        this.ivElectric = ivElectric;
        this.ivLocationIcon = ivLocationIcon;
        this.ivLogo = ivLogo;
        this.ivOil = ivOil;
        this.ivSignal = ivSignal;
        this.ivSpeed = ivSpeed;
        this.ivTime = ivTime;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.llAddress = llAddress;
        this.llMiddle = llMiddle;
        this.tvAddress = tvAddress;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
        this.tvOil = tvOil;
        this.tvSpeed = tvSpeed;
        this.tvTime = tvTime;
        this.tvTitleDistance = tvTitleDistance;
        this.tvTitleOil = tvTitleOil;
        this.tvTitleSpeed = tvTitleSpeed;
        this.tvTitleTime = tvTitleTime;
        this.tvUpdateTime = tvUpdateTime;
    }

    /**
     * Returns the root with its ConstraintLayout type, the same object bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeListCarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root's layout_ attributes produce no LayoutParams and the row
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeListCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root instead of the parent, while the
        // parent still shapes its LayoutParams. The addView below then attaches it if asked, and
        // throws NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.item_home_list_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeListCarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Ids are checked in alphabetical order of their field names, from ivAir to tvUpdateTime.
        // If iv_oil and tv_name are both absent, iv_oil is the one reported, and nothing after it
        // is searched.
        missingId: {
            id = R.id.iv_air;
            // ViewBindings.findChildViewById searches the root's descendants, and the result is
            // cast to ImageView on assignment. A view with this id but of another class therefore
            // throws ClassCastException rather than leaving the block.
            ImageView ivAir = ViewBindings.findChildViewById(rootView, id);
            if (ivAir == null) {
                break missingId;
            }

            id = R.id.iv_distance;
            ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
            if (ivDistance == null) {
                break missingId;
            }

            id = R.id.iv_electric;
            ImageView ivElectric = ViewBindings.findChildViewById(rootView, id);
            if (ivElectric == null) {
                break missingId;
            }

            id = R.id.iv_location_icon;
            ImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationIcon == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_oil;
            ImageView ivOil = ViewBindings.findChildViewById(rootView, id);
            if (ivOil == null) {
                break missingId;
            }

            id = R.id.iv_signal;
            ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
            if (ivSignal == null) {
                break missingId;
            }

            id = R.id.iv_speed;
            ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeed == null) {
                break missingId;
            }

            id = R.id.iv_time;
            ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
            if (ivTime == null) {
                break missingId;
            }

            // Plain View lookups such as the three lines cannot fail on type, only on absence.
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            // Two LinearLayout containers follow; each must be a LinearLayout or a subclass of it.
            id = R.id.ll_address;
            LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_middle;
            LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
            if (llMiddle == null) {
                break missingId;
            }

            // The eleven TextView lookups start here; any TextView subclass under these ids passes
            // the cast.
            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_oil;
            TextView tvOil = ViewBindings.findChildViewById(rootView, id);
            if (tvOil == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The four tv_title_ ids are distinct from tv_distance, tv_oil, tv_speed and tv_time
            // above, and each is required separately.
            id = R.id.tv_title_distance;
            TextView tvTitleDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDistance == null) {
                break missingId;
            }

            id = R.id.tv_title_oil;
            TextView tvTitleOil = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleOil == null) {
                break missingId;
            }

            id = R.id.tv_title_speed;
            TextView tvTitleSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSpeed == null) {
                break missingId;
            }

            id = R.id.tv_title_time;
            TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTime == null) {
                break missingId;
            }

            // tv_update_time is the last check; a failure here means all 24 earlier views were
            // found.
            id = R.id.tv_update_time;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            // Reached only after all 25 lookups succeed; the root must also be a ConstraintLayout,
            // or this cast throws ClassCastException.
            return new ItemHomeListCarBinding((ConstraintLayout) rootView, ivAir, ivDistance,
                    ivElectric, ivLocationIcon, ivLogo, ivOil, ivSignal, ivSpeed, ivTime, line1,
                    line2, line3, llAddress, llMiddle, tvAddress, tvDistance, tvName, tvOil,
                    tvSpeed, tvTime, tvTitleDistance, tvTitleOil, tvTitleSpeed, tvTitleTime,
                    tvUpdateTime);
        }
        // getResourceName turns the failing id into its package:id/entry name, for example ending
        // in id/iv_air when the first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is unchecked, so callers get no partial binding and must either
        // let it propagate or catch it. The message is the fixed prefix plus that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
