/*
 * Lists voice message overviews page by page through VoiceOverviewPresenter, replacing the list
 * for page 1 and appending later pages, with pull-to-refresh, load-more and a selection mode. Each
 * row carries an isChoose flag. Taps, selectAll and refreshes change that flag and post
 * ChooseStateEvent so subscribers can track whether all rows or any rows are chosen. The presenter
 * answers through the VoiceOverviewView callbacks, which show tips, roll back a failed page or
 * reload from page 1. Marking rows read and deleting them by IMEI also go through the presenter.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.data.entity.command.VoiceOverViewMsg;
import com.valrevan.immediateposition.data.event.ChooseStateEvent;
import com.valrevan.immediateposition.data.event.ReservedEventE;
import com.valrevan.immediateposition.data.event.TabVisibilityEvent;
import com.valrevan.immediateposition.mvp.VoiceOverviewView;
import com.valrevan.immediateposition.mvp.base.BaseMVPFragment;
import com.valrevan.immediateposition.mvp.presenter.VoiceOverviewPresenter;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.message.VoiceMsgActivity;
import com.valrevan.immediateposition.ui.adapter.message.VoiceListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceMessageFragment extends BaseMVPFragment<VoiceOverviewPresenter> implements VoiceOverviewView {
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    RelativeLayout noDataTip;
    private VoiceListAdapter adapter;
    /**
     * A 1-based page sent with each request. showVoiceOverviewList reads it to decide between
     * replacing and appending.
     */
    private int pageIndex = 1;

    @Override
    protected void initPresenter() {
        presenter = new VoiceOverviewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recording;
    }

    @Override
    protected void initListener() {
        // Relies on initView having already created refreshLayout and adapter.
        refreshLayout.setOnRefreshListener(this::onRefreshList);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreList);
        adapter.setOnVoiceItemClickListener(new VoiceListAdapter.OnVoiceItemClickListener() {
            @Override
            public void onItemSelected(VoiceOverViewMsg msg, int position) {
                // Toggles the row's flag in place and redraws just that row before reporting the
                // new selection state.
                msg.isChoose = !msg.isChoose;
                adapter.notifyItemChanged(position);
                //通知是否全部选中及是否有选中项
                EventBus.getDefault().post(new ChooseStateEvent(isAllChosen(), hasAnyChosen()));
            }

            @Override
            public void onItemClick(VoiceOverViewMsg msg) {
                openVoiceMsgDetail(String.valueOf(msg.voiceMsg.getCarId()), msg.voiceMsg.getMachineName());
                EventTracker.INSTANCE.trackClick("message_theftdetection_viewmessage_tap");
            }
        });
    }

    @Override
    protected void initData() {
        fetchPage();
    }

    private void fetchPage() {
        // Pages hold 20 items, and showVoiceOverviewList compares each reply against the same 20.
        presenter.loadVoiceOverview(pageIndex, 20);
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.voiceRv);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        noDataTip = view.findViewById(R.id.tv_order_no_data_tip);

        adapter = new VoiceListAdapter(context);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
    }

    /**
     * Returns an empty list before initView has built the adapter, so the selection helpers and
     * hasItems work at any time.
     */
    private List<VoiceOverViewMsg> getItems() {
        if (adapter == null) {
            return new ArrayList<>();
        }
        return adapter.getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void openVoiceMsgDetail(String id, String machineName) {
        Intent intent = new Intent(context, VoiceMsgActivity.class);
        intent.putExtra("carId", id);
        intent.putExtra("car_name", machineName);
        startActivity(intent);
    }

    private boolean hasAnyChosen() {
        for (VoiceOverViewMsg item : getItems()) {
            if (item.isChoose) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no rows this returns true while hasAnyChosen returns false. With rows chosen, chosen
     * and not chosen, it returns false and hasAnyChosen returns true.
     */
    private boolean isAllChosen() {
        for (VoiceOverViewMsg item : getItems()) {
            if (!item.isChoose) {
                return false;
            }
        }
        return true;
    }

    private void onRefreshList(RefreshLayout refreshLayout) {
        pageIndex = 1;
        fetchPage();
        // A reload makes the old selection stale, so listeners are told that nothing is chosen.
        EventBus.getDefault().post(new ChooseStateEvent(false, false));
        // The header closes after 500 ms, whenever the reply arrives.
        refreshLayout.finishRefresh(500);
    }

    private void onLoadMoreList(RefreshLayout refreshLayout) {
        // Advances before fetching. showEmptyView steps it back if this page fails.
        pageIndex++;
        fetchPage();
        EventBus.getDefault().post(new ChooseStateEvent(false, false));
        refreshLayout.finishLoadMore(500);
    }

    @Override
    public void showVoiceOverviewList(List<VoiceOverViewMsg> list) {
        // Page 1 replaces the rows, so a refresh or reload does not keep old items. Later pages
        // are appended.
        if (pageIndex == 1) {
            adapter.setData(list);
        } else {
            adapter.addAll(list);
        }
        // The empty tip follows the whole adapter, not this reply, so an empty later page keeps
        // earlier rows visible.
        if (CollectionUtils.isEmpty(adapter.getData())) {
            noDataTip.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noDataTip.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Load-more stays on only after a full page: 20 items enable it, and 8 turn it off.
        refreshLayout.setEnableLoadMore(20 == list.size());
    }

    public void selectAll(boolean isAllChoose) {
        for (VoiceOverViewMsg voiceMsg : getItems()) {
            voiceMsg.isChoose = isAllChoose;
        }
        // Redraws every row, because any flag may have changed.
        adapter.notifyDataSetChanged();
    }

    public void setSelectionMode(boolean inSelection) {
        adapter.setSelectMode(inSelection);
    }

    public void deleteSelected() {
        // Does nothing when there are no rows.
        if (CollectionUtils.isEmpty(getItems())) {
            return;
        }
        presenter.fetchVoiceList();
    }

    @Override
    public void showEmptyView() {
        // A failed later page is given back, so the next load-more asks for it again.
        if (pageIndex > 1) pageIndex--;
        showErrorTip2(getString(R.string.fail));
    }

    @Override
    public void showErrorTip5(String msg) {
        // A reply of "1" zeroes every unread count and shows the all-read tip. Any other reply
        // shows the no-unread tip.
        if (TextUtils.equals(msg, "1")) {
            for (VoiceOverViewMsg item : getItems()) {
                item.unReadCount = 0;
            }
            adapter.notifyDataSetChanged();
            showSuccessTip2(getString(R.string.message_all_read));
        } else {
            showTextOnlyTip2(getString(R.string.no_unread_message));
        }
    }

    @Override
    public void finishRefresh() {
        // Shows only a read-failure tip and leaves the list as it is.
        showErrorTip2(getString(R.string.read_failed));
    }

    @Override
    public void showSuccessTip5(String msg) {
        // Only an enclosing MainActivity is told, through messageDelEvent. Other hosts just get
        // the reload.
        if (context instanceof MainActivity) {
            ((MainActivity) context).messageDelEvent(new TabVisibilityEvent("test", false));
        }
        // Reloads from page 1, so the reply replaces the list.
        pageIndex = 1;
        fetchPage();
    }

    @Override
    public void finishLoadMore() {
        // Shows only a delete-failure tip. The rows and the selection stay as they are.
        showErrorTip2(getString(R.string.delete_fail));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(ReservedEventE reservedEventE) {
        // Any ReservedEventE reloads from page 1, replacing the list.
        pageIndex = 1;
        fetchPage();
    }

    public void deleteImeis() {
        // Joins the IMEIs of the chosen rows that have a voiceMsg, each followed by a comma. For
        // example, two chosen rows give "111,222,", which the trim below turns into "111,222".
        StringBuilder imeis = new StringBuilder();
        for (VoiceOverViewMsg item : getItems()) {
            if (item.isChoose && item.voiceMsg != null) {
                // 转化为 string
                imeis.append(item.voiceMsg.getImei()).append(",");
            }
        }
        String strings = imeis.toString();
        int lastIndexOf = strings.lastIndexOf(",");
        // Only the trailing comma is removed. When nothing is chosen there is no comma, and the
        // string is passed on unchanged.
        if (lastIndexOf > 0) {
            strings = strings.substring(0, strings.lastIndexOf(","));
        }
        presenter.fetchVoiceDetail(strings);
    }

    public boolean hasItems() {
        return !CollectionUtils.isEmpty(getItems());
    }
}
