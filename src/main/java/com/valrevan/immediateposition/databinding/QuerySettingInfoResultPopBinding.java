/*
 * Binds the query_setting_info_result_pop layout, which has a cancel Button and an ok Button above
 * content and title texts. inflate produces the view tree and bind resolves cancelBtn, okBtn,
 * content and title in that order. bind returns a holder only when all four exist, and otherwise
 * throws naming the first missing id. Callers typically set the texts and attach click handling
 * through the public final fields.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class QuerySettingInfoResultPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView queryContentTv;

  @NonNull
  public final TextView queryTitleTv;

  private QuerySettingInfoResultPopBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull Button okBtn, @NonNull TextView queryContentTv,
      @NonNull TextView queryTitleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.queryContentTv = queryContentTv;
    this.queryTitleTv = queryTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuerySettingInfoResultPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuerySettingInfoResultPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflating with false, so the view given to bind is always the
    // layout root.
    View root = inflater.inflate(R.layout.query_setting_info_result_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuerySettingInfoResultPopBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      // Typed as Button, unlike okBtn in the pop2 layout, so the cancelBtn element here must be a
      // Button or subclass.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      // This okBtn id is the same resource id as in the pop2 layout, but each binding searches
      // only beneath its own root, so the two never collide.
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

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

      // Reached only after four successful lookups. The root must be a LinearLayout for the cast
      // to hold.
      return new QuerySettingInfoResultPopBinding((LinearLayout) rootView, cancelBtn, okBtn,
          queryContentTv, queryTitleTv);
    }
    // If cancelBtn is present but okBtn is absent, id is R.id.okBtn at the break, and the message
    // reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
