/*
 * Static helpers shared across the app's screens, with no instances and no locking around the
 * static fields. One group turns a device's Status into a numeric state code: getCarStateCode,
 * then getRunStatusCode, then either the speed-based getDeviceStateCode or the runStatus table.
 * getDirectionIcon and getCarStateIcon map that code to drawables. getFeaturesForDevice builds the
 * per-device function menu in three steps: the saved or default order, a filter by menu
 * permissions, then a filter by model from the server function list or from the
 * DeviceModelFeatures fallback. The rest covers settings intents, one reused toast view,
 * response-error helpers, chart and gap filling, and unit formatting switched by PosApp.isKm.
 */
package com.valrevan.immediateposition.core.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chenenyu.router.Router;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzf.easyfloat.EasyFloat;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.LatLngDirectionUtil;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.map.MapUtils2;
import com.valrevan.immediateposition.core.util.net.NetworkUtils;
import com.valrevan.immediateposition.core.util.text.PositioningText;
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.MPListData;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.car.TempHumiData;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.event.EventCenterBean;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.me.FunctionData;
import com.valrevan.immediateposition.data.entity.monitor.DeviceLogoEntity;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean;
import com.valrevan.immediateposition.data.entity.statistics.OilStatisticBean;
import com.valrevan.immediateposition.data.entity.statistics.RefuelData;
import com.valrevan.immediateposition.data.entity.statistics.RefuelDayData;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.data.entity.user.UserInformation;
import com.valrevan.immediateposition.data.entity.video.BackDate;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.data.entity.voice.VoiceDownLoad;
import com.valrevan.immediateposition.data.event.ParamEvent;
import com.valrevan.immediateposition.databinding.ViewToastBinding;
import com.valrevan.immediateposition.map.overlay.MarkerOverlay;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.HeaderInterceptor;
import com.valrevan.immediateposition.net.NetworkFailureInterceptor;
import com.valrevan.immediateposition.net.PermissionChangeInterceptor;
import com.valrevan.immediateposition.net.ResponseErrorInterceptor;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.SplashActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.activity.message.AnnouncementActivity;
import com.valrevan.immediateposition.ui.activity.message.BandWidthMessageActivity;
import com.valrevan.immediateposition.ui.activity.message.CustomRemindActivity;
import com.valrevan.immediateposition.ui.activity.message.ExpirationReminderActivity;
import com.valrevan.immediateposition.ui.activity.message.FeedbackReplayDetailActivity;
import com.valrevan.immediateposition.ui.activity.message.MaintenanceRemindActivity;
import com.valrevan.immediateposition.ui.activity.message.RecordDetailActivity;
import com.valrevan.immediateposition.ui.activity.message.UpdateReminderActivity;
import com.valrevan.immediateposition.ui.activity.message.VoiceMsgActivity;
import com.valrevan.immediateposition.ui.activity.monitor.more.MileageMaintenanceV2Activity;
import com.valrevan.immediateposition.ui.activity.monitor.subtags.SubMainV2Activity;
import com.valrevan.immediateposition.ui.activity.monitor.track.AlarmRecordActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.CalendarSelectActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.TrackActivity;
import com.valrevan.immediateposition.ui.activity.monitor.video.DeviceFeaturesActivity;
import com.valrevan.immediateposition.ui.dialogfragment.GlobalDialogHelper;
import com.valrevan.immediateposition.ui.dialogfragment.ShareDialogFragment;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow;
import com.valrevan.immediateposition.ui.widget.pop.SelectMapPop;
import com.valrevan.immediateposition.ui.widget.pop.ShareLocationPop;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Every member is static and called through the class name. The five static fields below are
 * process-wide state that any thread reaching these methods reads and writes directly.
 */
public class DeviceAppUtils {
    /**
     * Epoch milliseconds of the last click that isDoubleClick accepted. It starts at 0, so the
     * first call always sees a huge interval and is accepted.
     */
    private static long lastClickTime;
    /**
     * The toast most recently shown by showToast. It is kept so the next call can cancel it before
     * showing a new one.
     */
    private static Toast toast;
    /**
     * The custom toast layout, inflated on the first successful showToast and reused afterwards.
     * Its child views below are cached together with it.
     */
    private static View toastView;
    private static TextView toastText;
    private static ImageView toastIcon;
    /**
     * Created lazily by getBitmapDescriptorMap. Nothing in this class adds entries or clears it;
     * callers fill it under their own string keys.
     */
    private static Map<String, BitmapDescriptor> bitmapCache;

    /** 判断两个点的方向角 */
    public static float calculateDistance(LatLng first, LatLng second, int deviceType) {
        // The value returned is an angle between the two points, not a length. It stays 0 when the
        // device type must not rotate its marker.
        float distance = 0;
        // For example, deviceType 22 is in the special set, so this returns 0 without touching the
        // map code.
        if (isNonRotatingCarType(deviceType)) {
            return distance;
        }
        // Map type 4 computes the heading on the app's own LatLng. Every other map type first
        // converts both points to Baidu LatLng and uses getAngle, whose double result is narrowed
        // to float.
        if (4 == MapTypeResolver.getConfiguredMapType()) {
            distance = LatLngDirectionUtil.getDirection(first, second);
        } else {
            distance = (float) LatLngDirectionUtil.getAngle(MapUtils2.toBaiduLatLng(first), MapUtils2.toBaiduLatLng(second));
        }
        return distance;
    }

    /** 判断两个点的方向角（不区分车辆类型） */
    public static float calculateDirection(LatLng first, LatLng second) {
        // The same two-way branch as calculateDistance but without the vehicle-type check, for
        // callers that want a heading for any device.
        if (4 == MapTypeResolver.getConfiguredMapType()) {
            return LatLngDirectionUtil.getDirection(first, second);
        }
        return (float) LatLngDirectionUtil.getAngle(MapUtils2.toBaiduLatLng(first), MapUtils2.toBaiduLatLng(second));
    }

    /** 默认返回所有品牌的logo s */
    public static List<DeviceLogoEntity> getDeviceLogoList() {
        // A new list is built on every call, so callers may reorder or mark entries. Entries are
        // listed in display order, each pairing a code with its state_N_0 mipmap and false as the
        // third argument.
        List<DeviceLogoEntity> list = new ArrayList<>();
        list.add(new DeviceLogoEntity(3, R.mipmap.state_3_0, false));
        list.add(new DeviceLogoEntity(9, R.mipmap.state_9_0, false));
        list.add(new DeviceLogoEntity(10, R.mipmap.state_10_0, false));
        list.add(new DeviceLogoEntity(17, R.mipmap.state_17_0, false));
        list.add(new DeviceLogoEntity(18, R.mipmap.state_18_0, false));
        list.add(new DeviceLogoEntity(19, R.mipmap.state_19_0, false));
        list.add(new DeviceLogoEntity(5, R.mipmap.state_5_0, false));
        list.add(new DeviceLogoEntity(6, R.mipmap.state_6_0, false));
        list.add(new DeviceLogoEntity(20, R.mipmap.state_20_0, false));
        list.add(new DeviceLogoEntity(25, R.mipmap.state_25_0, false));
        list.add(new DeviceLogoEntity(8, R.mipmap.state_8_0, false));
        list.add(new DeviceLogoEntity(21, R.mipmap.state_21_0, false));
        list.add(new DeviceLogoEntity(11, R.mipmap.state_11_0, false));
        list.add(new DeviceLogoEntity(14, R.mipmap.state_14_0, false));
        list.add(new DeviceLogoEntity(26, R.mipmap.state_26_0, false));
        list.add(new DeviceLogoEntity(7, R.mipmap.state_7_0, false));
        list.add(new DeviceLogoEntity(13, R.mipmap.state_13_0, false));
        list.add(new DeviceLogoEntity(15, R.mipmap.state_15_0, false));
        list.add(new DeviceLogoEntity(27, R.mipmap.state_27_0, false));
        list.add(new DeviceLogoEntity(12, R.mipmap.state_12_0, false));
        list.add(new DeviceLogoEntity(4, R.mipmap.state_4_0, false));
        list.add(new DeviceLogoEntity(1, R.mipmap.state_1_0, false));
        list.add(new DeviceLogoEntity(23, R.mipmap.state_23_0, false));
        list.add(new DeviceLogoEntity(36, R.mipmap.state_36_0, false));
        list.add(new DeviceLogoEntity(24, R.mipmap.state_24_0, false));
        list.add(new DeviceLogoEntity(33, R.mipmap.state_33_0, false));
        list.add(new DeviceLogoEntity(34, R.mipmap.state_34_0, false));
        list.add(new DeviceLogoEntity(35, R.mipmap.state_35_0, false));
        list.add(new DeviceLogoEntity(22, R.mipmap.state_22_0, false));
        list.add(new DeviceLogoEntity(2, R.mipmap.state_2_0, false));
        return list;
    }

    /**
     * Lazy creation means every caller gets the same map instance for the life of the process.
     */
    public static Map<String, BitmapDescriptor> getBitmapDescriptorMap() {
        if (bitmapCache == null) {
            bitmapCache = new HashMap<>();
        }
        return bitmapCache;
    }

    /** 根据加油区间标记每日油量数据 */
    public static void fillRefuelAmounts(OilStatisticBean bean) {
        // Returns without any change when the bean is null or when either the interval list or the
        // daily sample list is empty.
        if (bean == null || CollectionUtils.isEmpty(bean.getRefuelIntervals())
                || CollectionUtils.isEmpty(bean.getOilStas())) {
            return;
        }
        // Samples are indexed by pointDt so interval start and end times can be matched with exact
        // string equality. If two samples share a pointDt, the later one wins.
        Map<String, RefuelDayData> dayDataMap = new HashMap<>();
        for (RefuelDayData dayData : bean.getOilStas()) {
            dayDataMap.put(dayData.getPointDt(), dayData);
        }
        // Holds the last interval with status 2 that was processed. Skipped intervals never
        // replace it, so the shared-end check compares marked intervals only.
        RefuelData previous = null;
        for (RefuelData interval : bean.getRefuelIntervals()) {
            // Only intervals with status 2 mark anything; all others are ignored entirely.
            if (interval.getStatus() != 2) {
                continue;
            }
            String startTime = interval.getStartTime();
            String endTime = interval.getEndTime();
            // When endTime matches no sample time exactly, nothing is marked for the end, but the
            // start is still looked up below.
            RefuelDayData endData = dayDataMap.get(endTime);
            if (endData != null) {
                endData.setOilNum(interval.getOilNum());
                endData.setAmount(true);
                // An oilNum of 2 writes the volume to the auxiliary amount; any other oilNum
                // writes the main fuel amount. The two fields therefore coexist on one sample.
                if (interval.getOilNum() == 2) {
                    endData.setFuelAmountAux(interval.getVolume());
                } else {
                    endData.setFuelAmount(interval.getVolume());
                }
                // 与上一个区间结束时间相同
                if (previous != null && previous.getEndTime().equals(endTime)) {
                    endData.setOilNum(3);
                }
                endData.setAmountEndTime(true);
            }
            // The start is marked whether or not the end matched. Start and end may be the same
            // sample.
            RefuelDayData startData = dayDataMap.get(startTime);
            if (startData != null) {
                startData.setAmountStartTime(true);
            }
            previous = interval;
        }
    }

    /** 每行超过15个字符时自动换行 */
    public static void wrapEditTextLines(Editable editable, EditText editText) {
        // The whole body is guarded, and any failure only logs, leaving the field as it was.
        try {
            String text = editable.toString();
            // Empty text is left alone, so clearing the field never triggers a rewrite.
            if (StringTextUtils.isEmpty(text)) {
                return;
            }
            // String.split drops trailing empty pieces. Text ending in a newline is therefore
            // rebuilt without it, and the comparison below then writes the shorter text back.
            String[] lines = text.split("\n");
            StringBuilder builder = new StringBuilder();
            for (String line : lines) {
                // Each line is cut only once per call: a 40-character line becomes 15 characters,
                // a newline, then the remaining 25 uncut.
                if (line.length() > 15) {
                    builder.append(line.substring(0, 15));
                    builder.append("\n");
                    builder.append(line.substring(15));
                } else {
                    builder.append(line);
                }
                builder.append("\n");
            }
            // Removes the separator that the loop appended after the last line.
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                builder.setLength(builder.length() - 1);
            }
            // setText fires the text-change listeners again. Writing only when the rebuilt text
            // differs lets a repeated call settle once the text stops changing.
            if (!builder.toString().equals(text)) {
                editText.setText(builder.toString());
                // Places the cursor at the end of the rewritten text, since setText would
                // otherwise reset the selection.
                editText.setSelection(builder.length());
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static void openNotificationSettings(@NonNull Context context) {
        // Checked despite the @NonNull annotation, so a null context just returns.
        if (context == null){
            return;
        }
        try {
            // 优先尝试直接打开应用的通知设置页面
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0 及以上版本 - 使用 APP_NOTIFICATION_SETTINGS
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // NEW_TASK is set because the context may be a non-Activity context, and starting
                // an activity from one requires that flag.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Resolving first avoids an ActivityNotFoundException on builds that lack the
                // screen. The fallback is the app details page.
                if (canResolveIntent(context, intent)) {
                    context.startActivity(intent);
                } else {
                    // 如果无法直接打开应用通知设置，则打开应用详情设置
                    openAppDetailSettings(context);
                }
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // Android 5.1 - 7.1 使用过渡方案
                Intent intent = new Intent();
                // Covers API 22 to 25, since the branch is SDK greater than LOLLIPOP (21) and
                // below O. It uses the raw action string with "app_package" and "app_uid" extras;
                // API 21 and lower take the else branch.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (canResolveIntent(context, intent)) {
                    context.startActivity(intent);
                } else {
                    openAppDetailSettings(context);
                }
            } else {
                // Android 5.0 及以下版本 - 打开应用详情页面
                openAppDetailSettings(context);
            }
        } catch (Exception e) {
            // 所有尝试都失败，回退到应用详情设置
            openAppDetailSettings(context);
            // The exception is logged only after the app-details fallback has been attempted.
            LogUtils.e("NotificationSettings", "打开通知设置失败: " + e.getMessage());
        }
    }

