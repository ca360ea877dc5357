/*
 * Turns the app's server requests into Result values on public MutableLiveData fields that screens
 * observe. Nearly every public method builds a map or a CommonParams, calls ApiClient's service
 * and attaches resultCallback, which maps success, auth failure, server error and network failure
 * to a Result with setValue. A few requests go through enqueueWithCallback instead: they are
 * recorded in activeCalls, cancelled in onCleared, and their results are dropped once cancelled.
 * The custom icon upload compresses on a single-thread executor and coordinates with cancelRequest
 * through callLock, uploadCall and the volatile cancelled flag, while loadLanguageList keeps only
 * its newest call in i18nCall. Many methods share one LiveData, such as commonResult or
 * historyResult, so an observer sees whichever of them finished last.
 */
package com.valrevan.immediateposition.core.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.ImageSaveUtil;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.CalendarData;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmList;
import com.valrevan.immediateposition.data.entity.alter.AlarmNotification;
import com.valrevan.immediateposition.data.entity.alter.AlarmSwitchState;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.asset.AssetVersion;
import com.valrevan.immediateposition.data.entity.asset.PayResult;
import com.valrevan.immediateposition.data.entity.asset.TransferBody;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.CarHumidity;
import com.valrevan.immediateposition.data.entity.car.CarLastPoint;
import com.valrevan.immediateposition.data.entity.car.CarTemperature;
import com.valrevan.immediateposition.data.entity.car.CorrelationCarBean;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.car.MachineType;
import com.valrevan.immediateposition.data.entity.car.TemperatureAndHumidity;
import com.valrevan.immediateposition.data.entity.command.CommandSend;
import com.valrevan.immediateposition.data.entity.command.FileUpload;
import com.valrevan.immediateposition.data.entity.config.DictConfig;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerImportUser;
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfromInfo;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.dealer.RenewalResponseBean;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerBalance;
import com.valrevan.immediateposition.data.entity.dealer.device.BatchSaleResponseBean;
import com.valrevan.immediateposition.data.entity.dealer.device.QueryCarStatusBean;
import com.valrevan.immediateposition.data.entity.device.MaintenanceRecordBean;
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceBean;
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceV2Bean;
import com.valrevan.immediateposition.data.entity.event.EventCenterBean;
import com.valrevan.immediateposition.data.entity.event.EventFilterBean;
import com.valrevan.immediateposition.data.entity.map.AddressData;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.HistoryData;
import com.valrevan.immediateposition.data.entity.me.CustomerProfileData;
import com.valrevan.immediateposition.data.entity.me.DataOverview;
import com.valrevan.immediateposition.data.entity.me.DealerDataOverviewBean;
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean;
import com.valrevan.immediateposition.data.entity.me.I18nLanguageBean;
import com.valrevan.immediateposition.data.entity.me.PointCardRecordData;
import com.valrevan.immediateposition.data.entity.me.PointExpandAndIncomeData;
import com.valrevan.immediateposition.data.entity.me.ProductService;
import com.valrevan.immediateposition.data.entity.me.SingleCarData;
import com.valrevan.immediateposition.data.entity.me.UpdateEnterpriseBean;
import com.valrevan.immediateposition.data.entity.message.ArticleDetail;
import com.valrevan.immediateposition.data.entity.message.BandWidthBean;
import com.valrevan.immediateposition.data.entity.message.CustomRemindDetailBean;
import com.valrevan.immediateposition.data.entity.message.ExpireOverviewBean;
import com.valrevan.immediateposition.data.entity.message.HotQuestionBean;
import com.valrevan.immediateposition.data.entity.message.SystemAnnouncementBean;
import com.valrevan.immediateposition.data.entity.monitor.GroupidsSearchBean;
import com.valrevan.immediateposition.data.entity.monitor.MileageResponseBean;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStay;
import com.valrevan.immediateposition.data.entity.reportstatistics.PersonalCarStatistics;
import com.valrevan.immediateposition.data.entity.statistics.AlarmCountByDay;
import com.valrevan.immediateposition.data.entity.statistics.AlarmCountRank;
import com.valrevan.immediateposition.data.entity.statistics.AlarmOverviewAlarmTypeBean;
import com.valrevan.immediateposition.data.entity.statistics.BarCodeBean;
import com.valrevan.immediateposition.data.entity.statistics.CaptureStatistic;
import com.valrevan.immediateposition.data.entity.statistics.CarVoltageOverview;
import com.valrevan.immediateposition.data.entity.statistics.DoorMagnetBean;
import com.valrevan.immediateposition.data.entity.statistics.MileageDayData;
import com.valrevan.immediateposition.data.entity.statistics.MileageStatisticsTotalData;
import com.valrevan.immediateposition.data.entity.statistics.OilStatisticBean;
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewBean;
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewByDayBean;
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewDetailBean;
import com.valrevan.immediateposition.data.entity.statistics.SingleDeviceAlarmCounts;
import com.valrevan.immediateposition.data.entity.statistics.SpeedingDetial;
import com.valrevan.immediateposition.data.entity.sub.ImportItem;
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.data.entity.user.UserInformation;
import com.valrevan.immediateposition.net.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The LiveData fields are created when the instance is built and are never reassigned, so a screen
 * can observe them before any request starts and keep the same reference for the ViewModel's whole
 * life.
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * Only uploadCustomCarTypeImage runs here, so image compression stays off the caller's thread.
     * With a single worker, two uploads queued back to back run one after the other, never at
     * once. onCleared calls shutdownNow, and an execute after that throws
     * RejectedExecutionException.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds every call started through enqueueWithCallback until its callback runs. Single add and
     * remove calls are synchronized by the wrapper, but iteration must hold the list's own
     * monitor, which cancelAllCalls does.
     */
    private final List<Call<?>> activeCalls = Collections.synchronizedList(new ArrayList<>());
    /**
     * Guards only uploadCall and the cancelled re-check around it; activeCalls is protected by its
     * own monitor, not by this lock.
     */
    private final Object callLock = new Object();
    /**
     * volatile because cancelRequest writes it on the caller's thread while the executor thread
     * reads it. Only uploadCustomIcon sets it back to false, so after a cancel every check stays
     * true until the next upload is started.
     */
    private volatile boolean cancelled = false;
    /**
     * Holds the in-flight custom car type upload so cancelRequest can reach it; it is null between
     * uploads and after a cancel.
     */
    private Call<?> uploadCall;
    /**
     * Holds the latest language request so a newer loadLanguageList can cancel the older one
     * before it posts.
     */
    private Call<UResponse<List<I18nLanguageBean>>> i18nCall;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Result<EnterpriseInfoBean>> enterpriseInfo = new MutableLiveData<>();
    public MutableLiveData<Result<EnterpriseInfoBean>> enterpriseInfoResult = new MutableLiveData<>();
    public MutableLiveData<Result<DealerCustomerBalance>> customerBalanceResult = new MutableLiveData<>();
    public MutableLiveData<Result<DealerPlatfromInfo>> platformInfo = new MutableLiveData<>();
    public MutableLiveData<Result<CustomerProfileData>> customerProfile = new MutableLiveData<>();
    public MutableLiveData<Result<String>> deleteUserResult = new MutableLiveData<>();
    public MutableLiveData<Result<User>> resetPasswordResult = new MutableLiveData<>();
    public MutableLiveData<Result<ChildStruc>> childStrucResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<ChildStruc>>> userTree = new MutableLiveData<>();
    public MutableLiveData<Result<Object>> assetTransfer = new MutableLiveData<>();
    public MutableLiveData<Result<RenewalResponseBean>> renewal = new MutableLiveData<>();
    public MutableLiveData<Result<Object>> transferResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<AlarmCountRank>>> alarmCountRankResult = new MutableLiveData<>();
    public MutableLiveData<Result<ArrayList<AlarmOverviewAlarmTypeBean>>> alarmTypeListData = new MutableLiveData<>();
    public MutableLiveData<Result<ArrayList<AlarmCountByDay>>> dayResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<RunOverviewDetailBean>>> runOverviewDetail = new MutableLiveData<>();
    public MutableLiveData<Result<RunOverviewBean>> overviewResult = new MutableLiveData<>();
    public MutableLiveData<Result<ArrayList<RunOverviewByDayBean>>> dailyDataResult = new MutableLiveData<>();
    public MutableLiveData<Result<Car>> carInfoData = new MutableLiveData<>();
    /**
     * Written by fetchHistory, getHistoricalTrack and queryVoltageHistory alike, so an observer
     * cannot tell from the value which request produced it.
     */
    public MutableLiveData<Result<List<History>>> historyResult = new MutableLiveData<>();
    public MutableLiveData<Result<ArrayList<CarVoltageOverview>>> voltageOverviewResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<FenceManager>>> fenceList = new MutableLiveData<>();
    public MutableLiveData<Result<FenceManager>> fence = new MutableLiveData<>();
    /**
     * Shared result for many unrelated writes: binding or deleting a custom icon, fence deletes
     * and unbinds, label edits, avatar upload, alarm switches, order cancel, scan confirm and
     * more. Two of these in flight at once post to the same observer in whatever order their
     * responses arrive.
     */
    public MutableLiveData<Result<String>> commonResult = new MutableLiveData<>();
    public MutableLiveData<Result<PayResult>> payResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> cancelResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> stringResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> editResult = new MutableLiveData<>();
    public MutableLiveData<Result<Integer>> alarmCountResult = new MutableLiveData<>();
    public MutableLiveData<Result<DealerPlatfromInfo>> userPlatformInfo = new MutableLiveData<>();
    public MutableLiveData<Result<List<UserInformation>>> searchUserResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<AssetVersion>>> assetVersionResult = new MutableLiveData<>();
    public MutableLiveData<Result<DealerImportUser>> renewImportResult = new MutableLiveData<>();
    public MutableLiveData<Result<CarHumidity>> carHumidity = new MutableLiveData<>();
    public MutableLiveData<Result<List<MaintenanceRecordBean>>> maintenanceRecordLiveData = new MutableLiveData<>();
    public MutableLiveData<Result<List<MileageMaintenanceBean>>> mileageMaintenance = new MutableLiveData<>();
    public MutableLiveData<Result<String>> currentMileageResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> submitResult = new MutableLiveData<>();
    public MutableLiveData<Result<DataOverview>> dataOverview = new MutableLiveData<>();
    public MutableLiveData<Result<SingleCarData>> singleCarData = new MutableLiveData<>();
    public MutableLiveData<Result<DealerDataOverviewBean>> dealerOverview = new MutableLiveData<>();
    public MutableLiveData<Result<FileUpload>> uploadImageResult = new MutableLiveData<>();
    public MutableLiveData<Result<FileUpload>> uploadIconResult = new MutableLiveData<>();
    public MutableLiveData<Result<UserInformation>> userInformationLiveData = new MutableLiveData<>();
    public MutableLiveData<Result<FileUpload>> carImageResult = new MutableLiveData<>();
    public MutableLiveData<Result<CarAndStatus>> carAndStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<Result<MachineType>> machineTypeResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<DealerSearchCustomer>>> customers = new MutableLiveData<>();
    public MutableLiveData<Result<List<I18nLanguageBean>>> languageListResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<PointCardRecordData>>> pointCardRecordsData = new MutableLiveData<>();
    public MutableLiveData<Result<PointExpandAndIncomeData>> pointExpandAndIncomeData = new MutableLiveData<>();
    public MutableLiveData<Result<List<SpeedingDetial>>> speedingDetailsData = new MutableLiveData<>();
    public MutableLiveData<Result<List<CaptureStatistic>>> captureStatisticsData = new MutableLiveData<>();
    public MutableLiveData<Result<List<PersonalCarStatistics>>> travelStatisticsResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<SingleDeviceAlarmCounts>>> alarmCountsResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<OperationAccStatics>>> accStatisticsLiveData = new MutableLiveData<>();
    /**
     * Carries the AlarmList itself rather than a Result, and queryAlarmAddress sets it only on
     * success, so an observer never receives a failure value here.
     */
    public MutableLiveData<AlarmList> alarmAddress = new MutableLiveData<>();
    public MutableLiveData<Result<List<AlarmList>>> alarmDetailResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<BarCodeBean>>> barCodeStatisticsData = new MutableLiveData<>();
    public MutableLiveData<Result<MileageStatisticsTotalData>> mileageTotalLiveData = new MutableLiveData<>();
    public MutableLiveData<Result<List<MileageDayData>>> mileageDayLiveData = new MutableLiveData<>();
    public MutableLiveData<Result<OilStatisticBean>> oilData = new MutableLiveData<>();
    public MutableLiveData<Result<MileageMaintenanceV2Bean>> detailResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<OperationStay>>> stayListData = new MutableLiveData<>();
    public MutableLiveData<Result<List<CarTemperature>>> carTemperature = new MutableLiveData<>();
    public MutableLiveData<Result<List<CorrelationCarBean>>> correlationCarsResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<Device>>> queryCarResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<PointInterestGroup>>> poiGroupResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<Car>>> carList = new MutableLiveData<>();
    public MutableLiveData<Result<CarLastPoint>> lastPoint = new MutableLiveData<>();
    /**
     * Holds a bare HistoryData with no Result wrapper; getStopAddress posts to it on both success
     * and failure, with an empty address on failure.
     */
    public MutableLiveData<HistoryData> stopAddressResult = new MutableLiveData<>();
    /**
     * Holds a bare AddressData; getAddress posts to it on both outcomes, and the boolean inside
     * tells them apart.
     */
    public MutableLiveData<AddressData> addressResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<AlarmNotification>>> alarmStatusResult = new MutableLiveData<>();
    public MutableLiveData<Result<CustomRemindDetailBean>> customRemindDetail = new MutableLiveData<>();
    public MutableLiveData<Result<TemperatureAndHumidity>> temperatureHumidityData = new MutableLiveData<>();
    public MutableLiveData<Result<List<Group>>> groups = new MutableLiveData<>();
    public MutableLiveData<Result<String>> fenceAddResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> fenceReduceResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<CalendarData>>> travelDates = new MutableLiveData<>();
    public MutableLiveData<Result<List<EventCenterBean>>> eventCenterList = new MutableLiveData<>();
    public MutableLiveData<Result<EventCenterBean>> eventDetailData = new MutableLiveData<>();
    public MutableLiveData<Result<CarAndStatus>> deviceInfoResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> processResultData = new MutableLiveData<>();
    public MutableLiveData<Result<CommandSend>> commandSendData = new MutableLiveData<>();
    public MutableLiveData<Result<ArrayList<EventFilterBean>>> eventTypes = new MutableLiveData<>();
    public MutableLiveData<Result<ArrayList<BandWidthBean>>> bandWidth = new MutableLiveData<>();
    public MutableLiveData<Result<BatchSaleResponseBean>> batchSale = new MutableLiveData<>();
    public MutableLiveData<Result<UserAlarm>> alarmDetail = new MutableLiveData<>();
    public MutableLiveData<Result<String>> readResult = new MutableLiveData<>();
    public MutableLiveData<Result<ExpireOverviewBean>> expireOverviewResult = new MutableLiveData<>();
    public MutableLiveData<Result<ProductService>> versionOverview = new MutableLiveData<>();
    public MutableLiveData<Result<List<DictConfig>>> dictResult = new MutableLiveData<>();
    public MutableLiveData<Result<ArrayList<DoorMagnetBean>>> doorMagnetResult = new MutableLiveData<>();
    public MutableLiveData<Result<ArrayList<HotQuestionBean>>> hotQuestions = new MutableLiveData<>();
    public MutableLiveData<Result<ArrayList<HotQuestionBean>>> questionsResult = new MutableLiveData<>();
    public MutableLiveData<Result<ArticleDetail>> articleDetail = new MutableLiveData<>();
    public MutableLiveData<Result<ArrayList<SubTagsV2>>> subTagsLiveData = new MutableLiveData<>();
    public MutableLiveData<Result<SubTagsV2>> labelDetail = new MutableLiveData<>();
    public MutableLiveData<Result<ImportItem>> importSubTagResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> saveResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> updateResult = new MutableLiveData<>();
    public MutableLiveData<Result<List<MileageMaintenanceV2Bean>>> maintenanceListResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> deleteResult = new MutableLiveData<>();
    public MutableLiveData<Result<MileageResponseBean>> mileageResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> addMaintenanceRecordResult = new MutableLiveData<>();
    public MutableLiveData<Result<QueryCarStatusBean>> carStatusResult = new MutableLiveData<>();
    public MutableLiveData<Result<SystemAnnouncementBean>> announcementDetail = new MutableLiveData<>();
    public MutableLiveData<Result<List<SystemAnnouncementBean>>> announcementList = new MutableLiveData<>();
    public MutableLiveData<Result<List<SystemAnnouncementBean>>> listResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> deleteSystemResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> deleteActiveResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> readAllResult = new MutableLiveData<>();
    public MutableLiveData<Result<String>> activeReadAllResult = new MutableLiveData<>();

    /**
     * Builds the callback almost every request uses. There are four outcomes: a body whose isOk is
     * true becomes onSuccess with the data plus total, accOnCount, accOnTime and accOffTime; an
     * auth error becomes a failure with an empty message; any other body becomes a failure
     * carrying the response message, errCode and dialog; and a missing body becomes a failure with
     * only the message. setValue must run on the main thread, so this relies on Retrofit's Android
     * callback executor delivering there.
     */
    private <T> Callback<UResponse<T>> resultCallback(MutableLiveData<Result<T>> liveData) {
        return new Callback<UResponse<T>>() {
            @Override
            public void onFailure(Call<UResponse<T>> call, Throwable t) {
                // Any transport error, timeout or parse failure is posted as DeviceAppUtils'
                // network message; the Throwable's own text is not passed on.
                liveData.setValue(Result.onFailure(DeviceAppUtils.getNetworkErrorMessage(), null));
            }

            @Override
            public void onResponse(Call<UResponse<T>> call, Response<UResponse<T>> response) {
                UResponse<T> uResponse = response.body();
                // Success is tested first, so a body with isOk true never reaches the auth check.
                // A body of null (for example an HTTP error whose body Retrofit does not parse)
                // falls through to the next branches.
                if (uResponse != null && uResponse.isOk()) {
                    liveData.setValue(Result.onSuccess(uResponse.getData(), uResponse.total, uResponse.accOnCount, uResponse.accOnTime, uResponse.accOffTime));
                } else if (DeviceAppUtils.isAuthError(response)) {
                    liveData.setValue(Result.onFailure("", null));
                } else if (uResponse != null) {
                    // Only this branch forwards errCode and dialog, so observers can only react to
                    // a server error code when a body came back.
                    liveData.setValue(Result.onFailure(DeviceAppUtils.getResponseMessage(response), null, uResponse.errCode, uResponse.dialog));
                } else {
                    liveData.setValue(Result.onFailure(DeviceAppUtils.getResponseMessage(response), null));
                }
            }
        };
    }

    /**
     * Tracked variant: the call is registered for cancellation in onCleared and its result is
     * dropped once call.isCanceled() is true.
     */
    private <T> void enqueue(Call<UResponse<T>> call, MutableLiveData<Result<T>> liveData) {
        // A null onDone means the wrapper skips the completion hook and only removes the call from
        // activeCalls.
        enqueueWithCallback(call, liveData, null);
    }

    /**
     * 登记请求以便统一取消；被取消的请求不再回调结果
     */
    private <T> void enqueueWithCallback(Call<UResponse<T>> call, MutableLiveData<Result<T>> liveData, Runnable onDone) {
        // The call is registered before enqueue. A cancelAllCalls that runs while enqueue is still
        // in progress therefore sees the call and cancels it instead of missing it.
        activeCalls.add(call);
        // The real result handling is built once and only forwarded to when call.isCanceled() is false.
        Callback<UResponse<T>> callback = resultCallback(liveData);
        try {
            // The wrapper runs each step in a fixed order: it removes the call from activeCalls,
            // runs onDone, and only then forwards to the real callback if the call was not
            // cancelled. onDone runs even for cancelled calls, so i18nCall and uploadCall are
            // cleared however the request ended. A cancelled OkHttp call normally ends in
            // onFailure with an IOException, and the isCanceled test keeps that from showing up as
            // a network error.
            call.enqueue(new Callback<UResponse<T>>() {
                @Override
                public void onFailure(Call<UResponse<T>> call, Throwable t) {
                    // Removing first keeps activeCalls limited to requests still in flight. The
                    // inner parameter shadows the outer call, but Retrofit passes the same
                    // instance back.
                    activeCalls.remove(call);
                    if (onDone != null) {
                        onDone.run();
                    }
                    // Without this check, cancelling the request would post a network failure to
                    // the observer that asked for the cancel.
                    if (!call.isCanceled()) {
                        callback.onFailure(call, t);
                    }
                }

                @Override
                public void onResponse(Call<UResponse<T>> call, Response<UResponse<T>> response) {
                    activeCalls.remove(call);
                    if (onDone != null) {
                        onDone.run();
                    }
                    // A response can arrive just as cancel is called. In that case isCanceled is
                    // true and the response is dropped, even though the server did process the
                    // request.
                    if (!call.isCanceled()) {
                        callback.onResponse(call, response);
                    }
                }
            });
        } catch (RuntimeException e) {
            // enqueue throws, for example, IllegalStateException when the same Call was already
            // executed. The entry is removed so that a call that never started does not stay in
            // activeCalls, and the exception still reaches the caller.
            activeCalls.remove(call);
            throw e;
        }
    }

    /**
     * The identity check keeps a late completion from clearing a newer request. Say call A is
     * running and loadLanguageList starts B, so i18nCall becomes B. When A's cancelled callback
     * runs clearI18nCall(A), A is not B, so i18nCall stays B.
     */
    private void clearI18nCall(Call<UResponse<List<I18nLanguageBean>>> call) {
        if (i18nCall == call) {
            i18nCall = null;
        }
    }

    /**
     * Cancels every tracked call and empties the list. It iterates over a copy because each cancel
     * can lead to callbacks that remove entries. Holding the list's monitor makes those callbacks'
     * remove calls wait until the loop and clear are done.
     */
    private void cancelAllCalls() {
        synchronized (activeCalls) {
            for (Call<?> call : new ArrayList<>(activeCalls)) {
                if (call != null && !call.isCanceled()) {
                    call.cancel();
                }
            }
            activeCalls.clear();
        }
    }

    /**
     * Same identity rule as clearI18nCall, under callLock: an older upload finishing late leaves a
     * newer uploadCall in place.
     */
    private void clearUploadCall(Call<UResponse<FileUpload>> call) {
        synchronized (callLock) {
            if (uploadCall == call) {
                uploadCall = null;
            }
        }
    }

    /**
     * Runs on the executor thread. Compression, the cancel checks and the enqueue are ordered so
     * that a cancelRequest at any point prevents both the request and any error post.
     */
    private void uploadCustomCarTypeImage(String path) {
        // Compression, the first cancel check, building the request, then publishing it with a
        // second check under callLock. A cancelRequest during compression stops before any request
        // exists. One that comes after publishing finds uploadCall and cancels it. The lock closes
        // the gap between these two cases.
        try {
            // compressImageFile may take a while or throw. Any exception here goes to the catch
            // below, which posts a network-style failure unless a cancel has been requested.
            File file = new File(ImageSaveUtil.compressImageFile(path));
            if (cancelled) {
                return;
            }
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
            RequestBody opNameBody = RequestBody.create(MediaType.parse("text/plain"), "customCarType");
            // Creating the Call does not send anything; nothing goes out until
            // enqueueWithCallback.
            Call<UResponse<FileUpload>> call = ApiClient.getApiService().updateCustomCarTypeImage(part, opNameBody);
            // Publishing uploadCall and re-checking cancelled under the same lock closes the gap
            // with cancelRequest. Either cancelRequest takes the lock after this and sees the call,
            // or this block sees cancelled already set.
            synchronized (callLock) {
                uploadCall = call;
                if (cancelled) {
                    call.cancel();
                    uploadCall = null;
                    return;
                }
            }
            // clearUploadCall runs as onDone once the request ends, so cancelRequest afterwards
            // finds no call to cancel. Results go to uploadIconResult through the tracked wrapper.
            enqueueWithCallback(call, uploadIconResult, () -> clearUploadCall(call));
        } catch (Exception e) {
            if (!cancelled) {
                uploadIconResult.postValue(Result.onFailure(DeviceAppUtils.getNetworkErrorMessage(), null));
            }
        }
    }

    @Override
    protected void onCleared() {
        // The order matters. cancelRequest sets cancelled first, so an upload still compressing
        // stops at its next check. cancelAllCalls then cancels the tracked calls, and shutdownNow
        // interrupts the worker. Calls enqueued straight through resultCallback are not in
        // activeCalls, so they keep running and can still post after this.
        cancelRequest();
        cancelAllCalls();
        executor.shutdownNow();
        super.onCleared();
    }

    /**
     * 获取公司
     */
    public void getEnterpriseInfo(String entId) {
        // Posts to enterpriseInfoResult, the same field loadEnterprise writes.
        ApiClient.getApiService().getEnterPriseInfo(entId).enqueue(resultCallback(enterpriseInfoResult));
    }

    /**
     * Tracked, so a pending bind is cancelled in onCleared and its result dropped; the outcome
     * goes to the shared commonResult.
     */
    public void bindCustomIcon(String carId, Long resourceId) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.setResourceId(resourceId);
        enqueue(ApiClient.getApiService().updateCustomCarType(params), commonResult);
    }

    public void uploadCustomIcon(String path) {
        // Resets the flag before queuing, so a cancel from an earlier upload no longer blocks this
        // one. An earlier upload still queued or compressing also sees false from this point on.
        cancelled = false;
        executor.execute(() -> uploadCustomCarTypeImage(path));
    }

    /**
     * Tracked like bindCustomIcon and posts to the same commonResult, so an observer cannot tell a
     * delete result from a bind result by the field alone.
     */
    public void deleteCustomIcon(String carId) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        enqueue(ApiClient.getApiService().delCustomCarType(map), commonResult);
    }

    /**
     * Affects only the custom icon upload; other tracked calls keep running. cancelled is set
     * before the lock is taken, so an upload that reaches its in-lock re-check after this will see
     * it and cancel its own call.
     */
    public void cancelRequest() {
        cancelled = true;
        synchronized (callLock) {
            Call<?> call = uploadCall;
            if (call != null && !call.isCanceled()) {
                call.cancel();
                // The wrapper's onFailure would remove the call as well. Removing it now keeps it
                // out of a later cancelAllCalls, and removing an entry that is already gone has no
                // effect.
                activeCalls.remove(uploadCall);
            }
            uploadCall = null;
        }
    }

    /**
     * 获取机型名称根据机型ID
     */
    public void queryMachineType(long typeNameId) {
        // One of the few tracked requests: if it is still pending when the ViewModel is cleared,
        // machineTypeResult receives nothing.
        enqueue(ApiClient.getApiService().getMachineNameTypeId(typeNameId), machineTypeResult);
    }

    /**
     * 获取平台信息
     */
    public void fetchUserPlatformInfoById(String entId) {
        // platformInfo is a separate field from userPlatformInfo, which fetchUserPlatformInfo
        // writes with the no-argument endpoint.
        ApiClient.getApiService().getUserPlatformInfo(entId).enqueue(resultCallback(platformInfo));
    }

    /**
     * 获取客户简档
     */
    public void fetchCustomerProfile(String entId) {
        ApiClient.getApiService().getCustomerProfileData(entId).enqueue(resultCallback(customerProfile));
    }

    /**
     * 删除用户
     */
    public void deleteUser(String entId) {
        ApiClient.getApiService().getDeleteUser(entId).enqueue(resultCallback(deleteUserResult));
    }

    /**
     * 重置密码
     */
    public void resetPassword(String entId) {
        ApiClient.getApiService().resetPassword(entId).enqueue(resultCallback(resetPasswordResult));
    }

    /**
     * 获取用户树
     */
    public void fetchUserTree() {
        // fetchUserTree and fetchUserTreeById both post to userTree, so the last response to
        // arrive wins whichever was started first.
        ApiClient.getApiService().getUserTree().enqueue(resultCallback(userTree));
    }

    /**
     * 根据id获取用户树
     */
    public void fetchUserTreeById(String id) {
        ApiClient.getApiService().getUserTree(id).enqueue(resultCallback(userTree));
    }

    public void loadChildStruc(String condition) {
        ApiClient.getApiService().getDeviceCount(condition).enqueue(resultCallback(childStrucResult));
    }

    /**
     * 根据条件获取客户
     */
    public void loadCustomers(Map<String, Object> params) {
        // The caller's map is passed to the service unchanged; no paging or map type is added
        // here.
        ApiClient.getApiService().getCustomers(params).enqueue(resultCallback(customers));
    }

    /**
     * 资产转移
     */
    public void assetTransfer(TransferBody body) {
        ApiClient.getApiService().getAssetTransfer(body).enqueue(resultCallback(assetTransfer));
    }

    /**
     * 根据条件搜索客户
     */
    public void fetchCustomersByCondition(String condition) {
        // Same endpoint and LiveData as loadCustomers, with only the condition key set.
        Map<String, Object> params = new HashMap<>();
        params.put("condition", condition);
        ApiClient.getApiService().getCustomers(params).enqueue(resultCallback(customers));
    }

    /**
     * 更新经销商设备
     */
    public void updateDeviceInfo(CommonParams params) {
        enqueue(ApiClient.getApiService().upDateDealerDevice(params), commonResult);
    }

    /**
     * 获取条码统计数据
     */
    public void queryBarCodeStatistics(String carId, String startTime, String endTime, String barCode, int pageIndex) {
        // pageSize is fixed at 20 and mapType comes from MapTypeResolver.resolveMapType. barCode
        // is sent only when StringTextUtils.isNotEmpty accepts it, so an empty code means no
        // barcode filter.
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("mapType", MapTypeResolver.resolveMapType());
        if (StringTextUtils.isNotEmpty(barCode)) map.put("barCode", barCode);
        ApiClient.getApiService().getBarCodeStatistics(map).enqueue(resultCallback(barCodeStatisticsData));
    }

    /**
     * 获取里程统计数据
     */
    public void requestMileageTotal(String carId, String startTime, String endTime) {
        // requestMileageTotal and requestMileageDays build the same three keys but call different
        // endpoints and post to separate fields, so both can be loaded at once.
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        ApiClient.getApiService().getMileageStatisticsTotalData(map).enqueue(resultCallback(mileageTotalLiveData));
    }

    /**
     * 获取里程统计日数据
     */
    public void requestMileageDays(String carId, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        ApiClient.getApiService().getMileageStatisticsByDay(map).enqueue(resultCallback(mileageDayLiveData));
    }

    /**
     * 获取超速统计数据
     */
    public void getSpeedingDetails(String carId, String startTime, String endTime, int pageIndex) {
        // Paged with a fixed pageSize of 20; pageIndex is passed through as given, without any
        // check.
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("mapType", MapTypeResolver.resolveMapType());
        ApiClient.getApiService().getSpeedingStatistics(map).enqueue(resultCallback(speedingDetailsData));
    }

    /**
     * 获取抓拍统计数据
     */
    public void queryCaptureStatistics(String carId, String startTime, String endTime, int pageIndex) {
        // Dereferences ApiClient.getUser() twice without a null check, so this needs a logged-in
        // user, unlike getCustomerBalance, which returns early without one. mapType here comes
        // from getConfiguredMapType, while the map-based requests use resolveMapType.
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.entId = ApiClient.getEntId();
        params.setUserId(String.valueOf(ApiClient.getUser().userId));
        params.userType = String.valueOf(ApiClient.getUser().userType);
        params.mapType = MapTypeResolver.getConfiguredMapType();
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setPageIndex(pageIndex);
        params.setPageSize(Integer.valueOf(20));
        ApiClient.getApiService().getCaptureStatistics(params).enqueue(resultCallback(captureStatisticsData));
    }

    /**
     * Keeps at most one language request live. A previous call that is not yet cancelled is
     * cancelled and removed from activeCalls first, and the wrapper then drops its result. Null
     * lang or country becomes an empty string, so a call with (null, "X") sends "" and "X".
     */
    public void loadLanguageList(String lang, String country) {
        if (i18nCall != null && !i18nCall.isCanceled()) {
            i18nCall.cancel();
            // The earlier call's wrapper would remove it on completion anyway; removing it now
            // keeps cancelAllCalls from handling it twice.
            activeCalls.remove(i18nCall);
        }
        String language = lang != null ? lang : "";
        String region = country != null ? country : "";
        Call<UResponse<List<I18nLanguageBean>>> call = ApiClient.getApiService().getI18nLanguages(language, region);
        i18nCall = call;
        // onDone clears i18nCall only if it still holds this call, so a finished request leaves no
        // stale reference for the next loadLanguageList to cancel.
        enqueueWithCallback(call, languageListResult, () -> clearI18nCall(call));
    }

    /**
     * 获取所有翻译文件
     */
    public void requestLanguageList(String code) {
        // The code goes in the country position with an empty language, so the call is
        // loadLanguageList("", code), not a language lookup.
        loadLanguageList("", code);
    }

    /**
     * 获取点卡记录
     */
    public void queryPointCardRecords(CommonParams params) {
        ApiClient.getApiService().getPointCardLog(params).enqueue(resultCallback(pointCardRecordsData));
    }

    /**
     * 转移账号
     */
    public void transferCustomer(String entId, String parentEntId) {
        CommonParams params = new CommonParams();
        params.entId = entId;
        params.newParentId = parentEntId;
        ApiClient.getApiService().transferUser(params).enqueue(resultCallback(transferResult));
    }

    /*获取报警总数*/
    public void requestAlarmCount(String entId, long startTime, long endTime) {
        // Millisecond bounds are widened to minute boundaries with formatMinuteStart and
        // formatMinuteEnd, then formatted by formatDateTimeAdjusted. fetchTypeDistribution,
        // requestAlarmCountRank, requestAlarmTypeStatistics, fetchStaOverview, loadMileage, the
        // three-argument loadOverview and loadAlarmDetails build the same pair.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        String formatStartTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime));
        String formatEndTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime));
        map.put("startTime", formatStartTime);
        map.put("endTime", formatEndTime);
        ApiClient.getApiService().getAlarmAllCount(map).enqueue(resultCallback(alarmCountResult));
    }

    /*获取点卡支出和收入*/
    public void queryPointExpandAndIncome(CommonParams params) {
        ApiClient.getApiService().getPointExpandAndIncome(params).enqueue(resultCallback(pointExpandAndIncomeData));
    }

    /**
     * 根据围栏id解绑车辆
     *
     * @param carFenceId 围栏id
     * @param carIds     车辆id
     */
    public void unbindCars(String carFenceId, String carIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("carFenceId", carFenceId);
        params.put("carIds", carIds);
        // Posts to the shared commonResult, not to fenceReduceResult, which removeFenceCars uses
        // for its batch unbind.
        ApiClient.getApiService().unBindCarsById(params).enqueue(resultCallback(commonResult));
    }

    /**
     * 报警详情
     */
    public void loadAlarmDetail(String id) {
        ApiClient.getApiService().getAlarmById(id, MapTypeResolver.resolveMapType()).enqueue(resultCallback(alarmDetail));
    }

    public void fetchPointName(String lat, Boolean gcj) {
        ApiClient.getApiService().getPointName(lat, gcj).enqueue(resultCallback(new MutableLiveData<>()));
    }

    /**
     * 解绑标签
     */
    public void unbindLabel(String carId, String tagId) {
        ApiClient.getApiService().unBindLabel(carId, tagId).enqueue(resultCallback(commonResult));
    }

    /*报警次数趋势*/
    public void fetchTypeDistribution(String entId, long startTime, long endTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        String formatStartTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime));
        String formatEndTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime));
        map.put("startTime", formatStartTime);
        map.put("endTime", formatEndTime);
        ApiClient.getApiService().getStaCountByDay(map).enqueue(resultCallback(dayResult));
    }

    /**
     * 版本概况
     */
    public void fetchVersionOverview() {
        ApiClient.getApiService().getVersionOverview().enqueue(resultCallback(versionOverview));
    }

    /**
     * 批量解绑
     */
    public void removeFenceCars(String imeiList, String entId) {
        // Company users go to the car endpoint, others to the plain one; both post to
        // fenceReduceResult.
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().unBoundBatchCar(imeiList, entId).enqueue(resultCallback(fenceReduceResult));
        } else {
            ApiClient.getApiService().unBoundBatch(imeiList, entId).enqueue(resultCallback(fenceReduceResult));
        }
    }

    /*获取报警车辆排行*/
    public void requestAlarmCountRank(String entId, long startTime, long endTime, int top) {
        // top is sent under the key "rank" with the same minute-rounded window as the other alarm
        // statistics.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        String formatStartTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime));
        String formatEndTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime));
        map.put("startTime", formatStartTime);
        map.put("endTime", formatEndTime);
        map.put("rank", top);
        ApiClient.getApiService().alarmCountRank(map).enqueue(resultCallback(alarmCountRankResult));
    }

    /**
     * 查询车辆状态
     */
    public void queryCarStatus(String condition, Integer state, int pageNo, boolean isChange) {
        // search is sent only when non-empty, and online only when state is not null, so a null
        // state means no online filter. sub, pageIndex and a pageSize of 20 are always sent.
        Map<String, Object> map = new HashMap<>();
        if (StringTextUtils.isNotEmpty(condition)) map.put("search", condition);
        if (state != null) map.put("online", state);
        map.put("sub", isChange);
        map.put("pageIndex", pageNo);
        map.put("pageSize", 20);
        ApiClient.getApiService().queryCarStatus(map).enqueue(resultCallback(carStatusResult));
    }

    /*报警类型概况*/
    public void requestAlarmTypeStatistics(String entId, long startTime, long endTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        String formatStartTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime));
        String formatEndTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime));
        map.put("startTime", formatStartTime);
        map.put("endTime", formatEndTime);
        ApiClient.getApiService().overviewAlarmType(map).enqueue(resultCallback(alarmTypeListData));
    }

    /**
     * 活动公告已读
     */
    public void markRead(String activityIds) {
        CommonParams params = new CommonParams();
        params.activityIds = activityIds;
        // Shares readResult with markSystemAnnouncementRead and notRemind, so an observer sees
        // whichever read request answered last.
        ApiClient.getApiService().activeUpdateRead(params).enqueue(resultCallback(readResult));
    }

    /*运营概况列表*/
    public void fetchStaOverview(String entId, long startTime, long endTime, int currentPage) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        String formatStartTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime));
        String formatEndTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime));
        map.put("startTime", formatStartTime);
        map.put("endTime", formatEndTime);
        map.put("pageIndex", currentPage);
        ApiClient.getApiService().getStaOverview(map).enqueue(resultCallback(runOverviewDetail));
    }

    /*运营概况按天*/
    public void loadMileage(String entId, long startTime, long endTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        String formatStartTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime));
        String formatEndTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime));
        map.put("startTime", formatStartTime);
        map.put("endTime", formatEndTime);
        ApiClient.getApiService().getStaOverViewByDay(map).enqueue(resultCallback(dailyDataResult));
    }

    public void requestAlarmCounts(String carId, String startTime, String endTime, String alarmType) {
        ApiClient.getApiService().getAlarmStatistic(carId, startTime, endTime, alarmType).enqueue(resultCallback(alarmCountsResult));
    }

    /*运营概况*/
    public void loadOverview(String entId, long startTime, long endTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        String formatStartTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime));
        String formatEndTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime));
        map.put("startTime", formatStartTime);
        map.put("endTime", formatEndTime);
        ApiClient.getApiService().getStaOverviewData(map).enqueue(resultCallback(overviewResult));
    }

    /*运营概况（不限时间）*/
    public void loadOverview(String entId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        ApiClient.getApiService().getStaOverviewData(map).enqueue(resultCallback(overviewResult));
    }

    /**
     * 活动公告列表
     */
    public void loadAnnouncements(int pageIndex, int pageSize) {
        // With no PosApp instance it returns without a request and without posting, so listResult
        // keeps its previous value.
        if (PosApp.getInstance() == null) return;
        ApiClient.getApiService()
                .getActiveAnnouncementList(2, PosApp.getInstance().userAccount, pageIndex, pageSize)
                .enqueue(resultCallback(listResult));
    }

    /**
     * 删除活动公告
     */
    public void deleteByIds(String activityIds) {
        CommonParams params = new CommonParams();
        params.activityIds = activityIds;
        ApiClient.getApiService().deleteActiveAnnouncement(params).enqueue(resultCallback(deleteActiveResult));
    }

    /**
     * 活动公告一键已读
     */
    public void markAllRead() {
        CommonParams params = new CommonParams();
        params.platform = 2;
        ApiClient.getApiService().activeAnnouncementReadAll(params).enqueue(resultCallback(activeReadAllResult));
    }

    /**
     * 获取最新版本
     */
    public void fetchAppVersion() {
        ApiClient.getApiService().getLastVersion().enqueue(resultCallback(commonResult));
    }

    /**
     * 获取轨迹
     */
    public void fetchHistory(String carId, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // Unfiltered track; getHistoricalTrack is the variant that lets the caller choose.
        map.put("filter", false);
        map.put("mapType", MapTypeResolver.resolveMapType());
        ApiClient.getApiService().getHistory(map).enqueue(resultCallback(historyResult));
    }

    /**
     * Unlike fetchHistory, the caller chooses filter and interval. A pointType of 0 leaves the key
     * out entirely, so 0 means no point-type filter rather than type 0. interval is put even when
     * null.
     */
    public void getHistoricalTrack(String carId, String startTime, String endTime, boolean filter, int pointType, String interval) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("filter", filter);
        map.put("interval", interval);
        map.put("mapType", MapTypeResolver.resolveMapType());
        if (pointType != 0) map.put("pointType", pointType);
        ApiClient.getApiService().getHistory(map).enqueue(resultCallback(historyResult));
    }

    /**
     * 获取报警列表
     */
    public void loadAlarmDetails(String carId, String alarmTypes, long startTime, long endTime, int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        // StringUtils.isSpace is true for null, empty or whitespace-only text, so any of these
        // sends no alarmTypes key and means all types. No pageSize is set here.
        if (!StringUtils.isSpace(alarmTypes)) map.put("alarmTypes", alarmTypes);
        String formatStartTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(startTime));
        String formatEndTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(endTime));
        map.put("startTime", formatStartTime);
        map.put("endTime", formatEndTime);
        map.put("pageIndex", pageIndex);
        map.put("mapType", MapTypeResolver.resolveMapType());
        ApiClient.getApiService().getAlarmList(map).enqueue(resultCallback(alarmDetailResult));
    }

    /**
     * 获取停留点
     */
    public void getStayList(String carId, String startTime, String endTime, int acc, long time, int pageIndex) {
        // pageSize is CommonParams.PAGE_SIZE rather than a literal 20. stopInterval is time
        // multiplied by 60: 5 gives 300, and 0 gives 0.
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", CommonParams.PAGE_SIZE);
        map.put("mapType", MapTypeResolver.resolveMapType());
        if (time != 0) map.put("stopInterval", time * 60);
        else map.put("stopInterval", 0);
        // acc 1 sends true and acc 2 sends false; any other value, including 0, leaves the key out
        // so both states are returned.
        if (acc == 1) map.put("acc", true);
        else if (acc == 2) map.put("acc", false);
        ApiClient.getApiService().getStayingStatistics(map).enqueue(resultCallback(stayListData));
    }

    /**
     * 公告详情
     */
    public void fetchAnnouncementDetail(String id) {
        // fetchAnnouncementDetail and fetchSystemAnnouncementDetail call different endpoints but
        // both post to announcementDetail.
        ApiClient.getApiService().getAnnouncementDetail(id).enqueue(resultCallback(announcementDetail));
    }

    /**
     * 系统公告列表
     */
    public void fetchSystemAnnouncementList(int pageIndex, int pageSize) {
        ApiClient.getApiService()
                .getSystemAnnouncementList(2, pageIndex, pageSize)
                .enqueue(resultCallback(announcementList));
    }

    /**
     * 系统公告详情
     */
    public void fetchSystemAnnouncementDetail(String id) {
        ApiClient.getApiService().getSystemAnnouncementDetail(id).enqueue(resultCallback(announcementDetail));
    }

    /**
     * 公告已读
     */
    public void markSystemAnnouncementRead(String id) {
        CommonParams params = new CommonParams();
        params.proclamatIds = id;
        ApiClient.getApiService().systemUpdateRead(params).enqueue(resultCallback(readResult));
    }

    /**
     * 删除公告
     */
    public void deleteSystemAnnouncement(String ids) {
        CommonParams params = new CommonParams();
        params.proclamatIds = ids;
        ApiClient.getApiService().deleteSystemAnnouncement(params).enqueue(resultCallback(deleteSystemResult));
    }

    /**
     * 公告已读（一键）
     */
    public void markAllSystemAnnouncementsRead() {
        CommonParams params = new CommonParams();
        params.platform = 2;
        ApiClient.getApiService().systemAnnouncementReadAll(params).enqueue(resultCallback(readAllResult));
    }

    /**
     * 获取温湿度
     */
    public void queryTemperatureHumidity(String deviceId, String startTime, String endTime, int interval, int deviceType) {
        CommonParams params = new CommonParams();
        params.deviceId = deviceId;
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        // The interval is multiplied by 60 and sent as text, so 10 becomes "600".
        params.setInterval(String.valueOf(interval * 60));
        params.deviceType = deviceType;
        ApiClient.getApiService().getTemperatureAndHumidity(params).enqueue(resultCallback(temperatureHumidityData));
    }

    /**
     * 获取车辆详情
     */
    public void getServiceInfo(String carId) {
        ApiClient.getApiService().getByCarId(carId).enqueue(resultCallback(carInfoData));
    }

    /**
     * 绑定标签
     */
    public void bindLabel(String labelId, String tagId, String carId) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.labelId = labelId;
        params.tagId = tagId;
        ApiClient.getApiService().bindLabel(params).enqueue(resultCallback(importSubTagResult));
    }

    /**
     * 获取点卡
     */
    public void getCustomerBalance() {
        // Without a logged-in user it returns silently, and customerBalanceResult receives
        // nothing.
        if (ApiClient.getUser() == null) return;
        ApiClient.getApiService().getPointCard().enqueue(resultCallback(customerBalanceResult));
    }

    /**
     * 更新设备头像
     */
    public void uploadImage(String path) {
        // Compression runs on the calling thread, and unlike uploadCustomIcon this upload
        // is neither tracked nor cancellable.
        File file = new File(ImageSaveUtil.compressImageFile(path));
        RequestBody resFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), resFile);
        ApiClient.getApiService().updateDevicePortrait(multipartBody).enqueue(resultCallback(uploadImageResult));
    }

    /**
     * 单车数据
     */
    public void fetchSingleCarData(String carId, String startTime, String endTime) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.setStartTimeToUtc(startTime);
        params.setEndTimeToUtc(endTime);
        ApiClient.getApiService().getSingleCarData(params).enqueue(resultCallback(singleCarData));
    }

    /**
     * 更新设备总里程
     */
    public void updateTotalMileage(String carId, String mileage) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("mileage", mileage);
        // updateTotalMileage and updateTotalRuntime hit the same updateDeviceMileage endpoint and
        // differ only in the key, "mileage" or "runtimes"; both post to editResult.
        ApiClient.getApiService().updateDeviceMileage(map).enqueue(resultCallback(editResult));
    }

    /**
     * 更新设备总时间
     */
    public void updateTotalRuntime(String carId, String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("runtimes", time);
        ApiClient.getApiService().updateDeviceMileage(map).enqueue(resultCallback(editResult));
    }

    /**
     * 更新头像
     */
    public void uploadAvatar(String path) {
        // Posts to commonResult, unlike uploadImage, which posts to uploadImageResult.
        File file = new File(ImageSaveUtil.compressImageFile(path));
        RequestBody resFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), resFile);
        ApiClient.getApiService().updateHeadPortrait(multipartBody).enqueue(resultCallback(commonResult));
    }

    /**
     * 获取车辆电压概况
     */
    public void queryVoltageOverview(String entId, int pageIndex, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("mapType", MapTypeResolver.resolveMapType());
        // Both bounds are converted with DateUtils.toUtcDateTime before sending, unlike
        // fetchHistory, which passes its strings through unchanged.
        map.put("startTime", DateUtils.toUtcDateTime(startTime));
        map.put("endTime", DateUtils.toUtcDateTime(endTime));
        ApiClient.getApiService().getVolSta(map).enqueue(resultCallback(voltageOverviewResult));
    }

    /**
     * 获取车辆围栏
     */
    public void fetchFenceList(Map<String, Object> params) {
        // Company users get the fleet endpoint, everyone else the plain one; both fill fenceList
        // from the caller's map as given.
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().getFleetFenceList(params).enqueue(resultCallback(fenceList));
        } else {
            ApiClient.getApiService().getFenceList(params).enqueue(resultCallback(fenceList));
        }
    }

    /**
     * 获取用户详情
     */
    public void loadEnterprise(String userId) {
        // Posts to enterpriseInfoResult, shared with getEnterpriseInfo.
        ApiClient.getApiService().getUserInfoByUserId(userId, false).enqueue(resultCallback(enterpriseInfoResult));
    }

    /**
     * 保存与修改设备相关的报警通知
     */
    public void updateAlarmSwitch(List<AlarmSwitchState> list) {
        Map<String, Object> params = new HashMap<>();
        // Returns without a request or a post when CollectionUtils.isEmpty(list) is true.
        if (CollectionUtils.isEmpty(list)) return;
        // Splits the switches into two comma lists and strips the trailing comma from each. For
        // example, types 3 open, 5 closed and 7 open give openTypes "3,7" and closeTypes "5". Null
        // items are skipped. If every item is null, an empty params map is still sent.
        StringBuilder openBundle = new StringBuilder();
        StringBuilder closeBundle = new StringBuilder();
        for (AlarmSwitchState alarmItem : list) {
            if (null == alarmItem) continue;
            if (alarmItem.isOpen) {
                openBundle.append(alarmItem.type).append(",");
            } else {
                closeBundle.append(alarmItem.type).append(",");
            }
        }
        if (openBundle.length() > 0) {
            params.put("openTypes", openBundle.toString().substring(0, openBundle.length() - 1));
        }
        if (closeBundle.length() > 0) {
            params.put("closeTypes", closeBundle.toString().substring(0, closeBundle.length() - 1));
        }
        ApiClient.getApiService().addOrUpdateBatch(params).enqueue(resultCallback(commonResult));
    }

    /**
     * 获取设备与报警通知关联信息
     */
    public void fetchDeviceAlarmStatus(String carId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("carId", carId);
        ApiClient.getApiService().getDeviceAlarmStatus(params).enqueue(resultCallback(alarmStatusResult));
    }

    /**
     * 增加或修改设备与报警通知关联信息
     */
    public void updateDeviceAlarmStatus(String carId, int alarmType, boolean isOpen, String alarmValue) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.type = alarmType;
        params.isOpen = isOpen;
        params.value = alarmValue;
        ApiClient.getApiService().addOrUpdateDeviceAlarmStatus(params).enqueue(resultCallback(commonResult));
    }

    /**
     * 获取自定义报警种类详情
     */
    public void fetchCustomRemindDetail(String detailId) {
        Map<String, Object> params = new HashMap<>();
        params.put("detailId", detailId);
        ApiClient.getApiService().getCustomRemindDetail(params).enqueue(resultCallback(customRemindDetail));
    }

    /**
     * 获取续费列表
     */
    public void loadExpireOverview(String condition, int isCompany, int pageNo, int pageSize) {
        // The service takes its arguments in a different order from this method: pageNo, pageSize,
        // condition, isCompany.
        ApiClient.getApiService().upgradeMsg(pageNo, pageSize, condition, isCompany).enqueue(resultCallback(expireOverviewResult));
    }

    /**
     * 搜索设备
     */
    public void queryCar(String carId, String entId, boolean sub, int id) {
        // Branches on company user like the fence methods. The three-argument queryCar further
        // down always uses the plain search, whatever the user type.
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().fleetSearch(carId, entId, sub, id).enqueue(resultCallback(queryCarResult));
        } else {
            ApiClient.getApiService().search(carId, entId, sub, id).enqueue(resultCallback(queryCarResult));
        }
    }

    /**
     * 获取车辆及状态
     */
    public void getDeviceInfo(String carId) {
        // The only device lookup that guards against a null carId; it returns without posting.
        if (carId == null) return;
        // Posts to deviceInfoResult untracked; getDeviceInfoById calls the same endpoint but
        // posts to carAndStatusLiveData and is cancelled with the ViewModel.
        ApiClient.getApiService().getCarAndStatus(carId, MapTypeResolver.resolveMapType()).enqueue(resultCallback(deviceInfoResult));
    }

    /**
     * 批量绑定车辆
     */
    public void addFenceCars(String imeiList, String entId) {
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().boundBatchCar(imeiList, entId).enqueue(resultCallback(fenceAddResult));
        } else {
            ApiClient.getApiService().boundBatch(imeiList, entId).enqueue(resultCallback(fenceAddResult));
        }
    }

    /**
     * 批量导入车辆
     */
    public void batchRenewImport(Map<String, Object> params) {
        ApiClient.getApiService().importBatch(params).enqueue(resultCallback(renewImportResult));
    }

    /**
     * 经销商数据概况
     */
    public void fetchDealerDataOverview() {
        ApiClient.getApiService().getDealerDataOverView().enqueue(resultCallback(dealerOverview));
    }

    /**
     * 获取上级信息
     */
    public void checkUserExpire(String userId) {
        ApiClient.getApiService().getParentInfo(userId).enqueue(resultCallback(userInformationLiveData));
    }

    /*获取车辆图片*/
    public void getCarImage(String carId) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        ApiClient.getApiService().getCarImage(map).enqueue(resultCallback(carImageResult));
    }

    /**
     * 获取车辆与状态（异步）
     */
    public void getDeviceInfoById(String carId) {
        // Tracked, unlike getDeviceInfo, so it is cancelled in onCleared and posts nothing once
        // cancelled.
        enqueue(ApiClient.getApiService().getCarAndStatus(carId, MapTypeResolver.resolveMapType()), carAndStatusLiveData);
    }

    /**
     * 获取平台信息
     */
    public void fetchUserPlatformInfo() {
        if (ApiClient.getUser() == null) return;
        // Like getCustomerBalance, it needs a logged-in user and does nothing otherwise.
        ApiClient.getApiService().getUserPlatformInfo().enqueue(resultCallback(userPlatformInfo));
    }

    /**
     * 获取搜索用户
     */
    public void searchUser(String condition, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageNo);
        map.put("pageSize", 20);
        map.put("condition", condition);
        ApiClient.getApiService().queryByName(map).enqueue(resultCallback(searchUserResult));
    }

    /**
     * 删除抓拍
     */
    public void deleteCaptures(String json) {
        // The JSON string is sent as the raw request body with no parsing here, so its shape must
        // match what deleteCapture expects.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        ApiClient.getApiService().deleteCapture(body).enqueue(resultCallback(commonResult));
    }

    /*获取标签列表*/
    public void getSubTagsV2(String userId) {
        ApiClient.getApiService().getLabelList(userId).enqueue(resultCallback(subTagsLiveData));
    }

    /*刪除標籤*/
    public void deleteLabel(String labelId, String carId) {
        ApiClient.getApiService().deleteLabel(labelId, carId).enqueue(resultCallback(commonResult));
    }

    /**
     * 编辑标签
     */
    public void editLabel(String labelId, String tagName, String carId, SubTagsV2.LabelAlarmSwitch labelAlarmSwitch) {
        CommonParams params = new CommonParams();
        params.labelId = labelId;
        params.tagName = tagName;
        params.setCarId(carId);
        params.labelAlarmSwitch = labelAlarmSwitch;
        ApiClient.getApiService().editLabel(params).enqueue(resultCallback(commonResult));
    }

    public void setLabelAlarmSwitch(List<String> labelIds, SubTagsV2.LabelAlarmSwitch labelAlarmSwitch) {
        CommonParams params = new CommonParams();
        params.labelIds = labelIds;
        params.labelAlarmSwitch = labelAlarmSwitch;
        // Applies one alarm switch value to every id in labelIds in a single request; the result
        // goes to the shared commonResult.
        ApiClient.getApiService().setLabelAlarmBatchV2(params).enqueue(resultCallback(commonResult));
    }

    /*获取标签详情*/
    public void fetchLabelDetail(Long comId, String tagId) {
        ApiClient.getApiService().getLabelDetail(comId, tagId).enqueue(resultCallback(labelDetail));
    }

    /*根据标签名称搜索标签*/
    public void searchSubTags(Long entId, String tagName) {
        // searchSubTags, getSubTagsV2 and loadSubTags all post to subTagsLiveData.
        ApiClient.getApiService().searchLabel(entId, tagName).enqueue(resultCallback(subTagsLiveData));
    }

    /*导入标签列表*/
    public void importSubTags(String carId, ArrayList<String> tagIds) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.tagIds = tagIds;
        // Shares importSubTagResult with bindLabel, so a bind and an import running at once cannot
        // be told apart by the field.
        ApiClient.getApiService().importLabelList(params).enqueue(resultCallback(importSubTagResult));
    }

    /*根据用户信息获取用户标签列表*/
    public void loadSubTags(Long userId) {
        ApiClient.getApiService().getListLabelByUserId(userId).enqueue(resultCallback(subTagsLiveData));
    }

    /**
     * 标题搜索文章
     */
    public void loadQuestions(String titleId, String articleTitle) {
        CommonParams params = new CommonParams();
        // Fields whose text is blank stay unset in the CommonParams, so an empty title search
        // leaves out that filter instead of sending empty text.
        if (!StringUtils.isSpace(titleId)) params.titleId = titleId;
        if (!StringUtils.isSpace(articleTitle)) params.articleTitle = articleTitle;
        ApiClient.getApiService().getArticleByTitle(params).enqueue(resultCallback(questionsResult));
    }

    /**
     * 终端文本语音下发
     */
    public void sendTerminalBroadcast(CommonParams params) {
        if (params == null) return;
        // A null params returns before any request, and commandSendData is not updated.
        ApiClient.getApiService().terminalTextAudio(params).enqueue(resultCallback(commandSendData));
    }

    /**
     * 获取车辆信息
     */
    public void queryCarInfo(String carId) {
        ApiClient.getApiService()
                .getCarInfo(carId)
                .enqueue(resultCallback(carInfoData));
    }

    /**
     * 获取报警位置地址
     */
    public void queryAlarmAddress(AlarmList alarm) {
        // Mutates the caller's AlarmList in place and posts that same instance. onFail does
        // nothing, so a failed lookup leaves the alarm's address unchanged and sends no update.
        // The callback uses setValue, so it must be delivered on the main thread.
        ApiClient.getAddress(alarm.lat, alarm.lon, alarm.latc, alarm.lonc, alarm.carId, 106,
                new ApiClient.AddressCallback() {
                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onSuccess(String address) {
                        alarm.address = address;
                        alarmAddress.setValue(alarm);
                    }
                });
    }

    /**
     * 获取兴趣点分组
     */
    public void getPoiGroups(int type) {
        ApiClient.getApiService().getPoiInterestGroup(type).enqueue(resultCallback(poiGroupResult));
    }

    /**
     * 获取轨迹点地址
     */
    public void getAddress(History history, int position) {
        // position is carried through so the observer can match the address to a row; a failure
        // posts an empty address with false, so each request gets exactly one answer.
        ApiClient.getAddress(history.lat, history.lon, history.latc, history.lonc, history.carId, 106,
                new ApiClient.AddressCallback() {
                    @Override
                    public void onFail() {
                        addressResult.setValue(new AddressData("", position, false));
                    }

                    @Override
                    public void onSuccess(String address) {
                        addressResult.setValue(new AddressData(address, position, true));
                    }
                });
    }

    /**
     * 获取轨迹点地址（附带起止点）
     */
    public void getStopAddress(History addressPoint, History startPoint, History endPoint) {
        // Looks up only addressPoint; startPoint and endPoint are passed through into HistoryData
        // so the observer receives all three together, with an empty address on failure.
        ApiClient.getAddress(addressPoint.lat, addressPoint.lon, addressPoint.latc, addressPoint.lonc, addressPoint.carId, 111,
                new ApiClient.AddressCallback() {
                    @Override
                    public void onFail() {
                        stopAddressResult.setValue(new HistoryData(addressPoint, startPoint, endPoint, ""));
                    }

                    @Override
                    public void onSuccess(String address) {
                        stopAddressResult.setValue(new HistoryData(addressPoint, startPoint, endPoint, address));
                    }
                });
    }

    /**
     * 文章详情
     */
    public void loadArticleDetail(String articleId) {
        CommonParams params = new CommonParams();
        params.articleId = articleId;
        ApiClient.getApiService().getArticleDetail(params).enqueue(resultCallback(articleDetail));
    }

    /**
     * 流量明细
     */
    public void fetchBandWidthDetail(int pageIndex, int pageSize, int minorKind) {
        CommonParams params = new CommonParams();
        params.setPageIndex(pageIndex);
        params.setPageSize(Integer.valueOf(pageSize));
        params.minorKind = minorKind;
        ApiClient.getApiService().getBandWidthDetail(params).enqueue(resultCallback(bandWidth));
    }

    public void requestTravelStatistics(String startTime, String endTime) {
        // Times are passed straight to the service with no minute rounding or UTC conversion.
        ApiClient.getApiService().getPersonalCarStatistics(startTime, endTime).enqueue(resultCallback(travelStatisticsResult));
    }

    /**
     * 油耗统计
     */
    public void requestOilStatistics(HashMap<String, Object> map) {
        ApiClient.getApiService().getStatisticsOil(map).enqueue(resultCallback(oilData));
    }

    /**
     * 更新企业信息
     */
    public void updateEnterprise(UpdateEnterpriseBean bean) {
        ApiClient.getApiService().updateEnterpriseInfo(bean).enqueue(resultCallback(commonResult));
    }

    public void updateCar(CommonParams params) {
        ApiClient.getApiService().updateItSelf(params).enqueue(resultCallback(commonResult));
    }

    /**
     * 获取用户信息
     */
    public void loadEnterpriseInfo() {
        ApiClient.getApiService().getUserInfo().enqueue(resultCallback(userInformationLiveData));
    }

    public void editMaintenanceItem(CommonParams params) {
        ApiClient.getApiService().updateMaintenanceV2(params).enqueue(resultCallback(updateResult));
    }

    /**
     * Shares customerBalanceResult with getCustomerBalance, which takes no id and checks for a
     * user first.
     */
    public void fetchPointCardById(String entId) {
        // Shares customerBalanceResult with getCustomerBalance, which has no id and checks for a user first.
        ApiClient.getApiService().getPointCard(entId).enqueue(resultCallback(customerBalanceResult));
    }

    /**
     * 今日及总里程
     */
    public void requestMileage(Long carId) {
        ApiClient.getApiService().getTodayAndTotalMileages(carId).enqueue(resultCallback(mileageResult));
    }

    public void loadDictConfig(int moduleType) {
        CommonParams params = new CommonParams();
        params.moduleType = moduleType;
        ApiClient.getApiService().getDictConfig(params).enqueue(resultCallback(dictResult));
    }

    /**
     * 门磁统计
     */
    public void queryDoorMagnetList(String carId, String startTime, String endTime, int doorContactNumber, int pageIndex) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setPageIndex(pageIndex);
        params.setPageSize();
        params.setMapType();
        // -1 means all contacts: the field is left at its default, and any other value, including
        // 0, is sent as a filter.
        if (doorContactNumber != -1) {
            params.doorContactNumber = doorContactNumber;
        }
        ApiClient.getApiService().getDoorMagnet(params).enqueue(resultCallback(doorMagnetResult));
    }

    public void getAssetVersions() {
        CommonParams params = new CommonParams();
        params.onSale = 1;
        ApiClient.getApiService().getVersionList(params).enqueue(resultCallback(assetVersionResult));
    }

    /**
     * 事件中心列表
     */
    public void fetchEventCenterList(String carId, String targetUserId, ArrayList<String> alarmTypes, ArrayList<String> riskLevels,
                                     ArrayList<String> handleStatusList, String startDate, String endDate, int pageIndex, boolean includeSub) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        if (!StringUtils.isSpace(targetUserId)) {
            params.setTargetUserId(targetUserId);
        }
        // Each list filter is set only when CollectionUtils.isNotEmpty returns true; otherwise the field stays at its
        // default.
        if (CollectionUtils.isNotEmpty(alarmTypes)) {
            params.alarmTypes = alarmTypes;
        }
        if (CollectionUtils.isNotEmpty(riskLevels)) {
            params.riskLevels = riskLevels;
        }
        if (CollectionUtils.isNotEmpty(handleStatusList)) {
            params.handleStatusList = handleStatusList;
        }
        // The start date is parsed to milliseconds and rounded to the start of its minute, whether
        // or not it contains a time. Only the end is chosen by hasTimePart.
        String startTime = DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(DateUtils.parseMillis(startDate)));
        // 结束时间带时分时按原值，否则取当天结束
        String endTime = DateUtils.hasTimePart(endDate)
                ? DateUtils.formatDateTimeAdjusted(DateUtils.formatMinute(DateUtils.parseDateTime(endDate)))
                : DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(DateUtils.parseMillis(endDate)));
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        params.setPageSize();
        params.setPageIndex(pageIndex);
        params.setMapType();
        // includeSub is always sent, false included, unlike the list filters.
        params.includeSub = includeSub;
        ApiClient.getApiService().getEventCenterList(params).enqueue(resultCallback(eventCenterList));
    }

    public void loadEventDetail(String alarmId, String carId) {
        CommonParams params = new CommonParams();
        params.alarmId = alarmId;
        params.setCarId(carId);
        params.setMapType();
        ApiClient.getApiService().getEventDetail(params).enqueue(resultCallback(eventDetailData));
    }

    /**
     * 电压分析
     */
    public void queryVoltageHistory(String carId, String startTime, String endTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // Same keys as fetchHistory with filter false, but a different endpoint. The voltage
        // points are read as History objects.
        map.put("filter", false);
        map.put("mapType", MapTypeResolver.resolveMapType());
        // Posts to historyResult, the same field as fetchHistory.
        ApiClient.getApiService().getVoltageAnalysisByCarId(map).enqueue(resultCallback(historyResult));
    }

    /**
     * 批量销售
     */
    public void batchSales(String entId, List<String> imeiList) {
        GroupidsSearchBean bean = new GroupidsSearchBean();
        bean.entId = entId;
        bean.imeiList = imeiList;
        ApiClient.getApiService().batchSales(bean).enqueue(resultCallback(batchSale));
    }

    public void fetchEventTypeList() {
        ApiClient.getApiService().getEventTypeList().enqueue(resultCallback(eventTypes));
    }

    /**
     * 有轨迹的日期
     */
    public void loadTravelDates(String carId, String startTime, String endTime) {
        // Both bounds are joined into a single comma-separated argument: startTime "S" and endTime
        // "E" send "S,E".
        ApiClient.getApiService().getExistTravelDate(carId, startTime + "," + endTime).enqueue(resultCallback(travelDates));
    }

    public void processEvent(CommonParams params) {
        // A null params returns without posting, like sendTerminalBroadcast.
        if (params == null) return;
        ApiClient.getApiService().handleEvent(params).enqueue(resultCallback(processResultData));
    }

    /**
     * 围栏关联车辆
     */
    public void getCorrelationCars(String carFenceId, String targetObjectId, String search) {
        Map<String, Object> map = new HashMap<>();
        map.put("carFenceId", carFenceId);
        // targetObjectId is sent only when non-empty, but search is sent whenever it is non-null,
        // so an empty search string still goes to the server.
        if (StringTextUtils.isNotEmpty(targetObjectId)) map.put("targetObjectId", targetObjectId);
        if (search != null) map.put("search", search);
        ApiClient.getApiService().getFenceCorrelationCarInfo(map).enqueue(resultCallback(correlationCarsResult));
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String busTradeNo, String orderId) {
        CommonParams params = new CommonParams();
        params.busTradeNo = busTradeNo;
        params.orderId = orderId;
        ApiClient.getApiService().cancelOrder(params).enqueue(resultCallback(commonResult));
    }

    /**
     * 帮助中心
     */
    public void loadHotQuestions() {
        ApiClient.getApiService().getHelpCenter().enqueue(resultCallback(hotQuestions));
    }

    public void notRemind(String id) {
        ApiClient.getApiService().notRemind(id).enqueue(resultCallback(readResult));
    }

    /**
     * 支付
     */
    public void pay(String busTradeNo, int isSyncCustomerExpire) {
        CommonParams params = new CommonParams();
        // setPayType fills the payment type inside CommonParams. isSyncCustomerExpire is passed
        // through as given.
        params.setPayType();
        params.busTradeNo = busTradeNo;
        params.isSyncCustomerExpire = isSyncCustomerExpire;
        ApiClient.getApiService().pay(params).enqueue(resultCallback(payResult));
    }

    /**
     * 删除围栏
     */
    public void deleteFence(String fenceId) {
        if (DeviceAppUtils.isCompanyUser()) {
            ApiClient.getApiService().delFenceCar(fenceId).enqueue(resultCallback(commonResult));
        } else {
            ApiClient.getApiService().delFence(fenceId).enqueue(resultCallback(commonResult));
        }
    }

    public void queryCar(String keyword, boolean sub, int id) {
        // Always uses the plain search endpoint without an entId, posting to the same
        // queryCarResult as the four-argument overload.
        ApiClient.getApiService().search(keyword, sub, id).enqueue(resultCallback(queryCarResult));
    }

    public void deleteMaintenance(String id) {
        ApiClient.getApiService().deleteMaintenance(id).enqueue(resultCallback(deleteResult));
    }

    /**
     * 获取最后定位点
     */
    public void loadLastPoint(String carId) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        ApiClient.getApiService().getLastPoint(map).enqueue(resultCallback(lastPoint));
    }

    public void addMaintenanceRecord(CommonParams params) {
        ApiClient.getApiService().saveMaintenanceRecord(params).enqueue(resultCallback(addMaintenanceRecordResult));
    }

    public void saveMaintenance(CommonParams params) {
        // This overload sends a prepared CommonParams to saveMaintenanceV2 and posts saveResult;
        // the five-argument saveMaintenance uses addMaintenance and posts submitResult.
        ApiClient.getApiService().saveMaintenanceV2(params).enqueue(resultCallback(saveResult));
    }

    public void saveCommonParams(CommonParams params) {
        ApiClient.getApiService().saveDictConfig(params).enqueue(resultCallback(commonResult));
    }

    public void requestMaintenanceList(CommonParams params) {
        ApiClient.getApiService().getMaintenanceListV2(params).enqueue(resultCallback(maintenanceListResult));
    }

    /**
     * 取消扫码
     */
    public void cancelLogin(String qrId) {
        Map<String, Object> map = new HashMap<>();
        map.put("qrId", qrId);
        // cancelLogin posts to cancelResult, while confirmLogin posts to the shared commonResult;
        // the two scan answers arrive on different fields.
        ApiClient.getApiService().scanCancel(map).enqueue(resultCallback(cancelResult));
    }

    /**
     * 保养记录
     */
    public void getMaintenanceRecord(String carId, int pageIndex, String maintenanceItem) {
        CommonParams params = new CommonParams();
        params.setPageSize();
        params.setPageIndex(pageIndex);
        params.setCarId(carId);
        params.maintenanceItem = maintenanceItem;
        ApiClient.getApiService().getMaintenanceRecord(params).enqueue(resultCallback(maintenanceRecordLiveData));
    }

    /**
     * 确认扫码
     */
    public void confirmLogin(String qrId) {
        Map<String, Object> map = new HashMap<>();
        map.put("qrId", qrId);
        ApiClient.getApiService().scanConfirm(map).enqueue(resultCallback(commonResult));
    }

    /**
     * ACC统计
     */
    public void loadAccStatistics(String carId, String startTime, String endTime, int state, int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("mapType", MapTypeResolver.resolveMapType());
        // -1 leaves out the state key so all states are returned; any other value, including 0, is
        // sent.
        if (-1 != state) map.put("state", state);
        ApiClient.getApiService().getAccStatistics(map).enqueue(resultCallback(accStatisticsLiveData));
    }

    public void fetchDetail(String id) {
        ApiClient.getApiService().getMaintenanceRemindDetail(id).enqueue(resultCallback(detailResult));
    }

    /**
     * 保养列表
     */
    public void getMaintenanceList(String carId, int pageIndex) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        params.setPageIndex(pageIndex);
        params.setPageSize();
        // Paged through CommonParams setters; the list comes from getMileageList and goes to
        // mileageMaintenance, not to maintenanceListResult.
        ApiClient.getApiService().getMileageList(params).enqueue(resultCallback(mileageMaintenance));
    }

    /**
     * 当前里程
     */
    public void getCurrentMileage(String carId) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        ApiClient.getApiService().getCurMileage(map).enqueue(resultCallback(currentMileageResult));
    }

    /**
     * 新增保养
     */
    public void saveMaintenance(String carId, int type, String nextTime, String nextMileage, int pushEndUser) {
        CommonParams params = new CommonParams();
        params.setCarId(carId);
        // The parameters go into their fields one to one, and nextTime and nextMileage are sent as
        // given without checks. The result goes to submitResult.
        params.type = type;
        params.nextTime = nextTime;
        params.nextMileage = nextMileage;
        params.pushEndUser = pushEndUser;
        ApiClient.getApiService().addMaintenance(params).enqueue(resultCallback(submitResult));
    }

    /**
     * 修改保养
     */
    public void submitParams(CommonParams params) {
        // Posts to updateResult, the same field editMaintenanceItem uses for updateMaintenanceV2,
        // so an observer cannot tell which update it is seeing.
        ApiClient.getApiService().updateMaintenance(params).enqueue(resultCallback(updateResult));
    }
}
