/*
 * Binds the board_common layout, whose root is a FrameLayout, exposing two LinearLayouts and three
 * TextViews as final fields. Both inflate overloads end in bind, which resolves the five ids in a
 * fixed order and throws on the first missing one, so a returned instance has every field set.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class BoardCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout boardCommonBtn1;

  @NonNull
  public final LinearLayout boardCommonBtn2;

  @NonNull
  public final TextView boardCommonCancleBtn;

  @NonNull
  public final TextView boardCommonText1;

  @NonNull
  public final TextView boardCommonText2;

  private BoardCommonBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout boardCommonBtn1,
      @NonNull LinearLayout boardCommonBtn2, @NonNull TextView boardCommonCancleBtn,
      @NonNull TextView boardCommonText1, @NonNull TextView boardCommonText2) {
    this.rootView = rootView;
    this.boardCommonBtn1 = boardCommonBtn1;
    this.boardCommonBtn2 = boardCommonBtn2;
    this.boardCommonCancleBtn = boardCommonCancleBtn;
    this.boardCommonText1 = boardCommonText1;
    this.boardCommonText2 = boardCommonText2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because with attachToRoot true the inflater returns the parent, not the
    // FrameLayout root bind needs. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.board_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardCommonBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in order: both buttons, the cancel text, then the two texts. The first
      // null breaks out with id left on that view.
      id = R.id.board_common_btn_1;
      LinearLayout boardCommonBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (boardCommonBtn1 == null) {
        break missingId;
      }

      id = R.id.board_common_btn_2;
      LinearLayout boardCommonBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (boardCommonBtn2 == null) {
        break missingId;
      }

      id = R.id.board_common_cancle_btn;
      TextView boardCommonCancleBtn = ViewBindings.findChildViewById(rootView, id);
      if (boardCommonCancleBtn == null) {
        break missingId;
      }

      id = R.id.board_common_text_1;
      TextView boardCommonText1 = ViewBindings.findChildViewById(rootView, id);
      if (boardCommonText1 == null) {
        break missingId;
      }

      id = R.id.board_common_text_2;
      TextView boardCommonText2 = ViewBindings.findChildViewById(rootView, id);
      if (boardCommonText2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a FrameLayout, even
      // after all five lookups succeeded.
      return new BoardCommonBinding((FrameLayout) rootView, boardCommonBtn1, boardCommonBtn2,
          boardCommonCancleBtn, boardCommonText1, boardCommonText2);
    }
    // For example, if board_common_btn_2 and board_common_text_1 are both absent, the message
    // names board_common_btn_2 because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
