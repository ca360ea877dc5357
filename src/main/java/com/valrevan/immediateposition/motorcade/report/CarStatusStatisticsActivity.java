/*
 * Lists one vehicle's status periods for a chosen time range, page by page, and lets the user open
 * a single period or export the list. onCreate builds the list and refresh layout, then init reads
 * "carId" and "title" and opens StatusReportCarDialog at once. onConfirm stores the range and
 * status types and requests page 1; dismissing the dialog before any range is confirmed closes the
 * screen. loadData posts the stored filter with the shared pageIndex, which refresh resets and
 * load-more advances. CarStatusAdapter binds each row and fills missing addresses asynchronously.
 */
package com.valrevan.immediateposition.motorcade.report;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.motorcade.CarStatusData;
import com.valrevan.immediateposition.databinding.ActivityStatusStaticCarBinding;
import com.valrevan.immediateposition.motorcade.pop.DownloadCarPopup;
import com.valrevan.immediateposition.net.PosUrl;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 车辆状态统计
 */
public class CarStatusStatisticsActivity extends MySwipBaseBackActivity implements View.OnClickListener, StatusReportCarDialog.OnReportConfirmListener, OnItemClickListener {

    /**
     * Parallel arrays indexed by CarStatusData.type, where entry n of statusIcons and statusNames
     * describe the same status. type is therefore expected to lie between 0 and 5, and both arrays
     * must keep the same order and length.
     */
    public static int[] statusIcons = new int[]{
            R.mipmap.ic_car_report_acc_on,
            R.mipmap.ic_car_report_acc_off,
            R.mipmap.ic_car_report_overspeed,
            R.mipmap.ic_car_report_idle1,
            R.mipmap.ic_car_report_ac_on,
            R.mipmap.ic_car_report_offline
    };

    public static int[] statusNames = new int[]{
            R.string.acc_fire,
            R.string.acc_flame,
            R.string.speeding,
            R.string.idle_speed,
            R.string.air_on,
            R.string.offline
    };

