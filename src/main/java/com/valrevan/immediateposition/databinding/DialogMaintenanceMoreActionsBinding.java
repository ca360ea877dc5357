/*
 * Wraps the root ConstraintLayout of dialog_maintenance_more_actions together with ten required
 * descendants: four ConstraintLayout rows, four image views, a SwitchCompat and a
 * MediumBoldTextView. bind resolves them one after another in a fixed order, stops at the first
 * that is absent and throws NullPointerException with that view's resource name. Otherwise it
 * passes all eleven views to the private constructor. The inflate overloads only create the view
 * tree and delegate to bind, so every instance, however obtained, has all fields non-null. No
 * field other than rootView refers to the root.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class DialogMaintenanceMoreActionsBinding implements ViewBinding {

    /**
     * Returned by getRoot(); bind fills it by casting the view it was given, so the root must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAddRecord;

    @NonNull
    public final ConstraintLayout clDelete;

    @NonNull
    public final ConstraintLayout clEditItem;

    @NonNull
    public final ConstraintLayout clMaintenanceReminder;

    @NonNull
    public final AppCompatImageView ivAddIcon;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivEditIcon;

    @NonNull
    public final AppCompatImageView ivReminderIcon;

    @NonNull
    public final SwitchCompat switchReminder;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private DialogMaintenanceMoreActionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAddRecord,
            @NonNull ConstraintLayout clDelete,
            @NonNull ConstraintLayout clEditItem,
            @NonNull ConstraintLayout clMaintenanceReminder,
            @NonNull AppCompatImageView ivAddIcon,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivEditIcon,
            @NonNull AppCompatImageView ivReminderIcon,
            @NonNull SwitchCompat switchReminder,
            @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.clAddRecord = clAddRecord;
        this.clDelete = clDelete;
        this.clEditItem = clEditItem;
        this.clMaintenanceReminder = clMaintenanceReminder;
        this.ivAddIcon = ivAddIcon;
        this.ivClose = ivClose;
        this.ivEditIcon = ivEditIcon;
        this.ivReminderIcon = ivReminderIcon;
        this.switchReminder = switchReminder;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogMaintenanceMoreActionsBinding bind(@NonNull View view) {
        // id tracks which lookup is in progress; when a lookup returns null the if chain ends,
        // control leaves the labeled block without returning, and the throw below reports id. For
        // example, if cl_edit_item is missing, cl_add_record and cl_delete have been found, id
        // equals R.id.cl_edit_item, and the remaining seven lookups are skipped.
        int id;
        missingId:
        {
            id = R.id.cl_add_record;
            // Each result is assigned to a concrete view type, so a view with the right id but a
            // different class raises ClassCastException at the assignment instead of the
            // missing-view NullPointerException.
            ConstraintLayout clAddRecord = ViewBindings.findChildViewById(view, R.id.cl_add_record);
            if (clAddRecord != null) {
                id = R.id.cl_delete;
                ConstraintLayout clDelete = ViewBindings.findChildViewById(view, R.id.cl_delete);
                if (clDelete != null) {
                    id = R.id.cl_edit_item;
                    ConstraintLayout clEditItem = ViewBindings.findChildViewById(view, R.id.cl_edit_item);
                    if (clEditItem != null) {
                        id = R.id.cl_maintenance_reminder;
                        ConstraintLayout clMaintenanceReminder = ViewBindings.findChildViewById(view, R.id.cl_maintenance_reminder);
                        if (clMaintenanceReminder != null) {
                            id = R.id.iv_add_icon;
                            AppCompatImageView ivAddIcon = ViewBindings.findChildViewById(view, R.id.iv_add_icon);
                            if (ivAddIcon != null) {
                                id = R.id.iv_close;
                                AppCompatImageView ivClose = ViewBindings.findChildViewById(view, R.id.iv_close);
                                if (ivClose != null) {
                                    id = R.id.iv_edit_icon;
                                    AppCompatImageView ivEditIcon = ViewBindings.findChildViewById(view, R.id.iv_edit_icon);
                                    if (ivEditIcon != null) {
                                        id = R.id.iv_reminder_icon;
                                        AppCompatImageView ivReminderIcon = ViewBindings.findChildViewById(view, R.id.iv_reminder_icon);
                                        if (ivReminderIcon != null) {
                                            id = R.id.switch_reminder;
                                            SwitchCompat switchReminder = ViewBindings.findChildViewById(view, R.id.switch_reminder);
                                            if (switchReminder != null) {
                                                id = R.id.tv_title;
                                                MediumBoldTextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                                if (tvTitle != null) {
                                                    // The cast of view to ConstraintLayout happens only
                                                    // once every child is found, so with a wrong root
                                                    // type a missing child is still reported first.
                                                    return new DialogMaintenanceMoreActionsBinding((ConstraintLayout) view,
                                                            clAddRecord, clDelete, clEditItem, clMaintenanceReminder, ivAddIcon, ivClose,
                                                            ivEditIcon, ivReminderIcon, switchReminder, tvTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries that view's full
        // resource name in package:type/entry form.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogMaintenanceMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMaintenanceMoreActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent here only supplies layout params; when attachToParent is true it must be
        // non-null, since addView is then called on it directly.
        View root = inflater.inflate(R.layout.dialog_maintenance_more_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
