/*
 * Holds typed references to the views of the alarm_setting_main layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id, wraps the two included line layouts in their own
 * LineBinding objects, and stores everything in final fields through the private constructor. A
 * layout missing any of these ids makes bind throw instead of returning a partly filled object, so
 * every public field is non-null once an instance exists.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valrevan.gljdw.R;

public final class AlarmSettingMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Music;

  @NonNull
  public final LineBinding lineMusic;

  @NonNull
  public final LineBinding lineMusic1;

  @NonNull
  public final LinearLayout listLy;

  @NonNull
  public final SwitchCompat msgSC;

  @NonNull
  public final TextView musicLv;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final QMUITopBar topbar;

  @NonNull
  public final TextView typeNumber;

  @NonNull
  public final TextView typeTv;

  private AlarmSettingMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Music,
      @NonNull LineBinding lineMusic, @NonNull LineBinding lineMusic1,
      @NonNull LinearLayout listLy, @NonNull SwitchCompat msgSC, @NonNull TextView musicLv,
      @NonNull TextView musicName, @NonNull QMUITopBar topbar, @NonNull TextView typeNumber,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.Music = Music;
    this.lineMusic = lineMusic;
    this.lineMusic1 = lineMusic1;
    this.listLy = listLy;
    this.msgSC = msgSC;
    this.musicLv = musicLv;
    this.musicName = musicName;
    this.topbar = topbar;
    this.typeNumber = typeNumber;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so its
    // XML width and height settings may not take effect until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent rather than the layout root that bind needs. The parent is still passed so layout
    // params fit it. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.alarm_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSettingMainBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.Music;
      LinearLayout Music = ViewBindings.findChildViewById(rootView, id);
      if (Music == null) {
        break missingId;
      }

      id = R.id.line_music;
      View lineMusic = ViewBindings.findChildViewById(rootView, id);
      if (lineMusic == null) {
        break missingId;
      }
      LineBinding binding_lineMusic = LineBinding.bind(lineMusic);

      id = R.id.line_music1;
      View lineMusic1 = ViewBindings.findChildViewById(rootView, id);
      if (lineMusic1 == null) {
        break missingId;
      }
      LineBinding binding_lineMusic1 = LineBinding.bind(lineMusic1);

      id = R.id.listLy;
      LinearLayout listLy = ViewBindings.findChildViewById(rootView, id);
      if (listLy == null) {
        break missingId;
      }

      id = R.id.msgSC;
      SwitchCompat msgSC = ViewBindings.findChildViewById(rootView, id);
      if (msgSC == null) {
        break missingId;
      }

      id = R.id.musicLv;
      TextView musicLv = ViewBindings.findChildViewById(rootView, id);
      if (musicLv == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.typeNumber;
      TextView typeNumber = ViewBindings.findChildViewById(rootView, id);
      if (typeNumber == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all lookups have succeeded.
      return new AlarmSettingMainBinding((LinearLayout) rootView, Music, binding_lineMusic,
          binding_lineMusic1, listLy, msgSC, musicLv, musicName, topbar, typeNumber, typeTv);
    }
    // Only reached through a break, when id holds the first absent view in check order. For
    // example, if musicLv and typeTv are both absent, the message names musicLv because its check
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
