/*
 * Binds the query_setting_info_pop layout: a content text, a title text and an included part held
 * as a nested binding. Either inflate overload builds the tree and funnels into bind. bind checks
 * content, title and the include in turn, and stops at the first absent one with an exception
 * naming its id. After a successful bind, getRoot gives the view to show and the fields give
 * direct access to the children.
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

public final class QuerySettingInfoPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView queryContentTv;

  @NonNull
  public final TextView queryTitleTv;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private QuerySettingInfoPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView queryContentTv, @NonNull TextView queryTitleTv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.queryContentTv = queryContentTv;
    this.queryTitleTv = queryTitleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuerySettingInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the caller decides later where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuerySettingInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here is what makes the returned view the layout root. With true, inflate would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.query_setting_info_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuerySettingInfoPopBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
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

      id = R.id.useless_include_id;
      // Looked up untyped, then wrapped below, so the include root's own children are checked by
      // the nested binding's bind rather than here.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId =
          LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The root cast requires a LinearLayout at the top of the layout. The nested binding stands
      // in for the include's root view.
      return new QuerySettingInfoPopBinding((LinearLayout) rootView, queryContentTv, queryTitleTv,
          binduselessIncludeId);
    }
    // Since id is reassigned before every lookup, it names the view whose check triggered the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
