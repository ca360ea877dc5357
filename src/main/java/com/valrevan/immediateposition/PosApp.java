/*
 * Application singleton that holds session, account and permission state in public mutable fields
 * and starts the app's SDKs. onCreate stores the instance, then initializes maps, Stetho and the
 * router, TinyDB, Umeng, push and Sensors analytics, in that order, and finally applies the saved
 * locale. Push uses FCM when Google Play services report success and a non-empty token arrives;
 * otherwise it falls back to JPush. Each path records its push type through DeviceAppUtils.
 * Screens read and write the shared fields through getInstance, which returns null until onCreate
 * has run.
 */
package com.valrevan.immediateposition;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.cyriro.base.BaseApplication;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chenenyu.router.Router;
import com.facebook.stetho.Stetho;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mukesh.tinydb.TinyDB;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.net.NetConstants;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.osmdroid.config.Configuration;

public class PosApp extends BaseApplication implements LifecycleObserver {
    /**
     * Assigned at the start of initComponents, so it is null before onCreate and set for the rest
     * of the process.
     */
    private static PosApp instance;
    public int launchCount;
    public int pendingCount;
    public String userAccount;
    /**
     * Starts as an empty list, so callers can iterate it before any devices are loaded.
     */
    public List<Device> devices = new ArrayList<>();
    public int retryCount = 0;

    public boolean sensorsEnabled = true;
    public boolean mapEnabled = true;
    public boolean notifyEnabled = true;
    public boolean soundEnabled = true;
    public boolean vibrateEnabled = true;
    public String language = "";
    public boolean firstRun = true;
    public boolean isKm = true;
    public boolean networkReady = true;

    public boolean forceUpdate = false;
    /**
     * Evaluated once when the Application object is constructed. initSensorsData re-evaluates the
     * same two checks when it decides whether to start analytics.
     */
    public boolean isDomesticRegion = DeviceAppUtils.isFunctionBlocked() || DeviceAppUtils.isFeatureEnabled();
    public boolean crashReportEnabled = true;

    public String deviceToken;

    public boolean debugMode;
    public boolean routerReady;
    public boolean logEnabled;
    public boolean umengEnabled;

    // 当前账号与会话状态
    public int userType;
    public String currentUserId;
    public String currentUserName;
    public String selectedCarKey;
    public String searchCarContent;
    public int searchCount;
    public int pushStatus;
    public boolean disturb;
    public boolean msgSwitchOn = true;
    public int soundIndex;
    public boolean isRunning;
    public boolean isSuperUser;
    public boolean kilometerMode = true;
    public boolean is24Hour = true;
    public boolean loggingIn;
    public boolean commandPageOpen;
    public boolean needResetHome;
    public boolean needRefreshHome;
    public android.graphics.Bitmap avatarBitmap;
    // 受限（子）账号及其逐项权限
    public boolean isLimitedAccount;
    public boolean commandPermission;
    public boolean hasAlarmPermission;
    public boolean fencePermission;
    public boolean geoPermission;
    public boolean customerPermission;
    public boolean dealerPermission;
    public boolean dealerSubPermission;
    public boolean devicePermission;
    public boolean deviceManagePermission;
    public boolean deviceDetailsAllowed;
    public boolean deviceSaleAllowed;
    public boolean restrictedEditAllowed;
    public boolean canModifyPassword;
    public boolean avatarEditDisabled;
    // 显示开关与一次性提示
    public boolean clusterEnabled;
    public boolean parseExData;
    public boolean useExDataStatus;
    public boolean showStatusStaticTime;
    public boolean showExactStillTime;
    public boolean locateOnStart = true;
    public boolean showLocationHint = true;
    public boolean panelHintPending = true;
    public boolean showSwitchTip = true;
    public boolean showSwitchGuide = true;
    public boolean showSwitchDeviceTip = true;
    public boolean showCarListGuide = true;

    public BMapManager bMapManager;     // 全景图管理器, 首个街景界面创建
    private TinyDB tinyDB;                  // 本地存储工具类

