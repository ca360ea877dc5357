/*
 * Binds the activity_command_record_single screen, whose root is a DrawerLayout. It exposes image
 * and text views such as tvDeviceName and ivCopyImei, a FrameLayout container, and three included
 * sub-layouts (status bar, instruction filter and title), each wrapped in its own binding. inflate
 * builds the tree and passes it to bind. bind checks each child in turn and throws with the name
 * of the first one missing, so callers never see a binding with a null field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityCommandRecordSingleBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; kept private and returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  /**
   * Binding over the included instruction filter layout; its inner views are reached through this
   * field, not looked up by this class.
   */
  @NonNull
  public final InstructionFilterLayoutBinding instructionFilterLayout;

  @NonNull
  public final ImageView ivCopyImei;

  @NonNull
  public final ImageView ivCopySimno;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final FrameLayout recordContainer;

  /**
   * Typed as TitleWhiteBgBinding rather than a widget because the title is an included layout that
   * bind wraps.
   */
  @NonNull
  public final TitleWhiteBgBinding titleView;

  @NonNull
  public final TextView tvDeviceImei;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSimno;

  @NonNull
  public final TextView tvDeviceStatus;

  private ActivityCommandRecordSingleBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull DrawerLayout drawerLayout,
      @NonNull LayoutStatusBarBinding flViewStatusBar,
      @NonNull InstructionFilterLayoutBinding instructionFilterLayout,
      @NonNull ImageView ivCopyImei, @NonNull ImageView ivCopySimno,
      @NonNull ImageView ivDeviceIcon, @NonNull FrameLayout recordContainer,
      @NonNull TitleWhiteBgBinding titleView, @NonNull TextView tvDeviceImei,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSimno,
      @NonNull TextView tvDeviceStatus) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.drawerLayout = drawerLayout;
    this.flViewStatusBar = flViewStatusBar;
    this.instructionFilterLayout = instructionFilterLayout;
    this.ivCopyImei = ivCopyImei;
    this.ivCopySimno = ivCopySimno;
    this.ivDeviceIcon = ivDeviceIcon;
    this.recordContainer = recordContainer;
    this.titleView = titleView;
    this.tvDeviceImei = tvDeviceImei;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSimno = tvDeviceSimno;
    this.tvDeviceStatus = tvDeviceStatus;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommandRecordSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommandRecordSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root, which bind needs; parent is
    // used only for layout params here.
    View root = inflater.inflate(R.layout.activity_command_record_single, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommandRecordSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup and skips the return, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // The root is cast only after cl_top is found, so a missing cl_top yields the missing-view
      // exception first; otherwise a non-DrawerLayout root throws ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.fl_view_status_bar;
      View flViewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (flViewStatusBar == null) {
        break missingId;
      }
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.instruction_filter_layout;
      View instructionFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (instructionFilterLayout == null) {
        break missingId;
      }
      // The nested bind performs its own lookups inside the filter include and can throw its own
      // missing-view exception.
      InstructionFilterLayoutBinding binding_instructionFilterLayout = InstructionFilterLayoutBinding.bind(instructionFilterLayout);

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
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.record_container;
      FrameLayout recordContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordContainer == null) {
        break missingId;
      }

      // The id resource is title_View with a capital V; the lookup matches only that exact id.
      id = R.id.title_View;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleWhiteBgBinding binding_titleView = TitleWhiteBgBinding.bind(titleView);

      id = R.id.tv_device_imei;
      TextView tvDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceImei == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_simno;
      TextView tvDeviceSimno = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSimno == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as drawerLayout, which is why the two fields
      // always refer to one view.
      return new ActivityCommandRecordSingleBinding((DrawerLayout) rootView, clTop, drawerLayout,
          binding_flViewStatusBar, binding_instructionFilterLayout, ivCopyImei, ivCopySimno,
          ivDeviceIcon, recordContainer, binding_titleView, tvDeviceImei, tvDeviceName,
          tvDeviceSimno, tvDeviceStatus);
    }
    // If tv_device_status is the only missing view, every earlier lookup succeeds and the message
    // ends in id/tv_device_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
