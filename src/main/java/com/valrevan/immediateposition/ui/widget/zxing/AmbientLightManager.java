/*
 * Switches the camera torch from ambient light readings. `start` stores the camera manager and
 * registers for the light sensor, if the device has one. Each reading is compared with two
 * thresholds. `stop` unregisters and drops the camera manager, so any event that still arrives
 * changes nothing.
 */
package com.valrevan.immediateposition.ui.widget.zxing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.valrevan.immediateposition.ui.widget.zxing.camera.CameraManager;

/**
 * Turns the torch on in the dark and off again in bright light, using the light sensor when the
 * device has one.
 */
final class AmbientLightManager implements SensorEventListener {

    /**
     * Two thresholds: readings between 45 and 450 lux leave the torch as it is, so it does not
     * flicker around a single value.
     */
    private static final float TOO_DARK_LUX = 45.0f;
    private static final float BRIGHT_ENOUGH_LUX = 450.0f;

    private final Context context;
    private CameraManager cameraManager;
    private Sensor lightSensor;

    AmbientLightManager(Context context) {
        this.context = context;
    }

    void start(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // With no sensor service or no light sensor, nothing is registered and this class never
        // changes the torch.
        lightSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    void stop() {
        // Unregisters only when start found a sensor; lightSensor is cleared so a second stop does
        // nothing.
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            lightSensor = null;
        }
        cameraManager = null;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // For a light sensor, the first value is the illuminance in lux.
        float ambientLightLux = sensorEvent.values[0];
        if (cameraManager != null) {
            if (ambientLightLux <= TOO_DARK_LUX) {
                cameraManager.setTorch(true);
            } else if (ambientLightLux >= BRIGHT_ENOUGH_LUX) {
                cameraManager.setTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }
}
