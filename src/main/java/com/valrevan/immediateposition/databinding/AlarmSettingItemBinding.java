/*
 * Binds the alarm_setting_item layout, a RelativeLayout holding an icon, a label and a check
 * image. The inflate overloads produce the root and route it through bind. bind looks the three
 * views up by ID in that order and returns the binding, or throws a NullPointerException naming
 * the first one that is absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AlarmSettingItemBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the LinearLayout roots of the other alarm bindings,
   * and getRoot returns that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final ImageView checkIv;

  private AlarmSettingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alarmIcon,
      @NonNull TextView alarmTv, @NonNull ImageView checkIv) {
    this.rootView = rootView;
    this.alarmIcon = alarmIcon;
    this.alarmTv = alarmTv;
    this.checkIv = checkIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ width and height attributes are not applied
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the eventual container as parent with false gives the root LayoutParams from that
    // container without adding it.
    View root = inflater.inflate(R.layout.alarm_setting_item, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSettingItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any lookup that returns null breaks out with id still naming that view; all three present
    // means the return inside the block is reached.
    missingId: {
      id = R.id.alarmIcon;
      ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.alarmTv;
      TextView alarmTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      // The cast requires the item layout's root element to be a RelativeLayout; any other root
      // class raises ClassCastException here.
      return new AlarmSettingItemBinding((RelativeLayout) rootView, alarmIcon, alarmTv, checkIv);
    }
    // Resolves the failing ID to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
