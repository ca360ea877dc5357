/*
 * Static helpers that open device screens, the floating listen window and the talk popup, most of
 * them passing the Device under the "device" extra. The listen, talk, video monitor and playback
 * entries return early on a null argument or an offline device, and listen and talk also return
 * early when their float is already shown. Listen and talk always ask for confirmation in a popup,
 * while video monitor and playback first go through TrafficAlertHelper's data status check and ask
 * only when ACC is off. An ACC status other than 1 shows the ACC-off hint, and the later launch
 * gets wakeUp true. The command list opens only from the callback of a network request.
 */
package com.valrevan.immediateposition.core.util;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.command.Command;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.WebActivity;
import com.valrevan.immediateposition.ui.activity.command.CommandListActivity;
import com.valrevan.immediateposition.ui.activity.message.ImageViewActivity;
import com.valrevan.immediateposition.ui.activity.message.ImageViewListActivity;
import com.valrevan.immediateposition.ui.activity.message.VideoActivity;
import com.valrevan.immediateposition.ui.activity.monitor.more.VehicleConditionActivity;
import com.valrevan.immediateposition.ui.activity.monitor.video.VideoMonitorActivity;
import com.valrevan.immediateposition.ui.activity.monitor.video.VideoMonitorAdapterActivity;
import com.valrevan.immediateposition.ui.activity.monitor.video.VideoPlayBackAdapterActivity;
import com.valrevan.immediateposition.ui.widget.pop.CommonConfirmPopup;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;
import com.valrevan.immediateposition.ui.widget.view.MonitorView;

import java.util.List;

/**
 * 设备相关页面导航及浮窗等帮助器。
 */
public class DeviceNavigator {

