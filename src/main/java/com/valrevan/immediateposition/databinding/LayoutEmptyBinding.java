/*
 * Gives typed access to an image child and a text child inside a RelativeLayout root. bind checks
 * the image id first and then the text id, so when both are absent the exception names the image
 * id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView capaIvEmpty;

  @NonNull
  public final TextView capaTvEmpty;

  private LayoutEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView capaIvEmpty,
      @NonNull TextView capaTvEmpty) {
    this.rootView = rootView;
    this.capaIvEmpty = capaIvEmpty;
    this.capaTvEmpty = capaTvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. If attachment is requested, it is done afterwards with
    // addView on the parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.capa_iv_empty;
      ImageView capaIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (capaIvEmpty == null) {
        break missingId;
      }

      id = R.id.capa_tv_empty;
      TextView capaTvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (capaTvEmpty == null) {
        break missingId;
      }

      // The root is cast unchecked, so a view that has both ids but is not a RelativeLayout raises
      // a ClassCastException here.
      return new LayoutEmptyBinding((RelativeLayout) rootView, capaIvEmpty, capaTvEmpty);
    }
    // Only a failed lookup reaches this line. The message carries the resource name of id, for
    // example a name ending in id/capa_tv_empty when just the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
