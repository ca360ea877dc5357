/*
 * Exposes the share_pop layout's children as typed fields: four option containers, a Spinner,
 * three time labels and disTv. Either inflate overload inflates the layout and forwards its root
 * to bind. bind resolves all ten children by ID in sequence and passes them to the private
 * constructor, so callers only ever receive a fully populated binding. If any child is absent,
 * bind throws a NullPointerException naming that ID, and no instance is created. getRoot returns
 * the root LinearLayout given to bind.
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

public final class SharePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyLy2;

  @NonNull
  public final TextView disTv;

  @NonNull
  public final LinearLayout lineLy;

  @NonNull
  public final LinearLayout mementLy;

  /**
   * Typed as Spinner, so the child with the spinner_time ID must be a Spinner or a subclass; a
   * different class fails with a ClassCastException during the lookup.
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
  public final LinearLayout weixinLy;

  @NonNull
  public final LinearLayout whatsappLy;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of these references is null.
   */
  private SharePopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout copyLy2,
      @NonNull TextView disTv, @NonNull LinearLayout lineLy, @NonNull LinearLayout mementLy,
      @NonNull Spinner spinnerTime, @NonNull TextView time12Tv, @NonNull TextView time3Tv,
      @NonNull TextView time6Tv, @NonNull LinearLayout weixinLy, @NonNull LinearLayout whatsappLy) {
    this.rootView = rootView;
    this.copyLy2 = copyLy2;
    this.disTv = disTv;
    this.lineLy = lineLy;
    this.mementLy = mementLy;
    this.spinnerTime = spinnerTime;
    this.time12Tv = time12Tv;
    this.time3Tv = time3Tv;
    this.time6Tv = time6Tv;
    this.weixinLy = weixinLy;
    this.whatsappLy = whatsappLy;
  }

  @NonNull
  public static SharePopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // Each break leaves id pointing at the lookup that failed. For example, with mementLy and
    // whatsappLy both missing, copyLy2, disTv and lineLy succeed, mementLy fails, and the message
    // names mementLy; whatsappLy is never checked.
    missingId: {
      id = R.id.copyLy2;
      LinearLayout copyLy2 = ViewBindings.findChildViewById(rootView, id);
      if (copyLy2 == null) {
        break missingId;
      }

      id = R.id.disTv;
      TextView disTv = ViewBindings.findChildViewById(rootView, id);
      if (disTv == null) {
        break missingId;
      }

      id = R.id.lineLy;
      LinearLayout lineLy = ViewBindings.findChildViewById(rootView, id);
      if (lineLy == null) {
        break missingId;
      }

      id = R.id.mementLy;
      LinearLayout mementLy = ViewBindings.findChildViewById(rootView, id);
      if (mementLy == null) {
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

      id = R.id.weixinLy;
      LinearLayout weixinLy = ViewBindings.findChildViewById(rootView, id);
      if (weixinLy == null) {
        break missingId;
      }

      id = R.id.whatsappLy;
      LinearLayout whatsappLy = ViewBindings.findChildViewById(rootView, id);
      if (whatsappLy == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise this throws ClassCastException
      // after all the lookups have passed.
      return new SharePopBinding((LinearLayout) rootView, copyLy2, disTv, lineLy, mementLy,
          spinnerTime, time12Tv, time3Tv, time6Tv, weixinLy, whatsappLy);
    }
    // Runs only when a break fired, since a successful search returns before reaching this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SharePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the layout root as the return
    // value, because inflate with true would return the parent. attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.share_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws only once the root is already in
    // the parent.
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