    /**
     * Asks the server for the device's command list and opens CommandListActivity only from the
     * response callback, so the screen appears after a successful reply; an unsuccessful reply
     * shows an error toast instead.
     */
    public static void openCommandList(Context context, Device device) {
        if (device == null) {
            return;
        }
        // The query sends the fixed platform value "ANDROID", the machine type as a decimal string
        // and the car id; the callback keeps the caller's context until the reply arrives.
        ApiClient.getApiService().getOrderList("ANDROID", String.valueOf(device.machineType), device.carId)
                .enqueue(new retrofit2.Callback<UResponse<List<Command>>>() {
                    @Override
                    public void onResponse(retrofit2.Call<UResponse<List<Command>>> call, retrofit2.Response<UResponse<List<Command>>> response) {
                        try {
                            if (DeviceAppUtils.isResponseOk(response)) {
                                Intent intent = new Intent(context, CommandListActivity.class);
                                List<Command> list = response.body().data;
                                // The "json" extra is set only when CollectionUtils.isNotEmpty accepts the list, so
                                // CommandListActivity must also handle the case where it is
                                // absent.
                                if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(list)) {
                                    intent.putExtra("json", com.blankj.utilcode.util.GsonUtils.toJson(list));
                                }
                                intent.putExtra("device", device);
                                context.startActivity(intent);
                            } else {
                                DeviceAppUtils.showErrorToast(response);
                            }
                        } catch (Exception e) {
                            // An exception while reading the body or starting the activity is only
                            // logged, and the user sees no toast.
                            LogUtils.e(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<UResponse<List<Command>>> call, Throwable t) {
                    }
                });
    }

    public static void openActivity(Context context, Class<?> destActivity) {
        context.startActivity(new Intent(context, destActivity));
    }

    public static void openVehicleCondition(Context context, Device device) {
        if (device == null) {
            return;
        }
        Intent intent = new Intent(context, VehicleConditionActivity.class);
        intent.putExtra("device", device);
        context.startActivity(intent);
    }

    /**
     * There is no null or empty check here. The attachments go through GsonUtils.toJson and are passed as
     * "json".
     */
    public static void openImageList(Context context, List<CarOrderLog.Attachment> attachments, String title) {
        Intent intent = new Intent(context, ImageViewListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("json", com.blankj.utilcode.util.GsonUtils.toJson(attachments));
        context.startActivity(intent);
    }

    /**
     * Entry point for the floating listen window from an activity. The checks run in order
     * (already listening, then offline, then ACC), and each one that fails shows its toast or
     * popup and stops. Only the popup's listener builds the float.
     */
    public static void openMonitorFloat(AppCompatActivity activity, Device device) {
        if (device == null || activity == null) {
            return;
        }
        // "home" is the tag that showMonitorFloat and showMonitorFloatForFragment give their
        // float, so while one listen float is up, this entry refuses to start another.
        if (EasyFloat.isShow("home")) {
            ToastUtils.showShort(R.string.listening);
            return;
        }
        if (!device.isOnLine()) {
            ToastUtils.showShort(R.string.device_not_online);
            return;
        }
        Status status = device.carStatus;
        // A null status skips this branch and is treated like ACC on. Example: accStatus 0 shows
        // the ACC-off hint and confirming calls showMonitorFloat with wakeUp true; accStatus 1
        // shows the monitor_ftm prompt with the machine name and passes false.
        if (status != null && 1 != status.accStatus) {
            GeneralQueryInfoPop generalQueryInfoPop = new GeneralQueryInfoPop(activity);
            generalQueryInfoPop.setListener(str -> showMonitorFloat(activity, device, true));
            generalQueryInfoPop.showPop(activity.getString(R.string.reminder), activity.getString(R.string.acc_off_hint));
            return;
        }
        GeneralQueryInfoPop generalQueryInfoPop = new GeneralQueryInfoPop(activity);
        generalQueryInfoPop.setListener(str -> showMonitorFloat(activity, device, false));
        generalQueryInfoPop.showPop(activity.getString(R.string.reminder), String.format(activity.getString(R.string.monitor_ftm), device.machineName));
    }

    /**
     * 从 Fragment 打开监听浮窗
     */
    public static void openMonitorFloatFromFragment(BaseFragment fragment, Device device) {
        if (device == null || fragment == null) {
            return;
        }
        // The hosting activity is fetched once and reused for the popup and, through the listener,
        // for inflating the float; a fragment with no activity shows nothing.
        Context context = fragment.getActivity();
        if (context == null) {
            return;
        }
        if (EasyFloat.isShow("home")) {
            ToastUtils.showShort(R.string.listening);
            return;
        }
        if (!device.isOnLine()) {
            ToastUtils.showShort(R.string.device_not_online);
            return;
        }
        Status status = device.carStatus;
        if (status != null && 1 != status.accStatus) {
            GeneralQueryInfoPop generalQueryInfoPop = new GeneralQueryInfoPop(context);
            generalQueryInfoPop.setListener(str -> showMonitorFloatForFragment(fragment, device, context, true));
            generalQueryInfoPop.showPop(context.getString(R.string.reminder), context.getString(R.string.acc_off_hint));
            return;
        }
        GeneralQueryInfoPop generalQueryInfoPop = new GeneralQueryInfoPop(context);
        generalQueryInfoPop.setListener(str -> showMonitorFloatForFragment(fragment, device, context, false));
        generalQueryInfoPop.showPop(context.getString(R.string.reminder), String.format(context.getString(R.string.monitor_ftm), device.machineName));
    }

    /**
     * 打开回放（先检查在线状态、数据状态和ACC状态）
     */
    public static void openPlaybackGuarded(Context context, Device device) {
        if (device == null) {
            return;
        }
        if (!device.isOnLine()) {
            ToastUtils.showShort(R.string.device_not_online);
            return;
        }
        // The ACC status is read here, before the data status check, while dataStatus is read
        // later inside the callback.
        Status status = device.carStatus;
        // The remaining steps run inside the callback given to checkDataStatus, so whether and
        // when playback opens depends on that check. The callback must return a value, hence
        // return null. A dataStatus of 3 opens nothing, and any other value goes on to the ACC
        // check.
        TrafficAlertHelper.INSTANCE.checkDataStatus(context, device, () -> {
            if (device.dataStatus != 3) {
                // ACC off asks first and then opens with wakeUp true; ACC on or an unknown status
                // opens at once with false, without any popup.
                if (status != null && 1 != status.accStatus) {
                    GeneralQueryInfoPop generalQueryInfoPop = new GeneralQueryInfoPop(context);
                    generalQueryInfoPop.setListener(str -> openPlayback(context, device, true));
                    generalQueryInfoPop.showPop(context.getString(R.string.reminder), context.getString(R.string.acc_off_hint));
                } else {
                    openPlayback(context, device, false);
                }
            }
            return null;
        });
    }

    /**
     * Opens the support chat page in WebActivity, titled with the customer_service string; a null
     * context does nothing.
     */
    public static void openCustomerService(Context context) {
        if (context == null) {
            return;
        }
        WebActivity.start(context, "https://ai.support.example/?bot_id=default&platform=app", StringUtils.getString(R.string.customer_service));
    }

    /**
     * 显示对讲弹窗（检查在线状态和ACC状态）
     */
    public static void showTalkPopup(AppCompatActivity activity, Device device) {
        if (device == null || activity == null) return;
        // The talk float uses its own tag "talk", separate from the listen float's "home", so the
        // two checks are independent. The float itself is created by TalkFloatUtil.showTalk only
        // after the user confirms.
        if (EasyFloat.isShow("talk")) {
            ToastUtils.showShort(R.string.talking);
            return;
        }
        if (!device.isOnLine()) {
            ToastUtils.showShort(R.string.device_not_online);
            return;
        }
        Status status = device.carStatus;
        if (status != null && 1 != status.accStatus) {
            // ACC 关闭提醒
            CommonConfirmPopup popup = new CommonConfirmPopup(activity)
                    .setTitle(activity.getString(R.string.reminder))
                    .setContent(activity.getString(R.string.acc_off_hint))
                    .setOnConfirmListener(() -> TalkFloatUtil.showTalk(activity, device, true));
            // Unlike the other flows, this one uses CommonConfirmPopup shown through XPopup.
            // Confirming here passes wakeUp true, and confirming the normal prompt below passes
            // false.
            new XPopup.Builder(activity).asCustom(popup).show();
            return;
        }

        // 正常开启对讲
        CommonConfirmPopup popup = new CommonConfirmPopup(activity)
                .setTitle(activity.getString(R.string.reminder))
                .setContent(String.format(activity.getString(R.string.talk_ftm), device.machineName))
                .setOnConfirmListener(() -> TalkFloatUtil.showTalk(activity, device, false));
        new XPopup.Builder(activity).asCustom(popup).show();
    }

    /**
     * 打开视频监控（先检查在线状态、数据状态和ACC状态）
     */
    public static void openVideoMonitorGuarded(Context context, Device device) {
        if (device == null) return;
        if (!device.isOnLine()) {
            ToastUtils.showShort(R.string.device_not_online);
            return;
        }
        Status status = device.carStatus;
        // The gating matches openPlaybackGuarded. Only the final step differs: startVideoMonitor
        // picks the monitor screen by model.
        TrafficAlertHelper.INSTANCE.checkDataStatus(context, device, () -> {
            if (device.dataStatus != 3) {
                if (status != null && 1 != status.accStatus) {
                    GeneralQueryInfoPop generalQueryInfoPop = new GeneralQueryInfoPop(context);
                    generalQueryInfoPop.setListener(str -> startVideoMonitor(context, device, true));
                    generalQueryInfoPop.showPop(context.getString(R.string.reminder), context.getString(R.string.acc_off_hint));
                } else {
                    startVideoMonitor(context, device, false);
                }
            }
            return null;
        });
    }

    // ============ 内部启动辅助 ============

    private static void startVideoMonitor(Context context, Device device, boolean wakeUp) {
        // 关闭对讲浮窗
        if (context instanceof AppCompatActivity) {
            // Runs only when the context is an activity; with any other context, an open talk
            // float is left as it is before the monitor screen starts.
            TalkFloatUtil.dismissTalk((AppCompatActivity) context);
        }
        Intent intent;
        // Models for which DeviceModelFeatures.isFunction16Enabled returns true open
        // VideoMonitorActivity and all others open VideoMonitorAdapterActivity. Both get the
        // device and the wakeUp flag under "is_wake_up".
        if (DeviceModelFeatures.isFunction16Enabled(device.machineType)) {
            intent = new Intent(context, VideoMonitorActivity.class);
        } else {
            intent = new Intent(context, VideoMonitorAdapterActivity.class);
        }
        intent.putExtra("device", device);
        intent.putExtra("is_wake_up", wakeUp);
        context.startActivity(intent);
    }

    /**
     * Builds the draggable listen float. It inflates view_home_monitor, whose root must be a
     * MonitorView for the cast to work, sizes it 68 by 74 dp, and hands the device and wakeUp flag
     * to the view before it is shown under the "home" tag.
     */
    private static void showMonitorFloat(AppCompatActivity activity, Device device, boolean wakeUp) {
        MonitorView monitorView = (MonitorView) View.inflate(activity, R.layout.view_home_monitor, null);
        monitorView.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(68.0F), SizeUtils.dp2px(74.0F)));
        monitorView.wakeUp(device, wakeUp);
        // The lifecycle observer is registered only if overlay permission is held at the moment
        // the float is built; granting the permission later does not register this view.
        if (DeviceAppUtils.hasOverlayPermission(PosApp.getInstance())) {
            activity.getLifecycle().addObserver(monitorView);
        }
        // FOREGROUND keeps the float visible only while the app is in the foreground. It is
        // anchored at the left centre, offset by SizeUtils.dp2px(16) and -SizeUtils.dp2px(30).
        EasyFloat.with(activity)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setTag("home")
                .setLayout(monitorView)
                .setGravity(Gravity.CENTER_VERTICAL | Gravity.START, SizeUtils.dp2px(16.0F), -SizeUtils.dp2px(30.0F))
                .setDragEnable(true)
                .show();
    }

