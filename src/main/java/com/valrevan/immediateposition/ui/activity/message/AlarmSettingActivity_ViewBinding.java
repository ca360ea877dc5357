/*
 * Connects AlarmSettingActivity to its layout. The constructor finds each required view in the
 * source view by id, casts it to the field's type and stores it on the activity. It also attaches
 * click listeners to the three tappable views, each forwarding to onViewClicked. unbind reverses
 * this by nulling the activity's fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valrevan.immediateposition.R;

public class AlarmSettingActivity_ViewBinding implements Unbinder {
  private AlarmSettingActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View msgSCView;

  private View listLyView;

  private View musicView;

  @UiThread
  public AlarmSettingActivity_ViewBinding(final AlarmSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.msg_sc, "field 'msgSC' and method 'onViewClicked'");
    target.msgSC = Utils.castView(view, R.id.msg_sc, "field 'msgSC'", SwitchCompat.class);
    msgSCView = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding them; the activity
    // applies its own ClickGuard check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.typeNumber = Utils.findRequiredViewAsType(source, R.id.msg_type_number, "field 'typeNumber'", TextView.class);
    target.music_name = Utils.findRequiredViewAsType(source, R.id.music_name, "field 'music_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_ly, "field 'listLy' and method 'onViewClicked'");
    target.listLy = Utils.castView(view, R.id.list_ly, "field 'listLy'", LinearLayout.class);
    listLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_ly, "field 'Music' and method 'onViewClicked'");
    target.Music = Utils.castView(view, R.id.music_ly, "field 'Music'", LinearLayout.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.line_music = Utils.findRequiredViewAsType(source, R.id.line_music, "field 'line_music'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSettingActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.msgSC = null;
    target.typeNumber = null;
    target.music_name = null;
    target.listLy = null;
    target.Music = null;
    target.line_music = null;

    msgSCView.setOnClickListener(null);
    msgSCView = null;
    listLyView.setOnClickListener(null);
    listLyView = null;
    musicView.setOnClickListener(null);
    musicView = null;
  }
}