    /**
     * 打开应用详情设置页面
     */
    public static void openAppDetailSettings(@NonNull Context context) {
        // The package URI scopes the details page to this app. If nothing resolves it, the chain
        // continues to the main settings page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (canResolveIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            // 如果无法打开应用详情，打开系统设置
            openSystemSettings(context);
        }
    }

    /**
     * 打开系统设置主页
     */
    private static void openSystemSettings(@NonNull Context context) {
        // Last step of the settings chain. When even the main settings page cannot be resolved, a
        // short toast is the only feedback.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (canResolveIntent(context, intent)) {
            context.startActivity(intent);
        } else {
            ToastUtils.showShort("无法打开设置页面");
        }
    }

    /**
     * 检查Intent是否可以被解析
     */
    private static boolean canResolveIntent(@NonNull Context context, @NonNull Intent intent) {
        // resolveActivity returns null when no installed activity matches the intent, which is the
        // only case treated as unresolvable.
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** 打开应用详情设置页面（不检查是否可解析） */
    public static void openAppSettings(Activity activity) {
        // Unlike openAppDetailSettings, this neither resolves first nor sets NEW_TASK, because it
        // starts from an Activity. A failure is caught and only logged.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /** Asks before a permission request or a setting: the reminder title, the reason, then the listener. */
    public static void showGeneralQuery(Context context, String content, GeneralQueryInfoPop.OnPopListener listener) {
        // A new pop is created on each call, and the caller's listener receives whatever the pop
        // reports.
        GeneralQueryInfoPop pop = new GeneralQueryInfoPop(context);
        pop.setListener(listener);
        pop.showPop(context.getString(R.string.reminder), content);
    }

    /** 打开悬浮窗权限设置页面 */
    public static void openOverlayPermissionSettings(Activity activity) {
        try {
            // The package: URI scopes the overlay settings screen to this app. Any failure to
            // start it is logged and swallowed.
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /** 按系统版本注册广播接收器 */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // A null receiver, filter or context returns silently with nothing registered.
        if (receiver == null || filter == null || context == null) {
            return;
        }
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // API 33 and up, and API 26 to 32, use the three-argument overload with different flag
            // values. Below 26 only the two-argument form exists. Registration errors are logged,
            // not rethrown.
            if (sdkInt >= 33) {
                context.registerReceiver(receiver, filter, 4);
            } else if (sdkInt >= 26) {
                context.registerReceiver(receiver, filter, 1);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 保存车辆未折叠状态的图标列表
     */
    public static void saveMachineChannels(Device device, List<MachineChannel> list, int type) {
        // The key joins userAccount, carId and type with dashes, so each user, device and type
        // keeps its own list. A null device saves nothing.
        if (device == null) return;
        SpUtils.putString(PosApp.getInstance().userAccount + "-" + device.carId + "-" + type,
                com.blankj.utilcode.util.GsonUtils.toJson(list));
    }

    /**
     * 加载车辆未折叠状态的图标列表
     */
    public static List<MachineChannel> loadMachineChannels(Device device, int type) {
        if (device == null) return null;
        // The key must be built exactly as in saveMachineChannels. For example, account "u1",
        // carId "c9" and type 2 read "u1-c9-2".
        String json = SpUtils.getString(PosApp.getInstance().userAccount + "-" + device.carId + "-" + type);
        // Returns null, not an empty list, when nothing was saved, so callers can tell "never
        // saved" from "saved empty".
        if (StringTextUtils.isEmpty(json)) {
            return null;
        }
        return parseJsonList(json, MachineChannel.class);
    }

    /**
     * 解析 JSON 数组字符串为对象列表
     *
     * @param json 字符串
     * @param clazz 类
     * @return 返回解析后的对象
     * @param <T> 泛型
     */
    public static <T> List<T> parseJsonList(String json, Class<T> clazz) {
        // The result is an ArrayList, so callers may remove from it. Each element is decoded
        // separately into clazz, which avoids needing a generic type token.
        List<T> list = new ArrayList<>();
        JsonParser parser = new JsonParser();
        // Parse errors and a non-array root are not caught here, so they reach the caller.
        JsonArray array = parser.parse(json).getAsJsonArray();
        for (JsonElement jsonElement : array) {
            list.add(new Gson().fromJson(jsonElement, clazz));
        }
        return list;
    }

    /**
     * 获取权限列表
     *
     * @return 权限数组
     */
    public static String[] getLocationPermissions() {
        // POST_NOTIFICATIONS is requested only on API 33 and up, the first level where it is a
        // runtime permission.
        String[] strings;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            strings = new String[] {
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.POST_NOTIFICATIONS};
        } else {
            strings = new String[] {
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION};
        }
        return strings;
    }

    /** 使用前判空，判断设备是不是203的一通道 */
    public static boolean isDevice203Channel1(@Nullable Device device, MachineChannel channel) {
        // channel is not null-checked. It is read only after the device is confirmed to be type
        // 203, thanks to short-circuit evaluation.
        return device != null && device.machineType == 203 && channel.getChannelNumber() == 1;
    }

    /** 使用前判空，判断设备是不是203 */
    public static boolean isMachine203(@Nullable Device device) {
        // Same test as isMachineTypeCode203 below; a null device gives false.
        return device != null && device.machineType == 203;
    }
    /** 使用前判空，判断设备是不是200 */
    public static boolean isMachine200(@Nullable Device device) {
        return device != null && device.machineType == 200;
    }
    /** 使用前判空，判断设备是不是201 */
    public static boolean isMachine201(@Nullable Device device) {
        return device != null && device.machineType == 201;
    }
    /** 使用前判空，判断设备是不是202 */
    public static boolean isMachine202(@Nullable Device device) {
        return device != null && device.machineType == 202;
    }
    /** 判断设备是不是203 */
    public static boolean isMachineTypeCode203(@Nullable Device device) {
        return device != null && device.machineType == 203;
    }

    /** 判断设备类型是不是265或393 */
    public static boolean isSpecialMachine265Or393(@Nullable Device device) {
        if (device == null) {
            return false;
        }
        int machineType = device.machineType;
        return machineType == 265 || machineType == 393;
    }

    /** 判断设备类型是不是265或266 */
    public static boolean isMachine265Or266(@Nullable Device device) {
        if (device != null) {
            int machineType = device.machineType;
            if (machineType == 265 || machineType == 266) {
                return true;
            }
        }
        return false;
    }

    /** 判断设备类型是不是256或129 */
    public static boolean isMachine256Or129(@Nullable Device device) {
        if (device != null) {
            int machineType = device.machineType;
            if (machineType == 256 || machineType == 129) {
                return true;
            }
        }
        return false;
    }

    /** 平台类型是否为3 */
    public static boolean isPlatformType3() {
        // Reads PosApp.pushStatus directly; no other source is consulted.
        return 3 == PosApp.getInstance().pushStatus;
    }

    /** 平台类型是否为2 */
    public static boolean isPlatformType2() {
        return 2 == PosApp.getInstance().pushStatus;
    }

    /** 根据状态获取车状态 */
    public static int getCarStateCode(@Nullable Device device) {
        // A missing device or status yields 2, the same code as an offline device.
        if (device == null || device.carStatus == null) {
            return 2;
        }
        return getRunStatusCode(device.carStatus);
    }

    /** 使用前判空，根据状态获取车状态 */
    public static int getRunStatusCode(@Nullable Status status) {
        // Any online value other than 1 counts as offline and gives 2.
        if (status == null || status.online != 1){
            return 2;
        }
        // The speed table is used only when runStatus is 0 and a location exists. Every other
        // runStatus, and a missing location, goes to the runStatus table.
        if (status.runStatus == 0 && !status.isNoLocation()) {
            return getDeviceStateCode(status);
        } else {
            return getSubRunStatusCode(status);
        }
    }

    /** 根据速度和空闲状态获取运行状态编码 */
    public static int getDeviceStateCode(@Nullable Status status){
        int stateCode;
        if (status != null && status.online == 1) {
            // Example: speed 130 gives 5, speed 60 gives 3. Speed 0 gives 4 when the status is
            // idle and 1 otherwise.
            if (status.speed > 120) {
                stateCode = 5;
            } else if (status.speed > 0) {
                stateCode = 3;
            } else {
                if (isIdleStatus(status)) {
                    stateCode = 4;
                } else {
                    stateCode = 1;
                }
            }
        } else {
            stateCode = 2;
        }
        return stateCode;
    }

    /** 根据 runStatus 获取运行状态编码 */
    public static int getSubRunStatusCode(@Nullable Status deviceStatus) {
        if (deviceStatus == null || deviceStatus.online != 1)
            return 2;
        // The table maps 2 to 3, 3 to 5, and both 4 and 0 to 4; everything else gives 1. runStatus
        // 0 reaches here from getRunStatusCode only when isNoLocation is true.
        switch (deviceStatus.runStatus) {
            default: return 1;
            case 2: return 3;
            case 3: return 5;
            case 4: return 4;
            case 0: return 4;
        }
    }

    /** 获取运行状态图标 */
    public static int getCarStateIcon(int type) {
        // Codes 1 to 7 each have an icon. Any other code falls back to the state-1 icon.
        switch (type) {
            case 1:
                return R.mipmap.ic_car_state1;
            case 2:
                return R.mipmap.ic_car_state2;
            case 3:
                return R.mipmap.ic_car_state3;
            case 4:
                return R.mipmap.ic_car_state4;
            case 5:
                return R.mipmap.ic_car_state5;
            case 6:
                return R.mipmap.ic_car_state6;
            case 7:
                return R.mipmap.ic_car_state7;
            default:
                return R.mipmap.ic_car_state1;
        }
    }

    /** 检测权限 */
    public static boolean checkAppOp(@NonNull Context context, int operation) {
        // Calls the hidden AppOpsManager.checkOp(int, int, String) by reflection. A missing
        // method, a security exception or any other failure logs and returns false.
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class<?> clz = AppOpsManager.class;
            Method m = clz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Outside an incoming binder call, Binder.getCallingUid returns this process's own
            // uid, so the check applies to this app.
            int result = (int) m.invoke(manager, operation, Binder.getCallingUid(), context.getPackageName());
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /**
     * 检查悬浮窗权限
     */
    public static boolean hasOverlayPermission(@NonNull Context context) {
        // Below API 23 only the ROMs named by RomUtils here consult app-ops; all others are
        // assumed to allow overlays.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0 以下版本，除特定机型外认为有权限；24 为悬浮窗的操作码
            if (com.blankj.utilcode.util.RomUtils.isXiaomi() || com.blankj.utilcode.util.RomUtils.isMeizu()
                    || com.blankj.utilcode.util.RomUtils.isHuawei() || com.blankj.utilcode.util.RomUtils.is360()) {
                return checkAppOp(context, 24);
            }
            return true;
        } else {
            // API 23 and up always take the compatibility check below.
            return canDrawOverlaysCompat(context);
        }
    }

    /** True when the location service already hands fixes in the map's coordinates: it converts them for map type 2. */
    public static boolean useRawCoordinates() {
        return MapTypeResolver.getConfiguredMapType() == 2;
    }

    /**
     * 兼容的悬浮窗权限检查方法
     *
     * @param context 上下文
     * @return true:悬浮窗权限已开启
     */
    public static boolean canDrawOverlaysCompat(@NonNull Context context) {
        // On this ROM app-ops is trusted over the standard check on every API level.
        if (com.blankj.utilcode.util.RomUtils.isMeizu()) {
            return checkAppOp(context, 24);
        }
        try {
            // Calls the static Settings.canDrawOverlays by reflection and unboxes the Boolean. Any
            // reflection failure logs and returns false.
            return (Boolean) Settings.class.getDeclaredMethod("canDrawOverlays", Context.class).invoke(null, context);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return false;
        }
    }

    /** 根据权限code获取名称 */
    public static int getFeatureTitleRes(int type) {
        // Type 4 and unknown types return -1, so callers must test for -1 before resolving the
        // string.
        switch (type) {
            case 1:
                return R.string.track;
            case 2:
                return R.string.track1;
            case 3:
                return R.string.details;
            case 5:
                return R.string.command;
            case 6:
                return R.string.name_fence;
            case 7:
                return R.string.navigation;
            case 8:
                return R.string.statistics;
            case 9:
                return R.string.name_alarm;
            case 10:
                return R.string.name_maintanence;
            case 11:
                return R.string.name_share;
            case 12:
                return R.string.video;
            case 13:
                return R.string.replay;
            case 14:
                return R.string.car_state;
            case 15:
                return R.string.management;
            case 16:
                return R.string.voice;
            case 17:
                return R.string.monitor;
            case 18:
                return R.string.talk;
            case 19:
                return R.string.sub_tags;
            default:
                return -1;
        }
    }

    /** 根据type获取icon */
    public static int getFeatureIcon(int type, int subType) {
        // Type 3 shows the device-detail icon only when subType is 2; any other subType gets the
        // pet icon. Unknown types return -1.
        switch (type) {
            case 1:
                return R.drawable.svg_tracking;
            case 2:
                return R.drawable.svg_play_back;
            case 3:
                if (subType==2){
                    return R.drawable.svg_device_detail;
                }
                return R.drawable.svg_pet;
            case 5:
                return R.drawable.svg_command;
            case 6:
                return R.drawable.svg_fence;
            case 7:
                return R.drawable.svg_navigation;
            case 8:
                return R.drawable.svg_statistics;
            case 9:
                return R.drawable.svg_alert;
            case 10:
                return R.drawable.svg_maintainance;
            case 11:
                return R.drawable.svg_share;
            case 12:
                return R.drawable.svg_video;
            case 13:
                return R.drawable.svg_replay;
            case 14:
                return R.drawable.svg_vehicle_condition;
            case 15:
                return R.drawable.svg_managerment;
            case 16:
                return R.drawable.svg_recording;
            case 17:
                return R.drawable.svg_monitor;
            case 18:
                return R.drawable.svg_intercom;
            case 19:
                return R.drawable.svg_sub_tag;
            default:
                return -1;
        }
    }

    /**
     * The default order when the user has saved none. Management (15) is not here;
     * getFeaturesForDevice appends it after filtering.
     */
    public static List<BackDate.Feature> getDefaultFeatures() {
        List<BackDate.Feature> features = new ArrayList<>();
        features.add(new BackDate.Feature(3));  // 详情
        features.add(new BackDate.Feature(2));  // 足迹
        features.add(new BackDate.Feature(1));  // 跟踪
        features.add(new BackDate.Feature(12)); // 视频
        features.add(new BackDate.Feature(13)); // 录像
        features.add(new BackDate.Feature(5));  // 指令
        features.add(new BackDate.Feature(6));  // 围栏
        features.add(new BackDate.Feature(7));  // 导航
        features.add(new BackDate.Feature(8));  // 统计
        features.add(new BackDate.Feature(9));  // 消息
        features.add(new BackDate.Feature(10)); // 保养
        features.add(new BackDate.Feature(11)); // 分享
        features.add(new BackDate.Feature(14)); // 车辆状况
        features.add(new BackDate.Feature(17)); // 监听
        features.add(new BackDate.Feature(18)); // 对讲
        features.add(new BackDate.Feature(19)); // 子标签

        // isFeatureEnabled returns true, so feature 16 is always appended last.
        if (isFeatureEnabled()) {
            features.add(new BackDate.Feature(16)); // 通话
        }
        return features;
    }

    /**
     * A constant switch returning true. It gates feature 16 in getDefaultFeatures.
     */
    public static boolean isFeatureEnabled() {
        return true;
    }

    /**
     * A constant switch returning false. It gates the early removal of feature 16 and the
     * explanation pop in showPermissionRequestPop.
     */
    public static boolean isFunctionBlocked() {
        return false;
    }

    /** 返回和筛选功能 */
    public static List<BackDate.Feature> getFeaturesForDevice(Device device) {
        // A null device gets an empty list, without even the management entry.
        if (device == null) {
            return new ArrayList<>();
        }
        List<BackDate.Feature> list;
        // 获取缓存的功能列表
        String jsonString = SpUtils.getString("user_sort_show_1");
        // The user's saved order lives under key user_sort_show_1. A blank or missing value falls
        // back to the default order.
        if (StringUtils.isSpace(jsonString)) {
            list = getDefaultFeatures();
        } else {
            // parseJsonList returns an ArrayList, so the iterator removals below are supported.
            list = parseJsonList(jsonString, BackDate.Feature.class);
        }

        // 筛选权限
        if (CollectionUtils.isNotEmpty(list)) {
            // Removing through the iterator avoids a ConcurrentModificationException. Each type is
            // tied to one menu permission id, and types with no case here (4, 15 or unknown) are
            // kept.
            for (Iterator<BackDate.Feature> it = list.iterator(); it.hasNext(); ) {
                BackDate.Feature feature = it.next();
                switch (feature.getType()) {
                    case 3:  // 详情
                        if (!PermissionCache.hasMenuItem("2068")) {
                            it.remove();
                        }
                        break;
                    case 2:  // 足迹
                        if (!PermissionCache.hasMenuItem("2069")) {
                            it.remove();
                        }
                        break;
                    case 1:  // 跟踪
                        if (!PermissionCache.hasMenuItem("2070")) {
                            it.remove();
                        }
                        break;
                    case 5:  // 指令
                        if (!PermissionCache.hasMenuItem("2073")) {
                            it.remove();
                        }
                        break;
                    case 6:  // 围栏
                        if (!PermissionCache.hasMenuItem("2074")) {
                            it.remove();
                        }
                        break;
                    case 7:  // 导航
                        if (!PermissionCache.hasMenuItem("2075")) {
                            it.remove();
                        }
                        break;
                    case 8:  // 统计
                        if (!PermissionCache.hasMenuItem("2076")) {
                            it.remove();
                        }
                        break;
                    case 9:  // 消息
                        if (!PermissionCache.hasMenuItem("2077")) {
                            it.remove();
                        }
                        break;
                    case 10: // 保养
                        if (!PermissionCache.hasMenuItem("2078")) {
                            it.remove();
                        }
                        break;
                    case 11: // 分享
                        if (!PermissionCache.hasMenuItem("2079")) {
                            it.remove();
                        }
                        break;
                    case 12: // 视频
                        if (!PermissionCache.hasMenuItem("2071")) {
                            it.remove();
                        }
                        break;
                    case 13: // 录像
                        if (!PermissionCache.hasMenuItem("2072")) {
                            it.remove();
                        }
                        break;
                    case 14: // 车辆状况
                        if (!PermissionCache.hasMenuItem("2080")) {
                            it.remove();
                        }
                        break;
                    case 16: // 通话
                        // When the switch blocks calls, feature 16 is dropped before its
                        // permission is checked.
                        if (isFunctionBlocked()){
                            it.remove();
                            break;
                        }
                        if (!PermissionCache.hasMenuItem("2081")) {
                            it.remove();
                        }
                        break;
                    case 17: // 监听
                        if (!PermissionCache.hasMenuItem("2082")) {
                            it.remove();
                        }
                        break;
                    case 18: // 对讲
                        if (!PermissionCache.hasMenuItem("2083")) {
                            it.remove();
                        }
                        break;
                    case 19: // 子标签
                        // Type 19 needs both the menu permission and model support for function 39
                        // or 62; it is also rechecked in the model filters.
                        if (!PermissionCache.hasMenuItem("2204")
                                || !DeviceModelFeatures.isFunction39Or62Enabled(device.machineType)) {
                            it.remove();
                        }
                        break;
                }
            }
        }
        // 筛选机型
        List<FunctionData.Function> functions = PermissionCache.getFunctions(device.machineType);
        if (CollectionUtils.isNotEmpty(functions)) {
            filterFeaturesByFunction(device, list, functions);
        } else {
            filterFeaturesByMachine(device, list);
        }
        // Management is appended after all filtering, so it can never be removed and always ends
        // the list, with its localized title.
        list.add(new BackDate.Feature(PosApp.getInstance().getString(R.string.management), 15));
        return list;
    }

    private static void filterFeaturesByMachine(Device device, List<BackDate.Feature> list) {
        // Without function 15 for this model, both video (12) and playback (13) are removed.
        if (!DeviceModelFeatures.isFunction15Enabled(device.machineType)
                && CollectionUtils.isNotEmpty(list)) {
            for (Iterator<BackDate.Feature> it = list.iterator(); it.hasNext(); ) {
                BackDate.Feature feature = it.next();
                int type = feature.getType();
                if (12 == type || 13 == type) {
                    it.remove();
                }
            }
        }
        // 车辆状态
        if (!DeviceModelFeatures.isFunction7Enabled(device.machineType)
                && CollectionUtils.isNotEmpty(list)) {
            // Vehicle condition (14) needs function 7.
            for (Iterator<BackDate.Feature> it = list.iterator(); it.hasNext(); ) {
                BackDate.Feature feature = it.next();
                int type = feature.getType();
                if (14 == type) {
                    it.remove();
                }
            }
        }
        // 通话
        if (!DeviceModelFeatures.isFunction1Enabled(device.machineType) || ApiClient.isTestUser()) {
            for (Iterator<BackDate.Feature> it = list.iterator(); it.hasNext(); ) {
                BackDate.Feature feature = it.next();
                int type = feature.getType();
                if (16 == type) {
                    it.remove();
                }
            }
        }
        // 监听
        if (!DeviceModelFeatures.isFunction25Enabled(device.machineType)) {
            for (Iterator<BackDate.Feature> it = list.iterator(); it.hasNext(); ) {
                BackDate.Feature feature = it.next();
                int type = feature.getType();
                if (17 == type) {
                    it.remove();
                }
            }
        }
        // 讲话
        if (!DeviceModelFeatures.isFunction26Enabled(device.machineType)) {
            for (Iterator<BackDate.Feature> it = list.iterator(); it.hasNext(); ) {
                BackDate.Feature feature = it.next();
                int type = feature.getType();
                if (18 == type) {
                    it.remove();
                }
            }
        }
        // 子标签
        if (!DeviceModelFeatures.isFunction39Or62Enabled(device.machineType)) {
            for (Iterator<BackDate.Feature> it = list.iterator(); it.hasNext(); ) {
                BackDate.Feature feature = it.next();
                int type = feature.getType();
                if (19 == type) {
                    it.remove();
                }
            }
        }
        // Ascription 1 removes talk, monitoring, calls, maintenance and vehicle condition whatever
        // the model supports. Each element matches at most one type, so remove runs at most once
        // per element.
        if (device.machineTypeAscription == 1) {
            for (Iterator<BackDate.Feature> it = list.iterator(); it.hasNext(); ) {
                BackDate.Feature feature = it.next();
                int type = feature.getType();
                if (18 == type) {//判断讲话
                    it.remove();
                }
                if (17 == type) {//监听
                    it.remove();
                }
                if (16 == type) {//通话
                    it.remove();
                }
                if (10 == type) {//保养
                    it.remove();
                }
                if (14 == type) {//车辆状态
                    it.remove();
                }
            }
        }
    }

    /**
     * The server-list counterpart of filterFeaturesByMachine, done in one pass. Each feature is
     * tested against every rule in turn.
     */
    private static void filterFeaturesByFunction(Device device, List<BackDate.Feature> list, List<FunctionData.Function> functions) {
        if (!CollectionUtils.isEmpty(list) && !CollectionUtils.isEmpty(functions)) {
            for (Iterator<BackDate.Feature> it = list.iterator(); it.hasNext(); ) {
                BackDate.Feature feature = it.next();
                int type = feature.getType();
                // contains relies on FunctionData.Function equality with a new instance built from
                // the code. Function 15 gates video and function 20 gates playback; machineType
                // 256 keeps both regardless.
                if (!functions.contains(new FunctionData.Function(15)) && device.machineType != 256 && 12 == type) {
                    it.remove();
                }
                if (!functions.contains(new FunctionData.Function(20)) && device.machineType != 256 && 13 == type) {
                    it.remove();
                }
                // The continue after each removal matters, because calling remove twice for one
                // next() throws IllegalStateException. Types 12, 13 and 19 need no continue, since
                // no later rule removes them again.
                if (!DeviceModelFeatures.isFunction7Enabled(device.machineType) && 14 == type) {
                    it.remove();
                    continue;
                }
                if (!DeviceModelFeatures.isFunction1Enabled(device.machineType) || ApiClient.isTestUser()) {
                    if (16 == type) {
                        it.remove();
                        continue;
                    }
                }
                if (!DeviceModelFeatures.isFunction25Enabled(device.machineType) && 17 == type) {
                    it.remove();
                    continue;
                }
                if (!DeviceModelFeatures.isFunction26Enabled(device.machineType) && 18 == type) {
                    it.remove();
                    continue;
                }
                if (!DeviceModelFeatures.isFunction39Or62Enabled(device.machineType) && 19 == type) {
                    it.remove();
                }
                // Unlike the fallback filter, ascription 1 here also removes statistics (8). Types
                // 14, 16, 17 and 18 arrive here only when the model supports them.
                if (device.machineTypeAscription == 1) {
                    if (18 == type) {//判断讲话
                        it.remove();
                    }
                    if (17 == type) {//监听
                        it.remove();
                    }
                    if (16 == type) {//通话
                        it.remove();
                    }
                    if (10 == type) {//保养
                        it.remove();
                    }
                    if (8 == type) {//统计
                        it.remove();
                    }
                    if (14 == type) {//车辆状态
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * 获取运行状态图标
     */
    public static int getDeviceDirectionIcon(Device device) {
        // Repeats the null checks in getCarStateCode; both paths give 2 for a missing device or
        // status.
        int stateCode;
        if (device == null || device.carStatus == null) {
            stateCode = 2;
        } else {
            stateCode = getCarStateCode(device);
        }
        return DeviceAppUtils.getDirectionIcon(stateCode);
    }

    /** 获取设备方向 */
    public static int getDirectionIcon(int stateCode) {
        int directionIcon;
        // The mapping is 4 to dir_state_3, 3 to dir_state_1, 1 to dir_state_0 and 5 to
        // dir_state_4. Offline (2) and any other code use dir_state_2.
        if (4 == stateCode) {
            directionIcon = R.drawable.dir_state_3;
        } else if (3 == stateCode) {
            directionIcon = R.drawable.dir_state_1;
        } else if (1 == stateCode) {
            directionIcon = R.drawable.dir_state_0;
        } else if (5 == stateCode) {
            directionIcon = R.drawable.dir_state_4;
        } else {
            directionIcon = R.drawable.dir_state_2;
        }
        return directionIcon;
    }

    /** 获取语音转换后的地址 */
    public static String getVoiceConvertUrl(String voiceUrl, List<VoiceDownLoad> downloadList) {
        // An empty list or URL gives an empty string rather than null.
        if (CollectionUtils.isEmpty(downloadList) || StringTextUtils.isEmpty(voiceUrl)) {
            return "";
        } else {
            for (VoiceDownLoad download : downloadList) {
                // The first entry whose voice URL equals the input wins. With no match the result
                // is an empty string.
                if (voiceUrl.equals(download.getVoiceUrl())) {
                    return download.getVoiceConvertUrl();
                }
            }
        }
        return "";
    }

    /** 判断文本是否能在一行内显示完整 */
    public static boolean isSingleLineFits(TextView textView) {
        if (textView != null) {
            if (textView.getMaxLines() == 1) {
                // Only TextViews limited to one line can report true. The full text is measured
                // with the view's own paint against its width minus left and right padding; before
                // layout the width is 0, so non-empty text reports false.
                String text = textView.getText().toString();
                // 获取文本的宽度
                float textWidth = textView.getPaint().measureText(text);
                // 获取控件可用宽度
                float availableWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                // 比较文本宽度和控件可用宽度
                return availableWidth >= textWidth;
            } else {
                // 最大行数不为1时返回 false
                return false;
            }
        }
        return false;
    }

    /** 比较经纬度是否一样 */
    public static Boolean isSameLocation(double lat, double lon, double lat2, double lon2) {
        // new BigDecimal(double) keeps the exact binary value, then each coordinate is rounded
        // half-up to 6 places. For example, 30.1234561 and 30.1234564 both become 30.123456 and
        // match, while 30.12345649 and 30.12345651 do not. Equal scales make equals compare the
        // values alone.
        BigDecimal latBD = new BigDecimal(lat).setScale(6, RoundingMode.HALF_UP);
        BigDecimal lonBD = new BigDecimal(lon).setScale(6, RoundingMode.HALF_UP);
        BigDecimal latcBD = new BigDecimal(lat2).setScale(6, RoundingMode.HALF_UP);
        BigDecimal loncBD = new BigDecimal(lon2).setScale(6, RoundingMode.HALF_UP);
        return latBD.equals(latcBD) && lonBD.equals(loncBD);
    }

    /***
     * 判断空闲状态
     */
    public static boolean isIdleDevice(Device device) {
        // A null device is not idle. isIdleStatus already catches its own errors, so this catch is
        // a second guard.
        boolean isIdleState = false;
        if (device == null) {
            return isIdleState;
        }
        try {
            return isIdleStatus(device.carStatus);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return isIdleState;
    }

    /** 判断空闲状态 */
    public static boolean isIdleStatus(Status status) {
        boolean isIdleState = false;
        if (status == null) {
            return isIdleState;
        }
        try {
            // Idle means exData is non-empty and getValueByKey returns a non-empty value for key
            // idleTime. The value itself is not examined, so even "0" counts as idle.
            String paramName = PositioningText.getValueByKey(status.exData, "idleTime");
            isIdleState = StringTextUtils.isNotEmpty(status.exData) && StringTextUtils.isNotEmpty(paramName);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return isIdleState;
    }

    /**
     * 根据屏幕真实高度和导航栏高度判断导航栏
     */
    public static boolean hasNoNavigationBar(Context context) {
        // Compares the display's real height with the app area height plus the system navigation
        // bar dimension.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int navigationBarHeight = getNavigationBarHeight(context);
        // Example: real height 2400, app area 2256 and bar 144 give 2400 ≤ 2400, so the result is
        // true.
        return (metrics.heightPixels + navigationBarHeight) <= point.y;
    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // The height is read from the framework's dimen resource by name, not from current window
        // insets.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Android 8.0 上透明或浮动的 Activity 清除固定屏幕方向
     */
    public static void fixOrientationOreo(Activity activity) {
        // Applies only on API 26 exactly, and only to activities whose theme is translucent or
        // floating.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating(activity)) {
            clearFixedOrientation(activity);
        }
    }

    /**
     * 判断是否透明 或者浮动
     */
    private static boolean isTranslucentOrFloating(Activity activity) {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable array and the hidden static
            // ActivityInfo.isTranslucentOrFloating by reflection. Any failure logs and leaves the
            // result false.
            @SuppressLint("PrivateApi") int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return isTranslucentOrFloating;
    }

    /**
     * 清除固定屏幕方向
     */
    private static void clearFixedOrientation(Activity activity) {
        try {
            // Reflection reaches the activity's private mActivityInfo and sets its orientation to
            // unspecified. A missing field only logs.
            Field activityInfo = Activity.class.getDeclaredField("mActivityInfo");
            activityInfo.setAccessible(true);
            ActivityInfo info = (ActivityInfo) activityInfo.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 档默认toast.T1
     */
    public static void showToastRes(int resId) {
        // Shows on the current top activity. A null top activity makes showToast return without
        // showing anything.
        showToast(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), StringUtils.getString(resId),
                R.drawable.icon_toast_tips);
    }

    /**
     * 档默认toast.T1
     */
    public static void showToastText(String text) {
        showToast(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), text,
                R.drawable.icon_toast_tips);
    }

    /**
     * 档默认toast.T2
     */
    public static void showToastWithIconRes(int resId) {
        // Same as the tips toast, but with the map marker icon.
        showToast(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), StringUtils.getString(resId),
                R.drawable.default_map_marker);
    }

    public static Intent getMainIntent(Context context) {
        // Company users (userType 1 with entType 2) get CarMainActivity; everyone else gets
        // MainActivity.
        if (isCompanyUser()) {
            return new Intent(context, CarMainActivity.class);
        }
        return new Intent(context, MainActivity.class);
    }

    public static void navigateToMain(Context context) {
        if (isCompanyUser()) {
            // Route names are resolved by Router. Only the company path adds the flag constant.
            Router.build("carMain").addFlags(268468224).go(context);
        } else {
            Router.build("main").go(context);
        }
    }

    public static void navigateToMainWithBundle(Context context, Bundle bundle) {
        if (isCompanyUser()) {
            // Same split as navigateToMain, with the caller's bundle attached to either route.
            Router.build("carMain").with(bundle).addFlags(268468224).go(context);
        } else {
            Router.build("main").with(bundle).go(context);
        }
    }

    /** 档默认toast */
    public static void showToast(Context context, String content, int iconId) {
        // Nothing is shown for a null context or for an activity that is finishing or destroyed.
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        try {
            // 避免Toast叠加过多
            if (DeviceAppUtils.toast != null) {
                // Cancelling the previous toast makes rapid calls replace each other instead of
                // queueing.
                DeviceAppUtils.toast.cancel();
            }

            // The layout is inflated once, with the first caller's inflater, and reused. Only the
            // icon and text change on later calls.
            if (toastView == null) {
                ViewToastBinding mBinding = ViewToastBinding.inflate(LayoutInflater.from(context), null, false);
                toastView = mBinding.getRoot();
                toastIcon = mBinding.ivIcon;
                toastText = mBinding.tvContent;
            }

            // 重置ICON
            toastIcon.setImageResource(iconId);
            // The shared views are updated before a new Toast is built, so a cancelled earlier
            // toast never shows the new text.
            toastText.setText(content);
            // The Toast is built on the application context rather than the caller's context.
            toast = new Toast(context.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
            toast.show();
        } catch (Exception e) {
            // 只在上下文有效时显示回退Toast
            if (context instanceof Activity && content != null) {
                // The fallback toast is used only when the caller passed an Activity and a
                // non-null message.
                ToastUtils.showShort(content);
            }
        }
    }

    /** 正在对讲或监听时提示并返回 true */
    public static boolean isFloatWindowBusy() {
        // The "talk" float window is checked before "home", so only the talk message appears when
        // both are showing.
        if (EasyFloat.isShow("talk")) {
            ToastUtils.showShort(R.string.talking);
            return true;
        }
        if (EasyFloat.isShow("home")) {
            ToastUtils.showShort(R.string.listening);
            return true;
        }
        return false;
    }

    /** 至少为1 */
    private static int spdVal(int value) {
        // Keeps fillRefuelGaps from dividing by a zero interval. For example, 0 or -5 both become
        // 1.
        return Math.max(1, value);
    }

    /** 传感器绝对值 */
    public static double toScaledDouble(int value) {
        // For example, 2534 becomes 25.34.
        return value / 100.0;
    }

    public static int getIntervalMillis(int index) {
        // For example, index 0 gives 200 ms and index 4 gives 1000 ms.
        return (index + 1) * 200;
    }

    public static void noop() {
    }

    /** 绘制传感器线条 */
    private static LineDataSet setLineData(ArrayList<Entry> values, List<MPListData> extractNullData,
                                           String label, int color, float value, YAxis.AxisDependency dependency) {
        // One colour per entry, with fake entries fully transparent, so the line across padded
        // points is drawn invisibly. The colour list must be as long as the entries, which
        // buildLineData guarantees.
        LineDataSet lineDataSet = new LineDataSet(values, label);
        ArrayList<Integer> colors = new ArrayList<>();
        for (MPListData listData : extractNullData) {
            if (listData.isFake()) {
                colors.add(0x00000000);
            } else {
                colors.add(color);
            }
        }
        lineDataSet.setAxisDependency(dependency);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleColors(colors);
        lineDataSet.setHighLightColor(Color.parseColor("#999999"));
        lineDataSet.setValueTextColors(colors);
        lineDataSet.setColors(colors);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setCubicIntensity(0.2f);
        // The fill level is the caller's constant, though filling is disabled above.
        lineDataSet.setFillFormatter((dataSet, dataProvider) -> value);

        return lineDataSet;
    }

    public static List<ILineDataSet> buildLineData(List<MPListData> list, String label,
                                                   int color, float constant, YAxis.AxisDependency type) {
        List<ILineDataSet> sets = new LinkedList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        // x is the list index and y is num / 100. For example, num 2534 at index 3 gives the point
        // (3, 25.34).
        for (int i = 0; i < list.size(); i++) {
            double val = DeviceAppUtils.toScaledDouble(list.get(i).getNum());
            entries.add(new Entry(i, (float) val));
        }
        // An empty input yields an empty set list and no data set.
        if (list.isEmpty()) return sets;
        LineDataSet lineDataSet = setLineData(entries, list, label,
                com.blankj.utilcode.util.ColorUtils.getColor(color), constant, type);
        sets.add(lineDataSet);
        return sets;
    }

    /** Integer.MAX_VALUE 视为缺失值，用上一个有效值补齐并标记为虚拟数据 */
    public static List<MPListData> buildMPListData(List<Integer> list){
        List<MPListData> mpList = new ArrayList<>();
        Integer lastValue = null;
        for (int i = 0; i < list.size(); i++) {
            Integer value = list.get(i);
            // Example: [5, MAX, MAX, 7] gives 5 real, 5 fake, 5 fake, 7 real. A leading MAX with
            // no earlier value keeps MAX_VALUE but is still marked fake.
            int num = value;
            boolean isFake;
            if (num == Integer.MAX_VALUE) {
                if (lastValue != null) {
                    num = lastValue;
                }
                isFake = true;
            } else {
                lastValue = value;
                isFake = false;
            }
            mpList.add(new MPListData(num, isFake));
        }
        return mpList;
    }

    /** 间隔超过30分钟的数据之间按指定分钟数补充虚拟点 */
    public static List<RefuelDayData> fillRefuelGaps(List<RefuelDayData> list, int intervalMinutes) {
        // A null list or one with fewer than two points is returned as the same instance.
        if (list == null || list.size() < 2) {
            return list;
        }
        // For example, an interval of 10 minutes gives 600,000 ms.
        long intervalMillis = spdVal(intervalMinutes) * 60000L;
        List<RefuelDayData> result = new ArrayList<>();
        Date date = new Date();
        // One formatter and one Date are reused across the whole loop. They are local, so
        // concurrent calls do not share them.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        RefuelDayData previous = null;
        for (RefuelDayData current : list) {
            if (previous != null) {
                long previousTime = parseDateTime(previous.getPointDt(), format);
                long currentTime = parseDateTime(current.getPointDt(), format);
                // A point whose time fails to parse yields -1, so no padding is added next to it.
                if (previousTime > 0L && currentTime > 0L) {
                    long gap = currentTime - previousTime;
                    // Only gaps over 30 minutes are padded. Example: 10:00 to 11:00 with a
                    // 10-minute step gives a count of 6, and i from 1 to 5 inserts copies at 10:10
                    // through 10:50.
                    if (gap > 1800000L) {
                        int count = (int) (gap / intervalMillis);
                        for (int i = 1; i < count; i++) {
                            // intervalMillis is long, so the product cannot overflow int.
                            date.setTime(i * intervalMillis + previousTime);
                            String pointDt = format.format(date);
                            // Each padded point copies the earlier point's acc status, oil
                            // readings and speed, and is flagged fake.
                            RefuelDayData fakeData = new RefuelDayData(previous.getAccStatus(), previous.getOil(),
                                    previous.getOil1(), pointDt, previous.getSpeed());
                            fakeData.setFake(true);
                            fakeData.setOilCalibration(previous.getOilCalibration());
                            result.add(fakeData);
                        }
                    }
                }
            }
            // Real points are always kept, in their original order, after any padding before them.
            result.add(current);
            previous = current;
        }
        return result;
    }

    /** 相邻数据间隔超过10分钟时插入中间点 */
    public static List<TempHumiData> fillTempGaps(List<TempHumiData> list) {
        // Works on a copy; the caller's list is never modified.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        List<TempHumiData> result = new ArrayList<>(list);
        int index = 0;
        // After an insert the index stays put, so a gap is halved again until each step is at most
        // 10 minutes. Example: 10:00 and 10:40 become 10:00, 10:10, 10:20, 10:30, 10:40.
        while (index < result.size() - 1) {
            try {
                TempHumiData current = result.get(index);
                Date date = format.parse(current.pointDt);
                int nextIndex = index + 1;
                Date nextDate = format.parse(result.get(nextIndex).pointDt);
                // Minutes are divided as integers, so a gap of 10 min 59 s counts as 10 and gets
                // no insert.
                if ((nextDate.getTime() - date.getTime()) / 60000L > 10L) {
                    String pointDt = format.format(new Date(date.getTime() + (nextDate.getTime() - date.getTime()) / 2L));
                    TempHumiData data = new TempHumiData();
                    data.tempCount = current.tempCount;
                    data.latc = current.latc;
                    data.lonc = current.lonc;
                    data.pointDt = pointDt;
                    data.temperature = current.temperature;
                    data.humidity = current.humidity;
                    data.temperature1 = current.temperature1;
                    data.temperature2 = current.temperature2;
                    data.temperature3 = current.temperature3;
                    result.add(nextIndex, data);
                    continue;
                }
                index = nextIndex;
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
                // The first parse failure stops all filling, and the points built so far are
                // returned.
                break;
            }
        }
        return result;
    }

    /**
     * 比较两个对象
     */
    public static <T> boolean isSameObject(@NonNull T object1, @NonNull T object2) {
        // Plain equals on the first object; whatever its class defines decides the result.
        return object1.equals(object2);
    }

    /** 显示加载网络异常 */
    public static void showNetworkError() {
        // A message exists only when the network is unavailable, so with a connection this shows
        // nothing.
        String msg = getNetworkErrorMessage();
        if (StringUtils.isSpace(msg)) {
            return;
        }
        ToastUtils.showShort(msg);
    }


    /** 展示结果失败时提示 */
    public static <T> void showResponseError(Response<UResponse<T>> s) {
        // An empty message shows nothing. A body flagged as a dialog goes to the global dialog;
        // otherwise the custom centred toast is used.
        String msg = getResponseMessage(s);
        if (StringUtils.isSpace(msg)) {
            return;
        }

        if (isDialogResponse(s)) {
            GlobalDialogHelper.showMessage(msg);
            return;
        }
        showToastText(msg);
    }

    /** 展示结果失败时提示 */
    public static <T> void showErrorToast(Response<UResponse<T>> s) {
        // Same as showResponseError, but the non-dialog case uses the library's default toast.
        String msg = getResponseMessage(s);
        if (StringUtils.isSpace(msg)) {
            return;
        }

        if (isDialogResponse(s)) {
            GlobalDialogHelper.showMessage(msg);
            return;
        }
        ToastUtils.showShort(msg);
    }

    /** 添加网络拦截器 */
    public static void addInterceptors(OkHttpClient.Builder builder) {
        // OkHttp runs application interceptors in the order added. NetworkFailureInterceptor sees
        // each request first and the response last.
        builder.addInterceptor(new NetworkFailureInterceptor());
        builder.addInterceptor(new ResponseErrorInterceptor());
        builder.addInterceptor(new PermissionChangeInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
    }

    /** 判断有网络并返回提示内容 */
    public static String getNetworkErrorMessage() {
        String msg = "";
        // Uses the application instance, so it works without an activity.
        if (!NetworkUtils.isNetworkAvailable(PosApp.getInstance())) {
            msg = StringUtils.getString(R.string.network_connect_error);
        }
        return msg;
    }

    /** 获取返回的错误提示 */
    public static <T> String getResponseMessage(Response<UResponse<T>> response) {
        if (response == null) {
            return "";
        }
        int code = response.code();
        // A 401, 500, 404 or 504 status returns an empty string, so every show method in this
        // class stays silent for them.
        if (401 == code) {
            return "";
        }
        if (504 == code || 500 == code || 404 == code) {
            return "";
        }
        // Token-expiry error codes are silenced the same way.
        if (DeviceAppUtils.isAuthError(response)) {//处理token过期
            return "";
        }
        UResponse<T> body = response.body();
        if (body == null) {
            return "";
        }
        // A blank server message is returned as an empty string, never as null.
        String msg = body.message;
        if (StringUtils.isSpace(msg)) {
            return "";
        }
        return msg;
    }

    public static boolean isTokenErrorCode(@Nullable String errorCode) {
        // The constant is compared first, so a null error code gives false.
        return "40005".equals(errorCode) || "40008".equals(errorCode) || "30080".equals(errorCode);
    }

    /** 是不是token过期的错误信息 */
    public static <T> boolean isAuthError(Response<UResponse<T>> response) {
        // A null response or body is never treated as an auth error.
        if (response == null || response.body() == null) {
            return false;
        }
        return isTokenErrorCode(response.body().getErrCode());
    }

    /** 结果判空 */
    public static <T> boolean hasResponseData(Response<UResponse<T>> s) {
        // Success alone is not enough; the data payload must also be non-null.
        return isResponseOk(s) && s.body().getData() != null;
    }

    /** 请求是不是成功 */
    public static <T> boolean isResponseOk(Response<UResponse<T>> s) {
        // Success is UResponse.isOk on a non-null body.
        return s != null && s.body() != null && s.body().isOk();
    }

    /** 返回错误后，判断是不是需要弹窗 */
    public static <T> boolean isDialogResponse(Response<UResponse<T>> s) {
        // The dialog flag comes from the response body.
        return s != null && s.body() != null && s.body().dialog;
    }

    /** Shows the server's error message when the answer carries one; false when there is none. */
    public static <T> boolean isErrorHandled(Response<UResponse<T>> s) {
        // The message is computed here and again inside showResponseError; both use the same
        // rules.
        if (StringUtils.isSpace(getResponseMessage(s))) return false;
        showResponseError(s);
        return true;
    }

    /**
     * Puts the drawable on the left of the text and clears the other three sides. It loads through
     * AppCompatResources with the application context so vector resources work.
     */
    public static void setTextDrawable(TextView text, int res) {
        Context context = PosApp.getInstance();
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, res);
        if (drawable != null) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            text.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /** 设置标记旋转角度 */
    public static void setMarkerRotation(MarkerOverlay marker, float value, int deviceType) {
        // A null marker or a non-rotating device type leaves the marker as it is.
        if (marker == null || isNonRotatingCarType(deviceType)) {
            return;
        }
        marker.setRotate(value);
    }

    /** 格式化，最多保留两位小数 */
    public static String formatDecimal(Double value) {
        // For example, 3.456 gives "3.46" and 2.0 gives "2". The separator follows the default
        // locale.
        DecimalFormat format = new DecimalFormat("0.##");
        return format.format(value);
    }

    /** 数字字符串格式化，最多保留两位小数；不是数字时原样返回 */
    public static String formatString(String value) {
        try {
            // Text that is not a number is returned unchanged.
            return formatDecimal(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** 英里转公里（不取舍） */
    public static String miToKm(double miles) {
        // Not rounded: 10 miles gives "16.09344".
        return String.valueOf(miles * 1.609344);
    }

    /** 公里转英里，最多保留两位小数 */
    public static String kmToMi(double km) {
        // For example, 16.09344 km gives "10".
        return formatDecimal(km / 1.609344);
    }

    /** 当前地图是否为百度地图 */
    public static boolean isBaiduMap() {
        return MapTypeResolver.getConfiguredMapType() == 1;
    }

    /** 总计标签（带距离单位） */
    public static String getTotalLabel() {
        // The total label followed by "(km)" or "(mi)" according to the unit setting.
        return PosApp.getInstance().isKm ?
                StringUtils.getString(R.string.total) + "(km)"
                : StringUtils.getString(R.string.total) + "(mi)";
    }

    /** 返回部分品牌的logo */
    public static List<DeviceLogoEntity> getPartialDeviceLogoList() {
        // A three-entry subset (22, 33, 34) of getDeviceLogoList.
        List<DeviceLogoEntity> list = new ArrayList<>();
        list.add(new DeviceLogoEntity(22, R.mipmap.state_22_0, false));
        list.add(new DeviceLogoEntity(33, R.mipmap.state_33_0, false));
        list.add(new DeviceLogoEntity(34, R.mipmap.state_34_0, false));
        return list;
    }

    /** 跳转路径 */
    public static void openFeature(Context context, Device device, int type) {
        // Type codes match getFeatureTitleRes, and unknown types do nothing. Cases 3, 8, 15, 16
        // and 19 read device fields directly, so they need a non-null device; 16 also needs
        // carStatus.
        switch (type) {
            case 1://跟踪
                TrackActivity.Companion.startActivity(context, device);
                break;
            case 2://足迹
                if (context != null) {
                    Intent calendarIntent = new Intent(context, CalendarSelectActivity.class);
                    calendarIntent.putExtra("device", device);
                    context.startActivity(calendarIntent);
                }
                break;
            case 3://详情
                MoreDeviceInfoActivity.Companion.startActivity(context, device.carId);
                break;
            case 5://指令
                DeviceNavigator.openCommandList(context, device);
                break;
            case 6://围栏
                Router.build("fenceManager").with("device", device).go(context);
                break;
            case 7://导航
                if (device != null && device.carStatus != null) {
                    // Navigation uses the device's last position as a Baidu LatLng and shows the
                    // map list on the top activity. It does nothing without a status.
                    com.baidu.mapapi.model.LatLng latLng = new com.baidu.mapapi.model.LatLng(device.carStatus.lat, device.carStatus.lon);
                    // 弹框
                    new NavigationMapListWindow(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), latLng).show();
                }
                break;
            case 8://统计
                // Statistics receive the name, id, machine type and IMEI through the router
                // bundle.
                Bundle bundle = new Bundle();
                bundle.putString("machineName", device.machineName);
                bundle.putString("carId", device.carId);
                bundle.putInt("machineType", device.machineType);
                bundle.putString("deviceImei", device.imei);
                Router.build("StatisticPagerActivity").with(bundle).go(context);
                break;
            case 9://消息
                Intent alarmRecordIntent = new Intent(context, AlarmRecordActivity.class);
                if (device != null) {
                    alarmRecordIntent.putExtra("carId", device.carId);
                    alarmRecordIntent.putExtra("machineName", device.machineName);
                }
                context.startActivity(alarmRecordIntent);
                break;
            case 10://保养
                Intent maintenanceIntent = new Intent(context, MileageMaintenanceV2Activity.class);
                if (device != null) {
                    maintenanceIntent.putExtra("carId", device.carId);
                    maintenanceIntent.putExtra("car_name", device.machineName);
                    maintenanceIntent.putExtra("imei", device.imei);
                }
                context.startActivity(maintenanceIntent);
                break;
            case 11://分享
                showShareDialog(device);
                break;
            case 12://视频
                DeviceNavigator.openVideoMonitorGuarded(context, device);
                break;
            case 13://录像
                DeviceNavigator.openPlaybackGuarded(context, device);
                break;
            case 14://车辆状况
                DeviceNavigator.openVehicleCondition(context, device);
                break;
            case 15://管理
                Intent featuresIntent = new Intent(context, DeviceFeaturesActivity.class);
                // The extra carries the whole device under the key shown.
                featuresIntent.putExtra("machine_tyoe_ascription", device);
                context.startActivity(featuresIntent);
                break;
            case 16://通话
                VoiceMsgActivity.launchWithStatus(context, device.carId, device.carStatus.online,device.machineName);
                break;
            case 17://监听
                // The top activity is cast to AppCompatActivity, so this needs one in front.
                DeviceNavigator.openMonitorFloat((AppCompatActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity(), device);
                break;
            case 18://对讲
                Activity activity18 = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                // Talk works only when the top activity is MainActivity; from any other screen
                // nothing happens.
                if (activity18 instanceof MainActivity) {
                    ((MainActivity) activity18).onDeviceSelected(device);
                }
                break;
            case 19://子标签
                SubMainV2Activity.Companion.startActivity(context, device.carId, device, device.machineName);
                break;
        }
    }

    /** 打开报警地图页面 */
    public static void openAlarmMap(Context context, EventCenterBean bean, String title) {
        // Before starting, the alarm position is written into the OperationStatics singleton. Both
        // raw and converted coordinates get the same lat and lon, and the move flag is set.
        Intent intent = new Intent(context, AlarmMapNewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("carId", bean.getCarId());
        intent.putExtra("address", bean.getAddress());
        intent.putExtra("locationTime", bean.getAlarmTime());
        intent.putExtra("speed", bean.getSpeed());
        OperationStatics.instance().lat = bean.getLat();
        OperationStatics.instance().lon = bean.getLon();
        OperationStatics.instance().latc = bean.getLat();
        OperationStatics.instance().lonc = bean.getLon();
        OperationStatics.instance().isMoveAlarmMap = true;
        context.startActivity(intent);
    }

    /** 获取速度或距离单位 */
    public static String getSpeedUnit(boolean isSpeed) {
        // isKm picks kilometre units, and false gives miles.
        return PosApp.getInstance().isKm ?
                isSpeed ? "km/h" : "km"
                : isSpeed ? "mi/h" : "mi";
    }

    /** 分享 */
    private static void showShareDialog(Device device) {
        // The top activity is cast to FragmentActivity. Choice 1 opens the external-map picker;
        // any other choice opens the share dialog.
        FragmentActivity activity = (FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        ShareLocationPop shareLocationPop = new ShareLocationPop(activity, type -> {
            if (type == 1) {
                SelectMapPop selectMapPop = new SelectMapPop(activity, mapType -> openMapNavigation(device, mapType));
                selectMapPop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            } else {
                // 分享页面
                ShareDialogFragment dialog = new ShareDialogFragment();
                dialog.setDevice(device);
                // showNow commits the fragment immediately instead of scheduling it.
                dialog.showNow(activity.getSupportFragmentManager(), null);
            }
        });
        shareLocationPop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /** 用选定的地图打开设备位置 */
    private static void openMapNavigation(Device device, int mapType) {
        // Map choices 1 to 3 hand the device's last position to three external map launchers. Any
        // other choice does nothing.
        com.baidu.mapapi.model.LatLng latLng = new com.baidu.mapapi.model.LatLng(device.carStatus.lat, device.carStatus.lon);
        switch (mapType) {
            case 1:
                NavigationMapListWindow.Companion.gotoBaiduMapLocation(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), latLng);
                break;
            case 2:
                NavigationMapListWindow.Companion.gotoGoogleMapLocation(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), latLng);
                break;
            case 3:
                NavigationMapListWindow.Companion.gotoGaudMapLocation(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), latLng);
                break;
        }
    }

    /** 存储push的注册ID */
    public static void setPushToken(String token) {
        // Stored under push_type_token. It is read back only when the saved push type is 2.
        SpUtils.putString("push_type_token", token);
    }

    /** 获取push的注册ID */
    public static String getPushRegistrationId() {
        // Push type 2 uses the stored token; every other type asks the JPush SDK for its
        // registration id.
        if (2 == getPushType()) {
            return SpUtils.getString("push_type_token");
        } else {
            return JPushInterface.getRegistrationID(PosApp.getInstance());
        }
    }

    /** 存储推送类型 */
    public static void savePushType(int type) {
        SpUtils.putInt("push_type", type);
    }

    /** 获取推送类型，未设置时为0 */
    public static int getPushType() {
        // A stored -1 is reported as 0, so callers see 0 for that case.
        int type = SpUtils.getInt("push_type");
        if (type == -1) {
            type = 0;
        }
        return type;
    }

    /** 处理推送跳转 */
    public static void handlePushJump(Context context, ParamEvent paramEvent) {
        // A null context or event, or a blank key, is ignored.
        if (context == null || paramEvent == null || StringUtils.isSpace(paramEvent.key)) {
            return;
        }
        try {
            // 1. 处理未登录的情况（跳转到启动页）
            if (StringUtils.isSpace(ApiClient.getUserToken())) {
                // Without a token, the splash screen is started instead, with the key as "msg" and
                // the value as "paramA".
                Intent intent = new Intent(context, SplashActivity.class);
                intent.putExtra("msg", paramEvent.key);
                intent.putExtra("paramA", paramEvent.value);
                context.startActivity(intent);
                return;
            }

            // 2. 已登录情况：直接跳转到目标页面
            EventBus.getDefault().post(paramEvent);
            // The event has already been posted on EventBus before this parse. A non-numeric key
            // therefore throws after posting and is logged by the catch below.
            int messageType = Integer.parseInt(paramEvent.key);
            switch (messageType) {
                case 0: //报警跳转
                    AlarmMapNewActivity.startActivity(context, paramEvent.value);
                    break;
                case 1: //足迹跳转
                    RecordDetailActivity.startActivity(context, paramEvent.value);
                    break;
                case 2: //语音消息页面跳转
                    VoiceMsgActivity.startActivity(context, paramEvent.value);
                    break;
                case 3: //续费提醒跳转
                    ExpirationReminderActivity.start(context, true);
                    break;
                case 4: // 流量提醒跳转
                    // Case 4 parses its value as an int and case 5 as a long. A bad value is
                    // logged by the catch below and nothing opens.
                    BandWidthMessageActivity.Launcher.launch(context, Integer.parseInt(paramEvent.value));
                    break;
                case 5://反馈回复
                    FeedbackReplayDetailActivity.start(context, Long.parseLong(paramEvent.value));
                    break;
                case 6: // 保养
                    MaintenanceRemindActivity.startActivity(context, paramEvent.value);
                    break;
                case 7: // 自定义
                    CustomRemindActivity.startActivity(context, paramEvent.value);
                    break;
                case 8: // 公告
                    AnnouncementActivity.Launcher.launch(context, paramEvent.value, 7);
                    break;
                case 9: // 活动
                    AnnouncementActivity.Launcher.launch(context, paramEvent.value, 8);
                    break;
                case 10: // 版本更新
                    UpdateReminderActivity.Companion.start(context);
                    break;
            }
        } catch (Exception e) {
            LogUtils.e("jumToPushPage", "跳转失败: " + e.getMessage());
        }
    }

    /** 显示权限申请说明弹窗 */
    public static void showPermissionRequestPop(Context context, String content, GeneralQueryInfoPop.OnPopListener listener) {
        try {
            // isFunctionBlocked returns false, so the pop is skipped and the listener is called at
            // once with an empty string.
            if (isFunctionBlocked()) {
                GeneralQueryInfoPop pop = new GeneralQueryInfoPop(context);
                pop.setTvConfirm(StringUtils.getString(R.string.to_authorize));
                pop.setListener(listener);
                pop.showPop(StringUtils.getString(R.string.permission_request), content);
                return;
            }
            if (listener != null) {
                listener.onResult("");
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    public static List<AlarmTypeBean> getAlarmTypes() {
        // A new list is built on each call. Codes appear in display order, not numeric order; for
        // example, 90 comes before 25.
        List<AlarmTypeBean> alarmTypes = new ArrayList<>();

        alarmTypes.add(new AlarmTypeBean(1, StringUtils.getString(R.string.vibration_alarm)));
        alarmTypes.add(new AlarmTypeBean(2, StringUtils.getString(R.string.power_failure_alarm)));
        alarmTypes.add(new AlarmTypeBean(3, StringUtils.getString(R.string.low_power_alarm)));
        alarmTypes.add(new AlarmTypeBean(4, StringUtils.getString(R.string.sos_alarm)));
        alarmTypes.add(new AlarmTypeBean(5, StringUtils.getString(R.string.over_speed_alarm)));
        alarmTypes.add(new AlarmTypeBean(7, StringUtils.getString(R.string.move_alarm)));
        alarmTypes.add(new AlarmTypeBean(10, StringUtils.getString(R.string.disassemble_alarm)));
        alarmTypes.add(new AlarmTypeBean(21, StringUtils.getString(R.string.alarm_type7)));
        alarmTypes.add(new AlarmTypeBean(90, StringUtils.getString(R.string.alarm_type90)));
        alarmTypes.add(new AlarmTypeBean(25, StringUtils.getString(R.string.offline_alarm)));
        alarmTypes.add(new AlarmTypeBean(26, StringUtils.getString(R.string.alarm_type5)));
        alarmTypes.add(new AlarmTypeBean(27, StringUtils.getString(R.string.fence_alarm)));
        alarmTypes.add(new AlarmTypeBean(114, StringUtils.getString(R.string.alarm_114)));
        alarmTypes.add(new AlarmTypeBean(30, StringUtils.getString(R.string.alarm_type4)));
        alarmTypes.add(new AlarmTypeBean(125, StringUtils.getString(R.string.alarm_125)));
        alarmTypes.add(new AlarmTypeBean(31, StringUtils.getString(R.string.alarm_type8)));
        alarmTypes.add(new AlarmTypeBean(32, StringUtils.getString(R.string.alarm_type9)));
        alarmTypes.add(new AlarmTypeBean(33, StringUtils.getString(R.string.alarm_type2)));
        alarmTypes.add(new AlarmTypeBean(40, StringUtils.getString(R.string.high_temperature_alarm)));
        alarmTypes.add(new AlarmTypeBean(45, StringUtils.getString(R.string.low_temperature_alarm)));
        alarmTypes.add(new AlarmTypeBean(50, StringUtils.getString(R.string.pop_string_alarm_collection_overpressure_alarm)));
        alarmTypes.add(new AlarmTypeBean(55, StringUtils.getString(R.string.pop_string_alarm_collection_undervoltage_alarm)));
        alarmTypes.add(new AlarmTypeBean(60, StringUtils.getString(R.string.alarm_type1)));
        alarmTypes.add(new AlarmTypeBean(70, StringUtils.getString(R.string.rapid_acceleration_alarm)));
        alarmTypes.add(new AlarmTypeBean(71, StringUtils.getString(R.string.rapid_deceleration_alarm)));
        alarmTypes.add(new AlarmTypeBean(72, StringUtils.getString(R.string.sharp_turn_alarm)));
        alarmTypes.add(new AlarmTypeBean(141, StringUtils.getString(R.string.alarm_141)));
        alarmTypes.add(new AlarmTypeBean(73, StringUtils.getString(R.string.line_deviation_alarm)));
        alarmTypes.add(new AlarmTypeBean(74, StringUtils.getString(R.string.line_over_speed_alarm)));
        alarmTypes.add(new AlarmTypeBean(76, StringUtils.getString(R.string.voice_alarm)));
        alarmTypes.add(new AlarmTypeBean(132, StringUtils.getString(R.string.parking_overtime_alert)));
        alarmTypes.add(new AlarmTypeBean(77, StringUtils.getString(R.string.terminal_pull_out_alert)));
        alarmTypes.add(new AlarmTypeBean(78, StringUtils.getString(R.string.terminal_insertion_alert)));
        alarmTypes.add(new AlarmTypeBean(79, StringUtils.getString(R.string.trailer_alert)));
        alarmTypes.add(new AlarmTypeBean(80, StringUtils.getString(R.string.alarm_80)));
        alarmTypes.add(new AlarmTypeBean(81, StringUtils.getString(R.string.alarm_81)));
        alarmTypes.add(new AlarmTypeBean(82, StringUtils.getString(R.string.alarm_82)));
        alarmTypes.add(new AlarmTypeBean(83, StringUtils.getString(R.string.alarm_83)));
        alarmTypes.add(new AlarmTypeBean(91, StringUtils.getString(R.string.alarm_91)));
        alarmTypes.add(new AlarmTypeBean(85, StringUtils.getString(R.string.alarm_85)));
        alarmTypes.add(new AlarmTypeBean(86, StringUtils.getString(R.string.alarm_86)));
        alarmTypes.add(new AlarmTypeBean(87, StringUtils.getString(R.string.alarm_87)));
        alarmTypes.add(new AlarmTypeBean(88, StringUtils.getString(R.string.alarm_88)));
        alarmTypes.add(new AlarmTypeBean(89, StringUtils.getString(R.string.alarm_89)));
        alarmTypes.add(new AlarmTypeBean(92, StringUtils.getString(R.string.alarm_92)));
        alarmTypes.add(new AlarmTypeBean(93, StringUtils.getString(R.string.alarm_93)));
        alarmTypes.add(new AlarmTypeBean(94, StringUtils.getString(R.string.alarm_94)));
        alarmTypes.add(new AlarmTypeBean(95, StringUtils.getString(R.string.alarm_95)));
        alarmTypes.add(new AlarmTypeBean(96, StringUtils.getString(R.string.alarm_96)));
        alarmTypes.add(new AlarmTypeBean(97, StringUtils.getString(R.string.idle_speed_alarm)));
        alarmTypes.add(new AlarmTypeBean(101, StringUtils.getString(R.string.restricted_drive)));
        alarmTypes.add(new AlarmTypeBean(107, StringUtils.getString(R.string.alarm_107)));
        alarmTypes.add(new AlarmTypeBean(108, StringUtils.getString(R.string.alarm_108)));
        alarmTypes.add(new AlarmTypeBean(109, StringUtils.getString(R.string.alarm_109)));
        alarmTypes.add(new AlarmTypeBean(111, StringUtils.getString(R.string.alarm_111)));
        alarmTypes.add(new AlarmTypeBean(116, StringUtils.getString(R.string.alarm_116)));
        alarmTypes.add(new AlarmTypeBean(117, StringUtils.getString(R.string.alarm_117)));
        alarmTypes.add(new AlarmTypeBean(118, StringUtils.getString(R.string.alarm_118)));
        alarmTypes.add(new AlarmTypeBean(121, StringUtils.getString(R.string.alarm_121)));
        alarmTypes.add(new AlarmTypeBean(122, StringUtils.getString(R.string.alarm_122)));
        alarmTypes.add(new AlarmTypeBean(123, StringUtils.getString(R.string.alarm_123)));
        alarmTypes.add(new AlarmTypeBean(124, StringUtils.getString(R.string.alarm_124)));
        alarmTypes.add(new AlarmTypeBean(127, StringUtils.getString(R.string.alarm_127)));
        alarmTypes.add(new AlarmTypeBean(128, StringUtils.getString(R.string.alarm_128)));
        alarmTypes.add(new AlarmTypeBean(134, StringUtils.getString(R.string.alarm_134)));
        alarmTypes.add(new AlarmTypeBean(136, StringUtils.getString(R.string.alarm_136)));
        alarmTypes.add(new AlarmTypeBean(137, StringUtils.getString(R.string.alarm_137)));
        alarmTypes.add(new AlarmTypeBean(138, StringUtils.getString(R.string.alarm_138)));
        alarmTypes.add(new AlarmTypeBean(139, StringUtils.getString(R.string.alarm_139)));
        alarmTypes.add(new AlarmTypeBean(140, StringUtils.getString(R.string.alarm_140)));


        return alarmTypes;
    }

    /**
     * A three-type subset of getAlarmTypes with the same labels.
     */
    public static List<AlarmTypeBean> getFewAlarmTypes() {
        List<AlarmTypeBean> alarmTypes = new ArrayList<>();

        alarmTypes.add(new AlarmTypeBean(3, StringUtils.getString(R.string.low_power_alarm)));
        alarmTypes.add(new AlarmTypeBean(26, StringUtils.getString(R.string.alarm_type5)));
        alarmTypes.add(new AlarmTypeBean(27, StringUtils.getString(R.string.fence_alarm)));

        return alarmTypes;
    }

    /**
     * Codes 1 to 3 in rising order.
     */
    public static List<AlarmTypeBean> getRiskAlarmTypes() {
        List<AlarmTypeBean> alarmTypes = new ArrayList<>();

        alarmTypes.add(new AlarmTypeBean(1, StringUtils.getString(R.string.low_risk)));
        alarmTypes.add(new AlarmTypeBean(2, StringUtils.getString(R.string.middle_risk)));
        alarmTypes.add(new AlarmTypeBean(3, StringUtils.getString(R.string.high_risk)));

        return alarmTypes;
    }

    /**
     * Reminder codes run 2 to 12 with 8 absent.
     */
    public static List<AlarmTypeBean> getReminderTypes() {
        List<AlarmTypeBean> alarmTypes = new ArrayList<>();

        alarmTypes.add(new AlarmTypeBean(2, StringUtils.getString(R.string.custom_reminder)));
        alarmTypes.add(new AlarmTypeBean(3, StringUtils.getString(R.string.maintenance_remind)));
        alarmTypes.add(new AlarmTypeBean(4, StringUtils.getString(R.string.renewal_notice_title)));
        alarmTypes.add(new AlarmTypeBean(5, StringUtils.getString(R.string.expiration_reminder_title)));
        alarmTypes.add(new AlarmTypeBean(6, StringUtils.getString(R.string.help_feedback_tip4)));
        alarmTypes.add(new AlarmTypeBean(7, StringUtils.getString(R.string.activity_announcement)));
        alarmTypes.add(new AlarmTypeBean(9, StringUtils.getString(R.string.bandwidth_remind)));
        alarmTypes.add(new AlarmTypeBean(10, StringUtils.getString(R.string.update_reminder_title)));
        alarmTypes.add(new AlarmTypeBean(11, StringUtils.getString(R.string.sim_expired_remind)));
        alarmTypes.add(new AlarmTypeBean(12, StringUtils.getString(R.string.sim_flow_remind)));
        return alarmTypes;
    }

    public static List<AlarmTypeBean> getProcessStatusTypes() {
        List<AlarmTypeBean> alarmTypes = new ArrayList<>();

        // Same codes and labels as getProcessStatusText.
        alarmTypes.add(new AlarmTypeBean(1, StringUtils.getString(R.string.no_processed)));
        alarmTypes.add(new AlarmTypeBean(2, StringUtils.getString(R.string.progressing)));
        alarmTypes.add(new AlarmTypeBean(3, StringUtils.getString(R.string.resolved)));

        return alarmTypes;
    }

    public static String getProcessStatusText(int type){
        // Unknown codes give an empty string.
        switch (type){
            case 1:
                return StringUtils.getString(R.string.no_processed);
            case 2:
                return StringUtils.getString(R.string.progressing);
            case 3:
                return StringUtils.getString(R.string.resolved);
            default:
                return "";
        }
    }

    /**
     * Four range labels; the short list below omits the 30-day entry.
     */
    public static List<String> getTimeRangeLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(StringUtils.getString(R.string.today));
        labels.add(StringUtils.getString(R.string.nearly_3_days));
        labels.add(StringUtils.getString(R.string.nearly_7_days));
        labels.add(StringUtils.getString(R.string.nearly_30_days));
        return labels;
    }

    public static List<String> getShortTimeRangeLabels() {
        List<String> labels = new ArrayList<>();
        labels.add(StringUtils.getString(R.string.today));
        labels.add(StringUtils.getString(R.string.nearly_3_days));
        labels.add(StringUtils.getString(R.string.nearly_7_days));
        return labels;
    }

    /** 安全解析 long 类型字符串，失败返回 -1 */
    public static long parseSafeLong(String str) {
        // Uses -1 as the default, so a parsed "-1" and a failure look the same.
        return parseLongOrDefault(str, -1);
    }

    /** 安全解析 long 类型字符串 */
    public static long parseLongOrDefault(String str, long defaultValue) {
        // Input is not trimmed, so " 12" fails and returns the default. Failures are logged.
        if (str == null || str.isEmpty()) return defaultValue;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            LogUtils.e("parseSafeLong error: " + str, e);
            return defaultValue;
        }
    }

    /** 安全解析 int 类型字符串 */
    public static int parseIntSafe(String str, int defaultValue) {
        // Same rules as the long version, except that failures are not logged.
        if (str == null || str.isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** 安全解析浮点数，确保是正确的数字格式 */
    public static float parseFloatSafe(String str, float defaultValue) {
        if (str == null || str.isEmpty()) {
            return defaultValue;
        }

        // The pattern rejects forms Float.parseFloat would accept, such as "NaN", "Infinity",
        // "1.", hex or a trailing "f". It accepts ".5" and "1e5".
        try {
            // 检查是否是数字格式
            if (!str.matches("^[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?$")) {
                return defaultValue;
            }

            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** 获取最后一个分号之后的内容 */
    public static String getSubstringAfterSemicolon(String input) {
        try {
            if (TextUtils.isEmpty(input)) {
                return "";
            }
            // For example, "a;b;c" gives "c" and "abc" gives itself. "abc;" is returned whole
            // because nothing follows the last semicolon.
            int index = input.lastIndexOf(';');
            if (index == -1 || index == input.length() - 1) {
                return input;
            }
            return input.substring(index + 1);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "";
    }

    /** 获取 stopLogo 配置对应的秒数 */
    public static String getStopLogoInterval() {
        try {
            // The stored value is an index into the table, default 3 giving "180", and index 6
            // gives "600". An index outside 0 to 13 throws, and the catch returns "120".
            int time = SPUtils.getInstance().getInt("stopLogo", 3);
            int[] arr = new int[]{
                    0, 60, 120, 180, 240, 300, 600, 900, 1200, 1800, 2700, 3600, 21600, 43200
            };
            return String.valueOf(arr[time]);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "120";
    }

    /** 判断是否为特殊车辆类型 */
    public static boolean isSpecialMachineType(int type) {
        // Exactly nine type codes count as special.
        return (2 == type) || (22 == type) || (23 == type) || (24 == type) || (33 == type)
                || (34 == type) || (35 == type) || (36 == type) || (16 == type);
    }

    /** 车辆类型为1或特殊类型时不旋转方向 */
    public static boolean isNonRotatingCarType(int type) {
        // Type 1 plus the special set; calculateDistance and setMarkerRotation use this to keep
        // such markers unrotated.
        return 1 == type || isSpecialMachineType(type);
    }

    /** 获取清单中的 meta-data 配置 */
    public static String getMetaData(String name) {
        // Reads this app's manifest meta-data. With no meta-data bundle, or if the package lookup
        // fails, the result is an empty string.
        try {
            Context app = PosApp.getInstance();
            PackageManager packageManager = app.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(app.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle != null) {
                // Bundle.getString returns null for a missing key, so a caller can get null rather
                // than an empty string.
                return bundle.getString(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e("获取配置失败：" + e.getMessage());
        }
        return "";
    }

    // 米转换为km
    public static String formatMetersToKm(double meters) {
        // Zero gives "0.00", unlike the other formatters. Example: 1500 m gives "1.5" in km, or
        // 0.93 miles.
        boolean isKm = PosApp.getInstance().isKm;
        if (meters == 0) {
            return "0.00";
        }
        meters = meters / 1000; // 米转换为km
        if (isKm) {
            return formatDecimalCn(meters);
        } else {
            return formatKmToMiles(meters);
        }
    }

    // 地图类型是否为1或4
    public static boolean isOverseasMap(){
        // isOtherMapType is its exact complement.
        return MapTypeResolver.getConfiguredMapType() == 1
                || MapTypeResolver.getConfiguredMapType() == 4;
    }

    // 地图类型既不是1也不是4
    public static boolean isOtherMapType(){
        int mapType = MapTypeResolver.getConfiguredMapType();
        return 1 != mapType && 4 != mapType;
    }

    // 按距离单位格式化
    public static String formatDistance(double meters) {
        // The value is used as-is with no division by 1000. For example, 3.2 gives "3.2" in km or
        // "1.99" in miles.
        boolean isKm = PosApp.getInstance().isKm;
        if (meters == 0) {
            return "0";
        }
        if (isKm) {
            return formatDecimalCn(meters);
        } else {
            return formatKmToMiles(meters);
        }
    }

    // 按距离单位格式化，非公里单位时乘以英里系数
    public static String formatDistanceToKm(double value) {
        // In mile mode the value is multiplied by 1.609344, so 10 gives "16.09".
        boolean isKm = PosApp.getInstance().isKm;
        if (value == 0) {
            return "0";
        }
        if (isKm) {
            return formatDecimalCn(value);
        } else {
            return formatMetersToKmRaw(value);
        }
    }

    // 按距离单位格式化（带单位）
    public static String formatIntDistanceWithUnit(int meters, boolean isSpeed) {
        // The int is widened to double. Zero still gets the unit appended.
        boolean isKm = PosApp.getInstance().isKm;
        if (meters == 0) {
            return "0" + getSpeedUnit(isSpeed);
        }
        if (isKm) {
            return formatDecimalCn(meters) + getSpeedUnit(isSpeed);
        } else {
            return formatKmToMiles(meters)+ getSpeedUnit(isSpeed);
        }
    }

    // 按距离单位格式化
    public static String formatLongDistance(long meters) {
        // The long form of formatDistance with the same rules.
        boolean isKm = PosApp.getInstance().isKm;
        if (meters == 0) {
            return "0";
        }
        if (isKm) {
            return formatDecimalCn(meters);
        } else {
            return formatKmToMiles(meters);
        }
    }

    // 按距离单位格式化（带单位）
    public static String formatDistanceWithUnit(double meters, boolean isSpeed) {
        // The double form with the unit appended, following the same rules as formatDistance.
        boolean isKm = PosApp.getInstance().isKm;
        if (meters == 0) {
            return "0" + getSpeedUnit(isSpeed);
        }
        if (isKm) {
            return formatDecimalCn(meters) + getSpeedUnit(isSpeed);
        } else {
            return formatKmToMiles(meters)+ getSpeedUnit(isSpeed);
        }
    }

    // 最多保留两位小数
    public static String formatDoubleSimple(double number) {
        // Zero short-circuits to "0". Other values keep at most two decimals with the default
        // locale's separator.
        if (number == 0) return "0";
        try {
            DecimalFormat df = new DecimalFormat("##.##");
            return df.format(number);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "0";
    }

    // 按距离单位格式化字符串
    public static String formatStringDistance(String meters) {
        boolean isKm = PosApp.getInstance().isKm;
        // An empty string gives "0". Otherwise the text goes to the string formatters.
        if (StringTextUtils.isEmpty(meters)) {
            return "0";
        }
        if (isKm) {
            return formatStringCn(meters);
        } else {
            return formatStringToMiles(meters);
        }
    }

    // 按距离单位格式化（带单位）
    public static String formatFloatDistanceWithUnit(float meters, boolean isSpeed) {
        // The float form of formatDistanceWithUnit with the same rules.
        boolean isKm = PosApp.getInstance().isKm;
        if (meters == 0) {
            return "0" + getSpeedUnit(isSpeed);
        }
        if (isKm) {
            return formatDecimalCn(meters) + getSpeedUnit(isSpeed);
        } else {
            return formatKmToMiles(meters)+ getSpeedUnit(isSpeed);
        }
    }

    // 按距离单位格式化字符串（带单位）
    public static String formatStringWithUnit(String meters, boolean isSpeed) {
        // An empty input still gets the unit, as "0" plus the unit.
        boolean isKm = PosApp.getInstance().isKm;
        if (StringTextUtils.isEmpty(meters)) {
            return "0" + getSpeedUnit(isSpeed);
        }
        if (isKm) {
            return formatStringCn(meters) + getSpeedUnit(isSpeed);
        } else {
            return formatStringToMiles(meters)+ getSpeedUnit(isSpeed);
        }
    }

    /** 根据距离单位，获取相应的描述，即：公里（km）/英里（mile） */
    public static String getDistanceUnit() {
        boolean isKm = PosApp.getInstance().isKm;
        // Returns the localized unit name, not the "km"/"mi" abbreviation.
        return StringUtils.getString(isKm ? R.string.kilometer : R.string.mile);
    }

    /** 小时字符串转换为秒 */
    public static long parseHoursToSeconds(String hours) {
        // For example, "1.5" gives 5400 and "0.0003" gives 1.08, rounded half-up to 1. Zero,
        // negative, empty or unparseable input gives 0.
        try {
            if (StringTextUtils.isEmpty(hours)) {
                return 0L;
            }
            BigDecimal decimal = new BigDecimal(hours);
            if (decimal.compareTo(BigDecimal.ZERO) <= 0) {
                return 0L;
            }
            return decimal.multiply(new BigDecimal("3600")).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return 0L;
        }
    }

    /** 距离字符串（km或英里）转换为米 */
    public static long parseDistanceToMeters(String distance) {
        try {
            if (StringTextUtils.isEmpty(distance)) {
                return 0L;
            }
            BigDecimal decimal = new BigDecimal(distance);
            if (decimal.compareTo(BigDecimal.ZERO) <= 0) {
                return 0L;
            }
            // In mile mode miles are converted to km first. For example, "2" becomes 3.218688 km
            // and then 3219 m.
            BigDecimal km = PosApp.getInstance().isKm ? decimal : decimal.multiply(new BigDecimal("1.609344"));
            return km.multiply(new BigDecimal("1000")).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return 0L;
        }
    }

    // 米转换为km或英里
    public static String formatKmToMilesRaw(double meters) {
        // Metres become km at 6 places. In km mode that is formatted as-is; in mile mode it
        // becomes miles at 2 places. For example, 2500 m gives "2.5" or "1.55".
        if (meters == 0) return "0";
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(meters);
            bigDecimal = bigDecimal.divide(new BigDecimal("1000"), 6, RoundingMode.HALF_UP);
            if (PosApp.getInstance().isKm){
                return formatDecimalCn(bigDecimal.doubleValue());
            } else {
                BigDecimal result = bigDecimal.divide(new BigDecimal("1.609344"), 2, RoundingMode.HALF_UP);
                return new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.CHINA)).format(result);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "0";
    }

    // km转换为英里
    public static String formatKmToMiles(double km) {
        // new BigDecimal(double) keeps the exact binary value before dividing to 2 places half-up.
        // For example, 10 gives "6.21".
        if (km == 0) return "0";
        try {
            BigDecimal bigDecimal = new BigDecimal(km);
            bigDecimal = bigDecimal.divide(new BigDecimal("1.609344"), 2, RoundingMode.HALF_UP);
            return new DecimalFormat("##.##").format(bigDecimal);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "0";
    }

    // 英里转换为km
    public static String formatMetersToKmRaw(double meters) {
        if (meters == 0) return "0";
        try {
            // The value is multiplied, not divided, by 1.609344. For example, 5 gives 8.04672,
            // formatted "8.05".
            BigDecimal bigDecimal = new BigDecimal(meters);
            bigDecimal = bigDecimal.multiply(new BigDecimal("1.609344"));
            return new DecimalFormat("##.##").format(bigDecimal);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "0";
    }

    /** 米转换为km */
    public static String formatMetersWithUnitCn(double meters, boolean isSpeed) {
        boolean isKm = PosApp.getInstance().isKm;
        String value;
        if (meters == 0) {
            value = "0";
            return value + getSpeedUnit(isSpeed);
        }
        // Zero still gets the unit. This differs from formatMetersWithUnit only in the formatting
        // path after dividing by 1000.
        meters = meters / 1000;
        if (isKm) {
            value = formatDecimalCn(meters);
            return value + getSpeedUnit(isSpeed);
        } else {
            value = formatKmToMiles(meters);
            return value + getSpeedUnit(isSpeed);
        }
    }

    /** 米转换为km（带单位） */
    public static String formatMetersWithUnit(double meters, boolean isSpeed) {
        String value;
        // Delegates to formatKmToMilesRaw, which divides metres by 1000 itself.
        value = formatKmToMilesRaw(meters);
        return value + getSpeedUnit(isSpeed);
    }

    /** 米转换为km，取整（带单位） */
    public static String formatMetersWithUnitInt(double meters, boolean isSpeed) {
        String value;
        // The whole-number counterpart of formatMetersWithUnit.
        value = formatMetersPrecise(meters);
        return value + getSpeedUnit(isSpeed);
    }

    /** 米转换为km，取整 */
    public static String formatMetersPrecise(double meters) {
        // Zero or negative gives "0". Both arms of the final test give the value rounded half-up
        // to a whole number: 1499 m gives "1" and 1500 m gives "2" in km, and 3000 m in miles
        // gives 1.864, shown as "2".
        if (meters <= 0) {
            return "0";
        }
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(meters);
            BigDecimal m = new BigDecimal("1000");
            bigDecimal = bigDecimal.divide(m, 6, RoundingMode.HALF_UP);
            // 非公里单位时转换为英里
            if (!PosApp.getInstance().isKm){
                bigDecimal = bigDecimal.divide(new BigDecimal("1.609344"), 6, RoundingMode.HALF_UP);
            }

            BigDecimal integerBD = bigDecimal.setScale(0, RoundingMode.HALF_UP);
            BigDecimal diffBD = bigDecimal.subtract(integerBD);

            return (diffBD.compareTo(PosApp.getInstance().isKm
                    ? new BigDecimal("0.000001")
                    : new BigDecimal("0.001")) <= 0)
                    ? integerBD.toPlainString()
                    : bigDecimal.setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "0";
    }

    /** 秒/小时 */
    public static String formatHours(double sec){
        return formatHoursNoPlus(sec) + "h";
    }

    /** 秒/小时 */
    public static String formatHoursNoPlus(double seconds){
        // For example, 5400 s gives "1.5". Zero gives "0", which formatHours turns into "0h".
        if (seconds == 0) return "0";
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(seconds);
            bigDecimal = bigDecimal.divide(new BigDecimal("3600"), 6, RoundingMode.HALF_UP);
            return formatDecimalCn(bigDecimal.doubleValue());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "0";
    }

    /** 秒/小时 */
    public static String formatHoursDecimal(double seconds) {
        // The whole-hour counterpart of formatHours.
        return formatSecondsToHours(seconds)  + "h";
    }

    /** 秒转换为小时，取整 */
    public static String formatSecondsToHours(double seconds) {
        // For example, 5400 s gives 1.5, rounded to "2", and 5399 s gives "1". Zero or negative
        // gives "0".
        if (seconds <= 0) {
            return "0";
        }
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(seconds);
            return bigDecimal.divide(new BigDecimal("3600"), 6, RoundingMode.HALF_UP)
                    .setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return "0";
        }
    }

    // 按给定格式将时间字符串转换为时间戳
    private static long parseDateTime(String dateStr, SimpleDateFormat format) {
        // A blank string or a parse failure gives -1, which fillRefuelGaps treats as unusable.
        if (StringUtils.isSpace(dateStr)) return -1;
        try {
            Date date = format.parse(dateStr);
            return date.getTime();
        } catch (Exception e) {
            LogUtils.e("Date parse failed: " + dateStr, e);
            return -1;
        }
    }

    public static String appendColon(String content) {
        // null gives an empty string, with no colon.
        return content != null ? content + ":" : "";
    }

    /** 关键字高亮（不区分大小写） */
    public static SpannableString highlightKeyword(Context context, String content, String keyword, int colorRes) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        SpannableString spannable = new SpannableString(content);
        if (!TextUtils.isEmpty(keyword)) {
            try {
                // Pattern.quote makes the keyword literal, so "." matches only dots. Matching
                // ignores case and colours every occurrence.
                Matcher matcher = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(content);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    int color = ContextCompat.getColor(context, colorRes);
                    spannable.setSpan(new ForegroundColorSpan(color), start, end, 33);
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
                return spannable;
            }
        }
        return spannable;
    }

    /** CarAndStatus 转换为 Device */
    public static Device convertToDevice(CarAndStatus carAndStatus) {
        // carType, machineType and serviceState go through Integer.parseInt. A null or non-numeric
        // value makes the whole conversion log and return null.
        if (carAndStatus == null) {
            return null;
        }
        try {
            Device device = new Device();
            device.carId = carAndStatus.carId;
            device.machineName = carAndStatus.machineName;
            device.imei = carAndStatus.imei;
            device.carNO = carAndStatus.carNO;
            device.carStatus = carAndStatus.carStatus;
            device.carType = Integer.parseInt(carAndStatus.carType);
            device.machineType = Integer.parseInt(carAndStatus.machineType);
            device.machineTypeAscription = carAndStatus.machineTypeAscription;
            device.serviceState = Integer.parseInt(carAndStatus.serviceState);
            device.serviceTime = carAndStatus.serviceTime;
            device.entId = carAndStatus.entId;
            device.customCarTypeUrl = carAndStatus.customCarTypeUrl;
            // Boolean.parseBoolean is true only for "true" in any letter case; null or any other
            // text gives false.
            device.wireless = Boolean.parseBoolean(carAndStatus.wireless);
            device.activeTime = carAndStatus.activeTime;
            return device;
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /** DealerSearchCustomer 转换为 UserInformation */
    public static UserInformation getUserInformationEntity(DealerSearchCustomer customer) {
        if (customer == null) {
            return null;
        }
        // Copies the customer's fields one by one; parentId, userId and userType are stored as
        // strings via String.valueOf.
        UserInformation information = new UserInformation();
        information.address = customer.address;
        information.email = customer.email;
        information.joinTime = customer.joinTime;
        information.linkMan = customer.linkMan;
        information.linkPhone = customer.linkPhone;
        information.major = customer.major;
        information.mobileNumbers = customer.mobileNumbers;
        information.name = customer.name;
        information.parentId = String.valueOf(customer.parentId);
        information.password = customer.password;
        information.postcode = customer.postcode;
        information.rechargeURL = customer.rechargeURL;
        information.remark = customer.remark;
        information.subAlarm = customer.subAlarm;
        information.updateTime = customer.updateTime;
        information.userId = String.valueOf(customer.userId);
        information.userName = customer.userName;
        information.userType = String.valueOf(customer.userType);
        information.id = customer.id;
        return information;
    }

    /**
     * 用户类型为1且企业类型为2
     */
    public static boolean isCompanyUser() {
        // The user is fetched three times; each fetch must be non-null with userType 1 and entType
        // 2.
        return ApiClient.getUser() != null
                && 1 == ApiClient.getUser().userType
                && 2 == ApiClient.getUser().entType;
    }

    public static boolean isMainAdmin() {
        // userType 1 and also entType 0 or a super admin.
        return ApiClient.getUser() != null
                && 1 == ApiClient.getUser().userType
                && (ApiClient.getUser().entType == 0
                || ApiClient.getUser().isSuperAdmin());
    }

    public static int getEntType() {
        User user = ApiClient.getUser();
        // userType 3 returns its entType. Anything else, including no user, returns 1.
        return user != null
                && 3 == user.userType
                ? user.entType : 1;
    }

    /** 用户名以该密码结尾时保存密码 */
    public static void saveSinglePassword(String password) {
        User user = ApiClient.getUser();
        // Saved only on platform type 2 when the username ends with the password. For example,
        // user "abc123" with password "123" is saved.
        if (user != null && isPlatformType2() && StringTextUtils.isNotEmpty(user.userName)
                && user.userName.endsWith(password)) {
            SpUtils.putString("key_single_password", password);
        }
    }

    // 判断用户是否登录
    public static boolean isTokenEmpty() {
        // A blank or missing token means no one is logged in.
        return StringUtils.isSpace(ApiClient.getUserToken());
    }

    /** 判断两个日期的大小 */
    public static String getEarlierDate(String dateStr1, String dateStr2) {
        // Both empty gives an empty string. If only one is empty, the other is returned unchanged,
        // without reformatting.
        if (StringTextUtils.isEmpty(dateStr1)&&StringTextUtils.isEmpty(dateStr2)){
            return "";
        }
        if (StringTextUtils.isEmpty(dateStr2)){
            return dateStr1;
        }
        if (StringTextUtils.isEmpty(dateStr1)){
            return dateStr2;
        }
        // 定义日期格式（根据实际格式调整）
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Both strings are parsed as yyyy-MM-dd, and the earlier one is returned in that format.
        // Any parse failure is logged and returns an empty string.
        try {
            // 将字符串解析为 Date 对象
            Date date1 = sdf.parse(dateStr1);
            Date date2 = sdf.parse(dateStr2);
            if (date1 == null) {
                return sdf.format(date2);
            }
            if (date2 == null) {
                return sdf.format(date1);
            }
            // 比较时间戳，返回较早的日期
            long earlierTimestamp = Math.min(date1.getTime(), date2.getTime());
            return sdf.format(new Date(earlierTimestamp));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "";
    }

    /**
     * 判断是否连续点击，主要用于防抖。
     */
    public static boolean isDoubleClick() {
        // Within one second of the last accepted click this returns true and does not update the
        // time. Example: clicks at 0, 600 and 1100 ms give false, true, false. A negative interval
        // counts as a new click.
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        if (0 < timeInterval && timeInterval < 1000) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    // 对比时间：结束时间只到天（+1天），比如：21号-22号 = 2天（21号和22号）
    public static int getDaysBetween(long startTimestamp, long endTimestamp) {
        // 计算毫秒差值
        long differenceInMillis = endTimestamp - startTimestamp;
        // 转换为天数，并使用 Math.floor 向下取整
        return (int) Math.floor((double) differenceInMillis / (1000 * 60 * 60 * 24)) + 1;
    }

    /** 格式化数字字符串，最多保留两位小数 */
    public static String formatNumberString(String numStr) {
        // Blank input gives an empty string, and non-numeric text is returned unchanged. For
        // example, "3.14159" gives "3.14".
        if (StringUtils.isSpace(numStr)) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("0.##");
        try {
            double d = Double.parseDouble(numStr);
            return df.format(d);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return numStr;
        }
    }

    /** 数字字符串格式化为最多两位小数 */
    public static String formatStringCn (String number) {
        try {
            // Chinese-locale symbols fix the decimal separator to ".". A null or non-numeric
            // string gives "0".
            return new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.CHINA)).format(Double.parseDouble(number));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return "0";
        }
    }

    /** 格式化为最多两位小数 */
    public static String formatDecimalCn (double number) {
        try {
            // For example, 1.5 gives "1.5" and 7.0 gives "7".
            return new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.CHINA)).format(number);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return "0";
        }
    }

    /** km字符串转换为英里 */
    public static String formatStringToMiles(String meterStr) {
        try {
            // The value is divided by 1.609344 as kilometres. For example, "10" gives "6.21";
            // empty or zero gives "0".
            if (StringTextUtils.isEmpty(meterStr)){
                return "0";
            }
            double meters = Double.parseDouble(meterStr);
            if (meters == 0) return "0";
            BigDecimal bigDecimal = new BigDecimal(meters);
            bigDecimal = bigDecimal.divide(new BigDecimal("1.609344"), 2, RoundingMode.HALF_UP);
            return new DecimalFormat("##.##").format(bigDecimal);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return "0";
    }

    /** 保留两位小数 */
    public static String formatTwoDecimals(String numberStr) {
        // 处理 null 和空字符串情况
        if (numberStr == null || numberStr.isEmpty()) {
            // Null, empty or unparseable input gives "-". For example, "5" gives "5.00" and
            // "3.456" gives "3.46".
            return "-";
        }
        try {
            double number = Double.parseDouble(numberStr);
            if (number < 0){
                // 负数返回 0
                return "0";
            }
            // 强制英文格式保证小数点正确
            return String.format(Locale.US, "%.2f", number);
        } catch (NumberFormatException e) {
            // 格式转换失败回退方案
            return "-";
        }
    }

    /** 围栏半径 200-50000 米 */
    public static int clampRadius(int radius) {
        // For example, 100 becomes 200 and 60000 becomes 50000.
        return Math.max(200, Math.min(50000, radius));
    }

    /** 围栏半径滑块: 0-249 档，每档 200 米，从 200 米起 */
    public static int progressToRadius(int progress) {
        // Step 0 is 200 m, step 4 is 1000 m, and step 249 is 50000 m.
        return 200 + progress * 200;
    }

    /** 半径转滑块档位，1000 米为第 4 档 */
    public static int radiusToProgress(int radius) {
        // The radius is clamped, then converted back to a step with Math.round. For example, 1000
        // gives 4, 1100 gives 4.5 and rounds to 5, and 50000 gives 249.
        return Math.max(0, Math.min(249, Math.round((clampRadius(radius) - 200) / 200f)));
    }

    /** 速度按单位格式化，isSpeed 为 true 时带 km/h 或 mi/h */
    public static String formatSpeed(double speed, boolean isSpeed) {
        // The value is passed straight through with no division by 1000, in the double form.
        return formatDistanceWithUnit(speed, isSpeed);
    }

    public static String formatSpeed(int speed, boolean isSpeed) {
        // The int overload widens to double and follows the same rules.
        return formatDistanceWithUnit(speed, isSpeed);
    }

    public static String formatSpeed(String speed, boolean isSpeed) {
        // The string overload goes through the string formatters; an empty string gives "0" plus
        // the unit.
        return formatStringWithUnit(speed, isSpeed);
    }

    /** 里程（公里）按单位格式化，isSpeed 为 false 时带 km 或 mi */
    public static String formatMileage(double km, boolean isSpeed) {
        // The same formatter as the speed overloads; only the isSpeed flag picks distance units.
        return formatDistanceWithUnit(km, isSpeed);
    }

    public static String formatMileage(String km, boolean isSpeed) {
        // The string form of formatMileage with the same rules.
        return formatStringWithUnit(km, isSpeed);
    }

    /** 里程（公里）按单位格式化，不带单位 */
    public static String formatMileage(double km) {
        // The number is formatted without a unit, as in formatDistance.
        return formatDistance(km);
    }

    /** 里程单位 km 或 mi */
    public static String getMileageUnit() {
        // Always the distance unit, "km" or "mi".
        return getSpeedUnit(false);
    }

    /** The replay mini map works on every map type; the replay screens show it whenever its setting is on. */
    public static boolean isMinMapEnabled() {
        return true;
    }
}
