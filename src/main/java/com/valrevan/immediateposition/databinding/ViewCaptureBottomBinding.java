package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * This class serves as the view binding for the `view_capture_bottom.xml` layout file.
 * It provides a convenient way to access and manipulate the views within the layout.
 * This class implements the {@link ViewBinding} interface.
 */
public final class ViewCaptureBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * This is the root RelativeLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private ViewCaptureBottomBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout llSelect, @NonNull RelativeLayout parent, @NonNull TextView tvAll,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.llSelect = llSelect;
    this.parent = parent;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This method inflates the layout for `ViewCaptureBottomBinding` without a parent.
   *
   * @param inflater A LayoutInflater used to inflate the layout.
   * @return The created `ViewCaptureBottomBinding` instance.
   */
  @NonNull
  public static ViewCaptureBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This method inflates the layout for `ViewCaptureBottomBinding` with an optional parent.
   *
   * @param inflater A LayoutInflater used to inflate the layout.
   * @param parent An optional parent ViewGroup to attach the inflated layout to.
   * @param attachToParent A flag indicating whether to attach the inflated layout to the parent.
   * @return The created `ViewCaptureBottomBinding` instance.
   */
  @NonNull
  public static ViewCaptureBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root is returned and parent serves only for LayoutParams.
    View root = inflater.inflate(R.layout.view_capture_bottom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the root view of the layout to the `ViewCaptureBottomBinding` instance.
   *
   * @param rootView The root view of the inflated layout.
   * @return The created `ViewCaptureBottomBinding` instance.
   */
  @NonNull
  public static ViewCaptureBottomBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // The root is cast because the child search never matches the root itself. A
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // This id constant is read from the com.lzf.easyfloat R class, not from this app's R. The
      // lookup uses that integer value.
      id = com.lzf.easyfloat.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ViewCaptureBottomBinding((RelativeLayout) rootView, checkBox, llSelect, parent,
          tvAll, tvCancel, tvDelete);
    }
    // Reached only when a lookup returned null; the exception names the missing view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
