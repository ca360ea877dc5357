/*
 * Binds the privacy_authorization_dialog layout: a RelativeLayout root holding a bottom row,
 * cancel and confirm text views, and a WebView. Both inflate overloads end in bind, which finds
 * the four ids in order and throws on the first one that is absent. A returned binding therefore
 * has all four views set.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PrivacyAuthorizationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLy;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Looked up under the id wv_webPage_web, a mixed-case id that must match the layout exactly.
   */
  @NonNull
  public final WebView wvWebPageWeb;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private PrivacyAuthorizationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLy, @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull WebView wvWebPageWeb) {
    this.rootView = rootView;
    this.bottomLy = bottomLy;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.wvWebPageWeb = wvWebPageWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyAuthorizationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyAuthorizationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; it is added to parent only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.privacy_authorization_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyAuthorizationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when more than one view is absent; the
    // first missing one in this order is named.
    missingId: {
      id = R.id.bottomLy;
      LinearLayout bottomLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomLy == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.wv_webPage_web;
      WebView wvWebPageWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWebPageWeb == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which fails with ClassCastException for any other root
      // type.
      return new PrivacyAuthorizationDialogBinding((RelativeLayout) rootView, bottomLy, cancelTv,
          confirmTv, wvWebPageWeb);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
