/*
 * Shows a paged list of trip records for one car over a time range and opens a replay screen when
 * a record is tapped. initView reads the car and range from the intent extras, wires the range
 * picker, pull-to-refresh and load-more, then makes the first request. getTripData builds the
 * request from the shared fields carId, startTime, endTime, pageNo and rowCount, picks the fleet
 * or personal endpoint, and stores the call in currentCall. The activity is its own Retrofit
 * callback. onResponse and onFailure ignore any call that is not currentCall, replace the list on
 * page 1, append on later pages, and roll pageNo back when a request fails.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.replay.TripRecordBean;
import com.valrevan.immediateposition.databinding.ActivityTripRecordBinding;
import com.valrevan.immediateposition.motorcade.home.CarReplayDetailActivity;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.TripRecordAdapter;
import com.valrevan.immediateposition.ui.widget.dialog.TimeRangeDialog;
import com.valrevan.immediateposition.ui.widget.pop.TipsQMUIPopup;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(value = "TripRecordActivity")
public class TripRecordActivity extends BaseVMActivity<ActivityTripRecordBinding> implements TripRecordAdapter.OnRecordClickListener, Callback<UResponse<List<TripRecordBean>>> {

    /**
     * Query state shared by getTripData and both callbacks; the range picker and the refresh
     * listeners overwrite these fields before each request.
     */
    private String carId = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * One-based page index. Load-more raises it before the request and a failed request lowers it
     * again, so a failed page 3 leaves it at 2 and the next load-more asks for page 3 again.
     */
    private int pageNo = 1;
    /**
     * Page size sent as the request's page size; a returned page of exactly this many rows keeps
     * load-more enabled.
     */
    private final int rowCount = 10;

    private TripRecordAdapter tripRecordAdapter;

    /**
     * The most recent trip request; responses from any earlier request are ignored.
     */
    private Call<UResponse<List<TripRecordBean>>> currentCall;

    @Override
    protected void init() {
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        mBinding.flViewStatusBar.viewStatus.setBackgroundColor(getResources().getColor(R.color.white));
        Bundle bundle = getIntent().getExtras();
        // Extras are optional; without them the fields keep their empty defaults and the blank
        // start time triggers the default range below.
        if (null != bundle) {
            carId = bundle.getString("carId");
            startTime = bundle.getString("startTime");
            endTime = bundle.getString("endTime");
        }
        // Only startTime is tested, so a supplied endTime without a startTime is replaced too. The
        // start is 30 units of 86400000 ms (one day) before now.
        if (StringUtils.isSpace(startTime)) {
            // no range given: default to the last 30 days
            endTime = DateUtils.toLocalDisplayTime(TimeUtils.getNowString());
            startTime = DateUtils.toLocalDisplayTime(TimeUtils.getStringByNow(-30L, 86400000));
        }
        mBinding.ivCustomerChose.setImageResource(R.drawable.img_calendar);
        mBinding.ivCustomerChose.setOnClickListener(view -> {
            new TimeRangeDialog(this, carId, getSupportFragmentManager())
                    .setStartTime(startTime)
                    .setEndTime(endTime)
                    .setRangeListener((startTime, endTime) -> {
                        TripRecordActivity.this.startTime = startTime;
                        TripRecordActivity.this.endTime = endTime;
                        pageNo = 1;
                        getTripData();
                    }).show();
            EventTracker.INSTANCE.trackClick("viewtrack_triprecord_customtime_tap");
        });
        mBinding.backIv.setOnClickListener(view -> {
            MobclickAgent.onEvent(this, "monitor_playBack_tripRecord_back");
            finish();
        });
        mBinding.rvTripRecord.setLayoutManager(new LinearLayoutManager(this));
        tripRecordAdapter = new TripRecordAdapter(this);
        tripRecordAdapter.setClickListener(this);
        mBinding.rvTripRecord.setAdapter(tripRecordAdapter);
        mBinding.refreshHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // finishRefresh(800) closes the header after 800 ms whether or not the request has
        // completed.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getTripData();
            mBinding.refreshLayout.finishRefresh(800);
        });
        // The page is advanced before the request; the callbacks lower it again if the request
        // fails.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo ++;
            getTripData();
            mBinding.refreshLayout.finishLoadMore(800);
        });
        mBinding.ivHelp.setOnClickListener(this::showPopup);
        /*触发网络请求：历史行程*/
        getTripData();
    }

    private TipsQMUIPopup mPop;

    private void showPopup(View view) {
        // The popup is created on first use and reused on later taps.
        if (mPop == null) {
            mPop = new TipsQMUIPopup(this, 2);
        }
        mPop.setTipContent(getString(R.string.trip_record_hint));
        mPop.preferredDirection(1);
        mPop.offsetYIfTop(SizeUtils.dp2px(10f));
        mPop.offsetYIfBottom(SizeUtils.dp2px(-10f));
        mPop.show(view);
    }

    /*网络请求：历史行程*/
    private void getTripData() {
        CarListRequest loginRequest = new CarListRequest();
        loginRequest.setCarId(carId);
        loginRequest.setStartTime(startTime);
        loginRequest.setEndTime(endTime);
        loginRequest.setPageIndex(pageNo);
        loginRequest.setPageSize(rowCount);
        loginRequest.setMapType(MapTypeResolver.resolveMapType());
        // Each request shows progress here; both callbacks hide it.
        showProgress();
        // Fleet users get the base request. Other users also send the "filterType" preference
        // (default true), the "lacationType" preference (default 0) and the stop interval.
        if (DeviceAppUtils.isCompanyUser()) {
            /*车队版请求*/
            currentCall = ApiClient.getApiService().getFleetTripRecord(loginRequest);
            currentCall.enqueue(this);
        } else {
            /*个人版请求*/
            boolean filterType = SPUtils.getInstance().getBoolean("filterType", true);
            int locationType = SPUtils.getInstance().getInt("lacationType", 0);
            loginRequest.filter = filterType;
            loginRequest.pointType = locationType;
            loginRequest.intervalTime = DeviceAppUtils.getStopLogoInterval();
            currentCall = ApiClient.getApiService().getTripRecord(loginRequest);
            currentCall.enqueue(this);
        }
    }

    /**
     * Builds a Device positioned at the trip start, with both coordinate pairs set to the same
     * point, and passes the trip times converted from UTC to local. Fleet and personal replay
     * screens read different extra keys.
     */
    @Override
    public void onClick(TripRecordBean data) {
        Device device = new Device();
        Status status = new Status();
        /*行程切换，设置起始位置*/
        status.latc = data.startLat;
        status.lonc = data.startLon;
        status.lat = data.startLat;
        status.lon = data.startLon;
        device.carStatus = status;
        // Concatenating with an empty string turns the numeric carId into a String.
        device.carId = data.carId + "";
        device.startTime = data.startTime;
        device.endTime = data.endTime;
        if (DeviceAppUtils.isCompanyUser()) {
            Intent intent = new Intent(TripRecordActivity.this, CarReplayDetailActivity.class);
            intent.putExtra("device", device);
            intent.putExtra("startTime", DateUtils.convertUtcToLocal(device.startTime));
            intent.putExtra("endTime", DateUtils.convertUtcToLocal(device.endTime));
            startActivity(intent);
        } else {
            Intent intent = new Intent(TripRecordActivity.this, ReplayActivity.class);
            intent.putExtra("device", device);
            intent.putExtra("start_time", DateUtils.convertUtcToLocal(device.startTime));
            intent.putExtra("end_time", DateUtils.convertUtcToLocal(device.endTime));
            startActivity(intent);
        }
        EventTracker.INSTANCE.trackClick("viewtrack_triprecord_switchtrip");
        // Finishing here means leaving the replay screen does not return to this list.
        finish();
    }

    @Override
    public void onFailure(Call<UResponse<List<TripRecordBean>>> call, Throwable t) {
        hideProgress();
        // Drops results from a superseded request so they cannot overwrite the list or pageNo.
        if (call != currentCall) {
            return;
        }
        if (pageNo > 1) {
            pageNo--;
        }
        // The empty view appears only when no rows are loaded; a failed later page leaves the
        // existing rows in place.
        if (tripRecordAdapter.getData().isEmpty() && pageNo == 1) {
            mBinding.rvTripRecord.setVisibility(View.GONE);
            mBinding.llNoData.rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponse(Call<UResponse<List<TripRecordBean>>> call, Response<UResponse<List<TripRecordBean>>> response) {
        hideProgress();
        if (call != currentCall) {
            return;
        }
        if (DeviceAppUtils.isResponseOk(response)) {
            List<TripRecordBean> recordBeans = response.body().getData();
            if (CollectionUtils.isNotEmpty(recordBeans)) {
                // Page 1 replaces the adapter's data, and later pages append to it.
                if (pageNo == 1) {
                    tripRecordAdapter.setData(recordBeans);
                } else {
                    tripRecordAdapter.addAll(recordBeans);
                }
                // For example, 10 rows enable load-more and 7 rows disable it, since a short page
                // is read as the last one.
                mBinding.refreshLayout.setEnableLoadMore(rowCount == recordBeans.size());
                mBinding.rvTripRecord.setVisibility(View.VISIBLE);
                mBinding.llNoData.rlNoData.setVisibility(View.GONE);
            } else {
                // An empty page after the first leaves the list and the load-more setting as they
                // were.
                if (pageNo == 1) {
                    mBinding.rvTripRecord.setVisibility(View.GONE);
                    mBinding.llNoData.rlNoData.setVisibility(View.VISIBLE);
                }
            }
        } else {
            /*请求出现异常，保持列表 位于可见状态*/
            if (pageNo > 1) {
                pageNo--;
            }
            // After an error the list stays visible whenever it already holds rows; otherwise the
            // empty view is shown.
            if (CollectionUtils.isNotEmpty(tripRecordAdapter.getData())) {
                mBinding.rvTripRecord.setVisibility(View.VISIBLE);
                mBinding.llNoData.rlNoData.setVisibility(View.GONE);
            } else {
                mBinding.rvTripRecord.setVisibility(View.GONE);
                mBinding.llNoData.rlNoData.setVisibility(View.VISIBLE);
            }
            DeviceAppUtils.showErrorToast(response);
        }
    }
}
