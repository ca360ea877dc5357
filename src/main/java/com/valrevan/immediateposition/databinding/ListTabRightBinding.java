/*
 * Gives typed access to a right-hand tab strip: a LinearLayout root, exposed again as rightLy,
 * holding four text tabs. Both inflate overloads create the tree from the layout resource and
 * finish in bind. bind checks the tabs in the order all, offline, online, unuse and throws on the
 * first one absent, so a returned instance always has all four.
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

public final class ListTabRightBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself rather than a looked-up child, so rightLy and getRoot always refer to
   * the same view.
   */
  @NonNull
  public final LinearLayout rightLy;

  @NonNull
  public final TextView textTabAll;

  @NonNull
  public final TextView textTabOffline;

  @NonNull
  public final TextView textTabOnline;

  @NonNull
  public final TextView textTabUnuse;

  //region full constructor
  private ListTabRightBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout rightLy,
      @NonNull TextView textTabAll,
      @NonNull TextView textTabOffline,
      @NonNull TextView textTabOnline,
      @NonNull TextView textTabUnuse) {
    this.rootView = rootView;
    this.rightLy = rightLy;
    this.textTabAll = textTabAll;
    this.textTabOffline = textTabOffline;
    this.textTabOnline = textTabOnline;
    this.textTabUnuse = textTabUnuse;
  }
  //endregion

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  //region inflate method
  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static ListTabRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, and nothing is attached
    // until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static ListTabRightBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for layout params but added only when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.list_tab_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  //endregion

  //region bind method
  @NonNull
  public static ListTabRightBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Each miss breaks out of this labeled block with id naming the tab just searched, and later
    // tabs are not searched. If text_tab_all is absent, for example, the exception names it at
    // once.
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with ClassCastException
      // before any missing tab can be reported.
      LinearLayout rightLy = (LinearLayout) rootView;

      id = R.id.text_tab_all;
      TextView textTabAll = ViewBindings.findChildViewById(rootView, id);
      if (textTabAll == null) {
        break missingId;
      }

      id = R.id.text_tab_offline;
      TextView textTabOffline = ViewBindings.findChildViewById(rootView, id);
      if (textTabOffline == null) {
        break missingId;
      }

      id = R.id.text_tab_online;
      TextView textTabOnline = ViewBindings.findChildViewById(rootView, id);
      if (textTabOnline == null) {
        break missingId;
      }

      id = R.id.text_tab_unuse;
      TextView textTabUnuse = ViewBindings.findChildViewById(rootView, id);
      if (textTabUnuse == null) {
        break missingId;
      }

      return new ListTabRightBinding(
          (LinearLayout) rootView,
          rightLy,
          textTabAll,
          textTabOffline,
          textTabOnline,
          textTabUnuse);
    }
    // The numeric id is turned into its package:type/entry resource name. A missing
    // text_tab_unuse, for example, gives a message ending in id/text_tab_unuse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  //endregion
}
