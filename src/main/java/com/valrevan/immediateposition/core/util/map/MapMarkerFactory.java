/*
 * Builds map markers by inflating Android layouts, filling them from device or track-history data,
 * and wrapping the view with MapFactory.Companion.fromView2. Car and direction icons are sized by
 * layoutCarIcon before they are wrapped. Devices with carType 16 and a non-blank customCarTypeUrl
 * get a downloaded icon: submitLoad runs one Glide load per URL and pixel size on a three-thread
 * pool. loadingTasks shares each in-flight load, and finished bitmaps are square-cropped and kept
 * in an LRU cache. After caching, a MessageEvent carrying the URL is posted on EventBus so callers
 * can rebuild the marker; isCustomIconReady reports whether that has happened.
 */
package com.valrevan.immediateposition.core.util.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.request.FutureTarget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.event.MessageEvent;
import com.valrevan.immediateposition.databinding.HistoryProgressStopPointBaiduBinding;
import com.valrevan.immediateposition.databinding.HistoryStartMarkerViewBinding;
import com.valrevan.immediateposition.databinding.HistoryStopMarkerViewBinding;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.MapItem;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

public class MapMarkerFactory {
    private final ConcurrentHashMap<Integer, MapItem> markerCache = new ConcurrentHashMap<>();
    /**
     * Budget is 8 * 1024 * 1024 bytes, because sizeOf reports getByteCount; every access goes
     * through getCache, putCache or removeCache, which lock on this instance.
     */
    private final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Null or recycled entries weigh zero; for example, a 105x105 ARGB_8888 bitmap weighs
            // 105 * 105 * 4 = 44100 bytes.
            return (value == null || value.isRecycled()) ? 0 : value.getByteCount();
        }
    };
    /**
     * Maps a cacheKey to its running load from submitLoad until loadBitmap's finally removes it,
     * so concurrent requests for the same URL and size share one Future.
     */
    private final ConcurrentHashMap<String, Future<Bitmap>> loadingTasks = new ConcurrentHashMap<>();
    private final ExecutorService executor = newExecutor();

    /**
     * Holder idiom: the JVM creates INSTANCE when InstanceHolder is first loaded, so there is
     * exactly one factory, one cache and one pool.
     */
    public static final MapMarkerFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    private MapMarkerFactory() {}

    private static class InstanceHolder {
        private static final MapMarkerFactory INSTANCE = new MapMarkerFactory();

        static MapMarkerFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * carType 0 is looked up as type 3.
     */
    private static int getCarIconRes(int carType, int state) {
        return CarIconUtils.getIconRes(carType == 0 ? 3 : carType, state);
    }

    /**
     * Uses the 35dp size that the device marker methods pass for custom icons, so the cache key
     * matches theirs; devices without a custom icon report true at once, and this check never
     * starts a load.
     */
    public boolean isCustomIconReady(Device device) {
        int marketSize = dpToPx(PosApp.getInstance(), 35f);
        return !isCustomCarType(device) || hasCachedBitmap(device.customCarTypeUrl, marketSize);
    }

    private boolean hasCachedBitmap(String imageUrl, int sizePx) {
        if (StringUtils.isSpace(imageUrl)) {
            return false;
        }
        Bitmap cached = getCache(cacheKey(imageUrl, sizePx));
        return cached != null && !cached.isRecycled();
    }

    /**
     * Returns null if anything throws; carType 0 becomes 3, special machine types are drawn
     * FIT_CENTER, and the icon is laid out at 42dp.
     */
    public MapItem createCarMarker(Context context, int carType, int state) {
        int type = carType == 0 ? 3 : carType;
        try {
            int carIcon = getCarIconRes(type, state);
            boolean needFit = DeviceAppUtils.isSpecialMachineType(type);
            // Inflated without a parent, so the root's XML size is not applied; layoutCarIcon
            // supplies the size instead.
            View customView = LayoutInflater.from(context).inflate(R.layout.car_icon, null, false);
            ImageView iv_carSrc = customView.findViewById(R.id.iv_carSrc);
            if (needFit) {
                iv_carSrc.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            iv_carSrc.setImageResource(carIcon);
            layoutCarIcon(customView, dpToPx(context, 42f));
            return MapFactory.Companion.fromView2(customView);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * Returns null for a null device, a null carStatus, or any exception. Custom icons use 35dp,
     * stock icons 42dp. On the main thread an uncached custom icon falls back to the stock
     * resource while its download starts.
     */
    public MapItem createDeviceMarker(Context context, Device device) {
        try {
            if (device == null || device.carStatus == null) {
                return null;
            }
            int state = DeviceAppUtils.getCarStateCode(device);
            int carIcon = getCarIconRes(device.carType, state);
            boolean needFit = DeviceAppUtils.isSpecialMachineType(device.carType);
            boolean isCustomMarker = isCustomCarType(device);
            int size = dpToPx(context, isCustomMarker ? 35f : 42f);
            View customView = LayoutInflater.from(context).inflate(R.layout.car_icon, null, false);
            RoundedImageView iv_carSrc = customView.findViewById(R.id.iv_carSrc);
            // FIT_CENTER is kept for stock icons only; custom bitmaps already arrive cropped
            // square.
            if (needFit && !isCustomMarker) {
                iv_carSrc.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            if (isCustomMarker) {
                // On a worker thread this can block for up to 3000 ms.
                Bitmap customIcon = getCustomIconBitmap(context, device.customCarTypeUrl, size);
                if (customIcon != null) {
                    iv_carSrc.setImageBitmap(customIcon);
                } else {
                    iv_carSrc.setImageResource(carIcon);
                }
            } else {
                iv_carSrc.setImageResource(carIcon);
            }
            layoutCarIcon(customView, size);
            return MapFactory.Companion.fromView2(customView);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * Forces iv_carSrc, or the root when that id is absent, to size x size, then measures the root
     * EXACTLY at size in both directions and lays it out at the origin, so fromView2 gets a view
     * with real bounds.
     */
    private void layoutCarIcon(View customView, int size) {
        View imageView = customView.findViewById(R.id.iv_carSrc);
        if (imageView == null) {
            imageView = customView;
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // A root inflated without a parent has no layout params, so only the measure step below
        // sizes it.
        if (layoutParams != null) {
            layoutParams.width = size;
            layoutParams.height = size;
            imageView.setLayoutParams(layoutParams);
        }
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        customView.measure(widthMeasureSpec, widthMeasureSpec);
        customView.layout(0, 0, customView.getMeasuredWidth(), customView.getMeasuredHeight());
    }

    /**
     * Returns null for a URL that StringUtils.isSpace flags, on the main thread when nothing is cached,
     * on timeout, or on failure. Worker threads wait at most 3000 ms.
     */
    private Bitmap getCustomIconBitmap(Context context, String imageUrl, int sizePx) {
        if (StringUtils.isSpace(imageUrl)) {
            return null;
        }

        // A cached bitmap is cropped again; if that yields a new square bitmap it replaces the
        // entry, so the next call returns it directly.
        String key = cacheKey(imageUrl, sizePx);
        Bitmap cached = getCache(key);
        if (cached != null && !cached.isRecycled()) {
            Bitmap squareCached = cropToSquare(cached);
            if (squareCached != cached) {
                putCache(key, squareCached);
            }
            return squareCached;
        }

        // The load is started or joined even on the main thread, so a later call or the EventBus
        // event finds the icon ready.
        Future<Bitmap> loading = submitLoad(context, imageUrl, sizePx);
        // Never block the main thread; the icon is delivered later via EventBus
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }
        try {
            // A timeout does not cancel the load; it keeps running and still caches the bitmap and
            // posts its event.
            Bitmap loaded = loading.get(3000, TimeUnit.MILLISECONDS);
            // loadBitmap already crops, so here cropToSquare normally returns the same object.
            return loaded == null || loaded.isRecycled() ? null : cropToSquare(loaded);
        } catch (TimeoutException ignored) {
            return null;
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }

    /**
     * Centre-crops to the shorter side; for example, 120x80 gives size 80, x = 20, y = 0. Square
     * input is returned as is, null or recycled input gives null, and a failed createBitmap
     * returns the source.
     */
    private Bitmap cropToSquare(Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (width == height) {
            return source;
        }
        int size = Math.min(width, height);
        int x = (width - size) / 2;
        int y = (height - size) / 2;
        try {
            return Bitmap.createBitmap(source, x, y, size, size);
        } catch (Exception e) {
            LogUtils.e(e);
            return source;
        }
    }

    /**
     * Double-checked lookup: a lock-free get covers the common case, and the recheck under the
     * lock stops two threads from creating tasks for one key. The application context is used so
     * the pool thread holds no Activity.
     */
    private Future<Bitmap> submitLoad(Context context, String imageUrl, int sizePx) {
        String key = cacheKey(imageUrl, sizePx);
        Future<Bitmap> existing = loadingTasks.get(key);
        if (existing != null) {
            return existing;
        }

        Context appContext = context.getApplicationContext();
        synchronized (loadingTasks) {
            Future<Bitmap> current = loadingTasks.get(key);
            if (current != null) {
                return current;
            }

            // taskRef lets the task's own finally remove exactly its own map entry; it is set
            // before execute, which gives happens-before to the running task.
            AtomicReference<FutureTask<Bitmap>> taskRef = new AtomicReference<>();
            FutureTask<Bitmap> task = new FutureTask<>(() -> loadBitmap(appContext, imageUrl, sizePx, key, taskRef));
            taskRef.set(task);
            // The entry is stored before execute; a task that finished before the put would
            // otherwise leave its entry behind for good.
            loadingTasks.put(key, task);
            try {
                executor.execute(task);
                return task;
            } catch (RejectedExecutionException e) {
                loadingTasks.remove(key, task);
                task.cancel(false);
                LogUtils.e(e);
                return completedEmptyFuture();
            }
        }
    }

    /**
     * Runs on a pool thread. It fetches through Glide at sizePx square with centerCrop, copies the
     * result, crops it, caches it and posts the event. Any exception clears the key's cache entry
     * and returns null. The Glide target is released and the pending entry removed in every case.
     */
    private Bitmap loadBitmap(Context context, String imageUrl, int sizePx, String key,
                              AtomicReference<FutureTask<Bitmap>> taskRef) throws Exception {
        FutureTarget futureTarget = null;
        try {
            futureTarget = com.bumptech.glide.Glide.with(context)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .override(sizePx, sizePx)
                            .centerCrop())
                    .submit();
            Bitmap source = (Bitmap) futureTarget.get();
            if (source == null || source.isRecycled()) {
                return null;
            }
            // An immutable copy, in the source config or ARGB_8888 when that is null, is cached
            // instead of Glide's own bitmap, which Glide may reuse once the target is cleared
            // below.
            Bitmap immutable = source.copy(source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888, false);
            if (immutable == null || immutable.isRecycled()) {
                return null;
            }
            Bitmap cropped = cropToSquare(immutable);
            if (cropped != immutable) {
                // Only the intermediate copy is recycled, and only when cropping produced a
                // separate bitmap.
                immutable.recycle();
            }
            putCache(key, cropped);
            // Posted after putCache, so subscribers that rebuild the marker find the icon in the
            // cache.
            EventBus.getDefault().post(new MessageEvent(imageUrl));
            return cropped;
        } catch (Exception e) {
            removeCache(key);
            LogUtils.e(e);
            return null;
        } finally {
            // Release the Glide target and drop this task from the pending map
            if (futureTarget != null) {
                FutureTarget target = futureTarget;
                // Glide's clear is posted to the UI thread; errors there are swallowed.
                ThreadUtils.runOnUiThread(() -> {
                    try {
                        com.bumptech.glide.Glide.with(context).clear(target);
                    } catch (Exception ignored) {
                    }
                });
            }
            // remove(key, task) deletes the mapping only if it still points to this task.
            FutureTask<Bitmap> task = taskRef.get();
            if (task != null) {
                loadingTasks.remove(key, task);
            } else {
                loadingTasks.remove(key);
            }
        }
    }

    private Bitmap getCache(String key) {
        synchronized (bitmapCache) {
            return bitmapCache.get(key);
        }
    }

    /**
     * Null or recycled bitmaps are ignored, so the cache never holds them.
     */
    private void putCache(String key, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        synchronized (bitmapCache) {
            bitmapCache.put(key, bitmap);
        }
    }

    private void removeCache(String key) {
        synchronized (bitmapCache) {
            bitmapCache.remove(key);
        }
    }

    /**
     * For example, "icon.png" at 105 px gives "icon.png@105"; one URL at 35dp and 42dp yields two
     * separate entries.
     */
    private String cacheKey(String imageUrl, int sizePx) {
        return imageUrl + "@" + sizePx;
    }

    private boolean isCustomCarType(Device device) {
        // Custom icons apply only when carType is 16 and StringUtils.isSpace is false for the URL.
        return device != null && device.carType == 16 && !StringUtils.isSpace(device.customCarTypeUrl);
    }

    /**
     * device must be non-null. The name colour follows the state code: 3 gives color_1AAD19, 5
     * gives color_FF6648, 4 gives color_FF852B, 1 gives color_3E75FF, and any other code gives
     * color_666666.
     */
    public MapItem createNameMarker(Device device) {
        PosApp context = PosApp.getInstance();
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_device_name, null);
        TextView nameTv = customView.findViewById(R.id.nameTv);
        limitNameWidth(context, nameTv);
        nameTv.setText(device.machineName);
        int state=DeviceAppUtils.getCarStateCode(device);
        nameTv.setTextColor(ContextCompat.getColor(context,
                state == 3 ? R.color.color_1AAD19 :
                        (state == 5 ? R.color.color_FF6648 :
                                (state == 4 ? R.color.color_FF852B :
                                        (state == 1 ? R.color.color_3E75FF : R.color.color_666666)))));

        updateDirOffsetVisibility(device, customView);

        return MapFactory.Companion.fromView2(customView);
    }

    /**
     * Caps width at 320dp or screen width minus 32dp, whichever is smaller; at density 3 on a 1080
     * px screen that is min(960, 984) = 960 px. max(..., 0) keeps the value from going negative.
     */
    private void limitNameWidth(Context context, TextView nameTv) {
        float density = context.getResources().getDisplayMetrics().density;
        int maxWidthPx = Math.round(320f * density);
        int screenMarginPx = Math.round(32f * density);
        int screenWidthPx = context.getResources().getDisplayMetrics().widthPixels;
        int actualMaxWidth = Math.min(maxWidthPx, Math.max(screenWidthPx - screenMarginPx, 0));
        nameTv.setMaxWidth(actualMaxWidth);
    }

    /**
     * Shows the spacer only for special machine types; a layout without the spacer is left
     * untouched.
     */
    private void updateDirOffsetVisibility(Device device, View customView) {
        View dirOffsetSpace = customView.findViewById(R.id.name_marker_dir_offset_space);
        if (dirOffsetSpace == null) {
            return;
        }
        boolean showDirOffset = device != null && DeviceAppUtils.isSpecialMachineType(device.carType);
        dirOffsetSpace.setVisibility(showDirOffset ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns null if anything throws; the arrow view is laid out at 64dp.
     */
    public MapItem createDirectionMarker(Context context, int direct) {
        try {
            View customView = LayoutInflater.from(context).inflate(R.layout.car_icon_dir, null, false);
            ImageView iv_carSrc = customView.findViewById(R.id.iv_carSrc);
            iv_carSrc.setImageResource(DeviceAppUtils.getDirectionIcon(direct));
            layoutCarIcon(customView, dpToPx(context, 64f));
            return MapFactory.Companion.fromView2(customView);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * Returns null for a null device or carStatus, or on any exception.
     */
    public MapItem createDeviceDirectionMarker(Context context, Device device) {
        try {
            if (device == null || device.carStatus == null) {
                return null;
            }

            View customView = LayoutInflater.from(context).inflate(R.layout.car_icon_dir, null, false);
            ImageView iv_carSrc = customView.findViewById(R.id.iv_carSrc);
            iv_carSrc.setImageResource(DeviceAppUtils.getDeviceDirectionIcon(device));
            layoutCarIcon(customView, dpToPx(context, 64f));
            return MapFactory.Companion.fromView2(customView);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * Type 1 draws the start flag with the point's speed and a fixed "0h 0m". Any other type draws
     * the end flag with average speed and drive time. Mileage is divided by 1000 before
     * formatting.
     */
    @SuppressLint("SetTextI18n")
    public MapItem createHistoryEndpointMarker(int type, History point, String device) {
        HistoryStartMarkerViewBinding mViewBinding = HistoryStartMarkerViewBinding.inflate(LayoutInflater.from(PosApp.getInstance()));
        mViewBinding.tvName.setText(device);
        mViewBinding.tvAddress.setText(point.address);
        mViewBinding.tvTime.setText(DateUtils.convertUtcToLocal(point.pointDt));
        mViewBinding.tvMileage.setText(DeviceAppUtils.formatDistanceWithUnit(point.mileage / 1000.0, false));
        if (1 == type) {
            mViewBinding.ivFlag.setImageResource(R.drawable.icon_hs_start);
            mViewBinding.tvSpeed.setText(DeviceAppUtils.formatIntDistanceWithUnit(point.speed, true));
            mViewBinding.tvDuration.setText("0h 0m");
        } else {
            mViewBinding.ivFlag.setImageResource(R.drawable.icon_hs_end);
            mViewBinding.tvSpeed.setText(DeviceAppUtils.formatDistanceWithUnit(point.avgSpeed, true));
            mViewBinding.tvDuration.setText(DateUtils.formatElapsedText(point.driveTime));
        }
        return MapFactory.Companion.fromView2(mViewBinding.getRoot());
    }

    /**
     * Type 1 labels the point as start and any other type as end; endTv is hidden because there is
     * only one time to show.
     */
    @SuppressLint("SetTextI18n")
    public MapItem createPlaybackEndpointMarker(String time, int type, String address) {
        HistoryProgressStopPointBaiduBinding mViewBinding = HistoryProgressStopPointBaiduBinding.inflate(LayoutInflater.from(PosApp.getInstance()));
        mViewBinding.addressTv.setText(StringUtils.getString(R.string.position) + address);
        if (type == 1) {
            mViewBinding.stayTimeTv.setText(StringUtils.getString(R.string.point_start));
        } else {
            mViewBinding.stayTimeTv.setText(StringUtils.getString(R.string.point_end));
        }
        mViewBinding.startTv.setText(StringUtils.getString(R.string.positioning_time) + ":" + DateUtils.convertUtcToLocal(time));
        mViewBinding.endTv.setVisibility(View.GONE);
        return MapFactory.Companion.fromView2(mViewBinding.getRoot());
    }

    /**
     * context is used only to format the stay duration; inflation uses the application instance.
     */
    @SuppressLint("SetTextI18n")
    public MapItem createStopPointMarker(Context context, History point, String address) {
        HistoryProgressStopPointBaiduBinding mViewBinding = HistoryProgressStopPointBaiduBinding.inflate(LayoutInflater.from(PosApp.getInstance()));
        mViewBinding.addressTv.setText(address);
        mViewBinding.stayTimeTv.setText(StringUtils.getString(R.string.residence_time) + ":" + DateUtils.formatDurationContext(context, point.stopTime));
        mViewBinding.startTv.setText(StringUtils.getString(R.string.start_time) + DateUtils.convertUtcToLocal(point.startDt));
        mViewBinding.endTv.setText(StringUtils.getString(R.string.end_time) + DateUtils.convertUtcToLocal(point.endDt));
        return MapFactory.Companion.fromView2(mViewBinding.getRoot());
    }

    /**
     * The index is shown 1-based. stopTime is multiplied by 1000 before formatElapsedText, while
     * totalTime and driveTime are passed as they are.
     */
    @SuppressLint("SetTextI18n")
    public MapItem createHistoryStopMarker(History point, String device) {
        HistoryStopMarkerViewBinding mViewBinding = HistoryStopMarkerViewBinding.inflate(LayoutInflater.from(PosApp.getInstance()));
        mViewBinding.tvName.setText(device);
        mViewBinding.tvIndex.setText(String.valueOf(point.index + 1));
        mViewBinding.tvAddress.setText(point.address);
        mViewBinding.tvStopTime.setText(DateUtils.formatElapsedText(point.stopTime * 1000L));
        mViewBinding.tvStartTime.setText(DateUtils.convertUtcToLocal(point.startDt));
        mViewBinding.tvEndTime.setText(DateUtils.convertUtcToLocal(point.endDt));
        mViewBinding.tvMillage.setText(DeviceAppUtils.formatDistanceWithUnit(point.mileage / 1000.0, false));
        mViewBinding.tvTotalTime.setText(DateUtils.formatElapsedText(point.totalTime));
        mViewBinding.tvSpeed.setText(DeviceAppUtils.formatDistanceWithUnit(point.avgSpeed, true));
        mViewBinding.tvTrip.setText(DeviceAppUtils.formatDistanceWithUnit(point.tripMileage / 1000.0, false));
        mViewBinding.tvOneTime.setText(DateUtils.formatElapsedText(point.driveTime));
        return MapFactory.Companion.fromView2(mViewBinding.getRoot());
    }

    /**
     * Built straight from a drawable resource, with no inflated view.
     */
    public MapItem createMyLocationMarker() {
        return MapFactory.Companion.fromResource2(R.drawable.icon_my_location);
    }

    /**
     * Unlike createCarMarker, no FIT_CENTER adjustment is made; carType 0 still maps to 3 through
     * getCarIconRes.
     */
    public MapItem createSmallCarMarker(Context context, int type, int state_code) {
        try {
            int carIcon = getCarIconRes(type, state_code);
            View customView = LayoutInflater.from(context).inflate(R.layout.car_icon_small, null, false);
            ImageView iv_carSrc = customView.findViewById(R.id.iv_carSrc);
            iv_carSrc.setImageResource(carIcon);
            layoutCarIcon(customView, dpToPx(context, 42f));
            return MapFactory.Companion.fromView2(customView);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * Same flow as createDeviceMarker, including the 35dp custom size, but with the small layout
     * and no FIT_CENTER.
     */
    public MapItem createSmallDeviceMarker(Context context, Device device) {
        try {
            if (device == null || device.carStatus == null) {
                return null;
            }
            int state = DeviceAppUtils.getCarStateCode(device);
            int carIcon = getCarIconRes(device.carType, state);
            View customView = LayoutInflater.from(context).inflate(R.layout.car_icon_small, null, false);
            ImageView iv_carSrc = customView.findViewById(R.id.iv_carSrc);
            boolean isCustomMarker = isCustomCarType(device);
            int size = dpToPx(context, isCustomMarker ? 35f : 42f);
            if (isCustomMarker) {
                Bitmap customIcon = getCustomIconBitmap(context, device.customCarTypeUrl, size);
                if (customIcon != null) {
                    iv_carSrc.setImageBitmap(customIcon);
                } else {
                    iv_carSrc.setImageResource(carIcon);
                }
            } else {
                iv_carSrc.setImageResource(carIcon);
            }
            layoutCarIcon(customView, size);
            return MapFactory.Companion.fromView2(customView);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * Uses the small arrow layout but the same 64dp size as createDirectionMarker.
     */
    public MapItem createSmallDirectionMarker(Context context, int direct) {
        try {
            View customView = LayoutInflater.from(context).inflate(R.layout.car_icon_dir_small, null, false);
            ImageView iv_carSrc = customView.findViewById(R.id.iv_carSrc);
            iv_carSrc.setImageResource(DeviceAppUtils.getDirectionIcon(direct));
            layoutCarIcon(customView, dpToPx(context, 64f));
            return MapFactory.Companion.fromView2(customView);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }

    /**
     * Speeds above 120 are drawn in color_FF6565 and everything else in white, so exactly 120
     * stays white.
     */
    public MapItem createSpeedMarker(int speed) {
        PosApp posApp = PosApp.getInstance();
        View customView = LayoutInflater.from(posApp).inflate(R.layout.layout_replay_speed_pop, null);
        TextView tv_speed = customView.findViewById(R.id.tv_speed);
        TextView tv_unit = customView.findViewById(R.id.tv_unit);
        tv_speed.setText(DeviceAppUtils.formatLongDistance(speed));
        tv_unit.setText(DeviceAppUtils.getSpeedUnit(true));
        if (speed > 120) {
            tv_speed.setTextColor(posApp.getResources().getColor(R.color.color_FF6565));
        } else {
            tv_speed.setTextColor(posApp.getResources().getColor(R.color.white));
        }
        return MapFactory.Companion.fromView2(customView);
    }

    /**
     * The text is shown verbatim.
     */
    public MapItem createStopTimeMarker(String text) {
        View customView = LayoutInflater.from(PosApp.getInstance()).inflate(R.layout.stop_time_mark_icon_baidu, null);
        TextView numTv = customView.findViewById(R.id.numTv);
        numTv.setText(text);
        return MapFactory.Companion.fromView2(customView);
    }

    /**
     * Rounds to whole pixels with a floor of 1; for example, 35dp at density 2.625 is 91.875,
     * which rounds to 92.
     */
    private int dpToPx(Context context, float dp) {
        return Math.max(1, Math.round(dp * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Exactly 3 threads with a queue bounded at 64, so a 68th pending load is rejected.
     * allowCoreThreadTimeOut lets idle threads end after 60 seconds.
     */
    private static ExecutorService newExecutor() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                3,
                3,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(64)
        );
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    // Already-completed future yielding null, used when the executor rejects a load
    private Future<Bitmap> completedEmptyFuture() {
        FutureTask<Bitmap> task = new FutureTask<>(() -> null);
        task.run();
        return task;
    }
}
