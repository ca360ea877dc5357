/*
 * Wraps the activity_alert_list layout in typed fields for its two text views, a linear layout and
 * a list view, plus the LinearLayout root. Both inflate overloads end in bind, which resolves
 * every child by id and throws if one is absent, so a returned binding never holds a null view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityAlertListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final LinearLayout editLv;

  @NonNull
  public final ListView listAlert;

  private ActivityAlertListBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull TextView deleteTv, @NonNull LinearLayout editLv, @NonNull ListView listAlert) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.deleteTv = deleteTv;
    this.editLv = editLv;
    this.listAlert = listAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; the manual addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order allTv, deleteTv, editLv, list_alert; a missing deleteTv breaks
    // out with id set to R.id.deleteTv, and editLv and list_alert are not looked up.
    missingId: {
      id = R.id.allTv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.editLv;
      LinearLayout editLv = ViewBindings.findChildViewById(rootView, id);
      if (editLv == null) {
        break missingId;
      }

      id = R.id.list_alert;
      ListView listAlert = ViewBindings.findChildViewById(rootView, id);
      if (listAlert == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a LinearLayout.
      return new ActivityAlertListBinding((LinearLayout) rootView, allTv, deleteTv, editLv,
          listAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
