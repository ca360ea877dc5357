/*
 * Binds the history_progress_stop_point layout: a LinearLayout with address, start, end and
 * stay-time texts plus a name image and a delete image. The inflate overloads create the tree and
 * pass its root to bind. bind resolves each child in a fixed order and throws naming the first
 * absent id, so every field of a created binding is non-null. historyPointLv is the root itself
 * rather than a searched child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class HistoryProgressStopPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView carNameIv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView endTv;

  /**
   * The same object as rootView, exposed a second time under this name.
   */
  @NonNull
  public final LinearLayout historyPointLv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView stayTimeTv;

  private HistoryProgressStopPointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView carNameIv, @NonNull ImageView deleteIv,
      @NonNull TextView endTv, @NonNull LinearLayout historyPointLv, @NonNull TextView startTv,
      @NonNull TextView stayTimeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.carNameIv = carNameIv;
    this.deleteIv = deleteIv;
    this.endTv = endTv;
    this.historyPointLv = historyPointLv;
    this.startTv = startTv;
    this.stayTimeTv = stayTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryProgressStopPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's layout attributes have no container to apply
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryProgressStopPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so layout parameters come from parent but
    // adding is done explicitly below.
    View root = inflater.inflate(R.layout.history_progress_stop_point, parent, false);
    // A true attachToParent requires a non-null parent or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryProgressStopPointBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id pointing at the view that
      // was not found.
      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.carName_Iv;
      ImageView carNameIv = ViewBindings.findChildViewById(rootView, id);
      if (carNameIv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.endTv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so this entry can never be
      // reported missing and does not change id. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout historyPointLv = (LinearLayout) rootView;

      id = R.id.startTv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.stayTimeTv;
      TextView stayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (stayTimeTv == null) {
        break missingId;
      }

      // Reached only after all six searches succeed; the root cast here repeats the one above.
      return new HistoryProgressStopPointBinding((LinearLayout) rootView, addressTv, carNameIv,
          deleteIv, endTv, historyPointLv, startTv, stayTimeTv);
    }
    // Example: with carName_Iv absent, the break happens right after id was set to
    // R.id.carName_Iv, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
