/*
 * Wires the help-and-feedback screen's views from an inflated layout into the activity's fields,
 * and routes taps on the feedback text to onClick and the search field's editor actions to
 * onSearch. The constructor does all lookups and listener registration on the UI thread. unbind
 * reverses this once: it nulls the activity's fields and detaches both listeners. The two private
 * View fields keep the views that carry listeners, so unbind can still reach them after the
 * activity's fields are cleared.
 */
package com.valrevan.immediateposition.ui.activity.me.helpfeedback;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  /**
   * Held apart from target.tvFeedback so its click listener can still be removed after that field
   * is nulled in unbind.
   */
  private View tvFeedbackView;

  private View searchEtView;

  @UiThread
  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.svQuestion = Utils.findRequiredViewAsType(source, R.id.sv_question, "field 'svQuestion'", ScrollView.class);
    target.tvFeedbackTip = Utils.findRequiredViewAsType(source, R.id.tv_feedback_tip, "field 'tvFeedbackTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    // The debouncing listener keeps quick repeated taps on the feedback text from each reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.closeSearchIv = Utils.findRequiredViewAsType(source, R.id.close_search_iv, "field 'closeSearchIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onSearch'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    searchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The boolean from onSearch goes back to the EditText, where true marks the editor action
        // as handled.
        return target.onSearch(textView, actionId, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFeedbackActivity target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svQuestion = null;
    target.tvFeedbackTip = null;
    target.tvFeedback = null;
    target.llContainer = null;
    target.closeSearchIv = null;
    target.searchEt = null;

    // The anonymous listeners capture target, so they are detached to stop the views keeping the
    // activity reachable.
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    ((TextView) searchEtView).setOnEditorActionListener(null);
    searchEtView = null;
  }
}
