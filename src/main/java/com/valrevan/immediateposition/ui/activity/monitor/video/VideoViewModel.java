/*
 * Drives a vehicle video screen by turning server replies into LiveData: car status, track
 * history, channel list, a geocoded address, the day's recorded-video list and a live stream
 * address. Callers set the date, device, device id and tag and call setWakeUp before
 * getPlayAddress, because the play-address and video-list callbacks use mVideoListTimer without a
 * null check. Two CountDownTimers do the polling: one calls getVideoList every second, the other
 * calls getPullStatus every second for 30 seconds. Outcomes that are not data go to mErrorState as
 * integer codes, which the screen reads.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ViewModel for the video screen. getPlayAddress obtains the device serial number and starts
 * mVideoListTimer. That timer polls getVideoList until an ok response with data cancels it.
 * startPull publishes the stream address and starts the pull-status countdown, whose getPullStatus
 * polls until the server reports status "0".
 * Network failures in every request publish nothing.
 */
public class VideoViewModel extends AndroidViewModel implements ResultListener {
    private final String TAG = getClass().getName();

    /**
     * Replaced on every getVideoList reply that carries data, even when the list is empty; the
     * video-list timer's onFinish reads it to decide whether to report code 3.
     */
    MutableLiveData<List<VideoResp.Video>> mVideoResourceList = new MutableLiveData<>();
    /**
     * Holds the serial number from getPlayAddress; getVideoList reads it back as its serNO
     * parameter, so the list can only be polled after a play-address reply.
     */
    MutableLiveData<String> mSerNO = new MutableLiveData<>();
    /**
     * Codes set in this class: 0 when the push is confirmed, 2 when startPull is rejected, 3 when
     * no usable serial number is returned or the list timer ends with no videos, and 5 or 9 for a
     * non-empty or empty video list.
     */
    MutableLiveData<Integer> mErrorState = new MutableLiveData<>();
    /**
     * Receives "0" from getPullStatus on success, or the last status seen when the pull countdown
     * runs out; that status is null if no query ever returned data.
     */
    MutableLiveData<String> mPlayStatus = new MutableLiveData<>();
    /**
     * Set by startPull; getPullStatus does nothing while this is null or empty, so timer ticks
     * before a successful startPull send no query.
     */
    MutableLiveData<String> mRtmpUrl = new MutableLiveData<>();
    MutableLiveData<String> mAddress = new MutableLiveData<>();
    MutableLiveData<List<History>> mHistoryPoint = new MutableLiveData<>();
    MutableLiveData<List<MachineChannel>> machineChannel = new MutableLiveData<>();
    /**
     * 设备状态信息
     */
    MutableLiveData<Status> mCarStatus = new MutableLiveData<>();
    /**
     * 设备数据
     */
    private Device mDevice;
    /**
     * 拉流状态
     */
    private String mStatus;
    /**
     * 设备id
     */
    private String mDeviceId;
    /**
     * 标记
     */
    private String mTag;

    /**
     * 视频列表定时器
     */
    public CountDownTimer mVideoListTimer;
    /**
     * 推流状态定时器
     */
    private CountDownTimer mPullCountDownTime = new CountDownTimer(30 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each of the one-second ticks in the 30 seconds sends its own asynchronous query, so
            // several replies can arrive out of order.
            getPullStatus(mDeviceId, mTag);
        }

