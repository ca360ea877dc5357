/*
 * Shows a paged list of renewal notification entries for the detail id passed in the intent, with
 * pull-to-refresh and load-more. initView wires the adapter and refresh layout, then loads page 1;
 * refresh resets pageIndex to 1, and load-more increments it before each request. loadPage
 * replaces the list for page 1 and appends for later pages, and a page shorter than pageSize stops
 * further load-more. Empty or failed loads go to showEmptyState, which either shows the
 * placeholder or steps pageIndex back.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.RenewNotificationBean;
import com.valrevan.immediateposition.databinding.ActivityRenewNotificationBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.message.RenewNotificationAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenewNotificationActivity extends BaseVMActivity<ActivityRenewNotificationBinding> {
    private RenewNotificationAdapter adapter;
    /**
     * Pages are counted from 1. The load callback uses the page it requested to decide between
     * replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Sent to the server and compared with each page's size: 20 items means more may follow, while
     * 13 marks the last page.
     */
    private int pageSize = 20;

    private String detailId = "";

    public static void startActivity(Context context,String detailId) {
        Intent intent = new Intent(context, RenewNotificationActivity.class);
        intent.putExtra("detailId", detailId);
        context.startActivity(intent);
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        // Null if the caller gave no "detailId" extra; it is passed to the request as is.
        detailId = getIntent().getStringExtra("detailId");
        mBinding.titleView.ivBack.setOnClickListener(view -> finish());
        mBinding.titleView.tvTitle.setText(getString(R.string.renewal_details));

        adapter = new RenewNotificationAdapter(this);
        mBinding.rvNotification.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvNotification.setAdapter(adapter);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        mBinding.rfLayout.setRefreshHeader(header);
        mBinding.rfLayout.setRefreshFooter(new ClassicsFooter(this));
        mBinding.rfLayout.setOnRefreshListener(this::onRefresh);
        mBinding.rfLayout.setOnLoadMoreListener(this::onLoadMore);
        loadPage(pageIndex);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadPage(pageIndex);
        // The spinner stops after a fixed delay, not when the response arrives.
        mBinding.rfLayout.finishRefresh(800);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; an empty or failed result steps it back in
        // showEmptyState.
        pageIndex++;
        loadPage(pageIndex);
        refreshLayout.finishLoadMore(800);
    }

    private void loadPage(int page) {
        // These calls are never cancelled, so callbacks can still reach the views after the
        // activity closes.
        ApiClient.getApiService().getRenewNotificationData(detailId,page,pageSize).enqueue(new Callback<UResponse<List<RenewNotificationBean>>>() {
            @Override
            public void onFailure(Call<UResponse<List<RenewNotificationBean>>> call, Throwable t) {
                showEmptyState(page);
            }

            @Override
            public void onResponse(Call<UResponse<List<RenewNotificationBean>>> call, Response<UResponse<List<RenewNotificationBean>>> response) {
                // A page counts as loaded only if it holds at least one item; otherwise it is
                // handled like a failure.
                if (null != response.body() && response.body().data.size() != 0) {
                    List<RenewNotificationBean> data = response.body().getData();
                    // Uses the requested page, not the current pageIndex, so a late response is
                    // placed by the page it asked for.
                    if (page == 1) {
                        mBinding.rlNoData.rlNoData.setVisibility(View.GONE);
                        mBinding.rvNotification.setVisibility(View.VISIBLE);
                        adapter.setData(data);
                    } else {
                        adapter.addAll(data);
                    }
                    if (data.size() < pageSize) {
                        mBinding.rfLayout.setNoMoreData(true);
                    } else {
                        mBinding.rfLayout.setNoMoreData(false);
                    }
                } else {
                    showEmptyState(page);
                    // An empty page also stops further load-more until a refresh.
                    mBinding.rfLayout.setNoMoreData(true);
                }
            }
        });
    }

    /**
     * On page 1 the empty placeholder replaces the list. On later pages only the index is stepped
     * back, while it still points at that page, so the next load-more retries the same page.
     */
    private void showEmptyState(int pageIndex) {
        if (pageIndex == 1) { // 如果是第1页，即数据为空的时候，显示空状态图片
            mBinding.rlNoData.rlNoData.setVisibility(View.VISIBLE);
            mBinding.rvNotification.setVisibility(View.GONE);
        } else if (this.pageIndex == pageIndex) {
            -- this.pageIndex; // 因为加载更多了，但数据却为空了，需回退到上一页
        }
    }

    @Override
    protected void init() {

    }
}
