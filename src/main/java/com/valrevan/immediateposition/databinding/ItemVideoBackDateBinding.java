/*
 * Binds the item_video_back_date layout: a LinearLayout root, reused as llParent, with tvDate and
 * tvWeek text views. Both inflate overloads end in bind. bind checks tv_date and then tv_week and
 * throws a NullPointerException naming the first absent id.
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

public final class ItemVideoBackDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  private ItemVideoBackDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull TextView tvDate, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBackDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBackDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as this item's root. The optional addView then attaches
    // it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.item_video_back_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBackDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llParent = (LinearLayout) rootView;

      // id tracks the view being searched, so a miss on tv_date breaks with tv_date even if
      // tv_week is also absent.
      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_week);
      if (tvWeek == null) {
        break missingId;
      }

      return new ItemVideoBackDateBinding((LinearLayout) rootView, llParent, tvDate, tvWeek);
    }
    // Resolves the recorded id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
