/*
 * Binds the item_command_type9 layout, exposing its LinearLayout root, a CheckBox (ch_box) and a
 * TextView (tv_name). inflate builds the tree and passes it to bind. bind resolves ch_box then
 * tv_name and calls the private constructor once both exist; otherwise it throws with the absent
 * ID's name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemCommandType9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only a reference: the binding never reads or sets the checked state.
   */
  @NonNull
  public final CheckBox chBox;

  @NonNull
  public final TextView tvName;

  private ItemCommandType9Binding(@NonNull LinearLayout rootView, @NonNull CheckBox chBox,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.chBox = chBox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommandType9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommandType9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind receives the layout root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_command_type9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommandType9Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ch_box;
      CheckBox chBox = ViewBindings.findChildViewById(rootView, id);
      if (chBox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      return new ItemCommandType9Binding((LinearLayout) rootView, chBox, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
