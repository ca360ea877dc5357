/*
 * Connects the six widgets of a VoiceAdapter row holder (leftLy, leftRb, redIv, dateTv, playIv and
 * timeTv) to views in the row layout. Each uses Butter Knife's required lookup, which throws when
 * a view is absent or of the wrong type. unbind throws IllegalStateException if it was already
 * called. Otherwise it forgets the holder and nulls all six fields.
 */
package com.valrevan.immediateposition.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class VoiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoiceAdapter.ViewHolder holder;

  @UiThread
  public VoiceAdapter$ViewHolder_ViewBinding(VoiceAdapter.ViewHolder target, View source) {
    this.holder = target;

    target.leftLy = Utils.findRequiredViewAsType(source, R.id.leftLy, "field 'leftLy'", LinearLayout.class);
    target.leftRb = Utils.findRequiredViewAsType(source, R.id.leftRb, "field 'leftRb'", RadioButton.class);
    target.redIv = Utils.findRequiredViewAsType(source, R.id.redIv, "field 'redIv'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.playIv, "field 'playIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.leftLy = null;
    holder.leftRb = null;
    holder.redIv = null;
    holder.dateTv = null;
    holder.playIv = null;
    holder.timeTv = null;
  }
}
