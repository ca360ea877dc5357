/*
 * Binds the query_setting_info_pop1 layout: a content text, a title text and an included part that
 * is exposed as its own nested binding rather than as a bare view. inflate builds the tree and
 * passes the root to bind. bind resolves content, then title, then the include, and throws at the
 * first one absent. Callers place getRoot in a window or parent and work through the public final
 * fields.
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

public final class QuerySettingInfoPop1Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView queryContentTv;

  @NonNull
  public final TextView queryTitleTv;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private QuerySettingInfoPop1Binding(@NonNull LinearLayout rootView,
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
  public static QuerySettingInfoPop1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuerySettingInfoPop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root passed to bind. The
    // optional attach is done afterwards with addView.
    View root = inflater.inflate(R.layout.query_setting_info_pop1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuerySettingInfoPop1Binding bind(@NonNull View rootView) {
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
      // The include is fetched as a plain View because only its root id is known at this level.
      // Its inner views are resolved by passing that root on to
      // LayoutBottomButtonsPartBinding.bind.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId =
          LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // Reached only when all three lookups succeed. The nested binding is stored in place of the
      // include's raw root view.
      return new QuerySettingInfoPop1Binding((LinearLayout) rootView, queryContentTv, queryTitleTv,
          binduselessIncludeId);
    }
    // id still holds whichever lookup failed. For example, if content is found but title is not,
    // id is R.id.queryTitleTv and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
