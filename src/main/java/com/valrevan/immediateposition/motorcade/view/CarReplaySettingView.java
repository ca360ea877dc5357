/*
 * Provides the map tool buttons on the replay screen: satellite, replay settings and map download.
 * The satellite button only refreshes its icon from the map type that a MapTypeProvider reports at
 * click time and changes no map itself. Settings opens ReplaySettingActivity, and download taps go
 * to a DownloadListener. Whether the download and settings buttons show is decided by
 * PermissionCache menu checks in onFinishInflate.
 */
package com.valrevan.immediateposition.motorcade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.ui.activity.monitor.track.ReplaySettingActivity;

public class CarReplaySettingView extends LinearLayout implements View.OnClickListener {

    public static interface MapTypeProvider {
        int getMapType();
    }

    public static interface DownloadListener {
        void onDownloadClick();
    }

    private MapTypeProvider mapListener;
    private ImageView satelliteIcon;
    private DownloadListener downloadListener;

    public CarReplaySettingView(Context context) {
        super(context);
    }

    public CarReplaySettingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarReplaySettingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showDownloadViews() {
        // Also reveals line2, which onFinishInflate leaves untouched.
        findViewById(R.id.fl_map_download).setVisibility(VISIBLE);
        findViewById(R.id.line2).setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.fl_map_satellite == id) {
            //卫星地图
            if (mapListener != null) {
                final int mapType = mapListener.getMapType();
                // Map type 2 shows the selected icon and any other value the plain one; with no
                // provider set the icon stays as it is.
                satelliteIcon.setImageResource(2 == mapType ?
                        R.drawable.icon_satellite_car_select : R.drawable.icon_satellite_car);
            }
        } else if (R.id.fl_map_setting == id) {
            DeviceNavigator.openActivity(getContext(), ReplaySettingActivity.class);
        } else if (R.id.fl_map_download == id) {
            //地图下载
            if (downloadListener != null) {
                // Without a registered listener the tap does nothing.
                downloadListener.onDownloadClick();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.fl_map_satellite).setOnClickListener(this);
        FrameLayout downloadLayout = findViewById(R.id.fl_map_download);
        FrameLayout settingLayout = findViewById(R.id.fl_map_setting);
        satelliteIcon = findViewById(R.id.iv_map_type);
        downloadLayout.setOnClickListener(this);
        // Hidden buttons keep their click listeners but cannot be tapped; each visibility is
        // decided once here from PermissionCache.
        settingLayout.setOnClickListener(this);
        //地图下载
        downloadLayout.setVisibility(PermissionCache.hasMenuItem("2027") ? View.VISIBLE : View.GONE);
        //设置
        settingLayout.setVisibility(PermissionCache.hasMenuItem("2032") ? View.VISIBLE : View.GONE);
    }

    public void setDownLoadListener(DownloadListener listener) {
        downloadListener = listener;
        // Setting a listener shows the download button and line2 only when the user's menus hold
        // map download, the same check that onFinishInflate applies.
        if (PermissionCache.hasMenuItem("2027")) {
            showDownloadViews();
        }
    }

    public void setMapListener(MapTypeProvider mapListener) {
        // Must be set before the satellite button is tapped, or its icon will not update.
        this.mapListener = mapListener;
    }
}
