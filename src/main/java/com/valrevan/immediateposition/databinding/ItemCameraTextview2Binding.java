/*
 * Wraps a layout whose FrameLayout root holds one TextView, tvCamera, and gives typed access to
 * both. The inflate overloads build the view tree and pass it to bind. bind finds the text view
 * among the root's children and either returns the binding or throws an exception that names the
 * missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemCameraTextview2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCamera;

  private ItemCameraTextview2Binding(@NonNull FrameLayout rootView, @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraTextview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraTextview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout params
    // for the root without attaching it. Attaching is done below, so bind sees the same root
    // either way. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_camera_textview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraTextview2Binding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block only by break, so reaching the throw means id was
    // assigned. A successful lookup returns from inside the block.
    missingId: {
      TextView tvCamera = ViewBindings.findChildViewById(rootView, R.id.tv_camera);
      if (tvCamera == null) {
        id = R.id.tv_camera;
        break missingId;
      }

      return new ItemCameraTextview2Binding((FrameLayout) rootView, tvCamera);
    }
    // getResourceName turns the int id into a readable name, such as "<package>:id/tv_camera", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
