/*
 * Binds the layout R.layout.pop_system_announcement to typed references for its five child views,
 * among them a WebView and a CheckBox. inflate builds the tree and passes the root to bind. bind
 * resolves each ID in order and builds the binding only once all are found; otherwise it throws a
 * NullPointerException for the first missing one.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

/**
 * 系统公告弹窗
 */
public final class PopSystemAnnouncementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts the view under this ID to CheckBox, so the layout must declare a CheckBox or a
     * subclass.
     */
    @NonNull
    public final CheckBox cbNoTipMore;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final MediumBoldTextView tvConfirm;

    /**
     * Held as a WebView, and bind casts the view under this ID to that type, so its content is
     * loaded into it rather than set as text.
     */
    @NonNull
    public final WebView tvContent;

    @NonNull
    public final MediumBoldTextView tvTitle;

    /**
     * Private; bind calls it only after all five lookups return non-null.
     */
    private PopSystemAnnouncementBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox cbNoTipMore, @NonNull ImageView ivClose, @NonNull MediumBoldTextView tvConfirm,
            @NonNull WebView tvContent, @NonNull MediumBoldTextView tvTitle) {
        this.rootView = rootView;
        this.cbNoTipMore = cbNoTipMore;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSystemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSystemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Any parent only supplies LayoutParams here. Attaching is done by the explicit addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_system_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSystemAnnouncementBinding bind(@NonNull View rootView) {
        int id;
        // Example: if R.id.tv_content is missing, the checkbox, close and confirm views are found,
        // id is left at R.id.tv_content, and tv_title is never looked up.
        missingId: {
            id = R.id.cb_no_tip_more;
            CheckBox cbNoTipMore = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbNoTipMore == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            MediumBoldTextView tvConfirm = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            WebView tvContent = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView tvTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a ConstraintLayout gives a
            // ClassCastException only after every child has been found.
            return new PopSystemAnnouncementBinding((ConstraintLayout) rootView, cbNoTipMore, ivClose,
                    tvConfirm, tvContent, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
