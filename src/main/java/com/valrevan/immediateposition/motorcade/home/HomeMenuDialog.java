/*
 * Bottom dialog showing a four-column grid of actions for one vehicle. The grid starts from eight
 * fixed feature types, 101–108. Each type is kept only if PermissionCache reports its menu code,
 * and types 105 and 106 also depend on the device's machine type. setDevice must be called before
 * the dialog is first shown, because onCreate builds the menu and reads device.getMachineType for
 * 105 and 106. Tapping an item dismisses the dialog and opens the screen for that type, passing
 * the car's id and, for some types, its name or converted device.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.data.entity.motorcade.DeviceCar;
import com.valrevan.immediateposition.data.entity.video.BackDate;
import com.valrevan.immediateposition.motorcade.monitor.CarSingleMonitorActivity;
import com.valrevan.immediateposition.motorcade.report.CarReportDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeMenuDialog extends Dialog implements OnItemClickListener {

    /**
     * The vehicle whose id, name and machine type drive both the filtering and the launched
     * screens.
     */
    private DeviceCar device;
    /**
     * Created by the first refreshMenu call; later calls only swap its data.
     */
    private FeatureMenuAdapter adapter;

    public HomeMenuDialog(@NonNull Context context) {
        super(context);
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // refreshMenu runs before setAdapter so the adapter field exists when it is attached; the
        // first call creates it.
        refreshMenu();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void handleFeatureClick(BackDate.Feature action) {
        if (action == null) return;

        // Every handled case dismisses the dialog before launching its screen or dialog.
        switch (action.getType()) {
            case 101:
                dismiss();
                CarSingleMonitorActivity.startActivity(getContext(), device.coverToDevice());
                break;

            case 102:
                dismiss();
                Intent intent = new Intent(getContext(), CarReplayActivity.class);
                intent.putExtra("carId", device.getCarId());
                getContext().startActivity(intent);
                break;

            case 103:
                dismiss();
                new CarReportDialog(getContext(), device).show();
                break;

            case 104:
                dismiss();
                Intent infoIntent = new Intent(getContext(), CarWarningNoticeActivity.class);
                infoIntent.putExtra("carId", device.getCarId());
                infoIntent.putExtra("title", device.getMachineName());
                getContext().startActivity(infoIntent);
                break;

            case 105:
                dismiss();
                Intent parkIntent = new Intent(getContext(), CarStopActivity.class);
                parkIntent.putExtra("carId", device.getCarId());
                parkIntent.putExtra("machineName", device.getMachineName());
                getContext().startActivity(parkIntent);
                break;

            case 106:
                dismiss();
                Intent lockIntent = new Intent(getContext(), CarLockActivity.class);
                lockIntent.putExtra("carId", device.getCarId());
                getContext().startActivity(lockIntent);
                break;

            case 107:
                dismiss();
                Intent detailIntent = new Intent(getContext(), CarDetailActivity.class);
                detailIntent.putExtra("carId", device.getCarId());
                getContext().startActivity(detailIntent);
                break;

            case 108:
                dismiss();
                // Opens the "fenceManager" route through the Router library, with the device
                // converted by coverToDevice as its argument.
                Router.build("fenceManager")
                        .with("device", device.coverToDevice())
                        .go(getContext());
                break;

            // Unknown types do nothing and leave the dialog open.
            default:
                break;
        }
    }

    /**
     * Removes each item whose check fails. The menu codes are 2010 for 101, 2011 for 102, 2012 for
     * 103, 2014 for 104, 2013 for 107 and 2017 for 108. Type 105 needs isWaitCar plus 2015, and
     * type 106 needs isLockCar plus 2016. For example, lacking 2016 leaves a seven-item grid.
     * Iterator.remove lets items be removed during the loop without a
     * ConcurrentModificationException.
     */
    public void refreshMenu() {
        List<BackDate.Feature> items = buildFeatures();

        // 按权限与设备类型过滤菜单项
        Iterator<BackDate.Feature> it = items.iterator();
        while (it.hasNext()) {
            BackDate.Feature item = it.next();

            switch (item.getType()) {
                case 101:
                    if (!PermissionCache.hasMenuItem("2010")) {
                        it.remove();
                    }
                    break;

                case 102:
                    if (!PermissionCache.hasMenuItem("2011")) {
                        it.remove();
                    }
                    break;

                case 103:
                    if (!PermissionCache.hasMenuItem("2012")) {
                        it.remove();
                    }
                    break;

                case 104:
                    if (!PermissionCache.hasMenuItem("2014")) {
                        it.remove();
                    }
                    break;

                case 105:
                    if (!PermissionCache.isWaitCar(device.getMachineType())
                            || !PermissionCache.hasMenuItem("2015")) {
                        it.remove();
                    }
                    break;

                case 106:
                    if (!PermissionCache.isLockCar(device.getMachineType())
                            || !PermissionCache.hasMenuItem("2016")) {
                        it.remove();
                    }
                    break;

                case 107:
                    if (!PermissionCache.hasMenuItem("2013")) {
                        it.remove();
                    }
                    break;

                case 108:
                    if (!PermissionCache.hasMenuItem("2017")) {
                        it.remove();
                    }
                    break;
            }
        }

        // On the first call the adapter is built with the filtered list. On later calls
        // setNewInstance replaces its data so the grid redraws.
        if (adapter == null) {
            adapter = new FeatureMenuAdapter(items);
        } else {
            adapter.setNewInstance(items);
        }
    }

    /**
     * Returns a new list on each call, so items removed by one refresh are back for the next. Its
     * order sets the grid order.
     */
    public List<BackDate.Feature> buildFeatures() {
        List<BackDate.Feature> features = new ArrayList<>();

        features.add(new BackDate.Feature(101));
        features.add(new BackDate.Feature(102));
        features.add(new BackDate.Feature(103));
        features.add(new BackDate.Feature(104));
        features.add(new BackDate.Feature(105));
        features.add(new BackDate.Feature(106));
        features.add(new BackDate.Feature(107));
        features.add(new BackDate.Feature(108));
        return features;
    }


    public void setDevice(DeviceCar device) {
        this.device = device;
        // Rebuilds the menu because whether 105 and 106 appear depends on the new device's machine
        // type.
        refreshMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_item_car);

        Window window = getWindow();
        if (window != null) {
            // Pins the dialog to the bottom. The width is set to the screen width minus 20 dp, and
            // a transparent window background lets the layout's own background show.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20.0F);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.dialog_bottom_anim);
        }
        initRecyclerView();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads the item from this dialog's adapter field rather than the adapter parameter.
        BackDate.Feature action = this.adapter.getItem(position);
        handleFeatureClick(action);
    }

    /**
     * Binds each feature type to a title string and an icon. Both lookups return -1 for any type
     * outside 101–108, and buildFeatures never creates such a type.
     */
    static class FeatureMenuAdapter extends BaseQuickAdapter<BackDate.Feature, BaseViewHolder> {

        public FeatureMenuAdapter(List<BackDate.Feature> data) {
            super(R.layout.item_menu_view, data);
        }

        public int getIconRes(int action) {
            switch (action) {
                case 101:
                    return R.mipmap.ic_car_menu1;
                case 102:
                    return R.mipmap.ic_car_menu2;
                case 103:
                    return R.mipmap.ic_car_menu3;
                case 104:
                    return R.mipmap.ic_car_menu4;
                case 105:
                    return R.mipmap.ic_car_menu5;
                case 106:
                    return R.mipmap.ic_car_menu6;
                case 107:
                    return R.mipmap.ic_car_menu7;
                case 108:
                    return R.mipmap.ic_car_menu8;
                default:
                    return -1;
            }
        }


        public int getTitleRes(int action) {
            switch (action) {
                case 101:
                    return R.string.real_monitor;
                case 102:
                    return R.string.track1;
                case 103:
                    return R.string.report;
                case 104:
                    return R.string.inform;
                case 105:
                    return R.string.park;
                case 106:
                    return R.string.lock_car;
                case 107:
                    return R.string.details;
                case 108:
                    return R.string.name_fence;
                default:
                    return -1;
            }
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, BackDate.Feature item) {
            holder.setText(R.id.tv_name, getTitleRes(item.getType()));
            holder.setImageResource(R.id.iv_icon, getIconRes(item.getType()));
        }
    }
}
