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

/**
 * This class serves as the view binding for the `view_device_tree.xml` layout file.
 * It provides a convenient way to access and manipulate the views within the layout.
 * This class implements the {@link ViewBinding} interface.
 */
public final class ViewDeviceTreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvName;

  private ViewDeviceTreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This method inflates the layout for `ViewDeviceTreeBinding` without a parent.
   *
   * @param inflater A LayoutInflater used to inflate the layout.
   * @return The created `ViewDeviceTreeBinding` instance.
   */
  @NonNull
  public static ViewDeviceTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This method inflates the layout for `ViewDeviceTreeBinding` with an optional parent.
   *
   * @param inflater A LayoutInflater used to inflate the layout.
   * @param parent An optional parent ViewGroup to attach the inflated layout to.
   * @param attachToParent A flag indicating whether to attach the inflated layout to the parent.
   * @return The created `ViewDeviceTreeBinding` instance.
   */
  @NonNull
  public static ViewDeviceTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root.
    View root = inflater.inflate(R.layout.view_device_tree, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the root view of the layout to the `ViewDeviceTreeBinding` instance.
   *
   * @param rootView The root view of the inflated layout.
   * @return The created `ViewDeviceTreeBinding` instance.
   */
  @NonNull
  public static ViewDeviceTreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast rather than looked up, since the child search skips the root. A non-LinearLayout root
      // throws ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      // tv_name is the only lookup, so it is the only id that can appear in the missing-view
      // error.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewDeviceTreeBinding((LinearLayout) rootView, llParent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
