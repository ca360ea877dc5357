/*
 * Binds the activity_web_view layout to typed fields. inflate creates the root, and bind resolves
 * backIv, titleTv and wvCustom by id before calling the private constructor. If any one id cannot
 * be found, bind throws with that id's resource name, so a returned binding always holds all three
 * views.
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
import com.valrevan.immediateposition.ui.widget.view.NoScrollWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final NoScrollWebView wvCustom;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView titleTv, @NonNull NoScrollWebView wvCustom) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.titleTv = titleTv;
    this.wvCustom = wvCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root itself. The parent, when given, only
    // contributes layout params, and attaching follows below.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. For example, with backIv and titleTv present but wv_custom
    // absent, the break leaves id at R.id.wv_custom and the thrown message names wv_custom.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.wv_custom;
      NoScrollWebView wvCustom = ViewBindings.findChildViewById(rootView, id);
      if (wvCustom == null) {
        break missingId;
      }

      // Assumes a LinearLayout root; any other root type makes the cast throw ClassCastException.
      return new ActivityWebViewBinding((LinearLayout) rootView, backIv, titleTv, wvCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
