/*
 * Binds the popup_common_confirm layout: a title text view, a content text view and an included
 * bottom-button layout wrapped in its own binding. Both inflate overloads finish in bind, which
 * finds the three ids in order and throws on the first one that is absent.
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

public final class PopupCommonConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included bottom_buttons layout, so its buttons are reached through this
   * object and not through the root.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding bottomButtons;

  @NonNull
  public final TextView queryContentTv;

  @NonNull
  public final TextView queryTitleTv;

  private PopupCommonConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomButtonsPartBinding bottomButtons, @NonNull TextView queryContentTv,
      @NonNull TextView queryTitleTv) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.queryContentTv = queryContentTv;
    this.queryTitleTv = queryTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_common_confirm, parent, false);
    // Attaching is manual because inflate was told not to attach, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is checked first. Its nested binding is built at once, before the two text
      // views are looked up.
      id = R.id.bottom_buttons;
      View bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binddottomButtons = LayoutBottomButtonsPartBinding.bind(bottomButtons);

      id = R.id.queryContentTv;
      TextView queryContentTv = ViewBindings.findChildViewById(rootView, id);
      if (queryContentTv == null) {
        break missingId;
      }

      id = R.id.queryTitleTv;
      TextView queryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (queryTitleTv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the root has another
      // type.
      return new PopupCommonConfirmBinding((LinearLayout) rootView, binddottomButtons, queryContentTv,
          queryTitleTv);
    }
    // id names whichever lookup broke out of the block, and getResourceName turns it into readable
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