    /**
     * Returns null if called before onCreate, for example from a ContentProvider that is created
     * earlier.
     */
    public static PosApp getInstance() {
        return instance;
    }

    @Override
    protected void configureOkHttp(OkHttpClient.Builder builder) {
        // Hook called with the base class's OkHttp builder; DeviceAppUtils adds the app's
        // interceptors to it.
        DeviceAppUtils.addInterceptors(builder);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext so classes in secondary dex files can load before onCreate
        // and the SDK setup it triggers.
        MultiDex.install(base);
    }

    public TinyDB getTinyDB() {
        return tinyDB;
    }

    /**
     * 百度地图权限验证监听器
     */
    public static class PermissionListener implements MKGeneralListener {
        @Override
        public void onGetPermissionState(int iError) {
            // Any non-zero code means Baidu key validation failed; it is only logged, and startup
            // continues.
            if (iError != 0) {
                LogUtils.e("----onGetPermissionState----key验证未通过");
            }
        }
    }

    public void initBaiduMap() {
        BMapManager mBMapManager = new BMapManager(getApplicationContext());
        // init returns false when the manager cannot start; the user then sees a long toast, but
        // nothing is retried.
        boolean flag = mBMapManager.init(new PermissionListener());
        if (!flag) {
            ToastUtils.showLong("BMapManager  初始化错误!");
        }
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change such as rotation or a system language switch can reset the
        // resources locale, so the app locale is applied again.
        LanguageUtils.applyLocale(this);
        LogUtils.e("----getSetLanguageLocale----onConfigurationChanged");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initComponents();
        // Runs after every SDK init so the app locale is in place before the first activity is
        // created.
        LanguageUtils.applyLocale(this);
    }

    private void initComponents() {
        // Set first so the later init steps, and anything they call, can already use getInstance.
        instance = this;
        // Map SDKs come first. The push setup in initFirebase finishes asynchronously after this
        // method returns, so its token is not yet available when initSensorsData runs.
        initMaps();
        initDebugAndRouter();
        initTinyDB();
        initUmeng();
        initFirebase();
        initSensorsData();
    }

    /**
     * 初始化神策数据分析
     */
    private void initSensorsData() {
        boolean privacyAllowed = UserCache.getInstance().isPrivacyService();
        // Requires privacy consent plus one of the two region checks. If isFunctionBlocked is
        // true, the primary server URL is used. If only isFeatureEnabled is true, the alternate
        // URL is used.
        if (privacyAllowed && (DeviceAppUtils.isFunctionBlocked() || DeviceAppUtils.isFeatureEnabled())) {
            String sensorsUrl = DeviceAppUtils.isFunctionBlocked() ?
                    NetConstants.SENSORS_SERVER_URL : NetConstants.SENSORS_SERVER_URL_ALT;
            
            SAConfigOptions options = new SAConfigOptions(sensorsUrl);
            // Session tracking is enabled on the options before they are passed to the SDK.
            options.enableSession(true);
            // 初始化神策SDK
            SensorsDataAPI.startWithConfigOptions(this, options);
            // 开启日志
            SensorsDataAPI.sharedInstance(this).enableLog(true);
            // Auto-tracking is enabled only after the SDK has been started with the options above.
            EventTracker.INSTANCE.enableAutoTrack();
        }
    }

    private void initTinyDB() {
        // 初始化本地存储工具类
        tinyDB = new TinyDB(getApplicationContext());
    }

