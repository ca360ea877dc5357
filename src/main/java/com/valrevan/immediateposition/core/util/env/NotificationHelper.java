/*
 * Posts a high-importance notification whose tap opens the app's main Intent with optional event
 * extras, and offers a one-second vibration. PendingIntent flags are chosen by platform version.
 * On Android O and later, the "notify_id" channel is created before posting.
 */
package com.valrevan.immediateposition.core.util.env;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;


import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.event.ParamEvent;

public class NotificationHelper {

    /**
     * Both branches include FLAG_IMMUTABLE, which apps targeting Android 12 (S) must state. Below
     * S, FLAG_UPDATE_CURRENT is added, so a matching PendingIntent has its extras replaced.
     */
    private static int getPendingIntentFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }

    /**
     * 显示通知
     */
    public static void showNotification(Context context, String title, String content, ParamEvent paramEvent) {
        // 生成通知并通知用户
        Intent intent = DeviceAppUtils.getMainIntent(context);
        // NEW_TASK allows starting from a non-Activity context; CLEAR_TOP clears activities above
        // an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("loginType", 1);
        intent.putExtra("clickIndex", 1);
        // msg and paramA are added only when the event exists and the value is neither null nor
        // blank.
        if (paramEvent != null && !StringUtils.isSpace(paramEvent.key)) {
            intent.putExtra("msg", paramEvent.key);
        }
        if (paramEvent != null && !StringUtils.isSpace(paramEvent.value)) {
            intent.putExtra("paramA", paramEvent.value);
        }
        // The current time as request code gives each call its own PendingIntent rather than
        // matching an earlier one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, getPendingIntentFlags());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notify_id");
        // 指定小图标
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // 通知标题
        builder.setContentTitle(title);
        // 正文内容
        builder.setContentText(content);
        builder.setChannelId("notify_id");
        // 设置点击通知后启动Intent
        builder.setContentIntent(pendingIntent);
        // 点击后自动清除通知
        builder.setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 创建通知管理器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建通知通道
            NotificationChannel channel = new NotificationChannel("notify_id", "notify_name", NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel that already exists does not change its importance, so this can
            // run on every call.
            if (manager != null) {
                // 为管理器配置通道
                manager.createNotificationChannel(channel);
            }
        }
        // On O and later, the channel's settings govern lights, sound and vibration, so the fields
        // set below take effect only on earlier versions.
        Notification notification = builder.build();
        // 指定发出通知的LED灯颜色
        notification.ledARGB = Color.GREEN;
        // 指定LED灯亮屏时长和熄灭时长，一般都设置为1000
        notification.ledOnMS = 1000;
        notification.ledOffMS = 1000;
        // 点击后自动清除通知
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        notification.defaults = Notification.DEFAULT_ALL;
        if (manager != null) {
            // The fixed id 0 makes each new notification replace the one shown before.
            manager.notify(0, notification);
        }
    }

    /**
     * Vibrates for 1000 ms. A null context or missing vibrator service returns silently, and any
     * exception is logged, not thrown.
     */
    public static void vibrate(Context context) {
        try {
            if (context == null) {
                return;
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null) {
                return;
            }
            vibrator.vibrate(1 * 1000);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
