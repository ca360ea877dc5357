/*
 * Shows a paged list of speeding records for one vehicle over a chosen time range, and opens a map
 * screen for a tapped record. The vehicle id comes from the fragment arguments, or from a
 * SwitchDeviceEvent for the statistics page. loadData asks the ViewModel for one page, and
 * speedingDetailsData delivers it to showOverSpeedData. That method replaces the adapter items on
 * page 1 and appends on later pages. The page counter, hasMore flag and startTime/endTime millis
 * are shared by refresh, load-more and the two time pickers, and each of these resets or advances
 * them before calling loadData.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.statistics.SpeedingDetial;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.databinding.FragmentOverspeedDetailBinding;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpeedingAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverSpeedDetailFragment extends BaseFragment {

    /**
     * Captured in onAttach and later used for the adapter, layout manager, refresh header and
     * footer, and the map Intent.
     */
    private Context context;
    private BaseViewModel viewModel;

    /**
     * A blank carId makes loadData do nothing; a SwitchDeviceEvent can replace it after creation.
     */
    private String carId = "", machineName = "";

    /**
     * Holds the rows that onItemClick indexes into; showOverSpeedData edits its item list and
     * hands it back through setItems.
     */
    private SpeedingAdapter adapter;

    // 设置当前的加载页数
    private int page = 1;
    /**
     * A response with fewer rows than this is treated as the last page; for example, 20 rows keeps
     * load-more enabled and 7 rows disables it.
     */
    private int pageSize = 20;
    /**
     * Read only by onLoadMore, which advances page only while this is true.
     */
    private boolean hasMore = true;

    private TimePickerDialog startTimePicker;
    private TimePickerDialog endTimePicker;
    /**
     * Both bounds are epoch millis; loadData formats them to minute-start and minute-end strings
     * for the request.
     */
    private long endTime = 0;
    private long startTime = 0;
    /**
     * Assigned in onCreateView; every view access goes through it.
     */
    private FragmentOverspeedDetailBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static OverSpeedDetailFragment newInstance(String carId, String machineName) {
        OverSpeedDetailFragment f = new OverSpeedDetailFragment();
        Bundle args = new Bundle();
        args.putString("carId", carId);
        args.putString("machineName", machineName);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so device switches are
        // received for the whole fragment lifetime, not just while the view exists.
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            carId = bundle.getString("carId");
            machineName = bundle.getString("machineName");
        }
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOverspeedDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread; events for other page types are ignored, and a matching one
     * reloads from page 1 for the new vehicle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            this.carId = event.getCarId();
            refresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // re-added on the next onViewCreated.
        viewModel.speedingDetailsData.observe(getViewLifecycleOwner(), this::onDataLoaded);

        // initTimeFilter must run first so startTime/endTime hold the default range before any
        // load; setupRecyclerView creates the adapter that refresh and showOverSpeedData use.
        initTimeFilter();
        setupRecyclerView();
        setupRefresh();

        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClick);
    }

    // ==================== UI setup ====================

    private void initTimeFilter() {
        binding.include.tvStartTime.setText(DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6)));
        binding.include.tvEndTime.setText(DateUtils.toLocalDisplayTime(DateUtils.formatMinute(DateUtils.endOfYesterday())));
        // Parses the same string that the start label shows, so the field and the label agree at
        // start.
        startTime = DateUtils.parseMinuteMillis(DateUtils.startOfDayOffset(6));
        endTime = DateUtils.endOfYesterday().getTime();

        TimePickerHelper helper = TimePickerHelper.INSTANCE;
        // Both pickers are capped at the end of yesterday, which matches the default end bound.
        startTimePicker = helper.createMaxDateDialog(getResources(), R.string.select_start_time,
            DateUtils.endOfYesterday().getTime(), (d, ms) -> onStartTimeSelected(d, ms));
        endTimePicker = helper.createMaxDateDialog(getResources(), R.string.select_end_time,
            DateUtils.endOfYesterday().getTime(), (d, ms) -> onEndTimeSelected(d, ms));
    }

    private void setupRecyclerView() {
        adapter = new SpeedingAdapter(context, (v, position) -> onItemClick(v, position));
        binding.rvOverSpeeding.setLayoutManager(new LinearLayoutManager(context));
        binding.rvOverSpeeding.setAdapter(adapter);
    }

    private void setupRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onItemClick(View v, int position) {
        // A position past the current item count opens nothing, but the click is still tracked.
        if (adapter.getItems().size() > position) {
            openAlarmMap(adapter.getItems().get(position));
        }
        EventTracker.INSTANCE.trackClick("statistics_overspeeddetails_statdetail_tap");
    }

    private void onRefresh(RefreshLayout rl) {
        refresh();
    }

    private void onLoadMore(RefreshLayout rl) {
        // When the last page has already arrived, page stays unchanged and no request is sent; the
        // footer is still closed after 800 ms.
        if (hasMore) {
            page += 1;
            loadData();
        }
        binding.refreshLayout.finishLoadMore(800);
    }

    private void onStartTimeClick(View v) {
        showStartPicker();
    }

    private void onEndTimeClick(View v) {
        showEndPicker();
    }

    private void onStartTimeSelected(TimePickerDialog dialog, long millis) {
        // This value is provisional: applyStartDate overwrites startTime with the parsed start of
        // the accepted range.
        startTime = millis;
        applyStartDate(new Date(millis));
    }

    private void onEndTimeSelected(TimePickerDialog dialog, long millis) {
        endTime = millis;
        applyEndDate(new Date(millis));
    }

    /**
     * On failure the total shows 0 and hasMore becomes false, because 0 < pageSize; rows from
     * earlier pages stay when page > 1.
     */
    private void onDataLoaded(Result result) {
        if (result.isOk()) {
            // The payload is cast without checks, so the response must carry a list of
            // SpeedingDetial.
            showOverSpeedData(result.total, (List<SpeedingDetial>) result.data);
        } else {
            showOverSpeedData(0, new ArrayList<>());
            result.showMsg();
        }
    }

    /**
     * Clears the list and resets to page 1 before loading; the header is closed after 800 ms
     * instead of waiting for the response.
     */
    private void refresh() {
        adapter.clear();
        page = 1;
        loadData();
        binding.refreshLayout.finishRefresh(800);
    }

    private void loadData() {
        // Nothing is queried while carId fails the StringUtils.isSpace check. Every successful call also logs the
        // current range, including load-more calls.
        if (!StringUtils.isSpace(carId)) {
            viewModel.getSpeedingDetails(carId,
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime)),
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime)), page);
            binding.refreshLayout.finishRefresh(800);
            EventTracker.INSTANCE.trackOverspeedDate(startTime, endTime);
        }
    }

    /**
     * Returns early once the fragment is detached or its activity is finishing, because getString
     * and the views need a live host.
     */
    public void showOverSpeedData(int total, List<SpeedingDetial> data) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        binding.tvAccumulatedNumberOfSpeeding.setText(getString(R.string.accumulated_overspeed) + ":  " + total + getString(R.string.times));
        ArrayList<SpeedingDetial> beans = adapter.getItems();
        // Page 1 replaces the rows; any later page appends to them.
        if (page == 1) {
            beans.clear();
        }
        // Where the list scrolls after the update: the first new row. For example, 20 existing
        // rows plus 20 new ones scroll to index 20.
        int lastSize = beans.size();
        if (data.size() < pageSize) {
            hasMore = false;
            binding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            binding.refreshLayout.setNoMoreData(false);
        }
        beans.addAll(data);
        // Posted to the RecyclerView's queue, so the items are set and scrolled after the current
        // frame's work.
        binding.rvOverSpeeding.post(() -> showListAndScroll(beans, lastSize));
        // With no rows at all, the total is forced to 0 and the no-data view replaces the list.
        if (beans.size() == 0) {
            binding.tvAccumulatedNumberOfSpeeding.setText(getString(R.string.accumulated_overspeed) + ":  0" + getString(R.string.times));
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvOverSpeeding.setVisibility(View.GONE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvOverSpeeding.setVisibility(View.VISIBLE);
        }
    }

    private void showListAndScroll(ArrayList<SpeedingDetial> items, int index) {
        adapter.setItems(items);
        binding.rvOverSpeeding.scrollToPosition(index);
    }

    private void showStartPicker() {
        // Skipping an already added dialog stops a second tap from showing the same DialogFragment
        // twice.
        if (!startTimePicker.isAdded()) {
            startTimePicker.show(getChildFragmentManager(), "start");
        }
    }

    private void showEndPicker() {
        if (!endTimePicker.isAdded()) {
            endTimePicker.show(getChildFragmentManager(), "end");
        }
    }

    private void applyStartDate(Date date) {
        // The end bound is re-read from its label, so the range is built from what the user sees
        // rather than from a stale field.
        endTime = DateUtils.parseMinuteMillis(binding.include.tvEndTime.getText().toString());
        kotlin.Pair<String, String> range = TimePickerHelper.INSTANCE.buildMinuteRange(date, endTime, true);
        // A null range from buildMinuteRange leaves the labels, page, list and times unchanged.
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            page = 1;
            adapter.clear();
            // Shows the refresh header, whose listener is onRefresh; the fields are updated from
            // the new labels before the direct loadData call.
            binding.refreshLayout.autoRefresh();
            startTime = DateUtils.parseMinuteMillis(range.getFirst());
            endTime = DateUtils.parseMinuteMillis(range.getSecond());
            loadData();
        }
    }

    private void applyEndDate(Date date) {
        // Mirrors applyStartDate with the roles swapped: the start bound is re-read from its label
        // and the picked date becomes the end.
        startTime = DateUtils.parseMinuteMillis(binding.include.tvStartTime.getText().toString());
        kotlin.Pair<String, String> range = TimePickerHelper.INSTANCE.buildMinuteRange(date, startTime, false);
        if (range != null) {
            binding.include.tvStartTime.setText(range.getFirst());
            binding.include.tvEndTime.setText(range.getSecond());
            page = 1;
            adapter.clear();
            binding.refreshLayout.autoRefresh();
            startTime = DateUtils.parseMinuteMillis(range.getFirst());
            endTime = DateUtils.parseMinuteMillis(range.getSecond());
            loadData();
        }
    }


    /**
     * Each time the fragment becomes visible to the user, page 1 is reloaded; the list is not
     * cleared here, but page 1 makes showOverSpeedData replace it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            page = 1;
            loadData();
        }
    }


    /**
     * Numeric fields go into the Intent as strings. Coordinates and the isMoveAlarmMap flag are
     * written to the OperationStatics singleton before the activity starts, so the new screen can
     * read them there.
     */
    private void openAlarmMap(SpeedingDetial bean) {
        Intent intent = new Intent(context, AlarmMapNewActivity.class);
        intent.putExtra("title", machineName);
        intent.putExtra("carId", bean.getCarId() + "");
        intent.putExtra("address", bean.getAddress());
        intent.putExtra("locationTime", bean.getPointDt());
        intent.putExtra("speed", bean.getSpeed() + "");
        OperationStatics.instance().lat = bean.getLat();
        OperationStatics.instance().lon = bean.getLon();
        OperationStatics.instance().latc = bean.getLatc();
        OperationStatics.instance().lonc = bean.getLonc();
        OperationStatics.instance().isMoveAlarmMap = true;
        startActivity(intent);
    }
}
