/*
 * Lists platform notices page by page through InformPresenter, and shows results through the
 * PlatformMessageView callbacks in this class. requestList sends the page number, page size,
 * message type and the text of the two time views. Changing the type, the time range or resetting
 * the filter clears the list and calls autoRefresh, so onRefresh loads page 1 again. Selection
 * lives in each bean's choose flag and in allSelected, and changes are broadcast as
 * ChooseStateEvent. After a delete, the page size is raised for a while so one request reloads
 * every row already shown, and onLoadMore sets it back afterward.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.PlatformInformBean;
import com.valrevan.immediateposition.data.event.ChooseStateEvent;
import com.valrevan.immediateposition.data.event.CloseEvent;
import com.valrevan.immediateposition.data.event.NoticeRefreshEvent;
import com.valrevan.immediateposition.data.event.TabVisibilityEvent;
import com.valrevan.immediateposition.mvp.PlatformMessageView;
import com.valrevan.immediateposition.mvp.base.BaseMVPFragment;
import com.valrevan.immediateposition.mvp.presenter.InformPresenter;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.message.AnnouncementActivity;
import com.valrevan.immediateposition.ui.activity.message.BandWidthMessageActivity;
import com.valrevan.immediateposition.ui.activity.message.CustomRemindActivity;
import com.valrevan.immediateposition.ui.activity.message.ExpirationReminderActivity;
import com.valrevan.immediateposition.ui.activity.message.FeedbackReplayDetailActivity;
import com.valrevan.immediateposition.ui.activity.message.MaintenanceRemindActivity;
import com.valrevan.immediateposition.ui.activity.message.RenewNotificationActivity;
import com.valrevan.immediateposition.ui.activity.message.SimExpiredRemindActivity;
import com.valrevan.immediateposition.ui.activity.message.UpdateReminderActivity;
import com.valrevan.immediateposition.ui.adapter.message.PlatformInformAdapter;
import com.valrevan.immediateposition.ui.fragment.MessageFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 平台通知列表：分页加载、编辑模式、按时间/类型过滤、删除/已读处理。
 * <p>
 * 筛选按钮点击时回调 {@link MessageFragment}。
 **/
public class PlatformInformFragment extends BaseMVPFragment<InformPresenter> implements PlatformMessageView {

    /**
     * These three views are looked up in initView; every method that touches them assumes it has
     * already run.
     */
    SmartRefreshLayout refreshLayout;

    RelativeLayout noDataView;
    RecyclerView recyclerView;
    /**
     * 1-based page number. showPlatformMessages replaces the list when it is 1 and appends
     * otherwise.
     */
    private int pageNum = 1;
    private PlatformInformAdapter adapter;
    /**
     * Normally 20. showSuccessTip4 sets it to pageNum * 20 so the rows already loaded come back in
     * one request, and onLoadMore sets it back to 20.
     */
    private int pageSize = 20;
    private boolean hasMore = true;
    /**
     * Copied onto every appended row so that a new page matches the current select-all state.
     */
    private boolean allSelected = false;
    /**
     * Requests send the text of the time views, not these values; these are updated each time a
     * range is applied.
     */
    private long startTime = 0, endTime = 0;
    /**
     * -1 is the value at start and the one resetFilter restores; filterByType sets any other
     * value.
     */
    private int messageType = -1;
    /**
     * When this is null, tapping the filter icon does nothing.
     */
    private MessageFragment filterCallback;
    private TimePickerDialog startTimePicker;
    private TimePickerDialog endTimePicker;
    private TextView startTimeView;
    private TextView endTimeView;

