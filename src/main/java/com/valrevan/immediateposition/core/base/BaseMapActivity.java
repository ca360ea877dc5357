/*
 * Base activity for map screens. onCreate first runs onPreMapInit, then builds a MapDelegate over
 * the window's decor view from the layout resource given by getMapRes, and the activity's pause,
 * resume and destroy calls are passed on to that delegate. Subclasses get onMapCreateFinished once
 * the delegate's map-loaded listener fires.
 */
package com.valrevan.immediateposition.core.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valrevan.immediateposition.map.core.MapDelegate;
import com.valrevan.immediateposition.map.core.MapFactory;

/**
 * Activity基类 地图
 */
public abstract class BaseMapActivity extends BaseActivity {

    protected MapDelegate mapController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the delegate is created, so mapController is still null inside this hook.
        onPreMapInit(savedInstanceState);
        mapController = MapFactory.Companion.createMapDelegate(getWindow().getDecorView(), getMapRes());
        mapController.getListenerManager().setOnMapLoadedListener(() -> {
            onMapCreateFinished(mapController);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapController.destroy();
    }

    public void onMapCreateFinished(MapDelegate delegate) {

    }

    @Override
    public void onPause() {
        super.onPause();
        mapController.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapController.resume();
    }


    protected abstract int getMapRes();

    /**
     * 在初始地图前调用
     *
     * @param saveInstanceState
     */
    protected void onPreMapInit(@Nullable Bundle saveInstanceState) {

    }


}
