/*
 * Shows one vehicle's status in a bottom panel and routes its four menu buttons to screens or to a
 * callback. bindData stores the status, id and title, then fills the address, speed, mileage,
 * duration and icon views. The address comes either from a fixed string or from an asynchronous
 * ApiClient lookup, and that lookup's result is dropped if bindData has since been given another
 * status. Each address change registers this view as a layout listener on llTop, so the host
 * learns the new height through TrackListener, which also receives share clicks. Speed changes
 * drive DashboardView through an animator that starts only when none is running.
 */
package com.valrevan.immediateposition.motorcade.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.databinding.LayoutMonitorBottomSingleBinding;
import com.valrevan.immediateposition.motorcade.home.CarLockActivity;
import com.valrevan.immediateposition.motorcade.home.CarReplayActivity;
import com.valrevan.immediateposition.motorcade.home.CarWarningNoticeActivity;
import com.valrevan.immediateposition.net.ApiClient;

/**
 * @des 轨迹底部View
 */
public class CarTrackBottomView extends ConstraintLayout implements View.OnLayoutChangeListener, View.OnClickListener {
    /**
     * Created in initViews from the constructor, so every other method can assume it is non-null.
     */
    LayoutMonitorBottomSingleBinding binding;
    /**
     * Latest status passed to bindData; the address callbacks compare against it by reference to
     * discard replies meant for an older status.
     */
    private Status status;
    private String carId;
    private String title;

    /**
     * False from the moment a speed animation starts until it ends or is cancelled; setSpeed does
     * nothing while it is false.
     */
    private boolean canAnimate = true;

    public CarTrackBottomView(Context context) {
        this(context, null);
    }

    public CarTrackBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarTrackBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化布局
     */
    private void initViews(Context context) {
        // Inflating with attachToRoot true makes the layout's root a child of this
        // ConstraintLayout. Menus 0, 2 and 3 are shown only when PermissionCache reports the
        // matching menu item; menu 1 keeps its inflated visibility until setLockVisibility is
        // called.
        binding = LayoutMonitorBottomSingleBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvMenu0.setOnClickListener(this);
        binding.tvMenu1.setOnClickListener(this);
        binding.tvMenu2.setOnClickListener(this);
        binding.tvMenu3.setOnClickListener(this);
        binding.tvMenu0.setVisibility(PermissionCache.hasMenuItem("2021") ? View.VISIBLE : View.GONE);// 轨迹
        binding.tvMenu2.setVisibility(PermissionCache.hasMenuItem("2023") ? View.VISIBLE : View.GONE);
        binding.tvMenu3.setVisibility(PermissionCache.hasMenuItem("2024") ? View.VISIBLE : View.GONE);    // 告警
    }

