/*
 * Connects RecordDetailActivity's view fields to a given source view and routes taps on five of
 * them to the activity's onViewClicked: the IMEI text, order value, response, copy-IMEI icon and
 * response content. The constructor looks up each id, checks its type and stores it on the
 * activity. Views that also take clicks are kept in fields here so unbind can remove their
 * listeners. unbind nulls every field it set on the activity, detaches the five listeners, and
 * throws if called a second time.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check there uses this to reject a second call.
   */
  private RecordDetailActivity target;

  /**
   * The five views with click listeners, kept only so unbind can clear them.
   */
  private View responseTvView;

  private View orderValueTvView;

  private View responseContentTvView;

  private View ivCopyImeiView;

  private View imeiTvView;

  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // view_status is bound as a plain View with no type check, so any view at that id is accepted.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    // Each clickable view is found once, cast for its field, kept for unbind, and given a
    // debounced listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.imei_tv, "field 'imeiTv' and method 'onViewClicked'");
    target.imeiTv = Utils.castView(view, R.id.imei_tv, "field 'imeiTv'", TextView.class);
    imeiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The display-only fields are looked up and type-checked in one call; a missing id or wrong
    // type fails with the quoted field name.
    target.sendTypeTv = Utils.findRequiredViewAsType(source, R.id.send_type_tv, "field 'sendTypeTv'", TextView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_value_tv, "field 'orderValueTv' and method 'onViewClicked'");
    target.orderValueTv = Utils.castView(view, R.id.order_value_tv, "field 'orderValueTv'", TextView.class);
    orderValueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sendTimeTv = Utils.findRequiredViewAsType(source, R.id.send_time_tv, "field 'sendTimeTv'", TextView.class);
    target.respTimeTv = Utils.findRequiredViewAsType(source, R.id.resp_time_tv, "field 'respTimeTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    // The response text is another click source handled the same way as the IMEI text.
    view = Utils.findRequiredView(source, R.id.response_tv, "field 'responseTv' and method 'onViewClicked'");
    target.responseTv = Utils.castView(view, R.id.response_tv, "field 'responseTv'", TextView.class);
    responseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carNoTv = Utils.findRequiredViewAsType(source, R.id.car_no_tv, "field 'carNoTv'", TextView.class);
    target.machineNameTv = Utils.findRequiredViewAsType(source, R.id.machine_name_tv, "field 'machineNameTv'", TextView.class);
    // The back id is bound here to backIv as an ImageView but gets no listener in this class.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back, "field 'backIv'", ImageView.class);
    target.ivCustomerChose = Utils.findRequiredViewAsType(source, R.id.iv_customer_chose, "field 'ivCustomerChose'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceImei = Utils.findRequiredViewAsType(source, R.id.tv_device_imei, "field 'tvDeviceImei'", TextView.class);
    target.tvDeviceSimno = Utils.findRequiredViewAsType(source, R.id.tv_device_simno, "field 'tvDeviceSimno'", TextView.class);
    // The copy icon next to the IMEI also forwards its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_copy_imei, "field 'ivCopyImei' and method 'onViewClicked'");
    target.ivCopyImei = Utils.castView(view, R.id.iv_copy_imei, "field 'ivCopyImei'", ImageView.class);
    ivCopyImeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commandTv = Utils.findRequiredViewAsType(source, R.id.command_tv, "field 'commandTv'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.respTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.resp_time_title_tv, "field 'respTimeTitleTv'", TextView.class);
    target.sendTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.send_time_title_tv, "field 'sendTimeTitleTv'", TextView.class);
    target.stateTitleTv = Utils.findRequiredViewAsType(source, R.id.state_title_tv, "field 'stateTitleTv'", TextView.class);
    target.responseDescTv = Utils.findRequiredViewAsType(source, R.id.response_desc_tv, "field 'responseDescTv'", TextView.class);
    // This is the last of the five click sources and follows the same find, cast, keep and listen
    // steps.
    view = Utils.findRequiredView(source, R.id.response_content_tv, "field 'responseContentTv' and method 'onViewClicked'");
    target.responseContentTv = Utils.castView(view, R.id.response_content_tv, "field 'responseContentTv'", TextView.class);
    responseContentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.responseContentTitleTv = Utils.findRequiredViewAsType(source, R.id.response_content_title_tv, "field 'responseContentTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field first, so a repeated unbind sees null and
    // throws IllegalStateException.
    RecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled, including those with listeners, so the
    // activity no longer holds these views.
    target.view_status = null;
    target.imeiTv = null;
    target.sendTypeTv = null;
    target.orderNameTv = null;
    target.orderValueTv = null;
    target.sendTimeTv = null;
    target.respTimeTv = null;
    target.stateTv = null;
    target.responseTv = null;
    target.carNoTv = null;
    target.machineNameTv = null;
    target.backIv = null;
    target.ivCustomerChose = null;
    target.titleTv = null;
    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.tvDeviceImei = null;
    target.tvDeviceSimno = null;
    target.ivCopyImei = null;
    target.commandTv = null;
    target.orderName = null;
    target.respTimeTitleTv = null;
    target.sendTimeTitleTv = null;
    target.stateTitleTv = null;
    target.responseDescTv = null;
    target.responseContentTv = null;
    target.responseContentTitleTv = null;

    // Listeners are detached through the references kept in this class, which stay usable after
    // the activity's fields were nulled above.
    imeiTvView.setOnClickListener(null);
    imeiTvView = null;
    orderValueTvView.setOnClickListener(null);
    orderValueTvView = null;
    responseTvView.setOnClickListener(null);
    responseTvView = null;
    ivCopyImeiView.setOnClickListener(null);
    ivCopyImeiView = null;
    responseContentTvView.setOnClickListener(null);
    responseContentTvView = null;
  }
}