    /** 当前 adapter 数据；adapter 未初始化时返回空列表避免 NPE */
    private List<PlatformInformBean> getItems() {
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    /** 按当前页码与筛选条件加载列表 */
    private void requestList() {
        // Dereferences both time views, so it only works after initView. Before a range is picked,
        // or after resetFilter, the time arguments are the views' text as it stands, and
        // resetFilter sets it to "".
        presenter.loadInformList(pageNum, pageSize, messageType, startTimeView.getText().toString(), endTimeView.getText().toString());
    }

    /** 初始化开始/结束时间选择器 */
    private void initTimePickers() {
        startTimePicker = TimePickerHelper.INSTANCE.createDefaultDialog(getResources(), R.string.select_start_time,
                this::onStartTimeSelected);
        endTimePicker = TimePickerHelper.INSTANCE.createDefaultDialog(getResources(), R.string.select_end_time,
                this::onEndTimeSelected);
    }

    /** 当前列表是否存在至少一条已勾选 */
    private boolean hasCheckedItems() {
        // An empty list gives false.
        for (PlatformInformBean item : getItems()) {
            if (item.isChoose()) {
                return true;
            }
        }
        return false;
    }

    /** 判断是否「全部勾选」 */
    private boolean isAllChecked() {
        // An empty list gives true, because no row is found unchecked.
        for (PlatformInformBean item : getItems()) {
            if (!item.isChoose()) {
                return false;
            }
        }
        return true;
    }

    /** 下拉刷新：重置到第一页重新加载，并清除全选状态 */
    private void onRefresh(RefreshLayout refreshLayout) {
        // The request is queued before select-all is cleared. The event tells listeners that
        // nothing is selected and not everything is selected.
        pageNum = 1;
        requestList();
        allSelected = false;
        EventBus.getDefault().post(new ChooseStateEvent(allSelected, false));
        this.refreshLayout.finishRefresh(800);
    }

    /** 上拉加载下一页；删除后放大的页大小恢复为 20 */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after a delete made on page 3, pageSize is 60 and pageNum is 1. Here pageNum
        // becomes 2 and is then reset to 60 / 20 + 1 = 4 at size 20, so the request asks for rows
        // 61 to 80.
        pageNum++;
        // This undoes the enlarged size from showSuccessTip4. It moves pageNum past the rows
        // already shown, so the next request asks for the next page at size 20.
        if (pageSize > 20) {
            pageNum = pageSize / 20 + 1;
            pageSize = 20;
        }
        requestList();
        this.refreshLayout.finishLoadMore(800);
    }

    private void onStartTimeSelected(TimePickerDialog dialog, long millis) {
        // This value is overwritten in applyStartTime once the range is built.
        startTime = millis;
        applyStartTime(new Date(millis));
    }

    private void onEndTimeSelected(TimePickerDialog dialog, long millis) {
        endTime = millis;
        applyEndTime(new Date(millis));
    }

    private void onEndTimeClick(View v) {
        showEndPicker();
    }

    private void showEndPicker() {
        if (!endTimePicker.isAdded()) {
            endTimePicker.show(getChildFragmentManager(), "end");
        }
    }

    private void applyEndTime(Date date) {
        // The start comes from the text view rather than the startTime field. buildMinuteRange
        // takes the picked end, this start and false; a null result leaves the views, page and
        // list unchanged.
        startTime = DateUtils.parseMinuteMillis(startTimeView.getText().toString());
        kotlin.Pair<String, String> timeRange =
                TimePickerHelper.INSTANCE.buildMinuteRange(date, startTime, false);
        if (timeRange == null) {
            return;
        }
        startTimeView.setText(timeRange.getFirst());
        endTimeView.setText(timeRange.getSecond());
        // The list is cleared before autoRefresh, which runs onRefresh, so that request uses the
        // new text in the time views.
        pageNum = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        startTime = DateUtils.parseMinuteMillis(timeRange.getFirst());
        endTime = DateUtils.parseMinuteMillis(timeRange.getSecond());
        refreshLayout.autoRefresh();
    }

    /** 上报单条消息的已读状态 */
    private void markRead(String detailId) {
        // Both callbacks are empty, so the row keeps the read state set locally even if this call
        // fails.
        ApiClient.getApiService().setPlatformInformReadStatus(detailId).enqueue(new Callback<UResponse>() {
            @Override
            public void onResponse(Call<UResponse> call, Response<UResponse> response) {
            }

            @Override
            public void onFailure(Call<UResponse> call, Throwable t) {
            }
        });
    }

    private void applyStartTime(Date date) {
        // With no end picked yet, the current minute stands in as the end when the range is built.
        if (StringUtils.isSpace(endTimeView.getText().toString())) {
            endTime = DateUtils.parseMinuteMillis(DateUtils.currentMinute());
        } else {
            endTime = DateUtils.parseMinuteMillis(endTimeView.getText().toString());
        }
        kotlin.Pair<String, String> timeRange =
                TimePickerHelper.INSTANCE.buildMinuteRange(date, endTime, true);
        if (timeRange == null) {
            return;
        }
        startTimeView.setText(timeRange.getFirst());
        endTimeView.setText(timeRange.getSecond());
        pageNum = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        startTime = DateUtils.parseMinuteMillis(timeRange.getFirst());
        endTime = DateUtils.parseMinuteMillis(timeRange.getSecond());
        refreshLayout.autoRefresh();
    }

