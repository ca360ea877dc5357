/*
 * Holds typed references to the pop_user_renew_tip layout: a LinearLayout root whose only named
 * child is an included layout, exposed as a LayoutBottomButtonsPartBinding. bind finds the include
 * by id and delegates the lookups of its inner views to that binding's own bind.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopUserRenewTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding that wraps the view with id useless_include_id.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private PopUserRenewTipBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUserRenewTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUserRenewTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that this returns the layout root; addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.pop_user_renew_tip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUserRenewTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // A missing view inside the included layout is reported by
      // LayoutBottomButtonsPartBinding.bind, not by the throw below.
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new PopUserRenewTipBinding((LinearLayout) rootView, binding_uselessIncludeId);
    }
    // Reached only when useless_include_id itself is absent, since it is the one id this method
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
