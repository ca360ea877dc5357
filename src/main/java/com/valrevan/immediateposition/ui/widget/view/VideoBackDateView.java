/*
 * Shows a horizontal strip of playback dates with previous and next arrows, a date label and a
 * calendar dialog, and reports the chosen day to a DateSelectListener. After inflation it binds
 * the child views and fills the strip with the fifteen days ending today, with today selected. A
 * day can be chosen by tapping an item, an arrow or a calendar day; each of these updates
 * selectedDate. Then refreshDateText relabels the header, hides the next arrow on today and
 * rebuilds the strip around the chosen day through setNewData. A Handler message scrolls the strip
 * to its last item once, 10 ms after the first refresh.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.video.BackDate;
import com.valrevan.immediateposition.ui.widget.dialog.CalendarDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 视频回放日期选择view
 */
public class VideoBackDateView extends LinearLayout implements View.OnClickListener, OnItemClickListener, CalendarDialog.CalendarSelectListener {
    /**
     * The log tag is the runtime class name.
     */
    private final String logTag = this.getClass().getName();
    private RecyclerView dateRecyclerView;
    private TextView dateText;
    ImageView rightArrow;
    private BackDateAdapter adapter;

    private CalendarDialog calendarDialog;
    private LinearLayout bottomLayout;

    private BackDate selectedDate;
    /**
     * Set by the first refreshDateText, which already runs during inflation, so the delayed scroll
     * to the end is posted at most once per view.
     */
    boolean scrollScheduled;
    private DateSelectListener selectListener;
    /**
     * A message with what 1 scrolls to the last adapter item; the callback returns false, so the
     * Handler's own handleMessage still runs.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (1 == msg.what) {
                scrollToDateIndex(adapter.getData().size() - 1);
            }
            return false;
        }
    });

    public VideoBackDateView(@NonNull Context context) {
        super(context);
    }

    public VideoBackDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBackDateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * bindViews must run first: setupRecyclerView uses dateRecyclerView, and its refreshDateText
     * touches dateText, rightArrow and bottomLayout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
        setupRecyclerView();
    }

    private void nextDay() {
        if (null == selectedDate) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate.getDate());
        // Calendar is lenient by default, so day 31 plus 1 rolls into the next month instead of
        // failing.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
        // The check includes the selected date's time of day: yesterday at 09:00 moves to today at
        // 09:00 when it is now 10:00, but a later moment is ignored with no listener call.
        if (calendar.getTimeInMillis() > new Date().getTime()) return;//强制不能大于当前日期
        notifySelect(calendar.getTime());
        selectCalendarDate(calendar);
    }

    private void previousDay() {
        if (null == selectedDate) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate.getDate());
        // There is no lower bound: repeated taps keep going back across months and years.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
        // The listener hears of the new day before the strip and selectedDate are updated.
        notifySelect(calendar.getTime());
        selectCalendarDate(calendar);
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView() {
        // Horizontal and not reversed, so index 0 sits on the left and the newest day on the
        // right.
        dateRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // getDateList also sets selectedDate, which refreshDateText below needs.
        adapter = new BackDateAdapter(getDateList());
        dateRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        refreshDateText();
    }

    private void bindViews() {
        dateRecyclerView = findViewById(R.id.recyclerView);
        ImageView imageView = findViewById(R.id.imageView);
        ImageView leftArrow = findViewById(R.id.left);
        rightArrow = findViewById(R.id.right);
        bottomLayout = findViewById(R.id.bottom);
        dateText = findViewById(R.id.date);
        dateText.setOnClickListener(this);
        imageView.setOnClickListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
    }

    /**
     * Marks the adapter item whose formatted date equals the calendar's, scrolls to it, and stores
     * the calendar as selectedDate; every item is unselected first, even when none matches.
     */
    private void selectCalendarDate(Calendar calendar) {
        List<BackDate> data = adapter.getData();
        // Returns without updating selectedDate when CollectionUtils.isEmpty(data) holds.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        // Matching compares DateUtils.dateFormat strings rather than Date values, so items whose
        // times differ but format the same still match.
        String selectedDateString = DateUtils.dateFormat.format(calendar.getTime());
        for (BackDate backDate : data) {
            backDate.setSelect(false);
        }

        // Only the first match is selected and scrolled to; with no match, all items stay
        // unselected and the strip does not scroll.
        boolean scroll = false;
        int scrollToIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            BackDate backDate = data.get(i);
            Date date = backDate.getDate();
            if (null == date) {
                continue;
            }

            String dateStr = DateUtils.dateFormat.format(date);
            if (selectedDateString.equals(dateStr)) {
                backDate.setSelect(true);
                scrollToIndex = i;
                scroll = true;
                break;
            }
        }

