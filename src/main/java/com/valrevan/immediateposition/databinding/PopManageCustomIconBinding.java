/*
 * Wraps the pop_manage_custom_icon layout in a ViewBinding. The inflate overloads build the view
 * tree and pass its root to bind, which looks up thirteen required descendants by id and hands
 * them, with the root, to the private constructor. The fields are final and set once, so a binding
 * holds no changing state. A layout missing any id makes bind stop at the first miss with a
 * NullPointerException naming it, and a root that is not a ConstraintLayout fails the cast.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class PopManageCustomIconBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the very view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once in the constructor and points at a descendant of
     * rootView, so callers read views directly without their own findViewById calls.
     */
    @NonNull
    public final ConstraintLayout clPreview;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RoundedImageView ivIconPreview;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llFileInfo;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvReupload;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final View viewDivider;

    private PopManageCustomIconBinding(@NonNull ConstraintLayout rootView,
                @NonNull ConstraintLayout clPreview, @NonNull AppCompatImageView ivClose,
                @NonNull RoundedImageView ivIconPreview, @NonNull LinearLayout llDelete,
                @NonNull LinearLayout llFileInfo, @NonNull TextView tvDelete,
                @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
                @NonNull TextView tvReupload, @NonNull TextView tvStatus, @NonNull TextView tvTips,
                @NonNull MediumBoldTextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.clPreview = clPreview;
        this.ivClose = ivClose;
        this.ivIconPreview = ivIconPreview;
        this.llDelete = llDelete;
        this.llFileInfo = llFileInfo;
        this.tvDelete = tvDelete;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvReupload = tvReupload;
        this.tvStatus = tvStatus;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopManageCustomIconBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's XML width and height are not applied as LayoutParams until the caller adds the
        // view somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopManageCustomIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it generate matching LayoutParams while
        // leaving the add to the step below.
        View root = inflater.inflate(R.layout.pop_manage_custom_icon, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent in that case throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopManageCustomIconBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // A break on the first missing view leaves this block, skipping the constructor call and
        // reaching the throw below with id still set to the failed lookup.
        missingId: {
            id = R.id.cl_preview;
            // findChildViewById searches the children of rootView, not rootView itself. Its
            // generic result is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException instead of breaking out.
            ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
            if (clPreview == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon_preview;
            RoundedImageView ivIconPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivIconPreview == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_file_info;
            LinearLayout llFileInfo = ViewBindings.findChildViewById(rootView, id);
            if (llFileInfo == null) {
                break missingId;
            }

            // This id constant is read from the easyfloat library's R class rather than the app's;
            // the layout still needs a view with that id value for the lookup to succeed.
            id = com.lzf.easyfloat.R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tv_reupload;
            TextView tvReupload = ViewBindings.findChildViewById(rootView, id);
            if (tvReupload == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded.
            return new PopManageCustomIconBinding((ConstraintLayout) rootView, clPreview, ivClose,
                    ivIconPreview, llDelete, llFileInfo, tvDelete, tvFileName, tvFileSize,
                    tvReupload, tvStatus, tvTips, tvTitle, viewDivider);
        }
        // Example: if cl_preview and iv_close are found but iv_icon_preview is not, id holds
        // R.id.iv_icon_preview, the message ends with a name of the form
        // package:id/iv_icon_preview, and the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
