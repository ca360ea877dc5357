/*
 * Binds the views of the activity_transfer_customer layout, whose root is a ConstraintLayout, to
 * typed final fields. inflate builds the hierarchy and hands its root to bind, while bind can also
 * be called on a root inflated elsewhere. bind looks up ten required children by id in a fixed
 * order and either returns a binding holding all of them or throws naming the first one it could
 * not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

/**
 * Every public field is set once by the private constructor from views bind has already checked,
 * so none of them is null on a returned instance.
 */
public final class ActivityTransferCustomerBinding implements ViewBinding {

  /**
   * Exposed through getRoot; bind casts the root to ConstraintLayout, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flCustomer;

  @NonNull
  public final LinearLayout flTargetCustomer;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvTargetCustomer;

  /**
   * Only stores the views handed in by bind after its checks.
   */
  private ActivityTransferCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flCustomer, @NonNull LinearLayout flTargetCustomer,
      @NonNull ImageView ivCar, @NonNull ImageView ivPerson, @NonNull ImageView ivSign,
      @NonNull Button okBtn, @NonNull ScrollView svContainer, @NonNull CommonTitleView title,
      @NonNull TextView tvCustomer, @NonNull TextView tvTargetCustomer) {
    this.rootView = rootView;
    this.flCustomer = flCustomer;
    this.flTargetCustomer = flTargetCustomer;
    this.ivCar = ivCar;
    this.ivPerson = ivPerson;
    this.ivSign = ivSign;
    this.okBtn = okBtn;
    this.svContainer = svContainer;
    this.title = title;
    this.tvCustomer = tvCustomer;
    this.tvTargetCustomer = tvTargetCustomer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static ActivityTransferCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityTransferCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is used only for layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_transfer_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds this layout's hierarchy, whether inflated here or elsewhere.
   */
  @NonNull
  public static ActivityTransferCustomerBinding bind(@NonNull View rootView) {
    // The first missing child view ends the lookup; its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.fl_customer;
      LinearLayout flCustomer = ViewBindings.findChildViewById(rootView, id);
      if (flCustomer == null) {
        break missingId;
      }

      id = R.id.fl_target_customer;
      LinearLayout flTargetCustomer = ViewBindings.findChildViewById(rootView, id);
      if (flTargetCustomer == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      // The id for title is read from the com.youth.banner R class, not the app's R, so the lookup
      // succeeds only if the layout's title view carries that same id value.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_target_customer;
      TextView tvTargetCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCustomer == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view.
      return new ActivityTransferCustomerBinding((ConstraintLayout) rootView, flCustomer,
          flTargetCustomer, ivCar, ivPerson, ivSign, okBtn, svContainer, title, tvCustomer,
          tvTargetCustomer);
    }
    // id holds the id that failed; for example, if iv_car is found but iv_person is not, the
    // message names iv_person.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
