/*
 * Hosts the app's three bottom tabs (mine, messages, monitor) and the startup work around them.
 * onCreate builds the view binding, the fragments and the tab list, then starts background calls
 * for language sync, alarm-log upload, push settings, login and announcements. Each tab click goes
 * through onClick into switchFragment, which hides the current fragment and shows or adds the
 * chosen one under a numeric tag. EventBus subscribers let other screens switch tabs, toggle the
 * message edit bar and refresh the unread badge. onResume rebuilds the tabs when the configured
 * map type changes and finishes pending overlay-permission and password checks, while a talk flow
 * chains audio permission, overlay permission and a popup for the selected device.
 */
package com.valrevan.immediateposition.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyriro.utils.StatusBarUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs;
import com.valrevan.immediateposition.data.cache.UserAlarmCache;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.constant.AppConstants;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.EventBusLogin;
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage;
import com.valrevan.immediateposition.data.entity.alter.PushInfo;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.config.GeoKeyList;
import com.valrevan.immediateposition.data.entity.message.HasNewInfoBean;
import com.valrevan.immediateposition.data.entity.message.SystemAnnouncementBean;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.event.CloseEvent;
import com.valrevan.immediateposition.data.event.ChooseStateEvent;
import com.valrevan.immediateposition.data.event.DeviceEvent;
import com.valrevan.immediateposition.data.event.ItemIndexEvent;
import com.valrevan.immediateposition.data.event.ParamEvent;
import com.valrevan.immediateposition.data.event.ReservedEventH;
import com.valrevan.immediateposition.data.event.TabVisibilityEvent;
import com.valrevan.immediateposition.databinding.ActivityMainBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.fragment.MessageFragment;
import com.valrevan.immediateposition.ui.fragment.MineFragment;
import com.valrevan.immediateposition.ui.fragment.monitor.MonitorFragment;
import com.valrevan.immediateposition.ui.widget.pop.AppVersionPop;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;
import com.valrevan.immediateposition.ui.widget.pop.PasswordChangePop;
import com.valrevan.immediateposition.ui.widget.pop.SystemAnnouncementXPopupWindow;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main 主界面
 */
