/*
 * Connects a ListFragment to its inflated layout. The constructor finds each required view in
 * source and stores it in the matching fragment field. It also attaches listeners that forward
 * clicks to the fragment's onViewClicked and editor actions on the search box to its onSearch.
 * Views that carry a listener are also kept in this object's own fields, so unbind can detach
 * those listeners later. unbind may run only once; afterwards the fragment's view fields are null
 * and no listener points back at the fragment.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

/**
 * The binding holds the fragment only between construction and unbind; a null target marks the
 * bindings as cleared.
 */
public class ListFragment_ViewBinding implements Unbinder {
  private ListFragment target;

  /**
   * Each of these fields keeps a view that received a listener, because unbind needs to reach the
   * view after it has already nulled the fragment's fields.
   */
  private View rightIvView;

  private View allLvView;

  private View onlineLvView;

  private View offlineLvView;

  private View searchEtView;

  private View extraClickView;

  private View searchFlView;

  /**
   * Must run on the UI thread. Each lookup throws when the id is missing from source or the view
   * has another type, so the layout must contain every id bound here.
   */
  @UiThread
  public ListFragment_ViewBinding(ListFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.searchRt = Utils.findRequiredViewAsType(source, R.id.searchRt, "field 'searchRt'", RelativeLayout.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    View view;
    // The description names both the field and the handler, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // The anonymous listener captures target directly, so it keeps the fragment reachable until
    // unbind replaces the listener with null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.allTv = Utils.findRequiredViewAsType(source, R.id.allTv, "field 'allTv'", TextView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.onlineTv, "field 'onlineTv'", TextView.class);
    target.offlineTv = Utils.findRequiredViewAsType(source, R.id.offlineTv, "field 'offlineTv'", TextView.class);
    // The three underline views are bound as plain View, with no cast.
    target.all_line = Utils.findRequiredView(source, R.id.all_line, "field 'all_line'");
    target.online_line = Utils.findRequiredView(source, R.id.online_line, "field 'online_line'");
    target.offline_line = Utils.findRequiredView(source, R.id.offline_line, "field 'offline_line'");
    view = Utils.findRequiredView(source, R.id.allLv, "field 'allLv' and method 'onViewClicked'");
    target.allLv = Utils.castView(view, R.id.allLv, "field 'allLv'", LinearLayout.class);
    allLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlineLv, "field 'onlineLv' and method 'onViewClicked'");
    target.onlineLv = Utils.castView(view, R.id.onlineLv, "field 'onlineLv'", LinearLayout.class);
    onlineLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.offlineLv, "field 'offlineLv' and method 'onViewClicked'");
    target.offlineLv = Utils.castView(view, R.id.offlineLv, "field 'offlineLv'", LinearLayout.class);
    offlineLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    // The search box gets an editor-action listener rather than a click listener. Whatever
    // onSearch returns goes back to the TextView as the flag saying the action was handled.
    view = Utils.findRequiredView(source, R.id.searchEt, "field 'searchEt' and method 'onSearch'");
    target.searchEt = Utils.castView(view, R.id.searchEt, "field 'searchEt'", EditText.class);
    searchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onSearch(textView, actionId, event);
      }
    });
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    // R.id.confirm and R.id.searchFl get listeners but no fragment field, so this object holds the
    // only reference used to clear them.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
    extraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchFl, "method 'onViewClicked'");
    searchFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a second call fails at the check
    // instead of touching the views again.
    ListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.searchRt = null;
    target.searchIv = null;
    target.rightIv = null;
    target.allTv = null;
    target.onlineTv = null;
    target.offlineTv = null;
    target.all_line = null;
    target.online_line = null;
    target.offline_line = null;
    target.allLv = null;
    target.onlineLv = null;
    target.offlineLv = null;
    target.topbar = null;
    target.searchEt = null;
    target.confirmTv = null;

    // Setting each listener to null drops the fragment reference captured by the anonymous
    // listener, so views that outlive the fragment do not keep it reachable.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    allLvView.setOnClickListener(null);
    allLvView = null;
    onlineLvView.setOnClickListener(null);
    onlineLvView = null;
    offlineLvView.setOnClickListener(null);
    offlineLvView = null;
    ((TextView) searchEtView).setOnEditorActionListener(null);
    searchEtView = null;
    extraClickView.setOnClickListener(null);
    extraClickView = null;
    searchFlView.setOnClickListener(null);
    searchFlView = null;
  }
}
