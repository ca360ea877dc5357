/*
 * Gives typed access to the views of the item_correlation_equipment layout, so callers do not need
 * repeated findViewById calls. Both inflate overloads end in bind, and a caller can also call bind
 * directly on a view it already has. bind resolves every required child by ID and throws a
 * NullPointerException naming the first ID it cannot find, so no field of a returned instance is
 * ever null. The lineParent field wraps an included layout and is built from the child found under
 * its ID.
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

public final class ItemCorrelationEquipmentBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy. getRoot returns it, and bind casts the incoming view to this
     * type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivExpand;

    /**
     * Holds the included line layout as its own binding rather than as a plain View, so that
     * layout's children are reachable through it.
     */
    @NonNull
    public final LineF6f6f61DpHeightBinding lineParent;

    @NonNull
    public final RecyclerView rvCar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final View view;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument for null.
     */
    private ItemCorrelationEquipmentBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCheck, @NonNull ImageView ivExpand,
            @NonNull LineF6f6f61DpHeightBinding lineParent, @NonNull RecyclerView rvCar,
            @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull View view) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivExpand = ivExpand;
        this.lineParent = lineParent;
        this.rvCar = rvCar;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCorrelationEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add getRoot() to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCorrelationEquipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand keeps root pointing at
        // the inflated layout rather than at the parent. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.item_correlation_equipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCorrelationEquipmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // id is reassigned before each lookup. After a break it still holds the ID that
            // failed, and the message below reports that ID.
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_expand;
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.line_parent;
            View lineParent = ViewBindings.findChildViewById(rootView, id);
            if (lineParent == null) {
                break missingId;
            }
            // The view found under line_parent is passed to the included layout's own bind to
            // build the nested binding.
            LineF6f6f61DpHeightBinding binding_lineParent = LineF6f6f61DpHeightBinding.bind(lineParent);

            id = R.id.rv_car;
            RecyclerView rvCar = ViewBindings.findChildViewById(rootView, id);
            if (rvCar == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The cast means a root of any type other than LinearLayout throws ClassCastException
            // instead of the missing-view error.
            return new ItemCorrelationEquipmentBinding((LinearLayout) rootView, ivCheck, ivExpand,
                    binding_lineParent, rvCar, tvName, tvNumber, view);
        }
        // This line is reached only through a break. For example, if rv_car is absent, the first
        // three lookups succeed, id stays at R.id.rv_car, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
