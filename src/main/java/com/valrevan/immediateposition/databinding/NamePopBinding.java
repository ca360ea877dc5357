/*
 * Wraps the name_pop layout with the same shape as the name_pop_baidu holder: a LinearLayout root
 * reused as nameLy, plus an ImageView, a TextView and a status View. Both inflate overloads end in
 * bind, which requires all three children and builds the holder through the private constructor.
 * If any child is missing, bind raises NullPointerException with that child's resource name.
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

public final class NamePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carNameIv;

  /**
   * Refers to the root layout itself, so changing its attributes also changes the view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout nameLy;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View statusView;

  private NamePopBinding(@NonNull LinearLayout rootView, @NonNull ImageView carNameIv,
      @NonNull LinearLayout nameLy, @NonNull TextView nameTv, @NonNull View statusView) {
    this.rootView = rootView;
    this.carNameIv = carNameIv;
    this.nameLy = nameLy;
    this.nameTv = nameTv;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because, when attaching, LayoutInflater.inflate returns the parent
    // rather than the new view, and bind would then get the wrong root. The explicit addView
    // handles attachToParent and needs a non-null parent.
    View root = inflater.inflate(R.layout.name_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carName_Iv;
      ImageView carNameIv = ViewBindings.findChildViewById(rootView, id);
      if (carNameIv == null) {
        break missingId;
      }

      LinearLayout nameLy = (LinearLayout) rootView;

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.statusView;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new NamePopBinding((LinearLayout) rootView, carNameIv, nameLy, nameTv, statusView);
    }
    // Reached only after a break. For example, with statusView absent, the message ends in the
    // resource name for id/statusView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
