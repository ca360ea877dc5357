/*
 * Gives typed references to the views of the activity_dealer_device_details layout, so callers
 * reach them without their own ID lookups. Both inflate methods end in bind, and a caller may also
 * pass bind a tree inflated elsewhere. bind resolves twenty-five children by ID, wraps the two
 * line views in their own LineF6f6f61DpHeightBinding objects, and only then builds an instance
 * through the private constructor. If any child is absent, bind throws and no instance is created.
 * The view that was bound is kept as the root and returned, as a LinearLayout, by getRoot.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

/**
 * Instances come only from bind through the private constructor, so every public field below
 * refers to a view, or a nested binding, that bind found under the bound root.
 */
public final class ActivityDealerDeviceDetailsBinding implements ViewBinding {
  /**
   * The view bind was given. It is the tree under which every field below was looked up, and
   * getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealerDevicePlatformExpireTv;

  @NonNull
  public final EditText etDealerDeviceName;

  @NonNull
  public final EditText etDealerDeviceNumber;

  @NonNull
  public final EditText etDealerDeviceRemark;

  @NonNull
  public final EditText etDealerDeviceSim;

  @NonNull
  public final EditText etDealerRemark;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RoundedImageView ivDealerDeviceLogo;

  /**
   * This field is a binding, not a view: bind finds the view under line_dealer_remark and passes
   * it to LineF6f6f61DpHeightBinding.bind, and stores the result here.
   */
  @NonNull
  public final LineF6f6f61DpHeightBinding lineDealerRemark;

  /**
   * Built the same way as lineDealerRemark, from the view found under line_remark.
   */
  @NonNull
  public final LineF6f6f61DpHeightBinding lineRemark;

  @NonNull
  public final LinearLayout llCarIcon;

  @NonNull
  public final LinearLayout llDealerDeviceImei;

  @NonNull
  public final LinearLayout llDealerDeviceOwner;

  @NonNull
  public final LinearLayout llDealerDeviceRemark;

  @NonNull
  public final LinearLayout llDealerDeviceType;

  @NonNull
  public final LinearLayout llDealerDeviceUserExpired;

  @NonNull
  public final LinearLayout llDealerRemark;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvDealerDeviceActivation;

  @NonNull
  public final TextView tvDealerDeviceExpired;

  @NonNull
  public final TextView tvDealerDeviceImei;

  @NonNull
  public final TextView tvDealerDeviceOwner;

  @NonNull
  public final TextView tvDealerDeviceType;

  @NonNull
  public final TextView tvWordsNumber;

  @NonNull
  public final TextView tvWordsNumberDealerRemark;

