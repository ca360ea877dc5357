/*
 * Polls the status of one car on a one-second main-thread countdown. Each tick reports the
 * remaining seconds to refresh listeners, and at the start of each period a status request is sent
 * from a background executor. The request goes through loadCarAndStatus when a CarStatusListener
 * is set and through loadCarStatus otherwise, and nothing is sent while carId is empty. Responses
 * reach the matching listener together with the device id captured when the request was sent. Call
 * setTrackType before restartRefresh, because both fleetMode and the forced one-second period
 * depend on trackType.
 */
package com.valrevan.immediateposition.data.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.CarAndStatus;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.motorcade.DeviceCar;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackDataManager {
	private static volatile TrackDataManager instance;
	private final int tickDelayMs = 1000;
	/**
	 * A period equal to this value is never stepped down, so a refresh fires on every tick.
	 */
	private final int idleValue = 1;

	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private final List<TrackRefreshListener> refreshListeners = new ArrayList<>();
	private Handler handler;
	private StatusListener statusListener = null;
	private CarStatusListener carAndStatusListener = null;

	private String carId;
	private long deviceId = 0;
	/**
	 * Set from trackType by setTrackType; while it is true the counter never steps down from the
	 * period, so every tick sends a refresh.
	 */
	private boolean fleetMode = false;
	private int trackType = 1;

	public static TrackDataManager getInstance() {
		if (null == instance) {
			synchronized (TrackDataManager.class) {
				if (null == instance) {
					instance = new TrackDataManager();
				}
			}
		}
		return instance;
	}

	private int refreshDuration;
	private int countdown;

	private TrackDataManager() {
		countdown = refreshDuration = SpUtils.getIntOr("SP_TRACK_REFRESH_DURATION_NEW", 10);
		handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				// msg.what 为剩余秒数，等于刷新周期时触发一次刷新
				int cd = msg.what;
				notifyRefreshTime(cd);
				// A non-fleet 10-second period gives messages 10, 9, ..., 1, where 10 refreshes
				// and 1 resets. Fleet mode or a period of 1 keeps countdown at the period, so each
				// tick refreshes.
				if (cd == refreshDuration) {
					// Without a token the loop ends here with no next tick; only restartRefresh
					// starts it again.
					if (DeviceAppUtils.isTokenEmpty()) {
						return false;
					}
					scheduler.execute(() -> refreshStatus());
					// Reached only when the period is -1: one refresh is sent, then ticking stops.
					if (cd == -1) {
						return false;
					} else if (!fleetMode && refreshDuration != idleValue) {
						countdown--;
					}
				} else if (cd == 1) {
					countdown = refreshDuration;
				} else {
					countdown--;
				}
				handler.postDelayed(() -> scheduleTick(), tickDelayMs);
				return false;
			}

			private void refreshStatus() {
				// An empty carId, as after reset, keeps the loop ticking but sends no request.
				if (!TextUtils.isEmpty(carId)) {
					if (carAndStatusListener != null) {
						loadCarAndStatus();
					} else {
						loadCarStatus();
					}
				}
			}

			private void scheduleTick() {
				handler.sendEmptyMessage(countdown);
			}
		});
		handler.postDelayed(this::requestFirstTick, tickDelayMs);
	}

	private void requestFirstTick() {
		handler.sendEmptyMessage(countdown);
	}

	private void requestTick() {
		handler.sendEmptyMessage(countdown);
	}

	private void notifyRefreshTime(int refreshTime) {
		if (CollectionUtils.isNotEmpty(refreshListeners)) {
			for (int i = 0; i < refreshListeners.size(); i++) {
				refreshListeners.get(i).onRefreshTime(refreshTime);
			}
		}
	}

	public interface StatusListener {
		void onStatusLoaded(Status status, long deviceId);
	}

	public interface CarStatusListener {
		void onCarStatus(CarAndStatus carAndStatus, long deviceId);
	}

	public interface TrackRefreshListener {
		void onRefreshTime(int refreshTime);
	}

	public void restartRefresh() {
		refreshDuration = SpUtils.getIntOr("SP_TRACK_REFRESH_DURATION_NEW", 10);
		// When trackType enables fleet mode the period is forced to 1, unless it is -1.
		if (DeviceModelFeatures.isFunction2Enabled(trackType) && refreshDuration != -1) {
			refreshDuration = idleValue;
		}
		countdown = refreshDuration;
		// Cancels pending ticks so that a restart never leaves two loops running; this needs the
		// handler, so call it only before release.
		handler.removeCallbacksAndMessages(null);
		handler.post(this::requestTick);
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public void setTrackType(int trackType) {
		this.trackType = trackType;
		fleetMode = DeviceModelFeatures.isFunction2Enabled(trackType);
	}

	public void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}

	public void setStatusListener(StatusListener listener) {
		this.statusListener = listener;
	}

	public void addRefreshListener(TrackRefreshListener listener) {
		if (!refreshListeners.contains(listener))
			this.refreshListeners.add(listener);
	}

	public void setCarAndStatusListener(CarStatusListener listener) {
		this.carAndStatusListener = listener;
	}

	/**
	 * Clears the singleton, so the next getInstance builds a fresh manager that re-reads the
	 * stored period.
	 */
	public void release() {
		scheduler.shutdown();
		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		instance = null;
	}

	public void loadCarStatus() {
		final long requestDeviceId = deviceId;
		if (DeviceAppUtils.isCompanyUser()) {
			// Company users query the fleet endpoint and take the status from the converted
			// device. Other users take the first entry of a status list, and an empty list is
			// ignored.
			ApiClient.getApiService().getFleetCarInfo(carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<DeviceCar>>() {
				@Override
				public void onResponse(@NonNull Call<UResponse<DeviceCar>> call, @NonNull Response<UResponse<DeviceCar>> response) {
					if (DeviceAppUtils.isResponseOk(response)) {
						// statusListener is read when the response arrives; the device id is the one
						// set when the request was sent. After reset() late responses are dropped.
						if (response.body().getData() != null && statusListener != null) {
							statusListener.onStatusLoaded(response.body().getData().coverToDevice().carStatus, requestDeviceId);
						}
					}
				}

				@Override
				public void onFailure(@NonNull Call<UResponse<DeviceCar>> call, @NonNull Throwable t) {
					LogUtils.e(t.getMessage());
				}
			});
		} else {
			ApiClient.getApiService().getCarStatus(carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<Status>>>() {
				@Override
				public void onResponse(@NonNull Call<UResponse<List<Status>>> call, @NonNull Response<UResponse<List<Status>>> response) {
					if (DeviceAppUtils.isResponseOk(response)) {
						if (CollectionUtils.isNotEmpty(response.body().getData()) && statusListener != null) {
							statusListener.onStatusLoaded(response.body().getData().get(0), requestDeviceId);
						}
					}
				}

				@Override
				public void onFailure(@NonNull Call<UResponse<List<Status>>> call, @NonNull Throwable t) {

				}
			});
		}
	}

	public void loadCarAndStatus() {
		// Captured when the request is sent, so the listener learns which device the answer was
		// for. reset() does not clear this listener; only clearCarAndStatusListener does.
		final long requestDeviceId = deviceId;
		ApiClient.getApiService().getCarAndStatus(carId, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<CarAndStatus>>() {
			@Override
			public void onResponse(@NonNull Call<UResponse<CarAndStatus>> call, @NonNull Response<UResponse<CarAndStatus>> response) {
				if (DeviceAppUtils.isResponseOk(response)) {
					if (response.body().getData() != null && carAndStatusListener != null) {
						carAndStatusListener.onCarStatus(response.body().getData(), requestDeviceId);
					}
				}
			}

			@Override
			public void onFailure(@NonNull Call<UResponse<CarAndStatus>> call, @NonNull Throwable t) {

			}
		});
	}

	/**
	 * Leaves the tick loop, deviceId and the car-and-status listener in place; with carId empty,
	 * no new requests go out.
	 */
	public void reset() {
		statusListener = null;
		carId = "";
	}

	public void removeRefreshListener(TrackRefreshListener listener) {
		refreshListeners.remove(listener);
	}

	public void clearCarAndStatusListener() {
		carAndStatusListener = null;
	}
}
