/*
 * Shows a paged, pull-to-refresh list of vehicles for one status type, with search, sort order and
 * reloading in place. Every request goes through loadCars, which builds its parameters from the
 * shared fields pageIndex, pageSize, statusType, orderRule and searchContent. When the response
 * arrives, loadCars either replaces or appends the adapter data, depending on the current
 * pageIndex and the pendingReset flag. CarAdapter binds each DeviceCar to one of two layouts and
 * fetches missing addresses asynchronously. Tapping a row either opens CarDetailActivity or shows
 * a reusable menu dialog. initView starts the first load, so the view binding must already be
 * inflated when it runs.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.motorcade.DeviceCar;
import com.valrevan.immediateposition.data.entity.motorcade.StatusCar;
import com.valrevan.immediateposition.databinding.FragmentHomeListCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarListFragment extends BaseFragment implements OnItemClickListener {

    /**
     * 1-based page number. onLoadMore advances it, refresh and search reset it to 1, and onFailure
     * steps it back when the page it points at fails to load.
     */
    private int pageIndex = 1;
    /**
     * Normally 10. refreshKeepingSize and setUserVisibleHint raise it so one request brings back
     * every row already shown. Each refresh, load-more or search sets it back to 10.
     */
    private int pageSize = 10;
    private String searchContent = null;

    private CarAdapter adapter;

    private HomeMenuDialog menuDialog;

    /**
     * Read from the fragment arguments in onCreate and sent with every request; stays 0 when there
     * are no arguments.
     */
    private int statusType;
    private int orderRule = 0;
    /**
     * Holds the list the adapter had when search() was called, so clearSearch can put it back
     * without a request.
     */
    private List<DeviceCar> cachedCars; // 所有车辆信息
    private FragmentHomeListCarBinding binding;

    // Set by refreshKeepingSize(): the next response replaces the list
    // instead of being appended to it.
    private boolean pendingReset = false;

    /**
     * The parameter is the page actually requested. The field of the same name decides, when the
     * response arrives, whether the rows replace the list or are appended to it.
     */
    private void loadCars(int pageIndex) {

        CommonParams params = new CommonParams();

        params.setStatusType(statusType);
        params.setMapType();
        params.setOrderRule(orderRule);
        params.setPageIndex(pageIndex);
        params.setPageSize(pageSize);

        if (!StringUtils.isEmpty(searchContent)) {
            params.setSearchContent(searchContent);
        }
        params.entId = PosApp.getInstance().userAccount;

        ApiClient.getApiService()
                .getCarInfoList(params)
                .enqueue(new Callback<UResponse<List<DeviceCar>>>() {
                    @Override
                    public void onFailure(@NonNull Call<UResponse<List<DeviceCar>>> call, @NonNull Throwable t) {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        // The page counter is rolled back only for a load-more page that is still
                        // the current one, not one superseded by a refresh. For example, if page 3
                        // fails while the field is 3, the field returns to 2 and the next
                        // load-more asks for page 3 again.
                        if (pageIndex > 1 && CarListFragment.this.pageIndex == pageIndex) CarListFragment.this.pageIndex--;
                    }

                    @Override
                    public void onResponse(@NonNull Call<UResponse<List<DeviceCar>>> call, @NonNull Response<UResponse<List<DeviceCar>>> response) {
                        try {
                            // Both the header and the footer are finished, because the response
                            // cannot tell whether a refresh or a load-more started it.
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            UResponse<List<DeviceCar>> body = response.body();
                            // A missing body or a non-OK result leaves the list exactly as it was.
                            if (body == null || !body.isOk()) return;
                            List<DeviceCar> record = body.data;
                            // refreshKeepingSize and setUserVisibleHint request page 1 without
                            // resetting the field, so pendingReset is what forces replacement
                            // instead of appending.
                            if (CarListFragment.this.pageIndex == 1 || pendingReset) {
                                adapter.setNewInstance(record);
                            } else {
                                adapter.addData(record);
                            }
                            if (!pendingReset) {
                                // Load-more stays enabled only after a full page of exactly 10
                                // rows: 10 rows keeps it on, 7 turns it off. This step is skipped
                                // on a reset, where pageSize may be larger than 10.
                                binding.refreshLayout.setEnableLoadMore(CollectionUtils.isNotEmpty(record) && record.size() == 10);
                            }
                            pendingReset = false;
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                        }
                    }
                });
    }

    private void initExtra() {


    }

    private void onRefresh(RefreshLayout refreshlayout) {
        pageIndex = 1;
        pageSize = 10;

        loadCars(pageIndex);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        pageIndex = pageIndex + 1;
        pageSize = 10;

        loadCars(pageIndex);
    }


    public static CarListFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("statusType", status);
        CarListFragment fragment = new CarListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The item type of each DeviceCar picks the layout, 0 or 1. Name and logo are bound for both
     * types; every other field is bound only for type 0.
     */
    static class CarAdapter extends BaseMultiItemQuickAdapter<DeviceCar, BaseViewHolder> {

        public CarAdapter() {
            addItemType(0, R.layout.item_home_list_car);
            addItemType(1, R.layout.item_home_list_car_1);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, DeviceCar item) {
            try {

                int type = item.getItemType();
                helper.setText(R.id.tv_name, item.getMachineName());
                helper.setImageResource(R.id.iv_logo, DeviceAppUtils.getCarStateIcon(item.getStatusType()));

                if (type == 0) {
                    // The trailing colon is stripped from the shared label strings for these
                    // column titles.
                    helper.setText(R.id.tv_title_speed, StringUtils.getString(R.string.title_speed).replace(":", ""));
                    helper.setText(R.id.tv_title_distance, StringUtils.getString(R.string.mileage_today).replace(":", ""));
                    DeviceCar.ExData exData = item.getExData();
                    if (exData != null) {
                        Integer acStatus = exData.getAcStatus();
                        // The air icon is hidden when the status is null, shows the "on" image for
                        // 1 and the "off" image for any other value.
                        if (acStatus == null) {
                            helper.setGone(R.id.iv_air, true);
                        } else {
                            if (acStatus == 1) {
                                helper.setImageResource(R.id.iv_air, R.mipmap.ic_car_air1);
                            } else {
                                helper.setImageResource(R.id.iv_air, R.mipmap.ic_car_air0);
                            }
                            helper.setGone(R.id.iv_air, false);
                        }

                        Integer networkStrength = exData.getNetworkStrength();
                        if (networkStrength == null) {
                            helper.setGone(R.id.iv_signal, true);
                        } else {
                            // 0 and 1 get their own icons; every other non-null strength uses the
                            // third icon.
                            if (networkStrength == 0) {
                                helper.setImageResource(R.id.iv_signal, R.mipmap.ic_car_signal0);
                            } else if (1 == networkStrength) {
                                helper.setImageResource(R.id.iv_signal, R.mipmap.ic_car_signal1);
                            } else {
                                helper.setImageResource(R.id.iv_signal, R.mipmap.ic_car_signal2);
                            }
                            helper.setGone(R.id.iv_signal, false);
                        }

                        Integer voltageStatus = exData.getVoltageStatus();
                        // The electric icon is hidden when the voltage status is null or 0.
                        helper.setGone(R.id.iv_electric, voltageStatus == null || voltageStatus == 0);
                    }

                    final StatusCar carStatus = item.getCarStatus();
                    if (carStatus != null) {
                        helper.setText(R.id.tv_speed, DeviceAppUtils.formatIntDistanceWithUnit(carStatus.getSpeed(), true));
                        helper.setText(R.id.tv_oil, carStatus.getOil() + "L");
                        // The mileage string is divided by 1000 before formatting, e.g. "2500"
                        // becomes 2.5. A null or non-numeric value is shown as "-".
                        try {
                            helper.setText(R.id.tv_distance, DeviceAppUtils.formatDistanceWithUnit(Double.parseDouble(carStatus.getTodayMileages()) / 1000.0, false));
                        } catch (Exception e) {
                            helper.setText(R.id.tv_distance, "-");
                        }
                        // Duration is multiplied by 1000 before formatting, so a value of 90
                        // becomes 90000 ms.
                        helper.setText(R.id.tv_time, DateUtils.formatElapsedText(carStatus.getDuration().longValue() * 1000L));
                        long pointTime = carStatus.getPointTime();
                        // A point time of 0 is treated as no update time and shown as "-".
                        if (pointTime == 0) {
                            helper.setText(R.id.tv_update_time, "-");
                        } else {
                            helper.setText(R.id.tv_update_time, DateUtils.formatLocalized(pointTime));
                        }
                        final TextView tvAddress = helper.getView(R.id.tv_address);
                        // The tag ties this recycled view to its current status object. The lookup
                        // callbacks write text only if the view still carries the same object, so
                        // a late reply cannot land on a row rebound to another car.
                        tvAddress.setTag(carStatus);
                        String address = carStatus.getAddress();
                        if (StringUtils.isEmpty(address)) {
                            if (!carStatus.isNoLocation()) {
                                // The resolved address is stored on the status object, so later
                                // binds of the same item show it without another lookup.
                                ApiClient.getAddress(carStatus.getLat(), carStatus.getLon(), carStatus.getLatc(), carStatus.getLonc(), "", 115, new ApiClient.GeoCallback() {

                                    @Override
                                    public void onFail() {
                                        if (tvAddress.getTag() == carStatus) tvAddress.setText(R.string.no_address);
                                    }

                                    @Override
                                    public void onSuccess(String address) {
                                        if (tvAddress.getTag() == carStatus) tvAddress.setText(address);
                                        carStatus.setAddress(address);
                                    }
                                });
                            } else {
                                // Items flagged as having no location get the "not located" text
                                // and no lookup.
                                tvAddress.setText(R.string.not_located);
                            }
                        } else {
                            tvAddress.setText(address);
                        }
                    }
                }
            } catch (Exception e) {
                // Any binding error is only logged, so the row may be left partly bound.
                LogUtils.e(e.getMessage());
            }
        }

    }

    /**
     * The dialog is created once and reused. Each call points it at the tapped car and shows it
     * only if it is not already visible.
     */
    private void showMenu(DeviceCar car) {
        if (menuDialog == null) {
            menuDialog = new HomeMenuDialog(requireContext());
        }

        menuDialog.setDevice(car);
        if (!menuDialog.isShowing()) menuDialog.show();
    }

    /**
     * The click listener, layout manager, empty view and refresh header and footer are all set up
     * before the first loadCars call, which requests page 1.
     */
    private void initView() {
        adapter = new CarAdapter();
        adapter.setOnItemClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_no_data);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 10));


        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        loadCars(pageIndex);

    }

    public int getOrderRule() {
        return orderRule;
    }

    /**
     * Reloads the first page with at least as many rows as are currently
     * shown and replaces the list with the result.
     */
    public void refreshKeepingSize() {
        // Returns before onCreateView has created the adapter, so no request is sent then.
        BaseQuickAdapter<?, ?> existing = adapter;
        if (existing == null) return;
        java.util.List<?> snapshot = existing.getData();
        if (CollectionUtils.isNotEmpty(snapshot)) {
            // The request size grows to cover the rows on screen. With 23 rows shown, page 1 is
            // requested with size 23; with no rows, size 10.
            pageSize = Math.max(snapshot.size(), pageSize);
        } else {
            pageSize = 10;
        }
        pendingReset = true;
        loadCars(1);
    }

    public void clearSearch() {
        searchContent = null;
        // Only the cached list is restored, with no reload, and only if it has items. Because
        // searchContent is now null, later loads are unfiltered.
        if (CollectionUtils.isNotEmpty(cachedCars)) {
            adapter.setNewInstance(cachedCars);
        }
    }

    public void search(final String searchText) {
        searchContent = searchText;
        // The current rows are cached before the search results replace them.
        cachedCars = adapter.getData();
        pageIndex = 1;
        pageSize = 10;

        loadCars(1);
    }

    public void setOrderRule(int orderRule) {
        this.orderRule = orderRule;

        // autoRefresh runs the refresh listener, which calls onRefresh and reloads page 1 with the
        // new order.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            statusType = bundle.getInt("statusType", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeListCarBinding.inflate(inflater, container, false);

        // initView uses binding and starts the first load, so it must run after inflation.
        initView();
        initExtra();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // An open menu dialog is dismissed when the fragment is destroyed.
        if (menuDialog != null && menuDialog.isShowing())
            menuDialog.dismiss();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter parameter is shadowed; the field is used to fetch the item.
        DeviceCar item = this.adapter.getItem(position);
        if (item == null) return;

        Integer statusType = item.getStatusType();
        // Status 6 shows the "expired" toast and 7 the "not active" toast. Both still open
        // CarDetailActivity with the car id, while any other status opens the menu.
        if (6 == statusType || 7 == statusType) {
            ToastUtils.showShort(6 == statusType ? R.string.device_expire : R.string.device_no_active);
            Intent intent = new Intent(getContext(), CarDetailActivity.class);
            intent.putExtra("carId", item.getCarId());
            startActivity(intent);
        } else {
            showMenu(item);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Each time the page becomes visible with rows already shown, page 1 is reloaded at the
        // current row count and replaces the list. Nothing is loaded when the list is empty or the
        // adapter does not exist yet.
        if (isVisibleToUser) {
            if (adapter != null && CollectionUtils.isNotEmpty(adapter.getData())) {
                pageSize = Math.max(adapter.getData().size(), pageSize);
                pendingReset = true;
                loadCars(1);
            }
        }
    }
}