    private void showStartPicker() {
        if (!startTimePicker.isAdded()) {
            startTimePicker.show(getChildFragmentManager(), "start");
        }
    }

    /** 删除选中条目：拼接 digestId 与 minorKind:detailId 后提交 */
    public void deleteSelected() {
        // Both strings end with a comma. Example: checked rows with digestIds 5 and 9, minorKind 1
        // and detailIds a and b give "5,9," and "1:a,1:b,". With nothing checked, both strings
        // stay empty and are still passed to the presenter.
        String ids = "";
        String reportIds = "";
        for (PlatformInformBean bean : this.getItems()) {
            if (bean.isChoose()) {
                ids += bean.getDigestId() + ",";
                reportIds += bean.getMinorKind() + ":" + bean.getDetailId() + ",";
            }
        }
        presenter.submitInform(ids, reportIds);
    }

    public void filterByType(int type) {
        // Time range text is kept, so the type filter and the time range apply together on the
        // refresh.
        messageType = type;
        pageNum = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    public boolean hasItems() {
        return !CollectionUtils.isEmpty(getItems());
    }

    /** 平台通知单页加载完成：首页为全量 set，否则为 add；用 {@code list.size() == pageSize} 决定是否允许继续 loadMore */
    @Override
    public void showPlatformMessages(List<PlatformInformBean> list, int totalCount) {
        // An empty total shows the no-data view and returns early, so load-more keeps whatever
        // setting it had.
        if (totalCount == 0) {
            adapter.setData(new ArrayList<>());
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            return;
        }
        // Page 1 makes the list visible again after an earlier empty result and replaces its
        // contents.
        if (pageNum == 1) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            adapter.setData(list);
        } else {
            if (!CollectionUtils.isEmpty(list)) {
                for (PlatformInformBean item : list) {
                    item.setChoose(allSelected);
                }
            }
            adapter.addAll(list);
        }
        // Load-more stays on only for a full page. With pageSize 20, 20 rows keep it on and 13
        // turn it off; the enlarged reload after a delete also counts as full when all pageSize
        // rows come back.
        refreshLayout.setEnableLoadMore(list.size() == pageSize);
    }

    public void resetFilter() {
        // Puts back both the type and the time text, then reloads page 1 through autoRefresh.
        messageType = -1;
        pageNum = 1;
        startTimeView.setText("");
        endTimeView.setText("");
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }


    /** 全选/取消全选：同步所有条目的勾选状态并刷新列表 */
    public void selectAll(boolean isSelect) {
        // Only rows already loaded are changed; allSelected carries the choice to pages appended
        // later.
        allSelected = isSelect;
        for (PlatformInformBean bean : this.getItems()) {
            bean.setChoose(isSelect);
        }
        adapter.notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        adapter.setEditMode(selectable);
    }

    @Override
    public void showErrorTip4(String err) {
        // An argument of "1" marks every loaded row read locally and reports success; any other
        // value shows the no-unread message.
        if (TextUtils.equals(err, "1")) {
            for (PlatformInformBean bean : this.getItems()) {
                bean.setReadFlag(true);
            }
            adapter.notifyDataSetChanged();
            showSuccessTip2(getString(R.string.message_all_read));
        } else {
            showTextOnlyTip2(getString(R.string.no_unread_message));
        }

    }


    public void setFilterCallback(MessageFragment listener) {
        this.filterCallback = listener;
    }

    @Override
    public void finishRefresh() {
        // Only shows the read-failure message; the refresh animation is not stopped here.
        showErrorTip2(getString(R.string.read_failed));
    }

    @Override
    protected void initPresenter() {
        presenter = new InformPresenter();
    }

    @Override
    public void showSuccessTip4(String err) {
        // After a delete, it tells MainActivity and posts CloseEvent, then reloads. Example: on
        // page 3 with size 20, pageSize becomes 60 and pageNum 1, so one request returns the first
        // 60 rows and replaces the list.
        if (context instanceof MainActivity) {
            ((MainActivity) context).messageDelEvent(new TabVisibilityEvent("test", false));
        }
        EventBus.getDefault().post(new CloseEvent());
        if (pageNum > 1) {
            pageSize = pageNum * pageSize;
            pageNum = 1;
        }
        requestList();
        showSuccessTip2(getString(R.string.delete_success));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inner_msg;
    }

    public void clearRead() {
        // The presenter answers through this view's callbacks.
        presenter.loadInformTypes();
    }

