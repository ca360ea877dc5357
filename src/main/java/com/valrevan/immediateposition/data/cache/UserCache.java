/*
 * Holds per-user state. The privacy-service flag and an extra user list are persisted through
 * SpUtils, while upload time, sync time and current account id live only in fields of the single
 * shared instance. The extra list is stored as Gson JSON under user_CACHE_extra. Unlike the other
 * caches, loading it returns an empty list instead of null when nothing is stored or parsing
 * fails, so callers can iterate the result without a check.
 */
package com.valrevan.immediateposition.data.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.user.User;

import java.util.ArrayList;

public class UserCache {
    private static final UserCache instance = new UserCache();

    public static final UserCache getInstance() {
        return instance;
    }

    /**
     * These three values stay in memory only and are never written to SpUtils, so each new process
     * starts them at zero.
     */
    private long uploadTime;
    private long syncTime;
    private long currentAccountId;

    public boolean isPrivacyService() {
        boolean isPrivate = SpUtils.getBoolean("privacy_service");
        return isPrivate;
    }

    public void setPrivacyService(boolean agreed) {
        SpUtils.putBoolean("privacy_service", agreed);
    }

    public ArrayList<User> loadUserExtra() {
        try {
            String caCHE = SpUtils.getString("user_CACHE_extra");
            if (TextUtils.isEmpty(caCHE)) {
                return new ArrayList<>();
            }
            Gson gson = new Gson();
            return gson.fromJson(caCHE, new TypeToken<ArrayList<User>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * The key is cleared before the null check, so null erases the stored list and returns false.
     */
    public boolean saveUserExtra(ArrayList<User> data) {
        SpUtils.remove("user_CACHE_extra");

        if (data == null) {
            return false;
        }
        Gson gson = new Gson();

        String caCHE = gson.toJson(data);

        try {
            SpUtils.putString("user_CACHE_extra", caCHE);
            return true;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return false;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public void setCurrentAccountId(long currentAccountId) {
        this.currentAccountId = currentAccountId;
    }

    public long getCurrentAccountId() {
        return currentAccountId;
    }
}
