/*
 * Shows the list of remote commands for one tracked device, on a screen the user can swipe back
 * from. The device arrives as a Parcelable intent extra. onCreate binds the views, sets up the
 * header and the status strip, then asks the server for the car's details through Retrofit. When
 * the reply carries a car, its machineType picks one MachineType...Commands helper, which gets
 * this activity, the support fragment manager and the group list view and is told to show commands
 * for the device, and for a few types the car too. Types without a helper switch the CapaLayout to
 * its empty state. The pending call is kept in a field so onDestroy can cancel it, and leaving
 * through back sets DealerUser.instance().isDiss and clears PosApp's commandPageOpen flag.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyriro.utils.StatusBarUtils;
import com.chenenyu.router.annotation.Route;
import com.lsxiao.capa.CapaLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.DensityUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.command.MachineType1Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType2Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType3Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType4Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType5Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType6Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType7Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType8Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType9Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType10Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType11Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType12Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType13Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType14Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType15Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType16Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType17Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType18Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType19Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType20Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType23Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType24Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType25Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType26Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType27Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType28Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType29Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType30Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType31Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType32Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType33Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType34Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType35Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType36Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType37Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType38Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType39Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType40Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType42Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType43Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType44Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType45Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType46Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType47Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType48Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType51Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType52Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType53Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType54Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType56Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType58Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType59Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType60Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType61Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType62Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType63Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType65Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType66Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType68Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType70Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType71Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType72Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType73Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType74Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType75Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType76Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType77Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType78Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType80Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType81Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType82Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType83Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType84Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType85Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType86Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType87Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType88Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType89Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType90Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType91Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType92Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType93Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType94Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType95Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType96Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType97Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType98Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType99Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType100Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType101Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType102Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType103Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType104Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType105Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType106Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType107Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType108Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType109Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType110Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType111Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType112Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType113Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType114Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType115Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType116Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType117Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType118Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType119Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType120Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType121Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType122Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType123Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType124Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType125Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType126Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType127Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType128Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType129Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType130Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType131Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType132Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType133Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType134Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType135Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType136Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType137Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType139Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType140Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType141Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType143Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType144Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType145Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType146Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType147Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType148Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType149Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType150Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType151Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType152Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType168Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType173Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType174Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType175Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType176Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType177Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType178Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType179Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType180Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType181Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType193Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType194Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType195Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType196Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType197Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType198Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType199Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType200Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType201Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType202Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType207Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType208Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType209Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType215Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType216Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType217Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType218Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType219Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType221Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType225Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType228Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType229Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType230Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType231Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType232Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType241Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType242Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType243Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType244Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType248Commands;
import com.valrevan.immediateposition.ui.widget.command.MachineType256Commands;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the activity with the router under the path "command", so router navigation can open
 * it by that name as well as by an explicit Intent. Either way it expects a Parcelable "device"
 * extra. Without that extra this code configures no header controls and starts no request, so the
 * screen keeps whatever its layout shows.
 */
@Route(value = "command")
public class CommandActivity extends MySwipBaseBackActivity {

