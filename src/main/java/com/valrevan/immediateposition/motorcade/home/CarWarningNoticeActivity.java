/*
 * Pages through one car's alarm records, filtered by alarm types and a time range picked in a
 * dialog that opens with the screen. Nothing loads until the dialog applies a filter or the list
 * is pulled. applyFilter and refreshRecords reset to page 1, and loadMoreRecords moves to the next
 * page. Each then calls loadAlarmRecords, which builds its request from the shared fields carId,
 * alarmTypes, startTime, endTime, pageIndex and pageSize. Server results are cut to the types
 * AlarmTypes.isAlertable accepts, then showAlarms replaces or extends the adapter. Tapping a
 * record marks it read locally and on the server, then opens the alarm map screen.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmNewMessage;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.databinding.ActivityCarWarningNoticeBinding;
import com.valrevan.immediateposition.motorcade.pop.CarReportAlarmMultiTimeDialog;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.activity.monitor.more.AlarmRecordSettingActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarWarningNoticeActivity extends MySwipBaseBackActivity implements View.OnClickListener {
    private ActivityCarWarningNoticeBinding binding;
    //车辆id
    private String carId;
    /**
     * Taken from the intent and used only as the filter dialog's title.
     */
    private String title;
    /**
     * Null until applyFilter stores the dialog's selection; a null or empty list sends an empty
     * alarm type string.
     */
    private ArrayList<Integer> alarmTypes;
    //开始时间
    private String startTime = "";
    //结束时间
    private String endTime = "";
    /**
     * Copied into isChoose on each record that showAlarms appends after the first page.
     */
    private boolean selectAll = false;
    /**
     * Page numbers start at 1. A failed load-more request rolls pageIndex back so the same page is
     * asked for again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    private AlarmAdapter alarmAdapter;

    private CarReportAlarmMultiTimeDialog filterDialog;

    /**
     * Must run before initView, which hands title to the filter dialog.
     */
    private void initData() {
        carId = getIntent().getStringExtra("carId");
        title = getIntent().getStringExtra("title");
    }

    /**
     * The dialog is shown at the end, and its apply and dismiss listeners decide whether records
     * load or the screen closes.
     */
    private void initView() {
        filterDialog = new CarReportAlarmMultiTimeDialog(this);
        filterDialog.setDialogTitle(title);
        alarmAdapter = new AlarmAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(alarmAdapter);
        //空布局
        alarmAdapter.setEmptyView(R.layout.layout_no_data);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 10));
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        binding.smartRefresh.setRefreshHeader(header);
        binding.smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // ClickGuard.isRapidClick drops fast repeat taps so one record does not open the map
        // screen twice.
        alarmAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickGuard.isRapidClick()) {
                jumpToMapPage(alarmAdapter.getData().get(position));
            }
        });

        binding.smartRefresh.setOnRefreshListener(this::refreshRecords);
        binding.smartRefresh.setOnLoadMoreListener(this::loadMoreRecords);
        binding.ivTitleSettings.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivFilter.setOnClickListener(this);
        filterDialog.setListener(this::applyFilter);
        filterDialog.setOnDismissListener(this::onFilterDismissed);
        filterDialog.show();
    }

    /**
     * A blank carId ends the call before any request and only hides progress. Callers must set
     * pageIndex and the filter fields first, because the request copies their values at call time.
     */
    private void loadAlarmRecords() {
        if (StringUtils.isSpace(carId)) {
            hideProgress();
            return;
        }

        // Joins the selected types with commas, e.g. [5, 21, 40] becomes "5,21,40". If the CollectionUtils.isNotEmpty
        // check fails, an empty string is sent.
        StringBuilder alarmType = new StringBuilder();
        if (CollectionUtils.isNotEmpty(alarmTypes)) {
            for (int i = 0; i < alarmTypes.size(); i++) {
                alarmType.append(alarmTypes.get(i));
                if (i != alarmTypes.size() - 1) {
                    alarmType.append(",");
                }
            }
        }

        CarListRequest carListRequest =
                new CarListRequest();
        carListRequest.setCarId(carId);
        carListRequest.setAlarmType(alarmType.toString());
        carListRequest.setPageSize(pageSize);
        carListRequest.setPageIndex(pageIndex);
        carListRequest.setStartTime(startTime);
        carListRequest.setEndTime(endTime);
        carListRequest.setMapType(MapTypeResolver.getMapType());
        ApiClient.getApiService().getCarAlarmRecordList(carListRequest).enqueue(new Callback<UResponse<List<UserAlarm>>>() {
            @Override
            public void onResponse(Call<UResponse<List<UserAlarm>>> call, Response<UResponse<List<UserAlarm>>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    List<UserAlarm> data = response.body().getData();
                    // Records that AlarmTypes.isAlertable rejects are dropped before display.
                    List<UserAlarm> list = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(data)) {
                        for (UserAlarm userAlarm : data) {
                            if (AlarmTypes.isAlertable(userAlarm.alarmType)) {
                                list.add(userAlarm);
                            }
                        }
                    }
                    // total comes from the response rather than list.size(), so records dropped by
                    // the isAlertable filter still count toward the paging limit.
                    showAlarms(list, response.body().getTotal());
                } else {
                    DeviceAppUtils.showResponseError(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<UserAlarm>>> call, Throwable t) {
                // Page 1 is never decremented. A failure shows no message and leaves the current
                // list unchanged.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        });
    }

    /**
     * Page 1 replaces the adapter's data, and later pages are appended. For example, with
     * pageIndex 2, pageSize 20 and total 45, 40 < 45 keeps load-more on; with total 40 it turns
     * off. The long cast keeps the product from overflowing int.
     */
    private void showAlarms(List<UserAlarm> list, int total) {
        if (pageIndex == 1) {
            alarmAdapter.setNewInstance(list);
        } else {
            if (!CollectionUtils.isEmpty(list)) {
                for (UserAlarm uList : list) {
                    uList.isChoose = selectAll;
                }
            }
            alarmAdapter.addData(list);
        }
        // Load-more stays on only while the server total exceeds the pages requested so far.
        binding.smartRefresh.setEnableLoadMore((long) pageIndex * pageSize < total);
    }

    /**
     * Both callbacks are empty, so the local isNew change in jumpToMapPage stands whether or not
     * the server call succeeds.
     */
    private void markAlarmsRead(String alarmIds) {
        ApiClient.getApiService().updateCarWarningReadByIds(alarmIds).enqueue(new Callback<UResponse<List<AlarmNewMessage>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmNewMessage>>> call, Response<UResponse<List<AlarmNewMessage>>> response) {
            }

            @Override
            public void onFailure(Call<UResponse<List<AlarmNewMessage>>> call, Throwable t) {
            }
        });
    }

    /**
     * A new record has its flag cleared and the whole list redrawn so the badge disappears, and
     * then the server is told. The shared OperationStatics isMoveAlarmMap flag is reset to false
     * before the map screen starts. The map screen gets the record, address, carId and the alarm's
     * display name.
     */
    private void jumpToMapPage(UserAlarm userAlarm) {
        if (userAlarm == null) return;

        if (userAlarm.isNew) {
            userAlarm.isNew = false;
            alarmAdapter.notifyDataSetChanged();
            markAlarmsRead(userAlarm.alarmId);
        }
        OperationStatics operationStatics = OperationStatics.instance();
        operationStatics.isMoveAlarmMap = false;

        String alarmName = AlarmTypes.getAlarmName(this, userAlarm.alarmType);
        Intent intent = new Intent(this, AlarmMapNewActivity.class);
        intent.putExtra("alert", userAlarm);
        intent.putExtra("address", userAlarm.address);
        intent.putExtra("carId", userAlarm.carId);
        intent.putExtra("title", alarmName);
        startActivity(intent);
    }

    /**
     * finishRefresh(800) stops the header after a fixed delay, whether or not the request has
     * returned by then.
     */
    private void refreshRecords(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadAlarmRecords();
        refreshLayout.finishRefresh(800);
    }

    /**
     * pageIndex goes up before the request; onFailure undoes this. Any pageSize above 20 is
     * clamped back to 20 before the load.
     */
    private void loadMoreRecords(RefreshLayout refreshLayout) {
        pageIndex++;
        if (pageSize > 20) {
            pageSize = 20;
        }
        loadAlarmRecords();
        binding.smartRefresh.finishLoadMore(800);
    }

    /**
     * The unchecked ArrayList from the dialog becomes alarmTypes directly. Going back to page 1
     * makes showAlarms replace the list instead of appending to it.
     */
    private void applyFilter(ArrayList list, String startTime, String endTime) {
        pageIndex = 1;
        this.startTime = startTime;
        this.endTime = endTime;
        alarmTypes = list;
        loadAlarmRecords();
    }

    /**
     * Both times start as empty strings, so closing the dialog before any filter is applied closes
     * the whole screen.
     */
    private void onFilterDismissed(DialogInterface dialog) {
        if (StringUtils.isSpace(startTime) || StringUtils.isSpace(endTime))
            finish();
        else return;
    }

    /**
     * The settings icon opens AlarmRecordSettingActivity for this carId and returns before the
     * other checks.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_settings) {
            AlarmRecordSettingActivity.Companion.startActivity(this, carId);
            return;
        }
        if (v.getId() == R.id.iv_filter) {
            filterDialog.show();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }

    }

    /**
     * A non-static inner class, so convert and loadAddress can use the activity's getResources.
     */
    class AlarmAdapter extends BaseQuickAdapter<UserAlarm, BaseViewHolder> {

        public AlarmAdapter() {
            super(R.layout.item_car_warning_notice);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, UserAlarm item) {
            TextView tv_remind = holder.getView(R.id.tv_remind);
            TextView tv_temperature = holder.getView(R.id.tv_temperature);
            holder.setText(R.id.tv_inform_time, DateUtils.convertUtcToLocal(item.alarmTime));
            holder.setText(R.id.tv_warning_type_name, AlarmTypes.getAlarmName(PosApp.getInstance(), item.alarmType));
            if (AlarmTypes.isFenceRelated(item.alarmType)) {
                holder.setGone(R.id.tv_fence_name, false);
                String fenceLocation = item.remark;
                if (fenceLocation.contains(",")) {
                    holder.setText(R.id.tv_fence_name, fenceLocation.split(",")[0]);
                } else {
                    holder.setText(R.id.tv_fence_name, fenceLocation);
                }
            } else {
                holder.setGone(R.id.tv_fence_name, true);
            }
            holder.setImageResource(R.id.iv_warning_icon, AlarmTypes.getAlarmIcon(PosApp.getInstance(), item.alarmType));
            // On right-to-left layouts the new-record badge is shifted by dp_12.
            if (item.isNew) {
                holder.setVisible(R.id.tv_remind, true);
                //是否要翻转
                if (LanguageUtils.isRtlActive()) {
                    tv_remind.setTranslationX(getResources().getDimensionPixelSize(R.dimen.dp_12));
                }
            } else {
                holder.setVisible(R.id.tv_remind, false);

            }
            // The record is stored as the address view's tag before any lookup starts. Recycled
            // rows get a new tag, so a late geocode result can tell it no longer belongs to that
            // view.
            holder.getView(R.id.tv_machine_address).setTag(item);
            // When the address is empty, the lookup starts and the row shows the loading text
            // until it answers. The answer is cached in item.address, so a later rebind shows it
            // without another request.
            if (TextUtils.isEmpty(item.address)) {
                TextView tv_machine_address = holder.getView(R.id.tv_machine_address);
                loadAddress(tv_machine_address, item);
                holder.setText(R.id.tv_machine_address, getResources().getString(R.string.loading));
            } else {
                holder.setText(R.id.tv_machine_address, item.address);
            }
            // 5 超速
            if (item.alarmType == 5) {
                tv_temperature.setVisibility(View.VISIBLE);
                tv_temperature.setText(DeviceAppUtils.formatSpeed(item.speed, true));
                tv_temperature.setTextColor(getResources().getColor(R.color.color_FF4D4D));
            } else if (item.alarmType == 45) {
                tv_temperature.setVisibility(View.VISIBLE);
                tv_temperature.setText(item.remark);
                tv_temperature.setTextColor(getResources().getColor(R.color.color_0091ff));
            } else if (item.alarmType == 40 || item.alarmType == 21) {
                tv_temperature.setVisibility(View.VISIBLE);
                tv_temperature.setText(item.remark);
                tv_temperature.setTextColor(getResources().getColor(R.color.color_FF4D4D));
            } else if (item.alarmType == 60) {
                tv_temperature.setVisibility(View.VISIBLE);
                tv_temperature.setText(item.remark);
                tv_temperature.setTextColor(getResources().getColor(R.color.color_feb42b));
            } else {
                // INVISIBLE rather than GONE keeps the value's space in the row for alarm types
                // that show no value.
                tv_temperature.setVisibility(View.INVISIBLE);
            }
        }

        //加载请求地址
        private void loadAddress(final TextView tv_machine_address, final UserAlarm item) {
            // Both callbacks write item.address. A failed lookup therefore caches the no_data text
            // and is not retried on rebind. The text view is updated only if its tag is still this
            // same record object.
            ApiClient.getAddress(item.lat, item.lon, item.latC, item.lonC, item.carId, 106, new ApiClient.GeoCallback() {
                @Override
                public void onFail() {
                    if (tv_machine_address.getTag() == item) {
                        tv_machine_address.setText(getResources().getString(R.string.no_data));
                    }
                    item.address = getResources().getString(R.string.no_data);
                }

                @Override
                public void onSuccess(String string) {
                    if (tv_machine_address.getTag() == item) {
                        tv_machine_address.setText(string);
                    }
                    item.address = string;
                }
            });
        }

    }


    /**
     * initData runs before initView so carId and title are set before the dialog and listeners are
     * created.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityCarWarningNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();

    }
}
