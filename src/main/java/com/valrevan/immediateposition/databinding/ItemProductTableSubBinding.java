/*
 * Binds the item_product_table_sub layout: a ConstraintLayout root holding a CustomRoundRectView,
 * a SubTitleTabLayout, a MediumBoldTextView and a plain View, each found by id. Inflation goes
 * through bind, which looks up the four children in a fixed order and builds the binding only when
 * every one is present. Otherwise it throws, naming the first id it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CustomRoundRectView;
import com.valrevan.immediateposition.ui.widget.me.SubTitleTabLayout;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemProductTableSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRoundRectView crrBg;

  @NonNull
  public final SubTitleTabLayout subBg;

  @NonNull
  public final MediumBoldTextView tvSubTitle;

  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemProductTableSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRoundRectView crrBg, @NonNull SubTitleTabLayout subBg,
      @NonNull MediumBoldTextView tvSubTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.crrBg = crrBg;
    this.subBg = subBg;
    this.tvSubTitle = tvSubTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTableSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTableSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_table_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTableSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order decides which id a failure reports. If crr_bg is found but sub_bg is not, id
      // still holds R.id.sub_bg at the break, and the later lookups are skipped.
      id = R.id.crr_bg;
      CustomRoundRectView crrBg = (CustomRoundRectView) ViewBindings.findChildViewById(rootView, id);
      if (crrBg == null) {
        break missingId;
      }

      id = R.id.sub_bg;
      SubTitleTabLayout subBg = (SubTitleTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (subBg == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      MediumBoldTextView tvSubTitle = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another type fails
      // here with ClassCastException.
      return new ItemProductTableSubBinding((ConstraintLayout) rootView, crrBg, subBg, tvSubTitle,
          vLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
