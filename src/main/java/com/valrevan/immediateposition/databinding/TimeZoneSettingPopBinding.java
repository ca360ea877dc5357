/*
 * Binds the time zone setting popup: a LinearLayout root, two RadioButtons, the EditTexts hourEt
 * and minEt, an inner popLy container and an included bottom button bar. Both inflate overloads
 * end in bind. Unlike the other children, contentLy is not looked up: it is the root itself, so
 * contentLy and getRoot refer to the same view. The remaining ids are resolved in a fixed order,
 * and the first absent one is reported by name in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class TimeZoneSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view; bind assigns it by casting rather than by id lookup.
   */
  @NonNull
  public final LinearLayout contentLy;

  @NonNull
  public final RadioButton eRb;

  @NonNull
  public final EditText hourEt;

  @NonNull
  public final EditText minEt;

  @NonNull
  public final LinearLayout popLy;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  @NonNull
  public final RadioButton wRb;

  private TimeZoneSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLy, @NonNull RadioButton eRb, @NonNull EditText hourEt,
      @NonNull EditText minEt, @NonNull LinearLayout popLy,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId, @NonNull RadioButton wRb) {
    this.rootView = rootView;
    this.contentLy = contentLy;
    this.eRb = eRb;
    this.hourEt = hourEt;
    this.minEt = minEt;
    this.popLy = popLy;
    this.uselessIncludeId = uselessIncludeId;
    this.wRb = wRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeZoneSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeZoneSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the layout root is returned and parent only shapes its
    // layout params. The view is added to parent when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.time_zone_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeZoneSettingPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id could be reported.
      LinearLayout contentLy = (LinearLayout) rootView;

      id = R.id.eRb;
      RadioButton eRb = ViewBindings.findChildViewById(rootView, id);
      if (eRb == null) {
        break missingId;
      }

      id = R.id.hourEt;
      EditText hourEt = ViewBindings.findChildViewById(rootView, id);
      if (hourEt == null) {
        break missingId;
      }

      id = R.id.minEt;
      EditText minEt = ViewBindings.findChildViewById(rootView, id);
      if (minEt == null) {
        break missingId;
      }

      id = R.id.popLy;
      LinearLayout popLy = ViewBindings.findChildViewById(rootView, id);
      if (popLy == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Lookups follow this order, so if both the include and wRb are absent, the message names
      // useless_include_id rather than wRb.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      id = R.id.wRb;
      RadioButton wRb = ViewBindings.findChildViewById(rootView, id);
      if (wRb == null) {
        break missingId;
      }

      return new TimeZoneSettingPopBinding((LinearLayout) rootView, contentLy, eRb, hourEt, minEt,
          popLy, binduselessIncludeId, wRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
