/*
 * Shows the command list for one device, grouped by order type, and starts a command when a row is
 * tapped. The list comes from the intent as JSON, or from getOrderList when that JSON is absent or
 * empty. Car info is fetched at the same time and is used only to pass on to the command record
 * screen. A tapped order with child orders opens WorkModelActivity. Otherwise the order may first
 * show a confirmation message, then goes through the base class's parameter load, dialog and send
 * flow.
 */
package com.valrevan.immediateposition.ui.activity.command;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.command.Command;
import com.valrevan.immediateposition.databinding.ActivityCommandListBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.more.CommandRecordSingleActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommandListActivity extends BaseCommandActivity implements OnItemChildClickListener {

    /**
     * Raw server groups. Each entry carries its orders in getOrderList, and initRecyclerView
     * flattens them for display.
     */
    private List<Command> commandList;
    private ActivityCommandListBinding binding;
    private CommandListAdapter adapter;
    /**
     * Filled asynchronously by loadCarInfo. It stays null if that request fails, and then the
     * record screen gets no carInfo extra.
     */
    private Car car;

    private void openCommandRecord() {
        Intent intent = new Intent(this, CommandRecordSingleActivity.class);
        intent.putExtra("device", device);
        if (car != null) {
            intent.putExtra("carInfo", car);
        }
        startActivity(intent);
        EventTracker.INSTANCE.trackClick("command_commandrecord_tap");
    }

    /**
     * Runs after the user accepts the confirm message. Parameters already on the command are
     * reused; otherwise they are fetched first.
     */
    private void onQueryConfirmed(String remark) {
        if (CollectionUtils.isEmpty(command.getParameters())) {
            loadParameters(command.getOrderId());
        } else {
            showParameterDialog();
        }
    }

    /**
     * Failures are ignored. openCommandRecord simply leaves the car out when it is missing.
     */
    private void loadCarInfo() {
        if (device == null) {
            return;
        }
        ApiClient.getApiService().getCarInfo(device.carId).enqueue(new Callback<UResponse<Car>>() {
            @Override
            public void onFailure(Call<UResponse<Car>> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<UResponse<Car>> call, Response<UResponse<Car>> response) {
                if (response == null || response.body() == null || response.body().getData() == null) {
                    return;
                }
                car = response.body().getData();
            }
        });
    }

    /**
     * The platform is sent as the fixed value ANDROID and machineType as a string. A successful
     * reply replaces commandList and builds the list view.
     */
    private void loadOrderList() {
        if (device == null) {
            return;
        }

        showProgress();
        ApiClient.getApiService().getOrderList("ANDROID", String.valueOf(device.machineType), device.carId)
                .enqueue(new Callback<UResponse<List<Command>>>() {
                    @Override
                    public void onFailure(Call<UResponse<List<Command>>> call, Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<UResponse<List<Command>>> call, Response<UResponse<List<Command>>> response) {
                        hideProgress();
                        if (DeviceAppUtils.isResponseOk(response)) {
                            commandList = response.body().getData();
                            initRecyclerView();
                        } else {
                            DeviceAppUtils.showResponseError(response);
                        }
                    }
                });
    }

    /**
     * The pop's listener is onQueryConfirmed, so the command goes on to be sent only after the
     * user confirms.
     */
    private void showQueryInfo() {
        GeneralQueryInfoPop pop = new GeneralQueryInfoPop(this);
        pop.setListener(this::onQueryConfirmed);
        pop.showPop(command.getOrderName(), command.getConfirmMsg());
    }

    /**
     * Without a device nothing is loaded and the title action is not wired, which leaves an empty
     * screen.
     */
    private void init() {
        Intent intent = getIntent();
        if (intent != null) {
            device = intent.getParcelableExtra("device");

            String json = intent.getStringExtra("json");
            if (StringTextUtils.isNotEmpty(json)) {
                commandList = GsonUtils.fromJson(json, GsonUtils.getListType(Command.class));
            }
        }

        if (device == null) {
            return;
        }

        loadCarInfo();

        // A non-empty list from the intent skips the network request.
        if (CollectionUtils.isNotEmpty(commandList)) {
            initRecyclerView();
        } else {
            loadOrderList();
        }

        binding.titleView.showRightTick();
        binding.titleView.setRightImage(R.mipmap.ic_calendar_title);
        binding.titleView.setMOnTickClickListener(this::openCommandRecord);
    }

    private void initRecyclerView() {
        if (CollectionUtils.isEmpty(commandList)) {
            return;
        }

        // Flatten the groups: a header item per order type, followed by its orders
        List<Command> list = new ArrayList<>();
        // Example: group A with orders [a1, a2] and group B with no orders give [header A, a1,
        // a2]. B is left out because it has nothing to show.
        for (Command command: commandList) {
            List<Command> orderList = command.getOrderList();
            if (CollectionUtils.isNotEmpty(orderList)) {
                // The header is a new Command that carries only orderType and orderTypeName. It
                // has no orderId.
                Command parent = new Command();
                parent.setOrderType(command.getOrderType());
                parent.setOrderTypeName(command.getOrderTypeName());
                list.add(parent);
                list.addAll(orderList);
            }
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 1));
        adapter = new CommandListAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityCommandListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    /**
     * Only logs the order name and switch state. No command is sent from here.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view instanceof SwitchCompat) {
            SwitchCompat switchCompat = (SwitchCompat) view;
            LogUtils.e("---onItemChildClick--" + this.adapter.getItem(position).getOrderName() + switchCompat.isChecked());
        }
    }

    /**
     * The tapped item becomes the base class's current command before any check, because later
     * steps read command. Item types 1 and 3 are ignored on tap; switch rows report through
     * onItemChildClick instead.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        command = this.adapter.getItem(position);
        int itemType = command.getItemType();
        if (1 == itemType || 3 == itemType) {
            return;
        }
        // Orders with children open a second-level list. The children are passed as JSON, together
        // with the default child id to mark.
        List<Command> deeperOrders = command.getChildOrderList();
        if (CollectionUtils.isNotEmpty(deeperOrders)) {
            Intent intent = new Intent(this, WorkModelActivity.class);
            intent.putExtra("json", GsonUtils.toJson(deeperOrders));
            intent.putExtra("device", device);
            intent.putExtra("default_id", command.getDefaultChildOrderId());
            startActivity(intent);
        } else {
            // A confirm message must be accepted first. Without one, parameters are reused if
            // already present, or loaded.
            if (StringTextUtils.isNotEmpty(command.getConfirmMsg())) {
                showQueryInfo();
            } else {
                if (CollectionUtils.isEmpty(command.getParameters())) {
                    loadParameters(command.getOrderId());
                } else {
                    showParameterDialog();
                }
            }
        }
    }

    /**
     * Maps item types to layouts: 1 to the header, 2 to a plain order, 3 to an order with a
     * switch. Only the switch view reports child clicks.
     */
    static class CommandListAdapter extends BaseMultiItemQuickAdapter<Command, BaseViewHolder> {

        public CommandListAdapter(@Nullable List<Command> data) {
            super(data);
            addItemType(1, R.layout.item_command_header);
            addItemType(2, R.layout.item_command_normal);
            addItemType(3, R.layout.item_command_switch);
            addChildClickViewIds(R.id.switch_compat);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, Command command) {
            int itemType = command.getItemType();
            switch (itemType) {
                case 1:
                    helper.setText(R.id.tv_text, command.getOrderTypeName());
                    break;
                case 2:
                    helper.setText(R.id.tv_text, command.getOrderName());
                    break;
                case 3:
                    helper.setText(R.id.tv_text, command.getOrderName());
                    SwitchCompat switchCompat = helper.getView(R.id.switch_compat);
                    // The switch is checked only when the echo value is exactly "1". Null or any
                    // other value shows it off.
                    switchCompat.setChecked("1".equals(command.getSwitchEchoValue()));
                    break;
            }
        }
    }

}
