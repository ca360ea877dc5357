/*
 * Shows a paged, pull-to-refresh list of platform notices, and lets the user select, delete, mark
 * read and open them. The presenter loads pages from pageNum and pageSize and hands results back
 * through showInforms, checkEmpty and the other view callbacks, which switch between the list and
 * the no-data view. Selection state lives on each bean; chooseAll mirrors it and is broadcast as a
 * ChooseStateEvent for the select-all controls outside this fragment. After a delete, the pages
 * already shown are reloaded as one large page, and the next load-more turns that back into 20-row
 * pages.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.PlatformInformBean;
import com.valrevan.immediateposition.data.event.AlarmRefreshEvent;
import com.valrevan.immediateposition.data.event.ChooseStateEvent;
import com.valrevan.immediateposition.data.event.CommandRefreshEvent;
import com.valrevan.immediateposition.data.event.TabVisibilityEvent;
import com.valrevan.immediateposition.mvp.IPlatformInformView;
import com.valrevan.immediateposition.mvp.base.BaseMVPFragment;
import com.valrevan.immediateposition.mvp.presenter.PlatformInformPresenter;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.message.CustomRemindActivity;
import com.valrevan.immediateposition.ui.activity.message.ExpirationReminderActivity;
import com.valrevan.immediateposition.ui.activity.message.FeedbackReplayDetailActivity;
import com.valrevan.immediateposition.ui.activity.message.MaintenanceRemindActivity;
import com.valrevan.immediateposition.ui.activity.message.RenewNotificationActivity;
import com.valrevan.immediateposition.ui.adapter.message.PlatformInformAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlatformInformFragment2 extends BaseMVPFragment<PlatformInformPresenter> implements IPlatformInformView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRvInform)
    RecyclerView mRvInform;
    @BindView(R.id.mRlNoData)
    RelativeLayout mRlNoData;

    /**
     * Created in initView; setAllChecked, setEditMode, checkEmpty and initListener use it
     * directly, so they need initView to have run first.
     */
    private PlatformInformAdapter adapter;
    /**
     * 1-based page index. Page 1 replaces the list and later pages append to it, so every callback
     * reads this to decide which to do.
     */
    private int pageNum = 1;
    /**
     * Normally 20. onDeleteSuccess may enlarge it to reload every row shown so far, and
     * loadMoreData shrinks it back.
     */
    private int pageSize = 20;
    private boolean needReload = true;
    private boolean chooseAll = false; //当前是否全选

    private List<PlatformInformBean> getInforms() {
        // Gives an empty list before the adapter exists, so the loops below just do nothing.
        return adapter == null ? new ArrayList<>() : (List<PlatformInformBean>) adapter.getData();
    }

    private void loadPage() {
        presenter.loadInforms(pageNum, pageSize);
    }

    private boolean hasChecked() {
        for (PlatformInformBean bean : getInforms()) {
            if (bean.isChoose()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 已全选
     */
    private boolean isAllChecked() {
        // With no rows this returns true, because no unchecked bean is found.
        for (PlatformInformBean bean : getInforms()) {
            if (!bean.isChoose()) {
                return false;
            }
        }
        return true;
    }

    private void refreshData(RefreshLayout layout) {
        pageNum = 1;
        loadPage();
        //刷新则重置全选状态
        chooseAll = false;
        EventBus.getDefault().post(new ChooseStateEvent(chooseAll, false));
        // Ends the refresh animation after 800 ms, whether or not the response has come back.
        mRefreshLayout.finishRefresh(800);
    }

    private void loadMoreData(RefreshLayout layout) {
        pageNum++;
        if (pageSize > 20) {
            // After a delete has reloaded, for example, 60 rows as page 1 of size 60, the ++ gives
            // 2 and this line resets it: pageNum = 60/20 + 1 = 4 with pageSize 20. Rows 61 to 80
            // are fetched next.
            pageNum = pageSize / 20 + 1;
            pageSize = 20;
        }
        loadPage();
        mRefreshLayout.finishLoadMore(800);
    }

    private void requestMarkRead(String detailId) {
        ApiClient.getApiService().setPlatformInformReadStatus(detailId).enqueue(new Callback<UResponse>() {
            @Override
            public void onResponse(Call<UResponse> call, Response<UResponse> response) {

            }

            @Override
            public void onFailure(Call<UResponse> call, Throwable t) {
            }
        });
    }

    public void deleteSelected() {
        // Both lists end with a comma after every entry. For two selected beans with digest ids 7
        // and 9, digestIds becomes "7,9,", and each minorKinds entry is minorKind:detailId.
        String digestIds = "";
        String minorKinds = "";
        for (PlatformInformBean bean : getInforms()) {
            if (bean.isChoose()) {
                digestIds += bean.getDigestId() + ",";
                minorKinds += bean.getMinorKind() + ":" + bean.getDetailId() + ",";
            }
        }
        presenter.deleteInforms(digestIds, minorKinds);
    }

    public boolean checkEmptyAll() {
        // True when the list has no rows, including before the adapter exists.
        return !CollectionUtils.isNotEmpty(getInforms());
    }

    public void setAllChecked(boolean checked) {
        chooseAll = checked;
        for (PlatformInformBean bean : getInforms()) {
            bean.setChoose(checked);
        }
        // Redraws every row, because every bean's choose flag may have changed.
        adapter.notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        adapter.setEditMode(editMode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platform_inform;
    }

    @Override
    protected void initData() {
        loadPage();
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        adapter = new PlatformInformAdapter(context);
        mRvInform.setLayoutManager(new LinearLayoutManager(context));
        mRvInform.setAdapter(adapter);

        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(header);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Set here and in onReceiver.
        needReload = true;
    }

    @Override
    protected void initPresenter() {
        presenter = new PlatformInformPresenter();
    }

    @Override
    protected void initListener() {
        adapter.setListener(new PlatformInformAdapter.OnInformClickListener() {
            @Override
            public void onSelect(PlatformInformBean inform, int position) {
                // Toggle only this row and redraw only its position. Then recompute chooseAll from
                // every row so the outer controls match.
                inform.setChoose(!inform.isChoose());
                adapter.notifyItemChanged(position);
                //判断是否全选-事件
                chooseAll = isAllChecked();
                EventBus.getDefault().post(new ChooseStateEvent(chooseAll, hasChecked()));
            }

            @Override
            public void onDetail(PlatformInformBean inform) {
                // The row is marked read locally at once, and the server is told without waiting.
                // The empty callbacks ignore the result.
                if (!inform.isReadFlag()) {
                    inform.setReadFlag(true);
                    adapter.notifyDataSetChanged();
                    requestMarkRead(inform.getDetailId());
                }

                // primaryKind picks the detail screen. Any kind outside 2 to 6 opens nothing.
                switch (inform.getPrimaryKind()) {
                    case 2:
                        //自定义提醒详细
                        CustomRemindActivity.startActivity(context, inform.getDetailId());
                        break;
                    case 3:
                        //保养提醒详情
                        MaintenanceRemindActivity.startActivity(context, inform.getDetailId());
                        break;
                    case 4:
                        //续费通知详情
                        RenewNotificationActivity.startActivity(context, inform.getDetailId());
                        break;
                    case 5:
                        //到期提醒
                        startActivity(new Intent(context, ExpirationReminderActivity.class));
                        break;
                    case 6:
                        //工单回复详情
                        FeedbackReplayDetailActivity.start(context, Integer.parseInt(inform.getDetailId().split("-")[1]));
                        break;
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(this::refreshData);
        mRefreshLayout.setOnLoadMoreListener(this::loadMoreData);
    }

    @Override
    public void showInforms(List<PlatformInformBean> informList, int total) {
        // A total of zero shows the no-data view and leaves the list data and the no-more-data
        // flag as they were.
        if (total == 0) {
            //列表为空
            mRvInform.setVisibility(View.GONE);
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            if (pageNum == 1) {
                //刷新数据
                mRvInform.setVisibility(View.VISIBLE);
                mRlNoData.setVisibility(View.GONE);
                adapter.setData(informList);
            } else {
                if (CollectionUtils.isNotEmpty(informList)) {
                    for (PlatformInformBean bean : informList) {
                        //使新加载的数据与全选状态一致
                        bean.setChoose(chooseAll);
                    }
                }
                //加载更多
                adapter.addAll(informList);
            }
            //判断是否已经全部加载
            if (informList.size() < pageSize) {
                mRefreshLayout.setNoMoreData(true);
            } else {
                mRefreshLayout.setNoMoreData(false);
            }
        }
    }

    @Override
    public void onReadFailed() {
        showToast(getString(R.string.read_failed));
    }

    @Override
    public void checkEmpty() {
        // Only on the first page, so an empty load-more page keeps the rows already shown. A failed
        // later page is given back, so the next load-more asks for it again.
        if (pageNum > 1) pageNum--;
        if (adapter.getData().isEmpty() && pageNum == 1) {
            //刷新-无数据时显示无数据
            mRvInform.setVisibility(View.GONE);
            mRlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDeleteSuccess(String msg) {
        if (context instanceof MainActivity) {
            // The host MainActivity is told directly about the deletion. Other hosts are skipped.
            TabVisibilityEvent messageDelEvent = new TabVisibilityEvent("test", false);
            ((MainActivity) context).messageDelEvent(messageDelEvent);
        }
        EventBus.getDefault().post(new AlarmRefreshEvent());

        // From page 3 at size 20 this reloads 3 * 20 = 60 rows as page 1. loadMoreData later turns
        // that back into page 4 of 20.
        if (pageNum > 1) {
            //重新加载已加载的全部数据
            int temp = pageNum * pageSize;
            pageNum = 1;
            pageSize = temp;
        }
        loadPage();
        showSuccessTip2(getString(R.string.delete_success));
    }

    public void deleteAll() {
        presenter.markAllRead();
    }

    @Override
    public void onAllRead(String result) {
        // Only the exact string "1" counts as success. Null or any other value shows the failure
        // tip and leaves the read flags unchanged.
        if (TextUtils.equals(result, "1")) {
            for (PlatformInformBean bean : getInforms()) {
                bean.setReadFlag(true);
            }
            adapter.notifyDataSetChanged();
            showSuccessTip2(getString(R.string.all_read_success));
        } else {
            showErrorTip2(getString(R.string.all_read_failed));
        }
    }


    @Override
    public void onDeleteFailed() {
        showToast(getString(R.string.delete_failed));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(CommandRefreshEvent event) {
        needReload = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
