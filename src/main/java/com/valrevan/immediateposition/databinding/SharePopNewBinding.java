/*
 * Binds the share_pop_new layout to typed fields: five option rows, llShareTime, a Spinner, three
 * time labels and a cancel label. inflate inflates the layout and passes its root to bind. bind
 * searches for each child by ID in a fixed order and stops at the first one missing with a
 * NullPointerException carrying its resource name. Only a complete set reaches the private
 * constructor. getRoot then returns the root LinearLayout.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class SharePopNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llShareTime;

  @NonNull
  public final LinearLayout llWeiXin;

  @NonNull
  public final LinearLayout llWhatsApp;

  /**
   * Expected to be a Spinner; the generic lookup casts to the declared type, so a view of another
   * class under this ID fails at lookup.
   */
  @NonNull
  public final Spinner spinnerTime;

  @NonNull
  public final TextView time12Tv;

  @NonNull
  public final TextView time3Tv;

  @NonNull
  public final TextView time6Tv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; instances come only from bind, which passes twelve non-null references.
   */
  private SharePopNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llQq, @NonNull LinearLayout llShareTime,
      @NonNull LinearLayout llWeiXin, @NonNull LinearLayout llWhatsApp,
      @NonNull Spinner spinnerTime, @NonNull TextView time12Tv, @NonNull TextView time3Tv,
      @NonNull TextView time6Tv, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.llLine = llLine;
    this.llQq = llQq;
    this.llShareTime = llShareTime;
    this.llWeiXin = llWeiXin;
    this.llWhatsApp = llWhatsApp;
    this.spinnerTime = spinnerTime;
    this.time12Tv = time12Tv;
    this.time3Tv = time3Tv;
    this.time6Tv = time6Tv;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static SharePopNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // The search order sets which ID appears in the error. For example, if ll_qq and tv_cancel are
    // both absent, ll_copy and ll_line are found, ll_qq fails, and the message names ll_qq;
    // tv_cancel is never tried.
    missingId: {
      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewBindings.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_share_time;
      LinearLayout llShareTime = ViewBindings.findChildViewById(rootView, id);
      if (llShareTime == null) {
        break missingId;
      }

      id = R.id.ll_wei_xin;
      LinearLayout llWeiXin = ViewBindings.findChildViewById(rootView, id);
      if (llWeiXin == null) {
        break missingId;
      }

      id = R.id.ll_whats_app;
      LinearLayout llWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp == null) {
        break missingId;
      }

      id = R.id.spinner_time;
      Spinner spinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTime == null) {
        break missingId;
      }

      id = R.id.time12Tv;
      TextView time12Tv = ViewBindings.findChildViewById(rootView, id);
      if (time12Tv == null) {
        break missingId;
      }

      id = R.id.time3Tv;
      TextView time3Tv = ViewBindings.findChildViewById(rootView, id);
      if (time3Tv == null) {
        break missingId;
      }

      id = R.id.time6Tv;
      TextView time6Tv = ViewBindings.findChildViewById(rootView, id);
      if (time6Tv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new SharePopNewBinding((LinearLayout) rootView, llCopy, llLine, llQq, llShareTime,
          llWeiXin, llWhatsApp, spinnerTime, time12Tv, time3Tv, time6Tv, tvCancel);
    }
    // id holds the ID of the failed lookup, because every lookup sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SharePopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; with true, inflate would return the parent.
    // Passing attachToParent as true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.share_pop_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
