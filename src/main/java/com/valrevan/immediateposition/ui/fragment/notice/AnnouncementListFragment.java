/*
 * Lists platform announcements in pages of 20, with pull-to-refresh, load-more, multi-select,
 * batch delete and mark-read. ViewModel results are routed in initData2 to handlers that update
 * the adapter and tips. `page` and `pageSize` describe the last request. After a delete, the list
 * reloads as a single enlarged first page that covers every page seen so far, and the next
 * load-more converts back to normal paging. `allSelected` mirrors select-all so that newly loaded
 * pages inherit it, and selection changes are broadcast as ChooseStateEvent.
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

/**
 * 平台公告
 */
public class AnnouncementListFragment extends BaseVBFragment<FragmentPlatformInform2Binding> {

    private SystemAnnouncementAdapter adapter;

    /**
     * One-based number of the last requested page.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Tracks whether every loaded item is chosen. It is applied to items from later pages as they
     * arrive.
     */
    private boolean allSelected = false;

    @Override
    protected void initData2() {
        // Each LiveData result goes to one handler, with the fragment as lifecycle owner.
        mViewModel.announcementList.observe(this, result -> handleAnnouncements(result));
        mViewModel.deleteSystemResult.observe(this, result -> handleDelete(result));
        mViewModel.readAllResult.observe(this, result -> handleMarkRead(result));
    }

    @Override
    protected void initListener2() {
        // The first page is requested before the click and refresh listeners are attached.
        requestPage();
        initListener();
    }

    private List<SystemAnnouncementBean> getItems() {
        if (adapter == null) {
            return new ArrayList<>();
        }
        // Returns an empty list before the adapter exists, so the loops below need no null check.
        return (List<SystemAnnouncementBean>) adapter.getData();
    }

    private void requestPage() {
        mViewModel.fetchSystemAnnouncementList(page, pageSize);
    }

    private void handleAnnouncements(Result<List<SystemAnnouncementBean>> result) {
        if (result.isOk()) {
            showAnnouncements(result.data, result.total);
            return;
        }
        // The empty view is shown on failure only if nothing is loaded and the first page was
        // requested. A failed later page is given back, so the next load-more asks for it again.
        showEmptyIfNeeded();
        if (page > 1) page--;
    }

    private void handleDelete(Result<String> result) {
        if (result.isOk()) {
            onDeleteSuccess(result.data);
            return;
        }
        showDeleteFailed();
    }

    private void handleMarkRead(Result<String> result) {
        if (result.isOk()) {
            handleReadAll(result.data);
            return;
        }
        showReadFailed();
    }

    /**
     * Returns false for an empty list, while allItemsChosen returns true for one.
     */
    private boolean hasChosenItem() {
        for (SystemAnnouncementBean item : getItems()) {
            if (item.isChoose()) {
                return true;
            }
        }
        return false;
    }

