/*
 * Declares the app's HTTP calls as one Retrofit service interface. Each method binds a path to an
 * HTTP verb and to how its arguments travel: query parameters, urlencoded form fields, a converted
 * JSON body or multipart parts. Most paths are relative paths on the app's server, and the map
 * lookups use absolute third-party URLs. Retrofit builds the implementation at runtime. A method
 * returns either a Call, which sends nothing until it is executed or enqueued, or a cold Flowable,
 * which sends on subscription and needs an RxJava call adapter. Most server replies come wrapped
 * in UResponse with a typed payload, and a few return a raw ResponseBody for the caller to parse.
 * The interface holds no state, so calls are independent of one another.
 */
package com.valrevan.immediateposition.net;

import com.valrevan.immediateposition.data.entity.CalendarData;
import com.valrevan.immediateposition.data.entity.SaleParams;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmList;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmOverViewStaticsAll;
import com.valrevan.immediateposition.data.entity.alter.AlarmMessageState;
import com.valrevan.immediateposition.data.entity.alter.AlarmDot;
import com.valrevan.immediateposition.data.entity.alter.AlarmNewMessage;
import com.valrevan.immediateposition.data.entity.alter.AlarmNotification;
import com.valrevan.immediateposition.data.entity.alter.AlarmSwitchState;
import com.valrevan.immediateposition.data.entity.alter.PushInfo;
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
import com.valrevan.immediateposition.data.entity.car.DeviceModel;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.car.MachineType;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.car.TemperatureAndHumidity;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.command.CarOrderQueryBody;
import com.valrevan.immediateposition.data.entity.command.Command;
import com.valrevan.immediateposition.data.entity.command.CommandParameter;
import com.valrevan.immediateposition.data.entity.command.CommandSend;
import com.valrevan.immediateposition.data.entity.command.ControlRes;
import com.valrevan.immediateposition.data.entity.command.FileUpload;
import com.valrevan.immediateposition.data.entity.command.Record;
import com.valrevan.immediateposition.data.entity.command.Voice;
import com.valrevan.immediateposition.data.entity.command.VoiceDelBody;
import com.valrevan.immediateposition.data.entity.command.VoiceMsgDetail;
import com.valrevan.immediateposition.data.entity.config.DictConfig;
import com.valrevan.immediateposition.data.entity.config.GeoKeyList;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.dealer.DealerDeviceByImei;
import com.valrevan.immediateposition.data.entity.dealer.DealerImeiQueryCarids;
import com.valrevan.immediateposition.data.entity.dealer.DealerImportUser;
import com.valrevan.immediateposition.data.entity.dealer.DealerPlatfromInfo;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.dealer.RenewalResponseBean;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerAddCustomerInfo;
import com.valrevan.immediateposition.data.entity.dealer.customer.DealerCustomerBalance;
import com.valrevan.immediateposition.data.entity.dealer.device.BatchSaleResponseBean;
import com.valrevan.immediateposition.data.entity.dealer.device.QueryCarStatusBean;
import com.valrevan.immediateposition.data.entity.device.MaintenanceRecordBean;
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceBean;
import com.valrevan.immediateposition.data.entity.device.MileageMaintenanceV2Bean;
import com.valrevan.immediateposition.data.entity.event.EventCenterBean;
import com.valrevan.immediateposition.data.entity.event.EventFilterBean;
import com.valrevan.immediateposition.data.entity.fence.AddFence;
import com.valrevan.immediateposition.data.entity.fence.CreateFence;
import com.valrevan.immediateposition.data.entity.fence.UpdateFence;
import com.valrevan.immediateposition.data.entity.map.AdministrativeRegionBean;
import com.valrevan.immediateposition.data.entity.map.AreaLatLngBean;
import com.valrevan.immediateposition.data.entity.map.CacheGpsData;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.map.GaoDeAddress;
import com.valrevan.immediateposition.data.entity.map.GoogleGEO;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.map.MapBoxResponse;
import com.valrevan.immediateposition.data.entity.map.OpenStreetMapResponse;
import com.valrevan.immediateposition.data.entity.map.PickPointResponse;
import com.valrevan.immediateposition.data.entity.map.ShareType;
import com.valrevan.immediateposition.data.entity.map.SpecificGeoKeyBean;
import com.valrevan.immediateposition.data.entity.map.TencentResponse;
import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.data.entity.map.gsearch.GSearchResults;
import com.valrevan.immediateposition.data.entity.me.AddEnterpriseResponse;
import com.valrevan.immediateposition.data.entity.me.CustomerProfileData;
import com.valrevan.immediateposition.data.entity.me.DealerDataOverviewBean;
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean;
import com.valrevan.immediateposition.data.entity.me.FunctionData;
import com.valrevan.immediateposition.data.entity.me.HeavyDuty;
import com.valrevan.immediateposition.data.entity.me.I18nLanguageBean;
import com.valrevan.immediateposition.data.entity.me.ParentUser;
import com.valrevan.immediateposition.data.entity.me.PersonInfoBean;
import com.valrevan.immediateposition.data.entity.me.PointCardRecordData;
import com.valrevan.immediateposition.data.entity.me.PointExpandAndIncomeData;
import com.valrevan.immediateposition.data.entity.me.ProductService;
import com.valrevan.immediateposition.data.entity.me.SingleCarData;
import com.valrevan.immediateposition.data.entity.me.UpdateEnterpriseBean;
import com.valrevan.immediateposition.data.entity.message.AddFeedbackBean;
import com.valrevan.immediateposition.data.entity.message.ArticleDetail;
import com.valrevan.immediateposition.data.entity.message.BandWidthBean;
import com.valrevan.immediateposition.data.entity.message.CustomRemindDetailBean;
import com.valrevan.immediateposition.data.entity.message.ExpireOverviewBean;
import com.valrevan.immediateposition.data.entity.message.HasNewInfoBean;
import com.valrevan.immediateposition.data.entity.message.HotQuestionBean;
import com.valrevan.immediateposition.data.entity.message.PlatformInformBean;
import com.valrevan.immediateposition.data.entity.message.RenewNotificationBean;
import com.valrevan.immediateposition.data.entity.message.SimCard;
import com.valrevan.immediateposition.data.entity.message.SimCardData;
import com.valrevan.immediateposition.data.entity.message.SystemAnnouncementBean;
import com.valrevan.immediateposition.data.entity.monitor.DeviceRelation;
import com.valrevan.immediateposition.data.entity.monitor.GroupidsSearchBean;
import com.valrevan.immediateposition.data.entity.monitor.HumitureInfo;
import com.valrevan.immediateposition.data.entity.monitor.MileageResponseBean;
import com.valrevan.immediateposition.data.entity.monitor.VehicleConditionData;
import com.valrevan.immediateposition.data.entity.motorcade.CarControlRes;
import com.valrevan.immediateposition.data.entity.motorcade.CarHomeTab;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.motorcade.CarMileageStatisticsData;
import com.valrevan.immediateposition.data.entity.motorcade.CarReportFence;
import com.valrevan.immediateposition.data.entity.motorcade.CarReportInfo;
import com.valrevan.immediateposition.data.entity.motorcade.CarStatusData;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.motorcade.DeviceCar;
import com.valrevan.immediateposition.data.entity.motorcade.DriverData;
import com.valrevan.immediateposition.data.entity.motorcade.DriverReportData;
import com.valrevan.immediateposition.data.entity.motorcade.ExpireCarData;
import com.valrevan.immediateposition.data.entity.motorcade.HistoryPosition;
import com.valrevan.immediateposition.data.entity.motorcade.LockFunction;
import com.valrevan.immediateposition.data.entity.motorcade.OilCut;
import com.valrevan.immediateposition.data.entity.params.AlarmRecordParamBean;
import com.valrevan.immediateposition.data.entity.params.AutoVoiceParamBean;
import com.valrevan.immediateposition.data.entity.params.VoiceParamBean;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalMileage;
import com.valrevan.immediateposition.data.entity.push.PushRequest;
import com.valrevan.immediateposition.data.entity.replay.TripRecordBean;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalCarStatus;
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
import com.valrevan.immediateposition.data.entity.sub.RequestLabelAlarmSwitchList;
import com.valrevan.immediateposition.data.entity.sub.RequestSuppleData;
import com.valrevan.immediateposition.data.entity.sub.SubTagsMainDevice;
import com.valrevan.immediateposition.data.entity.sub.SubTagsV2;
import com.valrevan.immediateposition.data.entity.user.CustomerManager;
import com.valrevan.immediateposition.data.entity.user.ServiceInfo;
import com.valrevan.immediateposition.data.entity.user.SuperiorInfoBean;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.data.entity.user.UserConfig;
import com.valrevan.immediateposition.data.entity.user.UserConfigResponse;
import com.valrevan.immediateposition.data.entity.user.UserInformation;
import com.valrevan.immediateposition.data.entity.user.perference.UserPerfence;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;
import com.valrevan.immediateposition.data.entity.voice.VoiceDateBean;
import com.valrevan.immediateposition.data.entity.voice.VoiceDownLoad;
import com.valrevan.immediateposition.data.entity.voice.VoiceStatusBean;
import com.valrevan.immediateposition.net.converter.ResponseConverter;
import com.valrevan.immediateposition.ui.widget.pop.VoiceCalendarPop;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit turns each abstract method into a request when it is invoked. Overloads of one name,
 * and different names on one path, are separate request shapes. A change to a server route may
 * therefore need matching edits in several methods here.
 */
public interface PosUrl {

    /**
     * Upload and export paths used outside of the Retrofit calls below, relative to the server: the
     * callers resolve them on ApiClient.BASE_URL when they send, so a server switched in the URL
     * setting is the one asked.
     */
    String URL_IMAGE_UPLOAD_CAR = "user-service/fleet/image/uploadAvatar";
    String URL_GET_DRIVING_STATISTICS_DOWNLOAD = "location-service/fleet/position/drivingStatisticsListDownload";
    String URL_GET_STATUS_STATISTICS_DOWNLOAD = "location-service/fleet/position/statusStatisticsDownload";
    String URL_GET_POSITION_DOWNLOAD = "location-service/fleet/position/downLoadPosition";
    String URL_GET_MILEAGE_STATISTICS_DOWNLOAD = "location-service/fleet/position/mileageStatisticsDownload";
    String URL_GET_EXPIRE_CAR_LIST_DOWNLOAD = "device-service/fleet/car/getExpireCarListDownload";
    /**
     * Export sibling of queryTempAndHumid, which getTemperatureAndHumidity posts to below under
     * the same device-service/label prefix.
     */
    String URL_QUERY_TEMP_HUMID_EXPORT = "device-service/label/queryTempAndHumidExport";

    /**
     * One value may hold a user name or an IMEI. The Java parameter userOrImei goes out as
     * userNameOrImei, and a null argument drops the parameter rather than sending it empty.
     */
    @GET("user-service/user/captcha/resetPwdByISP")
    Call<UResponse<ServiceInfo>> resetPwdByISP(@Query("userNameOrImei") String userOrImei);

    /**
     * Credentials travel as urlencoded form fields in the POST body rather than in the URL. The
     * timeZoneSecond and lang fields are the same pair that setI18n sends on its own.
     */
    @FormUrlEncoded()
    @POST("user-service/user/login")
    Call<UResponse<User>> signIn(@Field("name") String name, @Field("password") String password,
                                 @Field("timeZoneSecond") long timeZoneSecond, @Field("lang") String lang);

