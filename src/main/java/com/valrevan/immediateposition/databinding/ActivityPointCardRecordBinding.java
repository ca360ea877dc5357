/*
 * Gives typed access to the activity_point_card_record layout, whose root must be a DrawerLayout.
 * bind first takes the root itself as dlLayout, then resolves eleven descendant ids in order.
 * Three of them (filter, rl_no_data and title) are wrapped in nested bindings. Callers can get the
 * drawer either through getRoot or through dlLayout, because both hold the same object. A missing
 * id makes bind throw a NullPointerException that names it, and a root of another type fails at
 * the first cast.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.dockingexpandablelistview.DockingExpandableListView;

public final class ActivityPointCardRecordBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView: bind does not look it up but casts the root, so opening or
   * closing the drawer through either field acts on one view.
   */
  @NonNull
  public final DrawerLayout dlLayout;

  @NonNull
  public final DockingExpandableListView evRecord;

  /**
   * Nested binding for the filter view; the view is reached only through this binding.
   */
  @NonNull
  public final LayoutPointCardRecordFilterBinding filter;

  @NonNull
  public final LinearLayout llExpandAndIncome;

  /**
   * Binding of the rl_no_data view, built with the same LayoutNoDataBinding type used for other
   * empty-state sections.
   */
  @NonNull
  public final LayoutNoDataBinding rlNoData;

  @NonNull
  public final SmartRefreshLayout srLayout;

  /**
   * Nested binding for the title view; the lookup uses the id from the com.youth.banner R class.
   */
  @NonNull
  public final LayoutCommonTitleBinding title;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvPointOut;

  @NonNull
  public final TextView tvTimeTip;

  /**
   * A plain View bound to the id view, with no narrower type.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind passes every field only after all lookups have succeeded, so none is null.
   */
  private ActivityPointCardRecordBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout dlLayout, @NonNull DockingExpandableListView evRecord,
      @NonNull LayoutPointCardRecordFilterBinding filter,
      @NonNull LinearLayout llExpandAndIncome, @NonNull LayoutNoDataBinding rlNoData,
      @NonNull SmartRefreshLayout srLayout, @NonNull LayoutCommonTitleBinding title,
      @NonNull TextView tvCardType, @NonNull TextView tvIncome, @NonNull TextView tvPointOut,
      @NonNull TextView tvTimeTip, @NonNull View view) {
    this.rootView = rootView;
    this.dlLayout = dlLayout;
    this.evRecord = evRecord;
    this.filter = filter;
    this.llExpandAndIncome = llExpandAndIncome;
    this.rlNoData = rlNoData;
    this.srLayout = srLayout;
    this.title = title;
    this.tvCardType = tvCardType;
    this.tvIncome = tvIncome;
    this.tvPointOut = tvPointOut;
    this.tvTimeTip = tvTimeTip;
    this.view = view;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointCardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointCardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root fitting layout params while still
    // returning the layout's own root. That root is then attached by hand if requested.
    View root = inflater.inflate(R.layout.activity_point_card_record, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointCardRecordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it identifies the missing view when a check breaks out.
    int id;
    missingId: {
      // Cast directly rather than searched for, because findChildViewById checks only descendants
      // and would never find the root. This runs before any lookup, so a non-DrawerLayout view
      // fails here with ClassCastException, not with the missing-id error.
      DrawerLayout dlLayout = (DrawerLayout) rootView;

      id = R.id.ev_record;
      // Each failed lookup breaks out of the labelled block, skips the return and reaches the
      // throw, leaving later ids unchecked.
      DockingExpandableListView evRecord = ViewBindings.findChildViewById(rootView, id);
      if (evRecord == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }
      LayoutPointCardRecordFilterBinding binding_filter = LayoutPointCardRecordFilterBinding.bind(filter);

      id = R.id.ll_expand_and_income;
      LinearLayout llExpandAndIncome = ViewBindings.findChildViewById(rootView, id);
      if (llExpandAndIncome == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      View rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

      id = R.id.sr_layout;
      SmartRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      // The id constant comes from the com.youth.banner R class; the matching view must carry that
      // id value.
      id = com.youth.banner.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_point_out;
      TextView tvPointOut = ViewBindings.findChildViewById(rootView, id);
      if (tvPointOut == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside dlLayout, so rootView and dlLayout end up
      // referring to the same object.
      return new ActivityPointCardRecordBinding((DrawerLayout) rootView, dlLayout, evRecord,
          binding_filter, llExpandAndIncome, binding_rlNoData, srLayout, binding_title, tvCardType,
          tvIncome, tvPointOut, tvTimeTip, view);
    }
    // The message uses the package:type/entry name; for example, a missing tv_income yields a
    // message ending in id/tv_income.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
