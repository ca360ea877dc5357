/*
 * Binds the history_progress_stop_point_baidu layout, a LinearLayout that shows address, start,
 * end and stay-time texts plus two images. inflate builds the tree and hands its root to bind,
 * which resolves each child in a fixed order and throws naming the first absent id. historyPointLv
 * is taken from the root itself rather than searched for.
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

public final class HistoryProgressStopPointBaiduBinding implements ViewBinding {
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
   * Holds the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout historyPointLv;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView stayTimeTv;

  private HistoryProgressStopPointBaiduBinding(@NonNull LinearLayout rootView,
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
  public static HistoryProgressStopPointBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryProgressStopPointBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout parameters here; adding happens under attachToParent.
    View root = inflater.inflate(R.layout.history_progress_stop_point_baidu, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryProgressStopPointBaiduBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null; each one updates id first so the
      // failure path can name it.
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

      // Not a lookup: this view is the root itself, so no search is done, this step cannot break
      // out, and id is left unchanged.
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

      // The earlier cast has already failed for a non-LinearLayout root, so this cast always
      // succeeds when reached.
      return new HistoryProgressStopPointBaiduBinding((LinearLayout) rootView, addressTv, carNameIv,
          deleteIv, endTv, historyPointLv, startTv, stayTimeTv);
    }
    // For example, if startTv is missing, id was last set to R.id.startTv, so that resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
