/*
 * Connects an AlarmInfoWindowAdapter to the views inside its info window layout. The constructor
 * looks up eleven views by id and stores them in the adapter's fields, and unbind later sets those
 * same fields back to null. The constructor must run on the UI thread before anything reads the
 * adapter's fields, and unbind may run only once per instance.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class AlarmMapBaiDuActivity$AlarmInfoWindowAdapter_ViewBinding implements Unbinder {
  /**
   * The bound adapter. It becomes null after unbind, which is how a second unbind is detected.
   */
  private AlarmMapBaiDuActivity.AlarmInfoWindowAdapter target;

  @UiThread
  public AlarmMapBaiDuActivity$AlarmInfoWindowAdapter_ViewBinding(
      AlarmMapBaiDuActivity.AlarmInfoWindowAdapter target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from
    // source or the view has another type. A layout change therefore fails here rather than as a
    // later null.
    target.textCarNo = Utils.findRequiredViewAsType(source, R.id.textCarNo, "field 'textCarNo'", TextView.class);
    target.textSpeed = Utils.findRequiredViewAsType(source, R.id.textSpeed, "field 'textSpeed'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.textTime, "field 'textTime'", TextView.class);
    target.textPosition = Utils.findRequiredViewAsType(source, R.id.textPosition, "field 'textPosition'", TextView.class);
    target.tvFenceName = Utils.findRequiredViewAsType(source, R.id.tvFenceName, "field 'tvFenceName'", TextView.class);
    target.llFenceName = Utils.findRequiredViewAsType(source, R.id.llFenceName, "field 'llFenceName'", LinearLayout.class);
    target.speedContainer = Utils.findRequiredViewAsType(source, R.id.speedContainer, "field 'speedContainer'", LinearLayout.class);
    target.timeContainer = Utils.findRequiredViewAsType(source, R.id.timeContainer, "field 'timeContainer'", LinearLayout.class);
    target.routeContainer = Utils.findRequiredViewAsType(source, R.id.routeContainer, "field 'routeContainer'", LinearLayout.class);
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tvRouteName, "field 'tvRouteName'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tvPicture, "field 'tvPicture'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmMapBaiDuActivity.AlarmInfoWindowAdapter target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the adapter with no references to the info window's views.
    target.textCarNo = null;
    target.textSpeed = null;
    target.textTime = null;
    target.textPosition = null;
    target.tvFenceName = null;
    target.llFenceName = null;
    target.speedContainer = null;
    target.timeContainer = null;
    target.routeContainer = null;
    target.tvRouteName = null;
    target.tvPicture = null;
  }
}