        @Override
        public void onFinish() {
            // Runs only if no reply reported "0", because success cancels and nulls this timer
            // first.
            mPlayStatus.setValue(mStatus);
        }
    };
    /**
     * 当前年月日
     */
    private Date mDate;

    /**
     * Length in seconds of the video-list timer. setWakeUp raises it to 150 for woken special
     * devices and never sets it back to 30, so later timers built by the same instance keep 150.
     */
    private int countTime = 30;

    public VideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 视频列表
     */
    private void getVideoList(String startTime, String endTime) {
        // The day bounds come from the list timer as local times; the time-zone offset in seconds
        // lets the server interpret them.
        HashMap<String, String> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("serNO", mSerNO.getValue());
        params.put("timeZoneSecond", String.valueOf(DateUtils.getTimeZoneOffsetSeconds()));
        ApiClient.getApiService().getVideoList(params).enqueue(new Callback<UResponse<VideoResp>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<VideoResp>> call, @NonNull Response<UResponse<VideoResp>> response) {
                UResponse<VideoResp> videoResp = response.body();
                if (videoResp != null && videoResp.isOk()) {
                    VideoResp data = videoResp.getData();
                    if (data != null) {
                        List<VideoResp.Video> videoList = data.getVideoResourceLists();
                        mVideoResourceList.setValue(videoList);
                        // For example a list of two videos gives 5, and an empty or null list
                        // gives 9; either way the list was answered, so polling stops.
                        mErrorState.setValue(CollectionUtils.isNotEmpty(videoList) ? 5 : 9);
                        mVideoListTimer.cancel();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<VideoResp>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * 获取车辆状态
     */
    public void getCarStatus(String carId) {
        // The current map type is sent so the server can return coordinates for the map in use.
        ApiClient.getApiService().getCarStatus(carId, MapTypeResolver.getMapType()).enqueue(new Callback<UResponse<List<Status>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<Status>>> call, @NonNull Response<UResponse<List<Status>>> response) {
                UResponse<List<Status>> statusResp = response.body();
                if (statusResp != null && statusResp.isOk()) {
                    List<Status> statusList = statusResp.getData();
                    if (CollectionUtils.isNotEmpty(statusList)) {
                        // Only the first status in the list is published; an empty or null list
                        // leaves the previous value.
                        mCarStatus.setValue(statusList.get(0));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<List<Status>>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * 历史轨迹
     */
    public void getHistoryPoint(String carId, String startTime, String endTime) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setMapType();
        params.setFilter(true);
        // The request is sent from this map, with filter false and the current map type; a null or
        // empty list publishes nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("filter", false);
        map.put("mapType", MapTypeResolver.getMapType());
        ApiClient.getApiService().getHistory(map).enqueue(new Callback<UResponse<List<History>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<History>>> call, @NonNull Response<UResponse<List<History>>> response) {
                UResponse<List<History>> historyResp = response.body();
                if (historyResp != null && historyResp.isOk()) {
                    List<History> historyList = historyResp.getData();
                    if (CollectionUtils.isNotEmpty(historyList)) {
                        mHistoryPoint.setValue(historyList);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<List<History>>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * 通道数量
     */
    public void getMachineInfo(int machineType, int channelType) {
        CommonParams params = new CommonParams();
        params.machineType = machineType;
        params.channelType = channelType;
        ApiClient.getApiService().getMachineInfo(params).enqueue(new Callback<UResponse<List<MachineChannel>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<MachineChannel>>> call, @NonNull Response<UResponse<List<MachineChannel>>> response) {
                UResponse<List<MachineChannel>> channelResp = response.body();
                if (channelResp != null && channelResp.isOk()) {
                    List<MachineChannel> channels = channelResp.getData();
                    // Unlike the other requests, the list is published even when it is null or
                    // empty.
                    machineChannel.setValue(channels);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<List<MachineChannel>>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * 拉流-获取视频列表的设备流水号
     */
    public void getPlayAddress(String carId) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        // Asks the device for its video list for the whole day of mDate, converted to UTC.
        params.controlType = "6";
        params.paramName = "VIDEO*LIST#";
        params.setStartTime(DateUtils.toUtcDateTime(DateUtils.getDayStart(mDate)));
        params.setEndTime(DateUtils.toUtcDateTime(DateUtils.getDayEnd(mDate)));
        ApiClient.getApiService().getPlayAddress(params).enqueue(new Callback<UResponse<VideoResp>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<VideoResp>> call, @NonNull Response<UResponse<VideoResp>> response) {
                UResponse<VideoResp> resp = response.body();
                if (resp != null && resp.isOk()) {
                    VideoResp videoResp = resp.getData();
                    // An offline device and a missing payload are treated alike and give code 3.
                    if (videoResp != null && videoResp.getOnline()) {
                        String serNO = videoResp.getSerNO();
                        // The serial number is published before it is checked, so an empty value
                        // reaches observers together with code 3.
                        mSerNO.setValue(serNO);
                        if (StringTextUtils.isEmpty(serNO)) {
                            mErrorState.setValue(3);
                        } else {
                            // Starts the polling that getVideoList ends; mVideoListTimer must
                            // already exist through setWakeUp.
                            mVideoListTimer.start();
                        }
                    } else {
                        mErrorState.setValue(3);
                    }
                } else {
                    mErrorState.setValue(3);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<VideoResp>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * 查询是否推流成功
     */
    public void getPullStatus(String deviceId, String tag) {
        // Until startPull has stored a stream address there is nothing to check, so no request is
        // made.
        if (StringTextUtils.isEmpty(mRtmpUrl.getValue())) {
            return;
        }
        VideoResp pullResp = new VideoResp();
        pullResp.setDeviceId(deviceId);
        pullResp.setTag(tag);
        pullResp.setPlatform("1");
        pullResp.setTransMode("1");
        // The channel startPull asks the device to push.
        pullResp.setChannelNumber(1);
        ApiClient.getApiService().getPullStatus(pullResp).enqueue(new Callback<UResponse<VideoResp>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<VideoResp>> call, @NonNull Response<UResponse<VideoResp>> response) {
                UResponse<VideoResp> pullResp = response.body();
                if (pullResp != null && pullResp.isOk()) {
                    VideoResp resp = pullResp.getData();
                    if (resp == null) {
                        return;
                    }
                    mStatus = resp.getStatus();
                    // Only status "0" ends polling; any other value is kept in mStatus for the
                    // countdown's onFinish.
                    if ("0".equals(mStatus)) {
                        mPlayStatus.setValue("0");
                        mErrorState.setValue(0);
                        if (mPullCountDownTime != null) {
                            mPullCountDownTime.cancel();
                            // Nulling the timer makes startCountDown build a fresh one for the
                            // next startPull.
                            mPullCountDownTime = null;
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<VideoResp>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * 开始推流
     */
    public void startPull(double latitude, double longitude, String carId, String startTime, String endTime) {
        VideoResp videoResp = new VideoResp();
        videoResp.setDeviceId(carId);
        videoResp.setLatitude(latitude);
        videoResp.setLongitude(longitude);
        // mTag must be set through setTag first; getPullStatus sends the same tag so the server
        // can match the query to this push.
        videoResp.setTag(mTag);
        videoResp.setTransMode("1");
        videoResp.setPlatform("1");
        videoResp.setChannelNumber(1);
        // Empty start and end times are left out, so the request carries no time range.
        if (StringTextUtils.isNotEmpty(startTime)) {
            videoResp.setStartTime(startTime);
        }
        if (StringTextUtils.isNotEmpty(endTime)) {
            videoResp.setEndTime(endTime);
        }
        videoResp.setTimeZoneSecond(DateUtils.getTimeZoneOffsetSeconds());
        ApiClient.getApiService().startPull(videoResp).enqueue(new Callback<UResponse<VideoResp>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<VideoResp>> call, @NonNull Response<UResponse<VideoResp>> response) {
                UResponse<VideoResp> pullResp = response.body();
                if (pullResp != null && pullResp.isOk()) {
                    VideoResp resp = pullResp.getData();
                    if (resp == null) {
                        return;
                    }
                    // For the 203 machine type the WebRTC push address is used instead of the RTMP
                    // address; mDevice must be set through setDevice.
                    if (DeviceAppUtils.isMachine203(mDevice)) {
                        mRtmpUrl.setValue(resp.getAppPushWebRtc());
                    } else {
                        mRtmpUrl.setValue(resp.getRtmpUrl());
                    }
                    // Success is published by getPullStatus once the server reports the push as
                    // status "0"; if it never does, the countdown publishes the last status seen.
                    startCountDown();
                } else {
                    // A missing or not-ok body gives code 2; a network failure gives no code.
                    mErrorState.setValue(2);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<VideoResp>> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * 获取地址
     */
    public void loadAddress(Status status) {
        // Only success publishes an address; a failure leaves mAddress unchanged.
        ApiClient.getAddress(status.lat, status.lon, status.latc, status.lonc, "", 115, new ApiClient.GeoCallback() {
            @Override
            public void onSuccess(String address) {
                mAddress.setValue(address);
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Rebuilds the pull timer when getPullStatus has nulled it after a success, so every startPull
     * gets its 30-second polling window again.
     */
    private void startCountDown() {
        if (mPullCountDownTime == null) {
            mPullCountDownTime = new CountDownTimer(30 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    getPullStatus(mDeviceId, mTag);
                }

                @Override
                public void onFinish() {
                    mPlayStatus.setValue(mStatus);
                }
            };
        }
        // Starting a CountDownTimer that is already running restarts it, so a repeated startPull
        // extends the polling window.
        mPullCountDownTime.start();
    }

    /**
     * The ResultListener callbacks do nothing in this class.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail() {
    }

    /**
     * getPlayAddress and the list timer take their day start and end from this date.
     */
    public void setDate(Date date) {
        mDate = date;
    }

    public void setDevice(Device device) {
        mDevice = device;
    }

    /**
     * The pull-status polls send this id, while startPull sends the carId it is given.
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    @Override
    protected void onCleared() {
        if (mVideoListTimer != null) {
            mVideoListTimer.cancel();
        }
        if (mPullCountDownTime != null) {
            mPullCountDownTime.cancel();
            mPullCountDownTime = null;
        }
    }

    /**
     * Builds a new list timer each time it is called. Devices of type 265 or 393 that are being
     * woken get 150 seconds instead of 30.
     */
    public void setWakeUp(boolean isWakeUp) {
        if (DeviceAppUtils.isSpecialMachine265Or393(mDevice) && isWakeUp) {
            countTime = 150;
        }
        mVideoListTimer = new CountDownTimer(countTime * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Devices being woken up re-request the play address every 30 seconds
                if (DeviceAppUtils.isSpecialMachine265Or393(mDevice) && isWakeUp && millisUntilFinished / 1000 % 30 == 0 && millisUntilFinished != countTime * 1000L) {
                    getPlayAddress(mDevice.carId);
                }
                // The list is requested on every tick, including the ticks that also request the
                // address.
                getVideoList(DateUtils.getDayStart(mDate), DateUtils.getDayEnd(mDate));
            }

            @Override
            public void onFinish() {
                // Code 3 is reported only if no non-empty list arrived before the timer ran out.
                if (CollectionUtils.isEmpty(mVideoResourceList.getValue())) {
                    mErrorState.setValue(3);
                }
            }
        };
    }
}
