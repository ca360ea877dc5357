/*
 * Shows one device's capture records for a chosen time range as a paged list, grouped under one
 * header row per local day, with multi-select deletion. The device id comes from SharedPreferences
 * at start and from sticky CarInfoEvent posts, and the date bar supplies the range. loadStatistics
 * asks the view model for a page; its captureStatisticsData LiveData feeds showStatistics, which
 * merges the page into statistics and rebuilds the whole adapter list through groupByDate.
 * statistics, headerTitles and pageIndex are shared state: resetList clears them before any reload
 * from page 1. Removed rows leave both the adapter data and statistics, then removeStaleHeaders
 * drops days left empty.
 */
package com.valrevan.immediateposition.ui.activity.me.statistics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseViewModel;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.StatisticsNavigator;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.ViewModelUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.statistics.CaptureStatistic;
import com.valrevan.immediateposition.data.event.CarInfoEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.CaptureStatisticAdapter;
import com.valrevan.immediateposition.ui.adapter.me.statistics.CaptureStatisticsDetailActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;
import com.valrevan.immediateposition.ui.widget.statistics.UserOrDeviceSwitchBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for the switch bar, the date bar, list taps and long presses,
 * and the bottom-bar buttons.
 */
public class CaptureStatisticsActivity extends MySwipBaseBackActivity implements UserOrDeviceSwitchBar.OnSwitchClickListener, DateSelectionBar.OnDateSelectionListener, OnItemClickListener, OnItemLongClickListener, View.OnClickListener {
    private DateSelectionBar dateSelectionBar;
    private TimePickerDialog startTimePicker;
    private TimePickerDialog endTimePicker;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page asked for next: reset to 1 by resetList, raised by load-more only while
     * hasMore, and stepped back when a load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Set by showStatistics from the size of the last page; load-more asks for nothing while it is
     * false.
     */
    private boolean hasMore;
    private CaptureStatisticAdapter adapter;
    private RecyclerView recyclerView;
    private BaseViewModel viewModel;

    private View noDataView;
    private UserOrDeviceSwitchBar switchBar;
    private long userId;
    private String deviceId;
    /**
     * Every non-header row loaded since the last reset, less removed ones; groupByDate rebuilds
     * the whole list from it.
     */
    private List<CaptureStatistic> statistics;
    /**
     * Day titles in first-seen order; the LinkedHashSet drops repeats, so each day gets exactly
     * one header.
     */
    private LinkedHashSet<String> headerTitles;
    /**
     * Adapter position of the row opened in the detail screen, header rows included, read back in
     * onActivityResult.
     */
    private int clickedPosition;
    private RelativeLayout bottomBar;
    private TextView selectAllText;
    private CheckBox selectAllCheckBox;
    /**
     * Snapshot taken by confirmDelete, then used both to build the delete request and to remove
     * rows once it succeeds.
     */
    private List<CaptureStatistic> selectedItems;

    @Override
    public void onSwitchClick() {
        StatisticsNavigator.resetStatisticsFlags();
        OperationStatics.instance().isAlarmOverviewDetail = true;
        Intent intent = new Intent(this, SelectDeviceActivity.class);
        // With no user, the previous userId (0 at first) is sent; parseLong throws if userAccount
        // is not numeric.
        if (ApiClient.getUser() != null) {
            userId = Long.parseLong(PosApp.getInstance().userAccount);
        }
        intent.putExtra("user_id", userId);
        startActivity(intent);
        EventTracker.INSTANCE.trackClick("profile_snapshotstatistics_switchdevice_tap");
    }

    @Override
    public void onStartTimeClick() {
        // A DialogFragment that is already added would throw if shown again, so a second tap while
        // it is open does nothing.
        if (!startTimePicker.isAdded()) {
            startTimePicker.show(getSupportFragmentManager(), "start");
        }
    }

