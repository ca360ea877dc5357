/*
 * Lets the user sort device feature entries into a shown list (top grid) and a hidden list (bottom
 * grid), and saves both to shared preferences. init builds the two lists from saved JSON or from
 * defaults, adjusts them for menu permissions and for whether car data has loaded, then hands them
 * to the two adapters. Tapping an entry moves it to the other grid, and the top grid can also be
 * reordered by dragging, with a vibration when a drag starts. The title's right button writes both
 * lists as JSON and closes with RESULT_OK.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.video.BackDate;
import com.valrevan.immediateposition.databinding.ActivityDeviceManageBinding;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceFeaturesActivity extends BaseVMActivity<ActivityDeviceManageBinding> implements CommonTitleView.OnRightClickListener, OnItemClickListener,
        OnItemDragListener {
    /**
     * Its data list is what gets saved as the shown order, so drag reordering in this grid is
     * kept.
     */
    private DeviceFeatureTopAdapter mTopAdapter;
    private DeviceFeatureBottomAdapter mBottomAdapter;
    /**
     * Assigned at the end of init; the drag callbacks use it without a null check.
     */
    private Vibrator mVibrator;
    /**
     * Read from the intent in init before either adapter is built, because both setters read its
     * machineTypeAscription.
     */
    private Device device;

    @Override
    protected void initView() {
        mBinding.title.setRightText(R.string.save);
        mBinding.title.setRightTextColor(getResources().getColor(R.color.color_3370FF));
        mBinding.title.setMOnRightClickListener(this);
        mBinding.rcTop.setLayoutManager(new GridLayoutManager(this, 5));
        mBinding.rcBottom.setLayoutManager(new GridLayoutManager(this, 5));
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void init() {
        device = getIntent().getParcelableExtra("machine_tyoe_ascription");
        boolean hasVideo = PermissionCache.hasMenuItem("2071");
        boolean hasReplay = PermissionCache.hasMenuItem("2072");
        String userShowSp = SpUtils.getString("user_sort_show_1");
        String userGoneSp = SpUtils.getString("user_sort_gone");
        List<BackDate.Feature> showFeatures;
        List<BackDate.Feature> goneFeatures;
        // isSpace is true for null or blank text, so with no saved shown list the defaults are
        // used and any saved hidden list is ignored.
        if (!StringUtils.isSpace(userShowSp)) {
            showFeatures = DeviceAppUtils.parseJsonList(userShowSp, BackDate.Feature.class);
            goneFeatures = DeviceAppUtils.parseJsonList(userGoneSp, BackDate.Feature.class);
        } else {
            showFeatures = DeviceAppUtils.getDefaultFeatures();
            goneFeatures = null;
        }
        // Replaces a null or empty result with a new list so the contains, add and remove calls
        // below work.
        if (CollectionUtils.isEmpty(goneFeatures)) {
            goneFeatures = new ArrayList<>();
        }
        // contains and remove below match these fresh objects through the Feature class's own
        // equality.
        BackDate.Feature video = new BackDate.Feature(getString(R.string.video), 12);
        BackDate.Feature replay = new BackDate.Feature(getString(R.string.replay), 13);
        // With the permission, the feature is added to the hidden list only if neither list has
        // it, so a saved placement is kept. Without it, the feature is removed from both lists.
        if (hasVideo) {
            if (!showFeatures.contains(video) && !goneFeatures.contains(video)) {
                goneFeatures.add(video);
            }
        } else {
            showFeatures.remove(video);
            goneFeatures.remove(video);
        }
        if (hasReplay) {
            if (!showFeatures.contains(replay) && !goneFeatures.contains(replay)) {
                goneFeatures.add(replay);
            }
        } else {
            showFeatures.remove(replay);
            goneFeatures.remove(replay);
        }
        // Once car data has loaded, entries of types 18, 17, 16, 10 and 14 are dropped from both
        // lists. A type matches at most one check, so remove runs at most once per element.
        if (MonitorDataManager.getInstance().isCarsLoaded()) {
            Iterator<BackDate.Feature> it = showFeatures.iterator();
            while (it.hasNext()) {
                BackDate.Feature feature = it.next();
                int type = feature.getType();
                if (18 == type) {
                    it.remove();
                }
                if (17 == type) {
                    it.remove();
                }
                if (16 == type) {
                    it.remove();
                }
                if (10 == type) {
                    it.remove();
                }
                if (14 == type) {
                    it.remove();
                }
            }
            Iterator<BackDate.Feature> iterator = goneFeatures.iterator();
            while (iterator.hasNext()) {
                BackDate.Feature next = iterator.next();
                int type = next.getType();
                if (18 == type) {
                    iterator.remove();
                }
                if (17 == type) {
                    iterator.remove();
                }
                if (16 == type) {
                    iterator.remove();
                }
                if (10 == type) {
                    iterator.remove();
                }
                if (14 == type) {
                    iterator.remove();
                }
            }
        }
        // Both adapters must exist before any click or save callback, since those use mTopAdapter
        // and mBottomAdapter without null checks.
        setTopData(showFeatures);
        setBottomData(goneFeatures);
        mVibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void setTopData(List<BackDate.Feature> showFeatures) {
        if (mTopAdapter == null) {
            // On first use the adapter gets a copy of the list, so later moves do not change the
            // caller's list.
            mTopAdapter = new DeviceFeatureTopAdapter(new ArrayList<>(showFeatures));
            mTopAdapter.setDeviceType(device.machineTypeAscription);
            mBinding.rcTop.setAdapter(mTopAdapter);
            // Dragging is enabled only on the top grid; the bottom grid handles taps only.
            mTopAdapter.getDraggableModule().setDragEnabled(true);
            mTopAdapter.getDraggableModule().setOnItemDragListener(this);
            mTopAdapter.setOnItemClickListener(this);
        } else {
            mTopAdapter.setNewInstance(showFeatures);
        }
    }

    /**
     * Only the hint text is set here; the bottom RecyclerView's own visibility is changed later by
     * checkBottomIsEmpty.
     */
    private void setBottomData(List<BackDate.Feature> goneFeatures) {
        if (CollectionUtils.isEmpty(goneFeatures)) {
            mBinding.tvBmInfo.setVisibility(View.GONE);
        } else {
            mBinding.tvBmInfo.setVisibility(View.VISIBLE);
        }
        if (mBottomAdapter == null) {
            mBottomAdapter = new DeviceFeatureBottomAdapter(goneFeatures == null ? null : new ArrayList<>(goneFeatures));
            mBottomAdapter.setDeviceType(device.machineTypeAscription);
            mBinding.rcBottom.setAdapter(mBottomAdapter);
            mBottomAdapter.setOnItemClickListener(this);
        } else {
            mBottomAdapter.setNewInstance(goneFeatures);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof DeviceFeatureTopAdapter) {
            BackDate.Feature feature = mTopAdapter.getItem(position);
            // Features of type 1 and 2 always stay in the top list
            if (2 == feature.getType()) {
                return;
            }
            if (1 == feature.getType()) {
                return;
            }
            // The entry is removed from the backing list before notifyItemRemoved, so the
            // adapter's count already matches when the change is animated.
            mTopAdapter.getData().remove(position);
            mTopAdapter.notifyItemRemoved(position);
            mBottomAdapter.getData().add(feature);
            mBottomAdapter.notifyItemInserted(mBottomAdapter.getData().size() - 1);
        } else if (adapter instanceof DeviceFeatureBottomAdapter) {
            // Entries in the bottom grid always move on tap; unlike the top grid, no type is
            // pinned.
            BackDate.Feature feature = mBottomAdapter.getData().remove(position);
            mBottomAdapter.notifyItemRemoved(position);
            mTopAdapter.getData().add(feature);
            mTopAdapter.notifyItemInserted(mTopAdapter.getData().size() - 1);
        }
        // Runs after either move, so the bottom grid and its hint hide once the last entry leaves
        // and show again when one returns.
        checkBottomIsEmpty();
    }

    private void checkBottomIsEmpty() {
        if (CollectionUtils.isEmpty(mBottomAdapter.getData())) {
            mBinding.rcBottom.setVisibility(View.GONE);
            mBinding.tvBmInfo.setVisibility(View.GONE);
        } else {
            mBinding.rcBottom.setVisibility(View.VISIBLE);
            mBinding.tvBmInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRightClick() {
        // The adapter's live list is saved, so its order reflects both drags and taps.
        List<BackDate.Feature> showFeatures = mTopAdapter.getData();
        if (CollectionUtils.isNotEmpty(showFeatures)) {
            // An empty shown list is not written, so the value stored earlier stays.
            SpUtils.putString("user_sort_show_1", GsonUtils.toJson(showFeatures));
        }
        List<BackDate.Feature> goneFeatures = mBottomAdapter.getData();
        if (CollectionUtils.isNotEmpty(showFeatures)) {
            SpUtils.putString("user_sort_gone", GsonUtils.toJson(goneFeatures));
        }
        // Reports RESULT_OK to the launching activity and closes this screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        // Vibrates for 200 ms, and only on hardware that has a vibrator.
        if (mVibrator.hasVibrator()) {
            mVibrator.vibrate(200);
        }
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        // Stops any vibration still running when the drag ends before the 200 ms are over.
        mVibrator.cancel();
    }
}
