/*
 * Binds the add-maintain screen's layout to fourteen typed child views under a LinearLayout root,
 * including a radio group with yes and no buttons, three type radio buttons and a flexbox
 * container. Construction runs only through bind, which both inflate overloads call. bind stops at
 * the first id with no matching view and throws a NullPointerException naming that id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityAddMaintainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMileage;

  @NonNull
  public final FlexboxLayout flowLayout;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llMileage;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgPush;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSave;

  /**
   * Although prefixed tv, the three type views are RadioButton fields, so the layout must declare
   * them as RadioButton or a subclass.
   */
  @NonNull
  public final RadioButton tvType1;

  @NonNull
  public final RadioButton tvType2;

  @NonNull
  public final RadioButton tvType3;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so that bind, after its null checks, is the only source of instances.
   */
  private ActivityAddMaintainBinding(@NonNull LinearLayout rootView, @NonNull EditText etMileage,
      @NonNull FlexboxLayout flowLayout, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llMileage, @NonNull RadioButton rbNo, @NonNull RadioButton rbYes,
      @NonNull RadioGroup rgPush, @NonNull CommonTitleView titleView, @NonNull TextView tvDate,
      @NonNull TextView tvSave, @NonNull RadioButton tvType1, @NonNull RadioButton tvType2,
      @NonNull RadioButton tvType3, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etMileage = etMileage;
    this.flowLayout = flowLayout;
    this.llDate = llDate;
    this.llMileage = llMileage;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgPush = rgPush;
    this.titleView = titleView;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_* attributes are dropped because
    // there is no parent to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true, so the parent's layout params
    // are applied without the inflater adding the root. The manual addView below then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_add_maintain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMaintainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // Lookup order is ASCII by field name. With both et_mileage and tv_unit missing, id is left
      // at R.id.et_mileage and only that view is named.
      id = R.id.et_mileage;
      EditText etMileage = ViewBindings.findChildViewById(rootView, id);
      if (etMileage == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      // FlexboxLayout comes from the flexbox library, and the generic lookup casts at this
      // assignment. A plain layout under flow_layout would therefore throw ClassCastException
      // instead of breaking.
      FlexboxLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_mileage;
      LinearLayout llMileage = ViewBindings.findChildViewById(rootView, id);
      if (llMileage == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rg_push;
      // rb_no, rb_yes and rg_push are each searched among the root's descendants, so nesting the
      // buttons inside the group does not change the lookups.
      RadioGroup rgPush = ViewBindings.findChildViewById(rootView, id);
      if (rgPush == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      RadioButton tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      RadioButton tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type3;
      RadioButton tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fourteen lookups succeed.
      return new ActivityAddMaintainBinding((LinearLayout) rootView, etMileage, flowLayout, llDate,
          llMileage, rbNo, rbYes, rgPush, titleView, tvDate, tvSave, tvType1, tvType2, tvType3,
          tvUnit);
    }
    // id still holds the failed lookup's value, and getResourceName renders it as
    // package:type/name for the message; the text ends in id/tv_unit when only the last view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
