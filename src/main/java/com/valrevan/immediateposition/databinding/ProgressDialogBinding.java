/*
 * Binds the progress_dialog layout: a progress bar, a button row and three text views under a
 * LinearLayout root. Both inflate overloads pass the inflated root to bind. Bind looks up the five
 * ids in order and throws for the first one it cannot find. The title is found through an id
 * constant from the com.youth.banner library's R class, not from the app's R.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressUpdate;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final TextView textMinimize;

  @NonNull
  public final TextView textProgress;

  /**
   * The view found under the com.youth.banner R.id.title constant.
   */
  @NonNull
  public final TextView title;

  private ProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressUpdate, @NonNull RelativeLayout rlButtons,
      @NonNull TextView textMinimize, @NonNull TextView textProgress, @NonNull TextView title) {
    this.rootView = rootView;
    this.progressUpdate = progressUpdate;
    this.rlButtons = rlButtons;
    this.textMinimize = textMinimize;
    this.textProgress = textProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself; parent must be non-null when attachToParent is
    // true, because it is then added by hand.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first id that was missing, and
    // the lookups after it are skipped.
    missingId: {
      id = R.id.progress_update;
      ProgressBar progressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressUpdate == null) {
        break missingId;
      }

      id = R.id.rl_buttons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.text_minimize;
      TextView textMinimize = ViewBindings.findChildViewById(rootView, id);
      if (textMinimize == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      // The lookup finds the child whose id equals this com.youth.banner constant.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ProgressDialogBinding((LinearLayout) rootView, progressUpdate, rlButtons,
          textMinimize, textProgress, title);
    }
    // getResourceName resolves the failing id, the library's title id included, to its
    // "package:id/name" form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
