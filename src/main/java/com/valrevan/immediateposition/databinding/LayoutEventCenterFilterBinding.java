/*
 * Binds the filter panel layout, whose RelativeLayout root holds buttons, three LabelsView lists,
 * a RecyclerView, several containers and text views, plus an included line layout wrapped in its
 * own LineBinding. Both inflate overloads end in bind, which resolves nineteen child ids one after
 * another in a fixed order. It stops at the first id that is absent and throws a
 * NullPointerException carrying that id's resource name. On success the private constructor copies
 * every reference into a final public field, so the object keeps the views found at bind time.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gljdw.R;

public final class LayoutEventCenterFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  /**
   * Stores the LineBinding built from the included view, not the view itself, so the included view
   * is reached through this binding.
   */
  @NonNull
  public final LineBinding includeLine;

  @NonNull
  public final LabelsView lbEventLevelType;

  @NonNull
  public final LabelsView lbEventTime;

  @NonNull
  public final LabelsView lbStatusType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final RelativeLayout rlEventLevelContainer;

  @NonNull
  public final RelativeLayout rlSelectAllContainer;

  @NonNull
  public final RelativeLayout rlStatusContainer;

  @NonNull
  public final RecyclerView rvEventType;

  @NonNull
  public final TextView tvEventLevelTitle;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSelectAllTitle;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeChoseEnd;

  @NonNull
  public final TextView tvTimeChoseStart;

  /**
   * The parameter order here must match the argument order in bind's final return. Most
   * neighbouring parameters share a type, so a mismatch would still compile.
   */
  private LayoutEventCenterFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReset, @NonNull Button btnSure, @NonNull LineBinding includeLine,
      @NonNull LabelsView lbEventLevelType, @NonNull LabelsView lbEventTime,
      @NonNull LabelsView lbStatusType, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llTimeChoose, @NonNull RelativeLayout rlEventLevelContainer,
      @NonNull RelativeLayout rlSelectAllContainer, @NonNull RelativeLayout rlStatusContainer,
      @NonNull RecyclerView rvEventType, @NonNull TextView tvEventLevelTitle,
      @NonNull TextView tvSelectAll, @NonNull TextView tvSelectAllTitle,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeChoseEnd,
      @NonNull TextView tvTimeChoseStart) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.includeLine = includeLine;
    this.lbEventLevelType = lbEventLevelType;
    this.lbEventTime = lbEventTime;
    this.lbStatusType = lbStatusType;
    this.llBottom = llBottom;
    this.llTimeChoose = llTimeChoose;
    this.rlEventLevelContainer = rlEventLevelContainer;
    this.rlSelectAllContainer = rlSelectAllContainer;
    this.rlStatusContainer = rlStatusContainer;
    this.rvEventType = rvEventType;
    this.tvEventLevelTitle = tvEventLevelTitle;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectAllTitle = tvSelectAllTitle;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTime = tvTime;
    this.tvTimeChoseEnd = tvTimeChoseEnd;
    this.tvTimeChoseStart = tvTimeChoseStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and false, so the layout is neither attached nor
   * given layout params derived from a parent.
   */
  @NonNull
  public static LayoutEventCenterFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventCenterFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, and that root is the
    // view bind casts and searches.
    View root = inflater.inflate(R.layout.layout_event_center_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventCenterFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup so that, on a break, id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.include_line;
      // Found as a plain View and handed to LineBinding.bind only after the null check, so
      // LineBinding.bind never receives null.
      View includeLine = ViewBindings.findChildViewById(rootView, id);
      if (includeLine == null) {
        break missingId;
      }
      LineBinding bindincludeLine = LineBinding.bind(includeLine);

      id = R.id.lb_event_level_type;
      LabelsView lbEventLevelType = ViewBindings.findChildViewById(rootView, id);
      if (lbEventLevelType == null) {
        break missingId;
      }

      id = R.id.lb_event_time;
      LabelsView lbEventTime = ViewBindings.findChildViewById(rootView, id);
      if (lbEventTime == null) {
        break missingId;
      }

      id = R.id.lb_status_type;
      LabelsView lbStatusType = ViewBindings.findChildViewById(rootView, id);
      if (lbStatusType == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported. If ll_bottom and tv_time are both
      // absent, the exception names ll_bottom, because it is checked first.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_time_choose;
      LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
        break missingId;
      }

      id = R.id.rl_event_level_container;
      RelativeLayout rlEventLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlEventLevelContainer == null) {
        break missingId;
      }

      id = R.id.rl_select_all_container;
      RelativeLayout rlSelectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAllContainer == null) {
        break missingId;
      }

      id = R.id.rl_status_container;
      RelativeLayout rlStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusContainer == null) {
        break missingId;
      }

      // findChildViewById is generic and its result is cast to the declared local type at the
      // assignment. A view of another class under this id therefore fails here with a
      // ClassCastException rather than later.
      id = R.id.rv_event_type;
      RecyclerView rvEventType = ViewBindings.findChildViewById(rootView, id);
      if (rvEventType == null) {
        break missingId;
      }

      id = R.id.tv_event_level_title;
      TextView tvEventLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_select_all_title;
      TextView tvSelectAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The end-time and start-time views are both TextView and are told apart only by their ids,
      // so an id swap in the layout would go unnoticed by this code.
      id = R.id.tv_time_chose_end;
      TextView tvTimeChoseEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_start;
      TextView tvTimeChoseStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseStart == null) {
        break missingId;
      }

      // Passes the bound LineBinding, not the raw included view, in the include's slot. The
      // RelativeLayout cast of the root is unchecked, so a root of another class fails here after
      // all lookups have succeeded.
      return new LayoutEventCenterFilterBinding((RelativeLayout) rootView, btnReset, btnSure,
          bindincludeLine, lbEventLevelType, lbEventTime, lbStatusType, llBottom, llTimeChoose,
          rlEventLevelContainer, rlSelectAllContainer, rlStatusContainer, rvEventType,
          tvEventLevelTitle, tvSelectAll, tvSelectAllTitle, tvStatusTitle, tvTime, tvTimeChoseEnd,
          tvTimeChoseStart);
    }
    // Reached only by a break. With btn_sure missing, for example, the message is the prefix
    // followed by a name ending in id/btn_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
