/*
 * Shows a paged list of one vehicle's stays for a time range, with a right-hand drawer for
 * filtering by type, minimum stop duration and time range. A load starts in reload or requestData,
 * which call viewModel.getStayList. The result comes back through the stayListData LiveData to
 * onResult, and showStays converts each stay's times and appends it to the adapter. The committed
 * query lives in startTimeMillis, endTimeMillis, selectedType and stopDuration. The drawer edits
 * the staged copies filterType, filterStartMillis and filterEndMillis, which are copied over only
 * on confirm. The main-bar pickers change the committed range at once and refresh. A
 * SwitchDeviceEvent for the statistics page swaps carId and reloads.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStay;
import com.valrevan.immediateposition.data.event.CarInfoEvent;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.databinding.FragmentStayingDetailBinding;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.StayingDetailAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's StayClickListener, so a tapped row comes back through onStayClick.
 */
public class StayingDetailFragment extends BaseFragment implements StayingDetailAdapter.StayClickListener {

    /**
     * Created in onCreate. It supplies both getStayList and the stayListData LiveData that
     * onResult observes.
     */
    private BaseViewModel viewModel;
    private FragmentStayingDetailBinding binding;
    /**
     * Captured in onAttach and used for drawables, the input method service, the layout manager
     * and the adapter.
     */
    private Context context;
    /**
     * startPicker and endPicker change the committed range at once, while the two filter pickers
     * only stage drawer values.
     */
    private TimePickerDialog startPicker, endPicker, filterStartPicker, filterEndPicker;
    private StayingDetailAdapter adapter;
    /**
     * While this is blank, requestData sends nothing; it is filled from the arguments or from a
     * SwitchDeviceEvent.
     */
    private String carId = "";
    private String machineName = "";
    /**
     * The committed range that requestData sends. It is parsed back from the display strings, so
     * it holds whole minutes.
     */
    private long endTimeMillis = 0L;
    private long startTimeMillis = 0L;
    /**
     * Pending drawer range. It is loaded from the committed range when the drawer opens and copied
     * back only on confirm.
     */
    private long filterStartMillis = 0L, filterEndMillis = 0L;
    /**
     * One-based page number. A value of 1 tells onResult that this was a fresh load rather than a
     * load-more.
     */
    private int page = 1;
    private String startTime = "", endTime = "";
    /**
     * Pending choice from the drawer's type buttons: 0, 1 and 2 for the all, on and off buttons.
     */
    private int filterType = 0;
    /**
     * Committed type that is sent to getStayList; it takes filterType's value only when confirm is
     * pressed.
     */
    private int selectedType = 0;
    /**
     * Minimum stop duration sent with each request. Confirm sets it to 0 when the box is blank.
     */
    private Long stopDuration = 0L;
    /**
     * Cleared when a page shorter than CommonParams.PAGE_SIZE arrives, and checked by onLoadMore
     * before it asks for the next page.
     */
    private boolean hasMore = true;

    private void initListener() {

        binding.ivFilter.setOnClickListener(v -> {
            if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                binding.drawerLayout.closeDrawers();
            } else {
                binding.drawerLayout.openDrawer(Gravity.END);
            }
        });
        // The three type buttons act as a single choice: each one repaints all three and stages
        // filterType, leaving selectedType alone until confirm.
        binding.includeFilter.tvTypeAccAll.setOnClickListener(v -> {
            // all
            updateAllTypeButton(true);
            updateOnTypeButton(false);
            updateOffTypeButton(false);
            filterType = 0;
        });
        binding.includeFilter.tvTypeAccOn.setOnClickListener(v -> {
            // acc 开
            updateAllTypeButton(false);
            updateOnTypeButton(true);
            updateOffTypeButton(false);
            filterType = 1;
        });
        binding.includeFilter.tvTypeAccOff.setOnClickListener(v -> {
            // acc 关
            updateAllTypeButton(false);
            updateOnTypeButton(false);
            updateOffTypeButton(true);
            filterType = 2;
        });

        // Main-bar labels use pickers with which = 1, so a pick applies and reloads immediately
        // through applyTimeRange.
        binding.include.tvStartTime.setOnClickListener(v -> {
            // 开始时间
            showStartPicker(1);
        });
        binding.include.tvEndTime.setOnClickListener(v -> {
            // 结束时间
            showEndPicker(1);
        });