    /**
     * Fields are stored before the null check, so a null status still replaces the previous one
     * and makes pending address callbacks return early, but leaves every view showing the old
     * data.
     */
    public void bindData(Status s, String carId, String title) {
        this.status = s;
        this.carId = carId;
        this.title = title;

        if (s == null) return;

        if (this.status.isNoLocation()) {
            setAddressText(StringUtils.getString(R.string.not_located));
        } else {
            getAddress();
        }

        // The dial moves from its current value to this speed, unless an earlier speed animation
        // is still running.
        setSpeed(s.speed);
        // 总里程
        if (StringTextUtils.isNotEmpty(s.totalMileage))
            binding.tvMileage.setText(StringUtils.getString(R.string.odometer_ftm, DeviceAppUtils.formatDistanceWithUnit(Double.parseDouble(s.totalMileage) / 1000, false)));
        // 今日里程
        binding.kmInfo1.setText(StringUtils.getString(R.string.mileage_today).replace(":", ""));
        // As with the total above, mileage strings are parsed as doubles and divided by 1000
        // before formatting, so "12500" becomes 12.5. A non-empty string that is not a number
        // throws NumberFormatException, and an empty one leaves the previous text in place.
        if (StringTextUtils.isNotEmpty(s.todayMileages))
            binding.kmInfo2.setText(DeviceAppUtils.formatDistanceWithUnit(Double.parseDouble(s.todayMileages) / 1000, false));
        // 当前里程
        if (StringTextUtils.isNotEmpty(s.currentMileages))
            binding.kmInfo4.setText(DeviceAppUtils.formatDistanceWithUnit(Double.parseDouble(s.currentMileages) / 1000, false));
        // 总时长
        binding.timeInfo2.setText(DateUtils.formatHoursMinutes(s.allDuration));
        // 当前时长
        binding.timeInfo4.setText(DateUtils.formatHoursMinutes(s.currentDuration));
        // 显示空调状态
        if (s.acStatus == -1) {
            // An acStatus of -1 hides the icon; 1 picks one image and every other value the other.
            binding.acStatus.setVisibility(View.GONE);
        } else {
            if (s.acStatus == 1) {
                binding.acStatus.setImageResource(R.mipmap.ic_car_air1);
            } else {
                binding.acStatus.setImageResource(R.mipmap.ic_car_air0);
            }
            binding.acStatus.setVisibility(View.VISIBLE);
        }
        // 显示信号状态
        if (s.networkStrength == -1) {
            // A networkStrength of -1 hides the icon; 0 and 1 have their own images, and any other
            // value, such as 2 or 5, uses the third.
            binding.networkStrength.setVisibility(View.GONE);
        } else {
            if (s.networkStrength == 0) {
                binding.networkStrength.setImageResource(R.mipmap.ic_car_signal0);
            } else if (1 == s.networkStrength) {
                binding.networkStrength.setImageResource(R.mipmap.ic_car_signal1);
            } else {
                binding.networkStrength.setImageResource(R.mipmap.ic_car_signal2);
            }
            binding.networkStrength.setVisibility(View.VISIBLE);
        }
        // 显示电源状态
        binding.voltageStatus.setVisibility(s.voltageStatus == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取地址
     */
    private void getAddress() {
        if (this.status == null)
            return;
        // The status is captured as s so each callback can check that no newer bindData has
        // replaced it before writing; without this, a slow reply for an earlier car could
        // overwrite the current address.
        final Status s = this.status;
        ApiClient.getAddress(s.lat, s.lon, s.latc, s.lonc, "", 106, new ApiClient.GeoCallback() {

            @Override
            public void onSuccess(String address) {
                if (status != s) return;
                setAddressText(address);
            }

            // On failure the no-data string replaces the address, so the previous car's address is
            // not left showing.
            @Override
            public void onFail() {
                if (status != s) return;
                setAddressText(StringUtils.getString(R.string.no_data));
            }
        });
    }

    private void setAddressText(String address) {
        binding.tvAddress.setText(address);
        // Each call adds this view as a layout-change listener on llTop, so once the new address
        // reflows llTop, its height reaches the TrackListener through onLayoutChange.
        binding.llTop.addOnLayoutChangeListener(this);
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void setSpeed(int speed) {
        // The dashboard is animated from its current velocity to the new speed over 1500 ms at a
        // constant rate, and the update listener writes each frame into setVelocity, which ignores
        // values outside 0 to 220. A speed that arrives while an animation runs is dropped, not
        // queued.
        if (canAnimate) {
            ObjectAnimator animator = ObjectAnimator.ofInt(binding.dashboardView, "mRealTimeValue", binding.dashboardView.getVelocity(), speed);
            animator.setDuration(1500).setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    canAnimate = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    canAnimate = true;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    canAnimate = false;
                }
            });
            animator.addUpdateListener(animation -> onSpeedUpdate(animation));
            animator.start();
        }
    }

    private void onSpeedUpdate(ValueAnimator valueAnimator) {
        // The animator was built with ofInt, so the animated value is an Integer.
        int animatedValue = (int) valueAnimator.getAnimatedValue();
        binding.dashboardView.setVelocity(animatedValue);
    }

    @Override
    public void onClick(View view) {
        // Menus 0, 1 and 3 open activities with the stored carId, and menu 3 also passes the
        // title. Menu 2 only notifies the listener, so nothing happens if setListener was never
        // called.
        int id = view.getId();
        if (R.id.tv_menu0 == id) {
            Intent intent = new Intent(getContext(), CarReplayActivity.class);
            intent.putExtra("carId", this.carId);
            getContext().startActivity(intent);
        } else if (R.id.tv_menu1 == id) {
            Intent intent = new Intent(getContext(), CarLockActivity.class);
            intent.putExtra("carId", this.carId);
            getContext().startActivity(intent);
        } else if (R.id.tv_menu2 == id) {
            if (listener != null)
                listener.onShare();
        } else if (R.id.tv_menu3 == id) {
            Intent intent = new Intent(getContext(), CarWarningNoticeActivity.class);
            intent.putExtra("carId", carId);
            intent.putExtra("title", title);
            getContext().startActivity(intent);
        }
    }

    /**
     * Set through setListener; it may be null, and each use checks for that.
     */
    private TrackListener listener;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // bottom - top is the new height in pixels of the view whose layout changed, which here is
        // llTop.
        if (listener != null) listener.onLayoutHeightChanged(bottom - top);
    }

    public void setListener(TrackListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a View visibility constant such as View.GONE; it is the only control for menu 1, which
     * initViews leaves out of the permission checks.
     */
    public void setLockVisibility(int visibility) {
        binding.tvMenu1.setVisibility(visibility);
    }

    /**
     * Callbacks to the hosting screen: the panel height after address changes, and share clicks
     * from menu 2.
     */
    public interface TrackListener {
        /**
         * 高度改变
         */
        void onLayoutHeightChanged(int height);

        /**
         * 分享
         */
        void onShare();
    }
}
