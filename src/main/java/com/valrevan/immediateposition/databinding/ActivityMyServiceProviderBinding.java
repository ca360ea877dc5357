/*
 * Collects the views of R.layout.activity_my_service_provider into one object with final fields.
 * These are an ImageView, ten TextViews, and seven included layouts exposed as nested bindings:
 * one LayoutCommonTitleBinding and six LineBinding instances. The inflate overloads inflate the
 * layout without attaching it and delegate to bind. bind finds each child below the root in a
 * fixed order. For each included layout it checks that the child exists and then wraps it at once,
 * so nested bindings are built during the lookups. Only after all eighteen children are found does
 * the private constructor run.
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

import com.valrevan.gljdw.R;

public final class ActivityMyServiceProviderBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same view that bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivServiceProvider;

    /**
     * Wraps the child found under an id read from a library's R class instead of the app's R.
     */
    @NonNull
    public final LayoutCommonTitleBinding title;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressTip;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvContactNumber;

    @NonNull
    public final TextView tvContactNumberTip;

    @NonNull
    public final TextView tvContactTip;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvEmailTip;

    @NonNull
    public final TextView tvServiceProvider;

    @NonNull
    public final TextView tvServiceProviderTip;

    /**
     * view1 through view6 are each a LineBinding over a separate child, matching the ids view1 to
     * view6 in the same order.
     */
    @NonNull
    public final LineBinding view1;

    @NonNull
    public final LineBinding view2;

    @NonNull
    public final LineBinding view3;

    @NonNull
    public final LineBinding view4;

    @NonNull
    public final LineBinding view5;

    @NonNull
    public final LineBinding view6;

    /**
     * Ten parameters share the TextView type and six share LineBinding, so swapped positions would
     * still compile. The call at the end of bind must list its arguments in exactly this order.
     */
    private ActivityMyServiceProviderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivServiceProvider,
            @NonNull LayoutCommonTitleBinding title, @NonNull TextView tvAddress, @NonNull TextView tvAddressTip,
            @NonNull TextView tvContact, @NonNull TextView tvContactNumber, @NonNull TextView tvContactNumberTip,
            @NonNull TextView tvContactTip, @NonNull TextView tvEmail, @NonNull TextView tvEmailTip,
            @NonNull TextView tvServiceProvider, @NonNull TextView tvServiceProviderTip, @NonNull LineBinding view1,
            @NonNull LineBinding view2, @NonNull LineBinding view3, @NonNull LineBinding view4,
            @NonNull LineBinding view5, @NonNull LineBinding view6) {
        this.rootView = rootView;
        this.ivServiceProvider = ivServiceProvider;
        this.title = title;
        this.tvAddress = tvAddress;
        this.tvAddressTip = tvAddressTip;
        this.tvContact = tvContact;
        this.tvContactNumber = tvContactNumber;
        this.tvContactNumberTip = tvContactNumberTip;
        this.tvContactTip = tvContactTip;
        this.tvEmail = tvEmail;
        this.tvEmailTip = tvEmailTip;
        this.tvServiceProvider = tvServiceProvider;
        this.tvServiceProviderTip = tvServiceProviderTip;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
    }

    /**
     * Narrows the return type to LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes get no LayoutParams, and the view is
        // returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root rather than the
        // parent. The parent still lets the inflater build LayoutParams, and attaching happens
        // below only on request.
        View root = inflater.inflate(R.layout.activity_my_service_provider, parent, false);
        // A true attachToParent needs a non-null parent, because it is dereferenced on the next
        // line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyServiceProviderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // The first null ends the block and fixes the reported id. If both tv_contact and
            // view5 are missing, only tv_contact is named.
            id = R.id.iv_service_provider;
            ImageView ivServiceProvider = ViewBindings.findChildViewById(rootView, id);
            if (ivServiceProvider == null) {
                break missingId;
            }

            // This id constant comes from a library's R class. The lookup matches only a child
            // carrying that id value.
            id = com.youth.banner.R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Built before the remaining lookups. If a later child such as tv_email is missing,
            // this nested binding is simply dropped along with the exception.
            LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_tip;
            TextView tvAddressTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTip == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = ViewBindings.findChildViewById(rootView, id);
            if (tvContact == null) {
                break missingId;
            }

            id = R.id.tv_contact_number;
            TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNumber == null) {
                break missingId;
            }

            id = R.id.tv_contact_number_tip;
            TextView tvContactNumberTip = ViewBindings.findChildViewById(rootView, id);
            if (tvContactNumberTip == null) {
                break missingId;
            }

            id = R.id.tv_contact_tip;
            TextView tvContactTip = ViewBindings.findChildViewById(rootView, id);
            if (tvContactTip == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_email_tip;
            TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTip == null) {
                break missingId;
            }

            id = R.id.tv_service_provider;
            TextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceProvider == null) {
                break missingId;
            }

            id = R.id.tv_service_provider_tip;
            TextView tvServiceProviderTip = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceProviderTip == null) {
                break missingId;
            }

            // The six line children are handled alike: check that the View exists, then wrap it
            // with LineBinding.bind before moving on. A missing view4 reports view4 even though
            // view1 to view3 were already wrapped.
            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }
            LineBinding binding_view1 = LineBinding.bind(view1);

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            LineBinding binding_view2 = LineBinding.bind(view2);

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }
            LineBinding binding_view3 = LineBinding.bind(view3);

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }
            LineBinding binding_view4 = LineBinding.bind(view4);

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }
            LineBinding binding_view5 = LineBinding.bind(view5);

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }
            LineBinding binding_view6 = LineBinding.bind(view6);

            // The root must be a LinearLayout. Any other root type throws ClassCastException here,
            // after all eighteen children have been found.
            return new ActivityMyServiceProviderBinding((LinearLayout) rootView, ivServiceProvider, binding_title,
                    tvAddress, tvAddressTip, tvContact, tvContactNumber, tvContactNumberTip, tvContactTip, tvEmail,
                    tvEmailTip, tvServiceProvider, tvServiceProviderTip, binding_view1, binding_view2, binding_view3,
                    binding_view4, binding_view5, binding_view6);
        }
        // getResourceName turns the int id into a package:type/entry name, so the exception shows
        // a readable id such as one ending in id/view6.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
