/*
 * Binds the views of the activity_more_device_info layout to typed, final fields, so callers reach
 * each view without their own findViewById calls. Control runs one way: either inflate method
 * inflates that layout and hands its root to bind. bind looks up every required id under that root
 * in a fixed order, then passes all the found views to the private constructor. The object holds
 * no state beyond these references and never changes them after construction. A missing id stops
 * bind at the first gap and raises a NullPointerException naming that id, so no binding is ever
 * built with a null field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

/**
 * 更多设备信息
 */
public final class ActivityMoreDeviceInfoBinding implements ViewBinding {

  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind fills it by
   * casting the view it was given, so the layout's top element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of the public view fields. Like every one after it, it is final, set once by the
   * constructor and non-null by the time any caller sees it, because bind builds no binding when a
   * lookup comes back null.
   */
  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clBeforeNextMaintenance;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final ConstraintLayout clIccid;

  @NonNull
  public final ConstraintLayout clLonLat;

  @NonNull
  public final ConstraintLayout clMaintenanceKilometers;

  @NonNull
  public final ConstraintLayout clSatellite;

  /**
   * Each ConstraintLayout field must match a ConstraintLayout, or a subclass of it, in the layout.
   * bind assigns the lookup result straight to this type, so a different element class there fails
   * with ClassCastException inside bind rather than with the missing-id error.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clVinno;

  /**
   * Declared as RelativeLayout, not FrameLayout like flStart below it. The field type, not the
   * name, decides which methods callers get and what class the layout element must be for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout flBack;

  /**
   * A FrameLayout, unlike flBack, so code using the two fields should not assume they share a
   * class.
   */
  @NonNull
  public final FrameLayout flStart;

  /**
   * The fields from here through ivCopySimno are plain ImageViews, so callers get only ImageView
   * methods on them without a cast.
   */
  @NonNull
  public final ImageView ivAlarmArrow;

  @NonNull
  public final ImageView ivArrowEnd1;

  @NonNull
  public final ImageView ivArrowEnd2;

  @NonNull
  public final ImageView ivArrowEnd3;

  @NonNull
  public final ImageView ivArrowEnd4;

  @NonNull
  public final ImageView ivArrowSatellite;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCopyImei;

  @NonNull
  public final ImageView ivCopySimno;

  /**
   * RoundedImageView comes from the rounded image library imported above. The field type pins that
   * class in the layout, and callers can use its own methods without casting.
   */
  @NonNull
  public final RoundedImageView ivDeviceIcon;

  @NonNull
  public final RoundedImageView ivDeviceImage;

  /*
  扩展功能的箭头图标
   */
  @NonNull
  public final ImageView ivIconArrowEnd;

  /*
  图标控制模块
   */
  @NonNull
  public final ConstraintLayout linearIcon;

  /**
   * Container fields like this one are handed out as they are, so a caller changing their children
   * acts directly on the live view tree.
   */
  @NonNull
  public final LinearLayout llBottom;

  /*
  扩展功能显示
   */
  @NonNull
  public final LinearLayout llDeviceExtra;

  /*
  扩展功能下的icon和描述文本
   */
  @NonNull
  public final LinearLayout llDeviceIconContent;

  /**
   * bind requires each of these views to be present, so a layout without one of them fails bind
   * even when no caller uses that field.
   */
  @NonNull
  public final LinearLayout llDeviceInfo;

  @NonNull
  public final LinearLayout llServiceInfo;

  /**
   * The RelativeLayout fields from here through rlWarningNotice are separate objects from the
   * SwitchCompat fields below. A listener set on one field is not set on any other, so each needs
   * its own call.
   */
  @NonNull
  public final RelativeLayout rlAccFires;

  @NonNull
  public final RelativeLayout rlAccFlameOut;

  @NonNull
  public final RelativeLayout rlAlarmMessageInfo;

  @NonNull
  public final RelativeLayout rlFatigueDrive;

  @NonNull
  public final RelativeLayout rlLocationShare;

  @NonNull
  public final RelativeLayout rlOfflineAlarm;

  @NonNull
  public final RelativeLayout rlOverSpeedAlarm;

  @NonNull
  public final RelativeLayout rlStaticThreshold;