        if (scroll) {
            scrollToDateIndex(scrollToIndex);
        }
        adapter.notifyDataSetChanged();
        // A fresh BackDate is stored, not the list item, so later changes to the adapter entry do
        // not reach selectedDate.
        selectedDate = new BackDate(calendar);
    }

    //未选择日期展示近两周
    private List<BackDate> getDateList() {
        List<BackDate> backDateList = new ArrayList<>();
        // i counts from 14 down to 0, giving 15 entries with the oldest first; each keeps the
        // current time of day.
        for (int i = 14; i >= 0; i--) {
            BackDate backDate = new BackDate();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - i);
            backDate.setCalendarDate(calendar);
            // Today, the last entry, starts selected and becomes selectedDate.
            if (i == 0) {
                backDate.setSelect(true);
                selectedDate = backDate;
            }
            backDateList.add(backDate);
        }
        return backDateList;
    }

    private void notifySelect(Date date) {
        if (null != selectListener) {
            // The listener receives the chosen moment, including its time of day.
            selectListener.onSelect(date);
        }
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void refreshDateText() {
        if (null == dateText || null == selectedDate) {
            return;
        }
        // The header text uses DateUtils.monthDayFormat.
        dateText.setText(DateUtils.monthDayFormat.format(selectedDate.getDate()));
        Calendar now = Calendar.getInstance();
        Calendar selectedCalendarDate = selectedDate.getCalendarDate();

        // Only year, month and day are compared, so any time on today's date hides the next-day
        // arrow, in line with the bound in nextDay.
        if (now.get(Calendar.YEAR) == selectedCalendarDate.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == selectedCalendarDate.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) == selectedCalendarDate.get(Calendar.DAY_OF_MONTH)) {
            rightArrow.setVisibility(View.GONE);
        } else {
            rightArrow.setVisibility(View.VISIBLE);
        }
        // Replaces the whole adapter list with one centred on selectedDate, dropping selection
        // flags set on the old items; the new list marks the selected day itself.
        setNewData(selectedDate.getDate());
        bottomLayout.setVisibility(View.VISIBLE);
        if (!scrollScheduled) {
            handler.sendEmptyMessageDelayed(1, 10);
            scrollScheduled = true;//只延迟滚动一次
        }
    }

    private void scrollToDateIndex(int targetViewIndex) {
        // These are the positions of the first and last attached children, which may be only
        // partly visible.
        int firstCompletelyVisableItemPosition = dateRecyclerView.getChildLayoutPosition(dateRecyclerView.getChildAt(0));
        int lastCompletelyVisableItemPosition = dateRecyclerView.getChildLayoutPosition(dateRecyclerView.getChildAt(dateRecyclerView.getChildCount() - 1));

        // Targets outside the attached range use smoothScrollToPosition. A target inside it
        // scrolls by that child's left offset.
        if (targetViewIndex < firstCompletelyVisableItemPosition) {
            dateRecyclerView.smoothScrollToPosition(targetViewIndex);
        } else if (targetViewIndex <= lastCompletelyVisableItemPosition) {
            // This is the index among attached children: with first = 3 and target = 5, child 2 is
            // used.
            int movePosition = targetViewIndex - firstCompletelyVisableItemPosition;
            if (movePosition >= 0 && movePosition < dateRecyclerView.getChildCount()) {
                // 跳转
                int left = dateRecyclerView.getChildAt(movePosition).getLeft();
                // Scrolling by the child's left offset moves that child to the strip's left edge.
                dateRecyclerView.smoothScrollBy(left, 0);
            }
        } else {
            // Targets past the last attached child also fall back to smoothScrollToPosition.
            dateRecyclerView.smoothScrollToPosition(targetViewIndex);
        }
    }

    /**
     * 根据需求生成新数组
     */
    private void setNewData(Date date) {
        //返回日历日期时间
        Calendar dateCurrent = Calendar.getInstance();
        // Minutes, seconds and milliseconds are cleared on both calendars but the hour is kept, so
        // the day count depends on both hours.
        dateCurrent.set(Calendar.MINUTE, 0);
        dateCurrent.set(Calendar.SECOND, 0);
        dateCurrent.set(Calendar.MILLISECOND, 0);

        Calendar dateDest = Calendar.getInstance();
        dateDest.setTime(date);
        dateDest.set(Calendar.MINUTE, 0);
        dateDest.set(Calendar.SECOND, 0);
        dateDest.set(Calendar.MILLISECOND, 0);

        List<BackDate> backDateList = new ArrayList<>();
        // Counts whole days between now and the chosen date, truncated. Two days ago at the same
        // hour gives 2. Yesterday at 23:00 with now at 10:00 is 11 hours, so it gives 0. A future
        // date gives a negative count.
        int xcha = (int) ((dateCurrent.getTimeInMillis() - dateDest.getTimeInMillis()) / (1000 * 60 * 60 * 24));
        // Six or more days back: 7 days before, the chosen day, then 6 after, 14 entries in all.
        if (xcha >= 6) {
            for (int k = 7; k > 0; k--) {
                BackDate backDate = new BackDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - k);
                backDate.setCalendarDate(calendar);
                backDateList.add(backDate);
            }
            BackDate backDate = new BackDate();
            // The selected entry uses the hour-truncated dateDest, while its neighbours keep the
            // chosen date's full time.
            backDate.setCalendarDate(dateDest);
            backDate.setSelect(true);
            backDateList.add(backDate);

            for (int k = 1; k < 7; k++) {
                BackDate backDate1 = new BackDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + k);
                backDate1.setCalendarDate(calendar);
                backDateList.add(backDate1);
            }
        } else {
            // Fewer than six days back: 14 - xcha days before and xcha after. With xcha = 2 the
            // list has 12 + 1 + 2 = 15 entries and ends on today; with xcha = -1 it has 15 before
            // and none after.
            for (int k = 14 - xcha; k > 0; k--) {
                BackDate backDate = new BackDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - k);
                backDate.setCalendarDate(calendar);
                backDateList.add(backDate);
            }
            BackDate backDate = new BackDate();
            backDate.setCalendarDate(dateDest);
            backDate.setSelect(true);
            backDateList.add(backDate);

            for (int k = 1; k < xcha + 1; k++) {
                BackDate backDate1 = new BackDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + k);
                backDate1.setCalendarDate(calendar);
                backDateList.add(backDate1);
            }
        }

        // The adapter list is replaced only when CollectionUtils.isNotEmpty(backDateList) holds.
        if (CollectionUtils.isNotEmpty(backDateList)) {
            // setNewInstance replaces the adapter's list and refreshes the strip.
            adapter.setNewInstance(backDateList);
        }
    }


    /**
     * CalendarDialog calls this for a picked day. The library calendar's millis are copied into a
     * java.util.Calendar. selectedDate is set before selectCalendarDate, so refreshDateText has a
     * date even when the strip is empty.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        Log.e(logTag, "onCalendarSelect: --->" + calendar.getYear() + "--" + calendar.getMonth() + "--" + calendar.getDay());
        Log.e(logTag, "onCalendarSelect: " + calendar.getTimeInMillis());
        bottomLayout.setVisibility(View.VISIBLE);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(calendar.getTimeInMillis());
        selectedDate = new BackDate(calendar1);
        selectCalendarDate(calendar1);
        // Rebuilds the header, next arrow and strip around the picked day.
        refreshDateText();
        notifySelect(calendar1.getTime());
        setNewData(calendar1.getTime());
    }

    @Override
    public void onClick(View v) {
        // Each branch also sends a click-tracking event named after the tapped control.
        final int id = v.getId();
        if (R.id.left == id) {
            previousDay();
            // refreshDateText runs after the arrow step, so the header, next arrow and strip
            // follow selectedDate; when nextDay refuses, they are rebuilt around the unchanged
            // day.
            refreshDateText();
            EventTracker.INSTANCE.trackClick("playbackvideo_channel_previousday_tap");
        } else if (R.id.right == id) {
            nextDay();
            refreshDateText();
            EventTracker.INSTANCE.trackClick("playbackvideo_channel_nextday_tap");
        } else if (R.id.imageView == id) {
            // The dialog is created once and reused, with this view as its listener.
            if (null == calendarDialog) {
                calendarDialog = new CalendarDialog(getContext());
                calendarDialog.setSelectListener(this);
            }
            if (null != selectedDate) {
                // Marks the current selection in the calendar before showing it.
                calendarDialog.showSchemeDate(selectedDate.getDate());
            }
            calendarDialog.show();
            EventTracker.INSTANCE.trackClick("playbackvideo_channel_calendar_tap");
        } else if (R.id.date == id) {
            EventTracker.INSTANCE.trackClick("playbackvideo_channel_date_tap");
            // selectedDate is first set during inflation by getDateList, before any click can
            // arrive.
            setNewData(selectedDate.getDate());
            bottomLayout.setVisibility(View.VISIBLE);
            if (!scrollScheduled) {
                handler.sendEmptyMessageDelayed(1, 10);
                scrollScheduled = true;//只延迟滚动一次
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The listener is registered only on this.adapter, so the field is read instead of the
        // parameter.
        List<BackDate> data = this.adapter.getData();
        if (data.isEmpty()) {
            return;
        }
        // Every flag is cleared first, so only the tapped item stays marked.
        for (BackDate backDate : data) {
            backDate.setSelect(false);
        }

        BackDate backDate = this.adapter.getItem(position);
        backDate.setSelect(true);
        this.selectedDate = backDate;
        this.adapter.notifyDataSetChanged();
        bottomLayout.setVisibility(View.VISIBLE);

        // refreshDateText then rebuilds the strip around the tapped day, so the list holding the
        // tapped item is replaced by a fresh one.
        refreshDateText();
        notifySelect(backDate.getCalendarDate().getTime());
        EventTracker.INSTANCE.trackClick("playbackvideo_channel_selectdate_tap");
    }

    public void setSelectListener(DateSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface DateSelectListener {
        void onSelect(Date date);
    }

    /**
     * Binds each BackDate to item_video_back_date: a weekday label, the date text, and selected or
     * unselected text colour and background.
     */
    static class BackDateAdapter extends BaseQuickAdapter<BackDate, BaseViewHolder> {
        public BackDateAdapter(List<BackDate> arrayList) {
            super(R.layout.item_video_back_date, arrayList);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BackDate item) {
            // The weekday label uses the locale from the item view's resources.
            Locale locale = helper.itemView.getResources().getConfiguration().locale;
            helper.setText(R.id.tv_week, item.getWeek(locale));
            helper.setText(R.id.tv_date, item.getDateStr());
            helper.setTextColor(R.id.tv_date, ColorUtils.getColor(item.isSelect() ? R.color.white : R.color.black));
            helper.setBackgroundResource(R.id.ll_parent, item.isSelect() ? R.drawable.bg_shape_video_date_select : R.drawable.bg_shape_video_date_unselect);
        }
    }
}
