/*
 * Binds the item_spinner_command layout: a LinearLayout root, also exposed as optionRL, with an
 * ImageView and a TextView found beneath it. Both inflate overloads end in bind, which checks
 * optionIv and then optionTv and throws with the first id it cannot find.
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

public final class ItemSpinnerCommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final LinearLayout optionRL;

  @NonNull
  public final TextView optionTv;

  private ItemSpinnerCommandBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionIv,
      @NonNull LinearLayout optionRL, @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.optionIv = optionIv;
    this.optionRL = optionRL;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attach stays false so inflate returns the item root,
    // and attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_spinner_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerCommandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // If both optionIv and optionTv are absent, this lookup fails first, so the message names
      // optionIv.
      id = R.id.optionIv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      // optionRL is the root cast to LinearLayout, not a child. The cast sits between the two
      // lookups, so a root of another type throws ClassCastException only after optionIv has been
      // found.
      LinearLayout optionRL = (LinearLayout) rootView;

      id = R.id.optionTv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      // rootView and optionRL receive the same view.
      return new ItemSpinnerCommandBinding((LinearLayout) rootView, optionIv, optionRL, optionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
