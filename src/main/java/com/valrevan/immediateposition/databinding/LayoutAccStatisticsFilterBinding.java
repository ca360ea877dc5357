/*
 * Binds the layout_acc_statistics_filter layout, whose root is a ScrollView, to final fields for
 * btnReset, btnSure, llTimeChoose, stayingDuration, the start and end time text views and the four
 * tvTypeAcc text views. inflate creates the tree and passes its root to bind. bind fetches ten
 * children by id in a fixed order and returns a holder only if all are present. A missing child
 * ends the lookups at that point and raises a NullPointerException naming its resource, so a
 * caller never gets a binding with an absent view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutAccStatisticsFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as the ScrollView type that bind casts it to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  /**
   * Looked up by id from the root like every other field, so bind does not depend on where this
   * view sits in the tree.
   */
  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final TextView stayingDuration;

  @NonNull
  public final TextView tvTimeChoseEnd;

  @NonNull
  public final TextView tvTimeChoseStart;

  @NonNull
  public final TextView tvTypeAccAll;

  @NonNull
  public final TextView tvTypeAccOff;

  @NonNull
  public final TextView tvTypeAccOn;

  @NonNull
  public final TextView tvTypeAccStatus;

  private LayoutAccStatisticsFilterBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
      @NonNull Button btnSure, @NonNull LinearLayout llTimeChoose,
      @NonNull TextView stayingDuration, @NonNull TextView tvTimeChoseEnd,
      @NonNull TextView tvTimeChoseStart, @NonNull TextView tvTypeAccAll,
      @NonNull TextView tvTypeAccOff, @NonNull TextView tvTypeAccOn,
      @NonNull TextView tvTypeAccStatus) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.llTimeChoose = llTimeChoose;
    this.stayingDuration = stayingDuration;
    this.tvTimeChoseEnd = tvTimeChoseEnd;
    this.tvTimeChoseStart = tvTimeChoseStart;
    this.tvTypeAccAll = tvTypeAccAll;
    this.tvTypeAccOff = tvTypeAccOff;
    this.tvTypeAccOn = tvTypeAccOn;
    this.tvTypeAccStatus = tvTypeAccStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout params while
    // still returning the root itself, which bind needs. Attaching is done separately below, and a
    // true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_acc_statistics_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccStatisticsFilterBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. When several views are missing, only the
      // first one in this order is named in the error.
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_time_choose;
      LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
        break missingId;
      }

      id = R.id.staying_duration;
      // Assigning the generic lookup to a TextView means a view with this id but another class
      // fails with ClassCastException rather than reaching the constructor.
      TextView stayingDuration = ViewBindings.findChildViewById(rootView, id);
      if (stayingDuration == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_end;
      TextView tvTimeChoseEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_start;
      TextView tvTimeChoseStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseStart == null) {
        break missingId;
      }

      id = R.id.tv_type_acc_all;
      TextView tvTypeAccAll = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAccAll == null) {
        break missingId;
      }

      id = R.id.tv_type_acc_off;
      TextView tvTypeAccOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAccOff == null) {
        break missingId;
      }

      id = R.id.tv_type_acc_on;
      TextView tvTypeAccOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAccOn == null) {
        break missingId;
      }

      id = R.id.tv_type_acc_status;
      TextView tvTypeAccStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAccStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast assumes the layout's root is a
      // ScrollView; another root class throws ClassCastException here.
      return new LayoutAccStatisticsFilterBinding((ScrollView) rootView, btnReset, btnSure,
          llTimeChoose, stayingDuration, tvTimeChoseEnd, tvTimeChoseStart, tvTypeAccAll,
          tvTypeAccOff, tvTypeAccOn, tvTypeAccStatus);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view, for example tv_time_chose_end if every earlier id was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
