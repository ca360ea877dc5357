/*
 * Holds typed references to the views of the fence_item layout, whose root is a CardView. The
 * inflate overloads inflate that layout and hand its root to bind. bind looks up six children by
 * ID in a fixed order and throws on the first one that is absent; when all are present it returns
 * an immutable holder for them.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FenceItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout inFenceLy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind, once all six lookups have produced non-null views.
   */
  private FenceItemBinding(@NonNull CardView rootView, @NonNull ImageView arrowIv,
      @NonNull CheckBox checkBox, @NonNull LinearLayout inFenceLy, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.checkBox = checkBox;
    this.inFenceLy = inFenceLy;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no container-supplied LayoutParams and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides the root's LayoutParams here; attaching happens below, so the
    // binding always wraps the inflated root rather than the parent. attachToParent true needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceItemBinding bind(@NonNull View rootView) {
    // Every public field here comes from a child lookup; only the cast at construction ties
    // rootView to being a CardView, and any other root class throws ClassCastException there.
    int id;
    // A break from any check skips the return and falls to the error path, with id still set to
    // the lookup that failed.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.inFenceLy;
      LinearLayout inFenceLy = ViewBindings.findChildViewById(rootView, id);
      if (inFenceLy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new FenceItemBinding((CardView) rootView, arrowIv, checkBox, inFenceLy, tvName, tvNum,
          tvType);
    }
    // If arrowIv, checkBox, inFenceLy and tvName are found but tvNum is not, id equals R.id.tvNum
    // and the exception text ends with that ID's resource name; tvType is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
