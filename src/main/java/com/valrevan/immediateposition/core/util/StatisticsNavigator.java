/*
 * Acts on a chosen device according to which pending-destination flag is set on the
 * OperationStatics and ProfessionalAllStatics singletons. resetStatisticsFlags clears all fifteen
 * flags that openPendingStatistics checks. openPendingStatistics tests them in a fixed priority
 * order, handles only the first one set and clears it, so the request is used once. Depending on
 * the flag, it opens a statistics or event center screen, or it posts an EventBus event with the
 * car id and name and finishes the given activity. Many branches also store the car id through
 * SPUtils under the current user's id.
 */
package com.valrevan.immediateposition.core.util;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.event.CarInfoEvent;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.event.EventCenterActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.AccStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.BarCodeStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.MileageStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.SpeedingStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.StayingStatisticsActivity;
import com.valrevan.immediateposition.ui.activity.me.statistics.TemperatureStatisticsActivity;

import org.greenrobot.eventbus.EventBus;

public class StatisticsNavigator {

    /**
     * If an older flag were left set, openPendingStatistics would act on it first whenever it
     * comes earlier in the check order.
     */
    public static void resetStatisticsFlags() {
        OperationStatics.instance().isMileage = false;
        OperationStatics.instance().isSpeeding = false;
        OperationStatics.instance().isStaying = false;
        OperationStatics.instance().isAccStatics = false;
        OperationStatics.instance().isBarCode = false;
        // The temperature flag lives on a different singleton from the rest.
        ProfessionalAllStatics.instance().isProfessionalTempertureStatistics = false;
        OperationStatics.instance().isSingleCar = false;
        OperationStatics.instance().isAlarmOverviewDetail = false;
        OperationStatics.instance().isOilStatistics = false;
        OperationStatics.instance().isTileTrack = false;
        OperationStatics.instance().isBaiduTrack = false;
        OperationStatics.instance().isTileReplay = false;
        OperationStatics.instance().isBaiduReplay = false;
        OperationStatics.instance().isPageStatistic = false;
        OperationStatics.instance().isEventCenter = false;
    }

