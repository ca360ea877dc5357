/*
 * Shows a list of devices whose service has expired, 20 per request, under a header with the
 * expired count and a time, plus a button that opens a download popup for the same list. Refresh
 * resets pageIndex to 1 and replaces the rows, while load-more increments pageIndex and appends.
 * loadExpiredCarList captures the page number before enqueueing, so its reply knows whether to
 * replace or append and whether to roll the counter back.
 */
package com.valrevan.immediateposition.motorcade.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CarExpire;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.motorcade.ExpireCarData;
import com.valrevan.immediateposition.databinding.ActivityExpiredListCarBinding;
import com.valrevan.immediateposition.motorcade.pop.DownloadCarPopup;
import com.valrevan.immediateposition.net.PosUrl;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarExpiredListActivity extends MySwipBaseBackActivity implements View.OnClickListener {
    private ActivityExpiredListCarBinding binding;
    private CarExpiredAdapter adapter;
    /**
     * The 1-based page that the next request asks for; a failed later page decrements it again.
     */
    private int pageIndex = 1;

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadExpiredCarList();
        // Ends the header animation after 800 ms, regardless of when the request returns;
        // load-more does the same below.
        binding.refreshLayout.finishRefresh(800);
    }

    private void onLoadMore(RefreshLayout layout) {
        pageIndex++;
        loadExpiredCarList();
        binding.refreshLayout.finishLoadMore(800);
    }

    private void init() {
        loadExpiredCarList();
    }

    private void initView() {
        binding.ivDownLoad.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        adapter = new CarExpiredAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_no_data);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, 12, 0, 0);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void loadExpiredCarList() {
        CarListRequest carListRequest = new CarListRequest();
        // Captured so the callback compares against the page this request actually asked for, even
        // if pageIndex changes meanwhile.
        final int requestPage = pageIndex;
        carListRequest.setPageIndex(requestPage);
        carListRequest.setPageSize(20);
        ApiClient.getApiService().getExpireCarList(carListRequest).enqueue(new Callback<UResponse<ExpireCarData>>() {
            @Override
            public void onResponse(Call<UResponse<ExpireCarData>> call, Response<UResponse<ExpireCarData>> response) {
                UResponse<ExpireCarData> res = response.body();
                // A missing or not-ok body on a later page undoes the increment, but only if
                // pageIndex has not moved since. For example, page 4 fails while pageIndex is
                // still 4, so it becomes 3 and the next load-more retries page 4.
                if ((res == null || !res.isOk()) && requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
                if (res != null && res.isOk()) {
                    ExpireCarData expireCarData = res.data;
                    // When data is null, the header and the rows keep their previous contents.
                    if (expireCarData != null) {
                        // The header is rewritten from every successful page, including appended
                        // pages, so it reflects the latest reply.
                        binding.tvExpireNumber.setText(StringUtils.getString(R.string.expire_num, expireCarData.getExpiredCount()));
                        binding.tvExpireTime.setText(DateUtils.convertUtcToLocal(expireCarData.getExpiredTime()));
                        List<CarExpire> cardList = expireCarData.getCardList();
                        if (requestPage == 1) {
                            adapter.setNewInstance(cardList);
                        } else {
                            adapter.addData(cardList);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<ExpireCarData>> call, Throwable t) {
                // A network failure gets the same rollback rule as a failed body.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }


            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.iv_down_load == id) {
            // The popup's click listener does nothing here; the popup receives the download
            // endpoint and a file name built from a string resource, "&" and the current date.
            DownloadCarPopup downloadCarPopup = new DownloadCarPopup(this, v -> {
            });
            String fileName = getString(R.string.expire_device) + "&" + DateUtils.currentDate();
            downloadCarPopup.setUrlAndFileName(PosUrl.URL_GET_EXPIRE_CAR_LIST_DOWNLOAD, fileName);
            downloadCarPopup.showAtBottom(getWindow().getDecorView());
        } else if (R.id.iv_back == id) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityExpiredListCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Binds one expired device per row, showing its name, its day count and its IMEI.
     */
    static class CarExpiredAdapter extends BaseQuickAdapter<CarExpire, BaseViewHolder> {
        public CarExpiredAdapter() {
            super(R.layout.item_expired_list_car);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CarExpire carExpire) {
            baseViewHolder.setText(R.id.tv_name, carExpire.machineName);
            // Math.abs makes a negative serviceDay, for example -5, appear as 5 in the reminder
            // text.
            baseViewHolder.setText(R.id.tv_day, String.format(PosApp.getInstance().getString(R.string.expired_reminder_content), Math.abs(carExpire.serviceDay)));
            baseViewHolder.setText(R.id.tv_imei, StringUtils.getString(R.string.imei_colon, carExpire.imei));
        }
    }
}
