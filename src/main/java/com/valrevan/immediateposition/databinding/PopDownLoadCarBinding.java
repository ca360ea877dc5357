/*
 * Binds the pop_down_load_car layout, a LinearLayout root with three required TextView children:
 * cancel, csv and pdf. inflate builds the tree and hands its root to bind, which looks up
 * tv_cancel, tv_csv and tv_pdf in that order. It throws on the first one it cannot find and
 * otherwise returns the filled binding.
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

public final class PopDownLoadCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCsv;

  @NonNull
  public final TextView tvPdf;

  private PopDownLoadCarBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCsv, @NonNull TextView tvPdf) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCsv = tvCsv;
    this.tvPdf = tvPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDownLoadCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDownLoadCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and a non-null parent only supplies layout params. When
    // attachToParent is true the root is added below, so parent must be non-null.
    View root = inflater.inflate(R.layout.pop_down_load_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDownLoadCarBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_csv;
      TextView tvCsv = ViewBindings.findChildViewById(rootView, id);
      if (tvCsv == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      TextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws ClassCastException
      // here.
      return new PopDownLoadCarBinding((LinearLayout) rootView, tvCancel, tvCsv, tvPdf);
    }
    // Converts the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
