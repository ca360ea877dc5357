/*
 * Binds the layout_point_card_record_filter layout, a ScrollView holding two buttons, a
 * LinearLayout container and fifteen TextViews for time and type options. The inflate overloads
 * create the view tree and pass it to bind, which looks up all eighteen children by id in field
 * order and builds the object only if each one is present. Nothing here links the views to each
 * other or sets listeners or selection state; whoever holds the binding does that through the
 * public fields. A missing child ends binding with a NullPointerException naming the first absent
 * id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutPointCardRecordFilterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ScrollView because bind casts the layout
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  /**
   * Only the container itself is bound; any views it holds that have no id among the fields below
   * are not reachable through this binding.
   */
  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvExpendFilter;

  @NonNull
  public final TextView tvIncomeFilter;

  /**
   * From here through tvTimeToday the time options are separate TextViews; bind gives them no
   * grouping, so keeping one of them selected at a time is left to the caller.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeChoseEnd;

  @NonNull
  public final TextView tvTimeChoseStart;

  @NonNull
  public final TextView tvTimeLast30Days;

  @NonNull
  public final TextView tvTimeLast7Days;

  @NonNull
  public final TextView tvTimeToday;

  /**
   * The six type TextViews that follow are likewise independent fields, with no shared state
   * between them in this class.
   */
  @NonNull
  public final TextView tvTypeAnnualCard;

  @NonNull
  public final TextView tvTypeCommand;

  @NonNull
  public final TextView tvTypeLifetimeCard;

  @NonNull
  public final TextView tvTypeLifetimeLeadInPoint;

  @NonNull
  public final TextView tvTypeOnlineOrOffline;

  @NonNull
  public final TextView tvTypeOrdinaryEntryPoint;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null; the
   * constructor itself only stores them.
   */
  private LayoutPointCardRecordFilterBinding(@NonNull ScrollView rootView,
      @NonNull Button btnReset, @NonNull Button btnSure, @NonNull LinearLayout llTimeChoose,
      @NonNull TextView tvAll, @NonNull TextView tvExpendFilter, @NonNull TextView tvIncomeFilter,
      @NonNull TextView tvTime, @NonNull TextView tvTimeChoseEnd,
      @NonNull TextView tvTimeChoseStart, @NonNull TextView tvTimeLast30Days,
      @NonNull TextView tvTimeLast7Days, @NonNull TextView tvTimeToday,
      @NonNull TextView tvTypeAnnualCard, @NonNull TextView tvTypeCommand,
      @NonNull TextView tvTypeLifetimeCard, @NonNull TextView tvTypeLifetimeLeadInPoint,
      @NonNull TextView tvTypeOnlineOrOffline, @NonNull TextView tvTypeOrdinaryEntryPoint) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.llTimeChoose = llTimeChoose;
    this.tvAll = tvAll;
    this.tvExpendFilter = tvExpendFilter;
    this.tvIncomeFilter = tvIncomeFilter;
    this.tvTime = tvTime;
    this.tvTimeChoseEnd = tvTimeChoseEnd;
    this.tvTimeChoseStart = tvTimeChoseStart;
    this.tvTimeLast30Days = tvTimeLast30Days;
    this.tvTimeLast7Days = tvTimeLast7Days;
    this.tvTimeToday = tvTimeToday;
    this.tvTypeAnnualCard = tvTypeAnnualCard;
    this.tvTypeCommand = tvTypeCommand;
    this.tvTypeLifetimeCard = tvTypeLifetimeCard;
    this.tvTypeLifetimeLeadInPoint = tvTypeLifetimeLeadInPoint;
    this.tvTypeOnlineOrOffline = tvTypeOnlineOrOffline;
    this.tvTypeOrdinaryEntryPoint = tvTypeOrdinaryEntryPoint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointCardRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView's own layout attributes are not resolved against
    // a container and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointCardRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the ScrollView root, not the parent, and
    // bind gets the view it casts.
    View root = inflater.inflate(R.layout.layout_point_card_record_filter, parent, false);
    // Attaching happens only here; when attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointCardRecordFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Eighteen lookups run in the order the fields are declared, and each stores its id first so
    // that a null result breaks out with that id still in place.
    missingId: {
      id = R.id.btn_reset;
      // Each cast assumes the view under that id has the declared class; a view of another class
      // fails with ClassCastException rather than the missing-view message.
      Button btnReset = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_time_choose;
      LinearLayout llTimeChoose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_expend_filter;
      TextView tvExpendFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpendFilter == null) {
        break missingId;
      }

      id = R.id.tv_income_filter;
      TextView tvIncomeFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeFilter == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_end;
      TextView tvTimeChoseEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_start;
      TextView tvTimeChoseStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseStart == null) {
        break missingId;
      }

      id = R.id.tv_time_last_30_days;
      TextView tvTimeLast30Days = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLast30Days == null) {
        break missingId;
      }

      id = R.id.tv_time_last_7_days;
      TextView tvTimeLast7Days = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLast7Days == null) {
        break missingId;
      }

      id = R.id.tv_time_today;
      TextView tvTimeToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tv_type_annual_card;
      TextView tvTypeAnnualCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAnnualCard == null) {
        break missingId;
      }

      id = R.id.tv_type_command;
      TextView tvTypeCommand = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCommand == null) {
        break missingId;
      }

      id = R.id.tv_type_lifetime_card;
      TextView tvTypeLifetimeCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLifetimeCard == null) {
        break missingId;
      }

      id = R.id.tv_type_lifetime_lead_in_point;
      TextView tvTypeLifetimeLeadInPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLifetimeLeadInPoint == null) {
        break missingId;
      }

      id = R.id.tv_type_online_or_offline;
      TextView tvTypeOnlineOrOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOnlineOrOffline == null) {
        break missingId;
      }

      id = R.id.tv_type_ordinary_entry_point;
      TextView tvTypeOrdinaryEntryPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOrdinaryEntryPoint == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ScrollView; another root type fails here
      // with ClassCastException after all children were found.
      return new LayoutPointCardRecordFilterBinding((ScrollView) rootView, btnReset, btnSure,
          llTimeChoose, tvAll, tvExpendFilter, tvIncomeFilter, tvTime, tvTimeChoseEnd,
          tvTimeChoseStart, tvTimeLast30Days, tvTimeLast7Days, tvTimeToday, tvTypeAnnualCard,
          tvTypeCommand, tvTypeLifetimeCard, tvTypeLifetimeLeadInPoint, tvTypeOnlineOrOffline,
          tvTypeOrdinaryEntryPoint);
    }
    // Reached only through a break, and only the first missing id in order is named; for example,
    // if both tv_time_last_7_days and tv_time_today are absent, the message names
    // tv_time_last_7_days because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