    /**
     * Returns a raw UResponse, so whatever payload comes back has no compile-time type.
     */
    @FormUrlEncoded()
    @POST("user-service/user/groupAuthCheck")
    Call<UResponse> getDesignatedSupplier(@Field("parentId") String parentId);

    /**
     * The token goes in the query string of a GET. A null token omits the parameter instead of
     * sending an empty one.
     */
    @GET("user-service/user/logout")
    Call<UResponse> clearUserToken(@Query("token") String token);

    /**
     * The CommonParams body is serialized by the registered body converter. A null body makes
     * Retrofit throw IllegalArgumentException instead of sending an empty request.
     */
    @POST("device-service/carGroup/add")
    Call<UResponse<String>> addCarGroup(@Body CommonParams carGroupRequest);

    /**
     * The reply is typed Object, so any data comes back in the converter's generic form rather
     * than a bean.
     */
    @POST("device-service/carGroup/update")
    Call<UResponse<Object>> updateGroup(@Body CommonParams body);

    /**
     * updateMileage and updateMaintenance send identical PUT requests to the same path with the
     * same body type. Only the content of the CommonParams decides what the server changes.
     */
    @PUT("device-service/carMaintenance/update")
    Call<UResponse<String>> updateMileage(@Body CommonParams body);

    @PUT("device-service/carMaintenance/update")
    Call<UResponse<String>> updateMaintenance(@Body CommonParams body);

    /**
     * The map entries become query parameters in iteration order. Retrofit rejects a null map, key
     * or value with IllegalArgumentException, so callers must leave absent entries out rather than
     * put null.
     */
    @GET("device-service/carMaintenance/delete")
    Call<UResponse<String>> deleteMileage(@QueryMap Map<String, Object> params);

    /**
     * This path spells carmaintenance in lower case, unlike the carMaintenance paths around it.
     * Paths are sent exactly as written, so the spelling must match the server route.
     */
    @GET("device-service/carmaintenance/msg/new/deleteByIds")
    Call<UResponse<String>> deleteRecord(@QueryMap Map<String, Object> params);

    /**
     * Saving posts a JSON body, while both delete calls use GET with query parameters.
     */
    @POST("device-service/carMaintenance/save")
    Call<UResponse<String>> addMaintenance(@Body CommonParams body);


    /**
     * Same GET path as deleteMileage, but with one named parameter instead of a map. A null
     * maintenanceId omits it and sends the bare path.
     */
    @GET("device-service/carMaintenance/delete")
    Call<UResponse<String>> deleteMaintenance(@Query("maintenanceId") String maintenanceId);

    /**
     * groupId is a primitive long, so it is always sent as decimal text, under the wire name
     * carGroupId.
     */
    @GET("device-service/carGroup/del")
    Call<UResponse<Object>> deleteGroup(@Query("carGroupId") long groupId);

    /**
     * carIds is one string field. A value naming several cars must already be joined into a single
     * string before the call, because Retrofit neither splits nor joins it.
     */
    @FormUrlEncoded()
    @POST("device-service/carGroup/moveCarToGroupBatch")
    Call<UResponse<Object>> bathMoveCarGroup(@Field("carGroupId") String carGroupId,
                                             @Field("carIds") String carIds);

    /**
     * A POST with no parameters, so Retrofit attaches an empty body.
     */
    @POST("device-service/carMaintenance/refreshState")
    Call<UResponse<String>> refreshState();

    /**
     * Takes no arguments, so every call asks for the same full list.
     */
    @GET("device-service/machineSetting/getAll")
    Call<UResponse<List<DeviceModel>>> getAllDeviceModel();

    /**
     * carId is a string query value here, while getMachineNameTypeId and getTodayAndTotalMileages
     * take it as a long. Both reach the server as the same decimal text.
     */
    @GET("device-service/car/getByCarId")
    Call<UResponse<Car>> getByCarId(@Query("carId") String carId);

    /**
     * mapType is a primitive int and always sent. getDeviceInfoById sends the same parameters and
     * reads the same CarAndStatus payload from the fleet path.
     */
    @GET("device-service/car/getCarAndStatus")
    Call<UResponse<CarAndStatus>> getCarAndStatus(@Query("carId") String carId, @Query("mapType") int mapType);

    /**
     * Unlike the other server paths, this one has no service prefix and ends in .do. It is still
     * resolved against the base URL in the same way.
     */
    @POST("position/queryHumidity.do")
    Call<UResponse<CarHumidity>> getCarHumidityStatisticsData(@Body CommonParams params);

    /**
     * Returns the created fence as a CreateFence payload, while the update call returns only a
     * string payload.
     */
    @POST("alarm-service/carFence/add")
    Call<UResponse<CreateFence>> addSettingFenceByUser(@Body AddFence addFence);

    /**
     * The fleet counterparts addSettingFenceByUserCar and updateSettingFenceByUserCar take the
     * same bodies under alarm-service/fleet/carFence.
     */
    @POST("alarm-service/carFence/update")
    Call<UResponse<String>> updateSettingFenceByUser(@Body UpdateFence update);

    /**
     * All six values go out as query parameters. The four ints are always present, and a null
     * carId or version is dropped. The Map overload below hits the same path with caller-built
     * parameters.
     */
    @GET("alarm-service/carFence/getByEntIdPage")
    Call<UResponse<List<FenceManager>>> getFenceList(@Query("carId") String carId,
                                                     @Query("mapType") int mapType,
                                                     @Query("pageIndex") int pageIndex,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("fenceType") int fenceType,
                                                     @Query("version") String version);

    /**
     * getFenceByCarFenceIdCar takes the same id under the fleet path.
     */
    @GET("alarm-service/carFence/getByCarFenceId")
    Call<UResponse<FenceManager>> getFenceByCarFenceId(@Query("carFenceId") String carFenceId);

    /**
     * As with every QueryMap here, null values are rejected, so unused filters must be left out of
     * the map.
     */
    @GET("alarm-service/carFenceBound/getBoundGroupV2")
    Call<UResponse<List<CorrelationCarBean>>> getFenceCorrelationCarInfo(@QueryMap Map<String, Object> params);

    /**
     * Overload of getFenceList chosen by its single Map argument, so the positional and map forms
     * cannot be confused at compile time.
     */
    @GET("alarm-service/carFence/getByEntIdPage")
    Call<UResponse<List<FenceManager>>> getFenceList(@QueryMap Map<String, Object> params);

    /**
     * The Java parameter id is sent as the form field carFenceId. A null id drops the field and
     * sends an empty form.
     */
    @FormUrlEncoded()
    @POST("alarm-service/carFence/del")
    Call<UResponse<String>> delFence(@Field("carFenceId") String id);

    /**
     * The map entries become urlencoded body fields. Null keys or values are rejected, just as for
     * QueryMap entries.
     */
    @FormUrlEncoded()
    @POST("alarm-service/carFenceBound/V2/getCarGroupAndStatus")
    Call<UResponse<List<Group>>> getCarListByFence(@FieldMap Map<String, Object> params);

    /**
     * carId is a boxed Long, so null drops the field entirely, whereas unBoundBatchFence takes the
     * car id as a String.
     */
    @FormUrlEncoded()
    @POST("alarm-service/carFenceBound/boundBatchFence")
    Call<UResponse<String>> boundBatchFence(@Field("carId") Long carId, @Field("carFenceIds") String carFenceIds);

    /**
     * Mirror of boundBatchFence: this binds one fence to many cars, while boundBatchFence binds
     * one car to many fences. Each list travels as a single string field.
     */
    @FormUrlEncoded()
    @POST("alarm-service/carFenceBound/boundBatch")
    Call<UResponse<String>> boundBatch(@Field("carFenceId") String carFenceId, @Field("carIds") String carIds);

    /**
     * Inverse of boundBatchFence on the unBound path, here with carId as a String that is omitted
     * when null.
     */
    @FormUrlEncoded()
    @POST("alarm-service/carFenceBound/unBoundBatchFence")
    Call<UResponse<String>> unBoundBatchFence(@Field("carId") String carId, @Field("carFenceIds") String carFenceIds);

    @FormUrlEncoded()
    @POST("alarm-service/carFenceBound/unBoundBatch")
    Call<UResponse<String>> unBoundBatch(@Field("carFenceId") String carFenceId, @Field("carIds") String carIds);

    /**
     * Same path as unBoundBatch, but the map lets the caller choose the field names and how many
     * are sent.
     */
    @FormUrlEncoded()
    @POST("alarm-service/carFenceBound/unBoundBatch")
    Call<UResponse<String>> unBindCarsById(@FieldMap Map<String, Object> params);

    /**
     * The ids travel as one string field. bathDeleteAlarmMessageCar posts the same field to
     * alarm-service/fleet/carAlarm.
     */
    @FormUrlEncoded()
    @POST("alarm-service/carAlarm/deleteByIds")
    Call<UResponse<String>> bathDeleteAlarmMessage(@Field("ids") String ids);

    /**
     * Marks alarms read and returns a list of AlarmNewMessage as payload. The next method differs
     * only by the fleet path segment.
     */
    @FormUrlEncoded()
    @POST("alarm-service/carAlarm/updateReadByIds")
    Call<UResponse<List<AlarmNewMessage>>> updateWarningReadByIds(@Field("ids") String ids);

    @FormUrlEncoded()
    @POST("alarm-service/fleet/carAlarm/updateReadByIds")
    Call<UResponse<List<AlarmNewMessage>>> updateCarWarningReadByIds(@Field("ids") String ids);

    /**
     * No arguments: unlike updateWarningReadByIds, the request names no ids and goes out with an
     * empty POST body.
     */
    @POST("alarm-service/carAlarm/updateReadAll")
    Call<UResponse<String>> updateWarningReadAll();

    /**
     * placeId is a String here, but deletePoiGroup takes placeGroupId as an int. Both are sent as
     * text form fields.
     */
    @FormUrlEncoded()
    @POST("user-service/place/del")
    Call<UResponse<Object>> deletePoi(@Field("placeId") String placeId);

    @POST("user-service/place/add")
    Call<UResponse<Object>> addPoiInterest(@Body CommonParams body);

    /**
     * Overloaded with a three-argument form on the same path. This one sends only mapType and
     * leaves objectType and targetObjectId out of the query.
     */
    @GET("user-service/placeGroup/getByObject")
    Call<UResponse<List<PointInterestGroup>>> getPoiInterestGroup(@Query("mapType") int mapType);

    /**
     * targetUserId goes out as targetObjectId and is omitted when null. objectType, being an int,
     * is always sent.
     */
    @GET("user-service/placeGroup/getByObject")
    Call<UResponse<List<PointInterestGroup>>> getPoiInterestGroup(@Query("mapType") int mapType,
                                                                  @Query("objectType") int objectType,
                                                                  @Query("targetObjectId") String targetUserId);

    /**
     * A null name omits the search term and leaves only mapType in the query.
     */
    @GET("user-service/placeGroup/query")
    Call<UResponse<List<PointInterestGroup>>> searchPoiInterestGroup(@Query("name") String name, @Query("mapType") int mapType);

