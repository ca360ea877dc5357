/*
 * Binds a row layout: a LinearLayout root with an icon, a name text and an included divider
 * layout. Both inflate overloads lead to bind, which finds the icon, name and divider under the
 * root by id. It wraps the divider in its own LineF6f6f61DpHeightBinding and throws naming the
 * first id it cannot find.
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

public final class ItemPoiInterestGroupChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView childIconIv;

  /**
   * Refers to the same LinearLayout object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout childItemLv;

  @NonNull
  public final TextView childNameTv;

  /**
   * A nested binding for the included divider, so callers reach the divider's views through it
   * rather than through a bare View.
   */
  @NonNull
  public final LineF6f6f61DpHeightBinding lineChildDivider;

  private ItemPoiInterestGroupChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView childIconIv, @NonNull LinearLayout childItemLv,
      @NonNull TextView childNameTv, @NonNull LineF6f6f61DpHeightBinding lineChildDivider) {
    this.rootView = rootView;
    this.childIconIv = childIconIv;
    this.childItemLv = childItemLv;
    this.childNameTv = childNameTv;
    this.lineChildDivider = lineChildDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiInterestGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiInterestGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns this layout's root, not the parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_poi_interest_group_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiInterestGroupChildBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.child_IconIv;
      ImageView childIconIv = ViewBindings.findChildViewById(rootView, id);
      if (childIconIv == null) {
        break missingId;
      }

      // This view is the root itself, so it is taken by casting rather than by a lookup, and id is
      // left unchanged.
      LinearLayout childItemLv = (LinearLayout) rootView;

      id = R.id.child_NameTv;
      TextView childNameTv = ViewBindings.findChildViewById(rootView, id);
      if (childNameTv == null) {
        break missingId;
      }

      id = R.id.line_child_divider;
      View lineChildDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineChildDivider == null) {
        break missingId;
      }
      // The divider is found as a plain View and then handed to the nested binding's bind, whose
      // result is stored instead of the raw view.
      LineF6f6f61DpHeightBinding binding_lineChildDivider = LineF6f6f61DpHeightBinding.bind(lineChildDivider);

      return new ItemPoiInterestGroupChildBinding((LinearLayout) rootView, childIconIv,
          childItemLv, childNameTv, binding_lineChildDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
