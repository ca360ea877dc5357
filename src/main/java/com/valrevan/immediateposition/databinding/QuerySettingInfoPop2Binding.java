/*
 * Binds the query_setting_info_pop2 layout, which has an okBtn text view beside the content and
 * title texts and no included part. inflate creates the view tree and bind resolves okBtn, content
 * and title in that order. bind builds the holder only if all three exist, and otherwise throws
 * naming the missing id. The holder's fields are final, so it always refers to the views found at
 * bind time.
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

public final class QuerySettingInfoPop2Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView queryContentTv;

  @NonNull
  public final TextView queryTitleTv;

  private QuerySettingInfoPop2Binding(@NonNull LinearLayout rootView, @NonNull TextView okBtn,
      @NonNull TextView queryContentTv, @NonNull TextView queryTitleTv) {
    this.rootView = rootView;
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
  public static QuerySettingInfoPop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuerySettingInfoPop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while attach is false. Adding the view afterwards
    // keeps the returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.query_setting_info_pop2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuerySettingInfoPop2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.okBtn;
      // Declared as TextView, so the okBtn element in the layout must be a TextView or subclass
      // for the click target to bind.
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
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

      // All three views were found, so the holder is built around the root. That root must be a
      // LinearLayout or the cast fails.
      return new QuerySettingInfoPop2Binding((LinearLayout) rootView, okBtn, queryContentTv,
          queryTitleTv);
    }
    // id keeps the last value assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
