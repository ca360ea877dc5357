/*
 * Header bar with a list tab, a map tab, a setting icon and a detail icon. The constructor
 * inflates the layout, restores the detail flag from SpUtils under "show_detail", and selects the
 * map tab with setStyle(1). Tab clicks restyle first and then pass the index to the
 * TabClickListener, 0 for list and 1 for map. The detail icon flips the flag, saves it under the
 * same key and reports it, while the setting icon opens CustomListActivity and logs a click event.
 */
package com.valrevan.immediateposition.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.databinding.ViewHomeTabBinding;
import com.valrevan.immediateposition.ui.activity.monitor.CustomListActivity;

public class HomeTabView extends ConstraintLayout implements View.OnClickListener {

    private ViewHomeTabBinding binding;
    /**
     * True shows the svg_monitor_normal icon and false shows svg_monitor_detail; initView and
     * onClick must keep this same pairing.
     */
    private boolean showDetail;
    private TabClickListener tabListener;

    public HomeTabView(Context context) {
        this(context, null);
    }

    public HomeTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run before setStyle, because setStyle uses the binding that initView
        // creates.
        initView(context);
        setStyle(1);
    }

    private void initView(Context context) {
        binding = ViewHomeTabBinding.inflate(LayoutInflater.from(context), this, true);
        showDetail = SpUtils.getBooleanOr("show_detail", false);
        if (showDetail) {
            binding.ivDetail.setImageResource(R.drawable.svg_monitor_normal);
        } else {
            binding.ivDetail.setImageResource(R.drawable.svg_monitor_detail);
        }

        binding.llList.setOnClickListener(this);
        binding.llMap.setOnClickListener(this);
        binding.ivSetting.setOnClickListener(this);
        binding.ivDetail.setOnClickListener(this);
    }

    public View getSettingView() {
        return binding.ivSetting;
    }

    /**
     * Tab clicks restyle even when no listener is set, and clicking the tab that is already
     * selected still reports its index again.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_list) {
            setStyle(0);
            if (tabListener != null) {
                tabListener.onTabClick(0);
            }
        } else if (id == R.id.ll_map) {
            setStyle(1);
            if (tabListener != null) {
                tabListener.onTabClick(1);
            }
        } else if (id == R.id.iv_setting) {
            DeviceNavigator.openActivity(getContext(), CustomListActivity.class);
            EventTracker.INSTANCE.trackClick("monitor_list_customlist_tap");
        } else if (id == R.id.iv_detail) {
            // With no listener the detail click does nothing: the flag, the icon and the stored
            // value all stay unchanged.
            if (null != tabListener) {
                showDetail = !showDetail;
                if (showDetail) {
                    binding.ivDetail.setImageResource(R.drawable.svg_monitor_normal);
                } else {
                    binding.ivDetail.setImageResource(R.drawable.svg_monitor_detail);
                }
                // Saved so the next HomeTabView built reads the same flag in initView.
                SpUtils.putBoolean("show_detail", showDetail);
                tabListener.onDetailToggled(showDetail);
            }
        }
    }

    /**
     * Shows or hides the detail and setting icons together; GONE rather than INVISIBLE also frees
     * their layout space.
     */
    public void setIconVisibility(boolean visibility) {
        if (binding == null) {
            return;
        }
        binding.ivDetail.setVisibility(visibility ? VISIBLE : GONE);
        binding.ivSetting.setVisibility(visibility ? VISIBLE : GONE);
    }

    public void setOnTabClickListener(TabClickListener listener) {
        this.tabListener = listener;
    }

    /**
     * Index 0 gives the list tab bold text, the 3E75FF color and a select icon and background, and
     * 1 does the same for the map tab; any other value leaves both tabs normal but takes the map
     * padding branch. Example: setStyle(0) pads list 20dp left and 32dp right and map 5dp and
     * 32dp, while setStyle(1) gives list 20dp and 5dp and map 32dp and 32dp.
     */
    public void setStyle(int index) {
        binding.tvList.setTypeface(Typeface.defaultFromStyle(index == 0 ? Typeface.BOLD : Typeface.NORMAL));
        binding.tvList.setTextColor(ColorUtils.getColor(index == 0 ? R.color.color_3E75FF : R.color.color_1C1C36));
        binding.ivList.setImageResource(index == 0 ? R.drawable.icon_list_select : R.drawable.icon_list_normal);
        binding.llList.setBackgroundResource(index == 0 ? R.drawable.bg_list_select : R.color.transparent);
        if (index == 0) {
            binding.llList.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(32f), 0);
            binding.llMap.setPadding(SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(32f), 0);
        } else {
            binding.llList.setPadding(SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(5f), 0);
            binding.llMap.setPadding(SizeUtils.dp2px(32f), 0, SizeUtils.dp2px(32f), 0);
        }
        binding.tvMap.setTypeface(Typeface.defaultFromStyle(index == 1 ? Typeface.BOLD : Typeface.NORMAL));
        binding.tvMap.setTextColor(ColorUtils.getColor(index == 1 ? R.color.color_3E75FF : R.color.color_1C1C36));
        binding.ivMap.setImageResource(index == 1 ? R.drawable.icon_map_select : R.drawable.icon_map_normal);
        binding.llMap.setBackgroundResource(index == 1 ? R.drawable.bg_map_select : R.color.transparent);

    }

    public interface TabClickListener {

        /**
         * Called after setStyle has already restyled the header for that index.
         */
        void onTabClick(int index);

        /**
         * Receives the new flag after it has been saved.
         */
        void onDetailToggled(boolean isShow);
    }
}
