/*
 * Gives typed access to the item_history_footer layout, a LinearLayout root with one TextView,
 * tvClearHistory. inflate builds the tree, attaches it to parent if asked, and passes the root to
 * bind, which refuses to build a binding unless that child exists.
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

public final class ItemHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClearHistory;

  private ItemHistoryFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClearHistory) {
    this.rootView = rootView;
    this.tvClearHistory = tvClearHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_footer, parent, false);
    // parent must be non-null here, because attachToParent being true leads straight to addView on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any exception from this method names tv_clear_history.
      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemHistoryFooterBinding((LinearLayout) rootView, tvClearHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
