/*
 * Shows a paged list of barcode records for one vehicle id (carId) over a minute-precision date
 * range, with an optional keyword filter. Becoming visible, pull-to-refresh, a date pick, a search
 * submit and a device-switch event each reset page to 1, clear the adapter and call loadData.
 * loadData sends carId, the range, keyword and page to the view model, whose LiveData feeds
 * onResult and then showResults, which appends rows. Load-more raises page only while the last
 * reply held at least 20 rows. Tapping a row writes its coordinates into the OperationStatics
 * singleton before opening the map screen.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.statistics.BarCodeBean;
import com.valrevan.immediateposition.data.event.CarInfoEvent;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.databinding.FragmentBarcodeStatisticBinding;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.BarCodeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BarCodeStatisticFragment extends BaseFragment {

    private FragmentBarcodeStatisticBinding binding;
    private Context context;

    private BarCodeAdapter adapter;
    private TimePickerDialog startTimeDialog, endTimeDialog;
    /**
     * All three start as empty strings. A blank carId makes loadData skip the request, and keyword
     * is sent as it is, even when empty.
     */
    private String carId = "", machineName = "", keyword = "";
    private BaseViewModel viewModel;
    /**
     * Set by showResults from the size of the last reply, and read by onLoadMore to decide whether
     * to ask for another page.
     */
    private boolean hasMore = true;
    /**
     * Both values are filled in setupTimePickers and then replaced after each picker change with
     * values parsed from the labels.
     */
    private long startMillis = 0L, endMillis = 0L;
    /**
     * One-based page number sent with every query, reset to 1 whenever the list is rebuilt.
     */
    private int page = 1;


    private void setupSearch() {
        binding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is trimmed, so input made only of spaces becomes an empty keyword.
                String fillInfo = v.getText().toString().trim();
                // The send action is handled even when it arrives without a key event.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {

                    /*隐藏键盘*/
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(getActivity());
                    // Page and list are reset before the query so the filtered rows do not get
                    // appended below rows from the previous keyword.
                    keyword = TextUtils.isEmpty(fillInfo) ? "" : fillInfo;
                    page = 1;
                    adapter.clearItems();
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }


    private void loadData() {
        // With no vehicle id, nothing is requested and the list stays as it is.
        if (StringUtils.isSpace(carId)) return;
        // The start is rounded down to its minute and the end up to the end of its minute, so the
        // whole boundary minutes fall inside the range.
        viewModel.queryBarCodeStatistics(carId,
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startMillis)),
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endMillis)), keyword, page);
        // Stops the refresh spinner after 800 ms, whether or not the reply has arrived.
        binding.refreshLayout.finishRefresh(800);
        // Fires on every load, including load-more pages and keyword searches, not only on date
        // changes.
        EventTracker.INSTANCE.trackDateRangeOption("statistics_barcodestat_selectdate_tap", startMillis, endMillis);
    }

    private void setupRecycler() {
        adapter = new BarCodeAdapter(context, this::onItemClick, carId, machineName);
        binding.rvData.setLayoutManager(new LinearLayoutManager(context));
        binding.rvData.setAdapter(adapter);
    }

    private void setupRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void setupTimePickers() {
        // The labels and the millis fields come from the same two strings, so they agree from the
        // start.
        binding.include.tvStartTime.setText(DateUtils.utcToLocalDate(DateUtils.startOfDayOffset(6)));
        binding.include.tvEndTime.setText(DateUtils.utcToLocalDate(DateUtils.currentMinute()));
        startMillis = DateUtils.parseMinuteMillis(DateUtils.startOfDayOffset(6));
        endMillis = DateUtils.parseMinuteMillis(DateUtils.currentMinute());

        // The picker callbacks only store the chosen time. applyStartDate and applyEndDate do the
        // range check and reload.
        startTimeDialog = TimePickerHelper.INSTANCE.createDefaultDialog(getActivity().getResources(), R.string.select_start_time, this::onStartDateSet);
        endTimeDialog = TimePickerHelper.INSTANCE.createDefaultDialog(getActivity().getResources(), R.string.select_end_time, this::onEndDateSet);

    }

    private void bindListeners() {
        // Observing with the view lifecycle owner ties the observer to this view, so a recreated
        // view gets a single fresh observer.
        viewModel.barCodeStatisticsData.observe(getViewLifecycleOwner(), this::onResult);
        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClick);
        binding.ivSearch.setOnClickListener(this::onSearchToggle);
        setupSearch();
    }

    private void onItemClick(View view, int position) {
        // The position indexes the adapter's current list, which holds every page loaded so far.
        openAlarmMap(adapter.getItems().get(position));
        EventTracker.INSTANCE.trackClick("statistics_barcodestat_statdetail_tap");
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: page 1 returns 20 rows, so hasMore stays true and page becomes 2. If page 2
        // returns 7 rows, hasMore turns false and later pulls send no request.
        if (hasMore) {
            ++page;
            loadData();
        }
        // Called even when no request was made, so the footer never stays stuck in its loading
        // state.
        binding.refreshLayout.finishLoadMore(800);
    }

    private void onStartDateSet(TimePickerDialog timePickerDialog, long startDateMillis) {
        // Stored at once, but applyStartDate overwrites startMillis with the parsed label once the
        // range is accepted.
        startMillis = startDateMillis;
        applyStartDate(new Date(startDateMillis));
    }


    private void onEndDateSet(TimePickerDialog timePickerDialog, long endDateMillis) {
        endMillis = endDateMillis;
        applyEndDate(new Date(endDateMillis));
    }

    private void onResult(Result result) {
        hideLoading();
        if (result.isOk()) {
            // The reply data is cast unchecked to a list of BarCodeBean.
            showResults(result.total, (List<BarCodeBean>) result.data);
        } else {
            // On failure an empty page is passed in, which turns off load-more and shows the empty
            // view if no rows were loaded before.
            result.showMsg();
            showResults(0, new ArrayList<>());
        }
    }

    private void showEndPicker() {
        // The isAdded check stops the same dialog fragment from being shown twice, which the
        // fragment manager would reject.
        if (!endTimeDialog.isAdded()) {
            endTimeDialog.show(getChildFragmentManager(), "end");
        }
    }

    private void onEndTimeClick(View view) {
        showEndPicker();
    }

    private void onStartTimeClick(View view) {
        showStartPicker();

    }

    private void onSearchToggle(View view) {
        // The search bar and the time row swap places. Closing the search does not clear keyword,
        // so later loads keep the last submitted filter.
        if (binding.searchRt.getVisibility() == View.GONE) {
            binding.searchRt.setVisibility(View.VISIBLE);
            binding.include.llTime.setVisibility(View.GONE);
            binding.ivSearch.setImageResource(R.drawable.icon_close_16_dp);
        } else {
            binding.searchRt.setVisibility(View.GONE);
            binding.include.llTime.setVisibility(View.VISIBLE);
            binding.ivSearch.setImageResource(R.drawable.svg_search_grey);
        }
    }

    public static BarCodeStatisticFragment newInstance(String carId, String machineName, String deviceImei) {
        Bundle arguments = new Bundle();
        arguments.putString("carId", carId);
        arguments.putString("machineName", machineName);
        arguments.putString("deviceImei", deviceImei);
        BarCodeStatisticFragment fragment = new BarCodeStatisticFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    /**
     * finishRefresh is also called inside loadData, so the spinner is stopped even when carId is
     * blank and loadData returns early.
     */
    private void refreshData() {
        adapter.clearItems();
        page = 1;
        loadData();
        binding.refreshLayout.finishRefresh(800);
    }

    private void applyEndDate(Date date) {
        // The start is read back from its label rather than from startMillis, so the shown text is
        // the reference the picked end is checked against.
        startMillis = DateUtils.parseMinuteMillis(binding.include.tvStartTime.getText().toString());
        kotlin.Pair<String, String> range = TimePickerHelper.INSTANCE.buildMinuteRange(date, startMillis, false);
        // A null range leaves the labels, the list and the page untouched.
        if (range == null) {
            return;
        }
        binding.include.tvStartTime.setText(range.getFirst());
        binding.include.tvEndTime.setText(range.getSecond());
        page = 1;
        adapter.clearItems();

        // Both bounds are parsed from the returned strings, so the query uses exactly the times
        // the labels show.
        startMillis = DateUtils.parseMinuteMillis(range.getFirst());
        endMillis = DateUtils.parseMinuteMillis(range.getSecond());

        loadData();
    }

    private void applyStartDate(Date date) {
        // This mirrors applyEndDate: the end comes from its label, and the flag true tells
        // buildMinuteRange that the picked date is the start.
        endMillis = DateUtils.parseMinuteMillis(binding.include.tvEndTime.getText().toString());
        kotlin.Pair<String, String> range = TimePickerHelper.INSTANCE.buildMinuteRange(date, endMillis, true);
        if (range == null) {
            return;
        }
        binding.include.tvStartTime.setText(range.getFirst());
        binding.include.tvEndTime.setText(range.getSecond());
        page = 1;
        adapter.clearItems();

        startMillis = DateUtils.parseMinuteMillis(range.getFirst());
        endMillis = DateUtils.parseMinuteMillis(range.getSecond());

        loadData();
    }

    private void openAlarmMap(BarCodeBean option) {
        Intent intent = new Intent(context, AlarmMapNewActivity.class);
        intent.putExtra("title", machineName);
        intent.putExtra("carId", carId);
        intent.putExtra("address", option.getAddress());
        intent.putExtra("locationTime", option.getJoinTime());
        // No speed is sent, so a fixed dash is passed.
        intent.putExtra("speed", "-");
        // The coordinates and the map flag go through the OperationStatics singleton rather than
        // the intent, and they are set before startActivity.
        OperationStatics.instance().lat = option.getLat();
        OperationStatics.instance().lon = option.getLon();
        OperationStatics.instance().latc = option.getLatc();
        OperationStatics.instance().lonc = option.getLonc();
        OperationStatics.instance().isMoveAlarmMap = true;
        startActivity(intent);
    }

    private void showStartPicker() {
        if (!startTimeDialog.isAdded()) {
            startTimeDialog.show(getChildFragmentManager(), "start");
        }
    }

    public void showResults(int total, List<BarCodeBean> barCodeBeans) {
        ArrayList<BarCodeBean> noticeBeans = adapter.getItems();
        // rangeStart is the row count before appending. Scrolling to it brings the first row of
        // the new page into view.
        int rangeStart = noticeBeans.size();
        // 20 is the page size this code assumes: a shorter reply means the last page has been
        // reached.
        if (barCodeBeans.size() < 20) {
            //没有更多数据了
            hasMore = false;
            binding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            binding.refreshLayout.setNoMoreData(false);
        }
        for (BarCodeBean barCodeBean : barCodeBeans) {
            // Each joinTime is converted in place to local time in the pattern shown, before the
            // row is added.
            barCodeBean.setJoinTime(DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", barCodeBean.getJoinTime()));
            noticeBeans.add(barCodeBean);
        }

        adapter.setItems(noticeBeans);
        binding.rvData.scrollToPosition(rangeStart);
        // The empty view depends on the whole accumulated list, so an empty later page keeps the
        // earlier rows visible.
        if (CollectionUtils.isEmpty(noticeBeans)) {
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvData.setVisibility(View.GONE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are received for the fragment's
        // whole life, including while it has no view.
        EventBusUtils.register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            carId = arguments.getString("carId");
            machineName = arguments.getString("machineName");
        }
        viewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = FragmentBarcodeStatisticBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(CarInfoEvent event) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The time pickers are set up first so the millis are set before any load, and the
        // recycler is set up before the listeners because onResult uses the adapter.
        setupTimePickers();
        setupRecycler();
        setupRefresh();
        bindListeners();
        // The first load happens only when the page is visible. Otherwise it waits for
        // setUserVisibleHint.
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onViewCreated, while adapter is still null. In that case the
        // load is left to onViewCreated.
        if (isVisibleToUser && adapter != null) {
            refreshData();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        // Only switches aimed at the statistics pager are handled. The new carId takes effect for
        // the reload that follows.
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            carId = event.getCarId();
            refreshData();
        }
    }
}