  @NonNull
  public final RelativeLayout rlViolationInfo;

  @NonNull
  public final RelativeLayout rlWarningNotice;

  /*
  ACC起火状态
   */
  @NonNull
  public final SwitchCompat scAccFiresStatus;

  /*
  ACC熄火状态
   */
  @NonNull
  public final SwitchCompat scAccFlameOutStatus;

  /*
  疲劳驾驶
   */
  @NonNull
  public final SwitchCompat scFatigueDriveStatus;

  /*
  离线报警
   */
  @NonNull
  public final SwitchCompat scOfflineAlarmStatus;

  /*
  超速报警
   */
  @NonNull
  public final SwitchCompat scOverSpeedAlarmStatus;

  /*
  静止报警
   */
  @NonNull
  public final SwitchCompat scStaticThresholdStatus;

  /*
  温馨提示
   */
  @NonNull
  public final SwitchCompat scWarningNoticeStatus;

  /**
   * A NestedScrollView, so callers can scroll it from code, for example with scrollTo or
   * smoothScrollTo on the object held here.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The TextView fields below mostly come in pairs: a value view and a matching one ending in
   * Title. Each is a separate view, so setting text on one leaves its partner unchanged.
   */
  @NonNull
  public final TextView tvActiveTime;

  @NonNull
  public final TextView tvActiveTimeTitle;

  @NonNull
  public final TextView tvAlarmMessage;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCarNumberTitle;

  @NonNull
  public final TextView tvCarVinNo;

  @NonNull
  public final TextView tvCarVinNoTitle;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerTitle;

  @NonNull
  public final TextView tvDeviceAddress;

  @NonNull
  public final TextView tvDeviceAddressTitle;

  @NonNull
  public final TextView tvDeviceBeforeNextMaintenance;

  @NonNull
  public final TextView tvDeviceBeforeNextMaintenanceTitle;

  @NonNull
  public final TextView tvDeviceExpire;

  @NonNull
  public final TextView tvDeviceExpireTitle;

  @NonNull
  public final TextView tvDeviceGpsTime;

  @NonNull
  public final TextView tvDeviceGpsTimeTitle;

  @NonNull
  public final TextView tvDeviceIccid;

  @NonNull
  public final TextView tvDeviceIccidTitle;

  @NonNull
  public final TextView tvDeviceImei;

  @NonNull
  public final TextView tvDeviceLonLat;

  @NonNull
  public final TextView tvDeviceLonLatTitle;

  @NonNull
  public final TextView tvDeviceMaintenanceKilometers;

  @NonNull
  public final TextView tvDeviceMaintenanceKilometersTitle;

  @NonNull
  public final TextView tvDeviceModelNumber;

  @NonNull
  public final TextView tvDeviceModelNumberTitle;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSignalTime;

  @NonNull
  public final TextView tvDeviceSignalTimeTitle;

  @NonNull
  public final TextView tvDeviceSimno;

  /**
   * Typed as ImageView despite its tv prefix, matching the element in the layout. TextView calls
   * such as setText are not available on this field.
   */
  @NonNull
  public final ImageView tvEdit;

  /*
  疲劳驾驶
   */
  @NonNull
  public final TextView tvFatigueDrive;

  /*
  超速
   */
  @NonNull
  public final TextView tvOverSpeed;

  @NonNull
  public final TextView tvSatellite;

  @NonNull
  public final TextView tvSatelliteTitle;

  @NonNull
  public final TextView tvServiceMark;

  @NonNull
  public final TextView tvServiceMarkTitle;

  @NonNull
  public final TextView tvServicePerson;

  @NonNull
  public final TextView tvServicePersonTitle;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvServicePhoneTitle;

  @NonNull
  public final TextView tvStaticThreshold;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadAlarm;

  /**
   * view2, view3 and view4 are typed as plain View, so only View methods are reachable on them
   * without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /*
  圆环遮罩
   */
  @NonNull
  public final FrameLayout viewArc;

