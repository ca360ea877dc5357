/*
 * Binds a LinearLayout tab item with a number TextView and a type TextView. inflate creates the
 * view tree from its layout resource and passes it to bind. Unlike the children, llParent is not
 * looked up: bind assigns the root to it, so getRoot and llParent refer to the same object. bind
 * then checks the two text views in order and throws, naming the first missing id.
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

public final class ItemCarHomeTabView0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvType;

  private ItemCarHomeTabView0Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvNumber, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvNumber = tvNumber;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarHomeTabView0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarHomeTabView0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is attached afterwards, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_car_home_tab_view_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarHomeTabView0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as llParent.
      LinearLayout llParent = (LinearLayout) rootView;

      // The root is cast before this lookup. So a root that is not a LinearLayout fails with
      // ClassCastException before any missing child is reported.
      TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tv_number);
      if (tvNumber == null) {
        id = R.id.tv_number;
        break missingId;
      }

      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }

      // rootView and llParent are the same view, so changes made through either field affect the
      // whole item.
      return new ItemCarHomeTabView0Binding((LinearLayout) rootView, llParent, tvNumber, tvType);
    }
    // Reached only by a break from the block above. If both text views are missing, id holds
    // R.id.tv_number, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
