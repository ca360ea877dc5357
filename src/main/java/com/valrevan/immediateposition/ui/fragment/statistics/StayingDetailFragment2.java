/*
 * Shows a paged list of ACC on and off records for one vehicle, with totals above it, and lets the
 * user narrow the query by time range and ACC status. Queries go from requestData to the view
 * model, whose accStatisticsLiveData feeds onDataLoaded and then showStatistics, which appends the
 * page to the adapter and rewrites the totals. startMillis, endMillis, appliedAccStatus and pageNo
 * are the shared query state. The top time bar changes the range and queries at once, while the
 * side drawer holds pending choices that take effect only on Sure. Becoming visible,
 * pull-to-refresh and a device switch event each restart the list from page 1.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.databinding.FragmentStayingDetailBinding;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.AccStaticsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives row taps from AccStaticsAdapter through AccClickListener and opens the map for that
 * row.
 */
public class StayingDetailFragment2 extends BaseFragment implements AccStaticsAdapter.AccClickListener {
    private FragmentStayingDetailBinding binding;
    /**
     * Set in onAttach and used for view construction, strings and the map intent.
     */
    private Context context;
    private BaseViewModel viewModel;
    /**
     * Vehicle whose records are queried; requestData does nothing while it is blank. A matching
     * SwitchDeviceEvent replaces it.
     */
    private String carId = "";
    private String machineName = "";
    /**
     * Query range in milliseconds, read by requestData. The top bar pickers change it at once; the
     * drawer changes it only on Sure.
     */
    private long endMillis = 0;
    private long startMillis = 0;
    /**
     * 1-based page of the next request; reset to 1 whenever the list is cleared and raised by
     * load-more.
     */
    private int pageNo = 1;
    /**
     * Last range texts written by either picker path, drawer or top bar.
     */
    private String startTimeText = "";
    private String endTimeText = "";
    /**
     * The two top bar pickers query as soon as a time is picked; the two filter pickers only edit
     * the drawer texts.
     */
    private TimePickerDialog startTimePicker;
    private TimePickerDialog endTimePicker;
    private TimePickerDialog filterStartTimePicker;
    private TimePickerDialog filterEndTimePicker;
    private int selectedFilterType = 0; // 0-全部 1-ACC开 2-ACC关
    private AccStaticsAdapter adapter;
    /**
     * Status actually sent with the query: -1 for all, 1 for ACC on, 0 for ACC off. onSureClicked
     * maps selectedFilterType into it.
     */
    private int appliedAccStatus = -1;
    /**
     * Becomes false once a page comes back shorter than CommonParams.PAGE_SIZE; load-more then
     * stops raising pageNo.
     */
    private boolean hasMoreData = true;

