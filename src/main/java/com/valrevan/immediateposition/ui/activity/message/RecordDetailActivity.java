/*
 * Shows the details of one sent command (device identity, how and when it was sent, its response
 * state and texts) and lets the user copy those texts or open a captured image. onCreate picks a
 * layout by language and binds the views. It then either takes a Serializable "record" extra or,
 * if there is none, fetches the record by the "serNo" extra before bindRecord fills the views.
 * bindRecord first shows an icon built from the record alone, then starts a car-status request
 * that may replace it. Every network call goes through enqueueRequest, which keeps it in a shared
 * list so onDestroy can cancel it, and drops results that arrive once the activity is finishing.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyriro.utils.StatusBarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.map.CarIconUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.command.Record;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.RemoteCapturePop;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 *
 *  指令通知
 */

public class RecordDetailActivity extends MySwipBaseBackActivity implements View.OnClickListener {

  /**
   * Null until the intent extra or the serNo lookup supplies it; every method that reads it checks
   * for null first.
   */
  private Record record;
  /**
   * Labels indexed by record.state; bindRecord reads indexes 0 to 5, so R.array.record_state needs
   * at least six entries.
   */
  String[] states;

  View statusView;
  TextView sendTypeTv;
  TextView orderNameTv;
  TextView sendTimeTv;
  TextView respTimeTv;
  TextView stateTv;
  TextView responseTv;
  TextView carNoTv;
  TextView machineNameTv;
  ImageView backIv;
  ImageView customChoseIv;
  TextView titleTv;
  ImageView deviceIconBgIv;
  ImageView deviceIconIv;
  TextView deviceNameTv;
  TextView deviceImeiTv;
  TextView deviceSimnoTv;
  ImageView copyImeiIv;
  TextView commandTv, orderNameTitleTv, respTimeTitleTv, sendTimeTitleTv, stateTitleTv, responseDescTv, responseContentTv, responseContentTitleTv;

