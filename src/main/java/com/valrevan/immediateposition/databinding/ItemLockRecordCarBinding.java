/*
 * Holds typed references for a record row with a ConstraintLayout root and three text views.
 * inflate creates the tree and ends in bind, which looks up tv_date, tv_name and tv_status in that
 * order. The holder is built only when all three are found. The first absent id raises a
 * NullPointerException carrying that id's resource name.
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

public final class ItemLockRecordCarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStatus;

    private ItemLockRecordCarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvName, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLockRecordCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLockRecordCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation runs detached with the root added afterwards, so callers always get the layout
        // root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_lock_record_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLockRecordCarBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view, keeping its id for the error.
        int id;
        missingId: {
            // Checked first. If tv_date is absent, the error names it even when other children are
            // also missing.
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all lookups succeed. A root of
            // another type fails with a ClassCastException rather than the missing-view message.
            return new ItemLockRecordCarBinding((ConstraintLayout) rootView, tvDate, tvName,
                    tvStatus);
        }
        // Example: with tv_date and tv_name present but tv_status absent, id holds R.id.tv_status
        // at the break, so the thrown message ends with its package:id/tv_status name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