  /**
   * Private, so an instance can exist only after all twenty-five lookups in bind have succeeded.
   * It only stores each argument in the field of the same name.
   */
  private ActivityDealerDeviceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealerDevicePlatformExpireTv, @NonNull EditText etDealerDeviceName,
      @NonNull EditText etDealerDeviceNumber, @NonNull EditText etDealerDeviceRemark,
      @NonNull EditText etDealerDeviceSim, @NonNull EditText etDealerRemark,
      @NonNull ImageView ivArrow, @NonNull RoundedImageView ivDealerDeviceLogo,
      @NonNull LineF6f6f61DpHeightBinding lineDealerRemark,
      @NonNull LineF6f6f61DpHeightBinding lineRemark, @NonNull LinearLayout llCarIcon,
      @NonNull LinearLayout llDealerDeviceImei, @NonNull LinearLayout llDealerDeviceOwner,
      @NonNull LinearLayout llDealerDeviceRemark, @NonNull LinearLayout llDealerDeviceType,
      @NonNull LinearLayout llDealerDeviceUserExpired, @NonNull LinearLayout llDealerRemark,
      @NonNull CommonTitleView title, @NonNull TextView tvDealerDeviceActivation,
      @NonNull TextView tvDealerDeviceExpired, @NonNull TextView tvDealerDeviceImei,
      @NonNull TextView tvDealerDeviceOwner, @NonNull TextView tvDealerDeviceType,
      @NonNull TextView tvWordsNumber, @NonNull TextView tvWordsNumberDealerRemark) {
    this.rootView = rootView;
    this.dealerDevicePlatformExpireTv = dealerDevicePlatformExpireTv;
    this.etDealerDeviceName = etDealerDeviceName;
    this.etDealerDeviceNumber = etDealerDeviceNumber;
    this.etDealerDeviceRemark = etDealerDeviceRemark;
    this.etDealerDeviceSim = etDealerDeviceSim;
    this.etDealerRemark = etDealerRemark;
    this.ivArrow = ivArrow;
    this.ivDealerDeviceLogo = ivDealerDeviceLogo;
    this.lineDealerRemark = lineDealerRemark;
    this.lineRemark = lineRemark;
    this.llCarIcon = llCarIcon;
    this.llDealerDeviceImei = llDealerDeviceImei;
    this.llDealerDeviceOwner = llDealerDeviceOwner;
    this.llDealerDeviceRemark = llDealerDeviceRemark;
    this.llDealerDeviceType = llDealerDeviceType;
    this.llDealerDeviceUserExpired = llDealerDeviceUserExpired;
    this.llDealerRemark = llDealerRemark;
    this.title = title;
    this.tvDealerDeviceActivation = tvDealerDeviceActivation;
    this.tvDealerDeviceExpired = tvDealerDeviceExpired;
    this.tvDealerDeviceImei = tvDealerDeviceImei;
    this.tvDealerDeviceOwner = tvDealerDeviceOwner;
    this.tvDealerDeviceType = tvDealerDeviceType;
    this.tvWordsNumber = tvWordsNumber;
    this.tvWordsNumberDealerRemark = tvWordsNumberDealerRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object bind received, narrowed to LinearLayout by the cast in bind, not a
    // copy.
    return rootView;
  }

  @NonNull
  public static ActivityDealerDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout_ parameters, so the caller
    // must supply them when adding the root to a view tree.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly. A null parent with attachToParent false is allowed.
   */
  @NonNull
  public static ActivityDealerDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the parent only supplies layout parameters
    // and inflate returns the layout's own root. With true, LayoutInflater would return the
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_dealer_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when a child is missing the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * The lookups run in alphabetical order of their ID names, and that order decides which ID is
   * reported when several are absent. The root must be a LinearLayout, or the cast before the
   * return throws ClassCastException.
   */
  @NonNull
  public static ActivityDealerDeviceDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // One break leaves the whole block and skips every remaining lookup, while id still holds the
    // ID that failed. For example, if tv_dealer_device_imei and tv_words_number are both absent,
    // the block ends at tv_dealer_device_imei and that is the name in the error.
    missingId: {
      id = R.id.dealer_device_platform_expireTv;
      TextView dealerDevicePlatformExpireTv = ViewBindings.findChildViewById(rootView, id);
      if (dealerDevicePlatformExpireTv == null) {
        break missingId;
      }

      id = R.id.et_dealer_device_name;
      EditText etDealerDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDealerDeviceName == null) {
        break missingId;
      }

      id = R.id.et_dealer_device_number;
      EditText etDealerDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDealerDeviceNumber == null) {
        break missingId;
      }

      id = R.id.et_dealer_device_remark;
      EditText etDealerDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (etDealerDeviceRemark == null) {
        break missingId;
      }

      id = R.id.et_dealer_device_sim;
      EditText etDealerDeviceSim = ViewBindings.findChildViewById(rootView, id);
      if (etDealerDeviceSim == null) {
        break missingId;
      }

      id = R.id.et_dealer_remark;
      EditText etDealerRemark = ViewBindings.findChildViewById(rootView, id);
      if (etDealerRemark == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_dealer_device_logo;
      RoundedImageView ivDealerDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDealerDeviceLogo == null) {
        break missingId;
      }

      id = R.id.line_dealer_remark;
      // Here the line view only needs to be some View. Any further checks are left to
      // LineF6f6f61DpHeightBinding.bind, and anything that call throws is not caught and passes
      // straight to the caller.
      View lineDealerRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineDealerRemark == null) {
        break missingId;
      }
      LineF6f6f61DpHeightBinding binding_lineDealerRemark = LineF6f6f61DpHeightBinding.bind(lineDealerRemark);

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }
      LineF6f6f61DpHeightBinding binding_lineRemark = LineF6f6f61DpHeightBinding.bind(lineRemark);

      id = R.id.ll_car_icon;
      LinearLayout llCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (llCarIcon == null) {
        break missingId;
      }

      id = R.id.ll_dealer_device_imei;
      LinearLayout llDealerDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (llDealerDeviceImei == null) {
        break missingId;
      }

      id = R.id.ll_dealer_device_owner;
      LinearLayout llDealerDeviceOwner = ViewBindings.findChildViewById(rootView, id);
      if (llDealerDeviceOwner == null) {
        break missingId;
      }

      id = R.id.ll_dealer_device_remark;
      LinearLayout llDealerDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (llDealerDeviceRemark == null) {
        break missingId;
      }

      id = R.id.ll_dealer_device_type;
      LinearLayout llDealerDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (llDealerDeviceType == null) {
        break missingId;
      }

      id = R.id.ll_dealer_device_user_expired;
      LinearLayout llDealerDeviceUserExpired = ViewBindings.findChildViewById(rootView, id);
      if (llDealerDeviceUserExpired == null) {
        break missingId;
      }

      id = R.id.ll_dealer_remark;
      LinearLayout llDealerRemark = ViewBindings.findChildViewById(rootView, id);
      if (llDealerRemark == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is taken from com.youth.banner.R, not from the app's own
      // R class.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_dealer_device_activation;
      TextView tvDealerDeviceActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerDeviceActivation == null) {
        break missingId;
      }

      id = R.id.tv_dealer_device_expired;
      TextView tvDealerDeviceExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerDeviceExpired == null) {
        break missingId;
      }

      id = R.id.tv_dealer_device_imei;
      TextView tvDealerDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerDeviceImei == null) {
        break missingId;
      }

      id = R.id.tv_dealer_device_owner;
      TextView tvDealerDeviceOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerDeviceOwner == null) {
        break missingId;
      }

      id = R.id.tv_dealer_device_type;
      TextView tvDealerDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_words_number;
      TextView tvWordsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNumber == null) {
        break missingId;
      }

      id = R.id.tv_words_number_dealer_remark;
      TextView tvWordsNumberDealerRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNumberDealerRemark == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null views.
      return new ActivityDealerDeviceDetailsBinding((LinearLayout) rootView,
          dealerDevicePlatformExpireTv, etDealerDeviceName, etDealerDeviceNumber,
          etDealerDeviceRemark, etDealerDeviceSim, etDealerRemark, ivArrow, ivDealerDeviceLogo,
          binding_lineDealerRemark, binding_lineRemark, llCarIcon, llDealerDeviceImei,
          llDealerDeviceOwner, llDealerDeviceRemark, llDealerDeviceType, llDealerDeviceUserExpired,
          llDealerRemark, title, tvDealerDeviceActivation, tvDealerDeviceExpired,
          tvDealerDeviceImei, tvDealerDeviceOwner, tvDealerDeviceType, tvWordsNumber,
          tvWordsNumberDealerRemark);
    }
    // Code after the labeled block runs only through a break, so id holds the first ID whose
    // lookup returned null. getResourceName turns that ID into a readable package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never receives a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
