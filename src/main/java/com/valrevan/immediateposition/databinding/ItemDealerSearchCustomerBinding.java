/*
 * Binds the item_dealer_search_customer layout: two text views and a RelativeLayout under a
 * LinearLayout root. The field names NameTv and moreRv match their resource IDs exactly. bind
 * looks the three IDs up in order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class ItemDealerSearchCustomerBinding implements ViewBinding {
    /**
     * The LinearLayout root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView NameTv;

    @NonNull
    public final TextView accountTv;

    @NonNull
    public final RelativeLayout moreRv;

    /**
     * The constructor is private, so only bind creates instances, after all lookups have passed.
     */
    private ItemDealerSearchCustomerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView NameTv, @NonNull TextView accountTv, @NonNull RelativeLayout moreRv) {
        this.rootView = rootView;
        this.NameTv = NameTv;
        this.accountTv = accountTv;
        this.moreRv = moreRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDealerSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, so the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDealerSearchCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does it when asked. attachToParent true with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.item_dealer_search_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDealerSearchCustomerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in the order NameTv, accountTv, moreRv. If accountTv and moreRv are both
            // missing, the error names accountTv only.
            id = R.id.NameTv;
            TextView NameTv = ViewBindings.findChildViewById(rootView, id);
            if (NameTv == null) {
                break missingId;
            }

            id = R.id.accountTv;
            TextView accountTv = ViewBindings.findChildViewById(rootView, id);
            if (accountTv == null) {
                break missingId;
            }

            id = R.id.moreRv;
            RelativeLayout moreRv = ViewBindings.findChildViewById(rootView, id);
            if (moreRv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here instead of the
            // missing-view error.
            return new ItemDealerSearchCustomerBinding((LinearLayout) rootView, NameTv, accountTv,
                    moreRv);
        }
        // Converts the ID held at the break into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
