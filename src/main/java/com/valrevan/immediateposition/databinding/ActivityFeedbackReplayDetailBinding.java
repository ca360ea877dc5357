/*
 * Holds typed references to the views of the activity_feedback_replay_detail layout: the
 * LinearLayout root, a WebView, and an included title bar that is wrapped in its own binding.
 * Callers either use an inflate overload, which always ends in bind, or call bind on a view tree
 * they inflated themselves. bind returns a binding only when every required id is found; otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityFeedbackReplayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutImmersiveWhiteCommonTitleBinding titleView;

  @NonNull
  public final WebView wvView;

  private ActivityFeedbackReplayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutImmersiveWhiteCommonTitleBinding titleView, @NonNull WebView wvView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.wvView = wvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackReplayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackReplayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_replay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackReplayDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The view found under title_view is handed to the title layout's own bind, so this field
      // holds a nested binding rather than a raw view.
      LayoutImmersiveWhiteCommonTitleBinding binding_titleView = LayoutImmersiveWhiteCommonTitleBinding.bind(titleView);

      id = R.id.wv_view;
      WebView wvView = ViewBindings.findChildViewById(rootView, id);
      if (wvView == null) {
        break missingId;
      }

      // This line runs only after both lookups succeed, and the cast requires the layout root to
      // be a LinearLayout.
      return new ActivityFeedbackReplayDetailBinding((LinearLayout) rootView, binding_titleView,
          wvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
