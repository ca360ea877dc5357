/*
 * Wraps the delete_group_pop layout, whose only bound child is an included bottom-button section
 * exposed as a nested LayoutBottomButtonsPartBinding. inflate creates the view tree, and bind
 * looks up the include, throwing a NullPointerException with its resource name if it is absent.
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

public final class DeleteGroupPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Obtained in bind by wrapping the view with id useless_include_id; the included views are
   * reached through this nested binding.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private DeleteGroupPopBinding(@NonNull LinearLayout rootView,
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
  public static DeleteGroupPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand after inflating with attach false, so bind receives the layout's root rather
   * than the parent; a null parent combined with attachToParent true fails at addView.
   */
  @NonNull
  public static DeleteGroupPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_group_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteGroupPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new DeleteGroupPopBinding((LinearLayout) rootView, binding_uselessIncludeId);
    }
    // Only one lookup exists, so reaching this line means useless_include_id was not found below
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
