/*
 * Wraps the dialog_comman_parameter layout: a LinearLayout root with a nested LinearLayout, a
 * MyScrollView, two text views and an included bottom-buttons section. bind finds the five
 * children in order and turns the included one into its own LayoutBottomButtonsPartBinding, so
 * callers reach that section through a nested binding rather than a plain View. inflate always
 * ends in bind.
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
import com.valrevan.immediateposition.ui.activity.command.MyScrollView;

public final class DialogCommanParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCustomAlert;

  /**
   * Holds the binding built from the view with id useless_include_id, not that view itself.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private DialogCommanParameterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentView, @NonNull MyScrollView scrollView,
      @NonNull TextView titleTv, @NonNull TextView tvCustomAlert,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.tvCustomAlert = tvCustomAlert;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommanParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommanParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the layout is inflated the same way either way;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_comman_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommanParameterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which goes into the exception message.
    int id;
    missingId: {
      id = R.id.parent_view;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_custom_alert;
      TextView tvCustomAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomAlert == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // Looked up as a plain View; it is stored only through the nested binding created from it on
      // the next step.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates out of this method before the outer
      // binding is constructed.
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // Reached only when all five lookups succeed; the root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new DialogCommanParameterBinding((LinearLayout) rootView, parentView, scrollView,
          titleTv, tvCustomAlert, binding_uselessIncludeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
