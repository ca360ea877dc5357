/*
 * Binds the fragment_single_choose_import layout to typed fields for a LinearLayout root with
 * cancel, sure and title text views and a WheelView. Its fields, lookup order and error handling
 * match FragmentSingleChooseBinding; only the inflated layout resource differs. bind therefore
 * accepts any view tree that has a LinearLayout root and these four ids.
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

import com.jzxiang.pickerview.wheel.WheelView;
import com.valrevan.gljdw.R;

/**
 * All four view fields are final and non-null, because the only construction path is bind after
 * every lookup has succeeded.
 */
public final class FragmentSingleChooseImportBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvSure;

  @NonNull public final TextView tvTitle;

  @NonNull public final WheelView wheelView;

  private FragmentSingleChooseImportBinding(
      @NonNull LinearLayout rootView,
      @NonNull TextView tvCancel,
      @NonNull TextView tvSure,
      @NonNull TextView tvTitle,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleChooseImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without container layout parameters, so
    // the caller adds getRoot() to a parent afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleChooseImportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_single_choose_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleChooseImportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run tv_cancel, tv_sure, tv_title, then wheel_view; the first view that
      // findChildViewById cannot locate ends the block with id set to it.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new FragmentSingleChooseImportBinding((LinearLayout) rootView, tvCancel, tvSure,
          tvTitle, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_sure absent, the exception text ends in a name of the form <package>:id/tv_sure,
    // derived from the id the block left set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
