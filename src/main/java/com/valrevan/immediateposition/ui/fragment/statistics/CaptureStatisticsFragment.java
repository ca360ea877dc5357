/*
 * Shows one device's capture records for a chosen date range as a paged list, with a header row
 * for each local day, multi-select delete and a detail screen. A visibility change, a pull to
 * refresh, a device-switch event or a picked time resets the list and calls loadData, which asks
 * the shared view model for the current page. The view model's LiveData returns the result to
 * onListLoaded and then setData, which adds the page to statistics and rebuilds the grouped rows
 * through groupByDate. The fields statistics, dateHeaders and pageIndex carry state between pages.
 * Every deletion path removes rows from both the adapter data and statistics, then calls
 * removeEmptyHeaders.
 */
package com.valrevan.immediateposition.ui.fragment.statistics;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.valrevan.immediateposition.data.entity.statistics.CaptureStatistic;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.databinding.FragmentCaptureStatisticsBinding;
import com.valrevan.immediateposition.ui.adapter.me.statistics.CaptureStatisticAdapter;
import com.valrevan.immediateposition.ui.adapter.me.statistics.CaptureStatisticsDetailActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抓拍统计
 */
public class CaptureStatisticsFragment extends BaseFragment implements OnItemClickListener, com.chad.library.adapter.base.listener.OnItemLongClickListener, View.OnClickListener {
    private FragmentCaptureStatisticsBinding binding;
    private BaseViewModel viewModel;
    private Context context;
    /**
     * Stays blank until the arguments or a SwitchDeviceEvent supply it, and loadData sends no
     * request while it is blank.
     */
    private String carId = "";
    private String machineName = "";
    /**
     * One-based page number: resetList sets it back to 1 and onLoadMore increments it.
     */
    private int pageIndex = 1;

    private TimePickerDialog startTimePicker;
    private TimePickerDialog endTimePicker;

