/*
 * Binds the item_record_voice_msg_center_edtion layout: a RelativeLayout root and seven children
 * (two ImageViews, four TextViews and one untyped View), each fetched by id. The inflate overloads
 * inflate without attaching, add the view to the parent on request, and pass the root to bind.
 * bind either returns a binding with every field set or throws a NullPointerException naming the
 * first child it could not find.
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

public final class ItemRecordVoiceMsgCenterEdtionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final View v16;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final TextView voiceMsgCountTV;

  @NonNull
  public final TextView voiceTime;

  @NonNull
  public final TextView voiceTv;

  /**
   * Reachable only through bind, so every field is non-null once an instance exists.
   */
  private ItemRecordVoiceMsgCenterEdtionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCircle, @NonNull TextView tvRemind, @NonNull View v16,
      @NonNull ImageView voice, @NonNull TextView voiceMsgCountTV, @NonNull TextView voiceTime,
      @NonNull TextView voiceTv) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.tvRemind = tvRemind;
    this.v16 = v16;
    this.voice = voice;
    this.voiceMsgCountTV = voiceMsgCountTV;
    this.voiceTime = voiceTime;
    this.voiceTv = voiceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordVoiceMsgCenterEdtionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordVoiceMsgCenterEdtionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it next.
    View root = inflater.inflate(R.layout.item_record_voice_msg_center_edtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordVoiceMsgCenterEdtionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_circle;
      ImageView ivCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // v16 is kept as a plain View with no cast, so any view type with this id is accepted.
      id = R.id.v_16;
      View v16 = ViewBindings.findChildViewById(rootView, id);
      if (v16 == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // Example: if the layout lacks voice_msg_countTV, the first four lookups succeed and id is
      // left as R.id.voice_msg_countTV. voiceTime and voiceTv are never looked up, and the message
      // reports that name.
      id = R.id.voice_msg_countTV;
      TextView voiceMsgCountTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceMsgCountTV == null) {
        break missingId;
      }

      id = R.id.voiceTime;
      TextView voiceTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceTime == null) {
        break missingId;
      }

      id = R.id.voiceTv;
      TextView voiceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceTv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the seven lookups, so a root of another type throws
      // ClassCastException only once all children are found.
      return new ItemRecordVoiceMsgCenterEdtionBinding((RelativeLayout) rootView, ivCircle,
          tvRemind, v16, voice, voiceMsgCountTV, voiceTime, voiceTv);
    }
    // Resolves the remembered id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
