/*
 * Shows the vehicle configuration screen for the device passed in the launching intent. onCreate
 * binds the views, reads the device, sets up the title bar, then asks the API for the car record
 * of device.carId. When that response arrives, its machineType picks one command panel; the panel
 * is stored in commandMode and given the device, and a type with no case leaves the layout in its
 * toEmpty state. While the screen is in the foreground, CommandSuccessEvent posts on the EventBus
 * are passed on to that panel. The pending car-info call is kept so it can be cancelled when the
 * activity is destroyed.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.lsxiao.capa.CapaLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.event.command.CommandSuccessEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeAlarm;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeApn;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeAudio;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeBase;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeCamera;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeController;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeCore;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeDevice;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeDoor;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeFuelCut;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeGeofence;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeGps;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeGroupList;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeHeartbeat;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeIgnition;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeLocation;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeLock;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeMonitor;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeMotion;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeNetwork;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeOil;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeOverspeed;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModePower;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeRelay;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeReboot;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeReset;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeServer;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeSetting;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeSim;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeSleep;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeSms;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeSpeed;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeTimer;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeTrack;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeUpload;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeVideo;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeVoice;
import com.valrevan.immediateposition.ui.widget.command.mode.CommandModeWakeup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened through the router under the path operationMode. Callers should put a Device parcelable
 * under the extra key "device"; without it no title is shown and no data is requested.
 */
