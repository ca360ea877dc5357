/*
 * Shows a paged, selectable list of system announcements, with list, delete and read requests
 * going through a view model whose results are observed in initData2 and sent to handlers.
 * Pull-to-refresh restarts at page 1 and load-more moves pageIndex forward; showList replaces the
 * rows for page 1 and appends them for later pages. Selection lives on each bean's choose flag,
 * and every toggle posts a ChooseStateEvent with the whole-list state so the host can update its
 * controls. A successful delete reloads every row loaded so far as one widened first page, and the
 * next load-more turns that size back into 20-row pages.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVBFragment;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.message.SystemAnnouncementBean;
import com.valrevan.immediateposition.data.event.ChooseStateEvent;
import com.valrevan.immediateposition.data.event.CloseEvent;
import com.valrevan.immediateposition.data.event.TabVisibilityEvent;
import com.valrevan.immediateposition.databinding.FragmentPlatformInform2Binding;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.message.AnnouncementActivity;
import com.valrevan.immediateposition.ui.adapter.message.SystemAnnouncementAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnnouncementFragment extends BaseVBFragment<FragmentPlatformInform2Binding> {

    private SystemAnnouncementAdapter adapter;
    /**
     * One-based page number. A failed later page is handed back by handleListResult, so the next
     * load-more asks for that page again.
     */
    private int pageIndex = 1;
    /**
     * Normally 20. After a delete it becomes pageIndex times 20, so a single request reloads every
     * row already shown.
     */
    private int pageSize = 20;
    /**
     * Last whole-list selection state. Rows appended by later pages copy it, so a select-all also
     * covers rows loaded afterwards.
     */
    private boolean allChoose = false;

    @Override
    protected void initData2() {
        mViewModel.listResult.observe(this, result -> handleListResult(result));
        mViewModel.deleteActiveResult.observe(this, result -> handleDeleteResult(result));
        mViewModel.readResult.observe(this, result -> handleReadResult(result));
    }

    @Override
    protected void initListener2() {
        // initListener dereferences the adapter that initView creates, so initView must have run
        // before this.
        loadData();
        initListener();
    }

    protected void initListener() {
        adapter.setOnAnnouncementClickListener(new SystemAnnouncementAdapter.OnAnnouncementClickListener() {
            @Override
            public void onItemSelected(SystemAnnouncementBean item, int pos) {
                // Only the tapped row is redrawn, but allChosen and hasChosen scan the whole list,
                // so the event always reports the state of every row.
                item.setChoose(!item.isChoose());
                adapter.notifyItemChanged(pos);
                allChoose = allChosen();
                EventBus.getDefault().post(new ChooseStateEvent(allChoose, hasChosen()));
            }

            @Override
            public void onItemClick(SystemAnnouncementBean item) {
                // Only unread items are changed: the local flag flips at once and markRead is sent
                // with the id as a string. Already-read items just open the detail screen.
                if (!item.isReadFlag()) {
                    item.setReadFlag(true);
                    adapter.notifyDataSetChanged();
                    showMessage("" + item.getActivityId());
                }
                AnnouncementActivity.Launcher.launch(mContext, "" + item.getActivityId(), 8);
                EventTracker.INSTANCE.trackClick("message_activityannouncement_viewdetails_tap");
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(this::onRefreshData);
        mBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreData);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public boolean hasItems() {
        return !CollectionUtils.isEmpty(getItems());
    }

    /**
     * Joins the ids of the chosen rows with commas; for example, chosen ids 5 and 9 give "5,9,",
     * trimmed to "5,9". With nothing chosen, an empty string is sent.
     */
    public void deleteChosen() {
        StringBuilder sBuilder = new StringBuilder();
        int size = getItems().size();
        for (int i = 0; i < size; i++) {
            SystemAnnouncementBean item = getItems().get(i);
            if (item.isChoose()) {
                sBuilder.append(item.getActivityId()).append(",");
            }
        }
        String ids = sBuilder.toString();
        if (ids.endsWith(",")) ids = ids.substring(0, ids.length() - 1);
        mViewModel.deleteByIds(ids);
    }

    public void selectAll(boolean isAllSelected) {
        allChoose = isAllSelected;
        for (SystemAnnouncementBean model : getItems()) {
            model.setChoose(isAllSelected);
        }
        adapter.notifyDataSetChanged();
    }

    public void setChooseMode(boolean isChooseMode) {
        adapter.setSelectMode(isChooseMode);
    }

    @Override
    protected void initView() {
        adapter = new SystemAnnouncementAdapter(mContext);
        mBinding.rvInform.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvInform.setAdapter(adapter);

        ClassicsHeader header = new ClassicsHeader(mContext);
        header.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(header);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
    }

    private void onRefreshData(RefreshLayout refreshLayout) {
        // Resets paging and selection. finishRefresh(800) ends the header animation after a delay,
        // whether or not the request has answered.
        pageIndex = 1;
        loadData();
        allChoose = false;
        EventBus.getDefault().post(new ChooseStateEvent(allChoose, false));
        mBinding.refreshLayout.finishRefresh(800);
    }

    private void onLoadMoreData(RefreshLayout refreshLayout) {
        pageIndex += 1;
        // Puts the page size back to 20 after a delete widened it, continuing after the rows already loaded.
        if (pageSize > 20) {
            // Worked example: a delete at page 3 gave pageSize 60, so load-more asks for page
            // 60/20+1 = 4 at 20 rows, which continues after the 60 rows already held.
            pageIndex = pageSize / 20 + 1;
            pageSize = 20;
        }
        // Fewer items than the pages loaded so far means the list is complete
        if (adapter.getData().size() < (pageIndex - 1) * pageSize) {
            mBinding.refreshLayout.setNoMoreData(true);
            return;
        }
        loadData();
        mBinding.refreshLayout.finishLoadMore(800);
    }

    private void loadData() {
        mViewModel.loadAnnouncements(pageIndex, pageSize);
    }

    /**
     * Before initView runs there is no adapter, so an empty list is returned and the selection
     * helpers and hasItems still work.
     */
    private List<SystemAnnouncementBean> getItems() {
        if (adapter == null)
            return new ArrayList<>();

        return adapter.getData();
    }

    private boolean hasChosen() {
        for (SystemAnnouncementBean model : getItems()) {
            if (model.isChoose()) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty list counts as all chosen and returns true.
     */
    private boolean allChosen() {
        for (SystemAnnouncementBean model : getItems()) {
            if (!model.isChoose()) {
                return false;
            }
        }
        return true;
    }

    /**
     * result.data is cast to the announcement list without a check. On failure the empty view is
     * shown only for an empty first page, and a later page number is handed back.
     */
    private void handleListResult(Result result) {
        if (result.isOk()) {
            showList((List<SystemAnnouncementBean>) result.data, result.total);
            return;
        }
        showEmptyIfNeeded();
        if (pageIndex > 1) pageIndex -= 1;
    }

    private void showMessage(String id) {
        mViewModel.markRead(id);
    }

    private void handleDeleteResult(Result result) {
        if (result.isOk()) {
            handleDeleteSuccess((String) result.data);
            return;
        }
        handleDeleteFail();
    }

    private void handleReadResult(Result result) {
        if (result.isOk()) {
            handleReadAllResult((String) result.data);
            return;
        }
        showReadFailed();
    }

    public void showReadFailed() {
        this.showErrorTip6(getString(R.string.read_failed));
    }

    public void reloadList() {
        mViewModel.markAllRead();
    }

    /**
     * A value of "1" marks every local row read and redraws the list. Any other value shows the
     * no-unread tip instead.
     */
    public void handleReadAllResult(String msg) {
        if (TextUtils.equals(msg, "1")) {
            for (SystemAnnouncementBean model : getItems()) {
                model.setReadFlag(true);
            }
            adapter.notifyDataSetChanged();
            this.showSuccessTip6(getString(R.string.message_all_read));
        } else {
            this.showTextOnlyTip3(getString(R.string.no_unread_message));
        }
    }

    public void handleDeleteSuccess(String msg) {
        // Tells the main activity to change tab visibility, then CloseEvent is posted before the
        // list reloads.
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).messageDelEvent(new TabVisibilityEvent("test", false));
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

        this.showSuccessTip6(getString(R.string.delete_success));
    }

    public void handleDeleteFail() {
        this.showErrorTip6(getString(R.string.delete_fail));
    }

    public void showList(List<SystemAnnouncementBean> list, int total) {
        // A total of zero shows the empty view on any page and leaves the no-more-data state
        // unchanged.
        if (total == 0) {
            mBinding.rvInform.setVisibility(View.GONE);
            mBinding.rlNoData.rlNoData.setVisibility(View.VISIBLE);
            return;
        }
        if (pageIndex == 1) {
            mBinding.rvInform.setVisibility(View.VISIBLE);
            mBinding.rlNoData.rlNoData.setVisibility(View.GONE);
            adapter.setData(list);
        } else {
            if (!CollectionUtils.isEmpty(list)) {
                for (SystemAnnouncementBean model : list) {
                    model.setChoose(allChoose);
                }
            }
            adapter.addAll(list);
        }
        // A page shorter than pageSize marks the end; for example, 13 rows against 20 disables
        // load-more. A full page enables it again.
        if (list.size() < pageSize) {
            mBinding.refreshLayout.setNoMoreData(true);
            return;
        }
        mBinding.refreshLayout.setNoMoreData(false);
    }

    public void showEmptyIfNeeded() {
        // A failed request shows the empty view only when nothing is displayed and page 1 was
        // asked for, so rows that are already on screen stay.
        if (adapter.getData().isEmpty() && pageIndex == 1) {
            mBinding.rvInform.setVisibility(View.GONE);
            mBinding.rlNoData.rlNoData.setVisibility(View.VISIBLE);
        }
    }
}