    /**
     * Fragment 版本的 showMonitorFloat，使用 fragment 的 Lifecycle
     */
    private static void showMonitorFloatForFragment(BaseFragment fragment, Device device, Context context, boolean wakeUp) {
        // Builds the same float as showMonitorFloat, but inflates it with the passed activity
        // context and makes it observe the fragment's lifecycle instead of the activity's. Because
        // the "home" tag is shared, the isShow check in either entry point sees a float started by
        // the other.
        MonitorView monitorView = (MonitorView) View.inflate(context, R.layout.view_home_monitor, null);
        monitorView.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(68.0F), SizeUtils.dp2px(74.0F)));
        monitorView.wakeUp(device, wakeUp);
        if (DeviceAppUtils.hasOverlayPermission(PosApp.getInstance())) {
            fragment.getLifecycle().addObserver(monitorView);
        }
        EasyFloat.with(context)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setTag("home")
                .setLayout(monitorView)
                .setGravity(Gravity.CENTER_VERTICAL | Gravity.START, SizeUtils.dp2px(16.0F), -SizeUtils.dp2px(30.0F))
                .setDragEnable(true)
                .show();
    }

    /**
     * Always opens VideoPlayBackAdapterActivity, whatever the model, with the device and the
     * wakeUp flag under "is_wake_up".
     */
    private static void openPlayback(Context context, Device device, boolean wakeUp) {
        Intent intent = new Intent(context, VideoPlayBackAdapterActivity.class);
        intent.putExtra("device", device);
        intent.putExtra("is_wake_up", wakeUp);
        context.startActivity(intent);
    }


    // ============ 附件 / Image / Video ============

    public static void openAttachments(Context context, List<CarOrderLog.Attachment> attachments, String title) {
        // Nothing opens when CollectionUtils.isEmpty accepts the list.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(attachments)) {
            return;
        }
        // Several attachments go to the image list screen whatever their types; exactly one is
        // opened directly in a viewer.
        if (attachments.size() > 1) {
            openImageList(context, attachments, title);
        } else {
            CarOrderLog.Attachment attachment = attachments.get(0);
            if (attachment != null) {
                String downloadUrl = attachment.getUrl();
                if (!StringTextUtils.isEmpty(downloadUrl)) {
                    // The choice rests only on a case-sensitive ".jpg" suffix. "a.jpg" opens the
                    // image viewer, while "a.png" or "a.JPG" opens the video player. A null
                    // attachment or an empty URL opens nothing.
                    if (downloadUrl.endsWith(".jpg")) {
                        openImage(context, title, downloadUrl);
                    } else {
                        openVideo(context, title, downloadUrl);
                    }
                }
            }
        }
    }

    /**
     * The image and video viewers both receive only the "title" and "url" extras.
     */
    public static void openImage(Context context, String title, String url) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void openVideo(Context context, String title, String url) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