        // Drawer labels use which = 2, so a pick only stages values through applyFilterTime.
        binding.includeFilter.tvTimeChoseStart.setOnClickListener(v -> {
            // 开始时间
            showStartPicker(2);
        });
        binding.includeFilter.tvTimeChoseEnd.setOnClickListener(v -> {
            // 结束时间
            showEndPicker(2);
        });

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Reopening the drawer throws away unconfirmed edits from its last use. Clicking
                // the committed type's button resets filterType and the button colours to match
                // selectedType.
                switch (selectedType) {
                    case 0:
                        binding.includeFilter.tvTypeAccAll.performClick();
                        break;
                    case 1:
                        binding.includeFilter.tvTypeAccOn.performClick();
                        break;
                    case 2:
                        binding.includeFilter.tvTypeAccOff.performClick();
                        break;
                }
                if (stopDuration != null) {
                    binding.includeFilter.etStopDurationFilter.setText(stopDuration.toString());
                } else {
                    binding.includeFilter.etStopDurationFilter.setText("");
                }
                // The drawer labels and the pending millis are copied from the committed range, so
                // confirming without picking keeps the current range.
                binding.includeFilter.tvTimeChoseStart.setText(binding.include.tvStartTime.getText());
                binding.includeFilter.tvTimeChoseEnd.setText(binding.include.tvEndTime.getText());
                filterStartMillis = startTimeMillis;
                filterEndMillis = endTimeMillis;
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // 重置
        binding.includeFilter.btnReset.setOnClickListener(v -> {
            // Reset restores the defaults that initDefaultTimes uses, but only inside the drawer.
            // Clicking All also sets filterType back to 0.
            binding.includeFilter.tvTypeAccAll.performClick();
            binding.includeFilter.etStopDurationFilter.setText("");
            binding.includeFilter.tvTimeChoseStart.setText(DateUtils.toLocalDisplayTime(DateUtils.dateOffset(6)));
            binding.includeFilter.tvTimeChoseEnd.setText(DateUtils.toLocalDisplayTime(DateUtils.currentMinute()));
            // Like the main time labels, the request millis change only on confirm.
            filterStartMillis = DateUtils.parseMillis(DateUtils.dateOffset(6));
            filterEndMillis = DateUtils.parseMillis(DateUtils.currentMinute());
        });
        // 确认
        binding.includeFilter.btnSure.setOnClickListener(v -> {
            // filterType is only ever 0, 1 or 2 here, so selectedType always takes its value.
            if (filterType == 0) selectedType = 0;
            else if (filterType == 1) selectedType = 1;
            else if (filterType == 2) selectedType = 2;

            // Blank or whitespace-only input means no minimum and is sent as 0.
            stopDuration = StringUtils.isSpace(binding.includeFilter.etStopDurationFilter.getText().toString()) ? 0L : Long.parseLong(binding.includeFilter.etStopDurationFilter.getText().toString());

            // Copies the drawer labels and pending millis into the committed state that
            // requestData reads.
            binding.include.tvStartTime.setText(binding.includeFilter.tvTimeChoseStart.getText());
            binding.include.tvEndTime.setText(binding.includeFilter.tvTimeChoseEnd.getText());
            startTimeMillis = filterStartMillis;
            endTimeMillis = filterEndMillis;
            hideKeyboard();
            binding.drawerLayout.closeDrawer(Gravity.END);
            // Paging is reset and the list cleared before autoRefresh. The refresh listener then
            // runs reload, so the first request uses the new filter.
            page = 1;
            adapter.clearItems();
            binding.refreshLayout.autoRefresh();

            // Reports the filter as it was just committed.
            EventTracker.INSTANCE.trackDwellAccFilter("statistics_staydetails_filterquery_tap",
                    filterType, stopDuration, startTimeMillis, endTimeMillis);
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Uses the activity's decor view token, so the fragment must still be attached to an
        // activity.
        imm.hideSoftInputFromWindow(StayingDetailFragment.this.getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Paints the All button as selected (white text, selected background) or normal (grey text,
     * normal background). The On and Off versions below work the same way.
     */
    private void updateAllTypeButton(boolean selected) {
        if (selected) {
            binding.includeFilter.tvTypeAccAll.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccAll.setBackground(context.getDrawable(R.drawable.filter_text_view_selected));
        } else {
            binding.includeFilter.tvTypeAccAll.setTextColor(ColorUtils.getColor(R.color.grey_text_color));
            binding.includeFilter.tvTypeAccAll.setBackground(context.getDrawable(R.drawable.filter_text_view_normal));
        }
    }

    private void updateOnTypeButton(boolean selected) {
        if (selected) {
            binding.includeFilter.tvTypeAccOn.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccOn.setBackground(context.getDrawable(R.drawable.filter_text_view_selected));
        } else {
            binding.includeFilter.tvTypeAccOn.setTextColor(ColorUtils.getColor(R.color.grey_text_color));
            binding.includeFilter.tvTypeAccOn.setBackground(context.getDrawable(R.drawable.filter_text_view_normal));
        }
    }

    private void updateOffTypeButton(boolean selected) {
        if (selected) {
            binding.includeFilter.tvTypeAccOff.setTextColor(ColorUtils.getColor(R.color.white));
            binding.includeFilter.tvTypeAccOff.setBackground(context.getDrawable(R.drawable.filter_text_view_selected));
        } else {
            binding.includeFilter.tvTypeAccOff.setTextColor(ColorUtils.getColor(R.color.grey_text_color));
            binding.includeFilter.tvTypeAccOff.setBackground(context.getDrawable(R.drawable.filter_text_view_normal));
        }
    }

    @Override
    public void onStayClick(OperationStay stay) {
        // The stay handed to openStayMap has already been rewritten by showStays, so its times are
        // local and its stopTime is formatted.
        openStayMap(stay);
        EventTracker.INSTANCE.trackClick("statistics_staydetails_statdetail_tap");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for later use because the drawables, the picker pickers and hideKeyboard all need a
        // Context.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so device-switch events are delivered for
        // the fragment's whole life, not just while its view exists.
        EventBusUtils.register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // These keys match the ones written by newInstance.
            carId = arguments.getString("carId");
            machineName = arguments.getString("machineName");
        }
        viewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // view.
        binding = FragmentStayingDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: it sets the committed millis and creates the pickers that the listeners
        // and the first request depend on.
        initDefaultTimes();
        binding.rvStaying.setLayoutManager(new LinearLayoutManager(context));
        adapter = new StayingDetailAdapter(context);
        adapter.setClickListener(this);
        binding.rvStaying.setAdapter(adapter);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        // Both gestures funnel into requestData: a pull-to-refresh reloads from page 1, while a
        // load-more advances page.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // re-added when it is recreated.
        viewModel.stayListData.observe(getViewLifecycleOwner(), this::onResult);
        // for filter
        initListener();
        // Loads at once only if the page is already visible; otherwise setUserVisibleHint starts
        // the first load later.
        if (getUserVisibleHint()) {
            reload();
        }
    }

    private void initDefaultTimes() {
        // Both the main and drawer labels start at the dateOffset(6) to current-minute range. The
        // committed millis are parsed from those same strings.
        startTime = DateUtils.toLocalDisplayTime(DateUtils.dateOffset(6));
        endTime = DateUtils.toLocalDisplayTime(DateUtils.currentMinute());
        binding.include.tvStartTime.setText(startTime);
        binding.include.tvEndTime.setText(endTime);
        binding.includeFilter.tvTimeChoseStart.setText(startTime);
        binding.includeFilter.tvTimeChoseEnd.setText(endTime);
        startTimeMillis = DateUtils.parseMillis(startTime);
        endTimeMillis = DateUtils.parseMillis(endTime);
        // Each picker's callback decides which range it feeds and which end it sets.
        startPicker = TimePickerHelper.INSTANCE.createDefaultDialog(getActivity().getResources(), R.string.select_start_time, this::onStartTimePicked);
        endPicker = TimePickerHelper.INSTANCE.createDefaultDialog(getActivity().getResources(), R.string.select_end_time, this::onEndTimePicked);

        filterStartPicker = TimePickerHelper.INSTANCE.createDefaultDialog(getActivity().getResources(), R.string.select_start_time, this::onFilterStartPicked);
        filterEndPicker = TimePickerHelper.INSTANCE.createDefaultDialog(getActivity().getResources(), R.string.select_end_time, this::onFilterEndPicked);
    }

    private void onStartTimePicked(TimePickerDialog dialog, long millis) {
        // supType 1 tells applyTimeRange that the start was picked; 2 means the end was picked.
        applyTimeRange(new Date(millis), 1);
    }

    private void onEndTimePicked(TimePickerDialog dialog, long millis) {
        applyTimeRange(new Date(millis), 2);
    }

    private void onFilterStartPicked(TimePickerDialog dialog, long millis) {
        // Same 1 and 2 convention, but feeding the drawer's staged range.
        applyFilterTime(new Date(millis), 1);
    }

    private void onFilterEndPicked(TimePickerDialog dialog, long millis) {
        applyFilterTime(new Date(millis), 2);
    }

    private void onRefresh(RefreshLayout layout) {
        reload();
    }

    private void onLoadMore(RefreshLayout layout) {
        // Once hasMore is false, page stays unchanged and no request is sent.
        if (hasMore) {
            page++;
            requestData();
        }
    }

    private void onResult(Result result) {
        // A load-more has already incremented page, so any value other than 1 stops the footer
        // instead of the header.
        if (1 == page) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        if (result.isOk()) {
            // Unchecked cast: result.data is taken to be a list of OperationStay.
            showStays(result.total, (List<OperationStay>) result.data);
        } else {
            hideLoading();
            result.showMsg();
            // On failure, showStays receives total 0 and an empty list. Existing rows stay,
            // hasMore becomes false because 0 is below PAGE_SIZE, and the count shows "-" only if
            // no rows remain.
            showStays(0, new ArrayList<>());
        }
    }

    /**
     * Packs the arguments that onCreate reads back under the same keys.
     */
    public static StayingDetailFragment newInstance(String carId, String machineName, int machineType) {
        Bundle args = new Bundle();
        args.putString("carId", carId);
        args.putString("machineName", machineName);
        args.putInt("machineType", machineType);
        StayingDetailFragment fragment = new StayingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showEndPicker(int which) {
        if (which == 1) {
            // The isAdded check stops a second tap from showing the same dialog again while it is
            // already open.
            if (!endPicker.isAdded()) {
                endPicker.show(getChildFragmentManager(), "end");
            }
        } else {
            if (!filterEndPicker.isAdded()) {
                filterEndPicker.show(getChildFragmentManager(), "end");
            }
        }

    }

    private void showStartPicker(int which) {
        if (which == 1) {
            if (!startPicker.isAdded()) {
                startPicker.show(getChildFragmentManager(), "start");
            }
        } else {
            if (!filterStartPicker.isAdded()) {
                filterStartPicker.show(getChildFragmentManager(), "start");
            }
        }
    }

    private void reload() {
        // Clearing the list and resetting page together makes onResult treat the reply as a fresh
        // load.
        adapter.clearItems();
        page = 1;
        requestData();
    }

    private void requestData() {
        // With no vehicle there is nothing to ask for, so the call returns without sending a
        // request.
        if (StringUtils.isSpace(carId)) {
            return;
        }
        // The range is widened to the start of the first minute and the end of the last minute,
        // then converted to UTC strings. It is sent with the committed type, minimum duration and
        // page.
        viewModel.getStayList(carId, DateUtils.toUtcDateTime(DateUtils.formatMinuteStart(startTimeMillis)), DateUtils.toUtcDateTime(DateUtils.formatMinuteEnd(endTimeMillis)), selectedType, stopDuration, page);
    }

    public void showStays(int total, List<OperationStay> list) {
        binding.tvAccumulatedNumberOfStays.setText(getString(R.string.number_of_stays) + " :" + total);
        List<OperationStay> rData = adapter.getData();
        // The old row count is kept so the list can be scrolled to where the appended rows begin.
        int lastSize = rData.size();
        for (OperationStay stay : list) {
            // stopTime arrives as whole seconds in a string; for example "600" becomes 600000 ms.
            long stop = Long.parseLong(stay.stopTime) * 1000L;
            boolean isStartNullOrEmpty = (stay.startTime == null || TextUtils.isEmpty(stay.startTime));
            boolean isEndNullOrEmpty = (stay.endTime == null || TextUtils.isEmpty(stay.endTime));
            // a missing start or end is derived from the other one and the stop duration
            if (!isStartNullOrEmpty && !isEndNullOrEmpty) {
                stay.startTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", stay.startTime);
                stay.endTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", stay.endTime);
            } else if (isStartNullOrEmpty && isEndNullOrEmpty) {
                stay.startTime = "-";
                stay.endTime = "-";
            } else if (isStartNullOrEmpty) {
                // For example, end 10:30:00 with stop 600000 ms gives a start of 10:20:00; then
                // both times are converted to local time.
                String startTimeString = DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", DateUtils.parseMillis(stay.endTime) - stop);
                stay.startTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", startTimeString);
                stay.endTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", stay.endTime);
            } else if (isEndNullOrEmpty) {
                // For example, start 08:00:00 plus stop 90000 ms gives an end of 08:01:30.
                String endTimeString = DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", DateUtils.parseMillis(stay.startTime) + stop);
                stay.startTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", stay.startTime);
                stay.endTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", endTimeString);
            }
            // Replaces the raw seconds with a formatted duration, so a stay from this list cannot
            // go through this loop again.
            stay.stopTime = DateUtils.formatDurationSpaced(Long.parseLong(stay.stopTime) * 1000L);
            rData.add(stay);
        }
        // A short page, including an empty one, marks the end of the list and switches the footer
        // to its no-more-data state.
        if (list.size() < CommonParams.PAGE_SIZE) {
            hasMore = false;
            binding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            binding.refreshLayout.setNoMoreData(false);
        }
        // Sorts the whole accumulated list, old rows and new, by OperationStay's own ordering.
        Collections.sort(rData);
        adapter.setData(rData);
        binding.rvStaying.scrollToPosition(lastSize);
        // With no rows at all, the count shows "-" in place of the total and the no-data panel
        // replaces the list.
        if (CollectionUtils.isEmpty(rData)) {
            binding.tvAccumulatedNumberOfStays.setText(getString(R.string.number_of_stays) + " :" + "-");
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvStaying.setVisibility(View.GONE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvStaying.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is null until onViewCreated, so this reloads only once the view exists. Every
        // time the page becomes visible after that, it reloads from page 1.
        if (isVisibleToUser && adapter != null) {
            reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(CarInfoEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        // Events for other page types are ignored. For the statistics page, the new vehicle
        // replaces carId and the list reloads from page 1.
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            carId = event.getCarId();
            reload();
        }
    }

    private void openStayMap(OperationStay stayInfo) {
        Intent intent = new Intent(context, AlarmMapNewActivity.class);
        intent.putExtra("title", machineName);
        // The carId comes from the stay itself, while the title uses this fragment's machineName.
        intent.putExtra("carId", stayInfo.carId);
        intent.putExtra("address", stayInfo.address);
        intent.putExtra("locationTime", stayInfo.startTime);
        intent.putExtra("stopTime", stayInfo.stopTime);
        intent.putExtra("speed", "-");
        intent.putExtra("adjustTime", true);
        // The coordinates and the isMoveAlarmMap flag are set on the shared OperationStatics
        // instance rather than sent as extras, so they must be set before the activity starts.
        OperationStatics.instance().lat = stayInfo.lat;
        OperationStatics.instance().lon = stayInfo.lon;
        OperationStatics.instance().latc = stayInfo.latc;
        OperationStatics.instance().lonc = stayInfo.lonc;
        OperationStatics.instance().isMoveAlarmMap = true;
        StayingDetailFragment.this.startActivity(intent);
    }

    /**
     * These are drawer pickers. Only the drawer labels and the pending drawer millis change, and
     * no request is sent until confirm.
     */
    private void applyFilterTime(Date date, int supType) {
        // Picking the start keeps filterEndMillis as the other end, and picking the end keeps
        // filterStartMillis. A null pair leaves everything as it was. This also overwrites the
        // startTime and endTime strings that applyTimeRange uses.
        Pair<String, String> pair = null;
        if (supType == 1) {
            pair = TimePickerHelper.INSTANCE.buildMinuteRange(date, filterEndMillis, true);
        } else {
            pair = TimePickerHelper.INSTANCE.buildMinuteRange(date, filterStartMillis, false);
        }
        if (pair != null) {
            startTime = pair.getFirst();
            endTime = pair.getSecond();
            filterStartMillis = DateUtils.parseMillis(startTime);
            filterEndMillis = DateUtils.parseMillis(endTime);
            binding.includeFilter.tvTimeChoseStart.setText(startTime);
            binding.includeFilter.tvTimeChoseEnd.setText(endTime);
        }
    }

    /**
     * Same range building as applyFilterTime, but against the committed millis. A non-null pair
     * updates the main labels and then reloads through autoRefresh.
     */
    private void applyTimeRange(Date date, int supType) {
        Pair<String, String> pair = null;
        if (supType == 1) {
            pair = TimePickerHelper.INSTANCE.buildMinuteRange(date, endTimeMillis, true);
        } else {
            pair = TimePickerHelper.INSTANCE.buildMinuteRange(date, startTimeMillis, false);
        }
        if (pair != null) {
            startTime = pair.getFirst();
            endTime = pair.getSecond();
            binding.include.tvStartTime.setText(pair.getFirst());
            binding.include.tvEndTime.setText(pair.getSecond());
            startTimeMillis = DateUtils.parseMillis(startTime);
            endTimeMillis = DateUtils.parseMillis(endTime);
            // Page and list are reset before autoRefresh, so the refresh fetches page 1 with the
            // new range.
            page = 1;
            adapter.clearItems();
            binding.refreshLayout.autoRefresh();
        }
    }
}