    /**
     * Only the first set flag is handled, and with none set nothing happens. Example: if
     * isSpeeding and isTileTrack are both true, the speeding screen opens, isSpeeding is cleared,
     * and isTileTrack stays set for the next call. Whichever branch fires reads device.carId, so
     * device must not be null then.
     */
    public static void openPendingStatistics(Activity activity, Device device) {
        if (OperationStatics.instance().isMileage) {
            // If the target screen is already in the task, the activities above it are closed
            // rather than a second copy being stacked on top.
            Intent intent = new Intent(activity, MileageStatisticsActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The car id goes under card_ids and the machine name under name; the same two keys
            // are used for every screen opened here.
            intent.putExtra("card_ids", device.carId);
            intent.putExtra("name", device.machineName);
            activity.startActivity(intent);
            // The flag is cleared after the screen is started, so this request fires once.
            OperationStatics.instance().isMileage = false;
            // Stores the chosen car as a string keyed by the current user's id string; for
            // example, carId 42 is stored as "42".
            SPUtils.getInstance().put(ApiClient.getUserIdString(), device.carId + "");
            return;
        }
        // The speeding, staying, ACC and bar code branches repeat the mileage pattern with their
        // own screen and flag.
        if (OperationStatics.instance().isSpeeding) {
            Intent intent = new Intent(activity, SpeedingStatisticsActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("card_ids", device.carId);
            intent.putExtra("name", device.machineName);
            activity.startActivity(intent);
            OperationStatics.instance().isSpeeding = false;
            SPUtils.getInstance().put(ApiClient.getUserIdString(), device.carId + "");
            return;
        }
        if (OperationStatics.instance().isStaying) {
            Intent intent = new Intent(activity, StayingStatisticsActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("card_ids", device.carId);
            intent.putExtra("name", device.machineName);
            activity.startActivity(intent);
            OperationStatics.instance().isStaying = false;
            SPUtils.getInstance().put(ApiClient.getUserIdString(), device.carId + "");
            return;
        }
        if (OperationStatics.instance().isAccStatics) {
            Intent intent = new Intent(activity, AccStatisticsActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("card_ids", device.carId);
            intent.putExtra("name", device.machineName);
            activity.startActivity(intent);
            OperationStatics.instance().isAccStatics = false;
            SPUtils.getInstance().put(ApiClient.getUserIdString(), device.carId + "");
            return;
        }
        if (OperationStatics.instance().isBarCode) {
            Intent intent = new Intent(activity, BarCodeStatisticsActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("card_ids", device.carId);
            intent.putExtra("name", device.machineName);
            activity.startActivity(intent);
            OperationStatics.instance().isBarCode = false;
            SPUtils.getInstance().put(ApiClient.getUserIdString(), device.carId + "");
            return;
        }
        // The temperature request is read and cleared on ProfessionalAllStatics, not
        // OperationStatics.
        if (ProfessionalAllStatics.instance().isProfessionalTempertureStatistics) {
            Intent intent = new Intent(activity, TemperatureStatisticsActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("card_ids", device.carId);
            intent.putExtra("name", device.machineName);
            activity.startActivity(intent);
            ProfessionalAllStatics.instance().isProfessionalTempertureStatistics = false;
            SPUtils.getInstance().put(ApiClient.getUserIdString(), device.carId + "");
            return;
        }
        // Single-car mode only records the car and closes the activity; no screen is opened and no
        // event is posted.
        if (OperationStatics.instance().isSingleCar) {
            OperationStatics.instance().isSingleCar = false;
            SPUtils.getInstance().put(ApiClient.getUserIdString(), device.carId + "");
            activity.finish();
            return;
        }
        // Alarm overview detail passes the car on through CarInfoEvent but, unlike the oil branch,
        // does not store it through SPUtils.
        if (OperationStatics.instance().isAlarmOverviewDetail) {
            OperationStatics.instance().isAlarmOverviewDetail = false;
            EventBus.getDefault().post(new CarInfoEvent(device.carId, device.machineName));
            activity.finish();
            return;
        }
        // Oil statistics both posts CarInfoEvent and stores the car id before closing.
        if (OperationStatics.instance().isOilStatistics) {
            OperationStatics.instance().isOilStatistics = false;
            EventBus.getDefault().post(new CarInfoEvent(device.carId, device.machineName));
            SPUtils.getInstance().put(ApiClient.getUserIdString(), device.carId + "");
            activity.finish();
            return;
        }
        // This branch, the three after it and the page-statistic branch differ only in the
        // MonitorPageType sent with SwitchDeviceEvent; none of them stores the car id.
        if (OperationStatics.instance().isTileTrack) {
            OperationStatics.instance().isTileTrack = false;
            EventBus.getDefault().post(new SwitchDeviceEvent(
                    MonitorPageType.TILE_TRACK, device.carId, device.machineName));
            activity.finish();
            return;
        }
        if (OperationStatics.instance().isBaiduTrack) {
            OperationStatics.instance().isBaiduTrack = false;
            EventBus.getDefault().post(new SwitchDeviceEvent(
                    MonitorPageType.BAIDU_TRACK, device.carId, device.machineName));
            activity.finish();
            return;
        }
        if (OperationStatics.instance().isTileReplay) {
            OperationStatics.instance().isTileReplay = false;
            EventBus.getDefault().post(new SwitchDeviceEvent(
                    MonitorPageType.TILE_REPLAY, device.carId, device.machineName));
            activity.finish();
            return;
        }
        if (OperationStatics.instance().isBaiduReplay) {
            OperationStatics.instance().isBaiduReplay = false;
            EventBus.getDefault().post(new SwitchDeviceEvent(
                    MonitorPageType.BAIDU_REPLAY, device.carId, device.machineName));
            activity.finish();
            return;
        }
        if (OperationStatics.instance().isPageStatistic) {
            OperationStatics.instance().isPageStatistic = false;
            EventBus.getDefault().post(new SwitchDeviceEvent(
                    MonitorPageType.STATISTIC_PAGER, device.carId, device.machineName));
            activity.finish();
            return;
        }
        // The event center opens without CLEAR_TOP. Unlike the other screen branches, it also
        // finishes this activity and skips the SPUtils write.
        if (OperationStatics.instance().isEventCenter) {
            Intent intent = new Intent(activity, EventCenterActivity.class);
            intent.putExtra("card_ids", device.carId);
            intent.putExtra("name", device.machineName);
            activity.startActivity(intent);
            OperationStatics.instance().isEventCenter = false;
            activity.finish();
        }
    }
}
