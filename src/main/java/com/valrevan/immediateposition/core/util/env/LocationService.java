/*
 * Wraps a Baidu LocationClient that reports a fix every five seconds and republishes each fix
 * through two RxJava BehaviorSubjects: one for every fix and one for the last valid fix.
 * LocationHolder keeps one shared instance. init creates it and starts the client, getInstance
 * returns it (null before init or after destroy), and destroy stops the client and completes both
 * streams. Each callback converts the Baidu fix into a Location, may convert a valid fix's
 * coordinates to another system, then pushes to subscribers. locations() turns invalid fixes into
 * LocationException errors.
 */
package com.valrevan.immediateposition.core.util.env;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.map.CoordTransform;
import com.valrevan.immediateposition.core.util.map.GeoUtil;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.map.Location;

public class LocationService implements BDLocationListener {

    /**
     * Only GPS, network and offline fix types count as valid; every other locType, including the
     * server, network-exception and criteria error codes, is invalid.
     */
    public static boolean isValidLocation(Location location) {
        int errorCode = location.locType;
        return (errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeNetWorkLocation || errorCode == BDLocation.TypeOffLineLocation);
    }

    public static String getErrorMessage(Location location) {
        int errorCode = location.locType;
        // Three known failure codes map to localized text; any other code falls back to the
        // unknown-error text with the raw locType appended after a colon.
        switch (errorCode) {
            case BDLocation.TypeServerError:
                return PosApp.getInstance().getResources().getString(R.string.serviceside);
            case BDLocation.TypeNetWorkException:
                return PosApp.getInstance().getResources().getString(R.string.difference);
            case BDLocation.TypeCriteriaException:
                return PosApp.getInstance().getResources().getString(R.string.usually);
        }
        return PosApp.getInstance().getResources().getString(R.string.unknow) + ": " + location.locType;
    }

    public static class LocationException extends Exception {
        public LocationException(String message) {
            super(message);
        }

        /**
         * The exception's own message is used only for a LocationException; any other throwable
         * gets the generic positioning text.
         */
        public static String getMessageOrDefault(Throwable throwable) {
            String defaultMessage = PosApp.getInstance().getResources().getString(R.string.positoning);
            if (throwable instanceof LocationException)
                return throwable.getMessage();
            else
                return defaultMessage;
        }
    }

    public static class LocationHolder {

        private static LocationService instance;

        public static void init(Context application) {
            //避免多次创建同一个服务
            if (instance == null)
                instance = new LocationService(application);
        }

        public static void destroy() {
            if (instance != null)
                LocationService.stopInstance(instance);
            // Clearing the field lets a later init build a new service, because the old one's
            // subjects are already completed.
            instance = null;
        }

        private static void checkInstance() {
        }

        public static LocationService getInstance() {
            checkInstance();
            return instance;
        }

        public static boolean isReleased() {
            return !(instance != null);
        }
    }

    /**
     * A BehaviorSubject replays its latest value to each new subscriber.
     */
    private final io.reactivex.subjects.BehaviorSubject<Location> locationSubject;

    private final io.reactivex.subjects.BehaviorSubject<Location> validLocationSubject;

    /**
     * Holds the last fix that passed isValidLocation and keeps it after later failures, so the
     * valid stream can repeat it.
     */
    private Location lastValidLocation;

    private Location currentLocation;

    private LocationClient client;

    private LocationClientOption clientOption;

    static void stopInstance(LocationService instance) {
        instance.stop();
    }

    /**
     * Unregistering stops further onReceiveLocation callbacks, and completing the subjects ends
     * both observable streams for their subscribers.
     */
    private void stop() {
        if (client != null) {
            client.stop();
            client.unRegisterLocationListener(this);
        }
        locationSubject.onComplete();
        validLocationSubject.onComplete();
    }

    private static LocationClientOption createDefaultOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // The interval is 5000 ms, and coordinates arrive as BD-09 lat/lng ("bd09ll").
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        option.setNeedDeviceDirect(true);
        return option;
    }

    private void emitValidLocation() {
        // Re-sent on every callback, even an invalid one, so subscribers see repeats while fixes
        // fail. With no observers nothing is pushed, so a later subscriber gets no replay of it.
        if (lastValidLocation != null && validLocationSubject.hasObservers()) {
            validLocationSubject.onNext(lastValidLocation);
        }
    }

    private void emitLocation() {
        if (locationSubject.hasObservers()) {
            locationSubject.onNext(currentLocation);
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        currentLocation = GeoUtil.fromBdLocation(location);
        if (isValidLocation(currentLocation)) {
            // This runs only for a valid fix whose getLocationWhere() is 1 while the configured
            // map type is 2. The BD-09 pair becomes GCJ-02, or WGS-84 when the province is 台湾省.
            if (location.getLocationWhere() == 1 && MapTypeResolver.getConfiguredMapType() == 2){
                double[] temp = CoordTransform.bd09ToGcj02(location.getLongitude(),location.getLatitude());
                if (StringUtils.equals(location.getProvince(), "台湾省"))
                    temp =  CoordTransform.bd09ToWgs84(location.getLongitude(),location.getLatitude());
                // Each conversion returns longitude at index 0 and latitude at index 1, matching
                // its argument order.
                currentLocation.longitude = temp[0];
                currentLocation.latitude = temp[1];
            }
        }
        if (isValidLocation(currentLocation)) {
            //有效就更新
            lastValidLocation = currentLocation;
        }
        // The all-fixes stream is fed before the valid stream on each callback.
        emitLocation();
        emitValidLocation();
    }

    private LocationService(Context application) {
        this(application, createDefaultOption());
    }

    private LocationService(Context application, LocationClientOption option) {
        locationSubject = io.reactivex.subjects.BehaviorSubject.create();
        validLocationSubject = io.reactivex.subjects.BehaviorSubject.create();
        // A failure while building or starting the client is only logged. The subjects still exist
        // but receive no fixes, and stop tolerates a null client.
        try {
            client = new LocationClient(application.getApplicationContext());
            client.registerLocationListener(this);
            clientOption = option;
            client.setLocOption(option);
            client.start();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public io.reactivex.Observable<Location> validLocations() {
        return validLocationSubject
                .hide()
                .map(location -> {
                    if (!isValidLocation(location)) return null;
                    return location;
                });
    }

    public io.reactivex.Observable<Location> locations() {
        return locationSubject
                .hide()
                .map(location -> {
                    // An invalid fix ends that subscription with an error whose text comes from
                    // getErrorMessage; getMessageOrDefault reads it back.
                    if (!isValidLocation(location))
                        throw new LocationException(getErrorMessage(location));
                    return location;
                });
    }
}
