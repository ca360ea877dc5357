/*
 * Filter panel inside a ScrollView with an include-sub checkbox, three type options and four time
 * options; it keeps the current choice and reports it to a FilterListener on OK or reset. Clicks
 * and applyState both go through setFilterType and setFilterTime, which update the selected views
 * and the fields together. Nothing is selected at construction, so until applyState or a click the
 * panel reports type 0, time 0 and null times. Type reaches the listener as a request code, while
 * time reaches it as the option index.
 */
package com.valrevan.immediateposition.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.databinding.ItemFilterExpiredBinding;

import java.util.Date;

public class ViewFilterExpired extends ScrollView implements View.OnClickListener {

    private ItemFilterExpiredBinding binding;
    /**
     * Filled by DateUtils when a time option is picked, not when OK is pressed, so they reflect
     * the moment of selection.
     */
    private String startTime, endTime;
    private boolean includeSub = true;
    /**
     * Holds the request code 1, 2 or 3 written by setFilterType, not the option index; it is 0
     * only before the first choice.
     */
    private int filterType = 0;
    /**
     * Holds the option index passed to setFilterTime.
     */
    private int filterTime = 0;
    private FilterListener listener;

    public ViewFilterExpired(Context context) {
        this(context, null);
    }

    public ViewFilterExpired(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewFilterExpired(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = ItemFilterExpiredBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvIncludeSub.setOnClickListener(this);

        binding.tvTimeAll.setOnClickListener(this);
        binding.tvTime30.setOnClickListener(this);
        binding.tvTime7.setOnClickListener(this);
        binding.tvTimeToday.setOnClickListener(this);

        binding.tvTypeAll.setOnClickListener(this);
        binding.tvTypePlatform.setOnClickListener(this);
        binding.tvTypeExpired.setOnClickListener(this);

        binding.btReset.setOnClickListener(this);
        binding.btOk.setOnClickListener(this);
        binding.tvTimeInfo.setText(getContext().getString(R.string.service_end_time) + ":");
    }

    /**
     * 0 selects tvTimeAll, 1 tvTime30, 2 tvTime7 and 3 tvTimeToday, and each sets both times; any
     * other value is stored in filterTime but leaves the selection and the times as they were.
     */
    private void setFilterTime(int filterTime) {
        this.filterTime = filterTime;
        if (0 == filterTime) {
            binding.tvTimeAll.setSelected(true);
            binding.tvTime30.setSelected(false);
            binding.tvTime7.setSelected(false);
            binding.tvTimeToday.setSelected(false);
            startTime = null;
            // Same end as option 1; options 0 and 1 differ only in the start, which is null here.
            endTime = DateUtils.endOfDayOffset(30);
        } else if (1 == filterTime) {
            binding.tvTimeAll.setSelected(false);
            binding.tvTime30.setSelected(true);
            binding.tvTime7.setSelected(false);
            binding.tvTimeToday.setSelected(false);
            startTime = DateUtils.formatSecond(new Date());
            endTime = DateUtils.endOfDayOffset(30);
        } else if (2 == filterTime) {
            binding.tvTimeAll.setSelected(false);
            binding.tvTime30.setSelected(false);
            binding.tvTime7.setSelected(true);
            binding.tvTimeToday.setSelected(false);
            startTime = DateUtils.formatSecond(new Date());
            endTime = DateUtils.endOfDayOffset(7);
        } else if (3 == filterTime) {
            binding.tvTimeAll.setSelected(false);
            binding.tvTime30.setSelected(false);
            binding.tvTime7.setSelected(false);
            binding.tvTimeToday.setSelected(true);
            startTime = null;
            // Option 3 has a null start and ends at the current moment.
            endTime = DateUtils.formatSecond(new Date());
        }
    }

    // The UI option index (0 all, 1 platform, 2 expired) maps to the request type 1, 3, 2.
    private void setFilterType(int filterType) {
        // An index outside 0 to 2 changes neither the views nor the stored code.
        if (0 == filterType) {
            binding.tvTypeAll.setSelected(true);
            binding.tvTypePlatform.setSelected(false);
            binding.tvTypeExpired.setSelected(false);
            this.filterType = 1;

        } else if (1 == filterType) {
            binding.tvTypeAll.setSelected(false);
            binding.tvTypePlatform.setSelected(true);
            binding.tvTypeExpired.setSelected(false);
            this.filterType = 3;

        } else if (2 == filterType) {
            binding.tvTypeAll.setSelected(false);
            binding.tvTypePlatform.setSelected(false);
            binding.tvTypeExpired.setSelected(true);
            this.filterType = 2;
        }

    }

    /**
     * Turns request codes back into options: type 2 selects option 2, type 3 selects option 1, and
     * 1 or any other value selects option 0, which stores code 1. Example: applyState(false, 3, 2)
     * unchecks include-sub, selects tvTypePlatform with code 3 and selects tvTime7. timeType goes
     * to setFilterTime unchanged as an option index.
     */
    public void applyState(boolean includeSub, int filterType, int timeType) {
        this.includeSub = includeSub;
        DeviceAppUtils.setTextDrawable(binding.tvIncludeSub, includeSub ? R.drawable.icon_checkbox_checked : R.drawable.icon_checkbox_normal);
        if (2 == filterType) {
            setFilterType(2);
        } else if (3 == filterType) {
            setFilterType(1);
        } else {
            setFilterType(0);
        }
        setFilterTime(timeType);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_include_sub == id) {
            includeSub = !includeSub;
            DeviceAppUtils.setTextDrawable(binding.tvIncludeSub, includeSub ? R.drawable.icon_checkbox_checked : R.drawable.icon_checkbox_normal);
        } else if (R.id.tv_type_all == id) {
            setFilterType(0);
        } else if (R.id.tv_type_platform == id) {
            setFilterType(1);
        } else if (R.id.tv_type_expired == id) {
            setFilterType(2);
        } else if (R.id.tv_time_all == id) {
            setFilterTime(0);
        } else if (R.id.tv_time_30 == id) {
            setFilterTime(1);
        } else if (R.id.tv_time_7 == id) {
            setFilterTime(2);
        } else if (R.id.tv_time_today == id) {
            setFilterTime(3);
        } else if (R.id.bt_reset == id) {
            // Reset restores the defaults and reports them at once as includeSub true, code 1,
            // time 0 and a null start, without the tracking event that OK sends.
            includeSub = true;
            DeviceAppUtils.setTextDrawable(binding.tvIncludeSub, R.drawable.icon_checkbox_checked);
            setFilterType(0);
            setFilterTime(0);
            if (listener != null) {
                listener.onFilter(includeSub, filterType, filterTime, startTime, endTime);
            }
        } else if (R.id.bt_ok == id) {
            if (listener != null) {
                listener.onFilter(includeSub, filterType, filterTime, startTime, endTime);
            }
            // Tracked after the listener runs, with the same values except the two times.
            EventTracker.INSTANCE.trackExpiringSoonFilter(includeSub, filterType, filterTime);
        }
    }

    public void setOnFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    public interface FilterListener {

        /**
         * type is a request code 1, 2 or 3 (0 only before any choice), while timeType is the
         * option index 0 to 3.
         */
        void onFilter(boolean includeSub, int type, int timeType, String startTime, String endTime);
    }
}
