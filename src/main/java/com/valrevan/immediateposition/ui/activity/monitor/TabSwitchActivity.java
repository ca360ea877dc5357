/*
 * Hosts four embedded screens in tabs for one car: tracking, playback, info and settings. It takes
 * the device, car id, tab labels and starting tab from the launching intent. onCreate reads the
 * intent before building the tabs, because each tab's label and content intent copy those values.
 * On every resume it asks the server for alarm notices and shows a red dot on the info tab when
 * any is new; the dot view comes from tab setup, which onCreate finishes before onResume runs.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.info.InfoActivity;
import com.valrevan.immediateposition.ui.activity.monitor.more.SettingCarActivity;
import com.valrevan.immediateposition.ui.activity.monitor.track.TrackActivityBaseMap;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 标签切换
 */
public class TabSwitchActivity extends MySwipTabBackActivity {

    /**
     * Starts empty, but readIntent overwrites it with the extra, which is null when the launcher
     * supplied none.
     */
    private String carId = "";
    private TabHost tabHost;
    private Device device;
    private Device searchDevice;
    /**
     * Chooses the starting tab: values 8 to 11 map to tabs 0 to 3.
     */
    private int activityType;
    private ImageView infoRedDot;


    //标签数据 包含图标和文字
    private View trackTabView, playbackTabView, infoTabView, settingTabView;

    private TextView trackTv, playbackTv, infoTv, settingTv;

    private String trackString, replayString, infoString, settingString;

    /**
     * Recomputed on every alarm response, so only the latest response decides the dot.
     */
    private boolean hasNewAlarm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_switch);
        readIntent();
        setupTabs();
    }

    /**
     * A missing extra leaves the parcelables and strings null and the tab selector at 0, which
     * matches no case in setupTabs.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            device = intent.getParcelableExtra("device");
            searchDevice = intent.getParcelableExtra("search_device");
            carId = intent.getStringExtra("carId");
            activityType = intent.getIntExtra("ActivityType", 0);
            trackString = intent.getStringExtra("trackString");
            replayString = intent.getStringExtra("replayString");
            infoString = intent.getStringExtra("infoString");
            settingString = intent.getStringExtra("settingString");
        }
    }

    /**
     * The request carries only the car id. Retrofit on Android runs the callback on the main
     * thread, so it can change the dot's visibility directly.
     */
    private void loadAlarms() {
        CarListRequest alarmRequest = new CarListRequest();
        alarmRequest.setCarId(carId);
        ApiClient.getApiService().getWarningNoticeData(alarmRequest).enqueue(new Callback<UResponse<List<UserAlarm>>>() {

            @Override
            public void onResponse(Call<UResponse<List<UserAlarm>>> call, Response<UResponse<List<UserAlarm>>> response) {
                // The dot shows only for a non-empty list with at least one isNew entry. For
                // example, three alarms where only the second is new still show it, while a null
                // body, null data or an empty list hides it.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    hasNewAlarm = false;
                    // The loop keeps scanning after a match; the result only depends on whether
                    // any entry is new.
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        if (response.body().getData().get(i).isNew) {
                            hasNewAlarm = true;
                        }
                    }
                    if (hasNewAlarm) {
                        infoRedDot.setVisibility(View.VISIBLE);
                    } else {
                        infoRedDot.setVisibility(View.GONE);
                    }
                } else {
                    infoRedDot.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<UserAlarm>>> call, Throwable t) {
                // On failure the dot is hidden rather than left in its previous state, and a
                // timeout message is shown.
                infoRedDot.setVisibility(View.GONE);
                Toast.makeText(TabSwitchActivity.this, getString(R.string.timeout), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void setupTabs() {
        LayoutInflater inflater = LayoutInflater.from(this);

        // Each tab's indicator is its own inflated layout carrying the label text from the intent;
        // a null label shows as empty text.
        trackTabView = inflater.inflate(R.layout.tabhost_tag_track, null);
        trackTv = trackTabView.findViewById(R.id.trackTv);
        trackTv.setText(trackString);

        playbackTabView = inflater.inflate(R.layout.tabhost_tag_playback, null);
        playbackTv = playbackTabView.findViewById(R.id.playbackTv);
        playbackTv.setText(replayString);

        infoTabView = inflater.inflate(R.layout.tabhost_tag_info, null);
        // Kept in a field because loadAlarms changes its visibility on every resume.
        infoRedDot = infoTabView.findViewById(R.id.info_red_Iv);
        infoTv = infoTabView.findViewById(R.id.infoTv);
        infoTv.setText(infoString);

        settingTabView = inflater.inflate(R.layout.tabhost_tag_setting, null);
        settingTv = settingTabView.findViewById(R.id.settingTv);
        settingTv.setText(settingString);

        // Each tab's content is an activity started inside the TabHost from the intent given here,
        // so the extras added are all that screen receives. The tracking tab gets no device, and
        // the info and settings tabs get no car id; tags one to four are the tab ids.
        tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("one")
                .setIndicator(trackTabView)
                .setContent(new Intent(TabSwitchActivity.this, TrackActivityBaseMap.class).putExtra("carId", carId).putExtra("search_device", searchDevice)));
        tabHost.addTab(tabHost.newTabSpec("two")
                .setIndicator(playbackTabView)
                .setContent(new Intent(TabSwitchActivity.this, HistoryActivityBaseMap.class).putExtra("carId", carId).putExtra("device", device).putExtra("search_device", searchDevice)));
        tabHost.addTab(tabHost.newTabSpec("three")
                .setIndicator(infoTabView)
                .setContent(new Intent(TabSwitchActivity.this, InfoActivity.class).putExtra("device", device).putExtra("search_device", searchDevice)));
        tabHost.addTab(tabHost.newTabSpec("four")
                .setIndicator(settingTabView)
                .setContent(new Intent(TabSwitchActivity.this, SettingCarActivity.class).putExtra("device", device).putExtra("search_device", searchDevice)));

        //tab跳转
        switch (activityType) {
            // Any value outside 8 to 11, including the default 0, leaves the tab the TabHost
            // selected while tabs were added, which is the first one.
            case 8:
                tabHost.setCurrentTab(0);
                break;
            case 9:
                tabHost.setCurrentTab(1);
                break;
            case 10:
                tabHost.setCurrentTab(2);
                break;
            case 11:
                tabHost.setCurrentTab(3);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the dot each time the activity returns to
        // the foreground.
        loadAlarms();
    }
}
