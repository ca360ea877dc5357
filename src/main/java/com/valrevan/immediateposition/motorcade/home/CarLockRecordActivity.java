/*
 * Lists the lock and unlock commands sent to one vehicle, 20 per page, with pull-to-refresh and
 * load-more. The carId from the intent and pageIndex feed every loadRecords call; refresh resets
 * pageIndex to 1, load-more advances it, and the response either replaces or extends the adapter's
 * list. RecordAdapter turns each OilCut into a row with send time, result and command type.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.motorcade.OilCut;
import com.valrevan.immediateposition.databinding.ActivityLockRecordCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarLockRecordActivity extends MySwipBaseBackActivity implements View.OnClickListener {
    private ActivityLockRecordCarBinding binding;
    private RecordAdapter recordAdapter;
    private String carId;
    /**
     * Page to request next, 1-based; it is advanced before a load-more request and rolled back in
     * loadRecords if that request fails.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityLockRecordCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        pageIndex++;
        loadRecords();
        // The footer closes after 800 ms whatever the request returns; it does not wait for the
        // response.
        binding.refreshLayout.finishLoadMore(800);
    }

    private void init() {
        carId = getIntent().getStringExtra("carId");
        loadRecords();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        recordAdapter = new RecordAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(recordAdapter);
        // Shown by the adapter while its list is empty, such as before the first page arrives or
        // when page 1 has no rows.
        recordAdapter.setEmptyView(R.layout.layout_no_data);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshFirstPage(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
    }

    private void refreshFirstPage(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadRecords();
        binding.refreshLayout.finishRefresh(800);
    }

    private void loadRecords() {
        CarListRequest request = new CarListRequest();
        // Captured so the callback knows which page it answers even if pageIndex changed
        // meanwhile, for example when a refresh reset it to 1.
        final int requestedPage = pageIndex;
        request.setPageIndex(requestedPage);
        request.setPageSize(20);
        request.setCarId(carId);
        ApiClient.getApiService().getOilListRecord(request).enqueue(new Callback<UResponse<List<OilCut>>>() {
            @Override
            public void onFailure(Call<UResponse<List<OilCut>>> call, Throwable t) {
                // Rolls back a failed load-more so the next pull retries the same page: if page 3
                // fails while pageIndex is still 3, it returns to 2. Page 1 and requests overtaken
                // by a newer page are left alone.
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
            }

            @Override
            public void onResponse(Call<UResponse<List<OilCut>>> call, Response<UResponse<List<OilCut>>> response) {
                UResponse<List<OilCut>> result = response.body();
                if (result != null && result.isOk()) {
                    List<OilCut> data = result.data;
                    // Page 1 replaces the list, so a refresh drops rows loaded from later pages;
                    // any other page is appended.
                    if (requestedPage == 1) {
                        recordAdapter.setNewInstance(data);
                    } else {
                        recordAdapter.addData(data);
                    }
                    // A full page of 20 means more rows may exist; a shorter page, say 13 rows,
                    // turns load-more off until a later full page turns it back on.
                    binding.refreshLayout.setEnableLoadMore(data.size() == 20);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_back == v.getId()) {
            finish();
        }
    }

    /**
     * Static, so it holds no reference to the activity; each row uses the item_lock_record_car
     * layout.
     */
    static class RecordAdapter extends BaseQuickAdapter<OilCut, BaseViewHolder> {
        public RecordAdapter() {
            super(R.layout.item_lock_record_car);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OilCut data) {
            helper.setText(R.id.tv_date, StringUtils.getString(R.string.send_time) + ":" + DateUtils.convertUtcToLocal(data.sendTime));
            // sendStatus "0" is shown as a red failure; any other value, including null, as a
            // green success.
            if ("0".equals(data.sendStatus)) {
                helper.setText(R.id.tv_status, StringUtils.getString(R.string.fail));
                helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_F04F4F));
            } else {
                helper.setText(R.id.tv_status, StringUtils.getString(R.string.success));
                helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color_3DD173));
            }
            // oilType "0" labels the row as an unlock and anything else as a lock, the same "0"
            // rule the lock screen applies to its status.
            helper.setText(R.id.tv_name, StringUtils.getString("0".equals(data.oilType) ? R.string.unlock_info : R.string.lock_info));
        }
    }
}