    private void initFirebase() {
        // 初始化Firebase推送服务
        try {
            // 检查Google服务是否可用
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
                LogUtils.e("token-->Google服务可用");
                // FirebaseApp must be initialized before FirebaseMessaging.getInstance can hand
                // out a token.
                FirebaseApp.initializeApp(this);
                // 获取Firebase推送令牌
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override

                    public void onComplete(@NonNull Task<String> task) {
                        // Runs on a later callback. A failed token request switches to JPush
                        // instead of leaving the app with no push channel.
                        if (!task.isSuccessful()) {
                            LogUtils.e("token-->获取fcm失败");
                            initJPush();
                            return;
                        }
                        // 获取Firebase令牌
                        String token = task.getResult();
                        // Only a non-empty token selects FCM: it saves push type 2 and stores the
                        // token. A null or empty result falls back to JPush, which saves type 0.
                        if (StringTextUtils.isNotEmpty(token)) {
                            // 保存推送类型为FCM
                            DeviceAppUtils.savePushType(2);
                            // 存储推送令牌
                            DeviceAppUtils.setPushToken(token);
                        } else {
                            // 回退到极光推送
                            initJPush();
                        }
                        // Logged on every completed request, including the empty-token fallback,
                        // in which case it prints an empty or null token.
                        LogUtils.e("token-->" + token);
                    }
                });
            } else {
                // Without Play services, FCM cannot work, so JPush is started directly.
                LogUtils.e("token-->Google服务不可用");
                // 回退到极光推送
                initJPush();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            // Any exception during the Play services check or the Firebase setup also ends in the
            // JPush fallback.
            initJPush();
        }
    }

    /**
     * 初始化极光推送
     */
    private void initJPush() {
        // Exceptions are caught and only logged, so a JPush failure does not stop application
        // startup.
        try {
            // 保存推送类型为极光推送
            DeviceAppUtils.savePushType(0);
            // 设置通知标志，允许声音、振动等
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
            // The notification shows the LED and is removed when tapped. DEFAULT_ALL adds the
            // system's default sound, vibration and lights.
            builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
            builder.notificationDefaults = Notification.DEFAULT_ALL;
            // 设置推送通知构建器
            JPushInterface.setPushNotificationBuilder(1, builder);
            // The custom builder is registered before init, so the first notification already uses
            // it.
            JPushInterface.init(this);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 初始化地图服务
     * - 配置OSMDroid地图缓存路径
     * - 初始化百度地图SDK
     * - 初始化Google Maps SDK
     */
    private void initMaps() {
        // Resolves to files/osmdroid/imgs inside internal storage. It is used as both the tile
        // cache and the base path, so no external storage permission is needed.
        File file = new File(getFilesDir(), "/osmdroid/imgs/");
        // 设置地图瓦片缓存路径
        Configuration.getInstance().setOsmdroidTileCache(file);
        Configuration.getInstance().setOsmdroidBasePath(file);

        // 初始化百度地图
        SDKInitializer.initialize(getApplicationContext());
        // Baidu APIs will take and return BD09 latitude and longitude, so coordinates from other
        // systems need converting before use with them.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // 初始化Google Maps
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext()) == ConnectionResult.SUCCESS) {
            // Google Maps is initialized only when Play services report success, the same check
            // used for FCM.
            MapsInitializer.initialize(getApplicationContext());
        }
        // 初始化百度地图SDK
        initBaiduMap();
    }

    private void initDebugAndRouter() {
        // Stetho is initialized on every launch, regardless of debugMode.
        Stetho.initializeWithDefaults(this);
        // Router debugging is off, and only the "app" module's routes are registered; routes in
        // other modules will not resolve.
        Router.initialize(new com.chenenyu.router.Configuration.Builder().setDebuggable(false).registerModules("app").build());
    }

    /**
     * The push secret is passed as null. Encryption is on and logging is off, and both are set
     * right after init.
     */
    private void initUmeng() {
        /*
         * 设置友盟相关参数
         * Context context, String appkey, String channel, int deviceType, String pushSecret
         * context 应用程序上下文
         * appkey 友盟应用的appkey
         * channel 应用的分发渠道，如 umeng 表示友盟渠道
         * deviceType 设备类型，UMConfigure.DEVICE_TYPE_PHONE 表示手机设备
         * pushSecret 推送服务的加密密钥
         */
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);

        // 开启数据加密传输
        UMConfigure.setEncryptEnabled(true);
        // 关闭日志输出
        UMConfigure.setLogEnabled(false);
    }
}
