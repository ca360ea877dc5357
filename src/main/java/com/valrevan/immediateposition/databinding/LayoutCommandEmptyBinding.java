/*
 * Binds layout_command_empty, a RelativeLayout with an ImageView and a TextView, into final typed
 * fields. Both inflate overloads lead into bind. bind resolves capa_iv_empty, then capa_tv_empty,
 * and throws a NullPointerException naming the first absent id.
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

public final class LayoutCommandEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView capaIvEmpty;

  @NonNull
  public final TextView capaTvEmpty;

  private LayoutCommandEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView capaIvEmpty, @NonNull TextView capaTvEmpty) {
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
  public static LayoutCommandEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommandEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_command_empty, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommandEmptyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The image is checked first, so if both children are missing the error names capa_iv_empty.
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

      // Binding fails with ClassCastException if the root is not a RelativeLayout.
      return new LayoutCommandEmptyBinding((RelativeLayout) rootView, capaIvEmpty, capaTvEmpty);
    }
    // The id is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
