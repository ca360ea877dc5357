/*
 * Gives typed access to the views of the activity_for_us layout, so callers use final fields
 * instead of looking up ids again. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds each required child by id in a fixed order and builds an instance only when
 * every one is present. Four included rows are wrapped as LineBinding objects and the header as a
 * LayoutCommonTitleBinding, so their inner views are reached through those nested bindings. An
 * instance holds only the view references that its private constructor sets once.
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

public final class ActivityForUsBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the passed view to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCopyId;

    @NonNull
    public final LineBinding line1;

    @NonNull
    public final LineBinding linePrivacyPolicy;

    @NonNull
    public final LineBinding lineServiceAgreement;

    @NonNull
    public final LineBinding lineVersionRefresh;

    @NonNull
    public final LinearLayout llPush;

    @NonNull
    public final LinearLayout llReleaseTime;

    @NonNull
    public final LayoutCommonTitleBinding title;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvRegistrationId;

    @NonNull
    public final TextView tvReleaseTime;

    @NonNull
    public final TextView tvServiceAgreement;

    @NonNull
    public final TextView tvVersionRefresh;

    /**
     * The constructor is private, so instances come only from bind, and bind has already checked
     * that every argument was found. The constructor only stores the references.
     */
    private ActivityForUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCopyId,
            @NonNull LineBinding line1, @NonNull LineBinding linePrivacyPolicy,
            @NonNull LineBinding lineServiceAgreement, @NonNull LineBinding lineVersionRefresh,
            @NonNull LinearLayout llPush, @NonNull LinearLayout llReleaseTime,
            @NonNull LayoutCommonTitleBinding title, @NonNull TextView tvAppVersion,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRegistrationId,
            @NonNull TextView tvReleaseTime, @NonNull TextView tvServiceAgreement,
            @NonNull TextView tvVersionRefresh) {
        this.rootView = rootView;
        this.ivCopyId = ivCopyId;
        this.line1 = line1;
        this.linePrivacyPolicy = linePrivacyPolicy;
        this.lineServiceAgreement = lineServiceAgreement;
        this.lineVersionRefresh = lineVersionRefresh;
        this.llPush = llPush;
        this.llReleaseTime = llReleaseTime;
        this.title = title;
        this.tvAppVersion = tvAppVersion;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRegistrationId = tvRegistrationId;
        this.tvReleaseTime = tvReleaseTime;
        this.tvServiceAgreement = tvServiceAgreement;
        this.tvVersionRefresh = tvVersionRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done in the next step, so passing attachToParent as true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_for_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so a missing view fails here
        // with the same exception either way.
        return bind(root);
    }

    @NonNull
    public static ActivityForUsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id always holds the last id tried, so after a break it names the view that was not
        // found. For example, if ll_push is absent, the first five lookups succeed, id is left at
        // R.id.ll_push, and that name is reported.
        missingId: {
            id = R.id.iv_copy_id;
            ImageView ivCopyId = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyId == null) {
                break missingId;
            }

            // This id is read from the com.youth.banner R class, not from the app's own R class
            // used by the lookups around it.
            id = com.youth.banner.R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }
            // The found view is the root of an included layout. Handing it to LineBinding.bind
            // lets that row's own children be reached through the nested binding.
            LineBinding bindingLine1 = LineBinding.bind(line1);

            id = R.id.line_privacy_policy;
            View linePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (linePrivacyPolicy == null) {
                break missingId;
            }
            LineBinding bindingLinePrivacyPolicy = LineBinding.bind(linePrivacyPolicy);

            id = R.id.line_service_agreement;
            View lineServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (lineServiceAgreement == null) {
                break missingId;
            }
            LineBinding bindingLineServiceAgreement = LineBinding.bind(lineServiceAgreement);

            id = R.id.line_version_refresh;
            View lineVersionRefresh = ViewBindings.findChildViewById(rootView, id);
            if (lineVersionRefresh == null) {
                break missingId;
            }
            LineBinding bindingLineVersionRefresh = LineBinding.bind(lineVersionRefresh);

            id = R.id.ll_push;
            LinearLayout llPush = ViewBindings.findChildViewById(rootView, id);
            if (llPush == null) {
                break missingId;
            }

            id = R.id.ll_release_time;
            LinearLayout llReleaseTime = ViewBindings.findChildViewById(rootView, id);
            if (llReleaseTime == null) {
                break missingId;
            }

            id = com.youth.banner.R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The header is wrapped in the same way as the rows, so its inner views are reached
            // through bindingTitle.
            LayoutCommonTitleBinding bindingTitle = LayoutCommonTitleBinding.bind(title);

            id = R.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_registration_id;
            TextView tvRegistrationId = ViewBindings.findChildViewById(rootView, id);
            if (tvRegistrationId == null) {
                break missingId;
            }

            id = R.id.tv_release_time;
            TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
            if (tvReleaseTime == null) {
                break missingId;
            }

            id = R.id.tv_service_agreement;
            TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAgreement == null) {
                break missingId;
            }

            id = R.id.tv_version_refresh;
            TextView tvVersionRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionRefresh == null) {
                break missingId;
            }

            // The root cast runs only after every lookup has succeeded. A root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view exception.
            return new ActivityForUsBinding((LinearLayout) rootView, ivCopyId, bindingLine1,
                    bindingLinePrivacyPolicy, bindingLineServiceAgreement, bindingLineVersionRefresh,
                    llPush, llReleaseTime, bindingTitle, tvAppVersion, tvPrivacyPolicy,
                    tvRegistrationId, tvReleaseTime, tvServiceAgreement, tvVersionRefresh);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