    private boolean allItemsChosen() {
        for (SystemAnnouncementBean item : getItems()) {
            if (!item.isChoose()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reloads from page 1 and clears select-all. The flags on old items go away when page 1
     * replaces the data.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestPage();
        allSelected = false;
        EventBus.getDefault().post(new ChooseStateEvent(allSelected, false));
        // Closes the refresh header after 800 ms without waiting for the response.
        mBinding.refreshLayout.finishRefresh(800);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Restores the normal size and the matching page after a delete enlarged it.
        if (pageSize > 20) {
            page = pageSize / 20;
            pageSize = 20;
        }
        // Fewer items than full pages means the last page was short. For example, 35 items at page
        // 2 is less than 40, so loading stops.
        if (adapter.getData().size() < pageSize * page) {
            mBinding.refreshLayout.setNoMoreData(true);
        } else {
            page++;
            requestPage();
            mBinding.refreshLayout.finishLoadMore(800);
        }
    }

    /**
     * 批量删除公告
     */
    public void deleteSelected() {
        // Joins the chosen ids with commas, for example "5,8,". The trailing comma is removed
        // next, and an empty string is sent when nothing is chosen.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < getItems().size(); i++) {
            SystemAnnouncementBean item = getItems().get(i);
            if (item.isChoose()) {
                ids.append(item.getProclamatId());
                ids.append(",");
            }
        }
        String idStr = ids.toString();
        if (idStr.endsWith(",")) idStr = idStr.substring(0, idStr.length() - 1);
        mViewModel.deleteSystemAnnouncement(idStr);
    }

    public void showAnnouncements(List<SystemAnnouncementBean> informs, int total) {
        // A total of 0 shows the empty view whatever page was requested.
        if (total == 0) {
            mBinding.rvInform.setVisibility(View.GONE);
            mBinding.rlNoData.rlNoData.setVisibility(View.VISIBLE);
        } else {
            // Page 1 replaces the adapter data. Later pages are appended with their choose flag
            // set to match select-all.
            if (page == 1) {
                mBinding.rvInform.setVisibility(View.VISIBLE);
                mBinding.rlNoData.rlNoData.setVisibility(View.GONE);
                adapter.setData(informs);
            } else {
                if (!CollectionUtils.isEmpty(informs)) {
                    for (SystemAnnouncementBean bean : informs) {
                        bean.setChoose(allSelected);
                    }
                }
                adapter.addAll(informs);
            }
            // A page shorter than pageSize means no more data follows.
            if (informs.size() < pageSize) {
                mBinding.refreshLayout.setNoMoreData(true);
            } else {
                mBinding.refreshLayout.setNoMoreData(false);
            }
        }
    }

    public boolean hasItems() {
        return !CollectionUtils.isEmpty(getItems());
    }

    /**
     * Sets every loaded item and the select-all flag together so that later pages follow the same
     * choice.
     */
    public void setAllChosen(boolean chosen) {
        allSelected = chosen;
        for (SystemAnnouncementBean mArrest : getItems()) {
            mArrest.setChoose(chosen);
        }
        adapter.notifyDataSetChanged();
    }

    public void setChooseMode(boolean chooseMode) {
        adapter.setSelectMode(chooseMode);
    }

    /**
     * 标记全部已读
     */
    public void handleReadAll(String data) {
        // A result of "1" means items were marked read, so all loaded items are flagged read
        // locally. Any other value shows the no-unread tip instead.
        if (TextUtils.equals(data, "1")) {
            for (SystemAnnouncementBean bean : getItems()) {
                bean.setReadFlag(true);
            }
            adapter.notifyDataSetChanged();
            showSuccessTip6(getString(R.string.message_all_read));
        } else {
            showTextOnlyTip3(getString(R.string.no_unread_message));
        }
    }

    public void requestReadAll() {
        mViewModel.markAllSystemAnnouncementsRead();
    }


    public void showReadFailed() {
        showErrorTip6(getString(R.string.read_failed));
    }

    private void markRead(String msgId) {
        mViewModel.markSystemAnnouncementRead(msgId);
    }

    public void onDeleteSuccess(String data) {
        if (mContext instanceof MainActivity) {
            ((MainActivity) mContext).messageDelEvent(new TabVisibilityEvent("test", false));
        }
        // The list reloads right after the CloseEvent is posted.
        EventBus.getDefault().post(new CloseEvent());
        if (page > 1) {
            // Example: page 3 of 20 becomes one request of 60 at page 1, which keeps the same
            // number of rows after the delete.
            pageSize = page * pageSize;
            page = 1;
        }
        requestPage();
        showSuccessTip6(getString(R.string.delete_success));
    }

    /**
     * 单选、取消单选
     */
    protected void initListener() {
        adapter.setOnAnnouncementClickListener(new SystemAnnouncementAdapter.OnAnnouncementClickListener() {
            @Override
            public void onItemSelected(SystemAnnouncementBean bean, int position) {
                // After each toggle, select-all is recomputed and both select-all and any-chosen
                // are broadcast.
                bean.setChoose(!bean.isChoose());
                adapter.notifyItemChanged(position);
                allSelected = allItemsChosen();
                EventBus.getDefault().post(new ChooseStateEvent(allSelected, hasChosenItem()));
            }

            @Override
            public void onItemClick(SystemAnnouncementBean bean) {
                // The item is marked read locally and reported to the server before its detail
                // screen opens.
                if (!bean.isReadFlag()) {
                    bean.setReadFlag(true);
                    adapter.notifyDataSetChanged();
                    markRead("" + bean.getProclamatId());
                }
                AnnouncementActivity.Launcher.launch(mContext, "" + bean.getProclamatId(), 7);
                EventTracker.INSTANCE.trackClick("message_systemannouncement_viewdetails_tap");
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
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


    public void showDeleteFailed() {
        showErrorTip6(getString(R.string.delete_fail));
    }

    public void showEmptyIfNeeded() {
        // The empty view is shown only when nothing is loaded and page 1 was requested.
        if (adapter.getData().isEmpty() && page == 1) {
            mBinding.rvInform.setVisibility(View.GONE);
            mBinding.rlNoData.rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