    /**
     * Epoch milliseconds; loadData widens them to the start of the first day and the end of the
     * last day.
     */
    private long startTime = 0L;
    private long endTime = 0L;
    private CaptureStatisticAdapter adapter;
    /**
     * setData sets this from the size of the last page, and onLoadMore only requests another page
     * while it is true.
     */
    private boolean hasMore = true;
    /**
     * Non-header rows from every page loaded since the last reset; groupByDate rebuilds the whole
     * adapter list from this list.
     */
    private List<CaptureStatistic> statistics;
    /**
     * Insertion-ordered set, so each day string appears once and headers follow the order in which
     * their days first arrived.
     */
    private LinkedHashSet<String> dateHeaders;
    /**
     * Adapter position of the row opened in the detail screen; onActivityResult reads it back.
     */
    private int clickedPosition;
    /**
     * Taken in confirmDelete and read later by deleteSelected and onDeleteResult, so it holds the
     * rows chosen when the dialog was shown.
     */
    private List<CaptureStatistic> selectedItems;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so events arrive for the whole fragment
        // lifetime, not just while the view exists.
        EventBusUtils.register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key leaves these null, and loadData then treats the device id as blank.
            carId = arguments.getString("carId");
            machineName = arguments.getString("machineName");
        }
        viewModel = ViewModelUtils.createViewModel(this, BaseViewModel.class);
        statistics = new ArrayList<>();
        dateHeaders = new LinkedHashSet<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDeviceData(SwitchDeviceEvent event) {
        // Only events aimed at the statistics page switch the device; the list then reloads from
        // page 1.
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            this.carId = event.getCarId();
            refreshData();
        }
    }

    /**
     * Arguments go through the Bundle so onCreate can read them again when the fragment is
     * recreated.
     */
    public static CaptureStatisticsFragment newInstance(String carId, String machineName) {
        Bundle bundle = new Bundle();
        bundle.putString("carId", carId);
        bundle.putString("machineName", machineName);
        CaptureStatisticsFragment fragment = new CaptureStatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCaptureStatisticsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTimePickers();
        initRecyclerView();
        initRefreshLayout();
        initView();

        binding.include.tvStartTime.setOnClickListener(this::onStartTimeClick);
        binding.include.tvEndTime.setOnClickListener(this::onEndTimeClick);

        // Both observers are bound to the view lifecycle, so results that arrive after the view is
        // destroyed are not delivered.
        viewModel.captureStatisticsData.observe(getViewLifecycleOwner(), this::onListLoaded);

        viewModel.commonResult.observe(getViewLifecycleOwner(), this::onDeleteResult);
    }

    /**
     * Clears the accumulated rows before loading, so the new page 1 replaces the list instead of
     * being appended to it.
     */
    private void refreshData() {
        resetList();
        loadData();
        // Stops the refresh header animation after an 800 ms delay.
        binding.refreshLayout.finishRefresh(800);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the list is reset and page 1 loads again for the current range.
        if (isVisibleToUser) {
            resetList();
            loadData();
        }
    }

    /**
     * 初始时间选择器
     */
    private void initTimePickers() {
        // 设置默认时间范围
        startTime = DateUtils.parseMillis(DateUtils.startOfDayOffset(6));
        // The default range comes from the same helper values that fill the labels below, so the
        // stored milliseconds and the shown text agree.
        endTime = DateUtils.parseMillis(DateUtils.currentMinute());
        binding.include.tvStartTime.setText(DateUtils.toLocalDisplayTime(DateUtils.startOfDayOffset(6)));
        binding.include.tvEndTime.setText(DateUtils.toLocalDisplayTime(DateUtils.currentMinute()));

        // 统一创建时间选择器
        startTimePicker = TimePickerHelper.INSTANCE.createDefaultDialog(
                getActivity().getResources(),
                R.string.select_start_time,
                this::onStartTimePicked
        );
        endTimePicker = TimePickerHelper.INSTANCE.createDefaultDialog(
                getActivity().getResources(),
                R.string.select_end_time,
                this::onEndTimePicked
        );

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Starts with no data; rows come only through setNewInstance in setData or resetList.
        adapter = new CaptureStatisticAdapter(null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        binding.rvOverSpeeding.setLayoutManager(new LinearLayoutManager(context));
        binding.rvOverSpeeding.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 10));
        binding.rvOverSpeeding.setAdapter(adapter);
    }

    /**
     * 初始化刷新空间
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Without more pages the page number stays put and only the footer stops. For example, a
        // full previous page of 20 rows sets hasMore, and page 2 is requested.
        if (hasMore) {
            pageIndex++;
            loadData();
        }
        binding.refreshLayout.finishLoadMore(800);
    }

    /**
     * 开始时间
     */
    private void onStartTimePicked(TimePickerDialog timePickerDialog, long milliseconds) {
        // endTime is not touched here; applyStartDate recomputes both ends from the labels.
        applyStartDate(new Date(milliseconds));
    }

    /**
     * 结束时间
     */
    private void onEndTimePicked(TimePickerDialog timePickerDialog, long milliseconds) {
        endTime = milliseconds;
        applyEndDate(new Date(milliseconds));
    }

    private void applyStartDate(Date startDate) {
        // 以当前页面结束时间为基准
        long baseMillis = DateUtils.parseMillis(binding.include.tvEndTime.getText().toString());

        // Passes true here and false in applyEndDate, which tells the helper which side of the
        // range the picked date is on. It returns the new start and end strings, or null.
        kotlin.Pair<String, String> newRange = TimePickerHelper.INSTANCE.buildMinuteRange(startDate, baseMillis, true);

        // A null range leaves the labels, the list and both timestamps as they were.
        if (newRange != null) {
            // 更新UI时间
            binding.include.tvStartTime.setText(newRange.getFirst());
            binding.include.tvEndTime.setText(newRange.getSecond());

            // 更新数据并刷新
            resetList();
            // autoRefresh runs the same path as a pull, onRefresh and then refreshData.
            binding.refreshLayout.autoRefresh();

            // 更新内部时间戳
            startTime = DateUtils.parseMillis(newRange.getFirst());
            endTime = DateUtils.parseMillis(newRange.getSecond());
        }

    }

    private void applyEndDate(Date endDate) {
        // 以当前页面开始时间为基准
        long baseMillis = DateUtils.parseMillis(binding.include.tvStartTime.getText().toString());
        // Set from the start label first, then overwritten below when the helper returns a range.
        startTime = baseMillis;

        kotlin.Pair<String, String> newRange = TimePickerHelper.INSTANCE.buildMinuteRange(endDate, baseMillis, false);

        if (newRange != null) {
            // 更新UI时间
            binding.include.tvStartTime.setText(newRange.getFirst());
            binding.include.tvEndTime.setText(newRange.getSecond());

            // 更新数据并刷新
            resetList();
            binding.refreshLayout.autoRefresh();

            // 更新内部时间戳
            startTime = DateUtils.parseMillis(newRange.getFirst());
            endTime = DateUtils.parseMillis(newRange.getSecond());
        }
    }

    private void onStartTimeClick(View v) {
        showStartPicker();
    }

    private void onEndTimeClick(View v) {
        showEndPicker();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // A null or whitespace-only id sends no request, so a reset list stays empty.
        if (StringUtils.isSpace(carId)) {
            return;
        }
        // Whole days are requested: startOfDay of startTime to endOfDay of endTime, for the
        // current pageIndex.
        viewModel.queryCaptureStatistics(carId, DateUtils.formatRequestTime(DateUtils.startOfDay(startTime)), DateUtils.formatRequestTime(DateUtils.endOfDay(endTime)), pageIndex);
        binding.refreshLayout.finishRefresh(800);
        // Records the tracking event on every load, including later pages and refreshes.
        EventTracker.INSTANCE.trackDateRange("statistics_snapshotstat_selectdate_tap", startTime, endTime);
    }

    private void showStartPicker() {
        // The isAdded check stops the same dialog fragment from being shown twice on quick
        // repeated taps.
        if (!startTimePicker.isAdded()) {
            startTimePicker.show(getChildFragmentManager(), "start");
        }
    }

    private void showEndPicker() {
        if (!endTimePicker.isAdded()) {
            endTimePicker.show(getChildFragmentManager(), "end");
        }
    }

    private void onListLoaded(Result<List<CaptureStatistic>> result) {
        // On failure the message is shown, and an empty page is applied so the footer reports no
        // more data.
        if (result.isOk()) {
            setData(result.total, result.data);
        } else {
            result.showMsg();
            setData(0, new ArrayList<>());
        }
    }

    public void setData(int totalCount, List<CaptureStatistic> infos) {
        // Pages hold 20 rows, and a shorter page is taken as the last. For example, 12 rows sets
        // hasMore to false and turns on the no-more-data footer.
        if (infos.size() < 20) {
            hasMore = false;
            binding.refreshLayout.setNoMoreData(true);
        } else {
            hasMore = true;
            binding.refreshLayout.setNoMoreData(false);
        }
        // groupByDate returns null for an empty page, so the adapter keeps its current rows.
        List<CaptureStatistic> data = groupByDate(infos);
        if (data != null) {
            adapter.setNewInstance(data);
        }
        // The empty view depends on all accumulated rows, not just this page, so an empty page 3
        // keeps earlier rows visible.
        if (CollectionUtils.isEmpty(statistics)) {
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvOverSpeeding.setVisibility(View.GONE);
        } else {
            binding.includeNoData.rlNoData.setVisibility(View.GONE);
            binding.rvOverSpeeding.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the page to statistics, gives each untitled row its local day as a title, then emits
     * each day's header row followed by every row with that title. For example, rows on days A, A
     * and B become [header A, a1, a2, header B, b1]. It returns null for empty input.
     */
    private List<CaptureStatistic> groupByDate(List<CaptureStatistic> infos) {
        if (!CollectionUtils.isEmpty(infos)) {
            statistics.addAll(infos);
            for (CaptureStatistic s : statistics) {
                // A row that already has a title was grouped on an earlier page and is not parsed
                // again.
                if (!StringUtils.isSpace(s.getTitle())) {
                    continue;
                }
                // 时间分组
                String createTime = DateUtils.convertUtcToLocal(s.getCreateTime());
                String day = DateUtils.yearMonthDayFormat.format(DateUtils.parseDateTime(createTime));
                s.setTitle(day);
                dateHeaders.add(day);
            }
            List<CaptureStatistic> data = new ArrayList<>();
            for (String time : dateHeaders) {
                CaptureStatistic info = new CaptureStatistic();
                info.setHeader(true);
                info.setTitle(time);
                // The header's id is the day string; confirmDelete skips headers, so this id never
                // reaches a delete request.
                info.setAttachmentId(time);
                data.add(info);
                // Scans every accumulated row for each header, so each regroup costs headers
                // multiplied by rows.
                for (CaptureStatistic item : statistics) {
                    if (item.getTitle().equals(time)) {
                        data.add(item);
                    }
                }
            }
            return data;
        }
        return null;
    }

    @Override
    public boolean onItemLongClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter adapter, @NonNull View view, int position) {
        // A long press only turns on select mode and shows the bottom bar. Returning false in both
        // branches leaves the event unconsumed.
        if (this.adapter.isSelectMode()) {
            return false;
        }
        this.adapter.setSelectMode(true);
        binding.rlBottom.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public void onItemClick(@NonNull com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        boolean selectMode = this.adapter.isSelectMode();
        CaptureStatistic info = this.adapter.getItem(position);
        if (info == null) {
            return;
        }
        // Header rows ignore clicks in both modes.
        if (info.isHeader()) return;

        if (selectMode) {
            // In select mode a tap toggles the row's flag and redraws only that row.
            boolean isSelected = info.getSelect();
            info.setSelect(!isSelected);
            this.adapter.notifyItemChanged(position);
        } else {
            // The position is saved so the row can be removed if the detail screen returns
            // RESULT_OK under request code 1001.
            clickedPosition = position;
            Intent it = new Intent(getActivity(), CaptureStatisticsDetailActivity.class);
            it.putExtra("item", info);
            startActivityForResult(it, 1001);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel leaves select mode, hides the bottom bar and clears every row's flag.
        if (R.id.tv_cancel == id) {
            adapter.setSelectMode(false);
            binding.rlBottom.setVisibility(View.GONE);
            List<CaptureStatistic> data = adapter.getData();
            if (!CollectionUtils.isEmpty(data)) {
                for (CaptureStatistic s : data) {
                    s.setSelect(false);
                }
            }
        } else if (R.id.tv_delete == id) {
            confirmDelete();
        } else if (R.id.ll_select == id) {
            // The checkbox state decides the direction. selectAll skips headers, and the label
            // switches between select all and select none.
            if (binding.checkBox.isChecked()) {
                binding.checkBox.setChecked(false);
                binding.tvAll.setText(R.string.voice_select_all);
                selectAll(false);
            } else {
                binding.checkBox.setChecked(true);
                selectAll(true);
                binding.tvAll.setText(R.string.voice_select_no);
            }
            // Redraws the whole list, because any row's flag may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 确认删除弹窗
     */
    private void confirmDelete() {
        List<CaptureStatistic> data = adapter.getData();
        if (!CollectionUtils.isEmpty(data)) {
            // A fresh list each time holds only the selected non-header rows; if none are
            // selected, no dialog appears.
            selectedItems = new ArrayList<>();
            for (CaptureStatistic d : data) {
                if (d.isHeader()) continue;
                if (d.getSelect()) {
                    selectedItems.add(d);
                }
            }
            if (!CollectionUtils.isEmpty(selectedItems)) {
                GeneralQueryInfoPop pop = new GeneralQueryInfoPop(getContext());
                // One row gets the singular message; more rows get the formatted message with the
                // count.
                String content = selectedItems.size() == 1 ?
                        getString(R.string.confirm_delete_photo) :
                        getString(R.string.confirm_delete_photo_ftm, selectedItems.size());
                pop.showPop(getString(R.string.reminder), content);
                // The dialog's confirm callback starts the deletion; its string argument is not
                // used.
                pop.setListener(this::deleteSelected);
            }
        }
    }

    /**
     * 删除抓拍
     */
    private void deleteSelected(String confirm) {
        // The selected rows' attachment ids are sent to the view model as one JSON array string.
        List<String> ids = new ArrayList<>();
        for (CaptureStatistic item : selectedItems) {
            ids.add(item.getAttachmentId());
        }
        viewModel.deleteCaptures(GsonUtils.toJson(ids));
    }

    private void onDeleteResult(Result<String> result) {
        // On success each selected row is found in the adapter data, removed from it and from
        // statistics, and that position is notified.
        if (result.isOk()) {
            List<CaptureStatistic> data = adapter.getData();
            if (CollectionUtils.isEmpty(selectedItems) || CollectionUtils.isEmpty(data)) {
                return;
            }
            // Both branches apply the same per-row removal; the loop handles one row or many.
            if (selectedItems.size() == 1) {
                CaptureStatistic info = selectedItems.get(0);
                int index = data.indexOf(info);
                data.remove(info);
                statistics.remove(info);
                adapter.notifyItemRemoved(index);
            } else {
                for (CaptureStatistic info : selectedItems) {
                    int index = data.indexOf(info);
                    data.remove(info);
                    statistics.remove(info);
                    adapter.notifyItemRemoved(index);
                }
            }
            // Deleting every row of a day leaves its header alone, so empty headers are dropped
            // next.
            removeEmptyHeaders();
        }
    }

    /**
     * 删除空分组
     */
    private void removeEmptyHeaders() {
        List<CaptureStatistic> data = adapter.getData();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        // Removing through the iterator lets the list shrink during the loop. The index is read
        // before removal for the notification.
        Iterator<CaptureStatistic> iterator = data.iterator();
        while (iterator.hasNext()) {
            CaptureStatistic s = iterator.next();
            if (s.isHeader()) {
                if (!hasGroup(s.getTitle())) {
                    int index = data.indexOf(s);
                    iterator.remove();
                    // Dropping the day here means a later regroup only brings the header back if a
                    // new row on that day arrives.
                    dateHeaders.remove(s.getTitle());
                    adapter.notifyItemRemoved(index);
                }
            }
        }
    }

    /**
     * True only when some non-header row in the adapter still carries this day title.
     */
    private boolean hasGroup(String title) {
        if (StringUtils.isSpace(title) || adapter == null) {
            return false;
        }
        List<CaptureStatistic> data = adapter.getData();
        if (CollectionUtils.isEmpty(data)) {
            return false;
        }
        for (CaptureStatistic s : data) {
            if (s.isHeader()) continue;
            if (title.equals(s.getTitle())) return true;
        }
        return false;
    }

    /**
     * 全选或取消全选
     *
     * @param select true 全选 反之取消
     */
    private void selectAll(boolean select) {
        List<CaptureStatistic> data = adapter.getData();
        if (!CollectionUtils.isEmpty(data)) {
            for (CaptureStatistic info : data) {
                if (info.isHeader()) continue;
                info.setSelect(select);
            }
        }
    }

    private void initView() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);
        binding.llSelect.setOnClickListener(this);
    }

    /**
     * 重置列表 数据集
     */
    private void resetList() {
        // Returns to page 1 with no accumulated rows or headers and shows the empty view. The null
        // checks let it run before the adapter or binding exist.
        pageIndex = 1;
        statistics.clear();
        dateHeaders.clear();
        if (adapter != null) adapter.setNewInstance(new ArrayList<>());
        if (binding != null) {
            binding.includeNoData.rlNoData.setVisibility(View.VISIBLE);
            binding.rvOverSpeeding.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the detail screen returns OK, the clicked row is removed from the adapter list, and
        // the same object is removed from statistics.
        if (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            List<CaptureStatistic> datas = adapter.getData();
            if (CollectionUtils.isNotEmpty(datas)) {
                statistics.remove(datas.remove(clickedPosition));
            }
            adapter.notifyItemRemoved(clickedPosition);
            // Deleting the last row of a day through the detail screen also removes that day's
            // header.
            removeEmptyHeaders();
        }
    }
}
