/*
 * Binds AlarmMusicActivity's header views and its music rows by looking every view up by id in
 * source. There is a default row plus five numbered rows, each a RelativeLayout paired with an
 * ImageView. unbind clears all seventeen fields and throws if called again after the first time.
 */
package com.valrevan.immediateposition.ui.activity.message;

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

public class AlarmMusicActivity_ViewBinding implements Unbinder {
  private AlarmMusicActivity target;

  @UiThread
  public AlarmMusicActivity_ViewBinding(AlarmMusicActivity target, View source) {
    this.target = target;

    // Ids and field names don't always match (back_iv feeds backIv, tv_title feeds titleTv), so a
    // rename in the layout or the activity must be reflected here.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.rightContainer = Utils.findRequiredViewAsType(source, R.id.right_container, "field 'rightContainer'", FrameLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
    // Each row's ImageView id shares its RelativeLayout's suffix, for example music_rv3 with
    // music_iv3. The default row uses the music_default prefix.
    target.music_defaultRv = Utils.findRequiredViewAsType(source, R.id.music_default_rv, "field 'music_defaultRv'", RelativeLayout.class);
    target.music_defaultIv = Utils.findRequiredViewAsType(source, R.id.music_default_iv, "field 'music_defaultIv'", ImageView.class);
    target.musicRv1 = Utils.findRequiredViewAsType(source, R.id.music_rv1, "field 'musicRv1'", RelativeLayout.class);
    target.musicIv1 = Utils.findRequiredViewAsType(source, R.id.music_iv1, "field 'musicIv1'", ImageView.class);
    target.musicRv2 = Utils.findRequiredViewAsType(source, R.id.music_rv2, "field 'musicRv2'", RelativeLayout.class);
    target.musicIv2 = Utils.findRequiredViewAsType(source, R.id.music_iv2, "field 'musicIv2'", ImageView.class);
    target.musicRv3 = Utils.findRequiredViewAsType(source, R.id.music_rv3, "field 'musicRv3'", RelativeLayout.class);
    target.musicIv3 = Utils.findRequiredViewAsType(source, R.id.music_iv3, "field 'musicIv3'", ImageView.class);
    target.musicRv4 = Utils.findRequiredViewAsType(source, R.id.music_rv4, "field 'musicRv4'", RelativeLayout.class);
    target.musicIv4 = Utils.findRequiredViewAsType(source, R.id.music_iv4, "field 'musicIv4'", ImageView.class);
    target.musicRv5 = Utils.findRequiredViewAsType(source, R.id.music_rv5, "field 'musicRv5'", RelativeLayout.class);
    target.musicIv5 = Utils.findRequiredViewAsType(source, R.id.music_iv5, "field 'musicIv5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmMusicActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added above without a
    // matching null here would keep its view after unbind.
    target.backIv = null;
    target.titleTv = null;
    target.rightContainer = null;
    target.tvRight = null;
    target.ivTick = null;
    target.music_defaultRv = null;
    target.music_defaultIv = null;
    target.musicRv1 = null;
    target.musicIv1 = null;
    target.musicRv2 = null;
    target.musicIv2 = null;
    target.musicRv3 = null;
    target.musicIv3 = null;
    target.musicRv4 = null;
    target.musicIv4 = null;
    target.musicRv5 = null;
    target.musicIv5 = null;
  }
}
