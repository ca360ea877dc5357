/*
 * Binds the item_dealer_search_device layout: the ImeiTv and NameTv text views and the moreRv
 * RelativeLayout under a LinearLayout root. It works the same way as the customer search binding
 * above but starts its lookups with ImeiTv. Both inflate overloads hand the created view to bind.
 * bind returns a fully filled binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemDealerSearchDeviceBinding implements ViewBinding {
    /**
     * Root of the layout, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ImeiTv;

    @NonNull
    public final TextView NameTv;

    @NonNull
    public final RelativeLayout moreRv;

    /**
     * The constructor is private, so bind is the only source of instances.
     */
    private ItemDealerSearchDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView ImeiTv,
            @NonNull TextView NameTv, @NonNull RelativeLayout moreRv) {
        this.rootView = rootView;
        this.ImeiTv = ImeiTv;
        this.NameTv = NameTv;
        this.moreRv = moreRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealerSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated view detached from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealerSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment goes through addView rather than the inflater, so the view passed on to bind
        // is always the layout root. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_dealer_search_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealerSearchDeviceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // ImeiTv is checked first, so a layout lacking both ImeiTv and NameTv reports ImeiTv.
            id = R.id.ImeiTv;
            TextView ImeiTv = ViewBindings.findChildViewById(rootView, id);
            if (ImeiTv == null) {
                break missingId;
            }

            id = R.id.NameTv;
            TextView NameTv = ViewBindings.findChildViewById(rootView, id);
            if (NameTv == null) {
                break missingId;
            }

            id = R.id.moreRv;
            RelativeLayout moreRv = ViewBindings.findChildViewById(rootView, id);
            if (moreRv == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for a root of another type.
            return new ItemDealerSearchDeviceBinding((LinearLayout) rootView, ImeiTv, NameTv,
                    moreRv);
        }
        // Reached only through a break. The failed ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
