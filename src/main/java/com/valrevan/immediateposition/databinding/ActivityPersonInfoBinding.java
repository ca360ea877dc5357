/*
 * Holds direct references to the views of one inflated layout whose root is a LinearLayout, so
 * callers can reach them without repeated id lookups. Both inflate overloads create the view tree
 * and hand its root to bind, which can also be called on its own for a view that is already
 * inflated. bind looks up every required child by id in a fixed order and wraps the included title
 * view in its own binding. Only after every lookup succeeds does it build the instance through the
 * private constructor. A missing child ends bind with a NullPointerException naming the first
 * missing id, so a returned binding never holds a null field.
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

/**
 * Instances exist only through bind because the constructor is private, and every field is final,
 * so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityPersonInfoBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it, and callers place this
     * view on screen rather than any of the children below.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivName;

    @NonNull
    public final RoundedImageView ivPortrait;

    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llContacts;

    @NonNull
    public final LinearLayout llContactsNumber;

    @NonNull
    public final LinearLayout llEmail;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llPassword;

    @NonNull
    public final LinearLayout llServiceProvider;

    /**
     * Stores the binding object built from the included title view, not the View itself, so that
     * view's own children are reached through this nested object.
     */
    @NonNull
    public final LayoutCommonTitleBinding lyTitle;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvContacts;

    @NonNull
    public final TextView tvContactsNumber;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvServiceProvider;

    /**
     * Only stores its arguments; bind performs every check beforehand, so no argument can be null
     * on the one path that reaches this constructor.
     */
    private ActivityPersonInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivName,
            @NonNull RoundedImageView ivPortrait, @NonNull LinearLayout llAccount,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llContacts,
            @NonNull LinearLayout llContactsNumber, @NonNull LinearLayout llEmail,
            @NonNull LinearLayout llName, @NonNull LinearLayout llPassword,
            @NonNull LinearLayout llServiceProvider, @NonNull LayoutCommonTitleBinding lyTitle,
            @NonNull TextView tvAccount, @NonNull TextView tvAddress, @NonNull TextView tvContacts,
            @NonNull TextView tvContactsNumber, @NonNull TextView tvEmail, @NonNull TextView tvName,
            @NonNull TextView tvServiceProvider) {
        this.rootView = rootView;
        this.ivName = ivName;
        this.ivPortrait = ivPortrait;
        this.llAccount = llAccount;
        this.llAddress = llAddress;
        this.llContacts = llContacts;
        this.llContactsNumber = llContactsNumber;
        this.llEmail = llEmail;
        this.llName = llName;
        this.llPassword = llPassword;
        this.llServiceProvider = llServiceProvider;
        this.lyTitle = lyTitle;
        this.tvAccount = tvAccount;
        this.tvAddress = tvAddress;
        this.tvContacts = tvContacts;
        this.tvContactsNumber = tvContactsNumber;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
        this.tvServiceProvider = tvServiceProvider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * detached for the caller to attach, for example by handing getRoot() to an activity as its
     * content view.
     */
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false and adds the root itself when attachToParent is
     * true. Attaching during inflation would make the inflater return parent instead of the new
     * root, and bind would then search the wrong tree. parent still supplies layout parameters. A
     * true attachToParent requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_person_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order and stop at the first missing id, so only that one id is reported
     * even when several are absent. A view that has the right id but another type fails its cast
     * with a ClassCastException. A root that is not a LinearLayout fails the same way at the final
     * cast, after all lookups have passed.
     */
    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id left in "id".
        int id;
        missingId: {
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

            id = R.id.ll_account;
            LinearLayout llAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.ll_address;
            LinearLayout llAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
                break missingId;
            }

            id = R.id.ll_contacts;
            LinearLayout llContacts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContacts == null) {
                break missingId;
            }

            id = R.id.ll_contacts_number;
            LinearLayout llContactsNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContactsNumber == null) {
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

            id = R.id.ll_password;
            LinearLayout llPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.ll_service_provider;
            LinearLayout llServiceProvider = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llServiceProvider == null) {
                break missingId;
            }

            // Looked up as a plain View because only its binding type is stored; it goes to
            // LayoutCommonTitleBinding.bind right after the null check.
            id = R.id.ly_title;
            View lyTitle = ViewBindings.findChildViewById(rootView, id);
            if (lyTitle == null) {
                break missingId;
            }
            LayoutCommonTitleBinding binding_lyTitle = LayoutCommonTitleBinding.bind(lyTitle);

            id = R.id.tv_account;
            TextView tvAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_contacts;
            TextView tvContacts = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContacts == null) {
                break missingId;
            }

            id = R.id.tv_contacts_number;
            TextView tvContactsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContactsNumber == null) {
                break missingId;
            }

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

            id = R.id.tv_service_provider;
            TextView tvServiceProvider = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvServiceProvider == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, which is what lets the result
            // carry the NonNull annotation.
            return new ActivityPersonInfoBinding((LinearLayout) rootView, ivName, ivPortrait,
                llAccount, llAddress, llContacts, llContactsNumber, llEmail, llName, llPassword,
                llServiceProvider, binding_lyTitle, tvAccount, tvAddress, tvContacts,
                tvContactsNumber, tvEmail, tvName, tvServiceProvider);
        }
        // Worked example: if ll_contacts were the first absent view, id still holds
        // R.id.ll_contacts here. getResourceName turns it into a qualified name of the form
        // package:id/ll_contacts. The exception message is "Missing required view with ID: "
        // followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
