/*
 * Looks up the answer screen's web view and title bar in an inflated layout and assigns them to
 * the activity's fields, with no listeners attached. unbind may run once: it nulls both fields so
 * the activity no longer points at the views, and a second call throws.
 */
package com.valrevan.immediateposition.ui.activity.me.helpfeedback;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public class HotQuestionAnswerActivity_ViewBinding implements Unbinder {
  private HotQuestionAnswerActivity target;

  @UiThread
  public HotQuestionAnswerActivity_ViewBinding(HotQuestionAnswerActivity target, View source) {
    this.target = target;

    // Fails at once if wv_view is missing or is not a WebView.
    target.wvView = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wvView'", WebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotQuestionAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvView = null;
    target.titleView = null;
  }
}
