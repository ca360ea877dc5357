/*
 * Offers a choice of map in a popup with four option rows and a cancel row. Each option reports a
 * fixed index to the listener and then closes the popup. Cancel closes it without a callback.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valrevan.gljdw.R;

public class SelectMapPop extends BaseWindow implements View.OnClickListener {

    private TextView tvBaiduMap;
    private TextView tvGoogleMap;
    private TextView cancelTv;
    private SelectMapListener listener = null;
    private FragmentActivity activity;
    private TextView tvGaudMap;
    private TextView tvAppleMap;

    public SelectMapPop(FragmentActivity context, SelectMapListener listener) {
        super(context);
        // Shares its layout with the location-sharing popup, which is why the view IDs carry
        // location names while the labels set below name maps.
        this.setLayout(R.layout.pop_share_location);
        this.activity = context;

        cancelTv = mainView.findViewById(R.id.tv_cancel);
        tvBaiduMap = mainView.findViewById(R.id.tv_current_location);
        tvGoogleMap = mainView.findViewById(R.id.tv_realtime_location);
        tvGaudMap = mainView.findViewById(R.id.tv_gaud_map);
        tvAppleMap = mainView.findViewById(R.id.tv_apple_map);
        tvBaiduMap.setText(R.string.baidu_map_name);
        tvGoogleMap.setText(R.string.google_map_native);
        tvGaudMap.setText(R.string.gaode_map_name);
        tvAppleMap.setText(R.string.bing_map_name);

        tvGaudMap.setVisibility(View.VISIBLE);
        // The fourth row is hidden, so index 4 cannot come from a tap while it stays GONE.
        tvAppleMap.setVisibility(View.GONE);
        cancelTv.setOnClickListener(this);
        tvBaiduMap.setOnClickListener(this);
        tvGoogleMap.setOnClickListener(this);
        tvGaudMap.setOnClickListener(this);
        tvAppleMap.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // IDs map to indexes: tv_current_location to 1, tv_realtime_location to 2, tv_gaud_map to
        // 3 and tv_apple_map to 4. The listener is called before dismiss and is not null-checked,
        // so it must be supplied.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_current_location:
                listener.onClick(1);
                dismiss();
                break;
            case R.id.tv_realtime_location:
                listener.onClick(2);
                dismiss();
                break;
            case R.id.tv_gaud_map:
                listener.onClick(3);
                dismiss();
                break;
            case R.id.tv_apple_map:
                listener.onClick(4);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface SelectMapListener {
        void onClick(int index);
    }
}
