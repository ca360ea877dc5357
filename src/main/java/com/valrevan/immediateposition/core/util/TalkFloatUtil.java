package com.valrevan.immediateposition.core.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.ui.widget.view.TalkView;

/**
 * Shows and closes the intercom float (TalkView, tag TalkView.VIEW_TALK), the talk counterpart of
 * DeviceNavigator's monitor float.
 */
public class TalkFloatUtil {

    public static void showTalk(AppCompatActivity activity, Device device, boolean wakeUp) {
        if (EasyFloat.isShow(TalkView.VIEW_TALK)) {
            return;
        }
        TalkView talkView = (TalkView) View.inflate(activity, R.layout.view_home_talk, null);
        talkView.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(68.0F), SizeUtils.dp2px(74.0F)));
        talkView.setDevice(device, wakeUp);
        if (DeviceAppUtils.hasOverlayPermission(PosApp.getInstance())) {
            activity.getLifecycle().addObserver(talkView);
        }
        EasyFloat.with(activity)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setTag(TalkView.VIEW_TALK)
                .setLayout(talkView)
                .setGravity(Gravity.CENTER_VERTICAL | Gravity.START, SizeUtils.dp2px(16.0F), -SizeUtils.dp2px(30.0F))
                .setDragEnable(true)
                .show();
    }

    public static void dismissTalk(AppCompatActivity activity) {
        if (EasyFloat.isShow(TalkView.VIEW_TALK)) {
            EasyFloat.dismiss(TalkView.VIEW_TALK);
        }
    }
}
