/*
 * Keeps typed references to the views of one inflated layout rooted in a LinearLayout. The inflate
 * overloads create the view tree and pass its root to bind. bind finds each required child by id,
 * wraps the title view in a LayoutCommonTitleBinding and only then calls the private constructor.
 * When a child is absent, bind throws a NullPointerException naming the first missing id in lookup
 * order, so a returned instance never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

public final class ActivityPersonInfoCarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivEmail;

    @NonNull
    public final ImageView ivName;

    @NonNull
    public final RoundedImageView ivPortrait;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llName;

    /**
     * Stores the binding built from the view found under the title id, not the View, so the
     * title's inner views are reached through it.
     */
    @NonNull
    public final LayoutCommonTitleBinding title;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvName;

    private ActivityPersonInfoCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivEmail, @NonNull ImageView ivName,
            @NonNull RoundedImageView ivPortrait, @NonNull LinearLayout llEmail,
            @NonNull LinearLayout llName, @NonNull LayoutCommonTitleBinding title,
            @NonNull TextView tvEmail, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivEmail = ivEmail;
        this.ivName = ivName;
        this.ivPortrait = ivPortrait;
        this.llEmail = llEmail;
        this.llName = llName;
        this.title = title;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonInfoCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and then adds the root to parent by hand when asked. Attaching
     * during inflation would make the inflater return parent, and bind would then look in the
     * wrong tree. A true attachToParent needs a non-null parent.
     */
    @NonNull
    public static ActivityPersonInfoCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_person_info_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run from ivArrow to tvName and stop at the first null. A matching id on a view of
     * another type throws ClassCastException at its cast. A root that is not a LinearLayout fails
     * at the final cast.
     */
    @NonNull
    public static ActivityPersonInfoCarBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_email;
            ImageView ivEmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmail == null) {
                break missingId;
            }

            id = R.id.iv_name;
            ImageView ivName = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivName == null) {
                break missingId;
            }

            id = R.id.iv_portrait;
            RoundedImageView ivPortrait = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPortrait == null) {
                break missingId;
            }

            id = R.id.ll_email;
            LinearLayout llEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEmail == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = com.youth.banner.R.id.title;
            // Found as a plain View because only its binding is kept; the nested bind call follows
            // the null check.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

            id = R.id.tv_email;
            TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ActivityPersonInfoCarBinding((LinearLayout) rootView, ivArrow, ivEmail,
                ivName, ivPortrait, llEmail, llName, binding_title, tvEmail, tvName);
        }
        // id still holds the id that failed, for example R.id.tv_email when only that view is
        // missing. getResourceName turns it into a readable package:id/tv_email name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
