/*
 * Binds the layout R.layout.pop_sub_tags_edit_name to typed references for its eight child views.
 * Inflation goes through inflate to bind, which looks each ID up under the root, casts it, and
 * builds the immutable binding only when all are present. The first missing ID ends in a
 * NullPointerException that names it.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class PopSubTagsEditNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEditName;

    /**
     * The single EditText in this binding; bind requires android.widget.EditText or a subclass
     * under this ID.
     */
    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final MediumBoldTextView tvCancel;

    @NonNull
    public final MediumBoldTextView tvSave;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    /**
     * Private, and reached only from bind after all eight lookups have succeeded.
     */
    private PopSubTagsEditNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clEditName, @NonNull EditText etName, @NonNull ImageView ivClear,
            @NonNull MediumBoldTextView tvCancel, @NonNull MediumBoldTextView tvSave, @NonNull TextView tvTips,
            @NonNull MediumBoldTextView tvTitle, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.clEditName = clEditName;
        this.etName = etName;
        this.ivClear = ivClear;
        this.tvCancel = tvCancel;
        this.tvSave = tvSave;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSubTagsEditNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView. The inflater always gets false,
     * so it returns the layout root and uses the parent only to build LayoutParams.
     */
    @NonNull
    public static PopSubTagsEditNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_sub_tags_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSubTagsEditNameBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the missing view. For example, if
        // R.id.iv_clear is absent, cl_edit_name and et_name are found, the break fires at
        // iv_clear, and tv_cancel onward are never looked up.
        missingId: {
            id = R.id.cl_edit_name;
            ConstraintLayout clEditName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clEditName == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            MediumBoldTextView tvCancel = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_save;
            MediumBoldTextView tvSave = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView tvTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // The root is cast here, after the children, so a root that is not a ConstraintLayout
            // throws ClassCastException instead of the missing-view error.
            return new PopSubTagsEditNameBinding((ConstraintLayout) rootView, clEditName, etName, ivClear,
                    tvCancel, tvSave, tvTips, tvTitle, tvUnit);
        }
        // Turns the failing numeric ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
