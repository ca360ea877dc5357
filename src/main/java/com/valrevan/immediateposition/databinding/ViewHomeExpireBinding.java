/*
 * Wraps the view_home_expire layout in a holder whose fields give typed access to its child views.
 * The inflate methods build the view tree from the layout and pass its root to bind. bind looks up
 * each child by ID in a fixed order and either builds the holder or throws, naming the first ID it
 * could not find. The root must itself be a HomeExpireView: it is kept both as the private root
 * that getRoot returns and as the public homeExpireView field. Callers can inflate a new tree or
 * call bind on a tree they already hold.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.HomeExpireView;

public final class ViewHomeExpireBinding implements ViewBinding {
  @NonNull
  private final HomeExpireView rootView;

  @NonNull
  public final ImageView expireArrow;

  @NonNull
  public final LinearLayout expireBottom;

  @NonNull
  public final TextView expireDetail;

  @NonNull
  public final View expireDiv;

  @NonNull
  public final TextView expireName;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final FrameLayout flExpire;

  /**
   * Same object as the root returned by getRoot. bind gets it by casting the root, not by an ID
   * lookup, so no missing-view check covers it.
   */
  @NonNull
  public final HomeExpireView homeExpireView;

  @NonNull
  public final TextView tvExpireInfo;

  @NonNull
  public final TextView tvExpirePhone;

  @NonNull
  public final TextView tvExpirePhoneName;

  private ViewHomeExpireBinding(@NonNull HomeExpireView rootView,
      @NonNull ImageView expireArrow, @NonNull LinearLayout expireBottom,
      @NonNull TextView expireDetail, @NonNull View expireDiv, @NonNull TextView expireName,
      @NonNull TextView expireTime, @NonNull FrameLayout flExpire, @NonNull HomeExpireView homeExpireView,
      @NonNull TextView tvExpireInfo, @NonNull TextView tvExpirePhone,
      @NonNull TextView tvExpirePhoneName) {
    this.rootView = rootView;
    this.expireArrow = expireArrow;
    this.expireBottom = expireBottom;
    this.expireDetail = expireDetail;
    this.expireDiv = expireDiv;
    this.expireName = expireName;
    this.expireTime = expireTime;
    this.flExpire = flExpire;
    this.homeExpireView = homeExpireView;
    this.tvExpireInfo = tvExpireInfo;
    this.tvExpirePhone = tvExpirePhone;
    this.tvExpirePhoneName = tvExpirePhoneName;
  }

  @Override
  @NonNull
  public HomeExpireView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeExpireBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root.
    // Attaching is left to the addView call below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_expire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated tree gets the same ID checks as a tree bound
    // directly.
    return bind(root);
  }

  @NonNull
  public static ViewHomeExpireBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID that was not found. For
      // example, if expire_arrow is found but expire_bottom is not, the exception names
      // expire_bottom.
      id = R.id.expire_arrow;
      // findChildViewById returns null when no view under rootView has this ID. A view with a
      // different class makes the assignment throw ClassCastException rather than take the
      // missing-view path.
      ImageView expireArrow = ViewBindings.findChildViewById(rootView, id);
      if (expireArrow == null) {
        break missingId;
      }

      id = R.id.expire_bottom;
      LinearLayout expireBottom = ViewBindings.findChildViewById(rootView, id);
      if (expireBottom == null) {
        break missingId;
      }

      id = R.id.expire_detail;
      TextView expireDetail = ViewBindings.findChildViewById(rootView, id);
      if (expireDetail == null) {
        break missingId;
      }

      id = R.id.expire_div;
      View expireDiv = ViewBindings.findChildViewById(rootView, id);
      if (expireDiv == null) {
        break missingId;
      }

      id = R.id.expire_name;
      TextView expireName = ViewBindings.findChildViewById(rootView, id);
      if (expireName == null) {
        break missingId;
      }

      id = R.id.expire_time;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.fl_expire;
      FrameLayout flExpire = ViewBindings.findChildViewById(rootView, id);
      if (flExpire == null) {
        break missingId;
      }

      // This unchecked cast runs after the first seven lookups. A missing earlier child is
      // therefore reported first, and a root of the wrong class throws ClassCastException instead
      // of the missing-view exception.
      HomeExpireView homeExpireView = (HomeExpireView) rootView;

      id = R.id.tv_expire_info;
      TextView tvExpireInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireInfo == null) {
        break missingId;
      }

      id = R.id.tv_expire_phone;
      TextView tvExpirePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirePhone == null) {
        break missingId;
      }

      id = R.id.tv_expire_phone_name;
      TextView tvExpirePhoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirePhoneName == null) {
        break missingId;
      }

      return new ViewHomeExpireBinding((HomeExpireView) rootView, expireArrow, expireBottom,
          expireDetail, expireDiv, expireName, expireTime, flExpire, homeExpireView, tvExpireInfo,
          tvExpirePhone, tvExpirePhoneName);
    }
    // getResourceName turns the integer ID into a package:type/entry string, so the message ends
    // with a readable name such as id/expire_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
