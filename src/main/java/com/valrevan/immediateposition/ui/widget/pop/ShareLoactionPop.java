/*
 * Popup that offers to share the current location, share the real-time location, or close. The
 * constructor loads the popup layout and registers the popup as the click handler for all three
 * text views. Each share tap logs an analytics event and passes a numeric type to the caller's
 * listener before dismissing.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.immediateposition.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 分享位置
 */

public class ShareLoactionPop extends BaseWindow implements View.OnClickListener {

    private TextView disTv;
    private TextView tvCurrentLocation;
    private TextView tvRealtimeLocation;
    private FragmentActivity activity;

    private ShareLocationListener listener = null;

    public ShareLoactionPop(FragmentActivity context, ShareLocationListener listener) {
        super(context);
        activity = context;
        // The findViewById calls below read from mainView, so the layout is set before them.
        setLayout(R.layout.pop_share_location);
        disTv = (TextView) mainView.findViewById(R.id.tv_dismis);
        tvCurrentLocation = (TextView) mainView.findViewById(R.id.tv_current_location);
        tvRealtimeLocation = (TextView) mainView.findViewById(R.id.tv_real_time_location);
        disTv.setOnClickListener(this);
        tvCurrentLocation.setOnClickListener(this);
        tvRealtimeLocation.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dismis:
                dismiss();
                break;
            case R.id.tv_current_location:
                MobclickAgent.onEvent(activity, "monitor_shareLocation_currentLocation");
                // The listener is called with no null check, so a popup built with a null listener
                // throws on either share option.
                listener.onClick(1);
                dismiss();
                break;
            case R.id.tv_real_time_location:
                MobclickAgent.onEvent(activity, "monitor_shareLocation_realTimeLocation");
                // The listener runs before dismiss, so the popup is still showing during the
                // callback.
                listener.onClick(2);
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Receives 1 for the current-location option and 2 for the real-time option.
     */
    public interface ShareLocationListener {
        void onClick(int type);
    }
}
