package com.valrevan.immediateposition.core.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.ui.widget.view.TalkView;

import java.lang.ref.WeakReference;

/**
 * The intercom float (tag TalkView.VIEW_TALK): opened over the activity after the user confirms,
 * closed before video monitoring starts.
 */
public class TalkFloatUtil {
    private static WeakReference<TalkView> shown;

    /** wakeUp: the device's ACC is off, so it is woken before the talk starts. */
    public static void showTalk(AppCompatActivity activity, Device device, boolean wakeUp) {
        TalkView talkView = (TalkView) View.inflate(activity, R.layout.view_home_talk, null);
        talkView.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(68.0F), SizeUtils.dp2px(74.0F)));
        talkView.setDevice(device, wakeUp);
        activity.getLifecycle().addObserver(talkView);
        shown = new WeakReference<>(talkView);
        EasyFloat.with(activity)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setTag(TalkView.VIEW_TALK)
                .setLayout(talkView)
                .setGravity(Gravity.CENTER_VERTICAL | Gravity.START, SizeUtils.dp2px(16.0F), -SizeUtils.dp2px(30.0F))
                .setDragEnable(true)
                .show();
    }

    /** Ends the talk (the view releases its connection and closes its float). */
    public static void dismissTalk(AppCompatActivity activity) {
        if (!EasyFloat.isShow(TalkView.VIEW_TALK)) return;
        TalkView talkView = shown == null ? null : shown.get();
        if (talkView != null) {
            activity.getLifecycle().removeObserver(talkView);
            talkView.onDestroy();
        }
        EasyFloat.dismiss(TalkView.VIEW_TALK);
        shown = null;
    }
}
