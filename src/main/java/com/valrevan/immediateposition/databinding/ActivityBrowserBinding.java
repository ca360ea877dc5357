/*
 * Binds the browser screen layout, a LinearLayout root holding a QMUIProgressBar, a
 * CommonTitleView and a WebView, to typed fields. The inflate overloads only load the layout and
 * delegate to bind. bind looks up the three children in order and either constructs the binding or
 * throws naming the first one that is absent.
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

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIProgressBar progressLoading;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final WebView wvWebPageWeb;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private ActivityBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIProgressBar progressLoading, @NonNull CommonTitleView titleView,
      @NonNull WebView wvWebPageWeb) {
    this.rootView = rootView;
    this.progressLoading = progressLoading;
    this.titleView = titleView;
    this.wvWebPageWeb = wvWebPageWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that root is always the layout's own root and
    // not the parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order (progress bar, then title, then web view) decides which id the error names
    // when several are absent.
    missingId: {
      id = R.id.progress_loading;
      QMUIProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wv_webPage_web;
      WebView wvWebPageWeb = ViewBindings.findChildViewById(rootView, id);
      if (wvWebPageWeb == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityBrowserBinding((LinearLayout) rootView, progressLoading, titleView,
          wvWebPageWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