@Route(value = "operationMode")
public class OperationModeCommandActivity extends MySwipBaseBackActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.capaLayout)
    CapaLayout capaLayout;

    /**
     * Host for the panels built on groupListView; the llContent cases hide it before building
     * their panel.
     */
    @BindView(R.id.group_list_view)
    QMUIGroupListView groupListView;
    /**
     * Host for the panels built on llContent; those cases make it visible before building.
     */
    @BindView(R.id.llContent)
    LinearLayout llContent;
    /**
     * Repainted white in setupStatusBar.
     */
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.rightIv)
    ImageView rightIv;

    /**
     * Read from the launching intent in onCreate. It stays null when the extra is missing, and
     * initTitleBar and initData both do nothing then.
     */
    private Device device;
    /**
     * The active panel, set only by openCommandMode. It stays null until the car info arrives, and
     * also when the machine type has no case, so success events are dropped in those cases.
     */
    private CommandModeController commandMode;
    /**
     * Kept only so onDestroy can cancel a request that is still in flight.
     */
    private Call<UResponse<Car>> carInfoCall;


    /**
     * Shows the top container and paints the status strip white. It reads bound views, so it must
     * run after ButterKnife.bind.
     */
    private void setupStatusBar() {
        findViewById(R.id.top).setVisibility(View.VISIBLE);
        view_status.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Resets DealerUser's isDiss flag and hides the right icon on every call. The back button and
     * title are shown and wired only when a device was passed; otherwise they keep whatever
     * visibility the layout gives them.
     */
    private void initTitleBar() {
        DealerUser.instance().isDiss = false;
        rightIv.setVisibility(View.GONE);
        if (device != null) {
            backIv.setVisibility(View.VISIBLE);
            backIv.setOnClickListener(this::onBackClick);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(R.string.vehicleConfiguration);
        }
    }

    /**
     * Back-icon handler: clears PosApp's commandPageOpen flag first, then runs the normal back
     * navigation.
     */
    private void onBackClick(View view) {
        PosApp.getInstance().commandPageOpen = false;
        onBackPressed();
    }

    // Picks the command panel that matches the vehicle's machine type
    private void openCommandMode(int machineType) {
        // Each case builds one panel from this activity, the support FragmentManager and a host
        // view, stores it in commandMode, then hands it the device through that panel's own setup
        // method. Cases built on llContent first hide groupListView and show llContent; cases
        // built on groupListView leave visibility unchanged. For example, machineType 83 lands in
        // the 2/31/32/83/134 group and gets a CommandModeFuelCut inside groupListView.
        switch (machineType) {
            // Type 1 uses the base panel in llContent. Its initCommands is also used by the
            // CommandModeGroupList and CommandModeSms cases below.
            case 1: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                CommandModeBase base = new CommandModeBase(this, getSupportFragmentManager(), llContent);
                commandMode = base;
                base.initCommands(device);
                break;
            }
            case 2:
            case 31:
            case 32:
            case 83:
            case 134: {
                CommandModeFuelCut fuelCut = new CommandModeFuelCut(this, getSupportFragmentManager(), groupListView);
                commandMode = fuelCut;
                fuelCut.setDevice(device);
                break;
            }
            // Single types from here to 30 each get their own panel in groupListView.
            case 6: {
                CommandModeRelay relay = new CommandModeRelay(this, getSupportFragmentManager(), groupListView);
                commandMode = relay;
                relay.bindDevice(device);
                break;
            }
            case 7: {
                CommandModeSetting setting = new CommandModeSetting(this, getSupportFragmentManager(), groupListView);
                commandMode = setting;
                setting.initCommands(device);
                break;
            }
            case 24: {
                CommandModeDevice deviceMode = new CommandModeDevice(this, getSupportFragmentManager(), groupListView);
                commandMode = deviceMode;
                deviceMode.setDevice(device);
                break;
            }
            case 30: {
                CommandModeAudio audio = new CommandModeAudio(this, getSupportFragmentManager(), groupListView);
                commandMode = audio;
                audio.showDevice(device);
                break;
            }
            // Type 40 switches to llContent. The same hide-then-show pair is repeated before every
            // llContent panel, because the two hosts are swapped per case and not once for all.
            case 40: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                CommandModeLocation location = new CommandModeLocation(this, getSupportFragmentManager(), llContent);
                commandMode = location;
                location.setupDevice(device);
                break;
            }
            case 43: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                CommandModeCore core = new CommandModeCore(this, getSupportFragmentManager(), llContent);
                commandMode = core;
                core.applyDevice(device);
                break;
            }
            case 47: {
                CommandModeHeartbeat heartbeat = new CommandModeHeartbeat(this, getSupportFragmentManager(), groupListView);
                commandMode = heartbeat;
                heartbeat.setDevice(device);
                break;
            }
            case 56: {
                CommandModeApn apn = new CommandModeApn(this, getSupportFragmentManager(), groupListView);
                commandMode = apn;
                apn.initDevice(device);
                break;
            }
            case 78: {
                CommandModeReboot reboot = new CommandModeReboot(this, getSupportFragmentManager(), groupListView);
                commandMode = reboot;
                reboot.attachDevice(device);
                break;
            }
            case 80: {
                CommandModeTimer timer = new CommandModeTimer(this, getSupportFragmentManager(), groupListView);
                commandMode = timer;
                timer.initDevice(device);
                break;
            }
            case 86: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                CommandModeOverspeed overspeed = new CommandModeOverspeed(this, getSupportFragmentManager(), llContent);
                commandMode = overspeed;
                overspeed.applyDevice(device);
                break;
            }
            case 93: {
                CommandModeOil oil = new CommandModeOil(this, getSupportFragmentManager(), groupListView);
                commandMode = oil;
                oil.setDevice(device);
                break;
            }
            case 94: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                CommandModeDoor door = new CommandModeDoor(this, getSupportFragmentManager(), llContent);
                commandMode = door;
                door.initView(device);
                break;
            }
            case 95: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                CommandModeMotion motion = new CommandModeMotion(this, getSupportFragmentManager(), llContent);
                commandMode = motion;
                motion.loadDevice(device);
                break;
            }
            // Seven machine types share the monitor panel; for example, 145 ends up calling
            // displayDevice on a CommandModeMonitor.
            case 96:
            case 135:
            case 143:
            case 144:
            case 145:
            case 147:
            case 148: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                CommandModeMonitor monitor = new CommandModeMonitor(this, getSupportFragmentManager(), llContent);
                commandMode = monitor;
                monitor.displayDevice(device);
                break;
            }
            case 97: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                // CommandModeCamera can be held as a CommandModeMonitor, so it is a subclass and
                // is set up through the inherited displayDevice. Case 98 does the same with
                // CommandModeVideo.
                CommandModeMonitor camera = new CommandModeCamera(this, getSupportFragmentManager(), llContent);
                commandMode = camera;
                camera.displayDevice(device);
                break;
            }
            case 98: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                CommandModeMonitor video = new CommandModeVideo(this, getSupportFragmentManager(), llContent);
                commandMode = video;
                video.displayDevice(device);
                break;
            }
            case 102: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                // CommandModeGroupList is held as a CommandModeBase and reuses initCommands, but
                // in llContent. Case 220 does the same with CommandModeSms in groupListView.
                CommandModeBase groupList = new CommandModeGroupList(this, getSupportFragmentManager(), llContent);
                commandMode = groupList;
                groupList.initCommands(device);
                break;
            }
            case 103: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                // CommandModeSpeed is a CommandModeMotion, so type 103 is loaded the same way as
                // type 95.
                CommandModeMotion speed = new CommandModeSpeed(this, getSupportFragmentManager(), llContent);
                commandMode = speed;
                speed.loadDevice(device);
                break;
            }
            case 109: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                CommandModeGps gps = new CommandModeGps(this, getSupportFragmentManager(), llContent);
                commandMode = gps;
                gps.initDevice(device);
                break;
            }
            case 111: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                // CommandModeLock is a CommandModeDoor and is set up with initView, as type 94 is.
                CommandModeDoor lock = new CommandModeLock(this, getSupportFragmentManager(), llContent);
                commandMode = lock;
                lock.initView(device);
                break;
            }
            case 114: {
                CommandModeTrack track = new CommandModeTrack(this, getSupportFragmentManager(), groupListView);
                commandMode = track;
                track.updateDevice(device);
                break;
            }
            case 119: {
                groupListView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                CommandModeVoice voice = new CommandModeVoice(this, getSupportFragmentManager(), llContent);
                commandMode = voice;
                voice.setupDevice(device);
                break;
            }
            // Types 137 and 195 share the sleep panel. In the same way, 168 to 172 share the
            // network panel, and 173 to 175 plus 194 share the reset panel.
            case 137:
            case 195: {
                CommandModeSleep sleep = new CommandModeSleep(this, getSupportFragmentManager(), groupListView);
                commandMode = sleep;
                sleep.initDevice(device);
                break;
            }
            case 139: {
                CommandModeSim sim = new CommandModeSim(this, getSupportFragmentManager(), groupListView);
                commandMode = sim;
                sim.renderDevice(device);
                break;
            }
            case 168:
            case 169:
            case 170:
            case 171:
            case 172: {
                CommandModeNetwork network = new CommandModeNetwork(this, getSupportFragmentManager(), groupListView);
                commandMode = network;
                network.displayDevice(device);
                break;
            }
            case 173:
            case 174:
            case 175:
            case 194: {
                CommandModeReset reset = new CommandModeReset(this, getSupportFragmentManager(), groupListView);
                commandMode = reset;
                reset.initDevice(device);
                break;
            }
            case 179: {
                CommandModeServer server = new CommandModeServer(this, getSupportFragmentManager(), groupListView);
                commandMode = server;
                server.bindDevice(device);
                break;
            }
            case 180: {
                CommandModeAlarm alarm = new CommandModeAlarm(this, getSupportFragmentManager(), groupListView);
                commandMode = alarm;
                alarm.setDevice(device);
                break;
            }
            case 193: {
                CommandModeGeofence geofence = new CommandModeGeofence(this, getSupportFragmentManager(), groupListView);
                commandMode = geofence;
                geofence.setDevice(device);
                break;
            }
            case 207: {
                CommandModePower power = new CommandModePower(this, getSupportFragmentManager(), groupListView);
                commandMode = power;
                power.prepareDevice(device);
                break;
            }
            case 208: {
                CommandModeUpload upload = new CommandModeUpload(this, getSupportFragmentManager(), groupListView);
                commandMode = upload;
                upload.setDevice(device);
                break;
            }
            case 216: {
                CommandModeIgnition ignition = new CommandModeIgnition(this, getSupportFragmentManager(), groupListView);
                commandMode = ignition;
                ignition.fillDevice(device);
                break;
            }
            case 220: {
                CommandModeBase sms = new CommandModeSms(this, getSupportFragmentManager(), groupListView);
                commandMode = sms;
                sms.initCommands(device);
                break;
            }
            case 231: {
                CommandModeWakeup wakeup = new CommandModeWakeup(this, getSupportFragmentManager(), groupListView);
                commandMode = wakeup;
                wakeup.setDevice(device);
                break;
            }
            // Any type without a case, such as 0 or 1000, leaves commandMode null and calls
            // toEmpty on capaLayout, so later success events are ignored.
            default:
                capaLayout.toEmpty();
                break;
        }
    }

    /**
     * Requests the car record for device.carId and shows a loading indicator until the call ends.
     * With no device it returns before showing anything. The machineType in the response decides
     * which panel openCommandMode builds, so no panel exists until this call succeeds.
     */
    private void initData() {
        if (device == null)
            return;
        showLoading();
        carInfoCall = ApiClient.getApiService().getCarInfo(device.carId);
        carInfoCall.enqueue(new Callback<UResponse<Car>>() {
            @Override
            public void onResponse(Call<UResponse<Car>> call, Response<UResponse<Car>> response) {
                // The indicator is hidden first, so both the error path and the success path below
                // leave it hidden.
                hideLoading();
                // A missing response, a null body (Retrofit gives a null body for non-2xx codes)
                // or missing data shows the server error toast and builds no panel.
                if (response == null || response.body() == null || response.body().getData() == null) {
                    showToast(getResources().getString(R.string.server_error));
                    return;
                }
                int machineType = response.body().getData().machineType;
                // Retrofit on Android delivers this callback on the main thread, so the panels can
                // create and attach views here.
                openCommandMode(machineType);

            }

            @Override
            public void onFailure(Call<UResponse<Car>> call, Throwable t) {
                // Cancellation only comes from onDestroy. Returning before hideLoading and
                // showToast avoids UI work on a screen that is being destroyed.
                if (call.isCanceled()) return;
                hideLoading();
                // Any other failure, such as a network error, shows the throwable's message as a
                // toast.
                showToast(t.getMessage());
            }
        });
    }

    /**
     * getParcelableExtra returns null when "device" is absent, which leaves device null.
     */
    private void readDeviceFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            device = intent.getParcelableExtra("device");
        }
    }

    /**
     * The order matters. The layout must be set before ButterKnife.bind fills the fields, binding
     * must come before setupStatusBar and initTitleBar touch views, and the device must be read
     * before initTitleBar and initData check it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_configuration);
        initWindowStyle();
        ButterKnife.bind(this);
        setupStatusBar();
        readDeviceFromIntent();
        initTitleBar();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the activity is registered only while it is
        // in the foreground.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, and only between onResume and onPause. The null check drops
     * events that arrive before the car info is loaded or when no panel matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSuccessEvent(CommandSuccessEvent event) {
        if (commandMode != null) {
            commandMode.onCommandSuccess();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume through EventBusUtils, to balance the unregister in each
        // onPause.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes Retrofit call onFailure with isCanceled true, which returns at once; a
        // call that has already finished is unaffected.
        if (carInfoCall != null) {
            carInfoCall.cancel();
        }
        super.onDestroy();
    }
}
