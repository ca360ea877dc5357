/*
 * Keeps one shared set of device counts and one polled car status, both filled by asynchronous
 * Retrofit calls. load chooses between a keyword search, whose devices are classified one by one,
 * and a per-account status query, whose group totals are summed. A good response, a bad response
 * and a network failure all end in setCounts followed by notifyListeners, so listeners get zeros
 * rather than stale numbers when a request fails. Status polling is a self-rescheduling Runnable
 * on a main-looper Handler: setCarId starts it, each answer for the still-followed car queues the
 * next run, and unsubscribe or a new carId ends the old chain. Nothing here locks the listener
 * list or the fields.
 */
package com.valrevan.immediateposition.data.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Device counts (total, online, offline, never online) of the account chosen in the account tree
 * (UserCache's current account, else the login user), or of the cars matching the search keyword.
 * Results go to the registered ListDataListeners.
 * It also polls the status of one followed car (setCarId/subscribe) for the track screens and hands
 * each status to the DeviceStatusListener.
 */
public class DeviceStatusManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object, so no
     * thread sees a half-constructed instance.
     */
    private static volatile DeviceStatusManager instance;

    /**
     * register keeps duplicates out of this list; notifyListeners walks a copy, so a listener may
     * unregister inside its own callback.
     */
    private final List<ListDataListener> listeners = new ArrayList<>();
    /**
     * An empty keyword selects the account query in load; setKeyword turns null into empty, so the
     * isEmpty check there covers both.
     */
    private String keyword = "";
    /**
     * The last counts delivered, which register replays; they are all zero until a load finishes
     * and again after clear.
     */
    private int total, online, offline, neverOnline;

    /**
     * The delay starts when a response or failure arrives, so the real period is the request time
     * plus 10 seconds.
     */
    private static final long STATUS_POLL_MS = 10000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One fixed Runnable, so removeCallbacks(pollTask) can find and cancel the pending run; a
     * fresh lambda on each post would not match it.
     */
    private final Runnable pollTask = this::pollStatus;
    /**
     * Callbacks compare against this to drop answers for a car no longer followed; null or empty
     * means no polling.
     */
    private String carId;
    private DeviceStatusListener statusListener;

    public interface DeviceStatusListener {
        void onStatusChanged(Status status);
    }

    public interface ListDataListener {
        void onCountsUpdated(int total, int online, int offline, int neverOnline);
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner one stops two
     * threads that both saw null from creating two instances.
     */
    public static DeviceStatusManager getInstance() {
        if (instance == null) {
            synchronized (DeviceStatusManager.class) {
                if (instance == null) {
                    instance = new DeviceStatusManager();
                }
            }
        }
        return instance;
    }

    /** A new listener gets the last counts at once. */
    public void register(ListDataListener listener) {
        // Registering twice keeps one entry, but each call still triggers the replay below.
        if (!listeners.contains(listener)) listeners.add(listener);
        listener.onCountsUpdated(total, online, offline, neverOnline);
    }

    public void unregister(ListDataListener listener) {
        listeners.remove(listener);
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    public void clearKeyword() {
        keyword = "";
    }

    /** Zeroes the counts without telling the listeners. */
    public void clear() {
        setCounts(0, 0, 0, 0);
    }

    /** Forgets counts and keyword, e.g. on logout. */
    public void reset() {
        clear();
        clearKeyword();
    }

    /**
     * refresh, reload and load all do the same thing. Each call sends a new request and none
     * cancels an earlier one, so whichever response arrives last sets the counts.
     */
    public void refresh() {
        load();
    }

    public void reload() {
        load();
    }

    /** Requests the counts: the keyword search when a keyword is set, else the account's groups. */
    public void load() {
        // With no signed-in user nothing is sent and listeners are not told; the counts stay as
        // they were.
        if (ApiClient.getUser() == null) return;
        if (!TextUtils.isEmpty(keyword)) {
            ApiClient.getApiService().search(keyword, true, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<Device>>>() {
                @Override
                public void onResponse(Call<UResponse<List<Device>>> call, Response<UResponse<List<Device>>> response) {
                    int all = 0, on = 0, off = 0, never = 0;
                    // A non-OK response or null data leaves every tally at zero, the same result
                    // as onFailure.
                    if (DeviceAppUtils.isResponseOk(response) && response.body().data != null) {
                        for (Device device : response.body().data) {
                            all++;
                            // A missing carStatus or an empty activeTime wins over the online
                            // flag, so each device lands in exactly one bucket and the total
                            // equals the sum of the other three. For example, devices {no status},
                            // {online 1, activeTime set} and {online 0, activeTime set} give 3, 1,
                            // 1, 1.
                            if (device.carStatus == null || TextUtils.isEmpty(device.activeTime)) {
                                never++;
                            } else if (device.carStatus.online == 1) {
                                on++;
                            } else {
                                off++;
                            }
                        }
                    }
                    setCounts(all, on, off, never);
                    notifyListeners();
                }

                @Override
                public void onFailure(Call<UResponse<List<Device>>> call, Throwable t) {
                    setCounts(0, 0, 0, 0);
                    notifyListeners();
                }
            });
            // Ends the keyword path so the account query below is not sent as well.
            return;
        }
        CommonParams params = new CommonParams();
        params.setObject();
        params.setMapType();
        params.setSubFlag();
        // An account id of 0 means none is chosen in the tree, so the login user's id is sent
        // instead; for example, 0 with login user 42 targets "42".
        long accountId = UserCache.getInstance().getCurrentAccountId();
        params.setTargetUserId(String.valueOf(accountId != 0 ? accountId : ApiClient.getUserId()));
        ApiClient.getApiService().queryCarsStatusByUser(params).enqueue(new Callback<UResponse<List<Group>>>() {
            @Override
            public void onResponse(Call<UResponse<List<Group>>> call, Response<UResponse<List<Group>>> response) {
                int all = 0, on = 0, off = 0, never = 0;
                if (DeviceAppUtils.isResponseOk(response) && response.body().data != null) {
                    // The server's per-group totals are summed as given, so unlike the search path
                    // the total need not equal online + offline + never. For example, groups (5,
                    // 2, 2, 1) and (3, 1, 1, 1) give 8, 3, 3, 2.
                    for (Group group : response.body().data) {
                        all += group.allCount;
                        on += group.onlineCount;
                        off += group.offlineCount;
                        never += group.notActiveCount;
                    }
                }
                setCounts(all, on, off, never);
                notifyListeners();
            }

            @Override
            public void onFailure(Call<UResponse<List<Group>>> call, Throwable t) {
                setCounts(0, 0, 0, 0);
                notifyListeners();
            }
        });
    }

    /**
     * This only writes the fields; clear depends on that to zero the counts without a callback.
     */
    private void setCounts(int total, int online, int offline, int neverOnline) {
        this.total = total;
        this.online = online;
        this.offline = offline;
        this.neverOnline = neverOnline;
    }

    private void notifyListeners() {
        for (ListDataListener listener : new ArrayList<>(listeners)) {
            listener.onCountsUpdated(total, online, offline, neverOnline);
        }
    }

    /** Follows this car: its status is requested now and every STATUS_POLL_MS. */
    public void setCarId(String carId) {
        // carId is set before posting so the queued run reads the new car.
        this.carId = carId;
        // Cancels the pending run for the previous car; if that car's request is still in flight,
        // the carId check in its callback discards the answer.
        handler.removeCallbacks(pollTask);
        // post defers the first request to the main looper; an empty id leaves polling stopped.
        if (!TextUtils.isEmpty(carId)) handler.post(pollTask);
    }

    public void subscribe(String carId) {
        setCarId(carId);
    }

    public void setListener(DeviceStatusListener listener) {
        statusListener = listener;
    }

    /** Stops the polling; the listener stays until release. */
    public void unsubscribe() {
        handler.removeCallbacks(pollTask);
        // A response still in flight then compares against null, so it neither reaches the
        // listener nor reschedules, and the chain ends.
        carId = null;
    }

    public void release() {
        unsubscribe();
        statusListener = null;
    }

    private void pollStatus() {
        // A snapshot of the followed car for this request; both callbacks compare it with the
        // current carId.
        final String polled = carId;
        // Returning here schedules nothing, so polling stays stopped until setCarId is called
        // again.
        if (TextUtils.isEmpty(polled) || ApiClient.getUser() == null) return;
        ApiClient.getApiService().getCarStatus(polled, MapTypeResolver.getMapType()).enqueue(new Callback<UResponse<List<Status>>>() {
            @Override
            public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {
                if (!polled.equals(carId)) return;
                // Only the first status in the list is passed on; a null body or an empty list
                // skips the listener but still reschedules below.
                if (statusListener != null && response.body() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
                    statusListener.onStatusChanged(response.body().getData().get(0));
                }
                // The next run is queued only after this answer, so each chain has at most one
                // status request in flight.
                schedule();
            }

            @Override
            public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {
                if (polled.equals(carId)) schedule();
            }
        });
    }

    private void schedule() {
        // If setCarId restarts the same car while its old request is in flight, both chains reach
        // here; removing the pending run first leaves a single one queued.
        handler.removeCallbacks(pollTask);
        handler.postDelayed(pollTask, STATUS_POLL_MS);
    }
}
