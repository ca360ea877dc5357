/*
 * Gives typed access to the ConstraintLayout root of the xpopup_pick_view layout and to four of
 * its children: a close image, a PickerView, an enter TextView and a MediumBoldTextView title. The
 * inflate overloads build the tree and pass it to bind. bind either returns a binding with all
 * four views set or throws NullPointerException naming the first missing ID.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;
import com.valrevan.immediateposition.ui.widget.view.pickerview.widget.PickerView;

public final class XpopupPickViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The view with the picker_view ID must be a PickerView. Otherwise the unchecked generic
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PickerView pickerView;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Reached only from bind, after all four lookups returned non-null.
   */
  private XpopupPickViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull PickerView pickerView, @NonNull TextView tvEnter,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pickerView = pickerView;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to the inflater, so the returned view is the layout root. When
   * attachToParent is true it is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static XpopupPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_pick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPickViewBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and the first null breaks out with id still holding that ID. For
    // example, a missing picker_view is reported even if tv_title is also absent.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.picker_view;
      PickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a wrong root type surfaces here as
      // ClassCastException.
      return new XpopupPickViewBinding((ConstraintLayout) rootView, ivClose, pickerView, tvEnter,
          tvTitle);
    }
    // getResourceName supplies the package:id/name form used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