    private ActivityStatusStaticCarBinding binding;
    private StatusReportCarDialog filterDialog;
    private String carId;
    private String startTime;
    private String endTime;
    private String title;
    /**
     * The 1-based page of the next request. onRefresh and onConfirm reset it to 1, onLoadMore
     * increments it before loading, and a failed request steps it back.
     */
    private int pageIndex = 1;
    /**
     * The status type filter chosen in the dialog; it is sent with every page request and with the
     * export.
     */
    private List<Integer> types;
    private CarStatusAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityStatusStaticCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        init();
    }

    private void initView() {
        binding.ivTitleFilter.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivTitleSwitch.setOnClickListener(this);

        adapter = new CarStatusAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setEmptyView(R.layout.layout_no_data);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 10));
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
        // The indicator closes after a fixed 800 ms delay and not when the response arrives, so it
        // can stop before the page has loaded.
        binding.refreshLayout.finishRefresh(800);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so that loadData sends the next page; for example, after
        // page 1 this asks for page 2, and onFailure returns it to 1 if that call fails.
        pageIndex++;
        loadData();
        binding.refreshLayout.finishLoadMore(800);
    }

    private void init() {
        carId = getIntent().getStringExtra("carId");
        title = getIntent().getStringExtra("title");

        // The filter opens immediately because no data is loaded until onConfirm supplies a range.
        showFilterDialog();
    }

    private void onFilterDismissed(DialogInterface dialogInterface) {
        // startTime stays blank until onConfirm has run at least once. Dismissing the first dialog
        // without confirming therefore closes the screen, while later dismissals keep the existing
        // results.
        if (StringUtils.isSpace(startTime)) {
            finish();
        }
    }

    private void loadData() {
        CarListRequest request = new CarListRequest();
        request.setCarId(carId);
        request.setPageIndex(pageIndex);
        // The page size of 20 is also the full-page test in onResponse, so the two values must
        // change together.
        request.setPageSize(20);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setTypes(types);
        request.setMapType(MapTypeResolver.resolveMapType());
        ApiClient.getApiService().getStatusStatisticReport(request).enqueue(new Callback<UResponse<List<CarStatusData>>>() {
            @Override
            public void onFailure(Call<UResponse<List<CarStatusData>>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(Call<UResponse<List<CarStatusData>>> call, Response<UResponse<List<CarStatusData>>> response) {
                UResponse<List<CarStatusData>> body = response.body();
                if (body != null && body.isOk()) {
                    List<CarStatusData> data = body.data;
                    // Page 1, including the first page after a new filter, replaces the list;
                    // later pages append to it.
                    if (pageIndex == 1) {
                        adapter.setNewInstance(data);
                    } else {
                        adapter.addData(data);
                    }
                    // Load-more stays enabled only when a full page came back. For example, 20
                    // rows allow another request, while 13 rows mean the last page was reached.
                    binding.refreshLayout.setEnableLoadMore(data.size() == 20);
                }
            }
        });
    }

    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new StatusReportCarDialog(this, getSupportFragmentManager());
            filterDialog.setData(this, title);
            // The dialog is created once and reused, so its listener and title are attached only
            // on the first call; later calls just show it again if it is hidden.
            filterDialog.setOnDismissListener(dialogInterface -> onFilterDismissed(dialogInterface));
        }

        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    @Override
    public void onConfirm(String startTime, String endTime, List<Integer> types) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.types = types;
        // A new filter restarts paging so that onResponse replaces the old list instead of
        // appending to it.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_title_filter == id) {
            showFilterDialog();
        } else if (R.id.iv_title_switch == id) {
            DownloadCarPopup pop = new DownloadCarPopup(this, new DownloadCarPopup.PdfCsvExportListener() {
                @Override
                public void onClick(int type) {
                }
            });
            // The export file name joins the status statistics label and the current start and end
            // times with "&".
            String fileName = getString(R.string.status_statistics) + "&" + startTime + "&" + endTime;
            pop.setUrlAndFileName(PosUrl.URL_GET_STATUS_STATISTICS_DOWNLOAD, fileName);
            pop.setStartEndTime(startTime, endTime);
            pop.setCarId(carId);
            pop.setCarTypes(types);
            pop.showAtBottom(getWindow().getDecorView());
        } else if (R.id.iv_back == id) {
            finish();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The row is read from this activity's adapter field, which is the adapter this listener
        // was registered on.
        CarStatusData item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        Intent intent = new Intent(this, CarStatusDetailActivity.class);
        // The whole period is serialised to JSON with Gson and sent as the "json" extra to
        // CarStatusDetailActivity, together with the report title.
        intent.putExtra("json", GsonUtils.toJson(item));
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Row adapter that binds CarStatusData into item_report_status_car. Because it is static, it
     * reaches only the shared icon and name arrays and its own views, not the activity's fields.
     */
    static class CarStatusAdapter extends BaseQuickAdapter<CarStatusData, BaseViewHolder> {
        public CarStatusAdapter() {
            super(R.layout.item_report_status_car);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, CarStatusData data) {
            helper.setImageResource(R.id.iv_logo, statusIcons[data.type]);
            helper.setText(R.id.tv_name, statusNames[data.type]);
            // Start and end are each formatted by DateUtils with the pattern yyyy-MM-dd HH:mm,
            // then joined by the to_end text.
            String startTime = DateUtils.convertUtcWithPattern(data.startTime, "yyyy-MM-dd HH:mm");
            String endTime = DateUtils.convertUtcWithPattern(data.endTime, "yyyy-MM-dd HH:mm");
            helper.setText(R.id.tv_date, startTime + " " + StringUtils.getString(R.string.to_end) + " " + endTime);
            if (data.duration != null) {
                // duration is multiplied by 1000L before formatting, so 90 becomes 90000. The long
                // factor makes the product a long, so large values do not overflow int arithmetic.
                helper.setText(R.id.tv_time, DateUtils.formatElapsedText(data.duration * 1000L));
            }
            // Types 0, 2 and 4 are the rows that show mileage and fuel; every other type hides
            // both fields.
            if (data.type == 0 || 2 == data.type || 4 == data.type) {
                helper.setGone(R.id.tv_mileage, false);
                helper.setGone(R.id.tv_oil, false);
                if (data.mileage != null) {
                    // mileage is held as text, so it is parsed with Double.parseDouble before
                    // formatting; text that is not a number throws NumberFormatException here.
                    String value = DeviceAppUtils.formatMetersWithUnitCn(Double.parseDouble(data.mileage), false);
                    helper.setText(R.id.tv_mileage, value);
                }
                helper.setText(R.id.tv_oil, data.oil + "L");
            } else {
                helper.setGone(R.id.tv_mileage, true);
                helper.setGone(R.id.tv_oil, true);
            }
            CarStatusData.LocationVO locationVo = data.fleetCarLocationVO;
            TextView tvAddress1 = helper.getView(R.id.tv_address1);
            TextView tvAddress2 = helper.getView(R.id.tv_address2);
            // Tags are cleared on every bind so that a lookup started for the row this holder
            // showed before no longer matches and cannot overwrite the new text. loadAddress sets
            // the tag again when it starts a new lookup.
            tvAddress1.setTag(null);
            tvAddress2.setTag(null);
            if (locationVo != null) {
                if (locationVo.startLocation != null) {
                    String address = locationVo.startLocation.address;
                    // StringUtils.isSpace on the stored address chooses between an address lookup and
                    // showing the stored text.
                    if (StringUtils.isSpace(address)) {
                        loadAddress(tvAddress1, locationVo.startLocation);
                    } else {
                        tvAddress1.setText(address);
                    }
                    tvAddress1.setVisibility(View.VISIBLE);
                } else {
                    tvAddress1.setVisibility(View.GONE);
                }

                if (locationVo.endLocation != null) {
                    String address = locationVo.endLocation.address;
                    if (StringUtils.isSpace(address)) {
                        loadAddress(tvAddress2, locationVo.endLocation);
                    } else {
                        tvAddress2.setText(address);
                    }
                    tvAddress2.setVisibility(View.VISIBLE);
                } else {
                    tvAddress2.setVisibility(View.GONE);
                }
            } else {
                tvAddress1.setVisibility(View.GONE);
                tvAddress2.setVisibility(View.GONE);
            }
            // Only driving-related statuses show an end address
            if (data.type != 0 && 2 != data.type && 4 != data.type) {
                // This runs after the location branch and overrides the VISIBLE state set there
                // for tv_address2.
                helper.setGone(R.id.tv_address2, true);
            }
        }

        /**
         * Looks up the address for the point and writes it to the view, while the view still shows
         * this point, and back into latLng.address, which convert checks on later binds. A failed lookup stores the no_data
         * text as well.
         */
        private void loadAddress(TextView tvAddress, CarStatusData.LatLng latLng) {
            if (latLng == null) {
                tvAddress.setText(StringUtils.getString(R.string.no_data));
                return;
            }
            // The point object itself is the tag, and both callbacks compare by identity. A
            // different LatLng with equal coordinates therefore still counts as a newer request.
            tvAddress.setTag(latLng);
            ApiClient.getAddress(latLng.lat, latLng.lon, latLng.latc, latLng.lonc, "", 106, new ApiClient.GeoCallback() {
                @Override
                public void onFail() {
                    if (tvAddress.getTag() == latLng) {
                        tvAddress.setText(StringUtils.getString(R.string.no_data));
                    }
                    latLng.address = StringUtils.getString(R.string.no_data);
                }

                @Override
                public void onSuccess(String address) {
                    if (tvAddress.getTag() == latLng) {
                        tvAddress.setText(address);
                    }
                    latLng.address = address;
                }
            });
        }
    }
}
