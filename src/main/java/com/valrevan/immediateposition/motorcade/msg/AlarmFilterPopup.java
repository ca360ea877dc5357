/*
 * Builds a drop-down filter panel whose alarm-type labels and time-range controls report to a
 * FilterListener when OK is tapped. The constructor inflates the layout and wires everything at
 * once, so the view, both pickers and the default range exist before toggle is first called. Start
 * and end times live in the startTime and endTime strings, and every write to them is followed by
 * setting the matching TextView, which confirmFilter reads back. Quick-range labels, the two
 * pickers and reset are the paths that rewrite them after the initial default. Selected alarm-type
 * ids are tracked in a separate list that label select events grow and shrink.
 */
package com.valrevan.immediateposition.motorcade.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.donkingliang.labels.LabelsView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.statistics.AlarmTypeBean;
import com.valrevan.immediateposition.databinding.PopMsgFilterBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * 报警筛选弹出窗口。
 *
 * <p>
 * 功能说明：
 * - 展示报警类型与时间的筛选选项，支持重置与确认操作。
 * - 提供 {@link FilterListener} 回调，向外传递确认后的筛选结果。
 * 使用说明：
 * - 可以通过 {@link #toggle(View, String)} 控制显示/隐藏；
 * - 可以通过 {@link #setFilterListener(FilterListener)} 注册回调。
 */
public class  AlarmFilterPopup implements View.OnClickListener {

    private final Context context;
    private final FragmentManager fragmentManager;
    private PopupWindow popupWindow; // 弹窗视图
    private PopMsgFilterBinding binding; // 视图绑定
    private FilterListener listener; // 回调监听

    private String startTime;  // 开始时间
    private String endTime;    // 结束时间

    private List<Integer> selectedAlarmTypes = new ArrayList<>(); // 已选择的报警类型
    /**
     * Reused across confirms: it is cleared and refilled each time, so a listener that keeps this
     * reference sees its contents change on the next confirm.
     */
    private ArrayList<Integer> selectedAlarmTypeResult = new ArrayList<>(); // 确认后返回的报警类型列表
    /**
     * Only applyTimeRange reads these, and it re-parses the opposite bound from its string just
     * before passing it to the helper.
     */
    private long endTimeMillis = 0; // 结束时间的毫秒数
    private long startTimeMillis = 0; // 开始时间的毫秒数

    private TimePickerDialog startTimePicker; // 开始时间选择器
    private TimePickerDialog endTimePicker; // 结束时间选择器


    public AlarmFilterPopup(Context context, FragmentManager fm) {
        this.context = context;
        this.fragmentManager = fm;
        initView();
    }

    /**
     * Restores the state initView creates: no alarm-type label selected, the time label at index
     * 2, and a range from startOfDayOffset(6) to the current minute.
     */
    private void resetFilter() {
        binding.lbAlarmType.setSelectType(LabelsView.SelectType.MULTI);
        binding.lbAlarmType.clearAllSelect();
        // A label click leaves this view in irrevocable single mode, so it is put back to plain
        // single mode before the selection is cleared.
        binding.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE);
        binding.lbAlarmTime.clearAllSelect();
        binding.lbAlarmTime.setSelects(new int[]{2});// 最近一周
        startTime = DateUtils.startOfDayOffset(6);
        endTime = DateUtils.formatMinute(new Date());
        startTimeMillis = DateUtils.parseMillis(startTime);
        endTimeMillis = DateUtils.parseMillis(endTime);
        binding.tvStartTime.setText(startTime);
        binding.tvEndTime.setText(endTime);
    }

    /**
     * Times are read from the TextViews rather than the fields; the two agree because every
     * assignment to startTime or endTime is followed by the matching setText.
     */
    private void confirmFilter() {
        selectedAlarmTypeResult.clear();
        selectedAlarmTypeResult.addAll(selectedAlarmTypes);
        // 调用回调方法，传递选中的筛选结果给外部
        if (listener != null) {
            listener.onFilterConfirm(selectedAlarmTypeResult, binding.tvStartTime.getText().toString(), binding.tvEndTime.getText().toString());
        }
    }

    /**
     * 初始化视图，包括筛选标签、时间选择器和筛选按钮点击事件。
     */
    private void initView() {
        binding = PopMsgFilterBinding.inflate(LayoutInflater.from(context));
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(null);

        popupWindow.getContentView().setFocusable(true);
        popupWindow.getContentView().setFocusableInTouchMode(true);

        // A click marks that label in irrevocable single mode and applies its preset range;
        // choosing a custom time later clears this mark in applyTimeRange.
        binding.lbAlarmTime.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                binding.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
                binding.lbAlarmTime.setSelects(new int[]{position});
                //各种快捷设置
                setQuickRange(position);
            }
        });

        binding.lbAlarmType.setOnLabelSelectChangeListener((label, data, isSelect, position) -> {
            onAlarmTypeSelectChanged(label, data, isSelect, position);
        });

        // This default range matches label index 2, which is selected at the end of initView.
        startTime = DateUtils.startOfDayOffset(6);
        endTime = DateUtils.formatMinute(new Date());
        startTimeMillis = DateUtils.parseMillis(startTime);
        endTimeMillis = DateUtils.parseMillis(endTime);
        binding.tvStartTime.setText(startTime);
        binding.tvEndTime.setText(endTime);

        binding.tvStartTime.setOnClickListener(this);
        binding.tvEndTime.setOnClickListener(this);
        binding.btOk.setOnClickListener(this);
        binding.btReset.setOnClickListener(this);

        // Each picker reports a millisecond value that ends in applyTimeRange, with type 1 for the
        // start picker and 2 for the end picker.
        startTimePicker = TimePickerHelper.INSTANCE.createDefaultDialog(
                context.getResources(),
                R.string.select_start_time,
                (timePickerView, millis) -> onStartTimePicked(timePickerView, millis)
        );

        endTimePicker = TimePickerHelper.INSTANCE.createDefaultDialog(
                context.getResources(),
                R.string.select_end_time,
                (timePickerView, millis) -> onEndTimePicked(timePickerView, millis)
        );
        // Labels are loaded before setSelects because the index 2 refers to an entry in the loaded
        // label list.
        loadFilterOptions();
        binding.lbAlarmTime.setSelects(new int[]{2});
    }

    /**
     * 报警类型标签选中状态改变时的处理函数
     * @param label 选中的标签对应的TextView
     * @param data 选中的标签对应的数据 AlarmTypeBean 类型
     * @param isSelected 是否被选中
     * @param index 选中的标签位置
     */
    private void onAlarmTypeSelectChanged(TextView label, Object data, boolean isSelected, int index) {
        // The cast holds because loadFilterOptions supplies AlarmTypeBean objects as label data.
        // Deselection walks the whole list and removes every entry equal to the id; since id is an
        // int, each Integer is unboxed and compared by value, not by reference.
        AlarmTypeBean alarmType = (AlarmTypeBean) data;
        int id = alarmType.getId();
        if (isSelected) {
            selectedAlarmTypes.add(id);
        } else {
            Iterator<Integer> iterator = selectedAlarmTypes.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == id) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 开始时间选择器选中时间后的回调处理函数
     *
     * @param timePickerView 选择器实例
     * @param millisSeconds  用户选中的时间戳（毫秒）
     */
    private void onStartTimePicked(TimePickerDialog timePickerView, long millisSeconds) {
        Date date = new Date(millisSeconds);
        // Type 1 tells applyTimeRange that the picked date is the new start, to be paired with the
        // current end time.
        applyTimeRange(date, 1);
    }

    private void onEndTimePicked(TimePickerDialog timePickerView, long millisSeconds) {
        Date date = new Date(millisSeconds);
        applyTimeRange(date, 2);
    }



    /**
     * Alarm-type labels display each bean's name while keeping the bean itself as label data,
     * which onAlarmTypeSelectChanged casts back to read the id.
     */
    private void loadFilterOptions() {
        binding.lbAlarmType.setSelectType(LabelsView.SelectType.MULTI);
        binding.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE);

        binding.lbAlarmTime.setLabels(DeviceAppUtils.getTimeRangeLabels());
        List<AlarmTypeBean> alarmTypeList = DeviceAppUtils.getAlarmTypes();
        binding.lbAlarmType.setLabels(alarmTypeList, (label, position, alarmType) -> alarmType.getName());
    }

    /**
     * Indexes 0 to 3 choose the start: the current day's start, or startOfDayOffset with 2, 6 or
     * 29. Any other index leaves startTime as it was, yet endTime still moves to the current
     * minute. Example: tapping index 1 sets startTime to startOfDayOffset(2) and endTime to now,
     * and both TextViews show them.
     */
    private void setQuickRange(int position) {
        switch (position) {
            case 0:
                startTime = DateUtils.currentDayStart();
                break;
            case 1:
                startTime = DateUtils.startOfDayOffset(2);
                break;
            case 2:
                startTime = DateUtils.startOfDayOffset(6);
                break;
            case 3:
                startTime = DateUtils.startOfDayOffset((29));
                break;
            default:
                break;
        }
        endTime = DateUtils.formatMinute(new Date());
        binding.tvStartTime.setText(startTime);
        binding.tvEndTime.setText(endTime);
    }

    /**
     * 应用时间选择器选中的时间
     *
     * @param date date
     * @param type 1 开始时间，2 结束时间
     */
    private void applyTimeRange(Date date, int type) {
        // The opposite bound is parsed from its current string, and the boolean tells the helper
        // whether date is the start (true) or the end (false). A null range leaves the fields, the
        // text and the label selection unchanged. A non-null range replaces both bounds with the
        // pair's first and second values and clears the quick-range label, so no preset stays
        // marked.
        Pair<String, String> range;
        if (type == 1) {
            endTimeMillis = DateUtils.parseMillis(endTime);
            range = TimePickerHelper.INSTANCE.buildMinuteRange(date, endTimeMillis, true);
        } else {
            startTimeMillis = DateUtils.parseMillis(startTime);
            range = TimePickerHelper.INSTANCE.buildMinuteRange(date, startTimeMillis, false);
        }
        if (range != null) {
            binding.lbAlarmTime.setSelectType(LabelsView.SelectType.SINGLE);
            binding.lbAlarmTime.clearAllSelect();
            startTime = range.getFirst();
            endTime = range.getSecond();
            binding.tvStartTime.setText(startTime);
            binding.tvEndTime.setText(endTime);
        }

    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 设置筛选监听器
     *
     * @param listener 筛选监听器
     */
    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // isAdded is checked so that a second tap while the dialog is attached does not show the
        // same dialog fragment again.
        if (R.id.tv_start_time == id) {
            if (!startTimePicker.isAdded()) {
                startTimePicker.show(fragmentManager, "start");
            }
        } else if (R.id.tv_end_time == id) {
            if (!endTimePicker.isAdded()) {
                endTimePicker.show(fragmentManager, "start");
            }
        } else if (R.id.bt_ok == id) {
            // The listener receives the results before the popup closes.
            confirmFilter();
            dismiss();
        } else if (R.id.bt_reset == id) {
            // Reset only restores the controls; nothing reaches the listener until OK is tapped.
            resetFilter();
        }
    }

    /***
     * 显示或隐藏弹窗
     */
    public void toggle(View view, String text) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        popupWindow.showAsDropDown(view);
    }


    /**
     * 筛选回调接口
     */
    public interface FilterListener {
        /**
         * startTime and endTime are the strings shown in the panel, in the formats DateUtils
         * produced; selectedAlarmTypes is the reused result list.
         */
        void onFilterConfirm(ArrayList<Integer> selectedAlarmTypes, String startTime, String endTime);
    }
}
