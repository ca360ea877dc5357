/*
 * Fills the map-type screen's thirteen view fields from source when constructed and sets them all
 * back to null in unbind. No listeners are attached here, because the activity sets its own.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class MapTypeSettingActivity_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until the first unbind, and the null check in unbind
   * relies on that to reject a second call.
   */
  private MapTypeSettingActivity target;

  @UiThread
  public MapTypeSettingActivity_ViewBinding(MapTypeSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another type, so a
    // layout mismatch fails when the screen opens rather than on first use.
    target.rlGoogle = Utils.findRequiredViewAsType(source, R.id.rl_google, "field 'rlGoogle'", RelativeLayout.class);
    target.ivGoogle = Utils.findRequiredViewAsType(source, R.id.ivGoogle, "field 'ivGoogle'", ImageView.class);
    target.rlBaidu = Utils.findRequiredViewAsType(source, R.id.rl_baidu, "field 'rlBaidu'", RelativeLayout.class);
    target.ivBaidu = Utils.findRequiredViewAsType(source, R.id.ivBaidu, "field 'ivBaidu'", ImageView.class);
    target.rlAmap = Utils.findRequiredViewAsType(source, R.id.rl_amap, "field 'rlAmap'", RelativeLayout.class);
    target.ivAmap = Utils.findRequiredViewAsType(source, R.id.ivAmap, "field 'ivAmap'", ImageView.class);
    target.rlBing = Utils.findRequiredViewAsType(source, R.id.rl_bing, "field 'rlBing'", RelativeLayout.class);
    target.ivBing = Utils.findRequiredViewAsType(source, R.id.ivBing, "field 'ivBing'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.ivTick, "field 'ivTick'", ImageView.class);
    target.rlGoogleNative = Utils.findRequiredViewAsType(source, R.id.rl_google_native, "field 'rlGoogleNative'", RelativeLayout.class);
    target.ivGoogleNative = Utils.findRequiredViewAsType(source, R.id.ivGoogleNative, "field 'ivGoogleNative'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is taken and cleared before the fields are nulled, so a repeated unbind throws
    // instead of running again.
    MapTypeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, and any later use of them
    // in the activity sees null.
    target.rlGoogle = null;
    target.ivGoogle = null;
    target.rlBaidu = null;
    target.ivBaidu = null;
    target.rlAmap = null;
    target.ivAmap = null;
    target.rlBing = null;
    target.ivBing = null;
    target.flRight = null;
    target.tvRight = null;
    target.ivTick = null;
    target.rlGoogleNative = null;
    target.ivGoogleNative = null;
  }
}
