/*
 * Binds the layout_phone_number_managment_pop layout, a LinearLayout root holding three EditText
 * fields, a title TextView and an included block wrapped in its own
 * LayoutBottomButtonsPartBinding. The inflate overloads create the view tree and pass it to bind.
 * bind resolves each child by id, binds the included block and only then calls the private
 * constructor, so each public field is set once a binding exists. The first id that cannot be
 * found ends binding with a NullPointerException carrying that id's resource name.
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

public final class LayoutPhoneNumberManagmentPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum1;

  @NonNull
  public final EditText etNum2;

  @NonNull
  public final EditText etNum3;

  @NonNull
  public final TextView titleTv;

  /**
   * A nested binding rather than a view: the include with id useless_include_id is reached through
   * it, and its inner views through its own fields.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private LayoutPhoneNumberManagmentPopBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNum1, @NonNull EditText etNum2, @NonNull EditText etNum3,
      @NonNull TextView titleTv, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.etNum1 = etNum1;
    this.etNum2 = etNum2;
    this.etNum3 = etNum3;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneNumberManagmentPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneNumberManagmentPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root rather than parent, which is what bind
    // expects; the parent still supplies layout parameters, and attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.layout_phone_number_managment_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneNumberManagmentPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The five lookups happen in field order, and the first that returns null skips the rest and
    // jumps to the throw after the block.
    missingId: {
      id = R.id.etNum1;
      EditText etNum1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNum1 == null) {
        break missingId;
      }

      id = R.id.etNum2;
      EditText etNum2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNum2 == null) {
        break missingId;
      }

      id = R.id.etNum3;
      EditText etNum3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNum3 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // The include is found as a plain View and then wrapped by
      // LayoutBottomButtonsPartBinding.bind, so the constructor receives that binding, not the raw
      // view.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException even after every child was found.
      return new LayoutPhoneNumberManagmentPopBinding((LinearLayout) rootView, etNum1, etNum2, etNum3,
          titleTv, binduselessIncludeId);
    }
    // Reached only after a break; for example, if etNum1 is found but etNum2 is not, id still
    // holds R.id.etNum2, etNum3 and later ids are never checked, and the message carries a name of
    // the form package:id/etNum2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
