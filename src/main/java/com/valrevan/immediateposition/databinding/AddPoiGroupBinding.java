/*
 * Binds the add_poi_group layout: an EditText, a title TextView and an included bottom-buttons
 * layout under a LinearLayout root. inflate passes the inflated root to bind. bind resolves each
 * id in turn and wraps the included layout's View in LayoutBottomButtonsPartBinding, and only then
 * builds the instance. A missing id ends in an exception naming that id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AddPoiGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addGroupEt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Binding of the included layout rather than a raw View; the included views are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private AddPoiGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText addGroupEt,
      @NonNull TextView tvTitle, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.addGroupEt = addGroupEt;
    this.tvTitle = tvTitle;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPoiGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPoiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.add_poi_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPoiGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the first view the layout
    // lacks, in the order add_groupEt, tv_title, useless_include_id.
    missingId: {
      id = R.id.add_groupEt;
      EditText addGroupEt = ViewBindings.findChildViewById(rootView, id);
      if (addGroupEt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Runs only after the null check, so the included binding is always built from a View that
      // was found.
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new AddPoiGroupBinding((LinearLayout) rootView, addGroupEt, tvTitle,
          binding_uselessIncludeId);
    }
    // Converts the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
