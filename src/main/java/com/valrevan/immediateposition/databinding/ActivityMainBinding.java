/*
 * Exposes the main screen's bottom frame, a separator view and two included layouts, the tab bar
 * and the message delete bar, each held as its own binding. Both inflate overloads feed the root
 * into bind. bind looks up fl_bottom, line, main_bottom and message_del in that order. For each
 * included layout the root view is checked for null before it is wrapped, and the first missing id
 * is reported in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Binds activity_main: the tab bar and the message delete bar below the fragment container.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * Held as a plain View, so any view type under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LayoutMainBottomBinding mainBottom;

  @NonNull
  public final LayoutMainMessageDelBinding messageDel;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull View line, @NonNull LayoutMainBottomBinding mainBottom,
      @NonNull LayoutMainMessageDelBinding messageDel) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.line = line;
    this.mainBottom = mainBottom;
    this.messageDel = messageDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, only provides layout params, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: if both line and message_del are absent, only line is
    // named.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_bottom;
      View mainBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainBottom == null) {
        break missingId;
      }
      // The included root is wrapped only after the null check, so the nested bind never receives
      // null.
      LayoutMainBottomBinding binding_mainBottom = LayoutMainBottomBinding.bind(mainBottom);

      id = R.id.message_del;
      View messageDel = ViewBindings.findChildViewById(rootView, id);
      if (messageDel == null) {
        break missingId;
      }
      // Same pattern as main_bottom: only the wrapper is kept, not the raw included View.
      LayoutMainMessageDelBinding binding_messageDel = LayoutMainMessageDelBinding.bind(messageDel);

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, flBottom, line, binding_mainBottom,
          binding_messageDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
