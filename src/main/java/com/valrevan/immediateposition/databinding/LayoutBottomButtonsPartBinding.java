/*
 * Holds typed references to the cancel button, the separator view and the OK button of the
 * layout_bottom_buttons_part layout, whose root is a LinearLayout. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. It either builds the holder or throws,
 * naming the first id it could not find.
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

public final class LayoutBottomButtonsPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView okBtn;

  private LayoutBottomButtonsPartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull View line1, @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.line1 = line1;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomButtonsPartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomButtonsPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent. The
    // parent is still passed so that the root gets layout params generated by it.
    View root = inflater.inflate(R.layout.layout_bottom_buttons_part, parent, false);
    // With attachToParent true the parent must be non-null, or addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomButtonsPartBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // This id constant comes from the com.youth.banner library's R class, not from the app's R.
      id = com.youth.banner.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutBottomButtonsPartBinding((LinearLayout) rootView, cancelBtn, line1, okBtn);
    }
    // getResourceName turns the int id into its package:type/entry name. With okBtn absent, the
    // message reads "Missing required view with ID: <package>:id/okBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
