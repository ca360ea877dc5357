/*
 * Shows a paged list of feedback replies fetched with Retrofit, inside a refresh layout that is
 * flipped vertically and only loads more, never refreshes. onCreate binds the views and calls
 * initView, which sets up the adapter, footer and scroll rules and requests page 1. Each load-more
 * increments pageNumber and calls loadPage, which appends the response to dataList, re-sorts it by
 * creation time and hands it to the adapter. showEmptyView shows the no-data view when nothing has
 * loaded and steps pageNumber back. Tapping a row opens FeedbackReplayDetailActivity.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.message.FeedbackReplayBean;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.message.FeedbackReplayAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 反馈回复界面
 */
@Deprecated
public class FeedBackReplayActivity extends BaseActivity implements FeedbackReplayAdapter.OnItemClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvNotification)
    RecyclerView rvNotification;
    @BindView(R.id.rlNoData)
    RelativeLayout rlNoData;
    @BindView(R.id.rfFooter)
    ClassicsFooter rfFooter;
    @BindView(R.id.rfLayout)
    SmartRefreshLayout rfLayout;
    private FeedbackReplayAdapter adapter;
    /**
     * Holds the 1-based page to request. onLoadMore increments it before the request, and
     * showEmptyView decrements it after a failed or empty response, so the same page is retried.
     * For example, if page 2 fails it drops back to 1, and the next load-more asks for 2 again.
     */
    private int pageNumber = 1;
    private final int pageSize = 10;
    /**
     * Holds every reply loaded so far across all pages; it is sorted in place and passed whole to
     * the adapter after each page.
     */
    private List<FeedbackReplayBean.DataBean> dataList = new ArrayList<>();

    /**
     * 获取反馈列表
     */
    private void loadPage(int number) {
        ApiClient.getApiService().getFeedbackReplyList(ApiClient.getUserId(), number, pageSize).enqueue(new Callback<FeedbackReplayBean>() {
            @Override
            public void onResponse(Call<FeedbackReplayBean> call, Response<FeedbackReplayBean> response) {
                // Called first in both callbacks so the footer leaves its loading state whatever
                // the outcome.
                rfLayout.finishLoadMore();
                if (response != null && response.body() != null) {
                    FeedbackReplayBean feedbackReplayBean = response.body();
                    // A ret of 1 with a positive total counts as success. Any other ret, or a
                    // total of 0, goes to showEmptyView, which also rolls pageNumber back.
                    if (feedbackReplayBean.getRet() == 1 && feedbackReplayBean.getTotal() > 0) {
                        if (number == 1) {
                            rvNotification.setVisibility(View.VISIBLE);
                            rlNoData.setVisibility(View.GONE);
                        }
                        List<FeedbackReplayBean.DataBean> dataBeans = feedbackReplayBean.getData();
                        // A page with fewer than pageSize items is taken as the last one. For
                        // example, 7 of 10 turns load-more off while exactly 10 leaves it on, and
                        // an empty page also turns it off.
                        if (dataBeans.size() > 0) {
                            dataList.addAll(dataBeans);
                            //按创建时间升序排序
                            Collections.sort(dataList, (o1, o2) -> {
                                // Integer.compare(0, o2 vs o1) puts o1 first when o1 is earlier.
                                // Here o2.compareTo(o1) is positive, compare(0, positive) gives
                                // -1, and the list ends up in ascending order by getCreateTime's
                                // compareTo.
                                int flag = 0;
                                flag = Integer.compare(flag, o2.getCreateTime().compareTo(o1.getCreateTime()));
                                return flag;
                            });
                            // The whole accumulated list is handed over, not just this page.
                            adapter.setData(dataList);
                            // Only the first page jumps to the last item, which is the newest
                            // after the ascending sort; later pages leave the scroll position
                            // alone.
                            if (number == 1)
                                rvNotification.scrollToPosition(adapter.getItemCount() - 1);
                            //是否加载更多
                            if (dataBeans.size() < pageSize) {
                                rfLayout.setEnableLoadMore(false);//如果最后一页数据小于分页大小，则不加载更多
                            } else {
                                rfLayout.setEnableLoadMore(true);
                            }
                        } else {
                            adapter.setData(dataList);
                            rfLayout.setEnableLoadMore(false);//如果本页没有消息，则关闭加载更多
                        }
                    } else {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onFailure(Call<FeedbackReplayBean> call, Throwable t) {
                // On failure the same rollback as for an empty response applies, and the no-data
                // view appears only if nothing was ever loaded.
                rfLayout.finishLoadMore();
                showEmptyView();
            }
        });

    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        loadPage(pageNumber);
    }

    /**
     * 页面空布局
     */
    private void showEmptyView() {
        if (dataList.isEmpty()) {
            rlNoData.setVisibility(View.VISIBLE);
            rvNotification.setVisibility(View.GONE);
        }
        // Undoes onLoadMore's increment so the next load-more requests this page again. If the
        // very first load fails, pageNumber drops to 0 and the next request asks for page 1.
        pageNumber--;
    }

    private void initView() {
        ivBack.setOnClickListener(view -> onBackClick(view));
        // Mirrored vertically, as the footer and the whole refresh layout are below.
        rlNoData.setScaleY(-1f);
        adapter = new FeedbackReplayAdapter(this);
        rvNotification.setLayoutManager(new LinearLayoutManager(this));
        rvNotification.setAdapter(adapter);
        rvNotification.setNestedScrollingEnabled(false);
        rfFooter.findViewById(2).setScaleY(-1f);
        // These are static ClassicsFooter texts shared by every footer in the process, and they
        // are assigned before the footer below is created.
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.more_1);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.more_3);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.load_more);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.refresh_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.refresh_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.more_2);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setScaleY(-1f);
        rfLayout.setRefreshFooter(footer);
        //是否启用下拉刷新
        rfLayout.setEnableRefresh(false);
        //是否在列表滚动到底部时自动加载更多
        rfLayout.setEnableAutoLoadMore(true);
        //是否嵌套滚动
        rfLayout.setEnableNestedScroll(false);
        //加载完成后是否滚动内容显示新数据
        rfLayout.setEnableScrollContentWhenLoaded(true);
        //翻转整个刷新布局
        rfLayout.getLayout().setScaleY(-1f);
        //重写判断是否能下拉和上拉函数 ,canRefresh()表示可以下拉，canLoadmore()表示可以上拉
        rfLayout.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            // With the layout flipped, load more is allowed at the same boundary the adapter uses
            // to allow a refresh, while refresh itself stays disabled above.
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        //加载更多
        rfLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Requests page 1 only after all views and listeners are set up.
        loadPage(pageNumber);
    }

    @Override
    public void onItemClick(FeedbackReplayBean.DataBean dataBean) {
        // Rapid repeat taps are ignored.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        FeedbackReplayDetailActivity.start(this, dataBean.getReplyId());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: binding needs the content view set, and initView uses the bound
        // fields.
        setContentView(R.layout.activity_fb_replay);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics pause and resume calls are paired with the activity lifecycle for
        // session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
