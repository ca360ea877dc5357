/*
 * Gives typed access to the views of the event-detail layout, so screen code reaches them through
 * fields instead of repeated lookups. Callers get an instance from one of the two inflate methods,
 * which build the view tree from the layout resource, or from bind when the tree already exists;
 * both inflate paths end in bind. bind looks up each required child by its ID, stops at the first
 * one that is absent, and otherwise hands all of them to the private constructor, which only
 * stores them. The root must be a ConstraintLayout, because bind casts it, and getRoot hands back
 * that same root.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;
import com.youth.banner.Banner;

/**
 * All fields are final and set once in the constructor, so an instance always points at the one
 * view tree it was bound to; rebinding means calling bind again on a new root.
 */
public final class ActivityEventDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner is the carousel widget from the com.youth.banner library; bind requires a view of this
   * class under the ID banner.
   */
  @NonNull
  public final Banner banner;

  /**
   * The three ConstraintLayout fields hold nested containers found by ID under the root, separate
   * from the root ConstraintLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout clEventDetail;

  @NonNull
  public final ConstraintLayout clEventDetail2;

  @NonNull
  public final ConstraintLayout clEventDetail3;

  /**
   * The NestedScrollView found under sv_container; bind fails if the layout lacks it.
   */
  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final CommonTitleView titleView;

  /**
   * Most text fields come in pairs, such as tvAddress and tvAddressContent, each pair with its own
   * ID; bind requires both members of every pair.
   */
  @NonNull
  public final MediumBoldTextView tvAddress;

  @NonNull
  public final MediumBoldTextView tvAddressContent;

  @NonNull
  public final MediumBoldTextView tvBroadcast;

  @NonNull
  public final MediumBoldTextView tvBroadcastContent;

  @NonNull
  public final MediumBoldTextView tvDeviceName;

  @NonNull
  public final MediumBoldTextView tvDeviceNameContent;

  @NonNull
  public final MediumBoldTextView tvDeviceType;

  @NonNull
  public final MediumBoldTextView tvDeviceTypeContent;

  /**
   * Typed as a plain TextView, unlike the MediumBoldTextView text fields around it, so the view
   * under tv_enter may be any TextView subclass.
   */
  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final MediumBoldTextView tvEventDetail;

  @NonNull
  public final MediumBoldTextView tvEventDetailContent;

  @NonNull
  public final MediumBoldTextView tvEventStatus;

  @NonNull
  public final MediumBoldTextView tvEventStatusContent;

  @NonNull
  public final MediumBoldTextView tvEventTime;

  @NonNull
  public final MediumBoldTextView tvEventTimeContent;

  @NonNull
  public final MediumBoldTextView tvImei;

  @NonNull
  public final MediumBoldTextView tvImeiContent;

  @NonNull
  public final MediumBoldTextView tvLocation;

  @NonNull
  public final MediumBoldTextView tvLocationContent;

  @NonNull
  public final MediumBoldTextView tvMonitor;

  @NonNull
  public final MediumBoldTextView tvMonitorContent;

  @NonNull
  public final MediumBoldTextView tvSpeed;

  @NonNull
  public final MediumBoldTextView tvSpeedContent;

  @NonNull
  public final MediumBoldTextView tvTalk;

  @NonNull
  public final MediumBoldTextView tvTalkContent;

  @NonNull
  public final MediumBoldTextView tvUserName;

  @NonNull
  public final MediumBoldTextView tvUserNameContent;

  /**
   * The ten divider fields are declared, passed and looked up in the order 1, 10, 2 to 9, not in
   * numeric order; the constructor's positional parameters rely on that same order.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine10;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final View vLine7;

  @NonNull
  public final View vLine8;

  @NonNull
  public final View vLine9;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and many share
   * a type, so swapping two MediumBoldTextView or View arguments would still compile but would
   * store views under the wrong fields.
   */
  private ActivityEventDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clEventDetail, @NonNull ConstraintLayout clEventDetail2,
      @NonNull ConstraintLayout clEventDetail3, @NonNull NestedScrollView svContainer,
      @NonNull CommonTitleView titleView, @NonNull MediumBoldTextView tvAddress,
      @NonNull MediumBoldTextView tvAddressContent, @NonNull MediumBoldTextView tvBroadcast,
      @NonNull MediumBoldTextView tvBroadcastContent, @NonNull MediumBoldTextView tvDeviceName,
      @NonNull MediumBoldTextView tvDeviceNameContent, @NonNull MediumBoldTextView tvDeviceType,
      @NonNull MediumBoldTextView tvDeviceTypeContent, @NonNull TextView tvEnter,
      @NonNull MediumBoldTextView tvEventDetail, @NonNull MediumBoldTextView tvEventDetailContent,
      @NonNull MediumBoldTextView tvEventStatus, @NonNull MediumBoldTextView tvEventStatusContent,
      @NonNull MediumBoldTextView tvEventTime, @NonNull MediumBoldTextView tvEventTimeContent,
      @NonNull MediumBoldTextView tvImei, @NonNull MediumBoldTextView tvImeiContent,
      @NonNull MediumBoldTextView tvLocation, @NonNull MediumBoldTextView tvLocationContent,
      @NonNull MediumBoldTextView tvMonitor, @NonNull MediumBoldTextView tvMonitorContent,
      @NonNull MediumBoldTextView tvSpeed, @NonNull MediumBoldTextView tvSpeedContent,
      @NonNull MediumBoldTextView tvTalk, @NonNull MediumBoldTextView tvTalkContent,
      @NonNull MediumBoldTextView tvUserName, @NonNull MediumBoldTextView tvUserNameContent,
      @NonNull View vLine1, @NonNull View vLine10, @NonNull View vLine2, @NonNull View vLine3,
      @NonNull View vLine4, @NonNull View vLine5, @NonNull View vLine6, @NonNull View vLine7,
      @NonNull View vLine8, @NonNull View vLine9) {
    // No null checks here; the constructor relies on bind having already rejected any missing view
    // before it gets called.
    this.rootView = rootView;
    this.banner = banner;
    this.clEventDetail = clEventDetail;
    this.clEventDetail2 = clEventDetail2;
    this.clEventDetail3 = clEventDetail3;
    this.svContainer = svContainer;
    this.titleView = titleView;
    this.tvAddress = tvAddress;
    this.tvAddressContent = tvAddressContent;
    this.tvBroadcast = tvBroadcast;
    this.tvBroadcastContent = tvBroadcastContent;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNameContent = tvDeviceNameContent;
    this.tvDeviceType = tvDeviceType;
    this.tvDeviceTypeContent = tvDeviceTypeContent;
    this.tvEnter = tvEnter;
    this.tvEventDetail = tvEventDetail;
    this.tvEventDetailContent = tvEventDetailContent;
    this.tvEventStatus = tvEventStatus;
    this.tvEventStatusContent = tvEventStatusContent;
    this.tvEventTime = tvEventTime;
    this.tvEventTimeContent = tvEventTimeContent;
    this.tvImei = tvImei;
    this.tvImeiContent = tvImeiContent;
    this.tvLocation = tvLocation;
    this.tvLocationContent = tvLocationContent;
    this.tvMonitor = tvMonitor;
    this.tvMonitorContent = tvMonitorContent;
    this.tvSpeed = tvSpeed;
    this.tvSpeedContent = tvSpeedContent;
    this.tvTalk = tvTalk;
    this.tvTalkContent = tvTalkContent;
    this.tvUserName = tvUserName;
    this.tvUserNameContent = tvUserNameContent;
    this.vLine1 = vLine1;
    this.vLine10 = vLine10;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
    this.vLine8 = vLine8;
    this.vLine9 = vLine9;
  }

  /**
   * Returns the root cast to ConstraintLayout in bind, the view a caller would pass to
   * setContentView or add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the inflated root gets no layout params from
   * a parent and is left detached.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false; passing parent still lets LayoutInflater
    // build layout params that fit that parent. Attaching is then done by hand, so the inflated
    // root itself is what gets bound.
    View root = inflater.inflate(R.layout.activity_event_detail, parent, false);
    if (attachToParent) {
      // Adding the view happens before bind, so the view is already in the parent even if bind
      // then throws for a missing child.
      parent.addView(root);
    }
    // Both inflate variants end here, so inflating and binding an existing tree go through the
    // same checks.
    return bind(root);
  }

  /**
   * Takes a root that has already been inflated, for example one from setContentView, and returns
   * a binding, or throws if any required child ID is not found.
   */
  @NonNull
  public static ActivityEventDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block stands in for a chain of nested ifs: each break skips the return and falls
    // through to the throw, with id still holding the ID that was just tried.
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView by ID and returns null
      // when none matches; its generic result takes its type from the variable it is assigned to.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_event_detail;
      ConstraintLayout clEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (clEventDetail == null) {
        break missingId;
      }

      // Each lookup writes id before the search, so when a search fails, id names exactly that
      // view; later IDs are never tried.
      id = R.id.cl_event_detail2;
      ConstraintLayout clEventDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (clEventDetail2 == null) {
        break missingId;
      }

      id = R.id.cl_event_detail3;
      ConstraintLayout clEventDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (clEventDetail3 == null) {
        break missingId;
      }

      // If a view with this ID exists but is not a NestedScrollView, the assignment's implicit
      // cast throws ClassCastException instead of taking the missing-view path.
      id = R.id.sv_container;
      NestedScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The text views are checked one pair at a time, label ID before its _content ID; if both
      // are missing, the label's ID is the one reported.
      id = R.id.tv_address;
      MediumBoldTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_content;
      MediumBoldTextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_broadcast;
      MediumBoldTextView tvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_content;
      MediumBoldTextView tvBroadcastContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastContent == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      MediumBoldTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_name_content;
      MediumBoldTextView tvDeviceNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameContent == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      MediumBoldTextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_device_type_content;
      MediumBoldTextView tvDeviceTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTypeContent == null) {
        break missingId;
      }

      // Only a TextView is required here, so any TextView subclass under tv_enter passes.
      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_event_detail;
      MediumBoldTextView tvEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDetail == null) {
        break missingId;
      }

      id = R.id.tv_event_detail_content;
      MediumBoldTextView tvEventDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_event_status;
      MediumBoldTextView tvEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStatus == null) {
        break missingId;
      }

      id = R.id.tv_event_status_content;
      MediumBoldTextView tvEventStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      MediumBoldTextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_event_time_content;
      MediumBoldTextView tvEventTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTimeContent == null) {
        break missingId;
      }

      // Lookups run in field order, so if tv_imei and tv_speed were both missing, only tv_imei
      // would appear in the exception.
      id = R.id.tv_imei;
      MediumBoldTextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_imei_content;
      MediumBoldTextView tvImeiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvImeiContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      MediumBoldTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_content;
      MediumBoldTextView tvLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContent == null) {
        break missingId;
      }

      id = R.id.tv_monitor;
      MediumBoldTextView tvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tv_monitor_content;
      MediumBoldTextView tvMonitorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitorContent == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      MediumBoldTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_content;
      MediumBoldTextView tvSpeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedContent == null) {
        break missingId;
      }

      id = R.id.tv_talk;
      MediumBoldTextView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      id = R.id.tv_talk_content;
      MediumBoldTextView tvTalkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTalkContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      MediumBoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_content;
      MediumBoldTextView tvUserNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameContent == null) {
        break missingId;
      }

      // Divider lookups follow the 1, 10, 2 to 9 order, so if v_line2 and v_line10 were both
      // missing, v_line10 is reported first.
      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line10;
      View vLine10 = ViewBindings.findChildViewById(rootView, id);
      if (vLine10 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_line6;
      View vLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.v_line7;
      View vLine7 = ViewBindings.findChildViewById(rootView, id);
      if (vLine7 == null) {
        break missingId;
      }

      id = R.id.v_line8;
      View vLine8 = ViewBindings.findChildViewById(rootView, id);
      if (vLine8 == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local holds a non-null view and the constructor can
      // be called.
      id = R.id.v_line9;
      View vLine9 = ViewBindings.findChildViewById(rootView, id);
      if (vLine9 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all children are found; a root of any other
      // class then throws ClassCastException even though every child was present.
      return new ActivityEventDetailBinding((ConstraintLayout) rootView, banner, clEventDetail,
          clEventDetail2, clEventDetail3, svContainer, titleView, tvAddress, tvAddressContent,
          tvBroadcast, tvBroadcastContent, tvDeviceName, tvDeviceNameContent, tvDeviceType,
          tvDeviceTypeContent, tvEnter, tvEventDetail, tvEventDetailContent, tvEventStatus,
          tvEventStatusContent, tvEventTime, tvEventTimeContent, tvImei, tvImeiContent, tvLocation,
          tvLocationContent, tvMonitor, tvMonitorContent, tvSpeed, tvSpeedContent, tvTalk,
          tvTalkContent, tvUserName, tvUserNameContent, vLine1, vLine10, vLine2, vLine3, vLine4,
          vLine5, vLine6, vLine7, vLine8, vLine9);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // form, e.g. a missing tv_imei gives a name ending in id/tv_imei, so the message names the
    // layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never get a binding with
    // some fields unset; the concat produces the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
