/*
 * Holds typed references to the views of the timing-mode setting popup layout, plus a nested
 * binding for an included bottom-button part. Either inflate overload creates the view tree and
 * passes its root to bind. bind looks up each child by resource id in a fixed order and stops at
 * the first one that is absent. Only bind calls the private constructor, so every instance has all
 * its references set, and they never change afterwards. The root must be a LinearLayout, because
 * bind casts it just before construction.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class TimingModeSettingPopBinding implements ViewBinding {

  /**
   * Root of the inflated tree; getRoot hands back this same object, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timingModeClockLL;

  @NonNull
  public final TextView timingModeConnSymbol;

  @NonNull
  public final LinearLayout timingModeEditLL;

  @NonNull
  public final TextView timingModeEndTv;

  @NonNull
  public final EditText timingModeNumEt;

  @NonNull
  public final TextView timingModeNumUnit;

  @NonNull
  public final TextView timingModeStartTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The included part is wrapped as its own binding rather than kept as a plain View, so its child
   * views are reached through this object.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private TimingModeSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timingModeClockLL, @NonNull TextView timingModeConnSymbol,
      @NonNull LinearLayout timingModeEditLL, @NonNull TextView timingModeEndTv,
      @NonNull EditText timingModeNumEt, @NonNull TextView timingModeNumUnit,
      @NonNull TextView timingModeStartTv, @NonNull TextView titleTv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.timingModeClockLL = timingModeClockLL;
    this.timingModeConnSymbol = timingModeConnSymbol;
    this.timingModeEditLL = timingModeEditLL;
    this.timingModeEndTv = timingModeEndTv;
    this.timingModeNumEt = timingModeNumEt;
    this.timingModeNumUnit = timingModeNumUnit;
    this.timingModeStartTv = timingModeStartTv;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimingModeSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimingModeSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned view is the layout's own root, which bind needs. Attaching happens below; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.timing_mode_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimingModeSettingPopBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so after a failed lookup leaves the block, id still names
    // the view that was not found. For example, if timingModeEndTv is absent, the first three
    // lookups succeed, id ends as R.id.timingModeEndTv, and the message names that id.
    missingId: {
      id = R.id.timingModeClockLL;
      LinearLayout timingModeClockLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timingModeClockLL == null) {
        break missingId;
      }

      id = R.id.timingModeConnSymbol;
      TextView timingModeConnSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timingModeConnSymbol == null) {
        break missingId;
      }

      id = R.id.timingModeEditLL;
      LinearLayout timingModeEditLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timingModeEditLL == null) {
        break missingId;
      }

      id = R.id.timingModeEndTv;
      TextView timingModeEndTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timingModeEndTv == null) {
        break missingId;
      }

      id = R.id.timingModeNumEt;
      EditText timingModeNumEt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (timingModeNumEt == null) {
        break missingId;
      }

      id = R.id.timingModeNumUnit;
      TextView timingModeNumUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timingModeNumUnit == null) {
        break missingId;
      }

      id = R.id.timingModeStartTv;
      TextView timingModeStartTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timingModeStartTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // Kept as a plain View because only its presence is checked here, before the nested bind
      // takes over.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // The nested bind works on the included view, so lookups for the bottom-button part resolve
      // within that subtree rather than against this root.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast throws ClassCastException if the passed root is not a LinearLayout; this can only
      // happen after all lookups have passed.
      return new TimingModeSettingPopBinding((LinearLayout) rootView, timingModeClockLL,
          timingModeConnSymbol, timingModeEditLL, timingModeEndTv, timingModeNumEt,
          timingModeNumUnit, timingModeStartTv, titleTv, binduselessIncludeId);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