    /**
     * The arguments go into a Bundle set on the fragment; onCreate reads carId and machineName
     * back from it.
     */
    public static StayingDetailFragment2 newInstance(String carId, String machineName, int mode) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("machineName", machineName);
        bundle.putInt("machineType", mode);
        StayingDetailFragment2 fragment = new StayingDetailFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStayingDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so device switch events arrive for the
        // fragment's whole life, not only while its view exists.
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both keys come from newInstance; without arguments the empty-string defaults stay.
            carId = bundle.getString("carId");
            machineName = bundle.getString("machineName");
        }
        viewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
    }

    /**
     * Each time the fragment becomes visible, the list restarts from page 1 with the current range
     * and status.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reloadData();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pickers and the default range come first, so startMillis and endMillis are set before
        // any query.
        initDatePickers();
        binding.includeFilter.rlStayingTime.setVisibility(View.GONE);
        binding.rvStaying.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets carId once, here; a later device switch changes only the fragment's own
        // carId.
        adapter = new AccStaticsAdapter(context, carId);
        adapter.setClickListener(this);
        binding.rvStaying.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        initListener();

        // Bound to the view lifecycle owner; every result, success or failure, goes to
        // onDataLoaded.
        viewModel.accStatisticsLiveData.observe(getViewLifecycleOwner(), this::onDataLoaded);
        initData();
    }

    private void onDataLoaded(Result result) {
        if (result.isOk()) {
            // Argument order matters: accOnCount, accOnTime and accOffTime land in the parameters
            // named longestTime, shortestTime and staysTimes.
            showStatistics(result.total, (List) result.data, result.accOnCount, result.accOnTime, result.accOffTime);
        } else {
            // On failure an empty page with zero totals is shown, which also ends paging; rows
            // already in the adapter stay.
            showStatistics(0, new ArrayList<>(), 0, 0, 0);
        }
    }

    @Override
    public void onAccClick(OperationAccStatics bean) {
        // Opens the map first, then records the tap.
        openAlarmMap(bean);
        EventTracker.INSTANCE.trackClick("statistics_accstat_statdetail_tap");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
    }

    /**
     * pageNo rises only while more data is expected; the footer's loading state ends after 800 ms
     * either way.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (hasMoreData) {
            pageNo++;
            requestData();
        }
        binding.refreshLayout.finishLoadMore(800);
    }

    private void initListener() {
        binding.ivFilter.setOnClickListener(this::onFilterIconClicked);
        binding.includeFilter.tvTypeAccAll.setOnClickListener(this::onAllTabClicked);
        binding.includeFilter.tvTypeAccOn.setOnClickListener(this::onAccOnTabClicked);
        binding.includeFilter.tvTypeAccOff.setOnClickListener(this::onAccOffTabClicked);

        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClicked);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClicked);
        binding.includeFilter.tvTimeChoseStart.setOnClickListener(this::onFilterStartClicked);
        binding.includeFilter.tvTimeChoseEnd.setOnClickListener(this::onFilterEndClicked);

        // Opening the drawer loads it with the applied state rather than any pending choice left
        // from an earlier opening.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // performClick runs the tab handler, so style and selectedFilterType both follow
                // appliedAccStatus. The mapping is the reverse of Sure: status 0 selects the ACC
                // off tab.
                switch (appliedAccStatus) {
                    case -1:
                        binding.includeFilter.tvTypeAccAll.performClick();
                        break;
                    case 0:
                        binding.includeFilter.tvTypeAccOff.performClick();
                        break;
                    case 1:
                        binding.includeFilter.tvTypeAccOn.performClick();
                        break;
                }
                // Drawer times are copied from the top bar, so edits abandoned by closing the
                // drawer without Sure are discarded.
                binding.includeFilter.tvTimeChoseStart.setText(binding.include.tvStartTime.getText());
                binding.includeFilter.tvTimeChoseEnd.setText(binding.include.tvEndTime.getText());
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        binding.includeFilter.btnReset.setOnClickListener(this::onResetClicked);
        binding.includeFilter.btnSure.setOnClickListener(this::onSureClicked);
    }

    /**
     * 筛选
     */
    private void onFilterIconClicked(View view) {
        // The icon toggles the end-side drawer.
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawers();
        } else {
            binding.drawerLayout.openDrawer(Gravity.END);
        }
    }

    private void onEndTimeClicked(View view) {
        // 1 selects the top bar picker, which queries as soon as a time is picked.
        showEndPicker(1);
    }

    private void onStartTimeClicked(View view) {
        showStartPicker(1);
    }

    /**
     * Tab handlers change only the pending choice and its style; nothing is queried until Sure.
     */
    private void onAccOffTabClicked(View view) {
        updateAllTabStyle(false);
        updateAccOnTabStyle(false);
        updateAccOffTabStyle(true);
        selectedFilterType = 2;
    }

    private void onAccOnTabClicked(View view) {
        updateAllTabStyle(false);
        updateAccOnTabStyle(true);
        updateAccOffTabStyle(false);
        selectedFilterType = 1;
    }

    private void onAllTabClicked(View view) {
        updateAllTabStyle(true);
        updateAccOnTabStyle(false);
        updateAccOffTabStyle(false);
        selectedFilterType = 0;
    }

    /**
     * Selected tab: white text on the selected background; otherwise grey text on the normal one.
     */
    private void updateAccOffTabStyle(boolean selected) {
        if (selected) {
            binding.includeFilter.tvTypeAccOff.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccOff.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
        } else {
            binding.includeFilter.tvTypeAccOff.setTextColor(ColorUtils.getColor(R.color.grey_text_color));
            binding.includeFilter.tvTypeAccOff.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        }
    }

    private void updateAccOnTabStyle(boolean selected) {
        if (selected) {
            binding.includeFilter.tvTypeAccOn.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccOn.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
        } else {
            binding.includeFilter.tvTypeAccOn.setTextColor(ColorUtils.getColor(R.color.grey_text_color));
            binding.includeFilter.tvTypeAccOn.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        }
    }

    private void updateAllTabStyle(boolean selected) {
        if (selected) {
            binding.includeFilter.tvTypeAccAll.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccAll.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_selected));
        } else {
            binding.includeFilter.tvTypeAccAll.setTextColor(ColorUtils.getColor(R.color.grey_text_color));
            binding.includeFilter.tvTypeAccAll.setBackground(ResourceUtils.getDrawable(R.drawable.filter_text_view_normal));
        }
    }

    private void onResetClicked(View view) {
        binding.includeFilter.tvTypeAccAll.performClick();
        // performClick resets the tab style and selectedFilterType together. The drawer times go
        // back to the same default range used at start; the query takes them on Sure.
        binding.includeFilter.tvTimeChoseStart.setText(DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6)));
        binding.includeFilter.tvTimeChoseEnd.setText(DateUtils.toLocalDisplayTime(DateUtils.currentMinute()));
    }

    /**
     * Applies the drawer: maps the tab to the interface status, copies the drawer times to the top
     * bar, parses them into the query range and restarts from page 1.
     */
    private void onSureClicked(View view) {
        // Mapping: tab 0 gives -1, tab 1 gives 1, tab 2 gives 0.
        if (selectedFilterType == 0) {
            appliedAccStatus = -1;
        } else if (selectedFilterType == 1) {
            appliedAccStatus = 1; // 接口是1为开
        } else if (selectedFilterType == 2) {
            appliedAccStatus = 0; // 接口是0为关
        }
        binding.include.tvStartTime.setText(binding.includeFilter.tvTimeChoseStart.getText());
        binding.include.tvEndTime.setText(binding.includeFilter.tvTimeChoseEnd.getText());
        // The range is parsed from the drawer texts, the same texts just copied to the top bar.
        startMillis = DateUtils.parseMinuteMillis(binding.includeFilter.tvTimeChoseStart.getText().toString());
        endMillis = DateUtils.parseMinuteMillis(binding.includeFilter.tvTimeChoseEnd.getText().toString());
        binding.drawerLayout.closeDrawer(Gravity.END);
        pageNo = 1;
        // Clearing before the request keeps the new page from being appended to rows of the old
        // filter.
        adapter.clearItems();
        // autoRefresh returns true when it starts the refresh, whose listener then calls onRefresh
        // and reloadData. Only when it does not start is the query sent here, so one request goes
        // out either way.
        if (!binding.refreshLayout.autoRefresh()) {
            requestData();
        }

        // The event logs the tab index 0 to 2, not the mapped status.
        EventTracker.INSTANCE.trackAccStatusFilter("statistics_accstat_filterquery_tap", selectedFilterType, startMillis, endMillis);
    }

    private void onFilterStartClicked(View view) {
        showStartPicker(2);
    }

    private void onFilterEndClicked(View view) {
        showEndPicker(2);
    }

    private void initData() {

    }

    private void requestData() {
        // isSpace treats null and whitespace-only text as blank, so no request is sent for either.
        if (StringUtils.isSpace(carId)) {
            return;
        }
        // Both bounds go through formatMinuteStart and then formatDateTimeAdjusted, so the server
        // receives text, not millis.
        String startTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startMillis));
        String endTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(endMillis));
        viewModel.loadAccStatistics(carId,
                startTime, endTime, appliedAccStatus, pageNo);
        // Ends any refresh animation after 800 ms without waiting for the result.
        binding.refreshLayout.finishRefresh(800);
    }

    private String formatDuration(int seconds) {
        // Negative durations are shown as zero before formatting.
        return DateUtils.formatDurationHms(context, Math.max(seconds, 0));
    }

    private void updateStatsText(int totalStays, int history, int longestStay, int shortestStay) {
        // The ACC on line shows the third argument as a duration and the first as a count; the ACC
        // off line shows the fourth as a duration and the second as a count.
        binding.tvAccumulatedNumberOfStays.setText(context.getString(R.string.total_acc_on_number) + ": " + formatDuration(longestStay) + "  " + totalStays + context.getString(R.string.times));
        binding.tvAccOffNumberOfStays.setText(context.getString(R.string.total_acc_off_number) + ": " + formatDuration(shortestStay) + "  " + history + context.getString(R.string.times));
        // The ACC off line is made visible here, so it appears with the first result.
        binding.tvAccOffNumberOfStays.setVisibility(View.VISIBLE);
    }

    /**
     * Appends one page to the adapter's list, sorts it, updates the no-data state and rewrites the
     * totals according to appliedAccStatus.
     */
    public void showStatistics(int total, List<OperationAccStatics> list, int longestTime, int shortestTime, int staysTimes) {
        // Items are appended to the list the adapter returns, and that same list is handed back to
        // setData later.
        List<OperationAccStatics> data = adapter.getData();
        // Size before appending, used as the scroll target after the update.
        int oldSize = data.size();
        for (OperationAccStatics item : list) {
            // item.time arrives as a whole number of seconds and is rewritten in place as display
            // text. For example, "90" becomes 90000 ms before formatting. A non-numeric value,
            // such as text already rewritten on an earlier delivery, is kept as it is. After this
            // line the field no longer holds seconds, and openAlarmMap sends that text as stopTime.
            try {
                item.time = DateUtils.formatDurationSpaced(Long.parseLong(item.time) * 1000);
            } catch (NumberFormatException ignored) {
                // Already display text.
            }
            data.add(item);
        }
        // A page shorter than CommonParams.PAGE_SIZE, an empty one included, ends paging; a full
        // page allows another load-more.
        if (list.size() < CommonParams.PAGE_SIZE) {
            hasMoreData = false;
            binding.refreshLayout.setNoMoreData(true);
        } else {
            hasMoreData = true;
            binding.refreshLayout.setNoMoreData(false);
        }
        // Sorted by OperationAccStatics' own ordering, so new rows may end up among older ones.
        Collections.sort(data);
        // setData and the scroll run later from the RecyclerView's message queue; the scroll goes
        // to the index where this page began before sorting.
        binding.rvStaying.post(() -> updateListAndScroll(data, oldSize));
        // The switch below still runs afterwards and rewrites both lines for statuses -1, 0 and 1.
        if (CollectionUtils.isEmpty(data)) {
            updateStatsText(0, 0, 0, 0);
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvStaying.setVisibility(View.GONE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvStaying.setVisibility(View.VISIBLE);
        }

        // Example for -1: total 10 and accOnCount 4 give ACC on 4 times with accOnTime, and ACC
        // off 10 - 4 = 6 times with accOffTime.
        switch (appliedAccStatus) {
            case -1:
                updateStatsText(longestTime, total - longestTime, shortestTime, staysTimes);
                break;
            case 0:
                // Status 0 lists only ACC off rows, so total is the off count and the on line
                // shows zero.
                updateStatsText(0, total, 0, staysTimes);
                break;
            case 1:
                // Status 1: total is the on count, shown with accOnTime; the off line shows zero.
                updateStatsText(total, 0, shortestTime, 0);
                break;
        }
    }

    private void updateListAndScroll(List<OperationAccStatics> data, int oldSize) {
        adapter.setData(data);
        binding.rvStaying.scrollToPosition(oldSize);
    }

    private void initDatePickers() {
        // Default range runs from DateUtils.startOfDayOffset(6) to the current minute, written to
        // both the top bar and the drawer so they agree at start.
        startTimeText = DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6));
        endTimeText = DateUtils.toLocalDisplayTime(DateUtils.currentMinute());

        binding.include.tvStartTime.setText(startTimeText);
        binding.include.tvEndTime.setText(endTimeText);
        binding.includeFilter.tvTimeChoseStart.setText(startTimeText);
        binding.includeFilter.tvTimeChoseEnd.setText(endTimeText);
        // The query range is parsed from the same text the user sees.
        startMillis = DateUtils.parseMinuteMillis(startTimeText);
        endMillis = DateUtils.parseMinuteMillis(endTimeText);

        TimePickerHelper times = TimePickerHelper.INSTANCE;
        // Each picker is created once and reused; its callback decides whether the pick is a start
        // or an end.
        startTimePicker = times.createDefaultDialog(getActivity().getResources(), R.string.select_start_time, this::onStartPicked);
        endTimePicker = times.createDefaultDialog(getActivity().getResources(), R.string.select_end_time, this::onEndPicked);

        filterStartTimePicker = times.createDefaultDialog(getActivity().getResources(), R.string.select_start_time, this::onFilterStartPicked);
        filterEndTimePicker = times.createDefaultDialog(getActivity().getResources(), R.string.select_end_time, this::onFilterEndPicked);
    }

    private void onStartPicked(TimePickerDialog dialog, long millis) {
        Date date = new Date(millis);
        onDatePicked(date, 1);
    }

    private void onEndPicked(TimePickerDialog dialog, long millis) {
        Date date = new Date(millis);
        onDatePicked(date, 2);
    }

    private void onFilterStartPicked(TimePickerDialog dialog, long millis) {
        Date date = new Date(millis);
        onFilterDatePicked(date, 1);
    }

    private void onFilterEndPicked(TimePickerDialog dialog, long millis) {
        Date date = new Date(millis);
        onFilterDatePicked(date, 2);
    }

    /**
     * Edits only the drawer texts; the other bound is read from the drawer, not from the query
     * range, and nothing is queried until Sure. type 1 is a start pick, 2 an end pick.
     */
    private void onFilterDatePicked(Date date, int type) {
        long filterStart = DateUtils.parseMinuteMillis(binding.includeFilter.tvTimeChoseStart.getText().toString());
        long filterEnd = DateUtils.parseMinuteMillis(binding.includeFilter.tvTimeChoseEnd.getText().toString());
        Pair<String, String> range = type == 1
                ? TimePickerHelper.INSTANCE.buildMinuteRange(date, filterEnd, true)
                : TimePickerHelper.INSTANCE.buildMinuteRange(date, filterStart, false);
        // A null range from buildMinuteRange leaves the drawer texts unchanged.
        if (range != null) {
            startTimeText = range.getFirst();
            endTimeText = range.getSecond();
            binding.includeFilter.tvTimeChoseStart.setText(startTimeText);
            binding.includeFilter.tvTimeChoseEnd.setText(endTimeText);
        }
    }

    /**
     * Top bar pick: the other bound comes from the current query range, and a valid range is
     * applied and queried at once from page 1.
     */
    private void onDatePicked(Date date, int type) {
        Pair<String, String> range = type == 1
                ? TimePickerHelper.INSTANCE.buildMinuteRange(date, endMillis, true)
                : TimePickerHelper.INSTANCE.buildMinuteRange(date, startMillis, false);
        // A null range changes nothing, neither texts nor query.
        if (range != null) {
            startTimeText = range.getFirst();
            endTimeText = range.getSecond();
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            startMillis = DateUtils.parseMinuteMillis(startTimeText);
            endMillis = DateUtils.parseMinuteMillis(endTimeText);
            pageNo = 1;
            adapter.clearItems();
            // Same autoRefresh pattern as onSureClicked: exactly one request goes out.
            if (!binding.refreshLayout.autoRefresh()) {
                requestData();
            }

            EventTracker.INSTANCE.trackDateRange("statistics_accstat_selectdate_tap", startMillis, endMillis);
        }
    }

    /**
     * view 1 is the top bar picker, any other value the drawer picker. isAdded keeps a second tap
     * from showing a dialog already on screen.
     */
    private void showStartPicker(int view) {
        if (view == 1) {
            if (!startTimePicker.isAdded()) {
                startTimePicker.show(getChildFragmentManager(), "start");
            }
        } else {
            if (!filterStartTimePicker.isAdded()) {
                filterStartTimePicker.show(getChildFragmentManager(), "start");
            }
        }

    }

    private void showEndPicker(int view) {
        if (view == 1) {
            if (!endTimePicker.isAdded()) {
                endTimePicker.show(getChildFragmentManager(), "end");
            }
        } else {
            if (!filterEndTimePicker.isAdded()) {
                filterEndTimePicker.show(getChildFragmentManager(), "end");
            }
        }
    }

    /**
     * Delivered on the main thread; only events for the statistics page change the vehicle and
     * restart the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            carId = event.getCarId();
            reloadData();
        }
    }

    /**
     * Restarts from page 1: clears rows, resets the page, queries, and ends any refresh animation
     * after 800 ms.
     */
    private void reloadData() {
        adapter.clearItems();
        pageNo = 1;
        requestData();
        binding.refreshLayout.finishRefresh(800);
    }

    /**
     * Passes the row through intent extras and its coordinates through the shared OperationStatics
     * instance, which are set before startActivity.
     */
    private void openAlarmMap(OperationAccStatics model) {
        Intent intent = new Intent(context, AlarmMapNewActivity.class);
        intent.putExtra("title", machineName);
        intent.putExtra("carId", carId);
        intent.putExtra("address", model.address);
        intent.putExtra("locationTime", model.pointDt);
        intent.putExtra("stopTime", model.time);
        intent.putExtra("speed", "-");
        OperationStatics.instance().lat = model.lat;
        OperationStatics.instance().lon = model.lon;
        OperationStatics.instance().latc = model.latc;
        OperationStatics.instance().lonc = model.lonc;
        OperationStatics.instance().isMoveAlarmMap = true;
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBusUtils.unregister(this);
    }
}
