/*
 * Binds the pop_renew_warm_prompt layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds five required TextViews below the root and passes
 * them, with the root cast to LinearLayout, to the private constructor. Instances come only from
 * inflate or bind, so each field is set once and is non-null after construction. A missing child
 * stops binding with a NullPointerException that names the child's resource.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopRenewWarmPromptBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvServiceProvider;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTelephone;

  private PopRenewWarmPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddress,
      @NonNull TextView tvContact, @NonNull TextView tvServiceProvider, @NonNull TextView tvSure,
      @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvServiceProvider = tvServiceProvider;
    this.tvSure = tvSure;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRenewWarmPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRenewWarmPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout attributes into params
    // suited to that parent; attaching is left to the next step.
    View root = inflater.inflate(R.layout.pop_renew_warm_prompt, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; bind runs after the add, so it sees the same root
      // either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRenewWarmPromptBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so breaking out leaves it holding the id that was not found.
    // Lookups run in field order: if tv_contact and tv_sure are both absent, only tv_contact is
    // reported.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_service_provider;
      TextView tvServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceProvider == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PopRenewWarmPromptBinding((LinearLayout) rootView, tvAddress, tvContact,
          tvServiceProvider, tvSure, tvTelephone);
    }
    // getResourceName gives the full name, such as package:id/tv_sure, which completes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
