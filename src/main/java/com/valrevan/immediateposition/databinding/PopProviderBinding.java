/*
 * Binds the pop_provider layout: a LinearLayout root holding six TextViews, one stored as okBtn
 * and five as tvInfo1 to tvInfo5. Both inflate overloads build the tree and hand it to bind. bind
 * resolves the six children in a fixed order and throws on the first one that is missing. It
 * creates the object only when all six exist, so its final fields are non-null. The class stores
 * only these references.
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

public final class PopProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvInfo5;

  /**
   * Private; bind calls it only after all six views have been resolved.
   */
  private PopProviderBinding(@NonNull LinearLayout rootView, @NonNull TextView okBtn,
      @NonNull TextView tvInfo1, @NonNull TextView tvInfo2, @NonNull TextView tvInfo3,
      @NonNull TextView tvInfo4, @NonNull TextView tvInfo5) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
    this.tvInfo5 = tvInfo5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static PopProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params only; the false flag leaves attaching to the
    // step below.
    View root = inflater.inflate(R.layout.pop_provider, parent, false);
    // If this is true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a missing child throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopProviderBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // okBtn is looked up first. If okBtn is found but tv_info3 and tv_info5 are both absent, id is
    // tv_info3 at the break and only tv_info3 is reported.
    missingId: {
      id = R.id.okBtn;
      // findChildViewById searches the root's descendants at any depth, excluding the root, and
      // returns null if no view has this ID.
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_info3;
      TextView tvInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_info4;
      TextView tvInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo4 == null) {
        break missingId;
      }

      id = R.id.tv_info5;
      TextView tvInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo5 == null) {
        break missingId;
      }

      // Runs only when all six lookups returned non-null; the cast throws unless the root is a
      // LinearLayout.
      return new PopProviderBinding((LinearLayout) rootView, okBtn, tvInfo1, tvInfo2, tvInfo3,
          tvInfo4, tvInfo5);
    }
    // Reached only through a break, with id holding the first absent view, which getResourceName
    // turns into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
