/*
 * Holds the app's server access and its signed-in user as static state shared by every screen.
 * Class initialisation runs in text order: the preset map is filled, BASE_URL is resolved from the
 * stored setting, then the second static block builds the Retrofit service and restores the first
 * cached account that still has a token. signIn fills the user through setUser, moves the account
 * to the front of UserCache's list, binds push and starts loading permissions; logout undoes these
 * and opens the login screen. initApiService can be called again after BASE_URL changes to rebuild
 * the service on the new address.
 */
package com.valrevan.immediateposition.net;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.velviria.mcblelibrary.data.McDeviceData;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DictCache;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.ResultListener;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.config.DictConfig;
import com.valrevan.immediateposition.data.entity.me.FunctionData;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.push.PushRequest;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.data.entity.user.UserConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one server client: the PosUrl service on BASE_URL and the signed-in user.
 */
public class ApiClient {

    // Presets of UrlSettingActivity, keyed as it stores them under "server_address"
    private static final Map<String, String> SERVERS = new HashMap<>();

    static {
        // resolveBaseUrl looks up every stored key other than "custom" in this map, so a key that
        // the setting screen stores needs an entry here.
        SERVERS.put("online", "https://www.primary-server.example/app/api/");
        SERVERS.put("online_abroad", "https://www.abroad-server.example/app/api/");
        SERVERS.put("pre", "https://pre.primary-server.example/app/api/");
        SERVERS.put("pre_abroad", "https://pre.abroad-server.example/app/api/");
        SERVERS.put("debug", "http://192.168.100.87:9080/gpstrack/test/app/");
        SERVERS.put("debug_dev", "http://192.168.100.87:9080/gpstrack/dev/app/");
    }

    private static final Gson GSON = new Gson();

    /**
     * Static initialisers run top to bottom, so SERVERS is already filled when this runs; declared
     * above that block, the lookup would find an empty map.
     */
    public static String BASE_URL = resolveBaseUrl();
    /** Web front end beside the API, as FeedbackReplayDetailActivity derives it. */
    public static String webUrl;
    /**
     * initApiService replaces this object; a caller that kept the old reference keeps talking to
     * the old base URL.
     */
    public static PosUrl apiService;

    public static User user;
    /**
     * Kept in step with user by setUser: "" while no one is signed in, otherwise the decimal
     * userId.
     */
    public static String userIdString = "";
    public static boolean isTestUser;
    public static boolean passwordSaved;
    /** Set by a fresh login; MainActivity turns marker clustering on once and clears it. */
    public static boolean clusterEnabled;
    /** BLE temperature tags found nearby, looked up by the tag data screens. */
    public static List<McDeviceData> bleDevices = new ArrayList<>();

    static {
        // This block comes after BASE_URL and GSON are set, which initApiService needs.
        initApiService();
        // The account signIn put first stays signed in until logout blanks its token
        ArrayList<User> accounts = UserCache.getInstance().loadUserExtra();
        // Only the first entry is checked; logout blanks the token of the account that leaves, so
        // that account is not signed in again at the next start.
        if (!accounts.isEmpty() && !TextUtils.isEmpty(accounts.get(0).token)) setUser(accounts.get(0));
    }

    private static String resolveBaseUrl() {
        // The stored key, not the address, is kept, so a preset keeps working if its URL entry in
        // SERVERS changes.
        String key = SpUtils.getString("server_address");
        if (TextUtils.isEmpty(key)) {
            // First start: the release server of this build's region, stored so the setting
            // screen can switch from it
            key = DeviceAppUtils.isFunctionBlocked() ? "online" : "online_abroad";
            SpUtils.putString("server_address", key);
        }
        // A custom address is used exactly as the user stored it.
        if ("custom".equals(key)) return SpUtils.getString("custom_server_address");
        return SERVERS.get(key);
    }

    /** Rebuilds the service on the current BASE_URL. */
    public static void initApiService() {
        // Each rebuild gives the new client a fresh SessionCookieJar instance, with 60-second
        // limits on connecting, reading and writing.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .cookieJar(new SessionCookieJar());
        // Interceptors must be added before builder.build() below, or the built client would not
        // carry them.
        DeviceAppUtils.addInterceptors(builder);
        // Retrofit rejects a base URL whose path does not end in "/", so every address reaching
        // here, custom ones included, needs that ending.
        apiService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(PosUrl.class);
        webUrl = BASE_URL.replace("app/api/", "");
    }

