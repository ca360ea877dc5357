/*
 * Binds the layout_record_pop tree to typed fields: a content container, up and down arrow images,
 * and three matching groups named choose, del and share, each with a LinearLayout, an ImageView
 * and a TextView. inflate builds the tree from the layout and passes the root to bind, which
 * checks the twelve ids one after another and builds the binding only when every lookup succeeds.
 * The root itself is not looked up; it is cast to LinearLayoutCompat and returned by getRoot.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutRecordPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances come only from bind, which has already checked that none of the twelve
   * children is null.
   */
  private LayoutRecordPopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivArrowUp, @NonNull ImageView ivChoose, @NonNull ImageView ivDel,
      @NonNull ImageView ivShare, @NonNull LinearLayout llChoose, @NonNull LinearLayout llDel,
      @NonNull LinearLayout llShare, @NonNull TextView tvChoose, @NonNull TextView tvDel,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.ivChoose = ivChoose;
    this.ivDel = ivDel;
    this.ivShare = ivShare;
    this.llChoose = llChoose;
    this.llDel = llDel;
    this.llShare = llShare;
    this.tvChoose = tvChoose;
    this.tvDel = tvDel;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but attach false, so attaching happens at most once,
    // in the step below.
    View root = inflater.inflate(R.layout.layout_record_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id is set before each lookup, so the
    // message below names the earliest missing view, e.g. a layout lacking both iv_del and
    // tv_share reports iv_del.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views; a root that is not a
      // LinearLayoutCompat fails here with a ClassCastException rather than the missing-view
      // exception.
      return new LayoutRecordPopBinding((LinearLayoutCompat) rootView, clContent, ivArrowDown,
          ivArrowUp, ivChoose, ivDel, ivShare, llChoose, llDel, llShare, tvChoose, tvDel, tvShare);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
