/*
 * Connects PersonalActivity's fields to the views in its layout. For each field, the view is found
 * by id in source, cast to the field's type and assigned. The four row layouts also get a
 * debouncing click listener that calls onViewClicked. Those row views are kept in fields of their
 * own so that unbind can remove the listeners later.
 */
package com.valrevan.immediateposition.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valrevan.gljdw.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View layoutAvatarView;

  private View layoutNameView;

  private View layoutAccountView;

  private View layoutModifyPasswordView;

  /**
   * If any of the six ids is missing, or a view has the wrong class, construction throws; the
   * message text names the field and method involved.
   */
  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.topbar, "field 'topbar'");
    target.topbar = Utils.castView(view, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'layoutAvatar' and method 'onViewClicked'");
    target.layoutAvatar = Utils.castView(view, R.id.layout_avatar, "field 'layoutAvatar'", RelativeLayout.class);
    layoutAvatarView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after the last one before
    // calling onViewClicked, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "field 'layoutName' and method 'onViewClicked'");
    target.layoutName = Utils.castView(view, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    layoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, "field 'layoutAccount' and method 'onViewClicked'");
    target.layoutAccount = Utils.castView(view, R.id.layout_account, "field 'layoutAccount'", RelativeLayout.class);
    layoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_modify_password, "field 'layoutModifyPassword' and method 'onViewClicked'");
    target.layoutModifyPassword = Utils.castView(view, R.id.layout_modify_password, "field 'layoutModifyPassword'", RelativeLayout.class);
    layoutModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatarIv, "field 'avatarIv'");
    target.avatarIv = Utils.castView(view, R.id.avatarIv, "field 'avatarIv'", ImageView.class);
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException. The activity's view
   * fields are then nulled and the row listeners detached, so neither side keeps a hold on the
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.layoutAvatar = null;
    target.layoutName = null;
    target.layoutAccount = null;
    target.layoutModifyPassword = null;
    target.avatarIv = null;

    layoutAvatarView.setOnClickListener(null);
    layoutAvatarView = null;
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
    layoutAccountView.setOnClickListener(null);
    layoutAccountView = null;
    layoutModifyPasswordView.setOnClickListener(null);
    layoutModifyPasswordView = null;
  }
}