    @Override
    protected void initData() {
        // The first load uses page 1, size 20, type -1 and whatever text the time views hold.
        requestList();
    }


    @Override
    protected void initListener() {
        // Relies on initView having already created the adapter.
        adapter.setListener(new PlatformInformAdapter.OnInformClickListener() {
            @Override
            public void onSelect(PlatformInformBean bean, int position) {
                // Toggles the row, then works out the select-all state again and broadcasts both
                // it and whether anything is still checked.
                bean.setChoose(!bean.isChoose());
                adapter.notifyItemChanged(position);
                allSelected = isAllChecked();
                EventBus.getDefault().post(new ChooseStateEvent(allSelected, hasCheckedItems()));
            }

            @Override
            public void onDetail(PlatformInformBean bean) {
                // An unread row is marked read locally first and then reported to the server; a
                // row already read is not reported again.
                if (!bean.isReadFlag()) {
                    bean.setReadFlag(true);
                    adapter.notifyDataSetChanged();
                    markRead(bean.getDetailId());
                }
                // Kinds outside 2 to 12 open nothing, but the tap is still tracked below.
                switch (bean.getPrimaryKind()) {
                    case 2:
                        CustomRemindActivity.startActivity(context, bean.getDetailId());
                        break;
                    case 3:
                        MaintenanceRemindActivity.startActivity(context, bean.getDetailId());
                        break;
                    case 4:
                        RenewNotificationActivity.startActivity(context, bean.getDetailId());
                        break;
                    case 5:
                        startActivity(new Intent(context, ExpirationReminderActivity.class));
                        break;
                    case 6:
                        // The detailId is split on "-" and its second part parsed, so "x-42" gives
                        // 42. A detailId without "-" throws ArrayIndexOutOfBoundsException, and a
                        // part that is not a number throws NumberFormatException.
                        FeedbackReplayDetailActivity.start(context, Integer.parseInt(bean.getDetailId().split("-")[1]));
                        break;
                    case 7:
                        AnnouncementActivity.Launcher.launch(context, bean.getDetailId(), 7);
                        break;
                    case 8:
                        AnnouncementActivity.Launcher.launch(context, bean.getDetailId(), 8);
                        break;
                    case 9:
                        BandWidthMessageActivity.Launcher.launch(context, bean.getMinorKind());
                        break;
                    case 10:
                        UpdateReminderActivity.Companion.start(context);
                        break;
                    case 11:
                        SimExpiredRemindActivity.launch(context, 1, bean.getDetailId());
                        break;
                    case 12:
                        SimExpiredRemindActivity.launch(context, 2, bean.getDetailId());
                        break;
                }

                EventTracker.INSTANCE.trackClick("message_inbox_viewdetails_tap");

            }
        });
        // Both handlers work on the refreshLayout field rather than the layout passed in.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

    }


    @Override
    protected void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv_inform);
        noDataView = view.findViewById(R.id.rl_no_data);

        // Until this line runs, getItems returns an empty list in place of the adapter's data.
        adapter = new PlatformInformAdapter(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        hasMore = true;
        // The time views show only their hints until a range is applied.
        ImageView filter = view.findViewById(R.id.iv_filter);
        startTimeView = view.findViewById(R.id.tv_start_time);
        endTimeView = view.findViewById(R.id.tv_end_time);
        startTimeView.setHint(R.string.select_start_time);
        endTimeView.setHint(R.string.select_end_time);
        filter.setOnClickListener(v -> {
            if (filterCallback != null) {
                filterCallback.toggleDrawer();
            }
        });

        startTimeView.setOnClickListener(v -> showStartPicker());
        endTimeView.setOnClickListener(this::onEndTimeClick);
        // The pickers are built last. The click handlers above call them only after a tap, so the
        // pickers exist by then.
        initTimePickers();
    }

    @Override
    public void finishLoadMore() {
        // Only shows the delete-failure message; the footer animation is not stopped here.
        showErrorTip2(getString(R.string.delete_fail));
    }

    @Override
    public void showEmptyView() {
        // The empty view appears only for an empty first page. A failed later page is given back,
        // so the next load-more asks for it again.
        if (pageNum > 1) pageNum--;
        // Example: a failed page 3 sets pageNum back to 2, and the list stays as it is. A failed
        // page 2 sets it back to 1, but the no-data view still needs an empty adapter.
        if (adapter.getData().isEmpty() && pageNum == 1) {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(NoticeRefreshEvent event) {
        // Only resets the flag; unlike the command list, no reload starts here.
        hasMore = true;
    }


}