    public static PosUrl getApiService() {
        return apiService;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    public static Gson getGson() {
        return GSON;
    }

    //region signed-in user
    private static void setUser(User u) {
        // Every derived flag below is recomputed from u, so passing null resets them all to the
        // signed-out values.
        user = u;
        userIdString = u == null ? "" : String.valueOf(u.userId);
        // The match on the name ignores case, so "TEST01" also counts.
        isTestUser = u != null && "test01".equalsIgnoreCase(u.userName);
        // signIn stores the typed password on the User before calling this, so the flag is true
        // after any sign-in with a non-empty password.
        passwordSaved = u != null && !TextUtils.isEmpty(u.password);
        // The screens read the signed-in organisation's type (1 dealer, 2 company) as pushStatus
        PosApp.getInstance().pushStatus = u == null ? 0 : u.entType;
        // The screens read the account they show as userAccount; it starts as the signed-in one
        PosApp.getInstance().userAccount = userIdString;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public static User getUser() {
        return user;
    }

    /**
     * Returns null rather than "" when signed out; bindPush tests it with TextUtils.isEmpty, which
     * covers both.
     */
    public static String getUserToken() {
        return user == null ? null : user.token;
    }

    public static long getUserId() {
        return user == null ? 0 : user.userId;
    }

    public static String getUserIdString() {
        return userIdString;
    }

    public static String getEntId() {
        return user == null ? "" : text(user.entId);
    }

    public static String getObjectId() {
        return user == null ? "0" : user.getObjectId();
    }

    public static int getObjectType() {
        return user == null ? 0 : user.getObjectType();
    }

    public static String getUserName() {
        return user == null ? "" : text(user.userName);
    }

    public static String getCurrentName() {
        return user == null ? "" : text(user.currentName);
    }

    public static String getUserNickName() {
        return user == null ? "" : text(user.nickName);
    }

    /**
     * Offset in seconds at this instant, daylight saving included: UTC+8 gives 28800, UTC-5 gives
     * -18000.
     */
    public static long getTimeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /** The experience account test01. */
    public static boolean isTestUser() {
        return isTestUser;
    }

    /** roleId 1: VIP member. */
    public static boolean isVipAccount() {
        // roleId is compared as a string, so a null roleId gives false rather than an exception.
        return user != null && "1".equals(user.roleId);
    }

    /** roleId 8: dealer. */
    public static boolean isDealerAccount() {
        return user != null && "8".equals(user.roleId);
    }

    public static void clearUser() {
        setUser(null);
    }
    //endregion

    //region session
    public interface LoginCallback {
        void onSuccess();

        /** Failure of signIn; msg is "" without a server answer. */
        default void onFailure(String msg) {
        }

        /** Failure of signIn2. */
        default void onFailure2(String msg) {
        }
    }

    /**
     * Logs in, keeps the account first in UserCache's list for auto-login, binds push and loads
     * the user's configuration. An account that is not available fails with "no_available".
     */
    public static void signIn(final String name, final String password, final LoginCallback callback) {
        // The phone's time zone offset and language code travel with the credentials; Retrofit on
        // Android delivers both callbacks on the main thread.
        getApiService().signIn(name, password, getTimeZone(), LanguageUtils.getCurrentLanguageCode())
                .enqueue(new Callback<UResponse<User>>() {
                    @Override
                    public void onResponse(Call<UResponse<User>> call, Response<UResponse<User>> response) {
                        UResponse<User> body = response.body();
                        // Retrofit gives no body for a non-2xx reply, so that case reports "" just
                        // like a network failure.
                        if (body == null || !body.isOk() || body.data == null) {
                            callback.onFailure(body == null ? "" : text(body.message));
                            return;
                        }
                        User u = body.data;
                        // Checked before any state changes, so an unavailable account leaves the
                        // current user and the cached list untouched.
                        if (!u.available) {
                            callback.onFailure("no_available");
                            return;
                        }
                        // saveAccount compares userName with equalsIgnoreCase, so it must not be
                        // null when the server leaves it out.
                        if (TextUtils.isEmpty(u.userName)) u.userName = name;
                        u.password = password;
                        // setUser must come first: bindPush reads the token and the test flag that
                        // it sets.
                        setUser(u);
                        saveAccount(u);
                        bindPush();
                        // With a null listener nobody waits for the configuration, so onSuccess
                        // below can fire before the permissions have loaded.
                        fetchUserConfigAndDevices(null);
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailure(Call<UResponse<User>> call, Throwable t) {
                        callback.onFailure("");
                    }
                });
    }

    public static void signIn2(String name, String password, final LoginCallback callback) {
        // Success passes straight through; a failure is routed to onFailure2, so a caller of
        // signIn2 can tell its failures apart from signIn's.
        signIn(name, password, new LoginCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure2(msg);
            }
        });
    }

    /**
     * Backwards iteration keeps indices valid while removing; for example [Bob, alice, Carol]
     * signed in as "ALICE" becomes [ALICE, Bob, Carol], newest first, which is the entry the
     * static block restores.
     */
    private static void saveAccount(User u) {
        ArrayList<User> accounts = UserCache.getInstance().loadUserExtra();
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (u.userName.equalsIgnoreCase(accounts.get(i).userName)) accounts.remove(i);
        }
        accounts.add(0, u);
        UserCache.getInstance().saveUserExtra(accounts);
    }

