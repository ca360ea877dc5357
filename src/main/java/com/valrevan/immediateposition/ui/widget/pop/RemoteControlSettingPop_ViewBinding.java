/*
 * Connects RemoteControlSettingPop to its inflated layout. The constructor looks up the title,
 * type label, time container and time field by id and stores them in the fragment's fields. It
 * also routes clicks on Save and Cancel to onViewClicked. unbind reverses this work and can run
 * only once.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class RemoteControlSettingPop_ViewBinding implements Unbinder {
  private RemoteControlSettingPop target;

  private View saveView;

  private View cancelView;

  /**
   * Each lookup throws IllegalStateException, naming the field or method, when source lacks the id
   * or the view has a different type.
   */
  @UiThread
  public RemoteControlSettingPop_ViewBinding(RemoteControlSettingPop target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tvTypeView = Utils.findRequiredViewAsType(source, R.id.tvTypeView, "field 'tvTypeView'", TextView.class);
    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.mBottomView, "field 'mBottomView'", RelativeLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.etContentView, "field 'mContentView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSaveView, "method 'onViewClicked'");
    saveView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // burst of taps is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelView, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoteControlSettingPop target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvTypeView = null;
    target.mBottomView = null;
    target.mContentView = null;

    // Removing the listeners and dropping the views means the click handlers no longer hold the
    // fragment.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