@Route("main")
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, View.OnClickListener {


    /**
     * Runtime permission asked for under request code 123 before the talk popup can open.
     */
    private static final String[] AUDIO_PERMISSIONS = {android.Manifest.permission.RECORD_AUDIO};
    /**
     * Filled by initTabs in the order mine, messages, monitor, so index 0 is the mine tab, 1 the
     * messages tab and 2 the monitor tab; clickIndex and every performClick call index into this
     * order.
     */
    private final List<ViewGroup> tabViews = new ArrayList<>();
    private ActivityMainBinding binding;
    private MonitorFragment monitorFragment;
    private MineFragment mineFragment;
    private MessageFragment messageFragment;

    /**
     * Used in place of monitorFragment for the monitor tab when DeviceAppUtils.isPlatformType2()
     * is true; both go under tag 0.
     */
    private com.valrevan.immediateposition.ui.fragment.MonitorFragment mapMonitorFragment;

    /**
     * The fragment last passed to switchFragment; null before the first switch and after onResume
     * tears the tabs down.
     */
    private Fragment currentFragment = null;
    /**
     * Starts at -1 so it differs from any configured value until initMapType records the real one;
     * onResume compares against it to detect a change.
     */
    private int mapType = -1;
    /**
     * Time of the last back press that showed the quit toast, in epoch milliseconds; 0 means no
     * press yet.
     */
    private long lastBackPressTime = 0;
    /**
     * Index into tabViews of the tab to open after a login or push, defaulting to 2, the monitor
     * tab.
     */
    private int clickIndex = 2;
    //是否不再提醒
    private boolean notRemindEnabled = false;
    /**
     * Set together with notRemindEnabled by the announcement popup callback right before markRead
     * reads them.
     */
    private boolean proclamatReadEnabled = false;
    /**
     * Kept so checkSystemAnnouncement does not open a second announcement popup while one is still
     * showing.
     */
    private BasePopupView popupView = null;//公告弹出窗口
    //检查是否有新版本
    private void checkAppVersion() {
        //是否有新版本
        ApiClient.getApiService().getLastVersion()
                .enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onFailure(Call<UResponse<String>> call,
                            Throwable
                                    t) {
                    }

                    @Override
                    public void onResponse(Call<UResponse<String>> call,
                            Response<UResponse<String>> response) {
                        // Only a successful response is looked at; failures are dropped silently,
                        // so no tip appears when the server cannot be reached.
                        if (DeviceAppUtils.isResponseOk(response)) {
                            String versionName = response.body().data;
                            // The tip is shown only when the server version is strictly newer than
                            // the installed one, as decided by isVersionOlder.
                            if (isVersionOlder(versionName)) {
                                PopupWindow popupWindow =
                                        new AppVersionPop(MainActivity.this,
                                                String.format(getString(R.string.app_version_tip1),
                                                        versionName));
                                // Below API 24 the popup is anchored to the binding root,
                                // otherwise to the window's decor view; both show it centred with
                                // no offset.
                                if (Build.VERSION.SDK_INT < 24) {
                                    popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER,
                                            0, 0);
                                } else {
                                    popupWindow.showAtLocation(getWindow().getDecorView(),
                                            Gravity.CENTER, 0, 0);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Compares the server version with the installed version name field by field as
     * major.minor.patch, returning true only when the server is newer. For example server 2.3.1
     * against local 2.3.0 has equal majors and minors, then 0 < 1, so true; server 2.3.9 against
     * local 2.4.0 stops at minor 4 > 3 and returns false.
     */
    private boolean isVersionOlder(String version) {
        // Blank or null versions count as not newer.
        if (StringUtils.isSpace(version)) {
            return false;
        }
        // A non-numeric field, or a version with fewer parts than the comparison reaches, throws
        // inside this block; the exception is logged and the method falls through to false.
        try {
            String[] versionArray = version.split("\\.");
            String[] localVersion = AppUtils.getAppVersionName().split("\\.");
            int serverMajor = Integer.parseInt(versionArray[0]);
            int clientMajor = Integer.parseInt(localVersion[0]);
            // Lower fields are only read when every higher field is equal, so "3" against local
            // "2.9.9" returns true without needing a minor part.
            if (clientMajor < serverMajor) {
                return true;
            } else if (clientMajor == serverMajor) {
                int clientMinor = Integer.parseInt(localVersion[1]);
                int serverMinor = Integer.parseInt(versionArray[1]);
                if (clientMinor < serverMinor) {
                    return true;
                } else if (clientMinor == serverMinor) {
                    int clientTrivial = Integer.parseInt(localVersion[2]);
                    int serverTrivial = Integer.parseInt(versionArray[2]);
                    if (clientTrivial < serverTrivial) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return false;
    }


    private void initMapType() {
        // Remembered so onResume can tell whether the map type was changed elsewhere and the tabs
        // must be rebuilt.
        mapType = MapTypeResolver.getConfiguredMapType();
        // The version check runs only when the application flags the domestic region.
        if (PosApp.getInstance().isDomesticRegion) {
            checkAppVersion();
        }
    }

    private void initTabs() {
        // Stored for later use by login success and push handling; the tab opened here is always
        // the monitor tab at index 2.
        clickIndex = getIntent().getIntExtra("clickIndex", 2);
        // Insertion order fixes the index meaning used across the class; onResume clears the list
        // before calling this again so entries are not duplicated.
        tabViews.add(binding.mainBottom.layoutMe);
        tabViews.add(binding.mainBottom.layoutMsg);
        tabViews.add(binding.mainBottom.layoutMonitor);
        tabViews.get(0).setOnClickListener(this);
        tabViews.get(1).setOnClickListener(this);
        tabViews.get(2).setOnClickListener(this);
        // The click runs onClick, which marks the tab selected, colours its label and shows its
        // fragment, so initFragments must have run first.
        tabViews.get(2).performClick();
    }

    //获取是否指定供应商
    private void fetchDesignatedSupplier() {
        // The supplier id sent depends on whether ApiClient points at one specific server address;
        // any other base URL uses the other id.
        String supplierId;
        if (ApiClient.BASE_URL.equals("http://203.0.113.87:9080/gpstrack/test/app/")) {
            supplierId = "1120";
        } else {
            supplierId = "1954";
        }
        // Runs on every onResume, so AppConstants.designatedSupplier is refreshed each time the
        // screen comes back.
        ApiClient.getApiService().getDesignatedSupplier(supplierId).enqueue(new Callback<UResponse>() {
            @Override
            public void onFailure(Call<UResponse> call, Throwable t) {
                // A network failure resets the flag to false rather than keeping an earlier value.
                AppConstants.designatedSupplier = false;
            }

            @Override
            public void onResponse(Call<UResponse> call, Response<UResponse> response) {
                if (response != null && response.body() != null
                        && response.body().getData() != null &&
                        response.body().isOk()) {
                    // True only when the response is OK and its data's string form is exactly
                    // "true"; other data, a null body or a non-OK result leaves it false.
                    AppConstants.designatedSupplier = response.body().getData().toString().equals("true");
                } else {
                    AppConstants.designatedSupplier = false;
                }
            }
        });
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission(String operateCode) {
        // Uses request code 122, which onPermissionsGranted, onPermissionsDenied and the
        // @AfterPermissionGranted(122) locationTask all key on.
        EasyPermissions.requestPermissions(this,
                PermissionDialogs.buildPermissionMessage(this, Arrays.asList(
                        DeviceAppUtils.getLocationPermissions())),
                122, DeviceAppUtils.getLocationPermissions());
    }

    /**
     * 打开app设置界面
     */
    private void openSettingsFromDialog(String operateCode) {
        // Reached from the denied-permission dialog so the user can grant the permission by hand
        // in system settings.
        DeviceAppUtils.openAppSettings(this);
    }

    //去修改密码
    private void gotoModifyPassword(String operateCode) {
        // type 1 is passed to the modify-password route; the login routes in this class pass 0.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        Router.build("user/modifyPassword").with(bundle).go(this);
    }

    //提示修改简单密码
    private void showPasswordReminder() {
        // Confirming the dialog leads to gotoModifyPassword.
        GeneralQueryInfoPop infoPop = new GeneralQueryInfoPop(this);
        infoPop.setTvConfirm(getString(R.string.modify));
        infoPop.setListener(operateCode -> gotoModifyPassword(operateCode));
        String content = getString(R.string.tips_simple_password);
        infoPop.showPop(getString(R.string.reminder), content);
    }


    /**
     * 申请录音的权限
     */
    private void requestAudioPermission(String operateCode) {
        // Request code 123 ties the result to onPermissionsGranted, which continues to the overlay
        // check when a device is selected.
        EasyPermissions.requestPermissions(this,
                PermissionDialogs.buildPermissionMessage(this, Arrays.asList(AUDIO_PERMISSIONS)), 123
                , AUDIO_PERMISSIONS);
    }

    //获取位置权限
    @AfterPermissionGranted(122)
    private void locationTask() {
        // EasyPermissions runs this method itself once every permission asked under code 122 is
        // granted.
        if (EasyPermissions.hasPermissions(this, DeviceAppUtils.getLocationPermissions())) {
            // Have permission, do the thing!
            initLocation();
            // Clearing the flag lets the explanation dialog show again if the permission is later
            // revoked.
            SpUtils.putBoolean("denied_location", false);
        } else {
            // Once the user has denied location (flag set in onPermissionsDenied) the explanation
            // dialog is no longer shown.
            if (!SpUtils.getBoolean("denied_location"))
                DeviceAppUtils.showGeneralQuery(this, getString(R.string.location_permission_hint),
                        operateCode -> requestLocationPermission(operateCode));
        }
    }

    //检查是否需要修改密码
    private void checkSinglePassword() {
        // A non-empty stored value makes the password change popup appear on every onResume until
        // that value is cleared.
        String data = SpUtils.getString("key_single_password");
        if (StringTextUtils.isNotEmpty(data)) {
            // Created lazily and reused, so repeated resumes update the same popup instead of
            // opening another.
            if (passwordPop == null) passwordPop = new PasswordChangePop(this);
            passwordPop.setPassword(data);
            getLifecycle().addObserver(passwordPop);
            // show is skipped while it is already open, so a resume does not show it twice.
            if (!passwordPop.isShowing())
                passwordPop.show();
        }
    }

    private PasswordChangePop passwordPop;

    private void uploadAlarmLogs() {
        // Cached alarm logs are sent to the server as one URL-encoded JSON string.
        ArrayList alarms = UserAlarmCache.getInstance().loadUserAlarmLogs();
        if (alarms != null) {
            Gson gson = new Gson();
            String json = gson.toJson(alarms);
            try {
                // If UTF-8 encoding were unavailable, the error is logged and the unencoded JSON
                // is sent instead.
                json = URLEncoder.encode(json, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LogUtils.e(e.getMessage());
            }
            ApiClient.getApiService().getUserLog(json).enqueue(new Callback<GeoKeyList>() {
                @Override
                public void onFailure(Call<GeoKeyList> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<GeoKeyList> call,
                        Response<GeoKeyList> response) {
                    // Any response, even a non-OK one, empties the cache by saving the cleared
                    // list; a network failure keeps the logs for the next launch.
                    alarms.clear();
                    UserAlarmCache.getInstance().saveUserAlarmLogs(alarms);
                }
            });
        }

    }


    /**
     * 清除语音文件
     */
    private void clearVoiceCache() {
        try {
            // Everything under the app-private voices folder is deleted on each onCreate; failures
            // are logged and ignored.
            String cachePath = getFilesDir().getAbsolutePath() + "/voices";
            FileUtils.delete(new File(cachePath));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private void refreshMessageList() {
        // Only acts when the messages fragment is the one showing.
        if (currentFragment != null && currentFragment instanceof MessageFragment) {
            ((MessageFragment) currentFragment).refreshCurrentList();
        }
    }

    /**
     * 切换Fragment
     */
    private void switchFragment(Fragment fragment, int tag) {
        // Each call builds one transaction: hide the current fragment, then show or add the
        // target, then commit. Tags are the numbers passed in (0 monitor, 2 messages, 3 mine).
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment);
            }

            String tagTxt = tag + "";

            Fragment findFragment = getSupportFragmentManager().findFragmentByTag(tagTxt);

            // An already added fragment is shown only if a fragment is found under its tag; a
            // fragment not yet added is put into the container only when that tag is still free.
            if (fragment.isAdded()) {
                if (findFragment != null) {
                    transaction.show(fragment);
                }
            } else {
                if (findFragment == null) {
                    transaction.add(R.id.layout_container, fragment, tagTxt);
                }
            }

            // commitAllowingStateLoss lets the switch go through even after state has been saved,
            // and executePendingTransactions applies it at once so currentFragment matches what is
            // on screen.
            transaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            currentFragment = fragment;
        } catch (Exception e) {
            // Any failure is logged and currentFragment stays unchanged.
            LogUtils.e(e.getMessage());
        }
    }

    //初始化fragment
    private void initFragments() {
        // Creates new instances on each call; onResume calls this again after removeTabFragments
        // so the fresh fragments are added under the freed tags.
        monitorFragment = new MonitorFragment();
        mapMonitorFragment = new com.valrevan.immediateposition.ui.fragment.MonitorFragment();
        mineFragment = new MineFragment();
        messageFragment = new MessageFragment();
    }

    /**
     * 进行初始化时间和语言
     */
    private void syncI18n() {
        // Skipped before login, when there is no token; the server's reply is ignored either way.
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            // Sends the device time zone offset in seconds and the current language code.
            ApiClient.getApiService().setI18n(DateUtils.getTimeZoneOffsetSeconds(), LanguageUtils.getCurrentLanguageCode()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }
            });
        }

    }

    /**
     * 进行初始化的定位
     */
    private void initLocation() {
        // Called once location permission is held, from locationTask or onPermissionsGranted.
        LocationService.LocationHolder.init(this);
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        // Only the first cached account is used. A non-empty token triggers a silent sign-in with
        // its stored name and password; otherwise the login screen opens.
        if (CollectionUtils.isNotEmpty(UserCache.getInstance().loadUserExtra())) {
            String userName = UserCache.getInstance().loadUserExtra().get(0).userName;
            String password = UserCache.getInstance().loadUserExtra().get(0).password;
            if (!TextUtils.isEmpty(UserCache.getInstance().loadUserExtra().get(0).token)) {
                // Cleared before the silent sign-in; gotoLogin only navigates while this flag is
                // true.
                PosApp.getInstance().logEnabled = false;
                login(userName, password);
                return;
            }
        }
        // Setting the flag first is what lets gotoLogin open the login screen; gotoLogin clears it
        // again.
        PosApp.getInstance().logEnabled = true;
        gotoLogin();
    }

    private void login(String user, String pwd) {
        ApiClient.signIn2(user, pwd, new ApiClient.LoginCallback() {
            @Override
            public void onSuccess() {
                // After sign-in the tab at clickIndex opens, the badge is refreshed and a sticky
                // ReservedEventH is posted, so subscribers that register later still receive it.
                tabViews.get(clickIndex).performClick();
                refreshMessageBadge();
                EventBus.getDefault().postSticky(new ReservedEventH());
            }

            @Override
            public void onFailure2(String msg) {
                // An empty message falls back to the generic network error text; either way the
                // login screen then opens with type 0.
                if (TextUtils.isEmpty(msg)) {
                    showToast(getString(R.string.network_error));
                } else {
                    showToast(msg);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                Router.build("login").with(bundle).go(MainActivity.this);
            }
        });
    }

    private void gotoLogin() {
        // Acts only while the flag is set and clears it after navigating, so consecutive calls
        // open the login screen once.
        if (PosApp.getInstance().logEnabled) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            Router.build("login").with(bundle).go(this);
            PosApp.getInstance().logEnabled = false;
        }
    }

    /**
     * Sticky, so an EventBusLogin posted before this activity registers is still delivered on
     * registration and hides the badge.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void MessageEventLogin(EventBusLogin e) {//进入了登陆界面
        binding.mainBottom.messageAlarm.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusMessage e) {
        // Any EventBusMessage shows the badge without asking the server.
        binding.mainBottom.messageAlarm.setVisibility(View.VISIBLE);
    }

    /**
     * The device chosen for the talk popup; kept so the overlay check can resume after the user
     * returns from settings.
     */
    private Device currentDevice;
    /**
     * Set when the overlay settings screen is opened; checkPendingOverlay in onResume reads and
     * clears it.
     */
    private boolean pendingOverlayPermission = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageChangeEvent(CloseEvent info) {
        // A CloseEvent re-fetches the unread state from the server.
        refreshMessageBadge();
    }

    //获取消息列表红标显示状态
    private void refreshMessageBadge() {
        // The badge shows when the server reports a new alarm or voice message; a failure, a
        // non-OK response or missing data hides it.
        ApiClient.getApiService().hasNewInfo().enqueue(new Callback<UResponse<HasNewInfoBean.DataBean>>() {
            @Override
            public void onFailure(Call<UResponse<HasNewInfoBean.DataBean>> call, Throwable t) {
                binding.mainBottom.messageAlarm.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<UResponse<HasNewInfoBean.DataBean>> call, Response<UResponse<HasNewInfoBean.DataBean>> response) {
                if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                    HasNewInfoBean.DataBean dataBean = response.body().getData();
                    if (dataBean.isAlarmMsg() || dataBean.isVoiceMsg()) {
                        binding.mainBottom.messageAlarm.setVisibility(View.VISIBLE);
                    } else {
                        binding.mainBottom.messageAlarm.setVisibility(View.GONE);
                    }
                } else {
                    binding.mainBottom.messageAlarm.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取通知设置信息
     */
    private void fetchPushInfo() {
        // The push registration id identifies this device to the server.
        ApiClient.getApiService().getPushInfo(DeviceAppUtils.getPushRegistrationId()).enqueue(new Callback<UResponse<PushInfo>>() {
            @Override
            public void onFailure(Call<UResponse<PushInfo>> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<UResponse<PushInfo>> call, Response<UResponse<PushInfo>> response) {
                if (DeviceAppUtils.hasResponseData(response)) {
                    // getDisturb is stored in mapEnabled and getRing in launchCount on the
                    // application object; nothing is stored when the response has no data.
                    PosApp.getInstance().mapEnabled = response.body().getData().getDisturb();
                    PosApp.getInstance().launchCount = response.body().getData().getRing();
                }
            }
        });
    }

    public void selectMonitorTab() {
        // Index 2 is the monitor tab, per the order set in initTabs.
        tabViews.get(2).performClick();
    }

    //公告是否已读
    private void markRead(int proclamatId) {
        // When the popup asked for read marking, the server is told first and notRemind follows
        // only after a response; a network failure skips notRemind. Otherwise notRemind runs at
        // once.
        if (proclamatReadEnabled) {
            CommonParams params = new CommonParams();
            // The id goes out as a string in proclamatIds.
            params.proclamatIds = proclamatId + "";
            ApiClient.getApiService().systemUpdateRead(params).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    notRemind(proclamatId);
                }
            });
        } else {
            notRemind(proclamatId);
        }
    }

    /**
     * 不再提醒
     */
    private void notRemind(int proclamatId) {
        // Sends the do-not-remind request only if the popup's option was chosen; the result is
        // ignored.
        if (notRemindEnabled) {
            ApiClient.getApiService().notRemind(proclamatId + "").enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                }
            });
        }
    }


    /**
     * 获取系统公告(判断是否当前用户所在时区有公告,会提示)
     */
    private void checkSystemAnnouncement() {
        // Continues when either check is true and returns only when both are false.
        if (!DeviceAppUtils.isFunctionBlocked() && !DeviceAppUtils.isFeatureEnabled()) return;

        // The query time is the current time taken at the start of its minute, then formatted by
        // DateUtils.
        String currentTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(System.currentTimeMillis()));
        ApiClient.getApiService().getPlatformInformBean(1, 2, currentTime)
                .enqueue(new Callback<UResponse<SystemAnnouncementBean>>() {
                    @Override
                    public void onFailure(Call<UResponse<SystemAnnouncementBean>> call,
                                          Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<UResponse<SystemAnnouncementBean>> call,
                                           Response<UResponse<SystemAnnouncementBean>> response) {
                        if (DeviceAppUtils.hasResponseData(response)) {
                            SystemAnnouncementBean announcementBean = response.body().data;
                            // The popup appears only when the server says the announcement should
                            // be shown and no announcement popup is currently showing.
                            if (announcementBean.isShowStatu()) {
                                if (popupView == null || (!popupView.isShow())) {
                                    // Back presses and outside touches do not dismiss it, so it
                                    // closes only through its own controls.
                                    popupView = new XPopup.Builder(MainActivity.this)
                                            .dismissOnBackPressed(false)
                                            .dismissOnTouchOutside(false)
                                            .asCustom(new SystemAnnouncementXPopupWindow(MainActivity.this, announcementBean, (integer, aBoolean, aBoolean2) -> {
                                                // The callback's second and third values set the
                                                // do-not-remind and mark-read flags before markRead
                                                // uses them.
                                                proclamatReadEnabled = aBoolean2;
                                                notRemindEnabled = aBoolean;
                                                markRead(integer);
                                                return null;
                                            }));
                                    popupView.show();
                                }
                            }
                        }
                    }
                });
    }

    private void handleIntentExtras() {
        // A push payload with a msg extra switches to the messages tab and hands msg and paramA to
        // the push jump; without msg nothing happens.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String msg = extras.getString("msg");
            String paramA = extras.getString("paramA");
            if (msg != null) {
                // clickIndex is set to 1 so a later login success reopens the messages tab.
                clickIndex = 1;
                tabViews.get(1).performClick();
                DeviceAppUtils.handlePushJump(this, new ParamEvent(msg, paramA));
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabSwitchEvent(ParamEvent event) {
        // Any ParamEvent opens the messages tab and brings back the bottom bar in case it was
        // hidden.
        if (event == null) return;
        clickIndex = 1;
        tabViews.get(1).performClick();
        showBottomBar();
    }


    public com.valrevan.immediateposition.ui.fragment.MonitorFragment getMapFragment() {
        // Returns the map-based monitor fragment even when the other monitor fragment is the one
        // shown.
        return mapMonitorFragment;
    }

    public void hideBottomBar() {
        // The bottom tab bar and the divider line are hidden and shown together.
        binding.flBottom.setVisibility(View.GONE);
        binding.line.setVisibility(View.GONE);
    }

    public void showBottomBar() {
        binding.flBottom.setVisibility(View.VISIBLE);
        binding.line.setVisibility(View.VISIBLE);
    }

    /** Status filter of the device list tabs: 0 all, 1 online, 2 offline. */
    private int statusType;

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    /** The bottom bar gives way while the account tree is shown. */
    public void setTreeVisible(boolean visible) {
        if (visible) {
            hideBottomBar();
        } else {
            showBottomBar();
        }
    }


    /**
     * 更新底部菜单栏 文本颜色
     *
     * @param index
     */
    private void updateBottomTextColor(int index) {
        // The index here is label order, not tabViews order: 0 highlights the monitor label, 1
        // messages and 2 mine, while the other two get the grey colour. Other values change
        // nothing.
        switch (index) {
            case 0:
                binding.mainBottom.tvMonitor.setTextColor(getResources().getColor(R.color.color_3370FF));
                binding.mainBottom.tvMessage.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.mainBottom.tvMe.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                break;
            case 1:
                binding.mainBottom.tvMonitor.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.mainBottom.tvMessage.setTextColor(getResources().getColor(R.color.color_3370FF));
                binding.mainBottom.tvMe.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                break;
            case 2:
                binding.mainBottom.tvMonitor.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.mainBottom.tvMessage.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.mainBottom.tvMe.setTextColor(getResources().getColor(R.color.color_3370FF));
                break;
            default:
                break;
        }
    }


    /**
     * 展示权限设置弹窗
     */
    private void showDeniedAudioPop() {
        // Confirming goes to the app's settings page through openSettingsFromDialog.
        GeneralQueryInfoPop infoPop = new GeneralQueryInfoPop(this);
        infoPop.setTvConfirm(getString(R.string.go_setting));
        infoPop.setListener(operateCode -> openSettingsFromDialog(operateCode));
        infoPop.showPop(getString(R.string.reminder), getString(R.string.permission_hint));
    }

    public boolean isBottomBarVisible() {
        // True only when the bar is VISIBLE; GONE and INVISIBLE both count as hidden.
        return binding.flBottom.getVisibility() == View.VISIBLE;
    }

    /**
     * 是否展示消息多选
     *
     * @param event isVisible 为 true 时展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageDelEvent(TabVisibilityEvent event) {
        if (event != null) {
            // The delete bar follows the event's visibility, and the messages fragment, if shown,
            // enters or leaves edit mode to match.
            binding.messageDel.getRoot().setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);
            if (currentFragment != null && currentFragment instanceof MessageFragment) {
                ((MessageFragment) currentFragment).setCurrentEditState(event.isVisible());
            }
            if (!event.isVisible()) {
                // Leaving edit mode resets select-all to false and pushes that state to the view
                // and the fragment.
                binding.messageDel.llMessageSelectedAll.setTag(false);
                refreshMessageSelection();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageSelectedEvent(ChooseStateEvent event) {
        if (event != null) {
            // The select-all tag mirrors the event's choose-all state, and the delete button is
            // enabled according to event.isChoose().
            binding.messageDel.llMessageSelectedAll.setTag(event.isChooseAll());
            updateSelectAllView();
            binding.messageDel.btnMessageDel.setEnabled(event.isChoose());
        }
    }

    private void updateSelectAllView() {
        boolean isChooseAll = isAllMessagesSelected();
        // The circle icon and the label switch between the select-all and select-none texts.
        binding.messageDel.ivMessageSelectedCircle.setSelected(isChooseAll);
        binding.messageDel.tvMessageSelectedText.setText(isChooseAll ? R.string.voice_select_no : R.string.voice_select_all);
    }

    private boolean isAllMessagesSelected() {
        // The tag holds the select-all Boolean; a missing tag is first set to false so the cast
        // below does not unbox null.
        if (binding.messageDel.llMessageSelectedAll.getTag() == null) {
            binding.messageDel.llMessageSelectedAll.setTag(false);
        }
        return (boolean) binding.messageDel.llMessageSelectedAll.getTag();
    }

    private void refreshMessageSelection() {
        // Does nothing before any tab fragment is shown.
        if (currentFragment != null) {
            updateSelectAllView();
            boolean isChooseAll = isAllMessagesSelected();
            // Here the delete button is enabled only when select-all is on; a ChooseStateEvent can
            // enable it in other states.
            binding.messageDel.btnMessageDel.setEnabled(isChooseAll);
            if (currentFragment instanceof MessageFragment) {
                ((MessageFragment) currentFragment).setCurrentSelectMode(isChooseAll);
            }
        }
    }

    private void updateTabSelection(int checkedId) {
        for (int i = 0; i < tabViews.size(); i++) {
            // Exactly the tab with the clicked id is marked selected; the others are cleared.
            tabViews.get(i).setSelected(tabViews.get(i).getId() == checkedId);
        }
    }

    private void initListener() {
        // Both controls of the message delete bar share onClick with the tabs.
        binding.messageDel.llMessageSelectedAll.setOnClickListener(this);
        binding.messageDel.btnMessageDel.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithChangeCarEvent(DeviceEvent info) {
        // A DeviceEvent brings the monitor tab to the front.
        if (info != null) {
            selectMonitorTab();
        }
    }

    public void resetToMonitorTab() {
        if (tabViews != null) {
            tabViews.get(2).performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // Select-all toggles its Boolean tag, treating a missing tag as false so the first click
        // turns it on.
        if (R.id.ll_message_selected_all == v.getId()) {
            if (v.getTag() == null) {
                v.setTag(true);
            } else {
                v.setTag(!(boolean) v.getTag());
            }
            refreshMessageSelection();
        } else if (R.id.btn_message_del == v.getId()) {
            // The delete button asks the messages fragment to refresh its current list.
            refreshMessageList();
        } else if (R.id.layout_monitor == v.getId()) {
            // Each tab branch marks its tab selected, colours its label and shows its fragment
            // under its tag.
            updateTabSelection(v.getId());
            updateBottomTextColor(0);
            // On the second platform type the map monitor fragment fills the monitor slot.
            if (DeviceAppUtils.isPlatformType2()) {
                switchFragment(mapMonitorFragment, 0);
            } else {
                switchFragment(monitorFragment, 0);
            }
        } else if (R.id.layout_msg == v.getId()) {
            updateTabSelection(v.getId());
            updateBottomTextColor(1);
            switchFragment(messageFragment, 2);
        } else if (R.id.layout_me == v.getId()) {
            updateTabSelection(v.getId());
            updateBottomTextColor(2);
            switchFragment(mineFragment, 3);
        }
    }


    @Override
    protected void handleSystemBack() {
        // While the message edit bar is open, back only closes it by posting a hidden
        // TabVisibilityEvent, which messageDelEvent handles.
        if (binding.messageDel.getRoot().getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new TabVisibilityEvent("test", false));
            return;
        }
        // A second press within 2000 ms of the toast finishes the activity; otherwise the toast
        // shows and the timer restarts. For example, presses at t and t+1500 exit, while presses
        // at t and t+2500 show the toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShort(R.string.quit_confirm_tip);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessByType(ItemIndexEvent event) {
        // Only type 1 closes this screen.
        if (event.getType() == 1) {
            finish();
        }
    }

    //region override action
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initListener();
        // 只保留根节点，并设置为选中
        MonitorDataManager.getInstance().getCarGroupIds().clear();
        MonitorDataManager.getInstance().getCarGroupIds().add("0");

        StatusBarUtils.setStatusBar(this, null);
        // After a restore the fragment manager brings back the old tab fragments under the same
        // tags; removing them lets switchFragment add the new instances from initFragments instead
        // of finding the tags taken.
        if (savedInstanceState != null) {
            removeTabFragments();
        }
        // Registration here also delivers any pending sticky EventBusLogin at once.
        EventBusUtils.register(this);
        // The order matters: map type before fragments, and fragments before initTabs, since
        // initTabs' click already needs the fragment fields.
        initMapType();
        initFragments();
        initTabs();
        syncI18n();
        uploadAlarmLogs();
        fetchPushInfo();
        // A loginType of 1 tries the cached sign-in only while logEnabled is false; every other
        // case goes through gotoLogin, which navigates only when logEnabled is set.
        if (getIntent().getIntExtra("loginType", 0) == 1 && !PosApp.getInstance().logEnabled) {
            autoLogin();
        } else {
            gotoLogin();
        }
        setStatusBarFontDark(true);
        clearVoiceCache();
        checkSystemAnnouncement();
        // Runs last, after the tab list exists, since it may click the messages tab.
        handleIntentExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All sticky events on the default bus are removed, not only those this activity used, so
        // a new instance starts without them.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // 释放数据管理器资源
        MonitorDataManager.getInstance().release();
        //恢复显示名称
        DeviceTree.instance().isShowName = true;
        if (passwordPop != null && passwordPop.isShowing()) passwordPop.dismiss();    //销毁弹窗
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("onNewIntent");
        // setIntent makes handleIntentExtras and later getIntent calls read this intent's extras
        // instead of the launch intent's.
        setIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // 不记录密码明文
                String content = "password".equals(key) ? "***" : extras.getString(key);
                LogUtils.e("receive data from push, key = " + key + ", content = " + content);
            }

            // When the pushed password equals this fixed value, the simple-password reminder is
            // shown.
            if (StringUtils.equals(extras.getString("password"), "123456")) {
                showPasswordReminder();
            }
            String pushType = extras.getString("pushType");
            // Any non-blank pushType opens the messages tab.
            if (!StringUtils.isSpace(pushType)) {
                clickIndex = 1;
                tabViews.get(1).performClick();
            }
            // This local shadows the field; a nonzero value overrides the tab chosen above and is
            // stored for later logins.
            int clickIndex = extras.getInt("clickIndex", 0);
            if (clickIndex != 0) {
                this.clickIndex = clickIndex;
                tabViews.get(clickIndex).performClick();
            }
            // A msg extra can switch to the messages tab again after the clicks above.
            handleIntentExtras();
        }
        // Runs on every new intent, even one without extras, followed by forcing the bottom bar
        // visible.
        checkSystemAnnouncement();
        showBottomBar();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Huawei ROMs are skipped entirely. Elsewhere a location denial only records the flag that
        // locationTask checks, and any other request code, including audio's 123, shows the
        // go-to-settings dialog.
        if (!com.blankj.utilcode.util.RomUtils.isHuawei()) {
            if (requestCode == 122) {
                SpUtils.putBoolean("denied_location", true);
            } else if (123 == requestCode) showDeniedAudioPop();
            else {
                showDeniedAudioPop();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A location grant clears the denied flag and starts location; an audio grant continues
        // the talk flow only if a device was selected.
        if (requestCode == 122) {//定位权限
            SpUtils.putBoolean("denied_location", false);
            initLocation();
        } else if (123 == requestCode && currentDevice != null) hasWindowPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so EasyPermissions can call the callbacks above and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /** Removes the fragments held under the tags switchFragment uses ("0" to "4"). */
    private void removeTabFragments() {
        // Covers every tag from 0 to 4 in one transaction; commitNow applies it before the caller
        // reuses the tags.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (String tag : new String[]{"0", "1", "2", "3", "4"}) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                ft.remove(fragment);
            }
        }
        ft.commitNow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A changed map type setting makes the tabs be torn down and rebuilt: old fragments
        // removed, currentFragment reset, tab list cleared, new fragments created and the monitor
        // tab opened again.
        if (mapType != MapTypeResolver.getConfiguredMapType()) {
            mapType = MapTypeResolver.getConfiguredMapType();
            removeTabFragments();
            currentFragment = null;
            tabViews.clear();
            initFragments();
            initTabs();
        }
        refreshMessageBadge();
        //初始化选中
        DealerUser.instance().isShowCheckbox = false;
        fetchDesignatedSupplier();
        // clusterEnabled is a one-shot flag: it is cleared, the monitor tab is opened and the
        // fragment under tag 3, the mine tab, is removed so the next visit adds it again.
        if (ApiClient.clusterEnabled) {
            ApiClient.clusterEnabled = false;
            resetToMonitorTab();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment me = fragmentManager.findFragmentByTag("" + 3);
            if (me != null) {
                ft.remove(me);
            }
            ft.commitNow();
        }
        // 检查悬浮窗权限
        checkPendingOverlay();
        //检查是否是明文密码
        checkSinglePassword();
    }

    //endregion


    //对讲相关代码

    public void onDeviceSelected(Device device) {
        // The device is stored even when null, which clears any earlier choice; a null device ends
        // the flow here.
        currentDevice = device;
        if (device == null) {
            return;
        }
        // With the audio permission already held the overlay check runs at once; otherwise an
        // explanation dialog leads to the code-123 request.
        if (EasyPermissions.hasPermissions(this, AUDIO_PERMISSIONS)) {
            hasWindowPermission();
        } else {
            DeviceAppUtils.showGeneralQuery(this, StringUtils.getString(R.string.location_record_hint),
                    operateCode -> requestAudioPermission(operateCode));
        }
    }


    //判断悬浮窗权限
    private void hasWindowPermission() {
        // Without overlay permission the settings screen opens and the pending flag makes onResume
        // retry; with it the talk popup opens directly.
        if (!DeviceAppUtils.hasOverlayPermission(this)) {
            DeviceAppUtils.openOverlayPermissionSettings(this);
            pendingOverlayPermission = true;
        } else {
            DeviceNavigator.showTalkPopup(this, currentDevice);
        }
    }

    private void checkPendingOverlay() {
        // Runs in onResume after a trip to overlay settings. The talk popup opens only if the
        // permission is now held, and the flag is cleared either way so each attempt is retried
        // once.
        if (pendingOverlayPermission && currentDevice != null) {
            if (DeviceAppUtils.hasOverlayPermission(this)) {
                DeviceNavigator.showTalkPopup(this, currentDevice);
            }
            pendingOverlayPermission = false;
        }
    }


}