  /**
   * Private so the only way in is through bind, which ensures every argument is non-null. The
   * arguments are positional, so swapping two of the same type in the call at the end of bind
   * would still compile yet wire fields to the wrong views.
   */
  private ActivityMoreDeviceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clBeforeNextMaintenance, @NonNull ConstraintLayout clCustomer, @NonNull ConstraintLayout clIccid, @NonNull ConstraintLayout clLonLat, @NonNull ConstraintLayout clMaintenanceKilometers, @NonNull ConstraintLayout clSatellite, @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clVinno, @NonNull RelativeLayout flBack, @NonNull FrameLayout flStart, @NonNull ImageView ivAlarmArrow, @NonNull ImageView ivArrowEnd1, @NonNull ImageView ivArrowEnd2, @NonNull ImageView ivArrowEnd3, @NonNull ImageView ivArrowEnd4, @NonNull ImageView ivArrowSatellite, @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivCopyImei, @NonNull ImageView ivCopySimno, @NonNull RoundedImageView ivDeviceIcon, @NonNull RoundedImageView ivDeviceImage, @NonNull ImageView ivIconArrowEnd, @NonNull ConstraintLayout linearIcon, @NonNull LinearLayout llBottom, @NonNull LinearLayout llDeviceExtra, @NonNull LinearLayout llDeviceIconContent, @NonNull LinearLayout llDeviceInfo, @NonNull LinearLayout llServiceInfo, @NonNull RelativeLayout rlAccFires, @NonNull RelativeLayout rlAccFlameOut, @NonNull RelativeLayout rlAlarmMessageInfo, @NonNull RelativeLayout rlFatigueDrive, @NonNull RelativeLayout rlLocationShare, @NonNull RelativeLayout rlOfflineAlarm, @NonNull RelativeLayout rlOverSpeedAlarm, @NonNull RelativeLayout rlStaticThreshold, @NonNull RelativeLayout rlViolationInfo, @NonNull RelativeLayout rlWarningNotice, @NonNull SwitchCompat scAccFiresStatus, @NonNull SwitchCompat scAccFlameOutStatus, @NonNull SwitchCompat scFatigueDriveStatus, @NonNull SwitchCompat scOfflineAlarmStatus, @NonNull SwitchCompat scOverSpeedAlarmStatus, @NonNull SwitchCompat scStaticThresholdStatus, @NonNull SwitchCompat scWarningNoticeStatus, @NonNull NestedScrollView scrollView, @NonNull TextView tvActiveTime, @NonNull TextView tvActiveTimeTitle, @NonNull TextView tvAlarmMessage, @NonNull TextView tvCarNumber, @NonNull TextView tvCarNumberTitle, @NonNull TextView tvCarVinNo, @NonNull TextView tvCarVinNoTitle, @NonNull TextView tvCustomer, @NonNull TextView tvCustomerTitle, @NonNull TextView tvDeviceAddress, @NonNull TextView tvDeviceAddressTitle, @NonNull TextView tvDeviceBeforeNextMaintenance, @NonNull TextView tvDeviceBeforeNextMaintenanceTitle, @NonNull TextView tvDeviceExpire, @NonNull TextView tvDeviceExpireTitle, @NonNull TextView tvDeviceGpsTime, @NonNull TextView tvDeviceGpsTimeTitle, @NonNull TextView tvDeviceIccid, @NonNull TextView tvDeviceIccidTitle, @NonNull TextView tvDeviceImei, @NonNull TextView tvDeviceLonLat, @NonNull TextView tvDeviceLonLatTitle, @NonNull TextView tvDeviceMaintenanceKilometers, @NonNull TextView tvDeviceMaintenanceKilometersTitle, @NonNull TextView tvDeviceModelNumber, @NonNull TextView tvDeviceModelNumberTitle, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSignalTime, @NonNull TextView tvDeviceSignalTimeTitle, @NonNull TextView tvDeviceSimno, @NonNull ImageView tvEdit, @NonNull TextView tvFatigueDrive, @NonNull TextView tvOverSpeed, @NonNull TextView tvSatellite, @NonNull TextView tvSatelliteTitle, @NonNull TextView tvServiceMark, @NonNull TextView tvServiceMarkTitle, @NonNull TextView tvServicePerson, @NonNull TextView tvServicePersonTitle, @NonNull TextView tvServicePhone, @NonNull TextView tvServicePhoneTitle, @NonNull TextView tvStaticThreshold, @NonNull TextView tvTitle, @NonNull TextView tvUnreadAlarm, @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull FrameLayout viewArc) {
    // Stores the root first. The order of these assignments has no effect, since each field is
    // written exactly once and nothing reads them before the constructor returns.
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clBeforeNextMaintenance = clBeforeNextMaintenance;
    this.clCustomer = clCustomer;
    this.clIccid = clIccid;
    this.clLonLat = clLonLat;
    this.clMaintenanceKilometers = clMaintenanceKilometers;
    this.clSatellite = clSatellite;
    this.clTop = clTop;
    this.clVinno = clVinno;
    this.flBack = flBack;
    this.flStart = flStart;
    this.ivAlarmArrow = ivAlarmArrow;
    this.ivArrowEnd1 = ivArrowEnd1;
    this.ivArrowEnd2 = ivArrowEnd2;
    this.ivArrowEnd3 = ivArrowEnd3;
    this.ivArrowEnd4 = ivArrowEnd4;
    this.ivArrowSatellite = ivArrowSatellite;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCopyImei = ivCopyImei;
    this.ivCopySimno = ivCopySimno;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceImage = ivDeviceImage;
    this.ivIconArrowEnd = ivIconArrowEnd;
    this.linearIcon = linearIcon;
    this.llBottom = llBottom;
    this.llDeviceExtra = llDeviceExtra;
    this.llDeviceIconContent = llDeviceIconContent;
    this.llDeviceInfo = llDeviceInfo;
    this.llServiceInfo = llServiceInfo;
    this.rlAccFires = rlAccFires;
    this.rlAccFlameOut = rlAccFlameOut;
    this.rlAlarmMessageInfo = rlAlarmMessageInfo;
    this.rlFatigueDrive = rlFatigueDrive;
    this.rlLocationShare = rlLocationShare;
    this.rlOfflineAlarm = rlOfflineAlarm;
    this.rlOverSpeedAlarm = rlOverSpeedAlarm;
    this.rlStaticThreshold = rlStaticThreshold;
    this.rlViolationInfo = rlViolationInfo;
    this.rlWarningNotice = rlWarningNotice;
    this.scAccFiresStatus = scAccFiresStatus;
    this.scAccFlameOutStatus = scAccFlameOutStatus;
    this.scFatigueDriveStatus = scFatigueDriveStatus;
    this.scOfflineAlarmStatus = scOfflineAlarmStatus;
    this.scOverSpeedAlarmStatus = scOverSpeedAlarmStatus;
    this.scStaticThresholdStatus = scStaticThresholdStatus;
    this.scWarningNoticeStatus = scWarningNoticeStatus;
    // Only the reference is kept; the binding does not save or restore the scroll position.
    this.scrollView = scrollView;
    this.tvActiveTime = tvActiveTime;
    this.tvActiveTimeTitle = tvActiveTimeTitle;
    this.tvAlarmMessage = tvAlarmMessage;
    this.tvCarNumber = tvCarNumber;
    this.tvCarNumberTitle = tvCarNumberTitle;
    this.tvCarVinNo = tvCarVinNo;
    this.tvCarVinNoTitle = tvCarVinNoTitle;
    this.tvCustomer = tvCustomer;
    this.tvCustomerTitle = tvCustomerTitle;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvDeviceAddressTitle = tvDeviceAddressTitle;
    this.tvDeviceBeforeNextMaintenance = tvDeviceBeforeNextMaintenance;
    this.tvDeviceBeforeNextMaintenanceTitle = tvDeviceBeforeNextMaintenanceTitle;
    this.tvDeviceExpire = tvDeviceExpire;
    this.tvDeviceExpireTitle = tvDeviceExpireTitle;
    this.tvDeviceGpsTime = tvDeviceGpsTime;
    this.tvDeviceGpsTimeTitle = tvDeviceGpsTimeTitle;
    this.tvDeviceIccid = tvDeviceIccid;
    this.tvDeviceIccidTitle = tvDeviceIccidTitle;
    this.tvDeviceImei = tvDeviceImei;
    this.tvDeviceLonLat = tvDeviceLonLat;
    this.tvDeviceLonLatTitle = tvDeviceLonLatTitle;
    this.tvDeviceMaintenanceKilometers = tvDeviceMaintenanceKilometers;
    this.tvDeviceMaintenanceKilometersTitle = tvDeviceMaintenanceKilometersTitle;
    this.tvDeviceModelNumber = tvDeviceModelNumber;
    this.tvDeviceModelNumberTitle = tvDeviceModelNumberTitle;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSignalTime = tvDeviceSignalTime;
    this.tvDeviceSignalTimeTitle = tvDeviceSignalTimeTitle;
    this.tvDeviceSimno = tvDeviceSimno;
    this.tvEdit = tvEdit;
    this.tvFatigueDrive = tvFatigueDrive;
    this.tvOverSpeed = tvOverSpeed;
    this.tvSatellite = tvSatellite;
    this.tvSatelliteTitle = tvSatelliteTitle;
    this.tvServiceMark = tvServiceMark;
    this.tvServiceMarkTitle = tvServiceMarkTitle;
    this.tvServicePerson = tvServicePerson;
    this.tvServicePersonTitle = tvServicePersonTitle;
    this.tvServicePhone = tvServicePhone;
    this.tvServicePhoneTitle = tvServicePhoneTitle;
    this.tvStaticThreshold = tvStaticThreshold;
    this.tvTitle = tvTitle;
    this.tvUnreadAlarm = tvUnreadAlarm;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    // Last assignment. After this, every final field holds the view found for its id, and none is
    // reassigned for the life of the object.
    this.viewArc = viewArc;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get RelativeLayout methods
   * without a cast. The result is the same object bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. With no parent, LayoutInflater does not turn the root
   * element's layout_ attributes into layout params at inflate time.
   */
  @NonNull
  public static ActivityMoreDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false reaches the same inflate-then-bind path as the three-argument form,
    // just without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it. When attachToParent is true, parent must be
   * non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivityMoreDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching is wanted. With true, LayoutInflater would return
    // the parent rather than the new root, and bind needs the layout's own RelativeLayout root.
    // The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_more_device_info, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same tree as inflating with true, while
      // keeping the inflated root in hand for bind.
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing, the exception is thrown when the root
    // is already inside the parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated view. rootView must be a RelativeLayout holding
   * every id checked below, since any absent id aborts and the root is cast at the end.
   */
  @NonNull
  public static ActivityMoreDeviceInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is updated before each search, so after a break
    // it still names the view that was not found.
    int id;
    // Labelled block used as a jump target. break missingId skips the return at the end and lands
    // on the error code after the block, so one throw serves every lookup.
    missingId: {
      id = R.id.cl_address;
      // findChildViewById looks the id up under rootView and returns null when it is not found.
      // Its generic result is cast to the declared local type here, so a view of an incompatible
      // class throws ClassCastException at this assignment.
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      // Null means the id is absent. If the layout lacked cl_address, bind would stop at this
      // first check, and none of the later lookups would run.
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_before_next_maintenance;
      ConstraintLayout clBeforeNextMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (clBeforeNextMaintenance == null) {
        break missingId;
      }

      id = R.id.cl_customer;
      ConstraintLayout clCustomer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomer == null) {
        break missingId;
      }

      id = R.id.cl_iccid;
      ConstraintLayout clIccid = ViewBindings.findChildViewById(rootView, id);
      if (clIccid == null) {
        break missingId;
      }

      id = R.id.cl_lon_lat;
      ConstraintLayout clLonLat = ViewBindings.findChildViewById(rootView, id);
      if (clLonLat == null) {
        break missingId;
      }

      id = R.id.cl_maintenance_kilometers;
      ConstraintLayout clMaintenanceKilometers = ViewBindings.findChildViewById(rootView, id);
      if (clMaintenanceKilometers == null) {
        break missingId;
      }

      id = R.id.cl_satellite;
      ConstraintLayout clSatellite = ViewBindings.findChildViewById(rootView, id);
      if (clSatellite == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_vinno;
      ConstraintLayout clVinno = ViewBindings.findChildViewById(rootView, id);
      if (clVinno == null) {
        break missingId;
      }

      id = R.id.fl_back;
      // Looked up as a RelativeLayout to match the flBack field. Lookups follow the alphabetical
      // order of the field names, and that order only decides which missing id is reported first.
      RelativeLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_start;
      FrameLayout flStart = ViewBindings.findChildViewById(rootView, id);
      if (flStart == null) {
        break missingId;
      }

      id = R.id.iv_alarm_arrow;
      ImageView ivAlarmArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_end1;
      ImageView ivArrowEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEnd1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_end2;
      ImageView ivArrowEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEnd2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_end3;
      ImageView ivArrowEnd3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEnd3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_end4;
      ImageView ivArrowEnd4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowEnd4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_satellite;
      ImageView ivArrowSatellite = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSatellite == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // Worked case of the first-gap rule: suppose iv_bg is missing while every id before it
      // exists. The eighteen earlier lookups succeed, id is set to iv_bg here, this lookup returns
      // null, and the message names iv_bg even if later ids are missing too.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_copy_imei;
      ImageView ivCopyImei = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyImei == null) {
        break missingId;
      }

      id = R.id.iv_copy_simno;
      ImageView ivCopySimno = ViewBindings.findChildViewById(rootView, id);
      if (ivCopySimno == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      // The result is taken as a RoundedImageView. A plain ImageView under this id in the layout
      // would fail the cast here rather than be reported as missing.
      RoundedImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_image;
      RoundedImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.iv_icon_arrow_end;
      ImageView ivIconArrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconArrowEnd == null) {
        break missingId;
      }

      id = R.id.linear_icon;
      ConstraintLayout linearIcon = ViewBindings.findChildViewById(rootView, id);
      if (linearIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_device_extra;
      LinearLayout llDeviceExtra = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceExtra == null) {
        break missingId;
      }

      id = R.id.ll_device_icon_content;
      LinearLayout llDeviceIconContent = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceIconContent == null) {
        break missingId;
      }

      id = R.id.ll_device_info;
      LinearLayout llDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ll_service_info;
      LinearLayout llServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llServiceInfo == null) {
        break missingId;
      }

      id = R.id.rl_acc_fires;
      // The RelativeLayout lookups all come before the SwitchCompat ones. If ids from both groups
      // were missing, the message names a RelativeLayout id.
      RelativeLayout rlAccFires = ViewBindings.findChildViewById(rootView, id);
      if (rlAccFires == null) {
        break missingId;
      }

      id = R.id.rl_acc_flame_out;
      RelativeLayout rlAccFlameOut = ViewBindings.findChildViewById(rootView, id);
      if (rlAccFlameOut == null) {
        break missingId;
      }

      id = R.id.rl_alarm_message_info;
      RelativeLayout rlAlarmMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmMessageInfo == null) {
        break missingId;
      }

      id = R.id.rl_fatigue_drive;
      RelativeLayout rlFatigueDrive = ViewBindings.findChildViewById(rootView, id);
      if (rlFatigueDrive == null) {
        break missingId;
      }

      id = R.id.rl_location_share;
      RelativeLayout rlLocationShare = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationShare == null) {
        break missingId;
      }

      id = R.id.rl_offline_alarm;
      RelativeLayout rlOfflineAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlOfflineAlarm == null) {
        break missingId;
      }

      id = R.id.rl_over_speed_alarm;
      RelativeLayout rlOverSpeedAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rlOverSpeedAlarm == null) {
        break missingId;
      }

      id = R.id.rl_static_threshold;
      RelativeLayout rlStaticThreshold = ViewBindings.findChildViewById(rootView, id);
      if (rlStaticThreshold == null) {
        break missingId;
      }

      id = R.id.rl_violation_info;
      RelativeLayout rlViolationInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlViolationInfo == null) {
        break missingId;
      }

      id = R.id.rl_warning_notice;
      RelativeLayout rlWarningNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlWarningNotice == null) {
        break missingId;
      }

      id = R.id.sc_acc_fires_status;
      // SwitchCompat lookups start here: seven in a row, one for each switch field, each with the
      // same stop-on-null check.
      SwitchCompat scAccFiresStatus = ViewBindings.findChildViewById(rootView, id);
      if (scAccFiresStatus == null) {
        break missingId;
      }

      id = R.id.sc_acc_flame_out_status;
      SwitchCompat scAccFlameOutStatus = ViewBindings.findChildViewById(rootView, id);
      if (scAccFlameOutStatus == null) {
        break missingId;
      }

      id = R.id.sc_fatigue_drive_status;
      SwitchCompat scFatigueDriveStatus = ViewBindings.findChildViewById(rootView, id);
      if (scFatigueDriveStatus == null) {
        break missingId;
      }

      id = R.id.sc_offline_alarm_status;
      SwitchCompat scOfflineAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scOfflineAlarmStatus == null) {
        break missingId;
      }

      id = R.id.sc_over_speed_alarm_status;
      SwitchCompat scOverSpeedAlarmStatus = ViewBindings.findChildViewById(rootView, id);
      if (scOverSpeedAlarmStatus == null) {
        break missingId;
      }

      id = R.id.sc_static_threshold_status;
      SwitchCompat scStaticThresholdStatus = ViewBindings.findChildViewById(rootView, id);
      if (scStaticThresholdStatus == null) {
        break missingId;
      }

      id = R.id.sc_warning_notice_status;
      SwitchCompat scWarningNoticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (scWarningNoticeStatus == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_active_time;
      // TextView lookups run from here to tv_unread_alarm, with tv_edit the one ImageView among
      // them.
      TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_active_time_title;
      TextView tvActiveTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_message;
      TextView tvAlarmMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmMessage == null) {
        break missingId;
      }

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_car_number_title;
      TextView tvCarNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_vinNo;
      // The resource id keeps the mixed-case vinNo spelling. Renaming it in the layout means
      // renaming it here too, or this line no longer compiles.
      TextView tvCarVinNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVinNo == null) {
        break missingId;
      }

      id = R.id.tv_car_vinNo_title;
      TextView tvCarVinNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVinNoTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_title;
      TextView tvCustomerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_address;
      TextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_device_address_title;
      TextView tvDeviceAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_before_next_maintenance;
      TextView tvDeviceBeforeNextMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBeforeNextMaintenance == null) {
        break missingId;
      }

      id = R.id.tv_device_before_next_maintenance_title;
      TextView tvDeviceBeforeNextMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceBeforeNextMaintenanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_expire;
      TextView tvDeviceExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceExpire == null) {
        break missingId;
      }

      id = R.id.tv_device_expire_title;
      TextView tvDeviceExpireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceExpireTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_gps_time;
      TextView tvDeviceGpsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGpsTime == null) {
        break missingId;
      }

      id = R.id.tv_device_gps_time_title;
      TextView tvDeviceGpsTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceGpsTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_iccid;
      TextView tvDeviceIccid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIccid == null) {
        break missingId;
      }

      id = R.id.tv_device_iccid_title;
      TextView tvDeviceIccidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIccidTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_imei;
      TextView tvDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceImei == null) {
        break missingId;
      }

      id = R.id.tv_device_lon_lat;
      TextView tvDeviceLonLat = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLonLat == null) {
        break missingId;
      }

      id = R.id.tv_device_lon_lat_title;
      TextView tvDeviceLonLatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceLonLatTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_maintenance_kilometers;
      TextView tvDeviceMaintenanceKilometers = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMaintenanceKilometers == null) {
        break missingId;
      }

      id = R.id.tv_device_maintenance_kilometers_title;
      TextView tvDeviceMaintenanceKilometersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMaintenanceKilometersTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_model_number;
      TextView tvDeviceModelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelNumber == null) {
        break missingId;
      }

      id = R.id.tv_device_model_number_title;
      TextView tvDeviceModelNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_signal_time;
      TextView tvDeviceSignalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSignalTime == null) {
        break missingId;
      }

      id = R.id.tv_device_signal_time_title;
      TextView tvDeviceSignalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSignalTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_simno;
      TextView tvDeviceSimno = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSimno == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      // Looked up as an ImageView, so the element under tv_edit has to be an ImageView or a
      // subclass for this cast to pass.
      ImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fatigue_drive;
      TextView tvFatigueDrive = ViewBindings.findChildViewById(rootView, id);
      if (tvFatigueDrive == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_satellite;
      TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellite == null) {
        break missingId;
      }

      id = R.id.tv_satellite_title;
      TextView tvSatelliteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSatelliteTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_mark;
      TextView tvServiceMark = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMark == null) {
        break missingId;
      }

      id = R.id.tv_service_mark_title;
      TextView tvServiceMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_person;
      TextView tvServicePerson = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePerson == null) {
        break missingId;
      }

      id = R.id.tv_service_person_title;
      TextView tvServicePersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_service_phone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_service_phone_title;
      TextView tvServicePhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_static_threshold;
      TextView tvStaticThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticThreshold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_alarm;
      TextView tvUnreadAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadAlarm == null) {
        break missingId;
      }

      id = R.id.view2;
      // Typed as plain View, so this lookup accepts any view class under the id; only an absent
      // view can fail it.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_arc;
      // Last lookup. Reaching the return below means every check above found its view.
      FrameLayout viewArc = ViewBindings.findChildViewById(rootView, id);
      if (viewArc == null) {
        break missingId;
      }

      // Every local is non-null here, so the constructor's @NonNull parameters hold. The cast of
      // rootView throws ClassCastException if bind was given a root of another class.
      return new ActivityMoreDeviceInfoBinding((RelativeLayout) rootView, clAddress,
          clBeforeNextMaintenance, clCustomer, clIccid, clLonLat, clMaintenanceKilometers,
          clSatellite, clTop, clVinno, flBack, flStart, ivAlarmArrow, ivArrowEnd1, ivArrowEnd2,
          ivArrowEnd3, ivArrowEnd4, ivArrowSatellite, ivBack, ivBg, ivCopyImei, ivCopySimno,
          ivDeviceIcon, ivDeviceImage, ivIconArrowEnd, linearIcon, llBottom, llDeviceExtra,
          llDeviceIconContent, llDeviceInfo, llServiceInfo, rlAccFires, rlAccFlameOut,
          rlAlarmMessageInfo, rlFatigueDrive, rlLocationShare, rlOfflineAlarm, rlOverSpeedAlarm,
          rlStaticThreshold, rlViolationInfo, rlWarningNotice, scAccFiresStatus, scAccFlameOutStatus,
          scFatigueDriveStatus, scOfflineAlarmStatus, scOverSpeedAlarmStatus, scStaticThresholdStatus,
          scWarningNoticeStatus, scrollView, tvActiveTime, tvActiveTimeTitle, tvAlarmMessage,
          tvCarNumber, tvCarNumberTitle, tvCarVinNo, tvCarVinNoTitle, tvCustomer, tvCustomerTitle,
          tvDeviceAddress, tvDeviceAddressTitle, tvDeviceBeforeNextMaintenance,
          tvDeviceBeforeNextMaintenanceTitle, tvDeviceExpire, tvDeviceExpireTitle, tvDeviceGpsTime,
          tvDeviceGpsTimeTitle, tvDeviceIccid, tvDeviceIccidTitle, tvDeviceImei, tvDeviceLonLat,
          tvDeviceLonLatTitle, tvDeviceMaintenanceKilometers, tvDeviceMaintenanceKilometersTitle,
          tvDeviceModelNumber, tvDeviceModelNumberTitle, tvDeviceName, tvDeviceSignalTime,
          tvDeviceSignalTimeTitle, tvDeviceSimno, tvEdit, tvFatigueDrive, tvOverSpeed, tvSatellite,
          tvSatelliteTitle, tvServiceMark, tvServiceMarkTitle, tvServicePerson,
          tvServicePersonTitle, tvServicePhone, tvServicePhoneTitle, tvStaticThreshold, tvTitle,
          tvUnreadAlarm, view2, view3, view4, viewArc);
    }
    // Runs only after a break. It turns the failing id into the package:type/entry resource name
    // that getResourceName returns, such as one ending in id/cl_address, so the message points at
    // the exact missing element.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time, with the name attached, keeps a missing view from surfacing later as
    // an unexplained null dereference in code that uses the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
