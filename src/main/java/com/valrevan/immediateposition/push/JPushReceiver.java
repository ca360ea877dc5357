/*
 * Handles JPush broadcasts. Registration and custom-message intents are ignored. Opening a
 * notification starts MainActivity with two int extras. A received notification, when PosApp's
 * isRunning flag is false, plays the order sound chosen by soundIndex, vibrates and posts an
 * EventBusMessage. Any exception is logged rather than thrown out of onReceive.
 */
package com.valrevan.immediateposition.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.env.NotificationHelper;
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage;
import com.valrevan.immediateposition.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光消息推送监听器
 */
public class JPushReceiver extends BroadcastReceiver {
    /**
     * Kept from the current broadcast so that playSound can load raw resources with it.
     */
    private Context context;
    private Bundle bundle;
    /**
     * Static, so it outlives this receiver object and the next playSound call can release it.
     */
    private static SoundPool lastSoundPool;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        try {
            bundle = intent.getExtras();
            // 注册和自定义消息不做处理
            if (!"cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())
                    && !"cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    //点击通知打开/恢复App
                    Intent openIntent = new Intent(context, MainActivity.class);
                    // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP
                    // reuses an existing MainActivity and removes the activities above it.
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openIntent.putExtra("loginType", 1);
                    openIntent.putExtra("clickIndex", 1);
                    context.startActivity(openIntent);
                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    // Returns early when isRunning is set, so no sound, vibration or event
                    // happens.
                    if (PosApp.getInstance().isRunning) {
                        return;
                    }
                    playSound();
                    NotificationHelper.vibrate(context);
                    // Delivered to subscribers of the default EventBus.
                    EventBus.getDefault().post(new EventBusMessage());
                }
            }
        } catch (Exception e) {
            Log.e("JPushReceiver", "Failed to handle push broadcast", e);
        }
    }

    public void playSound() {
        // Releasing the previous pool stops its sound and means only one pool is held at a time.
        if (lastSoundPool != null) {
            lastSoundPool.release();
        }
        SoundPool soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 5);
        lastSoundPool = soundPool;
        // load is asynchronous, so playback starts in this callback once the sample is ready: full
        // volume on both sides, priority 10, no loop, normal rate.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, 1f, 1f, 10, 0, 1.0f);
            }
        });
        // soundIndex 0 to 5 selects order1 to order6, e.g. 3 plays order4; any other value falls
        // back to order1.
        switch (PosApp.getInstance().soundIndex) {
            case 0:
                soundPool.load(context, R.raw.order1, 1);
                break;
            case 1:
                soundPool.load(context, R.raw.order2, 1);
                break;
            case 2:
                soundPool.load(context, R.raw.order3, 1);
                break;
            case 3:
                soundPool.load(context, R.raw.order4, 1);
                break;
            case 4:
                soundPool.load(context, R.raw.order5, 1);
                break;
            case 5:
                soundPool.load(context, R.raw.order6, 1);
                break;
            default:
                soundPool.load(context, R.raw.order1, 1);
                break;
        }
    }
}