    @Override
    public void onEndTimeClick() {
        if (!endTimePicker.isAdded()) {
            endTimePicker.show(getSupportFragmentManager(), "end");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used in onItemClick; an OK result from the detail screen
        // removes the row that was opened.
        if (requestCode == 1001 && RESULT_OK == resultCode) {
            List<CaptureStatistic> datas = adapter.getData();
            if (CollectionUtils.isNotEmpty(datas)) {
                // statistics drops it too, or the next page's regrouping would list it again.
                statistics.remove(datas.remove(clickedPosition));
            }
            // removeStaleHeaders runs after the notify, so a day left without rows loses its
            // header in a separate removal.
            adapter.notifyItemRemoved(clickedPosition);
            removeStaleHeaders();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel leaves select mode and clears the select flag on every row, headers included.
        if (R.id.tv_cancel == id) {
            adapter.setSelectMode(false);
            bottomBar.setVisibility(View.GONE);
            List<CaptureStatistic> list = adapter.getData();
            if (!CollectionUtils.isEmpty(list)) {
                for (CaptureStatistic datum : list) {
                    datum.setSelect(false);
                }
            }
        } else if (com.lzf.easyfloat.R.id.tv_delete == id) {
            confirmDelete();
        } else if (R.id.ll_select == id) {
            // The checkbox acts as a toggle: its state picks both the new selection and the label,
            // which names the next action.
            if (selectAllCheckBox.isChecked()) {
                selectAllCheckBox.setChecked(false);
                selectAllText.setText(R.string.voice_select_all);
                selectAllItems(false);
            } else {
                selectAllCheckBox.setChecked(true);
                selectAllItems(true);
                selectAllText.setText(R.string.voice_select_no);
            }
            // A full rebind, since every row's checkbox may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    //------------------------生命周期--------------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        // initView must run before init, which uses the views it looks up.
        setContentView(R.layout.activity_capture_statistics);
        initView();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of init.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean selectMode = this.adapter.isSelectMode();
        CaptureStatistic statistic = this.adapter.getItem(position);
        // Header rows ignore taps in both modes.
        if (statistic == null || statistic.isHeader()) return;
        if (selectMode) {
            statistic.setSelect(!statistic.getSelect());
            this.adapter.notifyItemChanged(position);
        } else {
            clickedPosition = position;
            Intent i = new Intent(this, CaptureStatisticsDetailActivity.class);
            i.putExtra("item", statistic);
            // The result arrives in onActivityResult under the same 1001 request code.
            startActivityForResult(i, 1001);
        }
    }

    /**
     * Sticky, so the last posted event is also delivered at registration; each delivery reloads
     * from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(CarInfoEvent event) {
        deviceId = event.getCarId();
        switchBar.setName(event.getCarName());
        refreshData();
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (this.adapter.isSelectMode()) {
            return false;
        }
        this.adapter.setSelectMode(true);
        bottomBar.setVisibility(View.VISIBLE);
        return false;
    }

    //--------------------------------业务 ------------------------//
    private void selectAllItems(boolean selected) {
        List<CaptureStatistic> list = adapter.getData();
        // Headers are skipped; the caller notifies the adapter.
        if (CollectionUtils.isEmpty(list)) return;
        for (CaptureStatistic item : list) {
            if (item.isHeader()) continue;
            item.setSelect(selected);
        }
    }

    private void resetList() {
        pageIndex = 1;
        statistics.clear();
        headerTitles.clear();
        // Clearing headerTitles matters, because groupByDate builds headers only from that set.
        if (adapter != null) adapter.setNewInstance(new ArrayList<>());
    }

    // Drops date headers that no longer have any item under them
    private void removeStaleHeaders() {
        final List<CaptureStatistic> list = adapter.getData();
        final Iterator<CaptureStatistic> iterator = list.iterator();
        while (iterator.hasNext()) {
            final CaptureStatistic statistic = iterator.next();
            if (statistic == null) continue;
            if (!statistic.isHeader()) continue;
            if (containsHeaderTitle(statistic.getTitle())) continue;
            // The index is read before iterator.remove so the notify names the position the header
            // had; e.g. a header at 0 whose only row was just removed yields notifyItemRemoved(0).
            int position = list.indexOf(statistic);
            iterator.remove();
            adapter.notifyItemRemoved(position);
            // groupByDate must not bring the day back with the next page.
            headerTitles.remove(statistic.getTitle());
        }
    }

    private void confirmDelete() {
        List<CaptureStatistic> list = adapter.getData();
        // Only selected non-header rows are gathered; with none, no dialog appears.
        if (CollectionUtils.isEmpty(list)) return;
        selectedItems = new ArrayList<>();
        for (CaptureStatistic i : list) {
            if (i.isHeader()) continue;
            if (i.getSelect()) selectedItems.add(i);
        }
        if (CollectionUtils.isEmpty(selectedItems)) return;
        GeneralQueryInfoPop infoPop = new GeneralQueryInfoPop(this);
        // One row gets the plain message, more get the format string filled with the count.
        String message = selectedItems.size() == 1 ? getString(R.string.confirm_delete_photo) :
                getString(R.string.confirm_delete_photo_ftm, selectedItems.size());
        infoPop.showPop(getString(R.string.reminder), message);
        // Confirming runs deleteSelected; the string it receives is not used.
        infoPop.setListener(this::deleteSelected);
    }

    private void loadStatistics() {
        // With no device chosen, nothing is requested and the list stays as it is.
        if (StringUtils.isSpace(deviceId)) return;
        viewModel.queryCaptureStatistics(deviceId,
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(dateSelectionBar.getStartTimeLong())),
                DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(dateSelectionBar.getEndTimeLong())),
                pageIndex);
        // The result comes back later through captureStatisticsData; the refresh indicator is
        // closed after 800 ms whether or not it has arrived.
        refreshLayout.finishRefresh(800);
    }

    // Merges the new page into the loaded items and groups them under one header per day
    private List<CaptureStatistic> groupByDate(List<CaptureStatistic> items) {
        // On an exception the error is logged and whatever was built so far is returned, while the
        // page stays in statistics.
        List<CaptureStatistic> list = new ArrayList<>();
        try {
            // An empty or null page adds nothing, so the rows shown stay as they are.
            if (CollectionUtils.isEmpty(items)) return adapter.getData();
            // statistics holds every page loaded so far, less deleted rows, so the result is the
            // full list, not just the new page. Rows that already have a title keep it.
            statistics.addAll(items);
            for (CaptureStatistic item : statistics) {
                // Titles are derived from the UTC createTime converted to local time, so a row's
                // day follows the device's time zone.
                if (!StringUtils.isSpace(item.getTitle())) continue;
                String longTime = DateUtils.convertUtcToLocal(item.getCreateTime());
                String date = DateUtils.yearMonthDayFormat.format(DateUtils.parseDateTime(longTime));
                headerTitles.add(date);
                item.setTitle(date);
            }
            // Example: page 1 gives rows on days A and B, page 2 rows on B and C; headerTitles
            // becomes {A, B, C} and the output is header A, A rows, header B, every B row in load
            // order, header C, C rows. Days are in first-seen order, not sorted.
            for (String data : headerTitles) {
                CaptureStatistic head = new CaptureStatistic();
                head.setHeader(true);
                head.setTitle(data);
                // The header gets the day string as its attachment id as well.
                head.setAttachmentId(data);
                list.add(head);
                for (CaptureStatistic item : statistics) {
                    if (!item.getTitle().equals(data)) continue;
                    list.add(item);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return list;
    }

    private boolean containsHeaderTitle(String title) {
        // A blank title or missing adapter counts as absent, so removeStaleHeaders drops such a
        // header.
        if (StringUtils.isSpace(title) || adapter == null) return false;
        List<CaptureStatistic> list = adapter.getData();
        if (CollectionUtils.isEmpty(list)) return false;
        for (CaptureStatistic item : list) {
            // Only real rows count; the header carrying the title is skipped.
            if (item.isHeader()) continue;
            if (title.equals(item.getTitle())) return true;
        }
        return false;
    }

    private void deleteSelected(String title) {
        List<String> ids = new ArrayList<>();
        for (CaptureStatistic i : selectedItems) ids.add(i.getAttachmentId());
        // The attachment ids of the snapshot are sent as one JSON array string; the outcome
        // arrives through commonResult.
        viewModel.deleteCaptures(GsonUtils.toJson(ids));
    }

    private void onDeleteResult(Result result) {
        // A failed delete leaves the list and the selection as they are.
        if (!result.isOk()) return;
        List<CaptureStatistic> list = adapter.getData();
        if (CollectionUtils.isEmpty(selectedItems) || CollectionUtils.isEmpty(list)) return;
        if (selectedItems.size() == 1) {
            CaptureStatistic statistic = selectedItems.get(0);
            // Each row's index is read just before its removal, so each notify matches the list as
            // it is at that moment.
            int position = list.indexOf(statistic);
            list.remove(statistic);
            adapter.notifyItemRemoved(position);
        } else {
            for (CaptureStatistic i : selectedItems) {
                int position = list.indexOf(i);
                list.remove(i);
                adapter.notifyItemRemoved(position);
            }
        }
        // statistics drops them too, or the next page's regrouping would list them again.
        statistics.removeAll(selectedItems);
        removeStaleHeaders();
    }

    private void onRefresh(final RefreshLayout refreshLayout) {
        // A pull from the top reloads from page 1.
        refreshData();
    }

    private void loadCarInfo() {
        if (StringUtils.isSpace(deviceId)) {
            return;
        }
        // Only the shown device name depends on this; a failure or a non-OK body leaves the
        // current name. Retrofit delivers the callback on Android's main thread.
        ApiClient.getApiService().getCarInfo(deviceId)
                .enqueue(new Callback<UResponse<Car>>() {
                    @Override
                    public void onResponse(Call<UResponse<Car>> call, Response<UResponse<Car>> response) {
                        UResponse<Car> body = response.body();
                        if (body != null && body.isOk()) {
                            Car car = body.getData();
                            if (car != null) {
                                switchBar.setName(car.machineName);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<Car>> call, Throwable throwable) {
                    }
                });
    }

    private void refreshData() {
        resetList();
        loadStatistics();
        // loadStatistics already schedules the same 800 ms finish; this repeats it.
        refreshLayout.finishRefresh(800);
    }

    private void applyStartTime(Date date) {
        long endTimeInMillis = DateUtils.parseMinuteMillis(dateSelectionBar.getEndTime());
        // The picked time is combined with the current end bound; a null pair rejects the pick, so
        // the range, list and tracking stay unchanged.
        kotlin.Pair<String, String> dates = TimePickerHelper.INSTANCE.buildMinuteRange(date, endTimeInMillis, true);
        if (dates != null) {
            dateSelectionBar.setStartTime(dates.getFirst());
            dateSelectionBar.setEndTime(dates.getSecond());
        } else {
            return;
        }
        // A started autoRefresh reloads page 1 through onRefresh; only otherwise is it loaded here.
        if (!refreshLayout.autoRefresh()) {
            resetList();
            loadStatistics();
        }
        EventTracker.INSTANCE.trackDateRangeUpdate("profile_snapshotstatistics_changestattime_tap", dateSelectionBar.getStartTimeLong(), dateSelectionBar.getEndTimeLong());
    }

    private void applyEndTime(Date date) {
        long startTimeInMillis = DateUtils.parseMinuteMillis(dateSelectionBar.getStartTime());
        // Mirror of applyStartTime with the start bound kept and the picked time as the new end.
        kotlin.Pair<String, String> dates = TimePickerHelper.INSTANCE.buildMinuteRange(date, startTimeInMillis, false);
        if (dates != null) {
            dateSelectionBar.setStartTime(dates.getFirst());
            dateSelectionBar.setEndTime(dates.getSecond());
        } else {
            return;
        }
        // A started autoRefresh reloads page 1 through onRefresh; only otherwise is it loaded here.
        if (!refreshLayout.autoRefresh()) {
            resetList();
            loadStatistics();
        }
        EventTracker.INSTANCE.trackDateRangeUpdate("profile_snapshotstatistics_changestattime_tap", dateSelectionBar.getStartTimeLong(), dateSelectionBar.getEndTimeLong());
    }

    private void init() {
        switchBar.setMOnClickToSwitchListener(this);
        dateSelectionBar.setMOnDateSelectionListener(this);
        viewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
        //设置本地时间
        dateSelectionBar.setStartTime(DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6)));
        dateSelectionBar.setEndTime(DateUtils.toLocalDisplayTime(DateUtils.currentMinute()));
        startTimePicker = TimePickerHelper.INSTANCE.createDefaultDialog(
                getApplication().getResources(),
                R.string.select_start_time,
                new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog view, long millis) {
                        applyStartTime(new Date(millis));
                    }
                });
        endTimePicker = TimePickerHelper.INSTANCE.createDefaultDialog(
                getApplication().getResources(),
                R.string.select_end_time,
                new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog view, long millis) {
                        applyEndTime(new Date(millis));
                    }
                });
        statistics = new ArrayList<>();
        headerTitles = new LinkedHashSet<>();
        // On this platform type the device cannot be switched from this screen.
        if (DeviceAppUtils.isPlatformType2()) switchBar.disableSwitch();
        // The last device is read from preferences keyed by the user id string; blank means
        // loadStatistics does nothing until a CarInfoEvent arrives.
        deviceId = SPUtils.getInstance().getString(ApiClient.getUserIdString());
        adapter = new CaptureStatisticAdapter(null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 10));
        recyclerView.setAdapter(adapter);
        viewModel.captureStatisticsData.observe(this, result -> {
            // Only OK results reach the list; a failed load leaves the current rows and steps a
            // load-more page back, so the next load-more asks for it again.
            if (result.isOk()) showStatistics(result.total, result.data);
            else if (pageIndex > 1) pageIndex--;
        });

        viewModel.commonResult.observe(this, this::onDeleteResult);
        loadCarInfo();
        // A pending sticky event delivered at registration just below resets and loads again with
        // its device.
        loadStatistics();
        // Registered only now, because a sticky device event is delivered at once and reloads the
        // list through the view model and collections made above.
        EventBusUtils.register(this);
    }

    private void initView() {
        switchBar = findViewById(R.id.userOrDeviceSwitchBar);
        dateSelectionBar = findViewById(R.id.dateSelectionBar);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        bottomBar = findViewById(R.id.rl_bottom);
        noDataView = findViewById(R.id.noDataView);
        selectAllText = findViewById(R.id.tv_all);
        selectAllCheckBox = findViewById(R.id.checkBox);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(com.lzf.easyfloat.R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.ll_select).setOnClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            // Without more data, only the footer is closed; pageIndex stays put.
            if (hasMore) {
                pageIndex = pageIndex + 1;
                loadStatistics();
            }
            refreshLayout1.finishLoadMore(800);
        });
    }

    /**
     * total is not used; paging relies on page size alone.
     */
    public void showStatistics(int total, List<CaptureStatistic> result) {
        try {
            // A page shorter than 20 items means there is nothing more to load
            if (result.size() < 20) {
                hasMore = false;
                refreshLayout.setNoMoreData(true);
            } else {
                hasMore = true;
                refreshLayout.setNoMoreData(false);
            }
            // groupByDate returns the full merged list, so the adapter data is replaced rather
            // than appended to.
            List<CaptureStatistic> newList = groupByDate(result);
            adapter.setNewInstance(newList);
            // The empty view follows statistics, so it shows once every loaded row has been
            // removed or none were found.
            if (CollectionUtils.isEmpty(statistics)) {
                noDataView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                noDataView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