    /**
     * Unbinds push, revokes the token here and on the server, and opens the login screen. Does
     * nothing when no one is signed in, so a burst of 401 answers logs out once.
     */
    public static void logout() {
        // The user is captured before clearUser so its token can still be sent to the server
        // below.
        User current = user;
        if (current == null) return;
        // bindPush never registers the test account, so there is nothing to unbind; both requests
        // are sent without waiting for their outcome.
        if (!isTestUser) getApiService().unBound(DeviceAppUtils.getPushRegistrationId()).enqueue(ignore());
        getApiService().clearUserToken(current.token).enqueue(ignore());
        ArrayList<User> accounts = UserCache.getInstance().loadUserExtra();
        // The entry is matched by userId and stays in the list with only its token blanked, so the
        // account remains offered for sign-in.
        for (User u : accounts) {
            if (u.userId == current.userId) {
                u.token = "";
                break;
            }
        }
        UserCache.getInstance().saveUserExtra(accounts);
        clearUser();
        SpUtils.remove("user_permission");
        PermissionUtils.clearPermissions();
        // The application context has no task of its own, so NEW_TASK is required; CLEAR_TASK
        // removes the screens of the signed-out user.
        Router.build("login").with("type", 0)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .go(PosApp.getInstance());
    }

    /** Registers this phone's push id for the signed-in user; the experience account gets none. */
    public static void bindPush() {
        // Needs a token, so it does nothing before sign-in.
        if (TextUtils.isEmpty(getUserToken()) || isTestUser) return;
        PushRequest request = new PushRequest();
        request.setClientId(DeviceAppUtils.getPushRegistrationId());
        request.setLang(LanguageUtils.getCurrentLanguageCode());
        request.setPushType(DeviceAppUtils.getPushType());
        getApiService().boundBody(request).enqueue(ignore());
    }

    /** Reloads the menus and the per-model functions that the permission checks read. */
    public static void fetchUserConfigAndDevices(final ResultListener listener) {
        // The function list is requested only after the configuration succeeds; a stored
        // configuration stays even if the second request then fails.
        getApiService().getUserConfig().enqueue(new Callback<UResponse<UserConfig>>() {
            @Override
            public void onResponse(Call<UResponse<UserConfig>> call, Response<UResponse<UserConfig>> response) {
                if (!DeviceAppUtils.isResponseOk(response)) {
                    if (listener != null) listener.onFail();
                    return;
                }
                PermissionCache.setUserConfig(response.body().data);
                getApiService().getFunctionList().enqueue(new Callback<UResponse<List<FunctionData>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<FunctionData>>> call, Response<UResponse<List<FunctionData>>> response) {
                        boolean ok = DeviceAppUtils.isResponseOk(response);
                        if (ok) PermissionCache.setFunctions(response.body().data);
                        // A null listener is allowed; the functions are still cached on success.
                        if (listener == null) return;
                        if (ok) listener.onSuccess();
                        else listener.onFail();
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<FunctionData>>> call, Throwable t) {
                        if (listener != null) listener.onFail();
                    }
                });
            }

            @Override
            public void onFailure(Call<UResponse<UserConfig>> call, Throwable t) {
                if (listener != null) listener.onFail();
            }
        });
    }

    /** Reloads the list-field settings of every module into DictCache. */
    public static void fetchDictConfig() {
        // A failure leaves whatever DictCache already held.
        getApiService().getDictConfig(new CommonParams()).enqueue(new Callback<UResponse<List<DictConfig>>>() {
            @Override
            public void onResponse(Call<UResponse<List<DictConfig>>> call, Response<UResponse<List<DictConfig>>> response) {
                if (DeviceAppUtils.isResponseOk(response)) DictCache.loadDictConfigs(response.body().data);
            }

            @Override
            public void onFailure(Call<UResponse<List<DictConfig>>> call, Throwable t) {
            }
        });
    }

    /**
     * A fresh no-op callback for requests whose outcome nobody reads.
     */
    private static <T> Callback<T> ignore() {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
            }
        };
    }
    //endregion

    //region address lookup
    public interface AddressCallback {
        void onSuccess(String address);

        /**
         * Optional: a caller that ignores failures overrides only onSuccess.
         */
        default void onFail() {
        }
    }

    public interface GeoCallback extends AddressCallback {
    }

    public static void getAddress(double lat, double lon, double latc, double lonc, String carId,
                                  AddressCallback callback) {
        // Uses source 0.
        getAddress(lat, lon, latc, lonc, carId, 0, callback);
    }

    /**
     * Asks the server's address cache for the point on the current map type. Only lat and lon
     * are sent; the server converts them for mapType.
     */
    public static void getAddress(double lat, double lon, double latc, double lonc, String carId,
                                  int source, final AddressCallback callback) {
        // Coordinates go as String.valueOf of the doubles, e.g. 22.5 becomes "22.5"; the map type
        // is resolved at call time, so the same point can return a different address after the map
        // is switched.
        getApiService().getCacheAddress(String.valueOf(lat), String.valueOf(lon),
                String.valueOf(MapTypeResolver.resolveMapType())).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                // An empty address counts as a failure, so onSuccess never receives "".
                if (DeviceAppUtils.isResponseOk(response) && !TextUtils.isEmpty(response.body().data)) {
                    callback.onSuccess(response.body().data);
                } else {
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                callback.onFail();
            }
        });
    }
    //endregion

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException for an absent package; on newer Android versions a
            // package this app may not see also lands there.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
