/*
 * Binds the delete_poi layout: two LinearLayouts and a TextView found below a LinearLayout root.
 * The inflate methods produce the view tree and hand its root to bind. bind finds deleteLv, disTv
 * and hiddenLv in that order and either builds the binding or throws a NullPointerException naming
 * the first id it missed.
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

public final class DeletePoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteLv;

  @NonNull
  public final TextView disTv;

  @NonNull
  public final LinearLayout hiddenLv;

  private DeletePoiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deleteLv,
      @NonNull TextView disTv, @NonNull LinearLayout hiddenLv) {
    this.rootView = rootView;
    this.deleteLv = deleteLv;
    this.disTv = disTv;
    this.hiddenLv = hiddenLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletePoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lends layout parameters to the inflated root; the root is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DeletePoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each field is searched for below the root, never on the root itself, and the root must be a
   * LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static DeletePoiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.deleteLv;
      LinearLayout deleteLv = ViewBindings.findChildViewById(rootView, id);
      if (deleteLv == null) {
        break missingId;
      }

      id = R.id.disTv;
      TextView disTv = ViewBindings.findChildViewById(rootView, id);
      if (disTv == null) {
        break missingId;
      }

      id = R.id.hiddenLv;
      LinearLayout hiddenLv = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLv == null) {
        break missingId;
      }

      return new DeletePoiBinding((LinearLayout) rootView, deleteLv, disTv, hiddenLv);
    }
    // Example: with disTv absent, the second check breaks with id equal to R.id.disTv, so the
    // message names disTv even if hiddenLv is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
