/*
 * Bottom popup with two panels, a layer settings panel held by LayerView and a list of map rows,
 * swapped by the more and back links. The list marks one map code from 0 to 4 as selected;
 * initMapType loads the configured code, and each click helper records a code in currentMapType
 * and redraws all five radio icons. Picking a code other than the configured one persists it under
 * SP_MAP_TYPE, clears and resets the car and monitor data managers, opens EmptyActivity and posts
 * an IntegerValueEvent. The public display setters only forward flags to the LayerView.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.event.IntegerValueEvent;
import com.valrevan.immediateposition.ui.activity.monitor.EmptyActivity;
import com.valrevan.immediateposition.ui.widget.monitor.LayerView;
import com.valrevan.immediateposition.ui.widget.monitor.MapControlListener;

import org.greenrobot.eventbus.EventBus;

public class LayerWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Kept as an Activity so it can be passed to the Play services check and to DeviceNavigator
     * when a new screen is opened.
     */
    private final Activity mContext;
    private ImageView ivBaidu, ivGaoDe, ivBing, ivGoogleNative, ivGoogle;
    private LayerView mLayerView;
    private TextView mMapName;
    /**
     * Set only by the five click helpers; switchMapType compares it with the configured type to
     * decide whether anything changes.
     */
    private int currentMapType;//0--谷歌地图，1--百度地图，2--高德地图，3--必应地图，4--谷歌原生地图
    private LinearLayout llMapView;

    public LayerWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.window_layer_home, null);
        mLayerView = view.findViewById(R.id.sb_monitor_map_setting);
        // The close and more links are looked up within the LayerView panel rather than on the
        // root view.
        mLayerView.findViewById(R.id.iv_close).setOnClickListener(this);
        mLayerView.findViewById(R.id.tv_more).setOnClickListener(this);
        llMapView = view.findViewById(R.id.ll_map);
        mMapName = view.findViewById(R.id.tv_mapName);
        view.findViewById(R.id.iv_map_close).setOnClickListener(this);
        view.findViewById(R.id.tv_last_step).setOnClickListener(this);
        view.findViewById(R.id.rl_baidu).setOnClickListener(this);
        view.findViewById(R.id.rl_gaoDe).setOnClickListener(this);
        view.findViewById(R.id.rl_bing).setOnClickListener(this);
        view.findViewById(R.id.rl_google_native).setOnClickListener(this);
        view.findViewById(R.id.rl_google).setOnClickListener(this);
        ivBaidu = view.findViewById(R.id.iv_baidu);
        ivGaoDe = view.findViewById(R.id.iv_GaoDe);
        ivBing = view.findViewById(R.id.iv_bing);
        ivGoogleNative = view.findViewById(R.id.iv_google_native);
        ivGoogle = view.findViewById(R.id.iv_google);
        // Runs before the popup is ever shown, so the list opens with the configured map already
        // marked.
        initMapType();
        setContentView(view);
        //设置弹出窗体动画效果
        setAnimationStyle(R.style.home_pop_anim);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent background together with outside-touchable lets a tap outside the window
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);

        shieldGoogle(view);
    }

    /**
     * 屏蔽谷歌地图
     */
    private void shieldGoogle(View view) {
        // When isFeatureEnabled returns false, the Bing row is hidden along with both Google rows;
        // otherwise all three are shown, and the other rows keep their layout visibility.
        if (!DeviceAppUtils.isFeatureEnabled()) {
            view.findViewById(R.id.rl_google_native).setVisibility(View.GONE);
            view.findViewById(R.id.rl_google).setVisibility(View.GONE);
            view.findViewById(R.id.rl_bing).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.rl_google_native).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rl_google).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rl_bing).setVisibility(View.VISIBLE);
        }
    }

    private void initMapType() {
        // A code outside 0 to 4 matches no branch, leaving the name label, the icons and
        // currentMapType unchanged.
        int type = MapTypeResolver.getConfiguredMapType();
        if (1 == type) {
            mMapName.setText(R.string.baidu_map_name);
            clickBaidu();
        } else if (3 == type) {
            mMapName.setText(R.string.bing_map_name);
            clickBing();
        } else if (2 == type) {
            mMapName.setText(R.string.gaode_map_name);
            clickGaoDe();
        } else if (4 == type) {
            mMapName.setText(R.string.google_map_native);
            clickGoogleNative();
        } else if (0 == type) {
            mMapName.setText(R.string.google_map_name);
            clickGoogle();
        }
    }

    /**
     * 设置是否聚合显示
     */
    public void isShowCluster(boolean isCheck) {
        // These setters only forward flags to the LayerView, which decides how they affect the
        // display.
        mLayerView.setClusterVisible(isCheck);
    }

    public void setClusterStatus(boolean isCheck) {
        mLayerView.setClusterStatus(isCheck);
    }

    public void isShowInclude(boolean isCheck) {
        mLayerView.setIncludeSubVisible(isCheck);
    }

    /**
     * 设置显示车牌号
     */
    public void isShowPlateNumber(boolean isCheck) {
        mLayerView.setPlateNumberVisible(isCheck);
    }

    /**
     * 设置显示设备名称
     */
    public void isShowDeviceName(boolean isCheck) {
        mLayerView.setDeviceNameVisible(isCheck);
    }

    /**
     * 设置显示POI
     */
    public void isShowPOI(boolean isCheck) {
        mLayerView.setPoiVisible(isCheck);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each panel has its own close icon, and both dismiss the whole popup.
        if (R.id.iv_close == id || R.id.iv_map_close == id) {
            dismiss();
        } else if (R.id.tv_more == id) {
            // Visibility is swapped so only one panel is on screen; tv_last_step reverses the
            // swap, and only the forward switch is reported to EventTracker.
            llMapView.setVisibility(View.VISIBLE);
            mLayerView.setVisibility(View.GONE);
            EventTracker.INSTANCE.trackClick("monitor_maplayer_moremaps_tap");
        } else if (R.id.tv_last_step == id) {
            mLayerView.setVisibility(View.VISIBLE);
            llMapView.setVisibility(View.GONE);
        } else if (R.id.rl_baidu == id) {
            // Each row first marks itself and sets currentMapType, then switchMapType checks
            // whether the choice differs from the configured type. For example, with code 1
            // configured, tapping rl_gaoDe sets 2 and triggers a full switch, while tapping
            // rl_baidu again only redraws the icons.
            clickBaidu();
            switchMapType();
        } else if (R.id.rl_gaoDe == id) {
            clickGaoDe();
            switchMapType();
        } else if (R.id.rl_bing == id) {
            clickBing();
            switchMapType();
        } else if (R.id.rl_google_native == id) {
            clickGoogleNative();
            switchMapType();
        } else if (R.id.rl_google == id) {
            clickGoogle();
            switchMapType();
        }
    }

    public void setListener(MapControlListener componentClickListener) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (componentClickListener != null) {
            mLayerView.setMOnComponentClickListener(componentClickListener);
        }
    }


    public void getLocalMapLayerSettings() {
        mLayerView.getLocalMapLayerSettings();
    }

    public void setPet() {
        // Forwards to the LayerView with no other state change here.
        mLayerView.updateMapSettingsVisibility();
    }

    /**
     * 百度地图
     */
    private void clickBaidu() {
        // Each click helper marks exactly one of the five icons as selected and the other four as
        // unchecked, so the list shows a single choice.
        currentMapType = 1;
        ivBaidu.setImageResource(R.drawable.svg_selected_circle);
        ivGoogle.setImageResource(R.drawable.svg_round_uncheck);
        ivGaoDe.setImageResource(R.drawable.svg_round_uncheck);
        ivBing.setImageResource(R.drawable.svg_round_uncheck);
        ivGoogleNative.setImageResource(R.drawable.svg_round_uncheck);
    }

    /**
     * 高德
     */
    private void clickGaoDe() {
        currentMapType = 2;
        ivGaoDe.setImageResource(R.drawable.svg_selected_circle);
        ivGoogle.setImageResource(R.drawable.svg_round_uncheck);
        ivBaidu.setImageResource(R.drawable.svg_round_uncheck);
        ivBing.setImageResource(R.drawable.svg_round_uncheck);
        ivGoogleNative.setImageResource(R.drawable.svg_round_uncheck);
    }

    /**
     * 必应
     */
    private void clickBing() {
        currentMapType = 3;
        ivBing.setImageResource(R.drawable.svg_selected_circle);
        ivGoogle.setImageResource(R.drawable.svg_round_uncheck);
        ivGaoDe.setImageResource(R.drawable.svg_round_uncheck);
        ivBaidu.setImageResource(R.drawable.svg_round_uncheck);
        ivGoogleNative.setImageResource(R.drawable.svg_round_uncheck);
    }

    /**
     * 谷歌原生地图
     */
    private void clickGoogleNative() {
        currentMapType = 4;
        ivGoogleNative.setImageResource(R.drawable.svg_selected_circle);
        ivGoogle.setImageResource(R.drawable.svg_round_uncheck);
        ivGaoDe.setImageResource(R.drawable.svg_round_uncheck);
        ivBing.setImageResource(R.drawable.svg_round_uncheck);
        ivBaidu.setImageResource(R.drawable.svg_round_uncheck);
    }

    /**
     * 谷歌地图
     */
    private void clickGoogle() {
        currentMapType = 0;
        ivGoogle.setImageResource(R.drawable.svg_selected_circle);
        ivBaidu.setImageResource(R.drawable.svg_round_uncheck);
        ivGaoDe.setImageResource(R.drawable.svg_round_uncheck);
        ivBing.setImageResource(R.drawable.svg_round_uncheck);
        ivGoogleNative.setImageResource(R.drawable.svg_round_uncheck);
    }

    private void switchMapType() {
        int mapType = MapTypeResolver.getConfiguredMapType();
        // Returning early on a repeat selection avoids rewriting the preference and resetting all
        // monitor data.
        if (currentMapType == mapType)
            return;

        // Cases 0 to 3 store and track the code with no further check.
        switch (currentMapType) {
            case 0:
                SpUtils.putInt("SP_MAP_TYPE", 0);
                EventTracker.INSTANCE.trackMapLayerSwitch(0);
                break;
            case 1:
                SpUtils.putInt("SP_MAP_TYPE", 1);
                EventTracker.INSTANCE.trackMapLayerSwitch(1);
                break;
            case 2:
                SpUtils.putInt("SP_MAP_TYPE", 2);
                EventTracker.INSTANCE.trackMapLayerSwitch(2);
                break;
            case 3:
                SpUtils.putInt("SP_MAP_TYPE", 3);
                EventTracker.INSTANCE.trackMapLayerSwitch(3);
                break;
            case 4:
                // Type 4 is saved only when Play services report SUCCESS; otherwise a toast shows,
                // the icons return to the saved type, and nothing is tracked or reset.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS) {
                    SpUtils.putInt("SP_MAP_TYPE", 4);
                } else {
                    ToastUtils.showShort(R.string.no_google_service);
                    initMapType();
                    return;
                }
                EventTracker.INSTANCE.trackMapLayerSwitch(4);
                break;
        }
        // After a stored change, listeners on both managers are cleared and their data refreshed
        // or reset, in this order, before EmptyActivity is opened.
        CarStatusEngine.getInstance().clearAllListeners();
        CarStatusEngine.getInstance().refreshAll();
        MonitorDataManager.getInstance().clearGroupListeners();
        MonitorDataManager.getInstance().reset();

        DeviceNavigator.openActivity(mContext, EmptyActivity.class);
        // The event carries the value 3 on the default EventBus, and the center-pending flag on
        // MonitorDataManager is set last, after the new screen is requested.
        EventBus.getDefault().post(new IntegerValueEvent(3));
        MonitorDataManager.getInstance().setCenterPending(true);
    }

    public void show() {
        // Layer settings are reloaded before every display, then the popup is anchored at the
        // bottom edge.
        getLocalMapLayerSettings();
        showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0);
    }
}