    /**
     * Fleet search counterpart, which takes its filters as a caller-built query map.
     */
    @GET("user-service/fleet/placeGroup/query")
    Call<UResponse<List<PointInterestGroup>>> searchCarPoiInterestGroup(@QueryMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("user-service/placeGroup/del")
    Call<UResponse<Object>> deletePoiGroup(@Field("placeGroupId") int placeGroupId);

    @POST("user-service/placeGroup/add")
    Call<UResponse<Object>> addPoiGroup(@Body CommonParams body);

    @POST("user-service/placeGroup/update")
    Call<UResponse<Object>> updatePoiGroup(@Body CommonParams body);

    @POST("user-service/place/update")
    Call<UResponse<Object>> updatePoiInterest(@Body CommonParams body);

    /**
     * Sends a TransferBody as the POST body. The reply payload is typed only as Object.
     */
    @POST("user-service/pointCard/transfer")
    Call<UResponse<Object>> getAssetTransfer(@Body TransferBody body);

    /**
     * Form-encoded history query. getFleetHistory reaches the fleet path with a JSON CommonParams
     * body instead, so the same query data must be shaped differently for each.
     */
    @FormUrlEncoded
    @POST("location-service/position/queryHistory")
    Call<UResponse<List<History>>> getHistory(@FieldMap Map<String, Object> params);

    @POST("location-service/fleet/position/queryHistory")
    Call<UResponse<List<History>>> getFleetHistory(@Body CommonParams historyRequest);

    /**
     * getStaOverview returns a list of detail rows and getStaOverviewData a single
     * RunOverviewBean. Both are fed by form maps on sibling paths.
     */
    @FormUrlEncoded()
    @POST("location-service/position/getStaOverview")
    Call<UResponse<List<RunOverviewDetailBean>>> getStaOverview(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("location-service/position/getStaOverviewData")
    Call<UResponse<RunOverviewBean>> getStaOverviewData(@FieldMap Map<String, Object> params);

    /**
     * The one overview call that uses GET, so its map goes in the query string. The payload is
     * declared as ArrayList rather than List.
     */
    @GET("location-service/position/getStaOverViewByDay")
    Call<UResponse<ArrayList<RunOverviewByDayBean>>> getStaOverViewByDay(@QueryMap Map<String, Object> params);

    /**
     * Reads switch states with a form POST, while addOrUpdateDeviceAlarmStatus writes them with a
     * JSON body.
     */
    @FormUrlEncoded()
    @POST("alarm-service/carAlarmSwitch/getByCarId")
    Call<UResponse<List<AlarmNotification>>> getDeviceAlarmStatus(@FieldMap Map<String, Object> params);

    @POST("alarm-service/carAlarmSwitch/addOrUpdate")
    Call<UResponse<String>> addOrUpdateDeviceAlarmStatus(@Body CommonParams params);

    /**
     * Every value is sent as form data. voiceType and controlType are ints and always present,
     * while null strings are dropped. The Java parameter paramK is sent as paramKv.
     */
    @FormUrlEncoded()
    @POST("multimedia-service/remoteControl/control/voice")
    Call<UResponse<String>> sendVoiceCommand(@Field("carId") String carId,
                                             @Field("voiceType") int voiceType,
                                             @Field("controlType") int controlType,
                                             @Field("paramName") String paramName,
                                             @Field("paramValue") String paramValue,
                                             @Field("paramKv") String paramK);

    /**
     * A cold Flowable: no request goes out until it is subscribed, and each subscription sends
     * again. It posts to device-service rather than the multimedia voice path and carries no
     * voiceType field.
     */
    @FormUrlEncoded()
    @POST("device-service/remoteControl/control")
    Flowable<UResponse<String>> sendVoiceSettingCommand(@Field("carId") String carId,
                                                        @Field("controlType") int controlType,
                                                        @Field("paramName") String paramName,
                                                        @Field("paramValue") String paramValue,
                                                        @Field("paramKv") String paramK);


    /**
     * imeis is a single string field, so several IMEIs must be joined by the caller before the
     * call.
     */
    @FormUrlEncoded()
    @POST("multimedia-service/voice/message/deleteByImei")
    Call<UResponse<String>> deleteByImei(@Field("imeis") String imeis);

    /**
     * A GET that changes read state and takes no arguments.
     */
    @GET("multimedia-service/voice/message/updateReadAll")
    Call<UResponse<String>> updateVoiceReadAll();

    /**
     * id and mapType go as form fields, and the payload is a single UserAlarm.
     */
    @FormUrlEncoded
    @POST("alarm-service/carAlarm/getById")
    Call<UResponse<UserAlarm>> getAlarmById(@Field("id") String id, @Field("mapType") int mapType);

    //General Services
    @POST("general-service/helpCenter/getAppTitle")
    Call<UResponse<ArrayList<HotQuestionBean>>> getHelpCenter();

    /**
     * Help-center lookups post CommonParams bodies and return lists declared as ArrayList.
     */
    @POST("general-service/helpCenter/getArticleByTitle")
    Call<UResponse<ArrayList<HotQuestionBean>>> getArticleByTitle(@Body CommonParams params);

    @POST("general-service/helpCenter/getArticleById")
    Call<UResponse<ArticleDetail>> getArticleDetail(@Body CommonParams params);


    //User Services
    @GET("user-service/combine/app/preLoad")
    Call<UResponse<UserConfig>> getUserConfig();

    /**
     * Both ids are primitive longs and always sent. This reads one preference, while
     * getPreferenceByUserId fetches every preference of a user.
     */
    @FormUrlEncoded()
    @POST("user-service/perfence/queryByUserIdAndPId")
    Call<UResponse<UserPerfence>> queryPerfenceValue(@Field("userId") long userId, @Field("perfenceId") long perfenceId);

    /**
     * searchKey goes out as title. A null value drops it, so the server receives no filter.
     */
    @GET("user-service/topic/list")
    Call<UResponse<List<HotQuestionBean>>> getHotQuestions(@Query("title") String searchKey);

    /**
     * A Content-Type declared in Headers replaces the media type the converter reports for the
     * body. The request is therefore labeled application/json whichever converter serializes it.
     */
    @Headers({"Content-Type: application/json"})
    @POST("user-service/feedback/addFeed")
    Call<UResponse<Object>> addFeedback(@Body AddFeedbackBean feedbackBean);


    /**
     * Same path as getParentInfo further down, but this form sends no entId.
     */
    @GET("user-service/enterprise/getParentEnt")
    Call<UResponse<UserInformation>> getUserInfo();

    /**
     * The payload is a plain map of strings, so settings are read by key rather than from fixed
     * fields.
     */
    @GET("user-service/entAuthConfig/getInfo")
    Call<UResponse<Map<String, String>>> getInfo();

    @GET("user-service/structure/getDeviceCount")
    Call<UResponse<ChildStruc>> getDeviceCount();

    /**
     * Because Retrofit omits null query values, getDeviceCount(null) sends the same bare request
     * as getDeviceCount().
     */
    @GET("user-service/structure/getDeviceCount")
    Call<UResponse<ChildStruc>> getDeviceCount(@Query("id") String id);

    /**
     * Fleet structure counterpart of getDeviceCount(id), on the user-service/fleet path.
     */
    @GET("user-service/fleet/structure/getDeviceCount")
    Call<UResponse<ChildStruc>> getFleetDeviceCount(@Query("id") String id);

    /**
     * The fleet tree takes no id, unlike getUserTree(targetEntId).
     */
    @GET("user-service/fleet/structure/getChildStruc")
    Call<UResponse<List<ChildStruc>>> getFleetUserTree();

    @GET("user-service/structure/getChildStruc")
    Call<UResponse<List<ChildStruc>>> getUserTree();

    /**
     * A null targetEntId gives the same request as getUserTree().
     */
    @GET("user-service/structure/getChildStruc")
    Call<UResponse<List<ChildStruc>>> getUserTree(@Query("targetEntId") String targetEntId);

    /**
     * queryCarsStatusByUser and getMonitorCarGroups post the same CommonParams shape to sibling
     * structure paths and also read List<Group>.
     */
    @POST("device-service/structure/v2/getMonitorCars")
    Call<UResponse<List<Group>>> queryCarsStatus(@Body CommonParams params);

    /**
     * The form map is posted, and each row comes back as an OperationAccStatics.
     */
    @FormUrlEncoded()
    @POST("device-service/accSta/queryDetail")
    Call<UResponse<List<OperationAccStatics>>> getAccStatistics(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("device-service/carStatusSta/volSta")
    Call<UResponse<ArrayList<CarVoltageOverview>>> getVolSta(@FieldMap Map<String, Object> params);

    /**
     * Same AlarmList payload type as getAlarmRecordList, which posts a JSON AlarmRecordParamBean
     * instead of a form map.
     */
    @FormUrlEncoded()
    @POST("alarm-service/alarmSta/queryDetail")
    Call<UResponse<List<AlarmList>>> getAlarmList(@FieldMap Map<String, Object> params);

    /**
     * The payload is a single boxed Integer, so a caller that unboxes it to int must first handle
     * a null payload.
     */
    @GET("alarm-service/alarmSta/getAlarmCount")
    Call<UResponse<Integer>> getAlarmAllCount(@QueryMap Map<String, Object> map);

    /**
     * These statistics GETs take caller-built query maps, so every value must be non-null and
     * absent filters left out.
     */
    @GET("alarm-service/alarmSta/getStaCountByDay")
    Call<UResponse<ArrayList<AlarmCountByDay>>> getStaCountByDay(@QueryMap Map<String, Object> map);

    @GET("location-service/position/getStaOil")
    Call<UResponse<OilStatisticBean>> getStatisticsOil(@QueryMap Map<String, Object> map);

    @GET("alarm-service/alarmSta/overview/alarmType")
    Call<UResponse<ArrayList<AlarmOverviewAlarmTypeBean>>> overviewAlarmType(@QueryMap Map<String, Object> map);

    /**
     * pageSize is a String field, so the caller formats the number. A null pageSize is dropped
     * rather than defaulted.
     */
    @FormUrlEncoded()
    @POST("alarm-service/alarmSta/queryGroupByDay")
    Call<UResponse<List<SingleDeviceAlarmCounts>>> getAlarmStatistic(@Field("carId") String carId,
                                                                     @Field("startTime") String startTime,
                                                                     @Field("endTime") String endTime,
                                                                     @Field("pageSize") String pageSize);

    /**
     * Alarm counts of each device of the user, by alarm type.
     */
    @FormUrlEncoded()
    @POST("alarm-service/alarmSta/queryGroupByCar")
    Call<AlarmOverViewStaticsAll> getAlarmStatics(@Field("targetUserId") Long userId,
                                                  @Field("startTime") String startTime,
                                                  @Field("endTime") String endTime,
                                                  @Field("pageIndex") int pageIndex);

    /**
     * Form-encoded temperature query that reads a list of CarTemperature.
     */
    @FormUrlEncoded
    @POST("location-service/position/queryTempByImeiFour")
    Call<UResponse<List<CarTemperature>>> getTemperatureStatisticsData(@FieldMap Map<String, Object> params);

    /**
     * Both search overloads use the same path. The three-argument form sends no entId field at
     * all, and passing a null entId to this one yields the same form body.
     */
    @FormUrlEncoded()
    @POST("device-service/search/searchCarWithStatus")
    Call<UResponse<List<Device>>> search(@Field("entId") String entId, @Field("name") String name,
                                         @Field("recursion") boolean recursion, @Field("mapType") int mapType);

    @FormUrlEncoded()
    @POST("device-service/search/searchCarWithStatus")
    Call<UResponse<List<Device>>> search(@Field("name") String name, @Field("recursion") boolean recursion,
                                         @Field("mapType") int mapType);

    /**
     * Fleet variant with the same four fields. fleetSearchByFence adds carFenceId and types entId
     * as a long.
     */
    @FormUrlEncoded
    @POST("device-service/fleet/search/searchCarWithStatus")
    Call<UResponse<List<Device>>> fleetSearch(@Field("entId") String entId,
                                              @Field("name") String name, @Field("recursion") boolean recursion,
                                              @Field("mapType") int mapType);

    /**
     * The fleet variant queryFleetStatusByUser posts the same body type to
     * device-service/fleet/structure.
     */
    @POST("device-service/structure/v2/getCarGroupAndStatusV2")
    Call<UResponse<List<Group>>> queryCarsStatusByUser(@Body CommonParams params);

    @POST("device-service/fleet/structure/getCarGroupAndStatus")
    Call<UResponse<List<Group>>> queryFleetStatusByUser(@Body CommonParams params);

    /**
     * The GET query map searches by name or IMEI. The payload is List<Car> rather than the Device
     * lists the searchCarWithStatus calls return.
     */
    @GET("device-service/search/getDeviceByNameOrImei")
    Call<UResponse<List<Car>>> queryCarsWithStatus(@QueryMap Map<String, Object> params);

    /**
     * The Java parameter time goes out as times, and its format is left to the caller.
     */
    @GET("location-service/position/existsByTimeV2")
    Call<UResponse<List<CalendarData>>> getExistTravelDate(@Query("carId") String carId, @Query("times") String time);

    /**
     * Voltage data reuses the History payload type of the track queries.
     */
    @GET("location-service/position/voltageAnalysis")
    Call<UResponse<List<History>>> getVoltageAnalysisByCarId(@QueryMap Map<String, Object> params);

    /**
     * The list is posted as a CommonParams body and declared as ArrayList<HeavyDuty>.
     */
    @POST("device-service/heavyDuty/getList")
    Call<UResponse<ArrayList<HeavyDuty>>> getLoadAnalysisByCarId(@Body CommonParams params);

    @GET("device-service/car/getCarDiagnosis")
    Call<UResponse<VehicleConditionData>> getVehicleCondition(@Query("carId") String carId);

    /**
     * An absolute URL, so Retrofit ignores the base URL and sends to the Google host. latlng and
     * key go in the query string of a POST, and language becomes a per-call accept-language header
     * that is dropped when null.
     */
    @ResponseConverter("JSON")
    @POST("https://maps.googleapis.com/maps/api/geocode/json")
    Call<GoogleGEO> getAddressGoogle(@Query("latlng") String latlng, @Query("key") String key, @Header("accept-language") String language);

    /**
     * Absolute URL with a trailing slash. The coordinates are primitive doubles written with
     * Java's default formatting: 39.9 becomes 39.9, but 0.0001 becomes 1.0E-4.
     */
    @GET("https://api.pickpoint.io/v1/reverse/")
    Call<PickPointResponse<String>> getAddressPickPoint(@Query("lat") double latitude, @Query("lon") double longitude, @Query("key") String key);

    /**
     * The whole target comes from the url argument. An absolute URL replaces the base URL, a
     * relative one is resolved against it, and null makes Retrofit throw.
     */
    @GET
    Call<OpenStreetMapResponse> getOpenStreetMap(@Url String url);

    /**
     * Absolute Google Places URL sent as a POST with every value in the query. radius is a String,
     * so the caller formats it.
     */
    @ResponseConverter("JSON")
    @POST("https://maps.googleapis.com/maps/api/place/nearbysearch/json")
    Call<GSearchResults> googlePoiSearch(@Query("keyword") String keyword, @Query("location") String location, @Query("radius") String radius, @Query("key") String key);

    /**
     * The Java parameter url carries the value of the key query parameter.
     */
    @GET("https://restapi.amap.com/v3/geocode/regeo")
    Call<GaoDeAddress> getGaoDe(@Query("location") String location, @Query("key") String url);

    /**
     * location is one preformatted string, so the coordinate order inside it is set by the caller.
     */
    @GET("https://apis.map.qq.com/ws/geocoder/v1/")
    Call<TencentResponse> getAddressTencent(@Query("location") String location, @Query("key") String key);

    /**
     * Longitude fills lon and latitude fills lat, so the path reads lon,lat: longitude 116.4 with
     * latitude 39.9 gives mapbox.places/116.4,39.9.json. Null strings among the three query values
     * are omitted.
     */
    @GET("https://api.mapbox.com/geocoding/v5/mapbox.places/{lon},{lat}.json")
    Call<MapBoxResponse> getMapbox(@Path("lon") double longitude,
                                   @Path("lat") double latitude, @Query("access_token") String accessToken,
                                   @Query("cachebuster") String cachebuster, @Query("autocomplete") String autocomplete);

    /**
     * A relative path on the app's base URL, outside the service prefixes used elsewhere. It posts
     * a CacheGpsData body.
     */
    @ResponseConverter("JSON")
    @POST("gpsapi/cache/gps/save")
    Call<UResponse<Object>> savaGps(@Body CacheGpsData cacheGpsData);

    @GET("general-service/app/version/last")
    Call<UResponse<String>> getLastVersion();

    /**
     * Reads the user-level switches that setUserAlarms and addOrUpdateBatch write on the same
     * userCarAlarmSwitch route.
     */
    @GET("alarm-service/userCarAlarmSwitch/query")
    Call<UResponse<List<AlarmSwitchState>>> getUserAlarmSettings2();

    @GET("device-service/car/info")
    Call<UResponse<Car>> getCarInfo(@Query("carId") String carId);

    /**
     * The name fills the path segment and is percent-encoded, slash included, so a/b requests
     * a%2Fb.json rather than a nested file. A null name throws. The reply is parsed straight into
     * AreaLatLngBean with no UResponse wrapper.
     */
    @GET("lib/file/fence/{path}.json")
    Call<AreaLatLngBean> getAreaLatLngBean(@Path("path") String name);

    /**
     * From here to updateSettingFenceByUserCar, each fleet fence call mirrors a non-fleet call
     * above field for field, with fleet inserted after alarm-service in the path.
     */
    @GET("alarm-service/fleet/carFence/getByCarFenceId")
    Call<UResponse<FenceManager>> getFenceByCarFenceIdCar(@Query("carFenceId") String carFenceId);

    @FormUrlEncoded()
    @POST("alarm-service/fleet/carFence/del")
    Call<UResponse<String>> delFenceCar(@Field("carFenceId") String id);

    @FormUrlEncoded()
    @POST("alarm-service/fleet/carFenceBound/V2/getCarGroupAndStatus")
    Call<UResponse<List<Group>>> getCarListByFenceCar(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("alarm-service/fleet/carFenceBound/boundBatchFence")
    Call<UResponse<String>> boundBatchFenceCar(@Field("carId") Long carId, @Field("carFenceIds") String carFenceIds);

    @FormUrlEncoded()
    @POST("alarm-service/fleet/carFenceBound/boundBatch")
    Call<UResponse<String>> boundBatchCar(@Field("carFenceId") String carFenceId, @Field("carIds") String carIds);

    @FormUrlEncoded()
    @POST("alarm-service/fleet/carFenceBound/unBoundBatchFence")
    Call<UResponse<String>> unBoundBatchFenceCar(@Field("carId") String carId, @Field("carFenceIds") String carFenceIds);

    @FormUrlEncoded()
    @POST("alarm-service/fleet/carFenceBound/unBoundBatch")
    Call<UResponse<String>> unBoundBatchCar(@Field("carFenceId") String carFenceId, @Field("carIds") String carIds);

    @FormUrlEncoded()
    @POST("alarm-service/fleet/carAlarm/deleteByIds")
    Call<UResponse<String>> bathDeleteAlarmMessageCar(@Field("ids") String ids);

    @POST("alarm-service/fleet/carFence/add")
    Call<UResponse<CreateFence>> addSettingFenceByUserCar(@Body AddFence addFence);

    @POST("alarm-service/fleet/carFence/update")
    Call<UResponse<String>> updateSettingFenceByUserCar(@Body UpdateFence update);

    /**
     * The three QR-login steps each post a plain map that the body converter serializes. Nothing
     * here links them, so the caller keeps their order.
     */
    @POST("user-service/qr-login/scan")
    Call<UResponse<String>> scanQrCode(@Body Map<String, Object> map);

    @POST("user-service/qr-login/confirm")
    Call<UResponse<String>> scanConfirm(@Body Map<String, Object> map);

    @POST("user-service/qr-login/cancel")
    Call<UResponse<String>> scanCancel(@Body Map<String, Object> map);

    /**
     * Same path and parameters as getDeviceInfoById. The two differ only in the payload type the
     * converter fills, DeviceCar here and CarAndStatus there.
     */
    @GET("device-service/fleet/car/getCarAndStatus")
    Call<UResponse<DeviceCar>> getCarDetail(@Query("carId") String carId, @Query("mapType") int mapType);

    @GET("device-service/fleet/car/getCarAndStatus")
    Call<UResponse<CarAndStatus>> getDeviceInfoById(@Query("carId") String carId, @Query("mapType") int mapType);

    @POST("device-service/fleet/car/getCarInfoList")
    Call<UResponse<List<DeviceCar>>> getCarInfoList(@Body CommonParams body);

    /**
     * timeSpans is one string field, and its inner format is the caller's.
     */
    @FormUrlEncoded()
    @POST("location-service/position/statisticDriveSapn")
    Call<UResponse<List<PersonalCarStatistics>>> getPersonalCarStatistics(@Field("carId") String carId, @Field("timeSpans") String timeSpans);

    /**
     * Speeding and staying details both post form maps to location-service position paths.
     */
    @FormUrlEncoded()
    @POST("location-service/position/getOverSpeed")
    Call<UResponse<List<SpeedingDetial>>> getSpeedingStatistics(@FieldMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("location-service/position/getStopDetail")
    Call<UResponse<List<OperationStay>>> getStayingStatistics(@FieldMap Map<String, Object> params);

    /**
     * Posts a CarListRequest and reads a single HistoryPosition.
     */
    @POST("location-service/fleet/position/queryHistoryPosition")
    Call<UResponse<HistoryPosition>> getHistoryPosition(@Body CarListRequest carListRequest);

    @POST("device-service/fleet/car/carStatus")
    Call<UResponse<List<CarHomeTab>>> getCarTabList(@Body CommonParams params);

    /**
     * The fleet reports from here to getMileageStatistics all post a CarListRequest, so one
     * request object can serve each of them; only their payload types differ.
     */
    @POST("location-service/fleet/position/reportStatistics")
    Call<UResponse<List<CarStatusData>>> getStatusStatisticReport(@Body CarListRequest carListRequest);

    @POST("location-service/fleet/position/drivingStatisticsList")
    Call<UResponse<List<DriverReportData>>> getDrivingReport(@Body CarListRequest carListRequest);

    @POST("location-service/fleet/position/speedAndMileagesStatistics")
    Call<UResponse<List<CarReportInfo>>> getSpeedAndMileageReport(@Body CarListRequest carListRequest);

    @POST("location-service/fleet/position/mileageStatistics")
    Call<UResponse<ArrayList<CarMileageStatisticsData>>> getMileageStatistics(@Body CarListRequest carListRequest);

    @POST("alarm-service/eventCenter/app/pageList")
    Call<UResponse<List<EventCenterBean>>> getEventCenterList(@Body CommonParams body);

    /**
     * Detail returns one EventCenterBean, while handle returns only a string payload.
     */
    @POST("alarm-service/eventCenter/detail")
    Call<UResponse<EventCenterBean>> getEventDetail(@Body CommonParams body);

    @POST("alarm-service/eventCenter/handle")
    Call<UResponse<String>> handleEvent(@Body CommonParams body);

    @GET("alarm-service/eventCenter/getAlarmType")
    Call<UResponse<ArrayList<EventFilterBean>>> getEventTypeList();

    /**
     * The rank query is a GET with a map, so its values must be non-null.
     */
    @GET("alarm-service/alarmSta/alarmCount/rank")
    Call<UResponse<List<AlarmCountRank>>> alarmCountRank(@QueryMap Map<String, Object> params);

    @POST("alarm-service/fleet/carFenceAlarm/fenceAlarmDetail")
    Call<UResponse<List<CarReportFence>>> getFenceReport(@Body CarListRequest carListRequest);

    /**
     * Posts a CarListRequest, while the fleet counterpart below sends its filters as query
     * parameters of a GET.
     */
    @POST("alarm-service/carAlarm/getAllByPage")
    Call<UResponse<List<UserAlarm>>> getWarningNoticeData(@Body CarListRequest carListRequest);

    /**
     * The int paging values and mapType are always sent. Each element of alarmTypeList becomes its
     * own parameter, so [1, 3] gives alarmTypeArray=1&alarmTypeArray=3; an empty or null list
     * sends none.
     */
    @GET("alarm-service/fleet/carAlarm/getAllByPage")
    Call<UResponse<List<UserAlarm>>> getCarWarningNoticeData(@Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("searchValue") String searchValue,
                                                             @Query("startTime") String startTime,
                                                             @Query("endTime") String endTime,
                                                             @Query("alarmTypeArray") ArrayList<Integer> alarmTypeList, @Query("mapType") int mapType);

    /**
     * The explicit JSON header sits on this call but not on getCarAlarmRecordList. That one posts
     * a CarListRequest to the fleet path and reads UserAlarm rather than AlarmList.
     */
    @Headers({"Content-Type: application/json"})
    @POST("alarm-service/carAlarm/getByCarIdPage")
    Call<UResponse<List<AlarmList>>> getAlarmRecordList(@Body AlarmRecordParamBean alarmRecordParamBean);

    @POST("alarm-service/fleet/carAlarm/getByCarIdPage")
    Call<UResponse<List<UserAlarm>>> getCarAlarmRecordList(@Body CarListRequest alarmRecordParamBean);

    @POST("alarm-service/fleet/carAlarm/setCarMoveAlarm")
    Call<UResponse<String>> setAlarm(@Body CommonParams commonParams);

    /**
     * Both trip queries read TripRecordBean lists; the non-fleet one posts to a V2 path.
     */
    @POST("location-service/fleet/position/distanceSta")
    Call<UResponse<List<TripRecordBean>>> getFleetTripRecord(@Body CarListRequest carListRequest);

    @POST("location-service/position/distanceStaV2")
    Call<UResponse<List<TripRecordBean>>> getTripRecord(@Body CarListRequest carListRequest);

    @FormUrlEncoded
    @POST("location-service/position/getLastPoint")
    Call<UResponse<CarLastPoint>> getLastPoint(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user-service/barCode/queryDetail")
    Call<UResponse<List<BarCodeBean>>> getBarCodeStatistics(@FieldMap Map<String, Object> params);

    @POST("alarm-service/doorContact/pageListStat")
    Call<UResponse<ArrayList<DoorMagnetBean>>> getDoorMagnet(@Body CommonParams body);

    /**
     * level is a boxed Integer, so a null value drops it, as a null parent does.
     */
    @GET("alarm-service/area/base/data")
    Call<UResponse<List<AdministrativeRegionBean>>> getAreaData(@Query("level") Integer level, @Query("parent") String parent);

    /**
     * Annotation order does not matter: POST listed before FormUrlEncoded still sends the map as
     * urlencoded fields.
     */
    @POST("device-service/car/getImage")
    @FormUrlEncoded
    Call<UResponse<FileUpload>> getCarImage(@FieldMap Map<String, Object> params);

    @POST("multimedia-service/remoteControl/controlRes")
    Call<UResponse<VideoResp>> getPlayAddress(@Body CommonParams params);

    /**
     * startPull, pushControl and getPullStatus all take a VideoResp as the request body, and two
     * of them read one back as payload, so the class shapes both directions.
     */
    @POST("multimedia-service/realVideo/startPull")
    Call<UResponse<VideoResp>> startPull(@Body VideoResp videoRequestBean);

    @POST("multimedia-service/realVideo/pushControl")
    Call<UResponse<String>> pushControl(@Body VideoResp videoRequestBean);

    @POST("multimedia-service/realVideo/startPullStatus")
    Call<UResponse<VideoResp>> getPullStatus(@Body VideoResp videoReturnBean);

    /**
     * The wake-up request returns a CommandSend, the same payload type as sendCommand.
     */
    @POST("device-service/remoteControl/videoWakeUp")
    Call<UResponse<CommandSend>> wakeUp(@Body CommonParams commandSendBody);

    /**
     * The raw map body is serialized by the converter. Its commands and parameters come from the
     * Command and CommandParameter lists of the two GETs below.
     */
    @POST("device-service/remoteControl/sendOrder")
    Call<UResponse<CommandSend>> sendCommand(@Body Map<String, Object> body);

    /**
     * All three values are strings, and each one that is null is left out of the query.
     */
    @GET("device-service/remoteControl/getNormalOrderList")
    Call<UResponse<List<Command>>> getOrderList(@Query("clientType") String clientType, @Query("machineTypeId") String machineTypeId, @Query("carId") String carId);

    @GET("device-service/remoteControl/getOrderParameterList")
    Call<UResponse<List<CommandParameter>>> getItemParameter(@Query("carId") String carId, @Query("orderId") String orderId);


    @GET("multimedia-service/voice/message/exist")
    Call<UResponse<List<VoiceDateBean>>> getExistVoiceDate(@Query("carId") String carId);

    /**
     * Unlike getExistVoiceDate, which is a GET by carId, this posts a JSON body typed by a class
     * nested in VoiceCalendarPop, which ties this interface to that widget class.
     */
    @Headers({"Content-Type: application/json"})
    @POST("multimedia-service/voice/exist")
    Call<UResponse<List<VoiceDateBean>>> getExistAutoVoiceDate(@Body VoiceCalendarPop.ParamsBean map);

    @Headers({"Content-Type: application/json"})
    @POST("multimedia-service/voice/auto/list")
    Call<UResponse<List<Voice>>> getAutoVoiceMessageList(@Body AutoVoiceParamBean map);

    /**
     * The voice message history list is posted with the explicit JSON header and read as
     * VoiceMsgDetail items.
     */
    @Headers({"Content-Type: application/json"})
    @POST("multimedia-service/voice/message/history/list")
    Call<UResponse<List<VoiceMsgDetail>>> getVoiceMessageList(@Body VoiceParamBean map);

    /**
     * isFirstRequest is a boxed Boolean: null omits it, whereas false is sent as the text false.
     */
    @GET("device-service/rollCall/pointName")
    Call<UResponse<String>> getPointName(@Query("carId") String carId, @Query("isFirstRequest") Boolean isFirstRequest);

    @POST("function-package-service/saas/versionManage/getList")
    Call<UResponse<List<AssetVersion>>> getVersionList(@Body CommonParams params);

    @GET("function-package-service/saas/versionManage/versionOverview")
    Call<UResponse<ProductService>> getVersionOverview();

    /**
     * The argument serNO goes out as serNo with a lower-case o, while checkControlResult below
     * uses the wire name serNO.
     */
    @GET("device-service/orderLog/getBySerNO")
    Call<UResponse<Record>> getVoiceBySerNO(@Query("serNo") String serNO);

    @GET("multimedia-service/voice/message/first")
    Call<UResponse<String>> getTheFirstRecoedTimeOfNewInterface(@Query("carId") String carId);

    @GET("device-service/carmaintenance/msg/info")
    Call<UResponse<MileageMaintenanceV2Bean>> getMaintenanceRemindDetail(@Query("detailId") String detailId);

    /**
     * pageIndex and pageSize are ints and always sent; only a null detailId is dropped.
     */
    @GET("user-service/userMsgDigest/getRenewMsgByDetailId")
    Call<UResponse<List<RenewNotificationBean>>> getRenewNotificationData(@Query("detailId") String detailId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("device-service/renewalManage/sim/app/getRemindDetailCount")
    Call<UResponse<SimCardData>> getSimRemindDetail(@Query("detailId") String detailId);

    @GET("device-service/renewalManage/sim/app/getRemindDetail")
    Call<UResponse<ArrayList<SimCard>>> getSimCardList(@QueryMap Map<String, Object> params);

    @GET("device-service/carRemindMsg/info")
    Call<UResponse<CustomRemindDetailBean>> getCustomRemindDetail(@QueryMap Map<String, Object> params);

    /**
     * Reads a paged list through a PUT with a JSON body rather than a GET.
     */
    @PUT("device-service/carMaintenanceRecord/pageList")
    Call<UResponse<List<MaintenanceRecordBean>>> getMaintenanceRecord(@Body CommonParams params);

    /**
     * Both methods post to listByPageWithMileages. The converter maps the same reply into
     * MileageMaintenanceV2Bean or MileageMaintenanceBean depending on which method is called.
     */
    @POST("device-service/carMaintenance/listByPageWithMileages")
    Call<UResponse<List<MileageMaintenanceV2Bean>>> getMaintenanceListV2(@Body CommonParams params);

    @POST("device-service/carMaintenance/listByPageWithMileages")
    Call<UResponse<List<MileageMaintenanceBean>>> getMileageList(@Body CommonParams params);

    /**
     * A PUT whose values travel only in the query string, taken from the map. It carries an empty
     * body.
     */
    @PUT("device-service/carMaintenance/editTotalMileage")
    Call<UResponse<String>> updateDeviceMileage(@QueryMap Map<String, Object> params);

    /**
     * Shares its name with getCarStatus(sub, token) below, but uses a different path and verb.
     * Java picks between them by argument types: String and int here, boolean and String there.
     */
    @FormUrlEncoded()
    @POST("device-service/carStatus/getByCarIds")
    Call<UResponse<List<Status>>> getCarStatus(@Field("carIds") String carIds, @Field("mapType") int type);

    @POST("device-service/fleet/car/update")
    Call<UResponse<DeviceCar>> updateCarDetail(@Body CommonParams params);

    @GET("user-service/enterprise/getOwnerList")
    Call<UResponse<List<DeviceRelation>>> getParentUserTree(@Query("carId") String carId);

    @POST("multimedia-service/machineChannel/getInfoV2")
    Call<UResponse<List<MachineChannel>>> getMachineInfo(@Body CommonParams params);

    /**
     * Returns the raw ResponseBody with no UResponse parsing. The caller must read and close it,
     * or OkHttp does not release the connection.
     */
    @GET("multimedia-service/voice/message/overview")
    Call<ResponseBody> getVoiceOverviewList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("device-service/car/getByImei")
    Call<UResponse<DealerDeviceByImei>> getDeviceByImei(@Query("imei") String imei);

    @POST("device-service/car/updateDetail")
    Call<UResponse<String>> upDateDealerDevice(@Body CommonParams commonParams);

    /**
     * head is a primitive boolean, always sent as true or false.
     */
    @GET("user-service/user/info")
    Call<UResponse<EnterpriseInfoBean>> getUserInfoByUserId(@Query("userId") String userId, @Query("head") boolean head);

    @GET("device-service/search/getUserParentId")
    Call<UResponse<ArrayList<String>>> getUserParentId(@Query("targetEntId") String targetEntId);

    /**
     * imeis is one form field, so several IMEIs must be joined before the call.
     */
    @FormUrlEncoded
    @POST("device-service/search/queryByImeiBatch")
    Call<UResponse<List<DealerImeiQueryCarids>>> imeiToCarids(@Field("imeis") String imeis);

    @FormUrlEncoded()
    @POST("user-service/search/queryByName")
    Call<UResponse<List<DealerSearchCustomer>>> getCustomers(@FieldMap Map<String, Object> params);

    @GET("user-service/user/overview/base/appData")
    Call<UResponse<DealerDataOverviewBean>> getDealerDataOverView();

    @POST("user-service/enterprise/create")
    Call<UResponse<AddEnterpriseResponse>> dealerAddCustomerInfo(@Body DealerAddCustomerInfo dealerAddCustomerInfo);

    @POST("multimedia-service/captureCenter/queryCaptureList")
    Call<UResponse<List<CaptureStatistic>>> getCaptureStatistics(@Body CommonParams params);

    /**
     * Takes a ready-made OkHttp RequestBody and sends it as is, so the caller chooses both its
     * bytes and its media type.
     */
    @POST("multimedia-service/captureCenter/deleteAttachment")
    Call<UResponse<String>> deleteCapture(@Body RequestBody body);

    /**
     * platform and the paging values are ints and always sent. getActiveAnnouncementList adds
     * entId and reuses SystemAnnouncementBean.
     */
    @GET("user-service/proclamat/user/list")
    Call<UResponse<List<SystemAnnouncementBean>>> getSystemAnnouncementList(@Query("platform") int platform, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("user-service/proclamat/info")
    Call<UResponse<SystemAnnouncementBean>> getSystemAnnouncementDetail(@Query("proclamatId") String proclamatId);

    @POST("user-service/proclamat/update/read")
    Call<UResponse<String>> systemUpdateRead(@Body CommonParams commonParams);

    @POST("user-service/proclamat/update/readAll")
    Call<UResponse<String>> systemAnnouncementReadAll(@Body CommonParams commonParams);

    @POST("user-service/proclamat/user/delete")
    Call<UResponse<String>> deleteSystemAnnouncement(@Body CommonParams commonParams);

    /**
     * proclamaType and platform are always sent, and effectiveTime is dropped when null.
     */
    @GET("user-service/proclamat/popUp")
    Call<UResponse<SystemAnnouncementBean>> getPlatformInformBean(@Query("proclamaType") int proclamaType, @Query("platform") int platform, @Query("effectiveTime") String effectiveTime);

    @POST("user-service/userMsgDigest/getAllByPage")
    Call<UResponse<List<PlatformInformBean>>> getPlatformInformData(@Body CommonParams commonParams);

    /**
     * Returns a raw UResponse, so the payload has no declared type.
     */
    @GET("user-service/userMsgDigest/updateReadByDetailId")
    Call<UResponse> setPlatformInformReadStatus(@Query("detailId") String detailId);

    /**
     * digestIds and kindAndDetailIds are separate string fields, and each is dropped on its own
     * when null.
     */
    @FormUrlEncoded
    @POST("user-service/userMsgDigest/deleteByIds")
    Call<UResponse<String>> deleteUserMsgByIds(@Field("digestIds") String digestIds, @Field("kindAndDetailIds") String kindAndDetailIds);

    @POST("user-service/userMsgDigest/updateReadAll")
    Call<UResponse<String>> updateUserMsgReadAll();

    /**
     * The payload is the nested DataBean, whereas carHasNewInfo parses a whole HasNewInfoBean from
     * the fleet path with no UResponse wrapper.
     */
    @GET("alarm-service/userMsg/getMsgStatus")
    Call<UResponse<HasNewInfoBean.DataBean>> hasNewInfo();

    /**
     * Newest command and voice entries plus the newest alarm of the user, beside getMsgStatus.
     */
    @GET("alarm-service/userMsg/getNewMsg")
    Call<AlarmDot<List<AlarmNewMessage>>> getLatestMessages(@Query("token") String token);

    /**
     * Deleting a task returns a VoiceDownLoad payload. addTask and loadShareUrl also post a
     * VoiceDownLoad as their body.
     */
    @FormUrlEncoded
    @POST("multimedia-service/voiceDownloadTask/deleteTask")
    Call<UResponse<VoiceDownLoad>> deleteTask(@Field("taskId") String taskId);

    /**
     * Either query value may be null, which omits it.
     */
    @GET("multimedia-service/voiceDownloadTask/getTaskList")
    Call<UResponse<List<VoiceDownLoad>>> getTaskList(@Query("carId") String carId,
                                                     @Query("taskId") String taskId);

    @POST("multimedia-service/voice/voiceShare")
    Call<UResponse<List<VoiceDownLoad>>> loadShareUrl(@Body VoiceDownLoad moreVoice);

    @POST("multimedia-service/voiceDownloadTask/addTask")
    Call<UResponse<VoiceDownLoad>> addTask(@Body VoiceDownLoad moreVoice);

    @POST("device-service/data/msgPageList")
    Call<UResponse<ArrayList<BandWidthBean>>> getBandWidthDetail(@Body CommonParams params);

    @GET("alarm-service/fleet/userMsg/getMsgStatus")
    Call<HasNewInfoBean> carHasNewInfo();

    /**
     * getDictConfig is overloaded across two paths. A long userId makes it a GET of
     * user/userConfig, and a CommonParams body makes it a POST to customFieldManage, each with its
     * own payload type.
     */
    @GET("user-service/user/userConfig")
    Call<UResponse<UserConfigResponse>> getDictConfig(@Query("userId") long userId);

    @POST("user-service/customFieldManage/getUserConfigAndDict")
    Call<UResponse<List<DictConfig>>> getDictConfig(@Body CommonParams body);

    @POST("user-service/customFieldManage/saveUserConfig")
    Call<UResponse<String>> saveDictConfig(@Body CommonParams body);

    @Headers({"Content-Type: application/json"})
    @POST("device-service/orderLog/getList")
    Call<UResponse<List<CarOrderLog>>> getCarOrderLog(@Body CarOrderQueryBody body);

    /**
     * The V2 calls keep the verbs of the older pair: save uses POST and update uses PUT.
     */
    @POST("device-service/carMaintenance/saveV2")
    Call<UResponse<String>> saveMaintenanceV2(@Body CommonParams params);

    @POST("device-service/carMaintenanceRecord/save")
    Call<UResponse<String>> saveMaintenanceRecord(@Body CommonParams params);

    @PUT("device-service/carMaintenance/updateV2")
    Call<UResponse<String>> updateMaintenanceV2(@Body CommonParams params);

    /**
     * sendCodeToEm and resetPwdByEmail below send the same uuid and userNameOrImei pair.
     */
    @GET("user-service/user/findAccount")
    Call<UResponse<ParentUser>> findAccount(@Query("uuid") String uuid, @Query("userNameOrImei") String userNameOrImei);

    /**
     * uuid, code and userNameOrImei go in the URL query, while the new password goes in the
     * urlencoded PUT body; the form annotation governs only the password.
     */
    @FormUrlEncoded
    @PUT("user-service/user/captcha/resetPwdByEmail")
    Call<UResponse> resetPwdByEmail(@Query("uuid") String uuid, @Query("code") String code, @Query("userNameOrImei") String userName, @Field("password") String password);

    @GET("user-service/user/captcha/sendCodeToEm")
    Call<UResponse> sendCodeToEm(@Query("uuid") String uuid, @Query("userNameOrImei") String userName);

    /**
     * The password is sent as a form field in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("user-service/user/valid/password")
    Call<UResponse<String>> password(@Field("password") String password);

    /**
     * Both passwords are form fields, and a null one is dropped rather than sent empty.
     */
    @FormUrlEncoded
    @POST("user-service/user/updatePsw")
    Call<UResponse<String>> modifyPassword(@Field("oldPassword") String oldPassword,
                                           @Field("newPassword") String newPassword);

    @POST("device-service/fleet/car/getOilCutLogPage")
    Call<UResponse<List<OilCut>>> getOilListRecord(@Body CarListRequest carListRequest);

    @POST("device-service/car/getVideoStatus")
    Call<UResponse<ArrayList<Device>>> getVideoStatus(@Body CommonParams params);

    /**
     * Each element of the list becomes its own multipart part, in list order. The parts carry
     * their own names and headers, so the annotation names none.
     */
    @Multipart
    @POST("general-service/common/image/pri_upload")
    Call<UResponse<String>> uploadPrivateImage(@Part List<MultipartBody.Part> files);

    /**
     * The map body is serialized by the converter, and the reply has the same DealerImportUser
     * type that batchSaleCheck returns.
     */
    @POST("function-package-service/saas/order/createOrders")
    Call<UResponse<DealerImportUser>> importBatch(@Body Map<String, Object> params);

    @POST("device-service/search/batchSalePreCheck")
    Call<UResponse<DealerImportUser>> batchSaleCheck(@Body SaleParams body);

    /**
     * Renews the devices' service with the caller's renewal point cards: cardType 3 uses year
     * cards, 4 lifetime cards. Devices that already hold a lifetime card come back in lifeCard.
     */
    @FormUrlEncoded
    @POST("device-service/carManager/renewBatch")
    Call<UResponse<RenewalResponseBean>> batchRenewal(@Field("carIds") String carIds, @Field("cardType") int cardType);

    /**
     * batchSales and batchTransfer post the same GroupidsSearchBean. Sales returns a
     * BatchSaleResponseBean and transfer a String array.
     */
    @POST("device-service/carManager/saleBatch")
    Call<UResponse<BatchSaleResponseBean>> batchSales(@Body GroupidsSearchBean groupid);

    @POST("function-package-service/saas/order/cancelOrder")
    Call<UResponse<String>> cancelOrder(@Body CommonParams params);

    /**
     * Rows by day here and a single total in the next call come from sibling paths fed by form
     * maps.
     */
    @FormUrlEncoded
    @POST("location-service/position/mileageStaByDay")
    Call<UResponse<List<MileageDayData>>> getMileageStatisticsByDay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("location-service/position/mileageStaData")
    Call<UResponse<MileageStatisticsTotalData>> getMileageStatisticsTotalData(@FieldMap Map<String, Object> params);

    @GET("device-service/machineFunction/getList/allMachine")
    Call<UResponse<List<FunctionData>>> getFunctionList();

    @POST("user-service/enterprise/update")
    Call<UResponse<String>> updateEnterpriseInfo(@Body UpdateEnterpriseBean updateEnterpriseBean);

    /**
     * A null entId is omitted from the query.
     */
    @GET("user-service/enterprise/get")
    Call<UResponse<EnterpriseInfoBean>> getEnterPriseInfo(@Query("entId") String entId);

    @GET("user-service/employee/getEmployeeByEnt")
    Call<UResponse<List<CustomerManager>>> getEnterPriseMemberList();

    @POST("user-service/user/getParentEnterpriseInfo")
    Call<UResponse<SuperiorInfoBean>> getSuperiorInfo();

    @GET("user-service/enterprise/delete")
    Call<UResponse<String>> getDeleteUser(@Query("entId") String entId);

    /**
     * A GET that resets, whose payload is a User.
     */
    @GET("user-service/enterprise/resetPassword")
    Call<UResponse<User>> resetPassword(@Query("entId") String entId);

    @POST("user-service/enterprise/transfer")
    Call<UResponse<Object>> transferUser(@Body CommonParams params);

    /**
     * Form fields sent in a PUT body. labelId is a primitive long and always sent.
     */
    @FormUrlEncoded
    @PUT("device-service/label/updateTag")
    Call<UResponse<String>> updateTagName(@Field("labelId") long labelId,
                                          @Field("tagName") String tagName);

    @POST("multimedia-service/remoteControl/terminalTextAudio")
    Call<UResponse<CommandSend>> terminalTextAudio(@Body CommonParams params);

    /**
     * Returns a raw UResponse, so the payload has no declared type.
     */
    @FormUrlEncoded
    @POST("device-service/car/resetPsw")
    Call<UResponse> resetCarPassWord(@Field("carId") String carId,
                                     @Field("password") String password);

    /**
     * Updating posts JSON, while deleting a custom type posts a form map.
     */
    @POST("device-service/car/updateCustomCarType")
    Call<UResponse<String>> updateCustomCarType(@Body CommonParams params);

    @FormUrlEncoded
    @POST("device-service/car/delCustomCarType")
    Call<UResponse<String>> delCustomCarType(@FieldMap Map<String, Object> params);

    /**
     * Sends two parts: the caller-built file part and a part named bizScenario whose RequestBody
     * is sent as is. updateDevicePortrait posts to the same path without bizScenario.
     */
    @Multipart
    @POST("general-service/imageCommon/upload")
    Call<UResponse<FileUpload>> updateCustomCarTypeImage(@Part MultipartBody.Part file,
                                                         @Part("bizScenario") RequestBody bizScenario);

    @Multipart
    @POST("general-service/imageCommon/upload")
    Call<UResponse<FileUpload>> updateDevicePortrait(@Part MultipartBody.Part file);

    /**
     * Returns the upload result as a string payload. URL_IMAGE_UPLOAD_CAR above names the fleet
     * avatar path beside this one.
     */
    @Multipart
    @POST("user-service/image/uploadAvatar")
    Call<UResponse<String>> updateHeadPortrait(@Part MultipartBody.Part file);

    /**
     * A cold Flowable like sendVoiceSettingCommand, so each subscription sends one request. state
     * is a primitive int and always sent.
     */
    @FormUrlEncoded
    @POST("multimedia-service/voice/updateState")
    Flowable<UResponse<String>> updateVoice(@Field("voiceId") String voiceId,
                                            @Field("state") int state);

    @Headers({"Content-Type: application/json"})
    @POST("multimedia-service/voice/message/del")
    Call<UResponse<Object>> delVoiceMsg(@Body VoiceDelBody voiceDelBody);

    /**
     * Posts a JSON CommonParams body. URL_QUERY_TEMP_HUMID_EXPORT above names its export sibling.
     */
    @POST("device-service/label/queryTempAndHumid")
    Call<UResponse<TemperatureAndHumidity>> getTemperatureAndHumidity(@Body CommonParams params);

    /**
     * clientType is boxed, so null drops it, while pushType, an int, is always sent. The raw
     * ResponseBody reply must be read and closed by the caller.
     */
    @FormUrlEncoded
    @POST("alarm-service/appPush/bound")
    Call<ResponseBody> bound(
            @Field("clientType") Integer clientType,
            @Field("clientId") String clientId,
            @Field("pushType") int pushType);

    @FormUrlEncoded
    @POST("alarm-service/appPush/unBound")
    Call<ResponseBody> unBound(@Field("clientId") String clientId);

    /**
     * JSON counterparts of bound and unBound. They take a PushRequest and return a typed string
     * payload.
     */
    @POST("alarm-service/appPush/boundBody")
    Call<UResponse<String>> boundBody(@Body PushRequest pushRequest);

    @POST("alarm-service/appPush/unBoundBody")
    Call<UResponse<String>> unboundBody(@Body PushRequest pushRequest);

    @POST("alarm-service/appPush/update")
    Call<UResponse<String>> appPushUpdate(@Body PushInfo pushInfo);

    @FormUrlEncoded()
    @POST("user-service/fleet/place/del")
    Call<UResponse<String>> deleteCarPoi(@Field("placeId") String placeId);

    @FormUrlEncoded()
    @POST("user-service/fleet/placeGroup/del")
    Call<UResponse<String>> deleteCarPoiGroup(@Field("placeGroupId") int placeGroupId);


    /**
     * Renaming a fleet group takes form fields and returns a raw UResponse, unlike updatePoiGroup,
     * which posts CommonParams.
     */
    @FormUrlEncoded()
    @POST("user-service/fleet/placeGroup/update")
    Call<UResponse> updateCarPoiGroup(@Field("placeGroupId") int placeGroupId, @Field("name") String name);

    @POST("user-service/fleet/placeGroup/add")
    Call<UResponse> addCarPoiGroup(@Body CommonParams body);

    /**
     * All four driver calls post JSON: add, delete and edit send a DriverData, and the list query
     * sends a CommonParams.
     */
    @POST("user-service/fleet/user/driveAdd")
    Call<UResponse<String>> addDriver(@Body DriverData driverData);

    @POST("user-service/fleet/user/driveGet")
    Call<UResponse<List<DriverData>>> getDriverList(@Body CommonParams body);

    @POST("user-service/fleet/user/driveDel")
    Call<UResponse<String>> deleteDriver(@Body DriverData driverData);

    @POST("user-service/fleet/user/driveEdit")
    Call<UResponse<String>> editDriver(@Body DriverData driverData);

    /**
     * Same path as getCarStatus(sub, token) below. This one sends a caller-built map and reads
     * QueryCarStatusBean, the other reads ProfessionalCarStatus.
     */
    @GET("device-service/search/car/querCarStatus")
    Call<UResponse<QueryCarStatusBean>> queryCarStatus(@QueryMap Map<String, Object> params);

    /** Online/offline/inactive counts of the caller's cars, with its sub-accounts' cars when sub is true. */
    @GET("device-service/search/car/querCarStatus")
    Call<UResponse<ProfessionalCarStatus>> getCarStatus(@Query("sub") boolean sub, @Query("token") String token);

    /**
     * A POST whose three values are all query parameters, so its body is empty. The reply is
     * parsed without a UResponse wrapper.
     */
    @POST("user-service/geoKey/getSpecificGeoKey")
    Call<SpecificGeoKeyBean> getSpecificGeoKey(@Query("clientType") int clientType, @Query("parsePlatform") int parsePlatform, @Query("carId") String carId);

    /**
     * A form POST in which lon and lat are strings the caller formats. clientType, version and
     * businessType are ints and always sent.
     */
    @POST("user-service/geoKey/getAvailableGeoKey")
    @FormUrlEncoded
    Call<GeoKeyList> getGoogleKeyList(@Field("clientType") int clientType, @Field("version") int version, @Field("businessType") int businessType, @Field("lon") String lon, @Field("lat") String lat);

    /**
     * Reads the same GeoKeyList type as getGoogleKeyList, from a single form field named data.
     */
    @POST("user-service/geoKey/uploadGeoKeyClientLog")
    @FormUrlEncoded
    Call<GeoKeyList> getUserLog(@Field("data") String data);

    /**
     * Returns an OilCut payload, the same type getLockStatus reads by carId.
     */
    @POST("device-service/fleet/car/setOilCut")
    Call<UResponse<OilCut>> setOilCut(@Body CommonParams body);

    /**
     * serNO is sent under that exact name. checkResult takes the same name as a form field, along
     * with controlType.
     */
    @GET("device-service/fleet/car/getControlResult")
    Call<UResponse<CarControlRes>> checkControlResult(@Query("serNO") String serNO);

    @POST("device-service/data/queryMachineDataUsage")
    Call<UResponse<ArrayList<Device>>> queryMachineDataUsage(@Body CommonParams commonParams);

    @FormUrlEncoded()
    @POST("device-service/remoteControl/getRes")
    Call<UResponse<ControlRes>> checkResult(@Field("serNO") String serNO, @Field("controlType") int controlType);

    @POST("function-package-service/saas/charge/pay")
    Call<UResponse<PayResult>> pay(@Body CommonParams params);

    /**
     * A GET that writes, so the map goes in the query string. addOrUpdateBatch sends its map as
     * form fields of a POST.
     */
    @GET("alarm-service/userCarAlarmSwitch/addOrUpdate")
    Call<UResponse<String>> setUserAlarms(@QueryMap Map<String, Object> params);

    @FormUrlEncoded()
    @POST("alarm-service/userCarAlarmSwitch/addOrUpdateBatch")
    Call<UResponse<String>> addOrUpdateBatch(@FieldMap Map<String, Object> params);

    @POST("device-service/label/addTagData")
    Call<UResponse<String>> addTagData(@Body RequestSuppleData requestSuppleData);

    /**
     * Label alarm batches have two routes: a typed RequestLabelAlarmSwitchList body on alarmLabel,
     * and a CommonParams body on label/v2.
     */
    @POST("alarm-service/alarmLabel/setLabelAlarmBatch")
    Call<UResponse<String>> setLabelAlarmBatch(@Body RequestLabelAlarmSwitchList requestSuppleData);

    @POST("alarm-service/label/v2/setLabelAlarmBatch")
    Call<UResponse<String>> setLabelAlarmBatchV2(@Body CommonParams params);

    /**
     * Import and switch both post CommonParams to label v2 paths and read ImportItem.
     */
    @POST("device-service/label/v2/import")
    Call<UResponse<ImportItem>> importLabelList(@Body CommonParams params);

    @POST("device-service/label/v2/switch")
    Call<UResponse<ImportItem>> bindLabel(@Body CommonParams params);

    /**
     * targetUserId is a boxed Long, so null omits the query value.
     */
    @GET("device-service/label/listLabelByUserId")
    Call<UResponse<ArrayList<SubTagsV2>>> getListLabelByUserId(@Query("targetUserId") Long targetUserId);

    @GET("device-service/label/getLabelMsgByCarId")
    Call<UResponse<SubTagsMainDevice>> getSubTagsByCarId(@Query("carId") String carId);

    /**
     * Marks command records read; ids are their comma-separated serial numbers.
     */
    @FormUrlEncoded
    @POST("device-service/orderLog/updateReadByIds")
    Call<UResponse<List<AlarmMessageState>>> readCommand(@Field("ids") String ids);

    /**
     * The raw ResponseBody reply is read and closed by the caller.
     */
    @FormUrlEncoded
    @POST("device-service/orderLog/getLastLog")
    Call<ResponseBody> getLastCommandLog(@Field("carId") String carId, @Field("orderValue") String orderValue);

    @GET("device-service/fleet/car/checkMachineTypeFunction")
    Call<UResponse<LockFunction>> checkMachineTypeFunction();

    @GET("device-service/label/v2/getLabelList")
    Call<UResponse<ArrayList<SubTagsV2>>> getLabelList(@Query("carId") String carId);

    /**
     * labelId is a Long here, but deleteLabel and unBindLabel take it as a String. Both reach the
     * query as the same text.
     */
    @GET("device-service/label/v2/getLabelDetail")
    Call<UResponse<SubTagsV2>> getLabelDetail(@Query("labelId") Long labelId, @Query("carId") String carId);

    @POST("device-service/label/v2/edit")
    Call<UResponse<String>> editLabel(@Body CommonParams params);

    @GET("device-service/label/v2/del")
    Call<UResponse<String>> deleteLabel(@Query("labelId") String labelId, @Query("carId") String carId);

    @GET("device-service/label/v2/unpair")
    Call<UResponse<String>> unBindLabel(@Query("labelId") String labelId, @Query("carId") String carId);

    /**
     * condition is dropped when null, and so is targetUserId, being boxed.
     */
    @GET("device-service/label/getSubtagMsg")
    Call<UResponse<ArrayList<SubTagsV2>>> searchLabel(@Query("targetUserId") Long targetUserId,
                                                      @Query("condition") String condition);

    @GET("device-service/label/v2/getHumitureInfo")
    Call<UResponse<ArrayList<HumitureInfo>>> getHumitureInfo(@Query("carId") String carId);

    /**
     * lat, lon and mapType are strings, so the caller fixes their formatting and precision. The
     * cached address comes back as a string payload.
     */
    @GET("location-service/map/getAddressCache")
    Call<UResponse<String>> getCacheAddress(@Query("lat") String lat, @Query("lon") String lon, @Query("mapType") String mapType);

    @GET("device-service/carMaintenance/getPositionTotalArchiveService")
    Call<UResponse<String>> getCurMileage(@QueryMap Map<String, Object> params);

    /**
     * Both share posts take a ShareType body and return a string payload.
     */
    @POST("user-service/historyShare/addForTrack")
    Call<UResponse<String>> addShare(@Body ShareType params);

    @POST("user-service/historyShare/addForTrackShare")
    Call<UResponse<String>> addForTrackShare(@Body ShareType shareType);

    @POST("device-service/structure/v2/getMonitorCarGroups")
    Call<UResponse<List<Group>>> getMonitorCarGroups(@Body CommonParams params);

    @GET("user-service/fleet/placeGroup/getByObject")
    Call<UResponse<List<PointInterestGroup>>> getFleetPoiInterestGroup(@QueryMap Map<String, Object> params);

    @GET("user-service/pointCard/getByEntId")
    Call<UResponse<DealerCustomerBalance>> getPointCard();

    /**
     * getPointCard(null) equals getPointCard(), because a null entId is omitted.
     */
    @GET("user-service/pointCard/getByEntId")
    Call<UResponse<DealerCustomerBalance>> getPointCard(@Query("entId") String entId);

    @POST("user-service/pointCard/queryLog")
    Call<UResponse<List<PointCardRecordData>>> getPointCardLog(@Body CommonParams params);

    @POST("user-service/pointCard/pointCardStatistics")
    Call<UResponse<PointExpandAndIncomeData>> getPointExpandAndIncome(@Body CommonParams params);

    @POST("location-service/position/singleCar/view")
    Call<UResponse<SingleCarData>> getSingleCarData(@Body CommonParams params);

    /**
     * URL_GET_EXPIRE_CAR_LIST_DOWNLOAD above names the export path beside this fleet/car route.
     */
    @POST("device-service/fleet/car/getExpireCarList")
    Call<UResponse<ExpireCarData>> getExpireCarList(@Body CarListRequest carListRequest);

    @GET("user-service/fleet/enterprise/get")
    Call<UResponse<PersonInfoBean>> getEnterprise();

    /**
     * Updates the fleet enterprise from a JSON body; getEnterprise reads it back as a
     * PersonInfoBean.
     */
    @POST("user-service/fleet/enterprise/update")
    Call<UResponse<String>> updateItSelf(@Body CommonParams params);

    /**
     * Sends the same timeZoneSecond and lang fields as signIn, posted on their own. The raw
     * ResponseBody reply is left to the caller.
     */
    @FormUrlEncoded
    @POST("user-service/user/setI18n")
    Call<ResponseBody> setI18n(
            @Field("timeZoneSecond") long timeZoneSecond,
            @Field("lang") String lang);

    /**
     * A FieldMap of String to String, unlike the Object maps elsewhere. Its values are sent as
     * given.
     */
    @FormUrlEncoded
    @POST("multimedia-service/remoteControl/getVideoListRes")
    Call<UResponse<VideoResp>> getVideoList(@FieldMap Map<String, String> map);

    @GET("user-service/topic/detailUrl")
    Call<UResponse<String>> getTopicDetail(@Query("topicId") String topicId);

    /**
     * Both query values are dropped when null.
     */
    @GET("general-service/i18n/languages")
    Call<UResponse<List<I18nLanguageBean>>> getI18nLanguages(@Query("keyword") String keyword, @Query("displayLang") String displayLang);

    @POST("user-service/activity/updateReadAll")
    Call<UResponse<String>> activeAnnouncementReadAll(@Body CommonParams commonParams);

    @POST("user-service/activity/updateRead")
    Call<UResponse<String>> activeUpdateRead(@Body CommonParams commonParams);

    @POST("user-service/activity/user/delete")
    Call<UResponse<String>> deleteActiveAnnouncement(@Body CommonParams commonParams);

    /**
     * Mirrors getSystemAnnouncementList with an extra entId and reuses SystemAnnouncementBean as
     * the payload.
     */
    @GET("user-service/activity/user/list")
    Call<UResponse<List<SystemAnnouncementBean>>> getActiveAnnouncementList(@Query("platform") int platform, @Query("entId") String entId,
                                                                            @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("user-service/activity/info")
    Call<UResponse<SystemAnnouncementBean>> getAnnouncementDetail(@Query("activityId") String activityId);

    @POST("user-service/perfence/add")
    Call<UResponse<Object>> addUserPerfenceSetting(@Body CommonParams params);

    @GET("user-service/perfence/getByUserId")
    Call<UResponse<List<UserPerfence>>> getPreferenceByUserId(@Query("userId") long userId);

    @POST("device-service/carManager/transferBatch")
    Call<UResponse<String[]>> batchTransfer(@Body GroupidsSearchBean groupid);

    @GET("multimedia-service/remoteControl/voice/getVoiceStatus")
    Call<UResponse<VoiceStatusBean>> canTheDeviceRecord(@Query("carId") String carId);

    /**
     * entId is a primitive long here, so it is always sent, unlike the String entId of
     * fleetSearch, which can be dropped.
     */
    @FormUrlEncoded
    @POST("alarm-service/fleet/carFenceBound/searchCarWithStatus")
    Call<UResponse<List<Device>>> fleetSearchByFence(@Field("entId") long entId, @Field("name") String name,
                                                     @Field("recursion") boolean recursion, @Field("mapType") int mapType,
                                                     @Field("carFenceId") String carFenceId);

    /**
     * Non-fleet form of fleetSearchByFence with identical fields.
     */
    @FormUrlEncoded()
    @POST("alarm-service/carFenceBound/searchCarWithStatus")
    Call<UResponse<List<Device>>> searchByFence(@Field("entId") long entId, @Field("name") String name,
                                                @Field("recursion") boolean recursion, @Field("mapType") int mapType,
                                                @Field("carFenceId") String carFenceId);

    /**
     * Map form of fleetSearch on the same path, where every map value must be non-null.
     */
    @FormUrlEncoded
    @POST("device-service/fleet/search/searchCarWithStatus")
    Call<UResponse<List<Device>>> searchCarWithStatus(@FieldMap Map<String, Object> params);

    /**
     * Same path as getFleetFenceList, but sent as a form POST.
     */
    @FormUrlEncoded()
    @POST("alarm-service/fleet/carFence/getByObjectTypePage")
    Call<UResponse<List<FenceManager>>> getCarFenceList(@Field("carId") String carId,
                                                        @Field("mapType") int mapType,
                                                        @Field("pageIndex") int pageIndex,
                                                        @Field("pageSize") int pageSize,
                                                        @Field("fenceType") int fenceType,
                                                        @Field("version") String version);

    @GET("alarm-service/fleet/carFence/getByObjectTypePage")
    Call<UResponse<List<FenceManager>>> getFleetFenceList(@QueryMap Map<String, Object> params);

    @GET("user-service/user/overview/base/sub")
    Call<UResponse<CustomerProfileData>> getCustomerProfileData(@Query("targetEntId") String targetEntId);

    @GET("user-service/user/overview/base/device")
    Call<UResponse<DealerPlatfromInfo>> getUserPlatformInfo();

    /**
     * getUserPlatformInfo(null) sends the same request as the no-argument form.
     */
    @GET("user-service/user/overview/base/device")
    Call<UResponse<DealerPlatfromInfo>> getUserPlatformInfo(@Query("targetEntId") String targetEntId);

    @GET("device-service/car/expire/overviewSub")
    Call<UResponse<ExpireOverviewBean>> getExpireList(@QueryMap Map<String, Object> params);

    /**
     * subFlag and the paging values are ints and always sent, and targetEntId is dropped when
     * null.
     */
    @GET("device-service/upgradeMsg/overviewSub")
    Call<UResponse<ExpireOverviewBean>> upgradeMsg(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                                   @Query("targetEntId") String targetEntId, @Query("subFlag") int subFlag);

    @GET("device-service/fleet/car/getCarInfo")
    Call<UResponse<DeviceCar>> getFleetCarInfo(@Query("carId") String carId, @Query("mapType") int mapType);

    /**
     * All five values are form fields. queryVoicePage posts to the same path with no startTime or
     * endTime fields.
     */
    @FormUrlEncoded
    @POST("multimedia-service/voice/queryPage")
    Call<UResponse<List<Voice>>> getHistoryVoiceWithEndTime(@Field("carId") String carId,
                                                            @Field("pageIndex") int pageIndex,
                                                            @Field("pageSize") int pageSize,
                                                            @Field("startTime") String startTime,
                                                            @Field("endTime") String endTime);

    @GET("device-service/fleet/car/getOilCutStatus")
    Call<UResponse<OilCut>> getLockStatus(@Query("carId") String carId);

    /**
     * carId is a primitive long here and always sent.
     */
    @GET("device-service/car/deviceDetail")
    Call<UResponse<MachineType>> getMachineNameTypeId(@Query("carId") long carId);

    /**
     * Same path as getUserInfo. This form adds entId, and a null entId makes it the same request.
     */
    @GET("user-service/enterprise/getParentEnt")
    Call<UResponse<UserInformation>> getParentInfo(@Query("entId") String entId);

    @FormUrlEncoded
    @POST("alarm-service/appPush/getPushInfo")
    Call<UResponse<PushInfo>> getPushInfo(@Field("clientId") String clientId);

    /**
     * The long carId is always sent. getProfessionalMileage reads ProfessionalMileage from
     * mileageAndOilSta by the same id.
     */
    @GET("location-service/position/mileageSta")
    Call<UResponse<MileageResponseBean>> getTodayAndTotalMileages(@Query("carId") long carId);

    /**
     * Today's and this month's mileage in metres, and the oil figures of a device with an oil
     * sensor.
     */
    @GET("location-service/position/mileageAndOilSta")
    Call<UResponse<ProfessionalMileage>> getProfessionalMileage(@Query("carId") long carId);

    /**
     * proclamatId is dropped from the GET when null.
     */
    @GET("user-service/proclamat/user/notRemind")
    Call<UResponse<String>> notRemind(@Query("proclamatId") String proclamatId);

    @FormUrlEncoded
    @POST("user-service/fleet/search/queryByName")
    Call<UResponse<List<UserInformation>>> queryByName(@FieldMap Map<String, Object> params);

    /**
     * Resets a user's password from a JSON body, unlike resetPassword, which sends only entId in a
     * GET.
     */
    @POST("user-service/enterprise/updatePassWord")
    Call<UResponse<String>> resetUserPassWord(@Body CommonParams params);


    /** Replies to the user's feedback, one page at a time. */
    @GET("user-service/feedback/replyList")
    Call<com.valrevan.immediateposition.data.entity.message.FeedbackReplayBean> getFeedbackReplyList(@Query("userId") long userId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /** The order log list of getCarOrderLog, read as command records. */
    @Headers({"Content-Type: application/json"})
    @POST("device-service/orderLog/getList")
    Flowable<UResponse<List<Record>>> getRecordList(@Body CarOrderQueryBody body);

    /** getHistoryVoiceWithEndTime's page of a car's voice clips, for Rx callers. */
    @FormUrlEncoded
    @POST("multimedia-service/voice/queryPage")
    Flowable<UResponse<List<Voice>>> queryVoicePage(@Field("carId") String carId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);
}
