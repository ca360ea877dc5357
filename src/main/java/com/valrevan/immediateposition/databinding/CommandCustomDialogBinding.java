/*
 * Binds the command_custom_dialog layout: cancel and OK text views, a car-name and a mode label,
 * an inner layout and a SwitchCompat. inflate builds the tree and bind resolves the views in field
 * order, stopping at the first missing ID and throwing. contentLy is not looked up: it is the root
 * view cast to LinearLayout, so contentLy and getRoot return the same object. A binding is
 * constructed only when every lookup has succeeded.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class CommandCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView carName;

  @NonNull
  public final LinearLayout contentLy;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final LinearLayout popLy;

  @NonNull
  public final SwitchCompat switchCompat;

  private CommandCustomDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView carName, @NonNull LinearLayout contentLy, @NonNull TextView modeTv,
      @NonNull TextView okTv, @NonNull LinearLayout popLy, @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.carName = carName;
    this.contentLy = contentLy;
    this.modeTv = modeTv;
    this.okTv = okTv;
    this.popLy = popLy;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the dialog root, not parent, so bind gets the right view;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.command_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandCustomDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancelTv;
      // Lookups run in the same order as the constructor parameters, and the first one to fail
      // decides which ID the exception names.
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.carName;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      // contentLy reuses the root itself rather than a child lookup, so it cannot be missing, and
      // it needs no id assignment before it; this cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout contentLy = (LinearLayout) rootView;

      id = R.id.modeTv;
      TextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.popLy;
      // popLy is found by ID among rootView's descendants, so unlike contentLy it is a separate
      // view from the root.
      LinearLayout popLy = ViewBindings.findChildViewById(rootView, id);
      if (popLy == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      // The last required view; reaching the return below means all five looked-up views are
      // non-null.
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      return new CommandCustomDialogBinding((LinearLayout) rootView, cancelTv, carName, contentLy,
          modeTv, okTv, popLy, switchCompat);
    }
    // id still holds the ID of the failed lookup, e.g. a missing okTv gives a message ending in
    // "id/okTv", after cancelTv, carName and modeTv have been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
