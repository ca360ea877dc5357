/*
 * Shows a paged, selectable list of user alarms. Company users load the list through the API
 * service directly, and that path calls showWarningList itself; other users go through
 * AlarmPresenter, which talks back through the WarningView methods implemented here. Keyword, time
 * range and alarm types are kept in fields and sent with every request, and applyFilter and
 * searchKeyword restart at a 20-row first page. Selection lives on each alarm's isChoose flag and
 * is reported through ChooseStateEvent. After a delete, every row loaded so far is reloaded as one
 * widened first page. Tapping an alarm marks it read and opens a map detail screen, and TextEvent
 * posts clear an alarm's new flag by id.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmNewMessage;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.event.ChooseStateEvent;
import com.valrevan.immediateposition.data.event.CloseEvent;
import com.valrevan.immediateposition.data.event.ReservedEventE;
import com.valrevan.immediateposition.data.event.TabVisibilityEvent;
import com.valrevan.immediateposition.data.event.TextEvent;
import com.valrevan.immediateposition.mvp.WarningView;
import com.valrevan.immediateposition.mvp.base.BaseMVPFragment;
import com.valrevan.immediateposition.mvp.presenter.AlarmPresenter;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.adapter.message.WarningNoticeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WarningNoticeFragment extends BaseMVPFragment<AlarmPresenter> implements WarningView {

    RecyclerView recyclerView;
    RelativeLayout noDataLayout;
    SmartRefreshLayout refreshLayout;

    private WarningNoticeAdapter adapter;
    private boolean allChoose = false;
    /**
     * One-based page number. showEmptyView hands a failed later page back, so the next load-more
     * asks for that page again.
     */
    private int pageIndex = 1;
    /**
     * Normally 20. After a delete it grows to pageIndex times 20 so one request reloads all shown
     * rows, and onLoadMoreData turns it back into 20.
     */
    private int pageSize = 20;
    /**
     * Null until searchKeyword sets it. It is then sent unchanged with every later request,
     * including those made after filtering.
     */
    private String keyword = null;
    /**
     * Zero means this time bound is not set. The company path sends each bound on its own, but the
     * presenter path sends times only when both bounds are set.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Null until applyFilter sets it, and sent unchanged on both load paths.
     */
    private ArrayList<Integer> alarmTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warning_notice;
    }

    @Override
    protected void initPresenter() {
        presenter = new AlarmPresenter();
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_warning_notice);
        noDataLayout = view.findViewById(R.id.ll_no_data);
        refreshLayout = view.findViewById(R.id.refreshLayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WarningNoticeAdapter(context);
        recyclerView.setAdapter(adapter);

        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
    }

    @Override
    protected void initData() {
        // Registers with EventBus before the first load, so readMsgEvent and onReceiver receive
        // events from then on.
        EventBusUtils.register(this);
        loadData();
    }

    @Override
    protected void initListener() {
        adapter.setOnWarningClickListener(new WarningNoticeAdapter.OnWarningClickListener() {
            @Override
            public void onItemClick(UserAlarm alarm) {
                // Rapid repeat taps do not open the detail screen, but the click is still tracked
                // on every tap.
                if (!ClickGuard.isRapidClick()) {
                    showAlarmDetail(alarm);
                }
                EventTracker.INSTANCE.trackClick("message_alertnotification_viewdetails_tap");
            }

            @Override
            public void onItemSelected(UserAlarm alarm, int position) {
                alarm.isChoose = !alarm.isChoose;
                adapter.notifyItemChanged(position);
                // Only the tapped row is redrawn, but the posted event reflects the selection
                // across every loaded alarm.
                allChoose = isAllChosen();
                EventBus.getDefault().post(new ChooseStateEvent(allChoose, hasChosenAlarm()));
            }
        });

        refreshLayout.setOnRefreshListener(this::onRefreshData);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(ReservedEventE event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readMsgEvent(TextEvent event) {
        // Blank text or a missing adapter is ignored. Otherwise the first alarm whose id equals
        // the text loses its new flag, and only that row is redrawn.
        if (adapter == null || event == null || StringUtils.isSpace(event.text))
            return;
        List<UserAlarm> alarms = adapter.getData();
        if (CollectionUtils.isEmpty(alarms)) return;
        for (int i = 0; i < alarms.size(); i++) {
            UserAlarm alarm = alarms.get(i);
            if (alarm.alarmId.equals(event.text)) {
                alarm.isNew = false;
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void requestDelete() {
        // With no alarms loaded, nothing is asked. Otherwise the presenter is asked for the alarm
        // count.
        if (CollectionUtils.isEmpty(getAlarms())) {
            return;
        }
        presenter.requestAlarmCount();
    }

    public void collectChosenIds() {
        // Builds a comma-joined id string with the trailing comma kept; for example, chosen ids 5
        // and 9 give "5,9,". With nothing chosen, an empty string is passed to the presenter.
        String ids = "";
        for (UserAlarm alarm : getAlarms()) {
            if (alarm.isChoose) {
                ids += alarm.alarmId + ",";
            }
        }

        presenter.updateAlarmSetting(ids);
    }

    public void selectAll(boolean isAllSelected) {
        allChoose = isAllSelected;
        for (UserAlarm alarm : getAlarms()) {
            alarm.isChoose = isAllSelected;
        }
        adapter.notifyDataSetChanged();
    }

    public void setChooseMode(boolean isChooseMode) {
        adapter.setSelectMode(isChooseMode);
    }

    /**
     * Replaces the alarm types and time bounds but keeps any earlier keyword. The strings are
     * parsed to milliseconds here and formatted again in loadData.
     */
    public void applyFilter(ArrayList<Integer> alertTypes, String startTm, String endTm) {
        pageIndex = 1;
        pageSize = 20;
        alarmTypes = alertTypes;
        startTime = DateUtils.parseMinuteMillis(startTm);
        endTime = DateUtils.parseMinuteMillis(endTm);
        loadData();
    }

    /**
     * Keeps the current type and time filters and replaces only the keyword.
     */
    public void searchKeyword(String msg) {
        pageIndex = 1;
        pageSize = 20;
        keyword = msg;
        loadData();
    }

    private void onRefreshData(RefreshLayout refreshLayout) {
        pageIndex = 1;

        // CloseEvent is posted before the reload, then selection is reset and reported as empty.
        EventBus.getDefault().post(new CloseEvent());
        loadData();
        allChoose = false;
        EventBus.getDefault().post(new ChooseStateEvent(allChoose, false));
        refreshLayout.finishRefresh(800);
    }

    private void onLoadMoreData(RefreshLayout refreshLayout) {
        // Worked example: after a delete, pageSize 60 gives page 60/20+1 = 4 at 20 rows. Otherwise
        // the page number just goes up by one.
        pageIndex = pageSize > 20 ? pageSize / 20 + 1 : pageIndex + 1;
        if (pageSize > 20) pageSize = 20;
        loadData();
        this.refreshLayout.finishLoadMore(800);
    }

    private void loadData() {
        // The company path sends each bound that is set, formatted to the start of its minute and
        // converted to UTC. The presenter path sends local strings, from the minute start to the
        // minute end.
        if (DeviceAppUtils.isCompanyUser()) {
            String startTm = null;
            String endTm = null;

            if (startTime != 0) {
                startTm = DateUtils.toUtcDateTime(DateUtils.formatMinuteStart(startTime));
            }

            if (endTime != 0) {
                endTm = DateUtils.toUtcDateTime(DateUtils.formatMinuteStart(endTime));
            }

            ApiClient.getApiService().getCarWarningNoticeData(pageIndex, pageSize, keyword, startTm, endTm, alarmTypes, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<UserAlarm>>>() {
                @Override
                public void onResponse(Call<UResponse<List<UserAlarm>>> call, Response<UResponse<List<UserAlarm>>> response) {
                    // Null or empty data becomes an empty list, so showWarningList always gets a
                    // non-null list. An error response shows a toast and leaves pageIndex as it
                    // is.
                    if (DeviceAppUtils.isResponseOk(response)) {
                        List<UserAlarm> alarms = response.body().getData();
                        List<UserAlarm> result = new ArrayList<>();
                        if (CollectionUtils.isNotEmpty(alarms)) {
                            result.addAll(alarms);
                        }

                        showWarningList(result, response.body().getTotal());
                        return;
                    }

                    DeviceAppUtils.showErrorToast(response);
                }

                @Override
                public void onFailure(Call<UResponse<List<UserAlarm>>> call, Throwable t) {
                    // A network failure goes to showEmptyView, which also hands a later page back.
                    showEmptyView();
                }
            });
        } else {
            if (startTime != 0 && endTime != 0) {
                presenter.loadUserAlarms(pageIndex, pageSize, keyword, DateUtils.formatMinuteStart(startTime), DateUtils.formatMinuteEnd(endTime), alarmTypes);
            } else {
                presenter.loadUserAlarms(pageIndex, pageSize, keyword, null, null, alarmTypes);
            }
        }
    }

    @Override
    public void showWarningList(List<UserAlarm> list, int total) {
        // A total of zero shows the empty view on any page and leaves the no-more-data state
        // unchanged.
        if (total == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        if (pageIndex == 1) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(list);
        } else {
            // Appended rows take the current select-all state, so a list that is fully selected
            // stays fully selected after load-more.
            if (!CollectionUtils.isEmpty(list)) {
                for (UserAlarm alarm : list) {
                    alarm.isChoose = allChoose;
                }
            }
            adapter.addAll(list);
        }
        // For example, 13 rows against a pageSize of 20 disables load-more, and a full page
        // enables it again.
        refreshLayout.setNoMoreData(list.size() < pageSize);
    }

    @Override
    public void showEmptyView() {
        // Only a first page with no rows switches to the empty view. A failed later page keeps the
        // rows already shown and is given back, so the next load-more asks for it again.
        if (pageIndex > 1) pageIndex -= 1;
        if (adapter.getData().isEmpty() && pageIndex == 1) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishLoadMore() {
        // Shows the delete-failure error tip and changes no list or paging state.
        this.showErrorTip2(getString(R.string.delete_fail));
    }

    @Override
    public void finishRefresh() {
        // Shows the read-failure error tip and changes no list or paging state.
        this.showErrorTip2(getString(R.string.read_failed));
    }

    @Override
    public void showErrorTip3(String msg) {
        // A value of "1" clears the new flag on every loaded alarm, redraws the list and posts
        // CloseEvent. Any other value shows only the no-unread tip.
        if (TextUtils.equals(msg, "1")) {
            List<UserAlarm> alarms = getAlarms();
            for (UserAlarm alarm : alarms) {
                alarm.isNew = false;
            }
            adapter.notifyDataSetChanged();

            EventBus.getDefault().post(new CloseEvent());

            this.showSuccessTip2(getString(R.string.message_all_read));
        } else {
            this.showTextOnlyTip2(getString(R.string.no_unread_message));
        }
    }

    @Override
    public void showSuccessTip3(String msg) {
        // Updates tab visibility on the main activity and posts CloseEvent, then reloads and shows
        // the delete-success tip.
        if (context instanceof MainActivity) {
            ((MainActivity) context).messageDelEvent(new TabVisibilityEvent("test", false));
        }

        EventBus.getDefault().post(new CloseEvent());

        // Reload everything loaded so far as one first page
        if (pageIndex > 1) {
            // Worked example: with pageIndex 3 and pageSize 20, the reload asks for page 1 with 60
            // rows.
            pageSize = pageIndex * pageSize;
            pageIndex = 1;
        }

        loadData();

        this.showSuccessTip2(getString(R.string.delete_success));
    }

    /**
     * Before initView runs there is no adapter, so an empty list keeps hasAlarms and the selection
     * helpers usable.
     */
    private List<UserAlarm> getAlarms() {
        if (adapter == null) {
            return new ArrayList<>();
        }

        return adapter.getData();
    }

    /**
     * An empty list counts as all chosen and returns true.
     */
    private boolean isAllChosen() {
        for (UserAlarm alarm : getAlarms()) {
            if (!alarm.isChoose) {
                return false;
            }
        }

        return true;
    }

    private boolean hasChosenAlarm() {
        for (UserAlarm alarm : getAlarms()) {
            if (alarm.isChoose) {
                return true;
            }
        }

        return false;
    }

    public boolean hasAlarms() {
        return !CollectionUtils.isEmpty(getAlarms());
    }

    private void markAlarmRead(String id) {
        // Sends the read update and ignores both the response and any failure. The caller clears
        // the local new flag at once.
        ApiClient.getApiService().updateWarningReadByIds(id).enqueue(new Callback<UResponse<List<AlarmNewMessage>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmNewMessage>>> call, Response<UResponse<List<AlarmNewMessage>>> response) {
            }

            @Override
            public void onFailure(Call<UResponse<List<AlarmNewMessage>>> call, Throwable t) {
            }
        });
    }

    private void showAlarmDetail(UserAlarm alarm) {
        if (alarm == null) {
            return;
        }
        // Any exception in marking or launching is logged and swallowed, so a tap on a bad alarm
        // only writes a log entry.
        try {
            if (alarm.isNew) {
                markAlarmRead(alarm.alarmId);
                alarm.isNew = false;
                // The row is found again by equality, and it is redrawn only if it is still in the
                // adapter.
                int index = adapter.getData().indexOf(alarm);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
            }

            // Resets the isMoveAlarmMap flag on the shared OperationStatics instance before the
            // map screen opens.
            OperationStatics.instance().isMoveAlarmMap = false;

            String title = AlarmTypes.getAlarmName(context, alarm.alarmType);
            Intent intent = new Intent(context, AlarmMapNewActivity.class);
            // The map screen gets the whole alarm plus its address, car id and a title taken from
            // the alarm type.
            intent.putExtra("alert", alarm);
            intent.putExtra("address", alarm.address);
            intent.putExtra("carId", alarm.carId);
            intent.putExtra("title", title);
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