    /**
     * ButterKnife fills these six fields during ButterKnife.bind(this) by looking up each id in
     * the inflated layout. They are package-private because the generated binding assigns them
     * directly and cannot reach private fields. They stay null until bind has run, so no code may
     * touch them before onCreate has called setContentView and then bind.
     */
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.iv_right)
    ImageView rightIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    /**
     * This is the container the command helpers draw into. Every branch of showCommandFragment
     * hands this same view to the helper it creates, so a second call would add to the same list
     * view rather than a fresh one.
     */
    @BindView(R.id.groupListView)
    QMUIGroupListView groupListView;
    /**
     * Holds the page's content states. Its only use in this class is toEmpty(), called when the
     * car's machineType has no case in showCommandFragment.
     */
    @BindView(R.id.capaLayout)
    CapaLayout capaLayout;

    /**
     * The device read from the "device" extra in loadDeviceFromIntent. It stays null when the
     * activity was started without that extra; initTitleBar and initData both check it before use.
     * It is passed to every command helper and forwarded to the record screen.
     */
    private Device mDevice;
    /**
     * Car details from the last successful getCarDetail reply, null until that reply arrives.
     * openCommandRecord forwards it as "carInfo", so a tap on the record icon before the reply, or
     * after a failed request, sends a null extra. Machine types 200, 201, 202, 221 and 256 also
     * hand it to their helpers.
     */
    private Car car;
    /**
     * The single detail request, kept so onDestroy can cancel it while it is still in flight. It
     * stays null when mDevice was null and initData returned before building a request.
     */
    private Call<UResponse<Car>> carDetailCall;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that views inflated from the layout resolve
        // their attributes against MyTheme. Setting it after inflation would not restyle views
        // that already exist.
        setTheme(R.style.MyTheme);
        setContentView(R.layout.activivty_command_for_dealer);
        // The status-bar helper is called with this activity and null before binding. The screen's
        // own status strip view is coloured separately in initStatusBar, once the bound field
        // exists.
        StatusBarUtils.setStatusBar(this, null);
        // Binding has to follow setContentView because it resolves each @BindView id in the layout
        // just inflated. Every later method that touches backIv, titleTv, rightIv, view_status,
        // groupListView or capaLayout depends on this call having run first.
        ButterKnife.bind(this);
        // mDevice must be loaded before initTitleBar and initData, since both skip their work when
        // it is null. Swapping these calls would leave the header unconfigured and the request
        // never sent.
        loadDeviceFromIntent();
        initTitleBar();
        initStatusBar();
        setSwipeBackEnable(true);
        // The network request starts last, after the views it will update are bound and the header
        // is in place. With no device it returns at once, and no loading state is shown.
        initData();
    }

    /**
     * Reads the device from the launching Intent under the key "device". getParcelableExtra
     * returns null when the key is missing, so mDevice can be null even when an intent exists.
     * Callers must put the extra under exactly this key, and openCommandRecord reuses the same key
     * for the record screen.
     */
    private void loadDeviceFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mDevice = intent.getParcelableExtra("device");
        }
    }

    /**
     * Forces the view with id cooctionabr to VISIBLE, whatever its visibility in the layout, and
     * paints the bound status strip with the main_bg_gray colour. It must run after
     * ButterKnife.bind because view_status is a bound field.
     */
    private void initStatusBar() {
        findViewById(R.id.cooctionabr).setVisibility(View.VISIBLE);
        // getResources().getColor turns the colour resource id into an ARGB int before it is
        // applied. Passing the raw id to setBackgroundColor instead would paint the strip with the
        // id's numeric value.
        view_status.setBackgroundColor(getResources().getColor(R.color.main_bg_gray));
    }

    /**
     * Sets up the header controls. isDiss on the DealerUser instance is cleared first, on every
     * call and even without a device, while both back paths set it to true again. Within this
     * class it therefore reads false from creation until the user leaves through back. When
     * mDevice is null, the back arrow, title and record icon keep the state the layout gives them.
     */
    private void initTitleBar() {
        DealerUser.instance().isDiss = false;
        if (mDevice != null) {
            backIv.setVisibility(View.VISIBLE);
            // The method reference sends taps on the arrow to onBackClicked, which writes the page
            // flags before leaving.
            backIv.setOnClickListener(CommandActivity.this::onBackClicked);
            titleTv.setVisibility(View.VISIBLE);
            // The title text comes from the FrCommand string resource, so it follows the device's
            // locale like the rest of the resources.
            titleTv.setText(R.string.FrCommand);
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageDrawable(getDrawable(R.drawable.ic_right_command));
            // The record icon is sized 15 by 18 with a 15 end margin, each value passed through
            // DensityUtils.dp with this activity. It is pinned to the parent's end edge and
            // centred. These params replace any the icon had from the layout.
            RelativeLayout.LayoutParams rvParams = new RelativeLayout.LayoutParams(DensityUtils.dp(this,15), DensityUtils.dp(this,18));
            // ALIGN_PARENT_END is used rather than ALIGN_PARENT_RIGHT, which keeps the icon at the
            // trailing edge in right-to-left layouts too. setMarginEnd below spaces the icon from
            // that same trailing edge, so the margin flips along with the alignment.
            rvParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            rvParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            rvParams.setMarginEnd(DensityUtils.dp(this,15));
            rightIv.setLayoutParams(rvParams);
            rightIv.setOnClickListener(CommandActivity.this::openCommandRecord);
        }
    }

    /**
     * Handles the header's back arrow. It sets isDiss and clears commandPageOpen, then calls
     * onBackPressed. That override sets the same two values again after super.onBackPressed, so
     * the arrow and the system back key leave the flags in the same state.
     */
    private void onBackClicked(View v) {
        DealerUser.instance().isDiss = true;
        PosApp.getInstance().commandPageOpen = false;
        // Goes through the onBackPressed override below instead of finishing directly, so the
        // arrow and the system back key share one exit path, including the base class's back
        // handling.
        this.onBackPressed();
    }

    /**
     * Opens CommandRecordSingleActivity for the same device. An analytics event named
     * monitor_commandList_record is logged for each tap before the screen starts. The extras use
     * the keys "device" and "carInfo", which the record screen has to read under those names.
     * carInfo carries null if the car details have not arrived yet or the request failed.
     */
    private void openCommandRecord(View v) {
        MobclickAgent.onEvent(this, "monitor_commandList_record");
        Intent intent = new Intent(this, CommandRecordSingleActivity.class);
        intent.putExtra("device", mDevice);
        intent.putExtra("carInfo",car);
        startActivity(intent);
    }


    // 显示对应的命令页面
    private void showCommandFragment(int machineType) {
        // Picks the command helper from the machine type. Each branch builds a new helper with
        // this activity, the support fragment manager and groupListView, then calls showCommands
        // on it right away. The helper is not kept in a field, so a later call builds a new one.
        // Types 200, 201, 202, 221 and 256 also get car, which the caller has already set from the
        // same reply; every other type gets the device alone.
        switch (machineType) {
            // Most numbers map to the helper with the same number: machineType 7, for example,
            // reaches MachineType7Commands. Shared helpers and numbers with no case are noted at
            // the cases where they occur.
            case 1:
                // This is the common branch shape. mDevice is non-null here because initData only
                // starts the request, and so only reaches this switch, when a device exists.
                new MachineType1Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 2:
                new MachineType2Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 3:
                new MachineType3Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 4:
                new MachineType4Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 5:
                new MachineType5Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 6:
                new MachineType6Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 7:
                new MachineType7Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 8:
                new MachineType8Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 9:
                new MachineType9Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 10:
                new MachineType10Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 11:
                new MachineType11Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 12:
                new MachineType12Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 13:
                new MachineType13Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 14:
                new MachineType14Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 15:
                new MachineType15Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 16:
                new MachineType16Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 17:
                new MachineType17Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 18:
                new MachineType18Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 19:
                new MachineType19Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 20:
                new MachineType20Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            // There is no case for 21 or 22, so those types fall to default and show the empty
            // state. The same holds for 41, 49, 50, 55, 57, 64, 67, 69 and 79 further down.
            case 23:
                new MachineType23Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 24:
                new MachineType24Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 25:
                new MachineType25Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 26:
                new MachineType26Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 27:
                new MachineType27Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 28:
                new MachineType28Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 29:
                new MachineType29Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 30:
                new MachineType30Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 31:
                new MachineType31Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 32:
                new MachineType32Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 33:
                new MachineType33Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 34:
                new MachineType34Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 35:
                new MachineType35Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 36:
                new MachineType36Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 37:
                new MachineType37Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 38:
                new MachineType38Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 39:
                new MachineType39Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 40:
                new MachineType40Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 42:
                new MachineType42Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 43:
                new MachineType43Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 44:
                new MachineType44Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 45:
                new MachineType45Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 46:
                new MachineType46Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 47:
                new MachineType47Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 48:
                new MachineType48Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 51:
                new MachineType51Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 52:
                new MachineType52Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 53:
                new MachineType53Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 54:
                new MachineType54Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 56:
                new MachineType56Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 58:
                new MachineType58Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 59:
                new MachineType59Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;

            case 60:
                new MachineType60Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 61:
                new MachineType61Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 62:
                new MachineType62Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 63:
                new MachineType63Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 65:
                new MachineType65Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 66:
                new MachineType66Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 68:
                new MachineType68Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 70:
                new MachineType70Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 71:
                new MachineType71Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 72:
                new MachineType72Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 73:
                new MachineType73Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 74:
                new MachineType74Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 75:
                new MachineType75Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 76:
                new MachineType76Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 77:
                new MachineType77Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 78:
                new MachineType78Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 80:
                new MachineType80Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 81:
                new MachineType81Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 82:
                new MachineType82Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 83:
                new MachineType83Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 84:
                new MachineType84Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 85:
                new MachineType85Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 86:
                new MachineType86Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 87:
                new MachineType87Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 88:
                new MachineType88Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 89:
                new MachineType89Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 90:
                new MachineType90Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 91:
                new MachineType91Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 92:
                new MachineType92Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 93:
                new MachineType93Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 94:
                new MachineType94Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 95:
                new MachineType95Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 96:
                new MachineType96Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 97:
                new MachineType97Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 98:
                new MachineType98Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 99:
                new MachineType99Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            // From 100 up, every number through 137 has its own case and its own helper. The one
            // sharing is at 130, whose helper also serves 138.
            case 100:
                new MachineType100Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 101:
                new MachineType101Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 102:
                new MachineType102Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 103:
                new MachineType103Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 104:
                new MachineType104Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 105:
                new MachineType105Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 106:
                new MachineType106Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 107:
                new MachineType107Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 108:
                new MachineType108Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 109:
                new MachineType109Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 110:
                new MachineType110Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 111:
                new MachineType111Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 112:
                new MachineType112Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 113:
                new MachineType113Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 114:
                new MachineType114Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 115:
                new MachineType115Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 116:
                new MachineType116Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 117:
                new MachineType117Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 118:
                new MachineType118Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 119:
                new MachineType119Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 120:
                new MachineType120Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 121:

                new MachineType121Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 122:
                new MachineType122Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 123:
                new MachineType123Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 124:
                new MachineType124Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 125:
                new MachineType125Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 126:
                new MachineType126Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 127:
                new MachineType127Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 128:
                new MachineType128Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 129:
                new MachineType129Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 130:
            // 138 has no helper of its own and falls through to case 130, so machineType 138 is
            // shown with MachineType130Commands. Further down, 142 has no case at all and reaches
            // default.
            case 138:
                new MachineType130Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 131:
                new MachineType131Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 132:
                new MachineType132Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 133:
                new MachineType133Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 134:
                new MachineType134Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 135:
                new MachineType135Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 136:
                new MachineType136Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 137:
                new MachineType137Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 139:
                new MachineType139Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 140:
                new MachineType140Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 141:
                new MachineType141Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 143:
                new MachineType143Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 144:
                new MachineType144Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 145:
                new MachineType145Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 146:
                new MachineType146Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 147:
                new MachineType147Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 148:
                new MachineType148Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 149:
                new MachineType149Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 150:
                new MachineType150Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 151:
                new MachineType151Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 152:
                new MachineType152Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            // Five types share one helper: machineType 168, 169, 170, 171 or 172 all fall through
            // to MachineType168Commands. Numbers 153 to 167 have no case and reach default.
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
                new MachineType168Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 173:
                new MachineType173Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 174:
                new MachineType174Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 175:
                new MachineType175Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 176:
                new MachineType176Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 177:
                new MachineType177Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 178:
                new MachineType178Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 179:
                new MachineType179Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 180:
                new MachineType180Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 181:
                new MachineType181Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            // Numbers 182 to 192 have no case and show the empty state. 193 to 199 each have their
            // own helper.
            case 193:
                new MachineType193Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 194:
                new MachineType194Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 195:
                new MachineType195Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 196:
                new MachineType196Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 197:
                new MachineType197Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 198:
                new MachineType198Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 199:
                new MachineType199Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            // 200, 201 and 202 are the first cases that also pass car. It comes from the same
            // reply whose machineType chose this branch, so it is not null here.
            case 200:
                new MachineType200Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice, car);
                break;
            case 201:
                new MachineType201Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice, car);
                break;
            case 202:
                new MachineType202Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice, car);
                break;
            // Numbers 203 to 206 have no case and reach default.
            case 207:
                new MachineType207Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 208:
                new MachineType208Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            // 209 shares its helper with 222, 223 and 224 through fall-through. Numbers 210 to 214
            // have no case.
            case 209:
            case 222:
            case 223:
            case 224:
                new MachineType209Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 215:
                new MachineType215Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 216:
                new MachineType216Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 217:
                new MachineType217Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 218:
                new MachineType218Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 219:
                new MachineType219Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            // 220 reuses an earlier helper: machineType 220 is shown with MachineType102Commands,
            // the same list as type 102, since there is no helper numbered 220.
            case 220:
                new MachineType102Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            // 221 passes car as well as the device, like 200 to 202.
            case 221:
                new MachineType221Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice, car);
                break;
            // 226 and 227 have no case. After 232 the next gap runs from 233 to 240.
            case 225:
                new MachineType225Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 228:
                new MachineType228Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 229:
                new MachineType229Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 230:
                new MachineType230Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 231:
                new MachineType231Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 232:
                new MachineType232Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 241:
                new MachineType241Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 242:
                new MachineType242Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 243:
                new MachineType243Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            case 244:
                new MachineType244Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            // Numbers 245 to 247 and 249 to 255 have no case and reach default.
            case 248:
                new MachineType248Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice);
                break;
            // 256 is the highest type handled here and, like 200 to 202 and 221, it gets car. Any
            // larger number, zero or a negative value reaches default.
            case 256:
                new MachineType256Commands(this, getSupportFragmentManager(), groupListView).showCommands(mDevice, car);
                break;

            // Any machineType without a case ends here, for example 21, 142 or 300. No helper is
            // built, and the content area switches to its empty state in place of a command list.
            default:
                // no command list for this machine type
                capaLayout.toEmpty();
                break;
        }
    }


    /**
     * Requests the car record for mDevice.carId with the stored user token. On success it stores
     * the car and builds the command list. Without a device nothing happens, not even the loading
     * state. The Call is assigned to carDetailCall before enqueue so onDestroy can always cancel
     * it. Both callbacks update views, so they depend on being delivered on the main thread.
     */
    private void initData() {
        if (mDevice == null) return;
        // The loading state shown here is hidden in onResponse on every reply, and in onFailure
        // unless the call was cancelled.
        showLoading();
        // carId is read from the device and the token from ApiClient at the moment the request is
        // built. Each new instance of this activity therefore fetches the details again rather
        // than reusing an earlier result.
        carDetailCall = ApiClient.getApiService().getCarDetail(mDevice.carId, ApiClient.getUserToken());
        // enqueue runs the request in the background and returns at once. onCreate finishes while
        // the request is pending, and the list area stays in the loading state until one of the
        // callbacks arrives.
        carDetailCall.enqueue(new Callback<UResponse<Car>>() {
            @Override
            public void onResponse(Call<UResponse<Car>> call, Response<UResponse<Car>> response) {
                // hideLoading runs before any check, so the loading state ends on every reply,
                // including the unusable ones handled next.
                hideLoading();
                // A reply carries no usable car in three cases: no response, a null body (Retrofit
                // leaves body() null for a non-2xx status such as 500), or a body whose data is
                // null. Each case shows the TeautoObd message and returns, which leaves car null
                // and draws no command list.
                if (response == null || response.body() == null || response.body().getData() == null) {
                    showMessage(getResources().getString(R.string.TeautoObd));
                    return;
                }
                // car is stored before showCommandFragment runs because the branches for types
                // 200, 201, 202, 221 and 256 pass this field to their helpers.
                car = response.body().getData();
                // The car's machineType chooses the helper. A car with machineType 169, for
                // example, is shown through MachineType168Commands.
                showCommandFragment(response.body().getData().machineType);
            }

            @Override
            public void onFailure(Call<UResponse<Car>> call, Throwable t) {
                // In this class a call is cancelled only from onDestroy. A cancelled call
                // therefore means the activity is going away, and neither the loading state nor a
                // message is touched.
                if (call.isCanceled()) return;
                hideLoading();
                // Network failures and failures while building the request or reading its reply
                // land here. The throwable's message is shown directly, rather than a string
                // resource.
                showMessage(t.getMessage());
            }
        });
    }

    /**
     * Cancels the detail request if one was started, so its callbacks do not update the views of a
     * destroyed activity. A request still pending reaches onFailure, which returns early because
     * isCanceled() is true. Cancelling a call that has already finished has no effect.
     * carDetailCall is null when no device was passed.
     */
    @Override
    protected void onDestroy() {
        if (carDetailCall != null) {
            carDetailCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Both the system back key and onBackClicked end here. super.onBackPressed runs first, then
     * isDiss is set to true and commandPageOpen cleared. These writes still happen while the
     * activity finishes, because finishing does not stop the rest of this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DealerUser.instance().isDiss = true;
        PosApp.getInstance().commandPageOpen = false;
    }
}
