/*
 * Shows a device's features as a horizontal strip of buttons and turns each tap into an app-wide
 * event. Inflation must finish first: onFinishInflate binds the views, builds the RecyclerView,
 * and attaches a scroll listener that slides an indicator in step with the scroll. setData then
 * stores the device and fills the adapter with features from DeviceAppUtils. The adapter reads
 * that stored device to pick each icon, so rows only bind after setData. A tap posts a TypeEvent
 * carrying the feature's type through EventBus and, for most types, logs a named click.
 */
package com.valrevan.immediateposition.ui.widget.view.updownlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.video.BackDate;
import com.valrevan.immediateposition.data.event.monitor.TypeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 设备功能列表
 */
public class FeatureContainView extends LinearLayout implements OnItemClickListener {

    /**
     * Created in initRecyclerView, so it stays null until inflation finishes; scrollToEnd checks
     * for that.
     */
    private DeviceFeatureAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Set only by setData; DeviceFeatureAdapter.convert reads its machineTypeAscription for every
     * row it binds.
     */
    private Device device;

    private FrameLayout indicatorLayout;
    private View indicator;
    /**
     * Furthest distance in pixels the indicator moves, reached when the list is scrolled fully
     * right.
     */
    private int indicatorTravel;

    /**
     * None of the constructors touch child views; that waits for onFinishInflate, when the
     * children exist.
     */
    public FeatureContainView(Context context) {
        super(context);
    }

    public FeatureContainView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeatureContainView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each item is a fifth of ScreenUtils.getScreenWidth() wide, so five fit across. setData shows the indicator only for
     * more than five. The adapter starts with null data until setData supplies a list.
     */
    private void initRecyclerView() {
        int itemWidth = ScreenUtils.getScreenWidth() / 5;
        adapter = new DeviceFeatureAdapter(null, itemWidth);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Taps on any row go to this view's onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must run before initRecyclerView, which uses the recyclerView found here.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.recyclerView);
        indicator = findViewById(R.id.indicator);
        indicatorLayout = findViewById(R.id.fl_indicate);
        // 21dp converted to pixels, e.g. 42px on a density-2 screen.
        indicatorTravel = SizeUtils.dp2px(21f);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(FeatureContainView.this.recyclerView, dx, dy);
                int range = recyclerView.computeHorizontalScrollRange();
                // A negative scroll range is clamped to zero, so the check below then hides the
                // indicator.
                if (range <= 0) range = 0;
                int extent = recyclerView.computeHorizontalScrollExtent();
                // When all the content fits on screen there is nothing to scroll, so the indicator
                // is hidden rather than dividing by zero below.
                if (range <= extent) {
                    indicatorLayout.setVisibility(View.INVISIBLE);
                } else {
                    indicatorLayout.setVisibility(View.VISIBLE);
                    int offset = recyclerView.computeHorizontalScrollOffset();
                    // Scroll position as a fraction from 0 to 1. For example, range 1000, extent
                    // 600 and offset 200 give 200 / 400 = 0.5, which moves the indicator to half
                    // of indicatorTravel (21px of 42px).
                    float per = offset * 1.0f / (range - extent);
                    indicator.setTranslationX(indicatorTravel * per);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        // Runs after initViews because it needs recyclerView to be set.
        initRecyclerView();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap that DeviceAppUtils counts as a double click is dropped, so one press does not
        // post two events.
        if (DeviceAppUtils.isDoubleClick()) {
            return;
        }
        BackDate.Feature item = (BackDate.Feature) adapter.getItem(position);
        // A position with no item is ignored.
        if (item == null) return;
        // Each listed type posts a TypeEvent with the same number. Types 5, 14, 16 and 19 post
        // without tracking a click. Any type not listed here, such as 4, does nothing.
        switch (item.getType()) {
            case 1:
                EventBus.getDefault().post(new TypeEvent(1));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_tracking_tap");
                break;
            case 2:
                EventBus.getDefault().post(new TypeEvent(2));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_track_tap");
                break;
            case 3:
                EventBus.getDefault().post(new TypeEvent(3));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_details_tap");
                break;
            case 5:
                EventBus.getDefault().post(new TypeEvent(5));
                break;
            case 6:
                EventBus.getDefault().post(new TypeEvent(6));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_geofence_tap");
                break;
            case 7:
                EventBus.getDefault().post(new TypeEvent(7));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_navigation_tap");
                break;
            case 8:
                EventBus.getDefault().post(new TypeEvent(8));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_statistics_tap");
                break;
            case 9:
                EventBus.getDefault().post(new TypeEvent(9));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_alert_tap");
                break;
            case 10:
                EventBus.getDefault().post(new TypeEvent(10));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_maintenance_tap");
                break;
            case 11:
                EventBus.getDefault().post(new TypeEvent(11));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_share_tap");
                break;
            case 12:
                EventBus.getDefault().post(new TypeEvent(12));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_video_tap");
                break;
            case 13:
                EventBus.getDefault().post(new TypeEvent(13));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_playback_tap");
                break;
            case 14:
                EventBus.getDefault().post(new TypeEvent(14));
                break;
            case 15:
                EventBus.getDefault().post(new TypeEvent(15));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_management_tap");
                break;
            case 16:
                EventBus.getDefault().post(new TypeEvent(16));
                break;
            case 17:
                EventBus.getDefault().post(new TypeEvent(17));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_listenin_tap");
                break;
            case 18:
                EventBus.getDefault().post(new TypeEvent(18));
                EventTracker.INSTANCE.trackClick("monitor_devicecard_intercom_tap");
                break;
            case 19:
                EventBus.getDefault().post(new TypeEvent(19));
                break;
        }
    }

    public void setData(Device device) {
        // A null device is ignored, and the previous device and list stay in place.
        if (device == null) return;
        // Stored before the list goes to the adapter, because binding rows reads this field.
        this.device = device;
        List<BackDate.Feature> list = DeviceAppUtils.getFeaturesForDevice(device);
        adapter.setNewInstance(list);
        // The threshold matches the five items that fit across the screen. Six or more can scroll,
        // so the indicator is shown at once, before any scroll event.
        if (list.size() > 5) {
            indicatorLayout.setVisibility(View.VISIBLE);
        } else {
            indicatorLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An inner, non-static class, so convert can read the enclosing view's device.
     */
    class DeviceFeatureAdapter extends BaseQuickAdapter<BackDate.Feature, BaseViewHolder> {

        private final int itemWidth;

        public DeviceFeatureAdapter(@Nullable List<BackDate.Feature> data, int itemWidth) {
            super(R.layout.item_device_feature, data);
            this.itemWidth = itemWidth;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BackDate.Feature feature) {
            helper.setText(R.id.tv_name, DeviceAppUtils.getFeatureTitleRes(feature.getType()));
            helper.setImageResource(R.id.iv_icon, DeviceAppUtils.getFeatureIcon(feature.getType(), device.machineTypeAscription));
            // Every bound row is forced to a fifth of the screen width, whatever width the item
            // layout declares.
            helper.getView(R.id.fl_parent).getLayoutParams().width = itemWidth;
        }
    }

    public DeviceFeatureAdapter getAdapter() {
        return adapter;
    }

    public void scrollToEnd() {
        // Does nothing before inflation has created the adapter.
        if (adapter != null) {
            List<BackDate.Feature> list = adapter.getData();
            // Skipped when CollectionUtils.isEmpty(list) is true. Otherwise it scrolls to the last index, size - 1.
            if (!CollectionUtils.isEmpty(list)) {
                recyclerView.smoothScrollToPosition(list.size() - 1);
            }
        }
    }
}
