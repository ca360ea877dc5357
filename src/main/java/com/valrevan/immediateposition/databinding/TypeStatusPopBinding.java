/*
 * Wraps the inflated type_status_pop layout so callers use typed fields instead of findViewById.
 * inflate builds the view tree and passes it to bind, which looks up twenty-one descendant views
 * by id and stores them beside the LinearLayout root. getRoot returns that root for whatever
 * displays it. An instance exists only after every lookup in bind succeeds, so no field is ever
 * null; a layout lacking any of the ids makes bind throw instead.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class TypeStatusPopBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's root element must be that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * tyep1Rl through tyep7Rl are seven RelativeLayouts that bind fetches before any of the typeNIv
   * and typeNTv views, so this order decides which missing id gets reported.
   */
  @NonNull
  public final RelativeLayout tyep1Rl;

  @NonNull
  public final RelativeLayout tyep2Rl;

  @NonNull
  public final RelativeLayout tyep3Rl;

  @NonNull
  public final RelativeLayout tyep4Rl;

  @NonNull
  public final RelativeLayout tyep5Rl;

  @NonNull
  public final RelativeLayout tyep6Rl;

  @NonNull
  public final RelativeLayout tyep7Rl;

  /**
   * Image and text views come in numbered pairs, type1Iv with type1Tv up to type7Iv with type7Tv,
   * each typed as the class bind assigns them to.
   */
  @NonNull
  public final ImageView type1Iv;

  @NonNull
  public final TextView type1Tv;

  @NonNull
  public final ImageView type2Iv;

  @NonNull
  public final TextView type2Tv;

  @NonNull
  public final ImageView type3Iv;

  @NonNull
  public final TextView type3Tv;

  @NonNull
  public final ImageView type4Iv;

  @NonNull
  public final TextView type4Tv;

  @NonNull
  public final ImageView type5Iv;

  @NonNull
  public final TextView type5Tv;

  @NonNull
  public final ImageView type6Iv;

  @NonNull
  public final TextView type6Tv;

  @NonNull
  public final ImageView type7Iv;

  @NonNull
  public final TextView type7Tv;

  /**
   * Private, so bind is the only way to build an instance; it receives views already checked to be
   * non-null and only stores them.
   */
  private TypeStatusPopBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout tyep1Rl,
      @NonNull RelativeLayout tyep2Rl, @NonNull RelativeLayout tyep3Rl,
      @NonNull RelativeLayout tyep4Rl, @NonNull RelativeLayout tyep5Rl,
      @NonNull RelativeLayout tyep6Rl, @NonNull RelativeLayout tyep7Rl,
      @NonNull ImageView type1Iv, @NonNull TextView type1Tv, @NonNull ImageView type2Iv,
      @NonNull TextView type2Tv, @NonNull ImageView type3Iv, @NonNull TextView type3Tv,
      @NonNull ImageView type4Iv, @NonNull TextView type4Tv, @NonNull ImageView type5Iv,
      @NonNull TextView type5Tv, @NonNull ImageView type6Iv, @NonNull TextView type6Tv,
      @NonNull ImageView type7Iv, @NonNull TextView type7Tv) {
    this.rootView = rootView;
    this.tyep1Rl = tyep1Rl;
    this.tyep2Rl = tyep2Rl;
    this.tyep3Rl = tyep3Rl;
    this.tyep4Rl = tyep4Rl;
    this.tyep5Rl = tyep5Rl;
    this.tyep6Rl = tyep6Rl;
    this.tyep7Rl = tyep7Rl;
    this.type1Iv = type1Iv;
    this.type1Tv = type1Tv;
    this.type2Iv = type2Iv;
    this.type2Tv = type2Tv;
    this.type3Iv = type3Iv;
    this.type3Tv = type3Tv;
    this.type4Iv = type4Iv;
    this.type4Tv = type4Tv;
    this.type5Iv = type5Iv;
    this.type5Tv = type5Tv;
    this.type6Iv = type6Iv;
    this.type6Tv = type6Tv;
    this.type7Iv = type7Iv;
    this.type7Tv = type7Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, so showing it shows every view held in
    // the other fields.
    return rootView;
  }

  @NonNull
  public static TypeStatusPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeStatusPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflating with it set
    // returns the parent instead of the layout root that bind needs; the parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.type_status_pop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeStatusPopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If both tyep2Rl and type5Tv
      // were absent, the exception names tyep2Rl and type5Tv is never searched.
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      id = R.id.tyep1Rl;
      RelativeLayout tyep1Rl = ViewBindings.findChildViewById(rootView, id);
      if (tyep1Rl == null) {
        break missingId;
      }

      id = R.id.tyep2Rl;
      RelativeLayout tyep2Rl = ViewBindings.findChildViewById(rootView, id);
      if (tyep2Rl == null) {
        break missingId;
      }

      id = R.id.tyep3Rl;
      RelativeLayout tyep3Rl = ViewBindings.findChildViewById(rootView, id);
      if (tyep3Rl == null) {
        break missingId;
      }

      id = R.id.tyep4Rl;
      RelativeLayout tyep4Rl = ViewBindings.findChildViewById(rootView, id);
      if (tyep4Rl == null) {
        break missingId;
      }

      id = R.id.tyep5Rl;
      RelativeLayout tyep5Rl = ViewBindings.findChildViewById(rootView, id);
      if (tyep5Rl == null) {
        break missingId;
      }

      id = R.id.tyep6Rl;
      RelativeLayout tyep6Rl = ViewBindings.findChildViewById(rootView, id);
      if (tyep6Rl == null) {
        break missingId;
      }

      id = R.id.tyep7Rl;
      RelativeLayout tyep7Rl = ViewBindings.findChildViewById(rootView, id);
      if (tyep7Rl == null) {
        break missingId;
      }

      id = R.id.type1Iv;
      ImageView type1Iv = ViewBindings.findChildViewById(rootView, id);
      if (type1Iv == null) {
        break missingId;
      }

      id = R.id.type1Tv;
      TextView type1Tv = ViewBindings.findChildViewById(rootView, id);
      if (type1Tv == null) {
        break missingId;
      }

      id = R.id.type2Iv;
      ImageView type2Iv = ViewBindings.findChildViewById(rootView, id);
      if (type2Iv == null) {
        break missingId;
      }

      id = R.id.type2Tv;
      TextView type2Tv = ViewBindings.findChildViewById(rootView, id);
      if (type2Tv == null) {
        break missingId;
      }

      id = R.id.type3Iv;
      ImageView type3Iv = ViewBindings.findChildViewById(rootView, id);
      if (type3Iv == null) {
        break missingId;
      }

      id = R.id.type3Tv;
      TextView type3Tv = ViewBindings.findChildViewById(rootView, id);
      if (type3Tv == null) {
        break missingId;
      }

      id = R.id.type4Iv;
      ImageView type4Iv = ViewBindings.findChildViewById(rootView, id);
      if (type4Iv == null) {
        break missingId;
      }

      id = R.id.type4Tv;
      TextView type4Tv = ViewBindings.findChildViewById(rootView, id);
      if (type4Tv == null) {
        break missingId;
      }

      id = R.id.type5Iv;
      ImageView type5Iv = ViewBindings.findChildViewById(rootView, id);
      if (type5Iv == null) {
        break missingId;
      }

      id = R.id.type5Tv;
      TextView type5Tv = ViewBindings.findChildViewById(rootView, id);
      if (type5Tv == null) {
        break missingId;
      }

      id = R.id.type6Iv;
      ImageView type6Iv = ViewBindings.findChildViewById(rootView, id);
      if (type6Iv == null) {
        break missingId;
      }

      id = R.id.type6Tv;
      TextView type6Tv = ViewBindings.findChildViewById(rootView, id);
      if (type6Tv == null) {
        break missingId;
      }

      id = R.id.type7Iv;
      ImageView type7Iv = ViewBindings.findChildViewById(rootView, id);
      if (type7Iv == null) {
        break missingId;
      }

      id = R.id.type7Tv;
      TextView type7Tv = ViewBindings.findChildViewById(rootView, id);
      if (type7Tv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; throws ClassCastException if
      // rootView is not a LinearLayout.
      return new TypeStatusPopBinding((LinearLayout) rootView, tyep1Rl, tyep2Rl, tyep3Rl, tyep4Rl,
          tyep5Rl, tyep6Rl, tyep7Rl, type1Iv, type1Tv, type2Iv, type2Tv, type3Iv, type3Tv, type4Iv,
          type4Tv, type5Iv, type5Tv, type6Iv, type6Tv, type7Iv, type7Tv);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so a
    // missing type3Tv produces a message ending in id/type3Tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