  /**
   * Calls still in flight: enqueueRequest adds each one, its own callback removes it, and
   * cancelRequests empties the list.
   */
  private final List<Call<?>> requests = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both layouts must define every id that initView looks up, or the view fields end up null.
    if (LanguageUtils.isChineseSelected()) {
      setContentView(R.layout.record_detail); // 中文
    } else {
      setContentView(R.layout.record_detail_en); // 英文
    }
    StatusBarUtils.setStatusBar(this, null);
    initView();
    // Loaded before any bindRecord call can run, since bindRecord indexes into it.
    states = getResources().getStringArray(R.array.record_state);
    initStatusBar();
    initTopBar();
    initTitle();
    setStatusBarFontDark(true);
    Intent intent = getIntent();
    if (intent != null) {
      // A passed record is bound at once; the static startActivity passes only serNo, so that path
      // always goes through the server lookup and the views stay unfilled until it answers.
      record = (Record) intent.getSerializableExtra("record");
      if (null == record) {
        // notification 进入 先查询命令详情
        loadRecordBySerNo(intent.getStringExtra("serNo"));
      } else {
        bindRecord();
      }
    }
  }

  private void cancelRequests() {
    // Loops over a copy so callbacks that remove calls from requests cannot disturb the loop.
    for (Call<?> call : new ArrayList<>(requests)) {
      if (call != null && !call.isCanceled()) {
        call.cancel();
      }
    }
    requests.clear();
  }

  /**
   * Placeholder status (online 1, speed 11) used for the icon when the server sends no car status;
   * bindRecord builds the same values inline.
   */
  private Status defaultStatus() {
    Status status = new Status();
    status.online = 1;
    status.speed = 11;
    return status;
  }

  private <T> void enqueueRequest(Call<T> request, Callback<T> callback) {
    requests.add(request);
    request.enqueue(new Callback<T>() {
      @Override
      public void onFailure(Call<T> call, Throwable t) {
        requests.remove(call);
        // Failures of cancelled calls, as caused by onDestroy, and any result arriving while the
        // activity is finishing are not passed on, so the wrapped callbacks never touch a dead
        // screen.
        if (call.isCanceled() || isFinishingOrDestroyed()) return;
        callback.onFailure(call, t);
      }

      @Override
      public void onResponse(Call<T> call, Response<T> response) {
        requests.remove(call);
        if (isFinishingOrDestroyed()) return;
        callback.onResponse(call, response);
      }
    });
  }

  /**
   * Fallback icon type: the record's type, except 3 when there is no record or its type is 16. For
   * example carType 5 gives 5 and carType 16 gives 3.
   */
  private int getCarType() {
    return record != null && record.carType != 16 ? record.carType : 3;
  }

  private void loadRecordBySerNo(String serNo) {
    // A null or blank serNo sends no request, which leaves the screen unfilled.
    if (StringUtils.isSpace(serNo)) return;
    enqueueRequest(ApiClient.getApiService().getVoiceBySerNO(serNo), new Callback<UResponse<Record>>() {
      @Override
      public void onResponse(Call<UResponse<Record>> call, Response<UResponse<Record>> response) {
        if (DeviceAppUtils.isResponseOk(response)) {
          // getData may be null; bindRecord's null check then leaves the views unfilled.
          record = response.body().getData();
          bindRecord();
        } else {
          DeviceAppUtils.showResponseError(response);
        }
      }

      @Override
      public void onFailure(Call<UResponse<Record>> call, Throwable t) {
      }
    });
  }

  private boolean isFinishingOrDestroyed() {
    return isFinishing() || isDestroyed();
  }

  private void loadCarAndStatus() {
    // Needs a record with a positive carId; otherwise the placeholder icon from bindRecord stays.
    if (record == null || record.carId <= 0) return;
    enqueueRequest(ApiClient.getApiService().getCarAndStatus(String.valueOf(record.carId), MapTypeResolver.resolveMapType()), new Callback<UResponse<CarAndStatus>>() {
      @Override
      public void onResponse(Call<UResponse<CarAndStatus>> call, Response<UResponse<CarAndStatus>> response) {
        if (DeviceAppUtils.isResponseOk(response) && null != response.body().getData()) {
          applyCarIcon(response.body().getData());
        }
      }

      @Override
      public void onFailure(Call<UResponse<CarAndStatus>> call, Throwable t) {
      }
    });
  }

  private int parseCarType(CarAndStatus carAndStatus) {
    try {
      // A null or non-numeric type string throws here and falls back to the record's type, or to 3
      // when there is no record.
      return Integer.parseInt(carAndStatus.getCarType());
    } catch (Exception e) {
      return record == null ? 3 : record.carType;
    }
  }

  private void applyCarIcon(CarAndStatus carAndStatus) {
    int carType = parseCarType(carAndStatus);
    Status status = carAndStatus.carStatus == null ? defaultStatus() : carAndStatus.carStatus;
    // Type 16 with a custom URL loads that image, falling back to the built-in icon if loading
    // fails. Type 16 without a URL also uses getCarType(): with a record of type 5 that gives icon
    // 5, and with a record of type 16 it gives 3.
    if (carType == 16 && !TextUtils.isEmpty(carAndStatus.customCarTypeUrl)) {
      Glide.with(this).load(carAndStatus.customCarTypeUrl).error(CarIconUtils.getDrawable(getCarType(), status)).into(deviceIconIv);
    } else {
      deviceIconIv.setImageDrawable(CarIconUtils.getDrawable(carType == 16 ? getCarType() : carType, status));
    }
  }

  private void bindRecord() {
    // The serNo lookup can deliver a null record.
    if (null == record) return;//查询后record可能为空
    Status defaultStatus = new Status();
    defaultStatus.online = 1;
    defaultStatus.speed = 11;

    // Shown immediately; loadCarAndStatus may replace it with an icon built from the live car
    // status.
    deviceIconIv.setImageDrawable(CarIconUtils.getDrawable(record.carType, defaultStatus));
    loadCarAndStatus();
    deviceNameTv.setText(record.machineName);
    // With no IMEI, the IMEI text and the copy button keep their layout defaults.
    if (!TextUtils.isEmpty(record.imei)) {
      deviceImeiTv.setText(String.format(getResources().getString(R.string.more_imei), record.imei));
      copyImeiIv.setVisibility(View.VISIBLE);
    }

    if (!TextUtils.isEmpty(record.simNO)) {
      deviceSimnoTv.setText(getString(R.string.sim) + ":" + record.simNO);
    } else {
      deviceSimnoTv.setText(getString(R.string.sim) + ":" + "—");
    }
    machineNameTv.setText(record.machineName);
    carNoTv.setText(record.carNO);
    //指令来源：在线发送/离线下发
    if (record.sendType == 1) {
      sendTypeTv.setText(getString(R.string.offline_command));
    } else {
      sendTypeTv.setText(getString(R.string.online_instructions));
    }
    orderNameTv.setText(record.orderName);
    //发送时间
    if (!TextUtils.isEmpty(record.sendTime)) {
      // Stored times are UTC and shown in local time; an empty value keeps the layout's text.
      sendTimeTv.setText(DateUtils.convertUtcToLocal(record.sendTime));
    }

    //响应时间
    if (!TextUtils.isEmpty(record.respTime)) {
      respTimeTv.setText(DateUtils.convertUtcToLocal(record.respTime));
    }

    //响应状态
    if (record.state == 0) {
      stateTv.setText(states[0]);
    } else if (record.state == 1) {
      stateTv.setText(states[1]);
    } else if (record.state == 2) {
      stateTv.setText(states[2]);
    } else if (record.state == 3) {
      stateTv.setText(states[3]);
    } else if (record.state == 4) {
      stateTv.setText(states[4]);
    } else if (record.state == 5) {
      stateTv.setText(states[5]);
    } else {
      stateTv.setText(states[0]);
    }
    //响应内容
    responseTv.setText(record.response);
    // Shows the command's orderValue; tapping it copies that text as the command.
    responseContentTv.setText(record.orderValue);
  }


  /**
   * Called from initView; all three views route their clicks to onClick.
   */
  private void initListener() {
    responseTv.setOnClickListener(this);
    copyImeiIv.setOnClickListener(this);
    responseContentTv.setOnClickListener(this);

  }

  private void initStatusBar() {
    findViewById(R.id.fl_view_status_bar).setVisibility(View.VISIBLE);
    statusView.setBackgroundColor(getResources().getColor(R.color.white));
  }

  @SuppressLint("SetTextI18n")
  private void initTitle() {
    // Labels are built in code with a full-width colon appended, so both layouts share the same
    // texts.
    commandTv.setText(getResources().getString(R.string.command_type) + "：");
    orderNameTitleTv.setText(getResources().getString(R.string.command_name) + "：");
    sendTimeTitleTv.setText(getResources().getString(R.string.send_time) + "：");
    respTimeTitleTv.setText(getResources().getString(R.string.response_time) + "：");
    stateTitleTv.setText(getResources().getString(R.string.response_state) + "：");
    responseDescTv.setText(getResources().getString(R.string.response_info) + "：");
    responseContentTitleTv.setText(getResources().getString(R.string.command_content) + "：");

  }

  private void initTopBar() {
    customChoseIv.setVisibility(View.GONE);
    titleTv.setText(R.string.record_detail);
    backIv.setOnClickListener(v -> {
      finish();
    });
  }

  /**
   * Must run before anything uses the view fields; it also registers the click listeners.
   */
  private void initView() {
    statusView = findViewById(R.id.view_status);
    sendTypeTv = (TextView) findViewById(R.id.sendTypeTv);
    orderNameTv = (TextView) findViewById(R.id.orderNameTv);
    sendTimeTv = (TextView) findViewById(R.id.sendTimeTv);
    respTimeTv = (TextView) findViewById(R.id.respTimeTv);
    stateTv = (TextView) findViewById(R.id.stateTv);
    responseTv = (TextView) findViewById(R.id.responseTv);
    carNoTv = (TextView) findViewById(R.id.carNoTv);
    machineNameTv = (TextView) findViewById(R.id.machineNameTv);
    backIv = (ImageView) findViewById(R.id.backIv);
    customChoseIv = (ImageView) findViewById(R.id.iv_customer_chose);
    titleTv = (TextView) findViewById(R.id.titleTv);
    deviceIconBgIv = (ImageView) findViewById(R.id.iv_device_icon_bg);
    deviceIconIv = (ImageView) findViewById(R.id.iv_device_icon);
    deviceNameTv = (TextView) findViewById(R.id.tv_device_name);
    deviceImeiTv = (TextView) findViewById(R.id.tv_device_imei);
    deviceSimnoTv = (TextView) findViewById(R.id.tv_device_simno);
    copyImeiIv = (ImageView) findViewById(R.id.iv_copy_imei);
    commandTv = (TextView) findViewById(R.id.commandTv);
    orderNameTitleTv = (TextView) findViewById(R.id.orderName);
    respTimeTitleTv = (TextView) findViewById(R.id.respTimeTitleTv);
    sendTimeTitleTv = (TextView) findViewById(R.id.sendTimeTitleTv);
    stateTitleTv = (TextView) findViewById(R.id.stateTitleTv);
    responseDescTv = (TextView) findViewById(R.id.responseDescTv);
    responseContentTv = findViewById(R.id.responseContentTv);
    responseContentTitleTv = findViewById(R.id.responseContentTitleTv);
    initListener();
  }

  /**
   * Passes only serNo, so the activity fetches the record itself.
   */
  public static void startActivity(Context context, String serNO) {
    Intent intent = new Intent(context, RecordDetailActivity.class);
    intent.putExtra("serNo", serNO);
    context.startActivity(intent);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    // Cancelled before super so no late callback reaches views being torn down.
    cancelRequests();
    super.onDestroy();
  }


  @Override
  public void onClick(View v) {
    // Taps that ClickGuard reports as too rapid are ignored.
    if (ClickGuard.isRapidClick()) return;
    if (R.id.responseTv == v.getId()) {// 处理查看图片/复制
      // With attachments, only the first one is shown in RemoteCapturePop, after being stamped
      // with the record's carId. Otherwise the response text is copied. The click is tracked in
      // both cases, except when a blank response returns early.
      List<CarOrderLog.Attachment> attachments = record == null ? null : record.attachments;
      if (CollectionUtils.isNotEmpty(attachments)) {
        RemoteCapturePop pop = new RemoteCapturePop(this);
        CarOrderLog.Attachment attachment = attachments.get(0);
        attachment.setCarId(String.valueOf(record.carId));
        pop.showPop(attachment);
      } else {
        String response = responseTv.getText().toString();
        if (StringUtils.isSpace(response)) return;
        StringFormatUtils.copyToClipboard(this, response);
      }
      EventTracker.INSTANCE.trackClick("message_commandnotification_copyresponse_tap"); //点击“复制”反馈（图片）
    } else if (R.id.iv_copy_imei == v.getId()) {
      // Copies the IMEI and SIM texts as displayed, labels included, joined by a newline.
      StringFormatUtils.copyToClipboard(this, deviceImeiTv.getText() + "\n" + deviceSimnoTv.getText());
    } else if (R.id.responseContentTv == v.getId()) {//复制指令
      StringFormatUtils.copyToClipboard(this, responseContentTv.getText().toString());
      EventTracker.INSTANCE.trackClick("message_commandnotification_copycommand_tap"); //点击“复制指令”反馈
    }
  }
}
