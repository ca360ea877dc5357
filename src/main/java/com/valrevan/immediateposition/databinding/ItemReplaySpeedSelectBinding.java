/*
 * Binds the item_replay_speed_select layout, whose ConstraintLayout root doubles as the clSpeed
 * field, plus one TextView found by id. bind casts the root first, then looks up tv_speed and
 * throws a NullPointerException naming it when it is absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemReplaySpeedSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private; built only by bind, with the same view passed as both rootView and clSpeed.
   */
  private ItemReplaySpeedSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpeed, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.clSpeed = clSpeed;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplaySpeedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplaySpeedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_replay_speed_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplaySpeedSelectBinding bind(@NonNull View rootView) {
    // The root cast comes before any lookup, so a root of another type throws ClassCastException
    // before tv_speed is checked. clSpeed and the stored root are the same object.
    ConstraintLayout clSpeed = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_speed;
      TextView tvSpeed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      return new ItemReplaySpeedSelectBinding((ConstraintLayout) rootView, clSpeed, tvSpeed);
    }
    // tv_speed is the only id that can reach here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
